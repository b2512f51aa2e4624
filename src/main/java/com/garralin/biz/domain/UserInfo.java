/*
 * Lombok record of a login account; the tests treat state 1 as usable and state 0 as disabled.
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
public class UserInfo {

    private String id;
    private String username;
    private String password;
    private Integer state;

}
