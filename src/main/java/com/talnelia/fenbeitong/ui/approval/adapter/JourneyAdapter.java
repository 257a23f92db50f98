/*
 * Binds an approval's list of journeys into multi-type rows for flight, train, hotel, car and
 * international flight. The constructor maps each Journey type to a layout, and convert hands
 * every row to bindJourney. bindJourney first fills the parts all rows share: row number, delete
 * button, and an estimated-cost field guarded by a TextWatcher and an InputFilter. It then
 * switches on the view type to fill cities, dates and station text, using valueColor for real
 * values and hintColor for placeholders. Rows share state: the lazily cached colors, the
 * stationNames builder used by appendStations, and the EditText tag, which holds each field's
 * current watcher so a recycled view can drop it on rebind.
 */
package com.talnelia.fenbeitong.ui.approval.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.airline.UserPrefs;
import com.talnelia.fenbeitong.ui.approval.dialog.ShowTrainStationDialog;
import com.talnelia.fenbeitong.ui.approval.model.Journey;
import com.talnelia.fenbeitong.ui.citylist.model.FenbeiCity;
import com.talnelia.fenbeitong.view.StringUtil;

import java.util.List;

/**
 * 行程
 */

public class JourneyAdapter extends BaseMultiItemQuickAdapter<Journey, BaseViewHolder> {

    /**
     * Called by the base adapter for each row it binds. All binding work happens in bindJourney,
     * so that method is where row behavior changes.
     */
    @Override
    protected void convert(BaseViewHolder helper, Journey item) {
        bindJourney(helper, item);
    }

    /**
     * Kept from the constructor but read only for the car-use-times strings. Every other resource
     * lookup goes through the base adapter's mContext.
     */
    private Context context;
    /**
     * Both colors start at 0, meaning not loaded yet, and bindJourney resolves them on the first
     * bind.
     */
    private int valueColor;//内容文字颜色
    private int hintColor;//文字hint颜色

    /**
     * One builder shared by every station line in every row. appendStations clears it on each
     * call, so its content only holds until the next call.
     */
    private StringBuilder stationNames = new StringBuilder();

    /**
     * Each Journey type constant gets its own layout, and helper.getItemViewType() later picks the
     * matching case in bindJourney's switch.
     */
    public JourneyAdapter(Context context, List<Journey> data) {
        super(data);
        this.context = context;
        // 机票
        addItemType(Journey.FLIGHT, R.layout.item_journey_flight);
        // 火车
        addItemType(Journey.TRAIN, R.layout.item_journey_train);
        // 酒店
        addItemType(Journey.HOTEL, R.layout.item_journey_hotel);
        // 用车
        addItemType(Journey.CAR, R.layout.item_journey_car);
        // 国际机票
        addItemType(Journey.INTER_FLIGHT, R.layout.item_journey_inter_flight);
    }

    protected void bindJourney(BaseViewHolder helper, final Journey item) {

        // indexOf returns the first element that equals item. If two entries compare equal, both
        // rows show the first one's number. The third item in the list is shown as number 3 (index
        // 2 + 1).
        int position = getData().indexOf(item);
        helper.setText(R.id.tvJourneyNum, mContext.getResources().getString(R.string.approval_journey_num, position + 1));

        // Only car rows set the delete button here: hidden for the item at index 0, shown for
        // every later one. Other types leave tvDelete as their layout or an earlier bind left it.
        if (item.getItemType() == Journey.CAR) {
            if (position == 0) {
                helper.setVisible(R.id.tvDelete, false);
            } else {
                helper.setVisible(R.id.tvDelete, true);
            }
        }

        // Runs the lookups once; after that both fields are non-zero and the check is skipped.
        if (valueColor == 0 || hintColor == 0) {
            valueColor = mContext.getResources().getColor(R.color.c004);
            hintColor = mContext.getResources().getColor(R.color.cbbb);
        }

        // Taps on these ids go to the adapter's child-click listener, not to logic in this class;
        // type-specific ids are added in the switch below.
        helper.addOnClickListener(R.id.tvDelete)
                .addOnClickListener(R.id.text_date_begin)
                .addOnClickListener(R.id.text_date_end)
                .addOnClickListener(R.id.et_estimated_cost)
                .addOnClickListener(R.id.ll_change_car_use_times);
        final EditText editText = (EditText) helper.getView(R.id.et_estimated_cost);
        LinearLayout llEstimatedCost = (LinearLayout) helper.getView(R.id.ll_estimated_cost);
        View line = helper.getView(R.id.line_bottom);
        // The cost row and its bottom divider are shown or hidden together, based on
        // UserPrefs.isApprovalNeedCost() at bind time.
        if (UserPrefs.getInstance().isApprovalNeedCost()){
            llEstimatedCost.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
        }else {
            llEstimatedCost.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }

        // A recycled view still holds the watcher from its previous item. Removing it before
        // setText stops the text change from writing the new amount into the old Journey.
        if (editText.getTag() instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) editText.getTag());
        }

        // An amount of exactly 0.0 counts as not entered: the symbol is hidden and the field
        // cleared. Any other amount is shown at scale 2 through StringUtil.roundByScale.
        if (item.getEstimated_amount() != 0.0) {
            helper.getView(R.id.tv_symnol).setVisibility(View.VISIBLE);
            editText.setText(StringUtil.roundByScale(item.getEstimated_amount(), 2));
            editText.setTextColor(valueColor);
        } else {
            helper.getView(R.id.tv_symnol).setVisibility(View.GONE);
            helper.setText(R.id.et_estimated_cost, (CharSequence) null);
        }

        // On every edit this watcher first stores the parsed amount into item, then trims the text
        // to at most 7 integer digits and 2 decimals. Its own edits fire it again, which re-parses
        // the trimmed value.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // len is the index of the first dot, or -1 when there is none.
                Editable editable = editText.getText();
                String text = editable.toString();
                int len = text.indexOf(".");

                // Non-empty text is parsed into the item, and text that won't parse stores 0.
                // Empty text also stores 0 and hides the currency symbol.
                if (!StringUtil.isEmpty(text)){
                    helper.getView(R.id.tv_symnol).setVisibility(View.VISIBLE);
                    try {
                        item.setEstimated_amount(Double.parseDouble(editText.getText().toString()));
                    } catch (NumberFormatException e) {
                        item.setEstimated_amount(0);
                    }
                }else {
                    item.setEstimated_amount(0);
                    helper.getView(R.id.tv_symnol).setVisibility(View.GONE);
                }

                // This branch covers no dot (-1) and a dot at index 0. With no dot, an eighth
                // character is cut: "12345678" becomes "1234567". Deleting re-enters this watcher,
                // so the item gets the shortened value.
                if (len <= 0) {//没有读取到小数点，但是长度超过7位
                    if (text.length() > 7) {
                        //删除多余输入的字符
                        editable.delete(7, 8);
                    }
                    return;
                }
                //整数部分超过7位，删除新输入的字符
                if (len > 7) {
                    // Removes only the range just inserted. With before 0 and count 1 at start 8,
                    // this deletes (8, 9), the newly typed character.
                    editable.delete(start, start - before + count);
                }
                //超过2位小数，删除多余的
                String subStr = text.substring(len + 1);
                int subLen = subStr.length();
                if (subLen > 2) {
                    editable.delete(len + 1 + 2, len + 1 + 3);
                }

                // A second guard for pasted or set text. It cuts charSequence to two places after
                // the dot, writes it back and moves the cursor to the end. setText re-enters the
                // watcher with the shortened text.
                if (charSequence.toString().contains(".")) {
                    if (charSequence.length() - 1 - charSequence.toString().indexOf(".") > 2) {
                        charSequence = charSequence.toString().subSequence(0,
                                charSequence.toString().indexOf(".") + 3);
                        editText.setText(charSequence);
                        editText.setSelection(charSequence.length());
                    }
                }

                // A field that holds only "." becomes "0.", with the cursor after the dot.
                if (charSequence.toString().trim().substring(0).equals(".")) {
                    charSequence = "0" + charSequence;
                    editText.setText(charSequence);
                    editText.setSelection(2);
                }

                // A leading zero may only be followed by a dot. "05" is reset to "0" with the
                // cursor at 1, and the method returns, because the rest of the work ran on the old
                // text.
                if (charSequence.toString().startsWith("0")
                        && charSequence.toString().trim().length() > 1) {
                    if (!charSequence.toString().substring(1, 2).equals(".")) {
                        editText.setText(charSequence.subSequence(0, 1));
                        editText.setSelection(1);
                        return;
                    }
                }


            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };
        // The watcher is stored in the view's tag so that the next bind of this view can find and
        // remove it.
        editText.addTextChangedListener(textWatcher);
        editText.setTag(textWatcher);
        // setFilters replaces any filters set on the field before, including any from its layout,
        // so decimalFilter is the only one.
        editText.setFilters(new InputFilter[]{decimalFilter});
        // Puts the cursor after the bound text.
        editText.setSelection(editText.getText().toString().length());


        // Each case registers its own clickable ids and fills fields. An empty value gets a
        // placeholder in hintColor instead.
        switch (helper.getItemViewType()) {

            // Flight rows show the city in valueColor and, when the item has stations, a station
            // line under it. Without a city, the placeholder is shown and the station line is
            // hidden.
            case Journey.FLIGHT: {

                helper.addOnClickListener(R.id.llTextDepartureCity)
                        .addOnClickListener(R.id.llTextDestinationCity);

                if (!StringUtil.isEmpty(item.getStart_city_name())) {
                    helper.setText(R.id.text_departure_city, item.getStart_city_name())
                            .setTextColor(R.id.text_departure_city, valueColor);
                    // The station text is built in the shared stationNames builder and copied into
                    // the TextView, so later rows can't change it.
                    if (!ListUtil.isEmpty(item.getStart_station_list())) {
                        helper.getView(R.id.tv_start_station).setVisibility(View.VISIBLE);
                        appendStations(stationNames, (TextView) helper.getView(R.id.tv_start_station), item.getStart_station_list());
                    } else {
                        helper.getView(R.id.tv_start_station).setVisibility(View.GONE);
                    }
                } else {
                    helper.setText(R.id.text_departure_city, "出发地")
                            .setTextColor(R.id.text_departure_city, hintColor);
                    helper.getView(R.id.tv_start_station).setVisibility(View.GONE);
                }
                if (!StringUtil.isEmpty(item.getStart_time())) {
                    helper.setText(R.id.text_date_begin, item.getStart_time())
                            .setTextColor(R.id.text_date_begin, valueColor);
                } else {
                    helper.setText(R.id.text_date_begin, "选择日期")
                            .setTextColor(R.id.text_date_begin, hintColor);

                }

                if (!StringUtil.isEmpty(item.getArrival_city_name())) {
                    helper.setText(R.id.text_destination_city, item.getArrival_city_name())
                            .setTextColor(R.id.text_destination_city, valueColor);
                    if (!ListUtil.isEmpty(item.getArrival_station_list())) {
                        helper.getView(R.id.tv_arrival_station).setVisibility(View.VISIBLE);
                        appendStations(stationNames, (TextView) helper.getView(R.id.tv_arrival_station), item.getArrival_station_list());
                    } else {
                        helper.getView(R.id.tv_arrival_station).setVisibility(View.GONE);
                    }
                } else {
                    helper.setText(R.id.text_destination_city, "目的地")
                            .setTextColor(R.id.text_destination_city, hintColor);
                    helper.getView(R.id.tv_arrival_station).setVisibility(View.GONE);
                }

                break;
            }

            // Train rows add the description in parentheses after the city when there is one, e.g.
            // City(desc). They show no station line under the city.
            case Journey.TRAIN: {

                helper.addOnClickListener(R.id.llTextDepartureCity)
                        .addOnClickListener(R.id.llTextDestinationCity);

                if (!StringUtil.isEmpty(item.getStart_city_name())) {
                    if (!StringUtil.isEmpty(item.getStart_description())) {
                        helper.setText(R.id.text_departure_city, item.getStart_city_name() + "(" + item.getStart_description() + ")")
                                .setTextColor(R.id.text_departure_city, valueColor);
                    } else {
                        helper.setText(R.id.text_departure_city, item.getStart_city_name())
                                .setTextColor(R.id.text_departure_city, valueColor);
                    }
                } else {
                    helper.setText(R.id.text_departure_city, "出发地")
                            .setTextColor(R.id.text_departure_city, hintColor);
                }

                if (!StringUtil.isEmpty(item.getStart_time())) {
                    helper.setText(R.id.text_date_begin, item.getStart_time())
                            .setTextColor(R.id.text_date_begin, valueColor);
                } else {
                    helper.setText(R.id.text_date_begin, "选择日期")
                            .setTextColor(R.id.text_date_begin, hintColor);

                }

                if (!StringUtil.isEmpty(item.getArrival_city_name())) {
                    if (!StringUtil.isEmpty(item.getArrival_description())) {
                        helper.setText(R.id.text_destination_city, item.getArrival_city_name() + "(" + item.getArrival_description() + ")")
                                .setTextColor(R.id.text_destination_city, valueColor);
                    } else {
                        helper.setText(R.id.text_destination_city, item.getArrival_city_name())
                                .setTextColor(R.id.text_destination_city, valueColor);
                    }

                } else {
                    helper.setText(R.id.text_destination_city, "目的地")
                            .setTextColor(R.id.text_destination_city, hintColor);
                }


                // The show-stations link appears only when both full station lists are non-empty.
                // Tapping it opens ShowTrainStationDialog with both lists from this row's item.
                if (!ListUtil.isEmpty(item.getStart_all_station_list()) && !ListUtil.isEmpty(item.getArrival_all_station_list())) {
                    helper.getView(R.id.tv_show_train_station).setVisibility(View.VISIBLE);

                    helper.getView(R.id.tv_show_train_station).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            new ShowTrainStationDialog(mContext, item.getStart_all_station_list(), item.getArrival_all_station_list()).show();
                        }
                    });
                } else {
                    helper.getView(R.id.tv_show_train_station).setVisibility(View.GONE);
                }

                break;
            }

            // Hotel rows have one city picker and two dates. The start and end dates get their own
            // placeholders when empty.
            case Journey.HOTEL: {
                helper.addOnClickListener(R.id.llTextDepartureCity);

                if (!StringUtil.isEmpty(item.getStart_time())) {
                    helper.setText(R.id.text_date_begin, item.getStart_time())
                            .setTextColor(R.id.text_date_begin, valueColor);
                } else {
                    helper.setText(R.id.text_date_begin, "到达日期")
                            .setTextColor(R.id.text_date_begin, hintColor);
                }

                if (!StringUtil.isEmpty(item.getEnd_time())) {
                    helper.setText(R.id.text_date_end, item.getEnd_time())
                            .setTextColor(R.id.text_date_end, valueColor);
                } else {
                    helper.setText(R.id.text_date_end, "离开日期")
                            .setTextColor(R.id.text_date_end, hintColor);
                }

                if (!StringUtil.isEmpty(item.getStart_city_name())) {
                    if (!StringUtil.isEmpty(item.getStart_description())) {
                        helper.setText(R.id.text_departure_city, item.getStart_city_name() + "(" + item.getStart_description() + ")")
                                .setTextColor(R.id.text_departure_city, valueColor);
                    } else {
                        helper.setText(R.id.text_departure_city, item.getStart_city_name())
                                .setTextColor(R.id.text_departure_city, valueColor);
                    }

                } else {
                    helper.setText(R.id.text_departure_city, "城市")
                            .setTextColor(R.id.text_departure_city, hintColor);
                }
                break;
            }

            // Car rows have a city, a start and end date, and a use-count row whose taps go
            // through ll_change_car_use_times, registered above.
            case Journey.CAR: {

                helper.addOnClickListener(R.id.llTextDepartureCity);
                //用车日期
                if (!StringUtil.isEmpty(item.getStart_time())) {
                    helper.setText(R.id.text_date_begin, item.getStart_time()).setTextColor(R.id.text_date_begin, valueColor);
                } else {
                    helper.setText(R.id.text_date_begin, "起始日期").setTextColor(R.id.text_date_begin, hintColor);
                }
                //结束日期
                if (!StringUtil.isEmpty(item.getEnd_time())) {
                    helper.setText(R.id.text_date_end, item.getEnd_time()).setTextColor(R.id.text_date_end, valueColor);
                } else {
                    helper.setText(R.id.text_date_end, "结束日期").setTextColor(R.id.text_date_end, hintColor);
                }

                //城市
                if (!StringUtil.isEmpty(item.getStart_city_name())) {
                    helper
                            .setText(R.id.text_departure_city, item.getStart_city_name())
                            .setTextColor(R.id.text_departure_city, valueColor);

                } else {
                    helper.setText(R.id.text_departure_city, "城市")
                            .setTextColor(R.id.text_departure_city, hintColor);
                }

                //用车次数，-1 表示不限次数
                if (item.getPerson_count() == -1) {
                    // Any value other than -1, including 0, is passed as the format argument of
                    // approval_car_use_times.
                    helper.setText(R.id.tv_car_use_times, context.getResources().getString(R.string.approval_car_no_litimit_time));
                } else {
                    helper.setText(R.id.tv_car_use_times, context.getResources().getString(R.string.approval_car_use_times, item.getPerson_count()));
                }

                break;
            }


            // International flight rows add one-way and round-trip toggles and a return-date row
            // to the flight layout, with their own placeholders.
            case Journey.INTER_FLIGHT: {

                helper.addOnClickListener(R.id.llTextDepartureCity)
                        .addOnClickListener(R.id.llTextDestinationCity)
                        .addOnClickListener(R.id.tv_one_way)
                        .addOnClickListener(R.id.tv_round_trip)
                        .addOnClickListener(R.id.ll_date_back);


                if (!StringUtil.isEmpty(item.getStart_city_name())) {
                    helper.setText(R.id.text_departure_city, item.getStart_city_name())
                            .setTextColor(R.id.text_departure_city, valueColor);

                    if (!ListUtil.isEmpty(item.getStart_station_list())) {
                        helper.getView(R.id.tv_start_station).setVisibility(View.VISIBLE);
                        appendStations(stationNames, (TextView) helper.getView(R.id.tv_start_station), item.getStart_station_list());
                    } else {
                        helper.getView(R.id.tv_start_station).setVisibility(View.GONE);
                    }
                } else {
                    helper.setText(R.id.text_departure_city, "出发城市")
                            .setTextColor(R.id.text_departure_city, hintColor);
                    helper.getView(R.id.tv_start_station).setVisibility(View.GONE);
                }


                if (!StringUtil.isEmpty(item.getStart_time())) {
                    helper.setText(R.id.text_date_begin, item.getStart_time())
                            .setTextColor(R.id.text_date_begin, valueColor);
                } else {
                    helper.setText(R.id.text_date_begin, "出发日期")
                            .setTextColor(R.id.text_date_begin, hintColor);
                }

                // The return date is filled even for one-way trips. The trip-type block below only
                // hides its row.
                if (!StringUtil.isEmpty(item.getBack_start_time())) {
                    helper.setText(R.id.text_date_back, item.getBack_start_time())
                            .setTextColor(R.id.text_date_back, valueColor);
                } else {
                    helper.setText(R.id.text_date_back, "回程日期")
                            .setTextColor(R.id.text_date_back, hintColor);
                }

                if (!StringUtil.isEmpty(item.getArrival_city_name())) {
                    helper.setText(R.id.text_destination_city, item.getArrival_city_name())
                            .setTextColor(R.id.text_destination_city, valueColor);

                    if (!ListUtil.isEmpty(item.getArrival_station_list())) {
                        helper.getView(R.id.tv_arrival_station).setVisibility(View.VISIBLE);
                        appendStations(stationNames, (TextView) helper.getView(R.id.tv_arrival_station), item.getArrival_station_list());
                    } else {
                        helper.getView(R.id.tv_arrival_station).setVisibility(View.GONE);
                    }

                } else {
                    helper.setText(R.id.text_destination_city, "目的城市")
                            .setTextColor(R.id.text_destination_city, hintColor);
                    helper.getView(R.id.tv_arrival_station).setVisibility(View.GONE);
                }

                // 1 为单程
                if (item.getTrip_type() == 1) {
                    helper.getView(R.id.tv_one_way).setBackgroundResource(R.drawable.shape_item_background_choose_2_orange);
                    ((TextView) helper.getView(R.id.tv_one_way)).setTextColor(mContext.getResources().getColor(R.color.c002));

                    helper.getView(R.id.tv_round_trip).setBackgroundResource(R.drawable.bg_gray_border_no_conner);
                    ((TextView) helper.getView(R.id.tv_round_trip)).setTextColor(mContext.getResources().getColor(R.color.c006));

                    helper.getView(R.id.ll_date_back).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.tv_round_trip).setBackgroundResource(R.drawable.shape_item_background_choose_2_orange);
                    ((TextView) helper.getView(R.id.tv_round_trip)).setTextColor(mContext.getResources().getColor(R.color.c002));

                    helper.getView(R.id.tv_one_way).setBackgroundResource(R.drawable.bg_gray_border_no_conner);
                    ((TextView) helper.getView(R.id.tv_one_way)).setTextColor(mContext.getResources().getColor(R.color.c006));

                    helper.getView(R.id.ll_date_back).setVisibility(View.VISIBLE);
                }
                break;
            }
        }

    }

    /**
     * Rejects every insertion while the current text has two or more digits after the dot.
     * Returning "" drops the typed text, and returning null keeps it. An empty field that receives
     * "." gets "0." instead.
     */
    private InputFilter decimalFilter = new InputFilter() {
        // Checks only dest, the text already in the field, not which characters come in. So with
        // "1.23" present, a digit typed before the dot is also rejected.
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            String modify = null;

            //内容为空时输入小数点, 前面补0
            if (dest.length() == 0 && source.equals(".")) {
                modify = "0" + source;
                return modify;
            }

            // "12." splits to ["12"], length 1, so a first decimal is allowed. "12.3" splits to
            // ["12", "3"] and still accepts one more digit.
            String[] split = dest.toString().split("\\.");
            if (split.length > 1) {
                //已有两位小数时, 拦截输入
                if (split[1].length() >= 2) {
                    return "";
                }
            }

            return modify;
        }

    };

    /**
     * 拼接车站名称
     *
     * @param stationNames
     * @param tvSTationName
     * @param stationNameList
     */
    private void appendStations(StringBuilder stationNames, TextView tvSTationName, List<FenbeiCity.StationListBean> stationNameList) {
        // A null list returns early and leaves the TextView's current text in place.
        if (stationNameList == null)
            return;
        // The builder is shared across rows and calls, so it is emptied before building.
        if (stationNames.length() != 0) {
            stationNames.delete(0, stationNames.length());
        }
        // Each station becomes name(code), and entries are joined with "/" with none after the
        // last. Stations A with code X and B with code Y give "A(X)/B(Y)"; an empty list sets
        // empty text.
        for (int i = 0; i < stationNameList.size(); i++) {
            if (i == stationNameList.size() - 1) {
                stationNames.append(stationNameList.get(i).getName())
                        .append("(" + stationNameList.get(i).getCode() + ")");
            } else {
                stationNames.append(stationNameList.get(i).getName())
                        .append("(" + stationNameList.get(i).getCode() + ")")
                        .append("/");
            }
        }
        tvSTationName.setText(stationNames.toString());
    }


}
