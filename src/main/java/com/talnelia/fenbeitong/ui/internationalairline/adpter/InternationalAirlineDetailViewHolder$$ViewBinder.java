/*
 * Binds the views of one international airline detail row to the fields of its view holder, and
 * releases them again. bind looks up each id in the given source through the ButterKnife finder,
 * casts the found view to the type of the matching holder field and stores it there. unbind sets
 * those same fields back to null. The two methods must stay in step with each other and with the
 * @Bind fields declared on the holder: a field set in bind but missing from unbind still refers to
 * its view after unbinding.
 */
package com.talnelia.fenbeitong.ui.internationalairline.adpter;

import android.view.View;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

/**
 * Binder keyed to the holder type, so T may be the holder or a subclass and the same assignments
 * serve both. It writes the holder's package-private fields directly, which only compiles because
 * it sits in the holder's package.
 */
public class InternationalAirlineDetailViewHolder$$ViewBinder<T extends InternationalAirlineDetailViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Runs for a row view before any field is read. source is the root the ids are searched under,
     * so every id here must exist inside it. Each pair of lines finds one view and then casts it,
     * in the order the fields are declared on the holder. If a lookup or cast throws partway,
     * fields already assigned keep their new views and later ones are left as they were.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A single reference reused for every lookup; it only carries the found view from the find
        // call to the cast or assignment that follows.
        View view;
        // findRequiredView fails instead of returning null when the id is missing from source. The
        // quoted field name is used only in that error message, so it should name the field being
        // filled.
        view = (View) finder.findRequiredView(source, R.id.dep_date, "field 'depDate'");
        // castView converts to whatever type target.depDate declares, TextView here. It fails with
        // the same description if the layout's view under this id is of another type.
        target.depDate = finder.castView(view, R.id.dep_date, "field 'depDate'");
        view = (View) finder.findRequiredView(source, R.id.dep_time, "field 'depTime'");
        target.depTime = finder.castView(view, R.id.dep_time, "field 'depTime'");
        // Declared as an ImageView, so the layout element behind timeline_point must be an
        // ImageView or a subclass of it.
        view = (View) finder.findRequiredView(source, R.id.timeline_point, "field 'timelinePoint'");
        target.timelinePoint = finder.castView(view, R.id.timeline_point, "field 'timelinePoint'");
        view = (View) finder.findRequiredView(source, R.id.dep_airport, "field 'depAirport'");
        target.depAirport = finder.castView(view, R.id.dep_airport, "field 'depAirport'");
        view = (View) finder.findRequiredView(source, R.id.view_dep_layout, "field 'viewDepLayout'");
        target.viewDepLayout = finder.castView(view, R.id.view_dep_layout, "field 'viewDepLayout'");
        view = (View) finder.findRequiredView(source, R.id.train_array_date, "field 'trainArrayDate'");
        target.trainArrayDate = finder.castView(view, R.id.train_array_date, "field 'trainArrayDate'");
        view = (View) finder.findRequiredView(source, R.id.v_line, "field 'vLine'");
        // There is no castView call because the field is declared as plain View. The found view is
        // assigned as is, and any view class in the layout is accepted.
        target.vLine = view;
        // Stop details come next: a text view, a centre layout, country name, stay time, the stop
        // layout and its container, each cast to its declared field type.
        view = (View) finder.findRequiredView(source, R.id.stop_tv, "field 'stopTv'");
        target.stopTv = finder.castView(view, R.id.stop_tv, "field 'stopTv'");
        view = (View) finder.findRequiredView(source, R.id.stop_layout_center, "field 'stopLayoutCenter'");
        target.stopLayoutCenter = finder.castView(view, R.id.stop_layout_center, "field 'stopLayoutCenter'");
        view = (View) finder.findRequiredView(source, R.id.stop_country_name, "field 'stopCountryName'");
        target.stopCountryName = finder.castView(view, R.id.stop_country_name, "field 'stopCountryName'");
        view = (View) finder.findRequiredView(source, R.id.stay_time, "field 'stayTime'");
        target.stayTime = finder.castView(view, R.id.stay_time, "field 'stayTime'");
        view = (View) finder.findRequiredView(source, R.id.stop_layout, "field 'stopLayout'");
        target.stopLayout = finder.castView(view, R.id.stop_layout, "field 'stopLayout'");
        view = (View) finder.findRequiredView(source, R.id.stop_container, "field 'stopContainer'");
        target.stopContainer = finder.castView(view, R.id.stop_container, "field 'stopContainer'");
        view = (View) finder.findRequiredView(source, R.id.view_dep_line_layout, "field 'viewDepLineLayout'");
        target.viewDepLineLayout = finder.castView(view, R.id.view_dep_line_layout, "field 'viewDepLineLayout'");
        view = (View) finder.findRequiredView(source, R.id.dep_duration, "field 'depDuration'");
        target.depDuration = finder.castView(view, R.id.dep_duration, "field 'depDuration'");
        // The top flight info row follows: flight name and number, the top_ishare layout with its
        // main carrier name and number, then plane type and the row's own layout.
        view = (View) finder.findRequiredView(source, R.id.flight_name, "field 'flightName'");
        target.flightName = finder.castView(view, R.id.flight_name, "field 'flightName'");
        view = (View) finder.findRequiredView(source, R.id.flight_no, "field 'flightNo'");
        target.flightNo = finder.castView(view, R.id.flight_no, "field 'flightNo'");
        view = (View) finder.findRequiredView(source, R.id.top_ishare, "field 'topIshare'");
        target.topIshare = finder.castView(view, R.id.top_ishare, "field 'topIshare'");
        view = (View) finder.findRequiredView(source, R.id.top_main_carrier_name, "field 'topMainCarrierName'");
        target.topMainCarrierName = finder.castView(view, R.id.top_main_carrier_name, "field 'topMainCarrierName'");
        view = (View) finder.findRequiredView(source, R.id.top_main_carrier_no, "field 'topMainCarrierNo'");
        target.topMainCarrierNo = finder.castView(view, R.id.top_main_carrier_no, "field 'topMainCarrierNo'");
        view = (View) finder.findRequiredView(source, R.id.plane_type_name, "field 'planeTypeName'");
        target.planeTypeName = finder.castView(view, R.id.plane_type_name, "field 'planeTypeName'");
        view = (View) finder.findRequiredView(source, R.id.go_flight_info_linear, "field 'goFlightInfoLinear'");
        target.goFlightInfoLinear = finder.castView(view, R.id.go_flight_info_linear, "field 'goFlightInfoLinear'");
        // A second set of date, time, airport, duration and flight fields sits under ids with the
        // train_ prefix. It is bound the same way as the first set above.
        view = (View) finder.findRequiredView(source, R.id.train_array_time, "field 'trainArrayTime'");
        target.trainArrayTime = finder.castView(view, R.id.train_array_time, "field 'trainArrayTime'");
        view = (View) finder.findRequiredView(source, R.id.train_dep_date, "field 'trainDepDate'");
        target.trainDepDate = finder.castView(view, R.id.train_dep_date, "field 'trainDepDate'");
        view = (View) finder.findRequiredView(source, R.id.train_dep_time, "field 'trainDepTime'");
        target.trainDepTime = finder.castView(view, R.id.train_dep_time, "field 'trainDepTime'");
        view = (View) finder.findRequiredView(source, R.id.train_icon, "field 'trainIcon'");
        target.trainIcon = finder.castView(view, R.id.train_icon, "field 'trainIcon'");
        view = (View) finder.findRequiredView(source, R.id.train_arry_dep_airport, "field 'trainArryDepAirport'");
        target.trainArryDepAirport = finder.castView(view, R.id.train_arry_dep_airport, "field 'trainArryDepAirport'");
        view = (View) finder.findRequiredView(source, R.id.depCAndArryC, "field 'depCAndArryC'");
        target.depCAndArryC = finder.castView(view, R.id.depCAndArryC, "field 'depCAndArryC'");
        view = (View) finder.findRequiredView(source, R.id.tv1, "field 'tv1'");
        target.tv1 = finder.castView(view, R.id.tv1, "field 'tv1'");
        view = (View) finder.findRequiredView(source, R.id.train_stay_time, "field 'trainStayTime'");
        target.trainStayTime = finder.castView(view, R.id.train_stay_time, "field 'trainStayTime'");
        view = (View) finder.findRequiredView(source, R.id.differenceAirport, "field 'differenceAirport'");
        target.differenceAirport = finder.castView(view, R.id.differenceAirport, "field 'differenceAirport'");
        view = (View) finder.findRequiredView(source, R.id.tain_dep_airpot, "field 'tainDepAirpot'");
        target.tainDepAirpot = finder.castView(view, R.id.tain_dep_airpot, "field 'tainDepAirpot'");
        view = (View) finder.findRequiredView(source, R.id.traint_container, "field 'traintContainer'");
        target.traintContainer = finder.castView(view, R.id.traint_container, "field 'traintContainer'");
        view = (View) finder.findRequiredView(source, R.id.train_dep_duration, "field 'trainDepDuration'");
        target.trainDepDuration = finder.castView(view, R.id.train_dep_duration, "field 'trainDepDuration'");
        view = (View) finder.findRequiredView(source, R.id.train_flight_name, "field 'trainFlightName'");
        target.trainFlightName = finder.castView(view, R.id.train_flight_name, "field 'trainFlightName'");
        view = (View) finder.findRequiredView(source, R.id.train_flight_no, "field 'trainFlightNo'");
        target.trainFlightNo = finder.castView(view, R.id.train_flight_no, "field 'trainFlightNo'");
        // This is the bottom counterpart of top_ishare. The id constant and the quoted name must
        // match the holder field exactly as spelled there.
        view = (View) finder.findRequiredView(source, R.id.bootom_isShare, "field 'bootomIsShare'");
        target.bootomIsShare = finder.castView(view, R.id.bootom_isShare, "field 'bootomIsShare'");
        view = (View) finder.findRequiredView(source, R.id.bottom_main_carrier_name, "field 'bottomMainCarrierName'");
        target.bottomMainCarrierName = finder.castView(view, R.id.bottom_main_carrier_name, "field 'bottomMainCarrierName'");
        view = (View) finder.findRequiredView(source, R.id.bottom_main_carrier_no, "field 'bottomMainCarrierNo'");
        target.bottomMainCarrierNo = finder.castView(view, R.id.bottom_main_carrier_no, "field 'bottomMainCarrierNo'");
        view = (View) finder.findRequiredView(source, R.id.train_plane_type_name, "field 'trainPlaneTypeName'");
        target.trainPlaneTypeName = finder.castView(view, R.id.train_plane_type_name, "field 'trainPlaneTypeName'");
        view = (View) finder.findRequiredView(source, R.id.train_flight_info_linear, "field 'trainFlightInfoLinear'");
        target.trainFlightInfoLinear = finder.castView(view, R.id.train_flight_info_linear, "field 'trainFlightInfoLinear'");
        // Arrival side: date, stop details with their layouts, the array_layout container, time
        // and airport views.
        view = (View) finder.findRequiredView(source, R.id.arr_date, "field 'arrDate'");
        target.arrDate = finder.castView(view, R.id.arr_date, "field 'arrDate'");
        view = (View) finder.findRequiredView(source, R.id.v_line4, "field 'vLine4'");
        // Like vLine, this is assigned without a cast because the field is typed View.
        target.vLine4 = view;
        view = (View) finder.findRequiredView(source, R.id.arr_stop_tv, "field 'arrStopTv'");
        target.arrStopTv = finder.castView(view, R.id.arr_stop_tv, "field 'arrStopTv'");
        view = (View) finder.findRequiredView(source, R.id.stop_layout_arr_center, "field 'stopLayoutArrCenter'");
        target.stopLayoutArrCenter = finder.castView(view, R.id.stop_layout_arr_center, "field 'stopLayoutArrCenter'");
        view = (View) finder.findRequiredView(source, R.id.arr_stop_country_name, "field 'arrStopCountryName'");
        target.arrStopCountryName = finder.castView(view, R.id.arr_stop_country_name, "field 'arrStopCountryName'");
        view = (View) finder.findRequiredView(source, R.id.arr_stay_time, "field 'arrStayTime'");
        target.arrStayTime = finder.castView(view, R.id.arr_stay_time, "field 'arrStayTime'");
        // arrStopLayout and arrStopContainer are declared with autolayout classes, so castView
        // needs views of those classes or their subclasses under these ids.
        view = (View) finder.findRequiredView(source, R.id.arr_stop_layout, "field 'arrStopLayout'");
        target.arrStopLayout = finder.castView(view, R.id.arr_stop_layout, "field 'arrStopLayout'");
        view = (View) finder.findRequiredView(source, R.id.arr_stop_container, "field 'arrStopContainer'");
        target.arrStopContainer = finder.castView(view, R.id.arr_stop_container, "field 'arrStopContainer'");
        view = (View) finder.findRequiredView(source, R.id.array_layout, "field 'arrayLayout'");
        target.arrayLayout = finder.castView(view, R.id.array_layout, "field 'arrayLayout'");
        view = (View) finder.findRequiredView(source, R.id.arr_time, "field 'arrTime'");
        target.arrTime = finder.castView(view, R.id.arr_time, "field 'arrTime'");
        view = (View) finder.findRequiredView(source, R.id.arr_airport, "field 'arrAirport'");
        target.arrAirport = finder.castView(view, R.id.arr_airport, "field 'arrAirport'");
        view = (View) finder.findRequiredView(source, R.id.arr_airport_name, "field 'arrAirportName'");
        target.arrAirportName = finder.castView(view, R.id.arr_airport_name, "field 'arrAirportName'");
        // Four company icon ImageViews are bound last: a dep and an array icon, each with a share
        // variant.
        view = (View) finder.findRequiredView(source, R.id.depFlightCompanyIcon, "field 'depFlightCompanyIcon'");
        target.depFlightCompanyIcon = finder.castView(view, R.id.depFlightCompanyIcon, "field 'depFlightCompanyIcon'");
        view = (View) finder.findRequiredView(source, R.id.shareDepFlightCompanyIcon, "field 'shareDepFlightCompanyIcon'");
        target.shareDepFlightCompanyIcon = finder.castView(view, R.id.shareDepFlightCompanyIcon, "field 'shareDepFlightCompanyIcon'");
        view = (View) finder.findRequiredView(source, R.id.arrayFlightCompanyIcon, "field 'arrayFlightCompanyIcon'");
        target.arrayFlightCompanyIcon = finder.castView(view, R.id.arrayFlightCompanyIcon, "field 'arrayFlightCompanyIcon'");
        view = (View) finder.findRequiredView(source, R.id.shareArrayFlightCompanyIcon, "field 'shareArrayFlightCompanyIcon'");
        target.shareArrayFlightCompanyIcon = finder.castView(view, R.id.shareArrayFlightCompanyIcon, "field 'shareArrayFlightCompanyIcon'");
    }

    /**
     * Releases the holder's view references. Afterwards each field that bind set reads as null
     * until bind runs again.
     */
    @Override
    public void unbind(T target) {
        // The order mirrors bind only for readability. No field's clearing depends on another, so
        // the order does not matter.
        target.depDate = null;
        target.depTime = null;
        target.timelinePoint = null;
        target.depAirport = null;
        target.viewDepLayout = null;
        target.trainArrayDate = null;
        target.vLine = null;
        target.stopTv = null;
        target.stopLayoutCenter = null;
        target.stopCountryName = null;
        target.stayTime = null;
        target.stopLayout = null;
        target.stopContainer = null;
        target.viewDepLineLayout = null;
        target.depDuration = null;
        target.flightName = null;
        target.flightNo = null;
        target.topIshare = null;
        target.topMainCarrierName = null;
        target.topMainCarrierNo = null;
        target.planeTypeName = null;
        target.goFlightInfoLinear = null;
        target.trainArrayTime = null;
        target.trainDepDate = null;
        target.trainDepTime = null;
        target.trainIcon = null;
        target.trainArryDepAirport = null;
        target.depCAndArryC = null;
        target.tv1 = null;
        target.trainStayTime = null;
        target.differenceAirport = null;
        target.tainDepAirpot = null;
        target.traintContainer = null;
        target.trainDepDuration = null;
        target.trainFlightName = null;
        target.trainFlightNo = null;
        target.bootomIsShare = null;
        target.bottomMainCarrierName = null;
        target.bottomMainCarrierNo = null;
        target.trainPlaneTypeName = null;
        target.trainFlightInfoLinear = null;
        target.arrDate = null;
        target.vLine4 = null;
        target.arrStopTv = null;
        target.stopLayoutArrCenter = null;
        target.arrStopCountryName = null;
        target.arrStayTime = null;
        target.arrStopLayout = null;
        target.arrStopContainer = null;
        target.arrayLayout = null;
        target.arrTime = null;
        target.arrAirport = null;
        target.arrAirportName = null;
        target.depFlightCompanyIcon = null;
        target.shareDepFlightCompanyIcon = null;
        target.arrayFlightCompanyIcon = null;
        target.shareArrayFlightCompanyIcon = null;
    }
}
