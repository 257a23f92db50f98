/*
 * Connects PrivateRecentlyUsedCompanionActivity to its layout. bind looks up each required view by
 * id in the source and routes clicks on the back button, the right action-bar button and the
 * search box to the activity's single onClick. It then casts eight more views into the activity's
 * package-private fields. unbind clears only those eight fields; the click listeners stay on their
 * views.
 */
package com.talnelia.fenbeitong.ui.companion;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.citylist.view.MyLetterListView;

public class PrivateRecentlyUsedCompanionActivity$$ViewBinder<T extends PrivateRecentlyUsedCompanionActivity>
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails when the id is absent from the source, and the quoted description
		// names the member in that error, so a layout missing any of these ids stops the binding.
		view = finder.findRequiredView(source, R.id.actionbar_back, "method 'onClick'");
		// ButterKnife's DebouncingOnClickListener drops a click that arrives while a previous one
		// is still being handled. All three buttons call the same target.onClick, which tells them
		// apart by view id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.actionbar_right, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.home_edittext_layout, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		// castView casts the found view to the field's declared type and reports the same
		// description if the view has another type.
		target.mRvMainList = finder.castView(finder.findRequiredView(source, R.id.recycler_city_list,
				"field 'mRvMainList'"), R.id.recycler_city_list, "field 'mRvMainList'");
		target.mLetterListView = finder.castView(finder.findRequiredView(source, R.id.cityLetterListView,
				"field 'mLetterListView'"), R.id.cityLetterListView, "field 'mLetterListView'");
		target.mRlContent = finder.castView(finder.findRequiredView(source, R.id.rl_content, "field 'mRlContent'"),
				R.id.rl_content, "field 'mRlContent'");
		target.swipeRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.swipe_refresh_layout,
				"field 'swipeRefreshLayout'"), R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
		target.linear_emptyview = finder.castView(finder.findRequiredView(source, R.id.linear_emptyview,
				"field 'linear_emptyview'"), R.id.linear_emptyview, "field 'linear_emptyview'");
		target.img_emptyview = finder.castView(finder.findRequiredView(source, R.id.img_emptyview,
				"field 'img_emptyview'"), R.id.img_emptyview, "field 'img_emptyview'");
		target.text_emptyview = finder.castView(finder.findRequiredView(source, R.id.text_emptyview,
				"field 'text_emptyview'"), R.id.text_emptyview, "field 'text_emptyview'");
		target.tv_empty_desc = finder.castView(finder.findRequiredView(source, R.id.tv_empty_desc,
				"field 'tv_empty_desc'"), R.id.tv_empty_desc, "field 'tv_empty_desc'");
	}

	@Override
	public void unbind(T target) {
		// Unbinding drops the activity's references to its views. It does not detach the click
		// listeners set in bind.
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
