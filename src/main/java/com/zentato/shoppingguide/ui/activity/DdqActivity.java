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
    private static RelativeLayout middleLayout;
    private static LinearLayout headerLayout;
    private static TextView titleText;
    private static TextView countText;
    private static LinearLayout footerLayout;

    public static RelativeLayout getMiddleLayout() {
        return middleLayout;
    }

    public static LinearLayout getHeaderLayout() {
        return headerLayout;
    }

    public static TextView getTitleText() {
        return titleText;
    }

    public static TextView getCountText() {
        return countText;
    }

    public static LinearLayout getFooterLayout() {
        return footerLayout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ddq);
        middleLayout = (RelativeLayout) findViewById(R.id.relative_float_btn);
        headerLayout = (LinearLayout) findViewById(R.id.linear_float_btn_num);
        titleText = (TextView) findViewById(R.id.tv_float_btn_num_current);
        countText = (TextView) findViewById(R.id.tv_float_btn_num_total);
        footerLayout = (LinearLayout) findViewById(R.id.linear_float_btn_to_top);

        String[] rounds = getResources().getStringArray(R.array.ddq_rounds);
        List<DdqGoodsListFragment> fragments = new ArrayList<>();
        List<TabTitleItem> tabItems = new ArrayList<>();
        for (int i = 0; i < rounds.length; i++) {
            fragments.add(DdqGoodsListFragment.newInstance(i));
            TabTitleItem item = new TabTitleItem();
            item.setTitle(rounds[i]);
            tabItems.add(item);
        }
        BaseFragmentAdapter adapter = new BaseFragmentAdapter(getFragmentManager(), this);
        adapter.setData(Arrays.asList(rounds), fragments);
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setAdapter(adapter);
        ((CustomTabLayout) findViewById(R.id.custom_smart_text_tab)).setViewPager(viewPager, tabItems);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        middleLayout = null;
        headerLayout = null;
        titleText = null;
        countText = null;
        footerLayout = null;
    }
}
