/*
 * Holds a member's name and worker id behind getters only, and nothing here assigns either field.
 */
package com.quavoro.operation.android.mvp.bean;

/**
 * The logged-in member.
 */
public class MineBean {
    private String name;
    private String workerId;

    public String getName() {
        return name;
    }

    public String getWorkerId() {
        return workerId;
    }
}
