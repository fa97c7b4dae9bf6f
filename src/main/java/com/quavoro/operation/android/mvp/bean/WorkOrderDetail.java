/*
 * Holds a work order's detail: its basic fields, the station contact, the assigned member, the
 * history steps, the creation and completion attachments, the completion and audit notes, the
 * assister and auditor lists and four action flags. Nested classes shape the member, each history
 * step and each attachment, and every field is read through getters only.
 */
package com.quavoro.operation.android.mvp.bean;

import java.util.List;

/**
 * A work order with all the detail screen shows; the four flags tell which actions the user may take.
 */
public class WorkOrderDetail {
    private String no;
    private String typeName;
    private int status;
    private String plannedTime;
    private String stationName;
    private String stationLiaisonMan;
    private String stationLiaisonPhone;
    private String address;
    private String serviceTypeName;
    private String describes;
    /**
     * This is a nested object that is null when absent, so check getMemberInfo() before calling
     * getName() on it.
     */
    private MemberInfo memberInfo;
    /**
     * None of the lists has a default, so each getter returns null rather than an empty list when
     * its field is missing; check before iterating.
     */
    private List<WorkOrderProgress> workOrderHistoryDoList;
    private List<AnnexFile> fileDoList;
    private String completedDesc;
    /**
     * Completion pictures share the AnnexFile shape with fileDoList, so one display path can
     * handle both lists.
     */
    private List<AnnexFile> completedPicList;
    private String auditDesc;
    /**
     * Elements are CoordinationBean, which implements Serializable, unlike this class itself.
     */
    private List<CoordinationBean> cooperateList;
    private List<CoordinationBean> auditList;
    /**
     * These flags are read as given; nothing here derives them from status.
     */
    private boolean acceptButtonFlag;
    private boolean startButtonFlag;
    private boolean completeButtonFlag;
    private boolean auditButtonFlag;

    public String getNo() {
        return no;
    }

    public String getTypeName() {
        return typeName;
    }

    public int getStatus() {
        return status;
    }

    public String getPlannedTime() {
        return plannedTime;
    }

    public String getStationName() {
        return stationName;
    }

    public String getStationLiaisonMan() {
        return stationLiaisonMan;
    }

    public String getStationLiaisonPhone() {
        return stationLiaisonPhone;
    }

    public String getAddress() {
        return address;
    }

    public String getServiceTypeName() {
        return serviceTypeName;
    }

    public String getDescribes() {
        return describes;
    }

    public MemberInfo getMemberInfo() {
        return memberInfo;
    }

    public List<WorkOrderProgress> getWorkOrderHistoryDoList() {
        return workOrderHistoryDoList;
    }

    public List<AnnexFile> getFileDoList() {
        return fileDoList;
    }

    public String getCompletedDesc() {
        return completedDesc;
    }

    public List<AnnexFile> getCompletedPicList() {
        return completedPicList;
    }

    public String getAuditDesc() {
        return auditDesc;
    }

    public List<CoordinationBean> getCooperateList() {
        return cooperateList;
    }

    public List<CoordinationBean> getAuditList() {
        return auditList;
    }

    public boolean isAcceptButtonFlag() {
        return acceptButtonFlag;
    }

    public boolean isStartButtonFlag() {
        return startButtonFlag;
    }

    public boolean isCompleteButtonFlag() {
        return completeButtonFlag;
    }

    public boolean isAuditButtonFlag() {
        return auditButtonFlag;
    }

    /**
     * The member the work order is assigned to.
     */
    public static class MemberInfo {
        private String name;

        public String getName() {
            return name;
        }
    }

    /**
     * One step of the work order's history.
     */
    public static class WorkOrderProgress {
        private String createByName;
        private String note;
        private String createTime;

        public String getCreateByName() {
            return createByName;
        }

        public String getNote() {
            return note;
        }

        public String getCreateTime() {
            return createTime;
        }
    }

    /**
     * An attachment: its file name and its URL on the server, or a local path.
     */
    public static class AnnexFile {
        private String name;
        private String url;
        /**
         * Nothing here enforces that only one of url and path is set.
         */
        private String path;

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }

        public String getPath() {
            return path;
        }
    }
}
