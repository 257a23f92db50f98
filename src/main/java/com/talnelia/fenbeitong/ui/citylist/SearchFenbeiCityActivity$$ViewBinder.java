/*
 * Connects the search activity's four view fields to its layout and releases them again. bind
 * looks each id up in the source through the finder's required lookup, then casts the view to the
 * field's declared type before assigning it. unbind nulls the same four fields so the activity no
 * longer references those views.
 */
package com.talnelia.fenbeitong.ui.citylist;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class SearchFenbeiCityActivity$$ViewBinder<T extends SearchFenbeiCityActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string names the field in the finder's error when the id is absent from
        // the source.
        view = finder.findRequiredView(source, R.id.input, "field 'input'");
        target.input = finder.castView(view, R.id.input, "field 'input'");
        view = finder.findRequiredView(source, R.id.clear, "field 'clear'");
        target.clear = finder.castView(view, R.id.clear, "field 'clear'");
        view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
        target.recycler = finder.castView(view, R.id.recycler, "field 'recycler'");
        view = finder.findRequiredView(source, R.id.tv_no_match_station, "field 'tvNoMatchStation'");
        target.tvNoMatchStation = finder.castView(view, R.id.tv_no_match_station, "field 'tvNoMatchStation'");
    }

    @Override
    public void unbind(T target) {
        target.input = null;
        target.clear = null;
        target.recycler = null;
        target.tvNoMatchStation = null;
    }
}
