/*
 * Hosts the six bottom tabs, each a fragment in one content frame, and shows them one at a time.
 * createTab makes a tab's fragment the first time it is shown, tagged "tab" plus its index so it
 * can be found again after a restart. showTab hides all other tabs, marks the tab bar and moves
 * the user-visible hint. The shown tab's index is saved with the instance state, and it also
 * decides which fragment's static handler receives key presses.
 */
package com.zentato.shoppingguide.ui.activity;

import android.app.Activity;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.dataoke.shoppingguide.app1004.R;
import com.zentato.shoppingguide.ui.fragment.base.BaseFragment;
import com.zentato.shoppingguide.ui.fragment.index.IndexBroadcastFragment;
import com.zentato.shoppingguide.ui.fragment.index.IndexDdqFragment;
import com.zentato.shoppingguide.ui.fragment.index.IndexNineNineFragment;
import com.zentato.shoppingguide.ui.fragment.index.IndexPersonalFragment;
import com.zentato.shoppingguide.ui.fragment.index.IndexShopCarFragment;
import com.zentato.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.zentato.shoppingguide.util.AppUtil;

/**
 * 主页：底部六个 Tab（首页、九块九、咚咚抢、播报、购物车、个人中心），一次显示一个
 */
public class MainActivity extends Activity {

    /**
     * Slot i holds tab i's fragment, or null until that tab is first shown.
     */
    private final BaseFragment[] tabs = new BaseFragment[6];
    private LinearLayout tabBar;
    /**
     * Index of the shown tab, from 0 to 5.
     */
    private int currentTab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtil.init(this);
        setContentView(R.layout.activity_main);
        tabBar = (LinearLayout) findViewById(R.id.linear_main_tab_bar);
        // Each child of the tab bar opens the tab at its own index, so the bar's child order must
        // match createTab's order.
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            final int index = i;
            tabBar.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTab(index);
                }
            });
        }
        // After a restart the system has added the tabs again itself; they are taken up, not
        // added twice.
        for (int i = 0; i < tabs.length; i++) {
            tabs[i] = (BaseFragment) getFragmentManager().findFragmentByTag("tab" + i);
        }
        // A fresh start shows the home tab; a restart shows the tab saved in onSaveInstanceState.
        showTab(savedInstanceState == null ? 0 : savedInstanceState.getInt("tab"));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("tab", currentTab);
    }

    private BaseFragment createTab(int index) {
        switch (index) {
            case 0:
                return IndexTodayNewsFragment.newInstance(getString(R.string.tab_home));
            case 1:
                return IndexNineNineFragment.newInstance(getString(R.string.tab_nine_nine));
            case 2:
                return new IndexDdqFragment();
            case 3:
                return new IndexBroadcastFragment();
            case 4:
                return new IndexShopCarFragment();
            default:
                // Index 5, and any other value, gives the personal-center tab.
                return IndexPersonalFragment.newInstance(getString(R.string.tab_personal));
        }
    }

    /**
     * Shows one tab, creating its fragment the first time; only the shown one is visible to the user.
     */
    private void showTab(int index) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        // A fragment is added only when it is missing, so showing a tab again reuses its fragment
        // and its state.
        if (tabs[index] == null) {
            tabs[index] = createTab(index);
            transaction.add(R.id.frame_main_content, tabs[index], "tab" + index);
        }
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] != null) {
                if (i == index) {
                    transaction.show(tabs[i]);
                } else {
                    transaction.hide(tabs[i]);
                }
            }
        }
        // Run at once, so the hide and show are in effect before the visible hints below are set.
        transaction.commitNow();
        currentTab = index;
        for (int i = 0; i < tabs.length; i++) {
            // The tab bar is indexed up to 5 here, so it needs at least six children.
            tabBar.getChildAt(i).setSelected(i == index);
            if (tabs[i] != null) {
                // Each created tab learns whether it is the one in view now; tabs not yet created
                // are skipped.
                tabs[i].setUserVisibleHint(i == index);
            }
        }
    }

    /**
     * The shown tab's handler says whether it took the key; otherwise the default happens.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;
        // Tab 1 has no handler, so key presses there always take the default path.
        switch (currentTab) {
            case 0:
                handled = IndexTodayNewsFragment.handleBackKey(keyCode, event);
                break;
            case 2:
                handled = IndexDdqFragment.isNotBackKey(keyCode, event);
                break;
            case 3:
                handled = IndexBroadcastFragment.isNotBackKey(keyCode, event);
                break;
            case 4:
                handled = IndexShopCarFragment.onBackKeyDown(keyCode, event);
                break;
            case 5:
                handled = IndexPersonalFragment.isNotBackKey(keyCode, event);
                break;
        }
        // When a handler takes the key, the default behaviour, such as leaving on back, does not
        // happen.
        return handled || super.onKeyDown(keyCode, event);
    }
}
