/*
 * Adds nothing to HolderListAdapter.BaseViewHolder; its constructor only passes the item view up
 * to the base class.
 */
package com.talnelia.fenbeitong.ui.purchase.model;

import android.view.View;

import com.talnelia.fenbeitong.ui.airline.adapter.HolderListAdapter;

public class CollectionViewHolder extends HolderListAdapter.BaseViewHolder {

    public CollectionViewHolder(View itemView) {
        super(itemView);
    }
}
