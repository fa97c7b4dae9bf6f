/*
 * Stand-in for XPopup (com.lxj.xpopup), which no registry here serves: only the members this
 * project calls, written from its calls.
 */
package com.lxj.xpopup.interfaces;

/** Called when the confirm button of a confirm popup is pressed. */
public interface OnConfirmListener {
    void onConfirm();
}
