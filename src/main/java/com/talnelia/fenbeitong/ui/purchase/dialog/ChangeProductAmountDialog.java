/*
 * Centered dialog for typing or stepping a cart product's quantity. The constructor starts from
 * the product's amount and sets the cap to the product's remain, or to 200 when remain is -1. The
 * reduce and add icons step the value between 1 and that cap, and confirm reports a non-zero
 * amount to the listener, hides the keyboard and closes. setCancelable(false) leaves the cancel
 * and confirm buttons as the only ways to close it.
 */
package com.talnelia.fenbeitong.ui.purchase.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.KeyboardUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.ui.airline.dialog.BaseCenterDialog;
import com.talnelia.fenbeitong.ui.purchase.model.Product;
import com.talnelia.fenbeitong.view.StringUtil;

public class ChangeProductAmountDialog extends BaseCenterDialog {
    @Bind(R.id.iv_reduce)
    ImageView ivReduce;
    @Bind(R.id.iv_add)
    ImageView ivAdd;
    @Bind(R.id.fl_line)
    FrameLayout flLine;
    @Bind(R.id.tv_cancel)
    TextView tvCancel;
    @Bind(R.id.tv_confirm)
    TextView tvConfirm;
    @Bind(R.id.et_product_amount)
    EditText etProductAmount;
    private Product product;
    private int selectedAmount;//已选择数量
    private int maxAmount;//最大可购买数量
    private OnAmountConfirmListener confirmListener;

    public void setConfirmListener(OnAmountConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    /**
     * initAmountInput uses etProductAmount, so the bound fields must already be set when
     * super(context) returns.
     */
    public ChangeProductAmountDialog(Context context, Product product) {
        super(context);
        this.product = product;

        selectedAmount = product.getAmount();
        if (product.getRemain() != -1) {
            maxAmount = product.getRemain();
        } else {
            maxAmount = 200;
        }
        initAmountInput();
        setCancelable(false);
    }

    private void initAmountInput() {
        // The cursor is moved to the end so typing appends to the current amount.
        etProductAmount.setText(selectedAmount + "");
        etProductAmount.setSelection(etProductAmount.getText().length());

        etProductAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Empty text is ignored, so clearing the field keeps the previous selectedAmount.
                // Above the cap, for example 250 with a cap of 200, a toast shows and the text is
                // replaced with 200. That replacement runs this watcher again with an in-range
                // value, which moves the cursor to the end.
                if (!s.toString().isEmpty()) {
                    selectedAmount = Integer.valueOf(s.toString());
                    if (selectedAmount > maxAmount) {
                        ToastUtil.show(getContext(), "该商品不能购买更多了");
                        etProductAmount.setText(maxAmount + "");
                    } else {
                        etProductAmount.setSelection(etProductAmount.getText().length());
                    }
                }
            }
        });


    }

    @Override
    protected void initDialog() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_change_product_amount;
    }



    @OnClick({R.id.tv_confirm, R.id.iv_reduce, R.id.iv_add, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:


                // With an empty field, nothing happens and the dialog stays open. An amount of 0
                // shows a toast and also keeps it open.
                if(!StringUtil.isEmpty(etProductAmount.getText().toString())) {
                    selectedAmount = Integer.valueOf(etProductAmount.getText().toString());

                    if(selectedAmount == 0) {
                        ToastUtil.show(getContext(),"请填写商品数量");
                        break;
                    }

                    // The listener is optional; without one, confirm just closes.
                    if (confirmListener != null) {
                        confirmListener.onAmountConfirmed(selectedAmount);
                    }
                    KeyboardUtil.hideInput(getContext(), etProductAmount);
                    dismiss();
                }



                break;
            case R.id.iv_reduce:
                // Never goes below 1. Setting the text also runs the watcher, which parses
                // selectedAmount again from the text.
                if (selectedAmount > 1) {
                    selectedAmount--;
                    etProductAmount.setText(selectedAmount + "");
                }

                break;
            case R.id.iv_add:
                // At the cap the value stays the same and a toast is shown instead.
                if (selectedAmount < maxAmount) {
                    selectedAmount++;
                    etProductAmount.setText(selectedAmount + "");
                } else {
                    ToastUtil.show(getContext(), "商品数量超出范围");
                }

                break;
            case R.id.tv_cancel:
                KeyboardUtil.hideInput(getContext(), etProductAmount);
                dismiss();
                break;
        }
    }


    /**
     * Receives the confirmed quantity, which is never 0.
     */
    public interface OnAmountConfirmListener {
        void onAmountConfirmed(int amount);
    }
}
