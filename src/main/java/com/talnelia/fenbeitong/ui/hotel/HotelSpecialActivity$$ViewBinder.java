/*
 * Binds six views of the HotelSpecialActivity layout into its fields and sends clicks on the
 * action bar's right button to its onClick. The activity's readExtras and setupViews use these
 * fields, so bind must come before them. unbind nulls the fields, but the click listener stays on
 * the view.
 */
package com.talnelia.fenbeitong.ui.hotel;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class HotelSpecialActivity$$ViewBinder<T extends HotelSpecialActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from the inflated layout. Every view listed
    // here must therefore exist in that layout.
    view = finder.findRequiredView(source, R.id.recycler_selected_list, "field 'recyclerSelectedList'");
    // castView casts to the field's declared type, so changing a view's class in the layout
    // without changing the field fails here.
    target.recyclerSelectedList = finder.castView(view, R.id.recycler_selected_list, "field 'recyclerSelectedList'");
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'll_bottom'");
    target.ll_bottom = finder.castView(view, R.id.ll_bottom, "field 'll_bottom'");
    view = finder.findRequiredView(source, R.id.tv_bottom_title, "field 'tv_bottom_title'");
    target.tv_bottom_title = finder.castView(view, R.id.tv_bottom_title, "field 'tv_bottom_title'");
    view = finder.findRequiredView(source, R.id.tv_tag, "field 'tv_tag'");
    target.tv_tag = finder.castView(view, R.id.tv_tag, "field 'tv_tag'");
    view = finder.findRequiredView(source, R.id.etExplain, "field 'etExplain'");
    target.etExplain = finder.castView(view, R.id.etExplain, "field 'etExplain'");
    view = finder.findRequiredView(source, R.id.tv_num_desc, "field 'tv_num_desc'");
    target.tv_num_desc = finder.castView(view, R.id.tv_num_desc, "field 'tv_num_desc'");
    view = finder.findRequiredView(source, R.id.actionbar_right, "method 'onClick'");
    // The debouncing listener ignores rapid repeat taps, so one confirm tap does not finish the
    // activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.recyclerSelectedList = null;
    target.ll_bottom = null;
    target.tv_bottom_title = null;
    target.tv_tag = null;
    target.etExplain = null;
    target.tv_num_desc = null;
  }
}
