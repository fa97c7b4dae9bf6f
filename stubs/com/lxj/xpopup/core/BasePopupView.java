/*
 * Stand-in for XPopup (com.lxj.xpopup), which no registry here serves: only the members this
 * project calls, written from its calls.
 */
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.lxj.xpopup.interfaces.SimpleCallback;

/**
 * A popup: this view holds the content (getImplLayoutId() inflated into it on the first show)
 * and is shown inside a Dialog whose window fills the screen. The window's root places the popup
 * (see placeIn) and dismisses it when the area around the popup is tapped.
 */
public abstract class BasePopupView extends FrameLayout {
    /** Colour laid over the screen around a shown popup. */
    protected static final int SHADOW_COLOR = 0x80000000;

    /** The dialog the popup is shown in; null before the first show (and after a destroy). */
    protected Dialog dialog;

    private FrameLayout root;
    private boolean created;
    private View atView;
    private SimpleCallback callback;
    private boolean destroyOnDismiss;

    public BasePopupView(Context context) {
        super(context);
        // Taps on the popup itself must not reach the root, which dismisses on a tap.
        setClickable(true);
    }

    /** Options from XPopup.Builder. */
    public void applyOptions(View atView, SimpleCallback callback, boolean destroyOnDismiss) {
        this.atView = atView;
        this.callback = callback;
        this.destroyOnDismiss = destroyOnDismiss;
    }

    /** The view the popup was placed against with XPopup.Builder.atView, or null. */
    protected final View getAtView() {
        return atView;
    }

    /** Layout inflated into the popup on its first show; 0 for none. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Greatest height of the popup in px; 0 for no limit. */
    protected int getMaxHeight() {
        return 0;
    }

    /** Once, after the layout is inflated and before the popup is first shown. */
    protected void onCreate() {
    }

    /** Each time the popup has been shown. */
    protected void onShow() {
    }

    /** Each time the popup has been dismissed, however that happened. */
    protected void onDismiss() {
    }

    /**
     * Puts this popup into the window's full-screen root. By default the screen is dimmed and the
     * popup is centred.
     */
    protected void placeIn(FrameLayout root) {
        root.setBackgroundColor(SHADOW_COLOR);
        int side = dp(32);
        int vertical = dp(24);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        params.setMargins(side, vertical, side, vertical);
        root.addView(this, params);
    }

    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }

    /** Shows the popup (nothing happens while it is already showing). */
    public BasePopupView show() {
        if (isShow()) {
            return this;
        }
        if (dialog == null) {
            dialog = buildDialog();
        }
        if (!created) {
            created = true;
            int layoutId = getImplLayoutId();
            if (layoutId != 0) {
                LayoutInflater.from(getContext()).inflate(layoutId, this, true);
            }
            onCreate();
        }
        // Shown at once, with no animation, unlike XPopup, which animates popups in and out;
        // onShow and onDismiss here follow the dialog directly.
        dialog.show();
        onShow();
        if (callback != null) {
            callback.onShow(this);
        }
        return this;
    }

    /** Dismisses the popup if it is showing. */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int max = getMaxHeight();
        if (max > 0) {
            int mode = MeasureSpec.getMode(heightMeasureSpec);
            int size = MeasureSpec.getSize(heightMeasureSpec);
            if (mode == MeasureSpec.UNSPECIFIED) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST);
            } else if (size > max) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(max, mode);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    protected final int dp(float value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    private Dialog buildDialog() {
        Context context = getContext();
        PopupDialog popupDialog = new PopupDialog(context);
        popupDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        root = new FrameLayout(context);
        root.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        placeIn(root);
        popupDialog.setContentView(root, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        Window window = popupDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        return popupDialog;
    }

    private void dismissed(Dialog which) {
        onDismiss();
        if (callback != null) {
            callback.onDismiss(this);
        }
        if (destroyOnDismiss && which == dialog) {
            if (root != null) {
                root.removeView(this);
            }
            root = null;
            dialog = null;
        }
    }

    /** Reports every way it is dismissed (dismiss(), cancel(), back key) to the popup. */
    private final class PopupDialog extends Dialog {
        PopupDialog(Context context) {
            super(context);
        }

        @Override
        public void dismiss() {
            if (Looper.myLooper() != Looper.getMainLooper()) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                });
                return;
            }
            boolean wasShowing = isShowing();
            super.dismiss();
            if (wasShowing && !isShowing()) {
                dismissed(this);
            }
        }
    }
}
