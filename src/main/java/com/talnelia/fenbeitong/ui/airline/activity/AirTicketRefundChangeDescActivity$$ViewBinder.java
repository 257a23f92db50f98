/*
 * Connects the refund/change description activity's view fields to its inflated layout and routes
 * its clicks back to the activity. bind looks up each id through the Finder, casts it to the
 * field's type and stores it on the target. It attaches debounced listeners to the book row, the
 * close button and the two tab headers. unbind later nulls the same fields. The activity calls
 * ButterKnife.bind right after setContentView, so every field is filled before setupViews and
 * updateViews read it.
 */
package com.talnelia.fenbeitong.ui.airline.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

/**
 * Used by ButterKnife for AirTicketRefundChangeDescActivity and its subclasses; each field it
 * writes is package-visible on the activity, which is why the binder sits in the same package.
 */
public class AirTicketRefundChangeDescActivity$$ViewBinder<T extends com.talnelia.fenbeitong.ui.airline.activity.AirTicketRefundChangeDescActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with an error when the id is absent from the layout; the quoted
        // description names the field in that error, so every id listed here must exist in the
        // inflated layout.
        target.mTvCabinCategory = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_cabin_category, "field 'mTvCabinCategory'"), R.id.tv_cabin_category, "field 'mTvCabinCategory'");
        target.mTvTicketPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_ticket_price, "field 'mTvTicketPrice'"), R.id.tv_ticket_price, "field 'mTvTicketPrice'");
        target.mViewSeparateLine = (View) finder.findRequiredView(source, R.id.view_separate_line, "field 'mViewSeparateLine'");
        target.tv_bag_tag = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_bag_tag, "field 'tv_bag_tag'"), R.id.tv_bag_tag, "field 'tv_bag_tag'");
        target.viewBagLine = (View) finder.findRequiredView(source, R.id.view_bag_line, "field 'viewBagLine'");
        target.mTvStipulateTag = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_stipulate_tag, "field 'mTvStipulateTag'"), R.id.tv_stipulate_tag, "field 'mTvStipulateTag'");
        target.mLlStipulateContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_stipulate_container, "field 'mLlStipulateContainer'"), R.id.ll_stipulate_container, "field 'mLlStipulateContainer'");
        target.tvBagRule = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_bag_rule, "field 'tvBagRule'"), R.id.tv_bag_rule, "field 'tvBagRule'");
        // The book button's label field is bound to R.id.btn_search, and setupViews changes this
        // text when the screen is in non-show mode.
        target.mBtnBook = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.btn_search, "field 'mBtnBook'"), R.id.btn_search, "field 'mBtnBook'");
        View view;
        // One lookup serves both the rlBtnBook field and its click listener, so the description
        // mentions both the field and the onClick method.
        view = (View) finder.findRequiredView(source, R.id.rl_btn_book, "field 'rlBtnBook' and method 'onClick'");
        target.rlBtnBook = (RelativeLayout) finder.castView(view, R.id.rl_btn_book, "field 'rlBtnBook'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.btnSearchGray = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.btn_search_gray, "field 'btnSearchGray'"), R.id.btn_search_gray, "field 'btnSearchGray'");
        target.mPbCheck = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.pbCheck, "field 'mPbCheck'"), R.id.pbCheck, "field 'mPbCheck'");
        target.tvBagRuleBack = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_bag_rule_back, "field 'tvBagRuleBack'"), R.id.tv_bag_rule_back, "field 'tvBagRuleBack'");
        target.tvOutOrIn = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvOutOrIn, "field 'tvOutOrIn'"), R.id.tvOutOrIn, "field 'tvOutOrIn'");
        target.backTvOutOrIn = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.back_tvOutOrIn, "field 'backTvOutOrIn'"), R.id.back_tvOutOrIn, "field 'backTvOutOrIn'");
        target.llStipulateBackContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_stipulate_back_container, "field 'llStipulateBackContainer'"), R.id.ll_stipulate_back_container, "field 'llStipulateBackContainer'");
        target.viewStipulateLine = (View) finder.findRequiredView(source, R.id.view_stipulate_line, "field 'viewStipulateLine'");
        ((View) finder.findRequiredView(source, R.id.close, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        ((View) finder.findRequiredView(source, R.id.ll_stipulate_rule, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        ((View) finder.findRequiredView(source, R.id.ll_bag_rule, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Only the fields are cleared; the listeners set in bind stay attached to their views.
     */
    @Override
    public void unbind(T target) {
        target.mTvCabinCategory = null;
        target.mTvTicketPrice = null;
        target.mViewSeparateLine = null;
        target.tv_bag_tag = null;
        target.viewBagLine = null;
        target.mTvStipulateTag = null;
        target.mLlStipulateContainer = null;
        target.tvBagRule = null;
        target.mBtnBook = null;
        target.rlBtnBook = null;
        target.btnSearchGray = null;
        target.mPbCheck = null;
        target.tvBagRuleBack = null;
        target.tvOutOrIn = null;
        target.backTvOutOrIn = null;
        target.llStipulateBackContainer = null;
        target.viewStipulateLine = null;
    }
}
