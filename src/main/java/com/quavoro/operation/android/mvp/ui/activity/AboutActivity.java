/*
 * Shows a titled screen with the app's version name and a back button that closes it. Dagger
 * injects the presenter in setupActivityComponent. initView sets up the status bar and returns the
 * layout, and initData then fills the bound text views.
 */
package com.quavoro.operation.android.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.quavoro.operation.android.BuildConfig;
import com.quavoro.operation.android.R;
import com.quavoro.operation.android.di.component.DaggerAboutComponent;
import com.quavoro.operation.android.mvp.contract.AboutContract;
import com.quavoro.operation.android.mvp.presenter.AboutPresenter;
import com.quavoro.operation.lib_res.utils.toast.ToastUtil;

/**
 * des: 关于我们, the app name and its version.
 */
public class AboutActivity extends BaseActivity<AboutPresenter> implements AboutContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_version)
    TextView tvVersion;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerAboutComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // White status bar with dark icons. fitsSystemWindows keeps the content below the bar.
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.public_white).statusBarDarkFont(true).init();
        return R.layout.activity_about;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvTitle.setText(R.string.mine_about);
        // The version comes from BuildConfig, so it matches the build that is installed.
        tvVersion.setText("版本号：" + BuildConfig.VERSION_NAME);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        // Back only finishes this screen; nothing is saved or returned.
        killMyself();
    }

    /**
     * This screen sends no requests, so the loading hooks have nothing to show or hide.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Messages appear as toasts.
        ToastUtil.normal(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
