/*
 * Wires the five TextViews of CardOrderListAdapter.ViewHolder to views inside a card order row.
 * bind looks up each id with findRequiredView and converts the view with castView. Both fail with
 * an error quoting the field description when the id is missing or the view has another type.
 * unbind sets the same five fields back to null.
 */
package com.talnelia.fenbeitong.ui.card.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class CardOrderListAdapter$ViewHolder$$ViewBinder<T extends CardOrderListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_card_name, "field 'tvCardName'");
    target.tvCardName = finder.castView(view, R.id.tv_card_name, "field 'tvCardName'");
    view = finder.findRequiredView(source, R.id.tv_card_status, "field 'tvCardStatus'");
    target.tvCardStatus = finder.castView(view, R.id.tv_card_status, "field 'tvCardStatus'");
    view = finder.findRequiredView(source, R.id.tv_card_content, "field 'tvCardContent'");
    target.tvCardContent = finder.castView(view, R.id.tv_card_content, "field 'tvCardContent'");
    view = finder.findRequiredView(source, R.id.tv_card_time, "field 'tvCardTime'");
    target.tvCardTime = finder.castView(view, R.id.tv_card_time, "field 'tvCardTime'");
    view = finder.findRequiredView(source, R.id.tv_card_price, "field 'tvCardPrice'");
    target.tvCardPrice = finder.castView(view, R.id.tv_card_price, "field 'tvCardPrice'");
  }

  @Override
  public void unbind(T target) {
    // Mirrors bind field by field; a field added there needs its null here.
    target.tvCardName = null;
    target.tvCardStatus = null;
    target.tvCardContent = null;
    target.tvCardTime = null;
    target.tvCardPrice = null;
  }
}
