/*
 * Binds CardDetailActivity's view fields to the views in its layout and clears them again. bind
 * looks up each required view by id, casts it to the field's type and assigns it to the target. It
 * also attaches a click handler that forwards buy-button taps to onViewClicked. unbind sets every
 * bound field back to null so the views are no longer referenced after teardown.
 */
package com.talnelia.fenbeitong.ui.card;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class CardDetailActivity$$ViewBinder<T extends com.talnelia.fenbeitong.ui.card.CardDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and the quoted description names the field in
    // that error message.
    view = finder.findRequiredView(source, R.id.iv_pic, "field 'ivPic'");
    target.ivPic = finder.castView(view, R.id.iv_pic, "field 'ivPic'");
    view = finder.findRequiredView(source, R.id.recycler_price, "field 'recyclerPrice'");
    target.recyclerPrice = finder.castView(view, R.id.recycler_price, "field 'recyclerPrice'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.tv_spu_attention, "field 'tvSpuAttention'");
    target.tvSpuAttention = finder.castView(view, R.id.tv_spu_attention, "field 'tvSpuAttention'");
    view = finder.findRequiredView(source, R.id.tv_spu_benefits, "field 'tvSpuBenefits'");
    target.tvSpuBenefits = finder.castView(view, R.id.tv_spu_benefits, "field 'tvSpuBenefits'");
    view = finder.findRequiredView(source, R.id.ll_detail, "field 'llDetail'");
    target.llDetail = finder.castView(view, R.id.ll_detail, "field 'llDetail'");
    // One lookup serves both the field and the click handler, so the description mentions both.
    view = finder.findRequiredView(source, R.id.btn_buy_card, "field 'btnBuyCard' and method 'onViewClicked'");
    target.btnBuyCard = finder.castView(view, R.id.btn_buy_card, "field 'btnBuyCard'");
    // DebouncingOnClickListener drops taps that arrive right after a previous one, which helps
    // keep a double tap from starting the purchase flow twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_spu_benefits, "field 'ivSpuBenefits'");
    target.ivSpuBenefits = finder.castView(view, R.id.iv_spu_benefits, "field 'ivSpuBenefits'");
  }

  /**
   * Clears the same eight fields that bind assigns. The click listener stays on the view itself.
   */
  @Override public void unbind(T target) {
    target.ivPic = null;
    target.recyclerPrice = null;
    target.swipeRefreshLayout = null;
    target.tvSpuAttention = null;
    target.tvSpuBenefits = null;
    target.llDetail = null;
    target.btnBuyCard = null;
    target.ivSpuBenefits = null;
  }
}
