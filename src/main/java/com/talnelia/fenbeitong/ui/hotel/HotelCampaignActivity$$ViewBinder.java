/*
 * Binding class for HotelCampaignActivity whose bind and unbind are both empty, so no views are
 * injected or released.
 */
package com.talnelia.fenbeitong.ui.hotel;

import butterknife.ButterKnife;

public class HotelCampaignActivity$$ViewBinder<T extends HotelCampaignActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
  }

  @Override public void unbind(T target) {
  }
}
