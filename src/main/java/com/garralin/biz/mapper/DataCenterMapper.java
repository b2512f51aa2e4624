/*
 * Declares the MyBatis persistence operations for DataCenter records, letting callers insert,
 * update and delete them and look them up by id, by name or by a name and type filter.
 */
package com.garralin.biz.mapper;

import com.garralin.biz.domain.DataCenter;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface DataCenterMapper {

    int insert(DataCenter queryCenter);

    int update(DataCenter queryCenter);

    List<DataCenter> list(@Param("name") String name, @Param("type") Integer type);

    int delete(@Param("id") String id);

    DataCenter findByName(@Param("name") String name);

    DataCenter find(@Param("id") String id);
}
