/*
 * Connects AirTicketFillInOrderForPersonActivity to its inflated layout. bind looks up every view
 * the activity uses by resource ID, casts it to the field's declared type and stores it on the
 * target. For seven of those views it also installs a debounced click listener that forwards to
 * the activity's single onViewClicked handler. unbind sets the same fields back to null. Both
 * methods first delegate to the ServiceBaseActivity binder, and bind must run before any code
 * reads these fields.
 */
package com.talnelia.fenbeitong.ui.airline.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

/**
 * The type parameter T lets one binder serve the activity and any subclass, since every assignment
 * goes through target's fields. Extending the ServiceBaseActivity binder chains binding up the
 * class hierarchy.
 */
public class AirTicketFillInOrderForPersonActivity$$ViewBinder<T extends AirTicketFillInOrderForPersonActivity>
        extends ServiceBaseActivity$$ViewBinder<T> {
    /**
     * finder abstracts where views are searched, and source is the object it searches; for this
     * activity ButterKnife.bind(this) passes the activity itself. Every lookup here is required,
     * so a layout lacking any of these IDs makes binding fail with an exception rather than leave
     * a field null.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Base-class views are bound first; the fields assigned below belong only to this
        // activity.
        super.bind(finder, target, source);

        // One local is reused for every lookup and only ever holds the view most recently found,
        // which is also the view the next click listener is attached to.
        View view;
        // The quoted text is the description ButterKnife puts into its error message when the ID
        // is absent, naming the field that could not be bound.
        view = finder.findRequiredView(source, R.id.tv_single_dep_city, "field 'tvSingleDepCity'");
        // castView checks the found view against the field's declared type, here a TextView, and
        // reports the same field description if the layout element has another type.
        target.tvSingleDepCity = finder.castView(view, R.id.tv_single_dep_city, "field 'tvSingleDepCity'");
        view = finder.findRequiredView(source, R.id.tv_single_arr_city, "field 'tvSingleArrCity'");
        target.tvSingleArrCity = finder.castView(view, R.id.tv_single_arr_city, "field 'tvSingleArrCity'");
        view = finder.findRequiredView(source, R.id.ll_area, "field 'llArea'");
        target.llArea = finder.castView(view, R.id.ll_area, "field 'llArea'");
        view = finder.findRequiredView(source, R.id.single_dep_time, "field 'singleDepTime'");
        target.singleDepTime = finder.castView(view, R.id.single_dep_time, "field 'singleDepTime'");
        view = finder.findRequiredView(source, R.id.single_price, "field 'singlePrice'");
        target.singlePrice = finder.castView(view, R.id.single_price, "field 'singlePrice'");
        // This description names both the field and the click method, because this view serves
        // both roles and a missing ID breaks both.
        view = finder.findRequiredView(source, R.id.single_layout, "field 'singleLayout' and method 'onViewClicked'");
        target.singleLayout = finder.castView(view, R.id.single_layout, "field 'singleLayout'");
        // DebouncingOnClickListener shares one enabled flag across all its instances and ignores
        // clicks that arrive before the previous one has been handled on the main thread, so a
        // double tap on this row reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                // All seven clickable views forward to this same method, which tells them apart by
                // the clicked view's ID in its switch.
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.goback_dep, "field 'gobackDep'");
        target.gobackDep = finder.castView(view, R.id.goback_dep, "field 'gobackDep'");
        view = finder.findRequiredView(source, R.id.goback_arr, "field 'gobackArr'");
        target.gobackArr = finder.castView(view, R.id.goback_arr, "field 'gobackArr'");
        view = finder.findRequiredView(source, R.id.tvOutOrIn, "field 'tvOutOrIn'");
        target.tvOutOrIn = finder.castView(view, R.id.tvOutOrIn, "field 'tvOutOrIn'");
        view = finder.findRequiredView(source, R.id.go_date, "field 'goDate'");
        target.goDate = finder.castView(view, R.id.go_date, "field 'goDate'");
        view = finder.findRequiredView(source, R.id.back_tvOutOrIn, "field 'backTvOutOrIn'");
        target.backTvOutOrIn = finder.castView(view, R.id.back_tvOutOrIn, "field 'backTvOutOrIn'");
        view = finder.findRequiredView(source, R.id.back_date, "field 'backDate'");
        target.backDate = finder.castView(view, R.id.back_date, "field 'backDate'");
        view = finder.findRequiredView(source, R.id.back_price, "field 'backPrice'");
        target.backPrice = finder.castView(view, R.id.back_price, "field 'backPrice'");
        // The round-trip header row gets the same forwarding listener; onViewClicked opens the
        // round-trip price dialog for it.
        view = finder.findRequiredView(source, R.id.goback_layout, "field 'gobackLayout' and method 'onViewClicked'");
        target.gobackLayout = finder.castView(view, R.id.goback_layout, "field 'gobackLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // fbb_balance is the label the activity fills with the account balance once its balance
        // request succeeds.
        view = finder.findRequiredView(source, R.id.fbb_balance, "field 'fbbBalance'");
        target.fbbBalance = finder.castView(view, R.id.fbb_balance, "field 'fbbBalance'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.iv_add_passenger, "field 'ivAddPassenger'");
        target.ivAddPassenger = finder.castView(view, R.id.iv_add_passenger, "field 'ivAddPassenger'");
        // Taps on the add-passenger panel also go through onViewClicked, which opens the companion
        // picker for a result.
        view = finder.findRequiredView(source, R.id.addPassengerPanel, "field 'addPassengerPanel' and method 'onViewClicked'");
        target.addPassengerPanel = finder.castView(view, R.id.addPassengerPanel, "field 'addPassengerPanel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.fl_line, "field 'flLine'");
        target.flLine = finder.castView(view, R.id.fl_line, "field 'flLine'");
        view = finder.findRequiredView(source, R.id.ivAddSelf, "field 'ivAddSelf'");
        target.ivAddSelf = finder.castView(view, R.id.ivAddSelf, "field 'ivAddSelf'");
        view = finder.findRequiredView(source, R.id.tvAddSelf, "field 'tvAddSelf'");
        target.tvAddSelf = finder.castView(view, R.id.tvAddSelf, "field 'tvAddSelf'");
        view = finder.findRequiredView(source, R.id.pbarAddSelf, "field 'pbarAddSelf'");
        target.pbarAddSelf = finder.castView(view, R.id.pbarAddSelf, "field 'pbarAddSelf'");
        view = finder.findRequiredView(source, R.id.clAddSelf, "field 'clAddSelf'");
        target.clAddSelf = finder.castView(view, R.id.clAddSelf, "field 'clAddSelf'");
        // The passengers container is cleared and refilled by the activity with one inflated row
        // per selected passenger.
        view = finder.findRequiredView(source, R.id.ll_passengers_container, "field 'mLlPassengersContainer'");
        target.mLlPassengersContainer = finder.castView(view, R.id.ll_passengers_container, "field 'mLlPassengersContainer'");
        view = finder.findRequiredView(source, R.id.tv_private_phone, "field 'tvPrivatePhone'");
        target.tvPrivatePhone = finder.castView(view, R.id.tv_private_phone, "field 'tvPrivatePhone'");
        // et_private_phone holds the contact number that the activity copies into both order
        // parameters before submitting.
        view = finder.findRequiredView(source, R.id.et_private_phone, "field 'etPrivatePhone'");
        target.etPrivatePhone = finder.castView(view, R.id.et_private_phone, "field 'etPrivatePhone'");
        // The phone icon's click starts the contacts picker in the activity; the edit text bound
        // just above receives the chosen number.
        view = finder.findRequiredView(source, R.id.iv_private_phone, "field 'ivPrivatePhone' and method 'onViewClicked'");
        target.ivPrivatePhone = finder.castView(view, R.id.iv_private_phone, "field 'ivPrivatePhone'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_private_phone, "field 'rlPrivatePhone'");
        target.rlPrivatePhone = finder.castView(view, R.id.rl_private_phone, "field 'rlPrivatePhone'");
        view = finder.findRequiredView(source, R.id.nested_scroll_view, "field 'nestedScrollView'");
        target.nestedScrollView = finder.castView(view, R.id.nested_scroll_view, "field 'nestedScrollView'");
        // The total-price label shows a placeholder until a pre-order quote with a nonzero total
        // arrives.
        view = finder.findRequiredView(source, R.id.tv_train_pre_order_total_price, "field 'tvTrainPreOrderTotalPrice'");
        target.tvTrainPreOrderTotalPrice = finder.castView(view, R.id.tv_train_pre_order_total_price, "field 'tvTrainPreOrderTotalPrice'");
        view = finder.findRequiredView(source, R.id.iv_arrow_down, "field 'ivArrowDown'");
        target.ivArrowDown = finder.castView(view, R.id.iv_arrow_down, "field 'ivArrowDown'");
        // The charge-details toggle drives the expand and collapse of the price breakdown panel in
        // onViewClicked.
        view = finder.findRequiredView(source, R.id.ll_details_charges, "field 'llDetailsCharges' and method 'onViewClicked'");
        target.llDetailsCharges = finder.castView(view, R.id.ll_details_charges, "field 'llDetailsCharges'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The submit button goes through the same debounced path, so rapid taps inside the
        // debounce window call onViewClicked only once.
        view = finder.findRequiredView(source, R.id.btn_train_create_order, "field 'btnTrainCreateOrder' and method 'onViewClicked'");
        target.btnTrainCreateOrder = finder.castView(view, R.id.btn_train_create_order, "field 'btnTrainCreateOrder'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.bottom_layout, "field 'bottomLayout'");
        target.bottomLayout = finder.castView(view, R.id.bottom_layout, "field 'bottomLayout'");
        // The four top-notice views from here form the banner whose text the activity sets to the
        // passenger limit.
        view = finder.findRequiredView(source, R.id.frame_top_notice, "field 'frameTopNotice'");
        target.frameTopNotice = finder.castView(view, R.id.frame_top_notice, "field 'frameTopNotice'");
        view = finder.findRequiredView(source, R.id.linear_top_notice, "field 'linearTopNotice'");
        target.linearTopNotice = finder.castView(view, R.id.linear_top_notice, "field 'linearTopNotice'");
        view = finder.findRequiredView(source, R.id.text_top_notice, "field 'textTopNotice'");
        target.textTopNotice = finder.castView(view, R.id.text_top_notice, "field 'textTopNotice'");
        view = finder.findRequiredView(source, R.id.img_top_notice, "field 'imgTopNotice'");
        target.imgTopNotice = finder.castView(view, R.id.img_top_notice, "field 'imgTopNotice'");
        // view_shadow is kept as a plain View, so no cast is needed and the found view is stored
        // directly.
        view = finder.findRequiredView(source, R.id.view_shadow, "field 'viewShadow'");
        target.viewShadow = view;
        view = finder.findRequiredView(source, R.id.iv_outbound_price, "field 'ivOutboundPrice'");
        target.ivOutboundPrice = finder.castView(view, R.id.iv_outbound_price, "field 'ivOutboundPrice'");
        // From here on, the fields make up the price breakdown. Each numbered passenger-count
        // label pairs with a sale price or tax amount row.
        view = finder.findRequiredView(source, R.id.tv_passenger_number1, "field 'tvPassengerNumber1'");
        target.tvPassengerNumber1 = finder.castView(view, R.id.tv_passenger_number1, "field 'tvPassengerNumber1'");
        view = finder.findRequiredView(source, R.id.tv_outbound_sale_price, "field 'tvOutboundSalePrice'");
        target.tvOutboundSalePrice = finder.castView(view, R.id.tv_outbound_sale_price, "field 'tvOutboundSalePrice'");
        view = finder.findRequiredView(source, R.id.tv_passenger_number2, "field 'tvPassengerNumber2'");
        target.tvPassengerNumber2 = finder.castView(view, R.id.tv_passenger_number2, "field 'tvPassengerNumber2'");
        view = finder.findRequiredView(source, R.id.tv_outbound_tax, "field 'tvOutboundTax'");
        target.tvOutboundTax = finder.castView(view, R.id.tv_outbound_tax, "field 'tvOutboundTax'");
        view = finder.findRequiredView(source, R.id.tv_passenger_number6, "field 'tvPassengerNumber6'");
        target.tvPassengerNumber6 = finder.castView(view, R.id.tv_passenger_number6, "field 'tvPassengerNumber6'");
        view = finder.findRequiredView(source, R.id.tv_ran_tax, "field 'tvRanTax'");
        target.tvRanTax = finder.castView(view, R.id.tv_ran_tax, "field 'tvRanTax'");
        view = finder.findRequiredView(source, R.id.fl_line_15, "field 'flLine15'");
        target.flLine15 = finder.castView(view, R.id.fl_line_15, "field 'flLine15'");
        view = finder.findRequiredView(source, R.id.tv_passenger_number3, "field 'tvPassengerNumber3'");
        target.tvPassengerNumber3 = finder.castView(view, R.id.tv_passenger_number3, "field 'tvPassengerNumber3'");
        view = finder.findRequiredView(source, R.id.tv_inbound_sale_price, "field 'tvInboundSalePrice'");
        target.tvInboundSalePrice = finder.castView(view, R.id.tv_inbound_sale_price, "field 'tvInboundSalePrice'");
        view = finder.findRequiredView(source, R.id.tv_passenger_number4, "field 'tvPassengerNumber4'");
        target.tvPassengerNumber4 = finder.castView(view, R.id.tv_passenger_number4, "field 'tvPassengerNumber4'");
        view = finder.findRequiredView(source, R.id.tv_inbound_tax, "field 'tvInboundTax'");
        target.tvInboundTax = finder.castView(view, R.id.tv_inbound_tax, "field 'tvInboundTax'");
        // The inbound price panel is hidden by the activity in round-trip mode, where inbound
        // amounts are added into the outbound rows instead.
        view = finder.findRequiredView(source, R.id.ll_inbound_price_info_panel, "field 'llInboundPriceInfoPanel'");
        target.llInboundPriceInfoPanel = finder.castView(view, R.id.ll_inbound_price_info_panel, "field 'llInboundPriceInfoPanel'");
        view = finder.findRequiredView(source, R.id.ll_insurance_price_title, "field 'llInsurancePriceTitle'");
        target.llInsurancePriceTitle = finder.castView(view, R.id.ll_insurance_price_title, "field 'llInsurancePriceTitle'");
        view = finder.findRequiredView(source, R.id.ll_insurance_price_detail_container, "field 'llInsurancePriceDetailContainer'");
        target.llInsurancePriceDetailContainer = finder.castView(view, R.id.ll_insurance_price_detail_container, "field 'llInsurancePriceDetailContainer'");
        view = finder.findRequiredView(source, R.id.ll_coupon_price_title, "field 'llCouponPriceTitle'");
        target.llCouponPriceTitle = finder.castView(view, R.id.ll_coupon_price_title, "field 'llCouponPriceTitle'");
        view = finder.findRequiredView(source, R.id.tv_flight_pre_order_used_coupon_amount, "field 'tvFlightPreOrderUsedCouponAmount'");
        target.tvFlightPreOrderUsedCouponAmount = finder.castView(view, R.id.tv_flight_pre_order_used_coupon_amount, "field 'tvFlightPreOrderUsedCouponAmount'");
        view = finder.findRequiredView(source, R.id.ll_flight_pre_order_used_coupon_info_panel, "field 'llFlightPreOrderUsedCouponInfoPanel'");
        target.llFlightPreOrderUsedCouponInfoPanel = finder.castView(view, R.id.ll_flight_pre_order_used_coupon_info_panel, "field 'llFlightPreOrderUsedCouponInfoPanel'");
        // tv_actual_price receives the total from the latest pre-order quote.
        view = finder.findRequiredView(source, R.id.tv_actual_price, "field 'tvActualPrice'");
        target.tvActualPrice = finder.castView(view, R.id.tv_actual_price, "field 'tvActualPrice'");
        // The price-info panel also forwards its clicks. It is the same panel the activity slides
        // in and out when the details toggle is used.
        view = finder.findRequiredView(source, R.id.ll_price_info, "field 'llPriceInfo' and method 'onViewClicked'");
        target.llPriceInfo = finder.castView(view, R.id.ll_price_info, "field 'llPriceInfo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // line_view, like view_shadow, is a plain View and is stored without a cast.
        view = finder.findRequiredView(source, R.id.line_view, "field 'lineView'");
        target.lineView = view;
        view = finder.findRequiredView(source, R.id.tv_passenger_number7, "field 'tvPassengerNumber7'");
        target.tvPassengerNumber7 = finder.castView(view, R.id.tv_passenger_number7, "field 'tvPassengerNumber7'");
        view = finder.findRequiredView(source, R.id.tv_inbound_ran_tax, "field 'tvInboundRanTax'");
        target.tvInboundRanTax = finder.castView(view, R.id.tv_inbound_ran_tax, "field 'tvInboundRanTax'");
        view = finder.findRequiredView(source, R.id.price_title, "field 'priceTitle'");
        target.priceTitle = finder.castView(view, R.id.price_title, "field 'priceTitle'");
    }

    /**
     * Releases every view reference bound above, so the activity no longer holds views after
     * unbinding. Each field bound in bind has a matching null assignment here, and any field added
     * to bind needs one too.
     */
    @Override public void unbind(T target) {
        // The base binder clears its own fields first, mirroring the order used in bind.
        super.unbind(target);

        // Fields are cleared in the same order they were bound, which makes a missing pair easy to
        // spot when comparing the two methods.
        target.tvSingleDepCity = null;
        target.tvSingleArrCity = null;
        target.llArea = null;
        target.singleDepTime = null;
        target.singlePrice = null;
        target.singleLayout = null;
        target.gobackDep = null;
        target.gobackArr = null;
        target.tvOutOrIn = null;
        target.goDate = null;
        target.backTvOutOrIn = null;
        target.backDate = null;
        target.backPrice = null;
        target.gobackLayout = null;
        target.fbbBalance = null;
        target.tvTitle = null;
        target.ivAddPassenger = null;
        target.addPassengerPanel = null;
        target.flLine = null;
        target.ivAddSelf = null;
        target.tvAddSelf = null;
        target.pbarAddSelf = null;
        target.clAddSelf = null;
        target.mLlPassengersContainer = null;
        target.tvPrivatePhone = null;
        target.etPrivatePhone = null;
        target.ivPrivatePhone = null;
        target.rlPrivatePhone = null;
        target.nestedScrollView = null;
        target.tvTrainPreOrderTotalPrice = null;
        target.ivArrowDown = null;
        target.llDetailsCharges = null;
        target.btnTrainCreateOrder = null;
        target.bottomLayout = null;
        target.frameTopNotice = null;
        target.linearTopNotice = null;
        target.textTopNotice = null;
        target.imgTopNotice = null;
        target.viewShadow = null;
        target.ivOutboundPrice = null;
        target.tvPassengerNumber1 = null;
        target.tvOutboundSalePrice = null;
        target.tvPassengerNumber2 = null;
        target.tvOutboundTax = null;
        target.tvPassengerNumber6 = null;
        target.tvRanTax = null;
        target.flLine15 = null;
        target.tvPassengerNumber3 = null;
        target.tvInboundSalePrice = null;
        target.tvPassengerNumber4 = null;
        target.tvInboundTax = null;
        target.llInboundPriceInfoPanel = null;
        target.llInsurancePriceTitle = null;
        target.llInsurancePriceDetailContainer = null;
        target.llCouponPriceTitle = null;
        target.tvFlightPreOrderUsedCouponAmount = null;
        target.llFlightPreOrderUsedCouponInfoPanel = null;
        target.tvActualPrice = null;
        target.llPriceInfo = null;
        target.lineView = null;
        target.tvPassengerNumber7 = null;
        target.tvInboundRanTax = null;
        target.priceTitle = null;
    }
}
