/*
 * Lets other code reach a grid list screen through this interface alone, without knowing its
 * class. It exposes the screen's activity, its title string, a BetterRecyclerView with a
 * GridLayoutManager, the swipe layout, and the text, layout and retry-button views around the
 * list.
 */
package com.zentato.shoppingguide.ui.fragment.views;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.zentato.shoppingguide.ui.widget.BetterRecyclerView;

public interface GridListViews {
    Activity getActivity();

    BetterRecyclerView getRecyclerView();

    String getTitle();

    SwipeToLoadLayout getSwipeLayout();

    GridLayoutManager getLayoutManager();

    RelativeLayout getTopLayout();

    LinearLayout getBottomLayout();

    TextView getTitleText();

    TextView getCountText();

    LinearLayout getFooterLayout();

    LinearLayout getLoadingLayout();

    Button getRetryButton();
}
