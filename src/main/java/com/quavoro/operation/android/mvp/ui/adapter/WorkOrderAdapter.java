/*
 * Renders a work order card showing the type name, the person in charge (负责人), the customer (客户)
 * taken from the station name, and the planned time. It also shows a priority icon and a coloured
 * status label. The constructor passes no data, so callers supply the list later through the base
 * adapter.
 */
package com.quavoro.operation.android.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavoro.operation.android.R;
import com.quavoro.operation.android.mvp.bean.WorkOrder;

public class WorkOrderAdapter extends BaseQuickAdapter<WorkOrder, BaseViewHolder> {

    public WorkOrderAdapter() {
        super(R.layout.item_workorder);
    }

    @Override
    protected void convert(BaseViewHolder holder, WorkOrder item) {
        holder.setText(R.id.tv_name, item.getTypeName());
        holder.setText(R.id.tv_duty, "负责人：" + item.getUserName());
        holder.setText(R.id.tv_customer, "客户：" + item.getStationName());

        holder.setText(R.id.tv_time, "计划时间：" + item.getPlannedTime());
        // Level codes are strings: "1" high, "2" mid and "3" low map to icon_high, icon_mid and
        // icon_low. Any other value sets no icon. The value must not be null, since a switch on a
        // null String throws NullPointerException.
        String workOrderLevel = item.getWorkOrderLevel();//1：高，2：中，3：低

        switch (workOrderLevel) {
            case "1":
                holder.setImageResource(R.id.iv_status, R.mipmap.icon_high);
                break;
            case "2":
                holder.setImageResource(R.id.iv_status, R.mipmap.icon_mid);
                break;
            case "3":
                holder.setImageResource(R.id.iv_status, R.mipmap.icon_low);
                break;
        }
        // The open states 3, 4 and 5 (pending, accepted, in progress) use colour 0028AA. The
        // closed states 6, 7, 8 and 10 (done, cancelled, finished, refused) use 9EA4BA. Any other
        // code, 9 included, leaves tv_type unchanged.
        switch (item.getStatus()) {
//                待接单（3）、已接单（4）、进行中（5）、已完成（6）、已取消（7）、已完结（8）、已拒绝（10）
            case 3:
                holder.setText(R.id.tv_type, "待接单");
                holder.setTextColorRes(R.id.tv_type, R.color.public_color_0028AA);
                break;
            case 4:
                holder.setText(R.id.tv_type, "已接单");
                holder.setTextColorRes(R.id.tv_type, R.color.public_color_0028AA);
                break;
            case 5:
                holder.setText(R.id.tv_type, "进行中");
                holder.setTextColorRes(R.id.tv_type, R.color.public_color_0028AA);
                break;
            case 6:
                holder.setText(R.id.tv_type, "已完成");
                holder.setTextColorRes(R.id.tv_type, R.color.public_color_9EA4BA);
                break;
            case 7:
                holder.setText(R.id.tv_type, "已取消");
                holder.setTextColorRes(R.id.tv_type, R.color.public_color_9EA4BA);
                break;
            case 8:
                holder.setText(R.id.tv_type, "已完结");
                holder.setTextColorRes(R.id.tv_type, R.color.public_color_9EA4BA);
                break;
            case 10:
                holder.setText(R.id.tv_type, "已拒绝");
                holder.setTextColorRes(R.id.tv_type, R.color.public_color_9EA4BA);
                break;
        }
    }
}
