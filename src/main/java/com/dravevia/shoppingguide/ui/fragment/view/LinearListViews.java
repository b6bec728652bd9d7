package com.dravevia.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dravevia.shoppingguide.ui.widget.BetterRecyclerView;

/**
 * Linear-list variant: a LinearLayoutManager instead of a grid one, plus an error layout, a type
 * tag and header and footer layouts.
 */
public interface LinearListViews {
    Activity getActivity();

    SwipeToLoadLayout getSwipeLayout();

    BetterRecyclerView getRecyclerView();

    RelativeLayout getNoDataLayout();

    RelativeLayout getErrorLayout();

    LinearLayoutManager getLinearLayoutManager();

    int getTypeTag();

    TextView getTitleView();

    TextView getSubtitleView();

    LinearLayout getLinearLayoutTop();

    LinearLayout getLinearLayoutBottom();

    LinearLayout getLinearLayoutFooter();

    LinearLayout getLinearLayoutHeader();

    Button getButton();
}
