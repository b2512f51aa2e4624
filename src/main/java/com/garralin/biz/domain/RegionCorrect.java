/*
 * Mutable holder of two parallel sets of Double parameters, one plain and one R-suffixed, with
 * Lombok-generated accessors, builder and constructors.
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
public class RegionCorrect {

    private String id;
    /**
     * Boxed so each value may stay null, as the no-args constructor and unset builder fields leave
     * it.
     */
    private Double angel;
    private Double scale;
    private Double xoff;
    private Double yoff;
    private String xzqdm;
    private Double angelR;
    private Double scaleR;
    private Double xoffR;
    private Double yoffR;

}
