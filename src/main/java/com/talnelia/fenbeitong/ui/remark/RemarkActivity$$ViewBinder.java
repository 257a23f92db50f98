/*
 * Wires a RemarkActivity to its layout: bind looks up ten views by id in the given source, casts
 * each to its field's type and stores it on the target. It also sends clicks on the two action-bar
 * ids to the activity's single onClick method. bind has to run before the activity reads any of
 * these fields. unbind sets only the fields back to null and leaves the click listeners attached
 * to their views.
 */
package com.talnelia.fenbeitong.ui.remark;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class RemarkActivity$$ViewBinder<T extends RemarkActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup uses findRequiredView, so a layout that lacks one of these ids fails here rather
     * than leaving a field null. The quoted text names the field or method in that failure
     * message.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
        target.recyclerview = (RecyclerView) finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
        view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
        target.textTitle = (TextView) finder.castView(view, R.id.text_title, "field 'textTitle'");
        view = finder.findRequiredView(source, R.id.edit_reason, "field 'editReason'");
        target.editReason = (EditText) finder.castView(view, R.id.edit_reason, "field 'editReason'");
        view = finder.findRequiredView(source, R.id.linear_content, "field 'linearContent'");
        target.linearContent = (LinearLayout) finder.castView(view, R.id.linear_content, "field 'linearContent'");
        view = finder.findRequiredView(source, R.id.recyclerview2, "field 'recyclerview2'");
        target.recyclerview2 = (RecyclerView) finder.castView(view, R.id.recyclerview2, "field 'recyclerview2'");
        view = finder.findRequiredView(source, R.id.text_title2, "field 'textTitle2'");
        target.textTitle2 = (TextView) finder.castView(view, R.id.text_title2, "field 'textTitle2'");
        view = finder.findRequiredView(source, R.id.edit_reason2, "field 'editReason2'");
        target.editReason2 = (EditText) finder.castView(view, R.id.edit_reason2, "field 'editReason2'");
        view = finder.findRequiredView(source, R.id.llReasonPanel2, "field 'llReasonPanel2'");
        target.llReasonPanel2 = (LinearLayout) finder.castView(view, R.id.llReasonPanel2, "field 'llReasonPanel2'");
        view = finder.findRequiredView(source, R.id.tv_num_desc, "field 'tvNumDesc'");
        target.tvNumDesc = (TextView) finder.castView(view, R.id.tv_num_desc, "field 'tvNumDesc'");
        view = finder.findRequiredView(source, R.id.ll_custom_field, "field 'llCustomField'");
        target.llCustomField = (LinearLayout) finder.castView(view, R.id.ll_custom_field, "field 'llCustomField'");
        // Both action-bar views share one listener target, so onClick has to tell them apart by
        // view id. DebouncingOnClickListener stops rapid repeated taps from reaching onClick more
        // than once in a row.
        view = finder.findRequiredView(source, R.id.actionbar_right, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.actionbar_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only the view fields are cleared here. The listeners set in bind still hold the target until
     * their views are released.
     */
    @Override public void unbind(T target) {
        target.recyclerview = null;
        target.textTitle = null;
        target.editReason = null;
        target.linearContent = null;
        target.recyclerview2 = null;
        target.textTitle2 = null;
        target.editReason2 = null;
        target.llReasonPanel2 = null;
        target.tvNumDesc = null;
        target.llCustomField = null;
    }
}
