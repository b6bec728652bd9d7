/*
 * Shows one goods category as a two-column pull-to-refresh grid and acts as the view side for a
 * TodayCategoryPresenterImpl. newInstance puts the category id in the arguments, and createView
 * inflates the layout and copies a non-empty id into categoryId. onCreateView then binds the
 * fields, and initView sets up the grid and triggers the first load. loadData runs only while both
 * isVisibleToUser and isLoaded hold and hands the work to the presenter, which reaches the list,
 * swipe layout, order bar and error views through the getters here. The floating counter and
 * back-to-top views come from IndexTodayNewsFragment's static accessors.
 */
package com.dravevia.shoppingguide.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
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
import com.dravevia.shoppingguide.presenter.fragment.contract.TodayCategoryPresenter;
import com.dravevia.shoppingguide.presenter.fragment.TodayCategoryPresenterImpl;
import com.dravevia.shoppingguide.ui.fragment.view.RadioGridViews;
import com.dravevia.shoppingguide.ui.fragment.base.BaseFragment;
import com.dravevia.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.dravevia.shoppingguide.ui.widget.BetterRecyclerView;
import com.dravevia.shoppingguide.util.SpaceItemDecoration;

/**
 * 今日新品 分类
 */
public class TodayCategoryFragment extends BaseFragment implements
        OnRefreshListener, OnItemClickListener,
        RadioGridViews {

    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    @Bind(R.id.rgp_goods_list_order_by)
    RadioGroup rgpGoodsListOrderBy;
    @Bind(R.id.rbt_order_by_average)
    RadioButton rbt_order_by_average;
    @Bind(R.id.rbt_order_by_latest)
    RadioButton rbt_order_by_latest;
    @Bind(R.id.rbt_order_by_sell)
    RadioButton rbt_order_by_sell;
    @Bind(R.id.rbt_order_by_price)
    RadioButton rbt_order_by_price;
    @Bind(R.id.linear_order)
    LinearLayout linearOrder;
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


    /**
     * Two-span grid built in initView; loadData reads its first visible position, and
     * getGridLayoutManager hands it to the presenter.
     */
    private GridLayoutManager layoutManager;
    /**
     * Created in initListener; loadData and onRefresh both dereference it, so initListener has to
     * run before either is reached.
     */
    private TodayCategoryPresenter presenter;
    /**
     * Stays "" unless the arguments carry a non-empty "cid", so getCategoryTag never returns null.
     */
    private String categoryId = "";

    /**
     * Stores categoryId under "cid", the key that createView reads back into the field.
     */
    public static TodayCategoryFragment newInstance(String tabName, String categoryId) {
        Bundle bundle = new Bundle();
        bundle.putString("cid", categoryId);
        TodayCategoryFragment fragment = new TodayCategoryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_toady_category, container, false);
        // Assumes getArguments() is non-null, which holds when the fragment comes from
        // newInstance; a null or empty cid leaves categoryId at "".
        String cid = getArguments().getString("cid");
        if (!TextUtils.isEmpty(cid)) {
            categoryId = cid;
        }
        Log.e("tabName------------>>>", "cid" + categoryId);

    }

    @Override
    protected void loadData() {
        if (!isVisibleToUser || !isLoaded) {
            return;
        }
        // Position starts at 1. On a first load it stays there; on later visits it is replaced
        // with the value from layoutManager.findFirstVisibleItemPosition().
        presenter.setPosition(1);
        // A missing adapter means the grid was never filled, so the presenter builds the list and
        // the order bar before requesting goods. Otherwise the items are kept and only the scroll
        // position is handed over; for example, a first visible item of 12 gives setPosition(12).
        if (recyclerGoodsList.getAdapter() == null) {
            presenter.initList();
            presenter.initOrder();
            presenter.requestGoods(70002);
        } else {
            presenter.setPosition(layoutManager.findFirstVisibleItemPosition());
        }
    }

    @Override
    protected void initView() {
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new GridLayoutManager(getContext(), 2);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(10003, 8));

        mSwipeToLoadLayout.setOnRefreshListener(this);
        // isLoaded is set before loadData so that the guard there can pass once the views exist;
        // if the fragment is not visible yet, the call returns without loading.
        isLoaded = true;
        loadData();

    }

    @Override
    public void initListener() {
        presenter = new TodayCategoryPresenterImpl(this);
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public String getCategoryTag() {
        // Returns categoryId, so it is "" when no "cid" was given.
        return categoryId;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public GridLayoutManager getGridLayoutManager() {
        return layoutManager;
    }

    /**
     * These getters call IndexTodayNewsFragment's static accessors for its float views.
     */
    @Override
    public RelativeLayout getRelativeLayout() {
        return IndexTodayNewsFragment.getRelativeFloatBtn();
    }

    @Override
    public LinearLayout getLinearLayout() {
        return IndexTodayNewsFragment.getLinearFloatBtnNum();
    }

    @Override
    public TextView getTitleView() {
        return IndexTodayNewsFragment.getTvFloatBtnNumCurrent();
    }

    @Override
    public TextView getSubtitleView() {
        return IndexTodayNewsFragment.getTvFloatBtnNumTotal();
    }

    @Override
    public LinearLayout getLinearLayoutLeft() {
        return IndexTodayNewsFragment.getLinearFloatBtnToTop();
    }

    @Override
    public LinearLayout getLinearLayoutRight() {
        // The right-hand layout given to the presenter is this fragment's own order bar, unlike
        // the float views above, which belong to IndexTodayNewsFragment.
        return linearOrder;
    }

    @Override
    public RadioGroup getRadioGroup() {
        return rgpGoodsListOrderBy;
    }

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public Button getButton() {
        return btnErrorReload;
    }

    @Override
    public LinearLayout getLinearLayoutFooter() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLinearLayoutBottom() {
        return linearLoading;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife.bind runs on the view returned by super, so the @Bind fields are set only
        // after super.onCreateView has returned.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onRefresh() {
        // Pull-to-refresh asks for goods with the REFRESH code rather than the code used on the
        // first load.
        presenter.requestGoods(BaseGoodsListPresenter.REFRESH);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super.onDestroyView(); from here on every @Bind field is null again.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
