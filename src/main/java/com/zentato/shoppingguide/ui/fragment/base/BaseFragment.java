/*
 * Gives each screen fragment a fixed creation sequence. onCreateView has the subclass inflate its
 * layout into rootView, stores the host activity and binds the annotated view fields to rootView
 * with ButterKnife. It then runs initViews and initData and returns rootView. Subclasses must
 * assign rootView inside inflateView, because the binding and the return value both read it.
 * Visibility changes arrive through setUserVisibleHint, which records the state in visibleToUser
 * and calls lazyLoad when the fragment is visible or onInvisible when it is hidden.
 */
package com.zentato.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Fragment基础类
 */
public abstract class BaseFragment extends Fragment {

    /**
     * 类名
     */
    public final String className = getClass().getName();

    /**
     * Fragment所属的Activity
     */
    protected Activity activity;

    /**
     * 根视图
     */
    protected View rootView;

    /**
     * 是否准备好
     */
    protected boolean prepared;

    /**
     * 是否可见状态
     */
    protected boolean visibleToUser;


    /**
     * 抽象方法-初始化视图
     */
    public abstract void initViews();


    /**
     * 抽象方法
     * 视图可见时调用
     */
    protected abstract void lazyLoad();


    /**
     * 抽象方法-begin
     * 加载页面布局
     */
    protected abstract void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);
    protected abstract void initData();
    //抽象方法-end


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Comes first because every later step reads rootView, which this call must assign.
        inflateView(inflater, container, savedInstanceState);
        activity = getActivity();
        // Binding happens before initViews and initData so that both can use the bound fields.
        ButterKnife.bind(this, rootView);
        initViews();
        initData();
        return rootView;
    }


    /**
     * 当视图可见的时候执行的方法
     */
    protected void onVisible() {
        lazyLoad();
    }


    /**
     * 当视图不可见的时候执行的方法
     */
    protected void onInvisible() {
    }


    /**
     * 视图是否可见的方法
     * @param isVisibleToUser  是否可见, true:可见.  false:不可见
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The branch tests getUserVisibleHint() rather than the isVisibleToUser argument.
        if (getUserVisibleHint()) {
            visibleToUser = true;
            onVisible();
        } else {
            visibleToUser = false;
            onInvisible();
        }
    }
}
