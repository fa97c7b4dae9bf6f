package com.quavoro.operation.android.mvp.bean;

/**
 * An attachment sent with a new work order.
 */
public class FileDoBean {
    /**
     * There are no getters; only reflection, as in JSON encoding, reads these fields.
     */
    private String name;
    private String type;
    private String url;

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
