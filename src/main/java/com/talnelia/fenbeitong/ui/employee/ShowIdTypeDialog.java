/*
 * Centered dialog that lists ID types as one tappable text row each and reports a tap to a
 * listener. The list is built from the idTypes given to the constructor, using a vertical layout
 * manager and an adapter from RecyclerAdapterFactory. The same setup runs both from the
 * constructor and from the initDialog hook, so whichever runs last decides the layout manager and
 * adapter in use. A tap does not dismiss the dialog here. The listener receives the dialog, the
 * chosen KeyValueResponse and the anchor TextView, and decides what happens next.
 */
package com.talnelia.fenbeitong.ui.employee;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.airline.dialog.BaseCenterDialog;
import com.talnelia.fenbeitong.ui.airline.model.KeyValueResponse;
import com.talnelia.fenbeitong.ui.purchase.adapter.RecyclerAdapterFactory;
import com.talnelia.fenbeitong.view.recycleView.RecyclerCallBack;
import com.talnelia.fenbeitong.view.recycleView.RecyclerViewHolder;

import java.util.List;

public class ShowIdTypeDialog extends BaseCenterDialog {

    @Bind(R.id.recyclerview_dialog)
    RecyclerView recyclerviewDialog;

    /**
     * Backing data for the adapter, taken as given by the constructor; rows follow its order.
     */
    private List<KeyValueResponse> idTypes;
    /**
     * TextView handed back unchanged to the listener with each selection, so the caller knows
     * which field the choice belongs to.
     */
    private TextView anchorView;
    private OnIdTypeSelectedListener listener;

    /**
     * The listener is read when a row is clicked, not when the row is bound, so it may be set
     * after construction as long as it is set before the first tap.
     */
    public void setListener(OnIdTypeSelectedListener listener) {
        this.listener = listener;
    }

    public ShowIdTypeDialog(Context context, TextView anchorView, List<KeyValueResponse> idTypes) {
        super(context);
        this.anchorView = anchorView;
        this.idTypes = idTypes;
        // recyclerviewDialog must already be bound once super(context) returns, because
        // initRecyclerView calls methods on it straight away.
        initRecyclerView();
    }

    private void initRecyclerView() {
        // Overriding the default params makes each row fill the list's width while its height
        // wraps the text, so the whole row width takes taps.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        recyclerviewDialog.setLayoutManager(layoutManager);
        // One row per entry in idTypes, each inflated from item_id_type; the callback fills it at
        // bind time.
        recyclerviewDialog.setAdapter(RecyclerAdapterFactory.createAdapter(idTypes,
                R.layout.item_id_type, new RecyclerCallBack() {
                    @Override
                    public void onBindViewHolder(int position, RecyclerViewHolder holder, Object item) {
                        bindItem(position, holder, (KeyValueResponse) item);
                    }

                    // Shows item.getValue() as the row text and sets a fresh click listener on
                    // each bind. A recycled holder therefore always reports the item it currently
                    // shows.
                    public void bindItem(int position, RecyclerViewHolder holder, final KeyValueResponse item) {
                        TextView btnWidget = (TextView) holder.getView(R.id.tv_dialog_id_ype);
                        btnWidget.setText(item.getValue());
                        btnWidget.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                listener.onSelected(ShowIdTypeDialog.this, item, anchorView);
                            }
                        });
                    }

                }));
    }

    @Override
    protected int getLayoutResId() {
        // Layout that BaseCenterDialog inflates for this dialog; it must contain
        // R.id.recyclerview_dialog for the binder to find.
        return R.layout.dialog_show_id_type;
    }

    @Override
    protected void initDialog() {
        // Repeats the constructor's list setup with a new layout manager and adapter over the same
        // idTypes.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        recyclerviewDialog.setLayoutManager(layoutManager);
        recyclerviewDialog.setAdapter(RecyclerAdapterFactory.createAdapter(idTypes,
                R.layout.item_id_type, new RecyclerCallBack() {
                    @Override
                    public void onBindViewHolder(int position, RecyclerViewHolder holder, Object item) {
                        bindItem(position, holder, (KeyValueResponse) item);
                    }

                    public void bindItem(int position, RecyclerViewHolder holder, final KeyValueResponse item) {
                        TextView btnWidget = (TextView) holder.getView(R.id.tv_dialog_id_ype);
                        btnWidget.setText(item.getValue());
                        btnWidget.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                listener.onSelected(ShowIdTypeDialog.this, item, anchorView);
                            }
                        });
                    }

                }));
    }

    /**
     * Callback for a chosen ID type. The dialog is passed in so the receiver can close it.
     */
    public interface OnIdTypeSelectedListener {
        void onSelected(Dialog dialog, KeyValueResponse idType, TextView anchorView);
    }
}
