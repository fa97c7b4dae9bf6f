/*
 * Builds AboutActivity under Robolectric and checks its two labels: the fixed app name, and a
 * version line formed from a prefix and BuildConfig.VERSION_NAME.
 */
package com.quavoro.operation.android.mvp.ui.activity;

import android.content.Intent;
import android.widget.TextView;

import com.quavoro.operation.android.BuildConfig;
import com.quavoro.operation.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void showsTheAppNameAndVersion() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AboutActivity.class);
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class, intent).setup().get();

        assertEquals("运维工单", ((TextView) activity.findViewById(R.id.tv_app_name)).getText().toString());
        // Tied to BuildConfig, so the test still holds when the version changes.
        assertEquals("版本号：" + BuildConfig.VERSION_NAME, ((TextView) activity.findViewById(R.id.tv_version)).getText().toString());
    }
}
