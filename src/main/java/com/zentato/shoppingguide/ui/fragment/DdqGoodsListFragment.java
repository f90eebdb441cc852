/*
 * Shows a vertical, paged list of goods for one integer type tag, with loading, error and empty
 * states and pull-to-refresh. The fragment serves as the LinearListViews view for
 * DdqGoodsListPresenterImpl, which reaches its views through the getters and does the adapter
 * setup and data loading. lazyLoad starts work only when the fragment is both visible and
 * prepared: the first time it creates the adapter and loads with code 70004, and later it only
 * moves the presenter's page index. A refresh reloads with code 70001. The floating button,
 * counter texts and to-top layout come from static getters on DdqActivity, so every instance
 * shares them.
 */
package com.zentato.shoppingguide.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app1004.R;
import com.zentato.shoppingguide.presenter.fragment.contract.DdqGoodsListPresenter;
import com.zentato.shoppingguide.presenter.fragment.DdqGoodsListPresenterImpl;
import com.zentato.shoppingguide.ui.activity.DdqActivity;
import com.zentato.shoppingguide.ui.fragment.base.BaseFragment;
import com.zentato.shoppingguide.ui.fragment.views.LinearListViews;
import com.zentato.shoppingguide.ui.widget.BetterRecyclerView;
import com.zentato.shoppingguide.util.LogUtil;
import com.zentato.shoppingguide.util.SpaceItemDecoration;

public class DdqGoodsListFragment extends BaseFragment implements OnRefreshListener,
        OnItemClickListener,LinearListViews
{


    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;

    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;

    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;

    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;

    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;


    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;

    @Bind(R.id.relative_empty_base)
    RelativeLayout relativeEmptyBase;


    private LinearLayoutManager layoutManager;

    private DdqGoodsListPresenter presenter;
    /**
     * Static, so all instances and other classes see one value: onResume sets it to 0 and onPause
     * sets it to 1.
     */
    public static int resumeState=0;
    /**
     * Read from the arguments in inflateView, defaulting to 0, and handed to the presenter through
     * getTypeTag.
     */
    private int typeTag = 0;
    private int loadIndex = 0;

    /**
     * The tag goes into the arguments bundle rather than a field, so it is still there when the
     * system re-creates the fragment from its arguments.
     */
    public static DdqGoodsListFragment newInstance(int tag)
    {
        Bundle args = new Bundle();
        args.putInt("typeTag", tag);
        DdqGoodsListFragment fragment = new DdqGoodsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * visibleToUser and prepared are BaseFragment flags; prepared becomes true only in initData,
     * so any earlier call does nothing. The presenter must already exist, which means initViews
     * has to run first.
     */
    @Override
    protected void lazyLoad()
    {

        LogUtil.log("isVisible-->"+visibleToUser);
        if (visibleToUser && prepared)
        {
            // The page index is set to 1 on every call. Only the first-load branch keeps that
            // value; the else branch overwrites it.
            presenter.setPageIndex(1);
            // A null adapter means nothing has loaded yet. In that case the adapter is built
            // before the first request so the presenter has somewhere to put the results.
            if (recyclerGoodsList.getAdapter() == null)
            {
                // If the fragment is not attached to an activity, the load is skipped. The adapter
                // then stays null, so the next call tries again.
                if (activity != null)
                {
                    presenter.initAdapter();
                    presenter.loadData(70004);
                }
            } else
            {
                // On later calls the page index becomes the first visible item position. For
                // example, with item 5 at the top the index is 5; it is -1 when no item is
                // visible.
                presenter.setPageIndex(layoutManager.findFirstVisibleItemPosition());
            }
        }
    }

    /**
     * Sets prepared only after the layout manager is installed, because lazyLoad's else branch
     * reads layoutManager. The refresh listener is attached after the first load has been started.
     */
    @Override
    protected void initData()
    {

        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(SpaceItemDecoration.TYPE_LINEAR, 8));
        prepared = true;
        lazyLoad();
        mSwipeToLoadLayout.setOnRefreshListener(this);

    }

    @Override
    public void initViews()
    {
        // The presenter is given this fragment as its view interface and reads every view it needs
        // through the getters below.
        presenter = new DdqGoodsListPresenterImpl(this);
    }

    @Override
    public Activity getHostActivity()
    {
        return activity;
    }

    @Override
    public BetterRecyclerView getRecyclerView()
    {
        return recyclerGoodsList;
    }

    @Override
    public int getTypeTag()
    {
        return typeTag;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout()
    {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayoutManager getLayoutManager()
    {
        return layoutManager;
    }

    @Override
    public RelativeLayout getEmptyBaseLayout()
    {
        return relativeEmptyBase;
    }

    /**
     * The floating button and the views that follow belong to DdqActivity's layout. The static
     * getters return the same views to every list fragment, not views from this fragment's own
     * layout.
     */
    @Override
    public RelativeLayout getFloatBtn()
    {
        return DdqActivity.getFloatBtn();
    }

    @Override
    public LinearLayout getNumLayout()
    {
        return DdqActivity.getNumLayout();
    }

    @Override
    public TextView getCurrentNumText()
    {
        return DdqActivity.getCurrentNumText();
    }

    @Override
    public TextView getTotalNumText()
    {
        return DdqActivity.getTotalNumText();
    }

    @Override
    public LinearLayout getToTopLayout()
    {
        return DdqActivity.getToTopLayout();
    }

    @Override
    public LinearLayout getErrorLayout()
    {
        return linearErrorReload;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // BaseFragment builds the root view first; ButterKnife then fills the @Bind fields from
        // it, and those fields are null until this point.
        View view = super.onCreateView(inflater,container,savedInstanceState);
        ButterKnife.bind(this, view);
        return view;

    }

    @Override
    public void onItemClick(int position)
    {

    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public Button getRetryButton() {
        return btnErrorReload;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
    }


    @Override
    public void onRefresh()
    {

        // Pull-to-refresh reloads with 70001, not the 70004 used for the first load, and it does
        // not reset the page index here.
        presenter.loadData(70001);


    }


    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        rootView = inflater.inflate(R.layout.fragment_ddq_goods_list, container, false);
        // Arguments are read without a null check, so the fragment has to be created through
        // newInstance.
        typeTag = getArguments().getInt("typeTag", 0);
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // The views are unbound after the superclass has torn down the view, which nulls every
        // bound field.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        resumeState=0;
        LogUtil.log("onFragment--->onResume"+resumeState);

    }
    @Override
    public void onPause() {
        super.onPause();
        resumeState=1;
        LogUtil.log("onFragment--->onPause"+resumeState);
    }
}
