/*
 * Holds the check, name, document type, document number, edit and container views of a passenger
 * row.
 */
package com.talnelia.fenbeitong.ui.airline.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.talnelia.fenbeitong.R;

public class PassengerViewHolder extends HolderListAdapter.BaseViewHolder {
    @Bind(R.id.ivCheck) ImageView ivCheck;
    @Bind(R.id.tvNameV) TextView tvNameV;
    @Bind(R.id.tvCard) TextView tvCard;
    @Bind(R.id.tvCardV) TextView tvCardV;
    @Bind(R.id.ivEdit) ImageView ivEdit;
    @Bind(R.id.rel_item) RelativeLayout relItem;

    /**
     * Takes no item view and passes null to BaseViewHolder; being protected, it is reachable only
     * from subclasses or this package.
     */
    protected PassengerViewHolder() {
        super(null);
    }
}
