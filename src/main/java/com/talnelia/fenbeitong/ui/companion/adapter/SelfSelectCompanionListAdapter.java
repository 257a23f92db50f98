/*
 * Renders a selectable list of traveller records for a companion picker and tracks which ones are
 * chosen. getItemView recycles row views through a ViewHolder, then bindViewHolder fills the name,
 * unit, a document or phone line, and tags, and chooses between a document panel and a
 * missing-information hint. bindIdCard adds the certificate-date and route checks used when mode
 * is 2. Selection lives in selectedPassengers; it is matched by id for the checkbox and by equals
 * when handed back. Taps on a row's arrow reach the registered OnPassengerClickListener through a
 * PassengerClickListener kept on each holder.
 */
package com.talnelia.fenbeitong.ui.companion.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DateUtil;
import com.talnelia.fenbeitong.Utils.IDCardUtil;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.airline.InternationalBookingHolder;
import com.talnelia.fenbeitong.app.Constants.TravelerRole;
import com.talnelia.fenbeitong.ui.airline.model.PassengerResponse;
import com.talnelia.fenbeitong.ui.base.BaseListAdapter;
import com.talnelia.fenbeitong.ui.citylist.model.InterCityListModel;
import com.talnelia.fenbeitong.ui.internationalairline.fragment.InternationalSearchFragment;
import com.talnelia.fenbeitong.ui.internationalairline.model.SegmentsBean;
import com.talnelia.fenbeitong.view.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public class SelfSelectCompanionListAdapter extends BaseListAdapter<PassengerResponse> {

    /**
     * Starts as a copy of the constructor's selection and changes through addSelected,
     * removeSelected and setSelected; rows check it by passenger id.
     */
    protected ArrayList<PassengerResponse> selectedPassengers;
    /**
     * Read only when a row lacks document data. In the branch outside idCardMode, the hint text is
     * set only when this is true.
     */
    private boolean showLackInfoHint = false;
    /**
     * When true, every row's arrow is hidden. When false, it shows on every row except
     * organisation rows in mode 1.
     */
    private boolean hideArrow = false;
    private TravelerRole companionType;
    /**
     * When true, document validity is judged by IDCardUtil.isInsurantInValid alone and
     * companionType is not consulted.
     */
    private boolean idCardMode;
    /**
     * Mode 1 changes the name format and the organisation-row arrow and tag. Mode 2 turns on the
     * trip-based certificate checks in bindIdCard.
     */
    private int mode;
    private OnPassengerClickListener listener;
    private boolean restricted;

    /**
     * Set only in mode 2. Holds the shared booking state, plus whether its depart and arrival pair
     * is a cross-border route, computed once at construction.
     */
    private InternationalBookingHolder tripState;
    private boolean crossBorderRoute;

    /**
     * selected may be null. Its elements are copied into a fresh list, so later changes to the
     * caller's list do not move the checkboxes.
     */
    public SelfSelectCompanionListAdapter(Context context, TravelerRole companionType, List<PassengerResponse> objects, @Nullable List<PassengerResponse> selected, boolean idCardMode, boolean restricted, int mode) {
        super(context, objects);
        this.companionType = companionType;
        selectedPassengers = new ArrayList<>();
        if (selected != null) {
            selectedPassengers.addAll(selected);
        }
        this.idCardMode = idCardMode;
        this.restricted = restricted;
        this.mode = mode;
        // Reads the depart and arrival cities from the booking holder, which must already hold
        // them. bindIdCard later relies on tripState and crossBorderRoute.
        if (mode == 2) {//for international flight
            tripState = InternationalBookingHolder.getInstance();
            crossBorderRoute = isCrossBorderRoute();
        }
    }

    /**
     * The holder and its arrow listener are created only when there is no recycled view; a
     * recycled row reuses both. bindViewHolder then points the listener at the current passenger,
     * replacing the one captured at creation.
     */
    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_companion_self_new, parent, false);
            holder = new ViewHolder(convertView);
            holder.clickListener = new PassengerClickListener(getItem(position));
            holder.mLlArrow.setOnClickListener(holder.clickListener);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        bindViewHolder(holder, getItem(position), position);
        return convertView;
    }

    /**
     * Field names must match the binder class, which assigns them when the constructor calls
     * ButterKnife.bind.
     */
    static class ViewHolder {

        @Bind(R.id.iv_checkbox)
        ImageView mIvCheckbox;

        @Bind(R.id.iv_profile)
        ImageView mIvProfile;

        @Bind(R.id.tv_name)
        TextView mTvName;

        @Bind(R.id.tvTagEmployee)
        TextView mTvTagEmployee;

        @Bind(R.id.tv_desc)
        TextView mTvDesc;

        @Bind(R.id.tvTagFromOrganization)
        TextView mTvTagFromOrganization;

        @Bind(R.id.ll_arrow)
        LinearLayout mLlArrow;

        @Bind(R.id.tv_card_type)
        TextView mTvCardType;

        @Bind(R.id.tv_card_num)
        TextView mTvCardNum;

        @Bind(R.id.llLackOfIDCardHintPanel)
        LinearLayout mLlLackOfIDCardHintPanel;

        @Bind(R.id.llIDCardPanel)
        LinearLayout mLlIDCardPanel;
        @Bind(R.id.tvLackInfoHint)
        TextView mTvLackInfoHint;

        @Bind(R.id.line_layout)
        LinearLayout lineLayout;

        /**
         * Created once per row view and kept across recycling; only its passenger field changes on
         * each bind.
         */
        PassengerClickListener clickListener;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Explicitly sets the visibility of each panel it handles, so a recycled row does not keep the
     * previous passenger's state.
     */
    private void bindViewHolder(ViewHolder holder, PassengerResponse passenger, int position) {
        holder.mIvProfile.setImageResource(R.drawable.ic_staff_holder);
        // Mode 1 shows the name, falling back to "family/given" when the name is empty. Other
        // modes append both parts when both are present: name A, family B and given C give "A/B
        // C".
        if (mode == 1) {
            holder.mTvName.setText(passenger.getName());
            if (StringUtil.isEmpty(passenger.getName())) {
                holder.mTvName.setText(passenger.getFamily_name() + "/" + passenger.getGiven_name());
            }
        } else {
            if(!StringUtil.isEmpty(passenger.getGiven_name()) &&
                    !StringUtil.isEmpty(passenger.getFamily_name()))
                holder.mTvName.setText(passenger.getName() + "/" + passenger.getFamily_name() + " " + passenger.getGiven_name());
            else
                holder.mTvName.setText(passenger.getName());
        }
        holder.mTvName.requestLayout();
        // An empty unit name hides the description line.
        if (!StringUtil.isEmpty(passenger.getUnit_name())) {
            holder.mTvDesc.setText(passenger.getUnit_name());
            holder.mTvDesc.setVisibility(View.VISIBLE);
        } else {
            holder.mTvDesc.setVisibility(View.GONE);
        }
        //证件信息
        if (idCardMode) {
            if (IDCardUtil.isInsurantInValid(passenger)) {
                holder.mLlIDCardPanel.setVisibility(View.GONE);
                holder.mLlLackOfIDCardHintPanel.setVisibility(View.VISIBLE);
                if (showLackInfoHint) {
                    if (passenger.is_orgnazation()) {
                        if (idCardMode) {
                            holder.mTvLackInfoHint.setText(context.getResources().getString(R.string.insurant_lack_info_hint));
                        } else {
                            holder.mTvLackInfoHint.setText("请完善证件信息");
                        }
                    } else {
                        holder.mTvLackInfoHint.setText(context.getResources().getString(R.string.insurant_lack_info_hint));
                    }
                } else {
                    holder.mTvLackInfoHint.setText(context.getResources().getString(R.string.insurant_lack_info_hint));
                }
            } else {
                holder.mLlIDCardPanel.setVisibility(View.VISIBLE);
                holder.mLlLackOfIDCardHintPanel.setVisibility(View.GONE);
                holder.mTvCardType.setText(passenger.getId_type() == null ? "" : passenger.getId_type().getValue());
                holder.mTvCardNum.setText(passenger.getId_number());
            }
        } else {
            // Hotel, car and contact companions show a phone line instead of a document.
            if ((companionType == TravelerRole.HOTEL || companionType == TravelerRole.CAR || companionType == TravelerRole.CONTACT)) {
                holder.mLlIDCardPanel.setVisibility(View.VISIBLE);
                holder.mLlLackOfIDCardHintPanel.setVisibility(View.GONE);
                holder.mTvCardType.setText("手机");
                if (passenger.is_orgnazation()) {
                    try {
                        // For organisation members, the middle four of the first eleven
                        // consecutive digits are masked: 13812345678 becomes 138****5678. A
                        // shorter run of digits is left unchanged. A null number throws inside the
                        // try, and the raw value is set instead.
                        String regex = "(\\d{3})\\d{4}(\\d{4})";
                        holder.mTvCardNum.setText(passenger.getPhone_num().replaceAll(regex, "$1****$2"));
                    } catch (Exception ex) {
                        holder.mTvCardNum.setText(passenger.getPhone_num());
                    }
                } else {
                    holder.mTvCardNum.setText(passenger.getPhone_num());
                }
            } else {
                // Other roles need both an id type and a non-empty number before bindIdCard runs;
                // otherwise the hint panel is shown.
                if (passenger.getId_type() != null && !StringUtil.isEmpty(passenger.getId_number())) {
                    bindIdCard(holder, passenger);
                } else {
                    holder.mLlIDCardPanel.setVisibility(View.GONE);
                    holder.mLlLackOfIDCardHintPanel.setVisibility(View.VISIBLE);
                    if (showLackInfoHint) {
                        if (passenger.is_orgnazation()) {
                            if (idCardMode) {
                                holder.mTvLackInfoHint.setText(context.getResources().getString(R.string.insurant_lack_info_hint));
                            } else {
                                holder.mTvLackInfoHint.setText("请完善证件信息");
                            }
                        } else {
                            holder.mTvLackInfoHint.setText(context.getResources().getString(R.string.insurant_lack_info_hint));
                        }
                    }
                }
            }
        }
        // Organisation rows put null into the click listener, so a tap on their arrow reports null
        // to the callback. They also always show the employee tag, and show the organisation tag
        // only in mode 1.
        if (passenger.is_orgnazation()) {
            if (mode == 1) {
                holder.mLlArrow.setVisibility(View.GONE);
            } else {
                if (hideArrow) holder.mLlArrow.setVisibility(View.GONE);
                else holder.mLlArrow.setVisibility(View.VISIBLE);
            }
            holder.clickListener.passenger = null;

            holder.mTvTagEmployee.setVisibility(View.VISIBLE);
            if (mode == 1) {
                holder.mTvTagFromOrganization.setVisibility(View.VISIBLE);
            } else {
                holder.mTvTagFromOrganization.setVisibility(View.GONE);
            }
        } else {
            if (hideArrow) holder.mLlArrow.setVisibility(View.GONE);
            else holder.mLlArrow.setVisibility(View.VISIBLE);
            holder.clickListener.passenger = passenger;

            // Non-organisation rows show the employee tag only when the record is flagged as an
            // employee.
            if (passenger.is_employee()) {
                holder.mTvTagEmployee.setVisibility(View.VISIBLE);
            } else
                holder.mTvTagEmployee.setVisibility(View.GONE);
            holder.mTvTagFromOrganization.setVisibility(View.GONE);

        }
        if (isSelected(passenger)) {
            holder.mIvCheckbox.setVisibility(View.VISIBLE);
        } else {
            holder.mIvCheckbox.setVisibility(View.INVISIBLE);
        }
        // Decides the final checkbox state: visible when the id is in selectedPassengers or the
        // record's own select flag is set. Otherwise it is INVISIBLE, so the row keeps its
        // spacing.
        if (isSelected(passenger) || passenger.isSelect()) {
            holder.mIvCheckbox.setVisibility(View.VISIBLE);
        } else {
            holder.mIvCheckbox.setVisibility(View.INVISIBLE);
        }
        // Hides the divider on the last row of the data list.
        if (position == (getData().size() - 1)) {
            holder.lineLayout.setVisibility(View.INVISIBLE);
        } else {
            holder.lineLayout.setVisibility(View.VISIBLE);
        }

    }



    /**
     * Outside mode 2 the document panel is shown as it is. In mode 2, with booking state present,
     * the certificate date is checked against the trip. Id types other than key 2 must also be on
     * a cross-border route.
     */
    private void bindIdCard(ViewHolder holder, PassengerResponse passenger) {

        if(mode == 2){
            if(tripState != null){
                // One-way trips check the outbound segments; any other booking mode checks the
                // return segments.
                List<SegmentsBean> segments = tripState.getBookingMode() == InternationalSearchFragment.TripType.INTER_ONEWAY ?
                        tripState.getGoSegment().getSegments() : tripState.getBackSegment().getSegments();

                // A null validity date falls back to today in GMT+8; an empty one goes through
                // parseCalendar and becomes the current time in GMT+8. The conversion through
                // DateUtil's YYYY_MM_DD string and back keeps only the calendar date.
                Calendar certDate = DateUtil.getCalendarFromString_YYYY_MM_DD(
                        passenger.getCert_valid_date() == null ? DateUtil.getYYYY_MM_ddString(DateUtil.getGMT8CalenderInstance()) :
                                DateUtil.getYYYY_MM_ddString(parseCalendar(passenger.getCert_valid_date()))
                );
                // A true value switches the row to the certificate-date hint in both branches
                // below.
                boolean certDateWarning = isCertValidAtSegments(segments, certDate);
                // Id types other than key 2 are shown only on cross-border routes. Off those
                // routes they get the lack-of-info hint, whatever the date.
                if (passenger.getId_type().getKey() != 2) {
                    if (crossBorderRoute) {
                        if(certDateWarning){
                            holder.mLlIDCardPanel.setVisibility(View.GONE);
                            holder.mLlLackOfIDCardHintPanel.setVisibility(View.VISIBLE);
                            holder.mTvLackInfoHint.setText(context.getResources().getString(R.string.istravelbusiness_certificatesdate_internet));
                        }else {
                            holder.mLlIDCardPanel.setVisibility(View.VISIBLE);
                            holder.mLlLackOfIDCardHintPanel.setVisibility(View.GONE);
                            holder.mTvCardType.setText(passenger.getId_type() == null ? "" : passenger.getId_type().getValue());
                            holder.mTvCardNum.setText(passenger.getId_number());
                        }
                   } else {
                        holder.mLlIDCardPanel.setVisibility(View.GONE);
                        holder.mLlLackOfIDCardHintPanel.setVisibility(View.VISIBLE);
                        holder.mTvLackInfoHint.setText(context.getResources().getString(R.string.istravelbusiness_lack_info_internet));
                    }
                } else {
                    if(certDateWarning){
                        holder.mLlIDCardPanel.setVisibility(View.GONE);
                        holder.mLlLackOfIDCardHintPanel.setVisibility(View.VISIBLE);
                        holder.mTvLackInfoHint.setText(context.getResources().getString(R.string.istravelbusiness_certificatesdate_internet));
                    }else{
                        holder.mLlIDCardPanel.setVisibility(View.VISIBLE);
                        holder.mLlLackOfIDCardHintPanel.setVisibility(View.GONE);
                        holder.mTvCardType.setText(passenger.getId_type() == null ? "" : passenger.getId_type().getValue());
                        holder.mTvCardNum.setText(passenger.getId_number());
                    }
                }
            }
        }else{
            holder.mLlIDCardPanel.setVisibility(View.VISIBLE);
            holder.mLlLackOfIDCardHintPanel.setVisibility(View.GONE);
            holder.mTvCardType.setText(passenger.getId_type() == null ? "" : passenger.getId_type().getValue());
            holder.mTvCardNum.setText(passenger.getId_number());
        }

    }

    /**
     * Plain ArrayList add; it does not refresh the list.
     */
    public boolean addSelected(PassengerResponse passenger) {
        return selectedPassengers.add(passenger);
    }

    /**
     * ArrayList.remove matches by equals and removes one occurrence, while isSelected compares
     * ids; it does not refresh the list.
     */
    public boolean removeSelected(PassengerResponse passenger) {
        return selectedPassengers.remove(passenger);
    }

    /**
     * Null or empty input clears the selection and refreshes the list. Otherwise the contents are
     * replaced, and rows show the new selection on their next bind.
     */
    public void setSelected(ArrayList<PassengerResponse> passengers) {
        if (ListUtil.isEmpty(passengers)) {
            if (!ListUtil.isEmpty(selectedPassengers)) {
                selectedPassengers.clear();
            }
            notifyDataSetChanged();
        } else {
            if (selectedPassengers == null) {
                selectedPassengers = new ArrayList<>();
            } else {
                selectedPassengers.clear();
            }
            selectedPassengers.addAll(passengers);
        }
    }

    /**
     * A linear scan by id, so a different object with the same id counts as selected. The
     * passenger's id must be non-null.
     */
    public boolean isSelected(PassengerResponse passenger) {
        boolean flag = false;
        for (PassengerResponse selectedPassenger : selectedPassengers) {
            if (passenger.getId().equals(selectedPassenger.getId())) {
                flag = true;
                break;
            }
        }
        return flag;
    }

    /**
     * Returns the data-list instances that equal a selected entry, in selection order. Selected
     * entries absent from the current data are dropped. Example: selection [B, X] with data [A, B]
     * gives [B].
     */
    public ArrayList<PassengerResponse> getSelectedPassengers() {
        ArrayList<PassengerResponse> result = new ArrayList<>();
        List<PassengerResponse> datas = getData();
        for (PassengerResponse selectedPassenger : selectedPassengers) {
            for (PassengerResponse data : datas) {
                if (selectedPassenger.equals(data)) {
                    result.add(data);
                    break;
                }
            }
        }
        return result;
    }

    public void setListener(OnPassengerClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the tapped row's passenger, or null for organisation rows.
     */
    public interface OnPassengerClickListener {
        void onPassengerClick(PassengerResponse passenger);
    }

    /**
     * Reads the adapter's listener at click time, so setListener may be called after rows exist;
     * with no listener, clicks do nothing.
     */
    protected class PassengerClickListener implements View.OnClickListener {
        PassengerResponse passenger;

        PassengerClickListener(PassengerResponse passenger) {
            this.passenger = passenger;
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onPassengerClick(passenger);
            }
        }
    }

    /**
     * True when both region codes are among CN, HK, MO and TW and at least one is not CN. HK to CN
     * and CN to TW are true; CN to CN and CN to any code outside the set are false. Both cities
     * and their codes must be non-null.
     */
    private boolean isCrossBorderRoute() {
        InterCityListModel.CityListBean departCity = tripState.getDepartCity();
        InterCityListModel.CityListBean arrivalCity = tripState.getArrivalCity();
        return  departCity.getCr_code().equals("HK") && (arrivalCity.getCr_code().equals("CN") || arrivalCity.getCr_code().equals("TW") || arrivalCity.getCr_code().equals("MO") || arrivalCity.getCr_code().equals("HK"))
                ||departCity.getCr_code().equals("MO") && (arrivalCity.getCr_code().equals("CN") || arrivalCity.getCr_code().equals("TW") || arrivalCity.getCr_code().equals("MO") || arrivalCity.getCr_code().equals("HK"))
                ||departCity.getCr_code().equals("TW") && (arrivalCity.getCr_code().equals("CN") || arrivalCity.getCr_code().equals("TW") || arrivalCity.getCr_code().equals("MO") || arrivalCity.getCr_code().equals("HK"))
                ||arrivalCity.getCr_code().equals("TW") && (departCity.getCr_code().equals("CN") || departCity.getCr_code().equals("HK") || departCity.getCr_code().equals("MO") || departCity.getCr_code().equals("TW"))
                ||arrivalCity.getCr_code().equals("MO") && (departCity.getCr_code().equals("CN") || departCity.getCr_code().equals("HK") || departCity.getCr_code().equals("MO") || departCity.getCr_code().equals("TW"))
                ||arrivalCity.getCr_code().equals("HK") && (departCity.getCr_code().equals("CN") || departCity.getCr_code().equals("HK") || departCity.getCr_code().equals("MO") || departCity.getCr_code().equals("TW"));
    }

    /**
     * segments must be non-empty, because the last element's arrival date sets the limit. Earlier
     * segments are not consulted.
     */
    private boolean isCertValidAtSegments(List<SegmentsBean> segments, Calendar certDate){
        long certLine = DateUtil.getCertificatesDate(DateUtil.getCalendarFromString_YYYY_MM_DD(segments.get(segments.size() -1).getArr_date()));
        // true when the certificate date lies before the limit derived from the last segment's arrival date
        if (certDate.getTimeInMillis() < certLine)
            return true;
        return false;
    }

    /**
     * An empty string gives the current time in GMT+8; any other string is parsed by DateUtil as a
     * year-month-day date.
     */
    private Calendar parseCalendar(String certDate) {
        return StringUtil.isEmpty(certDate)?
                Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"))
                : DateUtil.getCalendarFromString_YYYY_MM_DD(certDate);
    }

}
