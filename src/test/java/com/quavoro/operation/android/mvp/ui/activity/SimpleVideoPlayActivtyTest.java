/*
 * Opens SimpleVideoPlayActivty under Robolectric, with no server, to check it. The first test
 * checks that the url extra goes to the VideoView and starts playing, and that the back button
 * finishes the screen. The second calls showToast from a worker thread and expects the toast on
 * the main looper. It then checks that showSoftInput opens the keyboard for the focused view.
 */
package com.quavoro.operation.android.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.VideoView;

import com.quavoro.operation.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SimpleVideoPlayActivtyTest {

    @Test
    public void playsTheUrlAndGoesBack() {
        // Nothing listens at this address. ShadowVideoView only records the URI, so no network is
        // needed.
        String url = "http://127.0.0.1:8080/files/1/repair.mp4";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SimpleVideoPlayActivty.class).putExtra("url", url);
        SimpleVideoPlayActivty activity = Robolectric.buildActivity(SimpleVideoPlayActivty.class, intent).setup().get();

        ShadowVideoView video = shadowOf((VideoView) activity.findViewById(R.id.video_view));
        assertEquals(url, video.getVideoURIString());
        // START shows that the activity called start() after setting the URI.
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());

        activity.findViewById(R.id.iv_back).performClick();
        // ButterKnife turns clicks back on, for every view, through a post to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aToastFromAWorkerThreadShowsAndTheKeyboardOpensForTheFocusedView() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SimpleVideoPlayActivty.class).putExtra("url", "http://127.0.0.1:8080/files/1/repair.mp4");
        SimpleVideoPlayActivty activity = Robolectric.buildActivity(SimpleVideoPlayActivty.class, intent).setup().get();

        Thread worker = new Thread(() -> activity.showToast("已保存"));
        worker.start();
        // The join times out after five seconds. The check that the worker is no longer alive
        // proves showToast returned without waiting on the main thread.
        worker.join(5000);
        assertFalse(worker.isAlive());
        // The toast reaches the main looper as a post, so it shows only after the looper idles.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("已保存", ShadowToast.getTextOfLatestToast());

        View video = activity.findViewById(R.id.video_view);
        // The shadow sets focus directly, so showSoftInput has a focused view to open the keyboard
        // for.
        shadowOf(activity).setCurrentFocus(video);
        activity.showSoftInput();
        InputMethodManager input = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        assertTrue(shadowOf(input).isSoftInputVisible());
    }
}
