package com.quavoro.operation.android.mvp.ui.activity.workorder;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavoro.operation.android.R;
import com.quavoro.operation.android.Screens;
import com.quavoro.operation.android.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class WorkOrderRefuseActivityTest extends ServerTest {

    @Test
    public void refusingWithAReasonRefusesTheOrderAndReturns1001() {
        login("repair01");
        WorkOrderRefuseActivity activity = open("1001");

        activity.findViewById(R.id.ll_reason).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        RecyclerView reasons = popup.findViewById(R.id.rv_reason);
        awaitMain(() -> reasons.getAdapter().getItemCount() == 4);
        Screens.tapRow(reasons, 1);

        assertFalse(popup.isShowing());
        assertEquals("时间冲突", ((TextView) activity.findViewById(R.id.tv_reason)).getText().toString());

        ((EditText) activity.findViewById(R.id.edit_remark)).setText("当天已排满");
        activity.findViewById(R.id.btn_comfirm).performClick();
        awaitMain(activity::isFinishing);

        assertEquals(1001, shadowOf(activity).getResultCode());
        assertEquals(10, server.order("1001").get("status").getAsInt());
        assertEquals("2", server.order("1001").get("rejectReason").getAsString());
        assertEquals("当天已排满", server.order("1001").get("rejectDesc").getAsString());
    }

    @Test
    public void confirmingWithoutAReasonSendsNothing() {
        login("repair01");
        WorkOrderRefuseActivity activity = open("1002");

        activity.findViewById(R.id.btn_comfirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("请选择拒绝原因", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertEquals(3, server.order("1002").get("status").getAsInt());
    }

    private static WorkOrderRefuseActivity open(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WorkOrderRefuseActivity.class).putExtra("id", id);
        return Robolectric.buildActivity(WorkOrderRefuseActivity.class, intent).setup().get();
    }
}
