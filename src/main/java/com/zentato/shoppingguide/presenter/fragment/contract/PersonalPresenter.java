/*
 * The personal-center tab's actions: show its data, clear the cache, share, check for updates, and
 * open pages by code.
 */
package com.zentato.shoppingguide.presenter.fragment.contract;

/**
 * 个人中心
 */
public interface PersonalPresenter {
    void loadData();

    void clearCache();

    void shareApp();

    void checkUpdate();

    void openWebPage(int code);

    void openNativePage(int code);
}
