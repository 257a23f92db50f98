/*
 * Shows one month's bill. It reads the bill id and title from the launching Intent, requests the
 * bill detail from the server, and fills the summary views and a consumption list from the
 * response. Loading goes through loadBillDetail both at creation and on refresh, with startRefresh
 * and stopRefresh around the request; a successful response is kept in billDetail and rendered by
 * bindBillDetail. The action bar's right button opens a popup whose entries open a service dialog
 * or a web page built from the loaded detail, and a shadow view is shown while the popup is open.
 */
package com.talnelia.fenbeitong.ui.dashboard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.airline.UserPrefs;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.base.BaseRefreshActivity;
import com.talnelia.fenbeitong.ui.dashboard.model.MonthBillDetail;
import com.talnelia.fenbeitong.ui.purchase.adapter.RecyclerAdapterFactory;
import com.talnelia.fenbeitong.ui.web.WebAtivity;
import com.talnelia.fenbeitong.view.CustomPopWindow;
import com.talnelia.fenbeitong.view.recycleView.RecyclerCallBack;
import com.talnelia.fenbeitong.view.recycleView.RecyclerViewHolder;

import javax.annotation.Nullable;

public class MonthsBillDetailActivity extends BaseRefreshActivity {
    @Bind(R.id.tv_bill_title)
    TextView tvBillTitle;
    @Bind(R.id.tv_bill_amount)
    TextView tvBillAmount;
    @Bind(R.id.tv_last_day)
    TextView tvLastDay;
    @Bind(R.id.tv_bill_status)
    TextView tvBillStatus;
    @Bind(R.id.tv_bill_start_time)
    TextView tvBillStartTime;
    @Bind(R.id.tv_bill_repayment_amount)
    TextView tvBillRepaymentAmount;
    @Bind(R.id.tv_bill_remaining_amount)
    TextView tvBillRemainingAmount;
    @Bind(R.id.recycler_view_consumption_information)
    RecyclerView recyclerViewConsumptionInformation;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.ll_months_bill_detail)
    LinearLayout llMonthsBillDetail;
    @Bind(R.id.actionbar_right)
    ImageButton actionbarRight;
    @Bind(R.id.view_shadow)
    View viewShadow;
    @Bind(R.id.actionbar_title)
    TextView actionbarTitle;

    /**
     * Latest detail from a successful request. It stays null until the first request succeeds, so
     * code reading it outside bindBillDetail must check it.
     */
    private MonthBillDetail billDetail;
    private String billId;
    private String billTitle;
    /**
     * Most recent popup opened by the right action button. The popup's own entry listener
     * dismisses it through this field.
     */
    private CustomPopWindow popWindow;

    /**
     * Refresh hook from BaseRefreshActivity. It reruns the same request for the same bill id that
     * onCreate read.
     */
    @Override
    protected void refresh() {
        loadBillDetail();
    }

    /**
     * Puts the bill id and title under the keys that readExtras reads back.
     */
    public static Intent createIntent(Context context, String billId, String title) {
        Intent intent = new Intent(context, MonthsBillDetailActivity.class);
        intent.putExtra("id", billId);
        intent.putExtra("title", title);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_months_bill_detail);
        ButterKnife.bind(this);
        initSwipeRefreshLayout(R.id.swipe_refresh_layout);
        // Must run before the title is set and before loadBillDetail, since both read the fields
        // it fills.
        readExtras();
        actionbarTitle.setText(billTitle);
        loadBillDetail();
    }

    private void readExtras() {
        billId = getIntent().getStringExtra("id");
        billTitle = getIntent().getStringExtra("title");
    }

    /**
     * Starts the refresh indicator, then requests the detail. On success the response is stored
     * and bound, on failure the error message is shown as a toast, and onFinish stops the
     * indicator.
     */
    private void loadBillDetail() {
        startRefresh();
        ApiRequestFactory.getMonthBillDetail(this, billId, new ApiRequestListener() {
            @Override
            public void onSuccess(Object response) {
                // The response is cast without a check, so this request must deliver a
                // MonthBillDetail.
                handleDetail((MonthBillDetail) response);
            }

            public void handleDetail(MonthBillDetail detail) {
                // Replaces any previous detail, so a refresh redraws with the newest data.
                billDetail = detail;
                bindBillDetail();

            }

            @Override
            public void onFailure(long errorCode, String errorMessage, @Nullable String response) {
                ToastUtil.show(MonthsBillDetailActivity.this, errorMessage);
            }

            @Override
            public void onFinish() {
                stopRefresh();
            }
        });
    }

    /**
     * Does nothing while billDetail is null. Otherwise it makes the detail block visible, copies
     * the summary strings into their views and rebuilds the list adapter from getItems() on every
     * call.
     */
    private void bindBillDetail() {
        if (billDetail != null) {
            llMonthsBillDetail.setVisibility(View.VISIBLE);
            tvBillTitle.setText(billDetail.getSummary().getTitle());
            tvBillAmount.setText(billDetail.getSummary().getContent());
            tvLastDay.setText(billDetail.getSummary().getSub_content());
            tvBillStatus.setText(billDetail.getSummary().getState().getValue());
            // State key 2 gets the green tag background and every other key gets the red one. The
            // label text is the state's value in both cases.
            if (billDetail.getSummary().getState().getKey() == 2) {
                tvBillStatus.setBackgroundResource(R.drawable.bg_green_tag);
            } else {
                tvBillStatus.setBackgroundResource(R.drawable.bg_red_tag);

            }
            tvBillStartTime.setText(billDetail.getSummary().getBill_time_range());
            tvBillRepaymentAmount.setText(billDetail.getSummary().getAlready_back());
            tvBillRemainingAmount.setText(billDetail.getSummary().getRest());
            recyclerViewConsumptionInformation.setLayoutManager(new LinearLayoutManager(this));
            // Nested scrolling is turned off on the list so that it does not take part in nested
            // scroll handling with its parent.
            recyclerViewConsumptionInformation.setNestedScrollingEnabled(false);
            // The factory adapter calls back once per row. The callback casts the row object to
            // ItemsBean and writes its title and content into the row's two text views.
            recyclerViewConsumptionInformation.setAdapter(RecyclerAdapterFactory.createAdapter(billDetail.getItems(),
                    R.layout.item_months_bill_detail, new RecyclerCallBack() {
                        @Override
                        public void onBindViewHolder(int position, RecyclerViewHolder holder, Object item) {
                            bindConsumptionItem(position, holder, (MonthBillDetail.ItemsBean) item);
                        }

                        public void bindConsumptionItem(int position, RecyclerViewHolder holder, MonthBillDetail.ItemsBean item) {
                            holder.setText(R.id.tv_consumption_type, item.getTitle());
                            holder.setText(R.id.tv_consumption_amount, item.getContent());
                        }
                    }));

            // With cooperation mode 2 from UserPrefs, the status tag and the last-day text are
            // hidden. Any other mode shows both, and the explicit VISIBLE branch restores them if
            // an earlier bind had hidden them.
            if(UserPrefs.getInstance().getCooperationMode() == 2){
                tvBillStatus.setVisibility(View.GONE);
                tvLastDay.setVisibility(View.GONE);
            }else{
                tvBillStatus.setVisibility(View.VISIBLE);
                tvLastDay.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Shared handler for both action bar buttons, wired through the bindings. Back finishes the
     * activity, and the right button opens the popup.
     */
    @OnClick({R.id.actionbar_back, R.id.actionbar_right})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.actionbar_back:
                finish();
                break;
            case R.id.actionbar_right:
                // A new popup content view is inflated on every click, and its entry listeners are
                // attached before the popup is built.
                View contentView = LayoutInflater.from(this).inflate(R.layout.layout_pop, null);
                setupPopupListeners(contentView);
                // The popup drops down from the right button at offsets -30 and 30, and its
                // dismiss listener hides the shadow again.
                popWindow = new CustomPopWindow.PopupWindowBuilder(this)
                        .setView(contentView)
                        .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                viewShadow.setVisibility(View.GONE);
                            }
                        })
                        .create()
                        .showAsDropDown(actionbarRight, -30, 30);
                // The shadow is shown once the popup is open and stays until the dismiss listener
                // hides it.
                viewShadow.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * One listener serves both popup entries. It first dismisses the popup, then acts on the
     * tapped entry's id.
     */
    private void setupPopupListeners(View contentView) {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popWindow != null) {
                    popWindow.dissmiss();
                }
                switch (v.getId()) {
                    case R.id.tv_customer_service:
                        DialogUtil.showServiceDialog(MonthsBillDetailActivity.this);
                        break;
                    case R.id.tv_bill_description:
                        // the detail may not have loaded yet
                        if (billDetail != null) {
                            startActivity(WebAtivity.newIntent(MonthsBillDetailActivity.this,
                                    "", billDetail.getSummary().getDesc_link()));
                        }
                        break;
                }
            }
        };
        // Only these two entries of the popup content get the listener; other views in it have no
        // click handling.
        contentView.findViewById(R.id.tv_bill_description).setOnClickListener(listener);
        contentView.findViewById(R.id.tv_customer_service).setOnClickListener(listener);
    }
}
