/*
 * Shows a month calendar in a dialog where the user picks dates, each tagged "全天" or "半天", among
 * earlier history and pending dates, and hands the picks back on submit. initDialog configures the
 * picker and creates the calendarInfos list, so setHistoryTimes and addPendingTimes must run after
 * it; both parse travel_time strings into entries. onCalendarIntercept decides which dates are
 * intercepted. onCalendarSelect toggles an entry for the tapped date and repaints every entry as a
 * colored scheme. The current day type is shared through the ACache key "calendar_day", which the
 * two day buttons and updateDayButtons write and new entries read. On submit, non-history entries
 * become ApprovalHistoryTimeResult items plus a day total.
 */
package com.talnelia.fenbeitong.ui.rule.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ACache;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.ui.airline.dialog.BaseDialog;
import com.talnelia.fenbeitong.ui.airline.model.CalendarInfo;
import com.talnelia.fenbeitong.ui.approval.model.ApprovalHistoryTimeResult;
import com.talnelia.fenbeitong.view.calendarview.Calendar;
import com.talnelia.fenbeitong.view.calendarview.CalendarLayout;
import com.talnelia.fenbeitong.view.calendarview.CalendarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * initDialog registers the dialog as the picker's intercept, select, month and year listener.
 * onCalendarOutOfRange, onCalendarInterceptClick and onYearChange have empty bodies.
 */
public class CalendarDialog extends BaseDialog implements CalendarView.OnCalendarInterceptListener, CalendarView.OnCalendarSelectListener,
        CalendarView.OnMonthChangeListener, CalendarView.OnYearChangeListener {

    @Bind(R.id.tv_calendar_date)
    TextView tvCalendarDate;
    @Bind(R.id.iv_all_select)
    ImageView ivAllSelect;
    @Bind(R.id.tv_all_select)
    TextView tvAllSelect;
    @Bind(R.id.ll_all_day)
    LinearLayout llAllDay;
    @Bind(R.id.iv_half_select)
    ImageView ivHalfSelect;
    @Bind(R.id.tv_half_select)
    TextView tvHalfSelect;
    @Bind(R.id.ll_half_day)
    LinearLayout llHalfDay;
    @Bind(R.id.tv_sub)
    TextView tvSub;
    @Bind(R.id.calendarView)
    CalendarView calendarView;
    @Bind(R.id.calendarLayout)
    CalendarLayout calendarLayout;
    @Bind(R.id.dialog_content)
    LinearLayout dialogContent;
    //获取选择组件
    CalendarView calendarPicker;

    /**
     * Every entry the calendar paints. History entries come from setHistoryTimes (isHistory true).
     * Pending entries from addPendingTimes and dates picked in the dialog are both false. The list
     * is null until initDialog creates it.
     */
    ArrayList<CalendarInfo> calendarInfos;
    /**
     * When false, history dates use the same color as picked ones in onCalendarSelect, and
     * onCalendarIntercept returns true for every date except the first current-day check.
     */
    boolean showDayOptions = true;
    public String defaultDayType = "全天";
    /**
     * Key format is year, month and day joined by "-" without padding, e.g. 2024, 3, 5 gives
     * "2024-3-5".
     * Empty means nothing is selected.
     */
    String lastSelectedDate = "";
    /**
     * First year and month of the picker's range, three months before the current month, set in
     * initDialog.
     */
    int rangeStartYear;
    int rangeStartMonth;

    /**
     * Raw history list read by hasFullDayHistory; pending times are never stored here, so they
     * cannot block a date.
     */
    List<ApprovalHistoryTimeResult> historyTimes;

    /**
     * Stays true until the first intercept check of the current day, which lets that one check
     * pass.
     */
    boolean initialToday;

    /**
     * Called on submit; when it is null, the submit view neither dismisses the dialog nor reports
     * anything.
     */
    private OnSubmitListener listener;

    private Activity activity;

    /**
     * The context is cast to Activity, so any other kind of Context throws ClassCastException
     * here.
     */
    public CalendarDialog(Context context) {
        super(context);
        activity = (Activity) context;
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    /**
     * Reads calendarPicker, so call this after initDialog. Only false changes views: it also hides
     * the submit view. Passing true just sets the flag and leaves visibility as it is.
     */
    public void setShowDayOptions(boolean showAllAndHalfOptions){
        showDayOptions = showAllAndHalfOptions;
        if(!showAllAndHalfOptions){
            //隐藏全天半天选择
            llAllDay.setVisibility(View.GONE);
            llHalfDay.setVisibility(View.GONE);
            tvSub.setVisibility(View.GONE);
            tvCalendarDate.setText(calendarPicker.getCurYear() + "年" + calendarPicker.getCurMonth() + "月");
        }
    }

    /**
     * Keeps the list for hasFullDayHistory and appends one history entry per item to
     * calendarInfos. A null or empty list adds no entries but is still stored.
     */
    public void setHistoryTimes(List<ApprovalHistoryTimeResult> historyTimes){
        this.historyTimes = historyTimes;
        if(!ListUtil.isEmpty(historyTimes)){
            for (ApprovalHistoryTimeResult historyTimeResult : historyTimes){
                CalendarInfo calendarInfo = new CalendarInfo();
                calendarInfo.setYear(Integer.parseInt(historyTimeResult.getTravel_time().substring(0, 4).toString()));
                // travel_time is read as eight digits, year then month then day. For example,
                // "20240305" gives year 2024; char 4 is "0", so only char 5 is parsed and month is
                // 3; day is likewise 5. A shorter string throws StringIndexOutOfBoundsException.
                if("0".equals(historyTimeResult.getTravel_time().substring(4, 5).toString())){

                    calendarInfo.setMonth(Integer.parseInt(historyTimeResult.getTravel_time().substring(5, 6).toString()));
                }else{
                    calendarInfo.setMonth(Integer.parseInt(historyTimeResult.getTravel_time().substring(4, 6).toString()));
                }
                if("0".equals(historyTimeResult.getTravel_time().substring(6, 7).toString())){
                    calendarInfo.setDay(Integer.parseInt(historyTimeResult.getTravel_time().substring(7, 8).toString()));
                }else{
                    calendarInfo.setDay(Integer.parseInt(historyTimeResult.getTravel_time().substring(6, 8).toString()));
                }
                // Travel type 1 becomes "全天"; any other value becomes "半天".
                if(historyTimeResult.getTravel_type() == 1){
                    // 全天
                    calendarInfo.setDay_txt("全天");
                }else{
                    calendarInfo.setDay_txt("半天");
                }
                calendarInfo.setDataStr(historyTimeResult.getTravel_time());
                // Marked as history, so it is never counted by countDays or returned by
                // collectResults, and containsInfo ignores it.
                calendarInfo.setHistory(true);
                calendarInfos.add(calendarInfo);
            }
        }
    }

    /**
     * Same parsing as setHistoryTimes, but these entries are not history. They match in
     * containsInfo, count in countDays and go back through collectResults. The list itself is not
     * kept.
     */
    public void addPendingTimes(List<ApprovalHistoryTimeResult> pendingTimes){
        if(!ListUtil.isEmpty(pendingTimes)){
            for (ApprovalHistoryTimeResult historyTimeResult : pendingTimes){
                CalendarInfo calendarInfo = new CalendarInfo();
                calendarInfo.setYear(Integer.parseInt(historyTimeResult.getTravel_time().substring(0, 4).toString()));
                if("0".equals(historyTimeResult.getTravel_time().substring(4, 5).toString())){
                    calendarInfo.setMonth(Integer.parseInt(historyTimeResult.getTravel_time().substring(5, 6).toString()));
                }else{
                    calendarInfo.setMonth(Integer.parseInt(historyTimeResult.getTravel_time().substring(4, 6).toString()));
                }
                if("0".equals(historyTimeResult.getTravel_time().substring(6, 7).toString())){
                    calendarInfo.setDay(Integer.parseInt(historyTimeResult.getTravel_time().substring(7, 8).toString()));
                }else{
                    calendarInfo.setDay(Integer.parseInt(historyTimeResult.getTravel_time().substring(6, 8).toString()));
                }
                if(historyTimeResult.getTravel_type() == 1){
                    // 全天
                    calendarInfo.setDay_txt("全天");
                }else{
                    calendarInfo.setDay_txt("半天");
                }
                calendarInfo.setDataStr(historyTimeResult.getTravel_time());
                calendarInfo.setHistory(false);
                calendarInfos.add(calendarInfo);
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_calendar;
    }

    @Override
    protected void initDialog() {
        initialToday = true;
        // A second reference to the same view the binder puts in calendarView.
        calendarPicker = (CalendarView) findViewById(R.id.calendarView);
        calendarPicker.setAllMode();
        calendarPicker.setSelectSingleMode();
        calendarInfos = new ArrayList<>();
        //默认日期
        ACache.get(getContext()).put("calendar_day", "全天");
        //可选范围从三个月前开始
        if (calendarPicker.getCurMonth() - 3 > 0) {
            // Three months back within the same year, e.g. current month 7 gives month 4.
            rangeStartYear = calendarPicker.getCurYear();
            rangeStartMonth = calendarPicker.getCurMonth() - 3;
        } else {
            // Month 3 or earlier wraps to the previous year. Current month 2 gives -1 + 12 = 11,
            // and month 3 gives 12 because 0 is not greater than 0.
            rangeStartYear = calendarPicker.getCurYear() - 1;
            rangeStartMonth = calendarPicker.getCurMonth() - 3 + 12;
        }

        // The range runs from day 1 of the start month to day 1 of the current month two years
        // ahead.
        calendarPicker.setRange(rangeStartYear, rangeStartMonth, 1, calendarPicker.getCurYear() + 2, calendarPicker.getCurMonth(), 1);
        calendarPicker.setOnMonthChangeListener(this);
        calendarPicker.setOnYearChangeListener(this);
        calendarPicker.setOnCalendarSelectListener(this);
        calendarPicker.setOnCalendarInterceptListener(this);

        calendarPicker.setThemeColor(Color.parseColor("#ffffff"), Color.parseColor("#000000"));
        tvCalendarDate.setText(calendarPicker.getCurYear() + "年" + calendarPicker.getCurMonth() + "月");
        // The day-type rows stay hidden until onCalendarSelect shows them for a real date.
        hideDayButtons();
    }

    /**
     * 生成带标记颜色和文字的日历项
     */
    private Calendar createScheme(int mYear, int mMonth, int mDay, int schemeColor, String text) {
        // Sets only the date, color and text; the result is used both as a map value and, through
        // toString, as its key.
        Calendar scheme = new Calendar();
        scheme.setYear(mYear);
        scheme.setMonth(mMonth);
        scheme.setDay(mDay);
        scheme.setSchemeColor(schemeColor);
        scheme.setScheme(text);
        return scheme;
    }

    @OnClick({R.id.ll_all_day, R.id.ll_half_day, R.id.tv_sub})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_all_day:
                // The cache is written before refreshSchemes, because refreshSchemes copies the
                // cached value into the selected non-history entry.
                ACache.get(getContext()).put("calendar_day", "全天");
                calendarPicker.update();
                ivHalfSelect.setImageResource(R.drawable.hotel_filter_single_normal);
                ivAllSelect.setImageResource(R.drawable.hotel_filter_single_select);
                tvAllSelect.setTextColor(Color.parseColor("#333333"));
                tvHalfSelect.setTextColor(Color.parseColor("#999999"));
                // When lastSelectedDate is empty, no entry key matches, so no day text changes and
                // only the colors are rebuilt.
                refreshSchemes(lastSelectedDate);
                break;

            case R.id.ll_half_day:
                ACache.get(getContext()).put("calendar_day", "半天");
                calendarPicker.update();
                ivAllSelect.setImageResource(R.drawable.hotel_filter_single_normal);
                ivHalfSelect.setImageResource(R.drawable.hotel_filter_single_select);
                tvHalfSelect.setTextColor(Color.parseColor("#333333"));
                tvAllSelect.setTextColor(Color.parseColor("#999999"));
                refreshSchemes(lastSelectedDate);
                break;

            case R.id.tv_sub:
                // dismiss runs before onSubmit. collectResults and countDays read only
                // calendarInfos, so they work after dismissal.
                if (listener != null) {
                    dismiss();
                    listener.onSubmit(collectResults(), countDays());
                }
                break;
        }
    }

    @Override
    public void onMonthChange(int year, int month) {
        // A year of 0 leaves the header unchanged.
        if (year != 0) {
            tvCalendarDate.setText(year + "年" + month + "月");
        }

    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // The header shows the full date only while day options are shown; otherwise it keeps the
        // year and month set by onMonthChange or setShowDayOptions.
        if (showDayOptions && calendar.getYear() != 0) {
            tvCalendarDate.setText(calendar.getYear() + "年" + calendar.getMonth() + "月" + calendar.getDay() + "日");
        }

        // Tapping the date already selected deselects it; any other date becomes the new
        // selection.
        if (lastSelectedDate.equals(dateKey(calendar.getYear(), calendar.getMonth(), calendar.getDay()))) {
            //取消选中
            int removedIndex = -1;
            // The loop never breaks, so the last entry with that key is removed, history or not.
            // History for 2024-3-5 followed by a picked 2024-3-5 removes the picked one.
            for (int i = 0; i < calendarInfos.size(); i++) {
                if (dateKey(calendarInfos.get(i).getYear(), calendarInfos.get(i).getMonth(), calendarInfos.get(i).getDay()).equals(lastSelectedDate)) {
                    removedIndex = i;
                }
            }
            // If nothing matched, lastSelectedDate is kept, so the next tap on that date takes
            // this branch again.
            if (removedIndex != -1) {
                hideDayButtons();
                calendarInfos.remove(removedIndex);
                tvCalendarDate.setText(calendar.getYear() + "年" + calendar.getMonth() + "月");
                lastSelectedDate = "";
            }
        } else {
            //选中
            lastSelectedDate = dateKey(calendar.getYear(), calendar.getMonth(), calendar.getDay());
            // An all-zero Calendar gives "0-0-0". It still becomes the selection and may get an
            // entry, but the buttons stay hidden, and collectResults and countDays skip it.
            if(!"0-0-0".equals(lastSelectedDate)){
                showDayButtons();
            }
            // A date already picked keeps its entry and day text; a history date gets a new entry
            // beside it. updateDayButtons below then syncs the buttons and the cache to that text.
            if (!containsInfo(calendar)) {
                CalendarInfo calendarInfo = new CalendarInfo();
                calendarInfo.setDay(calendar.getDay());
                calendarInfo.setMonth(calendar.getMonth());
                calendarInfo.setYear(calendar.getYear());
                // A picked date's dataStr is Calendar.toString(); collectResults returns it as
                // travel_time.
                calendarInfo.setDataStr(calendar.toString());
                // A new pick takes the type left in the cache by the last button press or by the
                // previous selection's updateDayButtons.
                calendarInfo.setDay_txt(ACache.get(getContext()).getAsString("calendar_day"));
                calendarInfos.add(calendarInfo);
            }
        }


        // Rebuilds all schemes on each tap. The selected date is #FF8E22; history is #CBCFD3 while
        // day options show; every other entry is #B3FFC036. Entries whose schemes share a toString
        // key leave only the later one in the map.
        Map<String, Calendar> map = new HashMap<>();
        for (CalendarInfo calendarInfo : calendarInfos) {
            String dateStr = dateKey(calendarInfo.getYear(), calendarInfo.getMonth(), calendarInfo.getDay());
            if (lastSelectedDate.equals(dateStr)) {
                map.put(createScheme(calendarInfo.getYear(), calendarInfo.getMonth(), calendarInfo.getDay(), Color.parseColor("#FF8E22"), calendarInfo.getDay_txt()).toString(), createScheme(calendarInfo.getYear(), calendarInfo.getMonth(), calendarInfo.getDay(), Color.parseColor("#FF8E22"), calendarInfo.getDay_txt()));
            } else {
                if (calendarInfo.isHistory()) {
                    if (showDayOptions) {
                        map.put(createScheme(calendarInfo.getYear(), calendarInfo.getMonth(), calendarInfo.getDay(), Color.parseColor("#CBCFD3"), calendarInfo.getDay_txt()).toString(), createScheme(calendarInfo.getYear(), calendarInfo.getMonth(), calendarInfo.getDay(), Color.parseColor("#CBCFD3"), calendarInfo.getDay_txt()));
                    } else {
                        map.put(createScheme(calendarInfo.getYear(), calendarInfo.getMonth(), calendarInfo.getDay(), Color.parseColor("#B3FFC036"), calendarInfo.getDay_txt()).toString(), createScheme(calendarInfo.getYear(), calendarInfo.getMonth(), calendarInfo.getDay(), Color.parseColor("#B3FFC036"), calendarInfo.getDay_txt()));
                    }
                } else {
                    map.put(createScheme(calendarInfo.getYear(), calendarInfo.getMonth(), calendarInfo.getDay(), Color.parseColor("#B3FFC036"), calendarInfo.getDay_txt()).toString(), createScheme(calendarInfo.getYear(), calendarInfo.getMonth(), calendarInfo.getDay(), Color.parseColor("#B3FFC036"), calendarInfo.getDay_txt()));
                }
            }
        }
        calendarPicker.setSchemeDate(map);
        // After a deselect the key is empty, so this changes neither the buttons nor the cache.
        updateDayButtons(lastSelectedDate);
    }

    /**
     * The key of lastSelectedDate, as described at that field.
     */
    private static String dateKey(int year, int month, int day) {
        // No zero padding, so "2024-3-5" never equals "2024-03-05"; compare only keys built by
        // this method.
        return year + "-" + month + "-" + day;
    }

    /**
     * Matches a non-history entry on year, month and day.
     */
    private boolean containsInfo(Calendar calendar) {
        if (!ListUtil.isEmpty(calendarInfos)) {
            for (CalendarInfo info : calendarInfos) {
                if (!info.isHistory() && info.getYear() == calendar.getYear() && info.getMonth() == calendar.getMonth() && info.getDay() == calendar.getDay()) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Copies the cached day type into the non-history entry at the given key, then repaints every
     * entry. Unlike onCalendarSelect, history is #CBCFD3 here whatever showDayOptions is. An empty
     * list leaves the picker untouched. The parameter hides the field of the same name, and
     * callers pass that field.
     */
    private void refreshSchemes(String lastSelectedDate) {
        if (!ListUtil.isEmpty(calendarInfos)) {
            for (CalendarInfo calendarInfo : calendarInfos) {
                String tempStr = dateKey(calendarInfo.getYear(), calendarInfo.getMonth(), calendarInfo.getDay());
                if (!calendarInfo.isHistory() && tempStr.equals(lastSelectedDate)) {
                    calendarInfo.setDay_txt(ACache.get(getContext()).getAsString("calendar_day"));
                }
            }
            Map<String, Calendar> map = new HashMap<>();
            for (CalendarInfo calendarInfo : calendarInfos) {
                String dateStr = dateKey(calendarInfo.getYear(), calendarInfo.getMonth(), calendarInfo.getDay());
                if (lastSelectedDate.equals(dateStr)) {
                    map.put(createScheme(calendarInfo.getYear(), calendarInfo.getMonth(), calendarInfo.getDay(), Color.parseColor("#FF8E22"), calendarInfo.getDay_txt()).toString(), createScheme(calendarInfo.getYear(), calendarInfo.getMonth(), calendarInfo.getDay(), Color.parseColor("#FF8E22"), calendarInfo.getDay_txt()));
                } else {
                    if (calendarInfo.isHistory()) {
                        map.put(createScheme(calendarInfo.getYear(), calendarInfo.getMonth(), calendarInfo.getDay(), Color.parseColor("#CBCFD3"), calendarInfo.getDay_txt()).toString(), createScheme(calendarInfo.getYear(), calendarInfo.getMonth(), calendarInfo.getDay(), Color.parseColor("#CBCFD3"), calendarInfo.getDay_txt()));
                    } else {
                        map.put(createScheme(calendarInfo.getYear(), calendarInfo.getMonth(), calendarInfo.getDay(), Color.parseColor("#B3FFC036"), calendarInfo.getDay_txt()).toString(), createScheme(calendarInfo.getYear(), calendarInfo.getMonth(), calendarInfo.getDay(), Color.parseColor("#B3FFC036"), calendarInfo.getDay_txt()));
                    }
                }
            }
            calendarPicker.setSchemeDate(map);
        }
    }

    /**
     * For each entry at the key, writes its day text to the cache and highlights the matching row.
     * When a history and a picked entry share the date, the later one in the list decides. Any
     * text other than "全天" counts as half day, and only that branch calls calendarPicker.update().
     */
    private void updateDayButtons(String lastSelectedDate) {
        if (!ListUtil.isEmpty(calendarInfos)) {
            for (CalendarInfo calendarInfo : calendarInfos) {
                String tempStr = dateKey(calendarInfo.getYear(), calendarInfo.getMonth(), calendarInfo.getDay());
                if (tempStr.equals(lastSelectedDate)) {
                    if (calendarInfo.getDay_txt().equals("全天")) {
                        ACache.get(getContext()).put("calendar_day", "全天");
                        ivHalfSelect.setImageResource(R.drawable.hotel_filter_single_normal);
                        ivAllSelect.setImageResource(R.drawable.hotel_filter_single_select);
                        tvAllSelect.setTextColor(Color.parseColor("#333333"));
                        tvHalfSelect.setTextColor(Color.parseColor("#999999"));
                    } else {
                        ACache.get(getContext()).put("calendar_day", "半天");
                        calendarPicker.update();
                        ivAllSelect.setImageResource(R.drawable.hotel_filter_single_normal);
                        ivHalfSelect.setImageResource(R.drawable.hotel_filter_single_select);
                        tvHalfSelect.setTextColor(Color.parseColor("#333333"));
                        tvAllSelect.setTextColor(Color.parseColor("#999999"));
                    }
                }
            }
        }
    }

    @Override
    public boolean onCalendarIntercept(Calendar calendar) {
        boolean interceptResult = true;
        // The first check of the current day returns false and clears initialToday; later checks
        // of today follow the rules below.
        if (initialToday && calendar.isCurrentDay()) {
            initialToday = false;
        } else {
            // hasFullDayHistory compares calendar.toString() with raw travel_time text, so a
            // record is found only when both strings are written identically.
            if (showDayOptions) {
                //已有全天记录的日期不可选
                interceptResult = hasFullDayHistory(calendar.toString());
            } else {
                // With day options hidden, every date past the first current-day check returns
                // true.
                interceptResult = true;
            }
        }

        return interceptResult;
    }

    @Override
    public void onCalendarInterceptClick(Calendar calendar, boolean isClick) {

    }

    @Override
    public void onYearChange(int year) {

    }

    public interface OnSubmitListener {
        /**
         * countDays is the total for the returned items: 1 per full day and 0.5 per half day.
         */
        void onSubmit(List<ApprovalHistoryTimeResult> result, double countDays);
    }

    public void setOnSubmitListener(OnSubmitListener listener) {
        this.listener = listener;
    }

    /**
     * One result per picked or pending entry; history entries and any with a zero year, month or
     * day are left out.
     */
    private List<ApprovalHistoryTimeResult> collectResults() {
        List<ApprovalHistoryTimeResult> model = new ArrayList<>();
        for (CalendarInfo calendarInfo : calendarInfos) {
            if (!calendarInfo.isHistory()) {
                if(calendarInfo.getDay() == 0 || calendarInfo.getMonth() == 0 || calendarInfo.getYear() == 0){
                    continue;
                }
                ApprovalHistoryTimeResult timeResult = new ApprovalHistoryTimeResult();
                // travel_time is the entry's dataStr: the original text for pending entries and
                // Calendar.toString() for dates picked here.
                timeResult.setTravel_time(calendarInfo.getDataStr());
                // Type 1 for "全天" and 2 for any other text, matching setHistoryTimes, which reads
                // every type except 1 as "半天".
                if (calendarInfo.getDay_txt().equals("全天")) {
                    timeResult.setTravel_type(1);
                } else {
                    timeResult.setTravel_type(2);
                }
                model.add(timeResult);
            }
        }

        return model;
    }

    /**
     * Uses the same filter as collectResults, so the total fits the list given to onSubmit. Two
     * full days and one half day give 2.5.
     */
    private double countDays() {
        double days = 0;
        for (CalendarInfo calendarInfo : calendarInfos) {
            if (!calendarInfo.isHistory()) {
                if(calendarInfo.getDay() == 0 || calendarInfo.getMonth() == 0 || calendarInfo.getYear() == 0){
                    continue;
                }
                if(calendarInfo.getDay_txt().equals("全天")){
                    days += 1;
                }else {
                    days += 0.5;
                }
            }
        }

        return days;
    }

    /**
     * Only items from setHistoryTimes with travel type 1 can match; half-day history and pending
     * times never do. A null or empty list gives false.
     */
    private boolean hasFullDayHistory(String date) {
        if (!ListUtil.isEmpty(historyTimes)) {
            for (ApprovalHistoryTimeResult historyTimeResult : historyTimes) {
                if (date.equals(historyTimeResult.getTravel_time())) {
                    if (historyTimeResult.getTravel_type() == 1) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Shows only the two day-type rows; the submit view's visibility is left alone.
     */
    private void showDayButtons(){
        llAllDay.setVisibility(View.VISIBLE);
        llHalfDay.setVisibility(View.VISIBLE);
    }

    private void hideDayButtons(){
        llAllDay.setVisibility(View.GONE);
        llHalfDay.setVisibility(View.GONE);
    }
}
