/*
 * Defines the service operations for EnumValue records, with lookups by id or name and a
 * name-filtered count and listings.
 */
package com.garralin.biz.service;

import com.garralin.biz.domain.EnumValue;

import java.util.List;

public interface EnumValueService {

    Boolean insert(EnumValue data);

    Boolean update(EnumValue data);

    Boolean delete(String id);

    EnumValue find(String id);

    EnumValue findByName(String name);

    Long count(String name);

    List<EnumValue> list(String name);

    /**
     * Pages the same name-filtered rows that count and list cover.
     */
    List<EnumValue> listPage(String name, int offset, int limit);
}
