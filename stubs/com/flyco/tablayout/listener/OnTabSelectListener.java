/*
 * Stand-in for FlycoTabLayout (com.flyco.tablayout), which no registry here serves: only the
 * members this project calls, written from its calls.
 */
package com.flyco.tablayout.listener;

/** Told when the user taps a tab. */
public interface OnTabSelectListener {
    /** Another tab was tapped and is now selected. */
    void onTabSelect(int position);

    /** The tab already selected was tapped again. */
    void onTabReselect(int position);
}
