/*
 * Declares the MyBatis persistence operations for DataInterface records: single-row writes and
 * deletes, lookups by id or name, a full list, and a filtered, paged list with a matching count.
 */
package com.garralin.biz.mapper;

import com.garralin.biz.domain.DataInterface;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface DataInterfaceMapper {

    int insert(DataInterface queryInterface);

    int update(DataInterface queryInterface);

    List<DataInterface> list();

    /**
     * offset and limit select one page, and count with the same name and method filters gives the
     * total a pager needs.
     */
    List<DataInterface> listPage(@Param("name") String name, @Param("method") Integer method, @Param("offset") Integer offset, @Param("limit") Integer limit);

    Long count(@Param("name") String name, @Param("method") Integer method);

    int delete(@Param("id") String id);

    DataInterface find(@Param("id") String id);

    DataInterface findByName(@Param("name") String name);
}
