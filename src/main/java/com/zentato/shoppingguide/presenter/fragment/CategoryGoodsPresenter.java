/*
 * Drives one category's goods list through a GoodsListHelper filtered by the view's category id,
 * with sort buttons, retry and the float page counter. setupViews builds the helper and must come
 * before setupListeners and loadData, which use it without a null check.
 */
package com.zentato.shoppingguide.presenter.fragment;

import com.zentato.shoppingguide.presenter.fragment.contract.GoodsListPresenter;
import com.zentato.shoppingguide.ui.fragment.views.RadioFilterViews;
import com.zentato.shoppingguide.util.ApiClient;

/**
 * 分类商品列表
 */
public class CategoryGoodsPresenter implements GoodsListPresenter {

    private final RadioFilterViews view;
    private GoodsListHelper helper;

    public CategoryGoodsPresenter(RadioFilterViews view) {
        this.view = view;
    }

    /**
     * Can be called before setupViews, and does nothing until then.
     */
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
        // The id goes through ApiClient.encode before it is placed in the query string.
        helper.setFilter("cid=" + ApiClient.encode(view.getCategoryId()));
        helper.setStateViews(view.getLoadingLayout(), view.getErrorLayout());
        helper.setFloatViews(view.getFloatBtn(), view.getCurrentNumText(), view.getTotalNumText(), view.getToTopLayout());
    }

    @Override
    public void setupListeners() {
        helper.setRetryButton(view.getRetryButton());
        helper.setSortGroup(view.getRadioGroup());
    }

    /**
     * code is not used; every load starts from page 1.
     */
    @Override
    public void loadData(int code) {
        helper.load(1);
    }
}
