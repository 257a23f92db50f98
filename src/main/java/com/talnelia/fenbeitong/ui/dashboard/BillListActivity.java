/*
 * Lists bills grouped by year in a RecyclerView with pull-to-refresh. Each onResume and each
 * refresh calls requestBillList. That method starts the refresh indicator and fetches all bills.
 * On success it flattens the year-to-month response into one list, tags each entry with its year,
 * and installs a new adapter. On failure it shows a full-page empty state or a toast, depending on
 * whether rows are already shown. The response's instruction URL is kept for the right action-bar
 * button, and the cooperation mode from the intent is passed on when a bill row is opened.
 */
package com.talnelia.fenbeitong.ui.dashboard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.airline.UserPrefs;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.base.BaseRefreshActivity;
import com.talnelia.fenbeitong.ui.dashboard.model.BillListItem;
import com.talnelia.fenbeitong.ui.purchase.adapter.RecyclerAdapterFactory;
import com.talnelia.fenbeitong.ui.web.WebAtivity;
import com.talnelia.fenbeitong.view.recycleView.RecyclerCallBack;
import com.talnelia.fenbeitong.view.recycleView.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

public class BillListActivity extends BaseRefreshActivity {


    @Bind(R.id.recycler_bill_list)
    RecyclerView recyclerBillList;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.img_emptyview)
    ImageView imgEmptyview;
    @Bind(R.id.text_emptyview)
    TextView textEmptyview;
    @Bind(R.id.linear_emptyview)
    LinearLayout linearEmptyview;
    /**
     * Stays null until a successful response; while it is null or empty, the right button does
     * nothing.
     */
    String instructionUrl;
    /**
     * Comes from the intent, defaulting to 0, and is only forwarded to BillDetailActivity. The row
     * status check reads the mode from UserPrefs instead.
     */
    int cooperationMode;

    /**
     * The extra key written here must match the one read in readIntentExtras.
     */
    public static Intent createIntent(Context context, int cooperation_mode) {
        Intent intent = new Intent(context, BillListActivity.class);
        intent.putExtra("cooperation_mode", cooperation_mode);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_list);
        // Binding has to come after setContentView, since the bound views live in that layout.
        ButterKnife.bind(this);
        initHeader();
        readIntentExtras();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // onCreate does not load data; the request fires here, so it runs on first start and again
        // each time the user returns from another screen.
        requestBillList();
    }

    private void readIntentExtras(){
        cooperationMode = getIntent().getIntExtra("cooperation_mode", 0);
    }

    private void initHeader() {
        // The base class drives pull-to-refresh from this layout id and calls the refresh override
        // below.
        initSwipeRefreshLayout(R.id.swipe_refresh_layout);
        initActionBar(getString(R.string.bill_information), getString(R.string.bill_explain));
    }

    private void requestBillList() {
        // The indicator started here is stopped in onFinish.
        startRefresh();
        ApiRequestFactory.getAllBillList(this, new ApiRequestListener() {
            @Override
            public void onSuccess(Object result) {
                showBillList((BillListItem) result);

            }

            @Override
            public void onFailure(long code, String message, @Nullable String id) {
                // With nothing on screen, a full-page empty state is shown. Otherwise the existing
                // rows stay and only the server message is toasted.
                if (isListEmpty()) {
                    // -2: no network connection
                    if (code == -2L) {
                        showNetworkDisabled();
                    } else {
                        showNetworkError();
                    }
                } else {
                    ToastUtil.show(BillListActivity.this, message);
                }
            }

            @Override
            public void onFinish() {
                stopRefresh();
            }
            private void showBillList(BillListItem result){
                // The URL is stored before the list is checked, so the right button works even
                // when there are no bills.
                setInstructionUrl(result.getBill_instruction_url());
                List<BillListItem.BillListBean.YearListBean> beanList = flattenYearList(result);
                showYearList(beanList);
                linearEmptyview.setVisibility(View.GONE);
            }
        });
    }

    /**
     * The three empty states share one panel and differ only in image and text.
     */
    private void showNetworkError(){
        linearEmptyview.setVisibility(View.VISIBLE);
        imgEmptyview.setBackgroundResource(R.drawable.icon_bill_blank);
        textEmptyview.setText(getString(R.string.network_error));
    }

    private void showNetworkDisabled(){
        linearEmptyview.setVisibility(View.VISIBLE);
        imgEmptyview.setBackgroundResource(R.drawable.ic_nopo);
        textEmptyview.setText(getString(R.string.network_disable));
    }

    private void showNoBillInfo(){
        linearEmptyview.setVisibility(View.VISIBLE);
        imgEmptyview.setBackgroundResource(R.drawable.icon_bill_blank);
        textEmptyview.setText(R.string.no_bill_information);
    }

    /*
     * 将 年度 -> 月份的二级列表转换成年度列表
     */
    private List<BillListItem.BillListBean.YearListBean> flattenYearList(BillListItem billListItem){

        // Returns null for a missing response or an empty bill_list; showYearList treats null the
        // same as an empty list.
        if(billListItem == null || billListItem.getBill_list() == null || ListUtil.isEmpty(billListItem.getBill_list()))
            return null;
        // For example, a group with two months followed by a group with one month yields three
        // entries, the first two tagged with the first group's year.
        List<BillListItem.BillListBean.YearListBean> yearList = new ArrayList<>();
        for(BillListItem.BillListBean billListBean : billListItem.getBill_list()){
            // Groups that are null or have no months are skipped rather than ending the loop.
            if(billListBean == null || ListUtil.isEmpty(billListBean.getYear_list())){
                continue;
            }
            for(BillListItem.BillListBean.YearListBean yearListBean : billListBean.getYear_list()){
                // The year is written into the response objects themselves so each row can compare
                // its year with the row before it.
                yearListBean.setYear(billListBean.getYear());
            }

            // Months keep their server order within a group, and groups keep theirs.
            yearList.addAll(billListBean.getYear_list());
        }
        return yearList;
    }

    @Override
    protected void refresh(){
        // Pull-to-refresh reuses the same request, replacing the adapter on success.
        requestBillList();
    }

    private boolean isListEmpty(){
        // The list counts as empty both before any adapter is set and when the current adapter has
        // zero items.
        if (recyclerBillList.getAdapter() == null
                || (recyclerBillList.getAdapter()!= null && recyclerBillList.getAdapter().getItemCount()==0))
            return true;
        return false;
    }

    private  void showYearList(final List<BillListItem.BillListBean.YearListBean> beanList){
        // An empty result keeps whatever adapter is already shown, and shows the no-bill state
        // only if nothing is on screen.
        if (beanList == null || beanList.isEmpty()) {
            if (isListEmpty()) {
                showNoBillInfo();
            }
            return;
        }

        // Default layout params are overridden so each row fills the width and wraps its height.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        };

        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        recyclerBillList.setLayoutManager(linearLayoutManager);
        // Every non-empty response installs a fresh adapter over the new list instead of updating
        // the old one.
        recyclerBillList.setAdapter(RecyclerAdapterFactory.createAdapter(beanList,
                R.layout.item_bill_list, new RecyclerCallBack<BillListItem.BillListBean.YearListBean>() {
                    @Override
                    public void onBindViewHolder(int position, RecyclerViewHolder holder, final BillListItem.BillListBean.YearListBean viewData) {
                        bindYearItem(position,holder,viewData);
                    }

                    private void bindYearItem(final int position, RecyclerViewHolder holder, final BillListItem.BillListBean.YearListBean yearViewData){
                        holder.setText(R.id.tv_bill_date, yearViewData.getBill_name());
                        holder.setText(R.id.tv_bill_amount, yearViewData.getTotal_amount());
                        // A status is shown only when the entry has a repayment state and the
                        // UserPrefs cooperation mode is 1; otherwise it is blanked.
                        if (yearViewData.getRepayment_state() != null && UserPrefs.getInstance().getCooperationMode() == 1){
                            holder.setText(R.id.tv_bill_status, yearViewData.getRepayment_state().getValue());
                            switch (yearViewData.getRepayment_state().getKey()){
                                case 1:
                                    //未还款状态
                                    holder.setText(R.id.tv_bill_status, yearViewData.getRepayment_state().getValue(), getResources().getColor(R.color.color_ff4a27));
                                    break;
                                case 2:
                                    //已还款状态
                                    holder.setText(R.id.tv_bill_status, yearViewData.getRepayment_state().getValue(), getResources().getColor(R.color.color_999999));
                                    break;
                                // Any state key other than 1 or 2 shows an empty status.
                                default:
                                    holder.setText(R.id.tv_bill_status, "");
                                    break;
                            }

                        } else {
                            holder.setText(R.id.tv_bill_status, "");
                        }

                        // The year header appears on the first row and wherever the year changes.
                        // For rows tagged A, A, B, headers show on rows 0 and 2, and row 1 shows
                        // the divider line instead.
                        if (position != 0 && yearViewData.getYear().equals(beanList.get(position - 1).getYear())){
                            holder.getView(R.id.ll_bill_title_year).setVisibility(View.GONE);
                            holder.getView(R.id.view_line).setVisibility(View.VISIBLE);
                        }else {
                            holder.getView(R.id.ll_bill_title_year).setVisibility(View.VISIBLE);
                            holder.getView(R.id.view_line).setVisibility(View.GONE);
                            holder.setText(R.id.tv_bill_title_year, yearViewData.getYear());
                        }

                        // The detail screen gets this activity's cooperation mode, the bill id,
                        // and a title made of the year followed by the bill name.
                        holder.getView(R.id.ll_bill_list_content).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = BillDetailActivity.createIntent(BillListActivity.this, cooperationMode, yearViewData.getBill_id(), yearViewData.getYear() + yearViewData.getBill_name());
                                startActivity(intent);

                            }
                        });
                    }

                }));
    }
    public void setInstructionUrl(String url) {
        instructionUrl = url;
    }

    @Override
    @OnClick({R.id.actionbar_back, R.id.actionbar_right})
    public void onClick(View view) {

        switch (view.getId()) {
            //返回
            case R.id.actionbar_back:
                finish();
                break;
            //账单说明
            case R.id.actionbar_right:
                // The web page opens with an empty title, and only after a non-empty URL has
                // arrived.
                if (!TextUtils.isEmpty(instructionUrl))
                    startActivity(WebAtivity.newIntent(this, "", instructionUrl));
                break;
            default:
                break;
        }
    }

}
