/*
 * Renders one row per list of time ranges, with a text summary in tvDuration. Ranges that share
 * begin time, end time and overnight flag are merged into a group, and their day labels are
 * concatenated in the order met. Each group prints as labels, begin, a dash, an optional 次日 and
 * end, on a line of its own.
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

public class TakeawayTimeRangeAdapter extends BaseQuickAdapter<ArrayList<CarUsableTimeRange>, BaseViewHolder> {
	/**
	 * One merged group: the shared begin, end and overnight values, plus the day labels of every
	 * matching range.
	 */
	static class TimeRangeGroup {
		String beginTime;
		String endTime;
		boolean overnight;
		String dayLabels;
	}

	public TakeawayTimeRangeAdapter(List<ArrayList<CarUsableTimeRange>> data) {
		super(R.layout.item_rule_time_takeaway_range, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, ArrayList<CarUsableTimeRange> item) {
		bindTimeRanges(helper, item);
	}

	protected void bindTimeRanges(BaseViewHolder helper, ArrayList<CarUsableTimeRange> data) {
		helper.setText(R.id.tvDuration,summarizeRanges(data));
	}

	/**
	 * Null or empty input returns null. For example, SAT 10:00–14:00 and SUN 10:00–14:00 form one
	 * group, printed as 周六、周日 10:00 - 14:00. Every group's line, the last included, ends with \n.
	 */
	private String summarizeRanges(List<CarUsableTimeRange> ranges) {
		if(ListUtil.isEmpty(ranges))
			return null;
		ArrayList<TimeRangeGroup> groups = new ArrayList<>();
		for (CarUsableTimeRange range : ranges) {
			String beginTime = range.getBeginTime();
			String endTime = range.getEndTime();
			boolean overnight = range.isIsOvernight();
			boolean added = false;
			for (TimeRangeGroup group : groups) {
				if(group.beginTime.equals(beginTime)
						&& group.endTime.equals(endTime)
						&& group.overnight == overnight) {
					group.dayLabels += dayLabel(range);
					added = true;
					break;
				}
			}
			if(!added) {
				TimeRangeGroup group = new TimeRangeGroup();
				group.beginTime = beginTime;
				group.endTime = endTime;
				group.overnight = overnight;
				group.dayLabels = dayLabel(range);
				groups.add(group);
			}
		}
		StringBuilder builder = new StringBuilder();
		for (TimeRangeGroup group : groups) {
			String dayLabel = group.dayLabels;
			int len = dayLabel.length();
			// Removes the final 、. The guard keeps substring valid for a group whose labels are
			// all empty.
			if(len >= 1) {
				--len;
			}
			dayLabel = dayLabel.substring(0, len);
			builder.append(dayLabel).append(" ")
				.append(group.beginTime)
				.append(" - ")
				.append(group.overnight ? "次日 " : "")
				.append(group.endTime)
				.append("\n");
		}
		return builder.toString();
	}

	/**
	 * WORK and REST expand to their five or two day labels. So a WORK range and a SAT range with
	 * the same times read 周一、周二、周三、周四、周五、周六. Unknown codes add nothing.
	 */
	private String dayLabel(CarUsableTimeRange range) {
		int dayType = range.getDayType();
		if(dayType == RuleConstants.Weekday.MON.getCode()) {
			return "周一、";
		} else if(dayType == RuleConstants.Weekday.TUES.getCode()) {
			return "周二、";
		} else if(dayType == RuleConstants.Weekday.WEN.getCode()) {
			return "周三、";
		} else if(dayType == RuleConstants.Weekday.THUR.getCode()) {
			return "周四、";
		} else if(dayType == RuleConstants.Weekday.FRI.getCode()) {
			return "周五、";
		} else if(dayType == RuleConstants.Weekday.SAT.getCode()) {
			return "周六、";
		} else if(dayType == RuleConstants.Weekday.SUN.getCode()) {
			return "周日、";
		} else if(dayType == RuleConstants.DayType.WORK.getCode()) {
			return "周一、周二、周三、周四、周五、";
		} else if(dayType == RuleConstants.DayType.REST.getCode()) {
			return "周六、周日、";
		}
		return "";
	}

}
