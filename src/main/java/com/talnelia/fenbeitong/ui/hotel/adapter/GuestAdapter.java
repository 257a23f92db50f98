/*
 * Binds one editable row for each guest of an order request. The name and phone fields are filled
 * from the guest bean, and the user's edits are written back into the adapter's own data list. The
 * text watchers find the bean through the holder's position at the moment of the edit, so edits
 * land in the list that getData returns, not in a separate copy.
 */
package com.talnelia.fenbeitong.ui.hotel.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.hotel.model.HotelCreateOrderRequest;

import java.util.List;

public class GuestAdapter extends BaseQuickAdapter<HotelCreateOrderRequest.GuestsBean, BaseViewHolder> {

    public GuestAdapter(int layoutResId, List<HotelCreateOrderRequest.GuestsBean> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, HotelCreateOrderRequest.GuestsBean item) {
        bindGuest(helper, item);
    }

    protected void bindGuest(final BaseViewHolder holder, HotelCreateOrderRequest.GuestsBean bean){
        // In this layout, the view with ID text_room_count is the name input and the view with ID
        // text_arrival_time is the phone input.
        EditText etName = (EditText) holder.getView(R.id.text_room_count);
        EditText etPhone = (EditText) holder.getView(R.id.text_arrival_time);

        // A null field is shown as empty text, so a recycled row does not keep the previous
        // guest's values.
        if (bean.getName() != null) {
            etName.setText(bean.getName());
        } else {
            etName.setText("");
        }
        if (bean.getPhone_no() != null) {
            etPhone.setText(bean.getPhone_no());
        } else {
            etPhone.setText("");
        }

        // Every change copies the whole text into the bean at the holder's current position, so
        // clearing the field stores an empty name.
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                getData().get(holder.getPosition()).setName(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The phone number is stored only when the text is non-empty. For example,
                // deleting "12" one character at a time stores "1", and then, once the field is
                // empty, stores nothing, so the bean keeps "1".
                if (s != null && !"".equals(s.toString())) { // 当输入的为非空内容时
                    getData().get(holder.getPosition()).setPhone_no(s.toString());
                }
            }
        });

    }
}
