/*
 * Declares the MyBatis persistence operations for QueryItem records, with lookups by id and list
 * queries by name, or by name and a time string.
 */
package com.garralin.biz.mapper;

import com.garralin.biz.domain.QueryItem;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface QueryItemMapper {

    QueryItem find(@Param("id") String id);

    List<QueryItem> selectByName(@Param("name") String name);

    /**
     * Both selectByNT and select filter by the same name and time pair and return lists.
     */
    List<QueryItem> selectByNT(@Param("name") String name,
                               @Param("time") String time);

    List<QueryItem> select(@Param("name") String name,
                           @Param("time") String time);

    int insert(QueryItem queryItem);

    int update(QueryItem queryItem);

    int delete(@Param("id") String id);
}
