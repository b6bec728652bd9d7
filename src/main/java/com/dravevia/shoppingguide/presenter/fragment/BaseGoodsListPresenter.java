/*
 * Runs a goods list screen. It loads goods from the server into a GoodsAdapter, keeps the float
 * indicator in step with scrolling, and reloads when the sort order changes. A subclass fills the
 * protected widget fields in its constructor. setupList must come next, since it builds the
 * adapter that every answer writes to; initOrder is only for lists that were given an order group.
 * Each requestData call numbers itself, and only the newest call's answer or failure touches the
 * views. lastCode lets the reload button repeat the same kind of request.
 */
package com.dravevia.shoppingguide.presenter.fragment;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app413555.R;
import com.dravevia.shoppingguide.adapter.GoodsAdapter;
import com.dravevia.shoppingguide.util.HttpUtil;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * What the goods lists share: the goods adapter on the recycler, the float indicator, the sort
 * order and the request with its loading, no-data and error layouts. A subclass hands over its
 * view's widgets in its constructor (a list without a loading or no-data layout leaves it null)
 * and names its goods in query().
 */
public abstract class BaseGoodsListPresenter {
    /**
     * Pull to refresh: the answer ends the swipe layout's refresh. Any other code is a load that
     * shows the loading layout until the answer.
     */
    public static final int REFRESH = 70001;
    /**
     * Used when the sort order changes; like any code but REFRESH, it shows the loading layout.
     */
    private static final int LOAD = 70002;

    protected Activity activity;
    protected SwipeToLoadLayout swipeLayout;
    protected RecyclerView recyclerView;
    protected RelativeLayout floatButton;
    protected LinearLayout floatNumLayout, floatToTopLayout, errorLayout, loadingLayout;
    protected TextView currentNumText, totalNumText;
    protected View reloadButton, noDataLayout;
    protected RadioGroup orderGroup;

    private GoodsAdapter adapter;
    /**
     * Value sent as the order parameter. initOrder changes it, and the next request picks it up.
     */
    private String order = "average";
    /**
     * total is the server's count for this list, lastCode is the code of the latest request, and
     * requests is the number given to the newest request.
     */
    private int total, lastCode, requests;

    /**
     * The path and filter of this list's goods on the server, such as "/goods?cid=1".
     */
    protected abstract String query();

    /**
     * Shows position against the last total the server sent. Before the first answer total is 0.
     */
    public void setCurrentPosition(int position) {
        currentNumText.setText(String.valueOf(position));
        totalNumText.setText(String.valueOf(total));
        // The float views belong to the screen that hosts the lists: the shown list takes them.
        floatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Jumps straight to the top without smooth scrolling and hides the button until
                // the next scroll state change shows it again.
                recyclerView.scrollToPosition(0);
                floatButton.setVisibility(View.GONE);
            }
        });
    }

    public void setupList() {
        adapter = new GoodsAdapter(activity);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int state) {
                // While scrolling, the indicator shows the count; once idle, it shows the to-top
                // sign. The whole button hides only when idle with the first row at the top.
                // findFirstVisibleItemPosition gives -1 for an empty list, hence the <= 0.
                boolean idle = state == RecyclerView.SCROLL_STATE_IDLE;
                boolean atTop = layoutManager().findFirstVisibleItemPosition() <= 0;
                floatNumLayout.setVisibility(idle ? View.GONE : View.VISIBLE);
                floatToTopLayout.setVisibility(idle ? View.VISIBLE : View.GONE);
                floatButton.setVisibility(idle && atTop ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // Positions are zero-based, so adding one gives how many rows have been reached: a
                // last visible index of 19 shows 20.
                setCurrentPosition(layoutManager().findLastVisibleItemPosition() + 1);
            }
        });
        reloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reload();
            }
        });
    }

    /**
     * Repeats the last request with its code, so a reload after a failed pull to refresh also
     * skips the loading layout.
     */
    protected void reload() {
        requestData(lastCode);
    }

    public void initOrder() {
        orderGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any id other than the three named buttons falls back to average, including -1
                // when the group is cleared.
                if (checkedId == R.id.rbt_order_by_latest) {
                    order = "latest";
                } else if (checkedId == R.id.rbt_order_by_sell) {
                    order = "sales";
                } else if (checkedId == R.id.rbt_order_by_price) {
                    order = "price";
                } else {
                    order = "average";
                }
                // A new order starts a fresh request. An answer still coming for the old order is
                // then dropped by the request number check.
                requestData(LOAD);
            }
        });
    }

    public void requestData(int code) {
        // Stored before the request goes out, so reload repeats this code even if no answer ever
        // comes.
        lastCode = code;
        // Only the newest request's answer is shown: an older one may arrive after it.
        final int request = ++requests;
        // Hides a previous failure's error layout while the new request runs.
        errorLayout.setVisibility(View.GONE);
        if (code != REFRESH && loadingLayout != null) {
            loadingLayout.setVisibility(View.VISIBLE);
        }
        // query() must already contain a '?', since the order is appended with '&'.
        HttpUtil.get(activity, query() + "&order=" + order, new HttpUtil.Callback() {
            @Override
            public void onSuccess(JSONObject json) {
                if (request != requests) {
                    return;
                }
                // The refresh or loading state ends only for the newest request, so an overtaken
                // request never hides the spinner of the one still running.
                answered();
                JSONArray items = json.optJSONArray("items");
                // total comes from the answer rather than from the item count, so the indicator
                // can show a total beyond the rows listed. A missing value gives 0.
                total = json.optInt("total");
                totalNumText.setText(String.valueOf(total));
                adapter.setData(items);
                // Only lists that were given a no-data layout show it: it appears for an empty
                // array and hides otherwise.
                if (noDataLayout != null) {
                    noDataLayout.setVisibility(items.length() == 0 ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onFailure() {
                if (request != requests) {
                    return;
                }
                answered();
                // The list keeps its old rows under the error layout, and the reload button
                // repeats the failed request.
                errorLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * The today tab's pages name the same steps so.
     */
    public void setPosition(int position) {
        setCurrentPosition(position);
    }

    public void initList() {
        setupList();
    }

    public void requestGoods(int code) {
        requestData(code);
    }

    /**
     * Called on both answer and failure. It ends pull to refresh whatever the code was, and hides
     * the loading layout when there is one.
     */
    private void answered() {
        swipeLayout.setRefreshing(false);
        if (loadingLayout != null) {
            loadingLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The cast requires the recycler's layout manager to be a LinearLayoutManager or a subclass
     * such as GridLayoutManager, set before any scroll event arrives.
     */
    private LinearLayoutManager layoutManager() {
        return (LinearLayoutManager) recyclerView.getLayoutManager();
    }
}
