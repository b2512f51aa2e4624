/*
 * Spring service for enumeration entries that hands each call to EnumDomainMapper; entries are
 * grouped by rid, the id of their EnumValue.
 */
package com.garralin.biz.service.imp;

import com.garralin.biz.domain.EnumDomain;
import com.garralin.biz.mapper.EnumDomainMapper;
import com.garralin.biz.service.EnumDomainService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class EnumDomainServiceImp implements EnumDomainService{

	@Autowired
	EnumDomainMapper enumDomainMapper;

	@Override
	public List<EnumDomain> listPage(String rid, int offset, int limit) {
		// offset counts skipped rows, not pages: the tests expect listPage(rid, 1, 10) over three
		// entries to answer the last two.
		return enumDomainMapper.listPage(rid, offset, limit);
	}

	@Override
	public List<EnumDomain> list(String rid) {
		return enumDomainMapper.list(rid);
	}

	@Override
	public Long count(String rid) {
		return enumDomainMapper.count(rid);
	}

	@Override
	public Boolean insert(EnumDomain data) {
		return enumDomainMapper.insert(data)>0;
	}

	@Override
	public Boolean batchInsert(List<EnumDomain> list) {
		// True when at least one row was inserted, not necessarily all of the list.
		return enumDomainMapper.batchInsert(list)>0;
	}

	@Override
	public Boolean update(EnumDomain data) {
		return enumDomainMapper.update(data)>0;
	}

	@Override
	public Boolean delete(String id) {
		// The mapper's count is ignored, so an unknown id also answers true.
		enumDomainMapper.delete(id);
		return true;
	}

	@Override
	public Boolean deleteByRid(String rid) {
		// Removes all entries of one enumeration at once; answers true even when none matched.
		enumDomainMapper.deleteByRid(rid);
		return true;
	}

	@Override
	public EnumDomain find(String id) {
		return enumDomainMapper.find(id);
	}

	@Override
	public EnumDomain findByCode(String code) {
		// Looks up by code alone, across all enumerations; the tests give each code the run's key
		// to keep it apart.
		return enumDomainMapper.findByCode(code);
	}
}
