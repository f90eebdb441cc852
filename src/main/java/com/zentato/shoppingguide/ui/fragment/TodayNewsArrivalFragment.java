/*
 * Shows the new-arrivals list as a two-column pull-to-refresh grid and hands loading and list
 * handling to a NewsArrivalPresenter built in initViews, which reads its views through the
 * RecyclerViews getters. The float-button, cut-line and refreshList calls go to static members of
 * IndexTodayNewsFragment, so they share that class's state with every other caller rather than
 * with an instance. initData prepares the grid and triggers lazyLoad, which loads only once the
 * fragment is prepared and visible. Later pulls load again through onRefresh.
 */
package com.zentato.shoppingguide.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1004.R;
import com.zentato.shoppingguide.presenter.fragment.NewsArrivalPresenter;
import com.zentato.shoppingguide.presenter.fragment.contract.NewsArrivalListPresenter;
import com.zentato.shoppingguide.ui.fragment.base.BaseFragment;
import com.zentato.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.zentato.shoppingguide.ui.fragment.views.RecyclerViews;
import com.zentato.shoppingguide.util.SpaceItemDecoration;

public class TodayNewsArrivalFragment extends BaseFragment implements ViewPager.OnPageChangeListener,
        AdapterView.OnItemClickListener, OnRefreshListener, RecyclerViews {

    // -------------------static

    public static TodayNewsArrivalFragment newInstance(String title) {
        // Stores title in the arguments under the key "tag".
        Bundle bundle = new Bundle();
        bundle.putString("tag", title);
        TodayNewsArrivalFragment fragment = new TodayNewsArrivalFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    // ------------------- fields
    private NewsArrivalListPresenter presenter; //新品上架presenter

    /**
     * Set in initData before prepared becomes true, so lazyLoad never reads it while it is null.
     */
    private GridLayoutManager layoutManager;

    @Bind(R.id.swipe_target)
    RecyclerView recyclerNewsArrival;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;//刷新

    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;//图片--错误
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;//文字--错误
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;//刷新--错误
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;//包裹 --错误


    // --------------- override methods


    @Override
    protected void initData() {
        recyclerNewsArrival.setHasFixedSize(true);
        layoutManager = new GridLayoutManager(this.getActivity(), 2);
        recyclerNewsArrival.setLayoutManager(layoutManager);

        recyclerNewsArrival.addItemDecoration(new SpaceItemDecoration(10001, 8));//间距

        // prepared is set and lazyLoad runs before the refresh listener is registered on the next
        // line, so the listener is attached only after any first load has started.
        prepared = true;
        lazyLoad();
        mSwipeToLoadLayout.setOnRefreshListener(this);//刷新

    }

    @Override
    protected void lazyLoad() {
        // visibleToUser and prepared are BaseFragment fields. Before initData sets prepared, every
        // call returns here.
        if (!visibleToUser || !prepared)
            return;

        // Position 1 is the default. A list that already has an adapter overrides it with the
        // first visible item; for example, 4 once the first two rows of two items have scrolled
        // off.
        presenter.setPosition(1);
        // A null adapter marks the first pass. Here only setupViews runs before loading, with no
        // setupListeners step, and the load uses 60003, the same code onRefresh uses.
        if(recyclerNewsArrival.getAdapter() == null){
            presenter.setupViews();
            presenter.loadData(60003);
        }else{
            presenter.setPosition(layoutManager.findFirstVisibleItemPosition());
        }


    }

    @Override
    public void initViews() {
        //新品上架接口
        presenter = new NewsArrivalPresenter(this);
    }


    // views
    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerNewsArrival;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public RelativeLayout getFloatBtn() {
        // A static call, so the float-button views come from IndexTodayNewsFragment's class-level
        // state, not from an instance held here.
        return IndexTodayNewsFragment.getRelativeFloatBtn();
    }

    @Override
    public LinearLayout getNumLayout() {
        return IndexTodayNewsFragment.getLinearFloatBtnNum();
    }

    @Override
    public TextView getCurrentNumText() {
        return IndexTodayNewsFragment.getFloatBtnNumCurrent();
    }

    @Override
    public TextView getTotalNumText() {
        return IndexTodayNewsFragment.getFloatBtnNumTotal();
    }

    @Override
    public LinearLayout getToTopLayout() {
        return IndexTodayNewsFragment.getLinearFloatBtnToTop();
    }

    @Override
    public View getCutLineView() {
        return IndexTodayNewsFragment.getCutLineView();
    }

    @Override
    public LinearLayout getErrorLayout() {
        return linearErrorReload;//新品上架没有 加载布局
    }

    @Override
    public void refreshList() {
        // Reloading goes through a static method of IndexTodayNewsFragment, not through this
        // fragment's presenter.
        IndexTodayNewsFragment.reloadPresenterData();//刷新
    }

    @Override
    public GridLayoutManager getLayoutManager() {
        return layoutManager;
    }

    // events

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fields are bound to the view from super.onCreateView, so they are null until this line
        // and again after onDestroyView.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onRefresh() {
        // Registered in initData after the first lazyLoad, and repeats the first-load code 60003.
        presenter.loadData(60003);
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to container and only stored in rootView. No arguments are
        // read here.
        this.rootView = inflater.inflate(R.layout.fragment_today_news_arrival, container, false);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind every bound view is null, so nothing may touch them once onDestroyView has
        // run.
        ButterKnife.unbind(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
