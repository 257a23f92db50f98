/*
 * Wires an AllRecentlyUsedCompanionActivity to its inflated layout. bind looks up each required
 * view by id inside source and assigns it, cast to the field's type, to the matching
 * package-visible field on target. It then attaches click listeners to the back button, the right
 * action button and the search row, each forwarding to the one target.onClick. unbind clears the
 * eight view fields. bind must run after the layout is set, because findRequiredView is given each
 * field or method description for its error when an id is absent.
 */
package com.talnelia.fenbeitong.ui.companion;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class AllRecentlyUsedCompanionActivity$$ViewBinder<T extends AllRecentlyUsedCompanionActivity> implements ButterKnife.ViewBinder<T> {
	/**
	 * Each view is found and cast in a pair of calls, and the same local is reused for the next
	 * id; the description strings name the field or method that needs the view.
	 */
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.recycler_city_list, "field 'mRvMainList'");
		target.mRvMainList = finder.castView(view, R.id.recycler_city_list, "field 'mRvMainList'");
		view = finder.findRequiredView(source, R.id.cityLetterListView, "field 'mLetterListView'");
		target.mLetterListView = finder.castView(view, R.id.cityLetterListView, "field 'mLetterListView'");
		view = finder.findRequiredView(source, R.id.rl_content, "field 'mRlContent'");
		target.mRlContent = finder.castView(view, R.id.rl_content, "field 'mRlContent'");
		view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
		target.swipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
		view = finder.findRequiredView(source, R.id.linear_emptyview, "field 'linear_emptyview'");
		target.linear_emptyview = finder.castView(view, R.id.linear_emptyview, "field 'linear_emptyview'");
		view = finder.findRequiredView(source, R.id.img_emptyview, "field 'img_emptyview'");
		target.img_emptyview = finder.castView(view, R.id.img_emptyview, "field 'img_emptyview'");
		view = finder.findRequiredView(source, R.id.text_emptyview, "field 'text_emptyview'");
		target.text_emptyview = finder.castView(view, R.id.text_emptyview, "field 'text_emptyview'");
		view = finder.findRequiredView(source, R.id.tv_empty_desc, "field 'tv_empty_desc'");
		target.tv_empty_desc = finder.castView(view, R.id.tv_empty_desc, "field 'tv_empty_desc'");
		view = finder.findRequiredView(source, R.id.actionbar_back, "method 'onClick'");
		// DebouncingOnClickListener drops rapid repeat clicks before doClick runs; all three ids
		// forward to the same onClick, which tells them apart by view id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(
				View clicked
			) {
				target.onClick(clicked);
			}
		});
		view = finder.findRequiredView(source, R.id.actionbar_right, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(
				View clicked
			) {
				target.onClick(clicked);
			}
		});
		view = finder.findRequiredView(source, R.id.home_edittext_layout, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(
				View clicked
			) {
				target.onClick(clicked);
			}
		});
	}

	/**
	 * Only the view fields are nulled; the click listeners set in bind stay attached to their
	 * views.
	 */
	@Override public void unbind(T target) {
		target.mRvMainList = null;
		target.mLetterListView = null;
		target.mRlContent = null;
		target.swipeRefreshLayout = null;
		target.linear_emptyview = null;
		target.img_emptyview = null;
		target.text_emptyview = null;
		target.tv_empty_desc = null;
	}
}
