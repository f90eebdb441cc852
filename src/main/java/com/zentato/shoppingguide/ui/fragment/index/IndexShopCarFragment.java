/*
 * Shows a shopping-cart web page inside an AdvancedWebView, with a title bar, a progress bar and
 * buttons to refresh or reload the home page. inflateView stores the web view and the title in
 * static fields and calls lazyLoad. Once the fragment is visible and prepared, lazyLoad posts a
 * message that loads homeUrl after 100 ms. The WebViewClient set in initData keeps http and https
 * links in the view, hands other schemes to an installed app, tracks whether the cart page is
 * showing and clears history on returning to it. The static onBackKeyDown lets the host route the
 * back key into the web view's history.
 */
package com.zentato.shoppingguide.ui.fragment.index;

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

import com.dataoke.shoppingguide.app1004.R;
import com.zentato.shoppingguide.ui.fragment.base.BaseFragment;
import com.zentato.shoppingguide.util.AppUtil;
import com.zentato.shoppingguide.util.LogUtil;
import com.zentato.shoppingguide.util.WebViewHelper;

import im.delight.android.webview.AdvancedWebView;

/**
 * 购物车页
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
     * Static so the static onBackKeyDown can reach it. Every inflateView overwrites it, so it
     * refers to the last inflated layout, and onDestroyView clears it with webView.
     */
    private static TextView titleView;
    /**
     * Message 0 loads the home page. lazyLoad posts it with a 100 ms delay and onDestroyView
     * removes any that are still pending. Other values of what do nothing.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                loadHomeUrl();
            } else if (msg.what == 1) {

            }

        }
    };

    /**
     * Static so that onBackKeyDown and goBackIfPossible can reach it without an instance.
     * inflateView sets it and onDestroyView clears it, so both static methods need a live layout.
     */
    private static AdvancedWebView webView;
    /**
     * loadHomeUrl rewrites this in place when it lacks a scheme, so the prefix is added at most
     * once.
     */
    private static String homeUrl = "http://h5.m.taobao.com/mlapp/cart.html";
    /**
     * Set when a navigation targets the cart page or when the reload button is pressed. While it
     * is true, onBackKeyDown leaves the back key to the caller instead of stepping back in the web
     * view.
     */
    private static boolean isCartPage = false;

    /**
     * 返回键操作
     */
    private static void goBackIfPossible() {
        LogUtil.log("true---->?", "" + isCartPage);
        // Steps back only when history exists. onBackKeyDown already checks this, so here it
        // guards any direct call.
        if (webView.canGoBack()) {
            webView.goBack();
        }
    }

    /**
     * 加载首页地址
     */
    private void loadHomeUrl() {
        if (homeUrl != null && !"".equals(homeUrl)) {
            if (homeUrl.startsWith("http://") || homeUrl.startsWith("https://")) {
                webView.loadUrl(homeUrl);
            } else if (homeUrl.startsWith("www.") || homeUrl.startsWith("m.") || homeUrl.startsWith("h5.")) {
                homeUrl = "http://" + homeUrl;
                webView.loadUrl(homeUrl);
            } else {
                webView.loadUrl(homeUrl);
            }
        }
    }

    /**
     * 返回键监听处理
     */
    public static boolean onBackKeyDown(int keyCode, KeyEvent event) {
        boolean flag = false;
        // The key is consumed only when it is back, history exists and the cart flag is off; then
        // the view steps back and the title is refreshed. In every other case the flag is reset
        // and false tells the caller to handle the key itself.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack() && !isCartPage) {
            goBackIfPossible();
            titleView.setText(webView.getTitle());
            flag = true;
        } else {
            isCartPage = false;
        }

        return flag;
    }

    /**
     * 检测应用是否已安装
     */
    private boolean isAppInstalled(String scheme) {
        // Only the two schemes checked here can count as installed, each tested by its app
        // package. Every other scheme reports false, so its intent is never started.
        boolean isInstalled = true;
        if (scheme.equals("tmall")) {
            isInstalled = AppUtil.isPackageInstalled("com.tmall.wireless");
        } else if (scheme.equals("taobao")) {
            isInstalled = AppUtil.isPackageInstalled("com.taobao.taobao");
        } else {
            isInstalled = false;
        }
        return isInstalled;
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        rootView = inflater.inflate(R.layout.fragment_index_shop_car, container, false);
        titleView = (TextView) rootView.findViewById(R.id.tv_shop_car_top_title);
        webView = (AdvancedWebView) rootView.findViewById(R.id.webview_shop_car);
        // Unlike the personal page, prepared is set here at inflation and lazyLoad is tried at
        // once. It loads only if the fragment is already visible.
        prepared = true;
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        //用户可见且视图已初始化完毕时才加载页面
        if (!visibleToUser || !prepared) {
            return;
        }
        // Clearing prepared makes the load happen once per inflated layout. Later visibility
        // changes do not reload until inflateView sets prepared again.
        prepared = false;
        LogUtil.log("Title", "" + webView.getTitle());
        handler.sendEmptyMessageDelayed(0, 100L);
    }

    @Override
    protected void initData() {
        linearShopCarTopRefresh.setOnClickListener(this);
        linearShopCarTopReload.setOnClickListener(this);
        // Registers this fragment, with its activity as host, for the AdvancedWebView.Listener
        // callbacks at the end of the class.
        webView.setListener(getActivity(), this);
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The flag follows each navigation. A URL containing the cart path sets it, and
                // any other URL clears it.
                if (url.contains("h5.m.taobao.com/awp/base/cart.html")) {
                    isCartPage = true;
                } else {
                    isCartPage = false;
                }
                LogUtil.log("url---->?", "" + url);
                // Web links load in this same view. Other schemes become an ACTION_VIEW intent
                // that starts only when isAppInstalled accepts its scheme, and returning true
                // keeps the web view from loading them.
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    view.loadUrl(url);
                    return false;
                } else {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    boolean isInstall = isAppInstalled(intent.getScheme());
                    if (isInstall) {
                        startActivity(intent);
                    }
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressShopCar.setVisibility(View.VISIBLE);
                WebViewHelper.handlePageStarted(getActivity(), url, webView, linearShopCarTopReload, tvFix);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                String currentUrl = view.getUrl();
                // Reaching any of these forms of the cart URL wipes the back stack. After that the
                // back key cannot step from the cart to pages visited earlier.
                if (currentUrl.contains("http://h5.m.taobao.com/mlapp/cart.html") || currentUrl.contains
                        ("h5.m.taobao.com/awp/base/cart.html") || currentUrl.contains("h5.m.taobao.com/mlapp/cart.html")) {
                    //回到购物车页时清除历史
                    view.clearHistory();
                }

                // The bar is hidden when loading finishes. The title is also set here from the
                // loaded page, in addition to onReceivedTitle below.
                progressShopCar.setVisibility(View.GONE);
                titleView.setText(view.getTitle());
            }

        });

        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // newProgress runs from 0 to 100 and goes straight to the bar.
                progressShopCar.setProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                titleView.setText(title);
            }

        });
    }

    @Override
    public void initViews() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // The home page waits for the next layout, whose lazyLoad schedules it again.
        handler.removeMessages(0);
        // With these cleared, onBackKeyDown must not be called until a new layout has been
        // inflated.
        titleView = null;
        webView = null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_shop_car_top_refresh:
                // Reloads whatever page is current, which is not necessarily the home page.
                webView.reload();
                break;
            case R.id.linear_shop_car_top_load_base:
                // The cart flag is set before the home page loads, so the back key goes to the
                // caller. History is cleared right after the load is issued.
                isCartPage = true;
                loadHomeUrl();
                //清除历史
                webView.clearHistory();
                break;
        }
    }

    /**
     * All of the AdvancedWebView.Listener callbacks are left empty. The page events this class
     * reacts to arrive through the clients set in initData.
     */
    @Override
    public void onPageError(int requestCode, String url, String content) {

    }

    @Override
    public void onPageStarted(String url, Bitmap favicon) {

    }

    @Override
    public void onDownloadRequested(String url, String content, String referer, long contentLength, String encoding, String mime) {

    }

    @Override
    public void onPageFinished(String url) {

    }

    @Override
    public void onExternalPageRequest(String url) {

    }

}
