/*
 * Copies fifty-one views from the activity's layout into the matching fields of
 * SpendAnalyzeDetailActivity, and routes taps on tv_right to the activity's onClick. bind must run
 * before the activity touches any of these fields, because until then they are null. unbind sets
 * every one of them back to null. Each lookup carries a description naming the field, so a missing
 * view or one of the wrong type fails with a message that names the field, instead of leaving a
 * null behind.
 */
package com.talnelia.fenbeitong.ui.dashboard;

import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.view.SpinnerSameSeletedEnable;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;

/**
 * The type parameter lets this binder serve SpendAnalyzeDetailActivity or any subclass of it, and
 * gives target its exact type so every bound field and onClick can be reached directly.
 */
public class SpendAnalyzeDetailActivity$$ViewBinder<T extends SpendAnalyzeDetailActivity> implements ButterKnife.ViewBinder<T> {
  public SpendAnalyzeDetailActivity$$ViewBinder() {
  }

  /**
   * Each statement looks up a view by id in source and casts it to the field's declared type, then
   * assigns it. finder decides how to search source, whether it is an activity, a view or a
   * dialog. The order of assignments does not matter, because no field depends on another.
   */
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // spinnerDate is cast to the project's own spinner subclass, so the layout must declare that
    // subclass at R.id.spinner_date or the cast fails with the field name in the message.
    target.spinnerDate = (SpinnerSameSeletedEnable)finder.castView((View)finder.findRequiredView(source, R.id.spinner_date, "field 'spinnerDate'"), R.id.spinner_date, "field 'spinnerDate'");
    target.linearAll = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.linear_all, "field 'linearAll'"), R.id.linear_all, "field 'linearAll'");
    target.linearTravel = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.linear_travel, "field 'linearTravel'"), R.id.linear_travel, "field 'linearTravel'");
    target.linearCar = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.linear_car, "field 'linearCar'"), R.id.linear_car, "field 'linearCar'");
    target.linearPurchase = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.linear_purchase, "field 'linearPurchase'"), R.id.linear_purchase, "field 'linearPurchase'");
    target.linearOther = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.linear_other, "field 'linearOther'"), R.id.linear_other, "field 'linearOther'");
    // This is the same id that the activity passes to initSwipeRefreshLayout, so both refer to one
    // refresh layout.
    target.swipeRefreshLayout = (SwipeRefreshLayout)finder.castView((View)finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'"), R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    // The activity registers its scroll listener on this view, and that listener drives chart
    // animation.
    target.scrollContent = (NestedScrollView)finder.castView((View)finder.findRequiredView(source, R.id.scroll_content, "field 'scrollContent'"), R.id.scroll_content, "field 'scrollContent'");
    target.textAllTitle = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.text_all_title, "field 'textAllTitle'"), R.id.text_all_title, "field 'textAllTitle'");
    target.textAllAmount = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.text_all_amount, "field 'textAllAmount'"), R.id.text_all_amount, "field 'textAllAmount'");
    target.recyclerAllTop = (RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.recycler_all_top, "field 'recyclerAllTop'"), R.id.recycler_all_top, "field 'recyclerAllTop'");
    // Chart fields come from the MPAndroidChart library; the layout must use PieChart or BarChart
    // at these ids, matching each field's type.
    target.piechartAllCategory = (PieChart)finder.castView((View)finder.findRequiredView(source, R.id.piechart_all_category, "field 'piechartAllCategory'"), R.id.piechart_all_category, "field 'piechartAllCategory'");
    // The three title and content pairs that start here are filled from the first three travel
    // summary items.
    target.textTitle1 = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.text_title1, "field 'textTitle1'"), R.id.text_title1, "field 'textTitle1'");
    target.textContent1 = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.text_content1, "field 'textContent1'"), R.id.text_content1, "field 'textContent1'");
    target.textTitle2 = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.text_title2, "field 'textTitle2'"), R.id.text_title2, "field 'textTitle2'");
    target.textContent2 = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.text_content2, "field 'textContent2'"), R.id.text_content2, "field 'textContent2'");
    target.textTitle3 = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.text_title3, "field 'textTitle3'"), R.id.text_title3, "field 'textTitle3'");
    target.textContent3 = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.text_content3, "field 'textContent3'"), R.id.text_content3, "field 'textContent3'");
    target.textTravelTitle = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.text_travel_title, "field 'textTravelTitle'"), R.id.text_travel_title, "field 'textTravelTitle'");
    target.textTravelAmount = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.text_travel_amount, "field 'textTravelAmount'"), R.id.text_travel_amount, "field 'textTravelAmount'");
    target.recyclerTravelTop = (RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.recycler_travel_top, "field 'recyclerTravelTop'"), R.id.recycler_travel_top, "field 'recyclerTravelTop'");
    target.recyclerTravelAirline = (RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.recycler_travel_airline, "field 'recyclerTravelAirline'"), R.id.recycler_travel_airline, "field 'recyclerTravelAirline'");
    target.recyclerTravelHotel = (RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.recycler_travel_hotel, "field 'recyclerTravelHotel'"), R.id.recycler_travel_hotel, "field 'recyclerTravelHotel'");
    target.recyclerTravelTrain = (RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.recycler_travel_train, "field 'recyclerTravelTrain'"), R.id.recycler_travel_train, "field 'recyclerTravelTrain'");
    target.piechartVehicle = (PieChart)finder.castView((View)finder.findRequiredView(source, R.id.piechart_vehicle, "field 'piechartVehicle'"), R.id.piechart_vehicle, "field 'piechartVehicle'");
    target.piechartCarType = (PieChart)finder.castView((View)finder.findRequiredView(source, R.id.piechart_car_type, "field 'piechartCarType'"), R.id.piechart_car_type, "field 'piechartCarType'");
    target.piechartSeatType = (PieChart)finder.castView((View)finder.findRequiredView(source, R.id.piechart_seat_type, "field 'piechartSeatType'"), R.id.piechart_seat_type, "field 'piechartSeatType'");
    target.recyclerLongCity = (RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.recycler_long_city, "field 'recyclerLongCity'"), R.id.recycler_long_city, "field 'recyclerLongCity'");
    target.recyclerPlaneLong = (RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.recycler_plane_long, "field 'recyclerPlaneLong'"), R.id.recycler_plane_long, "field 'recyclerPlaneLong'");
    target.recyclerTrainLong = (RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.recycler_train_long, "field 'recyclerTrainLong'"), R.id.recycler_train_long, "field 'recyclerTrainLong'");
    target.textCarTitle = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.text_car_title, "field 'textCarTitle'"), R.id.text_car_title, "field 'textCarTitle'");
    target.textCarAmount = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.text_car_amount, "field 'textCarAmount'"), R.id.text_car_amount, "field 'textCarAmount'");
    target.piechartCarSeatType = (PieChart)finder.castView((View)finder.findRequiredView(source, R.id.piechart_car_seat_type, "field 'piechartCarSeatType'"), R.id.piechart_car_seat_type, "field 'piechartCarSeatType'");
    // This is the only bar chart in the screen; all the other chart fields are pie charts.
    target.barchartCarTime = (BarChart)finder.castView((View)finder.findRequiredView(source, R.id.barchart_car_time, "field 'barchartCarTime'"), R.id.barchart_car_time, "field 'barchartCarTime'");
    target.recyclerCarTop = (RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.recycler_car_top, "field 'recyclerCarTop'"), R.id.recycler_car_top, "field 'recyclerCarTop'");
    target.recyclerCarLong = (RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.recycler_car_long, "field 'recyclerCarLong'"), R.id.recycler_car_long, "field 'recyclerCarLong'");
    target.textPurchaseTitle = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.text_purchase_title, "field 'textPurchaseTitle'"), R.id.text_purchase_title, "field 'textPurchaseTitle'");
    target.textPurchaseAmount = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.text_purchase_amount, "field 'textPurchaseAmount'"), R.id.text_purchase_amount, "field 'textPurchaseAmount'");
    target.recyclerPurchaseTop = (RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.recycler_purchase_top, "field 'recyclerPurchaseTop'"), R.id.recycler_purchase_top, "field 'recyclerPurchaseTop'");
    target.piechartPurchaseCategory = (PieChart)finder.castView((View)finder.findRequiredView(source, R.id.piechart_purchase_category, "field 'piechartPurchaseCategory'"), R.id.piechart_purchase_category, "field 'piechartPurchaseCategory'");
    target.textOtherTitle = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.text_other_title, "field 'textOtherTitle'"), R.id.text_other_title, "field 'textOtherTitle'");
    target.textOtherAmount = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.text_other_amount, "field 'textOtherAmount'"), R.id.text_other_amount, "field 'textOtherAmount'");
    target.recyclerOtherTop = (RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.recycler_other_top, "field 'recyclerOtherTop'"), R.id.recycler_other_top, "field 'recyclerOtherTop'");
    target.recyclerCategoryPersonal = (RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.recycler_category_personal, "field 'recyclerCategoryPersonal'"), R.id.recycler_category_personal, "field 'recyclerCategoryPersonal'");
    // The activity shows or hides this title together with recyclerCategoryPersonal.
    target.tvBudgetTitle = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_budget_title, "field 'tvBudgetTitle'"), R.id.tv_budget_title, "field 'tvBudgetTitle'");
    // There are five month tips, one per business section, and the activity always writes the same
    // month text to all of them.
    target.tvDateTip = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_date_tip, "field 'tvDateTip'"), R.id.tv_date_tip, "field 'tvDateTip'");
    target.tvDateTravelTip = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_date_travel_tip, "field 'tvDateTravelTip'"), R.id.tv_date_travel_tip, "field 'tvDateTravelTip'");
    target.tvDateCarTip = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_date_car_tip, "field 'tvDateCarTip'"), R.id.tv_date_car_tip, "field 'tvDateCarTip'");
    target.tvDatePurchaseTip = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_date_purchase_tip, "field 'tvDatePurchaseTip'"), R.id.tv_date_purchase_tip, "field 'tvDatePurchaseTip'");
    target.tvDateOtherTip = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_date_other_tip, "field 'tvDateOtherTip'"), R.id.tv_date_other_tip, "field 'tvDateOtherTip'");
    // tv_right is looked up once, and the same View is used for both the field cast and the
    // listener, so both refer to a single instance. The description mentions both uses so a
    // failure explains which binding needed it.
    View view = (View)finder.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
    target.tv_right = (TextView)finder.castView(view, R.id.tv_right, "field 'tv_right'");
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a rapid double
    // tap builds and shows only one group sheet.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View clicked) {
        // target is final so the anonymous listener can capture it. The clicked view is passed on
        // so the activity's switch on getId can route it.
        target.onClick(clicked);
      }
    });
  }

  /**
   * Sets each field that bind assigned back to null, in the same order. The click listener stays
   * attached to the tv_right view itself; only the field is cleared.
   */
  public void unbind(T target) {
    // After this, any activity code that reads one of these fields gets null.
    target.spinnerDate = null;
    target.linearAll = null;
    target.linearTravel = null;
    target.linearCar = null;
    target.linearPurchase = null;
    target.linearOther = null;
    target.swipeRefreshLayout = null;
    target.scrollContent = null;
    target.textAllTitle = null;
    target.textAllAmount = null;
    target.recyclerAllTop = null;
    target.piechartAllCategory = null;
    target.textTitle1 = null;
    target.textContent1 = null;
    target.textTitle2 = null;
    target.textContent2 = null;
    target.textTitle3 = null;
    target.textContent3 = null;
    target.textTravelTitle = null;
    target.textTravelAmount = null;
    target.recyclerTravelTop = null;
    target.recyclerTravelAirline = null;
    target.recyclerTravelHotel = null;
    target.recyclerTravelTrain = null;
    target.piechartVehicle = null;
    target.piechartCarType = null;
    target.piechartSeatType = null;
    target.recyclerLongCity = null;
    target.recyclerPlaneLong = null;
    target.recyclerTrainLong = null;
    target.textCarTitle = null;
    target.textCarAmount = null;
    target.piechartCarSeatType = null;
    target.barchartCarTime = null;
    target.recyclerCarTop = null;
    target.recyclerCarLong = null;
    target.textPurchaseTitle = null;
    target.textPurchaseAmount = null;
    target.recyclerPurchaseTop = null;
    target.piechartPurchaseCategory = null;
    target.textOtherTitle = null;
    target.textOtherAmount = null;
    target.recyclerOtherTop = null;
    target.recyclerCategoryPersonal = null;
    target.tvBudgetTitle = null;
    target.tvDateTip = null;
    target.tvDateTravelTip = null;
    target.tvDateCarTip = null;
    target.tvDatePurchaseTip = null;
    target.tvDateOtherTip = null;
    // tv_right is cleared last, as in bind, which brings the total to fifty-one fields.
    target.tv_right = null;
  }
}
