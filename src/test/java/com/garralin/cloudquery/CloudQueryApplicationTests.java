/*
 * Starts the whole application context from its default configuration and checks that each of the
 * twelve listed service types can be resolved as a bean, naming the type on failure.
 */
package com.garralin.cloudquery;

import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.garralin.biz.service.DataCenterService;
import com.garralin.biz.service.DataInterfaceParamService;
import com.garralin.biz.service.DataInterfaceService;
import com.garralin.biz.service.DataObjectService;
import com.garralin.biz.service.EnumDomainService;
import com.garralin.biz.service.EnumValueService;
import com.garralin.biz.service.MapServiceService;
import com.garralin.biz.service.QueryInfoService;
import com.garralin.biz.service.QueryItemService;
import com.garralin.biz.service.RegionCorrectService;
import com.garralin.biz.service.RegionService;
import com.garralin.biz.service.UserInfoService;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.ApplicationContext;

/**
 * Without classes, the configuration is found by searching upward from this package.
 */
@SpringBootTest
class CloudQueryApplicationTests {

    @Autowired
    ApplicationContext context;

    @Test
    void startCreatesEveryService() {
        for (Class<?> service : List.of(DataCenterService.class, DataObjectService.class, DataInterfaceService.class,
                DataInterfaceParamService.class, EnumValueService.class, EnumDomainService.class,
                MapServiceService.class, QueryItemService.class, QueryInfoService.class, RegionService.class,
                RegionCorrectService.class, UserInfoService.class)) {
            // getBean throws if no bean or more than one bean matches the type, so a missing or
            // duplicated service fails here.
            assertNotNull(context.getBean(service), service.getSimpleName());
        }
    }
}
