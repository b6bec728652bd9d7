/*
 * Robolectric tests of the goods lists: the today page's newest and category tabs, and the Ddq
 * screen's list with its empty, error, reload, lifecycle and scroll-button states. Each test
 * builds IndexActivity afresh after TestServer.prepare. Answers come back later from background
 * requests, so every check on loaded data first waits through TestServer.waitUntil rather than
 * asserting at once.
 */
package com.dravevia.shoppingguide;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.dataoke.shoppingguide.app413555.R;
import com.dravevia.shoppingguide.ui.activity.DdqActivity;
import com.dravevia.shoppingguide.ui.activity.IndexActivity;
import com.dravevia.shoppingguide.ui.fragment.DdqGoodsListFragment;
import com.dravevia.shoppingguide.ui.fragment.TodayCategoryFragment;
import com.dravevia.shoppingguide.ui.fragment.TodayNewsArrivalFragment;
import com.dravevia.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;

import java.io.File;
import java.lang.ref.WeakReference;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class GoodsListsTest {
    private IndexActivity index;

    @Before
    public void setUp() throws Exception {
        // prepare comes first because setup() below already runs the screen's start-up, through
        // create, start and resume.
        TestServer.prepare();
        index = Robolectric.buildActivity(IndexActivity.class).setup().get();
    }

    /**
     * Returns the today fragment only once its pager has an adapter, because the callers cast that
     * adapter and index into it.
     */
    private IndexTodayNewsFragment today() throws Exception {
        final IndexTodayNewsFragment today = (IndexTodayNewsFragment) TestServer.shown(index);
        TestServer.waitUntil(() -> today.getViewPager().getAdapter() != null);
        return today;
    }

    @Test
    public void newestGoodsShowInOrderWithTheirPictures() throws Exception {
        final TodayNewsArrivalFragment newest = (TodayNewsArrivalFragment) ((android.support.v4.app.FragmentPagerAdapter) today().getViewPager().getAdapter()).getItem(0);
        final RecyclerView list = newest.getRecyclerView();
        // Waiting for a non-empty adapter keeps the titles from being read before the answer is
        // bound.
        TestServer.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertEquals(asList("连衣裙", "打底裤", "羽绒服", "坚果", "饼干", "毛巾", "抱枕"), TestServer.titles(list));
        // The newest tab lays its goods out in a grid, unlike the Ddq list.
        assertTrue(list.getLayoutManager() instanceof GridLayoutManager);

        // The server's picture addresses lack the scheme: they load once normalised, and Glide
        // caches them where DtkGlideModule tells it to.
        TestServer.waitUntil(() -> list.getChildCount() > 0
                && ((ImageView) list.getChildAt(0).findViewById(R.id.image_goods_pic)).getDrawable() instanceof GlideBitmapDrawable);
        // The cache directory must gain at least one file, which shows that pictures are written
        // to that folder.
        File cache = new File(index.getCacheDir(), "glide_image_cache");
        TestServer.waitUntil(() -> cache.list() != null && cache.list().length > 0);
    }

    @Test
    public void categoryPageShowsItsGoodsInTheChosenOrder() throws Exception {
        IndexTodayNewsFragment today = today();
        // Idling after the page change lets the pager create and attach page 1's fragment before
        // it is fetched.
        today.getViewPager().setCurrentItem(1);
        TestServer.idle();
        TodayCategoryFragment women = (TodayCategoryFragment) ((android.support.v4.app.FragmentPagerAdapter) today.getViewPager().getAdapter()).getItem(1);
        final RecyclerView list = women.getRecyclerView();
        TestServer.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertEquals(asList("连衣裙", "毛衣", "打底裤", "围巾", "袜子"), TestServer.titles(list));

        // A sort change loads again behind the loading layout.
        women.getView().findViewById(R.id.rbt_order_by_price).performClick();
        // The loading layout shows at once after the click, before any answer arrives; the wait on
        // the first title then marks the reload as done, after which the layout is gone again.
        assertEquals(View.VISIBLE, women.getLinearLayoutBottom().getVisibility());
        TestServer.waitUntil(() -> TestServer.titles(list).get(0).equals("袜子"));
        assertEquals(asList("袜子", "打底裤", "围巾", "毛衣", "连衣裙"), TestServer.titles(list));
        assertEquals(View.GONE, women.getLinearLayoutBottom().getVisibility());

        // A pull to refresh ends once the answer is in, and shows no loading layout.
        women.getSwipeLayout().setRefreshing(true);
        // Turning the refresh on directly must not show the loading layout; isRefreshing going
        // false is how the test sees the reload finish, with the price order unchanged.
        assertEquals(View.GONE, women.getLinearLayoutBottom().getVisibility());
        TestServer.waitUntil(() -> !women.getSwipeLayout().isRefreshing());
        assertEquals(asList("袜子", "打底裤", "围巾", "毛衣", "连衣裙"), TestServer.titles(list));
    }

    private ActivityController<DdqActivity> ddq(Intent intent) {
        // Builds a Ddq screen for the intent and drives it through setup(), so its fragment is
        // attached and resumed.
        return Robolectric.buildActivity(DdqActivity.class, intent).setup();
    }

    private DdqGoodsListFragment ddqList(DdqActivity activity) {
        return (DdqGoodsListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frame_ddq_content);
    }

    @Test
    public void ddqTitleLinkOpensThatDaysGoodsInALinearList() throws Exception {
        ((RadioGroup) index.findViewById(R.id.rgp_index_tab)).check(R.id.rbt_index_ddq);
        // Idling lets the tab switch show the Ddq tab before its title link is clicked.
        TestServer.idle();
        index.findViewById(R.id.linear_title_ddq_to_ytd).performClick();
        // Robolectric records the start instead of launching, so the test builds DdqActivity
        // itself from the recorded intent.
        Intent intent = shadowOf(index).getNextStartedActivity();
        assertEquals(DdqActivity.class.getName(), intent.getComponent().getClassName());

        ActivityController<DdqActivity> controller = ddq(intent);
        final DdqGoodsListFragment fragment = ddqList(controller.get());
        TestServer.waitUntil(() -> fragment.getRecyclerView().getAdapter().getItemCount() > 0);
        assertEquals(asList("围巾", "手套", "咖啡", "毛巾"), TestServer.titles(fragment.getRecyclerView()));
        // GridLayoutManager extends LinearLayoutManager, so the test confirms a linear list by
        // checking that it is not a grid.
        assertFalse(fragment.getRecyclerView().getLayoutManager() instanceof GridLayoutManager);
        assertEquals(View.GONE, fragment.getNoDataLayout().getVisibility());

        // resumedState is static and is read straight from the class: 1 after pause, and 0 again
        // after resume.
        controller.pause();
        assertEquals(1, DdqGoodsListFragment.resumedState);
        controller.resume();
        assertEquals(0, DdqGoodsListFragment.resumedState);
    }

    @Test
    public void leavingTheDdqScreenReleasesIt() throws Exception {
        ActivityController<DdqActivity> controller = ddq(new Intent().putExtra(DdqActivity.TYPE_TAG, -1));
        // The sleep lets real background requests finish, and idle runs their posted callbacks, so
        // no queued task still holds the screen when its release is checked.
        Thread.sleep(300);
        TestServer.idle();
        controller.pause().stop().destroy();
        WeakReference<DdqActivity> left = new WeakReference<>(controller.get());
        // Dropping the controller leaves only the weak reference, so the screen can be collected
        // only if nothing else holds it.
        controller = null;
        assertTrue(TestServer.released(left));
    }

    @Test
    public void emptyDayShowsTheNoDataLayout() throws Exception {
        // This type's answer has no goods: the list stays empty and the no-data layout shows.
        final DdqGoodsListFragment fragment = ddqList(ddq(new Intent().putExtra(DdqActivity.TYPE_TAG, 5)).get());
        TestServer.waitUntil(() -> fragment.getNoDataLayout().getVisibility() == View.VISIBLE);
        assertEquals(0, fragment.getRecyclerView().getAdapter().getItemCount());
    }

    @Test
    public void unansweredRequestShowsTheErrorLayoutAndReloadRecovers() throws Exception {
        // The server is stopped before the screen is built, so its first request goes unanswered;
        // the finally block restarts it even when an assertion fails, for later tests.
        TestServer.stop();
        try {
            final DdqGoodsListFragment fragment = ddqList(ddq(new Intent().putExtra(DdqActivity.TYPE_TAG, 1)).get());
            // The footer is the error layout; the header stays hidden while it shows.
            TestServer.waitUntil(() -> fragment.getLinearLayoutFooter().getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, fragment.getLinearLayoutHeader().getVisibility());
            TestServer.start();
            // Clicking the reload button hides the footer at once, and then the list fills with
            // the four served goods.
            fragment.getButton().performClick();
            assertEquals(View.GONE, fragment.getLinearLayoutFooter().getVisibility());
            TestServer.waitUntil(() -> fragment.getRecyclerView().getAdapter().getItemCount() == 4);
        } finally {
            TestServer.start();
        }
    }

    @Test
    public void floatButtonFollowsTheScrollAndTakesTheListBackToTheTop() throws Exception {
        DdqActivity activity = ddq(new Intent().putExtra(DdqActivity.TYPE_TAG, 1)).get();
        final RecyclerView list = ddqList(activity).getRecyclerView();
        TestServer.waitUntil(() -> list.getChildCount() > 0);

        // Scrolling 5000 px goes past all four items; idling the main looper for 2 s lets the
        // smooth scroll run to its end.
        list.smoothScrollBy(0, 5000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // At the end both counters read 4, and the float button shows its back-to-top face rather
        // than the count.
        assertEquals("4", DdqActivity.getCurrentNumText().getText().toString());
        assertEquals("4", DdqActivity.getTotalNumText().getText().toString());
        assertEquals(View.VISIBLE, DdqActivity.getFloatButton().getVisibility());
        assertEquals(View.VISIBLE, DdqActivity.getFloatToTopLayout().getVisibility());
        assertEquals(View.GONE, DdqActivity.getFloatNumLayout().getVisibility());

        // A click on the float button hides it and returns the list to its first item.
        DdqActivity.getFloatButton().performClick();
        TestServer.idle();
        assertEquals(View.GONE, DdqActivity.getFloatButton().getVisibility());
        assertEquals(0, ((android.support.v7.widget.LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
    }
}
