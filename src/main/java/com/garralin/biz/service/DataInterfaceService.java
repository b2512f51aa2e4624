/*
 * Defines the service operations for DataInterface records, including a name and method filtered
 * page with a count for the same filters.
 */
package com.garralin.biz.service;

import com.garralin.biz.domain.DataInterface;

import java.util.List;

public interface DataInterfaceService {

    List<DataInterface> list();

    /**
     * Takes primitive int offset and limit, while the mapper declares them as Integer.
     */
    List<DataInterface> listPage(String name, Integer method, int offset, int limit);


    Long count(String name, Integer method);

    Boolean insert(DataInterface queryInterface);

    Boolean update(DataInterface queryInterface);

    Boolean delete(String id);

    DataInterface find(String id);

    DataInterface findByName(String name);

}
