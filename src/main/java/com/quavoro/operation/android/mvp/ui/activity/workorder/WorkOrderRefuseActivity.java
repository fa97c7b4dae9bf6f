/*
 * Refuses one work order. The refusal reasons are fetched from the dictionary when the screen
 * opens and listed in a bottom popup. A tapped reason is shown and kept, and confirming sends the
 * order id, the reason's code and the remark. The popup is built on first use and reused after
 * that, sharing the adapter that initData fills.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.quavoro.operation.android.R;
import com.quavoro.operation.android.di.component.DaggerWorkOrderRefuseComponent;
import com.quavoro.operation.android.mvp.bean.WorkOrderType;
import com.quavoro.operation.android.mvp.contract.WorkOrderRefuseContract;
import com.quavoro.operation.android.mvp.presenter.WorkOrderRefusePresenter;
import com.quavoro.operation.android.mvp.ui.adapter.WorkOrderRefuseReasonAdapter;
import com.quavoro.operation.android.mvp.ui.dialog.WorkOrderRefuseBottomDialog;
import com.quavoro.operation.lib_res.dialog.ProgresDialog;
import com.quavoro.operation.lib_res.utils.toast.ToastUtil;

import java.util.List;

/**
 * des: 拒绝工单, a reason from the dictionary and a remark. Result 1001 tells the detail screen
 * that the order was refused.
 */
public class WorkOrderRefuseActivity extends BaseActivity<WorkOrderRefusePresenter> implements WorkOrderRefuseContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.edit_remark)
    EditText editRemark;

    private ProgresDialog loadingDialog;
    private WorkOrderRefuseReasonAdapter reasonAdapter;
    private BasePopupView reasonDialog;
    /**
     * Null until a reason is tapped; the confirm button will not send without it.
     */
    private WorkOrderType refuseReason;
    /**
     * The order's id from the "id" extra, sent with the refusal.
     */
    private String id;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerWorkOrderRefuseComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.public_white).statusBarDarkFont(true).init();
        return R.layout.activity_work_order_refuse;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvTitle.setText("拒绝工单");
        id = getIntent().getStringExtra("id");
        loadingDialog = new ProgresDialog(this);
        reasonAdapter = new WorkOrderRefuseReasonAdapter();
        reasonAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The whole dictionary entry is kept: its value is shown and its code is what gets
                // sent.
                refuseReason = reasonAdapter.getItem(position);
                tvReason.setText(refuseReason.getValue());
                reasonDialog.dismiss();
            }
        });
        // Loaded once when the screen opens; the popup shares the same adapter, so it shows these
        // rows without a request of its own.
        mPresenter.getWorkOrderTypeList();
    }

    @OnClick({R.id.iv_back, R.id.ll_reason, R.id.btn_comfirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                killMyself();
                break;
            case R.id.ll_reason:
                // Built on the first tap and kept, so later taps reopen the same popup instead of
                // stacking new ones.
                if (reasonDialog == null) {
                    reasonDialog = new XPopup.Builder(this).asCustom(new WorkOrderRefuseBottomDialog(this, reasonAdapter));
                }
                reasonDialog.show();
                break;
            case R.id.btn_comfirm:
                // Only the reason is required; the remark may be empty and is sent as typed,
                // without trimming.
                if (refuseReason == null) {
                    ToastUtil.normal("请选择拒绝原因");
                    return;
                }
                // Each tap with a reason sends a request; the screen stays open until
                // onRefuseSuccess.
                mPresenter.refuseAssign(id, refuseReason.getCode(), editRemark.getText().toString());
                break;
        }
    }

    @Override
    public void onGetWorkOrderType(List<WorkOrderType> type) {
        // setList replaces the adapter rows, which the popup shows through the shared adapter.
        reasonAdapter.setList(type);
    }

    @Override
    public void onRefuseSuccess() {
        // A custom code rather than RESULT_OK, and no data Intent, so the caller learns only that
        // the refusal went through.
        setResult(1001);
        killMyself();
    }

    @Override
    public void showLoading() {
        if (loadingDialog != null) {
            // Guarded because the dialog exists only after initData.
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
        finish();
    }
}
