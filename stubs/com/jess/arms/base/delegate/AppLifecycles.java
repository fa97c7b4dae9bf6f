/*
 * Stand-in for MVPArms (com.jess.arms), which no registry here serves: only the members this
 * project calls, written from its calls.
 */
package com.jess.arms.base.delegate;

import android.app.Application;
import android.content.Context;

/** Application lifecycle hooks a ConfigModule adds. */
public interface AppLifecycles {
    void attachBaseContext(Context base);

    void onCreate(Application application);

    void onTerminate(Application application);
}
