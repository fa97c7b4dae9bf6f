/*
 * Stand-in for XPopup (com.lxj.xpopup), which no registry here serves: only the members this
 * project calls, written from its calls.
 */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/** A centred popup with a title, a message, 取消 (dismisses) and 确定 (confirms, then dismisses). */
public class ConfirmPopupView extends CenterPopupView {
    private final CharSequence title;
    private final CharSequence content;
    private final OnConfirmListener confirmListener;
    private TextView titleView;
    private TextView contentView;
    private TextView cancelButton;
    private TextView confirmButton;

    public ConfirmPopupView(Context context, CharSequence title, CharSequence content,
                            OnConfirmListener confirmListener) {
        super(context);
        this.title = title;
        this.content = content;
        this.confirmListener = confirmListener;
    }

    /**
     * The title, message and both buttons are built in code with fixed colours and sizes, whereas
     * XPopup inflates this popup from a layout resource of its own.
     */
    @Override
    protected void onCreate() {
        super.onCreate();
        Context context = getContext();
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(12));
        box.setBackground(background);
        box.setPadding(dp(20), dp(20), dp(20), dp(8));

        titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextColor(0xFF222222);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setGravity(Gravity.CENTER);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        box.addView(titleView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        contentView = new TextView(context);
        contentView.setText(content);
        contentView.setTextColor(0xFF666666);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        contentView.setGravity(Gravity.CENTER);
        contentView.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        contentParams.topMargin = dp(12);
        box.addView(contentView, contentParams);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams buttonsParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        buttonsParams.topMargin = dp(16);
        box.addView(buttons, buttonsParams);

        cancelButton = button("取消", 0xFF666666);
        cancelButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        buttons.addView(cancelButton, new LinearLayout.LayoutParams(0, dp(44), 1f));

        // The confirm listener runs first and then the popup is always dismissed; XPopup instead
        // dismisses after the listener only when its auto-dismiss setting is on, which it is by
        // default.
        confirmButton = button("确定", 0xFF1E88E5);
        confirmButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                }
                dismiss();
            }
        });
        buttons.addView(confirmButton, new LinearLayout.LayoutParams(0, dp(44), 1f));

        addView(box, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 280dp wide, or the room there is when that is less.
        int width = dp(280);
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            width = Math.min(width, MeasureSpec.getSize(widthMeasureSpec));
        }
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
    }

    private TextView button(CharSequence text, int color) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setGravity(Gravity.CENTER);
        button.setClickable(true);
        return button;
    }
}
