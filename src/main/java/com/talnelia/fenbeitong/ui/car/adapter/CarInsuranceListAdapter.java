/*
 * Shows travellers in a ListView for insurance selection. getItemView inflates or reuses a row and
 * sets the divider, then refreshView fills the name, the missing-ID hint and the arrow. Whether a
 * passenger's ID is checked depends on the traveler role and on whether the policyholder is being
 * chosen. Organization rows hide the arrow and are reported as disabled. Checkbox taps are passed
 * to an optional OnDeleteCall listener.
 */
package com.talnelia.fenbeitong.ui.car.adapter;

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
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.ui.airline.model.PassengerResponse;
import com.talnelia.fenbeitong.ui.base.BaseListAdapter;
import com.talnelia.fenbeitong.view.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class CarInsuranceListAdapter extends BaseListAdapter<PassengerResponse> {
    /**
     * The constructor copies the caller's list into a new one, so later changes to that list do
     * not show up here.
     */
    protected ArrayList<PassengerResponse> mSelectedCompanions;
    private boolean mIsSingleSelect;
    private Constants.TravelerRole mCompanionServiceCtg;
    private OnDeleteCall onDeleteCall;

    private boolean mIsSelectInsurant;//是否是选择投保人

    public CarInsuranceListAdapter(Context context, Constants.TravelerRole serviceCtg, List<PassengerResponse> dataList, @Nullable List<PassengerResponse> selectedList, boolean isSelectInsurant,boolean isSingleSelect) {
        super(context, dataList);
        mCompanionServiceCtg = serviceCtg;

        mSelectedCompanions = new ArrayList<>();
        if (selectedList != null) {
            mSelectedCompanions.addAll(selectedList);
        }

        this.mIsSelectInsurant = isSelectInsurant;
        this.mIsSingleSelect = isSingleSelect;
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_car_insurance_companion, parent, false);
            // Hiding these views only on inflation works because mIsSingleSelect is fixed per
            // adapter, so recycled rows already have the same state.
            if(mIsSingleSelect){
                convertView.findViewById(R.id.iv_checkbox).setVisibility(View.GONE);
                convertView.findViewById(R.id.placeHolderIDCard).setVisibility(View.GONE);
                convertView.findViewById(R.id.placeHolderLackHint).setVisibility(View.GONE);

            }
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Both branches are needed because recycled rows keep the visibility they had before. Only
        // the last row hides its divider.
        if(position == getData().size() - 1){
            holder.line.setVisibility(View.GONE);
        }else {
            holder.line.setVisibility(View.VISIBLE);
        }
        refreshView(holder, getItem(position));

        return convertView;
    }

    private void refreshView(ViewHolder holder, final PassengerResponse passenger) {
        boolean idIsEmpty = false;

        holder.mTvName.setText(passenger.getName());
        holder.mTvName.requestLayout();
        // Tapping the checkbox passes the passenger to the delete callback and does nothing if no
        // listener is set.
        holder.mIvCheckbox.setOnClickListener(view -> {
            if(onDeleteCall != null){
                onDeleteCall.deletePassenger(passenger);
            }
        });

        // Hotel and car only check the ID when selecting the policyholder; contacts never do
        if ((mCompanionServiceCtg != Constants.TravelerRole.HOTEL && mCompanionServiceCtg != Constants.TravelerRole.CAR || mIsSelectInsurant)
                && mCompanionServiceCtg != Constants.TravelerRole.CONTACT) {
            // The hint appears when the ID type is null or the ID number is empty. For example,
            // role CAR with mIsSelectInsurant true is checked, CAR with false is not, and CONTACT
            // is never checked.
            if (passenger.getId_type() == null || StringUtil.isEmpty(passenger.getId_number())) {
                idIsEmpty = true;
            }
        }
        if (idIsEmpty) {
            holder.mLlLackOfIDCardHintPanel.setVisibility(View.VISIBLE);
        } else {
            holder.mLlLackOfIDCardHintPanel.setVisibility(View.GONE);
        }
        // Organization rows lose the arrow, and isEnabled below also makes them not clickable.
        if(passenger.is_orgnazation()){
            holder.mLlArrow.setVisibility(View.GONE);
        }else {
            holder.mLlArrow.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean isEnabled(int position) {
        // Disabling organization rows keeps the ListView from treating taps on them as item
        // clicks.
        return !getItem(position).is_orgnazation();
    }

    /**
     * The field names must match the generated ViewBinder, which assigns them by id.
     */
    static class ViewHolder {
        @Bind(R.id.iv_checkbox)
        ImageView mIvCheckbox;
        @Bind(R.id.tv_name)
        TextView mTvName;
        @Bind(R.id.ll_arrow)
        LinearLayout mLlArrow;
        @Bind(R.id.llLackOfIDCardHintPanel)
        LinearLayout mLlLackOfIDCardHintPanel;
        @Bind(R.id.tvLackInfoHint)
        TextView mTvLackInfoHint;
        @Bind(R.id.view_line)
        View line;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
    public interface OnDeleteCall{
        void deletePassenger(PassengerResponse passengerResponse);
    }

    /**
     * Replaces any earlier listener; passing null stops delete callbacks.
     */
    public void setOnDeleteCall(OnDeleteCall onDeleteCall){
        this.onDeleteCall = onDeleteCall;
    }
}
