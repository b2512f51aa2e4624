/*
 * Declares the MyBatis persistence operations for MapService records, covering writes, lookups by
 * id, name or several ids, and name and type filtered listings, both whole and paged.
 */
package com.garralin.biz.mapper;

import com.garralin.biz.domain.MapService;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface MapServiceMapper {

    int insert(MapService bean);

    int update(MapService bean);

    Long count(@Param("name") String name, @Param("type") Integer type);

    List<MapService> list(@Param("name") String name, @Param("type") Integer type);

    List<MapService> listByFilter(@Param("name") String name, @Param("type") Integer type, @Param("offset")Integer offset, @Param("limit") Integer limit);

    int delete(@Param("id") String id);

    MapService findByName(@Param("name") String name);

    MapService find(@Param("id") String id);

    List<MapService> findByIds(String[] ids);
}
