package com.quavoro.operation.android.mvp.bean;

/**
 * A work order type or refusal reason of the dictionary; an entry without a code stands for all types.
 */
public class WorkOrderType {
    private String code;
    private String value;

    public WorkOrderType() {
    }

    /**
     * Gives a value but no code; a null code is how an entry stands for all types.
     */
    public WorkOrderType(String value) {
        this.value = value;
    }

    public String getCode() {
        return code;
    }

    public String getValue() {
        return value;
    }
}
