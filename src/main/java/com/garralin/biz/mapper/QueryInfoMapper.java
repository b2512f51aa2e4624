/*
 * Declares MyBatis operations on QueryInfo rows whose table name is supplied by the caller with
 * each call, so the same statements can read, insert and update state in different tables.
 */
package com.garralin.biz.mapper;

import com.garralin.biz.domain.QueryInfo;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface QueryInfoMapper {

    /**
     * tablename is passed next to the id so that the caller chooses which table is read.
     */
    QueryInfo select(@Param("id") String id,
                     @Param("tablename") String tablename);

    Boolean insert(@Param("info") QueryInfo info,
                   @Param("tablename") String tablename);

    /**
     * updateTime, updateReply and updateStart each set a state for one id, and updateStart also
     * records an ip.
     */
    Boolean updateTime(@Param("id") String id,
                       @Param("state") Integer state,
                       @Param("tablename") String tablename);

    Boolean updateReply(@Param("id") String id,
                        @Param("state") Integer state,
                        @Param("tablename") String tablename);

    Boolean updateStart(@Param("id") String id,
                        @Param("state") Integer state,
                        @Param("ip") String ip,
                        @Param("tablename") String tablename);
}
