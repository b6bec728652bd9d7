/*
 * A FrameLayout subclass adding no behaviour, with only the two-argument constructor that layout
 * inflation calls.
 */
package com.dravevia.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 浮动广告的容器
 */
public class DragFloatView extends FrameLayout {

    public DragFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
