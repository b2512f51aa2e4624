/*
 * Lombok record of one entry of an enumeration; the tests set rid to the id of the owning
 * EnumValue.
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
public class EnumDomain {

    private String id;
    private String rid;
    private String code;
    private String name;

}
