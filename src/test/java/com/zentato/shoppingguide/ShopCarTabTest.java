/*
 * Checks the cart tab's web view through Robolectric's ShadowWebView. The WebViewClient and
 * WebChromeClient that the tab installs are called by hand to play page events. The @Before method
 * opens the app on tab 4 and keeps the view, its shadow and its client. The tests then cover
 * loading and the progress bar, the refresh and back-to-cart buttons, the back key against the web
 * history, and which links leave the view for another app.
 */
package com.zentato.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1004.R;
import com.zentato.shoppingguide.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;

/** The cart tab; the WebView shadow records what is loaded, nothing is fetched. */
public class ShopCarTabTest extends AppTestCase {

    private static final String CART = "http://h5.m.taobao.com/mlapp/cart.html";

    private MainActivity activity;
    private WebView webView;
    private ShadowWebView shadowWebView;
    private WebViewClient client;

    @Before
    public void openCartTab() {
        activity = startApp();
        showTab(activity, 4);
        webView = activity.findViewById(R.id.webview_shop_car);
        shadowWebView = shadowOf(webView);
        // The client is read once; tests call it directly, because the shadow performs no page
        // loads that would call it.
        client = shadowWebView.getWebViewClient();
    }

    private void pressBack() {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void theCartLoadsOnceTheTabIsShownAndTheBarsFollowThePage() {
        // Showing the tab loads nothing at once; the cart address arrives later, hence the wait.
        assertNull(shadowWebView.getLastLoadedUrl());
        waitUntil(() -> CART.equals(shadowWebView.getLastLoadedUrl()));

        ProgressBar progress = activity.findViewById(R.id.progress_shop_car);
        // Events are fed to the clients in the order a real load gives them: started, progress,
        // title, finished.
        client.onPageStarted(webView, CART, null);
        assertTrue(progress.isShown());
        shadowWebView.getWebChromeClient().onProgressChanged(webView, 60);
        assertEquals(60, progress.getProgress());
        shadowWebView.getWebChromeClient().onReceivedTitle(webView, "My cart");
        assertEquals("My cart", ((TextView) activity.findViewById(R.id.tv_shop_car_top_title)).getText().toString());
        client.onPageFinished(webView, CART);
        assertFalse(progress.isShown());
    }

    @Test
    public void refreshReloadsAndBackToCartLoadsTheCartAgain() {
        activity.findViewById(R.id.linear_shop_car_top_refresh).performClick();
        // Refresh reloads the current page instead of loading the cart address again.
        assertEquals(1, shadowWebView.getReloadInvocations());

        View backToCart = activity.findViewById(R.id.linear_shop_car_top_load_base);
        View fix = activity.findViewById(R.id.tv_fix);
        // Starting any page other than the cart shows the back-to-cart button and hides tv_fix;
        // starting the cart again swaps them back.
        client.onPageStarted(webView, "https://h5.m.taobao.com/item.html", null);
        assertTrue(backToCart.isShown());
        assertFalse(fix.isShown());
        backToCart.performClick();
        assertEquals(CART, shadowWebView.getLastLoadedUrl());
        // The history is cleared together with the cart load, so the pages visited before leave
        // the web view's back stack.
        assertTrue(shadowWebView.wasClearHistoryCalled());
        client.onPageStarted(webView, CART, null);
        assertFalse(backToCart.isShown());
        assertTrue(fix.isShown());
    }

    @Test
    public void backKeyWalksTheWebHistoryAwayFromTheCartPage() {
        waitUntil(() -> CART.equals(shadowWebView.getLastLoadedUrl()));
        // The shadow keeps no history of its own: the pages a user visits are pushed as they load.
        shadowWebView.pushEntryToHistory(CART);
        // The client's decision is asked before the page is pushed, in the order a real navigation
        // takes.
        client.shouldOverrideUrlLoading(webView, "https://h5.m.taobao.com/item.html");
        shadowWebView.pushEntryToHistory("https://h5.m.taobao.com/item.html");
        // With the item page on top, back walks the web history and the activity stays open.
        pressBack();
        assertEquals(1, shadowWebView.getGoBackInvocations());
        assertFalse(activity.isFinishing());

        // This address counts as the cart page: although canGoBack is true, back no longer goes
        // back in the web view, so the count stays 1 and the activity finishes.
        client.shouldOverrideUrlLoading(webView, "https://h5.m.taobao.com/awp/base/cart.html");
        shadowWebView.pushEntryToHistory("https://h5.m.taobao.com/awp/base/cart.html");
        assertTrue(webView.canGoBack());
        pressBack();
        assertEquals(1, shadowWebView.getGoBackInvocations());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void appLinksOpenOnlyInstalledAppsAndWebLinksLoadInTheView() {
        ShadowActivity shadowActivity = shadowOf(activity);
        // An app link counts as handled even when no app for it is installed; nothing is started
        // then.
        assertTrue(client.shouldOverrideUrlLoading(webView, "taobao://item.taobao.com/item.htm?id=1"));
        assertNull(shadowActivity.getNextStartedActivity());

        PackageInfo taobao = new PackageInfo();
        taobao.packageName = "com.taobao.taobao";
        // Installing the package in the shadow package manager is enough for the same link to
        // start an activity with the taobao scheme.
        shadowOf(activity.getPackageManager()).installPackage(taobao);
        assertTrue(client.shouldOverrideUrlLoading(webView, "taobao://item.taobao.com/item.htm?id=1"));
        assertEquals("taobao", shadowActivity.getNextStartedActivity().getScheme());
        // tmall and weixin links are also taken over but start nothing, even with
        // com.taobao.taobao installed.
        assertTrue(client.shouldOverrideUrlLoading(webView, "tmall://page"));
        assertTrue(client.shouldOverrideUrlLoading(webView, "weixin://dl/chat"));
        assertNull(shadowActivity.getNextStartedActivity());

        // A web link returns false and the client loads it in the view itself, as the last loaded
        // URL shows.
        assertFalse(client.shouldOverrideUrlLoading(webView, "https://h5.m.taobao.com/item.html"));
        assertEquals("https://h5.m.taobao.com/item.html", shadowWebView.getLastLoadedUrl());
    }
}
