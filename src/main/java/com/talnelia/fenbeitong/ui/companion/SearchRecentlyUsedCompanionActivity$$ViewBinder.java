/*
 * Binds the views of the recently-used companion search screen to the matching fields of its
 * activity and detaches them again. bind looks up each required view by id in the given source,
 * casts it to the field's declared type and assigns it; only the back button also gets a click
 * handler, which forwards to the activity's onClick. unbind clears the same ten fields so the
 * activity stops holding views once it is torn down.
 */
package com.talnelia.fenbeitong.ui.companion;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class SearchRecentlyUsedCompanionActivity$$ViewBinder<T extends com.talnelia.fenbeitong.ui.companion.SearchRecentlyUsedCompanionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception naming the quoted field and method when the layout
    // lacks the id, so every id bound here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.actionbar_back, "field 'actionbarBack' and method 'onClick'");
    target.actionbarBack = finder.castView(view, R.id.actionbar_back, "field 'actionbarBack'");
    // ButterKnife's debouncing listener drops rapid repeat taps, so one burst of taps on back
    // reaches onClick only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.actionbar_title, "field 'actionbarTitle'");
    target.actionbarTitle = finder.castView(view, R.id.actionbar_title, "field 'actionbarTitle'");
    view = finder.findRequiredView(source, R.id.actionbar_right, "field 'actionbarRight'");
    target.actionbarRight = finder.castView(view, R.id.actionbar_right, "field 'actionbarRight'");
    view = finder.findRequiredView(source, R.id.rel_actionbar, "field 'relActionbar'");
    target.relActionbar = finder.castView(view, R.id.rel_actionbar, "field 'relActionbar'");
    view = finder.findRequiredView(source, R.id.edit_search_name, "field 'editSearchName'");
    target.editSearchName = finder.castView(view, R.id.edit_search_name, "field 'editSearchName'");
    view = finder.findRequiredView(source, R.id.recycler_city_list, "field 'recyclerCityList'");
    target.recyclerCityList = finder.castView(view, R.id.recycler_city_list, "field 'recyclerCityList'");
    view = finder.findRequiredView(source, R.id.cityLetterListView, "field 'cityLetterListView'");
    target.cityLetterListView = finder.castView(view, R.id.cityLetterListView, "field 'cityLetterListView'");
    view = finder.findRequiredView(source, R.id.rl_content, "field 'rlContent'");
    target.rlContent = finder.castView(view, R.id.rl_content, "field 'rlContent'");
    view = finder.findRequiredView(source, R.id.city_home_layout, "field 'cityHomeLayout'");
    target.cityHomeLayout = finder.castView(view, R.id.city_home_layout, "field 'cityHomeLayout'");
    view = finder.findRequiredView(source, R.id.ll_search_empty, "field 'llSearchEmpty'");
    target.llSearchEmpty = finder.castView(view, R.id.ll_search_empty, "field 'llSearchEmpty'");
  }

  /**
   * Only references are nulled; the click listener set on the back view is left on the view
   * itself.
   */
  @Override public void unbind(T target) {
    target.actionbarBack = null;
    target.actionbarTitle = null;
    target.actionbarRight = null;
    target.relActionbar = null;
    target.editSearchName = null;
    target.recyclerCityList = null;
    target.cityLetterListView = null;
    target.rlContent = null;
    target.cityHomeLayout = null;
    target.llSearchEmpty = null;
  }
}
