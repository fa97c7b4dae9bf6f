/*
 * Immutable tab data for the tab layout library. The constructor stores a title and two icon
 * resource ids, and the CustomTabEntity overrides hand them back unchanged for the layout to read.
 */
package com.quavoro.operation.android.mvp.bean;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * A tab: its title and its selected and unselected icons (0 for none).
 */
public class TabEntity implements CustomTabEntity {
    private String title;
    private int selectedIcon;
    private int unselectedIcon;

    public TabEntity(String title, int selectedIcon, int unselectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unselectedIcon = unselectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unselectedIcon;
    }
}
