/*
 * Renders each city row of an airline search result: the city name with the search keyword
 * highlighted, and a nested list of that city's stations. A tap on either the city or a station
 * becomes an AirlineCityModel that is returned to the hosting Activity. getItemView reuses row
 * views through a tag-held ViewHolder and builds a fresh AirlineNameAdapter for each row. Both
 * click paths put the model under the "city" extra, set RESULT_OK and finish the Activity. The
 * keyword is read each time a row renders, so a new query takes effect only when rows are redrawn.
 */
package com.talnelia.fenbeitong.ui.citylist.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.KeywordUtil;
import com.talnelia.fenbeitong.ui.base.BaseListAdapter;
import com.talnelia.fenbeitong.ui.car.adapter.AirlineNameAdapter;
import com.talnelia.fenbeitong.ui.citylist.model.AirlineCityModel;
import com.talnelia.fenbeitong.ui.citylist.model.SearchAirlineModel;
import com.talnelia.fenbeitong.view.MyListViewWithScrollView;
import com.talnelia.fenbeitong.view.StringUtil;

import java.util.List;

public class SearchAirlineAdapter extends BaseListAdapter<SearchAirlineModel.CitiesBean> {

    public SearchAirlineAdapter(Context c, List<SearchAirlineModel.CitiesBean> data) {
        super(c, data);
    }

    @Override
    public View getItemView(int i, View view, ViewGroup viewgroup) {
        ViewHolder holder = null;
        if (view == null) {
            view = inflater.inflate(R.layout.item_search_airline, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final SearchAirlineModel.CitiesBean bean = getData().get(i);
        // A bean with an empty name has no city header, so the header row and divider are hidden
        // and only its stations show; the same emptiness flag is passed to AirlineNameAdapter
        // below.
        if (StringUtil.isEmpty(bean.getName())) {
            holder.llCity.setVisibility(View.GONE);
            holder.viewLine.setVisibility(View.GONE);
        } else {
            holder.llCity.setVisibility(View.VISIBLE);
            holder.viewLine.setVisibility(View.VISIBLE);
        }
        // A new station adapter is built on every call because recycled rows each show a different
        // station list; it receives the keyword so station names are highlighted the same way.
        final AirlineNameAdapter airlineNameAdapter = new AirlineNameAdapter(context, bean.getStation_list(), StringUtil.isEmpty(bean.getName()));
        airlineNameAdapter.setKeyword(getKeyword());
        holder.tvCityName.setText(KeywordUtil.matcherSearchTitle(Color.parseColor("#FF8E22"), bean.getName(), getKeyword()));
        holder.llContainer.setAdapter(airlineNameAdapter);
        holder.llContainer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the station adapter's own data, not this adapter's city list.
                SearchAirlineModel.CitiesBean.StationListBean stationListBean = airlineNameAdapter.getData().get(position);
                AirlineCityModel cityModel = new AirlineCityModel();
                cityModel.setCity(stationListBean.getCityName());
                cityModel.setCode(stationListBean.getCityCode());
                cityModel.setAirline_code(stationListBean.getCode());
                cityModel.setAirline_name(stationListBean.getName());
                // The Activity's launching Intent is reused to carry the result; context must be
                // an Activity, or these casts throw ClassCastException.
                Intent intent = ((Activity) context).getIntent();
                intent.putExtra("city", cityModel);
                ((Activity) context).setResult(Activity.RESULT_OK, intent);
                ((Activity) context).finish();
            }
        });
        // Choosing the city header returns only the city name and code, leaving the airline code
        // and name unset, unlike a station tap.
        holder.llCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AirlineCityModel cityModel = new AirlineCityModel();
                cityModel.setCity(bean.getName());
                cityModel.setCode(bean.getCode());
                Intent intent = ((Activity) context).getIntent();
                intent.putExtra("city", cityModel);
                ((Activity) context).setResult(Activity.RESULT_OK, intent);
                ((Activity) context).finish();
            }
        });
        return view;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * Holds the query text used for highlighting; it stays null until setKeyword is called.
     */
    private String keyword;

    static class ViewHolder {

        @Bind(R.id.tv_city_name)
        TextView tvCityName;
        @Bind(R.id.ll_city)
        LinearLayout llCity;
        @Bind(R.id.ll_container)
        MyListViewWithScrollView llContainer;
        @Bind(R.id.view_line)
        View viewLine;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
