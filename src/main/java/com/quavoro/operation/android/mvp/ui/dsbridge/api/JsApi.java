/*
 * Exposes a native method that H5 pages call through the JS bridge. setNativeStatusBar parses its
 * argument text as JSON, logs it and posts it on the EventBus as a JSInvokeNativeEvent tagged with
 * its own name, so whichever subscriber handles that event does the work.
 */
package com.quavoro.operation.android.mvp.ui.dsbridge.api;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.quavoro.operation.android.mvp.ui.dsbridge.JSInvokeNativeEvent;
import com.quavoro.operation.android.mvp.ui.dsbridge.webview.CompletionHandler;

import org.simple.eventbus.EventBus;

/**
 * 供 H5 调用的原生方法
 */
public class JsApi {

    private Handler mHandler = new Handler(Looper.getMainLooper());

    @JavascriptInterface
    public void setNativeStatusBar(Object msg, final CompletionHandler<String> handler) {
        JSONObject jsonObject = JSON.parseObject(msg.toString());
        Log.e("H5TAG", jsonObject.toJSONString());
        EventBus.getDefault().post(new JSInvokeNativeEvent("setNativeStatusBar", jsonObject));
    }
}
