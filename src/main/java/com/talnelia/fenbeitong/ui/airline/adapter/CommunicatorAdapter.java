/*
 * Lists airline contacts, one row per AirlineCommunicator showing name and telephone, on top of
 * HolderListAdapter. HolderListAdapter asks this class for the row layout, a holder per view, a
 * click listener per position and the binding of each item. Clicks that pass ClickUtil.isRealClick
 * go with their item to the listener set through setCommunicatorClickListener.
 */
package com.talnelia.fenbeitong.ui.airline.adapter;

import android.content.Context;
import android.view.View;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ClickUtil;
import com.talnelia.fenbeitong.ui.airline.model.AirlineCommunicator;

import java.util.List;

public class CommunicatorAdapter extends HolderListAdapter {
    private CommunicatorClickListener listener;

    @Override
    protected int getLayoutRes() {
        return R.layout.layout_item_airline_communicator;
    }

    @Override
    protected CommunicatorViewHolder createViewHolder(View view) {
        return new CommunicatorViewHolder(view);
    }

    /**
     * The listener captures position and reads the item only when clicked, so it reports whatever
     * the data holds at that index at click time.
     */
    @Override protected View.OnClickListener createClickListener(final BaseViewHolder holder, final int position) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.isRealClick()) {
                    AirlineCommunicator communicator = (AirlineCommunicator) getItem(position);
                    if (listener != null) {
                        listener.onCommunicatorClick(communicator);
                    }
                }
            }
        };
    }

    /**
     * The item and holder are cast without checks, so the data must hold only AirlineCommunicator
     * objects and the holder must come from createViewHolder.
     */
    @Override protected void bindItem(Object item, BaseViewHolder holder) {
        bindCommunicator((AirlineCommunicator)item, (CommunicatorViewHolder)holder);
    }

    public void setCommunicatorClickListener(CommunicatorClickListener listener) {
        this.listener = listener;
    }

    /**
     * A null communicator leaves the holder's texts as they were.
     */
    protected void bindCommunicator(AirlineCommunicator communicator, CommunicatorViewHolder holder) {
        if (communicator != null) {
            holder.tvName.setText(communicator.getName());
            holder.tvTel.setText(communicator.getTel());
        }
    }

    public CommunicatorAdapter(Context context, List dataSet) {
        super(context, dataSet);
    }

    public interface CommunicatorClickListener {
        void onCommunicatorClick(AirlineCommunicator communicator);
    }
}
