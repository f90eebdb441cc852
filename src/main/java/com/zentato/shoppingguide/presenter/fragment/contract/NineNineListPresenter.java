/*
 * The calls a nine-nine list tab makes: set up, load, and report the scroll position.
 */
package com.zentato.shoppingguide.presenter.fragment.contract;

/**
 * 九块九商品列表
 */
public interface NineNineListPresenter {
    void setPageIndex(int position);

    void initAdapter();

    void loadData(int code);
}
