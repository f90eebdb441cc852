/*
 * Searches goods by keyword. It lays a GoodsListHelper over a two-column grid and, on each press
 * of the search button, sets the keyword as the filter and loads page 1. Paging, retry, and the
 * loading and error views work as in the other lists. No float page counter or sort buttons are
 * used here.
 */
package com.zentato.shoppingguide.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.EditText;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1004.R;
import com.zentato.shoppingguide.presenter.fragment.GoodsListHelper;
import com.zentato.shoppingguide.ui.widget.BetterRecyclerView;
import com.zentato.shoppingguide.util.ApiClient;
import com.zentato.shoppingguide.util.SpaceItemDecoration;

/**
 * 商品搜索：关键词搜索商品
 */
public class GoodsSearchActivity extends Activity implements View.OnClickListener {

    private EditText keywordEdit;
    private GoodsListHelper helper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_search);
        keywordEdit = (EditText) findViewById(R.id.edit_search_keyword);
        findViewById(R.id.btn_search).setOnClickListener(this);
        BetterRecyclerView recyclerView = (BetterRecyclerView) findViewById(R.id.swipe_target);
        // GridLayoutManager extends LinearLayoutManager, so the helper accepts it, and its visible
        // positions count items rather than grid rows.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SpaceItemDecoration(10001, 8));
        helper = new GoodsListHelper(this, recyclerView, layoutManager, (SwipeToLoadLayout) findViewById(R.id.swipeToLoadLayout));
        helper.setStateViews(findViewById(R.id.linear_loading), findViewById(R.id.linear_error_reload));
        helper.setRetryButton(findViewById(R.id.btn_error_reload));
    }

    @Override
    public void onClick(View v) {
        String keyword = keywordEdit.getText().toString().trim();
        // A blank or space-only keyword starts no search and leaves the list as it is.
        if (keyword.isEmpty()) {
            return;
        }
        helper.setFilter("keyword=" + ApiClient.encode(keyword));
        // Page 1 replaces the previous keyword's results and scrolls back to the top.
        helper.load(1);
    }
}
