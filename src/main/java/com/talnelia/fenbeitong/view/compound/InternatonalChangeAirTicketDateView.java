/*
 * A compound view that shows the selected flight date with a previous-day and next-day button
 * beside it, each with a price taken from a list of PriceInfo. The date lives in selectedDate,
 * which must be set before any tap on the side buttons, the prices live in mPriceInfos, and
 * curPriceIndex links the two. initPriceInfo finds the index by searching for the selected day,
 * while onClick shifts that index by one and lets updatePriceInfo render from it. Date changes and
 * taps on the current date go to two optional listeners, and setChangable(false) turns all three
 * taps into no-ops.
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

public class InternatonalChangeAirTicketDateView extends RelativeLayout {

    private final static String NO_PRICE = "无";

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

    /**
     * Held by reference: setSelectedDate stores the caller's Calendar and onClick mutates it with
     * add, so the caller's object and the one given to listeners change together.
     */
    private Calendar selectedDate;
    private ArrayList<PriceInfo> mPriceInfos;
    /**
     * Starts at -1 and is set only by initPriceInfo when an entry matches the selected day;
     * onClick shifts it only when it is not -1.
     */
    private int curPriceIndex = -1;
    private OnDateChangedListener onDateChangedListener;
    private boolean isChangable = true;
    private OnCurrentDateClickListener mOnCurrentDateClickListener;


    public InternatonalChangeAirTicketDateView(Context context) {
        this(context, null);
    }

    public InternatonalChangeAirTicketDateView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    /**
     * Every constructor ends here, so the layout is inflated and bound before any setter can touch
     * the fields.
     */
    public InternatonalChangeAirTicketDateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadLayout(context);
    }

    private void loadLayout(Context context) {
        // Inflates with this as root, so the layout's views become children of this RelativeLayout
        // and bind can find them by id.
        inflate(context, R.layout.layout_change_internatonal_air_ticket_date, this);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.llLastDate, R.id.llNextDate, R.id.llCurDate})
    public void onClick(View v) {
        if (!isChangable) {
            return;
        }

        switch (v.getId()) {
            case R.id.llLastDate:
                // Example: today is 5 March in GMT+8 and selectedDate is 6 March; a tap moves it
                // to 5 March, year and day-of-year match today, and the previous button is
                // disabled and greyed so the date cannot go before today.
                selectedDate.add(Calendar.DAY_OF_YEAR, -1);
                if(selectedDate.get(Calendar.YEAR) == Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00")).get(Calendar.YEAR)
                        && selectedDate.get(Calendar.DAY_OF_YEAR) == Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00")).get(Calendar.DAY_OF_YEAR)){
                    llLastDate.setEnabled(false);
                    tvLastDate.setEnabled(false);
                    tvLastPrice.setEnabled(false);
                    tvLastDate.setTextColor(getResources().getColor(R.color.grey));
                    tvLastPrice.setTextColor(getResources().getColor(R.color.grey));
                }
                // Shifting by one relies on mPriceInfos holding consecutive days in order; index 3
                // becomes 2, and updatePriceInfo hides the current price if the index leaves the
                // list.
                if (curPriceIndex != -1) {
                    curPriceIndex--;
                }
                tvCurDate.setText(DateUtil.getMMDDCHWith0Date(selectedDate) + " "
                        + DateUtil.getWeekDay(selectedDate));
                //设置价格信息
                updatePriceInfo(curPriceIndex);
                if (onDateChangedListener != null) {
                    onDateChangedListener.onDateChanged(selectedDate);
                }
                break;
            case R.id.llNextDate:
                selectedDate.add(Calendar.DAY_OF_YEAR, 1);
                // after compares full instants rather than days, so the time of day held in
                // selectedDate also decides whether the previous button gets its c004 and orange
                // colours back.
                if (selectedDate.after(Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00")))) {
                    llLastDate.setEnabled(true);
                    tvLastDate.setEnabled(true);
                    tvLastPrice.setEnabled(true);
                    tvLastDate.setTextColor(getResources().getColor(R.color.c004));
                    tvLastPrice.setTextColor(getResources().getColor(R.color.orange));
                }
                if (curPriceIndex != -1) {
                    curPriceIndex++;
                }
                tvCurDate.setText(DateUtil.getMMDDCHWith0Date(selectedDate) + " "
                        + DateUtil.getWeekDay(selectedDate));
                updatePriceInfo(curPriceIndex);
                if (onDateChangedListener != null) {
                    onDateChangedListener.onDateChanged(selectedDate);
                }
                break;
            case R.id.llCurDate:
                  // Only reports the tap; date and prices stay as they are.
                  if(mOnCurrentDateClickListener != null){
                      mOnCurrentDateClickListener.onCurrentDateClick(selectedDate);
                  }
                break;
        }
    }

    /**
     * The flag controls enabled state and colour, not visibility; while disabled, initPriceInfo
     * and updatePriceInfo also skip writing the previous-day price.
     */
    public void setLastDateEnable(boolean visible){
        llLastDate.setEnabled(visible);
        tvLastDate.setEnabled(visible);
        tvLastPrice.setEnabled(visible);
        tvLastDate.setTextColor(visible ? getResources().getColor(R.color.c004) : getResources().getColor(R.color.grey));
        tvLastPrice.setTextColor(visible ? getResources().getColor(R.color.orange) : getResources().getColor(R.color.grey));
    }

    public void setSelectedDate(Calendar date) {
        this.selectedDate = date;
        tvCurDate.setText(DateUtil.getMMDDCHWith0Date(date) + " "
                + DateUtil.getWeekDay(date));

        // Whichever of setSelectedDate and setPriceInfo runs second triggers the search, so they
        // can be called in either order.
        if (mPriceInfos != null) {
            initPriceInfo();
        }

    }

    /**
     * 当前View是否可交互了
     */
    public boolean isChangable() {
        return isChangable;
    }

    /**
     * 当前View是否可交互
     */
    public void setChangable(boolean changable) {
        isChangable = changable;
    }

    public void setPriceInfo(List<PriceInfo> priceInfos) {
        // A null or empty list is ignored, leaving the earlier prices and index on screen.
        if (priceInfos == null || priceInfos.size() == 0) {
            return;
        }
        if (mPriceInfos == null) {
            mPriceInfos = new ArrayList<>();
        }
        // The entries go into a list this view owns, so later changes to the caller's list do not
        // shift curPriceIndex.
        mPriceInfos.clear();
        mPriceInfos.addAll(priceInfos);
        initPriceInfo();
    }

    /**
     * Returns the internal list itself, which stays null until setPriceInfo receives a non-empty
     * list.
     */
    public List<PriceInfo> getPriceInfo(){
        return mPriceInfos;
    }

    /**
     * 初始化价格信息
     */
    private void initPriceInfo() {
        if (selectedDate == null) {
            return;
        }

        // Matches on year, month and day only, so time of day is ignored; the first match wins and
        // the loop stops. With no match, curPriceIndex and all labels keep their old values.
        for (int i = 0; i < mPriceInfos.size(); i++) {
            PriceInfo priceInfo = mPriceInfos.get(i);
            if (priceInfo.getCalendar().get(Calendar.YEAR) != selectedDate.get(Calendar.YEAR)
                    || priceInfo.getCalendar().get(Calendar.MONTH) != selectedDate.get(Calendar.MONTH)
                    || priceInfo.getCalendar().get(Calendar.DAY_OF_MONTH) != selectedDate.get(Calendar.DAY_OF_MONTH)) {
                continue;
            }
            // Prices below 0.0001 count as no price, and the label is hidden instead of showing an
            // amount.
            if (priceInfo.getPrice() < 0.0001) {
                tvCurPrice.setVisibility(GONE);
            } else {
                tvCurPrice.setVisibility(VISIBLE);
                tvCurPrice.setText("¥" + PriceFormatUtil.twoDecimalPlaces(priceInfo.getPrice()));
            }
            curPriceIndex = i;

            // The bounds checks leave the previous label untouched for the first entry and the
            // next label untouched for the last one, so those keep what they showed before.
            if(llLastDate.isEnabled() && i - 1 >= 0 && i - 1 < mPriceInfos.size()) {
                PriceInfo prePriceInfo = mPriceInfos.get(i - 1);
                if (prePriceInfo.getPrice() < 0.0001) {
                    tvLastPrice.setVisibility(GONE);
                } else {
                    tvLastPrice.setVisibility(VISIBLE);
                    tvLastPrice.setText("¥" + PriceFormatUtil.twoDecimalPlaces(prePriceInfo.getPrice()));
                }
            }

            if(llNextDate.isEnabled() && i + 1 < mPriceInfos.size() && i + 1 >=0){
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

    /**
     * Renders the current and neighbouring prices straight from an index without searching. The
     * current label is hidden when its index falls outside the list; a neighbour label whose index
     * falls outside the list keeps its previous content.
     */
    private void updatePriceInfo(int curPriceIndex) {

        if (selectedDate == null || mPriceInfos == null) {
            return;
        }

        // Example: with 10 entries, index 9 shows entry 9 and entry 8 on the previous label and
        // leaves the next label as it was; index 10 hides the current price.
        if(curPriceIndex >= 0 && curPriceIndex < mPriceInfos.size()){
            PriceInfo priceInfo = mPriceInfos.get(curPriceIndex);
            if (priceInfo.getPrice() < 0.0001) {
                tvCurPrice.setVisibility(GONE);
            } else {
                tvCurPrice.setVisibility(VISIBLE);
                tvCurPrice.setText("¥" + PriceFormatUtil.twoDecimalPlaces(priceInfo.getPrice()));
            }
        } else {
            tvCurPrice.setVisibility(GONE);
        }

        if(llLastDate.isEnabled() && curPriceIndex -1 >= 0 && curPriceIndex -1 < mPriceInfos.size()) {
            PriceInfo prePriceInfo = mPriceInfos.get(curPriceIndex - 1);
            if (prePriceInfo.getPrice() < 0.0001) {
                tvLastPrice.setVisibility(GONE);
            } else {
                tvLastPrice.setVisibility(VISIBLE);
                tvLastPrice.setText("¥" + PriceFormatUtil.twoDecimalPlaces(prePriceInfo.getPrice()));
            }
        }

        if(llNextDate.isEnabled() && curPriceIndex + 1 >=0 && curPriceIndex + 1 < mPriceInfos.size()){
            PriceInfo nextPriceInfo = mPriceInfos.get(curPriceIndex + 1);
            if (nextPriceInfo.getPrice() < 0.0001) {
                tvNextPrice.setVisibility(GONE);
            } else {
                tvNextPrice.setVisibility(VISIBLE);
                tvNextPrice.setText("¥" + PriceFormatUtil.twoDecimalPlaces(nextPriceInfo.getPrice()));
            }
        }

    }

    public void setOnDateChangedListener(OnDateChangedListener onDateChangedListener) {
        this.onDateChangedListener = onDateChangedListener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // llLastDate being null signals that the fields were cleared on detach; checking it avoids
        // binding a second time right after the constructor.
        if (llLastDate == null) {
            ButterKnife.bind(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clears the bound view fields. They are bound again in onAttachedToWindow if the view
        // is attached again.
        ButterKnife.unbind(this);
    }

    /**
     * Receives the view's own selectedDate instance after it has moved by one day.
     */
    public interface OnDateChangedListener {
        void onDateChanged(Calendar date);
    }

    public void setOnCurrentDateClickListener(OnCurrentDateClickListener listener){
        mOnCurrentDateClickListener = listener;
    }

    /**
     * Receives the view's own selectedDate instance, unchanged by the tap.
     */
    public interface OnCurrentDateClickListener{
        void onCurrentDateClick(Calendar date);
    }
}
