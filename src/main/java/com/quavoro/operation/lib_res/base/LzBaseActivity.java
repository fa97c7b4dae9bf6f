/*
 * Base activity that applies window options, inflates the subclass layout, binds ButterKnife
 * views, and then runs initView followed by initData; onDestroy unbinds the views. It also offers
 * one shared toast, soft-keyboard helpers, and click listeners with or without a one-second
 * throttle. The title and status-bar flags are read inside onCreate, so their setters only work
 * when called before super.onCreate.
 */
package com.quavoro.operation.lib_res.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class LzBaseActivity extends Activity {

    protected final String TAG = this.getClass().getSimpleName();
    private Unbinder mUnbinder;
    /**
     * A static toast is shared by all activities; it holds the application context, so it keeps no
     * activity alive.
     */
    private static Toast toast;
    public Context context;

    private boolean isShowTitle = true;    // 显示标题  false隐藏
    private boolean isShowStatusBar = true;   // 显示 false隐藏

    protected abstract int initLayout();

    protected abstract void initData();

    protected abstract void initView();

    private boolean isAllowScreenRoate = true;  // 是否允许横竖屏切换 true默认    false 取消

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // requestWindowFeature has to come before setContentView, which is why window options are
        // applied first.
        if (!isShowTitle) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        if (!isShowStatusBar) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        //布局由子类提供
        setContentView(initLayout());
        //初始化黄油刀
        mUnbinder = ButterKnife.bind(this);  // 绑定resource
        // Binding happens after setContentView so the views exist, and initView runs before
        // initData so data code can use the bound views.
        initView();  // 初始化视图操作
        initData();  // 初始化数据操作
    }

    /**
     * 显示标题
     */
    public void setShowTitle(boolean isShowTitle) {
        // This takes effect only if called before onCreate checks it, for example in a subclass's
        // onCreate ahead of super.onCreate.
        this.isShowTitle = isShowTitle;
    }

    /**
     * 显示状态栏
     */
    public void setShowStatusBar(boolean isShowStatusBar) {
        this.isShowStatusBar = isShowStatusBar;
    }

    /**
     * 设置允许横竖屏切换
     */
    public void setAllowScreenRoate(boolean isAllowScreenRoate) {
        this.isAllowScreenRoate = isAllowScreenRoate;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinder.EMPTY is what ButterKnife returns when nothing was bound, so there is nothing
        // to unbind.
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY)
            mUnbinder.unbind();
        this.mUnbinder = null;

    }


    /**
     * toast弹出实现
     *
     * @param message 提示信息
     */
    public void showToast(String message) {
        try {
            // The first call creates the toast; later calls reuse it with new text, so a new
            // message replaces the one showing instead of queueing behind it.
            if (toast == null) {
                toast = Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT);
            } else {
                toast.setText(message);
            }
            // runOnUiThread runs the action at once when already on the UI thread and posts it
            // otherwise.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    toast.show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // Fallback for a call from a thread with no Looper: the toast is made and shown on the
            // UI thread instead.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    public void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);
        // Without a focused view there is no window token to hide the keyboard from, so nothing
        // happens.
        if (getCurrentFocus() != null && imm != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus()
                            .getWindowToken(),
                    0);
        }
    }

    public void showSoftInput() {
        InputMethodManager imm = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);
        if (getCurrentFocus() != null && imm != null) {
            imm.showSoftInput(getCurrentFocus(), 0);
        }
    }

    /**
     * 防止快速重复点击的点击事件封装类
     */
    public abstract class OnSingleClickListener implements View.OnClickListener {
        // 两次点击按钮之间的点击间隔不能少于1000毫秒
        private static final int MIN_CLICK_DELAY_TIME = 1000;
        /**
         * Starts at 0, so the first click always passes; each listener instance keeps its own
         * time.
         */
        private long lastClickTime;

        @Override
        public void onClick(View v) {
            long currentTime = System.currentTimeMillis();
            // For example, with clicks at 5000 and 5400 ms, the second is dropped (400 < 1000); a
            // click at 6000 passes and becomes the new reference.
            if ((currentTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
                lastClickTime = currentTime;
                onSingleClick(v);
            }
        }

        public abstract void onSingleClick(View v);
    }

    /**
     * Forwards every click with no throttle.
     */
    public abstract class OnMultiClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            onMultiClick(v);
        }

        public abstract void onMultiClick(View v);
    }


}
