/*
 * Enumerates the value types an interface parameter can take, each pairing a numeric code with a
 * Chinese display label.
 */
package com.garralin.biz.dto;

public enum EnumInterfaceParamType {
    String(1,"字符串"),
    Integer(2,"整型"),
    Double(3,"数字"),
    Bool(4,"bool"),
    Time(5,"日期"),
    ArrString(6,"字符串数组"),
    ArrInteger(7,"整型数组");

    /**
     * Codes run from 1 to 7 in declaration order, and getCode returns this boxed value.
     */
    private Integer code;

    private String desc;


    EnumInterfaceParamType(Integer code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public Integer getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
