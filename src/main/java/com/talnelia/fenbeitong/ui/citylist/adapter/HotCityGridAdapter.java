/*
 * Backs a grid of popular cities from an untyped list whose elements may belong to any of seven
 * model classes. Cells are inflated once from city_hot_item_layout, with the TextView cached in a
 * holder kept as the view tag so recycled cells skip the lookup. Each cell's text comes from the
 * name getter of its element's class.
 */
package com.talnelia.fenbeitong.ui.citylist.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.citylist.model.AirlineHotCityModel;
import com.talnelia.fenbeitong.ui.citylist.model.FoodCityModel;
import com.talnelia.fenbeitong.ui.citylist.model.HotCityModel;
import com.talnelia.fenbeitong.ui.citylist.model.HotelHotCityModel;
import com.talnelia.fenbeitong.ui.citylist.model.InterCityListModel;
import com.talnelia.fenbeitong.ui.citylist.model.StorePayCityResult;
import com.talnelia.fenbeitong.ui.citylist.model.TrainCityModel;

import java.util.ArrayList;
import java.util.List;

/** 
 * 热门城市网格
 */

public final class HotCityGridAdapter extends BaseAdapter {
	
	private Context context ;
	/**
	 * Overwritten by the constructor's argument; a null list makes getCount return zero and the
	 * grid empty.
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
	public HotCityGridAdapter( Context context,List list ){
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
		// The position doubles as the row id.
		return position;
	}

	public final View getView(int index, View convertView, ViewGroup parent) {
		View view = convertView ;
		MyHolder holder = null ;
		LayoutInflater inflater ;
		// The holder is attached as the tag before its TextView is found; it is the same object,
		// so the later assignment still reaches the tag.
		if( view == null ){
			holder = new MyHolder();
			inflater = (LayoutInflater)context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
			view = inflater.inflate( R.layout.city_hot_item_layout, null );
			view.setTag( holder );
			holder.textView = (TextView)view.findViewById( R.id.city_hot_text );
		}else{
			holder = (MyHolder)view.getTag();
		}
		Object objHotCity = list.get(index);
		// Classes are tested in this order and the first match wins; an element of any other class
		// gets no text set.
		if (objHotCity instanceof HotCityModel) {
			holder.textView.setText(((HotCityModel) list.get(index)).getName());
		}else if (objHotCity instanceof AirlineHotCityModel){
			holder.textView.setText(((AirlineHotCityModel)list.get( index )).getCity());
		}else if (objHotCity instanceof HotelHotCityModel){
			holder.textView.setText( ((HotelHotCityModel)list.get( index )).getCity_name() );
		}else if (objHotCity instanceof TrainCityModel){
			holder.textView.setText( ((TrainCityModel)list.get( index )).getCh_name() );
		}else if (objHotCity instanceof StorePayCityResult.CityBean){
			// Store-pay cities show their short name rather than a full name.
			holder.textView.setText( ((StorePayCityResult.CityBean)list.get( index )).getShortName() );
		}else if (objHotCity instanceof InterCityListModel.HotCityListBean){
			holder.textView.setText( ((InterCityListModel.HotCityListBean)list.get( index )).getName() );
		}else if (objHotCity instanceof FoodCityModel){
			holder.textView.setText( ((FoodCityModel)list.get( index )).getName() );
		}

		return view;
	}


}
