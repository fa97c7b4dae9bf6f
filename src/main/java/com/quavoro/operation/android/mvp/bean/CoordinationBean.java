package com.quavoro.operation.android.mvp.bean;

import java.io.Serializable;

/**
 * A station member who can be chosen as repair man, assister or auditor.
 */
public class CoordinationBean implements Serializable {
    /**
     * Serializable, so it can be put in an Intent or Bundle as an extra.
     */
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
