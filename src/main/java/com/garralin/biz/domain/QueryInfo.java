/*
 * Lombok record following one query: its state, the client IP, and when it started, got its reply
 * and was last updated.
 */
package com.garralin.biz.domain;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Date;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class QueryInfo {

    private String id;
    private Integer state;
    private String ip;
    private Date starttime;
    private Date replytime;
    private Date updatetime;

}
