/*
 * Runs the home tab. It loads the hot-word title and asks the server for categories, then turns
 * them into pager pages, tab titles and a grid of the same titles for switching category.
 * initCategoryPages must run before the categories arrive, since showCategories fills the adapter
 * it creates. The titles list is shared by the pager, the tab items and the grid adapter, and it
 * is rebuilt in place on each category response.
 */
package com.zentato.shoppingguide.presenter.fragment;

import android.view.View;
import android.widget.ArrayAdapter;

import com.dataoke.shoppingguide.app1004.R;
import com.zentato.shoppingguide.adapter.BaseFragmentAdapter;
import com.zentato.shoppingguide.ui.fragment.TodayCategoryFragment;
import com.zentato.shoppingguide.ui.fragment.TodayNewsArrivalFragment;
import com.zentato.shoppingguide.ui.fragment.base.BaseFragment;
import com.zentato.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.zentato.shoppingguide.ui.fragment.views.HomeTabViews;
import com.zentato.shoppingguide.ui.widget.tablayout.TabTitleItem;
import com.zentato.shoppingguide.util.ApiClient;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页：热搜标题、分类 Tab 与页面、切换分类弹窗
 */
public class TodayNewsPresenter {

    private final HomeTabViews view;
    private BaseFragmentAdapter adapter;
    /**
     * Page titles in page order: new arrivals, then the server's categories.
     */
    private final List<String> titles = new ArrayList<>();
    /**
     * The last category list received; null until requestCategories succeeds.
     */
    private JSONArray categories;

    public TodayNewsPresenter(HomeTabViews view) {
        this.view = view;
    }

    public void requestTitleData() {
        ApiClient.get(view.getHostActivity(), "/api/hotword", new ApiClient.Callback() {
            @Override
            public void onSuccess(JSONObject result) {
                // optString gives an empty title when "data" is missing.
                view.getTitleText().setText(result.optString("data"));
            }

            @Override
            public void onFailure(Exception error) {
            }
        });
    }

    public void requestCategories() {
        ApiClient.get(view.getHostActivity(), "/api/categories", new ApiClient.Callback() {
            @Override
            public void onSuccess(JSONObject result) {
                view.getErrorLayout().setVisibility(View.GONE);
                categories = result.optJSONArray("data");
                showCategories();
            }

            @Override
            public void onFailure(Exception error) {
                view.getErrorLayout().setVisibility(View.VISIBLE);
                // The listener is set again on each failure, and each time it replaces the earlier
                // one.
                view.getErrorLayout().findViewById(R.id.btn_error_reload).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IndexTodayNewsFragment.reloadPresenterData();
                    }
                });
            }
        });
    }

    /**
     * The pager gets an empty adapter; the pages follow when the categories arrive.
     */
    public void initCategoryPages() {
        // The child fragment manager ties the pages to the home tab's fragment rather than to the
        // activity.
        adapter = new BaseFragmentAdapter(view.getFragment().getChildFragmentManager(), view.getHostActivity());
        view.getViewPager().setAdapter(adapter);
    }

    /**
     * Drops the current pages; the categories asked for again build new ones.
     */
    public void reloadCategoryPages() {
        initCategoryPages();
    }

    public void initCategoryGrid() {
        // The adapter wraps the titles list itself, which showCategories refills before making
        // each new grid adapter.
        view.getGridView().setAdapter(new ArrayAdapter<>(view.getHostActivity(), android.R.layout.simple_list_item_1, titles));
    }

    private void showCategories() {
        // Cleared first, so a second response does not add the titles twice.
        titles.clear();
        titles.add(view.getHostActivity().getString(R.string.news_arrival_title));
        List<BaseFragment> fragments = new ArrayList<>();
        // Page 0 is always new arrivals and category i becomes page i + 1, so 3 categories give 4
        // pages.
        fragments.add(TodayNewsArrivalFragment.newInstance(titles.get(0)));
        for (int i = 0; i < categories.length(); i++) {
            JSONObject category = categories.optJSONObject(i);
            titles.add(category.optString("name"));
            fragments.add(TodayCategoryFragment.newInstance(category.optString("name"), category.optString("cid")));
        }
        adapter.setData(titles, fragments);
        List<TabTitleItem> tabItems = new ArrayList<>();
        for (String title : titles) {
            TabTitleItem item = new TabTitleItem();
            item.setTitle(title);
            tabItems.add(item);
        }
        // The tab items are built from the same titles, so tab i and page i always match.
        view.getTabLayout().setViewPager(view.getViewPager(), tabItems);
        initCategoryGrid();
    }
}
