/*
 * Declares MyBatis operations to insert UserInfo records, fully or selectively, and to look one up
 * by username.
 */
package com.garralin.biz.mapper;

import com.garralin.biz.domain.UserInfo;

import org.apache.ibatis.annotations.Param;

public interface UserInfoMapper {

    int insert(UserInfo userInfo);

    int insertSelective(UserInfo userInfo);

    UserInfo selectByUername(@Param("username") String username);
}
