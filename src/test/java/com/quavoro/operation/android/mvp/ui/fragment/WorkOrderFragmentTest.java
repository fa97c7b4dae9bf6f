/*
 * Drives the work-order tab as repair01. Status tabs, a type popup, the today and this-month
 * buttons and a date-range picker each narrow the list, and every expected row count is worked out
 * from the orders the test server holds. Before each test, openTheTab logs in, opens the tab and
 * waits for a first page of 10 rows. Where more than a page could match, the expected count is
 * capped at 10, the size of that first page. The last test checks that a row opens its detail with
 * the row's id and that the create button opens the new-order form.
 */
package com.quavoro.operation.android.mvp.ui.fragment;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quavoro.operation.android.R;
import com.quavoro.operation.android.Screens;
import com.quavoro.operation.android.ServerTest;
import com.quavoro.operation.android.mvp.ui.activity.InitiateWorkerActivity;
import com.quavoro.operation.android.mvp.ui.activity.MainActivity;
import com.quavoro.operation.android.mvp.ui.activity.workorder.WorkOrderDetailActivity;
import com.quavoro.operation.android.mvp.ui.adapter.WorkOrderAdapter;
import com.quavoro.operation.lib_res.utils.SimpleDateUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;
import java.util.function.Predicate;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class WorkOrderFragmentTest extends ServerTest {
    /**
     * These three are set by openTheTab before each test and read by the helpers and tests below.
     */
    private MainActivity main;
    private View screen;
    private RecyclerView list;

    @Before
    public void openTheTab() {
        login("repair01");
        main = MainScreens.open();
        screen = MainScreens.showTab(main, 1, WorkOrderFragment.class).getView();
        list = screen.findViewById(R.id.rv_workorder);
        awaitMain(() -> list.getAdapter().getItemCount() == 10);
    }

    /** How many of repair01's orders the server holds that match. */
    private static int ordersOfRepair01(Predicate<JsonObject> matches) {
        int count = 0;
        for (JsonObject order : server.orders()) {
            // An order takes part when M1001 is its userId or createBy, or appears in its users or
            // auditUsers arrays.
            boolean takesPart = "M1001".equals(order.get("userId").getAsString()) || "M1001".equals(order.get("createBy").getAsString());
            for (JsonElement member : order.getAsJsonArray("users")) {
                // The |= keeps takesPart true once any earlier check has matched.
                takesPart |= "M1001".equals(member.getAsString());
            }
            for (JsonElement member : order.getAsJsonArray("auditUsers")) {
                takesPart |= "M1001".equals(member.getAsString());
            }
            // Because && short-circuits, the predicate runs only on orders M1001 takes part in;
            // for example, an order created by M1001 with status 3 adds 1 for a status-3
            // predicate.
            count += takesPart && matches.test(order) ? 1 : 0;
        }
        return count;
    }

    /**
     * Matches by string prefix, so a full yyyy-MM-dd date picks one day and its first 7
     * characters, yyyy-MM, pick a month; this expects createTime to begin with that date form.
     */
    private static boolean createdOn(JsonObject order, String prefix) {
        return order.get("createTime").getAsString().startsWith(prefix);
    }

    private void awaitRows(int count) {
        awaitMain(() -> list.getAdapter().getItemCount() == count);
    }

    @Test
    public void statusTabsAndTheTypePopupFilterTheList() {
        ((ViewGroup) screen.findViewById(R.id.tab)).getChildAt(1).performClick();
        // Tab 1 is expected to list only the orders with status 3.
        awaitRows(ordersOfRepair01(order -> order.get("status").getAsInt() == 3));

        screen.findViewById(R.id.tv_type).performClick();
        // The type popup opens as a dialog whose list offers 5 types; row 1 adds the filter for
        // type "1" on top of the status filter, as the combined predicate shows.
        RecyclerView types = Screens.inDialog(R.id.rv_type);
        assertEquals(5, types.getAdapter().getItemCount());
        Screens.tapRow(types, 1);
        awaitRows(ordersOfRepair01(order -> order.get("status").getAsInt() == 3 && "1".equals(order.get("type").getAsString())));
        // withText finds a view on the screen showing 设备维修, so the chosen type's name stays
        // visible after the popup closes.
        assertEquals("设备维修", Screens.withText(screen, "设备维修").getText().toString());
    }

    @Test
    public void todayThisMonthAndAPickedRangeFilterTheList() {
        // Today's date in the same yyyy-MM-dd form that createTime starts with.
        String today = SimpleDateUtil.getDate(new Date(), "yyyy-MM-dd");
        screen.findViewById(R.id.rb_today).performClick();
        awaitRows(ordersOfRepair01(order -> createdOn(order, today)));
        // Idling the main looper lets pending work from this filter finish before the next button
        // is clicked.
        shadowOf(Looper.getMainLooper()).idle();

        screen.findViewById(R.id.rb_tomonth).performClick();
        int thisMonth = ordersOfRepair01(order -> createdOn(order, today.substring(0, 7)));
        // A month can hold more than one page of orders, so this count is capped at 10; the today
        // count is not capped.
        awaitRows(Math.min(thisMonth, 10));
        shadowOf(Looper.getMainLooper()).idle();

        // A picked range of today alone: each wheel turned away from today and back.
        screen.findViewById(R.id.btn_date_choose).performClick();
        // The picker is laid over the activity's window, so its wheels and buttons are found from
        // the decor view.
        View picker = main.getWindow().getDecorView();
        NumberPicker year = Screens.wheels(picker).get(0);
        // Turning the year to its minimum and back to its maximum fires value changes and ends on
        // the latest year offered; with the other wheels still on today, the start is expected to
        // be today.
        Screens.turn(year, year.getMinValue());
        Screens.turn(year, year.getMaxValue());
        // Switches the picker to the end date, which the same year wheel then sets.
        picker.findViewById(R.id.tv_end_time).performClick();
        Screens.turn(year, year.getMinValue());
        Screens.turn(year, year.getMaxValue());
        picker.findViewById(R.id.tv_finish).performClick();
        // Finish applies the one-day range, so the expected count is today's, uncapped.
        awaitRows(ordersOfRepair01(order -> createdOn(order, today)));
        // Once a range is picked, no date radio button stays checked, and RadioGroup reports -1
        // for no selection.
        assertEquals(-1, ((RadioGroup) screen.findViewById(R.id.rg_date)).getCheckedRadioButtonId());
    }

    @Test
    public void cancellingThePickerKeepsTheCheckedRangeAndANewStartNeedsANewEnd() {
        String today = SimpleDateUtil.getDate(new Date(), "yyyy-MM-dd");
        String thisMonth = today.substring(0, 7);
        ((ViewGroup) screen.findViewById(R.id.tab)).getChildAt(1).performClick();
        screen.findViewById(R.id.rb_tomonth).performClick();
        // Status tab 1 and this month both apply, so both conditions go into the expected count.
        awaitRows(Math.min(ordersOfRepair01(order -> order.get("status").getAsInt() == 3 && createdOn(order, thisMonth)), 10));
        shadowOf(Looper.getMainLooper()).idle();

        // Both ends turned to a day a year back, then Cancel: this month stays the range in use.
        screen.findViewById(R.id.btn_date_choose).performClick();
        View picker = main.getWindow().getDecorView();
        NumberPicker year = Screens.wheels(picker).get(0);
        Screens.turn(year, year.getMinValue());
        picker.findViewById(R.id.tv_end_time).performClick();
        Screens.turn(year, year.getMaxValue());
        Screens.turn(year, year.getMinValue());
        // Cancel closes the picker without applying the dates the wheels were turned to.
        picker.findViewById(R.id.tv_cancel).performClick();
        ((ViewGroup) screen.findViewById(R.id.tab)).getChildAt(0).performClick();
        // Tab 0 drops the status filter; the expected count uses this month alone, not the
        // cancelled dates.
        awaitRows(Math.min(ordersOfRepair01(order -> createdOn(order, thisMonth)), 10));
        shadowOf(Looper.getMainLooper()).idle();

        // A range of today is picked; then only its start is moved, and Finish asks for an end.
        screen.findViewById(R.id.btn_date_choose).performClick();
        picker.findViewById(R.id.tv_start_time).performClick();
        Screens.turn(year, year.getMinValue());
        Screens.turn(year, year.getMaxValue());
        picker.findViewById(R.id.tv_end_time).performClick();
        Screens.turn(year, year.getMinValue());
        Screens.turn(year, year.getMaxValue());
        // Both ends are today again, so the list is expected to match today's orders.
        picker.findViewById(R.id.tv_finish).performClick();
        awaitRows(ordersOfRepair01(order -> createdOn(order, today)));
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.btn_date_choose).performClick();
        picker.findViewById(R.id.tv_start_time).performClick();
        Screens.turn(year, year.getMinValue());
        // Only the start was changed in this session, so Finish should not apply a range.
        picker.findViewById(R.id.tv_finish).performClick();
        // Idles the looper so the toast is posted before ShadowToast reads the latest one.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请选择结束时间", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRowOpensItsDetailAndTheCreateButtonTheForm() {
        Screens.tapRow(list, 0);
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(WorkOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail intent must carry the first row's id as its "id" extra, compared against the
        // adapter's item 0.
        assertEquals(((WorkOrderAdapter) list.getAdapter()).getItem(0).getId(), detail.getStringExtra("id"));

        screen.findViewById(R.id.btn_create_workorder).performClick();
        // getNextStartedActivity takes the started intents in order, so this reads the one from
        // the create button and not the detail intent read above.
        assertEquals(InitiateWorkerActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
