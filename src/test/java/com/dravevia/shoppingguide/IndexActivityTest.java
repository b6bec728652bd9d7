/*
 * Robolectric tests of the main screen's tab bar and lifecycle: switching tabs, recreation,
 * release after destroy, key routing and the broadcast tab's progress. The controller is kept
 * alongside the activity so tests can recreate, pause, stop and destroy the same screen.
 */
package com.dravevia.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;

import com.dataoke.shoppingguide.app413555.R;
import com.dravevia.shoppingguide.ui.activity.IndexActivity;
import com.dravevia.shoppingguide.ui.fragment.index.IndexBroadcastFragment;
import com.dravevia.shoppingguide.ui.fragment.index.IndexPersonalFragment;
import com.dravevia.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;

import java.lang.ref.WeakReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class IndexActivityTest {
    private ActivityController<IndexActivity> controller;
    private IndexActivity activity;

    @Before
    public void setUp() throws Exception {
        TestServer.prepare();
        controller = Robolectric.buildActivity(IndexActivity.class).setup();
        activity = controller.get();
    }

    @Test
    public void showsTheTodayTabFirstAndSwitchesTabs() throws Exception {
        RadioGroup tabBar = (RadioGroup) activity.findViewById(R.id.rgp_index_tab);
        // The bar holds six tab buttons, and the today tab's fragment shows first and is marked
        // visible to the user.
        assertEquals(6, tabBar.getChildCount());
        Fragment today = TestServer.shown(activity);
        assertTrue(today instanceof IndexTodayNewsFragment);
        assertTrue(today.getUserVisibleHint());

        // Switching hides the old tab's fragment rather than removing it, and clears its
        // user-visible hint.
        tabBar.check(R.id.rbt_index_personal);
        TestServer.idle();
        Fragment personal = TestServer.shown(activity);
        assertTrue(personal instanceof IndexPersonalFragment);
        assertTrue(personal.getUserVisibleHint());
        assertTrue(today.isHidden());
        assertFalse(today.getUserVisibleHint());

        tabBar.check(R.id.rbt_index_today);
        TestServer.idle();
        // Reference equality shows the hidden today fragment is reused, not rebuilt.
        assertTrue(TestServer.shown(activity) == today);
        assertTrue(personal.isHidden());
    }

    @Test
    public void aRecreatedScreenShowsTheCheckedTabAlone() throws Exception {
        ((RadioGroup) activity.findViewById(R.id.rgp_index_tab)).check(R.id.rbt_index_personal);
        TestServer.idle();
        // recreate destroys and rebuilds the activity; the rebuilt screen must still show the tab
        // that was checked.
        controller.recreate();
        activity = controller.get();
        assertTrue(TestServer.shown(activity) instanceof IndexPersonalFragment);

        ((RadioGroup) activity.findViewById(R.id.rgp_index_tab)).check(R.id.rbt_index_today);
        TestServer.idle();
        // Counting the visible children of the content frame checks that fragments restored by
        // recreation do not stay shown beside the newly checked one.
        ViewGroup content = (ViewGroup) activity.findViewById(R.id.frame_index_content);
        int shown = 0;
        for (int i = 0; i < content.getChildCount(); i++) {
            shown += content.getChildAt(i).getVisibility() == View.VISIBLE ? 1 : 0;
        }
        assertEquals(1, shown);
    }

    @Test
    public void leavingReleasesTheScreenAndDestroysTheCartPage() throws Exception {
        RadioGroup tabBar = (RadioGroup) activity.findViewById(R.id.rgp_index_tab);
        tabBar.check(R.id.rbt_index_nine_nine);
        // The second check follows without idling; the sleep and idle let the tabs' requests and
        // posted callbacks finish before the screen is destroyed.
        tabBar.check(R.id.rbt_index_shop_car);
        Thread.sleep(300);
        TestServer.idle();
        // The web view is fetched before destroy so that its shadow can confirm afterwards that
        // destroy was called on it.
        WebView cart = (WebView) activity.findViewById(R.id.webview_shop_car);
        controller.pause().stop().destroy();
        TestServer.idle();
        assertTrue(shadowOf(cart).wasDestroyCalled());

        // Every local that leads to the screen is cleared, including the views, since a view holds
        // its context.
        WeakReference<IndexActivity> left = new WeakReference<>(activity);
        activity = null;
        controller = null;
        tabBar = null;
        cart = null;
        assertTrue(TestServer.released(left));
    }

    @Test
    public void keysGoToTheShownTabsHandlerThenToTheDefault() throws Exception {
        ((RadioGroup) activity.findViewById(R.id.rgp_index_tab)).check(R.id.rbt_index_broadcast);
        TestServer.idle();
        // The broadcast tab takes every key but back, which goes on to the default: finish.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU)));
        assertFalse(activity.isFinishing());
        TestServer.pressBack(activity);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void broadcastTabShowsItsProgress() throws Exception {
        ((RadioGroup) activity.findViewById(R.id.rgp_index_tab)).check(R.id.rbt_index_broadcast);
        TestServer.idle();
        IndexBroadcastFragment broadcast = (IndexBroadcastFragment) TestServer.shown(activity);
        // The progress bar must already hold 48 once the tab shows.
        assertEquals(48, ((ProgressBar) broadcast.getView().findViewById(R.id.bar_ProgressBar)).getProgress());
    }
}
