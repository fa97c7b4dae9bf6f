/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry here serves: only the
 * members this project calls, written from its calls.
 */
package com.bigkoo.pickerview.listener;

import java.util.Date;

/** Receives the date the wheels show each time the user turns one of them. */
public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
