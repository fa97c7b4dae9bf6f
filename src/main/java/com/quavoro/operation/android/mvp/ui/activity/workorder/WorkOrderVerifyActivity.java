/*
 * Verifies one work order, sending its id from the "id" extra with an optional remark when confirm
 * is tapped. No data loads when the screen opens, and the presenter's success call onVerifySuccess
 * sets the result and closes the screen.
 */
package com.quavoro.operation.android.mvp.ui.activity.workorder;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.quavoro.operation.android.R;
import com.quavoro.operation.android.di.component.DaggerWorkOrderVerifyComponent;
import com.quavoro.operation.android.mvp.contract.WorkOrderVerifyContract;
import com.quavoro.operation.android.mvp.presenter.WorkOrderVerifyPresenter;
import com.quavoro.operation.lib_res.dialog.ProgresDialog;
import com.quavoro.operation.lib_res.utils.toast.ToastUtil;

/**
 * des: 核单. Result 1001 tells the detail screen that the order was verified.
 */
public class WorkOrderVerifyActivity extends BaseActivity<WorkOrderVerifyPresenter> implements WorkOrderVerifyContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edit_remark)
    EditText editRemark;

    private ProgresDialog loadingDialog;
    /**
     * Read once in initData and sent with every verify request.
     */
    private String id;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerWorkOrderVerifyComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.public_white).statusBarDarkFont(true).init();
        return R.layout.activity_work_order_verify;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvTitle.setText("核单");
        id = getIntent().getStringExtra("id");
        // Created here so the loading hooks below can show it for the verify request.
        loadingDialog = new ProgresDialog(this);
    }

    @OnClick({R.id.iv_back, R.id.btn_comfirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Leaving by back sets no result, so the caller sees the default cancelled code
                // rather than 1001.
                killMyself();
                break;
            case R.id.btn_comfirm:
                // The remark is sent as typed, untrimmed and possibly empty, since nothing on this
                // screen is required.
                mPresenter.checkWorkOrder(id, editRemark.getText().toString());
                break;
        }
    }

    @Override
    public void onVerifySuccess() {
        // No data Intent goes with the code, so the caller learns only that verification
        // succeeded.
        setResult(1001);
        killMyself();
    }

    @Override
    public void showLoading() {
        if (loadingDialog != null) {
            // Guarded because the dialog is created in initData.
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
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
        // Finishing returns control to the caller with whatever result was set.
        finish();
    }
}
