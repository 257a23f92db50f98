/*
 * Binds the views of the public pay order screen onto the activity's fields and routes its taps.
 * bind looks up each layout id in source through the finder, casts the view to the field's type
 * and stores it on target. Three ids, the pay button, the action bar back arrow and the detail
 * title, get debouncing click listeners that all call target.onClick, which then switches on the
 * view id. unbind clears the same view fields so the activity stops holding those views.
 */
package com.talnelia.fenbeitong.ui.order;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class PublicPayOrderActivity$$ViewBinder<T extends PublicPayOrderActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup passes a description that names the field, so a missing id or a view of the
        // wrong type fails with a message pointing at that field. The id is passed twice: once to
        // find the view and once to cast it.
        target.tv_pay_price = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_pay_price, "field 'tv_pay_price'"), R.id.tv_pay_price, "field 'tv_pay_price'");
        target.tv_order_desc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_order_desc, "field 'tv_order_desc'"), R.id.tv_order_desc, "field 'tv_order_desc'");
        target.tv_order_info = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_order_info, "field 'tv_order_info'"), R.id.tv_order_info, "field 'tv_order_info'");
        // The pay button is looked up once and used twice, cast into btn_pay and given the click
        // listener. That is why its description names both the field and the method.
        View view = (View) finder.findRequiredView(source, R.id.btn_pay, "field 'btn_pay' and method 'onClick'");
        target.btn_pay = (Button) finder.castView(view, R.id.btn_pay, "field 'btn_pay'");
        // DebouncingOnClickListener drops further taps until the current one has been handled and
        // the next frame posted. A quick double tap on pay therefore reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.recycler_price_info = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_price_info, "field 'recycler_price_info'"), R.id.recycler_price_info, "field 'recycler_price_info'");
        target.tv_details_tag = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_details_tag, "field 'tv_details_tag'"), R.id.tv_details_tag, "field 'tv_details_tag'");
        target.iv_details = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_details, "field 'iv_details'"), R.id.iv_details, "field 'iv_details'");
        target.ll_detail_info = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_detail_info, "field 'll_detail_info'"), R.id.ll_detail_info, "field 'll_detail_info'");
        target.tv_over_time = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_over_time, "field 'tv_over_time'"), R.id.tv_over_time, "field 'tv_over_time'");
        target.nestedScrollView = (NestedScrollView) finder.castView((View) finder.findRequiredView(source, R.id.nested_scroll_view, "field 'nestedScrollView'"), R.id.nested_scroll_view, "field 'nestedScrollView'");
        target.ivAirGo = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_air_go, "field 'ivAirGo'"), R.id.iv_air_go, "field 'ivAirGo'");
        target.tvOrderDescTwo = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_order_desc_two, "field 'tvOrderDescTwo'"), R.id.tv_order_desc_two, "field 'tvOrderDescTwo'");
        target.llAirFrom = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_air_from, "field 'llAirFrom'"), R.id.ll_air_from, "field 'llAirFrom'");
        target.tv_company_pay = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_company_pay, "field 'tv_company_pay'"), R.id.tv_company_pay, "field 'tv_company_pay'");
        target.tv_order_price = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_order_price, "field 'tv_order_price'"), R.id.tv_order_price, "field 'tv_order_price'");
        target.frameTopNotice = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.frame_top_notice, "field 'frameTopNotice'"), R.id.frame_top_notice, "field 'frameTopNotice'");
        target.textTopNotice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_top_notice, "field 'textTopNotice'"), R.id.text_top_notice, "field 'textTopNotice'");
        ((View) finder.findRequiredView(source, R.id.actionbar_back, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        ((View) finder.findRequiredView(source, R.id.ll_detail_title, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the listeners set in bind stay on the views. Every field
        // assigned in bind has a matching line here, and a new binding needs one too.
        target.tv_pay_price = null;
        target.tv_order_desc = null;
        target.tv_order_info = null;
        target.btn_pay = null;
        target.recycler_price_info = null;
        target.tv_details_tag = null;
        target.iv_details = null;
        target.ll_detail_info = null;
        target.tv_over_time = null;
        target.nestedScrollView = null;
        target.ivAirGo = null;
        target.tvOrderDescTwo = null;
        target.llAirFrom = null;
        target.tv_company_pay = null;
        target.tv_order_price = null;
        target.frameTopNotice = null;
        target.textTopNotice = null;
    }
}
