/*
 * Contract through which a grid list screen hands out its views: swipe layout, recycler, empty and
 * loading layouts, a GridLayoutManager, title texts, side layouts and a button. getActivity and
 * getTag match Fragment's own public methods, so a fragment implementing this already has them.
 */
package com.dravevia.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dravevia.shoppingguide.ui.widget.BetterRecyclerView;

public interface ListFragmentViews {
    Activity getActivity();

    String getTag();

    SwipeToLoadLayout getSwipeLayout();

    BetterRecyclerView getRecyclerView();

    RelativeLayout getNoDataLayout();

    LinearLayout getLoadingLayout();

    GridLayoutManager getGridLayoutManager();

    TextView getTitleLeftView();

    TextView getTitleRightView();

    LinearLayout getLinearLayoutLeft();

    LinearLayout getLinearLayoutRight();

    Button getButton();
}
