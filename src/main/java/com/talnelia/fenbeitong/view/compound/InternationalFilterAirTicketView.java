/*
 * Shows an international air-ticket filter panel: a left column of category tabs, a right list of
 * options for the selected tab, and a direct-flight toggle. initWithContainer must run first: it
 * inflates and binds the views, then reads the search and its options from the dialog. It builds
 * per-tab option lists, each headed by a no-limit entry, and copies existing selections into
 * checkedOptionMap. Changing tabs saves the right adapter's selection under the old tab id before
 * a new adapter is built. Confirm empties the search's selection lists, writes the collected map
 * back unless clear was pressed, and notifies the dialog's button callback.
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
import com.talnelia.fenbeitong.ui.airline.model.Code2NameEntity;
import com.talnelia.fenbeitong.ui.internationalairline.adpter.FilterRightAdapter;
import com.talnelia.fenbeitong.ui.internationalairline.adpter.InternationalLeftOptionAdapter;
import com.talnelia.fenbeitong.ui.internationalairline.dialog.InternationalFilterDialog;
import com.talnelia.fenbeitong.ui.internationalairline.model.InternationalAirTicketSearch;
import com.talnelia.fenbeitong.ui.internationalairline.model.InternationalAirTicketSearchOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * １，把有的数据转换成我需要的数据可以设置上
 */
public class InternationalFilterAirTicketView extends FrameLayout implements FilterRightAdapter.ChooseListener {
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
    private InternationalFilterDialog filterDialog;
    private InternationalAirTicketSearchOptions searchOptions;
    private InternationalAirTicketSearch ticketSearch;
    private InternationalLeftOptionAdapter internationalLeftOptionAdapter;
    private FilterRightAdapter rightOptionAdapter;
    /**
     * Raw option lists from the search options, keyed by filter id.
     */
    private Map<Integer,List<Code2NameEntity>> idEntityMap;
    /**
     * Lists actually shown on the right, keyed by tab id; each starts with a no-limit entry.
     */
    private Map<Integer,List<Code2NameEntity>> idOptionMap;
    /**
     * Pending selections per tab id, in the form the right adapter's selected map uses; written to
     * the search only on confirm.
     */
    private Map<Integer,Map<String,Code2NameEntity>> checkedOptionMap;
    /**
     * Tab ids that already have selections, handed to the left adapter; emptied by clear.
     */
    private List<Integer> ids;
    /**
     * Stays -1 only until fillOptionsAndValues opens the time tab.
     */
    private int selectedTabId=-1;
    /**
     * Pending direct-only flag; the search receives it on confirm.
     */
    private boolean isJustConsiderDirect;
    /**
     * Set by clear and reset by any later chooseInfo call.
     */
    private boolean isClear=false;//判断是否确定时要否真正把已选的数据放入数据汇总
    public InternationalFilterAirTicketView(Context context) {
        this(context,null);
    }

    public InternationalFilterAirTicketView(Context context, AttributeSet attrs) {
        this(context,attrs,-1);
    }

    public InternationalFilterAirTicketView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Inflation and binding must come before fillOptionsAndValues, which uses ivDirectFlight,
     * llLeft and llRight.
     */
    public void initWithContainer(InternationalFilterDialog filterDialog){
        this.filterDialog=filterDialog;
        loadLayout(getContext());
        ButterKnife.bind(this);
        fillOptionsAndValues();

    }

    private void loadLayout(Context context) {
        // Passing this as root attaches the inflated views directly under this FrameLayout.
        inflate(context, R.layout.layout_filter_internaional_air_ticket,this);
    }

    private void fillOptionsAndValues() {
        ids=new ArrayList<>();
        ticketSearch=filterDialog.getSearch();
        searchOptions=filterDialog.getSearchOptions();
        if(ticketSearch!=null){
            Set<Integer> keySet=ticketSearch.getSelectedValues().keySet();
            for(Integer integer:keySet){
                ids.add(integer);
            }
        }
        idEntityMap=searchOptions.getFilterOptions();
        checkedOptionMap=new HashMap<>();
        // Shallow copy: tab edits change this map, not the search's map, but the inner per-tab
        // maps are the same objects.
        checkedOptionMap.putAll(ticketSearch.getSelectedValues());
        setDirectStatus(ticketSearch.isDirectFlight());
        transfer2RightOptions();
        fillLeftOptions();
        fillRightOptions(R.id.id_filter_air_time);
    }

    private void setDirectStatus(boolean directFlight) {
        if(directFlight){
            ivDirectFlight.setSelected(true);
        }else {
            ivDirectFlight.setSelected(false);
        }
        isJustConsiderDirect=directFlight;
    }

    private void transfer2RightOptions() {
        if(idOptionMap==null){
            idOptionMap =new HashMap<>();
        }
        trasfer2TimeItem(R.id.id_filter_air_time);
        transfer2AirportItems(R.id.id_filter_airport);
        transfer2CompanyItems(R.id.id_filter_air_company);

    }

    private void trasfer2TimeItem(int id) {
        idOptionMap.put(id,getAllOptions(id));
    }

    /**
     * Builds one airport list from two sections, each led by a "-1" header entry. An example with
     * 2 departure and 3 arrival airports: header, no-limit and 2 airports, then header, no-limit
     * and 3 airports, 9 entries in all. The city named in each header depends on isReturn.
     */
    private void transfer2AirportItems(int id) {
        if(ticketSearch.isReturn()){
            List<Code2NameEntity> codes=new ArrayList<>();
            List<Code2NameEntity> options=getAllOptions(R.id.id_filter_airport_departure);
            Code2NameEntity code2Name=new Code2NameEntity("-1",ticketSearch.getDepartCity().getName()+"起飞");
            options.add(0,code2Name);
            codes.addAll(options);

            options=getAllOptions(R.id.id_filter_airport_arrival);
            code2Name=new Code2NameEntity("-1",ticketSearch.getDestinationCity().getName()+"降落");
            options.add(0,code2Name);
            codes.addAll(options);
            idOptionMap.put(id,codes);
        }else{
            List<Code2NameEntity> codes=new ArrayList<>();
            List<Code2NameEntity> options=getAllOptions(R.id.id_filter_airport_departure);
            Code2NameEntity code2Name=new Code2NameEntity("-1",ticketSearch.getDestinationCity().getName()+"起飞");
            options.add(0,code2Name);
            codes.addAll(options);

            options=getAllOptions(R.id.id_filter_airport_arrival);
            code2Name=new Code2NameEntity("-1",ticketSearch.getDepartCity().getName()+"降落");
            options.add(0,code2Name);
            codes.addAll(options);
            idOptionMap.put(id,codes);
        }
    }
    private void transfer2CabinItems(int id) {

    }
    private void transfer2CompanyItems(int id) {
        idOptionMap.put(id,getAllOptions(id));
    }
    /**
     * Copies the list for id and puts a no-limit entry at index 0. Its code is the id as a string
     * and its tag is taken from the first option, so the list must exist and be non-empty. Three
     * options become four.
     */
    private List<Code2NameEntity> getAllOptions(int id) {
        List<Code2NameEntity> options=new ArrayList<>();
        List<Code2NameEntity> idOptions=idEntityMap.get(id);
        options.addAll(idOptions);
        Code2NameEntity noLimitOption=getNoLimitOption(id,idOptions.get(0).getTag());
        options.add(0,noLimitOption);
        return options;
    }
    private Code2NameEntity getNoLimitOption(int id, String tag) {
        Code2NameEntity option=new Code2NameEntity(String.valueOf(id),"不限",tag);
        return option;
    }

    /**
     * Tab views are rendered once into llLeft rather than through an adapter view, so every state
     * change has to rebuild them, as restoredata and chooseInfo do.
     */
    private void fillLeftOptions() {
        internationalLeftOptionAdapter=new InternationalLeftOptionAdapter(getContext(),new ArrayList<>(),ids);
        internationalLeftOptionAdapter.setOnItemSelectedListener(new InternationalLeftOptionAdapter.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Saving the current adapter's map before replacing the adapter keeps the choices
                // made in the old tab; picking the current tab again does nothing.
                if(index!=selectedTabId){
                    checkedOptionMap.put(selectedTabId,rightOptionAdapter.getSelectedMap());
                    fillRightOptions(index);
                }
            }
        });
        for(int i=0;i<internationalLeftOptionAdapter.getCount();i++){
            View leftView=internationalLeftOptionAdapter.getView(i,null,null);
            llLeft.addView(leftView,i);
        }

    }

    /**
     * 设置右下方列表参数
     */
    private void fillRightOptions(int index) {
        selectedTabId=index;
        // A fresh adapter per tab, so any saved selection is copied into its selected map rather
        // than shared with it.
        rightOptionAdapter=new FilterRightAdapter(getContext(),idOptionMap.get(selectedTabId),this);
        if(checkedOptionMap.get(selectedTabId)!=null){
            rightOptionAdapter.getSelectedMap().clear();
            rightOptionAdapter.getSelectedMap().putAll(checkedOptionMap.get(selectedTabId));
        }
        llRight.setAdapter(rightOptionAdapter);
    }
    @OnClick({R.id.tvCancel, R.id.tvClear, R.id.tvOk, R.id.ivDirectFlight})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvCancel:
                // Cancel writes nothing back; it only notifies and closes.
                filterDialog.getOnButtonClicked().onCancelClicked();
                filterDialog.cancel();
                break;
            case R.id.tvClear:
                // Clear drops all pending selections, resets the search's non-stop flag at once,
                // and rebuilds the tab views. It also empties the marked ids and sets isClear so
                // confirm leaves the search with no selections, then redraws the current tab with
                // nothing chosen.
                checkedOptionMap.clear();
                rightOptionAdapter.clear();
                ticketSearch.setNon_stop(false);
                setDirectStatus(false);
                restoredata();
                ids.clear();//清除选中标记
                isClear=true;
                fillRightOptions(selectedTabId);
                break;
            case R.id.tvOk:
                // The open tab's selection is saved here because tab changes only save the tab
                // being left.
                checkedOptionMap.put(selectedTabId,rightOptionAdapter.getSelectedMap());
                ticketSearch.getSelectedValues().clear();//做到值不重复
                ticketSearch.getAirline().clear();
                ticketSearch.getCompany().clear();
                ticketSearch.getDep_time().clear();
                ticketSearch.getDep_airport_code().clear();
                ticketSearch.getArr_arrport_code().clear();
                if(!isClear){//　是否真正把数据放进去，如果点击清除的话，就不把值放进去
                    // The search now holds checkedOptionMap itself; when isClear is set it keeps
                    // the map it just emptied.
                    ticketSearch.setSelectedValues(checkedOptionMap);
                }
                ticketSearch.setNon_stop(isJustConsiderDirect);
                filterDialog.getOnButtonClicked().onOkClicked();
                filterDialog.cancel();
                break;
            case R.id.ivDirectFlight:
                // Flips the pending flag and the icon's selected state together.
                setDirectStatus(isJustConsiderDirect?false:true);
                break;
        }
    }

    private void restoredata() {
        // Resets the left adapter's state, then redraws every tab view from it.
        internationalLeftOptionAdapter.reset();
        llLeft.removeAllViews();
        for(int i=0;i<internationalLeftOptionAdapter.getCount();i++){
            View leftView=internationalLeftOptionAdapter.getView(i,null,null);
            llLeft.addView(leftView,i);
        }
    }

    /**
     * 如果选中的话，　要吧下面的对于的textView状态重置，如果去掉选中的话，要把对应标签选中,
     */
    @Override
    public void chooseInfo(boolean isChoose) {
        // Any change to a selection cancels a pending clear, so a later confirm writes selections
        // again.
        isClear=false;
        if (isChoose) {// 去除选中效果
            if (internationalLeftOptionAdapter != null) {
                internationalLeftOptionAdapter.deselectCurrent();
            }
        } else {// 对应标签选中
            if (internationalLeftOptionAdapter != null) {
                internationalLeftOptionAdapter.selectCurrent();
            }
        }
        // The left column is redrawn so the changed tab mark shows.
        llLeft.removeAllViews();
        for (int i =0;i<internationalLeftOptionAdapter.getCount();i++) {
            View leftView = internationalLeftOptionAdapter.getView(i, null, null);
            llLeft.addView(leftView, i);
        }
    }
}
