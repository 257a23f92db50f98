/*
 * Connects HotelSearchResultActivity's view fields to the views in its layout and sends clicks on
 * chosen views to its onClick. bind looks up each id through the ButterKnife Finder, casts the
 * view to the field's type, stores it on the target, and adds a DebouncingOnClickListener wherever
 * the activity routes that id to onClick. unbind sets the same fields back to null. bind must run
 * only after the layout holding every one of these ids is in place, and unbind touches fields
 * only, not the listeners.
 */
package com.talnelia.fenbeitong.ui.hotel;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.hotel.view.HotelBrandFilterLayout;
import com.talnelia.fenbeitong.ui.hotel.view.HotelSingleSelectFilterLayout;
import com.talnelia.fenbeitong.ui.hotel.view.HotelStarFilterLayout;

/**
 * Typed on T so the binder works for HotelSearchResultActivity and any subclass. It writes the
 * activity's package-visible fields directly, so those fields must not become private.
 */
public class HotelSearchResultActivity$$ViewBinder<T extends HotelSearchResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at bind time when the id is absent, and its error names the quoted
    // description, so every id used in this method must exist in the inflated layout. castView
    // uses the same text when the view has the wrong type.
    view = finder.findRequiredView(source, R.id.linear_hotel_filter, "field 'linearHotelFilter'");
    target.linearHotelFilter = finder.<LinearLayout>castView(view, R.id.linear_hotel_filter, "field 'linearHotelFilter'");
    view = finder.findRequiredView(source, R.id.linear_tab_star, "field 'linearTabStar' and method 'onClick'");
    target.linearTabStar = finder.<LinearLayout>castView(view, R.id.linear_tab_star, "field 'linearTabStar'");
    // A DebouncingOnClickListener ignores a click that arrives while an earlier click is still
    // pending. A quick double tap on the star tab therefore toggles its panel only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.text_tab_sort, "field 'textTabSort'");
    target.textTabSort = finder.<TextView>castView(view, R.id.text_tab_sort, "field 'textTabSort'");
    view = finder.findRequiredView(source, R.id.edit_keyword, "field 'editKeyword' and method 'onClick'");
    target.editKeyword = finder.<TextView>castView(view, R.id.edit_keyword, "field 'editKeyword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.text_tab_star, "field 'textTabStar'");
    target.textTabStar = finder.<TextView>castView(view, R.id.text_tab_star, "field 'textTabStar'");
    view = finder.findRequiredView(source, R.id.text_tab_filter, "field 'textTabFilter'");
    target.textTabFilter = finder.<TextView>castView(view, R.id.text_tab_filter, "field 'textTabFilter'");
    view = finder.findRequiredView(source, R.id.text_tab_filter_distance, "field 'textTabFilterDistance'");
    target.textTabFilterDistance = finder.<TextView>castView(view, R.id.text_tab_filter_distance, "field 'textTabFilterDistance'");
    view = finder.findRequiredView(source, R.id.view_shadow, "field 'viewShadow'");
    // viewShadow is declared as a plain View, so it is stored without a cast.
    target.viewShadow = view;
    view = finder.findRequiredView(source, R.id.rlCalenderPanel, "field 'mRlCalenderPanel' and method 'onClick'");
    target.mRlCalenderPanel = finder.<RelativeLayout>castView(view, R.id.rlCalenderPanel, "field 'mRlCalenderPanel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tvCheckInDateLabel, "field 'mTvCheckInDate'");
    target.mTvCheckInDate = finder.<TextView>castView(view, R.id.tvCheckInDateLabel, "field 'mTvCheckInDate'");
    view = finder.findRequiredView(source, R.id.tvCheckOutDate, "field 'mTvCheckOutDate'");
    target.mTvCheckOutDate = finder.<TextView>castView(view, R.id.tvCheckOutDate, "field 'mTvCheckOutDate'");
    view = finder.findRequiredView(source, R.id.linear_brand_filter, "field 'linearBrandFilter'");
    target.linearBrandFilter = finder.<HotelBrandFilterLayout>castView(view, R.id.linear_brand_filter, "field 'linearBrandFilter'");
    view = finder.findRequiredView(source, R.id.lv_distance_filter, "field 'lvDistanceFilter'");
    target.lvDistanceFilter = finder.<ListView>castView(view, R.id.lv_distance_filter, "field 'lvDistanceFilter'");
    view = finder.findRequiredView(source, R.id.linear_distance_filter, "field 'linearDistanceFilter'");
    // The distance panel is cast to HotelBrandFilterLayout, the same class as the brand panel,
    // because that is the field's declared type in the activity.
    target.linearDistanceFilter = finder.<HotelBrandFilterLayout>castView(view, R.id.linear_distance_filter, "field 'linearDistanceFilter'");
    view = finder.findRequiredView(source, R.id.linear_sort_filter, "field 'linearSortFilter'");
    target.linearSortFilter = finder.<HotelSingleSelectFilterLayout>castView(view, R.id.linear_sort_filter, "field 'linearSortFilter'");
    view = finder.findRequiredView(source, R.id.linear_start_filter, "field 'linearStartFilter' and method 'onClick'");
    target.linearStartFilter = finder.<HotelStarFilterLayout>castView(view, R.id.linear_start_filter, "field 'linearStartFilter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_tab_filter, "field 'ivTabFilter'");
    target.ivTabFilter = finder.<ImageView>castView(view, R.id.iv_tab_filter, "field 'ivTabFilter'");
    view = finder.findRequiredView(source, R.id.iv_tab_filter_distance, "field 'ivTabFilterDistance'");
    target.ivTabFilterDistance = finder.<ImageView>castView(view, R.id.iv_tab_filter_distance, "field 'ivTabFilterDistance'");
    view = finder.findRequiredView(source, R.id.iv_tab_filter_star, "field 'ivTabFilterStar'");
    target.ivTabFilterStar = finder.<ImageView>castView(view, R.id.iv_tab_filter_star, "field 'ivTabFilterStar'");
    view = finder.findRequiredView(source, R.id.iv_tab_filter_sort, "field 'ivTabFilterSort'");
    target.ivTabFilterSort = finder.<ImageView>castView(view, R.id.iv_tab_filter_sort, "field 'ivTabFilterSort'");
    // These ids have no field in the activity. The lookup only attaches the click handler, and a
    // missing id still fails here at bind time rather than silently losing the click.
    view = finder.findRequiredView(source, R.id.linear_tab_distance_filter, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_tab_filter, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_tab_price, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.actionbar_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.img_map, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Nulls every field that bind assigned, so the activity no longer holds its views. The
   * click-only views (distance tab, filter tab, price tab, back and map) never had fields and are
   * not touched here.
   */
  @Override
  public void unbind(T target) {
    target.linearHotelFilter = null;
    target.linearTabStar = null;
    target.textTabSort = null;
    target.editKeyword = null;
    target.textTabStar = null;
    target.textTabFilter = null;
    target.textTabFilterDistance = null;
    target.viewShadow = null;
    target.mRlCalenderPanel = null;
    target.mTvCheckInDate = null;
    target.mTvCheckOutDate = null;
    target.linearBrandFilter = null;
    target.lvDistanceFilter = null;
    target.linearDistanceFilter = null;
    target.linearSortFilter = null;
    target.linearStartFilter = null;
    target.ivTabFilter = null;
    target.ivTabFilterDistance = null;
    target.ivTabFilterStar = null;
    target.ivTabFilterSort = null;
  }
}
