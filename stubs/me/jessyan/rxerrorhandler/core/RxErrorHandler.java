/*
 * Stand-in for RxErrorHandler (me.jessyan.rxerrorhandler), which no registry here serves: only
 * the members this project calls, written from its calls.
 */
package me.jessyan.rxerrorhandler.core;

import android.util.Log;

/** The application-wide error handler every subscriber reports to before handling an error itself. */
public class RxErrorHandler {
    private static final String TAG = "RxErrorHandler";

    public void handleError(Throwable throwable) {
        // This stub only logs. The library passes the error to its ResponseErrorListener.
        Log.w(TAG, "request failed", throwable);
    }
}
