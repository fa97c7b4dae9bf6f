package com.quavoro.operation.android.app.listener;

import com.quavoro.operation.android.mvp.bean.CustomBean;

/**
 * Receives the dictionary entry chosen in a selection dialog.
 */
public interface OnSimpleClickListener {
    /**
     * Gets the chosen entry; send its key, show its value.
     */
    void onClick(CustomBean bean);
}
