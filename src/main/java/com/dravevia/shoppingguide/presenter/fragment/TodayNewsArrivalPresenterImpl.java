/*
 * Drives the newest-goods page on the shared base presenter. It is given no loading layout, no
 * no-data layout and no order group, so loads show nothing until the answer arrives, and initOrder
 * isn't for this list.
 */
package com.dravevia.shoppingguide.presenter.fragment;

import com.dataoke.shoppingguide.app413555.R;
import com.dravevia.shoppingguide.presenter.fragment.contract.TodayNewsArrivalPresenter;
import com.dravevia.shoppingguide.ui.fragment.view.RecyclerFragmentViews;

/**
 * 今日新品：最新上架的商品。加载失败后的重新加载刷新整个今日页
 */
public class TodayNewsArrivalPresenterImpl extends BaseGoodsListPresenter implements TodayNewsArrivalPresenter {
    private final RecyclerFragmentViews view;

    public TodayNewsArrivalPresenterImpl(RecyclerFragmentViews view) {
        this.view = view;
        activity = view.getActivity();
        swipeLayout = view.getSwipeLayout();
        recyclerView = view.getRecyclerView();
        floatButton = view.getRelativeLayout();
        floatNumLayout = view.getLinearLayout();
        floatToTopLayout = view.getLinearLayoutLeft();
        currentNumText = view.getTitleView();
        totalNumText = view.getSubtitleView();
        errorLayout = view.getLinearLayoutRight();
        // The reload button is looked up inside the error layout, so that layout must contain
        // btn_error_reload.
        reloadButton = errorLayout.findViewById(R.id.btn_error_reload);
    }

    @Override
    protected void reload() {
        // Hands reload to the view's refreshData instead of repeating lastCode.
        view.refreshData();
    }

    @Override
    protected String query() {
        // Becomes /goods?newest=1&order=average once requestData appends the order.
        return "/goods?newest=1";
    }
}
