/*
 * Passenger rows for a booking. Each PassengerResponse shows a name, department, an ID or phone
 * panel, employee and organization tags, a delete icon and, for non-organization passengers, an
 * arrow. The constructor maps card type names from a resource array to 1-based keys and stores the
 * traveler role and a verification-status result. Row clicks are disabled; delete and arrow taps
 * go through listener interfaces set after construction, and each tap passes along the passenger
 * bound to that row.
 */
package com.talnelia.fenbeitong.ui.airline.adapter;

import android.content.Context;
import android.view.View;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.ui.airline.model.PassengerResponse;
import com.talnelia.fenbeitong.ui.train.model.AccountContactStatusResult;
import com.talnelia.fenbeitong.view.StringUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PassengerAdapter extends HolderListAdapter<PassengerResponse, CandidateViewHolder> {

    /**
     * Keys start at 1, so the first string in the cards array is key 1. It is only filled in the
     * constructor; bindPassenger does not read it.
     */
    private Map<Integer, String> cardTypes = new HashMap<>();
    /**
     * HOTEL switches the card panel to show a phone number instead of an ID document.
     */
    private Constants.TravelerRole bookingType;
    private AccountContactStatusResult passengerStatus;

    @Override
    protected void bindItem(PassengerResponse item, CandidateViewHolder holder) {
        bindPassenger(item, holder);
    }

    @Override
    protected CandidateViewHolder createViewHolder(View view) {
        return createCandidateViewHolder(view);
    }

    private OnArrowClickListener arrowListener;
    private OnDeleteClickListener deleteListener;

    public interface OnArrowClickListener {
        void onArrowClick(PassengerResponse passengerResponse);
    }

    public interface OnDeleteClickListener {
        void onDeleteClick(PassengerResponse passengerResponse);
    }

    public PassengerAdapter(Context context, List<PassengerResponse> list, Constants.TravelerRole type, AccountContactStatusResult passengerStatus) {
        super(context, list);
        this.bookingType = type;
        this.passengerStatus = passengerStatus;

        List<String> types = Arrays.asList(context.getResources().getStringArray(R.array.cards));
        for (int i = 0; i < types.size(); i++) {
            cardTypes.put(i + 1, types.get(i));
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.item_companion_new;
    }

    protected CandidateViewHolder createCandidateViewHolder(View convertView) {
        return new CandidateViewHolder(convertView);
    }

    @Override
    protected View.OnClickListener createClickListener(BaseViewHolder holder, int position) {
        return null;
    }

    protected void bindPassenger(final PassengerResponse passenger, final CandidateViewHolder holder) {
        if (passenger == null)
            return;
        // The delete listener is looked up at tap time, so a listener set after binding still
        // receives taps.
        holder.mIvCheckbox.setImageResource(R.drawable.ic_delete_companion);
        holder.mIvCheckbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteListener != null) {
                    deleteListener.onDeleteClick(passenger);
                }
            }
        });

        // Only the first status entry whose passenger id matches is used. Key 1 shows the badge
        // and any other key hides it. With no status object or no match, the badge is hidden.
        holder.tvPassedVerification.setVisibility(View.GONE);
        if(passengerStatus != null){
            for (int i = 0;i < passengerStatus.getPassenger_list().size(); i++){
                if(passengerStatus.getPassenger_list().get(i).getPassenger_id().equals(passenger.getId())){
                    if(passengerStatus.getPassenger_list().get(i).getKey() == 1){
                        holder.tvPassedVerification.setVisibility(View.VISIBLE);
                    }else{
                        holder.tvPassedVerification.setVisibility(View.GONE);
                    }
                    break;
                }
            }
        }

        holder.mIvProfile.setImageResource(R.drawable.ic_staff_holder);
        holder.mTvName.setText(passenger.getName());

        // With no display name the row falls back to family/given, so family "A" and given "B"
        // shows "A/B"; a missing part prints as "null".
        if(StringUtil.isEmpty(passenger.getName())){
            holder.mTvName.setText(passenger.getFamily_name() + "/" + passenger.getGiven_name());
        }


        // 仅在有部门信息时维护辅助信息
        if (StringUtil.isEmpty(passenger.getUnit_name())) {
            holder.mTvDesc.setVisibility(View.GONE);
        } else {
            holder.mTvDesc.setText(passenger.getUnit_name());
            holder.mTvDesc.setVisibility(View.VISIBLE);
        }

        // Hotel bookings always show the panel with the phone label and number, ignoring the ID
        // fields.
        if (bookingType == Constants.TravelerRole.HOTEL) {
            holder.mLlIDCardPanel.setVisibility(View.VISIBLE);
            holder.mLlLackOfIDCardHintPanel.setVisibility(View.GONE);
            holder.mTvCardType.setText("手机");
            if(passenger.is_orgnazation()){
                try {
                    // For organization passengers any 11-digit run has its middle four digits
                    // masked, so 12345678901 becomes 123****8901. A null number throws in
                    // replaceAll, and the catch then sets it unmasked.
                    holder.mTvCardNum.setText(passenger.getPhone_num().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
                }catch (Exception e){
                    holder.mTvCardNum.setText(passenger.getPhone_num());

                }
            }else{
                holder.mTvCardNum.setText(passenger.getPhone_num());

            }

        } else if (passenger.getId_type() == null || StringUtil.isEmpty(passenger.getId_number())) {
            holder.mLlIDCardPanel.setVisibility(View.GONE);
            holder.mLlLackOfIDCardHintPanel.setVisibility(View.VISIBLE);
        } else {
            holder.mLlIDCardPanel.setVisibility(View.VISIBLE);
            holder.mLlLackOfIDCardHintPanel.setVisibility(View.GONE);
            holder.mTvCardType.setText(passenger.getId_type() == null ? "" : passenger.getId_type().getValue());
            holder.mTvCardNum.setText(passenger.getId_number());
        }


        // 非组织架构信息则仅展示带有箭头
        if (passenger.is_orgnazation()) {
            // Organization passengers always show both tags and no arrow, and get no arrow or
            // verification tap handler in this branch.
            holder.mLlArrow.setVisibility(View.GONE);
            // 带有员工标识时，仅展示是否为员工
            holder.mTvTagEmployee.setVisibility(View.VISIBLE);
            // 组织架构信息则标明
            holder.mTvTagFromOrganization.setVisibility(View.VISIBLE);
        } else {
            holder.mTvTagFromOrganization.setVisibility(View.GONE);
            if (passenger.is_employee()) {
                // 带有员工标识时，仅展示是否为员工
                holder.mTvTagEmployee.setVisibility(View.VISIBLE);
            } else {
                holder.mTvTagEmployee.setVisibility(View.GONE);
            }

            holder.mLlArrow.setVisibility(View.VISIBLE);
            holder.mLlArrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (arrowListener != null) {
                        arrowListener.onArrowClick(passenger);
                    }
                }
            });
            // Only the non-organization branch sets this handler, which opens a notice dialog
            // explaining the failed verification.
            holder.tvPassedVerification.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DialogUtil.buildNoticeNoBtnDialog(context,"未通过核验",context.getResources().getString(R.string.passenger_not_passed_verification)).show();
                }
            });


        }
    }

    public void setArrowListener(OnArrowClickListener arrowListener) {
        this.arrowListener = arrowListener;
    }

    public void setDeleteListener(OnDeleteClickListener onDeleteClickListener) {
        this.deleteListener = onDeleteClickListener;
    }
}
