/*
 * Stand-in for the image preview library (com.previewlibrary), which no registry here serves:
 * only the members this project calls, written from its calls.
 */
package com.previewlibrary;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.previewlibrary.enitity.IThumbViewInfo;
import com.previewlibrary.loader.VideoClickListener;

import java.util.List;

/**
 * The full-screen preview: a pager of the entries' images over black, a play button on entries
 * with a video, and an indicator of the open page.
 */
final class PreviewDialog extends Dialog {
    private final Activity activity;
    private final List<IThumbViewInfo> entries;
    private final boolean singleFling;
    private final GPreviewBuilder.IndicatorType type;
    private final VideoClickListener videoClickListener;
    private TextView numberIndicator;
    private LinearLayout dotIndicator;

    PreviewDialog(Activity activity, List<IThumbViewInfo> entries, int index, boolean singleFling,
                  GPreviewBuilder.IndicatorType type, VideoClickListener videoClickListener) {
        // The preview is a full-screen dialog over the calling activity, whereas the library
        // starts a separate preview activity through an intent, so here the calling activity stays
        // resumed while the preview shows.
        super(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        this.activity = activity;
        this.entries = entries;
        this.singleFling = singleFling;
        this.type = type;
        this.videoClickListener = videoClickListener;

        FrameLayout root = new FrameLayout(activity);
        root.setBackgroundColor(Color.BLACK);

        ViewPager pager = new ViewPager(activity);
        pager.setId(View.generateViewId());
        pager.setAdapter(new Pages());
        root.addView(pager, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        int margin = dp(24);
        if (type == GPreviewBuilder.IndicatorType.Number) {
            numberIndicator = new TextView(activity);
            numberIndicator.setTextColor(Color.WHITE);
            numberIndicator.setTextSize(16);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            lp.topMargin = margin;
            root.addView(numberIndicator, lp);
        } else if (entries.size() > 1) {
            dotIndicator = new LinearLayout(activity);
            dotIndicator.setOrientation(LinearLayout.HORIZONTAL);
            for (int i = 0; i < entries.size(); i++) {
                View dot = new View(activity);
                LinearLayout.LayoutParams dotLp = new LinearLayout.LayoutParams(dp(8), dp(8));
                dotLp.leftMargin = dp(4);
                dotLp.rightMargin = dp(4);
                dotIndicator.addView(dot, dotLp);
            }
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            lp.bottomMargin = margin;
            root.addView(dotIndicator, lp);
        }

        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPosition(position);
            }
        });
        pager.setCurrentItem(index, false);
        showPosition(index);

        setContentView(root);
        setCancelable(true);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.BLACK));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    private void showPosition(int position) {
        if (numberIndicator != null) {
            numberIndicator.setText((position + 1) + "/" + entries.size());
        }
        if (dotIndicator != null) {
            for (int i = 0; i < dotIndicator.getChildCount(); i++) {
                GradientDrawable dot = new GradientDrawable();
                dot.setShape(GradientDrawable.OVAL);
                dot.setColor(i == position ? Color.WHITE : 0x80FFFFFF);
                dotIndicator.getChildAt(i).setBackground(dot);
            }
        }
    }

    private int dp(int value) {
        return Math.round(value * activity.getResources().getDisplayMetrics().density);
    }

    private final class Pages extends PagerAdapter {
        @Override
        public int getCount() {
            return entries.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            IThumbViewInfo entry = entries.get(position);
            FrameLayout page = new FrameLayout(activity);

            // Each page is a plain ImageView scaled to fit, with no pinch zoom, and the entries'
            // getBounds() rectangles are never read; the library's pages zoom and animate from and
            // back to those thumbnail bounds.
            ImageView image = new ImageView(activity);
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            page.addView(image, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // A tap dismisses the dialog at once, with no exit animation back to the thumbnail as
            // the library plays.
            if (singleFling) {
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
            }
            ZoomMediaLoader.getInstance().getLoader().displayImage(activity, entry.getUrl(), image);

            final String videoUrl = entry.getVideoUrl();
            if (videoUrl != null) {
                ImageView play = new ImageView(activity);
                play.setImageResource(android.R.drawable.ic_media_play);
                play.setContentDescription("播放视频");
                GradientDrawable circle = new GradientDrawable();
                circle.setShape(GradientDrawable.OVAL);
                circle.setColor(0x80000000);
                play.setBackground(circle);
                int padding = dp(12);
                play.setPadding(padding, padding, padding, padding);
                play.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                        if (videoClickListener != null) {
                            videoClickListener.onPlayerVideo(videoUrl);
                        }
                    }
                });
                page.addView(play, new FrameLayout.LayoutParams(dp(64), dp(64), Gravity.CENTER));
            }

            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
