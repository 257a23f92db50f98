/*
 * Looks up every view the train search result screen uses in the given source and stores each one
 * in the matching field of the target activity. It also wires ten clickable views to the target's
 * single onClick(View). bind must run after the layout is set, because each findRequiredView call
 * fails at once when its id is missing, and the text argument names the field or method in that
 * error. unbind clears the view fields so the activity stops holding them, but it leaves the click
 * listeners attached to their views.
 */
package com.talnelia.fenbeitong.ui.train;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

/**
 * Typed on T, a TrainSearchResultActivity or subclass, so it can write the activity's
 * package-private view fields directly.
 */
public class TrainSearchResultActivity$$ViewBinder<T extends TrainSearchResultActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Finder decides how lookups are made in source. Each find-and-cast pair is independent of the
   * others. Every required id must exist; otherwise binding stops with an exception at that view,
   * and only the fields bound before it stay set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.anim_text_view, "field 'animTextView'");
    // castView casts the found view to the field's declared type, so a layout element of another
    // type fails here with the field name in the message.
    target.animTextView = finder.castView(view, R.id.anim_text_view, "field 'animTextView'");
    view = finder.findRequiredView(source, R.id.frame_content, "field 'frameContent'");
    target.frameContent = finder.castView(view, R.id.frame_content, "field 'frameContent'");
    view = finder.findRequiredView(source, R.id.img_tab_filter, "field 'imgTabFilter'");
    target.imgTabFilter = finder.castView(view, R.id.img_tab_filter, "field 'imgTabFilter'");
    view = finder.findRequiredView(source, R.id.text_tab_filter, "field 'textTabFilter'");
    target.textTabFilter = finder.castView(view, R.id.text_tab_filter, "field 'textTabFilter'");
    view = finder.findRequiredView(source, R.id.img_tab_time, "field 'imgTabTime'");
    target.imgTabTime = finder.castView(view, R.id.img_tab_time, "field 'imgTabTime'");
    view = finder.findRequiredView(source, R.id.text_tab_time, "field 'textTabTime'");
    target.textTabTime = finder.castView(view, R.id.text_tab_time, "field 'textTabTime'");
    view = finder.findRequiredView(source, R.id.img_tab_duration, "field 'imgTabDuration'");
    target.imgTabDuration = finder.castView(view, R.id.img_tab_duration, "field 'imgTabDuration'");
    view = finder.findRequiredView(source, R.id.text_tab_duration, "field 'textTabDuration'");
    target.textTabDuration = finder.castView(view, R.id.text_tab_duration, "field 'textTabDuration'");
    view = finder.findRequiredView(source, R.id.view_shadow, "field 'viewShadow'");
    // viewShadow is declared as a plain View, so no cast is needed.
    target.viewShadow = view;
    // The description names both the field and the click method because this one view serves both,
    // and the same view object receives the listener below.
    view = finder.findRequiredView(source, R.id.tvClear, "field 'tvClear' and method 'onClick'");
    target.tvClear = finder.castView(view, R.id.tvClear, "field 'tvClear'");
    ((View) view).setOnClickListener(
        new DebouncingOnClickListener() {
          // DebouncingOnClickListener shares one enabled flag across all its instances and
          // re-enables it in a posted runnable. Taps that land before that runnable runs, on this
          // or any other debounced view, are dropped, so a rapid double tap reaches onClick once.
          @Override
          public void doClick(
            android.view.View p0
          ) {
            // p0 is the clicked view, and target.onClick dispatches on its id, so every listener
            // in this method routes to the same switch.
            target.onClick(p0);
          }
        });
    view = finder.findRequiredView(source, R.id.tvOk, "field 'tvOk' and method 'onClick'");
    target.tvOk = finder.castView(view, R.id.tvOk, "field 'tvOk'");
    ((View) view).setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(
            android.view.View p0
          ) {
            target.onClick(p0);
          }
        });
    view = finder.findRequiredView(source, R.id.linear_train_filter_content, "field 'linearTrainFilterContent'");
    target.linearTrainFilterContent = finder.castView(view, R.id.linear_train_filter_content, "field 'linearTrainFilterContent'");
    view = finder.findRequiredView(source, R.id.listview_filter_right, "field 'listviewFilterRight'");
    target.listviewFilterRight = finder.castView(view, R.id.listview_filter_right, "field 'listviewFilterRight'");
    view = finder.findRequiredView(source, R.id.img_selected_badge, "field 'imgSelectedBadge'");
    target.imgSelectedBadge = finder.castView(view, R.id.img_selected_badge, "field 'imgSelectedBadge'");
    view = finder.findRequiredView(source, R.id.img_tab_price, "field 'imgTabPrice'");
    target.imgTabPrice = finder.castView(view, R.id.img_tab_price, "field 'imgTabPrice'");
    view = finder.findRequiredView(source, R.id.text_tab_price, "field 'textTabPrice'");
    target.textTabPrice = finder.castView(view, R.id.text_tab_price, "field 'textTabPrice'");
    view = finder.findRequiredView(source, R.id.linear_tab_price, "field 'linearTabPrice' and method 'onClick'");
    target.linearTabPrice = finder.castView(view, R.id.linear_tab_price, "field 'linearTabPrice'");
    ((View) view).setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(
            android.view.View p0
          ) {
            target.onClick(p0);
          }
        });
    view = finder.findRequiredView(source, R.id.tv_last_day, "field 'tvLastDay'");
    target.tvLastDay = finder.castView(view, R.id.tv_last_day, "field 'tvLastDay'");
    view = finder.findRequiredView(source, R.id.linear_last_day, "field 'linearLastDay' and method 'onClick'");
    target.linearLastDay = finder.castView(view, R.id.linear_last_day, "field 'linearLastDay'");
    ((View) view).setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(
            android.view.View p0
          ) {
            target.onClick(p0);
          }
        });
    view = finder.findRequiredView(source, R.id.linear_next_day, "field 'linearNextDay' and method 'onClick'");
    target.linearNextDay = finder.castView(view, R.id.linear_next_day, "field 'linearNextDay'");
    ((View) view).setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(
            android.view.View p0
          ) {
            target.onClick(p0);
          }
        });
    view = finder.findRequiredView(source, R.id.fl_choose_train_time, "field 'flChooseTrainTime'");
    target.flChooseTrainTime = finder.castView(view, R.id.fl_choose_train_time, "field 'flChooseTrainTime'");
    view = finder.findRequiredView(source, R.id.frame_top_notice, "field 'frameTopNotice'");
    target.frameTopNotice = finder.castView(view, R.id.frame_top_notice, "field 'frameTopNotice'");
    view = finder.findRequiredView(source, R.id.linear_train_filter, "field 'linearTrainFilter'");
    target.linearTrainFilter = finder.castView(view, R.id.linear_train_filter, "field 'linearTrainFilter'");
    view = finder.findRequiredView(source, R.id.iv_last_day, "field 'ivLastDay'");
    target.ivLastDay = finder.castView(view, R.id.iv_last_day, "field 'ivLastDay'");
    // The ids linear_tab_filter, linear_tab_time, linear_tab_duration, llCurDate and
    // actionbar_right get only a click listener. The activity keeps no field for them, so unbind
    // has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.linear_tab_filter, "method 'onClick'");
    ((View) view).setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(
            android.view.View p0
          ) {
            target.onClick(p0);
          }
        });
    view = finder.findRequiredView(source, R.id.linear_tab_time, "method 'onClick'");
    ((View) view).setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(
            android.view.View p0
          ) {
            target.onClick(p0);
          }
        });
    view = finder.findRequiredView(source, R.id.linear_tab_duration, "method 'onClick'");
    ((View) view).setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(
            android.view.View p0
          ) {
            target.onClick(p0);
          }
        });
    view = finder.findRequiredView(source, R.id.llCurDate, "method 'onClick'");
    ((View) view).setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(
            android.view.View p0
          ) {
            target.onClick(p0);
          }
        });
    view = finder.findRequiredView(source, R.id.actionbar_right, "method 'onClick'");
    ((View) view).setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(
            android.view.View p0
          ) {
            target.onClick(p0);
          }
        });
  }

  /**
   * Nulls each of the 24 bound fields so the activity no longer references those views. The ten
   * click listeners set in bind stay on their views and still point at target.
   */
  @Override public void unbind(T target) {
    target.animTextView = null;
    target.frameContent = null;
    target.imgTabFilter = null;
    target.textTabFilter = null;
    target.imgTabTime = null;
    target.textTabTime = null;
    target.imgTabDuration = null;
    target.textTabDuration = null;
    target.viewShadow = null;
    target.tvClear = null;
    target.tvOk = null;
    target.linearTrainFilterContent = null;
    target.listviewFilterRight = null;
    target.imgSelectedBadge = null;
    target.imgTabPrice = null;
    target.textTabPrice = null;
    target.linearTabPrice = null;
    target.tvLastDay = null;
    target.linearLastDay = null;
    target.linearNextDay = null;
    target.flChooseTrainTime = null;
    target.frameTopNotice = null;
    target.linearTrainFilter = null;
    target.ivLastDay = null;
  }
}
