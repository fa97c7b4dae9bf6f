/*
 * Stand-in for the image preview library (com.previewlibrary), which no registry here serves:
 * only the members this project calls, written from its calls.
 */
package com.previewlibrary.loader;

/** Receives the video address of the entry whose play button was tapped. */
public interface VideoClickListener {
    void onPlayerVideo(String url);
}
