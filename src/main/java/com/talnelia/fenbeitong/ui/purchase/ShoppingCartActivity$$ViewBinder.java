/*
 * Attaches the five layout views of a ShoppingCartActivity to its fields through Butter Knife and
 * detaches them again. bind looks up each view by resource id in the given source, casts it to the
 * field's type and stores it on the target. unbind sets the same five fields back to null, so the
 * views are only reachable between a bind and the following unbind.
 */
package com.talnelia.fenbeitong.ui.purchase;

import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class ShoppingCartActivity$$ViewBinder<T extends ShoppingCartActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup passes a description naming the target field, which Butter Knife puts in its error
   * if the id is absent from source or the view has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = (RecyclerView) finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = (View) finder.findRequiredView(source, R.id.checkbox_choose_all, "field 'checkboxChooseAll'");
    target.checkboxChooseAll = (AppCompatCheckBox) finder.castView(view, R.id.checkbox_choose_all, "field 'checkboxChooseAll'");
    view = (View) finder.findRequiredView(source, R.id.text_price_total, "field 'textPriceTotal'");
    target.textPriceTotal = (TextView) finder.castView(view, R.id.text_price_total, "field 'textPriceTotal'");
    view = (View) finder.findRequiredView(source, R.id.frame_empty_view, "field 'frameEmptyView'");
    target.frameEmptyView = (FrameLayout) finder.castView(view, R.id.frame_empty_view, "field 'frameEmptyView'");
    view = (View) finder.findRequiredView(source, R.id.linear_settle, "field 'linearSettle'");
    target.linearSettle = (LinearLayout) finder.castView(view, R.id.linear_settle, "field 'linearSettle'");
  }

  /**
   * Clears exactly the fields that bind set, so the target stops holding references to the views.
   */
  @Override public void unbind(T target) {
    target.recyclerview = null;
    target.checkboxChooseAll = null;
    target.textPriceTotal = null;
    target.frameEmptyView = null;
    target.linearSettle = null;
  }
}
