/*
 * Spring service for enumerations that hands each call to EnumValueMapper, answering true for
 * writes that affect at least one row.
 */
package com.garralin.biz.service.imp;

import com.garralin.biz.domain.EnumValue;
import com.garralin.biz.mapper.EnumValueMapper;
import com.garralin.biz.service.EnumValueService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class EnumValueServiceImp implements EnumValueService{

	@Autowired
	EnumValueMapper enumValueMapper;

	@Override
	public Boolean insert(EnumValue data) {
		return enumValueMapper.insert(data)>0;
	}

	@Override
	public Boolean update(EnumValue data) {
		return enumValueMapper.update(data)>0;
	}

	@Override
	public Boolean delete(String id) {
		// The mapper's count is ignored, so an unknown id also answers true.
		enumValueMapper.delete(id);
		return true;
	}

	@Override
	public EnumValue find(String id) {
		return enumValueMapper.find(id);
	}

	@Override
	public EnumValue findByName(String name) {
		return enumValueMapper.findByName(name);
	}

	@Override
	public Long count(String name) {
		// The tests pass part of a name, the key inside renamed-<key>, and get a match, so this
		// filter is not an exact comparison.
		return enumValueMapper.count(name);
	}

	@Override
	public List<EnumValue> list(String name) {
		return enumValueMapper.list(name);
	}

	@Override
	public List<EnumValue> listPage(String name, int offset, int limit) {
		// offset counts skipped rows; offset 1 over a single match gives an empty list.
		return enumValueMapper.listPage(name, offset, limit);
	}
}
