package com.quavoro.operation.android.mvp.bean;

/**
 * One area of the three-level address picker (province, city or district).
 */
public class AddressBean {
    /**
     * There are no setters, so only reflection, as a JSON parser uses, fills these fields. Any
     * field left unfilled stays null.
     */
    private String id;
    private String areaName;
    private String areaCode;

    public String getId() {
        return id;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getAreaCode() {
        return areaCode;
    }
}
