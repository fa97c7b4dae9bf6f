/*
 * Stand-in for ToastUtils (com.hjq.toast), which no registry here serves: only the members this
 * project calls, written from its calls.
 */
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/** Shows a short toast from any thread. */
public final class ToastUtils {
    private static Application application;

    private ToastUtils() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static void show(CharSequence text) {
        if (application == null) {
            throw new IllegalStateException("ToastUtils has not been initialized");
        }
        new Handler(Looper.getMainLooper()).post(
                () -> Toast.makeText(application, text, Toast.LENGTH_SHORT).show());
    }
}
