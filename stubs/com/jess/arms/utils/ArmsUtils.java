/*
 * Stand-in for MVPArms (com.jess.arms), which no registry here serves: only the members this
 * project calls, written from its calls.
 */
package com.jess.arms.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.jess.arms.base.BaseApplication;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;

public final class ArmsUtils {
    private ArmsUtils() {
    }

    public static AppComponent obtainAppComponentFromContext(Context context) {
        return ((BaseApplication) context.getApplicationContext()).getAppComponent();
    }

    /** Starts the intent from the activity in front, or as a new task when there is none. */
    public static void startActivity(Intent intent) {
        Activity current = AppManager.getAppManager().getCurrentActivity();
        if (current != null) {
            current.startActivity(intent);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppManager.getAppManager().getApplication().startActivity(intent);
        }
    }
}
