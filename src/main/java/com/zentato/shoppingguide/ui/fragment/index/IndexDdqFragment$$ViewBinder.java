/*
 * Assigns the four view fields of IndexDdqFragment from the given source view by id, and unbind
 * nulls them again. Each lookup is required, so a layout that lacks one of these ids fails during
 * binding.
 */
package com.zentato.shoppingguide.ui.fragment.index;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1004.R;

public class IndexDdqFragment$$ViewBinder<T extends IndexDdqFragment> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.linear_title_ddq_to_ytd, "field 'linearTitleDdqToYtd'");
		target.linearTitleDdqToYtd = finder.castView(view, R.id.linear_title_ddq_to_ytd, "field 'linearTitleDdqToYtd'");
		view = finder.findRequiredView(source, R.id.linear_title_ddq_to_tmr, "field 'linearTitleDdqToTmr'");
		target.linearTitleDdqToTmr = finder.castView(view, R.id.linear_title_ddq_to_tmr, "field 'linearTitleDdqToTmr'");
		view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'");
		// Stored in the RecyclerView field. SwipeToLoadLayout looks for a child with the id
		// swipe_target as its scrolling target.
		target.swipeTarget = finder.castView(view, R.id.swipe_target, "field 'swipeTarget'");
		view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
		target.swipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
	}

	@Override public void unbind(T target) {
		target.linearTitleDdqToYtd = null;
		target.linearTitleDdqToTmr = null;
		target.swipeTarget = null;
		target.swipeToLoadLayout = null;
	}
}
