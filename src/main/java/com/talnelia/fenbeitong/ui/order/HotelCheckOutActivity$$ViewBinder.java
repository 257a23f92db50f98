/*
 * Wires the hotel check-out screen's views into the activity's fields, routes clicks on the apply
 * button and the action bar back button to the activity's onClick, and clears those fields again
 * on unbind. bind asks the finder to look up each id in the source and then casts the view to the
 * widget type of the field it fills. The quoted description names the field or method in the error
 * the finder reports if a view is missing or has the wrong type. bind has to run before any code
 * reads these fields.
 */
package com.talnelia.fenbeitong.ui.order;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class HotelCheckOutActivity$$ViewBinder<T extends HotelCheckOutActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // ━━━━━━ ID为R.id.xxx的控件初始化 ━━━━━━
        View view;

        // ━━━━━━R.id.tv_hotel_cancel_rule━━━━━━
        view = (View) finder.findRequiredView(source, R.id.tv_hotel_cancel_rule,
                "field 'tvHotelCancelRule'");
        // The single local view is reused for every id, so each field must be assigned, and each
        // listener set, before view is looked up again.
        target.tvHotelCancelRule = (TextView) finder.castView(view, R.id.tv_hotel_cancel_rule,
                "field 'tvHotelCancelRule'");

        // ━━━━━━R.id.tv_hotel_other_limit━━━━━━
        view = (View) finder.findRequiredView(source, R.id.tv_hotel_other_limit,
                "field 'tvHotelOtherLimit'");
        target.tvHotelOtherLimit = (TextView) finder.castView(view, R.id.tv_hotel_other_limit,
                "field 'tvHotelOtherLimit'");

        // ━━━━━━R.id.tv_apply_check_out━━━━━━
        view = (View) finder.findRequiredView(source, R.id.tv_apply_check_out,
                "field 'tvApplyCheckOut' and method 'onClick'");
        // The apply button is both stored in a field and given a click listener, which is why its
        // lookup description names both.
        target.tvApplyCheckOut = (TextView) finder.castView(view, R.id.tv_apply_check_out,
                "field 'tvApplyCheckOut'");
        // The debouncing listener drops a click that comes right after another one, so a quick
        // double tap on apply does not open two confirm dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // ━━━━━━R.id.pbar_request━━━━━━
        view = (View) finder.findRequiredView(source, R.id.pbar_request,
                "field 'pbarRequest'");
        target.pbarRequest = (ProgressBar) finder.castView(view, R.id.pbar_request,
                "field 'pbarRequest'");
        // ━━━━━━R.id.text_top_notice━━━━━━
        view = (View) finder.findRequiredView(source, R.id.text_top_notice,
                "field 'textTopNotice'");
        target.textTopNotice = (TextView) finder.castView(view, R.id.text_top_notice,
                "field 'textTopNotice'");
        // ━━━━━━R.id.frame_top_notice━━━━━━
        view = (View) finder.findRequiredView(source, R.id.frame_top_notice,
                "field 'frameTopNotice'");
        target.frameTopNotice = (FrameLayout) finder.castView(view, R.id.frame_top_notice,
                "field 'frameTopNotice'");
        // ━━━━━━ ID为R.id.xxx的方法监听绑定 ━━━━━━
        view = (View) finder.findRequiredView(source, R.id.actionbar_back, "method 'onClick'");
        // The back button is looked up only to attach a listener, so no field holds it and unbind
        // has nothing to clear for it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Nulls the six fields that bind filled, so the activity stops holding those views; any code
     * that reads a field after this call gets null.
     */
    @Override
    public void unbind(T target) {
        // ━━━━━━ ID为R.id.xxx的控件初始化解绑 ━━━━━━
        target.tvHotelCancelRule = null;
        // ━━━━━━R.id.tv_hotel_other_limit━━━━━━
        target.tvHotelOtherLimit = null;
        // ━━━━━━R.id.tv_apply_check_out━━━━━━
        target.tvApplyCheckOut = null;
        // ━━━━━━R.id.pbar_request━━━━━━
        target.pbarRequest = null;
        // ━━━━━━R.id.text_top_notice━━━━━━
        target.textTopNotice = null;
        // ━━━━━━R.id.frame_top_notice━━━━━━
        target.frameTopNotice = null;
    }
}
