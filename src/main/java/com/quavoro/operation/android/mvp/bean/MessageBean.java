package com.quavoro.operation.android.mvp.bean;

/**
 * A message; open is the row's expanded state, kept on the client only.
 */
public class MessageBean {
    private String title;
    private String content;
    private String createTime;
    /**
     * Absent from the server's data, so false on each newly parsed message; setOpen sets the row's
     * expanded state.
     */
    private boolean open;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }
}
