/*
 * Shows one product card inflated from fragment_index_broadcast: a title bar, goods picture, name,
 * vote-rank text, original price, progress bar and user avatar. The base class calls inflateView,
 * binds the fields and then calls initData, which sets the progress bar. This class's onCreateView
 * binds once more, and onDestroyView releases the bindings.
 */
package com.zentato.shoppingguide.ui.fragment.index;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1004.R;
import com.zentato.shoppingguide.ui.fragment.base.BaseFragment;
import com.zentato.shoppingguide.ui.widget.AvaterCircleImageView;

public class IndexBroadcastFragment extends BaseFragment {

    // 拿到所需控件的集合
    @Bind(R.id.view_cut_line)
    View viewCutLine;// 切割线
    @Bind(R.id.image_bac)
    ImageView imageBac;// 顶部返回键
    @Bind(R.id.tv_bac)
    TextView tvBac;// TITLE
    @Bind(R.id.item_free_next_week_recycler_goods_pic)
    ImageView itemFreeNextWeekRecyclerGoodsPic;// 商品图片
    @Bind(R.id.linear_free_next_week_to_taobao_detail)
    LinearLayout linearFreeNextWeekToTaobaoDetail;// 商品图片+文字
    @Bind(R.id.item_free_next_week_recycler_goods_name)
    TextView itemFreeNextWeekRecyclerGoodsName; // 商品标题
    @Bind(R.id.item_free_next_week_recycler_goods_vote_rank)
    TextView itemFreeNextWeekRecyclerGoodsVoteRank;// 助力排行文字
    @Bind(R.id.tv_item_ddq_origin_price)
    TextView tvItemDdqOriginPrice;// 原价
    @Bind(R.id.bar_ProgressBar)
    ProgressBar barProgressBar;// 进度条
    @Bind(R.id.setting_img_user_avater)
    AvaterCircleImageView settingImgUserAvater;// 用户头像

    /**
     * 处理后退键逻辑
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        // Returns false only for the back key code and true for every other code; the KeyEvent
        // argument plays no part in the result.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return true;
    }


    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_broadcast, container, false);
    }


    @Override
    protected void initData() {
        // 通过Handler对象post到消息队列
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                // 设置进度条
                barProgressBar.setProgress(48);
            }
        });
    }


    @Override
    public void initViews() {

    }


    @Override
    protected void lazyLoad() {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The base onCreateView already binds this fragment to the same rootView, so this binds the
        // same fields a second time.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        ButterKnife.bind(this, view);

        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super.onDestroyView and sets the bound fields back to null through the view
        // binder.
        ButterKnife.unbind(this);
    }
}
