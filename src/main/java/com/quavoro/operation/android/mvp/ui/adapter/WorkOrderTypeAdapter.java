/*
 * Lists work order types by writing each WorkOrderType value into tv_name of item_workorder_type.
 * The data is supplied after construction.
 */
package com.quavoro.operation.android.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavoro.operation.android.R;
import com.quavoro.operation.android.mvp.bean.WorkOrderType;

public class WorkOrderTypeAdapter extends BaseQuickAdapter<WorkOrderType, BaseViewHolder> {

    public WorkOrderTypeAdapter() {
        super(R.layout.item_workorder_type);
    }

    @Override
    protected void convert(BaseViewHolder holder, WorkOrderType item) {
        holder.setText(R.id.tv_name, item.getValue());
    }
}
