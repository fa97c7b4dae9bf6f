/*
 * Plays one video full screen: the layout from initLayout holds the view, initData points it at
 * the "url" extra and starts playback, and the back button closes the screen.
 */
package com.quavoro.operation.android.mvp.ui.activity;

import android.net.Uri;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavoro.operation.android.R;
import com.quavoro.operation.lib_res.base.LzBaseActivity;

/**
 * des: plays the video at the "url" extra.
 */
public class SimpleVideoPlayActivty extends LzBaseActivity {

    @BindView(R.id.video_view)
    VideoView videoView;

    @Override
    protected int initLayout() {
        return R.layout.activity_simple_video_play;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // The source is set before start so that playback has something to open.
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("url")));
        videoView.start();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
