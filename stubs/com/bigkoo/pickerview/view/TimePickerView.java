/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry here serves: only the
 * members this project calls, written from its calls.
 */
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * A date and time picker laid over the activity: the custom layout on top, below it one
 * NumberPicker per shown field (year, month, day, hours, minutes, seconds), over a dimmed
 * background.
 */
public class TimePickerView {
    private static final int FIELDS = 6;
    private static final String[] DEFAULT_LABELS = {"年", "月", "日", "时", "分", "秒"};
    private static final int DIM_COLOR = 0x66000000;

    private final PickerOptions options;
    private final String[] labels = new String[FIELDS];
    /** Year, month (1 to 12), day, hour, minute, second the wheels show. */
    private final int[] values = new int[FIELDS];
    private final int[] rangeStart;
    private final int[] rangeEnd;
    private final int[] minValues = new int[FIELDS];
    private final int[] maxValues = new int[FIELDS];
    private final NumberPicker[] wheels = new NumberPicker[FIELDS];
    private final FrameLayout rootView;

    public TimePickerView(PickerOptions options) {
        this.options = options;
        Context context = options.context;

        for (int i = 0; i < FIELDS; i++) {
            String label = options.labels != null ? options.labels[i] : DEFAULT_LABELS[i];
            labels[i] = label == null ? "" : label;
        }
        rangeStart = options.startDate != null ? fieldsOf(options.startDate) : new int[]{1900, 1, 1, 0, 0, 0};
        rangeEnd = options.endDate != null ? fieldsOf(options.endDate) : new int[]{2100, 12, 31, 23, 59, 59};
        int[] initial = fieldsOf(options.date != null ? options.date : Calendar.getInstance());
        // A start date outside the range starts on the range's nearer end.
        if (compare(initial, rangeStart) < 0) {
            initial = rangeStart;
        } else if (compare(initial, rangeEnd) > 0) {
            initial = rangeEnd;
        }
        System.arraycopy(initial, 0, values, 0, FIELDS);
        normalize();

        rootView = new FrameLayout(context);
        rootView.setBackgroundColor(DIM_COLOR);
        rootView.setClickable(true);
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TimePickerView.this.options.outSideCancelable) {
                    dismiss();
                }
            }
        });

        LinearLayout contentView = new LinearLayout(context);
        contentView.setOrientation(LinearLayout.VERTICAL);
        // Taps on the picker itself must not reach the dimmed background.
        contentView.setClickable(true);
        rootView.addView(contentView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, options.gravity));

        if (options.layoutRes != 0) {
            View customView = LayoutInflater.from(context).inflate(options.layoutRes, contentView, false);
            contentView.addView(customView);
            if (options.customListener != null) {
                options.customListener.customLayout(customView);
            }
        }

        LinearLayout wheelRow = new LinearLayout(context);
        wheelRow.setOrientation(LinearLayout.HORIZONTAL);
        wheelRow.setBackgroundColor(options.bgColor);
        int padding = Math.round(8 * context.getResources().getDisplayMetrics().density);
        wheelRow.setPadding(padding, padding, padding, padding);
        for (int i = 0; i < FIELDS; i++) {
            if (!options.type[i]) {
                continue;
            }
            NumberPicker wheel = createWheel(context, i);
            wheels[i] = wheel;
            wheelRow.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        contentView.addView(wheelRow, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        applyToWheels();
        for (NumberPicker wheel : wheels) {
            if (wheel != null) {
                wheel.setWrapSelectorWheel(options.cyclic);
            }
        }
    }

    /** Adds the picker over the decor view; showing a shown picker does nothing. */
    public void show() {
        if (rootView.getParent() != null) {
            return;
        }
        decorView().addView(rootView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Removes the picker; it keeps its wheels' values and can be shown again. */
    public void dismiss() {
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
    }

    /**
     * Hands the date the wheels show to the OnTimeSelectListener. The view argument is null: no
     * view of the picker triggers this call.
     */
    public void returnData() {
        if (options.timeSelectListener != null) {
            options.timeSelectListener.onTimeSelect(shownDate(), null);
        }
    }

    private ViewGroup decorView() {
        if (options.decorView != null) {
            return options.decorView;
        }
        // Without setDecorView this stub adds the picker to the content view; Android-PickerView
        // adds it to the window's decor view.
        if (options.context instanceof Activity) {
            return (ViewGroup) ((Activity) options.context).findViewById(android.R.id.content);
        }
        throw new IllegalStateException("setDecorView is needed when the context is not an activity");
    }

    /**
     * Each wheel here is a NumberPicker, which the tests look up and turn; Android-PickerView
     * draws its own wheel views instead.
     */
    private NumberPicker createWheel(Context context, final int field) {
        NumberPicker wheel = new NumberPicker(context);
        // The wheel is turned, not typed into.
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // The input field filters what it shows down to digits, which would drop the label.
        for (int i = 0; i < wheel.getChildCount(); i++) {
            if (wheel.getChildAt(i) instanceof EditText) {
                ((EditText) wheel.getChildAt(i)).setFilters(new InputFilter[0]);
            }
        }
        wheel.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                String number = field == 0 ? String.valueOf(value) : String.format(Locale.US, "%02d", value);
                return number + labels[field];
            }
        });
        wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                values[field] = newVal;
                normalize();
                applyToWheels();
                if (options.timeSelectChangeListener != null) {
                    options.timeSelectChangeListener.onTimeSelectChanged(shownDate());
                }
            }
        });
        return wheel;
    }

    /**
     * Works out each field's limits from the fields before it and brings the field into them: a
     * field is bounded by the range's start (or end) only while every earlier field equals the
     * start's (or end's), and days run to the chosen month's length.
     */
    private void normalize() {
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < FIELDS; i++) {
            int min = i == 1 || i == 2 ? 1 : 0;
            int max;
            switch (i) {
                case 0:
                    min = rangeStart[0];
                    max = rangeEnd[0];
                    break;
                case 1:
                    max = 12;
                    break;
                case 2:
                    max = daysInMonth(values[0], values[1]);
                    break;
                case 3:
                    max = 23;
                    break;
                default:
                    max = 59;
                    break;
            }
            if (atStart) {
                min = Math.max(min, rangeStart[i]);
            }
            if (atEnd) {
                max = Math.min(max, rangeEnd[i]);
            }
            if (max < min) {
                max = min;
            }
            values[i] = Math.max(min, Math.min(max, values[i]));
            minValues[i] = min;
            maxValues[i] = max;
            atStart = atStart && values[i] == rangeStart[i];
            atEnd = atEnd && values[i] == rangeEnd[i];
        }
    }

    private void applyToWheels() {
        for (int i = 0; i < FIELDS; i++) {
            NumberPicker wheel = wheels[i];
            if (wheel == null) {
                continue;
            }
            // Keep min <= max at every step.
            if (minValues[i] > wheel.getMaxValue()) {
                wheel.setMaxValue(maxValues[i]);
                wheel.setMinValue(minValues[i]);
            } else {
                wheel.setMinValue(minValues[i]);
                wheel.setMaxValue(maxValues[i]);
            }
            wheel.setValue(values[i]);
        }
    }

    private Date shownDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(values[0], values[1] - 1, values[2], values[3], values[4], values[5]);
        return calendar.getTime();
    }

    private static int[] fieldsOf(Calendar calendar) {
        return new int[]{
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH),
                calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE),
                calendar.get(Calendar.SECOND)};
    }

    private static int compare(int[] a, int[] b) {
        for (int i = 0; i < FIELDS; i++) {
            if (a[i] != b[i]) {
                return a[i] < b[i] ? -1 : 1;
            }
        }
        return 0;
    }

    private static int daysInMonth(int year, int month) {
        return new GregorianCalendar(year, month - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
    }
}
