/*
 * Hosts a FilterAirTicketView inside a dialog and carries an AirTicketSearch and an
 * AirTicketSearchOptions that the caller sets through plain setters and getters; nothing in this
 * class reads them itself. initFilterView passes the dialog to the filter view, so it needs the
 * bound view and has to be called by the caller after construction.
 */
package com.talnelia.fenbeitong.ui.airline.dialog;

import android.content.Context;

import butterknife.Bind;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.airline.model.AirTicketSearch;
import com.talnelia.fenbeitong.ui.airline.model.AirTicketSearchOptions;
import com.talnelia.fenbeitong.view.compound.FilterAirTicketView;

public class FilterDialog extends BaseDialog {


    public FilterDialog(Context context) {
        super(context);

    }

    public AirTicketSearch getAirTicketSearch() {
        return airTicketSearch;
    }

    public void setAirTicketSearch(AirTicketSearch airTicketSearch) {
        this.airTicketSearch = airTicketSearch;
    }

    public AirTicketSearchOptions getSearchOptions() {
        return searchOptions;
    }

    public void setSearchOptions(AirTicketSearchOptions searchOptions) {
        this.searchOptions = searchOptions;
    }

    private AirTicketSearch airTicketSearch;
    private AirTicketSearchOptions searchOptions;

    @Bind(R.id.filterAirTicketView)
    FilterAirTicketView filterAirTicketView;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_filter_air_result;
    }

    /**
     * Only delegates to the superclass; no extra cleanup happens on detach.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    protected void initDialog() {

    }

    public void initFilterView() {
        filterAirTicketView.initWithContainer(this);
    }


}
