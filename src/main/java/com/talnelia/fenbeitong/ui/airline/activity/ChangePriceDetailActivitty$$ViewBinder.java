/*
 * Binds the nine price-detail views of the change-price layout into the fields of
 * ChangePriceDetailActivitty and releases them again. The activity's ButterKnife.bind(this) call
 * reaches bind, which looks up each id under the source and casts it to the field's declared type.
 * The quoted field name is used only in the error raised when a view is missing or has the wrong
 * type. unbind nulls the same nine fields, so adding a bound view means adding a line to both
 * methods.
 */
package com.talnelia.fenbeitong.ui.airline.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class ChangePriceDetailActivitty$$ViewBinder<T extends ChangePriceDetailActivitty> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails rather than returning null, so activity_change_price_detail must
        // contain every id listed here, including the coupon and insurance containers that
        // bindData may hide.
        view = (View) finder.findRequiredView(source, R.id.old_price, "field 'oldPrice'");
        target.oldPrice = (TextView) finder.castView(view, R.id.old_price, "field 'oldPrice'");
        view = (View) finder.findRequiredView(source, R.id.new_price, "field 'newPrice'");
        target.newPrice = (TextView) finder.castView(view, R.id.new_price, "field 'newPrice'");
        view = (View) finder.findRequiredView(source, R.id.tv_jijian, "field 'tvJijian'");
        target.tvJijian = (TextView) finder.castView(view, R.id.tv_jijian, "field 'tvJijian'");
        view = (View) finder.findRequiredView(source, R.id.tv_ranyou, "field 'tvRanyou'");
        target.tvRanyou = (TextView) finder.castView(view, R.id.tv_ranyou, "field 'tvRanyou'");
        view = (View) finder.findRequiredView(source, R.id.ll_insurance_price_detail_container, "field 'mLlInsurancePriceDetailContainer'");
        target.mLlInsurancePriceDetailContainer = (LinearLayout) finder.castView(view, R.id.ll_insurance_price_detail_container, "field 'mLlInsurancePriceDetailContainer'");
        view = (View) finder.findRequiredView(source, R.id.tv_youhuiquan, "field 'tvYouhuiquan'");
        target.tvYouhuiquan = (TextView) finder.castView(view, R.id.tv_youhuiquan, "field 'tvYouhuiquan'");
        view = (View) finder.findRequiredView(source, R.id.ll_youhuiquan, "field 'llYouhuiquan'");
        target.llYouhuiquan = (LinearLayout) finder.castView(view, R.id.ll_youhuiquan, "field 'llYouhuiquan'");
        view = (View) finder.findRequiredView(source, R.id.old_total_price, "field 'oldTotalPrice'");
        target.oldTotalPrice = (TextView) finder.castView(view, R.id.old_total_price, "field 'oldTotalPrice'");
        view = (View) finder.findRequiredView(source, R.id.new_total_price, "field 'newTotalPrice'");
        target.newTotalPrice = (TextView) finder.castView(view, R.id.new_total_price, "field 'newTotalPrice'");
    }

    @Override
    public void unbind(T target) {
        // Dropping the references lets the views be collected after unbinding; the order does not
        // matter.
        target.oldPrice = null;
        target.newPrice = null;
        target.tvJijian = null;
        target.tvRanyou = null;
        target.mLlInsurancePriceDetailContainer = null;
        target.tvYouhuiquan = null;
        target.llYouhuiquan = null;
        target.oldTotalPrice = null;
        target.newTotalPrice = null;
    }
}
