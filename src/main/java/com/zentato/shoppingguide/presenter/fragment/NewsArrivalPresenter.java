/*
 * Drives the new-arrivals list on the home tab through a GoodsListHelper with the fixed filter
 * tag=new. It has no loading view and no sort buttons. Its error layout's reload button is wired
 * to the view rather than to the helper. setupViews must run before loadData.
 */
package com.zentato.shoppingguide.presenter.fragment;

import android.view.View;

import com.dataoke.shoppingguide.app1004.R;
import com.zentato.shoppingguide.presenter.fragment.contract.NewsArrivalListPresenter;
import com.zentato.shoppingguide.ui.fragment.views.RecyclerViews;

/**
 * 新品上架列表
 */
public class NewsArrivalPresenter implements NewsArrivalListPresenter {

    private final RecyclerViews view;
    private GoodsListHelper helper;

    public NewsArrivalPresenter(RecyclerViews view) {
        this.view = view;
    }

    @Override
    public void setPosition(int position) {
        if (helper != null) {
            helper.showPosition(position);
        }
    }

    @Override
    public void setupViews() {
        helper = new GoodsListHelper(view.getHostActivity(), view.getRecyclerView(), view.getLayoutManager(),
                view.getSwipeLayout());
        helper.setFilter("tag=new");
        // With a null loading layout, the helper shows nothing while the first page loads.
        helper.setStateViews(null, view.getErrorLayout());
        helper.setFloatViews(view.getFloatBtn(), view.getCurrentNumText(), view.getTotalNumText(), view.getToTopLayout());
        // The error layout's reload goes to the home tab, which asks for its pages again.
        view.getErrorLayout().findViewById(R.id.btn_error_reload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.refreshList();
            }
        });
    }

    /**
     * code is ignored; the load always asks for page 1.
     */
    @Override
    public void loadData(int code) {
        helper.load(1);
    }
}
