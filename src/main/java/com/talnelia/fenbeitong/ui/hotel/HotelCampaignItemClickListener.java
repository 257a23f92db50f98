/*
 * Routes BaseQuickAdapter item clicks to HotelCampaignFragment: create binds one fragment to a new
 * listener, and onItemClick forwards that fragment with the adapter, clicked view and position to
 * access$9000, adding no logic of its own.
 */
package com.talnelia.fenbeitong.ui.hotel;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

final class HotelCampaignItemClickListener implements BaseQuickAdapter.OnItemClickListener {
  private final HotelCampaignFragment fragment;

  private HotelCampaignItemClickListener(HotelCampaignFragment fragment) {
    this.fragment = fragment;
  }

  public static BaseQuickAdapter.OnItemClickListener create(HotelCampaignFragment fragment) {
    return new HotelCampaignItemClickListener(fragment);
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    HotelCampaignFragment.access$9000(fragment, adapter, view, position);
  }
}
