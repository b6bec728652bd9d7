/*
 * Drives the goods list of one tag with a sort order. The constructor copies the view's widgets
 * into the base presenter's fields, setupList also wires the order group, and query filters by the
 * view's category tag.
 */
package com.dravevia.shoppingguide.presenter.fragment;

import android.net.Uri;

import com.dravevia.shoppingguide.presenter.fragment.contract.ICategoryPresenter;
import com.dravevia.shoppingguide.ui.fragment.view.RadioListViews;

/**
 * 九块九商品：价格不超过标签里的数字的商品
 */
public class CategoryPresenter extends BaseGoodsListPresenter implements ICategoryPresenter {
    private final RadioListViews view;

    public CategoryPresenter(RadioListViews view) {
        this.view = view;
        activity = view.getActivity();
        swipeLayout = view.getSwipeLayout();
        recyclerView = view.getRecyclerView();
        orderGroup = view.getOrderRadioGroup();
        floatButton = view.getErrorLayout();
        floatNumLayout = view.getLinearLayoutTop();
        floatToTopLayout = view.getLinearLayoutBottom();
        currentNumText = view.getTitleView();
        totalNumText = view.getSubtitleView();
        errorLayout = view.getLinearLayoutFooter();
        loadingLayout = view.getLinearLayoutHeader();
        reloadButton = view.getButton();
    }

    @Override
    public void setupList() {
        super.setupList();
        // Done here so that one setupList call also makes order changes reload the list.
        initOrder();
    }

    @Override
    protected String query() {
        // The tag is encoded so that a tag containing spaces or '&' stays one parameter; for
        // example, 'a b' is sent as a%20b.
        return "/goods?tag=" + Uri.encode(view.getCategoryTag());
    }
}
