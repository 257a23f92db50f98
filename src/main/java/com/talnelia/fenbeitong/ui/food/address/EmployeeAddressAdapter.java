/*
 * Binds each employee food address into a list row showing the name, phone, the address and its
 * detail joined together, a default marker, and an edit icon whose visibility follows the
 * adapter's editable flag. Tapping the edit icon opens EditFoodAddressActivity for a result with
 * request code 100. It passes the bean, its default flag and the adapter's single stored position.
 */
package com.talnelia.fenbeitong.ui.food.address;

import android.app.Activity;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.food.EditFoodAddressActivity;
import com.talnelia.fenbeitong.ui.food.model.EmployeeFoodAddressBean;

import java.util.List;

public class EmployeeAddressAdapter extends BaseQuickAdapter<EmployeeFoodAddressBean, BaseViewHolder> {


    /**
     * Read at bind time, so a change is seen only after rows are rebound.
     */
    private boolean editable;
    /**
     * One value shared by every row and read when the icon is clicked, not when the row is bound,
     * so all rows report whatever was set last.
     */
    private int position;


    public EmployeeAddressAdapter(@LayoutRes int layoutResId, @Nullable List<EmployeeFoodAddressBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final EmployeeFoodAddressBean item) {
        bindAddress(helper, item);
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }


    public void setPosition(int position) {
        this.position = position;
    }
    /**
     * 地址
     */
    protected void bindAddress(BaseViewHolder helper, final EmployeeFoodAddressBean bean) {
        helper.setText(R.id.tv_user_names, bean.getUser_name())
                .setText(R.id.tv_user_phone, bean.getTelephone())
                .setText(R.id.tv_adress, bean.getAddress() + bean.getAddress_detail())
                .setVisible(R.id.iv_food_default, bean.isIs_default())
                .setVisible(R.id.iv_food_edit, editable);
        helper.setOnClickListener(R.id.iv_food_edit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) mContext).startActivityForResult(EditFoodAddressActivity.newIntent(mContext, true, bean, bean.isIs_default(), position), 100);
            }
        });
    }
}
