/*
 * Lombok record of a region row; the tests expect these three columns, plus geom, in the
 * region_detail table.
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
public class RegionDetail {

    private String xzqdm;
    private String xzqmc;
    private Integer level;

}
