/*
 * Wires HotelSearchActivity to its layout for ButterKnife. bind looks up each required view by id
 * and casts it into the matching activity field. It also attaches debounced click listeners, and
 * each of them forwards to the activity's single onClick, which switches on the view id. Five
 * views (city picker, search button, both back buttons and the date frame) get a listener but no
 * field. unbind clears only the field references, so the listeners stay attached to the views.
 * bind must run after the content view is set, because every lookup is required.
 */
package com.talnelia.fenbeitong.ui.hotel;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.view.TipView;

public class HotelSearchActivity$$ViewBinder<T extends com.talnelia.fenbeitong.ui.hotel.HotelSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single scratch variable is reused for every lookup, so each lookup must stay directly
    // followed by the cast or listener that consumes it.
    View view;
    view = finder.findRequiredView(source, R.id.convenientBanner, "field 'convenientBanner'");
    // castView converts the found View to the field's declared type, here ConvenientBanner, so a
    // layout element of another type fails at bind time rather than on first use.
    target.convenientBanner = finder.castView(view, R.id.convenientBanner, "field 'convenientBanner'");
    view = finder.findRequiredView(source, R.id.text_check_in_date, "field 'textCheckInDate'");
    target.textCheckInDate = finder.castView(view, R.id.text_check_in_date, "field 'textCheckInDate'");
    view = finder.findRequiredView(source, R.id.text_night_count, "field 'textNightCount'");
    target.textNightCount = finder.castView(view, R.id.text_night_count, "field 'textNightCount'");
    view = finder.findRequiredView(source, R.id.text_check_out_date, "field 'textCheckOutDate'");
    target.textCheckOutDate = finder.castView(view, R.id.text_check_out_date, "field 'textCheckOutDate'");
    view = finder.findRequiredView(source, R.id.edit_search_hotel_keyword, "field 'tvSearchHotelKeyword' and method 'onClick'");
    target.tvSearchHotelKeyword = finder.castView(view, R.id.edit_search_hotel_keyword, "field 'tvSearchHotelKeyword'");
    // DebouncingOnClickListener drops clicks that arrive too soon after a previous one. doClick
    // then hands the view to target.onClick, so the activity can dispatch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ivDelete, "field 'ivDelete' and method 'onClick'");
    // No cast is needed because the ivDelete field is declared as a plain View.
    target.ivDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.actionbar_right, "field 'actionbarRight' and method 'onClick'");
    target.actionbarRight = finder.castView(view, R.id.actionbar_right, "field 'actionbarRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_location, "field 'tvLocation'");
    target.tvLocation = finder.castView(view, R.id.tv_location, "field 'tvLocation'");
    // The current-location row is stored as a LinearLayout and also forwards clicks; pressing it
    // restarts location in the activity.
    view = finder.findRequiredView(source, R.id.ll_current_location, "field 'llCurrentLocation' and method 'onClick'");
    target.llCurrentLocation = finder.castView(view, R.id.ll_current_location, "field 'llCurrentLocation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_hotel_agreement_price, "field 'llHotelAgreementPrice' and method 'onClick'");
    target.llHotelAgreementPrice = finder.castView(view, R.id.ll_hotel_agreement_price, "field 'llHotelAgreementPrice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_vicinity, "field 'tvVicinity'");
    target.tvVicinity = finder.castView(view, R.id.tv_vicinity, "field 'tvVicinity'");
    view = finder.findRequiredView(source, R.id.tv_check_in_week, "field 'tvCheckInWeek'");
    target.tvCheckInWeek = finder.castView(view, R.id.tv_check_in_week, "field 'tvCheckInWeek'");
    view = finder.findRequiredView(source, R.id.tv_check_out_week, "field 'tvCheckOutWeek'");
    target.tvCheckOutWeek = finder.castView(view, R.id.tv_check_out_week, "field 'tvCheckOutWeek'");
    view = finder.findRequiredView(source, R.id.frame_top_notice, "field 'frameTopNotice'");
    target.frameTopNotice = finder.castView(view, R.id.frame_top_notice, "field 'frameTopNotice'");
    view = finder.findRequiredView(source, R.id.tip_view, "field 'tipView'");
    target.tipView = finder.castView(view, R.id.tip_view, "field 'tipView'");
    // The default banner image keeps its underscore field name. The activity shows it in place of
    // the carousel when no campaigns arrive.
    view = finder.findRequiredView(source, R.id.iv_hotel_banner_default, "field 'iv_hotel_banner_default'");
    target.iv_hotel_banner_default = finder.castView(view, R.id.iv_hotel_banner_default, "field 'iv_hotel_banner_default'");
    view = finder.findRequiredView(source, R.id.img_right, "field 'imgRight' and method 'onClick'");
    target.imgRight = finder.castView(view, R.id.img_right, "field 'imgRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here on, views are looked up only to attach listeners. The activity has no field for
    // them, so unbind has nothing to clear for these.
    view = finder.findRequiredView(source, R.id.frame_hotel_choose_city, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_search, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Two separate back ids, actionbar_back and img_back, are both routed to the same onClick.
    view = finder.findRequiredView(source, R.id.actionbar_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.frame_choose_date, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.img_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears exactly the fields set in bind, so the activity stops holding view references. It does
   * not remove click listeners or touch the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.convenientBanner = null;
    target.textCheckInDate = null;
    target.textNightCount = null;
    target.textCheckOutDate = null;
    target.tvSearchHotelKeyword = null;
    target.ivDelete = null;
    target.actionbarRight = null;
    target.tvLocation = null;
    target.llCurrentLocation = null;
    target.llHotelAgreementPrice = null;
    target.tvVicinity = null;
    target.tvCheckInWeek = null;
    target.tvCheckOutWeek = null;
    target.frameTopNotice = null;
    target.tipView = null;
    target.iv_hotel_banner_default = null;
    target.imgRight = null;
  }
}
