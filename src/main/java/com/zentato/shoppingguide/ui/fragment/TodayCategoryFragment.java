/*
 * Shows one goods category as a two-column pull-to-refresh grid with ordering buttons and error
 * and loading panels, and leaves fetching and list handling to a CategoryGoodsPresenter. initViews
 * creates the presenter with this fragment, which then reads its views through the
 * RadioFilterViews getters. The float-button and cut-line getters are answered by a private
 * IndexTodayNewsFragment instance. inflateView reads the category id from the arguments,
 * onCreateView binds the fields, initData sets up the grid and marks the fragment prepared, and
 * lazyLoad starts loading only once the fragment is both prepared and visible.
 */
package com.zentato.shoppingguide.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app1004.R;
import com.zentato.shoppingguide.presenter.fragment.CategoryGoodsPresenter;
import com.zentato.shoppingguide.presenter.fragment.contract.GoodsListPresenter;
import com.zentato.shoppingguide.ui.fragment.base.BaseFragment;
import com.zentato.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.zentato.shoppingguide.ui.fragment.views.RadioFilterViews;
import com.zentato.shoppingguide.ui.widget.BetterRecyclerView;
import com.zentato.shoppingguide.util.SpaceItemDecoration;

public class TodayCategoryFragment extends BaseFragment implements OnRefreshListener, OnItemClickListener, RadioFilterViews {

    /**
     * Stores cid under the key "cid", which inflateView reads back. A fragment created without
     * arguments makes inflateView throw a NullPointerException.
     */
    public static TodayCategoryFragment newInstance(String title, String cid) {
        Bundle bundle = new Bundle();
        bundle.putString("cid", cid);
        TodayCategoryFragment fragment = new TodayCategoryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Set in initData before prepared becomes true, so lazyLoad never reads it while it is null.
     */
    private GridLayoutManager layoutManager;

    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;//商品列表
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;//刷新

    @Bind(R.id.rgp_goods_list_order_by)
    RadioGroup rgpGoodsListOrderBy;//排序
    @Bind(R.id.rbt_order_by_average)
    RadioButton rbt_order_by_average;//综合
    @Bind(R.id.rbt_order_by_latest)
    RadioButton rbt_order_by_latest;
    @Bind(R.id.rbt_order_by_sell)
    RadioButton rbt_order_by_sell;
    @Bind(R.id.rbt_order_by_price)
    RadioButton rbt_order_by_price;

    @Bind(R.id.linear_order)
    LinearLayout linearOrder;//nav排序

    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;//图片--错误
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;//错误

    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;//刷新--错误
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;//刷新--错误

    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;//包裹 --加载

    /**
     * Created in initViews. lazyLoad and onRefresh both dereference it, so initViews has to run
     * before either of them.
     */
    private GoodsListPresenter presenter;//数据加载presenter

    /**
     * An instance owned by this fragment. getFloatBtn, getNumLayout, getCurrentNumText,
     * getTotalNumText, getToTopLayout and getCutLineView all return views obtained from it.
     */
    IndexTodayNewsFragment newsIndexFragment = new IndexTodayNewsFragment();

    /**
     * Stays "" when the "cid" argument is missing or empty. getCategoryId returns this value.
     */
    private String categoryId = "";

    @Override
    protected void lazyLoad() {
        // visibleToUser and prepared come from BaseFragment. prepared is set only in initData, so
        // any call made before initData returns here.
        if (!visibleToUser || !prepared) {
            return;
        }

        // Position 1 is set on every pass, and a later pass replaces it right away. For example,
        // with the grid scrolled so that item 6 is the first visible, the presenter ends up
        // holding position 6.
        presenter.setPosition(1);
        // A null adapter is taken to mean the list is not set up yet. Later calls skip setup and
        // loading and only pass layoutManager.findFirstVisibleItemPosition() to setPosition.
        if(recyclerGoodsList.getAdapter() == null){
            presenter.setupViews();
            presenter.setupListeners();
            // The first load uses code 70002 and runs after setupViews and setupListeners, while a
            // pull to refresh uses 70001.
            presenter.loadData(70002);
        }else{
            presenter.setPosition(layoutManager.findFirstVisibleItemPosition());
        }

    }

    @Override
    protected void initData() {
        // The grid gets two columns, spacing from SpaceItemDecoration, and this fragment as its
        // refresh listener, all before prepared is set.
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new GridLayoutManager(this.getActivity(), 2);
        recyclerGoodsList.setLayoutManager(layoutManager);

        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(10003, 8));//间距

        mSwipeToLoadLayout.setOnRefreshListener(this);
        // prepared is set only here, after the layout manager exists. The lazyLoad call that
        // follows starts loading at once if the fragment is already visible; otherwise the guard
        // in lazyLoad stops it.
        prepared = true;
        lazyLoad();
    }

    @Override
    public void initViews() {
        presenter = new CategoryGoodsPresenter(this);
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public String getCategoryId() {
        return categoryId;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public GridLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public RelativeLayout getFloatBtn() {
        return newsIndexFragment.getRelativeFloatBtn();
    }

    @Override
    public LinearLayout getNumLayout() {
        return newsIndexFragment.getLinearFloatBtnNum();
    }

    @Override
    public TextView getCurrentNumText() {
        return newsIndexFragment.getFloatBtnNumCurrent();
    }

    @Override
    public TextView getTotalNumText() {
        return newsIndexFragment.getFloatBtnNumTotal();
    }

    @Override
    public LinearLayout getToTopLayout() {
        return newsIndexFragment.getLinearFloatBtnToTop();
    }

    @Override
    public RadioGroup getRadioGroup() {
        return rgpGoodsListOrderBy;
    }

    @Override
    public LinearLayout getOrderLayout() {
        return linearOrder;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs on the view returned by super.onCreateView, so every bound field stays null
        // until this line.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public LinearLayout getErrorLayout() {
        return linearErrorReload;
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
    public View getCutLineView() {
        return newsIndexFragment.getCutLineView();
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
    }

    @Override
    public void onRefresh() {
        // Triggered by a pull on mSwipeToLoadLayout, which initData registered. It reloads with
        // code 70001 rather than the first-load code 70002.
        presenter.loadData(70001);
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the layout is not added to container here and is only stored
        // in rootView.
        this.rootView = inflater.inflate(R.layout.fragment_toady_category, container, false);

        // getArguments() is null unless arguments were set, for example through newInstance, and
        // then this line throws. A null or empty cid leaves categoryId at its default.
        final String cid = getArguments().getString("cid");
        if (!TextUtils.isEmpty(cid)) {
            categoryId = cid;
        }
        // Logs at error level under a fixed tag, with the text "cid" followed by the category id.
        Log.e("tabName------------>>>", "cid" + categoryId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super.onDestroyView(). The binder's unbind sets every bound view to null, so
        // no code may touch them after this.
        ButterKnife.unbind(this);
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
