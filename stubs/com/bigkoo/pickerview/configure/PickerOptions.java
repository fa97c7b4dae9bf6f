/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry here serves: only the
 * members this project calls, written from its calls.
 */
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/** The settings a TimePickerBuilder collects and a TimePickerView is built from. */
public class PickerOptions {
    public Context context;
    public OnTimeSelectListener timeSelectListener;
    public OnTimeSelectChangeListener timeSelectChangeListener;
    public int layoutRes;
    public CustomListener customListener;
    /** Year, month, day, hours, minutes, seconds: which wheels are shown. */
    public boolean[] type = new boolean[]{true, true, true, false, false, false};
    public int gravity = Gravity.BOTTOM;
    public boolean outSideCancelable = true;
    public boolean cyclic;
    public int bgColor = Color.WHITE;
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    /** Year, month, day, hours, minutes, seconds: the text after each wheel's value. */
    public String[] labels;
    public boolean dialog;
    public int dividerColor;
    public boolean centerLabel = true;
    public ViewGroup decorView;

    public PickerOptions(Context context) {
        this.context = context;
    }
}
