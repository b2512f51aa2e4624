/*
 * Stores and reads map service records through the mapper. Every write clears the whole
 * "redisExpire24h" cache, and lookups by name and by id are cached under separate key prefixes.
 * listFields handles services of type 3 only. It rewrites the stored URL into a REST metadata
 * request, fetches it over HTTP and returns the names of the non-geometry, non-system attribute
 * fields.
 */
package com.garralin.biz.service.imp;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.garralin.biz.domain.MapService;
import com.garralin.biz.mapper.MapServiceMapper;
import com.garralin.biz.service.MapServiceService;
import com.garralin.cloudquery.util.HttpClientUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cache.annotation.CacheEvict;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.stereotype.Service;

@Service
public class MapServiceServiceImp implements MapServiceService{

	@Autowired
	MapServiceMapper mapServiceMapper;
	
	@CacheEvict(value = "redisExpire24h", allEntries = true)
	@Override
	public Boolean delete(String id) {
		mapServiceMapper.delete(id);
		return true;
	}

	@CacheEvict(value = "redisExpire24h", allEntries = true)
	@Override
	public Boolean insert(MapService item) {
		return mapServiceMapper.insert(item)>0;
	}

	@CacheEvict(value = "redisExpire24h", allEntries = true)
	@Override
	public Boolean update(MapService item) {
		return mapServiceMapper.update(item)>0;
	}

	@Override
	public List<MapService> list(String name, Integer type, int offset, int rows) {
		// This is the paged variant; the overload below returns every match for the same filter.
		return mapServiceMapper.listByFilter(name, type, offset, rows);
	}
	
	@Override
	public List<MapService> list(String name, Integer type) {
		return mapServiceMapper.list(name, type);
	}

	@Override
	public Long count(String name, Integer type) {
		return mapServiceMapper.count(name, type);
	}

	/**
	 * Keys look like "map_service_name_" plus the name. They are separate from the id-keyed
	 * entries, so one record can be cached twice.
	 */
	@Cacheable(value = "redisExpire24h",key="'map_service_name_'.concat(#p0)")
	@Override
	public MapService findByName(String name) {
		return mapServiceMapper.findByName(name);
	}

	@Cacheable(value = "redisExpire24h",key="'map_service_id_'.concat(#p0)")
	@Override
	public MapService find(String id) {
		return mapServiceMapper.find(id);
	}
	
	@Override
	public List<MapService> findByIds(String ids)
	{
		// StringUtils.split drops empty tokens, so "a,,b" gives [a, b]. A null ids string gives a
		// null array.
		String[] idArr = StringUtils.split(ids, ',');
        return mapServiceMapper.findByIds(idArr);
	}

	/**
	 * 获取地图服务字段
	 */
	@Override
	public List<String> listFields(String id) throws Exception {
		
		// The mapper is read directly here, not through the cached find.
		MapService service = mapServiceMapper.find(id);
		
        // An unknown id or any type other than 3 returns null, which is distinct from an empty
        // list.
        if (service != null && service.getType().intValue() == 3)
        {
            // The code inserts "/rest" before "/services/" and cuts the last 9 characters from the
            // URL. It then appends the service name and "?f=pjson" to ask for the layer's JSON
            // description.
            String url = service.getUrl();
            
            // 先换成rest url
            url = url.replace("/services/", "/rest/services/");
            // 通过最后请求图层的描述信息
            url = url.substring(0, url.length() - 9) + service.getServicename() + "?f=pjson";

            // 发http get请求
            String meta = HttpClientUtil.doGetString(url, null, null);
            
            // A blank HTTP response returns null instead of throwing.
            if (StringUtils.isBlank(meta))
            {
                return null;
            }
            
            // 解析字段
            JSONObject json = JSONObject.parseObject(meta);
            
            // If the JSON has no "fields" array, the method returns null.
            JSONArray fields = json.getJSONArray("fields");
            
            if (fields == null)
            {
                return null;
            }
            
            // This list can come back empty when every field falls into the skipped types.
            List<String> result = new ArrayList<>();
            
            for(int i=0;i<fields.size();i++)
            {
                JSONObject jsonField = fields.getJSONObject(i);
                String name = jsonField.getString("name");
                
                String type = jsonField.getString("type");
                
                boolean skip = false;
                // A switch on a String throws NullPointerException if a field has no "type" entry.
                switch (type)
                {
                case "esriFieldTypeGeometry":
                case "esriFieldTypeOID":
                case "esriFieldTypeBlob":
                case "esriFieldTypeRaster":
                case "esriFieldTypeGUID":
                case "esriFieldTypeGlobalID":
                case "esriFieldTypeXM":
                    // All the listed cases fall through to this single assignment. Any other type
                    // keeps its name in the result.
                    skip = true;
                }
                
                if (!skip)
                {
                    result.add(name);
                }
            }            
            return result;
        }
        
        return null;
	}

}
