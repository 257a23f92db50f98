/*
 * Connects an AuthorityConfigActivity-type target to its inflated layout. bind looks up each view
 * in source by resource id, casts it into the matching target field, and gives the back button and
 * every setting row a debouncing click listener that forwards to target.onClick. unbind sets those
 * same fields back to null. The layout must already be inflated before bind runs, because every
 * lookup here is required and fails if its id is missing.
 */
package com.talnelia.fenbeitong.ui.authorityconfig;

import android.view.View;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

/**
 * Generic over T so that a subclass of AuthorityConfigActivity can reuse this binding; it writes
 * straight into the target's package-private fields, so those fields must keep their names and
 * stay non-private.
 */
public class AuthorityConfigActivity$$ViewBinder<T extends com.talnelia.fenbeitong.ui.authorityconfig.AuthorityConfigActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// Reused for each view that needs both a field and a listener, so the same found instance
		// is cast into the field and then given the click handler.
		View view;
		// A required lookup; if the id is not in the layout, ButterKnife throws, using the
		// description string to name the field and method in the error.
		view = finder.findRequiredView(source, R.id.actionbar_back, "field 'actionbarBack' and method 'onClick'");
		// castView checks the found view against the field's declared type, here an ImageButton,
		// and fails with the same kind of message if the layout uses a different widget.
		target.actionbarBack = finder.castView(view, R.id.actionbar_back, "field 'actionbarBack'");
		// The debouncing listener drops a click that comes straight after another, so a double tap
		// on back or on a row starts only one action.
		view.setOnClickListener(
			new butterknife.internal.DebouncingOnClickListener() {
				@Override public void doClick(
					android.view.View p0
				) {
					// All listeners share the single onClick method on the target, which then
					// tells the rows apart by view id.
					target.onClick(p0);
				}
			});
		// Text-only views are found and cast in one expression with no listener, since they only
		// display the count and name list for each category.
		target.tvPlaneAuthorityEmployeeNum = finder.castView((View) finder.findRequiredView(source, R.id.tv_plane_authority_employee_num, "field 'tvPlaneAuthorityEmployeeNum'"), R.id.tv_plane_authority_employee_num, "field 'tvPlaneAuthorityEmployeeNum'");
		target.tvPlaneAuthorityEmployeeName = finder.castView((View) finder.findRequiredView(source, R.id.tv_plane_authority_employee_name, "field 'tvPlaneAuthorityEmployeeName'"), R.id.tv_plane_authority_employee_name, "field 'tvPlaneAuthorityEmployeeName'");
		target.tvHotelAuthorityEmployeeNum = finder.castView((View) finder.findRequiredView(source, R.id.tv_hotel_authority_employee_num, "field 'tvHotelAuthorityEmployeeNum'"), R.id.tv_hotel_authority_employee_num, "field 'tvHotelAuthorityEmployeeNum'");
		target.tvHotelAuthorityEmployeeName = finder.castView((View) finder.findRequiredView(source, R.id.tv_hotel_authority_employee_name, "field 'tvHotelAuthorityEmployeeName'"), R.id.tv_hotel_authority_employee_name, "field 'tvHotelAuthorityEmployeeName'");
		target.tvTrainAuthorityEmployeeNum = finder.castView((View) finder.findRequiredView(source, R.id.tv_train_authority_employee_num, "field 'tvTrainAuthorityEmployeeNum'"), R.id.tv_train_authority_employee_num, "field 'tvTrainAuthorityEmployeeNum'");
		target.tvTrainAuthorityEmployeeName = finder.castView((View) finder.findRequiredView(source, R.id.tv_train_authority_employee_name, "field 'tvTrainAuthorityEmployeeName'"), R.id.tv_train_authority_employee_name, "field 'tvTrainAuthorityEmployeeName'");
		target.tvCarAuthorityEmployeeNum = finder.castView((View) finder.findRequiredView(source, R.id.tv_car_authority_employee_num, "field 'tvCarAuthorityEmployeeNum'"), R.id.tv_car_authority_employee_num, "field 'tvCarAuthorityEmployeeNum'");
		target.tvCarAuthorityEmployeeName = finder.castView((View) finder.findRequiredView(source, R.id.tv_car_authority_employee_name, "field 'tvCarAuthorityEmployeeName'"), R.id.tv_car_authority_employee_name, "field 'tvCarAuthorityEmployeeName'");
		target.tvPurchaseAuthorityEmployeeNum = finder.castView((View) finder.findRequiredView(source, R.id.tv_purchase_authority_employee_num, "field 'tvPurchaseAuthorityEmployeeNum'"), R.id.tv_purchase_authority_employee_num, "field 'tvPurchaseAuthorityEmployeeNum'");
		target.tvPurchaseAuthorityEmployeeName = finder.castView((View) finder.findRequiredView(source, R.id.tv_purchase_authority_employee_name, "field 'tvPurchaseAuthorityEmployeeName'"), R.id.tv_purchase_authority_employee_name, "field 'tvPurchaseAuthorityEmployeeName'");
		// This container is bound as a field so the activity can change its visibility once data
		// arrives.
		target.llMessageDetail = finder.castView((View) finder.findRequiredView(source, R.id.ll_message_detail, "field 'llMessageDetail'"), R.id.ll_message_detail, "field 'llMessageDetail'");
		// Bound as a field, though the activity itself sets up refreshing by the same id through
		// its base class.
		target.swipeRefreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'"), R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
		// Image fields such as this one are bound for display only; their enclosing row at 37
		// takes the clicks.
		target.ivDiningSetting = finder.castView((View) finder.findRequiredView(source, R.id.iv_dining_setting, "field 'ivDiningSetting'"), R.id.iv_dining_setting, "field 'ivDiningSetting'");
		// Field-plus-method bindings like this one use the same id in both the lookup and the
		// cast, so a changed id in the layout must be changed in both places here and in the
		// activity's annotations.
		view = (View) finder.findRequiredView(source, R.id.ll_dining_setting, "field 'llDiningSetting' and method 'onClick'");
		target.llDiningSetting = finder.castView(view, R.id.ll_dining_setting, "field 'llDiningSetting'");
		view.setOnClickListener(
			new butterknife.internal.DebouncingOnClickListener() {
				@Override public void doClick(
					android.view.View p0
				) {
					target.onClick(p0);
				}
			});
		target.tvDiningAuthorityEmployeeNum = finder.castView((View) finder.findRequiredView(source, R.id.tv_dining_authority_employee_num, "field 'tvDiningAuthorityEmployeeNum'"), R.id.tv_dining_authority_employee_num, "field 'tvDiningAuthorityEmployeeNum'");
		target.tvDiningAuthorityEmployeeName = finder.castView((View) finder.findRequiredView(source, R.id.tv_dining_authority_employee_name, "field 'tvDiningAuthorityEmployeeName'"), R.id.tv_dining_authority_employee_name, "field 'tvDiningAuthorityEmployeeName'");
		view = (View) finder.findRequiredView(source, R.id.ll_flight_setting, "field 'llFlightSetting' and method 'onClick'");
		target.llFlightSetting = finder.castView(view, R.id.ll_flight_setting, "field 'llFlightSetting'");
		view.setOnClickListener(
			new butterknife.internal.DebouncingOnClickListener() {
				@Override public void doClick(
					android.view.View p0
				) {
					target.onClick(p0);
				}
			});
		view = (View) finder.findRequiredView(source, R.id.ll_hotel_setting, "field 'llHotelSetting' and method 'onClick'");
		target.llHotelSetting = finder.castView(view, R.id.ll_hotel_setting, "field 'llHotelSetting'");
		view.setOnClickListener(
			new butterknife.internal.DebouncingOnClickListener() {
				@Override public void doClick(
					android.view.View p0
				) {
					target.onClick(p0);
				}
			});
		view = (View) finder.findRequiredView(source, R.id.ll_train_setting, "field 'llTrainSetting' and method 'onClick'");
		target.llTrainSetting = finder.castView(view, R.id.ll_train_setting, "field 'llTrainSetting'");
		view.setOnClickListener(
			new butterknife.internal.DebouncingOnClickListener() {
				@Override public void doClick(
					android.view.View p0
				) {
					target.onClick(p0);
				}
			});
		view = (View) finder.findRequiredView(source, R.id.ll_international_flight_setting, "field 'llInternationalFlightSetting' and method 'onClick'");
		target.llInternationalFlightSetting = finder.castView(view, R.id.ll_international_flight_setting, "field 'llInternationalFlightSetting'");
		view.setOnClickListener(
			new butterknife.internal.DebouncingOnClickListener() {
				@Override public void doClick(
					android.view.View p0
				) {
					target.onClick(p0);
				}
			});
		// International flight text views follow the same pattern as the domestic ones at 24 and
		// 25 but use their own ids.
		target.tvInternationalPlaneAuthorityEmployeeNum = finder.castView((View) finder.findRequiredView(source, R.id.tv_international_plane_authority_employee_num, "field 'tvInternationalPlaneAuthorityEmployeeNum'"), R.id.tv_international_plane_authority_employee_num, "field 'tvInternationalPlaneAuthorityEmployeeNum'");
		target.tvInternationalPlaneAuthorityEmployeeName = finder.castView((View) finder.findRequiredView(source, R.id.tv_international_plane_authority_employee_name, "field 'tvInternationalPlaneAuthorityEmployeeName'"), R.id.tv_international_plane_authority_employee_name, "field 'tvInternationalPlaneAuthorityEmployeeName'");
		target.ivTakeawaySetting = finder.castView((View) finder.findRequiredView(source, R.id.iv_takeaway_setting, "field 'ivTakeawaySetting'"), R.id.iv_takeaway_setting, "field 'ivTakeawaySetting'");
		view = (View) finder.findRequiredView(source, R.id.ll_takeaway_setting, "field 'llTakeawaySetting' and method 'onClick'");
		target.llTakeawaySetting = finder.castView(view, R.id.ll_takeaway_setting, "field 'llTakeawaySetting'");
		view.setOnClickListener(
			new butterknife.internal.DebouncingOnClickListener() {
				@Override public void doClick(
					android.view.View p0
				) {
					target.onClick(p0);
				}
			});
		target.tvTakeawayAuthorityEmployeeNum = finder.castView((View) finder.findRequiredView(source, R.id.tv_takeaway_authority_employee_num, "field 'tvTakeawayAuthorityEmployeeNum'"), R.id.tv_takeaway_authority_employee_num, "field 'tvTakeawayAuthorityEmployeeNum'");
		target.tvTakeawayAuthorityEmployeeName = finder.castView((View) finder.findRequiredView(source, R.id.tv_takeaway_authority_employee_name, "field 'tvTakeawayAuthorityEmployeeName'"), R.id.tv_takeaway_authority_employee_name, "field 'tvTakeawayAuthorityEmployeeName'");
		// The car row gets only a click listener and no target field, because the activity
		// declares no field for it; the lookup is still required and fails if the row is absent.
		view = (View) finder.findRequiredView(source, R.id.ll_car_setting, "method 'onClick'");
		view.setOnClickListener(
			new butterknife.internal.DebouncingOnClickListener() {
				@Override public void doClick(
					android.view.View p0
				) {
					target.onClick(p0);
				}
			});
		// Same listener-only binding as the car row, for the purchase row.
		view = (View) finder.findRequiredView(source, R.id.ll_purchase_setting, "method 'onClick'");
		view.setOnClickListener(
			new butterknife.internal.DebouncingOnClickListener() {
				@Override public void doClick(
					android.view.View p0
				) {
					target.onClick(p0);
				}
			});
	}

	/**
	 * Nulls every field that bind assigned, so the target no longer holds these views; the click
	 * listeners set on the views are left in place.
	 */
	@Override public void unbind(T target) {
		// The listener-only car and purchase rows have no fields, so they do not appear in this
		// list.
		target.actionbarBack = null;
		target.tvPlaneAuthorityEmployeeNum = null;
		target.tvPlaneAuthorityEmployeeName = null;
		target.tvHotelAuthorityEmployeeNum = null;
		target.tvHotelAuthorityEmployeeName = null;
		target.tvTrainAuthorityEmployeeNum = null;
		target.tvTrainAuthorityEmployeeName = null;
		target.tvCarAuthorityEmployeeNum = null;
		target.tvCarAuthorityEmployeeName = null;
		target.tvPurchaseAuthorityEmployeeNum = null;
		target.tvPurchaseAuthorityEmployeeName = null;
		target.llMessageDetail = null;
		target.swipeRefreshLayout = null;
		target.ivDiningSetting = null;
		target.llDiningSetting = null;
		target.tvDiningAuthorityEmployeeNum = null;
		target.tvDiningAuthorityEmployeeName = null;
		target.llFlightSetting = null;
		target.llHotelSetting = null;
		target.llTrainSetting = null;
		target.llInternationalFlightSetting = null;
		target.tvInternationalPlaneAuthorityEmployeeNum = null;
		target.tvInternationalPlaneAuthorityEmployeeName = null;
		target.ivTakeawaySetting = null;
		target.llTakeawaySetting = null;
		target.tvTakeawayAuthorityEmployeeNum = null;
		target.tvTakeawayAuthorityEmployeeName = null;
	}
}
