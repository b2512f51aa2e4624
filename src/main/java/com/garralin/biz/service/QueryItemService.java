/*
 * Defines the service operations for QueryItem records, which give single-item lookups by id, by
 * name, by a name and time pair, or by a combined analyze string.
 */
package com.garralin.biz.service;

import com.garralin.biz.domain.QueryItem;

import java.util.List;

public interface QueryItemService {

    QueryItem select(String id);

    /**
     * Returns one QueryItem, while the mapper's selectByName returns a list.
     */
    QueryItem selectByName(String name);

    QueryItem selectByNT(String name, String time);

    List<QueryItem> select(String name, String time);

    /**
     * analyze is name_time or a name alone.
     */
    QueryItem selectByAnalyze(String analyze);

    Boolean insert(QueryItem item);

    Boolean update(QueryItem item);

    Boolean delete(String id);
}
