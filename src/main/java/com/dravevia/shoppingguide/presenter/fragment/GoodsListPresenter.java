/*
 * Drives a goods list for one day, named by the view's type tag, on the shared base presenter; it
 * is the only list here with a no-data layout. It is given no order group, so orderGroup stays
 * null, initOrder would fail, and goods come in the default average order.
 */
package com.dravevia.shoppingguide.presenter.fragment;

import com.dravevia.shoppingguide.presenter.fragment.contract.IGoodsListPresenter;
import com.dravevia.shoppingguide.ui.fragment.view.LinearListViews;

/**
 * 咚咚抢商品：typeTag 那一天的商品
 */
public class GoodsListPresenter extends BaseGoodsListPresenter implements IGoodsListPresenter {
    private final LinearListViews view;

    public GoodsListPresenter(LinearListViews view) {
        this.view = view;
        activity = view.getActivity();
        swipeLayout = view.getSwipeLayout();
        recyclerView = view.getRecyclerView();
        floatButton = view.getErrorLayout();
        floatNumLayout = view.getLinearLayoutTop();
        floatToTopLayout = view.getLinearLayoutBottom();
        currentNumText = view.getTitleView();
        totalNumText = view.getSubtitleView();
        errorLayout = view.getLinearLayoutFooter();
        loadingLayout = view.getLinearLayoutHeader();
        noDataLayout = view.getNoDataLayout();
        reloadButton = view.getButton();
    }

    @Override
    protected String query() {
        // The tag is appended as it is: a tag of 1 gives the request path
        // /goods?day=1&order=average.
        return "/goods?day=" + view.getTypeTag();
    }
}
