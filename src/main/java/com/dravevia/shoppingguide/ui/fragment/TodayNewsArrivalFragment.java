/*
 * Shows the newest arrivals as a two-column pull-to-refresh grid and serves as the view for a
 * TodayNewsArrivalPresenterImpl. After onCreateView binds the fields, initView configures the
 * grid, marks the fragment loaded and calls loadData, which acts only while the fragment is both
 * visible and loaded. The presenter reads the list, swipe layout, layout manager and error views
 * through the getters here. The shared floating views come from IndexTodayNewsFragment's static
 * accessors.
 */
package com.dravevia.shoppingguide.ui.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app413555.R;
import com.dravevia.shoppingguide.presenter.fragment.contract.TodayNewsArrivalPresenter;
import com.dravevia.shoppingguide.presenter.fragment.TodayNewsArrivalPresenterImpl;
import com.dravevia.shoppingguide.ui.fragment.view.RecyclerFragmentViews;
import com.dravevia.shoppingguide.ui.fragment.base.BaseFragment;
import com.dravevia.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.dravevia.shoppingguide.util.SpaceItemDecoration;

/**
 * 今日新品 最新
 */
public class TodayNewsArrivalFragment extends BaseFragment implements
        ViewPager.OnPageChangeListener,
        AdapterView.OnItemClickListener,
        OnRefreshListener,
        RecyclerFragmentViews {

    @Bind(R.id.swipe_target)
    RecyclerView recyclerNewsArrival;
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

    /**
     * Created in initListener; loadData and onRefresh both call it, so it must exist before
     * initView's first load.
     */
    private TodayNewsArrivalPresenter presenter;
    /**
     * Two-span grid made in initView; loadData reads its first visible position whenever the list
     * already has an adapter.
     */
    private GridLayoutManager layoutManager;

    /**
     * Puts tag into the arguments under the key "tag".
     */
    public static TodayNewsArrivalFragment newInstance(String tag) {
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        TodayNewsArrivalFragment fragment = new TodayNewsArrivalFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_today_news_arrival, container, false);
    }

    @Override
    protected void loadData() {
        if (!isVisibleToUser || !isLoaded) {
            return;
        }
        // Position starts at 1 and is replaced by the first visible position only when the list
        // already exists.
        presenter.setPosition(1);
        // With no adapter, the presenter builds the list and issues the first request. With one,
        // the loaded items stay and the presenter only gets the current first visible position,
        // for example setPosition(6) when item 6 is the first on screen.
        if (recyclerNewsArrival.getAdapter() == null) {
            presenter.initList();
            presenter.requestGoods(60003);
        } else {
            presenter.setPosition(layoutManager.findFirstVisibleItemPosition());
        }
    }

    @Override
    protected void initView() {
        recyclerNewsArrival.setHasFixedSize(true);
        layoutManager = new GridLayoutManager(getContext(), 2);
        recyclerNewsArrival.setLayoutManager(layoutManager);
        recyclerNewsArrival.addItemDecoration(new SpaceItemDecoration(10001, 8));
        // isLoaded goes true before loadData so that its guard can pass; the refresh listener is
        // attached only after that first load call returns.
        isLoaded = true;
        loadData();
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void initListener() {
        presenter = new TodayNewsArrivalPresenterImpl(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {


    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerNewsArrival;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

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
        // Here the right-hand layout handed to the presenter is the error-reload panel, not an
        // order bar.
        return linearErrorReload;
    }

    @Override
    public void refreshData() {
        // Refreshing is handled by IndexTodayNewsFragment's static refreshAll() rather than by
        // this fragment's presenter.
        IndexTodayNewsFragment.refreshAll();
    }

    @Override
    public GridLayoutManager getGridLayoutManager() {
        return layoutManager;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The @Bind fields are filled only once super.onCreateView has returned a view.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh repeats the same request code that loadData uses for the first load.
        presenter.requestGoods(60003);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super.onDestroyView(); every @Bind field is null afterwards.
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
