/*
 * Shows a list of SKUs fetched by ApiRequestFactory.getMyRuleSku. onCreate inflates the layout,
 * binds views through ButterKnife and starts the request. On success the response is cast to
 * MyRuleSkuList and handed to showSkuList, which builds a SkuAdapter over its SKU list and
 * attaches it with a vertical linear layout manager. On failure the error message is shown as a
 * toast, and the back action only finishes the activity.
 */
package com.talnelia.fenbeitong.ui.employee;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.base.BaseActivity;
import com.talnelia.fenbeitong.ui.employee.model.MyRuleSkuList;

import java.util.List;

import javax.annotation.Nullable;

public class CanBuyPurchaseListActivity extends BaseActivity {


    @Bind(R.id.recycler_can_buy_purchase)
    RecyclerView recyclerCanBuyPurchase;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_can_buy_purchase_list);
        // Binding must follow setContentView so that recyclerCanBuyPurchase is found in the
        // inflated layout before the request callback uses it.
        ButterKnife.bind(this);
        initActionBar("可采购SKU列表", "");

        loadSkuList();
    }

    private void loadSkuList() {
        ApiRequestFactory.getMyRuleSku(this, new ApiRequestListener() {
            @Override
            public void onSuccess(Object response) {
                // The cast assumes this request delivers a MyRuleSkuList; any other response type
                // throws ClassCastException here.
                dispatchSkuList((MyRuleSkuList) response);
            }

            public void dispatchSkuList(MyRuleSkuList response) {
                showSkuList(response);
            }

            @Override
            public void onFailure(long errorCode, String errorMessage, @Nullable String jsonResult) {

                // Only the message is shown; errorCode and jsonResult are not used.
                ToastUtil.show(CanBuyPurchaseListActivity.this, errorMessage);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    private void showSkuList(MyRuleSkuList response) {

     // The adapter and layout manager are created only after data arrives, so until then the
     // RecyclerView has no adapter and shows nothing.
     SkuAdapter skuAdapter = new SkuAdapter(R.layout.item_can_buy_purchase,response.getSkus());
        recyclerCanBuyPurchase.setLayoutManager(new LinearLayoutManager(this));
        recyclerCanBuyPurchase.setAdapter(skuAdapter);
    }

    @OnClick(R.id.actionbar_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Row adapter for the SKU list, with one item_can_buy_purchase row per SkusBean.
     */
    public class SkuAdapter extends BaseQuickAdapter<MyRuleSkuList.SkusBean, BaseViewHolder> {


        public SkuAdapter(int layoutResId, List<MyRuleSkuList.SkusBean> data) {
            super(layoutResId, data);
        }


        /**
         * Called for each bound row; delegates to convertSku, which puts the SKU's short
         * description into the name TextView.
         */
        @Override
        protected void convert(BaseViewHolder helper, MyRuleSkuList.SkusBean skusBean) {
            convertSku(helper,skusBean);
        }

        protected void convertSku(BaseViewHolder helper, MyRuleSkuList.SkusBean item) {
            helper.setText(R.id.tv_can_buy_purchase_name, item.getShort_description());
        }



    }
}
