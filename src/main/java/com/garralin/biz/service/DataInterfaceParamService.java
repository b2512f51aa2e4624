/*
 * Defines the service operations on InterfaceParam rows, which are grouped by relId and can be
 * listed, inserted one at a time or in a batch, and deleted by id or by group.
 */
package com.garralin.biz.service;

import com.garralin.biz.domain.InterfaceParam;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface DataInterfaceParamService {

    List<InterfaceParam> list(String relId);

    /**
     * Adds a mark filter to the relId lookup, mirroring the mapper's listByMark.
     */
    List<InterfaceParam> list(String relId, Integer mark);

    Boolean insert(InterfaceParam queryInterfaceParam);

    Boolean batchInsert(@Param("list") List<InterfaceParam> list);

    Boolean update(InterfaceParam queryInterfaceParam);

    Boolean delete(String id);

    /**
     * Deletes the whole group sharing relId.
     */
    Boolean deleteByRelId(String relId);

    InterfaceParam find(String id);
}
