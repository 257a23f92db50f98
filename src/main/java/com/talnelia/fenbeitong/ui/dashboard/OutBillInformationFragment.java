/*
 * Shows one bill: a summary header with amounts, dates and repayment status, followed by a list of
 * bill details. newInstance packs the cooperation mode, information type and id into the
 * arguments. sendRequest picks the endpoint from the inherited informationType, and each response
 * arrives through processResponse into onPageLoaded. That method posts its UI work to a handler: a
 * refresh clears the adapter and refills the header, and every page appends detail rows or shows
 * the no-bill empty view.
 */
package com.talnelia.fenbeitong.ui.dashboard;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.app.DeviceInfo;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.ui.dashboard.adapter.BillDetailAdapter;
import com.talnelia.fenbeitong.ui.dashboard.model.BillItemV2;

public class OutBillInformationFragment extends BaseBillInformationFragment {

    @Bind(R.id.tv_bill_title)
    TextView tvBillTitle;
    @Bind(R.id.tv_bill_amount)
    TextView tvBillAmount;
    @Bind(R.id.tv_bill_date)
    TextView tvBillDate;
    @Bind(R.id.tv_service_charge)
    TextView tvServiceCharge;
    @Bind(R.id.tv_bill_status)
    TextView tvBillStatus;
    @Bind(R.id.tv_repayment_amount)
    TextView tvRepaymentAmount;
    @Bind(R.id.tv_last_repayment_date)
    TextView tvLastRepaymentDate;
    @Bind(R.id.tv_bill_date_period)
    TextView tvBillDatePeriod;
    @Bind(R.id.tv_unpaid_amount)
    TextView tvUnpaidAmount;
    @Bind(R.id.ll_header)
    LinearLayout llHeader;
    @Bind(R.id.ll_unpaid_amount)
    LinearLayout llUnpaidAmount;
    @Bind(R.id.ll_repayment_amount)
    LinearLayout llRepaymentAmount;
    @Bind(R.id.ll_last_repayment_date)
    LinearLayout llLastRepaymentDate;
    @Bind(R.id.linear_bill_date)
    LinearLayout linearBillDate;

    public OutBillInformationFragment() {
    }

    @Override
    protected void processResponse(Object response, boolean refresh) {
        // Casts the raw response to BillItemV2; a response of any other type throws
        // ClassCastException here.
        onPageLoaded((BillItemV2) response, refresh);
    }

    /**
     * The values go into the arguments bundle under these three keys, so they are restored with
     * the fragment after re-creation.
     */
    public static OutBillInformationFragment newInstance(int cooperation_mode,
                                                         InformationType type, String
                                                                 information_id) {
        OutBillInformationFragment fragment = new OutBillInformationFragment();
        Bundle args = new Bundle();
        args.putInt("cooperation_mode", cooperation_mode);
        args.putSerializable("bill_information_type", type);
        args.putString("bill_information_id", information_id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initContentView(View contentView) {
        // Until the first page arrives the empty view shows the loading text; onPageLoaded later
        // swaps in the no-bill text when a page has no details.
        setEmptyView(R.drawable.icon_bill_blank, getContext().getString(R.string.loading));
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Tapping the bill date row opens BillListActivity for the current cooperationMode. In
        // ACTIVITY mode this row is set to GONE, so the listener cannot fire.
        linearBillDate.setOnClickListener(clickedView -> {
            Context context = getContext();
            context.startActivity(BillListActivity.createIntent(context, cooperationMode));
        });
    }


    @Override
    protected View getHeaderView(LayoutInflater inflater) {
        // Inflated with a null parent, so the inflater does not apply layout params from the
        // header's root element.
        return inflater.inflate(R.layout.item_out_bill_topv2, null);
    }


    @Override
    protected void sendRequest(String bill_category_id) {
        // TAB loads the bill list for the category; ACTIVITY hides the date row and loads the
        // detail for informationId. The category id must be numeric, since Integer.parseInt throws
        // NumberFormatException otherwise. Any other type value sends no request.
        switch (informationType) {
            case TAB:
                ApiRequestFactory.getOutBillListV2(this,
                        Integer.parseInt(bill_category_id), mListener);
                break;
            case ACTIVITY:
                linearBillDate.setVisibility(View.GONE);
                ApiRequestFactory.getBillDetail(this,
                        Integer.parseInt(bill_category_id), informationId, mListener);
                break;
        }
    }

    @Override
    protected void onPageLoaded(BillItemV2 response, boolean refresh) {
        super.onPageLoaded(response, refresh);
        // A null response only stops further paging; the header and list keep whatever they
        // already showed.
        if (null == response) {
            hasMore = false;
        } else {
            if(!TextUtils.isEmpty(response.getBill_instruction_url())){
                setShareUrl(response.getBill_instruction_url());
            }
            DeviceInfo.getHandler().post(() -> {
                // This may run after the view is gone, when the bound views are null.
                if (getView() == null) {
                    return;
                }
                // The summary header is only rebuilt on a refresh
                if (refresh) {
                    ((BillDetailAdapter) getAdapter()).clear();
                    llHeader.setVisibility(View.VISIBLE);
                    tvBillDate.setText(response.getSummary().getBill_month());
                    tvBillTitle.setText(response.getSummary().getBill_name());
                    tvBillAmount.setText("￥" + response.getSummary().getTotal_amount());
                    tvServiceCharge.setText("含服务费￥" + response.getSummary().getService_amount());
                    if (response.getSummary().getRepayment_state() != null) {
                        // Key 1 gives a red status badge and a red unpaid amount; key 2 gives a
                        // grey badge and dark text. Other keys keep the current colors, but the
                        // state's text is shown in every case.
                        switch (response.getSummary().getRepayment_state().getKey()) {
                            case 1:
                                tvBillStatus.setBackgroundResource(R.drawable.bg_red_ff4a27);
                                tvUnpaidAmount.setTextColor(getResources().getColor(R.color.color_ff4a27));
                                break;
                            case 2:
                                tvBillStatus.setBackgroundResource(R.drawable.bg_gray_cecece);
                                tvUnpaidAmount.setTextColor(getResources().getColor(R.color.color_333333));
                                break;
                            default:
                                break;
                        }
                        tvBillStatus.setText(response.getSummary().getRepayment_state().getValue());
                    }
                    // Mode 1 fills the unpaid, repayment and last repayment date rows and shows
                    // the status. Mode 2 hides those three rows and the status. Any other mode
                    // changes neither.
                    if (cooperationMode == 1) {
                        tvUnpaidAmount.setText("￥" + response.getSummary().getUnpaid_amount());
                        tvRepaymentAmount.setText("￥" + response.getSummary().getRepayment_amount());
                        tvLastRepaymentDate.setText(response.getSummary().getLast_repayment_date());
                        tvBillStatus.setVisibility(View.VISIBLE);
                    } else if (cooperationMode == 2) {
                        llUnpaidAmount.setVisibility(View.GONE);
                        llRepaymentAmount.setVisibility(View.GONE);
                        llLastRepaymentDate.setVisibility(View.GONE);
                        tvBillStatus.setVisibility(View.GONE);
                    }
                    // With no begin date the period shows a fixed warning in red. Otherwise it
                    // shows begin and end joined by a hyphen, so begin A and end B display as A-B.
                    if (TextUtils.isEmpty(response.getSummary().getBill_begin_date())) {
                        tvBillDatePeriod.setText("合同尚未完善");
                        tvBillDatePeriod.setTextColor(getContext().getResources()
                                .getColor(R.color.color_ff4a27));
                    } else {
                        tvBillDatePeriod.setText(response.getSummary().getBill_begin_date() + "-"
                                + response.getSummary().getBill_end_date());
                    }
                    // The header is filled first and then hidden when this page has no details, so
                    // an empty bill shows only the empty view.
                    if (ListUtil.isEmpty(response.getDetail_list())) {
                        llHeader.setVisibility(View.GONE);
                    }
                }
                // On a refresh the adapter was just cleared, so these rows replace the list; on a
                // later page they are appended after the rows already shown.
                if (!ListUtil.isEmpty(response.getDetail_list())) {
                    ((BillDetailAdapter) getAdapter()).loadMore(extractDateList(response));
                } else {
                    setEmptyView(R.drawable.icon_bill_blank,
                            getContext().getString(R.string.no_bill_information));
                }
            });
        }
    }
}
