/*
 * Runs the home "today" screen: a title bar with search, a tab strip over a ViewPager of category
 * pages, a pop-up category grid that opens and closes with animations, an error and reload layout,
 * and floating buttons. TodayNewsPresenter receives the fragment as HomeTabViews and reaches the
 * views through the getters here. Many views, the presenter and popState are static, so
 * reloadPresenterData, handleBackKey and the float-button getters can be called without an
 * instance, and they only refer to the latest instance's views. The presenter must exist and
 * inflateView must have run before initData wires listeners and requests data. onDestroyView then
 * clears most of this state.
 */
package com.zentato.shoppingguide.ui.fragment.index;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1004.R;
import com.zentato.shoppingguide.presenter.fragment.TodayNewsPresenter;
import com.zentato.shoppingguide.ui.activity.GoodsSearchActivity;
import com.zentato.shoppingguide.ui.fragment.base.BaseFragment;
import com.zentato.shoppingguide.ui.fragment.views.HomeTabViews;
import com.zentato.shoppingguide.ui.widget.DragFloatView;
import com.zentato.shoppingguide.ui.widget.HackyViewPager;
import com.zentato.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.zentato.shoppingguide.util.LogUtil;

/**
 * 今日爆款（首页）Fragment
 */
public class IndexTodayNewsFragment extends BaseFragment
        implements
        View.OnClickListener,
        HomeTabViews {

    /**
     * Set in initData from the inflated tab layout; getTabLayout returns null until then.
     */
    private CustomTabLayout customTabLayout;
    /**
     * These views and the presenter are static so the static methods and getters below can reach
     * them without an instance. Each is set only in inflateView or initViews, stays null until
     * then, and the views and the presenter are cleared again in onDestroyView.
     */
    private static Animation rotateAnimation;
    private static Animation popAnimation;
    private static Animation layoutDismissAnimation;
    private static LinearLayout layoutTodayPop;
    private static ImageView imageTodayDeploy;
    private static View viewPopClose;
    private static GridView gridTodayDeployPop;
    @Bind(R.id.viewpager)
    HackyViewPager viewPagerTodayNew;
    /**
     * 切换分类弹窗的状态
     * 0：已关闭
     * 1：已显示
     */
    private static int popState;
    /**
     * 点击 切换分类 TextView
     */
    private static TextView tvTodayChoseType;
    // 错误提示，重新加载
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    /**
     * 切换分类
     */
    @Bind(R.id.linear_today_deploy)
    LinearLayout linearTodayDeploy;
    private static LinearLayout linearTitleTodayNew;
    @Bind(R.id.linear_title_today_search)
    LinearLayout linearTitleTodaySearch;
    private static TodayNewsPresenter presenter;
    @Bind(R.id.tab)
    FrameLayout tab;
    @Bind(R.id.linear_tab)
    LinearLayout linearTab;
    @Bind(R.id.linear_index_title_logo)
    LinearLayout linearIndexTitleLogo;
    @Bind(R.id.tv_title_today_hot_search_desc)
    TextView tvTitleTodayHotSearchDesc;
    @Bind(R.id.image_title_today_logo)
    ImageView imageTitleTodayLogo;
    /**
     * 浮动返回顶部按钮
     */
    private static RelativeLayout relativeFloatBtn;
    private static View cutLineView;
    private static LinearLayout linearFloatBtnNum;// 浮动按钮，当前和总分页
    private static TextView floatBtnNumCurrent;// 浮动按钮，当前分页TextView
    private static TextView floatBtnNumTotal;// 浮动按钮，总分页TextView
    private static LinearLayout linearFloatBtnToTop;// 浮动按钮，返回顶部
    // 浮动广告
    @Bind(R.id.image_float_index_ad)
    ImageView imageFloatIndexAd;
    @Bind(R.id.drag_float_view_index_ad)
    DragFloatView dragFloatViewIndexAd;

    /**
     * Static getters for the float-button views; they return null before inflateView has run and
     * after onDestroyView.
     */
    public static RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    public static View getCutLineView() {
        return cutLineView;
    }

    public static LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }

    public static TextView getFloatBtnNumCurrent() {
        return floatBtnNumCurrent;
    }

    public static TextView getFloatBtnNumTotal() {
        return floatBtnNumTotal;
    }

    public static LinearLayout getLinearFloatBtnToTop() {
        return linearFloatBtnToTop;
    }

    /**
     * Left empty, so no data is loaded lazily here; all requests start in initData.
     */
    @Override
    protected void lazyLoad() {
    }

    // 重新加载数据
    public static void reloadPresenterData() {
        // Requires a live presenter, that is after initViews and before onDestroyView. Unlike
        // initData, it ends with reloadCategoryPages instead of initCategoryPages, so pages that
        // already exist are refreshed rather than set up again.
        presenter.requestTitleData();
        presenter.requestCategories();
        presenter.reloadCategoryPages();
    }

    private void switchPage(int position) {
        // The pop-up is closed before the smooth page change, so choosing a category never leaves
        // the grid open over the new page.
        toggleDeployPop(false);
        viewPagerTodayNew.setCurrentItem(position, true);
    }

    /**
     * 返回键监听————当前fragment内部控件关闭
     *
     * @param keyCode
     * @param event
     * @return false——返回键未被当前fragment处理
     */
    public static boolean handleBackKey(int keyCode, KeyEvent event) {
        // Starts as true, so every key other than Back is reported as handled. For Back, the
        // result is true only when an open pop-up was closed. layoutTodayPop is dereferenced, so
        // this must only be called while the view exists.
        boolean handleBack = true;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (layoutTodayPop.isShown()) {
                    toggleDeployPop(false);
                } else {
                    handleBack = false;
                }
                break;
            default:
                break;
        }
        return handleBack;
    }

    /**
     * GridView ItemClick————切换分类
     */
    private void bindGridItemClick() {
        // Runs every time the pop-up opens from the closed state, so the presenter rebuilds the
        // grid and the listener is set again, replacing the previous one.
        presenter.initCategoryGrid();
        gridTodayDeployPop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid position is used directly as the ViewPager page index, so the grid
                // items must be in the same order as the pages; item 3 opens page 3.
                switchPage(position);
                // Hiding the float button on a category switch means it starts hidden on the newly
                // selected page.
                relativeFloatBtn.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 打开——商品搜索
     */
    private void openSearch() {
        toggleDeployPop(false);
        Intent intent = new Intent(activity, GoodsSearchActivity.class);
        activity.startActivity(intent);
    }

    public static IndexTodayNewsFragment newInstance(String param1) {
        IndexTodayNewsFragment fragment = new IndexTodayNewsFragment();
        Bundle args = new Bundle();
        // The argument is stored under the key "tag".
        args.putString("tag", param1);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 切换分类
     *
     * @param isShow true——显示切换分类
     */
    private static void toggleDeployPop(boolean isShow) {
        // The show branch calls reset on rotateAnimation before loading a new one, so
        // rotateAnimation must already be non-null. The deploy click listener loads it just before
        // it calls this method.
        if (isShow) {
            rotateAnimation.reset();
            // The 0-to-180 rotation turns the arrow as the pop-up opens; the close branch uses
            // 180-to-360, so after a full open and close cycle the arrow is back where it started.
            rotateAnimation = AnimationUtils.loadAnimation(layoutTodayPop.getContext(), R.anim.anim_rorate_deploy_0_180);
            imageTodayDeploy.startAnimation(rotateAnimation);
            layoutTodayPop.setVisibility(View.VISIBLE);
            popAnimation = AnimationUtils.loadAnimation(layoutTodayPop.getContext(), R.anim.anim_pop_rdgp_show);
            gridTodayDeployPop.startAnimation(popAnimation);
            tvTodayChoseType.setVisibility(View.VISIBLE);
            popState = 1;
        } else {
            // isShown is false when the layout or any of its ancestors is hidden, so closing an
            // already closed pop-up does nothing and does not change popState.
            if (layoutTodayPop.isShown()) {
                rotateAnimation.reset();
                rotateAnimation = AnimationUtils.loadAnimation(layoutTodayPop.getContext(), R.anim.anim_rorate_deploy_180_360);
                imageTodayDeploy.startAnimation(rotateAnimation);

                popAnimation = AnimationUtils.loadAnimation(layoutTodayPop.getContext(), R.anim.anim_pop_rdgp_dismiss);
                gridTodayDeployPop.startAnimation(popAnimation);

                layoutDismissAnimation = AnimationUtils.loadAnimation(layoutTodayPop.getContext(), R.anim.anim_pop_layout_dismiss);
                // The listener is attached to the grid's dismiss animation, so the whole pop-up
                // layout disappears only after the grid has finished animating out, and the label
                // is hidden as soon as that animation starts.
                popAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        tvTodayChoseType.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        viewPopClose.setClickable(true);
                        layoutTodayPop.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                // popState becomes 0 right away, before the dismiss animation ends, so a deploy
                // click made during the animation takes the show branch.
                popState = 0;
            }
        }
    }

    @Override
    protected void initData() {
        // The tab view is inflated with attachToRoot false and then added by hand. The lookup that
        // follows finds the custom tab strip inside it, and customTabLayout is assigned before any
        // presenter request below.
        tab.addView(LayoutInflater.from(getActivity()).inflate(R.layout.layout_indicator_custom_tab_new, tab, false));
        customTabLayout = (CustomTabLayout) tab.findViewById(R.id.custom_smart_text_tab);
        // 请求数据
        presenter.requestTitleData();
        presenter.requestCategories();
        presenter.initCategoryPages();

        // 绑定事件和监听
        linearTitleTodaySearch.setOnClickListener(this);

        // popState is static and is not cleared in onDestroyView, so it is reset here to keep a
        // new view from inheriting an old open state.
        popState = 0;
        // Tapping the area outside the grid closes the pop-up.
        viewPopClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleDeployPop(false);
            }
        });

        linearTodayDeploy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This load makes sure rotateAnimation is non-null before toggleDeployPop(true)
                // calls reset on it.
                rotateAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_rorate_deploy_0_180);
                imageTodayDeploy.setAnimation(rotateAnimation);
                // With popState 0 the grid is rebuilt and shown; with popState 1 it is closed, and
                // the ViewPager is made unfocusable.
                if (popState == 0) {
                    // 初始化GridView
                    bindGridItemClick();
                    toggleDeployPop(true);
                } else {
                    if (popState == 1) {
                        toggleDeployPop(false);
                        viewPagerTodayNew.setFocusable(false);
                    }
                }
            }
        });
    }

    @Override
    public void initViews() {
        // The presenter is given the fragment as its HomeTabViews; the static calls in this class
        // depend on it until onDestroyView sets it to null.
        presenter = new TodayNewsPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The @Bind fields are assigned only here, after super has produced the root view, so they
        // are null before this call.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);

        LogUtil.log("Frag_status------->", "onCreateView");
        return rootView;
    }

    @Override
    public LinearLayout getTitleLayout() {
        return linearIndexTitleLogo;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public TextView getTitleText() {
        return tvTitleTodayHotSearchDesc;
    }

    @Override
    public ImageView getLogoImage() {
        return imageTitleTodayLogo;
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // Assigns the view that super returns as the root. Each static view below is found in it,
        // so these fields always point to the views of the instance inflated most recently.
        rootView = inflater.inflate(R.layout.fragment_index_today, container, false);
        layoutTodayPop = (LinearLayout) rootView.findViewById(R.id.layout_today_pop);
        imageTodayDeploy = (ImageView) rootView.findViewById(R.id.img_today_deploy);
        gridTodayDeployPop = (GridView) rootView.findViewById(R.id.grid_today_deploy_pop);
        tvTodayChoseType = (TextView) rootView.findViewById(R.id.tv_today_chose_type);
        viewPopClose = rootView.findViewById(R.id.view_pop_close);
        floatBtnNumCurrent = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        floatBtnNumTotal = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
        linearFloatBtnNum = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        linearFloatBtnToTop = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        relativeFloatBtn = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
        linearTitleTodayNew = (LinearLayout) rootView.findViewById(R.id.linear_title_today_new);
        cutLineView = rootView.findViewById(R.id.view_cut_line);
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public void onDestroyView() {
        // The animations and popState are not cleared here. initData resets popState, and the next
        // show reloads the animations.
        super.onDestroyView();
        // After this the @Bind fields are null until the next onCreateView; the static views set
        // in inflateView and the presenter are cleared too, so they keep no old view or activity.
        ButterKnife.unbind(this);
        layoutTodayPop = null;
        imageTodayDeploy = null;
        viewPopClose = null;
        gridTodayDeployPop = null;
        tvTodayChoseType = null;
        linearTitleTodayNew = null;
        presenter = null;
        relativeFloatBtn = null;
        cutLineView = null;
        linearFloatBtnNum = null;
        floatBtnNumCurrent = null;
        floatBtnNumTotal = null;
        linearFloatBtnToTop = null;
        LogUtil.log("Frag_status------->", "onDestroyView");
    }

    @Override
    public BaseFragment getFragment() {
        return this;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPagerTodayNew;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return customTabLayout;
    }

    @Override
    public GridView getGridView() {
        return gridTodayDeployPop;
    }

    @Override
    public LinearLayout getErrorLayout() {
        return linearErrorReload;
    }

    @Override
    public void onClick(View v) {
        // Only the search bar is registered with this listener, so only its id is handled here.
        switch (v.getId()) {
            // 搜索
            case R.id.linear_title_today_search:
                openSearch();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.log("Frag_status------->", "onResume");
    }
}
