/*
 * Connects ModifyBatchAuthorizationActivity to its layout. bind finds eleven required views by id:
 * the action bar parts, the two recycler lists, the horizontal scroller, the count and
 * selected-list containers, and the select-all box and row. It casts each view to its field's type
 * and stores it in that field. Unlike the dialog binder, it attaches no click listeners; the
 * activity registers itself as listener in setupViews. unbind nulls every field it set.
 */
package com.talnelia.fenbeitong.ui.authorityconfig;

import android.view.View;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class ModifyBatchAuthorizationActivity$$ViewBinder<T extends ModifyBatchAuthorizationActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a layout missing any of these ids fails at bind time with the
   * quoted field name. This fails before setupViews can dereference the missing field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.actionbar_back, "field 'actionbarBack'");
    target.actionbarBack = finder.castView(view, R.id.actionbar_back, "field 'actionbarBack'");
    view = finder.findRequiredView(source, R.id.actionbar_title, "field 'actionbarTitle'");
    target.actionbarTitle = finder.castView(view, R.id.actionbar_title, "field 'actionbarTitle'");
    view = finder.findRequiredView(source, R.id.actionbar_right, "field 'actionbarRight'");
    target.actionbarRight = finder.castView(view, R.id.actionbar_right, "field 'actionbarRight'");
    view = finder.findRequiredView(source, R.id.recycler_modify_authorization, "field 'recyclerModifyAuthorization'");
    target.recyclerModifyAuthorization = finder.castView(view, R.id.recycler_modify_authorization, "field 'recyclerModifyAuthorization'");
    view = finder.findRequiredView(source, R.id.tv_next, "field 'tvNext'");
    target.tvNext = finder.castView(view, R.id.tv_next, "field 'tvNext'");
    view = finder.findRequiredView(source, R.id.recycler_selected_list, "field 'recyclerSelectedList'");
    target.recyclerSelectedList = finder.castView(view, R.id.recycler_selected_list, "field 'recyclerSelectedList'");
    view = finder.findRequiredView(source, R.id.hscrollview_selected_list, "field 'hscrollviewSelectedList'");
    target.hscrollviewSelectedList = finder.castView(view, R.id.hscrollview_selected_list, "field 'hscrollviewSelectedList'");
    view = finder.findRequiredView(source, R.id.linear_count_selected, "field 'linearCountSelected'");
    target.linearCountSelected = finder.castView(view, R.id.linear_count_selected, "field 'linearCountSelected'");
    view = finder.findRequiredView(source, R.id.linear_selected_list, "field 'linearSelectedList'");
    target.linearSelectedList = finder.castView(view, R.id.linear_selected_list, "field 'linearSelectedList'");
    // The select-all image is bound separately from its clickable row, ll_choose_all. onClick
    // reacts to the row and only changes the image's selected state.
    view = finder.findRequiredView(source, R.id.iv_checkbox_all, "field 'ivCheckboxAll'");
    target.ivCheckboxAll = finder.castView(view, R.id.iv_checkbox_all, "field 'ivCheckboxAll'");
    view = finder.findRequiredView(source, R.id.ll_choose_all, "field 'llChooseAll'");
    target.llChooseAll = finder.castView(view, R.id.ll_choose_all, "field 'llChooseAll'");
  }

  /**
   * Nulling the fields lets the views be released with the layout while the activity instance
   * lives on.
   */
  @Override public void unbind(T target) {
    target.actionbarBack = null;
    target.actionbarTitle = null;
    target.actionbarRight = null;
    target.recyclerModifyAuthorization = null;
    target.tvNext = null;
    target.recyclerSelectedList = null;
    target.hscrollviewSelectedList = null;
    target.linearCountSelected = null;
    target.linearSelectedList = null;
    target.ivCheckboxAll = null;
    target.llChooseAll = null;
  }
}
