package com.zentato.shoppingguide.ui.fragment.views;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.zentato.shoppingguide.ui.widget.BetterRecyclerView;

/**
 * Adds a bottom layout and a filter view to the radio grid accessors. The filter is typed only as
 * View, so callers get no specific widget type.
 */
public interface RadioFilterViews {
    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    String getTitle();

    SwipeToLoadLayout getSwipeLayout();

    GridLayoutManager getLayoutManager();

    RelativeLayout getTopLayout();

    LinearLayout getHeaderLayout();

    TextView getTitleText();

    TextView getCountText();

    LinearLayout getFooterLayout();

    RadioGroup getRadioGroup();

    LinearLayout getLoadingLayout();

    LinearLayout getEmptyLayout();

    LinearLayout getBottomLayout();

    Button getRetryButton();

    View getFilterView();
}
