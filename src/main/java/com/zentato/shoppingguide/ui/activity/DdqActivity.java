/*
 * Builds the flash-sale screen, with one pager page and one tab for each entry of the ddq_rounds
 * array. Each page is a DdqGoodsListFragment for its round's index. The screen also finds the
 * float-button views and keeps them in static fields that the static getters hand out. Those
 * fields are set in onCreate before the pager gets its pages, and cleared in onDestroy.
 */
package com.zentato.shoppingguide.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1004.R;
import com.zentato.shoppingguide.adapter.BaseFragmentAdapter;
import com.zentato.shoppingguide.ui.fragment.DdqGoodsListFragment;
import com.zentato.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.zentato.shoppingguide.ui.widget.tablayout.TabTitleItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 咚咚抢：每个场次一个 Tab 和商品列表
 */
public class DdqActivity extends Activity {

    /**
     * The float-button views, static so that the round lists reach them through the getters;
     * cleared when the screen is destroyed.
     */
    private static RelativeLayout floatBtn;
    private static LinearLayout numLayout;
    private static TextView currentNumText;
    private static TextView totalNumText;
    private static LinearLayout toTopLayout;

    public static RelativeLayout getFloatBtn() {
        return floatBtn;
    }

    public static LinearLayout getNumLayout() {
        return numLayout;
    }

    public static TextView getCurrentNumText() {
        return currentNumText;
    }

    public static TextView getTotalNumText() {
        return totalNumText;
    }

    public static LinearLayout getToTopLayout() {
        return toTopLayout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ddq);
        // Found before the pager is given its adapter, so the pages made after this can reach the
        // views through the getters.
        floatBtn = (RelativeLayout) findViewById(R.id.relative_float_btn);
        numLayout = (LinearLayout) findViewById(R.id.linear_float_btn_num);
        currentNumText = (TextView) findViewById(R.id.tv_float_btn_num_current);
        totalNumText = (TextView) findViewById(R.id.tv_float_btn_num_total);
        toTopLayout = (LinearLayout) findViewById(R.id.linear_float_btn_to_top);

        String[] rounds = getResources().getStringArray(R.array.ddq_rounds);
        List<DdqGoodsListFragment> fragments = new ArrayList<>();
        List<TabTitleItem> tabItems = new ArrayList<>();
        for (int i = 0; i < rounds.length; i++) {
            // The fragment gets the round's index, not its title; the title is shown only on the
            // tab.
            fragments.add(DdqGoodsListFragment.newInstance(i));
            TabTitleItem item = new TabTitleItem();
            item.setTitle(rounds[i]);
            tabItems.add(item);
        }
        // The activity's own fragment manager is used, since here the pages sit directly in the
        // activity.
        BaseFragmentAdapter adapter = new BaseFragmentAdapter(getFragmentManager(), this);
        // The titles and the fragments come from the same array, so tab i and page i belong to the
        // same round.
        adapter.setData(Arrays.asList(rounds), fragments);
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setAdapter(adapter);
        ((CustomTabLayout) findViewById(R.id.custom_smart_text_tab)).setViewPager(viewPager, tabItems);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // From here on the getters return null until the screen is created again.
        floatBtn = null;
        numLayout = null;
        currentNumText = null;
        totalNumText = null;
        toTopLayout = null;
    }
}
