/*
 * Contract exposing a paged screen's views, a HackyViewPager with a CustomTabLayout plus image,
 * grid, text and layouts, together with the BaseFragment that owns them, so other code can drive
 * the screen through these getters alone.
 */
package com.dravevia.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravevia.shoppingguide.ui.fragment.base.BaseFragment;
import com.dravevia.shoppingguide.ui.widget.HackyViewPager;
import com.dravevia.shoppingguide.ui.widget.tablayout.CustomTabLayout;

public interface PagerFragmentViews {
    BaseFragment getFragment();

    LinearLayout getLinearLayout();

    HackyViewPager getViewPager();

    TextView getTextView();

    CustomTabLayout getTabLayout();

    ImageView getImageView();

    GridView getGridView();

    LinearLayout getBottomLinearLayout();

    Activity getActivity();
}
