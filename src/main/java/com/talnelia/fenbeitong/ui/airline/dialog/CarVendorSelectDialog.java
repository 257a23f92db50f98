/*
 * Vendor picker dialog: a vertical RecyclerView lists price entries, and a tap on any row cancels
 * the dialog and then passes the row to the listener from setItemClickListener. The cancel text
 * closes the dialog without a selection, and each call to setVendorList replaces the adapter.
 */
package com.talnelia.fenbeitong.ui.airline.dialog;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.car.adapter.CarVendorListAdapter;
import com.talnelia.fenbeitong.ui.car.model.PreCarEstimateResult;

import java.util.List;

/**
 * 用车供应商选择弹窗
 */
public class CarVendorSelectDialog extends BaseDialog {

    private TextView cancelButton;
    private com.chad.library.adapter.base.listener.OnItemClickListener itemClickListener;
    private RecyclerView recyclerView;
    private Context context;

    public CarVendorSelectDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_car_select_vendor;
    }

    @Override
    protected void initDialog() {
        recyclerView = (RecyclerView) findViewById(R.id.recycler_vendor);
        cancelButton = (TextView) findViewById(R.id.text_cancel);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The touch listener reads itemClickListener at tap time, so the callback may be set after
        // construction. The dialog is cancelled before the callback runs, so a tap closes it even
        // when no callback is set.
        recyclerView.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                cancel();
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(adapter, view, position);
                }
            }
        });
        cancelButton.setOnClickListener(CancelClickListener.create(this));
    }

    /**
     * Builds a fresh CarVendorListAdapter from the given list and selected index; the null check
     * skips this if initDialog has not assigned recyclerView.
     */
    public void setVendorList(List<PreCarEstimateResult.PriceInfoBean.PriceListBean> priceList, int selectedIndex) {
        if (recyclerView != null) {
            recyclerView.setAdapter(new CarVendorListAdapter(priceList, selectedIndex));
        }
    }

    public void setItemClickListener(com.chad.library.adapter.base.listener.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
