/*
 * Drives one flash-sale round's goods list through a GoodsListHelper, filtered by the round tag
 * the view reports. initAdapter builds and wires the helper in one step, with no sort buttons, and
 * must run before loadData.
 */
package com.zentato.shoppingguide.presenter.fragment;

import com.zentato.shoppingguide.presenter.fragment.contract.DdqGoodsListPresenter;
import com.zentato.shoppingguide.ui.fragment.views.LinearListViews;

/**
 * 咚咚抢商品列表：按场次筛选
 */
public class DdqGoodsListPresenterImpl implements DdqGoodsListPresenter {

    private final LinearListViews view;
    private GoodsListHelper helper;

    public DdqGoodsListPresenterImpl(LinearListViews view) {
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
        // A type tag of 2, for example, gives "tag=round2"; the tag is not encoded.
        helper.setFilter("tag=round" + view.getTypeTag());
        helper.setStateViews(view.getLoadingLayout(), view.getErrorLayout());
        helper.setFloatViews(view.getFloatBtn(), view.getCurrentNumText(), view.getTotalNumText(), view.getToTopLayout());
        helper.setRetryButton(view.getRetryButton());
    }

    /**
     * code is ignored; the load always asks for page 1.
     */
    @Override
    public void loadData(int code) {
        helper.load(1);
    }
}
