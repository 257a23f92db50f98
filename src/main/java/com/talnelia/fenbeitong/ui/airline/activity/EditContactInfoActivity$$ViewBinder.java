/*
 * Connects EditContactInfoActivity's name field, phone field, phone prompt and recent-contact
 * container to the target, and routes clicks on the two import controls to its onClick. Each
 * lookup goes through findRequiredView, so a layout missing any of these ids fails during bind
 * with the quoted description.
 */
package com.talnelia.fenbeitong.ui.airline.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class EditContactInfoActivity$$ViewBinder<T extends EditContactInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.etName, "field 'mEtName'");
    target.mEtName = finder.castView(view, R.id.etName, "field 'mEtName'");
    view = finder.findRequiredView(source, R.id.etTel, "field 'mEtPhoneNum'");
    target.mEtPhoneNum = finder.castView(view, R.id.etTel, "field 'mEtPhoneNum'");
    view = finder.findRequiredView(source, R.id.tvHint, "field 'mTvPhoneNumPrompt'");
    target.mTvPhoneNumPrompt = finder.castView(view, R.id.tvHint, "field 'mTvPhoneNumPrompt'");
    view = finder.findRequiredView(source, R.id.llLatestPassenger, "field 'mLLRecentContactContainer'");
    target.mLLRecentContactContainer = finder.castView(view, R.id.llLatestPassenger, "field 'mLLRecentContactContainer'");
    // This view and the next are only given listeners and are not stored in fields, so unbind has
    // nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.tvImportFromContact, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Both listeners call the same onClick, which tells the controls apart by view id.
    view = finder.findRequiredView(source, R.id.llImportFromCompanion, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears the four stored fields; the import controls keep their listeners.
    target.mEtName = null;
    target.mEtPhoneNum = null;
    target.mTvPhoneNumPrompt = null;
    target.mLLRecentContactContainer = null;
  }
}
