/*
 * Drives the new-work-order form as a user would, logged in as repair01 before each test. The
 * first test fills every field through popups, picker screens, the time dialog and the photo
 * album, submits, and then reads the order the server stored. The second test submits with
 * required fields empty and checks for the toast and that nothing reached the server. tapInPopup
 * and pickInScreen wait for rows that come from the server before tapping them.
 */
package com.quavoro.operation.android.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quavoro.operation.android.R;
import com.quavoro.operation.android.Screens;
import com.quavoro.operation.android.ServerTest;
import com.quavoro.operation.android.mvp.ui.activity.workorder.ChooseCoordinationActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class InitiateWorkerActivityTest extends ServerTest {
    private InitiateWorkerActivity activity;

    @Before
    public void openTheForm() {
        login("repair01");
        activity = Robolectric.buildActivity(InitiateWorkerActivity.class).setup().get();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps a row of the popup list that is on screen once its rows have come. */
    private static void tapInPopup(int listId, int position) {
        // The popup's rows arrive from the server later. The loop waits until the dialog is
        // showing and has a row at the given position, looking the dialog up again on each poll.
        awaitMain(() -> Screens.inDialog(listId) != null
                && ((RecyclerView) Screens.inDialog(listId)).getAdapter().getItemCount() > position);
        Screens.tapRow(Screens.inDialog(listId), position);
    }

    /** Opens the picker screen the form starts, takes its row, and hands its result back. */
    private void pickInScreen(int rowId, int listId, int position) {
        activity.findViewById(rowId).performClick();
        // Robolectric only records the started activity, so the picker screen is built here from
        // the recorded request.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Only the station list and the coordination list are handled. Any other id opens
        // ChooseCoordinationActivity.
        Class<? extends Activity> screen = listId == R.id.rv_station ? StationActivity.class : ChooseCoordinationActivity.class;
        Activity picker = Robolectric.buildActivity(screen, request).setup().get();
        RecyclerView list = picker.findViewById(listId);
        awaitMain(() -> list.getAdapter().getItemCount() > position);
        Screens.tapRow(list, position);
        // The coordination screen returns only after its confirm button. A station row tap returns
        // by itself.
        if (listId == R.id.rv_coordination) {
            picker.findViewById(R.id.btn_comfirm).performClick();
        }
        // Hands the picker's result code and intent back to the form, then idles so the form's
        // result handling runs.
        shadowOf(activity).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aNewOrderFilledInThroughThePickersIsOnTheServer() throws IOException {
        // The new order is appended, so it will sit at the old count's index in server.orders().
        int ordersBefore = server.orders().size();
        activity.findViewById(R.id.work_type_layout).performClick();
        // Each popup here is a list. Work type and priority take row 0, and service takes row 1.
        tapInPopup(R.id.rv_initiate_work, 0);
        activity.findViewById(R.id.priority_layout).performClick();
        tapInPopup(R.id.rv_initiate_work, 0);
        activity.findViewById(R.id.service_layout).performClick();
        tapInPopup(R.id.rv_initiate_work, 1);

        pickInScreen(R.id.electric_station_layout, R.id.rv_station, 0);
        // Picking a station loads its address and phone asynchronously, so the test waits for the
        // address before asserting.
        awaitMain(() -> text(R.id.address_tv).length() > 0);
        assertEquals("广东省/深圳市/南山区", text(R.id.address_tv));
        assertEquals("13800138001", text(R.id.mobile_et));

        activity.findViewById(R.id.address_layout).performClick();
        // Province, city and district popups follow one another. Rows 0, 1 and 1 give codes
        // 440000, 440100 and 440106, which override the station's address.
        tapInPopup(R.id.rv_province, 0);
        tapInPopup(R.id.rv_city, 1);
        tapInPopup(R.id.rv_street, 1);
        assertEquals("广东省/广州市/天河区", text(R.id.address_tv));

        pickInScreen(R.id.send_person_layout, R.id.rv_coordination, 0);
        assertEquals("张建国", text(R.id.send_person_tv));

        activity.findViewById(R.id.time_layout).performClick();
        // Tapping finish in the time dialog accepts its preset time without turning any wheel.
        activity.getWindow().getDecorView().findViewById(R.id.tv_finish).performClick();
        ((EditText) activity.findViewById(R.id.describe_et)).setText("新站点电池仓异响");

        Screens.putPicture(activity, "site.png");
        // The picture is placed in the album first. Tapping row 0 opens the picker, and the list
        // reaching two items shows the picture was added.
        Screens.tapRow(activity.findViewById(R.id.rv_upload_attachment), 0);
        awaitMain(() -> ((RecyclerView) activity.findViewById(R.id.rv_upload_attachment)).getAdapter().getItemCount() == 2);

        activity.findViewById(R.id.btn_commit).performClick();
        awaitMain(activity::isFinishing);

        JsonObject created = server.orders().get(ordersBefore);
        assertEquals(3, created.get("status").getAsInt());
        assertEquals("S001", created.get("stationId").getAsString());
        assertEquals("M1001", created.get("userId").getAsString());
        assertEquals("440000", created.get("provinceCode").getAsString());
        assertEquals("440100", created.get("cityCode").getAsString());
        assertEquals("440106", created.get("districtCode").getAsString());
        assertEquals("1", created.get("workOrderLevel").getAsString());
        // The planned time is compared with whatever the screen shows, so the test does not depend
        // on the clock.
        assertEquals(text(R.id.time_tv), created.get("plannedTime").getAsString());
        assertEquals("新站点电池仓异响", created.get("describes").getAsString());
        JsonObject attachment = created.get("fileDoList").getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("site.png", attachment.get("name").getAsString());
        assertTrue(attachment.get("url").getAsString().startsWith(server.url() + "/files/"));
    }

    @Test
    public void anEmptyRequiredFieldShowsTheToastAndSendsNothing() {
        int ordersBefore = server.orders().size();
        ((EditText) activity.findViewById(R.id.describe_et)).setText("新站点电池仓异响");
        // Only the description is filled, so the other required fields are still empty.
        activity.findViewById(R.id.btn_commit).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("必填项不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertEquals(ordersBefore, server.orders().size());
    }
}
