/*
 * Connects each field of a room-price row holder to the view with the matching id, and later
 * clears those references. bind looks up every id in the source with findRequiredView, which
 * raises an error naming the field when the view is missing. It then casts the view to the field's
 * declared type with castView, so a wrong widget type in the layout also fails at bind time rather
 * than later. unbind nulls the same eighteen fields that bind set. ButterKnife.bind in the
 * holder's constructor reaches this class, so these field names must stay in step with the
 * holder's fields.
 */
package com.talnelia.fenbeitong.ui.hotel.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

/**
 * The type parameter is bounded by the adapter's ViewHolder, so the same binder also serves any
 * subclass of that holder.
 */
public class RoomPriceRecyclerAdapter$ViewHolder$$ViewBinder<T extends RoomPriceRecyclerAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {
    /**
     * Fills all eighteen fields in layout-lookup order, and any one missing or mistyped view stops
     * the whole bind with an error.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, and each lookup overwrites it before its cast.
        View view;
        // The quoted field description only labels the error message, so changing it alters
        // messages and not behaviour.
        view = (View) finder.findRequiredView(source, R.id.text_plan_name, "field 'textPlanName'");
        target.textPlanName = (TextView) finder.castView(view, R.id.text_plan_name, "field 'textPlanName'");
        view = (View) finder.findRequiredView(source, R.id.text_plan_breakfast, "field 'textPlanBreakfast'");
        target.textPlanBreakfast = (TextView) finder
                .castView(view, R.id.text_plan_breakfast, "field 'textPlanBreakfast'");
        view = (View) finder.findRequiredView(source, R.id.linear_rule, "field 'linearRule'");
        target.linearRule = (RelativeLayout) finder.castView(view, R.id.linear_rule, "field 'linearRule'");
        view = (View) finder.findRequiredView(source, R.id.text_plan_price, "field 'textPlanPrice'");
        target.textPlanPrice = (TextView) finder.castView(view, R.id.text_plan_price, "field 'textPlanPrice'");
        view = (View) finder.findRequiredView(source, R.id.btn_book, "field 'btnBook'");
        target.btnBook = (Button) finder.castView(view, R.id.btn_book, "field 'btnBook'");
        view = (View) finder.findRequiredView(source, R.id.text_vendor_name, "field 'textVendorName'");
        target.textVendorName = (TextView) finder.castView(view, R.id.text_vendor_name, "field 'textVendorName'");
        view = (View) finder.findRequiredView(source, R.id.tv_hotel_type, "field 'tv_hotel_type'");
        target.tv_hotel_type = (TextView) finder.castView(view, R.id.tv_hotel_type, "field 'tv_hotel_type'");
        //取消规则
        view = (View) finder.findRequiredView(source, R.id.text_cancel_rule_title, "field 'textCancelRuleTitle'");
        target.textCancelRuleTitle = (TextView) finder
                .castView(view, R.id.text_cancel_rule_title, "field 'textCancelRuleTitle'");
        //预订校验进度
        view = (View) finder.findRequiredView(source, R.id.pbarCheckReason, "field 'pbarCheckReason'");
        target.pbarCheckReason = (ProgressBar) finder.castView(view, R.id.pbarCheckReason, "field 'pbarCheckReason'");
        //房型详情
        view = (View) finder.findRequiredView(source, R.id.linear_content, "field 'linearContent'");
        target.linearContent = (LinearLayout) finder.castView(view, R.id.linear_content, "field 'linearContent'");
        //剩余房间数
        view = (View) finder.findRequiredView(source, R.id.tv_left_room_count, "field 'tvLeftRoomCount'");
        target.tvLeftRoomCount = (TextView) finder.castView(view, R.id.tv_left_room_count, "field 'tvLeftRoomCount'");
        //协议价
        view = (View) finder.findRequiredView(source, R.id.ivTagProtocolPrice, "field 'ivTagProtocolPrice'");
        // This field is declared as a plain View, so the found view is stored without a castView
        // step, and any widget type with this id is accepted.
        target.ivTagProtocolPrice = view;
        //协议价前的人民币符号
        view = (View) finder.findRequiredView(source, R.id.text_plan_price_unit, "field 'textPlanPriceUnit'");
        target.textPlanPriceUnit = (TextView) finder.castView(view, R.id.text_plan_price_unit, "field 'textPlanPriceUnit'");
        //平均值
        view = (View) finder.findRequiredView(source, R.id.tv_average, "field 'tvAverage'");
        target.tvAverage = (TextView) finder.castView(view, R.id.tv_average, "field 'tvAverage'");
        //特惠标签
        view = (View) finder.findRequiredView(source, R.id.ivTagEnterprisePrice, "field 'ivTagEnterprisePrice'");
        target.ivTagEnterprisePrice = (ImageView) finder
                .castView(view, R.id.ivTagEnterprisePrice, "field 'ivTagEnterprisePrice'");
        //离店改签
        view = (View) finder.findRequiredView(source, R.id.ivTagCheckoutlate, "field 'ivTagCheckoutlate'");
        target.ivTagCheckoutlate = (ImageView) finder.castView(view, R.id.ivTagCheckoutlate, "field 'ivTagCheckoutlate'");
        //是否瞬间确认
        view = (View) finder.findRequiredView(source, R.id.iv_confirm, "field 'iv_confirm'");
        target.iv_confirm = (ImageView) finder.castView(view, R.id.iv_confirm, "field 'iv_confirm'");
        //活动
        view = (View) finder.findRequiredView(source, R.id.tv_hotel_campaign, "field 'tv_hotel_campaign'");
        target.tv_hotel_campaign = (TextView) finder.castView(view, R.id.tv_hotel_campaign, "field 'tv_hotel_campaign'");
    }

    /**
     * Drops every view reference that bind set, so the holder no longer points at the row's views
     * and a later bind can assign them again.
     */
    @Override
    public void unbind(T target) {
        target.textPlanName = null;
        target.textPlanBreakfast = null;
        target.linearRule = null;
        target.textPlanPrice = null;
        target.btnBook = null;
        target.textVendorName = null;
        target.tv_hotel_type = null;
        target.textCancelRuleTitle = null;
        target.pbarCheckReason = null;
        target.linearContent = null;
        target.tvLeftRoomCount = null;
        target.ivTagProtocolPrice = null;
        target.textPlanPriceUnit = null;
        target.tvAverage = null;
        target.ivTagEnterprisePrice = null;
        target.ivTagCheckoutlate = null;
        target.iv_confirm = null;
        target.tv_hotel_campaign = null;
    }
}
