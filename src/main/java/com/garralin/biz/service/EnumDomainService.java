/*
 * Defines the service operations for EnumDomain rows grouped by rid, including paging, batch
 * insert, lookup by code and deletion of a whole group.
 */
package com.garralin.biz.service;

import com.garralin.biz.domain.EnumDomain;

import java.util.List;

public interface EnumDomainService {

    /**
     * offset and limit pick a page among the rows with this rid, and count(rid) gives the total.
     */
    List<EnumDomain> listPage(String rid, int offset, int limit);

    List<EnumDomain> list(String rid);

    Long count(String rid);

    Boolean insert(EnumDomain data);

    Boolean batchInsert(List<EnumDomain> list);

    Boolean update(EnumDomain data);

    Boolean delete(String id);

    Boolean deleteByRid(String rid);

    EnumDomain find(String id);

    EnumDomain findByCode(String code);
}
