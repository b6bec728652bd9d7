/*
 * Shows goods for one string category tag in a two-column grid with pull-to-refresh and a sort
 * radio group, while a CategoryPresenter does the fetching and reads the views through the
 * RadioListViews getters. newInstance stores the tag, createView inflates the layout and reads the
 * tag back, onCreateView binds the fields, and initView configures the grid and calls loadData.
 * loadData acts only while the fragment is visible and loaded. It either has the presenter build
 * the list and request data, or reports the first visible cell. The floating counter and
 * back-to-top views come from static getters on IndexNineNineFragment.
 */
package com.dravevia.shoppingguide.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app413555.R;
import com.dravevia.shoppingguide.presenter.fragment.BaseGoodsListPresenter;
import com.dravevia.shoppingguide.presenter.fragment.CategoryPresenter;
import com.dravevia.shoppingguide.presenter.fragment.contract.ICategoryPresenter;
import com.dravevia.shoppingguide.ui.fragment.base.BaseFragment;
import com.dravevia.shoppingguide.ui.fragment.index.IndexNineNineFragment;
import com.dravevia.shoppingguide.ui.fragment.view.RadioListViews;
import com.dravevia.shoppingguide.ui.widget.BetterRecyclerView;
import com.dravevia.shoppingguide.util.SpaceItemDecoration;

/**
 * 九块九商品列表
 */

public class NineNineListFragment extends BaseFragment implements
        OnRefreshListener, OnItemClickListener, RadioListViews{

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
    @Bind(R.id.rgp_goods_list_order_by)
    RadioGroup rgpGoodsListOrderBy;
    @Bind(R.id.rbt_order_by_average)
    RadioButton rbtOrderByAverage;
    @Bind(R.id.rbt_order_by_latest)
    RadioButton rbtOrderByLatest;
    @Bind(R.id.rbt_order_by_sell)
    RadioButton rbtOrderBySell;
    @Bind(R.id.rbt_order_by_price)
    RadioButton rbtOrderByPrice;
    @Bind(R.id.linear_order)
    LinearLayout linearOrder;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;

    private String categoryTag = "";

    private GridLayoutManager gridLayoutManager;

    private ICategoryPresenter presenter;


    /**
     * The tag goes into the arguments Bundle so createView can read it back. Without those
     * arguments createView fails on getArguments().
     */
    public static NineNineListFragment newInstance(String tag) {
        Bundle arg = new Bundle();
        arg.putString("categoryTag", tag);
        NineNineListFragment f = new NineNineListFragment();
        f.setArguments(arg);
        return f;
    }

    @Override
    protected void createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater
                .inflate(R.layout.fragment_nine_nine_list, container, false);
        // getString returns null for a missing key. Only a non-empty tag replaces the field, so a
        // null or empty one leaves categoryTag at its initial value.
        String tag = getArguments().getString("categoryTag");
        if (!TextUtils.isEmpty(tag)) {
            categoryTag = tag;
        }
    }

    @Override
    protected void loadData() {
        // This class sets isLoaded only in initView, after gridLayoutManager exists, so the else
        // branch never reads it as null. Pages that are not visible request nothing.
        if (isVisibleToUser && isLoaded) {
            // Starts at 1 and is overwritten by the first visible cell when an adapter exists.
            // That value is -1 (RecyclerView.NO_POSITION) if no cell is laid out.
            presenter.setCurrentPosition(1);
            // 若是适配器位空,尝试加载
            if (recyclerGoodsList.getAdapter() == null) {
                // If activity is null nothing is requested and the adapter remains unset, so the
                // next call that passes the guard takes this branch again.
                if (activity != null) {
                    presenter.setupList();
                    presenter.requestData(70002);
                }
            } else {
                // 若是适配不为空
                presenter.setCurrentPosition(gridLayoutManager.findFirstVisibleItemPosition());
            }
        }
    }

    @Override
    protected void initView() {
        //固定化recycler
        recyclerGoodsList.setHasFixedSize(true);
        //初始化GridLayoutManager
        gridLayoutManager = new GridLayoutManager(getContext(), 2);
        // Two spans put two cells on each row, so positions 0 and 1 share the first row.
        recyclerGoodsList.setLayoutManager(gridLayoutManager);
        //初始化SpaceItemDecoration
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(10006, 8));
        // Set only after the grid is attached, and loadData then runs at once. The refresh
        // listener is registered after that first attempt.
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
        // This is the only assignment of presenter. It must happen before initView, whose loadData
        // call uses presenter without a null check.
        presenter = new CategoryPresenter(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onRefresh() {
        // Refresh goes through the same presenter with the REFRESH code rather than the code used
        // for the first load.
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
    public String getCategoryTag() {
        return categoryTag;
    }

    @Override
    public RadioGroup getOrderRadioGroup() {
        // Only the group is handed to the presenter, not its four bound buttons.
        return rgpGoodsListOrderBy;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public GridLayoutManager getGridLayoutManager() {
        return gridLayoutManager;
    }

    @Override
    public RelativeLayout getErrorLayout() {
        // These come from static getters on IndexNineNineFragment, so all instances of this list
        // hand out one shared set of floating widgets.
        return IndexNineNineFragment.getFloatButton();
    }

    @Override
    public LinearLayout getLinearLayoutTop() {
        return IndexNineNineFragment.getFloatNumLayout();
    }

    @Override
    public TextView getTitleView() {
        return IndexNineNineFragment.getCurrentNumText();
    }

    @Override
    public TextView getSubtitleView() {
        return IndexNineNineFragment.getTotalNumText();
    }

    @Override
    public LinearLayout getLinearLayoutBottom() {
        return IndexNineNineFragment.getFloatToTopLayout();
    }


    @Override
    public LinearLayout getLinearLayoutFooter() {
        // The footer maps to the error-and-reload container and the header to the loading
        // container.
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds to the view returned by super.onCreateView, and all thirteen required ids must be
        // present in it.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }
}
