/*
 * Renders one city search result row for the booking category the adapter was built with; the
 * backing list holds a different model class for each CityType. getItemView recycles rows through
 * a tagged ViewHolder and hands off to setConvertView, which casts the list item according to
 * cityType and fills the area text. Only the international airline case also shows a station line
 * and uses the keyword for highlighting. setServerSearch switches hotel rows between full and
 * short city names, and setKeyword supplies the query that the international case matches against.
 */
package com.talnelia.fenbeitong.ui.citylist.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.KeywordUtil;
import com.talnelia.fenbeitong.ui.base.BaseListAdapter;
import com.talnelia.fenbeitong.ui.citylist.model.AirlineCityModel;
import com.talnelia.fenbeitong.ui.citylist.model.CityModel;
import com.talnelia.fenbeitong.ui.citylist.model.CityType;
import com.talnelia.fenbeitong.ui.citylist.model.FoodCityModel;
import com.talnelia.fenbeitong.ui.citylist.model.HotelCityModel;
import com.talnelia.fenbeitong.ui.citylist.model.InterCityListModel;
import com.talnelia.fenbeitong.ui.citylist.model.MealCityModel;
import com.talnelia.fenbeitong.ui.citylist.model.StorePayCityResult;
import com.talnelia.fenbeitong.ui.citylist.model.TrainCityModel;

/**
 * Items are held as Object because their class depends on cityType; a list entry of any other
 * class fails with ClassCastException in setConvertView.
 */
public class SearchCityAdapter extends BaseListAdapter<Object> {

    public boolean isServerSearch() {
        return isServerSearch;
    }

    public void setServerSearch(boolean serverSearch) {
        isServerSearch = serverSearch;
    }

    private boolean isServerSearch;//是否使用服务支持

    private CityType cityType;
    private String keyword;

    public SearchCityAdapter(Context context, CityType cityType) {
        super(context);
        this.cityType = cityType;
    }

    @Override
    public View getItemView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (view == null) {
            // Inflating with the parent but attachToRoot false lets the row take layout params
            // from viewGroup while leaving attachment to the list.
            view = this.inflater.inflate(R.layout.city_search_list_item, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        setConvertView(holder, position);
        return view;
    }

    private void setConvertView(ViewHolder holder, int position) {
        // This reset runs first because a recycled row may come from an international airline row
        // that made the station line visible.
        holder.station.setVisibility(View.GONE);
        switch (cityType) {
            case CITY_TYPE_AIRLINE:
                AirlineCityModel airCityModel = (AirlineCityModel) list.get(position);
                // For example, a city "Beijing" with merge code "BJS" shows "Beijing (BJS)".
                holder.area.setText(airCityModel.getCity() + " (" + airCityModel.getMerge_code() + ")");
                break;
            case CITY_TYPE_HOTEL:
            case CITY_TYPE_ENTERPRISE_HOTEL:
                HotelCityModel hotelCityModel = (HotelCityModel) list.get(position);
                // Server search results show getFullCityName, and local results show getCity_name.
                if (isServerSearch()) {
                    holder.area.setText(hotelCityModel.getFullCityName());
                } else {
                    holder.area.setText(hotelCityModel.getCity_name());
                }
                break;
            case CITY_TYPE_INTERNATIONAL_AIRLINE:
                InterCityListModel.CityListBean mCityListBean = (InterCityListModel.CityListBean) list.get(position);
                holder.station.setVisibility(View.VISIBLE);
                String keyword = getKeyword();
                SpannableString stringStation = null;
                // The city text is the name and getCr_name joined by a hyphen, for example "A-B",
                // with keyword matches highlighted in the same colour as the station.
                SpannableString stringCity = KeywordUtil.matcherSearchTitle(Color.parseColor("#F09A37"), mCityListBean.getName() + "-" + mCityListBean.getCr_name(), keyword);
                // show the first station matching the keyword, otherwise the first station
                for (InterCityListModel.CityListBean.StationListBean stationListBean : mCityListBean.getStation_list()) {
                    // The match works in either direction on code or name: keyword "PVG" matches
                    // code "PVG", and keyword "Pudong Airport" matches a station named "Pudong".
                    // keyword must be non-null here, because String.contains(null) throws
                    // NullPointerException.
                    if (stationListBean.getCode().contains(keyword) || stationListBean.getName().contains(keyword) ||
                            keyword.contains(stationListBean.getCode()) || keyword.contains(stationListBean.getName())) {
                        stringStation = KeywordUtil.matcherSearchTitle(Color.parseColor("#F09A37"), stationListBean.getName() + "(" + stationListBean.getCode() + ")", keyword);
                        break;
                    }
                }
                holder.area.setText(stringCity);
                // The fallback shows the first station without highlighting and assumes the
                // station list has at least one entry; an empty list throws
                // IndexOutOfBoundsException.
                if (stringStation == null) {
                    holder.station.setText(mCityListBean.getStation_list().get(0).getName() + "(" + mCityListBean.getStation_list().get(0).getCode() + ")");
                } else {
                    holder.station.setText(stringStation);
                }
                break;
            case CITY_TYPE_TRAIN:
                TrainCityModel trainCityModel = (TrainCityModel) list.get(position);
                holder.area.setText(trainCityModel.getCh_name());
                break;
            case CITY_TYPE_CAR:
                CityModel cityModel = (CityModel) list.get(position);
                holder.area.setText(cityModel.getName());
                break;
            case CITY_TYPE_STOREPAY:
                StorePayCityResult.CityBean cityBean = (StorePayCityResult.CityBean) list.get(position);
                holder.area.setText(cityBean.getShortName());
                break;
            case CITY_TYPE_MEAL:
                MealCityModel mealCityModel = (MealCityModel) list.get(position);
                holder.area.setText(mealCityModel.getCity_name());
                break;
            case CITY_TYPE_FOOD:
                FoodCityModel foodCityModel = (FoodCityModel) list.get(position);

                holder.area.setText(foodCityModel.getName());

                break;
            // Any other CityType leaves the area text as the recycled row last had it.
            default:
                break;
        }
    }

    static class ViewHolder {

        @Bind(R.id.area)
        TextView area;

        @Bind(R.id.country)
        TextView country;
        @Bind(R.id.tv_station)
        TextView station;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * This is read by the international airline case each time a row binds, so it should be set
     * before the list is refreshed.
     */
    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
