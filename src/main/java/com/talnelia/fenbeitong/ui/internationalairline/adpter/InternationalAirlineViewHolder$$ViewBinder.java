/*
 * Fills an InternationalAirlineViewHolder's thirteen view fields from a flight row, and clears
 * them again on unbind. bind finds each id through the Finder on the given source, casts the view
 * to the field's declared type and assigns it to the field. unbind sets those same thirteen fields
 * to null, so the holder no longer refers to the row's views. bind must run before any of these
 * fields is read.
 */
package com.talnelia.fenbeitong.ui.internationalairline.adpter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class InternationalAirlineViewHolder$$ViewBinder<T extends InternationalAirlineViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup goes through findRequiredView, so an id missing from the source layout stops
     * bind with an error that quotes the field text. The field is never left null. castView
     * reports a view of the wrong class using the same quoted text.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.tvDepartureTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvDepartureTime, "field 'tvDepartureTime'"), R.id.tvDepartureTime, "field 'tvDepartureTime'");
        target.trannumAndStopnum_pic = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.trannumAndStopnum_pic, "field 'trannumAndStopnum_pic'"), R.id.trannumAndStopnum_pic, "field 'trannumAndStopnum_pic'");
        target.stopAndTrain = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.stopAndTrain, "field 'stopAndTrain'"), R.id.stopAndTrain, "field 'stopAndTrain'");
        target.tvArriviationTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvArriviationTime, "field 'tvArriviationTime'"), R.id.tvArriviationTime, "field 'tvArriviationTime'");
        target.tvPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'"), R.id.tvPrice, "field 'tvPrice'");
        target.tvDepartureTerminal = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvDepartureTerminal, "field 'tvDepartureTerminal'"), R.id.tvDepartureTerminal, "field 'tvDepartureTerminal'");
        target.tvArriviationTerminal = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvArriviationTerminal, "field 'tvArriviationTerminal'"), R.id.tvArriviationTerminal, "field 'tvArriviationTerminal'");
        target.tvFlightNo = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvFlightNo, "field 'tvFlightNo'"), R.id.tvFlightNo, "field 'tvFlightNo'");
        target.duration = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.duration, "field 'duration'"), R.id.duration, "field 'duration'");
        target.llTagContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llTagContainer, "field 'llTagContainer'"), R.id.llTagContainer, "field 'llTagContainer'");
        // tvIsShare is declared as a plain View, so it skips castView. Only the presence check
        // applies, whatever widget the layout uses for this id.
        target.tvIsShare = (View) finder.findRequiredView(source, R.id.tvIsShare, "field 'tvIsShare'");
        target.nextDay = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.nextDay, "field 'nextDay'"), R.id.nextDay, "field 'nextDay'");
        target.ivFlightCompanyIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.ivFlightCompanyIcon, "field 'ivFlightCompanyIcon'"), R.id.ivFlightCompanyIcon, "field 'ivFlightCompanyIcon'");
    }

    /**
     * unbind touches no other state of the target. After it runs, every field bind set reads as
     * null until bind runs again. The order of the assignments does not matter.
     */
    @Override
    public void unbind(T target) {
        target.tvDepartureTime = null;
        target.trannumAndStopnum_pic = null;
        target.stopAndTrain = null;
        target.tvArriviationTime = null;
        target.tvPrice = null;
        target.tvDepartureTerminal = null;
        target.tvArriviationTerminal = null;
        target.tvFlightNo = null;
        target.duration = null;
        target.llTagContainer = null;
        target.tvIsShare = null;
        target.nextDay = null;
        target.ivFlightCompanyIcon = null;
    }
}
