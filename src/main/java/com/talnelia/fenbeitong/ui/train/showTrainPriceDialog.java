/*
 * Centered dialog listing a seat's extra price entries, shown either as an information popup
 * closed by a cancel icon or as a confirmation with a bottom bar. In confirmation mode the user
 * can tick an "already know" box and then press the confirm button. A ticked box stores
 * "is_next_show_tip" in ACache, which the seat list checks to skip this dialog next time. After
 * that the OnConfirmListener runs and the dialog closes.
 */
package com.talnelia.fenbeitong.ui.train;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ACache;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.app.DeviceInfo;
import com.talnelia.fenbeitong.ui.airline.dialog.BaseCenterDialog;
import com.talnelia.fenbeitong.ui.train.model.TrainSeatItem;

import java.util.ArrayList;
import java.util.List;

public class showTrainPriceDialog extends BaseCenterDialog {


    @Bind(R.id.iv_cancel)
    ImageView ivCancel;
    @Bind(R.id.tv_price_desc)
    TextView tvPriceDesc;
    @Bind(R.id.recycler_train_price)
    RecyclerView recyclerTrainPrice;
    @Bind(R.id.iv_already_know)
    ImageView ivAlreadyKnow;
    @Bind(R.id.btn_train_price_know)
    Button btnTrainPriceKnow;
    @Bind(R.id.ll_bottom)
    LinearLayout llBottom;

    /**
     * Price rows passed by the caller; an empty or null list leaves the recycler without an
     * adapter.
     */
    private ArrayList<TrainSeatItem.PriceExtBean> priceExtList;
    /**
     * True for the confirmation form with the bottom bar, false for the information form with the
     * cancel icon.
     */
    private boolean showBottomBar;

    /**
     * May stay null; the confirm tap checks for null before calling it.
     */
    private OnConfirmListener confirmListener;

    /**
     * The listener is read only when confirm is tapped, so setting it after show, as the seat list
     * does, still works.
     */
    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.confirmListener = onConfirmListener;
    }

    public showTrainPriceDialog(Context context, ArrayList<TrainSeatItem.PriceExtBean> priceExtList, boolean showBottomBar) {
        super(context);
        this.priceExtList = priceExtList;
        this.showBottomBar = showBottomBar;
        // setupViews uses the bound view fields, so those views must already be available once
        // super(context) returns.
        setupViews();

    }

    private void setupViews() {
        if (!ListUtil.isEmpty(priceExtList)) {
            recyclerTrainPrice.setLayoutManager(new LinearLayoutManager(getContext()));
            priceAdapter = new PriceAdapter(R.layout.item_dialog_show_train_price, priceExtList);
            recyclerTrainPrice.setAdapter(priceAdapter);
        }

        // Exactly one of the two close controls is visible: the bottom bar in confirmation mode,
        // the cancel icon otherwise.
        if (showBottomBar) {
            llBottom.setVisibility(View.VISIBLE);
            ivCancel.setVisibility(View.GONE);
        } else {
            llBottom.setVisibility(View.GONE);
            ivCancel.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_train_show_price;
    }

    @Override
    protected void initDialog() {
    }

    @OnClick({R.id.iv_cancel, R.id.ll_already_know, R.id.btn_train_price_know})
    public void onViewClicked(View view) {
        // Dispatches by view id: the icon dismisses, the opt-out row toggles its check, and the
        // confirm button saves the opt-out, runs the listener and dismisses.
        switch (view.getId()) {
            case R.id.iv_cancel:
                dismiss();
                break;
            case R.id.ll_already_know:
                toggleAlreadyKnow();
                break;
            case R.id.btn_train_price_know:
                // The opt-out is stored only if the box is ticked at the moment confirm is
                // pressed; unticking it later in the same dialog stores nothing.
                if (ivAlreadyKnow.isSelected()) {
                    ACache.get(DeviceInfo.getContext()).put("is_next_show_tip", "not_remind_trian_price");

                }
                if (confirmListener != null){
                    confirmListener.onConfirm();
                }
                dismiss();
                break;
        }
    }

    /**
     * Flips the selected state of the check image, which serves as the opt-out flag.
     */
    private void toggleAlreadyKnow() {
        if (ivAlreadyKnow.isSelected()) {
            ivAlreadyKnow.setSelected(false);
        } else {
            ivAlreadyKnow.setSelected(true);

        }
    }

    public interface  OnConfirmListener {
        void onConfirm();
    }

    private PriceAdapter priceAdapter;

    /**
     * Shows one row per extra price entry, with its seat type and price in the item layout's two
     * text views.
     */
    public class PriceAdapter extends BaseQuickAdapter<TrainSeatItem.PriceExtBean, BaseViewHolder> {

        public PriceAdapter(int layoutResId, List<TrainSeatItem.PriceExtBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, TrainSeatItem.PriceExtBean item) {
            convertPrice(helper, item);
        }

        /**
         * Passes the price straight to setText, without the whole-number trimming the seat list
         * applies.
         */
        protected void convertPrice(BaseViewHolder helper, TrainSeatItem.PriceExtBean item) {
            helper.setText(R.id.tv_trian_seat_type, item.getSeat_type());
            helper.setText(R.id.tv_trian_seat_price, item.getSeat_price());
        }
    }
}
