/*
 * Stand-in for the image preview library (com.previewlibrary), which no registry here serves:
 * only the members this project calls, written from its calls.
 */
package com.previewlibrary;

import android.app.Activity;

import com.previewlibrary.enitity.IThumbViewInfo;
import com.previewlibrary.loader.VideoClickListener;

import java.util.ArrayList;
import java.util.List;

/** Collects what to preview; start() opens the full-screen preview over the activity. */
public final class GPreviewBuilder {
    /** How the preview shows which page is open. */
    public enum IndicatorType {
        Dot, Number
    }

    private final Activity activity;
    private final List<IThumbViewInfo> data = new ArrayList<>();
    private int currentIndex;
    private boolean singleFling;
    private boolean disableDrag;
    private VideoClickListener videoClickListener;
    private IndicatorType type = IndicatorType.Dot;

    private GPreviewBuilder(Activity activity) {
        this.activity = activity;
    }

    public static GPreviewBuilder from(Activity activity) {
        return new GPreviewBuilder(activity);
    }

    public GPreviewBuilder setData(List<? extends IThumbViewInfo> data) {
        this.data.clear();
        if (data != null) {
            this.data.addAll(data);
        }
        return this;
    }

    public GPreviewBuilder setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
        return this;
    }

    /** Whether a tap on a page closes the preview. */
    public GPreviewBuilder setSingleFling(boolean singleFling) {
        this.singleFling = singleFling;
        return this;
    }

    /** Receives the video address when an entry's play button is tapped. */
    public GPreviewBuilder setOnVideoPlayerListener(VideoClickListener listener) {
        this.videoClickListener = listener;
        return this;
    }

    /** Accepted; pages are never dragged to close the preview. */
    public GPreviewBuilder isDisableDrag(boolean disableDrag) {
        // This stub ignores the value. In the library, drag-to-close stays on unless this is set
        // to true.
        this.disableDrag = disableDrag;
        return this;
    }

    public GPreviewBuilder setType(IndicatorType type) {
        this.type = type == null ? IndicatorType.Dot : type;
        return this;
    }

    /** Shows the preview; with no entries nothing is shown. */
    public void start() {
        if (data.isEmpty() || activity.isFinishing()) {
            return;
        }
        int index = Math.max(0, Math.min(data.size() - 1, currentIndex));
        new PreviewDialog(activity, new ArrayList<>(data), index, singleFling, type, videoClickListener).show();
    }
}
