/*
 * Declares the MyBatis persistence operations for EnumValue records, with lookups by id or name
 * and name-filtered listings, both whole and paged.
 */
package com.garralin.biz.mapper;

import com.garralin.biz.domain.EnumValue;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface EnumValueMapper {

    int insert(EnumValue data);

    int update(EnumValue data);

    int delete(@Param("id") String id);

    EnumValue find(@Param("id") String id);

    EnumValue findByName(@Param("name") String name);

    Long count(@Param("name") String name);

    List<EnumValue> list(@Param("name") String name);

    /**
     * Pairs with count using the same name filter: count gives the total, and this returns the
     * rows from offset up to limit.
     */
    List<EnumValue> listPage(@Param("name") String name, @Param("offset") int offset, @Param("limit") int limit);
}
