/*
 * Shows the progress history of one work order, fetched by the "id" extra as soon as the list is
 * set up. The presenter's answer arrives in onSelectProgress, which hands the rows to the adapter
 * unchanged, so they appear in the order received.
 */
package com.quavoro.operation.android.mvp.ui.activity.workorder;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.quavoro.operation.android.R;
import com.quavoro.operation.android.di.component.DaggerWorkOrderProgressComponent;
import com.quavoro.operation.android.mvp.bean.WorkOrderDetail;
import com.quavoro.operation.android.mvp.contract.WorkOrderProgressContract;
import com.quavoro.operation.android.mvp.presenter.WorkOrderProgressPresenter;
import com.quavoro.operation.android.mvp.ui.adapter.WorkOrderProgressAdapter;
import com.quavoro.operation.lib_res.dialog.ProgresDialog;
import com.quavoro.operation.lib_res.utils.toast.ToastUtil;

import java.util.List;

/**
 * des: 工单进度, the order's history, newest first.
 */
public class WorkOrderProgressActivity extends BaseActivity<WorkOrderProgressPresenter> implements WorkOrderProgressContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_progress)
    RecyclerView rvProgress;

    private ProgresDialog loadingDialog;
    private WorkOrderProgressAdapter progressAdapter;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerWorkOrderProgressComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.public_white).statusBarDarkFont(true).init();
        return R.layout.activity_work_order_progress;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvTitle.setText("工单进度");
        // The loading dialog exists before the request below, so showLoading and hideLoading can
        // act on it for that request.
        loadingDialog = new ProgresDialog(this);
        progressAdapter = new WorkOrderProgressAdapter();
        rvProgress.setAdapter(progressAdapter);
        // Requested last, after the adapter is attached, so the answer has a list to fill.
        mPresenter.selectProgress(getIntent().getStringExtra("id"));
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        // Leaves without setting a result, so the caller gets the default cancelled code.
        killMyself();
    }

    @Override
    public void onSelectProgress(List<WorkOrderDetail.WorkOrderProgress> data) {
        // setList replaces the shown rows, so a second answer would not duplicate entries.
        progressAdapter.setList(data);
    }

    @Override
    public void showLoading() {
        // Guarded because the dialog is created only in initData.
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        // Same guard as in showLoading.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtil.normal(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        // Closing only finishes this activity; the history is fetched again the next time it
        // opens.
        finish();
    }
}
