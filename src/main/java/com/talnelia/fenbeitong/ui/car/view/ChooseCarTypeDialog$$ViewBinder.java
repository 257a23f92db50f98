/*
 * ButterKnife binder for ChooseCarTypeDialog: it looks up the recycler_vendor list and the
 * text_cancel label in the source, casts them with explicit type arguments and assigns them, and
 * unbind clears both.
 */
package com.talnelia.fenbeitong.ui.car.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class ChooseCarTypeDialog$$ViewBinder<T extends com.talnelia.fenbeitong.ui.car.view.ChooseCarTypeDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both ids are required, so binding fails against a layout that lacks either one.
    view = finder.findRequiredView(source, R.id.recycler_vendor, "field 'recyclerView'");
    target.recyclerView = finder.<RecyclerView>castView(view, R.id.recycler_vendor, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.text_cancel, "field 'textCancel'");
    target.textCancel = finder.<TextView>castView(view, R.id.text_cancel, "field 'textCancel'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.textCancel = null;
  }
}
