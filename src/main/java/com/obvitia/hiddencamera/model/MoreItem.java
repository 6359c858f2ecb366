/*
 * Mutable pair of a display name and an int icon value, with plain getters and setters.
 */
package com.obvitia.hiddencamera.model;

public class MoreItem {
    private String name;
    private int mIcon;

    public MoreItem(String name, int mIcon) {
        this.name = name;
        this.mIcon = mIcon;
    }

    public String getName() {
        return name;
    }

    public int getmIcon() {
        return mIcon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setmIcon(int mIcon) {
        this.mIcon = mIcon;
    }
}
