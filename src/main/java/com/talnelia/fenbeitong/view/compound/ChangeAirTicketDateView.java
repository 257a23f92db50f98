/*
 * Shows a selected flight date between a previous-day button and a next-day button, each with a
 * price taken from a list of PriceInfo entries. The selected date and the price list may be set in
 * either order, and whichever comes second triggers the lookup that finds the selected day's entry
 * and remembers its index. A previous or next click shifts the same Calendar by one day and moves
 * that index by one. It then refreshes the three prices, greys out a button at the date limits and
 * reports the new date to the listener. Clicks on the middle date go to a separate listener, and
 * no click does anything while the view is not changable.
 */
package com.talnelia.fenbeitong.view.compound;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DateUtil;
import com.talnelia.fenbeitong.Utils.PriceFormatUtil;
import com.talnelia.fenbeitong.view.calendar.model.PriceInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public class ChangeAirTicketDateView extends RelativeLayout {
    @Bind(R.id.llLastDate)
    LinearLayout llLastDate;
    @Bind(R.id.tvLastDate)
    TextView tvLastDate;
    @Bind(R.id.tvLastPrice)
    TextView tvLastPrice;
    @Bind(R.id.tvCurDate)
    TextView tvCurDate;
    @Bind(R.id.tvCurPrice)
    TextView tvCurPrice;
    @Bind(R.id.llNextDate)
    LinearLayout llNextDate;
    @Bind(R.id.tvNextDate)
    TextView tvNextDate;
    @Bind(R.id.tvNextPrice)
    TextView tvNextPrice;

    //当前选中日期
    private Calendar selectedDate;
    //各日期的价格信息
    private ArrayList<PriceInfo> mPriceInfos;
    //当前选中日期在价格列表中的位置
    private int curPriceIndex = -1;
    //机票最早日期
    private Calendar minCalendar;
    //没有机票信息
    private static final String NO_PRICE = "无";
    //是否可以修改日期
    private boolean isChangable = true;
    //日期更改后的回调
    private OnDateChangedListener onDateChangedListener;
    /**
     * Receives the selected Calendar when the middle date is clicked; it is not called when the
     * day changes.
     */
    private OnCurrentDateClickListener mOnCurrentDateClickListener;

    public Calendar getMinCalendar() {
        return minCalendar;
    }

    public void setMinCalendar(Calendar minCalendar) {
        this.minCalendar = minCalendar;
    }

    public void setOnDateChangedListener(OnDateChangedListener onDateChangedListener) {
        this.onDateChangedListener = onDateChangedListener;
    }

    /**
     * The Calendar is kept, not copied, so later previous and next clicks shift the caller's own
     * object, and the listeners receive that same object. The price lookup runs only once a price
     * list exists.
     */
    public void setSelectedDate(Calendar selectedDate) {
        this.selectedDate = selectedDate;
        tvCurDate.setText(DateUtil.getMMDDCHWith0Date(selectedDate) + " " + DateUtil.getWeekDay(selectedDate));
        if (mPriceInfos != null)
            initPriceInfo();
    }

    public boolean isChangable() {
        return isChangable;
    }

    public void setChangable(boolean changable) {
        isChangable = changable;
    }

    /**
     * A null or empty list is ignored and the previous prices stay in place. Otherwise the entries
     * are copied into the view's own list, so later changes to the caller's list do not reach it.
     */
    public void setPriceInfo(List<PriceInfo> priceInfos) {
        if (priceInfos == null || priceInfos.size() == 0) {
            return;
        }
        if (mPriceInfos == null) {
            mPriceInfos = new ArrayList<>();
        }
        mPriceInfos.clear();
        mPriceInfos.addAll(priceInfos);
        initPriceInfo();
    }

    /**
     * Returns the internal list itself, or null if no non-empty list was ever set.
     */
    public List<PriceInfo> getPriceInfo() {
        return mPriceInfos;
    }

    /**
     * Scans for the first entry on the same calendar day as selectedDate, comparing year, month
     * and day of month and ignoring time of day. It shows that entry's price, stores its index in
     * curPriceIndex and fills the neighbouring entries into the previous and next price views.
     * When no entry matches, neither the views nor curPriceIndex change.
     */
    private void initPriceInfo() {
        if (selectedDate == null) {
            return;
        }
        for (int i = 0; i < mPriceInfos.size(); i++) {
            PriceInfo priceInfo = mPriceInfos.get(i);
            if (priceInfo.getCalendar().get(Calendar.YEAR) == selectedDate.get(Calendar.YEAR) && priceInfo.getCalendar().get(Calendar.MONTH) == selectedDate.get(Calendar.MONTH) && priceInfo.getCalendar().get(Calendar.DAY_OF_MONTH) == selectedDate.get(Calendar.DAY_OF_MONTH)) {
                // Prices below 0.0001 count as no price, so the price view is hidden rather than
                // shown.
                if (priceInfo.getPrice() < 0.0001) {
                    tvCurPrice.setVisibility(View.GONE);
                } else {
                    tvCurPrice.setVisibility(VISIBLE);
                    tvCurPrice.setText("¥" + PriceFormatUtil.twoDecimalPlaces(priceInfo.getPrice()));
                }
                curPriceIndex = i;
                // A neighbour is filled only while its button is enabled; a disabled side keeps
                // its old text and visibility. Entry i-1 is read as the previous day and i+1 as
                // the next, so the list is treated as consecutive days.
                if (llLastDate.isEnabled() && (i - 1) >= 0 && (i - 1) < mPriceInfos.size()) {
                    PriceInfo lastPriceInfo = mPriceInfos.get(i - 1);
                    if (lastPriceInfo.getPrice() < 0.0001) {
                        tvLastPrice.setVisibility(GONE);
                    } else {
                        tvLastPrice.setVisibility(VISIBLE);
                        tvLastPrice.setText("¥" + PriceFormatUtil.twoDecimalPlaces(lastPriceInfo.getPrice()));
                    }
                }
                if (llNextDate.isEnabled() && (i + 1) < mPriceInfos.size() && (i + 1) >= 0) {
                    PriceInfo nextPriceInfo = mPriceInfos.get(i + 1);
                    if (nextPriceInfo.getPrice() < 0.0001) {
                        tvNextPrice.setVisibility(GONE);
                    } else {
                        tvNextPrice.setVisibility(VISIBLE);
                        tvNextPrice.setText("¥" + PriceFormatUtil.twoDecimalPlaces(nextPriceInfo.getPrice()));
                    }
                }
                break;
            }
        }
    }

    /**
     * Shows prices around an index that has already been shifted. An out-of-range index hides the
     * current price, but valid neighbours are still filled in. For example, index -1 still fills
     * the next price from entry 0.
     */
    private void updatePriceInfo(int index) {
        // Both a date and a price list are needed. With no list, clicks still move the date but
        // leave every price as it was.
        if (selectedDate == null || mPriceInfos == null) {
            return;
        }
        if (index >= 0 && index < mPriceInfos.size()) {
            PriceInfo priceInfo = mPriceInfos.get(index);
            if (priceInfo.getPrice() < 0.0001) {
                tvCurPrice.setVisibility(GONE);
            } else {
                tvCurPrice.setVisibility(VISIBLE);
                tvCurPrice.setText("¥" + PriceFormatUtil.twoDecimalPlaces(priceInfo.getPrice()));
            }
        } else {
            tvCurPrice.setVisibility(GONE);
        }

        if (llLastDate.isEnabled() && (index - 1) >= 0 && (index - 1) < mPriceInfos.size()) {
            PriceInfo lastPriceInfo = mPriceInfos.get(index - 1);
            if (lastPriceInfo.getPrice() < 0.0001) {
                tvLastPrice.setVisibility(GONE);
            } else {
                tvLastPrice.setVisibility(VISIBLE);
                tvLastPrice.setText("¥" + PriceFormatUtil.twoDecimalPlaces(lastPriceInfo.getPrice()));
            }
        }
        if (llNextDate.isEnabled() && (index + 1) >= 0 && (index + 1) < mPriceInfos.size()) {
            PriceInfo nextPriceInfo = mPriceInfos.get(index + 1);
            if (nextPriceInfo.getPrice() < 0.0001) {
                tvNextPrice.setVisibility(GONE);
            } else {
                tvNextPrice.setVisibility(VISIBLE);
                tvNextPrice.setText("¥" + PriceFormatUtil.twoDecimalPlaces(nextPriceInfo.getPrice()));
            }
        }
    }

    public ChangeAirTicketDateView(Context context) {
        this(context, null);
    }

    public ChangeAirTicketDateView(Context context, AttributeSet attrs) {
        // Passes -1 as the default style attribute. All three constructors end in loadLayout.
        this(context, attrs, -1);
    }

    public ChangeAirTicketDateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadLayout(context);
    }

    /**
     * Inflates the layout as children of this view and then binds the annotated fields, so the
     * fields can be used once the constructor returns.
     */
    private void loadLayout(Context context) {
        inflate(context, R.layout.layout_change_air_ticket_date, this);
        ButterKnife.bind(this);
    }

    /**
     * Previous and next mutate selectedDate in place, so a date must be set first. Previous also
     * compares against minCalendar, which must be set too.
     */
    @SuppressWarnings("ResourceType")
    @OnClick({R.id.llCurDate, R.id.llNextDate, R.id.llLastDate})
    public void onClick(View v) {
        if (!isChangable) {
            return;
        }
        switch (v.getId()) {
            case R.id.llLastDate:
                // Example: minCalendar is on day 120 of the year and the selection is on day 121.
                // One click moves to day 120, which matches, so the previous-day group is greyed
                // out and disabled. The time of day plays no part in this match.
                selectedDate.add(Calendar.DAY_OF_YEAR, -1);
                if (selectedDate.get(Calendar.YEAR) == minCalendar.get(Calendar.YEAR) && selectedDate.get(Calendar.DAY_OF_YEAR) == minCalendar.get(Calendar.DAY_OF_YEAR)) {
                    llLastDate.setEnabled(false);
                    tvLastDate.setEnabled(false);
                    tvLastPrice.setEnabled(false);
                    tvLastDate.setTextColor(getResources().getColor(R.color.grey));
                    tvLastPrice.setTextColor(getResources().getColor(R.color.grey));
                }
                // Stepping back from past the one-year limit re-enables next. setNextDateEnable
                // leaves the next price's colour alone, so it is set to orange here.
                if (!llNextDate.isEnabled() && !selectedDate.after(getAfterOneYear())) {
                    setNextDateEnable(true);
                    tvNextPrice.setTextColor(getResources().getColor(R.color.orange));
                }
                // The index moves with the date only after a match was found. At -1 the date is
                // looked up in the price list again.
                if (curPriceIndex != -1)
                    curPriceIndex--;
                else if (mPriceInfos != null)
                    initPriceInfo();
                tvCurDate.setText(DateUtil.getMMDDCHWith0Date(selectedDate) + " " + DateUtil.getWeekDay(selectedDate));
                // If the lookup still found nothing, the -1 index makes updatePriceInfo hide the
                // current price.
                updatePriceInfo(curPriceIndex);
                if (onDateChangedListener != null)
                    onDateChangedListener.onDateChanged(selectedDate);
                break;
            case R.id.llNextDate:
                selectedDate.add(Calendar.DAY_OF_YEAR, 1);
                // Once the new day is past getAfterOneYear, the next-day group is disabled.
                // Otherwise, a date later than the current moment in GMT+8 re-enables the
                // previous-day group, undoing an earlier disable.
                if (selectedDate.after(getAfterOneYear())){
                    llNextDate.setEnabled(false);
                    tvNextDate.setEnabled(false);
                    tvNextPrice.setEnabled(false);
                    tvNextDate.setTextColor(getResources().getColor(R.color.grey));
                    tvNextPrice.setTextColor(getResources().getColor(R.color.grey));
                } else if (selectedDate.after(Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00")))) {
                    llLastDate.setEnabled(true);
                    tvLastDate.setEnabled(true);
                    tvLastPrice.setEnabled(true);
                    tvLastDate.setTextColor(getResources().getColor(R.color.c004));
                    tvLastPrice.setTextColor(getResources().getColor(R.color.orange));
                }
                if (curPriceIndex != -1)
                    curPriceIndex++;
                else if (mPriceInfos != null)
                    initPriceInfo();
                tvCurDate.setText(DateUtil.getMMDDCHWith0Date(selectedDate) + " " + DateUtil.getWeekDay(selectedDate));
                updatePriceInfo(curPriceIndex);
                if (onDateChangedListener != null)
                    onDateChangedListener.onDateChanged(selectedDate);
                break;
            // Changes nothing in the view; it only hands the selected date to the current-date
            // listener, if one is set.
            case R.id.llCurDate:
                if (mOnCurrentDateClickListener != null) {
                    mOnCurrentDateClickListener.onCurrentDateClick(selectedDate);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds the upper limit from the current moment in GMT+8, one year ahead and then two days
     * back, keeping the time of day. A new instance is made on each call, so the limit moves with
     * the clock.
     */
    private Calendar getAfterOneYear() {
        final Calendar after = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        after.add(Calendar.YEAR, 1);
        after.add(Calendar.DAY_OF_YEAR,-2);
        return after;
    }

    /**
     * Enables or disables the whole previous-day group and switches both texts between their
     * active colours and grey. This is the same state that the previous-day branch of onClick sets
     * at the earliest date.
     */
    public void setLastDateEnable(boolean enable) {
        llLastDate.setEnabled(enable);
        tvLastDate.setEnabled(enable);
        tvLastPrice.setEnabled(enable);
        tvLastDate.setTextColor(enable ? getResources().getColor(R.color.c004) : getResources().getColor(R.color.grey));
        tvLastPrice.setTextColor(enable ? getResources().getColor(R.color.orange) : getResources().getColor(R.color.grey));
    }

    /**
     * Unlike setLastDateEnable, this leaves tvNextPrice's colour unchanged.
     */
    public void setNextDateEnable(boolean enable) {
        llNextDate.setEnabled(enable);
        tvNextDate.setEnabled(enable);
        tvNextPrice.setEnabled(enable);
        tvNextDate.setTextColor(enable ? getResources().getColor(R.color.c004) : getResources().getColor(R.color.grey));
    }

    /**
     * Called after each previous or next step with the shifted selectedDate object.
     */
    public interface OnDateChangedListener {
        void onDateChanged(Calendar calendar);
    }

    /**
     * Rebinds if onDetachedFromWindow unbound the fields, so the text updates work again after
     * reattaching.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (llLastDate == null) {
            ButterKnife.bind(this);
        }
    }

    /**
     * After unbinding, the bound view fields are null until the view is attached again.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ButterKnife.unbind(this);
    }

    public void setOnCurrentDateClickListener(OnCurrentDateClickListener onCurrentDateClickListener) {
        mOnCurrentDateClickListener = onCurrentDateClickListener;
    }

    public interface OnCurrentDateClickListener {
        void onCurrentDateClick(Calendar calendar);
    }
}
