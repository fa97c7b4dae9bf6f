/*
 * Draws a progress timeline of work order steps, each titled 【creator】note with its creation time
 * below. The first row is highlighted in 0028AA with the checked icon, and the other rows use
 * 596072 with the unchecked icon. view_status shows on every row except the last one.
 */
package com.quavoro.operation.android.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavoro.operation.android.R;
import com.quavoro.operation.android.mvp.bean.WorkOrderDetail;

public class WorkOrderProgressAdapter extends BaseQuickAdapter<WorkOrderDetail.WorkOrderProgress, BaseViewHolder> {

    public WorkOrderProgressAdapter() {
        super(R.layout.item_progress);
    }

    @Override
    protected void convert(BaseViewHolder holder, WorkOrderDetail.WorkOrderProgress item) {
        holder.setText(R.id.tv_title, "【" + item.getCreateByName() + "】" + item.getNote());
        holder.setText(R.id.tv_title_2, item.getCreateTime());
        // The position comes from looking the item up in the data list rather than from the
        // holder.
        if (getItemPosition(item) == 0) {
            holder.setTextColorRes(R.id.tv_title, R.color.public_color_0028AA);
            holder.setTextColorRes(R.id.tv_title_2, R.color.public_color_0028AA);
            holder.setImageResource(R.id.iv_status, R.mipmap.icon_progress_checked);
            holder.setGone(R.id.view_status, false);
        } else if (getItemPosition(item) == getItemCount() - 1) {
            holder.setGone(R.id.view_status, true);
            holder.setImageResource(R.id.iv_status, R.mipmap.icon_progress_unchecked);
            holder.setTextColorRes(R.id.tv_title, R.color.color_596072);
            holder.setTextColorRes(R.id.tv_title_2, R.color.color_596072);
        } else {
            holder.setGone(R.id.view_status, false);
            holder.setImageResource(R.id.iv_status, R.mipmap.icon_progress_unchecked);
            holder.setTextColorRes(R.id.tv_title, R.color.color_596072);
            holder.setTextColorRes(R.id.tv_title_2, R.color.color_596072);
        }
        // This runs after the branches because a single row is both first and last. The first
        // branch shows view_status, so it is hidden again here.
        if (getItemCount() == 1) {
            holder.setGone(R.id.view_status, true);
        }

    }
}
