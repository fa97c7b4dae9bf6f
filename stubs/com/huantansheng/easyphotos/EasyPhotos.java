/*
 * Stand-in for EasyPhotos (com.huantansheng.easyphotos), which no registry here serves: only the
 * members this project calls, written from its calls.
 */
package com.huantansheng.easyphotos;

import android.app.Activity;
import android.content.Context;

import com.huantansheng.easyphotos.builder.AlbumBuilder;
import com.huantansheng.easyphotos.engine.ImageEngine;

/**
 * Entry point of the album. There is no album screen: the builder's start() hands back the newest
 * pictures of the app's own Pictures folder (getExternalFilesDir(DIRECTORY_PICTURES)).
 */
public final class EasyPhotos {
    private static volatile Context appContext;

    private EasyPhotos() {
    }

    /** An album for activity; the flags and the engine only matter to an album screen. */
    public static AlbumBuilder createAlbum(Activity activity, boolean isShowCamera, boolean useWidth,
                                           ImageEngine imageEngine) {
        remember(activity);
        return new AlbumBuilder(activity);
    }

    /** As {@link #createAlbum(Activity, boolean, boolean, ImageEngine)}, with one more screen flag. */
    public static AlbumBuilder createAlbum(Activity activity, boolean isShowCamera, boolean useWidth,
                                           boolean isCameraFirst, ImageEngine imageEngine) {
        remember(activity);
        return new AlbumBuilder(activity);
    }

    /** The application context of the last album opened, or null before any. */
    public static Context getApplicationContext() {
        return appContext;
    }

    private static void remember(Activity activity) {
        if (activity == null) {
            throw new IllegalArgumentException("activity == null");
        }
        appContext = activity.getApplicationContext();
    }
}
