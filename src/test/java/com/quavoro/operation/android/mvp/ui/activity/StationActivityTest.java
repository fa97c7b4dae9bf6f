package com.quavoro.operation.android.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavoro.operation.android.R;
import com.quavoro.operation.android.Screens;
import com.quavoro.operation.android.ServerTest;
import com.quavoro.operation.android.mvp.bean.StationInfoBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StationActivityTest extends ServerTest {

    private StationActivity openStations() {
        login("repair01");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StationActivity.class);
        StationActivity activity = Robolectric.buildActivity(StationActivity.class, intent).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv_station);
        awaitMain(() -> rv.getAdapter().getItemCount() > 0);
        Screens.layout(rv);
        return activity;
    }

    @Test
    public void aTappedStationGoesBackWithItsAreaCodes() {
        StationActivity activity = openStations();
        RecyclerView rv = activity.findViewById(R.id.rv_station);

        View row = rv.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("广州天河换电站", ((TextView) row.findViewById(R.id.station_tv)).getText().toString());
        row.performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        StationInfoBean.RowsBean bean = (StationInfoBean.RowsBean) shadowOf(activity).getResultIntent().getSerializableExtra("selectBean");
        assertEquals("S002", bean.getStationId());
        assertEquals("440000", bean.getAreaProvince());
        assertEquals("440100", bean.getAreaCity());
        assertEquals("440106", bean.getAreaDistrict());
    }

    @Test
    public void aRefreshReloadsPageOneAndLoadMoreStaysStopped() {
        StationActivity activity = openStations();
        RecyclerView rv = activity.findViewById(R.id.rv_station);
        SmartRefreshLayout refreshLayout = activity.findViewById(R.id.refresh_layout);
        TextView footerTitle = refreshLayout.getRefreshFooter().getView().findViewById(com.scwang.smart.refresh.footer.classics.R.id.srl_classics_title);
        String noMoreData = activity.getString(com.scwang.smart.refresh.footer.classics.R.string.srl_footer_nothing);

        // The seed's four stations fit on the first page of ten.
        assertEquals(4, rv.getAdapter().getItemCount());
        assertEquals(noMoreData, footerTitle.getText().toString());

        // A pull asks for the first page again: it has come when the rows are new objects and the
        // header has closed.
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        Object firstRow = adapter.getItem(0);
        assertTrue(refreshLayout.autoRefresh());
        awaitMain(() -> adapter.getItem(0) != firstRow && refreshLayout.getState() == RefreshState.None);
        assertEquals(4, rv.getAdapter().getItemCount());
        assertEquals(noMoreData, footerTitle.getText().toString());
    }
}
