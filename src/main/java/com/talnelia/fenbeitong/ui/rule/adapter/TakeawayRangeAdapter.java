/*
 * Renders takeaway time-range rules. Each row shows a delete icon if the rule allows it, a summary
 * of its weekly ranges, and three limits, with -1 shown as 不限制. summarizeRanges merges ranges that
 * share begin time, end time and overnight flag into one group and concatenates their day labels.
 * dayLabel ends each label with 、, which is trimmed when the group is printed.
 */
package com.talnelia.fenbeitong.ui.rule.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.PriceFormatUtil;
import com.talnelia.fenbeitong.ui.rule.RuleConstants;
import com.talnelia.fenbeitong.ui.rule.model.CarUsableTimeRange;
import com.talnelia.fenbeitong.ui.rule.model.TakeawayRule;

import java.util.ArrayList;
import java.util.List;

public class TakeawayRangeAdapter extends BaseQuickAdapter<TakeawayRule.TimeRangeListBean, BaseViewHolder> {
	/**
	 * One merged group: the shared begin, end and overnight values, plus every matching range's
	 * day labels in the order met.
	 */
	static class TakeawayRangeGroup {
		String beginTime;
		String endTime;
		boolean overnight;
		String dayLabels;
	}

	public TakeawayRangeAdapter(List<TakeawayRule.TimeRangeListBean> data) {
		super(R.layout.item_takeaway_rule_time_range, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, TakeawayRule.TimeRangeListBean item) {
		bindRangeItem(helper, item);
	}

	protected void bindRangeItem(BaseViewHolder helper, TakeawayRule.TimeRangeListBean data) {
		// The delete icon is hidden only when getCanDelete() returns 2. The two amounts are
		// formatted to two decimals, while the order count is printed as a plain number.
		helper.setVisible(R.id.ivDelete,data.getCanDelete() != 2);
		helper.setText(R.id.tvDuration,summarizeRanges(data.getRangeList())).
				setText(R.id.frequencyLimitPrice,data.getFrequencyLimitPrice() == -1 ? "单次金额：不限制" : "单次金额：" + PriceFormatUtil.twoDecimalFormat(data.getFrequencyLimitPrice())).
				setText(R.id.accumulativeLimitPrice,data.getAccumulativeLimitPrice() == -1 ? "累计金额：不限制" : "累计金额："+PriceFormatUtil.twoDecimalFormat(data.getAccumulativeLimitPrice())).
				setText(R.id.orderLimitNum,data.getOrderLimitNum()==-1?"点餐次数：不限制":"点餐次数："+data.getOrderLimitNum()).addOnClickListener(R.id.ivDelete);
	}


	/**
	 * Returns null for a null or empty list. A range joins the first group with equal begin, end
	 * and overnight values, or else starts a new group, so groups follow first appearance. For
	 * example, MON 08:00–10:00, TUE 08:00–10:00 and an overnight WED 22:00–02:00 give 周一、周二 08:00
	 * - 10:00 周三 22:00 - 次日 02:00, each group followed by a space. Repeated days are kept.
	 */
	private String summarizeRanges(List<CarUsableTimeRange> ranges) {
		if(ListUtil.isEmpty(ranges))
			return null;
		ArrayList<TakeawayRangeGroup> groups = new ArrayList<>();
		for (CarUsableTimeRange range : ranges) {
			String beginTime = range.getBeginTime();
			String endTime = range.getEndTime();
			boolean overnight = range.isIsOvernight();
			boolean added = false;
			for (TakeawayRangeGroup group : groups) {
				if(group.beginTime.equals(beginTime)
						&& group.endTime.equals(endTime)
						&& group.overnight == overnight) {
					group.dayLabels += dayLabel(range);
					added = true;
					break;
				}
			}
			if(!added) {
				TakeawayRangeGroup group = new TakeawayRangeGroup();
				group.beginTime = beginTime;
				group.endTime = endTime;
				group.overnight = overnight;
				group.dayLabels = dayLabel(range);
				groups.add(group);
			}
		}
		StringBuilder builder = new StringBuilder();
		for (TakeawayRangeGroup group : groups) {
			String dayLabel = group.dayLabels;
			int len = dayLabel.length();
			// Drops the final 、. The guard keeps substring valid when every range in the group had
			// an unknown day code and so added an empty label.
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
	 * An unmatched code returns an empty label, which adds nothing to its group.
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
