/*
 * Contract exposing a grid recycler screen's views and one action, refreshData, so code holding
 * the views can ask the screen to reload. Unlike ListFragmentViews and RadioGridViews, it types
 * the list as a plain RecyclerView.
 */
package com.dravevia.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

public interface RecyclerFragmentViews {
    Activity getActivity();

    SwipeToLoadLayout getSwipeLayout();

    RecyclerView getRecyclerView();

    RelativeLayout getRelativeLayout();

    LinearLayout getLinearLayout();

    GridLayoutManager getGridLayoutManager();

    TextView getTitleView();

    TextView getSubtitleView();

    LinearLayout getLinearLayoutLeft();

    LinearLayout getLinearLayoutRight();

    View getView();

    void refreshData();
}
