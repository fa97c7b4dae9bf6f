package com.quavoro.operation.android.mvp.bean;

/**
 * One dictionary entry: the key sent to the server and the value shown.
 */
public class CustomBean {
    /**
     * There are no setters or initialisers, so a field the parser does not fill stays null.
     */
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
