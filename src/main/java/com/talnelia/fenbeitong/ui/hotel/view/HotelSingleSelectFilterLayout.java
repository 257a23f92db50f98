/*
 * Shows a list of HotelLocalFilterItem choices in which one can be selected at a time, and reports
 * each pick to an optional OnItemSelectListener. setDataSource has to run first: it builds the
 * adapter in single-select mode and attaches it to the list, and both the click handler and
 * resetSelection work through that adapter. Touches on the layout itself return true from
 * onTouchEvent, so they are not passed up to the parent.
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

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.hotel.adapter.HotelLocalFilterItemAdapter;
import com.talnelia.fenbeitong.ui.hotel.model.HotelLocalFilterItem;

import java.util.List;

/**
 * Description: 单选筛选
 */
public class HotelSingleSelectFilterLayout extends LinearLayout{
    private ListView filterList;
    HotelLocalFilterItemAdapter adapter;
    OnItemSelectListener listener;

    public HotelSingleSelectFilterLayout(Context context) {
        super(context);
        init();
    }

    public HotelSingleSelectFilterLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HotelSingleSelectFilterLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_distance_filter, this, true);
        filterList = (ListView) findViewById(R.id.lv_distance_filter);
        filterList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Clears before selecting so that the adapter holds only the clicked position,
                // then refreshes the rows before the listener receives the item at that position.
                adapter.clearSelection();
                adapter.selectItem(i);
                adapter.notifyDataSetChanged();
                if(listener!=null){
                    listener.onItemSelected(adapter.getItem(i));
                }
            }
        });
    }

    /**
     * Moves the selection back to position 0; does nothing until a data source has been set.
     */
    public void resetSelection(){
        if(adapter!=null){
            adapter.clearSelection();
            adapter.selectItem(0);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * A null list is ignored and keeps any earlier adapter; every other call replaces the adapter,
     * which drops the previous selection.
     */
    public void setDataSource(List<HotelLocalFilterItem> hotelLocalFilterItems){
        if(hotelLocalFilterItems!=null){
            adapter = new HotelLocalFilterItemAdapter(getContext(),hotelLocalFilterItems);
            adapter.setSelectMode(HotelLocalFilterItemAdapter.SelectMode.SINGLE);
            filterList.setAdapter(adapter);
        }
    }

    public void setOnListViewItemClick(OnItemSelectListener itemClickListener){
        listener = itemClickListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }

    public interface OnItemSelectListener{
        void onItemSelected(HotelLocalFilterItem item);
    }
}
