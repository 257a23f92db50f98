/*
 * Clickable seat cell that shows a background image and a seat letter. select and deselect keep
 * the checked flag and the visuals in step, while setChecked alone changes only the flag. The row
 * view handles the clicks and calls these methods.
 */
package com.talnelia.fenbeitong.ui.train.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnelia.fenbeitong.R;

public class SeatSelectionItemView extends SeatItemView {

    private ImageView selectBackground;
    private TextView contentText;

    public SeatSelectionItemView(Context context) {
        super(context);
    }


    /**
     * Runs from the superclass constructor after the layout has been inflated, so both lookups
     * find their views.
     */
    @Override
    protected void initViews() {
        selectBackground = (ImageView) findViewById(R.id.iv_seat_select_bg);
        contentText = (TextView) findViewById(R.id.tv_seat_select_text);
    }

    @Override
    protected View getView() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_seat_selection_item;
    }


    @Override
    protected String getSelectType() {
        return selectType;
    }

    @Override
    public void setSelectType(String selectType) {
        this.selectType = selectType;
    }

    /**
     * Null or empty text leaves the current label unchanged.
     */
    @Override
    public void setItemContentText(String text) {
        if (!TextUtils.isEmpty(text)) {
            contentText.setText(text);
        }
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * Switches to the selected icon and white text; callers keep their own count of picks, as the
     * row view does.
     */
    public void select() {
        setChecked(true);
        selectBackground.setImageResource(R.drawable.icon_seat_selected);
        contentText.setTextColor(context.getResources().getColor(R.color.white));
    }

    public void deselect() {
        setChecked(false);
        selectBackground.setImageResource(R.drawable.icon_seat_normal);
        contentText.setTextColor(context.getResources().getColor(R.color.color_aeb7be));
    }
}
