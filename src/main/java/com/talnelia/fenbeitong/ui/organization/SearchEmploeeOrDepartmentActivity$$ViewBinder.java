/*
 * Connects SearchEmploeeOrDepartmentActivity's annotated fields to the views of its layout and
 * routes clicks to its handler. bind looks up each view by id, casts it to the field's type and
 * stores it on the target. The clear icon and the cancel text both get a listener that calls the
 * same onViewClicked, which tells them apart by view id. unbind only clears the five fields.
 */
package com.talnelia.fenbeitong.ui.organization;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.view.TabIndicator;

public class SearchEmploeeOrDepartmentActivity$$ViewBinder<T extends SearchEmploeeOrDepartmentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the quoted field, when the id is absent from the inflated
    // layout, so every id bound here must exist in the activity's layout.
    view = finder.findRequiredView(source, com.talnelia.fenbeitong.R.id.edit_search_name, "field 'editSearchName'");
    target.editSearchName = (EditText) finder.castView(view, com.talnelia.fenbeitong.R.id.edit_search_name, "field 'editSearchName'");
    view = finder.findRequiredView(source, com.talnelia.fenbeitong.R.id.text_search_cancel, "field 'textSearchCancel' and method 'onViewClicked'");
    target.textSearchCancel = (TextView) finder.castView(view, com.talnelia.fenbeitong.R.id.text_search_cancel, "field 'textSearchCancel'");
    // The debouncing listener drops clicks that follow another too quickly, so rapid repeated taps
    // reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, com.talnelia.fenbeitong.R.id.indicator, "field 'indicator'");
    target.indicator = (TabIndicator) finder.castView(view, com.talnelia.fenbeitong.R.id.indicator, "field 'indicator'");
    view = finder.findRequiredView(source, com.talnelia.fenbeitong.R.id.viewpager, "field 'viewpager'");
    target.viewpager = (ViewPager) finder.castView(view, com.talnelia.fenbeitong.R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, com.talnelia.fenbeitong.R.id.iv_cancle_search, "field 'ivCancleSearch' and method 'onViewClicked'");
    target.ivCancleSearch = (ImageView) finder.castView(view, com.talnelia.fenbeitong.R.id.iv_cancle_search, "field 'ivCancleSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * The click listeners stay attached to the views; only the target's references are cleared.
   */
  @Override public void unbind(T target) {
    target.editSearchName = null;
    target.textSearchCancel = null;
    target.indicator = null;
    target.viewpager = null;
    target.ivCancleSearch = null;
  }
}
