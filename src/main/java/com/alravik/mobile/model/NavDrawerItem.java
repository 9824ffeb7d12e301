package com.alravik.mobile.model;

/**
 * A drawer row: the title of the tab it opens.
 */
public class NavDrawerItem {

    private String title;

    public NavDrawerItem(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
