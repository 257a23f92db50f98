/*
 * Connects CardPriceDetailDialog's thirteen view fields to views looked up by resource id in a
 * source, and clears them again. bind runs each lookup with findRequiredView, which fails with an
 * error quoting the given field description when the id is absent. castView then converts the View
 * to the field's declared type. unbind sets every one of those fields back to null, so the dialog
 * holds its views only while bound.
 */
package com.talnelia.fenbeitong.ui.card;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class CardPriceDetailDialog$$ViewBinder<T extends CardPriceDetailDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One variable is reused for every lookup. Each pair of lines finds a view and stores it cast
    // to the field's type, so a layout where an id maps to a different widget class fails at the
    // castView call, not later in the dialog.
    View view;
    view = finder.findRequiredView(source, R.id.recycler_price_detail, "field 'recyclerPriceDetail'");
    target.recyclerPriceDetail = finder.castView(view, R.id.recycler_price_detail, "field 'recyclerPriceDetail'");
    view = finder.findRequiredView(source, R.id.fl_line, "field 'flLine'");
    target.flLine = finder.castView(view, R.id.fl_line, "field 'flLine'");
    view = finder.findRequiredView(source, R.id.tv_order_price_detail_total, "field 'tvOrderPriceDetailTotal'");
    target.tvOrderPriceDetailTotal = finder.castView(view, R.id.tv_order_price_detail_total, "field 'tvOrderPriceDetailTotal'");
    // The three price rows follow the same pattern: a name text, a price text and the LinearLayout
    // wrapping them, numbered 1 to 3.
    view = finder.findRequiredView(source, R.id.text_name1, "field 'textName1'");
    target.textName1 = finder.castView(view, R.id.text_name1, "field 'textName1'");
    view = finder.findRequiredView(source, R.id.text_price1, "field 'textPrice1'");
    target.textPrice1 = finder.castView(view, R.id.text_price1, "field 'textPrice1'");
    view = finder.findRequiredView(source, R.id.ll_item_price1, "field 'llItemPrice1'");
    target.llItemPrice1 = finder.castView(view, R.id.ll_item_price1, "field 'llItemPrice1'");
    view = finder.findRequiredView(source, R.id.text_name2, "field 'textName2'");
    target.textName2 = finder.castView(view, R.id.text_name2, "field 'textName2'");
    view = finder.findRequiredView(source, R.id.text_price2, "field 'textPrice2'");
    target.textPrice2 = finder.castView(view, R.id.text_price2, "field 'textPrice2'");
    view = finder.findRequiredView(source, R.id.ll_item_price2, "field 'llItemPrice2'");
    target.llItemPrice2 = finder.castView(view, R.id.ll_item_price2, "field 'llItemPrice2'");
    view = finder.findRequiredView(source, R.id.text_name3, "field 'textName3'");
    target.textName3 = finder.castView(view, R.id.text_name3, "field 'textName3'");
    view = finder.findRequiredView(source, R.id.text_price3, "field 'textPrice3'");
    target.textPrice3 = finder.castView(view, R.id.text_price3, "field 'textPrice3'");
    view = finder.findRequiredView(source, R.id.ll_item_price3, "field 'llItemPrice3'");
    target.llItemPrice3 = finder.castView(view, R.id.ll_item_price3, "field 'llItemPrice3'");
    view = finder.findRequiredView(source, R.id.ll_line, "field 'llLine'");
    target.llLine = finder.castView(view, R.id.ll_line, "field 'llLine'");
  }

  @Override
  public void unbind(T target) {
    // Clears the same thirteen fields that bind assigned. Any field added to bind needs a matching
    // null here so its view is not held after unbinding.
    target.recyclerPriceDetail = null;
    target.flLine = null;
    target.tvOrderPriceDetailTotal = null;
    target.textName1 = null;
    target.textPrice1 = null;
    target.llItemPrice1 = null;
    target.textName2 = null;
    target.textPrice2 = null;
    target.llItemPrice2 = null;
    target.textName3 = null;
    target.textPrice3 = null;
    target.llItemPrice3 = null;
    target.llLine = null;
  }
}
