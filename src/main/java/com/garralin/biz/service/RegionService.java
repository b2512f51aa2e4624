/*
 * Defines region lookups that match a geometry, given as WKT with an SRID and a level, against
 * RegionDetail rows, along with point lookups and tag and key queries.
 */
package com.garralin.biz.service;

import com.garralin.biz.domain.RegionCorrect;
import com.garralin.biz.domain.RegionDetail;

import java.util.Map;

public interface RegionService {

    /**
     * Returns a single RegionDetail, while the mapper queries behind this kind of lookup return
     * lists.
     */
    RegionDetail queryRegionByGeom(String shape, int srid, int level);

    /**
     * distance buffers the geometry before matching.
     */
    RegionDetail queryRegionByGeom(String shape, int srid, int level,double distance);

    /**
     * Takes a plain longitude and latitude instead of WKT and returns a RegionCorrect, and it
     * declares a checked Exception.
     */
    RegionCorrect queryRegionByGeomWithBuffer(double longitude, double latitude) throws Exception;

    RegionDetail queryRegionByGeoBufferIntesect(String geomWkt, int srid, int levelIn);

    Map selectTagByXzqdm(String xzqdm);

    RegionDetail selectByPrimaryKey(String id);
}
