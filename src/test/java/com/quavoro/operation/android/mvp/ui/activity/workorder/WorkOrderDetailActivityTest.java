package com.quavoro.operation.android.mvp.ui.activity.workorder;

import android.content.Intent;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavoro.operation.android.R;
import com.quavoro.operation.android.ServerTest;
import com.quavoro.operation.android.mvp.model.WorkOrderCompleteModel;
import com.quavoro.operation.android.mvp.ui.activity.SimpleVideoPlayActivty;
import com.quavoro.operation.android.Screens;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WorkOrderDetailActivityTest extends ServerTest {

    @Before
    public void loginAsRepairMan() {
        login("repair01");
    }

    private static WorkOrderDetailActivity open(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WorkOrderDetailActivity.class).putExtra("id", id);
        WorkOrderDetailActivity activity = Robolectric.buildActivity(WorkOrderDetailActivity.class, intent).setup().get();
        awaitMain(() -> text(activity, R.id.tv_order_no).length() > 0);
        return activity;
    }

    private static String text(WorkOrderDetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static boolean shown(WorkOrderDetailActivity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void acceptThenBeginMoveTheOrderOnAndTheButtonsFollowTheFlags() {
        WorkOrderDetailActivity activity = open("1001");
        assertEquals(server.order("1001").get("no").getAsString(), text(activity, R.id.tv_order_no));
        assertEquals("3号电池仓充电模块报警，需上门检查", text(activity, R.id.tv_remark));
        assertEquals("深圳南山换电站", text(activity, R.id.tv_site_name));
        assertEquals("【李明辉】创建工单", text(activity, R.id.tv_process));
        assertTrue(shown(activity, R.id.btn_jiedan));
        assertTrue(!shown(activity, R.id.btn_start) && !shown(activity, R.id.btn_end) && !shown(activity, R.id.btn_verify));

        activity.findViewById(R.id.btn_jiedan).performClick();
        awaitMain(() -> shown(activity, R.id.btn_start));
        assertEquals(4, server.order("1001").get("status").getAsInt());
        assertTrue(!shown(activity, R.id.btn_jiedan) && shown(activity, R.id.iv_edit_time));

        activity.findViewById(R.id.btn_start).performClick();
        awaitMain(() -> shown(activity, R.id.btn_end));
        assertEquals(5, server.order("1001").get("status").getAsInt());
        assertEquals("【张建国】开始工作", text(activity, R.id.tv_process));
    }

    @Test
    public void anOrderTheUserOnlyAssistsShowsNoActions() {
        WorkOrderDetailActivity activity = open("1011");
        assertTrue(!shown(activity, R.id.ll_bottom));
    }

    @Test
    public void thePlannedTimeEditReachesTheServerAndTheLabel() {
        WorkOrderDetailActivity activity = open("1003");
        String before = server.order("1003").get("plannedTime").getAsString();
        activity.findViewById(R.id.iv_edit_time).performClick();

        for (NumberPicker wheel : Screens.wheels(activity.getWindow().getDecorView())) {
            if (wheel.getValue() < wheel.getMaxValue()) {
                Screens.turn(wheel, wheel.getMaxValue());
                break;
            }
        }
        activity.getWindow().getDecorView().findViewById(R.id.tv_finish).performClick();
        awaitMain(() -> !server.order("1003").get("plannedTime").getAsString().equals(before));

        String after = server.order("1003").get("plannedTime").getAsString();
        assertNotEquals(before, after);
        assertEquals("计划时间：" + after, text(activity, R.id.tv_time));
    }

    @Test
    public void theRefuseButtonOpensTheRefuseScreen() {
        WorkOrderDetailActivity activity = open("1002");
        activity.findViewById(R.id.btn_jujue).performClick();

        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(WorkOrderRefuseActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals("1002", started.intent.getStringExtra("id"));
        assertEquals(1000, started.requestCode);
    }

    private static MultipartBody.Part file(String name, String type) {
        return MultipartBody.Part.createFormData("file", name, RequestBody.create(MediaType.parse(type), new byte[]{1, 2, 3}));
    }

    @Test
    public void aPictureOpensThePreviewAndAVideoThePlayer() {
        WorkOrderCompleteModel model = new WorkOrderCompleteModel(repositoryManager());
        List<String> urls = model.upLoadImage(new HashMap<>(), Arrays.asList(file("after.png", "image/png"),
                file("after.mp4", "video/mp4"))).blockingFirst().getData();
        Map<String, Object> complete = new HashMap<>();
        complete.put("id", "1004");
        complete.put("completedPic", urls.get(0) + "," + urls.get(1));
        complete.put("completedDesc", "已完成");
        model.completeWorkOrder(complete).blockingFirst();

        WorkOrderDetailActivity activity = open("1004");
        RecyclerView pictures = activity.findViewById(R.id.rv_repair);
        Screens.tapRow(pictures, 1);
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(SimpleVideoPlayActivty.class.getName(), player.getComponent().getClassName());
        assertEquals(urls.get(1), player.getStringExtra("url"));

        Screens.tapRow(pictures, 0);
        assertEquals("PreviewDialog", ShadowDialog.getLatestDialog().getClass().getSimpleName());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
