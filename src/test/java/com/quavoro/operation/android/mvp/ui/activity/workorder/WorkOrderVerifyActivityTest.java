package com.quavoro.operation.android.mvp.ui.activity.workorder;

import android.content.Intent;
import android.widget.EditText;

import com.quavoro.operation.android.R;
import com.quavoro.operation.android.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class WorkOrderVerifyActivityTest extends ServerTest {

    @Test
    public void verifyingFinishesTheOrderAndReturns1001() {
        login("audit01");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WorkOrderVerifyActivity.class).putExtra("id", "1005");
        WorkOrderVerifyActivity activity = Robolectric.buildActivity(WorkOrderVerifyActivity.class, intent).setup().get();

        ((EditText) activity.findViewById(R.id.edit_remark)).setText("核单通过");
        activity.findViewById(R.id.btn_comfirm).performClick();
        awaitMain(activity::isFinishing);

        assertEquals(1001, shadowOf(activity).getResultCode());
        assertEquals(8, server.order("1005").get("status").getAsInt());
        assertEquals("核单通过", server.order("1005").get("auditDesc").getAsString());
    }
}
