/*
 * Checks the message tab for a logged-in repair user. The first page fills the list with 20 rows
 * and hides the no-data view, a load-more raises the count to 28, and two taps on the first row
 * show and then hide its content text.
 */
package com.quavoro.operation.android.mvp.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quavoro.operation.android.R;
import com.quavoro.operation.android.Screens;
import com.quavoro.operation.android.ServerTest;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class MessageFragmentTest extends ServerTest {

    /**
     * Reads the content text's visibility in the row bound at this adapter position; the row must
     * be laid out, since findViewHolderForAdapterPosition returns null for a row that is not.
     */
    private static int contentVisibility(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.message_content_tv).getVisibility();
    }

    @Test
    public void messagesPageAndRowsExpandAndCollapse() {
        login("repair01");
        View screen = MainScreens.showTab(MainScreens.open(), 2, MessageFragment.class).getView();
        RecyclerView list = screen.findViewById(R.id.rv_message);
        awaitMain(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 20);
        assertEquals(View.GONE, screen.findViewById(R.id.rl_no_data).getVisibility());

        ((SmartRefreshLayout) screen.findViewById(R.id.refresh)).autoLoadMore();
        // The count grows by 8, from 20 to 28, so the load-more page is shorter than the first
        // one.
        awaitMain(() -> list.getAdapter().getItemCount() == 28);

        Screens.tapRow(list, 0);
        assertEquals(View.VISIBLE, contentVisibility(list, 0));
        Screens.tapRow(list, 0);
        assertEquals(View.GONE, contentVisibility(list, 0));
    }
}
