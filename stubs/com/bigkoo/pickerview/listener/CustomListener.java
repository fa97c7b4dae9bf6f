/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry here serves: only the
 * members this project calls, written from its calls.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Receives the inflated custom layout, to find its views and set up their listeners. */
public interface CustomListener {
    void customLayout(View v);
}
