/*
 * Binds a sectioned passenger list, made of letter headers and passenger rows, for choosing travel
 * companions. Each row shows the name, employee and organization tags, the unit, an identity or
 * phone line, and a checkbox driven by a private copy of the selected passengers. The list library
 * calls convert and convertHead for each row; these delegate to bindItem and bindHeader, and
 * bindItem hands document rows to bindIdCard. With travelMode 2, the constructor reads the shared
 * InternationalBookingHolder once and caches whether the route is cross-border, and bindIdCard
 * then checks document validity against the booked segments. Callers change the selection through
 * the add, remove and set methods and read it back as items from the current data.
 */
package com.talnelia.fenbeitong.ui.companion;

import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DateUtil;
import com.talnelia.fenbeitong.Utils.IDCardUtil;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.airline.InternationalBookingHolder;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.ui.airline.model.PassengerResponse;
import com.talnelia.fenbeitong.ui.citylist.model.InterCityListModel;
import com.talnelia.fenbeitong.ui.companion.model.PassengerResponseSection;
import com.talnelia.fenbeitong.ui.internationalairline.fragment.InternationalSearchFragment;
import com.talnelia.fenbeitong.ui.internationalairline.model.SegmentsBean;
import com.talnelia.fenbeitong.view.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public class CompanionAdapter extends BaseSectionQuickAdapter<PassengerResponseSection, BaseViewHolder> {
    private boolean insurantMode;//是否是保险人保单界面
    private Constants.TravelerRole businessType;
    /**
     * Own list of selected passengers, filled by copying the caller's list, so later edits to that
     * list do not change checkbox state; membership is decided by PassengerResponse.equals.
     */
    private ArrayList<PassengerResponse> selectedPassengers;
    private boolean showCheckbox;//为true时隐藏checkbox及缺信息占位
    private int travelMode;//为2时按国际行程校验证件
    /**
     * Set only by the six-argument constructor when travelMode is 2, and null otherwise.
     */
    private InternationalBookingHolder tripManager;
    /**
     * Cached at construction from the holder's departure and arrival cities; it stays false unless
     * travelMode is 2.
     */
    private boolean crossBorder;
    @Override
    protected void convert(BaseViewHolder helper, PassengerResponseSection item) {
        bindItem(helper, item);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, PassengerResponseSection item) {
        bindHeader(helper, item);
    }

    /**
     * Leaves travelMode at 0 and tripManager null, so document rows always take the plain display
     * branch of bindIdCard.
     */
    public CompanionAdapter(List<PassengerResponseSection> data, Constants.TravelerRole businessType, @Nullable List<PassengerResponse> selectedPassengers,boolean insurantMode,boolean showCheckbox) {
        super(R.layout.item_companion_new, R.layout.item_header_all_recent_companion_alphabet, data);
        this.businessType = businessType;
        this.selectedPassengers = new ArrayList<>();
        if (selectedPassengers!=null){
            this.selectedPassengers.addAll(selectedPassengers);
        }
        this.insurantMode = insurantMode;
        this.showCheckbox = showCheckbox;
    }

    public CompanionAdapter(List<PassengerResponseSection> data, Constants.TravelerRole businessType, @Nullable List<PassengerResponse> selectedPassengers,boolean insurantMode,boolean showCheckbox, int travelMode) {
        super(R.layout.item_companion_new, R.layout.item_header_all_recent_companion_alphabet, data);
        this.businessType = businessType;
        this.selectedPassengers = new ArrayList<>();
        if (selectedPassengers!=null){
            this.selectedPassengers.addAll(selectedPassengers);
        }
        this.insurantMode = insurantMode;
        this.showCheckbox = showCheckbox;
        this.travelMode = travelMode;
        // The cross-border flag is computed only once here, so rows bound later keep using the
        // cities the holder had when the adapter was built.
        if (travelMode == 2) {
            tripManager = InternationalBookingHolder.getInstance();
            crossBorder = computeCrossBorder();
        }
    }

    protected void bindHeader(BaseViewHolder helper, PassengerResponseSection item) {
        helper.setText(R.id.tv_title, item.header);
    }

    protected void bindItem(BaseViewHolder helper, PassengerResponseSection item) {
        PassengerResponse data =  item.t;
        // With both family and given names set, the row reads name/family given, for example
        // 张三/ZHANG SAN; otherwise it shows only the name.
        if (!StringUtil.isEmpty(data.getFamily_name())&&!StringUtil.isEmpty(data.getGiven_name())) {
            helper.setText(R.id.tv_name, data.getName() + "/" + data.getFamily_name() + " " + data.getGiven_name());
        } else {
            helper.setText(R.id.tv_name, data.getName());
        }
        helper.getView(R.id.tv_name).requestLayout();
        if (showCheckbox){
            helper.setVisible(R.id.iv_checkbox,false);
            helper.setVisible(R.id.placeHolderLackHint,false);
        }
        if (data.is_employee()) {
            helper.getView(R.id.tvTagEmployee).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tvTagEmployee).setVisibility(View.GONE);
        }
        // Organization passengers get their tag and lose the arrow; the others show the arrow,
        // whose clicks are routed to the item-child click listener registered just below.
        if (data.is_orgnazation()) {
            helper.getView(R.id.tvTagFromOrganization).setVisibility(View.VISIBLE);
            helper.setVisible(R.id.ll_arrow,false);
        } else {
            helper.getView(R.id.tvTagFromOrganization).setVisibility(View.GONE);
            helper.setVisible(R.id.ll_arrow,true);
        }

        helper.addOnClickListener(R.id.ll_arrow);

        if (StringUtil.isEmpty(data.getUnit_name())) {
            helper.getView(R.id.tv_desc).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_desc).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_desc, data.getUnit_name());
        }
        // Insurant mode checks completeness with IDCardUtil and, when the check fails, shows the
        // insurant lack-of-info hint instead of the document.
        if (insurantMode) {
            if (IDCardUtil.isInsurantInValid(data)) {
                helper.setVisible(R.id.llIDCardPanel, false);
                helper.setVisible(R.id.llLackOfIDCardHintPanel, true);
                helper.setText(R.id.tvLackInfoHint, mContext.getResources().getString(R.string.insurant_lack_info_hint));
            } else {
                helper.setVisible(R.id.llIDCardPanel, true);
                helper.setVisible(R.id.llLackOfIDCardHintPanel, false);

                helper.setText(R.id.tv_card_type, data.getId_type().getValue());
                helper.setText(R.id.tv_card_num, data.getId_number());
            }
        } else {
            // Hotel, car and contact roles show a phone number in the document slot instead of an
            // ID.
            if (businessType == Constants.TravelerRole.HOTEL || businessType == Constants.TravelerRole.CAR || businessType == Constants.TravelerRole.CONTACT) {
                helper.getView(R.id.llIDCardPanel).setVisibility(View.VISIBLE);
                helper.getView(R.id.llLackOfIDCardHintPanel).setVisibility(View.GONE);
                helper.setText(R.id.tv_card_type, "手机");
                if(data.is_orgnazation()) {
                    try {
                        // Masks digits four to seven of any run of eleven digits, so 13812345678
                        // becomes 138****5678; any exception, such as one from a null number,
                        // falls back to the unmasked value.
                        helper.setText(R.id.tv_card_num, data.getPhone_num().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
                    }
                    catch (Exception e){
                        helper.setText(R.id.tv_card_num, data.getPhone_num());
                    }
                }
                else
                    helper.setText(R.id.tv_card_num, data.getPhone_num());
            } else {
                // Other roles need both a document type and a number; without them the row shows
                // the lack panel with whatever hint text the layout already holds.
                if (data.getId_type()!= null&&!StringUtil.isEmpty(data.getId_number())) {
                    bindIdCard(helper, data);
                } else {
                    Log.v("trace","22");
                    helper.setVisible(R.id.llIDCardPanel, false);
                    helper.setVisible(R.id.llLackOfIDCardHintPanel, true);
                }
            }
        }

        // The checkbox state is set on every bind so that recycled views do not keep another row's
        // selection.
        if (containsPassenger(data)) {
            helper.getView(R.id.iv_checkbox).setSelected(true);
        } else {
            helper.getView(R.id.iv_checkbox).setSelected(false);
        }
    }

    /**
     * Called only when both a document type and a number are present; it validates the document
     * for travelMode 2 and only displays it otherwise.
     */
    private void bindIdCard(BaseViewHolder helper, PassengerResponse data) {
        if (travelMode == 2) {
            List<SegmentsBean> sbs = null;

            // One-way trips are checked against the outbound segments and any other booking mode
            // against the return segments, so the trip end is the last arrival of the chosen list.
            if (tripManager.getBookingMode() == InternationalSearchFragment.TripType.INTER_ONEWAY)
                sbs = tripManager.getGoSegment().getSegments();
            else
                sbs = tripManager.getBackSegment().getSegments();

            //证件有效期判断，截止日为空传当前日期，不为空传截止日
            Calendar c_endDate = DateUtil.getCalendarFromString_YYYY_MM_DD(
                    (data.getCert_valid_date() == null) ? DateUtil.getYYYY_MM_ddString(DateUtil.getGMT8CalenderInstance())
                    : DateUtil.getYYYY_MM_ddString(parseCertValidDate(data.getCert_valid_date()))
            );
            // A null valid date uses today's GMT+8 date, and the chosen calendar is turned into a
            // yyyy-MM-dd string and parsed back, so only the date part is compared. A true result
            // means the certificate date falls before the cutoff that isValidForTrip derives from
            // the trip end, so the row is shown as lacking.
            boolean lackInfo = isValidForTrip(sbs,c_endDate);
            if (tripManager != null) {
                // Documents with type key 2 are only checked for validity; other types are
                // accepted only on cross-border routes, and there they are also checked for
                // validity.
                if (data.getId_type().getKey() == 2) {
                    if (lackInfo) {//证件有效期不足行程结束后6个月
                        helper.setVisible(R.id.llIDCardPanel, false);
                        helper.setVisible(R.id.llLackOfIDCardHintPanel, true);
                        helper.setText(R.id.tvLackInfoHint, "证件有效期需大于行程6个月，请更新证件信息");
                    } else {
                        helper.setVisible(R.id.llIDCardPanel, true);
                        helper.setVisible(R.id.llLackOfIDCardHintPanel, false);
                        helper.setText(R.id.tv_card_type, data.getId_type() == null ? "" : data.getId_type().getValue());
                        helper.setText(R.id.tv_card_num, data.getId_number());
                    }
                } else {
                    if (crossBorder){
                        if (lackInfo) {
                            helper.setVisible(R.id.llIDCardPanel, false);
                            helper.setVisible(R.id.llLackOfIDCardHintPanel, true);
                            helper.setText(R.id.tvLackInfoHint, "证件有效期需大于行程6个月，请更新证件信息");
                        } else {
                            helper.setVisible(R.id.llIDCardPanel, true);
                            helper.setVisible(R.id.llLackOfIDCardHintPanel, false);
                            helper.setText(R.id.tv_card_type, data.getId_type() == null ? "" : data.getId_type().getValue());
                            helper.setText(R.id.tv_card_num, data.getId_number());
                        }
                    }else {
                        helper.setVisible(R.id.llIDCardPanel, false);
                        helper.setVisible(R.id.llLackOfIDCardHintPanel, true);
                        helper.setText(R.id.tvLackInfoHint, "此证件类型不支持预订国际城市机票，请新建差旅信息");
                    }
                }
            }
        } else {
            Log.v("trace","11");
            helper.setVisible(R.id.llIDCardPanel, true);
            helper.setVisible(R.id.llLackOfIDCardHintPanel, false);
            helper.setText(R.id.tv_card_type, data.getId_type() == null ? "" : data.getId_type().getValue());
            helper.setText(R.id.tv_card_num, data.getId_number());
        }
    }

    /**
     * Duplicates are not checked, so adding an equal passenger twice keeps two entries, and one
     * remove call leaves the other still checked. Neither this method nor removePassenger redraws
     * rows.
     */
    public boolean addPassenger(PassengerResponse e) {
        return selectedPassengers.add(e);
    }

    public boolean removePassenger(PassengerResponse o) {
        return selectedPassengers.remove(o);
    }

    /**
     * A null argument gives false; matching uses equals rather than identity, so a new instance
     * equal to a selected one counts as selected.
     */
    public boolean containsPassenger(PassengerResponse e) {
        if (e != null) {
            for (PassengerResponse p : selectedPassengers) {
                if (e.equals(p))
                    return true;
            }
        }
        return false;
    }

    public int getTravelMode() {
        return travelMode;
    }

    public boolean getCrossBorder() {
        return crossBorder;
    }

    /**
     * Maps each selected passenger to the first equal non-header item in the current data. Callers
     * get the adapter's own instances in selection order, and selections absent from the data are
     * dropped.
     */
    public ArrayList<PassengerResponse> getSelectedPassengers() {
        ArrayList<PassengerResponse> res = new ArrayList<>();

        List<PassengerResponseSection> list = getData();

        for (PassengerResponse p : selectedPassengers) {
            for (PassengerResponseSection s : list) {
                if (!s.isHeader && p.equals(s.t)) {
                    res.add(s.t);
                    break;
                }
            }
        }

        return res;
    }

    /**
     * A null or empty list clears the selection and redraws all rows. A non-empty list replaces
     * the selection by copying but redraws nothing, so the caller has to notify the adapter before
     * the checkboxes update.
     */
    public void setSelectedPassengers(ArrayList<PassengerResponse> selectedPassengers) {
        if (ListUtil.isEmpty(selectedPassengers)) {
            if (!ListUtil.isEmpty(this.selectedPassengers)) {
                this.selectedPassengers.clear();
            }

            notifyDataSetChanged();
        } else {
            if (this.selectedPassengers == null) {
                this.selectedPassengers = new ArrayList<>();
            } else {
                this.selectedPassengers.clear();
            }

            this.selectedPassengers.addAll(selectedPassengers);
        }
    }

    /**
     * True when both region codes are among CN, HK, MO and TW and at least one of them is not CN.
     * For example, HK to CN and TW to TW give true, while CN to CN, or CN to a code outside these
     * four, gives false.
     */
    private boolean computeCrossBorder() {
        InterCityListModel.CityListBean departFullCity = tripManager.getDepartCity();
        InterCityListModel.CityListBean arrivalFullCity = tripManager.getArrivalCity();

        return (departFullCity.getCr_code().equals("HK") && (arrivalFullCity.getCr_code().equals("CN") || arrivalFullCity.getCr_code().equals("TW") || arrivalFullCity.getCr_code().equals("MO") || arrivalFullCity.getCr_code().equals("HK")))
                ||
                (departFullCity.getCr_code().equals("MO") && (arrivalFullCity.getCr_code().equals("CN") || arrivalFullCity.getCr_code().equals("TW") || arrivalFullCity.getCr_code().equals("MO") || arrivalFullCity.getCr_code().equals("HK")))
                ||
                (departFullCity.getCr_code().equals("TW") && (arrivalFullCity.getCr_code().equals("CN") || arrivalFullCity.getCr_code().equals("TW") || arrivalFullCity.getCr_code().equals("MO") || arrivalFullCity.getCr_code().equals("HK")))
                ||
                // 反向
                (arrivalFullCity.getCr_code().equals("TW") && (departFullCity.getCr_code().equals("CN") || departFullCity.getCr_code().equals("HK") || departFullCity.getCr_code().equals("MO") || departFullCity.getCr_code().equals("TW")))
                ||
                (arrivalFullCity.getCr_code().equals("MO") && (departFullCity.getCr_code().equals("CN") || departFullCity.getCr_code().equals("HK") || departFullCity.getCr_code().equals("MO") || departFullCity.getCr_code().equals("TW")))
                ||
                (arrivalFullCity.getCr_code().equals("HK") && (departFullCity.getCr_code().equals("CN") || departFullCity.getCr_code().equals("HK") || departFullCity.getCr_code().equals("MO") || departFullCity.getCr_code().equals("TW")));

    }

    /**
     * Takes the arrival date of the last segment, turns it into a cutoff in milliseconds with
     * DateUtil.getCertificatesDate, and returns true when checkDate is strictly earlier; the list
     * must be non-empty, or get throws.
     */
    public boolean isValidForTrip(List<SegmentsBean> segmentsBeen, Calendar checkDate) {
        Calendar returnSegEndDate = DateUtil.getCalendarFromString_YYYY_MM_DD(segmentsBeen.get(segmentsBeen.size() - 1).getArr_date());
        long endDate = DateUtil.getCertificatesDate(returnSegEndDate);

        return checkDate.getTimeInMillis() < endDate;
    }

    /**
     * An empty value gives the current moment in GMT+8; otherwise the string is parsed in the
     * yyyy-MM-dd form of the example.
     */
    public Calendar parseCertValidDate(String certValidDate) {//2001-12-20
        return StringUtil.isEmpty(certValidDate) ? Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"))
                : DateUtil.getCalendarFromString_YYYY_MM_DD(certValidDate);
    }
}
