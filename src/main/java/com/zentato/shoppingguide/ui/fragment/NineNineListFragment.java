/*
 * Shows a two-column grid of goods for one category key, with sort radio buttons, loading and
 * error states, and pull-to-refresh. The fragment serves as the RadioGridListViews view for
 * NineNineListPresenterImpl, which gets the recycler, the sort radio group and the state layouts
 * through the getters. lazyLoad acts only when the fragment is both visible and prepared: the
 * first time it creates the adapter and loads with code 70002, and after that it only moves the
 * page index. A refresh reloads with code 70001. The floating button, counters and to-top layout
 * come from static getters on IndexNineNineFragment.
 */
package com.zentato.shoppingguide.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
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
import com.zentato.shoppingguide.presenter.fragment.contract.NineNineListPresenter;
import com.zentato.shoppingguide.presenter.fragment.NineNineListPresenterImpl;
import com.zentato.shoppingguide.ui.fragment.views.RadioGridListViews;
import com.zentato.shoppingguide.ui.fragment.base.BaseFragment;
import com.zentato.shoppingguide.ui.fragment.index.IndexNineNineFragment;
import com.zentato.shoppingguide.ui.widget.BetterRecyclerView;
import com.zentato.shoppingguide.util.SpaceItemDecoration;

public class NineNineListFragment extends BaseFragment implements OnRefreshListener,
        OnItemClickListener, RadioGridListViews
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

    @Bind(R.id.rbt_order_by_average)
    RadioButton rbtOrderByAverage;

    @Bind(R.id.rbt_order_by_latest)
    RadioButton rbtOrderByLatest;

    @Bind(R.id.rbt_order_by_sell)
    RadioButton rbtOrderBySell;

    @Bind(R.id.rbt_order_by_price)
    RadioButton rbtOrderByPrice;

    @Bind(R.id.rgp_goods_list_order_by)
    RadioGroup rgpGoodsListOrderBy;

    @Bind(R.id.linear_order)
    LinearLayout linearOrder;

    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;


    /**
     * 分类 Key
     */
    private String categoryTag = "";
    /**
     * Created in initData; lazyLoad's else branch reads it, so initData has to run before any call
     * that reaches that branch.
     */
    private GridLayoutManager gridLayoutManager;


    private NineNineListPresenter presenter;

    /**
     * The category key is stored in the arguments bundle, so it is still available when the system
     * re-creates the fragment.
     */
    public static NineNineListFragment newInstance(String tag)
    {

        Bundle args = new Bundle();
        args.putString("categoryTag", tag);
        NineNineListFragment fragment = new NineNineListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void lazyLoad()
    {

        // prepared is set only in initData. Until then this method returns without touching the
        // presenter, which initViews must already have created.
        if (visibleToUser && prepared)
        {

            // The index is reset to 1 on every call, but only the first-load path below keeps that
            // value.
            presenter.setPageIndex(1);

            if (recyclerGoodsList.getAdapter() == null)
            {
                // An unattached fragment skips the load and leaves the adapter null, so a later
                // call repeats the first-load path.
                if (activity != null)
                {
                    presenter.initAdapter();
                    presenter.loadData(70002);
                }
            } else
            {
                // Later calls set the page index to the first visible grid position. For example,
                // if position 8 is at the top, the index becomes 8; with no visible item it
                // becomes -1.
                presenter.setPageIndex(gridLayoutManager.findFirstVisibleItemPosition());
            }
        }
    }

    @Override
    protected void initData()
    {

        recyclerGoodsList.setHasFixedSize(true);
        // The span count of 2 lays the goods out two per row. The layout manager is installed
        // before prepared becomes true, so the lazyLoad call below can already use it.
        gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerGoodsList.setLayoutManager(gridLayoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(10006, 8));
        prepared = true;
        lazyLoad();
        // The refresh listener is registered only after the first load request, so a refresh
        // cannot begin before the adapter exists.
        mSwipeToLoadLayout.setOnRefreshListener(this);

    }

    @Override
    public void initViews()
    {
        presenter = new NineNineListPresenterImpl(this);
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
    public String getTitle()
    {
        // Returns the category key from the arguments. It is the empty string when none was given
        // or the given one was empty.
        return categoryTag;
    }

    @Override
    public RadioGroup getRadioGroup()
    {
        // Exposes the radio group that holds the four sort options.
        return rgpGoodsListOrderBy;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout()
    {
        return mSwipeToLoadLayout;
    }

    @Override
    public GridLayoutManager getLayoutManager()
    {
        return gridLayoutManager;
    }

    @Override
    public RelativeLayout getFloatBtn()
    {
        // These views live outside this fragment. Each call reads IndexNineNineFragment's static
        // getters, so all category pages share one floating button and one set of counters.
        return IndexNineNineFragment.getFloatBtn();
    }

    @Override
    public LinearLayout getNumLayout()
    {
        return IndexNineNineFragment.getNumLayout();
    }

    @Override
    public TextView getCurrentNumText()
    {
        return IndexNineNineFragment.getCurrentNumText();
    }

    @Override
    public TextView getTotalNumText()
    {
        return IndexNineNineFragment.getTotalNumText();
    }

    @Override
    public LinearLayout getToTopLayout()
    {
        return IndexNineNineFragment.getToTopLayout();
    }

    @Override
    public LinearLayout getErrorLayout()
    {
        return linearErrorReload;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The superclass creates the root view, and binding afterwards fills the @Bind fields that
        // initData and the getters read.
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

        // Refresh reloads with 70001, not the 70002 used for the first load.
        presenter.loadData(70001);


    }


    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        rootView = inflater.inflate(R.layout.fragment_nine_nine_list, container, false);
        // Only a non-empty value replaces the default: with a null or "" key, categoryTag stays
        // "". Arguments must exist, so the fragment has to be created through newInstance.
        String ts = getArguments().getString("categoryTag");
        if (!TextUtils.isEmpty(ts))
        {
            categoryTag = ts;
        }
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Unbinding after the superclass's teardown sets every bound field to null, so the
        // presenter must not reach views through the getters after this.
        ButterKnife.unbind(this);
    }

}
