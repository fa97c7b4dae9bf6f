package com.quavoro.operation.android.mvp.ui.dsbridge;

import android.os.Looper;

import com.quavoro.operation.android.mvp.ui.dsbridge.api.JsApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class JsApiTest {
    private JSInvokeNativeEvent received;

    @Subscriber
    public void onEvent(JSInvokeNativeEvent event) {
        received = event;
    }

    @Test
    public void setNativeStatusBarPostsThePagesJson() {
        EventBus.getDefault().register(this);
        new JsApi().setNativeStatusBar("{\"color\":\"#FFFFFF\",\"dark\":true}", null);
        shadowOf(Looper.getMainLooper()).idle();
        EventBus.getDefault().unregister(this);

        assertEquals("setNativeStatusBar", received.methodName);
        assertEquals("#FFFFFF", received.json.getString("color"));
        assertEquals(true, received.json.getBooleanValue("dark"));
    }
}
