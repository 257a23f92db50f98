/*
 * Formats each search result row according to the city type fixed at construction. Train and
 * airline rows fill a second station line built in one StringBuilder shared across rows, which is
 * emptied before each row. Hotel rows set only the name, adding the description when present. With
 * no type the station line is hidden and only the name is set.
 */
package com.talnelia.fenbeitong.ui.citylist.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.ui.citylist.model.CityType;
import com.talnelia.fenbeitong.ui.citylist.model.FenbeiCity;
import com.talnelia.fenbeitong.view.StringUtil;

import java.util.List;

public class FenbeiCitySearchListAdapter extends BaseQuickAdapter<FenbeiCity,BaseViewHolder> {

    /**
     * Shared by every convert call, so it must be emptied per row or the previous row's stations
     * would be prefixed.
     */
    private StringBuilder builder = new StringBuilder();
    // 当前城市类型
    private CityType cityType;

    public FenbeiCitySearchListAdapter(List<FenbeiCity> data, CityType cityType) {
        super(R.layout.city_search_list_item, data);
        this.cityType = cityType;
    }

    @Override
    protected void convert(BaseViewHolder helper, FenbeiCity item) {
        if (cityType != null) {
            if (cityType.equals(CityType.CITY_TYPE_TRAIN) ||
                    cityType.equals(CityType.CITY_TYPE_AIRLINE)) {
                helper.getView(R.id.tv_station).setVisibility(View.VISIBLE);
                if (builder.length() != 0) {
                    builder.delete(0, builder.length());
                }
                if (cityType.equals(CityType.CITY_TYPE_AIRLINE)) {
                    // Airline rows show the bare city name and list stations as name(code) joined
                    // by slashes, so stations P with code X and Q with code Y give P(X)/Q(Y).
                    helper.setText(R.id.area, item.getCity_name());
                    for (int i = 0; i < item.getStation_list().size(); i++) {
                        if (i == item.getStation_list().size() - 1) {
                            builder.append(item.getStation_list().get(i).getName())
                                    .append("(" + item.getStation_list().get(i).getCode() + ")");
                        } else {
                            builder.append(item.getStation_list().get(i).getName())
                                    .append("(" + item.getStation_list().get(i).getCode() + ")")
                                    .append("/");
                        }
                    }
                } else {
                    // Train rows append the description in full-width brackets when it is
                    // non-empty.
                    if (StringUtil.isEmpty(item.getDescription())) {
                        helper.setText(R.id.area, item.getCity_name());
                    } else {
                        helper.setText(R.id.area, item.getCity_name() + "（" + item.getDescription() + "）");
                    }

                    // Station names are joined with 、; with no stations the line is set to empty
                    // text.
                    if (!ListUtil.isEmpty(item.getStation_list())) {
                        for (int i = 0; i < item.getStation_list().size(); i++) {
                            if (i == item.getStation_list().size() - 1) {
                                builder.append(item.getStation_list().get(i).getName());
                            } else {
                                builder.append(item.getStation_list().get(i).getName()).append("、");
                            }
                        }
                    }
                }
                // Set after either branch has filled the builder.
                helper.setText(R.id.tv_station, builder.toString());
            } else if (cityType == CityType.CITY_TYPE_HOTEL) {
                if (StringUtil.isEmpty(item.getDescription())) {
                    helper.setText(R.id.area, item.getCity_name());
                } else {
                    helper.setText(R.id.area, item.getCity_name() + "（" + item.getDescription() + "）");
                }
            }
        } else {
            // With no type, as in the activity's local mode, only the name is shown.
            helper.getView(R.id.tv_station).setVisibility(View.GONE);
            helper.setText(R.id.area, item.getCity_name());
        }

    }
}
