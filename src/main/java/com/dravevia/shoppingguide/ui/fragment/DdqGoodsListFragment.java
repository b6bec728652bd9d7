/*
 * Shows a vertical list of goods for one integer type tag inside a pull-to-refresh layout, while a
 * GoodsListPresenter does the fetching and reads the views through the LinearListViews getters.
 * newInstance stores the tag, createView inflates the layout and reads the tag back, onCreateView
 * binds the fields, and initView configures the RecyclerView, marks the fragment loaded and calls
 * loadData. loadData acts only while the fragment is both visible and loaded. With no adapter it
 * has the presenter build the list and request data; otherwise it reports the first visible row.
 * The floating counter and back-to-top views come from static getters on DdqActivity.
 */
package com.dravevia.shoppingguide.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app413555.R;
import com.dravevia.shoppingguide.presenter.fragment.BaseGoodsListPresenter;
import com.dravevia.shoppingguide.presenter.fragment.GoodsListPresenter;
import com.dravevia.shoppingguide.presenter.fragment.contract.IGoodsListPresenter;
import com.dravevia.shoppingguide.ui.activity.DdqActivity;
import com.dravevia.shoppingguide.ui.fragment.base.BaseFragment;
import com.dravevia.shoppingguide.ui.fragment.view.LinearListViews;
import com.dravevia.shoppingguide.ui.widget.BetterRecyclerView;
import com.dravevia.shoppingguide.util.LogUtil;
import com.dravevia.shoppingguide.util.SpaceItemDecoration;

/**
 * 商品列表，按 typeTag 加载
 */

public class DdqGoodsListFragment extends BaseFragment implements
        OnRefreshListener, OnItemClickListener, LinearListViews {

    /**
     * Static, so every instance shares one value: 0 after onResume, 1 after onPause. The last
     * instance to resume or pause sets it.
     */
    public static int resumedState = 0;
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.relative_empty_base)
    RelativeLayout relativeEmptyBase;

    /**
     * RecyclerView使用的LinearLayoutManager
     */
    private LinearLayoutManager linearLayoutManager;

    private IGoodsListPresenter presenter;

    private int typeTag = 0;

    private int pendingPage = 0;

    /**
     * The tag travels in the arguments Bundle so createView can read it back. A fragment made
     * without this factory has no arguments, and createView then fails on getArguments().
     */
    public static DdqGoodsListFragment newInstance(int typeTag) {
        Bundle arg = new Bundle();
        arg.putInt("typeTag", typeTag);
        DdqGoodsListFragment f = new DdqGoodsListFragment();
        f.setArguments(arg);
        return f;
    }

    @Override
    protected void createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater
                .inflate(R.layout.fragment_ddq_goods_list, container, false);
        typeTag = getArguments().getInt("typeTag", 0);
    }

    @Override
    protected void loadData() {
        LogUtil.log("isVisible-->" + isVisibleToUser);
        // This class sets isLoaded only in initView, after linearLayoutManager exists, so the else
        // branch never reads it as null. The visibility check keeps pages that are not shown from
        // requesting data.
        if (isVisibleToUser && isLoaded) {
            // Position 1 is the default. With an adapter present it is replaced by the first
            // visible row, which is -1 (RecyclerView.NO_POSITION) when no row is laid out.
            presenter.setCurrentPosition(1);
            // 两个条件缺一不可
            // 若是适配器位空,尝试加载
            if (recyclerGoodsList.getAdapter() == null) {
                // With no activity nothing is requested and the adapter stays unset, so the next
                // call that passes the guard comes back to this branch.
                if (activity != null) {
                    presenter.setupList();
                    presenter.requestData(70004);
                }
            } else {
                // 若是适配不为空
                presenter.setCurrentPosition(linearLayoutManager.findFirstVisibleItemPosition());
            }
        }
    }

    @Override
    protected void initView() {
        //固定化recycler
        recyclerGoodsList.setHasFixedSize(true);
        //初始化LinearLayoutManager
        linearLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(linearLayoutManager);
        //初始化SpaceItemDecoration
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(10010, 8));
        // Set after the list is configured and right before loadData, so a page that is already
        // visible loads here. The refresh listener is attached only after this first attempt.
        isLoaded = true;
        loadData();
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initListener() {
        // This is the only assignment of presenter, so it must run before initView, whose loadData
        // call uses presenter without a null check.
        presenter = new GoodsListPresenter(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // From here on the bound view fields are null until onCreateView binds them again.
        ButterKnife.unbind(this);
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh sends the REFRESH code instead of the code used for the first load in
        // loadData.
        presenter.requestData(BaseGoodsListPresenter.REFRESH);
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public int getTypeTag() {
        return typeTag;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayoutManager getLinearLayoutManager() {
        return linearLayoutManager;
    }

    @Override
    public RelativeLayout getNoDataLayout() {
        return relativeEmptyBase;
    }

    @Override
    public RelativeLayout getErrorLayout() {
        // These widgets are static on DdqActivity, so every instance of this fragment hands the
        // presenter the same ones.
        return DdqActivity.getFloatButton();
    }

    @Override
    public LinearLayout getLinearLayoutTop() {
        return DdqActivity.getFloatNumLayout();
    }

    @Override
    public TextView getTitleView() {
        return DdqActivity.getCurrentNumText();
    }

    @Override
    public TextView getSubtitleView() {
        return DdqActivity.getTotalNumText();
    }

    @Override
    public LinearLayout getLinearLayoutBottom() {
        return DdqActivity.getFloatToTopLayout();
    }


    @Override
    public LinearLayout getLinearLayoutFooter() {
        // The footer maps to the error-and-reload container and the header to the loading
        // container of this fragment's layout.
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLinearLayoutHeader() {
        return linearLoading;
    }

    @Override
    public Button getButton() {
        return btnErrorReload;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumedState = 0;
        LogUtil.log("onFragment--->onResume"+resumedState);
    }

    @Override
    public void onPause() {
        super.onPause();
        resumedState = 1;
        LogUtil.log("onFragment--->onPause"+resumedState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds to the view returned by super.onCreateView, which must contain every id the fields
        // require.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

}
