/*
 * Looks up the six views of a PurchaseListAdapter row holder by id and casts each to its field
 * type: the image, name, gift label, price, rating text and llNoPurcahse layout. unbind clears all
 * six.
 */
package com.talnelia.fenbeitong.ui.purchase.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class PurchaseListAdapter$ViewHolder$$ViewBinder<T extends PurchaseListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView fails with its quoted field description if the layout lacks that id,
    // so the row layout must contain all six views.
    view = finder.findRequiredView(source, R.id.img_purchase, "field 'imgPurchase'");
    target.imgPurchase = finder.castView(view, R.id.img_purchase, "field 'imgPurchase'");
    view = finder.findRequiredView(source, R.id.tv_purchase_name, "field 'tvPurchaseName'");
    target.tvPurchaseName = finder.castView(view, R.id.tv_purchase_name, "field 'tvPurchaseName'");
    view = finder.findRequiredView(source, R.id.tv_has_premiums, "field 'tvHasPremiums'");
    target.tvHasPremiums = finder.castView(view, R.id.tv_has_premiums, "field 'tvHasPremiums'");
    view = finder.findRequiredView(source, R.id.tv_purchase_price, "field 'tvPurchasePrice'");
    target.tvPurchasePrice = finder.castView(view, R.id.tv_purchase_price, "field 'tvPurchasePrice'");
    view = finder.findRequiredView(source, R.id.tv_good_opinion, "field 'tvGoodOpinion'");
    target.tvGoodOpinion = finder.castView(view, R.id.tv_good_opinion, "field 'tvGoodOpinion'");
    view = finder.findRequiredView(source, R.id.ll_no_purcahse, "field 'llNoPurcahse'");
    target.llNoPurcahse = finder.castView(view, R.id.ll_no_purcahse, "field 'llNoPurcahse'");
  }

  @Override public void unbind(T target) {
    // Setting the fields to null releases the holder's hold on the row's views once the row is
    // unbound.
    target.imgPurchase = null;
    target.tvPurchaseName = null;
    target.tvHasPremiums = null;
    target.tvPurchasePrice = null;
    target.tvGoodOpinion = null;
    target.llNoPurcahse = null;
  }
}
