/*
 * Connects the view fields of IndexBroadcastFragment to the views of a layout and later
 * disconnects them. bind looks up each id through the ButterKnife Finder in source, the view the
 * fragment passes in. It then gives each field the view typed as the field's declared class.
 * findRequiredView fails for an id the layout lacks, and the quoted field name goes into that
 * failure's message. unbind sets the same ten fields back to null, so the fragment stops holding
 * the views once its view is destroyed.
 */
package com.zentato.shoppingguide.ui.fragment.index;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1004.R;

public class IndexBroadcastFragment$$ViewBinder<T extends IndexBroadcastFragment> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// viewCutLine is declared as a plain View, so the found view is stored without a castView
		// step.
		target.viewCutLine = finder.findRequiredView(source, R.id.view_cut_line, "field 'viewCutLine'");
		view = finder.findRequiredView(source, R.id.image_bac, "field 'imageBac'");
		// castView returns the found view typed as the field's declared class, which lets each
		// widget field receive its concrete type.
		target.imageBac = finder.castView(view, R.id.image_bac, "field 'imageBac'");
		view = finder.findRequiredView(source, R.id.tv_bac, "field 'tvBac'");
		target.tvBac = finder.castView(view, R.id.tv_bac, "field 'tvBac'");
		view = finder.findRequiredView(source, R.id.item_free_next_week_recycler_goods_pic, "field 'itemFreeNextWeekRecyclerGoodsPic'");
		target.itemFreeNextWeekRecyclerGoodsPic = finder.castView(view, R.id.item_free_next_week_recycler_goods_pic, "field 'itemFreeNextWeekRecyclerGoodsPic'");
		view = finder.findRequiredView(source, R.id.linear_free_next_week_to_taobao_detail, "field 'linearFreeNextWeekToTaobaoDetail'");
		target.linearFreeNextWeekToTaobaoDetail = finder.castView(view, R.id.linear_free_next_week_to_taobao_detail, "field 'linearFreeNextWeekToTaobaoDetail'");
		view = finder.findRequiredView(source, R.id.item_free_next_week_recycler_goods_name, "field 'itemFreeNextWeekRecyclerGoodsName'");
		target.itemFreeNextWeekRecyclerGoodsName = finder.castView(view, R.id.item_free_next_week_recycler_goods_name, "field 'itemFreeNextWeekRecyclerGoodsName'");
		view = finder.findRequiredView(source, R.id.item_free_next_week_recycler_goods_vote_rank, "field 'itemFreeNextWeekRecyclerGoodsVoteRank'");
		target.itemFreeNextWeekRecyclerGoodsVoteRank = finder.castView(view, R.id.item_free_next_week_recycler_goods_vote_rank, "field 'itemFreeNextWeekRecyclerGoodsVoteRank'");
		view = finder.findRequiredView(source, R.id.tv_item_ddq_origin_price, "field 'tvItemDdqOriginPrice'");
		target.tvItemDdqOriginPrice = finder.castView(view, R.id.tv_item_ddq_origin_price, "field 'tvItemDdqOriginPrice'");
		view = finder.findRequiredView(source, R.id.bar_ProgressBar, "field 'barProgressBar'");
		target.barProgressBar = finder.castView(view, R.id.bar_ProgressBar, "field 'barProgressBar'");
		view = finder.findRequiredView(source, R.id.setting_img_user_avater, "field 'settingImgUserAvater'");
		target.settingImgUserAvater = finder.castView(view, R.id.setting_img_user_avater, "field 'settingImgUserAvater'");
	}

	@Override public void unbind(T target) {
		// Lists the same fields as bind, so a field added to one method has to be added to the
		// other as well.
		target.viewCutLine = null;
		target.imageBac = null;
		target.tvBac = null;
		target.itemFreeNextWeekRecyclerGoodsPic = null;
		target.linearFreeNextWeekToTaobaoDetail = null;
		target.itemFreeNextWeekRecyclerGoodsName = null;
		target.itemFreeNextWeekRecyclerGoodsVoteRank = null;
		target.tvItemDdqOriginPrice = null;
		target.barProgressBar = null;
		target.settingImgUserAvater = null;
	}
}
