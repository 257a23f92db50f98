/*
 * Dialog for picking a delivery date and one of its time slots from PreOrderResult data.
 * dateRecyclerView lists every date, and timeRecyclerView lists the slots of the date last tapped.
 * Tapping a date only switches the time list; tapping a slot reports the date's index and the
 * slot's position to the listener, then closes. datePos and timePos mark the starting choice, and
 * its tick appears only while the time list shows that starting date.
 */
package com.talnelia.fenbeitong.ui.purchase.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.UIUtil;
import com.talnelia.fenbeitong.ui.purchase.model.PreOrderResult;

import java.util.List;

public class DistributeTimeDialog extends BaseRecyclerDialog {
    private RecyclerView timeRecyclerView;
    private DistributeTimeAdapter timeAdapter;
    protected OnDistributeTimeSelectListener selectListener;

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_select_distribute_time;
    }

    public DistributeTimeDialog(Context context, List<PreOrderResult.SmallMiddleProductDistributeDate> sampleDates, int datePos, int timePos) {
        super(context);
        // The base class finds only rvDate, so rvTime is looked up here, before initRecyclerViews
        // uses it.
        timeRecyclerView = (RecyclerView) findViewById(R.id.rvTime);
        initRecyclerViews(sampleDates, datePos, timePos);
    }

    private void initRecyclerViews(@NonNull final List<PreOrderResult.SmallMiddleProductDistributeDate> sampleDates, int datePos, int timePos) {
        dateRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // datePos must be a valid index into sampleDates; both adapters read it.
        final DistributeDateAdapter dateAdapter = new DistributeDateAdapter(sampleDates, datePos);
        dateRecyclerView.setAdapter(dateAdapter);
        dateRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                PreOrderResult.SmallMiddleProductDistributeDate clickDate = ((DistributeDateAdapter) adapter).getItem(position);
                // Tapping the date already selected does nothing. Any other date becomes the
                // selection, the date list redraws to move the highlight, and the time list
                // switches to that date's slots. Matching uses the model's equals.
                if (!((DistributeDateAdapter) adapter).selectedDate.equals(clickDate)) {
                    ((DistributeDateAdapter) adapter).setSelectedDate(clickDate);
                    adapter.notifyDataSetChanged();
                    timeAdapter.updateDate(clickDate);
                }
            }
        });

        timeRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // timePos must be a valid index into the starting date's time_list.
        timeAdapter = new DistributeTimeAdapter(sampleDates.get(datePos), timePos);
        timeRecyclerView.setAdapter(timeAdapter);
        timeRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (selectListener != null) {
                    DistributeTimeAdapter timeAdapter = (DistributeTimeAdapter) adapter;
                    // The date index is found by looking up, in sampleDates, the date the time
                    // list currently shows. For example, tapping the third slot after switching to
                    // the second date reports (1, 2).
                    int datePosition = sampleDates.indexOf(timeAdapter.selectedDate);
                    int timePosition = position;
                    selectListener.onTimeSelected(datePosition, timePosition);
                }
                // Closes whether or not a listener is set.
                dismiss();
            }
        });
    }

    public void setSelectListener(OnDistributeTimeSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public interface OnDistributeTimeSelectListener {
        void onTimeSelected(int datePosition, int timePosition);
    }


    /**
     * Tracks the date now shown and remembers the starting date and slot, so the tick is drawn
     * only on that starting slot.
     */
    private static class DistributeTimeAdapter extends BaseQuickAdapter<PreOrderResult.SmallMiddleProductDistributeDate.TimeBean, BaseViewHolder> {
        PreOrderResult.SmallMiddleProductDistributeDate selectedDate;
        PreOrderResult.SmallMiddleProductDistributeDate initialDate;
        PreOrderResult.SmallMiddleProductDistributeDate.TimeBean selectedTime;

        @Override
        protected void convert(BaseViewHolder helper, PreOrderResult.SmallMiddleProductDistributeDate.TimeBean item) {
            bindTime(helper, item);
        }

        public DistributeTimeAdapter(PreOrderResult.SmallMiddleProductDistributeDate selectedDate, int timePos) {
            super(R.layout.item_distribute_time, selectedDate.getTime_list());
            this.selectedDate = selectedDate;
            initialDate = selectedDate;
            selectedTime = selectedDate.getTime_list().get(timePos);
        }

        protected void bindTime(BaseViewHolder helper, PreOrderResult.SmallMiddleProductDistributeDate.TimeBean item) {
            helper.getView(R.id.llDistributeTimeItem).setSelected(isSelectedTime(item));
            helper.setText(R.id.tvTime,UIUtil.getSmallDistributeTimeString(item))
                    .setVisible(R.id.ivTick, isSelectedTime(item));
        }

        private boolean isSelectedTime(PreOrderResult.SmallMiddleProductDistributeDate.TimeBean item) {
            // For example, opening with date 0 and slot 1 ticks slot 1. After switching to date 2
            // no slot is ticked, and switching back to date 0 shows the tick again.
            return selectedDate.equals(initialDate) && item.equals(selectedTime);
        }

        public void updateDate(PreOrderResult.SmallMiddleProductDistributeDate date) {
            selectedDate = date;
            // setNewData replaces the rows and refreshes the list. selectedTime is kept, so the
            // ticked slot is still the starting one.
            setNewData(date.getTime_list());
        }
    }

    /**
     * Highlights the one date held in selectedDate; the dialog's click handler changes it and
     * calls notifyDataSetChanged.
     */
    static class DistributeDateAdapter extends BaseQuickAdapter<PreOrderResult.SmallMiddleProductDistributeDate, BaseViewHolder> {
        PreOrderResult.SmallMiddleProductDistributeDate selectedDate;

        @Override
        protected void convert(BaseViewHolder helper, PreOrderResult.SmallMiddleProductDistributeDate item) {
            bindDate(helper, item);
        }

        public DistributeDateAdapter(List<PreOrderResult.SmallMiddleProductDistributeDate> sampleDates, int datePos) {
            super(R.layout.item_distribute_date, sampleDates);
            // The starting selection is the entry at datePos.
            selectedDate = sampleDates.get(datePos);
        }

        protected void bindDate(BaseViewHolder helper, PreOrderResult.SmallMiddleProductDistributeDate item) {
            helper.getView(R.id.llDateItem).setSelected(isSelectedDate(item));
            helper.setText(R.id.tvDate, UIUtil.getSmallDistributeDateString(item));
        }

        private boolean isSelectedDate(PreOrderResult.SmallMiddleProductDistributeDate date) {
            return date.equals(selectedDate);
        }

        public void setSelectedDate(PreOrderResult.SmallMiddleProductDistributeDate date) {
            this.selectedDate = date;
        }
    }
}
