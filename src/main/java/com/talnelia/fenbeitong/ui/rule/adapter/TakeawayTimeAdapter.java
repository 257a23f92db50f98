/*
 * Renders takeaway time-range rules as two text blocks per row: a summary of the weekly ranges and
 * a three-line block of limits. Ranges with equal begin time, end time and overnight flag are
 * merged into one group whose day labels are concatenated. Groups are separated by spaces. A WORK
 * range is labelled as one span instead of five days.
 */
package com.talnelia.fenbeitong.ui.rule.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.ui.rule.RuleConstants;
import com.talnelia.fenbeitong.ui.rule.model.CarUsableTimeRange;
import com.talnelia.fenbeitong.ui.rule.model.TakeawayRule;

import java.util.ArrayList;
import java.util.List;

/**
 * Package-private, so only code in this package can create it.
 */
class TakeawayTimeAdapter extends BaseQuickAdapter<TakeawayRule.TimeRangeListBean, BaseViewHolder> {
	public TakeawayTimeAdapter(List<TakeawayRule.TimeRangeListBean> data) {
		super(R.layout.item_takeawau_rule_time_range, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, TakeawayRule.TimeRangeListBean item) {
		bindTimeRangeItem(helper, item);
	}

	protected void bindTimeRangeItem(BaseViewHolder helper, TakeawayRule.TimeRangeListBean data) {
		helper.setText(R.id.tv_takeaway_time,summarizeRanges(data.getRangeList()));
		helper.setText(R.id.tv_takeaway_other_limit,buildLimitText(data));
	}
	/**
	 * A limit of -1 prints as 不限制. Other values are turned into text directly, with no price
	 * formatting. Every line ends with a newline, the last one included.
	 */
	private String buildLimitText(TakeawayRule.TimeRangeListBean data) {
		StringBuilder builder = new StringBuilder();
		builder.delete(0,builder.length());
		builder.append("点餐次数:").append(data.getOrderLimitNum() == -1 ? "不限制" : data.getOrderLimitNum()+"").append("\n");
		builder.append("单次金额:").append(data.getFrequencyLimitPrice()== -1 ? "不限制" : data.getFrequencyLimitPrice()+"").append("\n");
		builder.append("累计金额:").append(data.getAccumulativeLimitPrice()== -1 ? "不限制" : data.getAccumulativeLimitPrice()+"").append("\n");
		return builder.toString();
	}

	/**
	 * One merged group: the shared begin, end and overnight values, plus the concatenated day
	 * labels of every matching range.
	 */
	static class TakeawayTimeGroup {
		String beginTime;
		String endTime;
		boolean overnight;
		String dayLabels;
	}

	/**
	 * Returns null for a null or empty list. A range joins the first group with the same begin,
	 * end and overnight values, or starts a new group. For example, WORK 09:00–11:00 and SAT
	 * 09:00–11:00 form one group, printed as 周一至周五、周六 09:00 - 11:00 followed by a space.
	 */
	private String summarizeRanges(List<CarUsableTimeRange> ranges) {
		if(ListUtil.isEmpty(ranges))
			return null;
		ArrayList<TakeawayTimeGroup> groups = new ArrayList<>();
		for (CarUsableTimeRange range : ranges) {
			String beginTime = range.getBeginTime();
			String endTime = range.getEndTime();
			boolean overnight = range.isIsOvernight();
			boolean added = false;
			for (TakeawayTimeGroup group : groups) {
				if(group.beginTime.equals(beginTime)
						&& group.endTime.equals(endTime)
						&& group.overnight == overnight) {
					group.dayLabels += dayLabel(range);
					added = true;
					break;
				}
			}
			if(!added) {
				TakeawayTimeGroup group = new TakeawayTimeGroup();
				group.beginTime = beginTime;
				group.endTime = endTime;
				group.overnight = overnight;
				group.dayLabels = dayLabel(range);
				groups.add(group);
			}
		}
		StringBuilder builder = new StringBuilder();
		for (TakeawayTimeGroup group : groups) {
			String dayLabel = group.dayLabels;
			int len = dayLabel.length();
			// Drops the trailing 、. The guard covers a group whose labels are all empty because
			// its day codes matched nothing.
			if(len >= 1) {
				--len;
			}
			dayLabel = dayLabel.substring(0, len);
			builder.append(dayLabel).append(" ")
				.append(group.beginTime)
				.append(" - ")
				.append(group.overnight ? "次日 " : "")
				.append(group.endTime)
				.append(" ");
		}
		return builder.toString();
	}

	/**
	 * Each label ends with 、 so labels can be concatenated. An unmatched code gives an empty
	 * label.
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
			return "周一至周五、";
		} else if(dayType == RuleConstants.DayType.REST.getCode()) {
			return "周六、周日、";
		}
		return "";
	}
}
