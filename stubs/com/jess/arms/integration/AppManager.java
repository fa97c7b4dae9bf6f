/*
 * Stand-in for MVPArms (com.jess.arms), which no registry here serves: only the members this
 * project calls, written from its calls.
 */
package com.jess.arms.integration;

import android.app.Activity;
import android.app.Application;

/** Knows the application and the activity in front. */
public final class AppManager extends EmptyActivityCallbacks {
    private static final AppManager INSTANCE = new AppManager();
    private Application application;
    private Activity currentActivity;

    private AppManager() {
    }

    public static AppManager getAppManager() {
        return INSTANCE;
    }

    /** Follows the application's activities from now on. */
    public void init(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
    }

    public Application getApplication() {
        return application;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
