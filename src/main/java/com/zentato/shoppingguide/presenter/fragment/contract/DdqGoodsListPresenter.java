/*
 * The calls a flash-sale list screen makes on its presenter: set up, load, and report the scroll
 * position.
 */
package com.zentato.shoppingguide.presenter.fragment.contract;

/**
 * 咚咚抢商品列表
 */
public interface DdqGoodsListPresenter {
    void setPageIndex(int position);

    void initAdapter();

    void loadData(int code);
}
