/*
 * Stand-in for XPopup (com.lxj.xpopup), which no registry here serves: only the members this
 * project calls, written from its calls.
 */
package com.lxj.xpopup.util;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/** Size helpers. */
public final class XPopupUtils {
    private XPopupUtils() {
    }

    /** Height in px of the window the context shows in (of the display when it has none). */
    public static int getWindowHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                int height = wm.getCurrentWindowMetrics().getBounds().height();
                if (height > 0) {
                    return height;
                }
            } else {
                DisplayMetrics metrics = new DisplayMetrics();
                wm.getDefaultDisplay().getMetrics(metrics);
                if (metrics.heightPixels > 0) {
                    return metrics.heightPixels;
                }
            }
        }
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
