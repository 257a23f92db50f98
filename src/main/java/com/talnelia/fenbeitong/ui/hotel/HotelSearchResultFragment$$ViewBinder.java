/*
 * Butter Knife binder that assigns the fragment's clear-filter frame and loading image from the
 * inflated view and nulls both in unbind. A missing or wrongly typed view makes bind fail, with
 * the quoted field description in the message.
 */
package com.talnelia.fenbeitong.ui.hotel;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class HotelSearchResultFragment$$ViewBinder<T extends com.talnelia.fenbeitong.ui.hotel.HotelSearchResultFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.frameClearFilter = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.frame_clear_filter, "field 'frameClearFilter'"), R.id.frame_clear_filter, "field 'frameClearFilter'");
    target.loaddingImg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.loaddingImg, "field 'loaddingImg'"), R.id.loaddingImg, "field 'loaddingImg'");
  }

  @Override
  public void unbind(T target) {
    target.frameClearFilter = null;
    target.loaddingImg = null;
  }
}
