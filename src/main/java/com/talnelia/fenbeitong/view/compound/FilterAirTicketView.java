/*
 * Builds an air-ticket filter panel shown inside a FilterDialog, with a left column of category
 * tabs, a right list of options for the chosen tab, a direct-flight toggle and cancel/clear/ok
 * buttons. initWithContainer must be called first: it inflates the layout, binds the views and
 * copies the dialog's current selections into a working map. Switching tabs saves the right
 * adapter's selected items under the old tab id, then builds a fresh adapter for the new tab. Ok
 * writes the working selections and the direct flag back into the dialog's AirTicketSearch and
 * notifies the dialog's callback, while cancel only notifies and closes.
 */
package com.talnelia.fenbeitong.view.compound;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.airline.adapter.LeftOptionAdapter;
import com.talnelia.fenbeitong.ui.airline.adapter.RightOptionAdapter;
import com.talnelia.fenbeitong.ui.airline.dialog.FilterDialog;
import com.talnelia.fenbeitong.ui.airline.model.AirTicketSearch;
import com.talnelia.fenbeitong.ui.airline.model.AirTicketSearchOptions;
import com.talnelia.fenbeitong.ui.airline.model.Code2NameEntity;
import com.talnelia.fenbeitong.ui.airline.model.LeftOptionEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FilterAirTicketView extends FrameLayout implements RightOptionAdapter.OnChooseListener {
    @Bind(R.id.tvCancel)
    TextView tvCancel;
    @Bind(R.id.tvClear)
    TextView tvClear;
    @Bind(R.id.tvOk)
    TextView tvOk;
    @Bind(R.id.ivDirectFlight)
    ImageView ivDirectFlight;
    @Bind(R.id.llLeft)
    LinearLayout llLeft;
    @Bind(R.id.llRight)
    ListView llRight;

    private AirTicketSearch ticketSearch;
    private AirTicketSearchOptions searchOptions;
    /**
     * Raw option lists from the search options, keyed by category resource id.
     */
    private Map<Integer, List<Code2NameEntity>> idEntityMap;
    /**
     * Working selections per tab id. Each inner map holds the chosen options under string keys,
     * and nothing reaches ticketSearch until Ok.
     */
    private Map<Integer, Map<String, Code2NameEntity>> checkedOptionMap;
    /**
     * Display list per tab id. Each list carries a leading "不限" entry that getAllOptions adds.
     */
    private Map<Integer, List<Code2NameEntity>> idOptionMap;
    private boolean isJustConsiderDirect;

    private FilterDialog filterDialog;
    /**
     * Stays -1 until fillRightOptions first runs; after that it always holds the id of the tab
     * shown on the right.
     */
    private int selectedTabId = -1;
    private RightOptionAdapter rightOptionAdapter;
    private List<Integer> ids;
    private LeftOptionAdapter leftOptionAdapter;
    /**
     * Set by Clear and reset by any choice made in the right list. While it is true, Ok leaves
     * ticketSearch's selections empty.
     */
    private boolean isClear = false;

    public FilterAirTicketView(Context context, AttributeSet attrs,
                               int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FilterAirTicketView(Context context) {
        this(context, null);
    }

    public FilterAirTicketView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }


    /**
     * The view has no children or bound fields until this runs, so it must be called once before
     * the panel is shown.
     */
    public void initWithContainer(FilterDialog filterDialog) {
        this.filterDialog = filterDialog;
        loadLayout(this.getContext());
        ButterKnife.bind(this);
        fillOptionsAndValues();
    }


    private void loadLayout(Context context) {
        inflate(context, R.layout.layout_filter_air_ticket, this);
    }
    /**
     * 数据获取、转换、填充
     */
    private void fillOptionsAndValues() {
        // Collects the tab ids that already have selections, and hands them to LeftOptionAdapter.
        ids = new ArrayList<>();
        ticketSearch = filterDialog.getAirTicketSearch();
        searchOptions = filterDialog.getSearchOptions();
        if (ticketSearch != null){
            for (Integer integer:ticketSearch.getSelectedValues().keySet()){
                ids.add(integer);
            }
        }
        idEntityMap = searchOptions.getFilterOptions();
        // putAll copies only the map entries, so the inner maps are still the same objects held by
        // ticketSearch.
        checkedOptionMap = new HashMap<>();
        checkedOptionMap.putAll(ticketSearch.getSelectedValues());
        setDirectStatus(ticketSearch.isDirectFlight());
        // idOptionMap has to be filled before fillRightOptions reads it two lines later. The
        // airport tab is the one shown first.
        transfer2RightOptions();
        fillLeftOptions();
        fillRightOptions(R.id.id_filter_airport);
    }

    private void setDirectStatus(boolean isJustConsiderDirect) {
        if (isJustConsiderDirect)
            ivDirectFlight.setSelected(true);
        else
            ivDirectFlight.setSelected(false);
        this.isJustConsiderDirect = isJustConsiderDirect;
    }

    private void transfer2RightOptions() {
        if (idOptionMap == null)
            idOptionMap = new HashMap<>();
        //机场
        transfer2AirportItems(R.id.id_filter_airport);
        //舱位
        transfer2CabinItems(R.id.id_filter_cabin);
        //航司
        transfer2CompanyItems(R.id.id_filter_air_company);
    }

    private void trasfer2TimeItem(int id) {
        idOptionMap.put(id, getAllOptions(id));
    }

    /**
     * Joins departure and arrival options into one list. Each half gets a header entry with code
     * "-1" at the front, built from the city name. Since getAllOptions already put its no-limit
     * entry first, departure [A, B] becomes [header, 不限, A, B], and the arrival half follows with
     * the same shape.
     */
    private void transfer2AirportItems(int id){
        List<Code2NameEntity> list = new ArrayList<>();
        List<Code2NameEntity> departList = getAllOptions(R.id.id_filter_airport_departure);
        departList.add(0,new Code2NameEntity("-1",ticketSearch.getDepartCity().getCity() + "起飞"));
        list.addAll(departList);
        List<Code2NameEntity> arrivalList = getAllOptions(R.id.id_filter_airport_arrival);
        arrivalList.add(0,new Code2NameEntity("-1",ticketSearch.getDestinationCity().getCity() + "降落"));
        list.addAll(arrivalList);
        idOptionMap.put(id,list);
    }

    /**
     * 舱位
     */
    private void transfer2CabinItems(int id){
        idOptionMap.put(id, getAllOptions(id));
    }

    /**
     * 航空公司
     */
    private void transfer2CompanyItems(int id){
        idOptionMap.put(id, getAllOptions(id));
    }

    /**
     * Copies the stored list so that the insert does not change idEntityMap. The list for id must
     * exist and be non-empty, because list.get(0) supplies the tag given to the no-limit entry.
     */
    private List<Code2NameEntity> getAllOptions(int id) {
        List<Code2NameEntity> list = new ArrayList<>();
        list.addAll(idEntityMap.get(id));
        list.add(0, getNoLimitOption(id,list.get(0).getTag()));
        return list;
    }

    /**
     * The no-limit entry uses the category id, as a string, for its code.
     */
    private Code2NameEntity getNoLimitOption(int id,String tag) {
        return new Code2NameEntity(String.valueOf(id),"不限",tag);
    }

    /**
     * llLeft is a plain LinearLayout, so each adapter view is added by hand. Any change to the
     * adapter therefore needs the views rebuilt, as restoredata and chooseInfo do.
     */
    private void fillLeftOptions() {
        leftOptionAdapter = new LeftOptionAdapter(getContext(),new ArrayList<LeftOptionEntity>(),ids);
        leftOptionAdapter.setOptionSelectedListener(new LeftOptionAdapter.OnOptionSelectedListener() {
            @Override
            public void onItemSelected(int id) {
                // Tapping the tab already shown does nothing. Otherwise the current choices are
                // saved under the old id before the right adapter is replaced.
                if (id!=selectedTabId){
                    checkedOptionMap.put(selectedTabId, rightOptionAdapter.getSelectedItems());
                    fillRightOptions(id);
                }
            }
        });
        for (int i = 0;i < leftOptionAdapter.getCount();i++){
            llLeft.addView(leftOptionAdapter.getView(i,null,null),i);
        }
    }

    /**
     * A new adapter is made for every tab switch. The map returned by getSelectedItems is cleared
     * and then filled with this tab's stored entries, so the list opens with the earlier choices.
     */
    private void fillRightOptions(int id) {
        selectedTabId = id;
        rightOptionAdapter = new RightOptionAdapter(getContext(), idOptionMap.get(selectedTabId),this);
        if (checkedOptionMap.get(selectedTabId) != null) {
            rightOptionAdapter.getSelectedItems().clear();
            rightOptionAdapter.getSelectedItems().putAll(checkedOptionMap.get(selectedTabId));
        }
        llRight.setAdapter(rightOptionAdapter);
    }



    @OnClick({R.id.tvCancel, R.id.tvClear, R.id.tvOk, R.id.ivDirectFlight})
    public void onClick(View view) {
        switch (view.getId()) {
            // The callback is notified before the dialog closes, and nothing is written to
            // ticketSearch.
            case R.id.tvCancel:
                filterDialog.getOnButtonClicked().onCancelClicked();
                filterDialog.cancel();
                break;
            case R.id.ivDirectFlight:
                setDirectStatus(!isJustConsiderDirect);
                break;
            // Clears all working choices and resets the direct flag on ticketSearch at once. It
            // then rebuilds the current tab with nothing selected and redraws the left column.
            case R.id.tvClear:
                checkedOptionMap.clear();
                rightOptionAdapter.clear();
                ticketSearch.setDirectFlight(false);
                setDirectStatus(false);
                ids.clear();
                fillRightOptions(selectedTabId);
                isClear = true;
                restoredata();
                break;
            case R.id.tvOk:
                // Saves the tab currently on screen, because its choices are only stored on a tab
                // switch or here.
                checkedOptionMap.put(selectedTabId,rightOptionAdapter.getSelectedItems());
                ticketSearch.getSelectedValues().clear();
                // When isClear is true, ticketSearch keeps the empty selections from the line
                // above.
                if (!isClear){
                    ticketSearch.setSelectedValues(checkedOptionMap);
                    ticketSearch.getSelectedValues().putAll(checkedOptionMap);
                }
                ticketSearch.setDirectFlight(isJustConsiderDirect);
                filterDialog.getOnButtonClicked().onOkClicked();
                filterDialog.cancel();
                break;
        }
    }

    /**
     * Resets the left adapter's options, then replaces every view in llLeft with a fresh one from
     * that adapter.
     */
    private void restoredata() {
        leftOptionAdapter.resetOptions();
        llLeft.removeAllViews();
        for (int i = 0;i < leftOptionAdapter.getCount();i++){
            llLeft.addView(leftOptionAdapter.getView(i,null,null),i);
        }
    }

    /**
     * Callback from RightOptionAdapter. Any choice cancels a pending Clear. selected=true calls
     * unmarkSelected and false calls markSelected, and then the left column is rebuilt so the
     * change shows.
     */
    @Override
    public void chooseInfo(boolean selected) {
        isClear = false;
        if (selected) {
            if (leftOptionAdapter != null){
                leftOptionAdapter.unmarkSelected();
            }
        }else {
            if (leftOptionAdapter != null){
                leftOptionAdapter.markSelected();
            }
        }
        llLeft.removeAllViews();
        for (int i = 0;i < leftOptionAdapter.getCount();i++){
            llLeft.addView(leftOptionAdapter.getView(i,null,null),i);
        }
    }
}
