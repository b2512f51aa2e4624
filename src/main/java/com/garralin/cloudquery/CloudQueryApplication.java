/*
 * Spring Boot entry point that scans components under com.garralin, registers MyBatis mapper
 * interfaces from com.garralin.biz.mapper and switches on Spring's caching support.
 */
package com.garralin.cloudquery;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cache.annotation.EnableCaching;

/**
 * The base package is widened past this class's own package, which is how the com.garralin.biz
 * services get picked up.
 */
@SpringBootApplication(scanBasePackages = "com.garralin")
@MapperScan("com.garralin.biz.mapper")
@EnableCaching
public class CloudQueryApplication {

    public static void main(String[] args) {
        SpringApplication.run(CloudQueryApplication.class, args);
    }
}
