/*
 * Stand-in for FlycoTabLayout (com.flyco.tablayout), which no registry here serves: only the
 * members this project calls, written from its calls.
 */
package com.flyco.tablayout.listener;

/** One tab: its title and its icons (drawable resource ids, 0 for none). */
public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
