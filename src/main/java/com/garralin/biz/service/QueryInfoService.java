/*
 * Defines the service operations on QueryInfo rows, where the caller names the target table on
 * every call.
 */
package com.garralin.biz.service;

import com.garralin.biz.domain.QueryInfo;

public interface QueryInfoService {

    Boolean insert(QueryInfo info,String tablename);

    Boolean updateTime(String id, Integer state, String tablename);

    Boolean updateReply(String id, Integer state, String tablename);

    /**
     * Records an ip along with the new state.
     */
    Boolean updateStart(String id, Integer state, String ip, String tablename);

    QueryInfo select(String id, String tablename);

}
