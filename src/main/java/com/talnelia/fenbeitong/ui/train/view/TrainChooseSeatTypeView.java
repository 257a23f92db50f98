/*
 * Bottom sheet that lists other train seat classes and reports which ones the user ticked. The
 * caller sets the default seat first and then the full list. setSeatItems removes the default's
 * type from that list, sizes the RecyclerView and binds SeatTypeAdapter, whose row clicks flip
 * each item's checked flag directly. Either button calls dismiss, which runs the base dismissal
 * and then gathers the checked items and passes them to ConfirmGrabSeatListener.
 */
package com.talnelia.fenbeitong.ui.train.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DensityUtil;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.SpanUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.ui.train.model.TrainSeatItem;
import com.talnelia.fenbeitong.view.BottomView;

import java.util.ArrayList;
import java.util.List;

public class TrainChooseSeatTypeView extends BottomView {
    /**
     * Receives the checked items on every dismiss; the list may be empty.
     */
    public interface ConfirmGrabSeatListener {
        void onConfirm(ArrayList<TrainSeatItem> seatItems);
    }

    private ConfirmGrabSeatListener confirmGrabSeatListener;
    @Bind(R.id.view_shadow)
    View viewShadow;
    @Bind(R.id.recycler_choose_seat)
    RecyclerView recyclerChooseSeat;
    @Bind(R.id.btn_confirm_seat_type)
    Button btnConfirmSeatType;
    @Bind(R.id.ll_train_choose_seat)
    LinearLayout llTrainChooseSeat;
    @Bind(R.id.tv_grab_default_seat)
    TextView tvGrabDefaultSeat;
    @Bind(R.id.tv_grab_default_seat_price)
    TextView tvGrabDefaultSeatPrice;

    private TrainSeatItem defaultSeatItem;
    /**
     * This is the caller's list itself, not a copy; setSeatItems removes entries from it and the
     * adapter changes its items' flags.
     */
    private ArrayList<TrainSeatItem> seatItems;
    private SeatTypeAdapter seatAdapter;

    public TrainChooseSeatTypeView(Context context) {
        super(context);
    }

    public TrainChooseSeatTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TrainChooseSeatTypeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Reused across dismissals once it holds items, so the list passed to onConfirm is cleared and
     * refilled on the next dismiss.
     */
    private ArrayList<TrainSeatItem> checkedSeatItems;

    /**
     * Supplies the layout and the ids that the BottomView base asks for through these overrides.
     */
    @Override
    protected int inflateLayoutRes() {
        return R.layout.view_train_choose_seat_type;
    }

    @Override
    protected int bottomRes() {
        return R.id.ll_train_choose_seat;
    }

    @Override
    protected int bgRes() {
        return R.id.view_shadow;
    }

    @Override
    protected void onCreate() {

    }


    /**
     * Scans seatItems in order, so setSeatItems must have run first; the result keeps the order
     * the adapter shows.
     */
    private void collectCheckedSeats() {
        if (ListUtil.isEmpty(checkedSeatItems)) {
            checkedSeatItems = new ArrayList<>();
        }
        checkedSeatItems.clear();
        for (int i = 0; i < seatItems.size(); i++) {
            if (seatItems.get(i).isCheked()) {
                TrainSeatItem seatItem = seatItems.get(i);
                checkedSeatItems.add(seatItem);
            }
        }
        if (confirmGrabSeatListener != null) {
            confirmGrabSeatListener.onConfirm(checkedSeatItems);
        }
    }

    /**
     * The listener is called after the base dismissal, whether the view was closed or confirmed.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        collectCheckedSeats();
    }


    public ArrayList<TrainSeatItem> getSeatItems() {
        return seatItems;
    }

    /**
     * Must be called before setSeatItems, which compares entries against this item's type; it also
     * writes to the bound text views.
     */
    public void setDefaultSeatItem(TrainSeatItem seatItem) {
        this.defaultSeatItem = seatItem;
        tvGrabDefaultSeat.setText(seatItem.getSeat_type());
        tvGrabDefaultSeatPrice.setText(SpanUtil.buildPrice(seatItem.getSeat_price(), 1.6f));
    }

    public void setSeatItems(ArrayList<TrainSeatItem> seatItems) {

        this.seatItems = seatItems;
        // Removes any entry whose type matches the default seat, so the default does not appear
        // again in the list.
        for (int i = 0; i < seatItems.size(); i++) {
            if (defaultSeatItem.getSeat_type().equals(seatItems.get(i).getSeat_type())) {
                seatItems.remove(i);
            }
        }
        ViewGroup.LayoutParams layoutParams = recyclerChooseSeat.getLayoutParams();
        // Each row is 44dp and the list shows at most three rows: two items give 88dp, while five
        // items give 132dp and scroll.
        if (seatItems.size() > 3) {
            layoutParams.height = DensityUtil.dip2px(getContext(), 132);
        } else {
            layoutParams.height = DensityUtil.dip2px(getContext(), seatItems.size() * 44);
        }
        recyclerChooseSeat.setLayoutParams(layoutParams);
        recyclerChooseSeat.setLayoutManager(new LinearLayoutManager(getContext()));
        // Each call creates a new adapter, which replaces the old one on the RecyclerView.
        seatAdapter = new SeatTypeAdapter(R.layout.item_train_choose_seat, seatItems);
        recyclerChooseSeat.setAdapter(seatAdapter);
    }

    /**
     * Close and confirm both end in dismiss, so closing also reports the current ticks.
     */
    @OnClick({R.id.iv_close, R.id.btn_confirm_seat_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
            case R.id.btn_confirm_seat_type:
                dismiss();
                break;
        }
    }

    /**
     * Extends the raw BaseQuickAdapter type, so convert receives Object and casts each item to
     * TrainSeatItem.
     */
    public class SeatTypeAdapter extends BaseQuickAdapter {
        public SeatTypeAdapter(int layoutResId, List<TrainSeatItem> data) {
            super(layoutResId, data);
        }

        protected void bindSeatItem(final BaseViewHolder holder, final TrainSeatItem seatItem) {
            holder.setText(R.id.tv_item_seat_type, seatItem.getSeat_type());
            holder.setText(R.id.tv_item_seat_price, SpanUtil.buildPrice(seatItem.getSeat_price(), 1.6f));
            // Enabled mirrors can_grab and selected mirrors the item's checked flag; both are set
            // on every bind so a recycled row shows this item's state.
            if (seatItem.isCan_grab()) {
                holder.getView(R.id.iv_seat_checkbox).setEnabled(true);
            } else {
                holder.getView(R.id.iv_seat_checkbox).setEnabled(false);
            }
            if (seatItem.isCheked()) {
                holder.getView(R.id.iv_seat_checkbox).setSelected(true);
            } else {
                holder.getView(R.id.iv_seat_checkbox).setSelected(false);
            }
            // For grabbable items, the click toggles the checkbox and the model together; other
            // items only show a toast and keep their checked flag.
            holder.getView(R.id.ll_grab_seat).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (seatItem.isCan_grab()) {
                        if (holder.getView(R.id.iv_seat_checkbox).isSelected()) {
                            holder.getView(R.id.iv_seat_checkbox).setSelected(false);
                            seatItem.setCheked(false);
                        } else {
                            holder.getView(R.id.iv_seat_checkbox).setSelected(true);
                            seatItem.setCheked(true);
                        }
                    } else {
                        ToastUtil.show(TrainChooseSeatTypeView.this.getContext(), "超出可选坐席权限");
                    }
                }
            });
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, Object trainSeatItem) {
            bindSeatItem(baseViewHolder, (TrainSeatItem) trainSeatItem);
        }
    }

    public ConfirmGrabSeatListener getConfirmgrabSeatListener() {
        return confirmGrabSeatListener;
    }

    public void setConfirmgrabSeatListener(ConfirmGrabSeatListener confirmGrabSeatListener) {
        this.confirmGrabSeatListener = confirmGrabSeatListener;
    }
}
