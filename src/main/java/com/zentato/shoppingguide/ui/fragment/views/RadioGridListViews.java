/*
 * Gives interface access to a grid list screen's views: the recycler view and its
 * GridLayoutManager, the swipe layout, and the floating button with its page-number and
 * back-to-top parts. It also exposes the error, loading and retry views.
 */
package com.zentato.shoppingguide.ui.fragment.views;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.zentato.shoppingguide.ui.widget.BetterRecyclerView;

/**
 * Grid list variant that adds a RadioGroup plus page-number and loading layouts. Unlike
 * GridListViews, it has no bottom layout.
 */
public interface RadioGridListViews {
    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    String getTitle();

    RadioGroup getRadioGroup();

    SwipeToLoadLayout getSwipeLayout();

    GridLayoutManager getLayoutManager();

    /**
     * These floating-button accessors have the same names and types as the static getters that
     * IndexNineNineFragment offers.
     */
    RelativeLayout getFloatBtn();

    LinearLayout getNumLayout();

    TextView getCurrentNumText();

    TextView getTotalNumText();

    LinearLayout getToTopLayout();

    LinearLayout getErrorLayout();

    LinearLayout getLoadingLayout();

    Button getRetryButton();
}
