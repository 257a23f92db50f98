/*
 * Shows search results for airport stations, one row per station, as the city name and station
 * name with the current search keyword passed in for highlighting. A list view calls getItemView
 * for each position. The method reuses recycled rows through a tagged ViewHolder, switches the
 * decorative views and the icon on or off according to the isEmpty flag, and sets the row text.
 * setKeyword only stores the keyword; rows pick it up the next time they are drawn.
 */
package com.talnelia.fenbeitong.ui.car.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.KeywordUtil;
import com.talnelia.fenbeitong.ui.base.BaseListAdapter;
import com.talnelia.fenbeitong.ui.citylist.model.SearchAirlineModel;

import java.util.List;

/**
 * The row data comes from BaseListAdapter's getData(), indexed by the position the list asks for.
 */
public class AirlineNameAdapter extends BaseListAdapter<SearchAirlineModel.CitiesBean.StationListBean> {

  /**
   * The search term handed to the highlighter. It stays null until setKeyword is called.
   */
  private String keyword;

  /**
   * Fixed when the adapter is built. When true, every row hides both divider views and the airline
   * icon.
   */
  private boolean isEmpty;

  /**
   * Leaves isEmpty at false, so rows show the dividers and the icon.
   */
  public AirlineNameAdapter(Context context, List<SearchAirlineModel.CitiesBean.StationListBean> data) {
    super(context, data);
  }

  public AirlineNameAdapter(Context context, List<SearchAirlineModel.CitiesBean.StationListBean> data,
                            boolean isEmpty) {
    super(context, data);
    this.isEmpty = isEmpty;
  }

  /**
   * A new row is inflated only when the list has none to recycle. The holder is stored as the
   * row's tag so that later calls get it back without looking the views up again.
   */
  @Override
  public View getItemView(int position, View convertView, ViewGroup parent) {
    ViewHolder holder;
    if (convertView == null) {
      LayoutInflater inflater = LayoutInflater.from(context);
      // The row is inflated with no parent view, so the list attaches it later.
      convertView = inflater.inflate(R.layout.item_airline_name, null);
      holder = new ViewHolder(convertView);
      convertView.setTag(holder);
    } else {
      holder = (ViewHolder) convertView.getTag();
    }
    // Both branches set all three views explicitly, because a recycled row may still hold the
    // visibility from an earlier use.
    if (isEmpty) {
      holder.view1.setVisibility(View.GONE);
      holder.view2.setVisibility(View.GONE);
      holder.ivAirline.setVisibility(View.GONE);
    } else {
      holder.view1.setVisibility(View.VISIBLE);
      holder.view2.setVisibility(View.VISIBLE);
      holder.ivAirline.setVisibility(View.VISIBLE);
    }
    // The label joins city name and station name with a space, for example "Shanghai" and
    // "Hongqiao" become "Shanghai Hongqiao". That text, the keyword and an orange color are passed
    // to KeywordUtil.matcherSearchTitle, and its result is shown.
    holder.tvAilineCityName.setText(KeywordUtil.matcherSearchTitle(Color.parseColor("#FF8E22"), getData().get(position).getCityName() + " " + getData().get(position).getName(), getKeyword()));

    return convertView;
  }

  public String getKeyword() {
    return keyword;
  }

  /**
   * Does not redraw the list on its own; the new keyword only appears once the list rebinds its
   * rows.
   */
  public void setKeyword(String keyword) {
    this.keyword = keyword;
  }

  /**
   * Holds the row's views, which ButterKnife fills from the row in the constructor.
   */
  static class ViewHolder {
    @Bind(R.id.view1)
    View view1;
    @Bind(R.id.tv_ailine_city_name)
    TextView tvAilineCityName;
    @Bind(R.id.iv_airline)
    ImageView ivAirline;
    @Bind(R.id.view2)
    View view2;
    @Bind(R.id.ll_city_airline)
    LinearLayout llCityAirline;

    ViewHolder(View view) {
      ButterKnife.bind(this, view);
    }
  }
}
