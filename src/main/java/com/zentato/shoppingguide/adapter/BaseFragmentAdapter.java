/*
 * Puts a fixed list of fragments into a ViewPager as its pages. It keeps the user-visible hint
 * true only on the page the pager makes primary. instantiateItem adds a page's fragment to the
 * pager's container and destroyItem removes it, each in a transaction that runs at once.
 * setPrimaryItem moves the hint from the old primary fragment to the new one.
 */
package com.zentato.shoppingguide.adapter;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment 页面适配器：页面加入 ViewPager，只有显示中的页面用户可见
 */
public class BaseFragmentAdapter extends PagerAdapter {

    private final FragmentManager fragmentManager;
    private List<? extends Fragment> fragments = new ArrayList<>();
    /**
     * The fragment last passed to setPrimaryItem; null until the pager picks one.
     */
    private Fragment primaryFragment;

    public BaseFragmentAdapter(FragmentManager fragmentManager, Activity activity) {
        this.fragmentManager = fragmentManager;
    }

    /**
     * The titles are shown by the tab layout over the pager; the pages are the fragments.
     */
    public void setData(List<String> titles, List<? extends Fragment> fragments) {
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = fragments.get(position);
        // Pages built ahead of time, such as the neighbours the pager keeps ready, start with the
        // hint off so they do not act as if the user sees them.
        if (fragment != primaryFragment) {
            fragment.setUserVisibleHint(false);
        }
        // Committed now rather than later, so the fragment's view is in the container before the
        // pager asks isViewFromObject about it; the state-loss variant does not throw if the
        // host's state was already saved.
        fragmentManager.beginTransaction().add(container.getId(), fragment).commitNowAllowingStateLoss();
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        fragmentManager.beginTransaction().remove((Fragment) object).commitNowAllowingStateLoss();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Matches a child view of the pager to its page by comparing it with the fragment's own
        // root view.
        return ((Fragment) object).getView() == view;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // The pager calls this repeatedly for the same page; only a change of page flips the
        // hints.
        if (object != primaryFragment) {
            if (primaryFragment != null) {
                primaryFragment.setUserVisibleHint(false);
            }
            primaryFragment = (Fragment) object;
            primaryFragment.setUserVisibleHint(true);
        }
    }
}
