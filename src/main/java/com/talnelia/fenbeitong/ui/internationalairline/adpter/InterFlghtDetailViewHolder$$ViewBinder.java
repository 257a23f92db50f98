/*
 * Fills and clears the view fields of an InterFlghtDetailViewHolder for ButterKnife. bind walks a
 * fixed list of resource ids. For each one it finds the view in the given source through the
 * Finder, casts it to the type of the matching holder field, and stores it on the target. unbind
 * sets the same 48 fields back to null in the same order. All state lives on the target holder, so
 * bind must run before any code reads those fields, and after unbind they stay null until bind
 * runs again.
 */
package com.talnelia.fenbeitong.ui.internationalairline.adpter;

import android.view.View;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

/**
 * ButterKnife finds this binder by the holder's class name plus the "$$ViewBinder" suffix. The
 * bound T extends InterFlghtDetailViewHolder, so the same binder also serves subclasses of the
 * holder.
 */
public class InterFlghtDetailViewHolder$$ViewBinder<T extends InterFlghtDetailViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // This one local is reused for every lookup and holds only the current view between its
        // find and its cast.
        View view;
        // findRequiredView throws when no view with this id exists in the source. The quoted
        // description ends up in that error message and names the Java field that lacks a view.
        view = finder.findRequiredView(source, R.id.dep_date, "field 'depDate'");
        // castView returns whatever type the assignment needs, here TextView. If the view found in
        // the layout is of another class, the cast fails with the same description in the error.
        target.depDate = finder.castView(view, R.id.dep_date, "field 'depDate'");
        view = finder.findRequiredView(source, R.id.dep_time, "field 'depTime'");
        target.depTime = finder.castView(view, R.id.dep_time, "field 'depTime'");
        view = finder.findRequiredView(source, R.id.dep_airport, "field 'depAirport'");
        target.depAirport = finder.castView(view, R.id.dep_airport, "field 'depAirport'");
        view = finder.findRequiredView(source, R.id.dep_duration, "field 'depDuration'");
        target.depDuration = finder.castView(view, R.id.dep_duration, "field 'depDuration'");
        view = finder.findRequiredView(source, R.id.flight_no, "field 'flightNo'");
        target.flightNo = finder.castView(view, R.id.flight_no, "field 'flightNo'");
        view = finder.findRequiredView(source, R.id.plane_type_name, "field 'planeTypeName'");
        target.planeTypeName = finder.castView(view, R.id.plane_type_name, "field 'planeTypeName'");
        view = finder.findRequiredView(source, R.id.stop_tv, "field 'stopTv'");
        target.stopTv = finder.castView(view, R.id.stop_tv, "field 'stopTv'");
        view = finder.findRequiredView(source, R.id.stop_country_name, "field 'stopCountryName'");
        target.stopCountryName = finder.castView(view, R.id.stop_country_name, "field 'stopCountryName'");
        view = finder.findRequiredView(source, R.id.stay_time, "field 'stayTime'");
        target.stayTime = finder.castView(view, R.id.stay_time, "field 'stayTime'");
        view = finder.findRequiredView(source, R.id.stop_container, "field 'stopContainer'");
        // stopContainer is declared as AutoLinearLayout, so the view with id stop_container must
        // be that class or a subclass, unlike the TextView fields around it.
        target.stopContainer = finder.castView(view, R.id.stop_container, "field 'stopContainer'");
        view = finder.findRequiredView(source, R.id.train_array_time, "field 'trainArrayTime'");
        // The ids and field names in this block of lines say "array" and "arry" where other lines
        // say "arr"; the code matches them exactly as spelled, so a renamed layout id must be
        // changed both here and in the holder's @Bind.
        target.trainArrayTime = finder.castView(view, R.id.train_array_time, "field 'trainArrayTime'");
        view = finder.findRequiredView(source, R.id.train_array_date, "field 'trainArrayDate'");
        target.trainArrayDate = finder.castView(view, R.id.train_array_date, "field 'trainArrayDate'");
        view = finder.findRequiredView(source, R.id.train_arry_dep_airport, "field 'trainArryDepAirport'");
        target.trainArryDepAirport = finder.castView(view, R.id.train_arry_dep_airport, "field 'trainArryDepAirport'");
        view = finder.findRequiredView(source, R.id.train_icon, "field 'trainIcon'");
        target.trainIcon = finder.castView(view, R.id.train_icon, "field 'trainIcon'");
        view = finder.findRequiredView(source, R.id.depCAndArryC, "field 'depCAndArryC'");
        target.depCAndArryC = finder.castView(view, R.id.depCAndArryC, "field 'depCAndArryC'");
        view = finder.findRequiredView(source, R.id.tv1, "field 'tv1'");
        target.tv1 = finder.castView(view, R.id.tv1, "field 'tv1'");
        view = finder.findRequiredView(source, R.id.train_stay_time, "field 'trainStayTime'");
        target.trainStayTime = finder.castView(view, R.id.train_stay_time, "field 'trainStayTime'");
        view = finder.findRequiredView(source, R.id.differenceAirport, "field 'differenceAirport'");
        target.differenceAirport = finder.castView(view, R.id.differenceAirport, "field 'differenceAirport'");
        view = finder.findRequiredView(source, R.id.tain_dep_airpot, "field 'tainDepAirpot'");
        target.tainDepAirpot = finder.castView(view, R.id.tain_dep_airpot, "field 'tainDepAirpot'");
        view = finder.findRequiredView(source, R.id.train_dep_time, "field 'trainDepTime'");
        target.trainDepTime = finder.castView(view, R.id.train_dep_time, "field 'trainDepTime'");
        view = finder.findRequiredView(source, R.id.train_dep_date, "field 'trainDepDate'");
        target.trainDepDate = finder.castView(view, R.id.train_dep_date, "field 'trainDepDate'");
        view = finder.findRequiredView(source, R.id.train_dep_duration, "field 'trainDepDuration'");
        target.trainDepDuration = finder.castView(view, R.id.train_dep_duration, "field 'trainDepDuration'");
        view = finder.findRequiredView(source, R.id.train_flight_no, "field 'trainFlightNo'");
        target.trainFlightNo = finder.castView(view, R.id.train_flight_no, "field 'trainFlightNo'");
        view = finder.findRequiredView(source, R.id.traint_container, "field 'traintContainer'");
        target.traintContainer = finder.castView(view, R.id.traint_container, "field 'traintContainer'");
        view = finder.findRequiredView(source, R.id.arr_date, "field 'arrDate'");
        target.arrDate = finder.castView(view, R.id.arr_date, "field 'arrDate'");
        view = finder.findRequiredView(source, R.id.arr_time, "field 'arrTime'");
        target.arrTime = finder.castView(view, R.id.arr_time, "field 'arrTime'");
        view = finder.findRequiredView(source, R.id.timeline_point, "field 'timelinePoint'");
        // timelinePoint is cast to ImageView, so the view behind timeline_point must be an image
        // view for the cast to succeed.
        target.timelinePoint = finder.castView(view, R.id.timeline_point, "field 'timelinePoint'");
        view = finder.findRequiredView(source, R.id.arr_airport, "field 'arrAirport'");
        target.arrAirport = finder.castView(view, R.id.arr_airport, "field 'arrAirport'");
        // The id train_plane_type_name feeds the field trainDepPlaneTypeName. Because the
        // description carries the field name, a missing view is reported under the Java field
        // rather than the id.
        view = finder.findRequiredView(source, R.id.train_plane_type_name, "field 'trainDepPlaneTypeName'");
        target.trainDepPlaneTypeName = finder.castView(view, R.id.train_plane_type_name, "field 'trainDepPlaneTypeName'");
        view = finder.findRequiredView(source, R.id.view_dep_layout, "field 'viewDepLayout'");
        target.viewDepLayout = finder.castView(view, R.id.view_dep_layout, "field 'viewDepLayout'");
        view = finder.findRequiredView(source, R.id.array_layout, "field 'arrayLayout'");
        target.arrayLayout = finder.castView(view, R.id.array_layout, "field 'arrayLayout'");
        view = finder.findRequiredView(source, R.id.train_layout, "field 'trainLayout'");
        target.trainLayout = finder.castView(view, R.id.train_layout, "field 'trainLayout'");
        view = finder.findRequiredView(source, R.id.all_layout, "field 'allLayout'");
        target.allLayout = finder.castView(view, R.id.all_layout, "field 'allLayout'");
        view = finder.findRequiredView(source, R.id.top_ishare, "field 'topIshare'");
        target.topIshare = finder.castView(view, R.id.top_ishare, "field 'topIshare'");
        // The id top_main_carrier_name is stored in topMainCarrerName, spelled as the holder
        // declares it. Renaming the field requires changing this assignment, the description and
        // the null assignment in unbind.
        view = finder.findRequiredView(source, R.id.top_main_carrier_name, "field 'topMainCarrerName'");
        target.topMainCarrerName = finder.castView(view, R.id.top_main_carrier_name, "field 'topMainCarrerName'");
        view = finder.findRequiredView(source, R.id.bootom_isShare, "field 'bootomIsShare'");
        target.bootomIsShare = finder.castView(view, R.id.bootom_isShare, "field 'bootomIsShare'");
        view = finder.findRequiredView(source, R.id.bottom_main_carrier_name, "field 'bottomMainCarrierName'");
        target.bottomMainCarrierName = finder.castView(view, R.id.bottom_main_carrier_name, "field 'bottomMainCarrierName'");
        view = finder.findRequiredView(source, R.id.arr_stop_container, "field 'arrStopContainer'");
        target.arrStopContainer = finder.castView(view, R.id.arr_stop_container, "field 'arrStopContainer'");
        view = finder.findRequiredView(source, R.id.arr_stop_country_name, "field 'arrStopCountryName'");
        target.arrStopCountryName = finder.castView(view, R.id.arr_stop_country_name, "field 'arrStopCountryName'");
        view = finder.findRequiredView(source, R.id.arr_stay_time, "field 'arrStayTime'");
        target.arrStayTime = finder.castView(view, R.id.arr_stay_time, "field 'arrStayTime'");
        view = finder.findRequiredView(source, R.id.v_line, "field 'vLine'");
        target.vLine = finder.castView(view, R.id.v_line, "field 'vLine'");
        view = finder.findRequiredView(source, R.id.flight_name, "field 'flightName'");
        target.flightName = finder.castView(view, R.id.flight_name, "field 'flightName'");
        // Here the field name copies the id verbatim, underscores included, unlike most fields,
        // which use camel case.
        view = finder.findRequiredView(source, R.id.top_main_carrier_no, "field 'top_main_carrier_no'");
        target.top_main_carrier_no = finder.castView(view, R.id.top_main_carrier_no, "field 'top_main_carrier_no'");
        view = finder.findRequiredView(source, R.id.train_flight_name, "field 'train_flight_name'");
        target.train_flight_name = finder.castView(view, R.id.train_flight_name, "field 'train_flight_name'");
        view = finder.findRequiredView(source, R.id.bottom_main_carrier_no, "field 'bottom_main_carrier_no'");
        target.bottom_main_carrier_no = finder.castView(view, R.id.bottom_main_carrier_no, "field 'bottom_main_carrier_no'");
        // goFlightInfoLinear and trainFlightInfoLinear are both AutoLinearLayout, so their views
        // must be linear layouts of that library class.
        view = finder.findRequiredView(source, R.id.go_flight_info_linear, "field 'goFlightInfoLinear'");
        target.goFlightInfoLinear = finder.castView(view, R.id.go_flight_info_linear, "field 'goFlightInfoLinear'");
        view = finder.findRequiredView(source, R.id.train_flight_info_linear, "field 'trainFlightInfoLinear'");
        target.trainFlightInfoLinear = finder.castView(view, R.id.train_flight_info_linear, "field 'trainFlightInfoLinear'");
        // The id view_line3 is bound to the field vLine3, and the view must be an ImageView.
        view = finder.findRequiredView(source, R.id.view_line3, "field 'vLine3'");
        target.vLine3 = finder.castView(view, R.id.view_line3, "field 'vLine3'");
    }

    /**
     * Only the holder's references are dropped; the views themselves are left untouched. Any code
     * reading a field after this call sees null until bind fills it again.
     */
    @Override
    public void unbind(T target) {
        target.depDate = null;
        target.depTime = null;
        target.depAirport = null;
        target.depDuration = null;
        target.flightNo = null;
        target.planeTypeName = null;
        target.stopTv = null;
        target.stopCountryName = null;
        target.stayTime = null;
        target.stopContainer = null;
        target.trainArrayTime = null;
        target.trainArrayDate = null;
        target.trainArryDepAirport = null;
        target.trainIcon = null;
        target.depCAndArryC = null;
        target.tv1 = null;
        target.trainStayTime = null;
        target.differenceAirport = null;
        target.tainDepAirpot = null;
        target.trainDepTime = null;
        target.trainDepDate = null;
        target.trainDepDuration = null;
        target.trainFlightNo = null;
        target.traintContainer = null;
        target.arrDate = null;
        target.arrTime = null;
        target.timelinePoint = null;
        target.arrAirport = null;
        target.trainDepPlaneTypeName = null;
        target.viewDepLayout = null;
        target.arrayLayout = null;
        target.trainLayout = null;
        target.allLayout = null;
        target.topIshare = null;
        target.topMainCarrerName = null;
        target.bootomIsShare = null;
        target.bottomMainCarrierName = null;
        target.arrStopContainer = null;
        target.arrStopCountryName = null;
        target.arrStayTime = null;
        target.vLine = null;
        target.flightName = null;
        target.top_main_carrier_no = null;
        target.train_flight_name = null;
        target.bottom_main_carrier_no = null;
        target.goFlightInfoLinear = null;
        target.trainFlightInfoLinear = null;
        target.vLine3 = null;
    }
}
