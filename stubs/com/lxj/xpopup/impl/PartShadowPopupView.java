/*
 * Stand-in for XPopup (com.lxj.xpopup), which no registry here serves: only the members this
 * project calls, written from its calls.
 */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.lxj.xpopup.core.BasePopupView;

/**
 * A popup as wide as the screen, right below the view given to XPopup.Builder.atView; the screen
 * below that view is dimmed. A tap anywhere outside the popup dismisses it.
 */
public class PartShadowPopupView extends BasePopupView {
    private View shadow;
    private FrameLayout host;
    private final int[] location = new int[2];

    private final ViewTreeObserver.OnPreDrawListener follower = new ViewTreeObserver.OnPreDrawListener() {
        @Override
        public boolean onPreDraw() {
            // A frame drawn with a stale offset is skipped and laid out again at the new one.
            return !moveBelowAnchor();
        }
    };

    public PartShadowPopupView(Context context) {
        super(context);
    }

    @Override
    protected void placeIn(FrameLayout root) {
        host = root;
        shadow = new View(getContext());
        shadow.setBackgroundColor(SHADOW_COLOR);
        root.addView(shadow, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.TOP));
        root.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        setTopOffset(anchorBottomInWindow());
        root.addOnAttachStateChangeListener(new OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.getViewTreeObserver().addOnPreDrawListener(follower);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                v.getViewTreeObserver().removeOnPreDrawListener(follower);
            }
        });
    }

    /** First guess before the popup's window exists: the anchor's bottom in its own window. */
    private int anchorBottomInWindow() {
        View anchor = getAtView();
        if (anchor == null) {
            return 0;
        }
        anchor.getLocationInWindow(location);
        return Math.max(0, location[1] + anchor.getHeight());
    }

    /** Puts the popup and the shadow at the anchor's bottom edge; true if they had to move. */
    private boolean moveBelowAnchor() {
        View anchor = getAtView();
        if (anchor == null || host == null || !anchor.isAttachedToWindow()) {
            return false;
        }
        anchor.getLocationOnScreen(location);
        int anchorBottom = location[1] + anchor.getHeight();
        host.getLocationOnScreen(location);
        return setTopOffset(Math.max(0, anchorBottom - location[1]));
    }

    private boolean setTopOffset(int top) {
        FrameLayout.LayoutParams own = (FrameLayout.LayoutParams) getLayoutParams();
        if (own == null || own.topMargin == top) {
            return false;
        }
        own.topMargin = top;
        setLayoutParams(own);
        FrameLayout.LayoutParams under = (FrameLayout.LayoutParams) shadow.getLayoutParams();
        under.topMargin = top;
        shadow.setLayoutParams(under);
        return true;
    }
}
