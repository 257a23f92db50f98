/*
 * Shows a pageable list of charged-off bill entries under a header that summarizes the current
 * bill. The base list fragment calls sendRequest with the inherited start page string, and the
 * response comes back through processResponse into bindBillItem. bindBillItem first decides the
 * inherited hasMore flag, then posts a Runnable that fills the header views, clears or appends to
 * the adapter, and advances start. The view fields are bound in onCreateView after the base
 * creates the root, and are nulled in onDestroyView. For that reason the posted Runnable checks
 * getView before touching them.
 */
package com.talnelia.fenbeitong.ui.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.airline.UserPrefs;
import com.talnelia.fenbeitong.app.DeviceInfo;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.ui.base.BaseListFragment;
import com.talnelia.fenbeitong.ui.dashboard.adapter.OutOfAccountBillAdapter;
import com.talnelia.fenbeitong.ui.dashboard.model.BillItem;

public class BillInformationFragment extends BaseListFragment {

    @Bind(R.id.tv_bill_title)
    TextView tvBillTitle;
    @Bind(R.id.tv_bill_amount)
    TextView tvBillAmount;
    @Bind(R.id.tv_last_day)
    TextView tvLastDay;
    @Bind(R.id.tv_bill_status)
    TextView tvBillStatus;
    @Bind(R.id.ll_not_out_of_account)
    LinearLayout llNotOutOfAccount;
    @Bind(R.id.ll_bill_detail)
    LinearLayout llBillDetail;



    @Override
    protected void processResponse(Object result, boolean isFirst) {
        // The result must be a BillItem or this cast throws; isFirst becomes the refresh flag that
        // decides whether the adapter is cleared first.
        bindBillItem((BillItem)result, isFirst);
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_bill_information;
    }

    @Override
    protected void initContentView(View contentView) {
        setEmptyView(R.drawable.ic_no_purchase, "暂无账单信息");
    }

    @Override
    protected View getHeaderView(LayoutInflater inflater) {
        // Inflating with a null parent means the header root's layout_ attributes are not applied.
        return inflater.inflate(R.layout.item_bill_top, null);
    }

    @Override
    protected BaseAdapter newAdapter() {
        return new OutOfAccountBillAdapter(getContext());
    }

    @Override
    protected void sendRequest(String start) {
        // start must parse as an integer, or NumberFormatException is thrown before any request is
        // sent.
        ApiRequestFactory.getBillList(this, Integer.parseInt(start),mListener);
    }


    protected  void bindBillItem(final BillItem billItem, final boolean refresh){
        // A null result stops paging and leaves both the header and the list as they are.
        if(billItem == null){
            hasMore = false;
            return;
        }
        ((BillInformationActivity)getActivity()).setBillItem(billItem);
        // a partly filled page of 20 items is the last one
        if (billItem.getCharge_off() != null && billItem.getCharge_off().getItems().size() != 0 && billItem.getCharge_off().getItems().size() % 20 != 0){
            // With 13 items, 13 % 20 = 13, so paging stops; with 20 or 40 items it continues. A
            // null charge_off or an empty list falls to the else branch and is set back to false
            // inside the Runnable.
            hasMore = false;
        }else {
            hasMore = true;
        }
        // All view work is deferred through this handler; hasMore is already set when the Runnable
        // runs, and the Runnable may still change it.
        DeviceInfo.getHandler().post(new Runnable() {
            @Override
            public void run() {
                // This may run after the view is gone, when the bound views are null.
                if (getView() == null) {
                    return;
                }
                // On a first-page load the old rows are cleared before anything else. If that page
                // has no items, the header views are left unchanged and paging stops.
                if (refresh) {
                    ((OutOfAccountBillAdapter) getAdapter()).clear();
                    if (billItem.getCharge_off() == null || ListUtil.isEmpty(billItem.getCharge_off().getItems()) ) {
                        hasMore = false;
                        return;
                    }
                }
                if (billItem != null){
                    llBillDetail.setVisibility(View.VISIBLE);
                    // In cooperation mode 2 the status tag and last-day text are hidden; in every
                    // other mode they are shown.
                    if (UserPrefs.getInstance().getCooperationMode() == 2){
                        tvBillStatus.setVisibility(View.GONE);
                        tvLastDay.setVisibility(View.GONE);
                    }else {
                        tvLastDay.setVisibility(View.VISIBLE);
                        tvBillStatus.setVisibility(View.VISIBLE);
                    }
                    // getSummary and its getState are dereferenced without checks, so the response
                    // must carry both.
                    tvBillTitle.setText(billItem.getSummary().getTitle());
                    tvBillAmount.setText(billItem.getSummary().getContent());
                    tvBillStatus.setText(billItem.getSummary().getState().getValue());
                    // A state key of 2 gets the green tag; any other key gets the red tag.
                    if(billItem.getSummary().getState().getKey() == 2){
                        tvBillStatus.setBackgroundResource(R.drawable.bg_green_tag);
                    }else{
                        tvBillStatus.setBackgroundResource(R.drawable.bg_red_tag);
                    }
                    tvLastDay.setText(billItem.getSummary().getTag());
                    // A new listener replaces the previous one on every response, so repeated
                    // pages do not stack click handlers.
                    llNotOutOfAccount.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(getContext(), NotOutOfAccountBillActivity.class));
                        }
                    });
                       // A response with no items stops paging and appends nothing.
                       if(billItem.getCharge_off() == null || billItem.getCharge_off().getItems().size() == 0){
                            hasMore = false;
                       }else {
                           // start moves forward only when the page was full. For example, start
                           // "1" with 20 items becomes "2", while start "1" with 7 items stays
                           // "1".
                           int index = Integer.valueOf(start);
                           if (hasMore) {
                               start = String.valueOf(index + 1);
                           }
                           ((OutOfAccountBillAdapter)getAdapter()).loadMore(billItem.getCharge_off().getItems());

                       }
                }

            }
        });
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // The clicked position is shifted down by one, so position 1 maps to the adapter's first
        // item.
        BillItem.ChargeOffBean.ItemsBean item =  (BillItem.ChargeOffBean.ItemsBean)getAdapter().getItem(position - 1);
        startActivity(MonthsBillDetailActivity.createIntent(getContext(), item.getId(), item.getTitle()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must follow super.onCreateView because the root it searches comes from the base
        // class.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the six fields are null, which is why the posted Runnable returns early when
        // getView is null.
        ButterKnife.unbind(this);
    }
}
