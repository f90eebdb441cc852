/*
 * Pairs view accessors with one action, refreshList. Callers can reach a screen's list, swipe,
 * floating-button, cut-line and error views, and can call refreshList on that screen.
 */
package com.zentato.shoppingguide.ui.fragment.views;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

public interface RecyclerViews {

    void refreshList();

    Activity getHostActivity();

    RecyclerView getRecyclerView();

    SwipeToLoadLayout getSwipeLayout();

    RelativeLayout getFloatBtn();

    LinearLayout getNumLayout();

    TextView getCurrentNumText();

    TextView getTotalNumText();

    LinearLayout getToTopLayout();

    View getCutLineView();

    LinearLayout getErrorLayout();

    GridLayoutManager getLayoutManager();
}
