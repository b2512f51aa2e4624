/*
 * Spring Boot integration tests for map services, query items, query records and login. The map
 * service test starts a Python stub server on a free port, serving files from
 * src/test/resources/arcgis, and expects listFields to read a layer's fields from it; the process
 * is destroyed in finally. The query item test expects lookups by name to prefer the item that has
 * a time. The remaining tests check that query record updates set state and timestamps, and that
 * login gives distinct messages for a missing user, a wrong password and a disabled account.
 */
package com.garralin.biz.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.garralin.biz.domain.MapService;
import com.garralin.biz.domain.QueryInfo;
import com.garralin.biz.domain.QueryItem;
import com.garralin.biz.domain.UserInfo;
import com.garralin.biz.mapper.UserInfoMapper;
import com.garralin.cloudquery.CloudQueryApplication;

import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

@SpringBootTest(classes = CloudQueryApplication.class)
class MapServiceServiceTests {

    @Autowired
    MapServiceService mapServiceService;

    @Autowired
    QueryItemService queryItemService;

    @Autowired
    QueryInfoService queryInfoService;

    @Autowired
    UserInfoService userInfoService;

    @Autowired
    UserInfoMapper userInfoMapper;

    String key = UUID.randomUUID().toString();

    @Test
    void mapServicesAndTheirLayerFields() throws Exception {
        int port;
        // Port 0 lets the OS pick a free port; the socket closes before the stub starts, so the
        // stub can bind it.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        // inheritIO sends the stub's output to the test's console.
        Process arcgis = new ProcessBuilder("python3", "stubs/arcgis/arcgis_server.py", String.valueOf(port),
                "src/test/resources/arcgis").inheritIO().start();
        try {
            // Polls up to 50 times at 100 ms, about five seconds, until a TCP connection succeeds;
            // if none does, the loop ends and the assertions below fail.
            for (int i = 0; i < 50; i++) {
                try (Socket s = new Socket("127.0.0.1", port)) {
                    break;
                } catch (Exception e) {
                    Thread.sleep(100);
                }
            }
            String url = "http://127.0.0.1:" + port + "/arcgis/services/demo/MapServer/WMSServer";
            MapService layer = MapService.builder().id(key + "-1").name(key + "-layer").type(3).url(url).servicename("0").build();
            // Same service, but names layer 7 instead of layer 0.
            MapService other = MapService.builder().id(key + "-2").name(key + "-other").type(3).url(url).servicename("7").build();
            assertTrue(mapServiceService.insert(layer));
            assertTrue(mapServiceService.insert(other));
            // Switching other to type 1 leaves layer as the only type 3 match.
            other.setType(1);
            assertTrue(mapServiceService.update(other));
            // A null type applies no type filter, so both rows count.
            assertEquals(2L, mapServiceService.count(key, null));
            assertEquals(List.of(layer), mapServiceService.list(key, 3));
            // Offset 1 skips layer, so the expected order puts layer first.
            assertEquals(List.of(other), mapServiceService.list(key, null, 1, 10));
            // Ids go in as one comma-separated string and come back in that order.
            assertEquals(List.of(layer, other), mapServiceService.findByIds(layer.getId() + "," + other.getId()));
            assertEquals(other, mapServiceService.find(other.getId()));
            assertEquals(layer, mapServiceService.findByName(layer.getName()));

            assertEquals(List.of("dkbh", "mj", "cs"), mapServiceService.listFields(layer.getId()));
            // Back to type 3 so listFields consults the stub, which gives null for layer 7.
            other.setType(3);
            mapServiceService.update(other);
            assertNull(mapServiceService.listFields(other.getId()));
            // An unknown id yields null rather than an exception.
            assertNull(mapServiceService.listFields(key + "-none"));
            assertTrue(mapServiceService.delete(layer.getId()));
            assertTrue(mapServiceService.delete(other.getId()));
            assertNull(mapServiceService.find(layer.getId()));
        } finally {
            // Runs even when an assertion fails, so the stub never outlives the test.
            arcgis.destroy();
        }
    }

    @Test
    void queryItemsPreferTheOneWithATime() {
        QueryItem plain = QueryItem.builder().id(key + "-1").name(key).build();
        // Both items share the name; only timed has a time.
        QueryItem timed = QueryItem.builder().id(key + "-2").name(key).time("2020").build();
        assertTrue(queryItemService.insert(plain));
        assertTrue(queryItemService.insert(timed));
        // Both lookups by name alone are expected to answer the item with a time.
        assertEquals(timed, queryItemService.selectByAnalyze(key));
        assertEquals(timed, queryItemService.selectByName(key));
        // The name_time form must match the time too, so 2021 finds nothing while timed still
        // holds 2020.
        assertNull(queryItemService.selectByAnalyze(key + "_2021"));
        timed.setTime("2021");
        assertTrue(queryItemService.update(timed));
        assertEquals(timed, queryItemService.selectByAnalyze(key + "_2021"));
        assertEquals(timed, queryItemService.selectByNT(key, "2021"));
        assertEquals(plain, queryItemService.select(plain.getId()));
        assertEquals(List.of(timed), queryItemService.select(key, "2021"));
        // A null time applies no time filter, so both items come back.
        assertEquals(2, queryItemService.select(key, null).size());
        assertTrue(queryItemService.delete(plain.getId()));
        assertTrue(queryItemService.delete(timed.getId()));
        assertTrue(queryItemService.select(key, null).isEmpty());
    }

    @Test
    void queryRecordsFollowTheirChanges() {
        // Every call passes the same last argument, query_info, so all steps work on one row.
        assertTrue(queryInfoService.insert(QueryInfo.builder().id(key).state(0).build(), "query_info"));
        // Sets state, ip and starttime, but not replytime.
        assertTrue(queryInfoService.updateStart(key, 1, "127.0.0.1", "query_info"));
        QueryInfo info = queryInfoService.select(key, "query_info");
        assertEquals("127.0.0.1", info.getIp());
        assertNotNull(info.getStarttime());
        assertNull(info.getReplytime());
        assertTrue(queryInfoService.updateReply(key, 2, "query_info"));
        assertNotNull(queryInfoService.select(key, "query_info").getReplytime());
        // Sets state 3 and updatetime, as the next lines check.
        assertTrue(queryInfoService.updateTime(key, 3, "query_info"));
        info = queryInfoService.select(key, "query_info");
        assertEquals(3, info.getState());
        assertNotNull(info.getUpdatetime());
    }

    @Test
    void loginChecksNamePasswordAndState() {
        // Rows go in through the mapper directly, once with insert and once with insertSelective;
        // the second has state 0.
        userInfoMapper.insert(UserInfo.builder().id(key).username(key).password("secret").state(1).build());
        userInfoMapper.insertSelective(UserInfo.builder().id(key + "-off").username(key + "-off").password("secret").state(0).build());
        // key is both id and username here, and login answers it.
        assertEquals(key, userInfoService.login(key, "secret"));
        assertEquals("密码错误", assertThrows(RuntimeException.class, () -> userInfoService.login(key, "wrong")).getMessage());
        assertEquals("用户不存在", assertThrows(RuntimeException.class, () -> userInfoService.login(key + "-none", "secret")).getMessage());
        // A disabled account fails even with the right password.
        assertEquals("用户不可用", assertThrows(RuntimeException.class, () -> userInfoService.login(key + "-off", "secret")).getMessage());
    }
}
