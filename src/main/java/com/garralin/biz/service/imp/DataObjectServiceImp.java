/*
 * Spring service for data objects: CRUD, paging and counts go to DataObjectMapper, and the checks
 * against the live database go through DataCenterService. valid and listFields turn the message
 * DataCenterService writes into an ObjectReference into a thrown Exception, so the caller receives
 * the reason, such as 数据表不存在：no_such_table, as the exception message.
 */
package com.garralin.biz.service.imp;

import com.garralin.biz.domain.DataObject;
import com.garralin.biz.mapper.DataObjectMapper;
import com.garralin.biz.service.DataCenterService;
import com.garralin.biz.service.DataObjectService;
import com.garralin.cloudquery.util.ObjectReference;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DataObjectServiceImp implements DataObjectService{

	@Autowired
	DataObjectMapper dataObjectMapper;

	@Autowired
	DataCenterService dataCenterService;

	@Override
	public DataObject find(String id) {
		return dataObjectMapper.find(id);
	}

	@Override
	public List<DataObject> list(String name, String datasourceid, int offset, int limit) {
		// offset counts skipped rows; the tests show offset 1 skipping the only match.
		return dataObjectMapper.listByFilter(name, datasourceid, offset, limit);
	}

	@Override
	public List<DataObject> list() {
		return dataObjectMapper.list();
	}

	@Override
	public Long count(String name, String datasourceid) {
		return dataObjectMapper.count(name, datasourceid);
	}

	@Override
	public Boolean insert(DataObject item) {
		return dataObjectMapper.insert(item)>0;
	}

	@Override
	public Boolean update(DataObject item) {
		return dataObjectMapper.update(item)>0;
	}

	@Override
	public Boolean delete(String id) {
		// The mapper's count is ignored, so an unknown id also answers true.
		dataObjectMapper.delete(id);
		return true;
	}

	@Override
	public DataObject findByName(String name) {
		return dataObjectMapper.findByName(name);
	}

	@Override
	public List<DataObject> listDatasoure() {
		return dataObjectMapper.listDatasource();
	}

	@Override
	public Boolean valid(DataObject dataObject) throws Exception {
		ObjectReference errorMsg = new ObjectReference();
		// The center is found by datasourceid and handed over as found; validData reports a null
		// one as 数据中心不存在.
		if(!dataCenterService.validData(dataCenterService.find(dataObject.getDatasourceid()), dataObject, errorMsg)) {
			throw new Exception((String) errorMsg.getValue());
		}
		return true;
	}

	@Override
	public List<String> listFields(String id) throws Exception {
		// The object is read from storage, so listFields uses the stored datasourceid and
		// dataname, not unsaved changes.
		DataObject dataObject = dataObjectMapper.find(id);
		if(dataObject == null) {
			throw new Exception("数据对象不存在");
		}
		ObjectReference errorMsg = new ObjectReference();
		List<String> fields = dataCenterService.listFields(dataObject, errorMsg);
		// Failure shows in errorMsg, because DataCenterService.listFields writes a message on each
		// path where it returns null.
		if(errorMsg.getValue() != null) {
			throw new Exception((String) errorMsg.getValue());
		}
		return fields;
	}
}
