/*
 * Stand-in for XPopup (com.lxj.xpopup), which no registry here serves: only the members this
 * project calls, written from its calls.
 */
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

/** Told when a popup has been shown and when it has been dismissed; override what you need. */
public class SimpleCallback {
    public void onShow(BasePopupView popupView) {
    }

    public void onDismiss(BasePopupView popupView) {
    }
}
