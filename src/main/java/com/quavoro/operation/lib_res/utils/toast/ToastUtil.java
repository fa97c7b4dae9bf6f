/*
 * Shows a message as a toast through the ToastUtils library.
 */
package com.quavoro.operation.lib_res.utils.toast;

import com.hjq.toast.ToastUtils;

public class ToastUtil {
    public static void normal(String message) {
        ToastUtils.show(message);
    }
}
