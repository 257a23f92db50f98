/*
 * Handles the campaign list response for one HotelSearchActivity. On success it stores the list in
 * the activity's campaigns field, then posts the banner refresh through DeviceInfo's handler.
 * Failure and finish do nothing.
 */
package com.talnelia.fenbeitong.ui.hotel;

import com.talnelia.fenbeitong.app.DeviceInfo;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.hotel.model.HotelCampaign;

import java.util.List;

class HotelCampaignListListener
  implements ApiRequestListener<List<HotelCampaign>>
{
  final HotelSearchActivity activity;

  HotelCampaignListListener(HotelSearchActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onFailure(long code, String message, String detailMessage) {}

  @Override
  public void onFinish() {}

  @Override
  public void onSuccess(List<HotelCampaign> campaigns)
  {
    // The list is stored before the post, so onItemClick indexes the same list the banner pages
    // are built from.
    this.activity.campaigns = campaigns;
    DeviceInfo.getHandler().post(() -> HotelSearchActivity.showCampaignBanner(this.activity, campaigns));
  }
}
