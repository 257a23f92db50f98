/*
 * Copies the train search screen's views out of its inflated layout into the activity's bound
 * fields and wires their click handling. bind resolves each id once through the ButterKnife
 * Finder, casts it to the field's declared type and, for clickable ids, attaches a listener that
 * forwards to the activity's onClick(View) or, for the top notice, to its no-argument onClick().
 * unbind only nulls the fields again, so it must run after bind on the same target, and the
 * listeners stay attached to the views.
 */
package com.talnelia.fenbeitong.ui.train;

import android.view.View;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

/**
 * The type bound T lets this binder fill package-visible fields of TrainActivity directly, which
 * is why those fields are not private.
 */
public class TrainActivity$$ViewBinder<T extends com.talnelia.fenbeitong.ui.train.TrainActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Runs once per bind with source as the object searched for ids; the single view variable is
     * reused, so each setOnClickListener call must come right after the lookup of its own id or
     * the listener lands on the wrong view.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from the layout, and the quoted text names
        // the field or method in that failure; castView then checks the view against the field's
        // declared type, here a TextView.
        view = finder.findRequiredView(source, R.id.text_departure_city, "field 'textDepartureCity'");
        target.textDepartureCity = finder.castView(view, R.id.text_departure_city, "field 'textDepartureCity'");
        // The description names both the field and onClick because this id is needed for the field
        // assignment and for the click listener below.
        view = finder.findRequiredView(source, R.id.linear_departure, "field 'linearDeparture' and method 'onClick'");
        target.linearDeparture = finder.castView(view, R.id.linear_departure, "field 'linearDeparture'");
        // DebouncingOnClickListener is ButterKnife's listener that ignores clicks arriving while a
        // previous one is still being handled; doClick receives the clicked view so the activity's
        // onClick can switch on its id.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View v
            ) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.text_destination_city, "field 'textDestinationCity'");
        target.textDestinationCity = finder.castView(view, R.id.text_destination_city, "field 'textDestinationCity'");
        view = finder.findRequiredView(source, R.id.linear_destination, "field 'linearDestination' and method 'onClick'");
        target.linearDestination = finder.castView(view, R.id.linear_destination, "field 'linearDestination'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View v
            ) {
                target.onClick(v);
            }
        });
        // The swap icon is bound like the two city containers: it is stored in a field and also
        // forwards its clicks to onClick(View).
        view = finder.findRequiredView(source, R.id.img_swap_city, "field 'imgSwapCity' and method 'onClick'");
        target.imgSwapCity = finder.castView(view, R.id.img_swap_city, "field 'imgSwapCity'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View v
            ) {
                target.onClick(v);
            }
        });
        // The choose-city frame and the date text are needed only as fields, so no listener is
        // attached to them.
        view = finder.findRequiredView(source, R.id.frame_train_choose_city, "field 'frameTrainChooseCity'");
        target.frameTrainChooseCity = finder.castView(view, R.id.frame_train_choose_city, "field 'frameTrainChooseCity'");
        view = finder.findRequiredView(source, R.id.text_get_on_date, "field 'textGetOnDate'");
        target.textGetOnDate = finder.castView(view, R.id.text_get_on_date, "field 'textGetOnDate'");
        view = finder.findRequiredView(source, R.id.frame_choose_date, "field 'frameChooseDate' and method 'onClick'");
        target.frameChooseDate = finder.castView(view, R.id.frame_choose_date, "field 'frameChooseDate'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View v
            ) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.switch_fast, "field 'switchFast'");
        target.switchFast = finder.castView(view, R.id.switch_fast, "field 'switchFast'");
        // The top notice frame forwards to the no-argument onClick() overload instead of
        // onClick(View), matching the separate OnClick annotation on that method.
        view = finder.findRequiredView(source, R.id.frame_top_notice, "field 'frameTopNotice' and method 'onClick'");
        target.frameTopNotice = finder.castView(view, R.id.frame_top_notice, "field 'frameTopNotice'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View v
            ) {
                target.onClick();
            }
        });
        view = finder.findRequiredView(source, R.id.actionbar_right, "field 'actionbarRight' and method 'onClick'");
        target.actionbarRight = finder.castView(view, R.id.actionbar_right, "field 'actionbarRight'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View v
            ) {
                target.onClick(v);
            }
        });
        // tvWeek and the history RecyclerView are fields only; clicks on history items are handled
        // by an item touch listener the activity adds itself.
        view = finder.findRequiredView(source, R.id.tv_week, "field 'tvWeek'");
        target.tvWeek = finder.castView(view, R.id.tv_week, "field 'tvWeek'");
        view = finder.findRequiredView(source, R.id.recyler_history, "field 'recyler_history'");
        target.recyler_history = finder.castView(view, R.id.recyler_history, "field 'recyler_history'");
        view = finder.findRequiredView(source, R.id.ll_check_fast, "field 'llCheckFast' and method 'onClick'");
        target.llCheckFast = finder.castView(view, R.id.ll_check_fast, "field 'llCheckFast'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View v
            ) {
                target.onClick(v);
            }
        });
        // The search button has no field in the activity, so only its view is looked up and only
        // the click listener is attached.
        view = finder.findRequiredView(source, R.id.btn_train_search, "method 'onClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View v
            ) {
                target.onClick(v);
            }
        });
    }

    /**
     * Nulls each of the 14 fields set in bind; the views keep their click listeners, which still
     * hold a reference to target.
     */
    @Override public void unbind(T target) {
        target.textDepartureCity = null;
        target.linearDeparture = null;
        target.textDestinationCity = null;
        target.linearDestination = null;
        target.imgSwapCity = null;
        target.frameTrainChooseCity = null;
        target.textGetOnDate = null;
        target.frameChooseDate = null;
        target.switchFast = null;
        target.frameTopNotice = null;
        target.actionbarRight = null;
        target.tvWeek = null;
        target.recyler_history = null;
        target.llCheckFast = null;
    }
}
