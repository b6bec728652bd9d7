package com.dravevia.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dravevia.shoppingguide.ui.widget.BetterRecyclerView;

/**
 * Grid list screen that also exposes a RadioGroup. getTag and getActivity match Fragment's own
 * methods, so a fragment implements them without extra code.
 */
public interface RadioListViews {
    Activity getActivity();

    String getTag();

    SwipeToLoadLayout getSwipeLayout();

    BetterRecyclerView getRecyclerView();

    RadioGroup getRadioGroup();

    RelativeLayout getRelativeLayout();

    LinearLayout getLinearLayout();

    GridLayoutManager getGridLayoutManager();

    TextView getTitleView();

    TextView getSubtitleView();

    Button getButton();

    LinearLayout getLinearLayoutLeft();

    LinearLayout getLinearLayoutRight();

    LinearLayout getLinearLayoutFooter();
}
