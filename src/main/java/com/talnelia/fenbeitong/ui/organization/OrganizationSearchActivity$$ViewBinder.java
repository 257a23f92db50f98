/*
 * Connects the search screen's layout to its activity. bind looks up each required view by
 * resource id and casts it into the matching field on the target. It also attaches a click
 * listener to the back button that forwards to target.onClick. unbind clears the four view fields
 * so the activity no longer holds those views.
 */
package com.talnelia.fenbeitong.ui.organization;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class OrganizationSearchActivity$$ViewBinder<T extends OrganizationSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the inflated layout, using the quoted field
    // description in its message.
    view = finder.findRequiredView(source, R.id.edit_search_name, "field 'editSearchName'");
    target.editSearchName = finder.castView(view, R.id.edit_search_name, "field 'editSearchName'");
    view = finder.findRequiredView(source, R.id.text_search, "field 'textSearch'");
    target.textSearch = finder.castView(view, R.id.text_search, "field 'textSearch'");
    view = finder.findRequiredView(source, R.id.recycler_search_list, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_search_list, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.ll_search_empty, "field 'llSearchEmpty'");
    target.llSearchEmpty = finder.castView(view, R.id.ll_search_empty, "field 'llSearchEmpty'");
    view = finder.findRequiredView(source, R.id.actionbar_back, "method 'onClick'");
    // The debouncing listener ignores a click that follows another too closely, so a double tap on
    // back reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the back button's listener stays attached.
    target.editSearchName = null;
    target.textSearch = null;
    target.recyclerView = null;
    target.llSearchEmpty = null;
  }
}
