/*
 * Stand-in for XPopup (com.lxj.xpopup), which no registry here serves: only the members this
 * project calls, written from its calls.
 */
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.SimpleCallback;

/** Entry point: new XPopup.Builder(context)...asCustom(popup).show(). */
public final class XPopup {
    private XPopup() {
    }

    /** Collects options, then hands them to the popup it is given or makes. */
    public static class Builder {
        private final Context context;
        private boolean destroyOnDismiss;
        private View atView;
        private SimpleCallback callback;

        public Builder(Context context) {
            this.context = context;
        }

        /** Accepted for the popups that allow it; none here can be dragged. */
        public Builder enableDrag(boolean enable) {
            // The flag is ignored in this stub; in XPopup it turns dragging the popup away on or
            // off.
            return this;
        }

        /** When true, the popup lets go of its dialog on dismiss and builds a new one next show. */
        public Builder isDestroyOnDismiss(boolean destroy) {
            this.destroyOnDismiss = destroy;
            return this;
        }

        /** The view a PartShadowPopupView is placed under. */
        public Builder atView(View view) {
            this.atView = view;
            return this;
        }

        public Builder setPopupCallback(SimpleCallback callback) {
            this.callback = callback;
            return this;
        }

        /** Configures the given popup and returns it. */
        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.applyOptions(atView, callback, destroyOnDismiss);
            return popupView;
        }

        /** A centred popup with the title, the content, 取消 and 确定 (which calls the listener). */
        public BasePopupView asConfirm(CharSequence title, CharSequence content, OnConfirmListener listener) {
            return asCustom(new ConfirmPopupView(context, title, content, listener));
        }
    }
}
