/*
 * Contract for a grid list screen with a RadioGroup: swipe and recycler views, a
 * GridLayoutManager, title texts, side, footer and bottom layouts, a button and the root view.
 * getActivity and getView match Fragment's public methods, so a fragment implementing this already
 * has them, while getCategoryTag it must write itself.
 */
package com.dravevia.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dravevia.shoppingguide.ui.widget.BetterRecyclerView;

public interface RadioGridViews {
    Activity getActivity();

    String getCategoryTag();

    SwipeToLoadLayout getSwipeLayout();

    BetterRecyclerView getRecyclerView();

    RelativeLayout getRelativeLayout();

    LinearLayout getLinearLayout();

    GridLayoutManager getGridLayoutManager();

    TextView getTitleView();

    TextView getSubtitleView();

    LinearLayout getLinearLayoutLeft();

    LinearLayout getLinearLayoutRight();

    LinearLayout getLinearLayoutFooter();

    LinearLayout getLinearLayoutBottom();

    RadioGroup getRadioGroup();

    Button getButton();

    View getView();
}
