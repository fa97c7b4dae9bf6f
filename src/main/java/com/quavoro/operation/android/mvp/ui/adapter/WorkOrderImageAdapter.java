/*
 * Shows work order attachments as thumbnails, with a play overlay for video files. The image comes
 * from the url when one is present and from the local path otherwise. The overlay check looks at
 * the name first and falls back to the path.
 */
package com.quavoro.operation.android.mvp.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavoro.operation.android.R;
import com.quavoro.operation.android.mvp.bean.WorkOrderDetail;

public class WorkOrderImageAdapter extends BaseQuickAdapter<WorkOrderDetail.AnnexFile, BaseViewHolder> {

    public WorkOrderImageAdapter() {
        super(R.layout.item_workorder_image);
    }

    @Override
    protected void convert(BaseViewHolder holder, WorkOrderDetail.AnnexFile item) {
        // A null or empty url falls back to getPath(); Glide accepts either a url or a file path
        // string.
        if (!TextUtils.isEmpty(item.getUrl())) {
            Glide.with(getContext()).load(item.getUrl()).placeholder(R.mipmap.icon_loading_image).error(R.mipmap.icon_loading_image).into((ImageView) holder.getView(R.id.iv_fujian));
        } else {
            Glide.with(getContext()).load(item.getPath()).placeholder(R.mipmap.icon_loading_image).error(R.mipmap.icon_loading_image).into((ImageView) holder.getView(R.id.iv_fujian));

        }
        // The video test is a case-sensitive suffix check for .mp4, .mov and .avi, so "a.MP4" gets
        // no overlay.
        if (!TextUtils.isEmpty(item.getName())) {
            if (!(item.getName().endsWith(".mp4") || item.getName().endsWith(".mov") || item.getName().endsWith(".avi"))) {
                holder.setGone(R.id.iv_video, true);
            } else {
                holder.setGone(R.id.iv_video, false);

            }
        } else if (!TextUtils.isEmpty(item.getPath())) {
            if (!(item.getPath().endsWith(".mp4") || item.getPath().endsWith(".mov") || item.getPath().endsWith(".avi"))) {
                holder.setGone(R.id.iv_video, true);
            } else {
                holder.setGone(R.id.iv_video, false);

            }
        } else {
            // With neither a name nor a path, the item is shown as a plain image with no overlay.
            holder.setGone(R.id.iv_video, true);
        }
    }
}
