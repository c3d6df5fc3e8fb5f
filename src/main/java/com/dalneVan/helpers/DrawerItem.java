/*
 * Mutable holder that DrawerAdapter reads: title is the text shown, and selected drives the
 * highlight. They start as null and false.
 */
package com.dalneVan.helpers;

/**
 * One row of the navigation drawer.
 */
public class DrawerItem {
    private String title;
    private boolean selected;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
