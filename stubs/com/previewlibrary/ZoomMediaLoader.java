/*
 * Stand-in for the image preview library (com.previewlibrary), which no registry here serves:
 * only the members this project calls, written from its calls.
 */
package com.previewlibrary;

import com.previewlibrary.loader.IZoomMediaLoader;

/** Holds the loader the preview screen shows its images with. */
public final class ZoomMediaLoader {
    private static final ZoomMediaLoader INSTANCE = new ZoomMediaLoader();
    private IZoomMediaLoader loader;

    private ZoomMediaLoader() {
    }

    public static ZoomMediaLoader getInstance() {
        return INSTANCE;
    }

    public void init(IZoomMediaLoader loader) {
        this.loader = loader;
    }

    public IZoomMediaLoader getLoader() {
        if (loader == null) {
            throw new IllegalStateException("ZoomMediaLoader has not been initialized");
        }
        return loader;
    }
}
