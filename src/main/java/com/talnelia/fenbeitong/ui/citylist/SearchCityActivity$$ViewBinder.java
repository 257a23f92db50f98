/*
 * Binds the views of a SearchCityActivity into its fields and wires its two close icons to
 * onViewClicked, then clears those fields again on unbind. bind looks each view up by resource id
 * in source, casts it to the field's type and assigns it. unbind nulls the same eight fields, so
 * the activity must not touch them after unbinding until bind runs again.
 */
package com.talnelia.fenbeitong.ui.citylist;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class SearchCityActivity$$ViewBinder<T extends SearchCityActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming this description if the layout lacks the id, so
    // every bound id must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = finder.castView(view, R.id.iv_close, "field 'ivClose'");
    // The debouncing listener ignores further clicks until the main thread posts its reset after a
    // handled click, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.search_check, "field 'searchCheck'");
    target.searchCheck = finder.castView(view, R.id.search_check, "field 'searchCheck'");
    view = finder.findRequiredView(source, R.id.city_search_edittext, "field 'citySearchEdittext'");
    target.citySearchEdittext = finder.castView(view, R.id.city_search_edittext, "field 'citySearchEdittext'");
    view = finder.findRequiredView(source, R.id.iv_close_search, "field 'ivCloseSearch' and method 'onViewClicked'");
    target.ivCloseSearch = finder.castView(view, R.id.iv_close_search, "field 'ivCloseSearch'");
    // Both close icons share onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.searchresult, "field 'searchresult'");
    target.searchresult = finder.castView(view, R.id.searchresult, "field 'searchresult'");
    view = finder.findRequiredView(source, R.id.img_emptyview, "field 'imgEmptyview'");
    target.imgEmptyview = finder.castView(view, R.id.img_emptyview, "field 'imgEmptyview'");
    view = finder.findRequiredView(source, R.id.text_emptyview, "field 'textEmptyview'");
    target.textEmptyview = finder.castView(view, R.id.text_emptyview, "field 'textEmptyview'");
    view = finder.findRequiredView(source, R.id.linear_emptyview, "field 'linearEmptyview'");
    target.linearEmptyview = finder.castView(view, R.id.linear_emptyview, "field 'linearEmptyview'");
  }

  @Override public void unbind(T target) {
    target.ivClose = null;
    target.searchCheck = null;
    target.citySearchEdittext = null;
    target.ivCloseSearch = null;
    target.searchresult = null;
    target.imgEmptyview = null;
    target.textEmptyview = null;
    target.linearEmptyview = null;
  }
}
