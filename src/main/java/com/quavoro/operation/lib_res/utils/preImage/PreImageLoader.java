/*
 * Loads the preview library's images with Glide from a path string, which may be a file path or a
 * URL. The image reaches the view asynchronously.
 */
package com.quavoro.operation.lib_res.utils.preImage;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.previewlibrary.loader.IZoomMediaLoader;

/**
 * The preview library's image loader, through Glide.
 */
public class PreImageLoader implements IZoomMediaLoader {
    @Override
    public void displayImage(Context context, String path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }
}
