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
 * Grid list screen that also exposes a RadioGroup. getActivity matches Fragment's own method, so a
 * fragment implements it without extra code.
 */
public interface RadioListViews {
    Activity getActivity();

    String getCategoryTag();

    SwipeToLoadLayout getSwipeLayout();

    BetterRecyclerView getRecyclerView();

    RadioGroup getOrderRadioGroup();

    RelativeLayout getErrorLayout();

    LinearLayout getLinearLayoutTop();

    GridLayoutManager getGridLayoutManager();

    TextView getTitleView();

    TextView getSubtitleView();

    Button getButton();

    LinearLayout getLinearLayoutBottom();

    LinearLayout getLinearLayoutHeader();

    LinearLayout getLinearLayoutFooter();
}
