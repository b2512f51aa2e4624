/*
 * Declares the MyBatis persistence operations for EnumDomain rows, which are grouped by a rid and
 * can also be found by code, inserted in batches or removed as a group.
 */
package com.garralin.biz.mapper;

import com.garralin.biz.domain.EnumDomain;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface EnumDomainMapper {

    int batchInsert(List<EnumDomain> list);

    int insert(EnumDomain data);

    int update(EnumDomain data);

    int delete(@Param("id") String id);

    /**
     * Removes rows by their shared rid instead of by id.
     */
    int deleteByRid(@Param("rid") String rid);

    EnumDomain find(@Param("id") String id);

    EnumDomain findByCode(@Param("code") String code);

    Long count(@Param("rid") String rid);

    List<EnumDomain> list(@Param("rid") String rid);

    /**
     * offset and limit are primitive ints here, so callers cannot pass null for them.
     */
    List<EnumDomain> listPage(@Param("rid") String rid, @Param("offset") int offset, @Param("limit") int limit);
}
