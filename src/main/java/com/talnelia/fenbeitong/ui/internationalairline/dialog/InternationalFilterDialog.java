/*
 * Hosts the international air-ticket filter panel in a dialog. Callers store the current search
 * and its options through the setters, then call initFilterView. initFilterView hands the dialog
 * itself to the bound filter view, which can then read the search and options back through the
 * public getters.
 */
package com.talnelia.fenbeitong.ui.internationalairline.dialog;

import android.content.Context;

import butterknife.Bind;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.airline.dialog.BaseDialog;
import com.talnelia.fenbeitong.ui.internationalairline.model.InternationalAirTicketSearch;
import com.talnelia.fenbeitong.ui.internationalairline.model.InternationalAirTicketSearchOptions;
import com.talnelia.fenbeitong.view.compound.InternationalFilterAirTicketView;

public class InternationalFilterDialog extends BaseDialog {

    @Bind(R.id.filterAirTicketView)
    InternationalFilterAirTicketView filterAirTicketView;

    /**
     * Both fields stay null until their setters run; the dialog only stores them and never changes
     * them itself.
     */
    private InternationalAirTicketSearch search;
    private InternationalAirTicketSearchOptions searchOptions;

    public InternationalAirTicketSearch getSearch() {
        return search;
    }

    public void setSearch(InternationalAirTicketSearch search) {
        this.search = search;
    }

    public InternationalAirTicketSearchOptions getSearchOptions() {
        return searchOptions;
    }

    public void setSearchOptions(InternationalAirTicketSearchOptions searchOptions) {
        this.searchOptions = searchOptions;
    }

    public InternationalFilterDialog(Context context) {
        super(context);

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_international_filter_air_result;
    }

    @Override
    protected void initDialog() {

    }

    /**
     * filterAirTicketView must be bound before this is called, or it throws a
     * NullPointerException.
     */
    public void initFilterView() {
        filterAirTicketView.initWithContainer(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
