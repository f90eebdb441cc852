package com.zentato.shoppingguide.ui.fragment.views;

import android.app.Activity;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentato.shoppingguide.ui.fragment.base.BaseFragment;
import com.zentato.shoppingguide.ui.widget.HackyViewPager;
import com.zentato.shoppingguide.ui.widget.tablayout.CustomTabLayout;

/**
 * Views of a tabbed screen: title bar, pager, tab layout, grid and error layout. It also
 * gives callers both the Activity and a BaseFragment.
 */
public interface HomeTabViews {

    LinearLayout getTitleLayout();

    TextView getTitleText();

    ImageView getLogoImage();

    Activity getHostActivity();

    BaseFragment getFragment();

    HackyViewPager getViewPager();

    CustomTabLayout getTabLayout();

    GridView getGridView();

    LinearLayout getErrorLayout();
}
