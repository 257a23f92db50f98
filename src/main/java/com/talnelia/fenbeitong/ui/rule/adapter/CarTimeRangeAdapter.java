/*
 * Shows each list row as one line of text that sums up a list of car usable-time ranges, and gives
 * each row a delete icon. convert passes the row's list to bindTimeRanges, which calls
 * buildRangeText. buildRangeText groups the ranges by begin time, end time and overnight flag,
 * keeping the order in which each group first appears. It joins the day labels that dayLabel
 * returns for each group, then joins all the groups into one string.
 */
package com.talnelia.fenbeitong.ui.rule.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.ui.rule.RuleConstants;
import com.talnelia.fenbeitong.ui.rule.model.CarUsableTimeRange;

import java.util.ArrayList;
import java.util.List;

public class CarTimeRangeAdapter extends BaseQuickAdapter<ArrayList<CarUsableTimeRange>,BaseViewHolder> {

    public CarTimeRangeAdapter(List<ArrayList<CarUsableTimeRange>> data){
        super(R.layout.item_rule_time_range,data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ArrayList<CarUsableTimeRange> item) {
        bindTimeRanges(baseViewHolder, item);
    }

    /**
     * Besides setting the text, this registers ivDelete as a child view, so taps on it go to the
     * adapter's item-child click listener and not to the row's item click.
     */
    protected void bindTimeRanges(BaseViewHolder holder, ArrayList<CarUsableTimeRange> timeRanges){
        holder.setText(R.id.tvDuration,buildRangeText(timeRanges))
                .addOnClickListener(R.id.ivDelete);
    }

    // Ranges with the same begin/end time and overnight flag share one line listing all their days.
    private String buildRangeText(List<CarUsableTimeRange> timeRangeList){
        // A null or empty list returns null, not an empty string.
        if(ListUtil.isEmpty(timeRangeList)){
            return null;
        }
        ArrayList<TimeRangeGroup> groupList = new ArrayList<>();
        for(CarUsableTimeRange range : timeRangeList){
            String beginTime = range.getBeginTime();
            String endTime = range.getEndTime();
            boolean overnight = range.isIsOvernight();
            boolean found = false;
            for(TimeRangeGroup group : groupList){
                String gBeginTime = group.beginTime;
                String gEndTime = group.endTime;
                boolean gOverNight = group.overnight;
                // Matching is a linear search over the groups seen so far, so output order follows
                // the first range of each time window. A duplicate range appends its day label a
                // second time.
                if(gBeginTime.equals(beginTime) && gEndTime.equals(endTime) && gOverNight == overnight){
                    found = true;
                    group.text += dayLabel(range);
                    break;
                }
            }
            if(!found){
                TimeRangeGroup group = new TimeRangeGroup();
                group.beginTime = beginTime;
                group.endTime = endTime;
                group.overnight = overnight;
                group.text = dayLabel(range);
                groupList.add(group);
            }
        }

        StringBuilder builder = new StringBuilder();
        for(TimeRangeGroup group : groupList){
            String text = group.text;
            int len = text.length();
            // drop the trailing separator
            if(len >= 1){
                // The guard keeps the end index at zero when every day label in the group was
                // empty, so substring never gets -1.
                len = len -1;
            }
            // Mon and Tue at 08:00–18:00, plus an overnight Sat at 22:00–06:00, give "周一、周二 08:00
            // - 18:00 周六 22:00 - 次日 06:00 ". A trailing space always follows the last group.
            builder.append(text.substring(0,len)).append(" ").append(group.beginTime).append(" - ")
                    .append(group.overnight?"次日 ":"").append(group.endTime).append(" ");
        }
        return builder.toString();
    }

    /**
     * Each label ends with the "、" separator that buildRangeText trims once per group. Single
     * weekday codes are tested before the workday and rest-day codes, so if two codes are equal
     * the single day wins. An unmatched code adds nothing.
     */
    private String dayLabel(CarUsableTimeRange range){
        int type = range.getDayType();
        if(type == RuleConstants.Weekday.MON.getCode()){
            return "周一、";
        }else if(type == RuleConstants.Weekday.TUES.getCode()){
            return "周二、";
        }else if(type == RuleConstants.Weekday.WEN.getCode()){
            return "周三、";
        }else if(type == RuleConstants.Weekday.THUR.getCode()){
            return "周四、";
        }else if(type == RuleConstants.Weekday.FRI.getCode()){
            return "周五、";
        }else if(type == RuleConstants.Weekday.SAT.getCode()){
            return "周六、";
        }else if(type == RuleConstants.Weekday.SUN.getCode()){
            return "周日、";
        }else if(type == RuleConstants.DayType.WORK.getCode()){
            return "周一、周二、周三、周四、周五、";
        }else if(type == RuleConstants.DayType.REST.getCode()){
            return "周六、周日、";
        }else{
            return "";
        }
    }

    /**
     * A mutable accumulator: the three time fields form the grouping key, and text collects the
     * day labels of every range that matches.
     */
    static class TimeRangeGroup{
        String beginTime;
        String endTime;
        boolean overnight;
        String text;
    }
}
