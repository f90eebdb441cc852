/*
 * Runs a paged goods list for the presenters and the search screen. It owns the list adapter,
 * requests pages by filter and sort, appends further pages as the user scrolls to the end, and
 * shows the loading, error and float page-counter views. It listens to the RecyclerView's
 * scrolling and to clicks on the retry and back-to-top views. The filter and the error view must
 * be set before load runs, because the request path and showState use them.
 */
package com.zentato.shoppingguide.presenter.fragment;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.zentato.shoppingguide.adapter.GoodsListAdapter;
import com.zentato.shoppingguide.util.ApiClient;

import org.json.JSONObject;

/**
 * 商品列表加载：分页、排序、刷新、错误重试、浮动按钮，供各商品列表共用
 */
public class GoodsListHelper extends RecyclerView.OnScrollListener implements View.OnClickListener {

    /**
     * The page size the float counter assumes when it turns a row position into a page number.
     */
    private static final int PAGE_SIZE = 20;

    private final Activity activity;
    private final RecyclerView recyclerView;
    private final LinearLayoutManager layoutManager;
    private final SwipeToLoadLayout swipeLayout;
    private final GoodsListAdapter adapter;
    /**
     * Which goods the list shows, as the goods request's query: cid=, tag= or keyword=.
     */
    private String filter;
    private View loadingLayout;
    private View errorLayout;
    private View floatButton;
    private TextView floatPageText;
    private TextView floatTotalText;
    private View floatToTop;
    /**
     * Index of the checked sort button, 0 until setSortGroup reports a change; every load sends it
     * as sort=.
     */
    private int sort;
    /**
     * The last page that loaded successfully; the next scroll load asks for page + 1.
     */
    private int page;
    /**
     * The item count the server reports for the filter; more pages are requested only while fewer
     * items are shown.
     */
    private int total;
    /**
     * True while a request is out, so the many onScrolled calls at the end of the list start only
     * one request.
     */
    private boolean loading;

    public GoodsListHelper(Activity activity, RecyclerView recyclerView, LinearLayoutManager layoutManager,
            SwipeToLoadLayout swipeLayout) {
        this.activity = activity;
        this.recyclerView = recyclerView;
        this.layoutManager = layoutManager;
        this.swipeLayout = swipeLayout;
        adapter = new GoodsListAdapter(activity);
        recyclerView.setAdapter(adapter);
        // The helper becomes the list's adapter and scroll listener, so one helper serves one
        // RecyclerView.
        recyclerView.addOnScrollListener(this);
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    /**
     * loadingLayout (may be null) shows while an empty list loads; errorLayout when a load fails.
     */
    public void setStateViews(View loadingLayout, View errorLayout) {
        this.loadingLayout = loadingLayout;
        this.errorLayout = errorLayout;
    }

    public void setRetryButton(View retryButton) {
        retryButton.setOnClickListener(this);
    }

    public void setFloatViews(View button, TextView pageText, TextView totalText, View toTop) {
        floatButton = button;
        floatPageText = pageText;
        floatTotalText = totalText;
        floatToTop = toTop;
    }

    /**
     * A change of sort button loads page 1 again in the new order (the buttons' order in the group).
     */
    public void setSortGroup(final RadioGroup group) {
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Checking the third button in the group, for example, gives sort 2.
                sort = group.indexOfChild(group.findViewById(checkedId));
                load(1);
            }
        });
    }

    /**
     * The float button views are shared by the lists of one screen: the list that was shown last,
     * at its first visible position, takes them over.
     */
    public void showPosition(int position) {
        if (floatButton == null) {
            return;
        }
        // The button shows only once the list is scrolled past its first item.
        floatButton.setVisibility(position > 0 ? View.VISIBLE : View.GONE);
        // The current page comes from the last visible row: row 45 gives 45 / 20 + 1 = 3. With
        // nothing visible, the -1 is raised to 0 and gives page 1.
        floatPageText.setText(String.valueOf(Math.max(0, layoutManager.findLastVisibleItemPosition()) / PAGE_SIZE + 1));
        // The page count is rounded up: a total of 41 gives (41 + 19) / 20 = 3, and a total of 0
        // gives 0.
        floatTotalText.setText(String.valueOf((total + PAGE_SIZE - 1) / PAGE_SIZE));
        floatToTop.setOnClickListener(this);
    }

    public void load(final int pageToLoad) {
        loading = true;
        // The loading view shows only for an empty list; later pages load under the rows already
        // shown.
        if (loadingLayout != null && adapter.getItemCount() == 0) {
            loadingLayout.setVisibility(View.VISIBLE);
        }
        String path = "/api/goods?" + filter + "&sort=" + sort + "&page=" + pageToLoad;
        ApiClient.get(activity, path, new ApiClient.Callback() {
            @Override
            public void onSuccess(JSONObject result) {
                loading = false;
                // page and total change only on success, so after a failure the next scroll asks
                // for the same page again.
                page = pageToLoad;
                total = result.optInt("total");
                adapter.setGoods(result.optJSONArray("data"), pageToLoad > 1);
                // A fresh first page, as after a sort change or a retry, starts at the top.
                if (pageToLoad == 1) {
                    recyclerView.scrollToPosition(0);
                }
                showState(false);
            }

            @Override
            public void onFailure(Exception error) {
                loading = false;
                showState(true);
            }
        });
    }

    private void showState(boolean failed) {
        if (loadingLayout != null) {
            loadingLayout.setVisibility(View.GONE);
        }
        errorLayout.setVisibility(failed ? View.VISIBLE : View.GONE);
        // Ends any pull-to-refresh spinner, whether the load worked or not.
        swipeLayout.setRefreshing(false);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int last = layoutManager.findLastVisibleItemPosition();
        // Example: with 20 rows shown, a total of 45 and row 19 as the last visible row, page 2 is
        // requested.
        if (!loading && last == adapter.getItemCount() - 1 && adapter.getItemCount() < total) {
            load(page + 1);
        }
        showPosition(layoutManager.findFirstVisibleItemPosition());
    }

    @Override
    public void onClick(View v) {
        // Both the retry button and the back-to-top view report here; any view other than
        // back-to-top reloads page 1.
        if (v == floatToTop) {
            recyclerView.scrollToPosition(0);
            floatButton.setVisibility(View.GONE);
        } else {
            load(1);
        }
    }
}
