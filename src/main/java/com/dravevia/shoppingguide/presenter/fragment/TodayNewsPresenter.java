/*
 * Runs the today tab: the title bar, the first hot search word, the pager of goods pages and the
 * category grid. initTabPages loads the categories and builds one page per category after a fixed
 * newest page. It creates the pager adapter on the first success and renews its pages on later
 * calls. titles holds the latest page titles so that loadPopCategories can list them in page
 * order.
 */
package com.dravevia.shoppingguide.presenter.fragment;

import android.app.Activity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import com.dataoke.shoppingguide.app413555.R;
import com.dravevia.shoppingguide.adapter.BaseFragmentAdapter;
import com.dravevia.shoppingguide.ui.fragment.TodayCategoryFragment;
import com.dravevia.shoppingguide.ui.fragment.TodayNewsArrivalFragment;
import com.dravevia.shoppingguide.ui.fragment.base.BaseFragment;
import com.dravevia.shoppingguide.ui.fragment.view.PagerFragmentViews;
import com.dravevia.shoppingguide.ui.widget.tablayout.TabTextItem;
import com.dravevia.shoppingguide.util.HttpUtil;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 今日页：标题栏、搜索热词、分类页面和分类弹窗
 */
public class TodayNewsPresenter {
    private final PagerFragmentViews view;
    private BaseFragmentAdapter adapter;
    /**
     * Empty until the first categories answer, then replaced by a new list on each answer.
     */
    private List<String> titles = new ArrayList<>();

    public TodayNewsPresenter(PagerFragmentViews view) {
        this.view = view;
    }

    public void loadTitle() {
        view.getImageView().setImageResource(R.drawable.ic_logo);
        view.getLinearLayout().setVisibility(View.VISIBLE);
    }

    public void loadHotSearch() {
        HttpUtil.get(view.getActivity(), "/hot", new HttpUtil.Callback() {
            @Override
            public void onSuccess(JSONObject json) {
                JSONArray words = json.optJSONArray("items");
                // Only the first word is shown, as the search box text. An empty list keeps the
                // existing text, and a failure is ignored.
                if (words.length() > 0) {
                    view.getTextView().setText(words.optString(0));
                }
            }

            @Override
            public void onFailure() {
            }
        });
    }

    /**
     * The newest goods first, then one page per category of the server. Called again, it renews
     * the pages.
     */
    public void initTabPages() {
        final Activity activity = view.getActivity();
        // Shown only when the categories request fails, and hidden again at the start of each new
        // try.
        final LinearLayout errorLayout = view.getBottomLinearLayout();
        errorLayout.setVisibility(View.GONE);
        errorLayout.findViewById(R.id.btn_error_reload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A retry runs the whole load again, including hiding the error and setting up
                // this listener.
                initTabPages();
            }
        });
        HttpUtil.get(activity, "/categories", new HttpUtil.Callback() {
            @Override
            public void onSuccess(JSONObject json) {
                JSONArray categories = json.optJSONArray("items");
                List<String> names = new ArrayList<>();
                List<BaseFragment> pages = new ArrayList<>();
                List<TabTextItem> tabs = new ArrayList<>();
                names.add(activity.getString(R.string.today_newest));
                // The newest goods are always page 0, so category i from the answer becomes page i
                // + 1.
                pages.add(TodayNewsArrivalFragment.newInstance("newest"));
                for (int i = 0; i < categories.length(); i++) {
                    JSONObject category = categories.optJSONObject(i);
                    names.add(category.optString("name"));
                    // The category name serves as the page title and as the first argument; the id
                    // is the second.
                    pages.add(TodayCategoryFragment.newInstance(category.optString("name"), category.optString("id")));
                }
                for (String name : names) {
                    TabTextItem tab = new TabTextItem();
                    tab.setText(name);
                    tabs.add(tab);
                }
                // Replaced rather than changed, so a grid adapter made earlier keeps the titles it
                // was given.
                titles = names;
                // The first answer makes the adapter and fills it before the pager sees it. Later
                // answers reuse it, and notifyDataSetChanged lets getItemPosition drop the old
                // pages.
                if (adapter == null) {
                    adapter = new BaseFragmentAdapter(view.getFragment().getChildFragmentManager(), activity);
                    adapter.setData(names, pages);
                    view.getViewPager().setAdapter(adapter);
                } else {
                    adapter.setData(names, pages);
                    adapter.notifyDataSetChanged();
                }
                // Tabs are rebuilt from the same names on every answer, so tab i matches page i.
                view.getTabLayout().setupTabs(view.getViewPager(), tabs);
            }

            @Override
            public void onFailure() {
                errorLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    public void refreshTabPages() {
        initTabPages();
    }

    /**
     * The page titles, in page order, so that a grid position is a page index.
     */
    public void loadPopCategories() {
        // ArrayAdapter keeps the list it is given, so this must run again after the pages are
        // renewed; before the first answer the grid is empty. With two categories the grid shows
        // the newest title and then both names, and position 2 is page 2.
        view.getGridView().setAdapter(new ArrayAdapter<>(view.getActivity(), R.layout.item_pop_category, titles));
    }
}
