/*
 * Connects the views of the hotel detail layout to the fields of a HotelDetailActivity and sends
 * clicks on ten of them to its one onClick(View) method. bind looks up each id through the Finder,
 * which fails when a required view is missing, then casts the view to the field's type and assigns
 * it, attaching a debouncing click listener where the activity handles clicks. unbind sets the
 * same fields back to null. bind must run after the content view is set and before the activity
 * reads any bound field.
 */
package com.talnelia.fenbeitong.ui.hotel;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

/**
 * Typed on T extends HotelDetailActivity, so the same binder fills the fields and calls onClick on
 * the activity or on any subclass of it. The fields it writes must not be private for these direct
 * assignments to compile.
 */
public class HotelDetailActivity$$ViewBinder<T extends HotelDetailActivity> implements ButterKnife.ViewBinder<T> {

  public HotelDetailActivity$$ViewBinder() {
  }

  /**
   * source is the object whose view tree is searched. Each description string is used only in the
   * error the Finder raises when the id is absent or the view cannot be cast to the field's type.
   * Lookups run in order, so the first missing view stops binding and leaves every later field
   * null.
   */
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; after each lookup it holds the view just found, which
    // the cast and the listener line that follow rely on.
    View view;
    // findRequiredView returns the view for the id within source; castView then checks it against
    // the field's declared type before the assignment.
    view = (View) finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = (RecyclerView) finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = (View) finder.findRequiredView(source, R.id.scroll_content, "field 'scrollContent'");
    target.scrollContent = (NestedScrollView) finder.castView(view, R.id.scroll_content, "field 'scrollContent'");
    view = (View) finder.findRequiredView(source, R.id.text_hotel_address, "field 'textHotelAddress'");
    target.textHotelAddress = (TextView) finder.castView(view, R.id.text_hotel_address, "field 'textHotelAddress'");
    // When a view is both a field and a click target, the description names both, so an error for
    // a missing id reports everything that depended on it.
    view = (View) finder.findRequiredView(source, R.id.linear_hotel_date, "field 'linearHotelDate' and method 'onClick'");
    target.linearHotelDate = (LinearLayout) finder.castView(view, R.id.linear_hotel_date, "field 'linearHotelDate'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same target.onClick, which tells the views apart by v.getId()
        // and applies its own isRealClick and lock checks before acting.
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.text_date_begin, "field 'textDateBegin'");
    target.textDateBegin = (TextView) finder.castView(view, R.id.text_date_begin, "field 'textDateBegin'");
    view = (View) finder.findRequiredView(source, R.id.text_date_end, "field 'textDateEnd'");
    target.textDateEnd = (TextView) finder.castView(view, R.id.text_date_end, "field 'textDateEnd'");
    view = (View) finder.findRequiredView(source, R.id.text_day_count, "field 'textDayCount'");
    target.textDayCount = (TextView) finder.castView(view, R.id.text_day_count, "field 'textDayCount'");
    view = (View) finder.findRequiredView(source, R.id.img_hotel_detail, "field 'imgHotelDetail'");
    target.imgHotelDetail = (ImageView) finder.castView(view, R.id.img_hotel_detail, "field 'imgHotelDetail'");
    view = (View) finder.findRequiredView(source, R.id.img_emptyview, "field 'imgEmptyview'");
    target.imgEmptyview = (ImageView) finder.castView(view, R.id.img_emptyview, "field 'imgEmptyview'");
    view = (View) finder.findRequiredView(source, R.id.text_emptyview, "field 'textEmptyview'");
    target.textEmptyview = (TextView) finder.castView(view, R.id.text_emptyview, "field 'textEmptyview'");
    view = (View) finder.findRequiredView(source, R.id.linear_emptyview, "field 'linearEmptyview'");
    target.linearEmptyview = (LinearLayout) finder.castView(view, R.id.linear_emptyview, "field 'linearEmptyview'");
    view = (View) finder.findRequiredView(source, R.id.text_hotel_name, "field 'textHotelName'");
    target.textHotelName = (TextView) finder.castView(view, R.id.text_hotel_name, "field 'textHotelName'");
    view = (View) finder.findRequiredView(source, R.id.recyclerview_recommend, "field 'recyclerRecommend'");
    target.recyclerRecommend = (RecyclerView) finder.castView(view, R.id.recyclerview_recommend, "field 'recyclerRecommend'");
    view = (View) finder.findRequiredView(source, R.id.text_rated, "field 'textRated'");
    target.textRated = (TextView) finder.castView(view, R.id.text_rated, "field 'textRated'");
    view = (View) finder.findRequiredView(source, R.id.text_pic_num, "field 'textPicNum'");
    target.textPicNum = (TextView) finder.castView(view, R.id.text_pic_num, "field 'textPicNum'");
    view = (View) finder.findRequiredView(source, R.id.text_open_date, "field 'textOpenDate'");
    target.textOpenDate = (TextView) finder.castView(view, R.id.text_open_date, "field 'textOpenDate'");
    view = (View) finder.findRequiredView(source, R.id.text_decoration_date, "field 'textDecorationDate'");
    target.textDecorationDate = (TextView) finder.castView(view, R.id.text_decoration_date, "field 'textDecorationDate'");
    // The facility list is bound as both a field and a click target; onClick sends it to the same
    // more-details screen as the details row.
    view = (View) finder.findRequiredView(source, R.id.recycler_facility, "field 'recyclerFacility' and method 'onClick'");
    target.recyclerFacility = (RecyclerView) finder.castView(view, R.id.recycler_facility, "field 'recyclerFacility'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.frame_address, "field 'frameAddress'");
    target.frameAddress = (FrameLayout) finder.castView(view, R.id.frame_address, "field 'frameAddress'");
    view = (View) finder.findRequiredView(source, R.id.linear_detail_more, "field 'linearDetailMore' and method 'onClick'");
    target.linearDetailMore = (LinearLayout) finder.castView(view, R.id.linear_detail_more, "field 'linearDetailMore'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.text_day_week_begin, "field 'textDayWeekBegin'");
    target.textDayWeekBegin = (TextView) finder.castView(view, R.id.text_day_week_begin, "field 'textDayWeekBegin'");
    view = (View) finder.findRequiredView(source, R.id.text_day_week_end, "field 'textDayWeekEnd'");
    target.textDayWeekEnd = (TextView) finder.castView(view, R.id.text_day_week_end, "field 'textDayWeekEnd'");
    view = (View) finder.findRequiredView(source, R.id.tvBarHotelName, "field 'tvBarHotelName'");
    target.tvBarHotelName = (TextView) finder.castView(view, R.id.tvBarHotelName, "field 'tvBarHotelName'");
    // The field is declared as a plain View, so no castView step is needed and the found view is
    // assigned directly.
    view = (View) finder.findRequiredView(source, R.id.view_actionbar_bg, "field 'viewActionbarBg'");
    target.viewActionbarBg = view;
    view = (View) finder.findRequiredView(source, R.id.fl_hotel_load_fail, "field 'flHotelLoadFail' and method 'onClick'");
    target.flHotelLoadFail = (FrameLayout) finder.castView(view, R.id.fl_hotel_load_fail, "field 'flHotelLoadFail'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.text_facility_empty, "field 'textFacilityEmpty'");
    target.textFacilityEmpty = (TextView) finder.castView(view, R.id.text_facility_empty, "field 'textFacilityEmpty'");
    view = (View) finder.findRequiredView(source, R.id.fl_hotel_empty_view, "field 'flHotelEmptyView' and method 'onClick'");
    target.flHotelEmptyView = (FrameLayout) finder.castView(view, R.id.fl_hotel_empty_view, "field 'flHotelEmptyView'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.emptyview_tip, "field 'emptyviewTip'");
    target.emptyviewTip = (TextView) finder.castView(view, R.id.emptyview_tip, "field 'emptyviewTip'");
    view = (View) finder.findRequiredView(source, R.id.loaddingImg, "field 'loaddingImg'");
    target.loaddingImg = (ImageView) finder.castView(view, R.id.loaddingImg, "field 'loaddingImg'");
    // The field name differs from the id here: linear_guarantee is stored in view_guarantee, which
    // the activity shows or hides around room loading.
    view = (View) finder.findRequiredView(source, R.id.linear_guarantee, "field 'view_guarantee' and method 'onClick'");
    target.view_guarantee = (LinearLayout) finder.castView(view, R.id.linear_guarantee, "field 'view_guarantee'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_img_size, "field 'll_img_size'");
    target.ll_img_size = (LinearLayout) finder.castView(view, R.id.ll_img_size, "field 'll_img_size'");
    view = (View) finder.findRequiredView(source, R.id.tv_campaign_desc, "field 'tvCampaignDesc'");
    target.tvCampaignDesc = (TextView) finder.castView(view, R.id.tv_campaign_desc, "field 'tvCampaignDesc'");
    view = (View) finder.findRequiredView(source, R.id.linear_campaign_info, "field 'linearCampaignInfo' and method 'onClick'");
    target.linearCampaignInfo = (LinearLayout) finder.castView(view, R.id.linear_campaign_info, "field 'linearCampaignInfo'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_campaign, "field 'iv_campaign'");
    target.iv_campaign = (ImageView) finder.castView(view, R.id.iv_campaign, "field 'iv_campaign'");
    // The last three lookups have no field. These views are found only to attach onClick, so the
    // activity cannot reach them later through a field.
    view = (View) finder.findRequiredView(source, R.id.img_back, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // frame_top_image has no field; onClick opens the photo album from it once the hotel's photos
    // have loaded.
    view = (View) finder.findRequiredView(source, R.id.frame_top_image, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.frame_address_cover, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the same fields bind set, so the activity no longer holds the views through them. Click
   * listeners stay attached to the views themselves, and no bound field may be read after this
   * call.
   */
  public void unbind(T target) {
    target.recyclerview = null;
    target.scrollContent = null;
    target.textHotelAddress = null;
    target.linearHotelDate = null;
    target.textDateBegin = null;
    target.textDateEnd = null;
    target.textDayCount = null;
    target.imgHotelDetail = null;
    target.imgEmptyview = null;
    target.textEmptyview = null;
    target.linearEmptyview = null;
    target.textHotelName = null;
    target.recyclerRecommend = null;
    target.textRated = null;
    target.textPicNum = null;
    target.textOpenDate = null;
    target.textDecorationDate = null;
    target.recyclerFacility = null;
    target.frameAddress = null;
    target.linearDetailMore = null;
    target.textDayWeekBegin = null;
    target.textDayWeekEnd = null;
    target.tvBarHotelName = null;
    target.viewActionbarBg = null;
    target.flHotelLoadFail = null;
    target.textFacilityEmpty = null;
    target.flHotelEmptyView = null;
    target.emptyviewTip = null;
    target.loaddingImg = null;
    target.view_guarantee = null;
    target.ll_img_size = null;
    target.tvCampaignDesc = null;
    target.linearCampaignInfo = null;
    target.iv_campaign = null;
  }
}
