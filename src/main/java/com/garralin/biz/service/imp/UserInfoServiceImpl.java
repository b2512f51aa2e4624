/*
 * Checks a username and password against the stored user record and returns the user's id. It
 * throws RuntimeException for an unknown user, a password mismatch or a user whose state is 0.
 */
package com.garralin.biz.service.imp;

import com.garralin.biz.domain.UserInfo;
import com.garralin.biz.mapper.UserInfoMapper;
import com.garralin.biz.service.UserInfoService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class UserInfoServiceImpl implements UserInfoService{

	@Resource
	UserInfoMapper managerMapper;
	
	@Override
	public String login(String username, String password) {
		
		UserInfo manager = managerMapper.selectByUername(username);
		if(manager==null) {
			throw new RuntimeException("用户不存在");
		}
		// This is plain string equality against the stored value. A null password argument throws
		// NullPointerException.
		if(!password.equals(manager.getPassword())) {
			throw new RuntimeException("密码错误");
		}
		if(manager.getState().shortValue() == 0) {
			throw new RuntimeException("用户不可用");
		}
		return manager.getId();
	}

}
