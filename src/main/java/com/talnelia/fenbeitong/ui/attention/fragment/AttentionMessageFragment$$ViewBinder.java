/*
 * Binds the attention message fragment's views: bind looks up each of eight view IDs in the
 * source, casts it and stores it in the matching target field, and unbind nulls those same eight
 * fields. The five tab views also get a click listener that forwards the tapped view to
 * target.onViewClicked, so one method on the fragment handles all tab taps. The fragment calls
 * ButterKnife.bind in onCreateView and ButterKnife.unbind in onDestroyView, which reach these two
 * methods.
 */
package com.talnelia.fenbeitong.ui.attention.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class AttentionMessageFragment$$ViewBinder<T extends AttentionMessageFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the ID is missing from the layout, and
    // the description text names the field and method for that error message.
    view = finder.findRequiredView(source, R.id.tv_approval_notify, "field 'tvApprovalNotify' and method 'onViewClicked'");
    target.tvApprovalNotify = finder.castView(view, R.id.tv_approval_notify, "field 'tvApprovalNotify'");
    // DebouncingOnClickListener drops a click that arrives right after another, so a double tap
    // does not start two tab switches and two reloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_spend_notify, "field 'tvSpendNotify' and method 'onViewClicked'");
    target.tvSpendNotify = finder.castView(view, R.id.tv_spend_notify, "field 'tvSpendNotify'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_all_notify, "field 'tvAllNotify' and method 'onViewClicked'");
    target.tvAllNotify = finder.castView(view, R.id.tv_all_notify, "field 'tvAllNotify'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_order_notify, "field 'tvOrderNotify' and method 'onViewClicked'");
    target.tvOrderNotify = finder.castView(view, R.id.tv_order_notify, "field 'tvOrderNotify'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_system_notify, "field 'tvSystemNotify' and method 'onViewClicked'");
    target.tvSystemNotify = finder.castView(view, R.id.tv_system_notify, "field 'tvSystemNotify'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The empty-state image, text and panel are bound as fields only, with no click handling.
    view = finder.findRequiredView(source, R.id.ivEmptyImg, "field 'ivEmptyImg'");
    target.ivEmptyImg = finder.castView(view, R.id.ivEmptyImg, "field 'ivEmptyImg'");
    view = finder.findRequiredView(source, R.id.tvEmptyMsg, "field 'tvEmptyMsg'");
    target.tvEmptyMsg = finder.castView(view, R.id.tvEmptyMsg, "field 'tvEmptyMsg'");
    view = finder.findRequiredView(source, R.id.ll_empty_msg, "field 'llEmptyMsg'");
    target.llEmptyMsg = finder.castView(view, R.id.ll_empty_msg, "field 'llEmptyMsg'");
  }

  @Override
  public void unbind(T target) {
    target.tvApprovalNotify = null;
    target.tvSpendNotify = null;
    target.tvAllNotify = null;
    target.tvOrderNotify = null;
    target.tvSystemNotify = null;
    target.ivEmptyImg = null;
    target.tvEmptyMsg = null;
    target.llEmptyMsg = null;
  }
}
