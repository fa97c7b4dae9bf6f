/*
 * Stand-in for EasyPhotos (com.huantansheng.easyphotos), which no registry here serves: only the
 * members this project calls, written from its calls.
 */
package com.huantansheng.easyphotos.callback;

import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

/** Receives what the album hands back, on the main thread. */
public abstract class SelectCallback {
    /** The picked items, never empty; isOriginal is always false here. */
    public abstract void onResult(ArrayList<Photo> photos, boolean isOriginal);

    /** Nothing was picked. */
    public abstract void onCancel();
}
