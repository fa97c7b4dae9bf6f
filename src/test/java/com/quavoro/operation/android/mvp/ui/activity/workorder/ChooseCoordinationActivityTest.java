package com.quavoro.operation.android.mvp.ui.activity.workorder;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.quavoro.operation.android.R;
import com.quavoro.operation.android.Screens;
import com.quavoro.operation.android.ServerTest;
import com.quavoro.operation.android.mvp.bean.CoordinationBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ChooseCoordinationActivityTest extends ServerTest {

    /** Opens the chooser for station S001 with the extras InitiateWorkerActivity sends. */
    private ChooseCoordinationActivity open(String type, String title, String userId, boolean isSingle, List<CoordinationBean> chooseList) {
        login("repair01");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChooseCoordinationActivity.class)
                .putExtra("title", title)
                .putExtra("type", type)
                .putExtra("userId", userId)
                .putExtra("stationId", "S001")
                .putExtra("isSingle", isSingle)
                .putExtra("chooseList", (Serializable) chooseList);
        ChooseCoordinationActivity activity = Robolectric.buildActivity(ChooseCoordinationActivity.class, intent).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv_coordination);
        awaitMain(() -> rv.getAdapter().getItemCount() > 0);
        Screens.layout(rv);
        return activity;
    }

    private static String name(RecyclerView rv, int position) {
        return ((TextView) rv.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_name)).getText().toString();
    }

    private static boolean checked(RecyclerView rv, int position) {
        ImageView icon = rv.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.iv_choose);
        return shadowOf(icon.getDrawable()).getCreatedFromResId() == R.mipmap.ic_checked;
    }

    private static List<String> returnedIds(Activity activity) {
        List<String> ids = new ArrayList<>();
        for (CoordinationBean bean : (List<CoordinationBean>) shadowOf(activity).getResultIntent().getSerializableExtra("chooseList")) {
            ids.add(bean.getId());
        }
        return ids;
    }

    private static CoordinationBean member(String id, String name) {
        return new Gson().fromJson("{\"id\":\"" + id + "\",\"name\":\"" + name + "\"}", CoordinationBean.class);
    }

    @Test
    public void singleChoiceReturnsTheRepairManTappedLast() {
        ChooseCoordinationActivity activity = open("repairMan", "指派人", null, true, new ArrayList<>());
        RecyclerView rv = activity.findViewById(R.id.rv_coordination);
        assertEquals("指派人", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("张建国", name(rv, 0));
        assertEquals("王志强", name(rv, 1));

        Screens.tapRow(rv, 0);
        Screens.tapRow(rv, 1);
        assertFalse(checked(rv, 0));
        assertTrue(checked(rv, 1));
        activity.findViewById(R.id.btn_comfirm).performClick();
        awaitMain(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("repairMan", shadowOf(activity).getResultIntent().getStringExtra("type"));
        assertEquals(Arrays.asList("M1003"), returnedIds(activity));
    }

    @Test
    public void multiChoiceReturnsBothTappedAssistersAndListsNoRepairMan() {
        ChooseCoordinationActivity activity = open("assister", "协同人", "M1001", false, new ArrayList<>());
        RecyclerView rv = activity.findViewById(R.id.rv_coordination);
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("赵小飞", name(rv, 0));
        assertEquals("陈思远", name(rv, 1));

        Screens.tapRow(rv, 0);
        Screens.tapRow(rv, 1);
        activity.findViewById(R.id.btn_comfirm).performClick();
        awaitMain(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("assister", shadowOf(activity).getResultIntent().getStringExtra("type"));
        assertEquals(Arrays.asList("M1004", "M1005"), returnedIds(activity));
    }

    @Test
    public void theEarlierChoiceIsCheckedAndATapOnAnotherRepairManUnchecksIt() {
        ChooseCoordinationActivity activity = open("repairMan", "指派人", "M1003", true, new ArrayList<>(Arrays.asList(member("M1003", "王志强"))));
        RecyclerView rv = activity.findViewById(R.id.rv_coordination);
        assertFalse(checked(rv, 0));
        assertTrue(checked(rv, 1));

        Screens.tapRow(rv, 0);
        assertTrue(checked(rv, 0));
        assertFalse(checked(rv, 1));
        activity.findViewById(R.id.btn_comfirm).performClick();
        awaitMain(activity::isFinishing);

        assertEquals(Arrays.asList("M1001"), returnedIds(activity));
    }
}
