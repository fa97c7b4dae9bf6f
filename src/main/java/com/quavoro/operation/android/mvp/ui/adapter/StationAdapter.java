/*
 * A generic station list that writes StationInfoBean.RowsBean.getStationName() into station_tv of
 * item_station. Items of any other type are left without text. The context passed in is stored,
 * and binding goes through the holder.
 */
package com.quavoro.operation.android.mvp.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavoro.operation.android.R;
import com.quavoro.operation.android.mvp.bean.StationInfoBean;

import java.util.List;

public class StationAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    private Context context;

    public StationAdapter(Context context, List<T> data) {
        super(R.layout.item_station, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        if (item instanceof StationInfoBean.RowsBean) {
            ((TextView) helper.getView(R.id.station_tv)).setText(((StationInfoBean.RowsBean) item).getStationName());
        }
    }
}
