/*
 * Hotel campaign screen that reads a campaign id from its launch intent and requests that
 * campaign's info from the server. When the info arrives with at least one city, it marks the
 * first city selected and builds a fresh search request for it. It then shows a
 * HotelCampaignFragment for that request in the content frame. The failure and finish callbacks
 * have empty bodies, so on an error the frame stays empty and nothing is shown to the user.
 */
package com.talnelia.fenbeitong.ui.hotel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DateUtil;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.base.BaseActivity;
import com.talnelia.fenbeitong.ui.hotel.model.HotelCampaignInfo;
import com.talnelia.fenbeitong.ui.hotel.model.HotelSearchRequest;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * 酒店主题活动
 */
public class HotelCampaignActivity extends BaseActivity {
     private int orderType = 1;
     private HotelSearchRequest searchRequest;
     private HotelCampaignFragment campaignFragment;
     private String campaignId;

     /**
      * The campaign id travels under the "hotel_campaigninfo" key, which loadIntentExtras reads
      * back as campaignId.
      */
     public static Intent getStartIntent(Context context, int orderType, String hotel_campaigninfo) {
          Intent intent = new Intent(context, HotelCampaignActivity.class);
          intent.putExtra("order_type", orderType);
          intent.putExtra("hotel_campaigninfo", hotel_campaigninfo);
          return intent;
     }

     @Override protected void onCreate(Bundle savedInstanceState) {
          super.onCreate(savedInstanceState);
          setContentView(R.layout.activity_hotel_campaign_result);
          ButterKnife.bind(this);
          // Extras must be loaded before the request, because requestCampaignInfo sends
          // campaignId.
          loadIntentExtras();
          requestCampaignInfo();
     }

     private void loadIntentExtras() {
          // Any search request passed in here is overwritten in onCampaignInfoLoaded before the
          // fragment ever receives it.
          searchRequest = (HotelSearchRequest) getIntent().getSerializableExtra("hotel_search_request");
          // Defaults to 1 when the extra is absent, matching the field's initial value.
          orderType = getIntent().getIntExtra("order_type", 1);
          campaignId = getIntent().getStringExtra("hotel_campaigninfo");
     }

     @Override @OnClick({})
     public void onClick(View v) {
          super.onClick(v);
          // Returns unless the base class has marked this click as real; the switch below has no
          // cases.
          if (!isRealClick) return;
          switch (v.getId()) {
          }
     }

     private void requestCampaignInfo() {
          // Concatenating with "" turns a null campaignId into the text "null" rather than passing
          // null.
          ApiRequestFactory.getHotelCampaignInfo(this, campaignId + "", 123L, new ApiRequestListener<HotelCampaignInfo>() {
               @Override public void onSuccess(HotelCampaignInfo info) {
                    onCampaignInfoLoaded(info);
               }

               @Override public void onFailure(long requestId, String code, String msg) {

               }

               @Override public void onFinish() {

               }
          });
     }

     private void onCampaignInfoLoaded(HotelCampaignInfo info) {
          // Requires non-null info with a non-empty city list, since the first city becomes the
          // default selection and the search city.
          if (info != null && !ListUtil.isEmpty(info.getCampaign_citys())) {
               info.getCampaign_citys().get(0).setSelect(true);
               if (!ListUtil.isEmpty(info.getCampaign_citys())) {
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    campaignFragment = new HotelCampaignFragment();
                    // A new request replaces whatever came from the intent, carrying the campaign
                    // id and the first city's id and name.
                    searchRequest = new HotelSearchRequest();
                    searchRequest.setCampaign_id(campaignId);
                    searchRequest.setCity_code(info.getCampaign_citys().get(0).getId());
                    searchRequest.setCity_name(info.getCampaign_citys().get(0).getName());

                    // Check-in is the current instant and check-out exactly 24 hours later, both
                    // in GMT+8. For example, 10:00 on the 1st gives an end of 10:00 on the 2nd, so
                    // the stay normally covers one night.
                    Calendar beginC = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
                    beginC.setTimeInMillis(System.currentTimeMillis());
                    Calendar lastC = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
                    lastC.setTimeInMillis(System.currentTimeMillis() + (24 * 60 * 60 * 1000));

                    int diffDay = DateUtil.getBetweenDays(beginC, lastC);

                    // Only the formatted calendar dates are stored, so the time of day is dropped
                    // from the request.
                    searchRequest.setBegin(DateUtil.getYYYY_MM_ddString(beginC));
                    searchRequest.setEnd(DateUtil.getYYYY_MM_ddString(lastC));

                    searchRequest.setDayCount(diffDay);

                    campaignFragment.putArguments(searchRequest, campaignId, orderType);
                    transaction.replace(R.id.frame_content, campaignFragment);
                    // Commits even if the activity's state was already saved when the response
                    // arrives. In that case the change can be lost on restore instead of throwing.
                    transaction.commitAllowingStateLoss();
               }
          }
     }
}
