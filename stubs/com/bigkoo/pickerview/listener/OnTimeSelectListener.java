/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry here serves: only the
 * members this project calls, written from its calls.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/** Receives the date the wheels show when the picker's result is asked for. */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
