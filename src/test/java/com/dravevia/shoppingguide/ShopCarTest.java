/*
 * Robolectric tests of the cart tab's web view: its first load, how its client handles app-scheme
 * links, back-key navigation through page history, and the title bar as pages start and finish.
 * setUp shows the cart tab and keeps the web view and its shadow. Tests call the client's
 * callbacks directly instead of loading real pages.
 */
package com.dravevia.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RadioGroup;

import com.dataoke.shoppingguide.app413555.R;
import com.dravevia.shoppingguide.ui.activity.IndexActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class ShopCarTest {
    private static final String CART = "http://h5.m.taobao.com/mlapp/cart.html";
    private static final String ITEM = "https://h5.m.taobao.com/awp/core/detail.htm?id=1";
    private IndexActivity index;
    private WebView webView;
    private ShadowWebView shadowWebView;

    @Before
    public void setUp() throws Exception {
        TestServer.prepare();
        index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        ((RadioGroup) index.findViewById(R.id.rgp_index_tab)).check(R.id.rbt_index_shop_car);
        // Idling lets the cart tab's fragment and web view come up before the view is looked up.
        TestServer.idle();
        webView = (WebView) index.findViewById(R.id.webview_shop_car);
        shadowWebView = shadowOf(webView);
    }

    private void showCart() {
        // Advancing the main looper clock by 100 ms runs any work posted with a delay of up to
        // that; the cart load is expected to have happened by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void cartLoadsOnceTheTabIsShown() {
        showCart();
        assertEquals(CART, shadowWebView.getLastLoadedUrl());
    }

    @Test
    public void appLinksGoToTheInstalledAppOnly() {
        WebViewClient client = shadowWebView.getWebViewClient();
        // An app-scheme link is consumed, and while the package is not installed no activity is
        // started.
        assertTrue(client.shouldOverrideUrlLoading(webView, "taobao://item.taobao.com/item.htm?id=1"));
        assertNull(shadowOf(index).getNextStartedActivity());

        PackageInfo taobao = new PackageInfo();
        taobao.packageName = "com.taobao.taobao";
        // Installing through the shadow package manager makes a package lookup for it succeed, so
        // the same link now starts a view intent.
        shadowOf(index.getPackageManager()).installPackage(taobao);
        assertTrue(client.shouldOverrideUrlLoading(webView, "taobao://item.taobao.com/item.htm?id=1"));
        Intent intent = shadowOf(index).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("taobao://item.taobao.com/item.htm?id=1", intent.getDataString());

        // Another app scheme is consumed but starts nothing.
        assertTrue(client.shouldOverrideUrlLoading(webView, "weixin://dl/business"));
        assertNull(shadowOf(index).getNextStartedActivity());
    }

    @Test
    public void backStepsBackInThePagesThenGoesToTheDefault() {
        showCart();
        // The shadow keeps the history that a web engine would.
        shadowWebView.pushEntryToHistory(CART);
        // For an ordinary page the client loads the URL itself and returns false; the shadow
        // history is filled by hand at each step.
        assertFalse(shadowWebView.getWebViewClient().shouldOverrideUrlLoading(webView, ITEM));
        assertEquals(ITEM, shadowWebView.getLastLoadedUrl());
        shadowWebView.pushEntryToHistory(ITEM);

        // The first back steps the web view back to the cart without finishing; the second, with
        // no history left, falls through to the default and finishes.
        TestServer.pressBack(index);
        assertEquals(CART, webView.getUrl());
        assertFalse(index.isFinishing());
        TestServer.pressBack(index);
        assertTrue(index.isFinishing());
    }

    @Test
    public void backToCartShowsAwayFromTheCart() {
        View backToCart = index.findViewById(R.id.linear_shop_car_top_load_base);
        View fix = index.findViewById(R.id.tv_fix);
        View progress = index.findViewById(R.id.progress_shop_car);
        WebViewClient client = shadowWebView.getWebViewClient();

        // Starting a non-cart page shows the back-to-cart layout and the progress bar, and removes
        // the fix view.
        client.onPageStarted(webView, ITEM, null);
        assertEquals(View.VISIBLE, backToCart.getVisibility());
        assertEquals(View.GONE, fix.getVisibility());
        assertEquals(View.VISIBLE, progress.getVisibility());

        // Clicking back-to-cart loads the cart page.
        backToCart.performClick();
        assertEquals(CART, shadowWebView.getLastLoadedUrl());
        client.onPageStarted(webView, CART, null);
        assertEquals(View.GONE, backToCart.getVisibility());
        assertEquals(View.INVISIBLE, fix.getVisibility());
        // Finishing the cart page hides the progress bar and clears the web view's history.
        client.onPageFinished(webView, CART);
        assertEquals(View.GONE, progress.getVisibility());
        assertTrue(shadowWebView.wasClearHistoryCalled());
    }
}
