/*
 * Serializable Lombok record of a query item with a name and an optional time text.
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
public class QueryItem implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;
    private String name;
    /**
     * Free text such as "2020"; the tests look items up by name and time together.
     */
    private String time;

}
