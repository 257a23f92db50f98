/*
 * ButterKnife binder for ReplacePhoneActivity. bind looks up four required views in source by id,
 * casts each into the matching target field, and sends clicks on the replace view to
 * target.onViewClicked through a debouncing listener. unbind nulls the same four fields so the
 * activity stops holding the views, so any field added to bind needs a matching line there.
 */
package com.talnelia.fenbeitong.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class ReplacePhoneActivity$$ViewBinder<T extends ReplacePhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.phone_num, "field 'phoneNum'");
    target.phoneNum = finder.castView(view, R.id.phone_num, "field 'phoneNum'");
    view = finder.findRequiredView(source, R.id.tv_fix_phone_txt, "field 'tvFixPhoneTxt'");
    target.tvFixPhoneTxt = finder.castView(view, R.id.tv_fix_phone_txt, "field 'tvFixPhoneTxt'");
    view = finder.findRequiredView(source, R.id.tv_manager_txt, "field 'tvManagerTxt'");
    target.tvManagerTxt = finder.castView(view, R.id.tv_manager_txt, "field 'tvManagerTxt'");
    view = finder.findRequiredView(source, R.id.replace, "field 'replace' and method 'onViewClicked'");
    target.replace = finder.castView(view, R.id.replace, "field 'replace'");
    // The listener is set on the raw view found above and calls target directly, so clicks still
    // reach onViewClicked after unbind has cleared target.replace.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked
      ) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override public void unbind(T target) {
    target.phoneNum = null;
    target.tvFixPhoneTxt = null;
    target.tvManagerTxt = null;
    target.replace = null;
  }
}
