/*
 * A generic list for the pop item layout that writes CustomBean.getValue() into tv_name. Items of
 * any other type leave the row's text untouched.
 */
package com.quavoro.operation.android.mvp.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavoro.operation.android.R;
import com.quavoro.operation.android.mvp.bean.CustomBean;

import java.util.List;

public class InitiateWorkAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    private Context context;

    public InitiateWorkAdapter(Context context, List<T> data) {
        super(R.layout.initiate_work_pop_item, data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, T item) {
        // The instanceof check lets the adapter be built with any T, while only CustomBean rows
        // get text.
        if (item instanceof CustomBean) {
            ((TextView) helper.getView(R.id.tv_name)).setText(((CustomBean) item).getValue());
        }
    }
}
