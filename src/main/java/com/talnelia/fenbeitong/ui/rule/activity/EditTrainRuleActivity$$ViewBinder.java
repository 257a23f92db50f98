/*
 * Connects the views of the train-rule screen to the fields of EditTrainRuleActivity and sends two
 * panels' clicks to its onClick. bind first lets the parent binder fill the inherited fields, then
 * looks up each view by id and casts it into the matching field. unbind reverses this by clearing
 * the same fields after the parent has cleared its own, so the activity no longer holds those
 * views.
 */
package com.talnelia.fenbeitong.ui.rule.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class EditTrainRuleActivity$$ViewBinder<T extends EditTrainRuleActivity> extends BaseEditRuleActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The parent binder must run first so that the base activity's views are bound before the
        // fields this screen adds.
        super.bind(finder, target, source);

        View view;
        // findRequiredView fails with an exception naming the field if the layout has no view with
        // this id, so a renamed or removed id fails fast at bind time.
        view = finder.findRequiredView(source, R.id.et_rule_name, "field 'mEtRuleName'");
        // castView casts to the declared type of the field, for example an EditText here, and
        // reports the field name if the view has another type.
        target.mEtRuleName = finder.castView(view, R.id.et_rule_name, "field 'mEtRuleName'");
        view = finder.findRequiredView(source, R.id.rvHighSpeedRail, "field 'mRvHighSpeedRail'");
        target.mRvHighSpeedRail = finder.castView(view, R.id.rvHighSpeedRail, "field 'mRvHighSpeedRail'");
        view = finder.findRequiredView(source, R.id.rvTrain, "field 'mRvTrain'");
        target.mRvTrain = finder.castView(view, R.id.rvTrain, "field 'mRvTrain'");
        view = finder.findRequiredView(source, R.id.etPrice, "field 'mEtPrice'");
        target.mEtPrice = finder.castView(view, R.id.etPrice, "field 'mEtPrice'");
        view = finder.findRequiredView(source, R.id.etLeastPreBookDay, "field 'mEtLeastPreBookDay'");
        target.mEtLeastPreBookDay = finder.castView(view, R.id.etLeastPreBookDay, "field 'mEtLeastPreBookDay'");
        view = finder.findRequiredView(source, R.id.etLargestPreBookDay, "field 'mEtLargestPreBookDay'");
        target.mEtLargestPreBookDay = finder.castView(view, R.id.etLargestPreBookDay, "field 'mEtLargestPreBookDay'");
        view = finder.findRequiredView(source, R.id.swtMorning, "field 'mSwtMorning'");
        target.mSwtMorning = finder.castView(view, R.id.swtMorning, "field 'mSwtMorning'");
        view = finder.findRequiredView(source, R.id.tvModify, "field 'mTvModify'");
        target.mTvModify = finder.castView(view, R.id.tvModify, "field 'mTvModify'");
        view = finder.findRequiredView(source, R.id.ivArrow, "field 'mIvArrow'");
        target.mIvArrow = finder.castView(view, R.id.ivArrow, "field 'mIvArrow'");
        view = finder.findRequiredView(source, R.id.tvSnapSeat, "field 'mTvSnapSeat'");
        target.mTvSnapSeat = finder.castView(view, R.id.tvSnapSeat, "field 'mTvSnapSeat'");
        view = finder.findRequiredView(source, R.id.tvTicketbookingPrice, "field 'tvTicketBookingPrice'");
        target.tvTicketBookingPrice = finder.castView(view, R.id.tvTicketbookingPrice, "field 'tvTicketBookingPrice'");
        // The snap-seat panel and the ticket-booking row have no field of their own; they are
        // bound only so that their clicks reach target.onClick.
        view = finder.findRequiredView(source, R.id.SnapPanel, "method 'onClick'");
        // DebouncingOnClickListener drops a second click that arrives before the first has
        // finished, so a double tap opens only one child screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_ticket_booking, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        // Every field assigned in bind is cleared here, so the two lists must be kept in step when
        // a binding is added or removed.
        target.mEtRuleName = null;
        target.mRvHighSpeedRail = null;
        target.mRvTrain = null;
        target.mEtPrice = null;
        target.mEtLeastPreBookDay = null;
        target.mEtLargestPreBookDay = null;
        target.mSwtMorning = null;
        target.mTvModify = null;
        target.mIvArrow = null;
        target.mTvSnapSeat = null;
        target.tvTicketBookingPrice = null;
    }
}
