/*
 * Butter Knife binder for AddCommunicatorActivity: bind finds five required views by id in the
 * source and casts each into the matching target field, and gives the import-from-contact view a
 * debounced listener that calls target.onClick. unbind nulls the same five fields.
 * findRequiredView throws when an id is missing from the layout, so the layout must contain all
 * five ids.
 */
package com.talnelia.fenbeitong.ui.airline.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class AddCommunicatorActivity$$ViewBinder<T extends AddCommunicatorActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.etName, "field 'etName'");
    target.etName = finder.castView(view, R.id.etName, "field 'etName'");
    view = finder.findRequiredView(source, R.id.etTel, "field 'etTel'");
    target.etTel = finder.castView(view, R.id.etTel, "field 'etTel'");
    view = finder.findRequiredView(source, R.id.tvHint, "field 'tvHint'");
    target.tvHint = finder.castView(view, R.id.tvHint, "field 'tvHint'");
    view = finder.findRequiredView(source, R.id.llLatestPassenger, "field 'llLatestPassenger'");
    target.llLatestPassenger = finder.castView(view, R.id.llLatestPassenger, "field 'llLatestPassenger'");
    view = finder.findRequiredView(source, R.id.tvImportFromContact, "field 'tvImportFromContact' and method 'onClick'");
    target.tvImportFromContact = finder.castView(view, R.id.tvImportFromContact, "field 'tvImportFromContact'");
    // The debouncing listener drops repeat clicks until the first one is handled, so a fast double
    // tap opens only one contact picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears only the fields; the click listener set in bind stays on the view.
   */
  @Override public void unbind(T target) {
    target.etName = null;
    target.etTel = null;
    target.tvHint = null;
    target.llLatestPassenger = null;
    target.tvImportFromContact = null;
  }
}
