/*
 * Switches the cart web page's header between two states each time a page starts loading, based on
 * whether the URL is one of two cart page addresses.
 */
package com.zentato.shoppingguide.util;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

/**
 * 购物车 WebView 辅助
 */
public class WebViewHelper {

    /**
     * Away from the cart page the back-to-cart button shows; on it the button hides and tvFix takes
     * its place, so the title stays centred.
     */
    public static void handlePageStarted(Activity activity, String url, WebView webView, View backToCartLayout,
            TextView tvFix) {
        // This is a substring test, so extra query strings or another scheme still match.
        boolean cartPage = url.contains("h5.m.taobao.com/mlapp/cart.html")
                || url.contains("h5.m.taobao.com/awp/base/cart.html");
        backToCartLayout.setVisibility(cartPage ? View.GONE : View.VISIBLE);
        tvFix.setVisibility(cartPage ? View.VISIBLE : View.GONE);
    }
}
