/*
 * An attachment grid of ImageBean items, each loaded by Glide from getPhoto().uri with icon_add as
 * both placeholder and error image. Each item also has a delete icon whose taps arrive as child
 * clicks. A null item is the add tile, drawn with icon_add and no delete icon.
 */
package com.quavoro.operation.android.mvp.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavoro.operation.android.R;
import com.quavoro.operation.android.mvp.bean.ImageBean;

import java.util.List;

public class UploadAttachmentAdapter extends BaseQuickAdapter<ImageBean, BaseViewHolder> {

    public UploadAttachmentAdapter(List<ImageBean> data) {
        super(R.layout.item_upload_attachment, data);
        this.addChildClickViewIds(R.id.iv_delete);
    }

    @Override
    protected void convert(BaseViewHolder holder, ImageBean item) {
        if (item != null) {
            Glide.with(getContext()).load(item.getPhoto().uri)
                    .apply(new RequestOptions()
                            .placeholder(R.mipmap.icon_add)
                            .error(R.mipmap.icon_add))
                    .into((ImageView) holder.getView(R.id.iv_comment));
            holder.setGone(R.id.iv_delete, false);
        } else {
            holder.setImageResource(R.id.iv_comment, R.mipmap.icon_add);
            holder.setGone(R.id.iv_delete, true);
        }
    }

    @Override
    public int getItemCount() {
        // At most 5 rows are shown. With 7 entries only positions 0 to 4 are bound, and the rest
        // never appear.
        if (super.getItemCount() >= 5) return 5;
        else return super.getItemCount();
    }
}
