package com.quavoro.operation.android.mvp.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.quavoro.operation.android.R;

/**
 * The steps of a work order in a row; setView marks the steps the order has reached.
 */
public class WorkOrderStatusView extends LinearLayout {
    /** The step labels and the status each step stands for. */
    private static final String[] STEPS = {"待接单", "已接单", "进行中", "已完成", "已完结"};
    /**
     * Each entry must line up with the label at the same index in STEPS and stay ascending,
     * because setView compares each one with the reached status. For example, status 5 marks the
     * first three steps.
     */
    private static final int[] STEP_STATUS = {3, 4, 5, 6, 8};

    public WorkOrderStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (String step : STEPS) {
            TextView label = new TextView(context);
            label.setText(step);
            label.setGravity(Gravity.CENTER);
            label.setTextSize(12);
            addView(label, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    /**
     * Marks every step up to the order's status; a cancelled (7) or refused (10) order has only
     * reached the first step, and 0 marks none.
     */
    public void setView(int status) {
        // Without this mapping, 7 would mark the first four steps and 10 all five. With it, both
        // mark only the first.
        int reached = status == 7 || status == 10 ? STEP_STATUS[0] : status;
        for (int i = 0; i < STEPS.length; i++) {
            // Child i is the label for step i only because the constructor adds them in STEPS
            // order and adds nothing else.
            TextView label = (TextView) getChildAt(i);
            boolean marked = STEP_STATUS[i] <= reached;
            label.setSelected(marked);
            label.setTextColor(ContextCompat.getColor(getContext(),
                    marked ? R.color.public_color_0028AA : R.color.public_color_9EA4BA));
        }
    }
}
