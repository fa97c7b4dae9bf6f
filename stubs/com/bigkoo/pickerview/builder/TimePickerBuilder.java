/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry here serves: only the
 * members this project calls, written from its calls.
 */
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

/** Collects the settings of a date and time picker; build() makes the picker. */
public class TimePickerBuilder {
    private final PickerOptions options;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        options = new PickerOptions(context);
        options.timeSelectListener = listener;
    }

    public TimePickerBuilder setTimeSelectChangeListener(OnTimeSelectChangeListener listener) {
        options.timeSelectChangeListener = listener;
        return this;
    }

    /** The layout shown above the wheels; it is handed to the listener once inflated. */
    public TimePickerBuilder setLayoutRes(int layoutRes, CustomListener listener) {
        options.layoutRes = layoutRes;
        options.customListener = listener;
        return this;
    }

    /** Which wheels are shown: year, month, day, hours, minutes, seconds. */
    public TimePickerBuilder setType(boolean[] type) {
        if (type == null || type.length != 6) {
            throw new IllegalArgumentException("type needs six entries: year, month, day, hours, minutes, seconds");
        }
        options.type = type.clone();
        return this;
    }

    public TimePickerBuilder setGravity(int gravity) {
        options.gravity = gravity;
        return this;
    }

    /** Whether a tap on the dimmed area around the picker closes it (true by default). */
    public TimePickerBuilder setOutSideCancelable(boolean cancelable) {
        options.outSideCancelable = cancelable;
        return this;
    }

    /** Whether the wheels wrap around from their last value to their first. */
    public TimePickerBuilder isCyclic(boolean cyclic) {
        options.cyclic = cyclic;
        return this;
    }

    /** The background colour of the wheel row. */
    public TimePickerBuilder setBgColor(int color) {
        options.bgColor = color;
        return this;
    }

    /** The date the wheels start on; now when not set. */
    public TimePickerBuilder setDate(Calendar date) {
        options.date = date == null ? null : (Calendar) date.clone();
        return this;
    }

    /** The earliest and latest date the wheels offer; either may be null for no limit. */
    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        options.startDate = startDate == null ? null : (Calendar) startDate.clone();
        options.endDate = endDate == null ? null : (Calendar) endDate.clone();
        return this;
    }

    public TimePickerBuilder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
        options.labels = new String[]{year, month, day, hours, mins, seconds};
        return this;
    }

    /** Only the non-dialog mode (the picker laid over the decor view) is provided. */
    public TimePickerBuilder isDialog(boolean dialog) {
        options.dialog = dialog;
        return this;
    }

    /** Accepted; the wheels draw no divider of their own colour. */
    public TimePickerBuilder setDividerColor(int color) {
        options.dividerColor = color;
        return this;
    }

    /** The view group the picker is added to; the activity's content view when not set. */
    public TimePickerBuilder setDecorView(ViewGroup decorView) {
        options.decorView = decorView;
        return this;
    }

    /** Accepted; each wheel's label always follows its value. */
    public TimePickerBuilder isCenterLabel(boolean centerLabel) {
        options.centerLabel = centerLabel;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(options);
    }
}
