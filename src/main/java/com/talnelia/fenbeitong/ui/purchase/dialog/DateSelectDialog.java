/*
 * Shows a list of dates in a recycler dialog and reports the tapped row's position to an optional
 * listener, then closes. The constructor hands the data and preselected index to the nested
 * adapter. The adapter marks the row at that index with a selected panel and a visible tick. It
 * formats the date text from either of two product date types. The title is one of two fixed
 * strings, chosen by the flag passed at construction.
 */
package com.talnelia.fenbeitong.ui.purchase.dialog;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.UIUtil;
import com.talnelia.fenbeitong.ui.purchase.model.PreOrderResult;

import java.util.List;

public class DateSelectDialog<T> extends BaseRecyclerDialog
{

	/**
	 * Optional; when null, a tap still dismisses the dialog but no one receives the position.
	 */
	protected OnDateSelectListener listener;

	public DateSelectDialog(Context context, List<T> dateList, int selectedIndex, boolean isInstallInfo)
	{
		super(context);


		// titleView and dateRecyclerView are inherited fields, used here only after the superclass
		// constructor has run.
		setupViews(isInstallInfo, dateList, selectedIndex);
	}

	private void setupViews(boolean isInstallInfo, List<T> dateList, int selectedIndex)
	{
		titleView.setText(isInstallInfo ? "安装时间" : "配送时间");

		dateRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		final DateAdapter<T> adapter = new DateAdapter<>(dateList,selectedIndex);

		dateRecyclerView.setAdapter(adapter);
		dateRecyclerView.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener()
		{
			@Override
			public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position)
			{
				if (listener != null)
				{
					// The position is the adapter index, so it points into the same list the
					// caller passed in.
					listener.onDateSelected(position);
				}
				// Dismissal follows every tap, whether or not a listener is set.
				dismiss();
			}
		});

	}

	@Override
	protected int getLayoutResId()
	{
		return R.layout.dialog_select_install_time;
	}

	public void setOnDateSelectListener(OnDateSelectListener listener)
	{
		this.listener = listener;
	}

	public interface OnDateSelectListener
	{
		void onDateSelected(int position);
	}



	static class DateAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder>
	{
		int selectedIndex=0;
		public DateAdapter(List<T> data, int selectedIndex)
		{
			super(R.layout.item_install_time, data);
			this.selectedIndex=selectedIndex;
		}

		@Override
		protected void convert(BaseViewHolder holder, T item)
		{
			String dateString=null;
			// indexOf returns the first element equal to this item, so two equal items would both
			// be compared against the index of the first one.
			int position=mData.indexOf(item);

			View datePanel = holder.getView(R.id.llDatePanel);
			datePanel.setSelected(position==selectedIndex);

			// Items of any other type leave dateString null, so the row's date text is set to
			// null.
			if(item instanceof PreOrderResult.BigProductDistributeDate){
				dateString= UIUtil.getBigProductDateString(((PreOrderResult.BigProductDistributeDate)item).getDate_str());
			}
			else if(item instanceof PreOrderResult.BigProductInstallDate){
				dateString=UIUtil.getBigProductDateString(((PreOrderResult.BigProductInstallDate)item).getDate_str());
			}

			holder.setText(R.id.tvDate, dateString)
					.setVisible(R.id.ivTick,position==selectedIndex);
		}
	}
}
