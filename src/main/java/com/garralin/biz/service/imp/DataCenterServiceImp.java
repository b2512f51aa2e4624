/*
 * Spring service for data centers: plain CRUD and lookups pass straight to DataCenterMapper, while
 * connect, validData and listFields open a JDBC connection from the center's URL, user and
 * password. validData and listFields share listColumns, which reads a table's columns from
 * database metadata and reports a failure by writing a message into the caller's ObjectReference
 * and returning null. Write calls answer true when the mapper reports at least one affected row.
 */
package com.garralin.biz.service.imp;

import com.garralin.biz.domain.DataCenter;
import com.garralin.biz.domain.DataObject;
import com.garralin.biz.mapper.DataCenterMapper;
import com.garralin.biz.service.DataCenterService;
import com.garralin.cloudquery.util.ObjectReference;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DataCenterServiceImp implements DataCenterService{

	@Autowired
	DataCenterMapper dataCenterMapper;

	@Override
	public List<DataCenter> list(String name, Integer type) {
		return dataCenterMapper.list(name, type);
	}

	@Override
	public Boolean insert(DataCenter item) {
		return dataCenterMapper.insert(item)>0;
	}

	@Override
	public Boolean update(DataCenter item) {
		// An update whose id matches no row affects zero rows and answers false.
		return dataCenterMapper.update(item)>0;
	}

	@Override
	public Boolean delete(String id) {
		// The mapper's count is ignored, so deleting an absent id also answers true.
		dataCenterMapper.delete(id);
		return true;
	}

	@Override
	public DataCenter findByName(String name) {
		return dataCenterMapper.findByName(name);
	}

	@Override
	public DataCenter find(String id) {
		return dataCenterMapper.find(id);
	}

	@Override
	public Boolean connect(DataCenter center) {
		// Opens and at once closes a connection; only an SQLException, from opening or closing,
		// counts as failure, while runtime exceptions propagate.
		try (Connection conn = open(center)) {
			return true;
		} catch (SQLException e) {
			return false;
		}
	}

	@Override
	public Boolean validData(DataCenter center, DataObject dataObject, ObjectReference errorMsg) {
		// A null center, such as one the mapper didn't find, fails before any connection is tried.
		if(center == null) {
			errorMsg.setValue("数据中心不存在");
			return false;
		}
		// Checks run in the order center, table, shape column, primary key column and stop at the
		// first failure, so errorMsg holds one message.
		List<String> columns = listColumns(center, dataObject.getDataname(), errorMsg);
		if(columns == null) {
			return false;
		}
		// contains is an exact, case-sensitive match against the names the driver reports.
		if(!columns.contains(dataObject.getShape())) {
			errorMsg.setValue("空间字段不存在：" + dataObject.getShape());
			return false;
		}
		if(!columns.contains(dataObject.getPrimarykey())) {
			errorMsg.setValue("主键字段不存在：" + dataObject.getPrimarykey());
			return false;
		}
		return true;
	}

	@Override
	public List<String> listFields(DataObject dataObject, ObjectReference errorMsg) {
		// Unlike validData, which is handed the center, this looks it up by the object's
		// datasourceid.
		DataCenter center = dataCenterMapper.find(dataObject.getDatasourceid());
		if(center == null) {
			errorMsg.setValue("数据中心不存在");
			return null;
		}
		return listColumns(center, dataObject.getDataname(), errorMsg);
	}

	private Connection open(DataCenter center) throws SQLException {
		return DriverManager.getConnection(center.getUrl(), center.getUsername(), center.getPassword());
	}

	/**
	 * Column names of the table in their order; null, with the reason in errorMsg, when the center
	 * does not connect or has no such table.
	 */
	private List<String> listColumns(DataCenter center, String table, ObjectReference errorMsg) {
		// getColumns takes a table name pattern with null catalog and schema, so _ and % in the
		// name act as wildcards and matching tables in every schema contribute columns.
		List<String> columns = new ArrayList<>();
		try (Connection conn = open(center);
				ResultSet rs = conn.getMetaData().getColumns(null, null, table, null)) {
			while(rs.next()) {
				columns.add(rs.getString("COLUMN_NAME"));
			}
		} catch (SQLException e) {
			// The driver's message follows the prefix; the tests check only the prefix.
			errorMsg.setValue("数据中心连接失败：" + e.getMessage());
			return null;
		}
		// No rows means no table matched, which gets its own message rather than a connection
		// failure.
		if(columns.isEmpty()) {
			errorMsg.setValue("数据表不存在：" + table);
			return null;
		}
		return columns;
	}
}
