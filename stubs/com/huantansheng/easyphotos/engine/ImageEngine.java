/*
 * Stand-in for EasyPhotos (com.huantansheng.easyphotos), which no registry here serves: only the
 * members this project calls, written from its calls.
 */
package com.huantansheng.easyphotos.engine;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

/** Loads one picture into a view for the album. */
public interface ImageEngine {
    /**
     * EasyPhotos' ImageEngine also declares GIF and bitmap loaders.
     */
    void loadPhoto(Context context, Uri uri, ImageView imageView);
}
