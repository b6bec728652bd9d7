package com.dravevia.shoppingguide;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app413555.R;
import com.dravevia.shoppingguide.ui.activity.GoodsSearchActivity;
import com.dravevia.shoppingguide.ui.activity.IndexActivity;
import com.dravevia.shoppingguide.ui.fragment.NineNineListFragment;
import com.dravevia.shoppingguide.ui.fragment.TodayNewsArrivalFragment;
import com.dravevia.shoppingguide.ui.fragment.index.IndexNineNineFragment;
import com.dravevia.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TodayTabTest {
    private IndexActivity index;
    private IndexTodayNewsFragment today;

    @Before
    public void setUp() throws Exception {
        TestServer.prepare();
    }

    private void showToday() throws Exception {
        index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        today = (IndexTodayNewsFragment) TestServer.shown(index);
        TestServer.waitUntil(() -> today.getViewPager().getAdapter() != null);
    }

    private static List<String> tabTexts(ViewGroup tabLayout) {
        ViewGroup strip = (ViewGroup) tabLayout.getChildAt(0);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < strip.getChildCount(); i++) {
            texts.add(((TextView) strip.getChildAt(i)).getText().toString());
        }
        return texts;
    }

    @Test
    public void titleHotWordAndTabsComeFromTheServer() throws Exception {
        showToday();
        assertEquals(View.VISIBLE, today.getLinearLayout().getVisibility());
        TestServer.waitUntil(() -> today.getTextView().getText().toString().equals("袜子"));
        assertEquals(asList("最新", "女装", "男装", "美食", "居家"), tabTexts(today.getTabLayout()));

        // A tap on a tab shows its page; paging marks its tab.
        ViewGroup strip = (ViewGroup) today.getTabLayout().getChildAt(0);
        strip.getChildAt(2).performClick();
        assertEquals(2, today.getViewPager().getCurrentItem());
        assertTrue(strip.getChildAt(2).isSelected());
        today.getViewPager().setCurrentItem(3);
        assertTrue(strip.getChildAt(3).isSelected());
        assertFalse(strip.getChildAt(2).isSelected());

        index.findViewById(R.id.linear_title_today_search).performClick();
        assertEquals(GoodsSearchActivity.class.getName(), shadowOf(index).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void popGridPicksAPageAndBackClosesIt() throws Exception {
        showToday();
        View pop = index.findViewById(R.id.layout_today_pop);
        index.findViewById(R.id.linear_today_deploy).performClick();
        assertTrue(pop.isShown());
        GridView grid = (GridView) index.findViewById(R.id.grid_today_deploy_pop);
        assertEquals(5, grid.getAdapter().getCount());
        assertEquals("美食", grid.getAdapter().getItem(3));

        grid.performItemClick(null, 3, 3);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(3, today.getViewPager().getCurrentItem());
        assertFalse(pop.isShown());

        index.findViewById(R.id.linear_today_deploy).performClick();
        assertTrue(pop.isShown());
        TestServer.pressBack(index);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(pop.isShown());
        assertFalse(index.isFinishing());
        TestServer.pressBack(index);
        assertTrue(index.isFinishing());
    }

    @Test
    public void unansweredCategoriesShowTheErrorLayoutAndReloadAsksAgain() throws Exception {
        TestServer.stop();
        try {
            index = Robolectric.buildActivity(IndexActivity.class).setup().get();
            today = (IndexTodayNewsFragment) TestServer.shown(index);
            TestServer.waitUntil(() -> today.getBottomLinearLayout().getVisibility() == View.VISIBLE);
            TestServer.start();
            today.getBottomLinearLayout().findViewById(R.id.btn_error_reload).performClick();
            assertEquals(View.GONE, today.getBottomLinearLayout().getVisibility());
            TestServer.waitUntil(() -> today.getViewPager().getAdapter() != null);
            assertEquals(5, today.getViewPager().getAdapter().getCount());
        } finally {
            TestServer.start();
        }
    }

    @Test
    public void refreshAllRenewsThePages() throws Exception {
        showToday();
        FragmentPagerAdapter adapter = (FragmentPagerAdapter) today.getViewPager().getAdapter();
        final TodayNewsArrivalFragment before = (TodayNewsArrivalFragment) adapter.getItem(0);
        IndexTodayNewsFragment.refreshAll();
        TestServer.waitUntil(() -> adapter.getItem(0) != before);
        final TodayNewsArrivalFragment after = (TodayNewsArrivalFragment) adapter.getItem(0);
        TestServer.waitUntil(() -> after.getRecyclerView() != null && after.getRecyclerView().getAdapter() != null
                && after.getRecyclerView().getAdapter().getItemCount() == 7);
        assertEquals(5, adapter.getCount());
    }

    @Test
    public void nineNineSecondTabShowsTheSecondTagsGoods() throws Exception {
        showToday();
        ((RadioGroup) index.findViewById(R.id.rgp_index_tab)).check(R.id.rbt_index_nine_nine);
        TestServer.idle();
        IndexNineNineFragment nineNine = (IndexNineNineFragment) TestServer.shown(index);
        ViewGroup tabLayout = (ViewGroup) nineNine.getView().findViewById(R.id.custom_smart_text_tab);
        assertEquals(asList("9.9元包邮", "19.9元包邮"), tabTexts(tabLayout));

        ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(1).performClick();
        TestServer.idle();
        ViewPager pager = (ViewPager) nineNine.getView().findViewById(R.id.viewpager);
        final RecyclerView list = ((NineNineListFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(1)).getRecyclerView();
        TestServer.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertEquals(asList("打底裤", "围巾", "袜子", "帽子", "手套", "辣条", "饼干", "蜂蜜", "收纳盒", "毛巾", "拖鞋", "抱枕", "垃圾袋", "衣架"),
                TestServer.titles(list));
    }

    @Test
    public void searchShowsTheKeywordsGoodsAndRefusesAnEmptyKeyword() throws Exception {
        GoodsSearchActivity search = Robolectric.buildActivity(GoodsSearchActivity.class, new Intent()).setup().get();
        EditText keyword = (EditText) search.findViewById(R.id.edit_search_keyword);
        final RecyclerView results = (RecyclerView) search.findViewById(R.id.recycler_search_result);
        View noResult = search.findViewById(R.id.tv_search_no_result);

        keyword.setText("  ");
        search.findViewById(R.id.btn_search).performClick();
        assertEquals(search.getString(R.string.search_empty_keyword), ShadowToast.getTextOfLatestToast());
        Thread.sleep(300);
        TestServer.idle();
        assertEquals(0, results.getAdapter().getItemCount());

        keyword.setText("毛");
        search.findViewById(R.id.btn_search).performClick();
        TestServer.waitUntil(() -> results.getAdapter().getItemCount() > 0);
        assertEquals(asList("毛衣", "围巾", "帽子", "毛巾", "抱枕"), TestServer.titles(results));
        assertEquals(View.GONE, noResult.getVisibility());

        keyword.setText("电视");
        search.findViewById(R.id.btn_search).performClick();
        TestServer.waitUntil(() -> noResult.getVisibility() == View.VISIBLE);
        assertEquals(0, results.getAdapter().getItemCount());
    }
}
