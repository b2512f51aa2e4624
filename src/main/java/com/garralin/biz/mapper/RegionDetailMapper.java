/*
 * Declares MyBatis spatial queries that match RegionDetail rows against a WKT geometry, its SRID
 * and an administrative level, plus lookups by primary key and by xzqdm code.
 */
package com.garralin.biz.mapper;

import com.garralin.biz.domain.RegionDetail;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface RegionDetailMapper {

    RegionDetail selectByPrimaryKey(String id);

    /**
     * wkt carries the geometry as text and srid gives its coordinate system; several regions may
     * match.
     */
    List<RegionDetail> queryRegionByGeomAndLevel2(@Param("wkt") String wkt, @Param("srid") int srid, @Param("level") int level);

    /**
     * distance is the buffer applied to the geometry before it is matched.
     */
    List<RegionDetail> queryRegionByBufGeomAndLevel2(@Param("wkt") String wkt, @Param("srid") int srid, @Param("level") int level, @Param("distance") double distance);

    List<RegionDetail> queryRegionByGeoBufferIntesect(@Param("wkt") String wkt, @Param("srid") int srid, @Param("level") int levelIn);

    /**
     * Returns an untyped Map of columns instead of a domain object.
     */
    Map selectTagByXzqdm(@Param("xzqdm") String xzqdm);
}
