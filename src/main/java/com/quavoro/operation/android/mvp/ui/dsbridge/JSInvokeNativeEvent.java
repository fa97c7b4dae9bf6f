/*
 * Carries one H5-to-native bridge call: the method name invoked and its parsed JSON arguments.
 */
package com.quavoro.operation.android.mvp.ui.dsbridge;

import com.alibaba.fastjson.JSONObject;

public class JSInvokeNativeEvent {
    public String methodName;
    public JSONObject json;

    public JSInvokeNativeEvent(String methodName, JSONObject json) {
        this.methodName = methodName;
        this.json = json;
    }
}
