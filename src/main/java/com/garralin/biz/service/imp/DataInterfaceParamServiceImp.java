/*
 * Spring service for interface parameters that hands every call to DataInterfaceParamMapper;
 * parameters are grouped by relId, the id of their data interface, and write calls turn the
 * affected row count into a boolean.
 */
package com.garralin.biz.service.imp;

import com.garralin.biz.domain.InterfaceParam;
import com.garralin.biz.mapper.DataInterfaceParamMapper;
import com.garralin.biz.service.DataInterfaceParamService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DataInterfaceParamServiceImp implements DataInterfaceParamService{

	@Autowired
	DataInterfaceParamMapper dataInterfaceParamMapper;

	@Override
	public List<InterfaceParam> list(String relId) {
		return dataInterfaceParamMapper.list(relId);
	}

	@Override
	public List<InterfaceParam> list(String relId, Integer mark) {
		// Narrows one interface's parameters to those with the given mark, through the mapper's
		// listByMark.
		return dataInterfaceParamMapper.listByMark(relId, mark);
	}

	@Override
	public Boolean insert(InterfaceParam item) {
		return dataInterfaceParamMapper.insert(item)>0;
	}

	@Override
	public Boolean batchInsert(List<InterfaceParam> list) {
		// True when at least one row was inserted, not necessarily all of the list.
		return dataInterfaceParamMapper.batchInsert(list)>0;
	}

	@Override
	public Boolean update(InterfaceParam item) {
		return dataInterfaceParamMapper.update(item)>0;
	}

	@Override
	public Boolean delete(String id) {
		// The mapper's count is ignored, so an unknown id also answers true.
		dataInterfaceParamMapper.delete(id);
		return true;
	}

	@Override
	public Boolean deleteByRelId(String relId) {
		// Removes every parameter of one interface; answers true even when none matched.
		dataInterfaceParamMapper.deleteByRelId(relId);
		return true;
	}

	@Override
	public InterfaceParam find(String id) {
		return dataInterfaceParamMapper.find(id);
	}

}
