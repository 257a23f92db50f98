/*
 * Connects MealInputAmountActivity's view fields to views found in the given source by resource
 * id, and sends clicks on seven of those views to the activity's single onClick(View). bind looks
 * up each view as required, casts it to the field's type and assigns it. Where a click handler is
 * declared, it also attaches a DebouncingOnClickListener. unbind sets the twelve fields back to
 * null. bind must run before the activity reads any of these fields, and after unbind they are
 * null again.
 */
package com.talnelia.fenbeitong.ui.meals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class MealInputAmountActivity$$ViewBinder<T extends MealInputAmountActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup is required. The description string names the field or method in the error
        // raised when the id is missing from the layout.
        target.recyclerCustom = finder.castView(finder.findRequiredView(source, R.id.recycler_custom, "field 'recyclerCustom'"), R.id.recycler_custom, "field 'recyclerCustom'");
        target.tv_meal_name = finder.castView(finder.findRequiredView(source, R.id.tv_meal_name, "field 'tv_meal_name'"), R.id.tv_meal_name, "field 'tv_meal_name'");
        target.tvMealAddress = finder.castView(finder.findRequiredView(source, R.id.tv_meal_address, "field 'tvMealAddress'"), R.id.tv_meal_address, "field 'tvMealAddress'");
        target.etCountMoeny = finder.castView(finder.findRequiredView(source, R.id.et_count_moeny, "field 'etCountMoeny'"), R.id.et_count_moeny, "field 'etCountMoeny'");
        target.etNumberOfDiners = finder.castView(finder.findRequiredView(source, R.id.et_number_of_diners, "field 'etNumberOfDiners'"), R.id.et_number_of_diners, "field 'etNumberOfDiners'");
        target.tvAlipayAccount = finder.castView(finder.findRequiredView(source, R.id.tv_alipay_account, "field 'tvAlipayAccount'"), R.id.tv_alipay_account, "field 'tvAlipayAccount'");
        // view is reused for each view that needs both a field and a listener, so the listener
        // attaches to the same instance that is stored in the field.
        View view;
        view = finder.findRequiredView(source, R.id.tv_subordinate_sector, "field 'tvSubordinateSector' and method 'onClick'");
        target.tvSubordinateSector = finder.castView(view, R.id.tv_subordinate_sector, "field 'tvSubordinateSector'");
        // Debouncing drops a click that arrives before the previous one has been handled. doClick
        // passes the clicked view on, so the shared onClick can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_reasons_for_filling_in, "field 'tvReasonsForFillingIn' and method 'onClick'");
        target.tvReasonsForFillingIn = finder.castView(view, R.id.tv_reasons_for_filling_in, "field 'tvReasonsForFillingIn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvMealOrderMoney = finder.castView(finder.findRequiredView(source, R.id.tv_meal_order_money, "field 'tvMealOrderMoney'"), R.id.tv_meal_order_money, "field 'tvMealOrderMoney'");
        view = finder.findRequiredView(source, R.id.tv_use_date, "field 'tvUseDate' and method 'onClick'");
        target.tvUseDate = finder.castView(view, R.id.tv_use_date, "field 'tvUseDate'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_use_date_period, "field 'tvUseDatePeriod' and method 'onClick'");
        target.tvUseDatePeriod = finder.castView(view, R.id.tv_use_date_period, "field 'tvUseDatePeriod'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_pay_bill, "field 'btnPayBill' and method 'onClick'");
        target.btnPayBill = finder.castView(view, R.id.btn_pay_bill, "field 'btnPayBill'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These two views only produce clicks and no field holds them, so unbind has nothing to
        // clear for them.
        view = finder.findRequiredView(source, R.id.tv_chang_alipay_account, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_my_meal_rules, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared here; the click listeners stay attached to their
        // views.
        target.recyclerCustom = null;
        target.tv_meal_name = null;
        target.tvMealAddress = null;
        target.etCountMoeny = null;
        target.etNumberOfDiners = null;
        target.tvAlipayAccount = null;
        target.tvSubordinateSector = null;
        target.tvReasonsForFillingIn = null;
        target.tvMealOrderMoney = null;
        target.tvUseDate = null;
        target.tvUseDatePeriod = null;
        target.btnPayBill = null;
    }
}
