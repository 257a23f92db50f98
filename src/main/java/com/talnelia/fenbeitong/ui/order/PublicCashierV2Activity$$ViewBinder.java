/*
 * Binds the cashier screen's views into the activity's fields and wires their clicks, then clears
 * those fields again. bind looks up each id in the source with findRequiredView, casts the view to
 * the field's declared type and assigns it. For ids that carry a click handler, it also attaches a
 * DebouncingOnClickListener that forwards to the activity's single onClick, which branches on the
 * view id. unbind only nulls the fields and leaves the listeners on the views, so the fields are
 * null both before bind and after unbind.
 */
package com.talnelia.fenbeitong.ui.order;

import android.view.View;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

/**
 * The type bound lets one binder serve the activity or any subclass of it, because every
 * assignment goes through the target's fields.
 */
public class PublicCashierV2Activity$$ViewBinder<T extends com.talnelia.fenbeitong.ui.order.PublicCashierV2Activity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, and each listener is attached to the view it holds
        // at that moment. A setOnClickListener statement must therefore stay directly after the
        // lookup it belongs to.
        View view;
        view = finder.findRequiredView(source, R.id.ll_fbj_info, "field 'llFbjInfo' and method 'onClick'");
        target.llFbjInfo = finder.castView(view, R.id.ll_fbj_info, "field 'llFbjInfo'");
        // The debouncing wrapper drops a click that arrives before the previous click has been
        // released on the main thread, so a fast double tap does not run onClick twice.
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View v
                    ) {
                        // Every handler funnels into the same onClick, so the view passed in is
                        // the only thing that tells the activity which control was tapped.
                        target.onClick(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_fbj, "field 'tvFbj'");
        target.tvFbj = finder.castView(view, R.id.tv_fbj, "field 'tvFbj'");
        view = finder.findRequiredView(source, R.id.iv_fbj_arr, "field 'ivFbjArr'");
        target.ivFbjArr = finder.castView(view, R.id.iv_fbj_arr, "field 'ivFbjArr'");
        view = finder.findRequiredView(source, R.id.tv_over_time, "field 'tvOverTime'");
        target.tvOverTime = finder.castView(view, R.id.tv_over_time, "field 'tvOverTime'");
        view = finder.findRequiredView(source, R.id.view_fbb_line, "field 'viewFbbLine'");
        // The field is declared as a plain View, so the found view is assigned without a cast.
        target.viewFbbLine = view;
        view = finder.findRequiredView(source, R.id.tv_fbb_dikou, "field 'tvFbbDikou'");
        target.tvFbbDikou = finder.castView(view, R.id.tv_fbb_dikou, "field 'tvFbbDikou'");
        view = finder.findRequiredView(source, R.id.tv_fbj_locking, "field 'tvFbjLocking'");
        target.tvFbjLocking = finder.castView(view, R.id.tv_fbj_locking, "field 'tvFbjLocking'");
        view = finder.findRequiredView(source, R.id.tv_fbb_locking, "field 'tvFbbLocking'");
        target.tvFbbLocking = finder.castView(view, R.id.tv_fbb_locking, "field 'tvFbbLocking'");
        view = finder.findRequiredView(source, R.id.ll_over_info, "field 'llOverInfo'");
        target.llOverInfo = finder.castView(view, R.id.ll_over_info, "field 'llOverInfo'");
        view = finder.findRequiredView(source, R.id.tv_over_info, "field 'tvOverInfo'");
        target.tvOverInfo = finder.castView(view, R.id.tv_over_info, "field 'tvOverInfo'");
        view = finder.findRequiredView(source, R.id.tv_order_title, "field 'tvOrderTitle'");
        target.tvOrderTitle = finder.castView(view, R.id.tv_order_title, "field 'tvOrderTitle'");
        // The pay button is both stored in a field and given a click handler, which is why its
        // lookup text names a field and a method.
        view = finder.findRequiredView(source, R.id.btn_pay_now, "field 'btnPayNow' and method 'onClick'");
        target.btnPayNow = finder.castView(view, R.id.btn_pay_now, "field 'btnPayNow'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View v
                    ) {
                        target.onClick(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.ll_fbt_pay, "field 'llFbtPay'");
        target.llFbtPay = finder.castView(view, R.id.ll_fbt_pay, "field 'llFbtPay'");
        view = finder.findRequiredView(source, R.id.tv_select_other, "field 'tvSelectOther'");
        target.tvSelectOther = finder.castView(view, R.id.tv_select_other, "field 'tvSelectOther'");
        view = finder.findRequiredView(source, R.id.ll_select_pay, "field 'll_select_pay'");
        target.ll_select_pay = finder.castView(view, R.id.ll_select_pay, "field 'll_select_pay'");
        view = finder.findRequiredView(source, R.id.tv_order_exceed, "field 'tvOrderExceed'");
        target.tvOrderExceed = finder.castView(view, R.id.tv_order_exceed, "field 'tvOrderExceed'");
        view = finder.findRequiredView(source, R.id.tv_title_staff_to_be_paid, "field 'tvTitleStaffToBePaid'");
        target.tvTitleStaffToBePaid = finder.castView(view, R.id.tv_title_staff_to_be_paid, "field 'tvTitleStaffToBePaid'");
        view = finder.findRequiredView(source, R.id.tv_alipay_select, "field 'tvAlipaySelect'");
        target.tvAlipaySelect = finder.castView(view, R.id.tv_alipay_select, "field 'tvAlipaySelect'");
        view = finder.findRequiredView(source, R.id.tv_wx_select, "field 'tvWxSelect'");
        target.tvWxSelect = finder.castView(view, R.id.tv_wx_select, "field 'tvWxSelect'");
        // The fbb select icon is clickable on its own as well as through its row ll_fbb_info;
        // onClick handles both ids in one case.
        view = finder.findRequiredView(source, R.id.tv_fbb_select, "field 'tvFbbSelect' and method 'onClick'");
        target.tvFbbSelect = finder.castView(view, R.id.tv_fbb_select, "field 'tvFbbSelect'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View v
                    ) {
                        target.onClick(v);
                    }
                });
        // Likewise, the voucher select icon and its row ll_fbj_info share a case in onClick.
        view = finder.findRequiredView(source, R.id.tv_fbj_select, "field 'tvFbjSelect' and method 'onClick'");
        target.tvFbjSelect = finder.castView(view, R.id.tv_fbj_select, "field 'tvFbjSelect'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View v
                    ) {
                        target.onClick(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.ll_content_layout, "field 'llContent'");
        target.llContent = finder.castView(view, R.id.ll_content_layout, "field 'llContent'");
        view = finder.findRequiredView(source, R.id.tv_order_desc, "field 'tv_order_desc'");
        target.tv_order_desc = finder.castView(view, R.id.tv_order_desc, "field 'tv_order_desc'");
        view = finder.findRequiredView(source, R.id.recycler_price_info, "field 'recycler_price_info'");
        target.recycler_price_info = finder.castView(view, R.id.recycler_price_info, "field 'recycler_price_info'");
        view = finder.findRequiredView(source, R.id.tv_details_tag, "field 'tv_details_tag'");
        target.tv_details_tag = finder.castView(view, R.id.tv_details_tag, "field 'tv_details_tag'");
        view = finder.findRequiredView(source, R.id.iv_details, "field 'iv_details'");
        target.iv_details = finder.castView(view, R.id.iv_details, "field 'iv_details'");
        view = finder.findRequiredView(source, R.id.tv_fbb, "field 'tv_fbb'");
        target.tv_fbb = finder.castView(view, R.id.tv_fbb, "field 'tv_fbb'");
        view = finder.findRequiredView(source, R.id.ll_detail_info, "field 'll_detail_info'");
        target.ll_detail_info = finder.castView(view, R.id.ll_detail_info, "field 'll_detail_info'");
        view = finder.findRequiredView(source, R.id.ll_detail_title, "field 'll_detail_title' and method 'onClick'");
        target.ll_detail_title = finder.castView(view, R.id.ll_detail_title, "field 'll_detail_title'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View v
                    ) {
                        target.onClick(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.ll_go2fbj, "field 'll_go2fbj' and method 'onClick'");
        target.ll_go2fbj = finder.castView(view, R.id.ll_go2fbj, "field 'll_go2fbj'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View v
                    ) {
                        target.onClick(v);
                    }
                });
        // Only stored here; the activity enables and disables this refresh layout itself.
        view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
        target.swipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
        // These three rows are only clickable: they get a listener but no field, so unbind has
        // nothing to clear for them.
        view = (android.view.View) finder.findRequiredView(
                source, R.id.ll_fbb_info, "method 'onClick'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View v
                    ) {
                        target.onClick(v);
                    }
                });
        view = (android.view.View) finder.findRequiredView(
                source, R.id.ll_alipay_select, "method 'onClick'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View v
                    ) {
                        target.onClick(v);
                    }
                });
        view = (android.view.View) finder.findRequiredView(
                source, R.id.ll_wx_select, "method 'onClick'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View v
                    ) {
                        target.onClick(v);
                    }
                });

    }

    /**
     * Nulls the same fields that bind assigned, dropping the references to the views; the
     * listeners set in bind are not removed.
     */
    @Override
    public void unbind(T target) {
        target.llFbjInfo = null;

        target.tvFbj = null;

        target.ivFbjArr = null;

        target.tvOverTime = null;

        target.viewFbbLine = null;

        target.tvFbbDikou = null;

        target.tvFbjLocking = null;

        target.tvFbbLocking = null;

        target.llOverInfo = null;

        target.tvOverInfo = null;

        target.tvOrderTitle = null;

        target.btnPayNow = null;

        target.llFbtPay = null;

        target.tvSelectOther = null;

        target.ll_select_pay = null;

        target.tvOrderExceed = null;

        target.tvTitleStaffToBePaid = null;

        target.tvAlipaySelect = null;

        target.tvWxSelect = null;

        target.tvFbbSelect = null;

        target.tvFbjSelect = null;

        target.llContent = null;

        target.tv_order_desc = null;

        target.recycler_price_info = null;

        target.tv_details_tag = null;

        target.iv_details = null;

        target.tv_fbb = null;

        target.ll_detail_info = null;

        target.ll_detail_title = null;

        target.ll_go2fbj = null;

        target.swipeRefreshLayout = null;

    }
}
