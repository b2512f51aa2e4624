/*
 * Defines the service operations for DataCenter records: create, read, update and delete by id or
 * name, plus checks that connect to a center and validate or list the fields of a DataObject
 * against it.
 */
package com.garralin.biz.service;

import com.garralin.biz.domain.DataCenter;
import com.garralin.biz.domain.DataObject;
import com.garralin.cloudquery.util.ObjectReference;

import java.util.List;

public interface DataCenterService {

    List<DataCenter> list(String name, Integer type);

    Boolean insert(DataCenter dataCenter);

    Boolean update(DataCenter dataCenter);

    Boolean delete(String id);

    DataCenter findByName(String name);

    /**
     * Returns a Boolean for the outcome of connecting to the given center.
     */
    Boolean connect(DataCenter dataCenter);

    DataCenter find(String id);

    /**
     * Takes an ObjectReference named errorMsg next to the center and the object being validated.
     */
    Boolean validData(DataCenter center, DataObject queryObject, ObjectReference errorMsg);

    List<String> listFields(DataObject dataObject, ObjectReference errorMsg);
}
