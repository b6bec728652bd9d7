/*
 * Fragment holding a two-page ViewPager of NineNineListFragment pages under a custom tab strip,
 * and publishing a floating button's views through static getters. createView inflates the layout
 * and stores the floating views in static fields; BaseFragment then binds the fields and calls
 * initView, which inflates the tab indicator into tab, builds the pages from a string array and
 * links the tabs to the pager. onDestroyView unbinds and nulls the static views.
 */
package com.dravevia.shoppingguide.ui.fragment.index;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app413555.R;
import com.dravevia.shoppingguide.adapter.BaseFragmentAdapter;
import com.dravevia.shoppingguide.ui.fragment.NineNineListFragment;
import com.dravevia.shoppingguide.ui.fragment.base.BaseFragment;
import com.dravevia.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.dravevia.shoppingguide.ui.widget.tablayout.TabTextItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class IndexNineNineFragment extends BaseFragment implements View.OnClickListener {

    @Bind(R.id.tab)
    FrameLayout tab;
    @Bind(R.id.view_cut_line)
    View viewCutLine;
    @Bind(R.id.linear_tab)
    LinearLayout linearTab;
    @Bind(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Found inside the indicator layout that initView inflates into tab, not bound by ButterKnife.
     */
    private CustomTabLayout tabLayout;

    private String[] tabNames;
    private BaseFragmentAdapter pagerAdapter;
    /**
     * Filled in initView and not cleared by onDestroyView, so both lists last as long as the
     * fragment instance.
     */
    private List<TabTextItem> tabItems = new ArrayList<>();
    private List<BaseFragment> fragments = new ArrayList<>();
    /**
     * These are static, so the getters return the views of the most recently created instance, and
     * null until createView runs and after onDestroyView.
     */
    private static LinearLayout floatToTopLayout, floatNumLayout;
    private static RelativeLayout floatButton;
    private static TextView currentNumText, totalNumText;

    public static RelativeLayout getFloatButton() {
        return floatButton;
    }

    public static TextView getCurrentNumText() {
        return currentNumText;
    }

    public static TextView getTotalNumText() {
        return totalNumText;
    }

    public static LinearLayout getFloatToTopLayout() {
        return floatToTopLayout;
    }

    public static LinearLayout getFloatNumLayout() {
        return floatNumLayout;
    }

    /**
     * Puts routerTag under the key "tag" in the arguments bundle, which the framework keeps when
     * it recreates the fragment.
     */
    public static IndexNineNineFragment newInstance(String routerTag) {
        Bundle args = new Bundle();
        args.putString("tag", routerTag);
        IndexNineNineFragment fragment = new IndexNineNineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initView() {
        // attachToRoot is false and the view is added explicitly, so custom_smart_text_tab can be
        // looked up inside tab on the next line.
        tab.addView(LayoutInflater.from(getActivity()).inflate(R.layout.layout_indicator_tab_nine, tab, false));
        tabLayout = tab.findViewById(R.id.custom_smart_text_tab);
        // Only the first two names get pages, so the array needs at least two entries or index 1
        // throws; every name, extras included, still becomes a tab through stringList.
        tabNames = getResources().getStringArray(R.array.nine_nine_tab_name);

        fragments.add(NineNineListFragment.newInstance(tabNames[0]));
        fragments.add(NineNineListFragment.newInstance(tabNames[1]));

        // Uses the child fragment manager because the pages are nested inside this fragment.
        pagerAdapter = new BaseFragmentAdapter(getChildFragmentManager(), activity);
        List<String> stringList = Arrays.asList(tabNames);
        pagerAdapter.setData(stringList, fragments);
        viewpager.setAdapter(pagerAdapter);

        for (String name : stringList) {
            TabTextItem tabTextItem = new TabTextItem();
            tabTextItem.setText(name);
            tabItems.add(tabTextItem);
        }
        // Runs after viewpager.setAdapter, so the pager already has its adapter when the tabs are
        // linked to it.
        tabLayout.setupTabs(viewpager, tabItems);
        // A limit of 2 covers the only other page, so with two pages neither is destroyed when the
        // user switches.
        viewpager.setOffscreenPageLimit(2);

    }

    @Override
    public void initListener() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // super has already inflated, bound and initialised the view, so this second bind repeats
        // the same lookups on that root.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_nine_nine, container, false);
        // Looked up directly from rootView before ButterKnife binds. onDestroyView clears these
        // static fields.
        currentNumText = rootView.findViewById(R.id.tv_float_btn_num_current);
        // findViewById yields null for an id absent from fragment_index_nine_nine, and the
        // matching static getter then returns null.
        totalNumText = rootView.findViewById(R.id.tv_float_btn_num_total);
        floatNumLayout = rootView.findViewById(R.id.linear_float_btn_num);
        floatToTopLayout = rootView.findViewById(R.id.linear_float_btn_to_top);
        floatButton = rootView.findViewById(R.id.relative_float_btn);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // The fields are shared by every instance, so this clears them whichever instance last set
        // them.
        floatToTopLayout = floatNumLayout = null;
        floatButton = null;
        currentNumText = totalNumText = null;
    }


    @Override
    public void onClick(View view) {
    }
}
