/*
 * Shows one row per Insurance, each with a checkable entry for every passenger and a select-all
 * control, and keeps the choice as passenger ids in that Insurance's passenger_ids list. Passenger
 * entries are inflated once per row view in getItemView, in the order of the passengers list, and
 * a per-row ItemClickListener is stored as the view's tag. convert then points that listener at
 * the insurance being bound and sets selected and enabled states from passenger_ids. Clicks change
 * passenger_ids directly and call notifyDataSetChanged so that every row is redrawn. The edit icon
 * starts EditCompanionActivity with request code 7, and the returned passenger comes back through
 * updatePassenger.
 */
package com.talnelia.fenbeitong.ui.insurance.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DateUtil;
import com.talnelia.fenbeitong.Utils.IDCardUtil;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.PriceFormatUtil;
import com.talnelia.fenbeitong.airline.BookingState;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.ui.airline.fragment.AirTicketSearchFragment;
import com.talnelia.fenbeitong.ui.airline.model.PassengerResponse;
import com.talnelia.fenbeitong.ui.companion.EditCompanionActivity;
import com.talnelia.fenbeitong.ui.insurance.model.Insurance;

import java.util.Iterator;
import java.util.List;

public class InsuranceAdapter extends BaseQuickAdapter<Insurance, BaseViewHolder> {

    /**
     * Set only by the three-argument constructor; bindInsurance reads it only when insuranceType
     * is PLANE, which that same constructor sets.
     */
    private BookingState searchState;
    private Constants.ProductType insuranceType;
    /**
     * Holds the caller's list itself, not a copy, so replacements made by updatePassenger are
     * visible to the caller and getPassengers returns that same object.
     */
    private List<PassengerResponse> passengers;
    /**
     * The last passenger handed to updatePassenger; bindInsurance reads it only while
     * passengerUpdated is true.
     */
    private PassengerResponse updatedPassenger;
    /**
     * Set once a matching passenger is updated and never cleared in this class, so every later
     * bind redraws that passenger's entry.
     */
    private boolean passengerUpdated;
    /**
     * Number of passengers for which isInsurantInValid is true; it is recomputed on every bind.
     */
    private int invalidCount;

    public InsuranceAdapter(List<Insurance> list, List<PassengerResponse> companions) {
        super(R.layout.item_insurance, list);
        passengers = companions;
    }

    public InsuranceAdapter(List<Insurance> list, List<PassengerResponse> companions, Constants.ProductType productType) {
        super(R.layout.item_insurance, list);
        passengers = companions;
        insuranceType = productType;
        searchState = BookingState.getInstance();
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        // Passenger entries and the click listener are attached only when a row view is created,
        // so passengers added to the list later get no entries in rows that already exist.
        View v = super.getItemView(layoutResId, parent);
        ViewGroup container = (ViewGroup) v.findViewById(R.id.ll_insurant_container);
        ItemClickListener click = new ItemClickListener();
        addPassengerViews(container, click);
        v.findViewById(R.id.ll_all_checked).setOnClickListener(click);
        // The listener is kept as the row's tag so that bindInsurance can fetch it and retarget it
        // at whichever insurance the recycled row now shows.
        v.setTag(click);
        return v;
    }

    private void addPassengerViews(ViewGroup container, ItemClickListener click) {
        Iterator<PassengerResponse> it = passengers.iterator();
        while (it.hasNext()) {
            ViewGroup item = createPassengerView(it.next(), click);
            // The last passenger's entry has its fl_line_15 child removed; every other entry keeps
            // it.
            if (!it.hasNext())
                item.removeView(item.findViewById(R.id.fl_line_15));
            container.addView(item);
        }
    }

    private ViewGroup createPassengerView(PassengerResponse companion, ItemClickListener click) {
        ViewGroup item = (ViewGroup) mLayoutInflater.inflate(R.layout.item_insurant, null);
        // The passenger id is set as the tag of the entry, its ll_left and its iv_edit;
        // bindInsurance and the click listener use these tags to map views back to passengers.
        item.setTag(companion.getId());
        ((TextView) item.findViewById(R.id.tv_insurant_name)).setText(companion.getName());

        // Organisation passengers get no edit icon.
        if (companion.is_orgnazation()) {
            item.findViewById(R.id.iv_edit).setVisibility(View.GONE);
        } else {
            item.findViewById(R.id.iv_edit).setVisibility(View.VISIBLE);
        }

        // A passenger that isInsurantInValid flags shows a message, with different text for
        // organisation passengers, and its check icon and ll_left are disabled so it cannot be
        // ticked on its own.
        if (IDCardUtil.isInsurantInValid(companion)) {
            item.findViewById(R.id.tv_show_fill_in_information).setVisibility(View.VISIBLE);
            if (companion.is_orgnazation()) {
                ((TextView) item.findViewById(R.id.tv_show_fill_in_information)).setText("请联系管理员在组织架构中补全信息");
            } else {
                ((TextView) item.findViewById(R.id.tv_show_fill_in_information)).setText("请完善投保信息");
            }
            item.findViewById(R.id.iv_check_insurance).setEnabled(false);
            item.findViewById(R.id.ll_left).setEnabled(false);
        } else {
            item.findViewById(R.id.tv_show_fill_in_information).setVisibility(View.GONE);
            item.findViewById(R.id.iv_check_insurance).setEnabled(true);
            item.findViewById(R.id.ll_left).setEnabled(true);
        }

        View left = item.findViewById(R.id.ll_left);
        left.setOnClickListener(click);
        left.setTag(companion.getId());
        View edit = item.findViewById(R.id.iv_edit);
        edit.setOnClickListener(click);
        edit.setTag(companion.getId());
        return item;
    }

    @Override
    protected void convert(BaseViewHolder holder, Insurance item) {
        bindInsurance(holder, item);
    }

    protected void bindInsurance(BaseViewHolder holder, Insurance item) {
        // Flight insurances use insurance_title_peo. For a round trip whose return departs on a
        // different date from the outbound, the unit price is doubled, so 30 is shown as 60.
        // Same-date round trips and one-way trips show the unit price as it is.
        if (insuranceType == Constants.ProductType.PLANE) {
            if (searchState.getBookingMode() == AirTicketSearchFragment.BookingMode.ROUNDTRIP) {
                if (DateUtil.isSameDate(searchState.getReturnFlight().getDeparture_time(), searchState.getOutboundFlight().getDeparture_time())) {
                    holder
                            .setText(R.id.tv_name, mContext.getResources().getString(R.string.insurance_title_peo, item.getCategory_name(),
                                    PriceFormatUtil.oneDecimalPlaces(item.getUnit_price())))
                            .setText(R.id.tv_desc, item.getDesc())
                            .addOnClickListener(R.id.ll_description_link);
                } else {
                    holder
                            .setText(R.id.tv_name, mContext.getResources().getString(R.string.insurance_title_peo, item.getCategory_name(),
                                    PriceFormatUtil.oneDecimalPlaces(item.getUnit_price() * 2)))
                            .setText(R.id.tv_desc, item.getDesc())
                            .addOnClickListener(R.id.ll_description_link);
                }
            } else {
                holder
                        .setText(R.id.tv_name, mContext.getResources().getString(R.string.insurance_title_peo, item.getCategory_name(),
                                PriceFormatUtil.oneDecimalPlaces(item.getUnit_price())))
                        .setText(R.id.tv_desc, item.getDesc())
                        .addOnClickListener(R.id.ll_description_link);
            }
        } else {
            // Other product types use insurance_title with the plain unit price.
            holder
                    .setText(R.id.tv_name, mContext.getResources().getString(R.string.insurance_title, item.getCategory_name(),
                            PriceFormatUtil.oneDecimalPlaces(item.getUnit_price())))
                    .setText(R.id.tv_desc, item.getDesc())
                    .addOnClickListener(R.id.ll_description_link);
        }

        // Retargets the row's listener so that clicks act on the insurance bound now, not on the
        // one the recycled view showed before.
        ItemClickListener click = (ItemClickListener) holder.getConvertView().getTag();
        click.item = item;
        click.allCheckedIcon = holder.getView(R.id.iv_all_checked);

        ViewGroup container = (ViewGroup) holder.getView(R.id.ll_insurant_container);
        ViewGroup parent = (ViewGroup) holder.getView(R.id.ll_insurant_container);
        List<String> ids = item.getPassenger_ids();
        // An entry ends up selected exactly when its tag matches some id in passenger_ids. The
        // inner loop clears the state on each miss and stops at the first hit; for example, with
        // ids [x, a] and tag a, x sets false and then a sets true.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View left = parent.getChildAt(i).findViewById(R.id.ll_left);
            if (!ListUtil.isEmpty(ids)) {
                for (String id : ids) {
                    if (id.equals(left.getTag())) {
                        left.setSelected(true);
                        break;
                    } else {
                        left.setSelected(false);
                    }
                }
            } else {
                left.setSelected(false);
            }
        }

        // Only the last updated passenger's entry is redrawn. Child index i matches passenger
        // index i because entries were added in list order and updatePassenger replaces items in
        // place.
        if (passengerUpdated) {
            for (int i = 0; i < passengers.size(); i++) {
                if (updatedPassenger.getId().equals(passengers.get(i).getId())) {
                    View left = parent.getChildAt(i).findViewById(R.id.ll_left);
                    ((TextView) left.findViewById(R.id.tv_insurant_name)).setText(updatedPassenger.getName());
                    if (IDCardUtil.isInsurantInValid(updatedPassenger)) {
                        left.findViewById(R.id.tv_show_fill_in_information).setVisibility(View.VISIBLE);
                        if (updatedPassenger.is_orgnazation()) {
                            ((TextView) left.findViewById(R.id.tv_show_fill_in_information)).setText("请联系管理员在组织架构中补全信息");
                        } else {
                            ((TextView) left.findViewById(R.id.tv_show_fill_in_information)).setText("请完善投保信息");
                        }
                        left.findViewById(R.id.iv_check_insurance).setEnabled(false);
                        left.findViewById(R.id.ll_left).setEnabled(false);
                    } else {
                        left.findViewById(R.id.tv_show_fill_in_information).setVisibility(View.GONE);
                        left.findViewById(R.id.iv_check_insurance).setEnabled(true);
                        left.findViewById(R.id.ll_left).setEnabled(true);
                    }
                }
            }

            // Inside the update block, select-all ends up disabled if any passenger is invalid and
            // enabled otherwise; with no passengers it is left unchanged.
            for (PassengerResponse passenger : passengers) {
                if (IDCardUtil.isInsurantInValid(passenger)) {
                    holder.getView(R.id.ll_all_checked).setEnabled(false);
                    break;
                } else {
                    holder.getView(R.id.ll_all_checked).setEnabled(true);
                }
            }

        }

        // Counting starts from zero on each bind, so the value reflects the passengers as they are
        // now.
        invalidCount = 0;
        for (PassengerResponse i : passengers) {
            if (IDCardUtil.isInsurantInValid(i)) {
                invalidCount++;
            }
        }

        // This loop can only disable select-all, when some passenger is invalid; re-enabling
        // happens only in the update block above.
        for (PassengerResponse passenger : passengers) {
            if (IDCardUtil.isInsurantInValid(passenger)) {
               holder.getView(R.id.ll_all_checked).setEnabled(false);
                break;
            }
        }

        // Select-all is drawn as selected only when every passenger is chosen, for example 3 ids
        // for 3 passengers; while it is disabled, its selected state is left as it was.
        if (holder.getView(R.id.ll_all_checked).isEnabled()) {
            if (item.getPassenger_ids().size() == passengers.size()) {
                holder.getView(R.id.ll_all_checked).setSelected(true);
            } else {
                holder.getView(R.id.ll_all_checked).setSelected(false);
            }

        }

    }

    /**
     * Replaces the first passenger with the same id in place, which also changes the caller's
     * list. With no match nothing is stored, but every row is still redrawn.
     */
    public void updatePassenger(PassengerResponse passenger) {
        for (int i = 0; i < passengers.size(); i++) {
            if (passengers.get(i).getId().equals(passenger.getId())) {
                passengers.set(i, passenger);
                updatedPassenger = passenger;
                passengerUpdated = true;
                break;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the held list itself, the same object that was passed to the constructor.
     */
    public List<PassengerResponse> getPassengers() {
        return passengers;
    }

    /**
     * One instance per row view, retargeted on every bind through item and allCheckedIcon; its
     * clicks read item, so the row must have been bound before any click.
     */
    private class ItemClickListener implements View.OnClickListener {
        public Insurance item;
        public ImageView allCheckedIcon;

        @Override
        public void onClick(View v) {
            List<String> ids = item.getPassenger_ids();
            switch (v.getId()) {
                case R.id.ll_left:
                    // The selected state comes from the last bind: a selected entry removes its id
                    // and an unselected one adds it. remove receives the tag as an Object and
                    // drops the first equal id.
                    if (v.isSelected()) {
                        ids.remove(v.getTag());
                    } else {
                        ids.add((String) v.getTag());
                    }
                    notifyDataSetChanged();
                    break;
                case R.id.ll_all_checked:
                    // A selected select-all clears every id. Otherwise the list is rebuilt from
                    // valid passengers only, so no earlier picks or duplicates remain.
                    if (v.isSelected()) {
                        ids.clear();
                    } else {
                        ids.clear();
                        for (PassengerResponse i : passengers) {
                            if (!IDCardUtil.isInsurantInValid(i)) {
                                ids.add(i.getId());
                            }
                        }
                    }
                    notifyDataSetChanged();
                    break;
                case R.id.iv_edit:
                    // The edit request goes out with request code 7, which
                    // SelectInsuranceActivity.onActivityResult handles by calling updatePassenger;
                    // mContext has to be an Activity for the cast to succeed.
                    PassengerResponse temp = new PassengerResponse();
                    // The loop has no break, so if ids repeat, the last matching passenger is
                    // used; with no match, an empty PassengerResponse is passed on.
                    for (PassengerResponse i : passengers) {
                        if (v.getTag().equals(i.getId())) {
                            temp = i;
                        }
                    }

                    ((Activity) mContext).startActivityForResult(EditCompanionActivity.newIntent(mContext, true,
                            928, Constants.TravelerRole.PLANE, temp, null, true),
                            7);
                    break;
            }
        }
    }

}
