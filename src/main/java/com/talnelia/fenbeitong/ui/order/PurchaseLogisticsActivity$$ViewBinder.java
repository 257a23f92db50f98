/*
 * Wires the views of the logistics screen into a PurchaseLogisticsActivity's fields. bind looks up
 * each view by resource id in the given source, casts it to the field's type and stores it on the
 * target, and routes clicks on the back button to the activity's onClick. unbind clears the same
 * five fields so the activity no longer holds the views. bind must run before any of these fields
 * is read. A missing id makes findRequiredView fail, and the quoted field name shows up in its
 * message.
 */
package com.talnelia.fenbeitong.ui.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class PurchaseLogisticsActivity$$ViewBinder<T extends PurchaseLogisticsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.actionbar_back, "field 'actionbarBack' and method 'onClick'");
    target.actionbarBack = finder.castView(view, R.id.actionbar_back, "field 'actionbarBack'");
    // The debouncing listener ignores a repeat click that comes before the previous one is
    // handled, so a fast double tap on back calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.logictics_recyler_view, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.logictics_recyler_view, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.img_emptyview, "field 'imgEmptyview'");
    target.imgEmptyview = finder.castView(view, R.id.img_emptyview, "field 'imgEmptyview'");
    view = finder.findRequiredView(source, R.id.text_emptyview, "field 'textEmptyview'");
    target.textEmptyview = finder.castView(view, R.id.text_emptyview, "field 'textEmptyview'");
    view = finder.findRequiredView(source, R.id.linear_emptyview, "field 'linearEmptyview'");
    target.linearEmptyview = finder.castView(view, R.id.linear_emptyview, "field 'linearEmptyview'");
  }

  /**
   * Nulls exactly the fields bind assigned; the click listener set on the back view is left in
   * place.
   */
  @Override public void unbind(T target) {
    target.actionbarBack = null;
    target.recyclerview = null;
    target.imgEmptyview = null;
    target.textEmptyview = null;
    target.linearEmptyview = null;
  }
}
