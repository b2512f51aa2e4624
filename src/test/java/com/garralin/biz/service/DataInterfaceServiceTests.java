/*
 * Spring Boot integration tests for data interfaces with their parameters, and for enumerations
 * with their entries. Parameters are built without relId, and the tests expect
 * DataInterfaceService to link them to the interface's id, since they are read back by that id. On
 * update the stored set follows paramLst: left-out parameters disappear, new ones appear and a
 * null list clears them; deleting the interface removes its parameters too. Each instance's random
 * key keeps rows and name filters apart from other runs.
 */
package com.garralin.biz.service;

import static java.util.stream.Collectors.toSet;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.garralin.biz.domain.DataInterface;
import com.garralin.biz.domain.EnumDomain;
import com.garralin.biz.domain.EnumValue;
import com.garralin.biz.domain.InterfaceParam;
import com.garralin.biz.dto.EnumInterfaceParamType;
import com.garralin.cloudquery.CloudQueryApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

@SpringBootTest(classes = CloudQueryApplication.class)
class DataInterfaceServiceTests {

    @Autowired
    DataInterfaceService dataInterfaceService;

    @Autowired
    DataInterfaceParamService dataInterfaceParamService;

    @Autowired
    EnumValueService enumValueService;

    @Autowired
    EnumDomainService enumDomainService;

    String key = UUID.randomUUID().toString();

    /**
     * Carries neither id nor relId; the interface service is expected to supply the link.
     */
    InterfaceParam param(String name, EnumInterfaceParamType type, int mark) {
        return InterfaceParam.builder().name(name).type(type.getCode()).mark(mark).build();
    }

    /**
     * Compares names as a set, so the assertions don't rely on the order rows come back in.
     */
    Set<String> paramNames() {
        return dataInterfaceParamService.list(key).stream().map(InterfaceParam::getName).collect(toSet());
    }

    @Test
    void dataInterfacesKeepTheirParameters() {
        // a has mark 1 and b mark 2, so list(key, mark) can pick each out.
        DataInterface item = DataInterface.builder().id(key).name("interface-" + key).method(1)
                .paramLst(new ArrayList<>(List.of(param("a", EnumInterfaceParamType.String, 1),
                        param("b", EnumInterfaceParamType.Integer, 2)))).build();
        assertTrue(dataInterfaceService.insert(item));
        assertEquals(Set.of("a", "b"), paramNames());
        assertEquals("b", dataInterfaceParamService.list(key, 2).get(0).getName());

        // a comes back with its stored id, so the update renames it, while b, left out, is removed
        // and c is added.
        InterfaceParam a = dataInterfaceParamService.list(key, 1).get(0);
        a.setName("a2");
        item.setParamLst(new ArrayList<>(List.of(a, param("c", EnumInterfaceParamType.Double, 1))));
        item.setName("changed-" + key);
        assertTrue(dataInterfaceService.update(item));
        assertEquals(Set.of("a2", "c"), paramNames());
        assertEquals(item.getName(), dataInterfaceService.find(key).getName());
        assertEquals(item.getName(), dataInterfaceService.findByName(item.getName()).getName());
        // Filters by the key inside the name and by method, which stays 1, so method 2 finds
        // nothing.
        assertEquals(1L, dataInterfaceService.count(key, 1));
        assertEquals(0L, dataInterfaceService.count(key, 2));
        assertEquals(1, dataInterfaceService.listPage(key, 1, 0, 10).size());
        // Offset 1 skips the single match.
        assertTrue(dataInterfaceService.listPage(key, 1, 1, 10).isEmpty());
        assertTrue(dataInterfaceService.list().stream().anyMatch(i -> key.equals(i.getId())));

        // A null list is expected to clear every parameter while the interface itself stays.
        item.setParamLst(null);
        assertTrue(dataInterfaceService.update(item));
        assertTrue(paramNames().isEmpty());

        // After clearing, a new list restores parameters to exactly d.
        item.setParamLst(new ArrayList<>(List.of(param("d", EnumInterfaceParamType.Time, 1))));
        assertTrue(dataInterfaceService.update(item));
        assertEquals(Set.of("d"), paramNames());
        // Deleting the interface is expected to remove its parameters as well, so the set ends
        // empty.
        assertTrue(dataInterfaceService.delete(key));
        assertNull(dataInterfaceService.find(key));
        assertTrue(paramNames().isEmpty());
    }

    @Test
    void enumerationsWithTheirEntries() {
        EnumValue value = EnumValue.builder().id(key).name("enum-" + key).build();
        assertTrue(enumValueService.insert(value));
        value.setName("renamed-" + key);
        assertTrue(enumValueService.update(value));
        // Lombok equals compares every field, so find must return the renamed name.
        assertEquals(value, enumValueService.find(key));
        assertEquals(value, enumValueService.findByName(value.getName()));
        // The filter matches the key inside renamed-<key>.
        assertEquals(1L, enumValueService.count(key));
        assertEquals(List.of(value), enumValueService.list(key));
        assertEquals(List.of(value), enumValueService.listPage(key, 0, 10));
        assertTrue(enumValueService.listPage(key, 1, 10).isEmpty());

        // Each entry's rid is the enumeration's id; ids and codes carry the key to stay unique
        // across runs.
        EnumDomain one = EnumDomain.builder().id(key + "-1").rid(key).code(key + "-1").name("一").build();
        EnumDomain two = EnumDomain.builder().id(key + "-2").rid(key).code(key + "-2").name("二").build();
        EnumDomain three = EnumDomain.builder().id(key + "-3").rid(key).code(key + "-3").name("三").build();
        assertTrue(enumDomainService.insert(one));
        // Two rows in one batch; the answer is true when any row goes in.
        assertTrue(enumDomainService.batchInsert(List.of(two, three)));
        two.setName("贰");
        assertTrue(enumDomainService.update(two));
        assertEquals(two, enumDomainService.findByCode(key + "-2"));
        assertEquals(one, enumDomainService.find(key + "-1"));
        assertEquals(3L, enumDomainService.count(key));
        // Expected in the order one, two, three; the ids sort the same way, so this does not tell
        // insertion order from sorting.
        assertEquals(List.of(one, two, three), enumDomainService.list(key));
        // Offset 1 skips one, leaving two and three.
        assertEquals(List.of(two, three), enumDomainService.listPage(key, 1, 10));
        assertTrue(enumDomainService.delete(one.getId()));
        assertEquals(2L, enumDomainService.count(key));
        // Removes the remaining two entries together.
        assertTrue(enumDomainService.deleteByRid(key));
        assertEquals(0L, enumDomainService.count(key));
        // The enumeration goes last, after its entries.
        assertTrue(enumValueService.delete(key));
        assertNull(enumValueService.find(key));
    }
}
