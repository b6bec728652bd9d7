/*
 * Drives one category page of the today tab on the shared base presenter, filtering goods by the
 * view's category tag sent as cid. It is given an order group but does not wire it in setupList,
 * so initOrder must also be called for order changes to reload.
 */
package com.dravevia.shoppingguide.presenter.fragment;

import android.net.Uri;

import com.dravevia.shoppingguide.presenter.fragment.contract.TodayCategoryPresenter;
import com.dravevia.shoppingguide.ui.fragment.view.RadioGridViews;

/**
 * 今日页的分类商品：TodayCategoryFragment 的分类 id 的商品
 */
public class TodayCategoryPresenterImpl extends BaseGoodsListPresenter implements TodayCategoryPresenter {
    private final RadioGridViews view;

    public TodayCategoryPresenterImpl(RadioGridViews view) {
        this.view = view;
        activity = view.getActivity();
        swipeLayout = view.getSwipeLayout();
        recyclerView = view.getRecyclerView();
        orderGroup = view.getRadioGroup();
        floatButton = view.getRelativeLayout();
        floatNumLayout = view.getLinearLayout();
        floatToTopLayout = view.getLinearLayoutLeft();
        currentNumText = view.getTitleView();
        totalNumText = view.getSubtitleView();
        errorLayout = view.getLinearLayoutFooter();
        loadingLayout = view.getLinearLayoutBottom();
        reloadButton = view.getButton();
    }

    @Override
    protected String query() {
        // Encoded so that any character in the tag stays inside the cid value.
        return "/goods?cid=" + Uri.encode(view.getCategoryTag());
    }
}
