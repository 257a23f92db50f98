/*
 * Backs a grid of previously chosen cities whose untyped list may mix airline, hotel and train
 * city models. Each cell is inflated once from city_hot_item_layout, with its TextView cached in a
 * holder stored as the view tag, and recycled cells reuse that holder. The text comes from
 * whichever name getter the element's class provides.
 */
package com.talnelia.fenbeitong.ui.citylist.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.citylist.model.AirlineCityModel;
import com.talnelia.fenbeitong.ui.citylist.model.HotelCityModel;
import com.talnelia.fenbeitong.ui.citylist.model.TrainCityModel;

import java.util.ArrayList;
import java.util.List;

/** 
 * 历史城市选择的网格
 */

public final class HistoryCityGridAdapter extends BaseAdapter {
	
	private Context context ;
	/**
	 * Replaced by the constructor's argument, which may be null; getCount then reports zero.
	 */
	private List list = new ArrayList();
	
	private final class MyHolder{
		TextView textView ;
	}
	
	/**
	 * 构造函数
	 * @param context
	 * @param list
	 */
	public HistoryCityGridAdapter( Context context,List list ){
		this.list = list ;
		this.context = context ;
	}

	public final int getCount() {
		return list == null ? 0 : list.size();
	}

	public final Object getItem(int position) {
		return list.get(position);
	}

	public final long getItemId(int position) {
		// Rows have no stable ids; the position serves as the id.
		return position;
	}

	public final View getView(int index, View convertView, ViewGroup parent) {
		View view = convertView ;
		MyHolder holder = null ;
		LayoutInflater inflater ;
		if( view == null ){
			holder = new MyHolder();
			inflater = (LayoutInflater)context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
			view = inflater.inflate( R.layout.city_hot_item_layout, null );
			view.setTag( holder );
			holder.textView = (TextView)view.findViewById( R.id.city_hot_text );
		}else{
			holder = (MyHolder)view.getTag();
		}
		Object objCity = list.get(index);
		// The first matching class picks the getter; an element of another class gets no text set.
		if (objCity instanceof AirlineCityModel) {
			holder.textView.setText( ((AirlineCityModel)list.get( index )).getCity() );
		}else if (objCity instanceof HotelCityModel){
			holder.textView.setText( ((HotelCityModel)list.get( index )).getCity_name() );
		}else if (objCity instanceof TrainCityModel){
			holder.textView.setText( ((TrainCityModel)list.get( index )).getCh_name() );
		}
		return view;
	}


}
