/*
 * Connects MealConfirmBillActivity's view fields and its submit button to the views found under
 * source, and releases those fields again. bind looks up each id, casts the view to the field's
 * declared type and stores it on target. The submit button is not kept as a field; it only gets a
 * click listener that forwards to target.onClick. unbind clears the same ten fields that bind
 * sets.
 */
package com.talnelia.fenbeitong.ui.meals;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class MealConfirmBillActivity$$ViewBinder<T extends MealConfirmBillActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails with an error naming the quoted field when the id is missing, so
     * every id listed here has to exist in the layout. castView then checks the found view against
     * the field's type, so a layout that puts, say, a TextView where a LinearLayout is expected
     * fails here rather than later.
     */
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_subordinate_sector, "field 'tvSubordinateSector'");
        target.tvSubordinateSector = finder.castView(view, R.id.tv_subordinate_sector, "field 'tvSubordinateSector'");
        view = finder.findRequiredView(source, R.id.tv_remark_reason, "field 'tvRemarkReason'");
        target.tvRemarkReason = finder.castView(view, R.id.tv_remark_reason, "field 'tvRemarkReason'");
        view = finder.findRequiredView(source, R.id.tv_remark_detail, "field 'tvRemarkDetail'");
        target.tvRemarkDetail = finder.castView(view, R.id.tv_remark_detail, "field 'tvRemarkDetail'");
        view = finder.findRequiredView(source, R.id.tv_application_allowance, "field 'tvApplicationAllowance'");
        target.tvApplicationAllowance = finder.castView(view, R.id.tv_application_allowance, "field 'tvApplicationAllowance'");
        view = finder.findRequiredView(source, R.id.tv_business_highest_amount, "field 'tvBusinessHighestAmount'");
        target.tvBusinessHighestAmount = finder.castView(view, R.id.tv_business_highest_amount, "field 'tvBusinessHighestAmount'");
        view = finder.findRequiredView(source, R.id.tv_alipay_account, "field 'tvAlipayAccount'");
        target.tvAlipayAccount = finder.castView(view, R.id.tv_alipay_account, "field 'tvAlipayAccount'");
        view = finder.findRequiredView(source, R.id.tv_exceed_the_standard_tips, "field 'tvExceedTheStandardTips'");
        target.tvExceedTheStandardTips = finder.castView(view, R.id.tv_exceed_the_standard_tips, "field 'tvExceedTheStandardTips'");
        view = finder.findRequiredView(source, R.id.ll_exceed_the_standard_tips, "field 'llExceedTheStandardTips'");
        target.llExceedTheStandardTips = finder.castView(view, R.id.ll_exceed_the_standard_tips, "field 'llExceedTheStandardTips'");
        view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
        target.swipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
        view = finder.findRequiredView(source, R.id.tv_comfirm_submit_apply, "field 'tvComfirmSubmitApply'");
        target.tvComfirmSubmitApply = finder.castView(view, R.id.tv_comfirm_submit_apply, "field 'tvComfirmSubmitApply'");
        // The description names only the method, because this view is used just to route clicks.
        // DebouncingOnClickListener drops a repeat click that arrives before the previous one is
        // handled, which makes it less likely that a double tap calls onClick twice.
        view = finder.findRequiredView(source, R.id.btn_confirming_application_submission, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Clears the ten view fields set in bind; the submit button has no field, so nothing about it
     * changes here.
     */
    @Override public void unbind(T target) {
        target.tvSubordinateSector = null;
        target.tvRemarkReason = null;
        target.tvRemarkDetail = null;
        target.tvApplicationAllowance = null;
        target.tvBusinessHighestAmount = null;
        target.tvAlipayAccount = null;
        target.tvExceedTheStandardTips = null;
        target.llExceedTheStandardTips = null;
        target.swipeRefreshLayout = null;
        target.tvComfirmSubmitApply = null;
    }
}
