/*
 * Mutable holder of one tab label, which CustomTabLayout.setupTabs reads; text is null until set.
 */
package com.dravevia.shoppingguide.ui.widget.tablayout;

/**
 * 文字标签
 */
public class TabTextItem {
    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
