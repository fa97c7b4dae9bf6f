package com.quavoro.operation.android.mvp.bean;

/**
 * Readable names of a station's province, city and district.
 */
public class LocationBean {
    /**
     * Names for display only; StationInfoBean.RowsBean holds the matching codes.
     */
    private String provinceName;
    private String cityName;
    private String areaName;

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getAreaName() {
        return areaName;
    }
}
