/*
 * Connects the approval-detail activity to its layout through ButterKnife. bind looks up each view
 * id in the source hierarchy, checks it has the expected type, and stores it in the matching field
 * of the activity. It then attaches one listener each to the refuse button, the submit button and
 * the order panel, and all three forward to the activity's single onClick. unbind sets every
 * stored view field back to null so the activity no longer holds its views.
 */
package com.talnelia.fenbeitong.ui.approval;

import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

/**
 * Generic over T so a subclass of the activity can use the same binder. Every assignment writes
 * directly into the activity's package-visible fields, which only works because both classes share
 * a package.
 */
public class MidTravelApprovalDetailActivity$$ViewBinder<T extends MidTravelApprovalDetailActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * The finder decides how views are located in source, for example in an activity's window.
     * findRequiredView throws if an id is absent and puts the quoted description in the message.
     * castView throws if the found view is not the expected class. So the layout must contain
     * every id below, each with the type shown, or binding fails at startup.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Fields are assigned one by one in this order. If a lookup throws partway through, the
        // fields before it are already set and the ones after it stay null.
        target.mTvTimeCounter = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvTimeCounter, "field 'mTvTimeCounter'"), R.id.tvTimeCounter, "field 'mTvTimeCounter'");
        target.mIvSubmit = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.ivSubmit, "field 'mIvSubmit'"), R.id.ivSubmit, "field 'mIvSubmit'");
        target.mTvSubmit = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvSubmit, "field 'mTvSubmit'"), R.id.tvSubmit, "field 'mTvSubmit'");
        target.mLlSubmitPanel = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llSubmitPanel, "field 'mLlSubmitPanel'"), R.id.llSubmitPanel, "field 'mLlSubmitPanel'");
        target.mIvWait = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.ivWait, "field 'mIvWait'"), R.id.ivWait, "field 'mIvWait'");
        target.mTvWait = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvWait, "field 'mTvWait'"), R.id.tvWait, "field 'mTvWait'");
        target.mLlWaitPanel = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llWaitPanel, "field 'mLlWaitPanel'"), R.id.llWaitPanel, "field 'mLlWaitPanel'");
        target.mIvPayed = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.ivPayed, "field 'mIvPayed'"), R.id.ivPayed, "field 'mIvPayed'");
        target.mTvPayed = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvPayed, "field 'mTvPayed'"), R.id.tvPayed, "field 'mTvPayed'");
        target.mLlPayedPanel = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llPayedPanel, "field 'mLlPayedPanel'"), R.id.llPayedPanel, "field 'mLlPayedPanel'");
        target.mRlApprovalFormStatePanel = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rlApprovalFormStatePanel, "field 'mRlApprovalFormStatePanel'"), R.id.rlApprovalFormStatePanel, "field 'mRlApprovalFormStatePanel'");
        target.mTvFormNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvFormNum, "field 'mTvFormNum'"), R.id.tvFormNum, "field 'mTvFormNum'");
        target.mTvFormState = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvFormState, "field 'mTvFormState'"), R.id.tvFormState, "field 'mTvFormState'");
        target.mTvApplyPerson = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvApplyPerson, "field 'mTvApplyPerson'"), R.id.tvApplyPerson, "field 'mTvApplyPerson'");
        target.mTvOrderType = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvOrderType, "field 'mTvOrderType'"), R.id.tvOrderType, "field 'mTvOrderType'");
        target.mTvExceedSpecify = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvExceedSpecify, "field 'mTvExceedSpecify'"), R.id.tvExceedSpecify, "field 'mTvExceedSpecify'");
        target.mTvDepartCity = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvDepartCity, "field 'mTvDepartCity'"), R.id.tvDepartCity, "field 'mTvDepartCity'");
        target.mIvLeftArrow = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.ivLeftArrow, "field 'mIvLeftArrow'"), R.id.ivLeftArrow, "field 'mIvLeftArrow'");
        target.mTvArrivalCity = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvArrivalCity, "field 'mTvArrivalCity'"), R.id.tvArrivalCity, "field 'mTvArrivalCity'");
        target.mLlCityPanel = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llCityPanel, "field 'mLlCityPanel'"), R.id.llCityPanel, "field 'mLlCityPanel'");
        // The layout id is tvFlightInfo while the field is mTvTravelInfo. Renaming either side
        // means changing this line and the @Bind annotation together.
        target.mTvTravelInfo = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvFlightInfo, "field 'mTvTravelInfo'"), R.id.tvFlightInfo, "field 'mTvTravelInfo'");
        target.mTvTimeInfo = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvTimeInfo, "field 'mTvTimeInfo'"), R.id.tvTimeInfo, "field 'mTvTimeInfo'");
        target.mLlTimePanel = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llTimePanel, "field 'mLlTimePanel'"), R.id.llTimePanel, "field 'mLlTimePanel'");
        target.mTvPassengerInfo = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvPassengerInfo, "field 'mTvPassengerInfo'"), R.id.tvPassengerInfo, "field 'mTvPassengerInfo'");
        target.mLlPassengerPanel = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llPassengerPanel, "field 'mLlPassengerPanel'"), R.id.llPassengerPanel, "field 'mLlPassengerPanel'");
        target.mTvOrderState = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvOrderState, "field 'mTvOrderState'"), R.id.tvOrderState, "field 'mTvOrderState'");
        target.mTvPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvPrice, "field 'mTvPrice'"), R.id.tvPrice, "field 'mTvPrice'");
        target.mTvApplyDesc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvApplyDesc, "field 'mTvApplyDesc'"), R.id.tvApplyDesc, "field 'mTvApplyDesc'");
        target.mLlApplyDescPanel = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llApplyDescPanel, "field 'mLlApplyDescPanel'"), R.id.llApplyDescPanel, "field 'mLlApplyDescPanel'");
        target.mFlLine15 = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.fl_line_15, "field 'mFlLine15'"), R.id.fl_line_15, "field 'mFlLine15'");
        target.mTvRefuseReason = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvRefuseReason, "field 'mTvRefuseReason'"), R.id.tvRefuseReason, "field 'mTvRefuseReason'");
        target.mLlRefuseReasonPanel = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llRefuseReasonPanel, "field 'mLlRefuseReasonPanel'"), R.id.llRefuseReasonPanel, "field 'mLlRefuseReasonPanel'");
        // The scroll view and the refresh layout are bound like any other view, so the same
        // missing-id and wrong-type failures apply to them.
        target.mNestedScrollView = (NestedScrollView) finder.castView((View) finder.findRequiredView(source, R.id.nested_scroll_view, "field 'mNestedScrollView'"), R.id.nested_scroll_view, "field 'mNestedScrollView'");
        target.mSwipeRefreshLayout = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'"), R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
        target.mLlButtonPanel = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llButtonPanel, "field 'mLlButtonPanel'"), R.id.llButtonPanel, "field 'mLlButtonPanel'");
        target.mTvRMB = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvRMB, "field 'mTvRMB'"), R.id.tvRMB, "field 'mTvRMB'");
        target.mTvApprover = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvApprover, "field 'mTvApprover'"), R.id.tvApprover, "field 'mTvApprover'");
        target.mTvApproverRole = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvApproverRole, "field 'mTvApproverRole'"), R.id.tvApproverRole, "field 'mTvApproverRole'");
        target.mTvNotice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvNotice, "field 'mTvNotice'"), R.id.tvNotice, "field 'mTvNotice'");
        target.mTvCostCenter = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvCostCenter, "field 'mTvCostCenter'"), R.id.tvCostCenter, "field 'mTvCostCenter'");
        // One local is reused for the three clickable views. They are looked up only to attach
        // listeners and are not kept in fields.
        View view;
        view = (View) finder.findRequiredView(source, R.id.btnRefuse, "method 'onClick'");
        // The debouncing listener ignores a click that arrives before a previous click's re-enable
        // step has run on the main thread. Because that flag is shared by every such listener, a
        // fast double tap fires once, even across different buttons.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Each target sends the clicked view to the same onClick method, which tells the
                // three apart by view id.
                target.onClick(clicked);
            }
        });
        // The submit button gets the same forwarding and debounce as the refuse button above.
        view = (View) finder.findRequiredView(source, R.id.btnSubmit, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The order panel container is clickable in the same way, so a tap anywhere on the panel
        // reaches onClick with its id.
        view = (View) finder.findRequiredView(source, R.id.rlOrderPanel, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    /**
     * Clears the fields bind filled, in the same order, so the activity stops referencing its
     * views. Any read of these fields after this returns null. Listeners attached in bind are not
     * touched here.
     */
    @Override
    public void unbind(T target) {
        target.mTvTimeCounter = null;
        target.mIvSubmit = null;
        target.mTvSubmit = null;
        target.mLlSubmitPanel = null;
        target.mIvWait = null;
        target.mTvWait = null;
        target.mLlWaitPanel = null;
        target.mIvPayed = null;
        target.mTvPayed = null;
        target.mLlPayedPanel = null;
        target.mRlApprovalFormStatePanel = null;
        target.mTvFormNum = null;
        target.mTvFormState = null;
        target.mTvApplyPerson = null;
        target.mTvOrderType = null;
        target.mTvExceedSpecify = null;
        target.mTvDepartCity = null;
        target.mIvLeftArrow = null;
        target.mTvArrivalCity = null;
        target.mLlCityPanel = null;
        target.mTvTravelInfo = null;
        target.mTvTimeInfo = null;
        target.mLlTimePanel = null;
        target.mTvPassengerInfo = null;
        target.mLlPassengerPanel = null;
        target.mTvOrderState = null;
        target.mTvPrice = null;
        target.mTvApplyDesc = null;
        target.mLlApplyDescPanel = null;
        target.mFlLine15 = null;
        target.mTvRefuseReason = null;
        target.mLlRefuseReasonPanel = null;
        target.mNestedScrollView = null;
        target.mSwipeRefreshLayout = null;
        target.mLlButtonPanel = null;
        target.mTvRMB = null;
        target.mTvApprover = null;
        target.mTvApproverRole = null;
        target.mTvNotice = null;
        target.mTvCostCenter = null;
    }
}
