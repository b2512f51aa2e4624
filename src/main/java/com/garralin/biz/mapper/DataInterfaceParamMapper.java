/*
 * Declares the MyBatis persistence operations for InterfaceParam rows, which are grouped under a
 * relId so they can be listed, inserted in batches and removed together.
 */
package com.garralin.biz.mapper;

import com.garralin.biz.domain.InterfaceParam;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface DataInterfaceParamMapper {

    int insert(InterfaceParam queryInterfaceParam);

    int batchInsert(List<InterfaceParam> list);

    int update(InterfaceParam queryInterfaceParam);

    /**
     * relId links parameters to the record they belong to; listByMark narrows that same group
     * further by a mark value.
     */
    List<InterfaceParam> list(@Param("relId") String relId);

    List<InterfaceParam> listByMark(@Param("relId") String relId, @Param("mark") Integer mark);


    int delete(@Param("id") String id);

    /**
     * Deletes by relId rather than by a parameter's own id.
     */
    int deleteByRelId(@Param("relId") String relId);


    InterfaceParam find(@Param("id") String id);
}
