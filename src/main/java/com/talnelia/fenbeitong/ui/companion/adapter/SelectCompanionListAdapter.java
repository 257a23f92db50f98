/*
 * Shows a list of passengers as rows with a name, unit, credential or phone details, tags, an
 * arrow and a check mark, and keeps its own list of selected passengers. getItemView inflates or
 * reuses a row, creates a ViewHolder (filled by the ButterKnife binder above), and hands it to
 * bindItem. bindItem chooses what each row shows from insurantMode, bizType, passengerMode and the
 * passenger's flags. For passengerMode 2, bindCardInfo also compares the credential's valid date
 * with the last flight segment held by InternationalBookingHolder. Tapping the arrow reports the
 * holder's current passenger to the PassengerSelectListener. isSelected matches selected
 * passengers by id, while getSelectedPassengers and removeSelected match them with equals.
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
import com.talnelia.fenbeitong.app.Constants;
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

public class SelectCompanionListAdapter extends BaseListAdapter<PassengerResponse> {//选择同行人的列表

    /**
     * Holds the selection separately from the row data; it starts as a copy of the list passed to
     * the constructor, so later changes to the caller's list do not reach it.
     */
    protected ArrayList<PassengerResponse> selectedPassengers;

    private Constants.TravelerRole bizType; //旅客所绑定的业务
    private boolean insurantMode;   //是否为保险被保人模式
    private boolean arrowHidden = false; //箭头是否隐藏

    private boolean hideCheckbox;
    /**
     * Changes the hint text for rows with missing credentials and makes isSelectable refuse
     * organization passengers without credentials.
     */
    private boolean showLackInfoHint = false;

    /**
     * May be null; PassengerClickListener checks for null before calling it.
     */
    private PassengerSelectListener listener;

    //区分国内和国际passengerMode分别为1, 2
    private int passengerMode;
    //国际业务配置信息
    private InternationalBookingHolder travelConfig;
    //是否为特殊地区，特殊地区仅港澳台，
    private boolean specialRegionRoute;


    /**
     * The selected list is copied into a new ArrayList, so a null middleSelectedPassengers simply
     * gives an empty selection; arrowHidden stays false with this constructor.
     */
    public SelectCompanionListAdapter(Context context, Constants.TravelerRole bizType, List<PassengerResponse> passengers,
                                      @Nullable List<PassengerResponse> middleSelectedPassengers, boolean insurantMode, boolean hideCheckbox, int passengerMode) {
        super(context, passengers);
        this.bizType = bizType;
        selectedPassengers = new ArrayList<>();
        if (null != middleSelectedPassengers) {
            selectedPassengers.addAll(middleSelectedPassengers);
        }
        this.insurantMode = insurantMode;

        this.hideCheckbox = hideCheckbox;

        this.passengerMode = passengerMode;

        if (passengerMode == 2) {
            // The international holder is read once, so a route change after construction is not
            // reflected in travelConfig or specialRegionRoute.
            travelConfig = InternationalBookingHolder.getInstance();
            // Must run after travelConfig is assigned, because isSpecialRegionRoute reads the
            // depart and arrival cities from it.
            specialRegionRoute = isSpecialRegionRoute();
        }
    }

    /**
     * Same as the first constructor, plus arrowHidden, which hides the arrow for every row
     * regardless of the passenger's organization flag.
     */
    public SelectCompanionListAdapter(Context context, Constants.TravelerRole bizType, List<PassengerResponse> passengers,
                                      @Nullable List<PassengerResponse> middleSelectedPassengers, boolean insurantMode, boolean hideCheckbox,int passengerMode,boolean arrowHidden) {
        super(context, passengers);
        this.bizType = bizType;
        selectedPassengers = new ArrayList<>();
        if (null != middleSelectedPassengers) {
            selectedPassengers.addAll(middleSelectedPassengers);
        }
        this.insurantMode = insurantMode;

        this.hideCheckbox = hideCheckbox;

        this.passengerMode = passengerMode;

        if (passengerMode == 2) {
            travelConfig = InternationalBookingHolder.getInstance();
            specialRegionRoute = isSpecialRegionRoute();
        }
        this.arrowHidden = arrowHidden;
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        // The checkbox and the lack-hint placeholder are hidden only when a row is first inflated;
        // recycled rows keep that state.
        if (null == convertView) {
            convertView = inflater.inflate(R.layout.item_companion_new, parent, false);

            if (hideCheckbox) {
                View v = convertView.findViewById(R.id.iv_checkbox);
                v.setVisibility(View.GONE);
                convertView.findViewById(R.id.placeHolderLackHint).setVisibility(View.GONE);
            }

            viewHolder = new ViewHolder(convertView);

            // The listener starts with the passenger at the inflating position, but bindItem
            // overwrites its passenger on every bind, so a recycled row reports the passenger it
            // currently shows.
            viewHolder.clickListener = new PassengerClickListener(getItem(position));
            viewHolder.mLlArrow.setOnClickListener(viewHolder.clickListener);
            // The tag carries the holder so a recycled convertView skips inflation and view
            // lookup.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        PassengerResponse passenger = getItem(position);

        bindItem(viewHolder, passenger, position);

        return convertView;
    }
    /**
     * Returns true when both ends are among CN, HK, MO and TW and at least one end is not CN; for
     * example CN to HK is true, CN to CN and HK to JP are false. Both cities and their getCr_code
     * values must be non-null, or the first equals call throws.
     */
    private boolean isSpecialRegionRoute() {

        InterCityListModel.CityListBean departCity  = travelConfig.getDepartCity();
        InterCityListModel.CityListBean arriveCity = travelConfig.getArrivalCity();

        if (departCity.getCr_code().equals("HK") && (arriveCity.getCr_code().equals("CN") || arriveCity.getCr_code().equals("TW") || arriveCity.getCr_code().equals("MO")||arriveCity.getCr_code().equals("HK"))) {
            return true;
        }else   if (departCity.getCr_code().equals("MO") && (arriveCity.getCr_code().equals("CN") || arriveCity.getCr_code().equals("TW") || arriveCity.getCr_code().equals("MO")||arriveCity.getCr_code().equals("HK"))) {
            return true;
        }else   if (departCity.getCr_code().equals("TW") && (arriveCity.getCr_code().equals("CN") || arriveCity.getCr_code().equals("TW") || arriveCity.getCr_code().equals("MO")||arriveCity.getCr_code().equals("HK"))) {
            return true;
        }else   if (arriveCity.getCr_code().equals("TW") && (departCity.getCr_code().equals("CN") || departCity.getCr_code().equals("HK") || departCity.getCr_code().equals("MO")||departCity.getCr_code().equals("TW"))) {
            return true;
        }else   if (arriveCity.getCr_code().equals("MO") && (departCity.getCr_code().equals("CN") || departCity.getCr_code().equals("HK") || departCity.getCr_code().equals("MO")||departCity.getCr_code().equals("TW"))) {
            return true;
        }else   if (arriveCity.getCr_code().equals("HK") && (departCity.getCr_code().equals("CN") || departCity.getCr_code().equals("HK") || departCity.getCr_code().equals("MO")||departCity.getCr_code().equals("TW"))) {
            return true;
        }else {
            return false;
        }

    }
    private void bindItem(ViewHolder viewHolder, PassengerResponse passenger, int position) {
        // Reset on every bind because rows are recycled and the image would otherwise carry over.
        viewHolder.mIvProfile.setImageResource(R.drawable.ic_staff_holder);
        // Mode 1 shows the plain name and falls back to family/given when it is empty; for example
        // name "", family "LI", given "MING" gives "LI/MING".
        if (passengerMode == 1){
            viewHolder.mTvName.setText(passenger.getName());
            if(StringUtil.isEmpty(passenger.getName())){
                viewHolder.mTvName.setText(passenger.getFamily_name() + "/" + passenger.getGiven_name());
            }
        }else {
            // Mode 2 appends both name parts only when both are present, for example "name/LI
            // MING"; otherwise it shows just the name.
            if (!StringUtil.isEmpty(passenger.getGiven_name()) && !StringUtil.isEmpty(passenger.getFamily_name())) {
                viewHolder.mTvName.setText(passenger.getName() + "/" + passenger.getFamily_name() + " " + passenger.getGiven_name());
            } else {
                viewHolder.mTvName.setText(passenger.getName());
            }
        }
        // Asks for a new layout pass because the name length may differ from the recycled row's
        // previous text.
        viewHolder.mTvName.requestLayout();
        if (!StringUtil.isEmpty(passenger.getUnit_name())) {
            viewHolder.mTvDesc.setText(passenger.getUnit_name());
            viewHolder.mTvDesc.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mTvDesc.setVisibility(View.GONE);
        }

        if (hideCheckbox) {
            viewHolder.mIvCheckbox.setVisibility(View.GONE);
        }

        //不同模式证件信息显示要求不一样
        if (insurantMode) {
            if (IDCardUtil.isInsurantInValid(passenger)) {
                viewHolder.mLlIDCardPanel.setVisibility(View.GONE);
                viewHolder.mLlLackOfIDCardHintPanel.setVisibility(View.VISIBLE);

                if (showLackInfoHint) {
                    if (passenger.is_orgnazation()) {
                        if (insurantMode) {
                            viewHolder.mTvLackInfoHint.setText(context.getResources().getString(R.string.insurant_lack_info_hint));
                        } else {
                            viewHolder.mTvLackInfoHint.setText("请完善证件信息");
                        }
                    } else {
                        viewHolder.mTvLackInfoHint.setText(context.getResources().getString(R.string.insurant_lack_info_hint));
                    }
                } else {
                    viewHolder.mTvLackInfoHint.setText(context.getResources().getString(R.string.insurant_lack_info_hint));
                }
            } else {
                viewHolder.mLlIDCardPanel.setVisibility(View.VISIBLE);
                viewHolder.mLlLackOfIDCardHintPanel.setVisibility(View.GONE);

                // A null id type shows an empty card type instead of throwing.
                viewHolder.mTvCardType.setText(null == passenger.getId_type() ? "" : passenger.getId_type().getValue());
                viewHolder.mTvCardNum.setText(passenger.getId_number());
            }
        } else {
            // For hotel, car and contact roles the credential panel shows a phone number instead
            // of an ID.
            if (bizType == Constants.TravelerRole.HOTEL || bizType == Constants.TravelerRole.CAR || bizType == Constants.TravelerRole.CONTACT) {
                viewHolder.mLlIDCardPanel.setVisibility(View.VISIBLE);  //酒店、用车和联系人模式只显示手机部分
                viewHolder.mLlLackOfIDCardHintPanel.setVisibility(View.GONE);
                viewHolder.mTvCardType.setText("手机");
                if (passenger.is_orgnazation()) {
                    try {
                        // Masks the middle four digits of the first 3+4+4 digit run, for example
                        // 13812345678 becomes 138****5678; a null phone makes replaceAll throw,
                        // and the catch then shows the raw value.
                        viewHolder.mTvCardNum.setText(passenger.getPhone_num().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
                    } catch (Exception e) {
                        viewHolder.mTvCardNum.setText(passenger.getPhone_num());
                    }
                } else {
                    // Non-organization phone numbers are shown unmasked.
                    viewHolder.mTvCardNum.setText(passenger.getPhone_num());
                }
            } else {
                // A missing id type or number shows the hint panel; when showLackInfoHint is false
                // the hint text is not set here, so it keeps the layout's text or the text a
                // recycled row last had.
                if ((null == passenger.getId_type())
                        || StringUtil.isEmpty(passenger.getId_number())) {
                    viewHolder.mLlIDCardPanel.setVisibility(View.GONE);
                    viewHolder.mLlLackOfIDCardHintPanel.setVisibility(View.VISIBLE);

                    if (showLackInfoHint) {
                        // Here insurantMode is false, so organization passengers get the literal
                        // prompt and others get insurant_lack_info_hint.
                        if (passenger.is_orgnazation()) {
                            if (insurantMode) {
                                viewHolder.mTvLackInfoHint.setText(context.getResources().getString(R.string.insurant_lack_info_hint));
                            } else {
                                viewHolder.mTvLackInfoHint.setText("请完善证件信息");
                            }
                        } else {
                            viewHolder.mTvLackInfoHint.setText(context.getResources().getString(R.string.insurant_lack_info_hint));
                        }
                    }
                } else {
                    // Both id type and number exist at this point, so bindCardInfo can call
                    // getId_type() without a null check.
                    bindCardInfo(viewHolder, passenger);
                }
            }
        }

        // Organization passengers hide the arrow in mode 1, show both tags in mode 1, and hand the
        // click listener a null passenger, so an arrow tap reports null.
        if (passenger.is_orgnazation()) {
            if(passengerMode == 1){
                viewHolder.mLlArrow.setVisibility(View.GONE);
            }else if (arrowHidden){
                viewHolder.mLlArrow.setVisibility(View.GONE);
            }else {
                viewHolder.mLlArrow.setVisibility(View.VISIBLE);
            }
            viewHolder.clickListener.passenger = null;
            viewHolder.mTvTagEmployee.setVisibility(View.VISIBLE);
            if(passengerMode == 1){
                viewHolder.mTvTagFromOrganization.setVisibility(View.VISIBLE);
            }else {
                viewHolder.mTvTagFromOrganization.setVisibility(View.GONE);
            }
        } else {
            if (arrowHidden){
                viewHolder.mLlArrow.setVisibility(View.GONE);
            }else {
                viewHolder.mLlArrow.setVisibility(View.VISIBLE);
            }
            // Non-organization rows report this passenger on an arrow tap and show the employee
            // tag only for employees.
            viewHolder.clickListener.passenger = passenger;

            if (passenger.is_employee()) {
                viewHolder.mTvTagEmployee.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mTvTagEmployee.setVisibility(View.GONE);
            }
            viewHolder.mTvTagFromOrganization.setVisibility(View.GONE);
        }


        // The check mark reflects isSelected, which compares ids and so needs a non-null id on
        // each passenger.
        if (isSelected(passenger)) {
            viewHolder.mIvCheckbox.setSelected(true);
        } else {
            viewHolder.mIvCheckbox.setSelected(false);
        }


        // The last row's divider is INVISIBLE rather than GONE, so it keeps its space while not
        // drawing.
        if(position == getData().size()-1){
            viewHolder.lineLayout.setVisibility(View.INVISIBLE);
        }else {
            viewHolder.lineLayout.setVisibility(View.VISIBLE);
        }

    }
    /**
     * 选择乘机人时证件是否有效的判断
     */
    private void bindCardInfo(ViewHolder viewHolder, PassengerResponse item) {
        // Only mode 2 checks credential validity against the trip; if travelConfig is null the
        // method returns and leaves both panels as bindItem found them.
        if (passengerMode == 2) {
            if (travelConfig == null) {
                return;
            }
            List<SegmentsBean> segments;

            // A one-way booking checks against the outbound segments; any other booking mode
            // checks the return segments, whose last leg ends the trip.
            if (travelConfig.getBookingMode() == InternationalSearchFragment.TripType.INTER_ONEWAY) {
                segments = travelConfig.getGoSegment().getSegments();
            } else {
                segments = travelConfig.getBackSegment().getSegments();
            }
            String certValidDate = item.getCert_valid_date();
            // A null valid date becomes DateUtil's current-time calendar, and an empty one becomes
            // now in GMT+8 through parseCertValidDate; the result is then converted to a DateUtil
            // date string and back before the comparison.
            Calendar certValidities  = certValidDate == null ? DateUtil.getGMT8CalenderInstance() : parseCertValidDate(item.getCert_valid_date());
            boolean beforeCertificateExpiry = isBeforeCertificateExpiry(segments, DateUtil.getCalendarFromString_YYYY_MM_DD(DateUtil.getYYYY_MM_ddString(certValidities)));

            // An id type whose key is not 2 is accepted only on special-region routes, and only if
            // it passes the expiry check; on any other route it shows the lack_info_internet hint.
            if (item.getId_type().getKey() != 2) {
                if (specialRegionRoute) {
                    if (beforeCertificateExpiry) {
                        viewHolder.mLlIDCardPanel.setVisibility(View.GONE);
                        viewHolder.mLlLackOfIDCardHintPanel.setVisibility(View.VISIBLE);

                        viewHolder.mTvLackInfoHint.setText(context.getResources().getString(R.string.istravelbusiness_certificatesdate_internet));
                    }else {
                        viewHolder.mLlIDCardPanel.setVisibility(View.VISIBLE);
                        viewHolder.mLlLackOfIDCardHintPanel.setVisibility(View.GONE);

                        viewHolder.mTvCardType.setText(null == item.getId_type() ? "" : item.getId_type().getValue());
                        viewHolder.mTvCardNum.setText(item.getId_number());
                    }
                } else {

                    viewHolder.mLlIDCardPanel.setVisibility(View.GONE);
                    viewHolder.mLlLackOfIDCardHintPanel.setVisibility(View.VISIBLE);
                    viewHolder.mTvLackInfoHint.setText(context.getResources().getString(R.string.istravelbusiness_lack_info_internet));
                }
            } else {
                // Key 2 is accepted on any route, subject only to the expiry check.
                if (beforeCertificateExpiry) {
                    viewHolder.mLlIDCardPanel.setVisibility(View.GONE);
                    viewHolder.mLlLackOfIDCardHintPanel.setVisibility(View.VISIBLE);
                    viewHolder.mTvLackInfoHint.setText(context.getResources().getString(R.string.istravelbusiness_certificatesdate_internet));
                } else {

                    viewHolder.mLlIDCardPanel.setVisibility(View.VISIBLE);
                    viewHolder.mLlLackOfIDCardHintPanel.setVisibility(View.GONE);
                    viewHolder.mTvCardType.setText(null == item.getId_type() ? "" : item.getId_type().getValue());
                    viewHolder.mTvCardNum.setText(item.getId_number());
                }
            }
        } else {
            // Mode 1 shows the credential without any date check.
            viewHolder.mLlIDCardPanel.setVisibility(View.VISIBLE);
            viewHolder.mLlLackOfIDCardHintPanel.setVisibility(View.GONE);
            viewHolder.mTvCardType.setText(null == item.getId_type() ? "" : item.getId_type().getValue());
            viewHolder.mTvCardNum.setText(item.getId_number());
        }
    }

    /**
     * Nothing stops the same passenger from being added twice, and the row is not redrawn until
     * the caller refreshes the list.
     */
    public boolean addSelected(PassengerResponse passenger) {
        return selectedPassengers.add ( passenger );
    }

    /**
     * Removes the first element that equals the passenger, which can differ from the id match that
     * isSelected uses.
     */
    public boolean removeSelected(PassengerResponse passenger) {
        return this.selectedPassengers.remove(passenger);
    }

    /**
     * A null or empty argument clears the selection and refreshes the list. A non-empty argument
     * replaces the selection without a refresh, so the caller must call notifyDataSetChanged
     * itself.
     */
    public void setSelected(ArrayList<PassengerResponse> passengers) {
        if (ListUtil.isEmpty(passengers)) {
            if (!ListUtil.isEmpty(selectedPassengers)) {
                selectedPassengers.clear();
            }
            notifyDataSetChanged();
        } else {
            if (null == selectedPassengers) {
                selectedPassengers = new ArrayList<>();
            } else {
                selectedPassengers.clear();
            }

            selectedPassengers.addAll(passengers);
        }
    }

    /**
     * Returns false only for an organization passenger whose id type or number is missing while
     * showLackInfoHint is on; every other row is selectable.
     */
    public boolean isSelectable(int position) {
        if ((null == getItem(position).getId_type())
                || StringUtil.isEmpty(getItem(position).getId_number())) {
            if (getItem(position).is_orgnazation() && showLackInfoHint) {
                return false;
            }
        }

        return true;
    }

    /**
     * Linear scan by getId(); the passenger passed in must have a non-null id.
     */
    public boolean isSelected(PassengerResponse passenger) {
        for (PassengerResponse p : selectedPassengers) {
            if (passenger.getId ().equals ( p.getId () )) {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns the row objects that equal each selected passenger, in selection order, and drops
     * selections that match no row; for example, selections [B, X] over rows [A, B] give [B].
     */
    public ArrayList<PassengerResponse> getSelectedPassengers() {
        ArrayList<PassengerResponse> rList = new ArrayList<>(); //取已选旅客在列表数据中的对应项， get by ‘equals’
        List<PassengerResponse> oldList = getData();
        for (PassengerResponse m : selectedPassengers) {
            for (PassengerResponse d : oldList) {
                if (m.equals(d)) {
                    rList.add(d);
                    break;
                }
            }
        }

        return rList;
    }

    public void setListener(PassengerSelectListener listener) {
        this.listener = listener;
    }

    /**
     * The passenger field is rewritten by bindItem on every bind, so one listener instance follows
     * its row through recycling.
     */
    protected class PassengerClickListener implements View.OnClickListener {
        PassengerResponse passenger;

        PassengerClickListener(PassengerResponse passenger) {
            this.passenger = passenger;
        }

        @Override
        public void onClick(View view) {
            if (null != listener) {
                listener.onPassengerSelected(passenger);
            }
        }
    }

    /**
     * Does not redraw; rows pick up the new value on their next bind.
     */
    public void setShowLackInfoHint(boolean showLackInfoHint) {
        this.showLackInfoHint = showLackInfoHint;
    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor through the generated binder, which
     * requires every bound id in the row layout.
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

        PassengerClickListener clickListener;

        ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }

    public interface PassengerSelectListener {
        void onPassengerSelected(PassengerResponse passenger);
    }

    /**
     * Takes the arrival date of the last segment, turns it into a threshold with
     * DateUtil.getCertificatesDate, and returns true when the credential's valid date falls before
     * that threshold. The segment list must be non-empty, or get(size - 1) throws.
     */
    private boolean isBeforeCertificateExpiry (List<SegmentsBean> segmentList, Calendar personCertValidDate) {

        SegmentsBean lastSegment = segmentList.get(segmentList.size() - 1);
        Calendar lastTripArriveTime = DateUtil.getCalendarFromString_YYYY_MM_DD(lastSegment.getArr_date());

        long certificatesDate = DateUtil.getCertificatesDate(lastTripArriveTime);


        return personCertValidDate.getTimeInMillis() < certificatesDate;

    }
    /**
     * An empty string gives the current time in GMT+8; otherwise the date string is parsed by
     * DateUtil.
     */
    private Calendar parseCertValidDate (String certValidDate) {


        if (StringUtil.isEmpty(certValidDate)) {
            return Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        } else {
            return DateUtil.getCalendarFromString_YYYY_MM_DD(certValidDate);
        }
    }
}
