/*
 * Keeps data interface records and their child parameter rows in step, with parameters handled
 * through the parameter service. Every write evicts the whole "redisExpire24h" cache, and find
 * caches a single record by id. Insert stamps each parameter with the parent's id and a fresh UUID
 * and batch-inserts them before the parent row. Update upserts the submitted parameters and then
 * deletes any stored ones that were left out. Delete removes the child rows before the parent.
 */
package com.garralin.biz.service.imp;

import com.garralin.biz.domain.DataInterface;
import com.garralin.biz.domain.InterfaceParam;
import com.garralin.biz.mapper.DataInterfaceMapper;
import com.garralin.biz.service.DataInterfaceParamService;
import com.garralin.biz.service.DataInterfaceService;

import java.util.List;
import java.util.Optional;
import java.util.UUID;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cache.annotation.CacheEvict;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.stereotype.Service;

@Service
public class DataInterfaceServiceImp implements DataInterfaceService{

	@Autowired
	DataInterfaceMapper dataInterfaceMapper;

	@Autowired
	DataInterfaceParamService dataInterfaceParamService;
	
	@CacheEvict(value = "redisExpire24h", allEntries = true)
	@Override
	public Boolean delete(String id) {
		// Children are removed first by relId equal to this id. The result is true whatever the
		// mapper reports.
		dataInterfaceParamService.deleteByRelId(id);
		dataInterfaceMapper.delete(id);
		return true;
	}

	@CacheEvict(value = "redisExpire24h", allEntries = true)
	@Override
	public Boolean insert(DataInterface item) {
		if(item.getParamLst() != null && !item.getParamLst().isEmpty()) {
			item.getParamLst().forEach(t->{
				// Parameters take the parent's id exactly as the caller set it, because no id is
				// generated for the parent here.
				t.setRelId(item.getId());
				t.setId(UUID.randomUUID().toString());
			});
			dataInterfaceParamService.batchInsert(item.getParamLst());
		}
		return dataInterfaceMapper.insert(item)>0;
	}

	@CacheEvict(value = "redisExpire24h", allEntries = true)
	@Override
	public Boolean update(DataInterface item) {
		// The stored parameters are read before the upsert loop, so the deletion pass below
		// compares against the set as it was before this update.
		List<InterfaceParam> params = dataInterfaceParamService.list(item.getId());
		if(item.getParamLst() != null && !item.getParamLst().isEmpty()) {
			item.getParamLst().forEach(t->{
				if(StringUtils.isBlank(t.getRelId()))
				{
					t.setRelId(item.getId());	
				}
				// A blank id marks a new parameter, which gets a UUID and is inserted. Any other
				// parameter is updated in place.
				if(StringUtils.isBlank(t.getId())) {
					t.setId(UUID.randomUUID().toString());
					dataInterfaceParamService.insert(t);
				}else {
					dataInterfaceParamService.update(t);
				}		
			});
		}
		//如果现在的集合没有原来的元素，应该删除
		if(params != null && !params.isEmpty()) {
			if(item.getParamLst() != null && !item.getParamLst().isEmpty()) {
				for(InterfaceParam param : params) {
					// By now every submitted parameter has an id. For example, with stored {a, b}
					// and submitted {a, new}, "new" is inserted and b is deleted.
					Optional<InterfaceParam> op = item.getParamLst().stream().filter(t->t.getId().equals(param.getId())).findFirst();
					if(op.isPresent() == false) {
						dataInterfaceParamService.delete(param.getId());
					}
				}
			}else {
				// An empty or null submitted list deletes every stored parameter of this
				// interface.
				dataInterfaceParamService.deleteByRelId(item.getId());
			}
		}
		return dataInterfaceMapper.update(item)>0;
	}

	@Override
	public List<DataInterface> listPage(String name, Integer method, int offset, int rows) {
		return dataInterfaceMapper.listPage(name, method, offset, rows);
	}

	@Override
	public List<DataInterface> list() {
		return dataInterfaceMapper.list();
	}

	@Override
	public Long count(String name, Integer method) {
		return dataInterfaceMapper.count(name, method);
	}

	/**
	 * The cache key takes the form "data_interface_" plus the id. Any write clears it, because
	 * evictions use allEntries.
	 */
	@Cacheable(value = "redisExpire24h",key="'data_interface_'.concat(#p0)")
	@Override
	public DataInterface find(String id) {
		return dataInterfaceMapper.find(id);
	}

	@Override
	public DataInterface findByName(String name) {
		return dataInterfaceMapper.findByName(name);
	}

}
