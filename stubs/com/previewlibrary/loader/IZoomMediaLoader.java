/*
 * Stand-in for the image preview library (com.previewlibrary), which no registry here serves:
 * only the members this project calls, written from its calls.
 */
package com.previewlibrary.loader;

import android.content.Context;
import android.widget.ImageView;

/** Loads one image of the preview into its view. */
public interface IZoomMediaLoader {
    void displayImage(Context context, String path, ImageView imageView);
}
