/*
 * The calls the new-arrivals list makes: set up, load, and report the scroll position.
 */
package com.zentato.shoppingguide.presenter.fragment.contract;

/**
 * 新品上架列表
 */
public interface NewsArrivalListPresenter {
    void setPosition(int position);

    void setupViews();

    void loadData(int code);
}
