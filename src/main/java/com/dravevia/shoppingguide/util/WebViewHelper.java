/*
 * Sets the cart title bar for each page that starts loading, deciding whether it is the cart from
 * the page's URL alone.
 */
package com.dravevia.shoppingguide.util;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import im.delight.android.webview.AdvancedWebView;

/**
 * 购物车网页的标题栏
 */
public class WebViewHelper {

    /**
     * Away from the cart page the back-to-cart layout shows; on the cart page it hides and the
     * invisible fix view keeps its place, so the title stays centred.
     */
    public static void handlePageStarted(Activity activity, String url, AdvancedWebView webView, LinearLayout backToCart, TextView fix) {
        // A substring test, so either cart path matches whatever scheme or query surrounds it.
        boolean isCart = url.contains("h5.m.taobao.com/mlapp/cart.html") || url.contains("h5.m.taobao.com/awp/base/cart.html");
        backToCart.setVisibility(isCart ? View.GONE : View.VISIBLE);
        fix.setVisibility(isCart ? View.INVISIBLE : View.GONE);
    }
}
