package com.quavoro.operation.android.mvp.ui.activity.workorder;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.quavoro.operation.android.R;
import com.quavoro.operation.android.Screens;
import com.quavoro.operation.android.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WorkOrderCompleteActivityTest extends ServerTest {

    /** In the graphics mode that the start runs the app in. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void completingUploadsThePhotoCompletesTheOrderAndReturns1001() throws IOException {
        login("repair01");
        WorkOrderCompleteActivity activity = open("1004");
        pickPhoto(activity);

        ((EditText) activity.findViewById(R.id.edit_reason_detail)).setText("更换定位传感器，已恢复");
        activity.findViewById(R.id.btn_comfirm).performClick();
        awaitMain(activity::isFinishing);

        assertEquals(1001, shadowOf(activity).getResultCode());
        JsonObject order = server.order("1004");
        assertEquals(6, order.get("status").getAsInt());
        assertTrue(order.get("completedPic").getAsString().matches(server.url() + "/files/\\d+/[^,]+"));
        assertEquals("更换定位传感器，已恢复", order.get("completedDesc").getAsString());
    }

    @Test
    public void confirmingWithoutAPhotoSendsNothing() {
        login("repair01");
        WorkOrderCompleteActivity activity = open("1013");
        ((EditText) activity.findViewById(R.id.edit_reason_detail)).setText("已处理");

        activity.findViewById(R.id.btn_comfirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("请上传工单完成相关照片", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertEquals(5, server.order("1013").get("status").getAsInt());
    }

    @Test
    public void confirmingAPhotoWithoutADescriptionSendsNothing() throws IOException {
        login("repair01");
        WorkOrderCompleteActivity activity = open("1013");
        pickPhoto(activity);

        activity.findViewById(R.id.btn_comfirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("请填写描述详情", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertEquals(5, server.order("1013").get("status").getAsInt());
    }

    private static WorkOrderCompleteActivity open(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WorkOrderCompleteActivity.class).putExtra("id", id);
        WorkOrderCompleteActivity activity = Robolectric.buildActivity(WorkOrderCompleteActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Puts a picture in the album the photo picker reads, then taps the add tile. */
    private static void pickPhoto(WorkOrderCompleteActivity activity) throws IOException {
        Screens.putPicture(activity, "done.png");
        RecyclerView images = activity.findViewById(R.id.rv_image);
        images.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, images.getAdapter().getItemCount());
    }
}
