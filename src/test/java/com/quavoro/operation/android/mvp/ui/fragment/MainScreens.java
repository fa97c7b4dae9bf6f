/*
 * Test helpers that start the main activity through Robolectric's full lifecycle, switch it to a
 * tab by clicking the tab bar's child at a position, and return the first fragment of the
 * requested type that the fragment manager holds.
 */
package com.quavoro.operation.android.mvp.ui.fragment;

import android.os.Looper;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.quavoro.operation.android.R;
import com.quavoro.operation.android.mvp.ui.activity.MainActivity;

import org.robolectric.Robolectric;

import static org.robolectric.Shadows.shadowOf;

/** Opens the main screen on a tab and finds the tab's fragment, as a logged-in user sees them. */
final class MainScreens {
    private MainScreens() {
    }

    static MainActivity open() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static <T extends Fragment> T showTab(MainActivity main, int position, Class<T> type) {
        ((ViewGroup) main.findViewById(R.id.tab_main)).getChildAt(position).performClick();
        // Runs the main looper's queued work so the fragment change started by the click is done
        // before the fragment list is searched.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
