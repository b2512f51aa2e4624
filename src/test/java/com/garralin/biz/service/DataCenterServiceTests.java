/*
 * Spring Boot integration tests for the data center and data object services, run against the
 * database in spring.datasource, which also serves as the data center under test. Each test
 * instance draws a random UUID key, used as id and inside names, so rows from different runs don't
 * collide and name filters match only this run's rows. The first test walks storage, lookups,
 * connection and column checks, then deletes; the second calls validData without storing anything;
 * the third checks that DataObjectService rethrows the validation message.
 */
package com.garralin.biz.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.garralin.biz.domain.DataCenter;
import com.garralin.biz.domain.DataObject;
import com.garralin.cloudquery.CloudQueryApplication;
import com.garralin.cloudquery.util.ObjectReference;

import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.test.context.SpringBootTest;

@SpringBootTest(classes = CloudQueryApplication.class)
class DataCenterServiceTests {

    @Autowired
    DataCenterService dataCenterService;

    @Autowired
    DataObjectService dataObjectService;

    @Value("${spring.datasource.url}")
    String url;

    @Value("${spring.datasource.username}")
    String username;

    @Value("${spring.datasource.password}")
    String password;

    /**
     * JUnit creates a new instance for each test method, so each test gets its own key.
     */
    String key = UUID.randomUUID().toString();

    /**
     * Points the center at the application's own database, so connect and column checks reach real
     * tables.
     */
    DataCenter center() {
        return DataCenter.builder().id(key).name("center-" + key).type(1).url(url).username(username).password(password).build();
    }

    DataObject regionObject() {
        // Shares the key as id and datasourceid, linking it to center(); region_detail must have
        // geom and xzqdm columns.
        return DataObject.builder().id(key).name("object-" + key).dataname("region_detail").datasourceid(key).type(1)
                .srid(4490).shape("geom").primarykey("xzqdm").build();
    }

    @Test
    void dataCentersAndTheirDataObjects() throws Exception {
        DataCenter center = center();
        assertTrue(dataCenterService.insert(center));
        center.setType(2);
        assertTrue(dataCenterService.update(center));
        assertEquals(2, dataCenterService.find(key).getType());
        assertEquals(key, dataCenterService.findByName(center.getName()).getId());
        // The name filter finds the key inside center-<key>, and after the update only type 2
        // matches.
        assertEquals(1, dataCenterService.list(key, 2).size());
        assertTrue(dataCenterService.list(key, 1).isEmpty());
        assertTrue(dataCenterService.connect(center));

        DataObject object = regionObject();
        assertTrue(dataObjectService.insert(object));
        // Passes because region_detail holds both geom and xzqdm.
        assertTrue(dataObjectService.valid(object));
        // Column order is the order database metadata reports, so this depends on how
        // region_detail is defined.
        assertEquals(List.of("xzqdm", "xzqmc", "level", "geom"), dataObjectService.listFields(key));
        object.setName("renamed-" + key);
        assertTrue(dataObjectService.update(object));
        // The object comes back with datasource set to the center's name, not its id.
        assertEquals(center.getName(), dataObjectService.findByName(object.getName()).getDatasource());
        // Counts filter by name and datasourceid together; another datasourceid finds nothing.
        assertEquals(1L, dataObjectService.count(key, key));
        assertEquals(0L, dataObjectService.count(key, "other"));
        assertEquals(object.getName(), dataObjectService.list(key, key, 0, 10).get(0).getName());
        // Offset 1 skips the single match.
        assertTrue(dataObjectService.list(key, key, 1, 10).isEmpty());
        assertTrue(dataObjectService.list().stream().anyMatch(o -> center.getName().equals(o.getDatasource())));
        assertEquals(1, dataObjectService.listDatasoure().stream().filter(o -> key.equals(o.getDatasourceid())).count());

        // The object goes before its center, the reverse of creation.
        assertTrue(dataObjectService.delete(key));
        assertNull(dataObjectService.find(key));
        assertTrue(dataCenterService.delete(key));
        assertNull(dataCenterService.find(key));
    }

    @Test
    void dataCheckNamesWhatIsMissing() {
        // Nothing is stored: validData takes the center directly, so it needs no row.
        DataCenter center = center();
        DataObject object = regionObject();
        // One holder is reused; each failing call overwrites it, so each assertion sees only the
        // latest message.
        ObjectReference errorMsg = new ObjectReference();
        object.setShape("no_shape");
        // The shape column is checked before the primary key, so only the shape message appears.
        assertFalse(dataCenterService.validData(center, object, errorMsg));
        assertEquals("空间字段不存在：no_shape", errorMsg.getValue());
        object.setShape("geom");
        object.setPrimarykey("no_key");
        assertFalse(dataCenterService.validData(center, object, errorMsg));
        assertEquals("主键字段不存在：no_key", errorMsg.getValue());
        // With the primary key still wrong, the missing table is reported, because the table check
        // runs before the column checks.
        object.setDataname("no_such_table");
        assertFalse(dataCenterService.validData(center, object, errorMsg));
        assertEquals("数据表不存在：no_such_table", errorMsg.getValue());
        assertFalse(dataCenterService.validData(null, object, errorMsg));
        assertEquals("数据中心不存在", errorMsg.getValue());

        // An address where the test expects no database to listen, so the connection fails.
        center.setUrl("jdbc:postgresql://127.0.0.1:1/cloudquery");
        assertFalse(dataCenterService.connect(center));
        // A fresh object, so only the connection can make the check fail.
        assertFalse(dataCenterService.validData(center, regionObject(), errorMsg));
        assertTrue(((String) errorMsg.getValue()).startsWith("数据中心连接失败"));
    }

    @Test
    void dataObjectChecksThrowTheMessage() {
        // Stored because valid and listFields find the center by datasourceid.
        assertTrue(dataCenterService.insert(center()));
        DataObject object = regionObject();
        object.setDataname("no_such_table");
        assertTrue(dataObjectService.insert(object));
        // The message passes unchanged into the thrown exception from both entry points.
        assertEquals("数据表不存在：no_such_table", assertThrows(Exception.class, () -> dataObjectService.valid(object)).getMessage());
        assertEquals("数据表不存在：no_such_table", assertThrows(Exception.class, () -> dataObjectService.listFields(key)).getMessage());
        // Cleanup without assertions; a failed assertion above skips it.
        dataObjectService.delete(key);
        dataCenterService.delete(key);
    }
}
