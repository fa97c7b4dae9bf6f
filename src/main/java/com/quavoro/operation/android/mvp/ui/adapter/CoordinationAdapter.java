/*
 * Lists coordination members, each with a head icon and a name. A null item is drawn as an add
 * entry labelled 添加, with no delete button. isShowDelete controls the delete icon on real members,
 * and taps on iv_delete are reported as child clicks to the registered listener.
 */
package com.quavoro.operation.android.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavoro.operation.android.R;
import com.quavoro.operation.android.mvp.bean.CoordinationBean;

import java.util.List;

public class CoordinationAdapter extends BaseQuickAdapter<CoordinationBean, BaseViewHolder> {

    private boolean isShowDelete;


    public CoordinationAdapter(List<CoordinationBean> data, boolean isShowDelete) {
        super(R.layout.item_detail_coordination, data);
        this.isShowDelete = isShowDelete;
        this.addChildClickViewIds(R.id.iv_delete);
    }

    @Override
    protected void convert(BaseViewHolder holder, CoordinationBean item) {
        if (item != null) {
            holder.setImageResource(R.id.iv_comment, R.mipmap.icon_head);
            holder.setGone(R.id.iv_delete, !isShowDelete);
            holder.setText(R.id.tv_name, item.getName());
        } else {
            holder.setImageResource(R.id.iv_comment, R.mipmap.ic_add_coordination);
            holder.setGone(R.id.iv_delete, true);
            holder.setText(R.id.tv_name, "添加");
        }

    }

    /**
     * Every row is redrawn, because the delete icon on each visible member depends on this flag.
     */
    public void setShowDelete(boolean showDelete) {
        isShowDelete = showDelete;
        notifyDataSetChanged();
    }
}
