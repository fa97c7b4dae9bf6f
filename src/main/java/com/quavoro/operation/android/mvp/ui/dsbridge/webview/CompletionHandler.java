/*
 * Callback a bridge method uses to hand back final or progressive results.
 */
package com.quavoro.operation.android.mvp.ui.dsbridge.webview;

public interface CompletionHandler<T> {
    void complete(T retValue);

    void complete();

    void setProgressData(T value);
}
