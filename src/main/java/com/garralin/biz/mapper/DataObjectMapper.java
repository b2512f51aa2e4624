/*
 * Declares the MyBatis persistence operations for DataObject records, including lookups by id or
 * name, a filtered and paged listing with a matching count, and a separate datasource listing.
 */
package com.garralin.biz.mapper;

import com.garralin.biz.domain.DataObject;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface DataObjectMapper {

    int insert(DataObject queryObject);

    int update(DataObject queryObject);

    Long count(@Param("name") String name, @Param("datasourceid") String datasourceid);

    List<DataObject> list();

    /**
     * Takes the same name and datasourceid filters as count, plus offset and limit to choose the
     * page.
     */
    List<DataObject> listByFilter(@Param("name") String name,@Param("datasourceid") String datasourceid, @Param("offset")Integer offset, @Param("limit") Integer limit);

    int delete(@Param("id") String id);

    DataObject findByName(@Param("name") String name);

    DataObject find(@Param("id") String id);

    /**
     * Takes no filter, unlike the other listing methods.
     */
    List<DataObject> listDatasource();
}
