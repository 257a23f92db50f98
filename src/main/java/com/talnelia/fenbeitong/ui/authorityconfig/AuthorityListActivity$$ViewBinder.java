/*
 * Wires AuthorityListActivity's view fields and click handling to an inflated view tree. bind
 * looks up each id through the Finder in the given source, casts the result to the field's
 * declared type and stores it on the target. Five ids also get a debouncing click listener, and
 * all five forward to the same target.onClick. unbind clears only the field assignments by nulling
 * each stored view, while the listeners stay on the views themselves. bind must run after the
 * layout is in place, because every lookup is required.
 */
package com.talnelia.fenbeitong.ui.authorityconfig;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.view.layoutexpandable.ExpandableLinearLayout;

/**
 * The bound on T lets one binder serve AuthorityListActivity and any subclass, since every field
 * it writes is declared on that class without an access modifier and this binder sits in the same
 * package.
 */
public class AuthorityListActivity$$ViewBinder<T extends AuthorityListActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each findRequiredView fails with an exception carrying its description string when the id is
     * absent from source, so a layout missing any of these ids stops binding at the first one.
     * castView likewise reports a type mismatch using the same text.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Reused for each id that needs both a field and a click listener, so the listener goes on
        // the exact view just stored.
        View view;
        view = (View) finder.findRequiredView(source, R.id.ll_excessive, "field 'llExcessive' and method 'onClick'");
        target.llExcessive = (LinearLayout) finder.castView(view, R.id.ll_excessive, "field 'llExcessive'");
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // runs onClick once. target is final so the anonymous listener can capture it and call it
        // later.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Fields without a click handler are looked up and cast in one expression, because no
        // later step needs the raw view.
        target.checkboxCanExcessive = (AppCompatCheckBox) finder.castView((View) finder.findRequiredView(source, R.id.checkbox_can_excessive, "field 'checkboxCanExcessive'"), R.id.checkbox_can_excessive, "field 'checkboxCanExcessive'");
        target.checkboxNoExcessive = (AppCompatCheckBox) finder.castView((View) finder.findRequiredView(source, R.id.checkbox_no_excessive, "field 'checkboxNoExcessive'"), R.id.checkbox_no_excessive, "field 'checkboxNoExcessive'");
        target.llFilterExcessive = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_filter_excessive, "field 'llFilterExcessive'"), R.id.ll_filter_excessive, "field 'llFilterExcessive'");
        view = (View) finder.findRequiredView(source, R.id.tv_reset_filter, "field 'tvResetFilter' and method 'onClick'");
        target.tvResetFilter = (TextView) finder.castView(view, R.id.tv_reset_filter, "field 'tvResetFilter'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_confim_filter, "field 'tvConfimFilter' and method 'onClick'");
        target.tvConfimFilter = (TextView) finder.castView(view, R.id.tv_confim_filter, "field 'tvConfimFilter'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.expandableLayout = (ExpandableLinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.expandable_layout, "field 'expandableLayout'"), R.id.expandable_layout, "field 'expandableLayout'");
        target.recyclerEmployee = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_employee, "field 'recyclerEmployee'"), R.id.recycler_employee, "field 'recyclerEmployee'");
        target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'"), R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
        target.checkboxExcessiveAll = (AppCompatCheckBox) finder.castView((View) finder.findRequiredView(source, R.id.checkbox_excessive_all, "field 'checkboxExcessiveAll'"), R.id.checkbox_excessive_all, "field 'checkboxExcessiveAll'");
        // View-typed fields skip castView because findRequiredView already returns a View.
        // llTopFilter and view below follow the same path.
        target.viewShadow = (View) finder.findRequiredView(source, R.id.view_shadow, "field 'viewShadow'");
        view = (View) finder.findRequiredView(source, R.id.actionbar_right, "field 'actionbarRight' and method 'onClick'");
        target.actionbarRight = (Button) finder.castView(view, R.id.actionbar_right, "field 'actionbarRight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.checkboxTravelCanNotExceed = (AppCompatCheckBox) finder.castView((View) finder.findRequiredView(source, R.id.checkbox_travel_can_not_exceed, "field 'checkboxTravelCanNotExceed'"), R.id.checkbox_travel_can_not_exceed, "field 'checkboxTravelCanNotExceed'");
        target.checkboxTravelCanExceedByReason = (AppCompatCheckBox) finder.castView((View) finder.findRequiredView(source, R.id.checkbox_travel_can_exceed_by_reason, "field 'checkboxTravelCanExceedByReason'"), R.id.checkbox_travel_can_exceed_by_reason, "field 'checkboxTravelCanExceedByReason'");
        target.checkboxTravelCanExceedByApproval = (AppCompatCheckBox) finder.castView((View) finder.findRequiredView(source, R.id.checkbox_travel_can_exceed_by_approval, "field 'checkboxTravelCanExceedByApproval'"), R.id.checkbox_travel_can_exceed_by_approval, "field 'checkboxTravelCanExceedByApproval'");
        target.llTravelExceed = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_travel_exceed, "field 'llTravelExceed'"), R.id.ll_travel_exceed, "field 'llTravelExceed'");
        target.llExceed = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_exceed, "field 'llExceed'"), R.id.ll_exceed, "field 'llExceed'");
        target.llTopFilter = (View) finder.findRequiredView(source, R.id.ll_top_filter, "field 'llTopFilter'");
        target.tvFilterTravelCanExceedByApproval = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_filter_travel_can_exceed_by_approval, "field 'tvFilterTravelCanExceedByApproval'"), R.id.tv_filter_travel_can_exceed_by_approval, "field 'tvFilterTravelCanExceedByApproval'");
        target.view = (View) finder.findRequiredView(source, R.id.view, "field 'view'");
        target.checkboxPersonpay = (AppCompatCheckBox) finder.castView((View) finder.findRequiredView(source, R.id.checkbox_personpay, "field 'checkboxPersonpay'"), R.id.checkbox_personpay, "field 'checkboxPersonpay'");
        target.llFliterPersonpay = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_fliter_personpay, "field 'llFliterPersonpay'"), R.id.ll_fliter_personpay, "field 'llFliterPersonpay'");
        target.llExceedByApproval = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_exceed_by_approval, "field 'llExceedByApproval'"), R.id.ll_exceed_by_approval, "field 'llExceedByApproval'");
        target.line = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.line, "field 'line'"), R.id.line, "field 'line'");
        // actionbar_back is bound only for its click and is stored in no field, which is why
        // unbind has nothing to clear for it.
        view = (View) finder.findRequiredView(source, R.id.actionbar_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Nulls the twenty-four fields assigned in bind so the target stops holding views after
     * teardown. The click listeners stay on the views and still refer to the target until those
     * views are released.
     */
    @Override
    public void unbind(T target) {
        target.llExcessive = null;
        target.checkboxCanExcessive = null;
        target.checkboxNoExcessive = null;
        target.llFilterExcessive = null;
        target.tvResetFilter = null;
        target.tvConfimFilter = null;
        target.expandableLayout = null;
        target.recyclerEmployee = null;
        target.swipeRefreshLayout = null;
        target.checkboxExcessiveAll = null;
        target.viewShadow = null;
        target.actionbarRight = null;
        target.checkboxTravelCanNotExceed = null;
        target.checkboxTravelCanExceedByReason = null;
        target.checkboxTravelCanExceedByApproval = null;
        target.llTravelExceed = null;
        target.llExceed = null;
        target.llTopFilter = null;
        target.tvFilterTravelCanExceedByApproval = null;
        target.view = null;
        target.checkboxPersonpay = null;
        target.llFliterPersonpay = null;
        target.llExceedByApproval = null;
        target.line = null;
    }
}
