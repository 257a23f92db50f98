/*
 * Binds the title and description text views of a TakeAwayRuleAdapter.ViewHolder by id, throwing
 * with the field name if either is missing or of the wrong type; unbind clears both fields so the
 * holder drops its row's views.
 */
package com.talnelia.fenbeitong.ui.rule.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class TakeAwayRuleAdapter$ViewHolder$$ViewBinder<T extends TakeAwayRuleAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title_location, "field \'titleLocation\'");
        target.titleLocation = (TextView) finder.castView(view, R.id.title_location, "field \'titleLocation\'");
        view = finder.findRequiredView(source, R.id.desc_location, "field \'descLocation\'");
        target.descLocation = (TextView) finder.castView(view, R.id.desc_location, "field \'descLocation\'");
    }

    @Override
    public void unbind(T target) {
        target.titleLocation = null;
        target.descLocation = null;
    }
}
