/*
 * Quantity stepper that inflates a minus view, a count view and a plus view. Taps keep amount
 * between 1 and goods_storage, and each change is reported through OnAmountChangeListener. Taps on
 * the count go to OnAmountClickListener instead, and every tap is ignored while the view is
 * disabled.
 */
package com.talnelia.fenbeitong.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ToastUtil;

public class ProductAmountView extends LinearLayout implements View.OnClickListener {

    @Bind(R.id.img_reduce)
    ImageView imgReduce;
    @Bind(R.id.img_add)
    ImageView imgAdd;
    @Bind(R.id.tv_count)
    TextView tvCount;

    /**
     * amount starts at 1 and goods_storage at 200 until the setters change them.
     */
    private int amount = 1;
    private int goods_storage = 200;
    private OnAmountChangeListener mListener;
    private OnAmountClickListener onAmountClickListener;
    public ProductAmountView(Context context) {
        this(context,null);
    }

    public ProductAmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflates into this view so that ButterKnife.bind can find the child ids straight after;
        // binding before inflating would find no views.
        LayoutInflater.from(context).inflate(R.layout.include_product_amount,this);
        ButterKnife.bind(this);

        imgReduce.setOnClickListener(this);
        imgAdd.setOnClickListener(this);
        tvCount.setOnClickListener(this);
    }

    public void setOnAmountChangeListener(OnAmountChangeListener listener) {
        mListener = listener;
    }

    public void setOnAmountClickListener(OnAmountClickListener listener) {
        onAmountClickListener = listener;
    }

    /**
     * Does not clamp the current amount; a later plus tap only compares amount with the new limit.
     */
    public void setGoods_storage(int goods_storage) {
        this.goods_storage = goods_storage;
    }

    public int getAmount() {
        return amount;
    }

    /**
     * Sets the count and its text with no range check and without notifying mListener.
     */
    public void setAmount(int amount) {
        this.amount = amount;
        tvCount.setText(amount + "");
    }

    @Override
    public void onClick(View v) {
        if (isEnabled()){
            switch (v.getId()) {
                case R.id.img_reduce:
                    // Taps change amount but not tvCount's text; the displayed number changes only
                    // through setAmount. For example, at amount 1 the minus tap does nothing, and
                    // at 200 of 200 the plus tap shows a toast and leaves amount at 200.
                    if (amount > 1) {
                        amount -= 1;
                        if (mListener != null)
                            mListener.onAmountChange(ProductAmountView.this,amount);
                    }
                    break;
                case R.id.img_add:
                    if (amount < goods_storage) {
                        amount += 1;
                        if (mListener != null)
                            mListener.onAmountChange(ProductAmountView.this,amount);
                    } else {
                        ToastUtil.show(getContext(),"商品数量超出范围");
                    }
                    break;
                case R.id.tv_count:
                    if (onAmountClickListener!=null){
                        onAmountClickListener.onAmountClick();
                    }
                    break;
            }
                // Runs after any tap while enabled and removes focus from the count view.
                tvCount.clearFocus();
        }
    }


    public interface OnAmountChangeListener {
        void onAmountChange(View view,int amount);
    }

    public interface OnAmountClickListener {
        void onAmountClick();
    }

}
