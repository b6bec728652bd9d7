/*
 * Shows the cart web page in an AdvancedWebView, with a progress bar, a title line, a refresh row
 * and a reload row. createView stores the web view and title view in static fields, sets isLoaded
 * and calls loadData, which posts message 0x0000; the handler then loads cartUrl. initView
 * installs clients that drive the progress bar and title, keep web links inside the view and hand
 * other schemes to an installed app. The static isLoadingCart flag is written by link handling and
 * the reload row, and it is read by handleBackKey.
 */
package com.dravevia.shoppingguide.ui.fragment.index;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app413555.R;
import com.dravevia.shoppingguide.ui.fragment.base.BaseFragment;
import com.dravevia.shoppingguide.util.AppInstallUtil;
import com.dravevia.shoppingguide.util.LogUtil;
import com.dravevia.shoppingguide.util.WebViewHelper;

import im.delight.android.webview.AdvancedWebView;

/**
 * 首页购物车tab碎片
 */
public class IndexShopCarFragment extends BaseFragment implements View.OnClickListener, AdvancedWebView.Listener {
    @Bind(R.id.linear_shop_car_top_refresh)
    LinearLayout linearShopCarTopRefresh;
    @Bind(R.id.linear_shop_car_top_load_base)
    LinearLayout linearShopCarTopReload;
    @Bind(R.id.progress_shop_car)
    ProgressBar progressShopCar;
    @Bind(R.id.tv_fix)
    TextView tvFix;
    /**
     * These are static so that the static handleBackKey can reach them. Each createView overwrites
     * them, so only the most recently created view is used, and onDestroyView clears them.
     */
    private static AdvancedWebView webView;
    private static TextView titleView;
    private static String cartUrl = "http://h5.m.taobao.com/mlapp/cart.html";
    private static boolean isLoadingCart = false;

    /**
     * The handler runs on the looper of the thread that created the fragment, so loadCartUrl runs
     * in a later turn instead of inside createView. onDestroyView removes pending messages so that
     * a queued load cannot reach the nulled webView.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0x0000) {
                loadCartUrl();
            } else if (msg.what == 0x0001) {
            }
        }
    };

    private static void goBackInWebView() {
        LogUtil.log("true---->?", "" + isLoadingCart);
        // The canGoBack guard makes this a no-op when there is no earlier page.
        if (webView.canGoBack()) {
            webView.goBack();
        }
    }


    /**
     * Returns true when Back was consumed by stepping back in the page history. webView and
     * titleView are read without a null check, so the view must exist.
     */
    public static boolean handleBackKey(int keyCode, KeyEvent event) {
        boolean handled = false;
        // Back is consumed only when there is history and isLoadingCart is false; every other
        // case, including any key other than Back, clears isLoadingCart. For example, after the
        // reload row sets the flag, the first Back press with history returns false and clears it,
        // and the second one steps back.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack() && !isLoadingCart) {
            goBackInWebView();
            titleView.setText(webView.getTitle());
            handled = true;
        } else {
            isLoadingCart = false;
        }
        return handled;
    }

    private void loadCartUrl() {
        if (null != cartUrl && !"".equals(cartUrl)) {
            if (cartUrl.startsWith("http://") || cartUrl.startsWith("https://")) {
                webView.loadUrl(cartUrl);
            } else if (cartUrl.startsWith("www.") || cartUrl.startsWith("m.") || cartUrl.startsWith("h5.")) {
                cartUrl = "http://" + cartUrl;
                webView.loadUrl(cartUrl);
            } else {
                webView.loadUrl(cartUrl);
            }
        }
    }


    @Override
    protected void loadData() {
        if (isVisibleToUser && isLoaded) {
            // Clearing isLoaded before posting allows only one cart load per createView, even if
            // loadData is called again while the tab stays visible.
            isLoaded = false;
            LogUtil.log("Title", "" + webView.getTitle());
            handler.sendEmptyMessageDelayed(0x0000, 100);
        }
    }

    @Override
    protected void initView() {
        linearShopCarTopRefresh.setOnClickListener(this);
        linearShopCarTopReload.setOnClickListener(this);
        webView.setListener(getHostActivity(), this);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                String currentUrl = view.getUrl();
                // When the finished page is one of the cart pages, its history is cleared, so Back
                // cannot leave the cart for pages seen before it.
                if (currentUrl.contains("http://h5.m.taobao.com/mlapp/cart.html") || currentUrl.contains("h5.m.taobao.com/awp/base/cart.html") || currentUrl.contains("h5.m.taobao.com/mlapp/cart.html")) {
                    view.clearHistory();
                }
                progressShopCar.setVisibility(View.GONE);
                titleView.setText(view.getTitle());
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressShopCar.setVisibility(View.VISIBLE);
                WebViewHelper.handlePageStarted(getHostActivity(), url, webView, linearShopCarTopReload, tvFix);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                boolean result = true;
                // The flag records whether the followed link is a cart page; handleBackKey will
                // not consume Back while the flag is set.
                if (url.contains("h5.m.taobao.com/awp/base/cart.html")) {
                    isLoadingCart = true;
                } else {
                    isLoadingCart = false;
                }
                LogUtil.log("url---->?", "" + url);
                // Web links load in this view and return false. Any other scheme becomes an
                // ACTION_VIEW intent that starts only when isAppInstalled accepts its scheme, and
                // true is returned so the view does not try to load it. Schemes other than the two
                // recognised ones are dropped.
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    view.loadUrl(url);
                    result = false;
                } else {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    if (isAppInstalled(intent.getScheme())) {
                        startActivity(intent);
                    }
                }
                return result;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressShopCar.setProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                titleView.setText(title);
            }
        });

    }

    /**
     * Only two exact, case-sensitive scheme strings lead to a package check; any other scheme
     * returns false.
     */
    private boolean isAppInstalled(String scheme) {
        boolean result = false;
        if (scheme.equals("tmall")) {
            result = AppInstallUtil.isInstalled("com.tmall.wireless");
        } else if (scheme.equals("taobao")) {
            result = AppInstallUtil.isInstalled("com.taobao.taobao");
        }
        return result;
    }

    @Override
    public void initListener() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_shop_car, container, false);
        // These two views are looked up directly instead of through @Bind so that the static
        // handleBackKey can reach them through the static fields.
        titleView = rootView.findViewById(R.id.tv_shop_car_top_title);
        webView = rootView.findViewById(R.id.webview_shop_car);
        isLoaded = true;
        loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        handler.removeCallbacksAndMessages(null);
        webView.destroy();
        webView = null;
        titleView = null;
    }

    /**
     * The listener callbacks are left empty; the page events this fragment reacts to are handled
     * in the WebViewClient set in initView.
     */
    @Override
    public void onPageStarted(String url, Bitmap favicon) {

    }

    @Override
    public void onPageFinished(String url) {

    }

    @Override
    public void onPageError(int errorCode, String description, String failingUrl) {

    }

    @Override
    public void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent) {

    }

    @Override
    public void onExternalPageRequest(String url) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_shop_car_top_load_base:
                // The reload row sets isLoadingCart, loads the cart again and clears history, so
                // earlier pages are dropped and handleBackKey does not consume Back while the flag
                // holds. The refresh row only reloads the current page.
                isLoadingCart = true;
                loadCartUrl();
                webView.clearHistory();
                break;
            case R.id.linear_shop_car_top_refresh:
                webView.reload();
                break;
        }
    }
}
