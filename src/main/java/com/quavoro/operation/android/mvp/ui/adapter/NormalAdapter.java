/*
 * Lists AddressBean entries by area name, in a caller-supplied layout that must contain
 * tv_address. When type is 2, all four compound drawables of that TextView are removed, so only
 * the name shows. Other types keep the drawables the layout declares.
 */
package com.quavoro.operation.android.mvp.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavoro.operation.android.R;
import com.quavoro.operation.android.mvp.bean.AddressBean;

import java.util.List;

public class NormalAdapter extends BaseQuickAdapter<AddressBean, BaseViewHolder> {

    private int layoutResId;
    private int type;

    public NormalAdapter(int layoutResId, int type, List<AddressBean> data) {
        super(layoutResId, data);
        this.layoutResId = layoutResId;
        this.type = type;
    }


    @Override
    protected void convert(BaseViewHolder helper, AddressBean item) {
        TextView tv = helper.getView(R.id.tv_address);
        tv.setText(item.getAreaName());
        if (type == 2) {
            tv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }
}
