/*
 * Lists refusal reasons by putting each WorkOrderType value into tv_reason. The data is supplied
 * after construction through the base adapter.
 */
package com.quavoro.operation.android.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavoro.operation.android.R;
import com.quavoro.operation.android.mvp.bean.WorkOrderType;

public class WorkOrderRefuseReasonAdapter extends BaseQuickAdapter<WorkOrderType, BaseViewHolder> {

    public WorkOrderRefuseReasonAdapter() {
        super(R.layout.item_workorder_refuse_reason);
    }

    @Override
    protected void convert(BaseViewHolder holder, WorkOrderType item) {
        holder.setText(R.id.tv_reason, item.getValue());
    }

}
