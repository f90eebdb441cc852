package com.zentato.shoppingguide.ui.fragment.views;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.zentato.shoppingguide.ui.widget.BetterRecyclerView;

/**
 * Same role as GridListViews, but with a LinearLayoutManager and a page index in place of a title
 * string. It also exposes middle, header and empty layouts.
 */
public interface LinearListViews {
    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    int getPageIndex();

    SwipeToLoadLayout getSwipeLayout();

    LinearLayoutManager getLayoutManager();

    RelativeLayout getTopLayout();

    RelativeLayout getMiddleLayout();

    LinearLayout getHeaderLayout();

    TextView getTitleText();

    TextView getCountText();

    LinearLayout getFooterLayout();

    LinearLayout getLoadingLayout();

    LinearLayout getEmptyLayout();

    Button getRetryButton();
}
