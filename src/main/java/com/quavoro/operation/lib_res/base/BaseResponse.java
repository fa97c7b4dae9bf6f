package com.quavoro.operation.lib_res.base;

/**
 * Every answer of the server: a business code (200 is success), a message and the data.
 */
public class BaseResponse<T> {
    /**
     * This is checked apart from the HTTP status: a response can arrive normally and still carry a
     * failing code.
     */
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
