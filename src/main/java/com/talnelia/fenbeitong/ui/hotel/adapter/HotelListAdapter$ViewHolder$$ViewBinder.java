/*
 * Wires the seventeen child views of one hotel list row into a HotelListAdapter.ViewHolder, and
 * releases them again. ButterKnife.bind on the holder reaches bind here, passing the inflated row
 * as source. Each field is looked up by its resource id and cast to the field's declared type. A
 * row layout that lacks any of these ids, or holds a view of another type, therefore fails when
 * the holder is built rather than later in bindItem. unbind nulls every field so the holder no
 * longer keeps its views reachable.
 */
package com.talnelia.fenbeitong.ui.hotel.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class HotelListAdapter$ViewHolder$$ViewBinder<T extends HotelListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in field order and stop at the first failure: findRequiredView throws with the
   * quoted field description in its message, so that text names which holder field had no view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_hotel, "field 'imgHotel'");
    target.imgHotel = finder.castView(view, R.id.img_hotel, "field 'imgHotel'");
    view = finder.findRequiredView(source, R.id.text_hotel_name, "field 'textHotelName'");
    target.textHotelName = finder.castView(view, R.id.text_hotel_name, "field 'textHotelName'");
    view = finder.findRequiredView(source, R.id.text_hotel_star, "field 'textHotelStar'");
    target.textHotelStar = finder.castView(view, R.id.text_hotel_star, "field 'textHotelStar'");
    view = finder.findRequiredView(source, R.id.text_hotel_address, "field 'textHotelAddress'");
    target.textHotelAddress = finder.castView(view, R.id.text_hotel_address, "field 'textHotelAddress'");
    view = finder.findRequiredView(source, R.id.text_hotel_price, "field 'textHotelPrice'");
    target.textHotelPrice = finder.castView(view, R.id.text_hotel_price, "field 'textHotelPrice'");
    view = finder.findRequiredView(source, R.id.text_score, "field 'textScore'");
    target.textScore = finder.castView(view, R.id.text_score, "field 'textScore'");
    view = finder.findRequiredView(source, R.id.text_score_desc, "field 'textScoreDesc'");
    target.textScoreDesc = finder.castView(view, R.id.text_score_desc, "field 'textScoreDesc'");
    view = finder.findRequiredView(source, R.id.iv_no_room, "field 'ivNoRoom'");
    target.ivNoRoom = finder.castView(view, R.id.iv_no_room, "field 'ivNoRoom'");
    view = finder.findRequiredView(source, R.id.ll_item_hotel, "field 'llItemHotel'");
    target.llItemHotel = finder.castView(view, R.id.ll_item_hotel, "field 'llItemHotel'");
    view = finder.findRequiredView(source, R.id.tv_symbol, "field 'tvSymbol'");
    target.tvSymbol = finder.castView(view, R.id.tv_symbol, "field 'tvSymbol'");
    view = finder.findRequiredView(source, R.id.ivTagEnterprisePrice, "field 'ivTagEnterprisePrice'");
    target.ivTagEnterprisePrice = finder.castView(view, R.id.ivTagEnterprisePrice, "field 'ivTagEnterprisePrice'");
    view = finder.findRequiredView(source, R.id.ivTagProtocolPrice, "field 'ivTagProtocolPrice'");
    target.ivTagProtocolPrice = finder.castView(view, R.id.ivTagProtocolPrice, "field 'ivTagProtocolPrice'");
    view = finder.findRequiredView(source, R.id.text_hotel_zone, "field 'tvZone'");
    target.tvZone = finder.castView(view, R.id.text_hotel_zone, "field 'tvZone'");
    view = finder.findRequiredView(source, R.id.zoneSeparator, "field 'separator'");
    // separator is declared as a plain View, so the found view is stored directly without
    // castView.
    target.separator = view;
    view = finder.findRequiredView(source, R.id.iv_hotel_huazhu_yaduo, "field 'ivHotelHuazhuYaduo'");
    target.ivHotelHuazhuYaduo = finder.castView(view, R.id.iv_hotel_huazhu_yaduo, "field 'ivHotelHuazhuYaduo'");
    // The rl_ffb and tv_ffb ids feed fields spelled rlFbb and tvFbb; the id, not the field name,
    // decides which view is found.
    view = finder.findRequiredView(source, R.id.rl_ffb, "field 'rlFbb'");
    target.rlFbb = finder.castView(view, R.id.rl_ffb, "field 'rlFbb'");
    view = finder.findRequiredView(source, R.id.tv_ffb, "field 'tvFbb'");
    target.tvFbb = finder.castView(view, R.id.tv_ffb, "field 'tvFbb'");
  }

  /**
   * Nulls exactly the fields that bind set; the holder's views must not be touched again until
   * bind runs once more.
   */
  @Override public void unbind(T target) {
    target.imgHotel = null;
    target.textHotelName = null;
    target.textHotelStar = null;
    target.textHotelAddress = null;
    target.textHotelPrice = null;
    target.textScore = null;
    target.textScoreDesc = null;
    target.ivNoRoom = null;
    target.llItemHotel = null;
    target.tvSymbol = null;
    target.ivTagEnterprisePrice = null;
    target.ivTagProtocolPrice = null;
    target.tvZone = null;
    target.separator = null;
    target.ivHotelHuazhuYaduo = null;
    target.rlFbb = null;
    target.tvFbb = null;
  }
}
