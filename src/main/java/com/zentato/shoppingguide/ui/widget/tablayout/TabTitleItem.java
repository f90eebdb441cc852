/*
 * Holds one title string, which CustomTabLayout shows as the text of one tab.
 */
package com.zentato.shoppingguide.ui.widget.tablayout;

/**
 * 顶部 Tab 标题
 */
public class TabTitleItem {

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
