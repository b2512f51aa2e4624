/*
 * Passes query info reads and state updates straight to the mapper, with the target table name
 * supplied by the caller on every call. There is no caching or validation here.
 */
package com.garralin.biz.service.imp;

import com.garralin.biz.domain.QueryInfo;
import com.garralin.biz.mapper.QueryInfoMapper;
import com.garralin.biz.service.QueryInfoService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class QueryInfoServiceImp implements QueryInfoService{

	@Autowired
	private QueryInfoMapper queryInfoMapper;
	
	@Override
	public QueryInfo select(String id, String table) {
		return queryInfoMapper.select(id, table);
	}

	@Override
	public Boolean insert(QueryInfo info, String table) {
		return queryInfoMapper.insert(info, table);
	}

	@Override
	public Boolean updateReply(String id, Integer state, String table) {
		return queryInfoMapper.updateReply(id, state, table);
	}

	@Override
	public Boolean updateStart(String id, Integer state, String ip, String table) {
		return queryInfoMapper.updateStart(id, state, ip, table);
	}

	@Override
	public Boolean updateTime(String id, Integer state, String table) {
		return queryInfoMapper.updateTime(id, state, table);
	}

}
