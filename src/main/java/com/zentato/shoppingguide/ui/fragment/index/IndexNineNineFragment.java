/*
 * Hosts two list pages in a ViewPager, with a custom tab strip above them, built from the
 * nine_nine_tab_name string array. inflateView inflates the layout and publishes the
 * floating-button views through static fields. The base class then binds tab and viewpager and
 * calls initData. initData adds the tab indicator layout, creates a NineNineListFragment for each
 * of the first two titles, gives them to a BaseFragmentAdapter, and hands the pager and the titles
 * to the CustomTabLayout. onDestroyView unbinds and resets the static fields to null.
 */
package com.zentato.shoppingguide.ui.fragment.index;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1004.R;
import com.zentato.shoppingguide.adapter.BaseFragmentAdapter;
import com.zentato.shoppingguide.ui.fragment.NineNineListFragment;
import com.zentato.shoppingguide.ui.fragment.base.BaseFragment;
import com.zentato.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.zentato.shoppingguide.ui.widget.tablayout.TabTitleItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 九块九Fragment
 */
public class IndexNineNineFragment extends BaseFragment implements View.OnClickListener {

    private BaseFragmentAdapter adapter;// 适配器
    private List<TabTitleItem> tabItems = new ArrayList<>();// 用来存放九块九顶部的列表
    private List<BaseFragment> fragments = new ArrayList<>();// 用来存放九块九父页面内部的Fragment
    /**
     * Found inside the indicator layout that initData adds to tab, not bound by id.
     */
    private CustomTabLayout tabLayout;

    /**
     * Static so that other classes can reach them through the getters below. They always refer to
     * the views of the instance that inflated most recently, until onDestroyView clears them.
     */
    private static RelativeLayout floatBtn;// 悬浮按钮
    private static TextView currentNumText;// 当前号
    private static TextView totalNumText;// 总共有
    private static LinearLayout toTopLayout;
    private static LinearLayout numLayout;

    private String[] tabNames;// 九块九中顶部的字数组

    // 拿到所需控件的集合
    @Bind(R.id.tab)
    FrameLayout tab;
    @Bind(R.id.view_cut_line)
    View viewCutLine;
    @Bind(R.id.linear_tab)
    LinearLayout linearTab;
    @Bind(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Returns null until some instance has run inflateView, and again after its onDestroyView.
     */
    public static RelativeLayout getFloatBtn() {
        return floatBtn;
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

    public static LinearLayout getNumLayout() {
        return numLayout;
    }

    /**
     * @param title 赋值-九九标题
     * @return IndexNineNineFragment
     */
    public static IndexNineNineFragment newInstance(String title) {
        // The title is stored in the arguments under the key "tag", so the framework can hand it
        // back after it recreates the fragment.
        Bundle args = new Bundle();
        args.putString("tag", title);
        IndexNineNineFragment newInstanceFragment = new IndexNineNineFragment();
        newInstanceFragment.setArguments(args);
        return newInstanceFragment;
    }


    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_nine_nine, container, false);
        // These lookups run before binding. Each returns null if the layout lacks the id, and the
        // matching static getter then returns null too.
        currentNumText = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        totalNumText = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
        numLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        toTopLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        floatBtn = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
    }


    /**
     * Runs after the base onCreateView has bound the views, so tab and viewpager are already set
     * here.
     */
    @Override
    protected void initData() {
        // 首先填充Tab布局
        tab.addView(LayoutInflater.from(getActivity()).inflate(R.layout.layout_indicator_tab_nine, tab, false));
        // 找到九块九顶部的容器
        tabLayout = (CustomTabLayout) tab.findViewById(R.id.custom_smart_text_tab);
        // 拿到tab的标题数组
        tabNames = getResources().getStringArray(R.array.nine_nine_tab_name);
        // 往Fragment容器里添加两个页面,并传值过去
        // Emptied first, since a recreated view runs initData again on the same instance.
        fragments.clear();
        // Only titles 0 and 1 are used, so the string array needs at least two entries or this
        // throws ArrayIndexOutOfBoundsException.
        fragments.add(NineNineListFragment.newInstance(tabNames[0]));
        fragments.add(NineNineListFragment.newInstance(tabNames[1]));
        // 往Adapter里添加Fragment
        adapter = new BaseFragmentAdapter(getChildFragmentManager(), activity);// 适配器adapter
        // The pages went to getChildFragmentManager, so they belong to this fragment. The same
        // title list feeds the adapter here and the tab items below.
        List<String> asList = Arrays.asList(tabNames);
        adapter.setData(asList, fragments);
        viewpager.setAdapter(adapter);
        // 再赋值九块九中顶部的字数组给CustomTabLayout对象
        tabItems.clear();
        // tabItems was cleared just before, so repeated initData calls rebuild the list instead of
        // appending to it. Each title becomes one TabTitleItem, in array order.
        for (String tabName : asList) {
            TabTitleItem titleItem = new TabTitleItem();
            titleItem.setTitle(tabName);
            tabItems.add(titleItem);
        }
        // Called after setAdapter, so the pager handed in already has its pages.
        tabLayout.setViewPager(viewpager, tabItems);
        // 添加缓存
        this.viewpager.setOffscreenPageLimit(2);
    }


    @Override
    public void initViews() {

    }


    @Override
    protected void lazyLoad() {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Binds again onto the rootView the base method returned. initData has already used the
        // fields by this point.
        ButterKnife.bind(this, view);

        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Cleared so the static getters return null instead of views from this destroyed layout.
        floatBtn = null;
        currentNumText = null;
        totalNumText = null;
        toTopLayout = null;
        numLayout = null;
    }


    @Override
    public void onClick(View v) {

    }

}
