/*
 * Shows messages as collapsible rows: the title and time are visible, and the content shows only
 * while the bean's open flag is set. Tapping a row flips that flag on the bean itself and rebinds
 * just that row. Because the state lives in the data, it survives scrolling and holder reuse.
 */
package com.quavoro.operation.android.mvp.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavoro.operation.android.R;
import com.quavoro.operation.android.mvp.bean.MessageBean;

import java.util.List;

public class MessageAdapter extends BaseQuickAdapter<MessageBean, BaseViewHolder> implements OnItemClickListener {

    public MessageAdapter(List<MessageBean> data) {
        super(R.layout.item_message, data);
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder holder, MessageBean item) {
        holder.setText(R.id.message_title_tv, item.getTitle());
        holder.setText(R.id.message_time_tv, item.getCreateTime());
        holder.setText(R.id.message_content_tv, item.getContent());
        // The status icon and the content visibility both follow isOpen, so each branch sets both.
        if (item.isOpen()) {
            holder.setImageResource(R.id.iv_status, R.mipmap.ic_open);
            holder.setGone(R.id.message_content_tv, false);
        } else {
            holder.setImageResource(R.id.iv_status, R.mipmap.ic_fold);
            holder.setGone(R.id.message_content_tv, true);

        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        MessageBean item = (MessageBean) adapter.getItem(position);
        // The flag is toggled on the shared bean, so the next convert call for this position sees
        // the new value.
        if (item.isOpen()) {
            item.setOpen(false);
        } else {
            item.setOpen(true);
        }
        // Only this position is rebound, which is enough to pick up the flipped flag.
        adapter.notifyItemChanged(position);
    }

}
