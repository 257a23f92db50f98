/*
 * Connects WalletFragment's layout to its fields and its click handler. bind looks up each view id
 * in the inflated source, casts it to the field's type and stores it on the target. It also
 * attaches debouncing listeners that all forward to onViewClicked. unbind later clears the view
 * fields, but the listeners stay on the views.
 */
package com.talnelia.fenbeitong.ui.Index;

import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

/**
 * T accepts WalletFragment or a subclass, and the fields are assigned on the target directly, so
 * the fragment's bound fields must be visible within this package rather than private.
 */
public class WalletFragment$$ViewBinder<T extends WalletFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * The string argument names the field or method for the error message. findRequiredView throws
     * when an id is missing from source, so a layout lacking any of these ids fails at bind time
     * instead of with a null field later.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.swipe_refresh_layout_dashboard, "field 'swipe'");
        target.swipe = finder.castView(view, R.id.swipe_refresh_layout_dashboard, "field 'swipe'");
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        // my_approval serves both a field and the click handler, so the lookup message names both.
        // The listener is set on the same view object that was just stored in the field.
        view = finder.findRequiredView(source, R.id.my_approval, "field 'myApproval' and method 'onViewClicked'");
        target.myApproval = finder.castView(view, R.id.my_approval, "field 'myApproval'");
        // DebouncingOnClickListener drops any click on these listeners that arrives before the
        // main thread re-enables them after the previous click, so a quick double tap does not run
        // onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Every clickable view routes to the single onViewClicked, which tells them apart
                // by clickedView's id.
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.pay_title, "field 'payTitle'");
        target.payTitle = finder.castView(view, R.id.pay_title, "field 'payTitle'");
        view = finder.findRequiredView(source, R.id.money, "field 'money'");
        target.money = finder.castView(view, R.id.money, "field 'money'");
        view = finder.findRequiredView(source, R.id.company_name, "field 'companyName'");
        target.companyName = finder.castView(view, R.id.company_name, "field 'companyName'");
        view = finder.findRequiredView(source, R.id.ll_personal_report, "field 'llPersonalReport' and method 'onViewClicked'");
        target.llPersonalReport = finder.castView(view, R.id.ll_personal_report, "field 'llPersonalReport'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_save_money, "field 'tvSaveMoney'");
        target.tvSaveMoney = finder.castView(view, R.id.tv_save_money, "field 'tvSaveMoney'");
        view = finder.findRequiredView(source, R.id.ll_save_money, "field 'llSaveMoney' and method 'onViewClicked'");
        target.llSaveMoney = finder.castView(view, R.id.ll_save_money, "field 'llSaveMoney'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_fenbeibi_explain, "field 'tvFenbeibiExplain' and method 'onViewClicked'");
        target.tvFenbeibiExplain = finder.castView(view, R.id.tv_fenbeibi_explain, "field 'tvFenbeibiExplain'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.tv, "field 'tv'");
        target.tv = finder.castView(view, R.id.tv, "field 'tv'");
        view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
        target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
        view = finder.findRequiredView(source, R.id.balance, "field 'balance'");
        target.balance = finder.castView(view, R.id.balance, "field 'balance'");
        view = finder.findRequiredView(source, R.id.ll_balance, "field 'llBalance'");
        target.llBalance = finder.castView(view, R.id.ll_balance, "field 'llBalance'");
        view = finder.findRequiredView(source, R.id.scroll_content, "field 'scrollContent'");
        target.scrollContent = finder.castView(view, R.id.scroll_content, "field 'scrollContent'");
        // The id, not the field name, decides which view is found: tvFenbeibiTicketBalance comes
        // from tv_fenbei_ticket_balance.
        view = finder.findRequiredView(source, R.id.tv_fenbei_ticket_balance, "field 'tvFenbeibiTicketBalance'");
        target.tvFenbeibiTicketBalance = finder.castView(view, R.id.tv_fenbei_ticket_balance, "field 'tvFenbeibiTicketBalance'");
        view = finder.findRequiredView(source, R.id.tv_fenbei_ticket, "field 'tvFenbeiTicket'");
        target.tvFenbeiTicket = finder.castView(view, R.id.tv_fenbei_ticket, "field 'tvFenbeiTicket'");
        // cv_consume_bill, cv_card, iv_explain, ly_explains and tv_fenbei_ticket_explain have no
        // field, so each of these views is looked up only to attach its listener.
        view = finder.findRequiredView(source, R.id.cv_consume_bill, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.cv_card, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_explain, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.ly_explains, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_fenbei_ticket_explain, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.swipe = null;
        target.title = null;
        target.myApproval = null;
        target.payTitle = null;
        target.money = null;
        target.companyName = null;
        target.llPersonalReport = null;
        target.tvSaveMoney = null;
        target.llSaveMoney = null;
        target.tvFenbeibiExplain = null;
        target.tv = null;
        target.imageView = null;
        target.balance = null;
        target.llBalance = null;
        target.scrollContent = null;
        target.tvFenbeibiTicketBalance = null;
        target.tvFenbeiTicket = null;
    }
}
