/*
 * Lombok data holder for a data center's JDBC URL, user name and password, which
 * DataCenterServiceImp opens connections with.
 */
package com.garralin.biz.domain;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class DataCenter {

    private String id;
    private String name;
    private Integer type;
    private String url;
    private String username;
    private String password;

}
