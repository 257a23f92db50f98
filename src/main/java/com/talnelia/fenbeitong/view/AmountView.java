/*
 * Builds a horizontal row of three text cells: minus, count and plus, 30dp high, with the count
 * cell 1.5 times as wide. All state lives in amount and goods_storage. Every setter, every change
 * of enabled state and every accepted click ends in refresh, which redraws the count and
 * recomputes which buttons are enabled and greyed. Only button clicks notify the listener;
 * setAmount and setGoods_storage change the value silently.
 */
package com.talnelia.fenbeitong.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * "- amount +" counter, kept between 1 and the goods storage; each change tells the
 * OnAmountChangeListener. Disabled, neither button works.
 */
public class AmountView extends LinearLayout implements View.OnClickListener {

    public interface OnAmountChangeListener {
        void onAmountChange(View view, int amount);
    }

    /**
     * Starts at 1, matching the "1" text the count cell is created with.
     */
    private int amount = 1;
    /**
     * Upper bound for the plus button; a value of 0 or less never lowers amount, but it still
     * disables plus because amount is then not below it.
     */
    private int goods_storage = 1;
    private OnAmountChangeListener listener;
    private final TextView btnDecrease;
    private final TextView tvAmount;
    private final TextView btnIncrease;

    public AmountView(Context context) {
        this(context, null);
    }

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 30dp in pixels; at density 2 this is 60px, so the buttons are 60x60 and the count cell
        // is 90x60.
        int size = (int) (30 * getResources().getDisplayMetrics().density);
        btnDecrease = cell("-");
        tvAmount = cell("1");
        btnIncrease = cell("+");
        addView(btnDecrease, new LayoutParams(size, size));
        addView(tvAmount, new LayoutParams(size * 3 / 2, size));
        addView(btnIncrease, new LayoutParams(size, size));
        btnDecrease.setOnClickListener(this);
        btnIncrease.setOnClickListener(this);
        // Applies the initial state: with amount 1 and storage 1, both buttons start disabled and
        // grey.
        refresh();
    }

    private TextView cell(String text) {
        TextView t = new TextView(getContext());
        t.setText(text);
        t.setGravity(Gravity.CENTER);
        t.setTextColor(Color.parseColor("#333333"));
        t.setBackgroundColor(Color.parseColor("#F2F2F2"));
        return t;
    }

    public void setOnAmountChangeListener(OnAmountChangeListener listener) {
        this.listener = listener;
    }

    public void setGoods_storage(int goods_storage) {
        this.goods_storage = goods_storage;
        // Clamps only downward and only for a positive storage: amount 5 with storage 3 becomes 3,
        // but storage 0 leaves amount as it was.
        if (amount > goods_storage && goods_storage > 0) {
            amount = goods_storage;
        }
        refresh();
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        // Stored as given and without telling the listener; refresh then derives the button states
        // by comparing it with 1 and the storage.
        this.amount = amount;
        refresh();
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Overridden so that disabling the whole view also disables and greys both buttons, since
        // refresh ANDs isEnabled() into each button's state.
        super.setEnabled(enabled);
        refresh();
    }

    private void refresh() {
        tvAmount.setText(String.valueOf(amount));
        btnDecrease.setEnabled(isEnabled() && amount > 1);
        btnIncrease.setEnabled(isEnabled() && amount < goods_storage);
        // The colour reads the enabled state that was just set, so these lines must stay after the
        // two setEnabled calls.
        btnDecrease.setTextColor(btnDecrease.isEnabled() ? Color.parseColor("#333333") : Color.parseColor("#CCCCCC"));
        btnIncrease.setTextColor(btnIncrease.isEnabled() ? Color.parseColor("#333333") : Color.parseColor("#CCCCCC"));
    }

    @Override
    public void onClick(View v) {
        // At a bound, the click returns before refresh and before the listener, so no change is
        // reported.
        if (v == btnDecrease && amount > 1) {
            amount--;
        } else if (v == btnIncrease && amount < goods_storage) {
            amount++;
        } else {
            return;
        }
        refresh();
        if (listener != null) {
            listener.onAmountChange(this, amount);
        }
    }
}
