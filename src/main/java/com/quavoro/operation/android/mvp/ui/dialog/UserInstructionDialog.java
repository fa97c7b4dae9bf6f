/*
 * Shows a centered popup with a styled message and two buttons, reporting the choice through
 * OnDialogClickListener as 1 for agree and 0 for cancel. The message is a SpannableStringBuilder
 * given at construction and set in onCreate, where LinkMovementMethod makes any clickable spans in
 * it respond to taps.
 */
package com.quavoro.operation.android.mvp.ui.dialog;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.lxj.xpopup.core.CenterPopupView;
import com.quavoro.operation.android.R;

public class UserInstructionDialog extends CenterPopupView {
    TextView tvContent;
    Button btnAgree;
    Button btnCancel;
    OnDialogClickListener onDialogClickListener;
    SpannableStringBuilder spannableString;

    public UserInstructionDialog(@NonNull Context context, OnDialogClickListener onDialogClickListener, SpannableStringBuilder spannableString) {
        super(context);
        this.onDialogClickListener = onDialogClickListener;
        this.spannableString = spannableString;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tvContent = findViewById(R.id.tvMessage);
        btnAgree = findViewById(R.id.btnOK);
        btnCancel = findViewById(R.id.btnCancel);


        tvContent.setText(spannableString);
        // A transparent highlight color keeps a tapped link from showing the default selection
        // background.
        tvContent.setHighlightColor(ContextCompat.getColor(getContext(), R.color.color_transparent00));
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());

        btnAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons dismiss before calling back, and with a null listener a tap just
                // closes the popup.
                dismiss();
                if (onDialogClickListener != null) {
                    onDialogClickListener.onClick(1);
                }
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onDialogClickListener != null) {
                    onDialogClickListener.onClick(0);
                }
            }
        });
    }

    /**
     * which is 1 when the agree button was pressed and 0 for cancel.
     */
    public interface OnDialogClickListener {
        void onClick(int which);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_user_instruction;
    }
}
