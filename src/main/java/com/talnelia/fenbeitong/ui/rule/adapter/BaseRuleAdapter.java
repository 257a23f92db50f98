/*
 * Shared base for rule list adapters. Each adapter inflates one row layout, wires select, edit and
 * delete taps to abstract callbacks, and shows or hides the manage controls according to Mode.
 * getItemView builds a row only once: first initItemView, then createViewHolder, then the
 * listeners, which are stored on the holder and the view tag. On every bind it points those
 * listeners at the current item before calling bindItemView. formatWeekTimeRanges gives subclasses
 * one line of time ranges per weekday.
 */
package com.talnelia.fenbeitong.ui.rule.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.UIUtil;
import com.talnelia.fenbeitong.ui.base.BaseListAdapter;
import com.talnelia.fenbeitong.ui.rule.RuleConstants.DayType;
import com.talnelia.fenbeitong.ui.rule.RuleConstants.Weekday;
import com.talnelia.fenbeitong.ui.rule.model.CarUsableTimeRange;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRuleAdapter<T> extends BaseListAdapter<T> {
	public enum Mode {
		SELECT, // 可供选择的规则列表
		MANAGE // 规则管理列表
	}

	/**
	 * Set once in the constructor. It decides, when a row is created, whether tapping the applied
	 * count selects the item, and on each bind which controls are visible.
	 */
	protected Mode mode;
	protected StringBuilder textBuilder;

	public BaseRuleAdapter(Context context, Mode mode) {
		super(context, null);
		this.mode = mode;
	}

	@Override
	public View getItemView(int index, View convertView, ViewGroup parent) {
		RuleViewHolder viewHolder;
		// A row is built only when no recycled view is offered. Later binds fetch the same holder
		// and listeners from the tag.
		if(convertView == null) {
			convertView = inflater.inflate(R.layout.item_rule, parent, false);
			initItemView(convertView);
			viewHolder = createViewHolder(convertView);
			// In SELECT mode the applied-count text loses its drawables and gets no listener, so
			// selectListener stays null for rows made in this mode. In MANAGE mode tapping it
			// calls onSelectItem.
			if(mode == Mode.SELECT) {
				viewHolder.appliedCountText.setCompoundDrawables(null, null, null, null);// 选择模式下不显示
			} else {
				// The item captured here is the row's first item only; the binding steps below
				// replace it on every call.
				viewHolder.selectListener = new ClickListener<T>(getItem(index)) {
					@Override
					public void onClick(View view) {
						onSelectItem(item);
					}
				};
				viewHolder.appliedCountText.setOnClickListener(viewHolder.selectListener);
			}
			viewHolder.editListener = new ClickListener<T>(getItem(index)) {
				@Override
				public void onClick(View view) {
					onEditItem(item);
				}
			};
			viewHolder.editView.setOnClickListener(viewHolder.editListener);

			viewHolder.deleteListener = new ClickListener<T>(getItem(index)) {
				@Override
				public void onClick(View view) {
					onDeleteItem(item);
				}
			};
			viewHolder.deleteView.setOnClickListener(viewHolder.deleteListener);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (RuleViewHolder) convertView.getTag();
		}
		// 复用的item需要让点击事件对应当前位置的数据
		if(viewHolder.selectListener != null) {
			viewHolder.selectListener.item = getItem(index);
		}
		viewHolder.editListener.item = getItem(index);
		viewHolder.deleteListener.item = getItem(index);
		if(mode == Mode.SELECT) {
			viewHolder.deleteView.setVisibility(View.GONE);
			viewHolder.editView.setVisibility(View.GONE);
			viewHolder.appliedPeopleLayout.setVisibility(View.GONE);
			viewHolder.dividerLine.setVisibility(View.GONE);
		} else {
			viewHolder.deleteView.setVisibility(View.VISIBLE);
			viewHolder.editView.setVisibility(View.VISIBLE);
			viewHolder.appliedPeopleLayout.setVisibility(View.VISIBLE);
			viewHolder.dividerLine.setVisibility(View.VISIBLE);
		}
		// Runs after the listeners and visibility are set, so a subclass can still change them for
		// a particular item.
		bindItemView(viewHolder, getItem(index));
		return convertView;
	}

	protected abstract RuleViewHolder createViewHolder(View convertView);

	/**
	 * 新创建的item view的初始化，在创建viewHolder之前调用
	 *
	 * @param convertView
	 */
	protected abstract void initItemView(View convertView);

	/**
	 * listview 完成填充 view后根据具体数据展示item
	 *
	 * @param viewHolder
	 */
	protected abstract void bindItemView(RuleViewHolder viewHolder, T item);

	protected abstract void onSelectItem(T item);

	protected abstract void onEditItem(T item);

	protected abstract void onDeleteItem(T item);

	//未设置时段时显示的文案
	String defaultRangeText(){return "时段无限制";}

	/**
	 * Appends to the caller's builder, so any text already in it stays in front of the result. A
	 * null or empty list returns defaultRangeText() and leaves the builder alone. If every inner
	 * list is empty, nothing is appended, and the builder's current text is returned instead of
	 * the default.
	 */
	protected String formatWeekTimeRanges(StringBuilder stringBuilder, List<ArrayList<CarUsableTimeRange>> timeRanges) {
		if(ListUtil.isEmpty(timeRanges)){
			return defaultRangeText();
		}
		// One bucket per weekday, from index 0 (Monday) to 6 (Sunday). Each bucket keeps its
		// ranges in the order they were met.
		ArrayList<String>[] weekTimeRanges = new ArrayList[7];
		for(int i = 0; i < 7; i++) {
			weekTimeRanges[i] = new ArrayList<>();
		}
		for(ArrayList<CarUsableTimeRange> weekUsableRanges : timeRanges) {
			if(ListUtil.isEmpty(weekUsableRanges)) {
				continue; // 空列表跳过不处理
			}
			for(CarUsableTimeRange usableRange : weekUsableRanges) {
				// 是否单天
				if(usableRange.getDayType() <= Weekday.SUN.getCode()) {
					// Codes up to SUN's are single days and go to one bucket through
					// dayTypeToIndex. WORK copies the same text into buckets 0 to 4, REST into 5
					// and 6, and any other code is dropped. For example, a WORK range r plus a SAT
					// range s print 周一 r through 周五 r, then 周六 s.
					weekTimeRanges[dayTypeToIndex(usableRange.getDayType())].add(UIUtil.getTimeRangeString(usableRange));
				} else if(usableRange.getDayType() == DayType.WORK.getCode()) {
					String rangeString = UIUtil.getTimeRangeString(usableRange);
					for(int i = 0; i < 5; i++) {
						weekTimeRanges[i].add(rangeString);
					}
				} else if(usableRange.getDayType() == DayType.REST.getCode()) {
					String rangeString = UIUtil.getTimeRangeString(usableRange);
					for(int i = 5; i < 7; i++) {
						weekTimeRanges[i].add(rangeString);
					}
				}
			}
		}
		// Empty buckets are skipped. Each printed day is its label and two spaces, then its ranges
		// joined by a full-width semicolon. A newline follows every printed day except index 6.
		for(int i = 0; i < weekTimeRanges.length; i++) {
			ArrayList<String> timeRanges2 = weekTimeRanges[i];
			if(ListUtil.isEmpty(timeRanges2)) {
				continue;
			}
			switch(i) {
			case 0:
				stringBuilder.append("周一  ");
				break;
			case 1:
				stringBuilder.append("周二  ");
				break;
			case 2:
				stringBuilder.append("周三  ");
				break;
			case 3:
				stringBuilder.append("周四  ");
				break;
			case 4:
				stringBuilder.append("周五  ");
				break;
			case 5:
				stringBuilder.append("周六  ");
				break;
			case 6:
				stringBuilder.append("周日  ");
				break;
			}
			for(int j = 0; j < timeRanges2.size(); j++) {
				stringBuilder.append(timeRanges2.get(j));
				if(j < timeRanges2.size() - 1) {
					stringBuilder.append("；");
				}
			}
			if(i < weekTimeRanges.length - 1) {
				stringBuilder.append("\n");
			}
		}
		return stringBuilder.toString();
	}

	/**
	 * Maps a single-day code to its bucket index. A code that matches no weekday falls through to
	 * 0, Monday's bucket.
	 */
	protected int dayTypeToIndex(int dayType) {
		int weekTime = 0;
		if(dayType == Weekday.MON.getCode()) {
			weekTime = 0;
		} else if(dayType == Weekday.TUES.getCode()) {
			weekTime = 1;
		} else if(dayType == Weekday.WEN.getCode()) {
			weekTime = 2;
		} else if(dayType == Weekday.THUR.getCode()) {
			weekTime = 3;
		} else if(dayType == Weekday.FRI.getCode()) {
			weekTime = 4;
		} else if(dayType == Weekday.SAT.getCode()) {
			weekTime = 5;
		} else if(dayType == Weekday.SUN.getCode()) {
			weekTime = 6;
		}
		return weekTime;
	}

	/**
	 * Keeps the three listeners with the holder, so a recycled row reuses them and only their item
	 * changes. selectListener is null for rows created in SELECT mode.
	 */
	public static class RuleViewHolder extends RuleItemHolder {
		public RuleViewHolder(View itemView) {
			super(itemView);
		}

		public ClickListener selectListener;
		public ClickListener editListener;
		public ClickListener deleteListener;
	}

	/**
	 * item is not final, so getItemView can point a reused row's listener at that row's current
	 * data.
	 */
	abstract static class ClickListener<T> implements View.OnClickListener {
		T item;

		ClickListener(T item) {
			this.item = item;
		}
	}
}
