/*
 * Looks up query items by id, by name, or by name plus time, caching results in "redisExpire24h";
 * inserts, updates and deletes clear that whole cache. selectByAnalyze parses a "name_time" string
 * and routes it to the name-and-time lookup or the name-only lookup.
 */
package com.garralin.biz.service.imp;

import com.garralin.biz.domain.QueryItem;
import com.garralin.biz.mapper.QueryItemMapper;
import com.garralin.biz.service.QueryItemService;

import java.util.List;
import java.util.Optional;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cache.annotation.CacheEvict;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.stereotype.Service;

@Service
public class QueryItemServiceImp implements QueryItemService{

	@Autowired
	QueryItemMapper queryItemMapper;
	
	@Cacheable(value = "redisExpire24h",key="'query_item_id_'.concat(#p0)")
	@Override
	public QueryItem select(String id) {
		return queryItemMapper.find(id);
	}

	@Cacheable(value = "redisExpire24h",key="'query_item_name_'.concat(#p0)")
	@Override
	public QueryItem selectByName(String name) {
		List<QueryItem> items = queryItemMapper.selectByName(name);
		if(items != null && !items.isEmpty()) {
			// Among rows with the same name, the first one with a non-blank time wins. Otherwise
			// the first row is returned.
			Optional<QueryItem> op = items.stream().filter(t->StringUtils.isNotBlank(t.getTime())).findFirst();
			if(op.isPresent()) {
				return op.get();
			}
			return items.get(0);
		}
		return null;
	}
	
	/**
	 * The key is "query_item_name_" + name + "_" + time, so each pair gets its own entry.
	 */
	@Cacheable(value = "redisExpire24h",key="'query_item_name_'.concat(#p0).concat('_').concat(#p1)")
	@Override
	public QueryItem selectByNT(String name, String time) {
		List<QueryItem> items = queryItemMapper.selectByNT(name, time);
		if(items != null && !items.isEmpty()) {
			return items.get(0);
		}
		return null;
	}

	@Override
	public List<QueryItem> select(String name, String time) {
		return queryItemMapper.select(name, time);
	}

	/**
	 * The key uses the raw analyze string, so selectByAnalyze("x") and selectByName("x") share one
	 * cache entry. The inner calls below go through this and not the Spring proxy, so they are not
	 * cached on their own.
	 */
	@Cacheable(value = "redisExpire24h",key="'query_item_name_'.concat(#p0)")
	@Override
	public QueryItem selectByAnalyze(String analyze) {
		if(StringUtils.isBlank(analyze)) {
			return null;
		}
		String name = "";
		String time = "";
		if(analyze.contains("_")) {
			// Empty tokens are dropped and any tokens after the second are ignored. For example
			// "a_t1_x" gives name a and time t1, while "_t1" gives name t1 with no time, which
			// falls back to the name-only lookup.
			String[] arr = StringUtils.split(analyze, '_');
			name = arr[0];
			if(arr.length > 1) {
				time = arr[1];
			}
		}else {
			name = analyze;
		}
		if(StringUtils.isNotBlank(time)) {
			return selectByNT(name, time);
		}
		return selectByName(name);
	}

	@CacheEvict(value = "redisExpire24h", allEntries = true)
	@Override
	public Boolean delete(String id) {
		queryItemMapper.delete(id);
		return true;
	}

	@CacheEvict(value = "redisExpire24h", allEntries = true)
	@Override
	public Boolean insert(QueryItem item) {
		return queryItemMapper.insert(item) > 0 ;
	}

	@CacheEvict(value = "redisExpire24h", allEntries = true)
	@Override
	public Boolean update(QueryItem item) {
		return queryItemMapper.update(item) > 0;
	}

}
