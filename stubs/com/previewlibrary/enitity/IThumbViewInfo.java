/*
 * Stand-in for the image preview library (com.previewlibrary), which no registry here serves:
 * only the members this project calls, written from its calls.
 */
package com.previewlibrary.enitity;

import android.graphics.Rect;
import android.os.Parcelable;

/** One entry of the preview: an image, and a video when the entry has one. */
public interface IThumbViewInfo extends Parcelable {
    String getUrl();

    Rect getBounds();

    String getVideoUrl();
}
