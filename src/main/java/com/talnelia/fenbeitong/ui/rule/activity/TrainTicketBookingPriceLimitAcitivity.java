/*
 * Lets the user pick a grab-fee ceiling from a list the server returns. onCreate binds views,
 * starts the fee request and sets the layout manager. On success bindFeeList builds the list with
 * a prepended entry, marks the entry that matches the price passed in the intent, and only then
 * attaches the adapter. On failure it shows the server's error text as a toast, and the list stays
 * without an adapter.
 */
package com.talnelia.fenbeitong.ui.rule.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.base.BaseActivity;
import com.talnelia.fenbeitong.ui.rule.adapter.GrabFeeAdapter;
import com.talnelia.fenbeitong.ui.rule.model.TrainTicketBookingBean;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

public class TrainTicketBookingPriceLimitAcitivity extends BaseActivity{
    @Bind(R.id.list_view)
    RecyclerView listView;

    private GrabFeeAdapter adapter;

    @Bind(R.id.tips)
    TextView tips;
    /**
     * Filled from the intent extra inside markSelectedPrice, not at creation.
     */
    private int price;
    /**
     * Null until the fee request succeeds; afterwards its first element is always the prepended
     * entry.
     */
    private List<TrainTicketBookingBean.GrabFeeListBean>feeList;


    public static Intent newIntent(Context context, int price) {
        Intent intent = new Intent(context, TrainTicketBookingPriceLimitAcitivity.class);
        intent.putExtra("extra_key_price", price);
        return intent;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_tips);
        ButterKnife.bind(this);
        initActionBar("选择抢票费上限","");
        // The adapter is set in the request's success callback, not here; setupViews only prepares
        // the RecyclerView.
        loadFeeList();
        setupViews();
    }

    private void setupViews(){
        tips.setVisibility(View.VISIBLE);
        listView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Selects by exact equality of getOrig with the passed price and clears every other entry; for
     * example, a price of -1 selects the prepended entry, whose orig is -1.
     */
    private void markSelectedPrice(){
        if(!ListUtil.isEmpty(feeList)){
            price=getIntent().getExtras().getInt("extra_key_price");
            for(TrainTicketBookingBean.GrabFeeListBean fee:feeList){
                if(fee.getOrig()==price){
                   fee.setChoose(true);
                }else{
                    fee.setChoose(false);
                }
            }
        }
    }

    private void loadFeeList(){
        ApiRequestFactory.getGrabFeeList(this, new ApiRequestListener() {
            @Override
            public void onSuccess(Object response) {
                bindFeeList((TrainTicketBookingBean)response);
            }

            public void bindFeeList(TrainTicketBookingBean feeListBean){
                feeList=new ArrayList<TrainTicketBookingBean.GrabFeeListBean>();
                // Runs size + 1 times: index 0 creates the prepended entry, and index i takes
                // server entry i - 1, so 3 server entries give a list of 4.
                for(int i=0;i<feeListBean.getGrab_fee_list().size()+1;i++){
                    if(i==0){
                        TrainTicketBookingBean.GrabFeeListBean fee=new TrainTicketBookingBean.GrabFeeListBean();
                        fee.setChoose(false);
                        fee.setGrad(-1);
                        fee.setName("禁止使用");
                        fee.setOrig(-1);
                        fee.setPrice(-1);
                        fee.setNote("");
                        feeList.add(fee);
                    }else{
                        // Server entries are added by reference with their flag cleared first, so
                        // markSelectedPrice decides every entry's selection.
                        feeListBean.getGrab_fee_list().get(i-1).setChoose(false);
                        feeList.add(feeListBean.getGrab_fee_list().get(i-1));
                    }
                }
                // Marking happens before the adapter is created, so the first bind already shows
                // the selection.
                markSelectedPrice();
                adapter=new GrabFeeAdapter(R.layout.item_tips_layout,feeList);
                listView.setAdapter(adapter);
            }

            @Override
            public void onFailure(long error_code, String error_info, @Nullable String detailMessage) {
                // Only the error text is shown; feeList and the list view are left as they were.
                ToastUtil.show(TrainTicketBookingPriceLimitAcitivity.this,error_info);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
