/*
 * Sets up a screen with two title-bar rows above a RecyclerView inside a SwipeToLoadLayout,
 * inflated from fragment_index_ddq_td. The base onCreateView calls inflateView, binds the four
 * fields and then calls initData, which builds a LinearLayoutManager from the host activity.
 * onDestroyView releases the bindings.
 */
package com.zentato.shoppingguide.ui.fragment.index;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1004.R;
import com.zentato.shoppingguide.ui.fragment.base.BaseFragment;

public class IndexDdqFragment extends BaseFragment {

    @Bind(R.id.linear_title_ddq_to_ytd)
    LinearLayout linearTitleDdqToYtd;
    @Bind(R.id.linear_title_ddq_to_tmr)
    LinearLayout linearTitleDdqToTmr;
    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    /**
     * Created anew in initData each time the view is created.
     */
    private LinearLayoutManager layoutManager;

    /**
     * 处理后退键逻辑
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        // Follows the same rule as in IndexBroadcastFragment: false for KEYCODE_BACK and true for
        // any other code.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return true;
    }


    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_ddq_td, container, false);
    }

    @Override
    protected void initData() {
        // Uses the activity that the base onCreateView assigns just before calling initData.
        layoutManager = new LinearLayoutManager(activity);
    }

    @Override
    public void initViews() {

    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Returns the rootView assigned in inflateView, so the bind below works on the same view
        // tree.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        ButterKnife.bind(this, view);

        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
