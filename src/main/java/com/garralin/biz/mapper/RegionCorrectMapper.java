/*
 * Declares the MyBatis persistence operations for RegionCorrect records, with full or selective
 * inserts and updates and lookups by key.
 */
package com.garralin.biz.mapper;

import com.garralin.biz.domain.RegionCorrect;

import org.springframework.stereotype.Repository;

@Repository
public interface RegionCorrectMapper {
    int deleteByPrimaryKey(String id);

    int insert(RegionCorrect record);

    int insertSelective(RegionCorrect record);

    /**
     * Looks up by an objectid argument rather than by the primary key id.
     */
    RegionCorrect getRegionCorrectById(String objectid);

    int updateByPrimaryKeySelective(RegionCorrect record);

    int updateByPrimaryKey(RegionCorrect record);
}
