package com.quavoro.operation.android.mvp.bean;

/**
 * A menu row: an icon resource, a name and the right side's style (0 arrow, 1 text, 2 nothing).
 */
public class NormalMenuBean {
    /**
     * A drawable resource id; getIcon returns it as text, so 42 becomes "42", and Integer.parseInt
     * restores it.
     */
    private int icon;
    private String name;
    private int rightType;

    public NormalMenuBean(int icon, String name, int rightType) {
        this.icon = icon;
        this.name = name;
        this.rightType = rightType;
    }

    /**
     * The icon's resource id as text; the menu adapter parses it back.
     */
    public String getIcon() {
        return String.valueOf(icon);
    }

    public String getName() {
        return name;
    }

    public int getRightType() {
        return rightType;
    }
}
