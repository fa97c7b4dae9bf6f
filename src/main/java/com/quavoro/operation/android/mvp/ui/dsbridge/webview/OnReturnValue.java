package com.quavoro.operation.android.mvp.ui.dsbridge.webview;

/**
 * Callback receiving the value returned by a JS call.
 */
public interface OnReturnValue<T> {

    /**
     * on value generated
     *
     * @param retValue JS return value
     */
    void onValue(T retValue);
}
