/*
 * Shows a bottom sheet listing work order refusal reasons through an adapter supplied by the
 * caller. The sheet sets no data, item layout or click handling itself; all of it comes from that
 * adapter, which is attached to the list once the layout is inflated in onCreate.
 */
package com.quavoro.operation.android.mvp.ui.dialog;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.quavoro.operation.android.R;
import com.quavoro.operation.android.mvp.ui.adapter.WorkOrderRefuseReasonAdapter;

/**
 * 拒绝理由
 */
public class WorkOrderRefuseBottomDialog extends BottomPopupView {
    private RecyclerView recyclerView;
    private WorkOrderRefuseReasonAdapter reasonAdapter;

    public WorkOrderRefuseBottomDialog(@NonNull Context context,WorkOrderRefuseReasonAdapter reasonAdapter) {
        super(context);
        this.reasonAdapter = reasonAdapter;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
    }

    private void initView() {
        recyclerView = findViewById(R.id.rv_reason);
        // No layout manager is set here, so the RecyclerView in the layout must declare one or it
        // will not lay out any items.
        recyclerView.setAdapter(reasonAdapter);
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    @Override
    protected int getMaxHeight() {
        // Lets the sheet grow to the full window height, unlike the 80% cap in
        // NormalBottomSelectDialog.
        return XPopupUtils.getWindowHeight(getContext());
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_workorder_refuse_reason;
    }
}
