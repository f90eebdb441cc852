/*
 * Drives one tab of the nine-nine goods lists through a GoodsListHelper whose filter uses the
 * tab's title as a tag, with sort buttons and retry. initAdapter builds and wires the helper and
 * must run before loadData; setPageIndex does nothing until then.
 */
package com.zentato.shoppingguide.presenter.fragment;

import com.zentato.shoppingguide.presenter.fragment.contract.NineNineListPresenter;
import com.zentato.shoppingguide.ui.fragment.views.RadioGridListViews;
import com.zentato.shoppingguide.util.ApiClient;

/**
 * 九块九商品列表：按 Tab 名称筛选
 */
public class NineNineListPresenterImpl implements NineNineListPresenter {

    private final RadioGridListViews view;
    private GoodsListHelper helper;

    public NineNineListPresenterImpl(RadioGridListViews view) {
        this.view = view;
    }

    @Override
    public void setPageIndex(int position) {
        if (helper != null) {
            helper.showPosition(position);
        }
    }

    @Override
    public void initAdapter() {
        helper = new GoodsListHelper(view.getHostActivity(), view.getRecyclerView(), view.getLayoutManager(),
                view.getSwipeLayout());
        // The title is free text placed in the query string, so it goes through ApiClient.encode
        // first.
        helper.setFilter("tag=" + ApiClient.encode(view.getTitle()));
        helper.setStateViews(view.getLoadingLayout(), view.getErrorLayout());
        helper.setFloatViews(view.getFloatBtn(), view.getCurrentNumText(), view.getTotalNumText(), view.getToTopLayout());
        helper.setRetryButton(view.getRetryButton());
        helper.setSortGroup(view.getRadioGroup());
    }

    /**
     * code is ignored; the load always asks for page 1.
     */
    @Override
    public void loadData(int code) {
        helper.load(1);
    }
}
