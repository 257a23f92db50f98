/*
 * Builds the wheel pickers used for booking a car, meal times and dates, flight dates and a delay
 * in minutes. Each builder turns the current GMT+8 time or date into option lists. It sets these
 * lists on an OptionsPickerView whose submit handler maps the chosen indexes back to strings
 * through the same lists. The result goes to one of the listener interfaces declared here.
 */
package com.talnelia.fenbeitong.Utils;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.OptionsPickerView;
import com.talnelia.fenbeitong.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public class TimePickerUtil {

    /**
     * Labels are zero-padded to two digits before these units are appended, so the submit handler
     * can read the number with substring(0, 2).
     */
    private static final String UNIT_HOUR = "点";
    private static final String UNIT_MIN = "分";

    /**
     * The car picker passes a date string, an HH:mm:00 time and the label shown to the user. The
     * meal picker passes a start and an end time, and an empty third value.
     */
    public interface OnTimeSelectListener{
        void onTimeSelect(String date, String time, String time_string);
    }

    /**
     * Builds three columns: date (today, tomorrow and the day after, starting from tomorrow when
     * today has no slot left), hour and minute. Only
     * today's columns are cut to start timeDifference minutes from now.
     */
    public static OptionsPickerView buildCarAppointTimePicker(final Context context,final int timeDifference, final OnTimeSelectListener listener){

        // Example with timeDifference 30: at 10:40 the boundary is 30 and 40 is at least 30, so
        // minute becomes 10 and the first slot is 11:10. At 10:20 minute becomes 50 and the hour
        // stays 10.
        Calendar cal = DateUtil.getGMT8CalenderInstance();
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int minuteBoundary = 60 - timeDifference;
        int minute = cal.get(Calendar.MINUTE);
        int hourAddition = 0;
        // 达到分钟边界时顺延到下一小时
        if(minute >= minuteBoundary){
            minute -= minuteBoundary;
            hourAddition = 1;
        } else {
            minute += timeDifference;
        }

        // 构造小时选项（共24项）。
        final List<String> hoursList = new ArrayList<>();
        // The full 24-hour column is used for the later days, and for the first day when today has
        // no hour left.
        for(int h = 0 ; h <= 23 ; h ++){
            if(h < 10){
                hoursList.add("0" + h + UNIT_HOUR);
            } else {
                hoursList.add(h + UNIT_HOUR);
            }
        }
        // 构造合适的小时选项（从现在到24点）。
        List<String> appropriateHoursList = new ArrayList<>();
        // At 23:xx with hourAddition 1 this starts at 24 and adds nothing. The check below then
        // moves the first column to tomorrow with every hour, so it is never empty.
        for(int h = hour + hourAddition ; h <= 23 ; h ++){
            if(h < 10){
                appropriateHoursList.add("0" + h + UNIT_HOUR);
            } else {
                appropriateHoursList.add(h + UNIT_HOUR);
            }
        }
        // dayOffset is 1 only when no hour is left today. It shifts both the date labels and the
        // date given to the listener.
        final int dayOffset = appropriateHoursList.size() == 0 ? 1 : 0;
        if(appropriateHoursList.size() == 0){
            appropriateHoursList.addAll(hoursList);
        }
        // 构造完整的分钟选项（每5分钟一项）。
        final List<String> minutesList = new ArrayList<>();
        for(int m = 0 ; m < 60 ; m += 5){
            if(m < 10){
                minutesList.add("0" + m + UNIT_MIN);
            } else {
                minutesList.add(m + UNIT_MIN);
            }
        }
        // 构造首个可选小时的分钟选项（取整到5的倍数）
        List<String> appropriateMinutesList = new ArrayList<>();
        // The first hour's minutes start at the slot rounded down to a multiple of 5, so a minute
        // of 12 starts the list at 10分.
        for(int m = (minute + 0) / 5 * 5 ; m < 60 ; m += 5){
            if(m < 10){
                appropriateMinutesList.add("0" + m + UNIT_MIN);
            } else {
                appropriateMinutesList.add(m + UNIT_MIN);
            }
        }
        // 获取日期文字。
        final List<String> dateTextList = new ArrayList<>();
        // Each later label moves the same calendar on by one day, which gives three consecutive
        // days starting at today plus dayOffset.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, dayOffset);
        dateTextList.add(DateUtil.getMMDDCHDate(calendar));
        calendar.add(Calendar.DAY_OF_WEEK, 1);
        dateTextList.add(DateUtil.getMMDDCHDate(calendar));
        calendar.add(Calendar.DAY_OF_WEEK, 1);
        dateTextList.add(DateUtil.getMMDDCHDate(calendar));

        // 获取小时选项列表。
        final List<List<String>> hourOptionList = new ArrayList<>();
        hourOptionList.add(appropriateHoursList);
        hourOptionList.add(hoursList);
        hourOptionList.add(hoursList);

        // 获取分钟选项列表。
        final List<List<List<String>>> minuteOptionList = new ArrayList<>();
        // Minute options are indexed by date and then by hour. Only the first hour of the first
        // day uses the shortened minutes.
        List<List<String>> minuteAppropriateOptionList = new ArrayList<>();
        for(int i = 0 ; i < appropriateHoursList.size() ; i ++){
            if(i == 0){
                minuteAppropriateOptionList.add(appropriateMinutesList);
            } else {
                minuteAppropriateOptionList.add(minutesList);
            }
        }
        // The 24 entries all refer to the same minutesList instance.
        List<List<String>> minuteOtherOptionList = new ArrayList<>();
        for(int i = 0 ; i <= 23 ; i ++){
            minuteOtherOptionList.add(minutesList);
        }
        minuteOptionList.add(minuteAppropriateOptionList);
        minuteOptionList.add(minuteOtherOptionList);
        minuteOptionList.add(minuteOtherOptionList);


        // The three indexes are date, hour and minute. Picking 09点 and 05分 gives the time 09:05:00
        // and a label made of the date text followed by 09点05分.
        OptionsPickerView pvCustomOptions = new OptionsPickerView.Builder(context, (int options1, int option2, int options3, View v) -> {
            Calendar realCalendar = DateUtil.getGMT8CalenderInstance();
            // The picked date is now in GMT+8 plus options1 days, plus one when the first column is tomorrow.
            realCalendar.add(Calendar.DAY_OF_YEAR, options1 + dayOffset);
            String date = DateUtil.getGMT8DateFormat(context.getString(R.string.simple_date_format_date)).format(realCalendar.getTimeInMillis());
            String time = "" + hourOptionList.get(options1).get(option2).substring(0, 2) + ":" + minuteOptionList.get(options1).get(option2).get(options3).substring(0, 2) + ":00";
            String time_string = dateTextList.get(options1) + " " + hourOptionList.get(options1).get(option2) + "" + minuteOptionList.get(options1).get(option2).get(options3);
            listener.onTimeSelect(date, time, time_string);
        })
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确认")//确定按钮文字
                .setTitleText("")//标题文字
                .setSubmitColor(context.getResources().getColor(R.color.c002))//确定按钮文字颜色
                .setCancelColor(context.getResources().getColor(R.color.c005))//取消按钮文字颜色
                .setCyclic(false, false, false)//是否循环滚动
                .setSelectOptions(0, 0, 0)
                .build();

        // The linked setPicker makes the hour and minute wheels follow the selected date, which is
        // why the lists are nested per date.
        pvCustomOptions.setPicker(dateTextList, hourOptionList, minuteOptionList);

        return pvCustomOptions;

    }


    /**
     * Returns nine values, 10 through 90 in steps of 10. The delay picker turns a wheel index back
     * into minutes through this list, so index 2 gives 30.
     */
    public static List<String> getDelayTimeOptionsList() {
        List<String> delayTimeOptionsList = new ArrayList<>();
        for (int i = 1; i < 10; i++) {
            delayTimeOptionsList.add(i * 10 + "");
        }
        return delayTimeOptionsList;
    }

    /**
     * 返回 根据是否有用餐日期要求 选择结果返回效果
     *
     * @param context          上下文
     * @param isCurrentDay     是否当天
     * @param onTimeSelectListener 选中监听
     * @return 返回 timePicker
     */
    public static OptionsPickerView buildMealTimePicker(final Context context, boolean isCurrentDay, OnTimeSelectListener onTimeSelectListener) {
        // 当前小时
        int currentHour = DateUtil.getGMT8CalenderInstance().get(Calendar.HOUR_OF_DAY);
        // 开始时间选项
        List<String> startTimeOptionList = new ArrayList<>();
        // 结束时间选项（开始时间选项去掉未限制时间选项）
        List<String> endTimeOptionList = new ArrayList<>();
        // 未限制时间选项
        final String unlimitedTimePeriod = context.getString(R.string.unlimit_time_period);
        // The unlimited option sits at index 0 of the start list only. A start index of 0
        // therefore means no time limit.
        startTimeOptionList.add(unlimitedTimePeriod);

        // On the current day the end list gets a final 24:00 entry, so an end time can be picked
        // even when the start is 23:00.
        final int finalLimitedTime = 24;

        if (isCurrentDay) {
            // Example with currentHour 20: the start list is unlimited, 20:00 … 23:00 and the end
            // list is 21:00, 22:00, 23:00, 24:00. Hours are not zero-padded here.
            for (int i = currentHour; i <= 23; i++) {
                startTimeOptionList.add(i + ":00");
                // 若为当前小时则不加入结束时间选
                if (i != currentHour) {
                    endTimeOptionList.add(i + ":00");
                }
            }
            // 结束时间可选到24点
            endTimeOptionList.add(finalLimitedTime + ":00");

        } else {
            // On other days both lists cover 0:00 to 23:00, and the end list has no 24:00 entry.
            for (int i = 0; i <= 23; i++) {
                startTimeOptionList.add(i + ":00");
                endTimeOptionList.add(i + ":00");
            }
        }

        OptionsPickerView pvMealTime = new OptionsPickerView.Builder(context, (options1, options2, options3, v) -> {

            String startTime = startTimeOptionList.get(options1);
            // Picking the unlimited start, or having no end options, gives an empty end time.
            // Otherwise options2 is read straight from the end list.
            String endTime = (endTimeOptionList.isEmpty() || options1 == 0) ? "" : endTimeOptionList.get(options2);
            onTimeSelectListener.onTimeSelect(startTime, endTime, "");
        }).setCancelText("取消")
                .setSubmitText("确认")
                .setTitleText("") //标题文字
                .setSubmitColor(context.getResources().getColor(R.color.c002)) //确定按钮文字颜色
                .setCancelColor(context.getResources().getColor(R.color.c005))//取消按钮文字颜色
                .setCyclic(false, false, false)
                .setSelectOptions(0, 0, 0)
                .build();

        // setNPicker keeps the two wheels independent, so the end options do not change with the
        // chosen start.
        pvMealTime.setNPicker(startTimeOptionList, endTimeOptionList, null);
        return pvMealTime;


    }

    public interface OnDelayTimeSelectListener{
        void onDelayTimeSelect(int min);
    }
    /**
     * Returns the unbuilt builder, so the caller builds it and supplies the options. The handler
     * maps the chosen index through getDelayTimeOptionsList, so those options must be in the same
     * order. Index 2 (30) is selected at first.
     */
    public static OptionsPickerView.Builder createPickupDelayTimePickerBuilder(Context context, OnDelayTimeSelectListener listener){

        OptionsPickerView.Builder builder =  new OptionsPickerView.Builder(context, (options1, option2, options3, v) -> {
            listener.onDelayTimeSelect(Integer.valueOf(getDelayTimeOptionsList().get(options1)));
        })
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确认")//确定按钮文字
                .setSubmitColor(context.getResources().getColor(R.color.c002))//确定按钮文字颜色
                .setCancelColor(context.getResources().getColor(R.color.c005))//取消按钮文字颜色
                .setCyclic(false, false, false)//是否循环滚动
                .setSelectOptions(2, 0, 0);
        return builder;
    }


    public interface OnOptionsSelectListener{
        void onOptionsSelected(String date, String startTime, String endTime);
    }

    public static OptionsPickerView buildMealDatePicker(Context context, OnOptionsSelectListener onOptionsSelectListener) {

        // Seven labels from today's GMT+8 midnight onward. The years filled in by the helper are
        // not read here.
        final ArrayList<String> options = new ArrayList();
        buildMealTimeOptions(new int[7], options);

        OptionsPickerView picker = new OptionsPickerView.Builder(context,(options1, option2, options3, v) ->
        {
            String date = options.get(options1);
            String month = date.substring(0, date.indexOf("月"));
            String day = date.substring(date.indexOf("月") + 1, date.indexOf("日"));
            if (month.length() == 1) {
                month = "0" + month;
            }
            if (day.length() == 1) {
                day = "0" + day;
            }
            // The listener gets the label exactly as shown, with null for start and end time.
            onOptionsSelectListener.onOptionsSelected(date, null, null);

        })
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确认")//确定按钮文字
                .setTitleText("")
                .setSelectOptions(0)
                .setTitleSize(18)
                .setContentTextSize(20)
                .setTitleText("")
                .setOutSideCancelable(true)
                .setTextColorCenter(0xFF000000)
                .setSubmitColor(context.getResources().getColor(R.color.c002))//确定按钮文字颜色
                .setCancelColor(context.getResources().getColor(R.color.c005))//取消按钮文字颜色
                .isDialog(false)
                .build();
        picker.setPicker(options);
        return picker;
    }


    public static OptionsPickerView buildFlightDatePicker(Context context, OnOptionsSelectListener onOptionsSelectListener) {

        final ArrayList<String> options = new ArrayList();
        // years[i] records the year of option i, so the handler can form a full date even when the
        // 33-day window crosses a year boundary.
        final int[] years = new int[33];
        buildTimeOptions(years, options);

        OptionsPickerView picker = new OptionsPickerView.Builder(context,(options1, option2, options3, v) ->
        {
            String date = options.get(options1);
            String month = date.substring(0, date.indexOf("月"));
            String day = date.substring(date.indexOf("月") + 1, date.indexOf("日"));
            if (month.length() == 1) {
                month = "0" + month;
            }
            if (day.length() == 1) {
                day = "0" + day;
            }
            // The label is split at 月 and 日, so 3月5日 gives "03" and "05". These are appended to
            // the year stored for that index to form yyyyMMdd.
            onOptionsSelectListener.onOptionsSelected(years[options1] + month + day, null, null);

        })
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确认")//确定按钮文字
                .setTitleText("")
                .setSelectOptions(3)
                .setTitleSize(18)
                .setContentTextSize(20)
                .setTitleText("")
                .setOutSideCancelable(true)
                .setTextColorCenter(0xFF000000)
                .setSubmitColor(context.getResources().getColor(R.color.c002))//确定按钮文字颜色
                .setCancelColor(context.getResources().getColor(R.color.c005))//取消按钮文字颜色
                .isDialog(false)
                .build();
        picker.setPicker(options);
        return picker;
    }

    /**
     * Fills years and options in step, so years needs room for at least seven entries.
     */
    private static void buildMealTimeOptions(int[] years, ArrayList<String> options) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        DateUtil.setMidnight(calendar);
        for (int i = 0; i < 7; i++) {
            years[i] = calendar.get(Calendar.YEAR);
            options.add(DateUtil.getYYMMDDCHDate(calendar));
            calendar.add(Calendar.DAY_OF_YEAR, 1);
        }
    }

    private static void buildTimeOptions(int[] years, ArrayList<String> options) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        DateUtil.setMidnight(calendar);
        // Starts three days before today's GMT+8 midnight and adds one day per entry. years must
        // hold at least 33 entries.
        calendar.add(Calendar.DAY_OF_YEAR, -3);
        for (int i = 0; i < 33; i++) {
            years[i] = calendar.get(Calendar.YEAR);
            options.add(DateUtil.getMMDDCHDate(calendar) + " " +
                    DateUtil.getWeek(calendar.getTimeInMillis()));
            calendar.add(Calendar.DAY_OF_YEAR, 1);
        }
    }

}
