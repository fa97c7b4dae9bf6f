/*
 * Holds one page of station rows plus a total count. Each row carries a station's id, name,
 * manager, phone, location text and its province, city and district codes, all read through
 * getters.
 */
package com.quavoro.operation.android.mvp.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of stations.
 */
public class StationInfoBean {
    /**
     * No default list is assigned, so getRows returns null when the field was never set.
     */
    private List<RowsBean> rows;
    private int total;

    public List<RowsBean> getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }

    /**
     * A station; the area fields are the codes of its province, city and district.
     */
    public static class RowsBean implements Serializable {
        private String stationId;
        private String stationName;
        private String manager;
        private String telNumber;
        private String areaLocation;
        private String areaProvince;
        private String areaCity;
        private String areaDistrict;

        public String getStationId() {
            return stationId;
        }

        public String getStationName() {
            return stationName;
        }

        public String getManager() {
            return manager;
        }

        public String getTelNumber() {
            return telNumber;
        }

        public String getAreaLocation() {
            return areaLocation;
        }

        public String getAreaProvince() {
            return areaProvince;
        }

        public String getAreaCity() {
            return areaCity;
        }

        public String getAreaDistrict() {
            return areaDistrict;
        }
    }
}
