/*
 * Builds one horizontal row of seat cells for a train seat class and tracks which seats in it are
 * picked. buildSeats turns a class-specific label array into SeatSelectionItemView cells for
 * letters and SeatBlankView cells for the other labels, so setSeatType and setRow must be called
 * first. onClick toggles a seat cell, keeps selectedCount in step and asks the listener whether a
 * new pick is allowed. getSelectType then reports the picks, each prefixed by the row number.
 */
package com.talnelia.fenbeitong.ui.train.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import java.util.regex.Pattern;

public class SeatSelectionRowView extends LinearLayout implements View.OnClickListener {
    private SeatClass seatType;
    private int row;

    private SeatSelectionListener selectionListener;

    public void setSeatSelectionViewOnclickListener(SeatSelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }


    public void setSeatType(SeatClass seatType) {
        this.seatType = seatType;
    }

    public SeatSelectionRowView(@NonNull Context context) {
        super(context);
        initLayout();
    }

    private void initLayout() {
        setOrientation(HORIZONTAL);
    }


    public void setRow(int row) {
        this.row = row;
    }

    /**
     * Labels without a capital letter become blank cells, and each layout array is read left to
     * right as cells are added.
     */
    String aisleLabel = "过道";
    String windowLabel = "靠窗";
    String[] businessLayout = new String[]{
            windowLabel, "A", "C", aisleLabel, "F", windowLabel
    };
    String[] firstLayout = new String[]{
            windowLabel, "A", "C", aisleLabel, "D", "F", windowLabel
    };
    String[] secondLayout = new String[]{
            windowLabel, "A", "B", "C", aisleLabel, "D", "F", windowLabel
    };

    /**
     * The label is display text for the class; buildSeats switches on the constant itself.
     */
    public enum SeatClass {
        Special("特等座"), Business("商务座"), First("一等座"), Second("二等座");
        private String label;

        SeatClass(String label) {
            this.label = label;
        }

        public String getLabel() {
            return label;
        }
    }

    /**
     * Each call appends cells after any existing children, so calling it twice doubles the row.
     * For Second, the eight entries give five seat cells (A, B, C, D, F) and three blanks.
     */
    public void buildSeats() {
        String[] layout = null;
        if (seatType != null) {
            switch (seatType) {
                case Business:
                    layout = businessLayout;
                    break;
                case First:
                    layout = firstLayout;
                    break;
                case Second:
                    layout = secondLayout;
                    break;
                default:
                    break;
            }
            // One params object is shared by every child added below; weight 1 spreads the cells
            // evenly across the row width.
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.weight = 1.0f;
            for (String seat : layout) {
                if (isSeatLabel(seat)) {
                    SeatSelectionItemView seatItem = new SeatSelectionItemView(getContext());
                    seatItem.setItemContentText(seat);
                    seatItem.setSelectType(seat);
                    seatItem.setOnClickListener(this);
                    addView(seatItem, lp);
                } else {
                    SeatBlankView blankView = new SeatBlankView(getContext());
                    blankView.setSeatBlankText(seat);
                    lp.gravity = Gravity.CENTER_VERTICAL;
                    addView(blankView, lp);
                }
            }
        }
    }


    /**
     * True when the label contains any A-Z character: "A" gives true, while the aisle and window
     * labels contain none and give false.
     */
    private boolean isSeatLabel(String seat) {
        Pattern p = Pattern.compile("[A-Z]");
        return p.matcher(seat).find();
    }

    /**
     * 清空所有选择
     */
    public void clearSelection() {
        // 复位选择数量
        selectedCount = 0;
        // 遍历所有座位，取消选中
        int total = getChildCount();
        for (int i = 0; i < total; i++) {
            View childView = getChildAt(i);
            if (childView != null && childView instanceof SeatSelectionItemView) {
                ((SeatSelectionItemView) childView).deselect();
            }
        }
    }

    /**
     * Joins the row number and letter of each checked seat in child order. Row 3 with A and F
     * checked gives "3A3F"; with nothing checked the result is an empty string.
     */
    public String getSelectType() {
        StringBuilder selectCabinsSb = new StringBuilder();
        int total = getChildCount();
        for (int i = 0; i < total; i++) {
            View childView = getChildAt(i);
            if (childView != null && childView instanceof SeatSelectionItemView) {
                if (((SeatSelectionItemView) childView).isChecked()) {
                    selectCabinsSb.append(row);
                    selectCabinsSb.append(((SeatSelectionItemView) childView).getSelectType());
                }
            }
        }
        return selectCabinsSb.toString();
    }


    int selectedCount = 0;

    public int getSelectCount() {
        return selectedCount;
    }

    /**
     * Unchecking is always allowed and lowers the count. Checking is refused when the listener
     * reports a block, and in that case the listener is not notified. After an accepted change,
     * the listener's onClick runs once the count has been updated.
     */
    @Override
    public void onClick(View v) {
        if (v != null && v instanceof SeatSelectionItemView) {
            if (((SeatSelectionItemView) v).isChecked()) {
                ((SeatSelectionItemView) v).deselect();
                selectedCount--;
            } else {
                if (selectionListener != null && selectionListener.isSelectionBlocked()) return;
                selectedCount++;
                ((SeatSelectionItemView) v).select();
            }
            if (selectionListener != null) {
                selectionListener.onClick();
            }
        }
    }

    /**
     * isSelectionBlocked gates new picks only; onClick fires after each accepted toggle but not
     * from clearSelection.
     */
    public interface SeatSelectionListener {
        boolean isSelectionBlocked();

        void onClick();
    }
}
