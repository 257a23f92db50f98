/*
 * A seat-choice panel for one seat class, holding two rows of seat views that the user picks from
 * for up to personCount travellers. Calls must come in order: setSeatType first, since
 * createSeatRow passes seatType on to each row, then refreshRows, which creates firstRow and
 * secondRow, which most other methods read. An unknown seat type marks the panel unavailable and
 * hidden, and then most methods return early. Each click in a row asks isSelectionBlocked before
 * selecting and then refreshes the "selected of total" count text.
 */
package com.talnelia.fenbeitong.ui.train.view;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnelia.fenbeitong.R;

public class SeatSelectionGroupView extends LinearLayout{
    private SeatSelectionRowView.SeatClass seatType;
    private LinearLayout contentLayout;
    private TextView countText;
    private int personCount;
    private SeatSelectionRowView firstRow;
    private SeatSelectionRowView secondRow;
    /**
     * False once setSeatType gets a class without seat choice; reset to true on every setSeatType
     * call.
     */
    private boolean available =true;

    public SeatSelectionGroupView(@NonNull Context context){
        super(context);
        initViews();
    }

    public SeatSelectionGroupView(@NonNull Context context, @Nullable AttributeSet attrs){
        super(context, attrs);
        initViews();
    }

    public SeatSelectionGroupView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr){
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public void setPersonCount(int count){
        personCount = count;
        updateVisibility();
    }

    public void setSeatType(String seatType) {
        setVisibility(VISIBLE); available = true;
        // The Special label maps to the Business layout.
        if (SeatSelectionRowView.SeatClass.Business.getLabel().equals(seatType) || SeatSelectionRowView.SeatClass.Special.getLabel().equals(seatType)){
            this.seatType = SeatSelectionRowView.SeatClass.Business;
        } else if(SeatSelectionRowView.SeatClass.First.getLabel().equals(seatType)){
            this.seatType =  SeatSelectionRowView.SeatClass.First;
        } else if (SeatSelectionRowView.SeatClass.Second.getLabel().equals(seatType)) {
            this.seatType = SeatSelectionRowView.SeatClass.Second;
        } else {
            // seat class without seat selection
            available = false;
            setVisibility(GONE);
        }
    }

    private void initViews(){
        inflate(getContext(), R.layout.view_seat_selection_group, this);
        countText = (TextView) findViewById(R.id.tv_select_count);
        contentLayout = (LinearLayout) findViewById(R.id.ll_seat_select_content);
    }

    /**
     * Removes the row views but keeps the firstRow and secondRow references.
     */
    public void clearSeats(){
        contentLayout.removeAllViews();
    }

    /**
     * Each call adds two new rows to contentLayout without removing earlier ones; clearSeats
     * empties it. The second row starts hidden until updateVisibility shows it for more than one
     * person.
     */
    public void refreshRows(){
        if(!available) return;
        firstRow = createSeatRow(1);
        secondRow = createSeatRow(2);
        secondRow.setVisibility(GONE);

        updateCountText();
        updateVisibility();
    }

    private void updateVisibility(){
        if(!available) return;
        // One person uses only the first row, so any seat picked in the second row is cleared. Two
        // to five persons show both rows, and zero hides the panel and clears all. Any other count
        // leaves visibility as it was and only updates the text.
        if(personCount == 1){
            setVisibility(VISIBLE);
            secondRow.clearSelection();
            secondRow.setVisibility(GONE);
        }
        else if(personCount > 1 && personCount <= 5){
            setVisibility(VISIBLE);
            secondRow.setVisibility(VISIBLE);
        }
        else if(personCount == 0){
            setVisibility(GONE);
            clearSelections();
        }
        updateCountText();
    }

    private SeatSelectionRowView createSeatRow(int row){
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        SeatSelectionRowView rowView = new SeatSelectionRowView(getContext());
        rowView.setRow(row);
        rowView.setSeatType(seatType);
        rowView.buildSeats();
        rowView.setSeatSelectionViewOnclickListener(new SeatSelectionRowView.SeatSelectionListener() {
            @Override public boolean isSelectionBlocked() {
                // Blocks further picks once the selected count reaches personCount: with 2 persons
                // and 2 seats chosen, a third pick is refused.
                return getSelectCount() >= personCount;
            }
            @Override public void onClick() {
                updateCountText();
            }
        });
        contentLayout.addView(rowView , params);
        return rowView;
    }

    public String getSelectType() {
        if(!available) return "";
        // First row's selection string followed by the second row's; "" when the class has no seat
        // choice.
        return firstRow.getSelectType() + secondRow.getSelectType();
    }

    private int getSelectCount(){
        return secondRow.getSelectCount() + firstRow.getSelectCount();
    }

    public boolean isSelectionIncomplete(){
        // True only for a partial pick. With 3 persons, 0 or 3 selected gives false, and 1 or 2
        // gives true.
        return available && getSelectCount() != 0 && getSelectCount() != personCount;
    }

    private void updateCountText(){
        // Fills the string resource with the selected count and the person count, in that order.
        countText.setText(getContext().getString(R.string.train_select_person_count, getSelectCount(),personCount));
    }

    public void clearSelections(){
        if(!available) return;
        secondRow.clearSelection();
        firstRow.clearSelection();
    }

}
