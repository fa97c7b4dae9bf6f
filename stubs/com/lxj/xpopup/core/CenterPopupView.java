/*
 * Stand-in for XPopup (com.lxj.xpopup), which no registry here serves: only the members this
 * project calls, written from its calls.
 */
package com.lxj.xpopup.core;

import android.content.Context;

/** A popup shown in the middle of the screen, which is dimmed around it. */
public class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
        super(context);
    }
}
