/*
 * An ImageView subclass adding no behaviour, with only the two-argument constructor that layout
 * inflation calls.
 */
package com.dravevia.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 头像
 */
public class AvaterCircleImageView extends ImageView {

    public AvaterCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
