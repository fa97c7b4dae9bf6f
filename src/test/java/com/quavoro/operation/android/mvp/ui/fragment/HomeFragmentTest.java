package com.quavoro.operation.android.mvp.ui.fragment;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavoro.operation.android.R;
import com.quavoro.operation.android.Screens;
import com.quavoro.operation.android.ServerTest;
import com.quavoro.operation.android.mvp.ui.activity.MainActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class HomeFragmentTest extends ServerTest {

    @Test
    public void theMainScreenOpensOnTheUsersOrdersPageByPage() {
        login("repair01");
        MainActivity main = MainScreens.open();
        assertEquals(4, ((ViewGroup) main.findViewById(R.id.tab_main)).getChildCount());

        HomeFragment home = MainScreens.showTab(main, 0, HomeFragment.class);
        RecyclerView list = home.getView().findViewById(R.id.rv_workorder);
        SmartRefreshLayout refresh = home.getView().findViewById(R.id.refresh);
        awaitMain(() -> list.getAdapter().getItemCount() == 10 && refresh.getState() == RefreshState.None);
        Screens.layout(list);
        TextView customer = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_customer);
        assertEquals("客户：深圳南山换电站", customer.getText().toString());

        refresh.autoLoadMore();
        awaitMain(() -> list.getAdapter().getItemCount() == 14 && refresh.getState() == RefreshState.None);
        refresh.autoLoadMore();
        awaitMain(() -> refresh.getState() == RefreshState.None);
        assertEquals(14, list.getAdapter().getItemCount());
    }
}
