/*
 * Contract exposing one tab item's views, an icon, title and subtitle texts and a layout, plus its
 * host activity.
 */
package com.dravevia.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public interface TabItemViews {
    Activity getActivity();

    ImageView getImageView();

    TextView getTitleView();

    TextView getSubtitleView();

    LinearLayout getLinearLayout();
}
