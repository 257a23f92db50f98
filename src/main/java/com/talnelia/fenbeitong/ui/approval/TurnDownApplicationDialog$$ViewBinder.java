/*
 * Binds TurnDownApplicationDialog's nine view fields from its dialog layout. Clicks on the cancel,
 * confirm and choose-approver views all go to the single target.onClick(View), which tells them
 * apart by view id. unbind nulls every field that bind set.
 */
package com.talnelia.fenbeitong.ui.approval;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class TurnDownApplicationDialog$$ViewBinder<T extends TurnDownApplicationDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.et_suggest, "field 'etSuggest'");
    target.etSuggest = finder.castView(view, R.id.et_suggest, "field 'etSuggest'");
    // findRequiredView fails when the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_default, "field 'tvDefault'");
    target.tvDefault = finder.castView(view, R.id.tv_default, "field 'tvDefault'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    // The approver chooser row both keeps a field, which setupByStatus makes visible for status 3,
    // and forwards its clicks.
    view = finder.findRequiredView(source, R.id.ll_choose_applicant, "field 'llChooseApplicant' and method 'onClick'");
    target.llChooseApplicant = finder.castView(view, R.id.ll_choose_applicant, "field 'llChooseApplicant'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_information, "field 'rlInformation'");
    target.rlInformation = finder.castView(view, R.id.rl_information, "field 'rlInformation'");
    view = finder.findRequiredView(source, R.id.pbar_card_type, "field 'pbarCardType'");
    target.pbarCardType = finder.castView(view, R.id.pbar_card_type, "field 'pbarCardType'");
  }

  /**
   * Only fields are cleared here; the click listeners stay attached to the views.
   */
  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.etSuggest = null;
    target.tvCancel = null;
    target.tvConfirm = null;
    target.tvDefault = null;
    target.tvName = null;
    target.llChooseApplicant = null;
    target.rlInformation = null;
    target.pbarCardType = null;
  }
}
