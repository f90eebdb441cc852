/*
 * The calls a category list screen makes: set up views, then listeners, then load and report the
 * position.
 */
package com.zentato.shoppingguide.presenter.fragment.contract;

/**
 * 分类商品列表
 */
public interface GoodsListPresenter {
    void setPosition(int position);

    void setupViews();

    void setupListeners();

    void loadData(int code);
}
