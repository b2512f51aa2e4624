/*
 * Defines the service operations for DataObject records: filtered paging with a count, lookups,
 * writes, a datasource listing, and validation and field listing that may throw.
 */
package com.garralin.biz.service;

import com.garralin.biz.domain.DataObject;

import java.util.List;

public interface DataObjectService {

    DataObject find(String id);

    List<DataObject> list(String name,String datasourceid, int offset, int limit);

    List<DataObject> list();

    Long count(String name, String datasourceid);

    Boolean insert(DataObject queryObject);

    Boolean update(DataObject queryObject);

    Boolean delete(String id);

    DataObject findByName(String name);

    List<DataObject> listDatasoure();

    /**
     * Unlike the CRUD methods, valid and listFields declare a checked Exception that callers must
     * handle.
     */
    Boolean valid(DataObject dataObject) throws Exception;

    List<String> listFields(String id) throws Exception;
}
