/*
 * Binds the eight views of the flight search layout into the fields of AirTicketSearchActivity and
 * clears those fields again. ButterKnife.bind(this) in the activity's onCreate reaches bind, which
 * finds each id under the source and casts it to the field's declared type. The quoted field name
 * only labels the error raised when an id is missing or of the wrong type. unbind nulls the same
 * eight fields, so any view added to the activity needs a matching line in both methods.
 */
package com.talnelia.fenbeitong.ui.airline.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.view.xtablayout.XTabLayout;

public class AirTicketSearchActivity$$ViewBinder<T extends AirTicketSearchActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails rather than returning null, so the layout given to setContentView
        // must contain every one of these ids before ButterKnife.bind runs.
        view = (View) finder.findRequiredView(source, R.id.tablayout, "field 'indicator'");
        target.indicator = (XTabLayout) finder.castView(view, R.id.tablayout, "field 'indicator'");
        view = (View) finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
        target.viewpager = (ViewPager) finder.castView(view, R.id.viewpager, "field 'viewpager'");
        view = (View) finder.findRequiredView(source, R.id.container, "field 'container'");
        target.container = (FrameLayout) finder.castView(view, R.id.container, "field 'container'");
        view = (View) finder.findRequiredView(source, R.id.actionbar_right, "field 'actionbarRight'");
        target.actionbarRight = (Button) finder.castView(view, R.id.actionbar_right, "field 'actionbarRight'");
        view = (View) finder.findRequiredView(source, R.id.img_top_notice, "field 'imgTopNotice'");
        target.imgTopNotice = (ImageView) finder.castView(view, R.id.img_top_notice, "field 'imgTopNotice'");
        view = (View) finder.findRequiredView(source, R.id.linear_top_notice, "field 'linearTopNotice'");
        target.linearTopNotice = (LinearLayout) finder.castView(view, R.id.linear_top_notice, "field 'linearTopNotice'");
        view = (View) finder.findRequiredView(source, R.id.frame_top_notice, "field 'frameTopNotice'");
        target.frameTopNotice = (FrameLayout) finder.castView(view, R.id.frame_top_notice, "field 'frameTopNotice'");
        view = (View) finder.findRequiredView(source, R.id.text_top_notice, "field 'text_top_notice'");
        target.text_top_notice = (TextView) finder.castView(view, R.id.text_top_notice, "field 'text_top_notice'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields stops the activity from holding views after unbinding; the order of
        // these assignments does not matter.
        target.indicator = null;
        target.viewpager = null;
        target.container = null;
        target.actionbarRight = null;
        target.imgTopNotice = null;
        target.linearTopNotice = null;
        target.frameTopNotice = null;
        target.text_top_notice = null;
    }
}
