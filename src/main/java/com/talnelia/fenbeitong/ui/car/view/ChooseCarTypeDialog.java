/*
 * Dialog for choosing a car type that cannot be cancelled by the user. Its layout,
 * dialog_car_select_vendor, holds a vendor RecyclerView and a cancel label, which its binder
 * assigns to the two fields.
 */
package com.talnelia.fenbeitong.ui.car.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Bind;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.airline.dialog.BaseDialog;
import com.talnelia.fenbeitong.ui.car.model.CarType;

import java.util.ArrayList;
import java.util.List;

public class ChooseCarTypeDialog extends BaseDialog {
    @Bind(R.id.recycler_vendor)
    RecyclerView recyclerView;
    @Bind(R.id.text_cancel)
    TextView textCancel;

    Context context;
    List<CarType> carTypeList = new ArrayList<>();
    int currentVendorId;
    OnItemClickListener listener;

    /**
     * Both the back key and touches outside the dialog are kept from cancelling it, so it closes
     * only when code dismisses it. The context is kept in a field.
     */
    public ChooseCarTypeDialog(Context context) {
        super(context);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        this.context = context;
    }

    public void setData(List<CarType> cars, int vendorId, OnItemClickListener listener) {
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_car_select_vendor;
    }

    @Override
    protected void initDialog() {

    }

    /**
     * Only calls the superclass. Unlike the two views in this package, it does not unbind, so the
     * bound fields stay set after the dialog is detached.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

}
