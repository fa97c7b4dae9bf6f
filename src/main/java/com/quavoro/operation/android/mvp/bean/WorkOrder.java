package com.quavoro.operation.android.mvp.bean;

/**
 * A row of the work order lists. status: 3 pending, 4 accepted, 5 in progress, 6 completed, 7 cancelled, 8 finished, 10 refused.
 */
public class WorkOrder {
    private String id;
    private String typeName;
    private String userName;
    private String stationName;
    /**
     * Kept as the server's text; no date parsing happens here.
     */
    private String plannedTime;
    private String workOrderLevel;
    /**
     * Compare with the codes listed above; the number is kept raw, and this class maps it to no
     * name.
     */
    private int status;

    public String getId() {
        return id;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getUserName() {
        return userName;
    }

    public String getStationName() {
        return stationName;
    }

    public String getPlannedTime() {
        return plannedTime;
    }

    public String getWorkOrderLevel() {
        return workOrderLevel;
    }

    public int getStatus() {
        return status;
    }
}
