/*
 * Shows picked Photo thumbnails, which Glide loads from each photo's uri, with a delete icon on
 * each one. A null item is the add tile, shown with icon_add and no delete icon. Taps on iv_delete
 * are reported as child clicks, and getItemCount limits how many rows appear.
 */
package com.quavoro.operation.android.mvp.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.quavoro.operation.android.R;

import java.util.List;

public class ImageAdapter extends BaseQuickAdapter<Photo, BaseViewHolder> {


    public ImageAdapter(List<Photo> data) {
        super(R.layout.item_image_upload, data);
        this.addChildClickViewIds(R.id.iv_delete);
    }

    @Override
    protected void convert(BaseViewHolder holder, Photo item) {
        if (item != null) {
            Glide.with(getContext()).load(item.uri)
                    .apply(new RequestOptions()
                            .placeholder(R.mipmap.icon_loading_image)
                            .error(R.mipmap.icon_loading_image))
                    .into((ImageView) holder.getView(R.id.iv_comment));
            holder.setGone(R.id.iv_delete, false);
        } else {
            holder.setImageResource(R.id.iv_comment, R.mipmap.icon_add);
            holder.setGone(R.id.iv_delete, true);
        }
    }

    @Override
    public int getItemCount() {
        // At most 3 rows are shown even if data holds more. With 5 entries only positions 0 to 2
        // are bound, so any entry after them, an add tile included, does not appear.
        if (super.getItemCount() >= 3) return 3;
        else return super.getItemCount();
    }
}
