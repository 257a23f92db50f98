/*
 * Connects ChangeProductAmountDialog's @Bind fields and @OnClick handler to its layout through
 * ButterKnife. bind looks up each required view by id and casts it into the matching field. For
 * the reduce, add, cancel and confirm views it also installs a DebouncingOnClickListener that
 * forwards to onViewClicked. unbind sets the same six fields back to null.
 */
package com.talnelia.fenbeitong.ui.purchase.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class ChangeProductAmountDialog$$ViewBinder<T extends com.talnelia.fenbeitong.ui.purchase.dialog.ChangeProductAmountDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, citing the description string, when the id is missing from the
    // layout; the same string names the field in cast errors.
    view = finder.findRequiredView(source, R.id.iv_reduce, "field 'ivReduce' and method 'onViewClicked'");
    target.ivReduce = finder.castView(view, R.id.iv_reduce, "field 'ivReduce'");
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a fast
    // double tap on a stepper icon counts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = finder.castView(view, R.id.iv_add, "field 'ivAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // fl_line gets only a field and no click handler; et_product_amount below is handled the same
    // way.
    target.flLine = finder.castView((View) finder.findRequiredView(source, R.id.fl_line, "field 'flLine'"), R.id.fl_line, "field 'flLine'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etProductAmount = finder.castView((View) finder.findRequiredView(source, R.id.et_product_amount, "field 'etProductAmount'"), R.id.et_product_amount, "field 'etProductAmount'");
  }

  @Override
  public void unbind(T target) {
    target.ivReduce = null;
    target.ivAdd = null;
    target.flLine = null;
    target.tvCancel = null;
    target.tvConfirm = null;
    target.etProductAmount = null;
  }
}
