/*
 * Serializable value holder; Lombok generates accessors, equals/hashCode, toString, a builder and
 * both constructors.
 */
package com.garralin.biz.domain;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class DataObject  implements Serializable {
    /**
     * Changing this breaks deserialization of instances serialized earlier.
     */
    private static final long serialVersionUID = 1L;

    private String id;
    private String name;
    private String dataname;
    private String datasourceid;
    private Integer type;
    private Integer srid;
    private String shape;
    private String primarykey;
    private String datasource;

}
