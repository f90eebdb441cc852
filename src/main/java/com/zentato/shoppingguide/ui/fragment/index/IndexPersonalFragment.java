/*
 * Shows the personal-center screen, made of clickable rows that each hand off to a
 * PersonalPresenter, plus views the presenter reads through the HeaderViews getters. onCreateView
 * lets the base class build the view and then fills the @Bind fields. initViews creates the
 * presenter with this fragment, and initData wires the click listener and marks the fragment
 * prepared before calling lazyLoad. lazyLoad asks the presenter for data only while the fragment
 * is both visible and prepared, and onDestroyView drops the bound views again.
 */
package com.zentato.shoppingguide.ui.fragment.index;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1004.R;
import com.zentato.shoppingguide.presenter.fragment.PersonalPresenterImpl;
import com.zentato.shoppingguide.presenter.fragment.contract.PersonalPresenter;
import com.zentato.shoppingguide.ui.fragment.base.BaseFragment;
import com.zentato.shoppingguide.ui.fragment.views.HeaderViews;

/**
 * 个人中心页
 */

public class IndexPersonalFragment extends BaseFragment implements View.OnClickListener, HeaderViews {

    /**
     * Created in initViews. lazyLoad and onClick both call into it, so initViews has to run before
     * either of them.
     */
    private PersonalPresenter presenter;
    @Bind(R.id.linear_to_myorder)
    LinearLayout linearToMyorder;
    @Bind(R.id.linear_to_mycar)
    LinearLayout linearToMycar;
    @Bind(R.id.linear_to_logistics)
    LinearLayout linearToLogistics;
    @Bind(R.id.linear_to_after_sale)
    LinearLayout linearToAfterSale;
    @Bind(R.id.linear_personal_foot)
    LinearLayout linearPersonalFoot;
    @Bind(R.id.linear_personal_suggestion)
    LinearLayout linearPersonalSuggestion;
    @Bind(R.id.linear_personal_service)
    LinearLayout linearPersonalService;
    @Bind(R.id.linear_personal_about_us)
    LinearLayout linearPersonalAboutUs;
    @Bind(R.id.linear_personal_clear_cache)
    LinearLayout linearPersonalClearCache;
    @Bind(R.id.linear_personal_share)
    LinearLayout linearPersonalShare;
    @Bind(R.id.linear_personal_update)
    LinearLayout linearPersonalUpdate;
    /**
     * linearVersionName and the three views below get no click listener. The presenter reaches
     * them only through the HeaderViews getters at the end of the class.
     */
    @Bind(R.id.linear_version_name)
    LinearLayout linearVersionName;
    @Bind(R.id.image_personal_top_logo)
    ImageView imagePersonalTopLogo;
    @Bind(R.id.tv_personal_cache_size)
    TextView tvPersonalCacheSize;
    @Bind(R.id.tv_personal_version_name)
    TextView tvPersonalVersionName;

    /**
     * 非返回键时返回 true
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {

        // Only the key code is checked and event is not read. KEYCODE_BACK gives false and every
        // other code gives true.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        } else {
            return true;
        }

    }

    public static IndexPersonalFragment newInstance(String msg) {
        Bundle bundle = new Bundle();
        // The message goes into the fragment's arguments under the key "tag", which the system
        // keeps when it re-creates the fragment.
        bundle.putString("tag", msg);
        IndexPersonalFragment fragment = new IndexPersonalFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // attachToRoot is false, so the container only supplies layout parameters and the view is
        // returned unattached for the fragment machinery to add.
        rootView = inflater.inflate(R.layout.fragment_index_personal, container, false);
    }

    @Override
    protected void lazyLoad() {
        //用户可见且视图已初始化完毕时才加载数据
        if (!visibleToUser || !prepared) {
            return;
        }
        // prepared is not reset here, so every call made while the fragment is visible and
        // prepared triggers another loadData.
        presenter.loadData();
    }

    @Override
    protected void initData() {
        //Listeners
        linearToMyorder.setOnClickListener(this);
        // All eleven rows share this fragment as their listener, and onClick tells them apart by
        // view id. A row added here also needs a case in that switch.
        linearToMycar.setOnClickListener(this);
        linearToLogistics.setOnClickListener(this);
        linearToAfterSale.setOnClickListener(this);
        linearPersonalFoot.setOnClickListener(this);
        linearPersonalSuggestion.setOnClickListener(this);
        linearPersonalService.setOnClickListener(this);
        linearPersonalAboutUs.setOnClickListener(this);
        linearPersonalClearCache.setOnClickListener(this);
        linearPersonalShare.setOnClickListener(this);
        linearPersonalUpdate.setOnClickListener(this);

        //To Load Data
        prepared = true;
        // prepared is set just before this call, so the guard now waits only on visibility. If the
        // fragment is not yet visible, nothing loads at this point.
        lazyLoad();
    }

    @Override
    public void initViews() {
        // The presenter receives this fragment, which gives it the HeaderViews getters and
        // getHostActivity.
        presenter = new PersonalPresenterImpl(this);
    }

    @Override
    public Activity getHostActivity() {
        // Fragment.getActivity returns null while the fragment is not attached, so callers get
        // null in that state.
        return getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // ButterKnife.bind finds the ViewBinder paired with this class and fills the @Bind fields
        // from view.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // From here on the @Bind fields are null until the next onCreateView binds them again.
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        // Web rows go to openWebPage and app screens go to openNativePage, each with a fixed code
        // per row. The clear-cache, share and update rows call their own presenter methods. An id
        // without a case does nothing.
        switch (v.getId()) {
            //Web Page
            case R.id.linear_personal_foot:
                presenter.openWebPage(20005);
                break;
            case R.id.linear_personal_suggestion:
                presenter.openWebPage(20006);
                break;
            case R.id.linear_personal_service:
                presenter.openWebPage(20007);
                break;
            case R.id.linear_personal_clear_cache:
                presenter.clearCache();
                break;
            case R.id.linear_personal_share:
                presenter.shareApp();
                break;
            case R.id.linear_personal_update:
                presenter.checkUpdate();
                break;
            case R.id.linear_personal_about_us:
                presenter.openWebPage(20008);
                break;

            //Native Page
            case R.id.linear_to_myorder:
                presenter.openNativePage(30002);
                break;
            case R.id.linear_to_mycar:
                presenter.openNativePage(30001);
                break;
            case R.id.linear_to_logistics:
                presenter.openNativePage(30003);
                break;
            case R.id.linear_to_after_sale:
                presenter.openNativePage(30004);
                break;
        }
    }

    /**
     * These getters return the bound fields unchanged, so they yield null before binding and after
     * onDestroyView.
     */
    @Override
    public ImageView getIconView() {
        return imagePersonalTopLogo;
    }

    @Override
    public TextView getCacheSizeText() {
        return tvPersonalCacheSize;
    }

    @Override
    public TextView getVersionNameText() {
        return tvPersonalVersionName;
    }

    @Override
    public LinearLayout getVersionNameLayout() {
        return linearVersionName;
    }

}
