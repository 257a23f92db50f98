/*
 * Shows hotel filter groups in a two-list picker. The left list holds the groups and the right
 * list holds the options of the selected group. setDataSrouces or setDataAndKeep store the group
 * list and rebuild both adapters. After that, taps change the selected and checked flags directly
 * on those same HotelFilterItem objects, so getFilterData returns the edited state. The
 * keepSelected flag chooses between restoring an earlier selection and starting from the first
 * group, and it also changes how single-choice taps and the clear button behave.
 */
package com.talnelia.fenbeitong.ui.hotel.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.ui.hotel.adapter.AreaBrandLeftAdapter;
import com.talnelia.fenbeitong.ui.hotel.adapter.AreaBrandRightAdapter;
import com.talnelia.fenbeitong.ui.hotel.model.HotelFilterItem;

import java.util.ArrayList;
import java.util.List;

public class HotelBrandFilterLayout extends LinearLayout implements View.OnClickListener {
    private ListView leftListView;
    private ListView rightListView;
    private TextView clearButton;
    private TextView sureButton;
    AreaBrandLeftAdapter leftAdapter;
    AreaBrandRightAdapter rightAdapter;
    /**
     * onLeftItemClick updates this; in keep mode refreshAdapters sets it to the restored group.
     */
    int selectedLeftIndex = 0;
    /**
     * The group list shared with both adapters and returned by getFilterData. It is null until
     * data is set, and resetToDefault, clearAllSelection and clearExceptDistance each check for
     * null before walking it.
     */
    List<HotelFilterItem> filterItems;
    private SureClickListener sureClickListener;
    /**
     * Built once in each constructor before initView, so refreshAdapters reattaches the same
     * listener objects to each new pair of adapters.
     */
    private AdapterView.OnItemClickListener leftItemClickListener;
    private AdapterView.OnItemClickListener rightItemClickListener;
    /**
     * When true, three things change: setting data restores the group already marked selected
     * instead of forcing the first one; single-choice taps in later groups also clear other
     * groups; and the clear button unchecks everything instead of restoring defaults.
     */
    boolean keepSelected;

    public HotelBrandFilterLayout(Context context) {
        super(context);
        leftItemClickListener = this::onLeftItemClick;
        rightItemClickListener = this::onRightItemClick;
        initView();
    }

    public HotelBrandFilterLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        leftItemClickListener = this::onLeftItemClick;
        rightItemClickListener = this::onRightItemClick;
        initView();
    }

    public HotelBrandFilterLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        leftItemClickListener = this::onLeftItemClick;
        rightItemClickListener = this::onRightItemClick;
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_brand_filter, this, true);
        setOrientation(VERTICAL);
        leftListView = (ListView) findViewById(R.id.listview_left);
        rightListView = (ListView) findViewById(R.id.listview_right);
        clearButton = (TextView) findViewById(R.id.tv_clear_condition);
        clearButton.setOnClickListener(this);
        sureButton = (TextView) findViewById(R.id.tv_sure);
        sureButton.setOnClickListener(this);
    }

    public void setDataSrouces(ArrayList<HotelFilterItem> filterItems) {
        this.filterItems = filterItems;
        refreshAdapters();
    }

    /**
     * Unlike setDataSrouces, this also sets keepSelected. The flag then stays in force for later
     * setDataSrouces calls, which do not reset it.
     */
    public void setDataAndKeep(ArrayList<HotelFilterItem> filterItems,boolean keep) {
        this.filterItems = filterItems;
        this.keepSelected = keep;
        refreshAdapters();
    }


    private void refreshAdapters(){
        if (filterItems != null) {
            leftAdapter = new AreaBrandLeftAdapter(getContext(), filterItems);
            leftListView.setAdapter(leftAdapter);

            rightAdapter = new AreaBrandRightAdapter(getContext());
            rightListView.setAdapter(rightAdapter);

            leftListView.setOnItemClickListener(leftItemClickListener);
            rightListView.setOnItemClickListener(rightItemClickListener);
            // Restore path: each group flagged selected is loaded in turn, so when several are
            // flagged the last one wins. If none is flagged, the right list stays empty and
            // selectedLeftIndex keeps its previous value.
            if (keepSelected) {
                leftAdapter.update(filterItems);
                for (int i = 0; i < filterItems.size(); i++) {
                    HotelFilterItem filterItem = filterItems.get(i);
                    if (filterItem.isSelsected()) {
                        selectedLeftIndex = i;
                        if (!ListUtil.isEmpty(filterItem.getInfo()) ){
                            rightAdapter.update(filterItem.getInfo());
                        }
                        setRightAdapterSelectType(filterItem.is_change());
                    }

                }
            } else {
                // The default path needs at least one group, because it marks and loads the first
                // one. For example, groups [Star, Brand] show Star selected with its options on
                // the right.
                filterItems.get(0).setSelsected(true);
                leftAdapter.update(filterItems);

                List<HotelFilterItem.InfoBean> infoBeen = filterItems.get(0).getInfo();
                if (infoBeen != null && infoBeen.size() != 0) {
                    rightAdapter.update(infoBeen);
                }
                setRightAdapterSelectType(filterItems.get(0).is_change());
            }

            leftAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Marks only the tapped group as selected. It then sets the right list's select mode before
     * loading that group's options.
     */
    private void onLeftItemClick(AdapterView<?> parent, View view, int position, long id) {
        selectedLeftIndex = position;
        for (int i = 0; i < filterItems.size(); i++) {
            if (i == position) {
                filterItems.get(i).setSelsected(true);
            } else {
                filterItems.get(i).setSelsected(false);
            }
        }
        leftAdapter.notifyDataSetChanged();
        setRightAdapterSelectType(filterItems.get(position).is_change());
        rightAdapter.update(filterItems.get(position).getInfo());
    }

    /**
     * Applies a tap on an option according to the right adapter's current mode. Flags change on
     * the InfoBean objects themselves, and then both lists are redrawn.
     */
    void onRightItemClick(AdapterView<?> parent, View view, int position, long id) {
        HotelFilterItem.InfoBean infoBean = rightAdapter.getItem(position);
        switch (rightAdapter.getSelectMode()) {
            case SINGLE:
                rightAdapter.clearChecked();
                // In keep mode, a single-choice pick in any group except the first also clears
                // every group except the one named "距离". Only the new pick stays checked across
                // those groups.
                if (keepSelected && selectedLeftIndex != 0) {
                    clearExceptDistance();
                }
                infoBean.setIs_checked(true);
                break;
            // With options [default, A, B] and default checked: tapping A unchecks default and
            // checks A. Tapping A again unchecks it, and with nothing left checked, default is
            // checked again. Tapping default clears A and B.
            case MULTI:
                if (position == 0) {
                    // the first item is the default option and excludes all others
                    rightAdapter.clearChecked();
                    rightAdapter.getItem(0).setIs_checked(true);
                } else if (infoBean.isIs_checked()) {
                    infoBean.setIs_checked(false);
                    // fall back to the default option when nothing is checked
                    if (!rightAdapter.hasCheckedItem()) {
                        rightAdapter.getItem(0).setIs_checked(true);
                    }
                } else {
                    rightAdapter.getItem(0).setIs_checked(false);
                    infoBean.setIs_checked(true);
                }
                break;
            default:
                break;
        }
        rightAdapter.notifyDataSetChanged();
        leftAdapter.notifyDataSetChanged();
    }

    /**
     * Maps the numeric is_change flag: 1 gives single choice and 2 gives multiple choice. Any
     * other value leaves the adapter's current mode unchanged.
     */
    private void setRightAdapterSelectType(int is_change) {
        if (is_change == 1) {
            rightAdapter.setSelectMode(AreaBrandRightAdapter.SelectMode.SINGLE);
        } else if (is_change == 2) {
            rightAdapter.setSelectMode(AreaBrandRightAdapter.SelectMode.MULTI);
        }
    }

    /**
     * Boolean form: true gives single choice and false gives multiple choice, so it always sets a
     * mode.
     */
    private void setRightAdapterSelectType(boolean isSingle) {
        if (isSingle) {
            rightAdapter.setSelectMode(AreaBrandRightAdapter.SelectMode.SINGLE);
        } else {
            rightAdapter.setSelectMode(AreaBrandRightAdapter.SelectMode.MULTI);
        }
    }



    /**
     * Unchecks every option of every group, then rechecks each group's first option as the
     * default. Each group's option list must be non-null and non-empty for get(0).
     */
    public void resetToDefault() {
        if (filterItems != null) {
            for (HotelFilterItem filterItem : filterItems) {
                for (HotelFilterItem.InfoBean infoBean : filterItem.getInfo()) {
                    infoBean.setIs_checked(false);
                }
                //init default
                filterItem.getInfo().get(0).setIs_checked(true);
            }
            leftAdapter.notifyDataSetChanged();
            rightAdapter.notifyDataSetChanged();
        }

    }

    public void clearAllSelection() {
        if (filterItems != null) {
            for (HotelFilterItem filterItem : filterItems) {
                for (HotelFilterItem.InfoBean infoBean : filterItem.getInfo()) {
                    infoBean.setIs_checked(false);
                }
            }

            leftAdapter.notifyDataSetChanged();
            rightAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Does not refresh either adapter. onRightItemClick redraws after calling it; any other caller
     * must redraw too.
     */
    public void clearExceptDistance() {
        if (filterItems != null) {
            for (HotelFilterItem filterItem : filterItems) {
                if(!"距离".equals(filterItem.getDisplay_name())) {
                    for (HotelFilterItem.InfoBean infoBean : filterItem.getInfo()) {
                        infoBean.setIs_checked(false);
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_clear_condition:
                if (keepSelected) {
                    clearAllSelection();
                } else {
                    resetToDefault();
                }

                break;
            case R.id.tv_sure:
                if (sureClickListener != null) {
                    sureClickListener.onClick();
                }
                break;
        }
    }

    public List<HotelFilterItem> getFilterData() {
        return filterItems;
    }

    public void setOnSureButtonClick(SureClickListener sureClickListener) {
        this.sureClickListener = sureClickListener;
    }

    /**
     * Returning true consumes any touch that no child handled, so it is not passed on to the
     * parent.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }

    public interface SureClickListener {
        void onClick();
    }
}
