/*
 * Defines the service operations for MapService records, covering filtered listing with and
 * without paging, a count, writes, lookups and a field listing that may throw.
 */
package com.garralin.biz.service;

import com.garralin.biz.domain.MapService;

import java.util.List;

public interface MapServiceService {

    List<MapService> list(String name,Integer type, int offset, int limit);

    List<MapService> list(String name,Integer type);

    Long count(String name, Integer type);

    Boolean insert(MapService bean);

    Boolean update(MapService bean);

    Boolean delete(String id);

    MapService findByName(String name);

    MapService find(String id);

    /**
     * Takes the ids as a single String, while the mapper's findByIds takes an array, so an
     * implementation must convert between the two.
     */
    List<MapService> findByIds(String ids);

    List<String> listFields(String id) throws Exception;
}
