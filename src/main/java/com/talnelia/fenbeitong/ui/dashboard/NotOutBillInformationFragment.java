/*
 * Lists the not-yet-issued bill page by page on top of BaseBillInformationFragment. sendRequest
 * fetches the page numbered by the string start, and processResponse hands each BillItemV2 to
 * onPageLoaded. onPageLoaded advances start and posts bindPage through DeviceInfo's handler.
 * bindPage fills the summary header on the first page and either appends detail rows to the
 * BillDetailAdapter or shows the empty view. The cooperationMode field from the base class decides
 * how the last-repayment row is shown.
 */
package com.talnelia.fenbeitong.ui.dashboard;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.app.DeviceInfo;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.ui.dashboard.adapter.BillDetailAdapter;
import com.talnelia.fenbeitong.ui.dashboard.model.BillItemV2;

public class NotOutBillInformationFragment extends BaseBillInformationFragment {


    @Bind(R.id.tv_bill_title)
    TextView tvBillTitle;
    @Bind(R.id.tv_bill_amount)
    TextView tvBillAmount;
    @Bind(R.id.tv_service_charge)
    TextView tvServiceCharge;
    @Bind(R.id.tv_last_repayment_date)
    TextView tvLastRepaymentDate;
    @Bind(R.id.tv_bill_date_period)
    TextView tvBillDatePeriod;

    /**
     * Casts every response to BillItemV2. A null response passes through the cast and reaches
     * onPageLoaded's null branch.
     */
    @Override
    protected void processResponse(Object response, boolean isFirstPage) {
        onPageLoaded((BillItemV2) response, isFirstPage);
    }

    @Bind(R.id.ll_header)
    LinearLayout llHeader;
    @Bind(R.id.ll_last_repayment_date)
    LinearLayout llLastRepaymentDate;
    @Bind(R.id.img_emptyview)
    ImageView imgEmptyview;
    @Bind(R.id.text_emptyview)
    TextView textEmptyview;
    @Bind(R.id.linear_emptyview)
    LinearLayout linearEmptyview;

    /**
     * The mode travels in the fragment arguments, so it survives recreation of the fragment.
     */
    public static NotOutBillInformationFragment newInstance(int cooperationMode) {
        NotOutBillInformationFragment fragment = new NotOutBillInformationFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("cooperation_mode", cooperationMode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initContentView(View view) {

    }

    /**
     * The header is inflated without a parent, so layout parameters on its root element are not
     * applied.
     */
    @Override
    protected View getHeaderView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.item_not_out_bill_topv2, null);
    }

    /**
     * Shows the empty container with the blank-bill image and text. It does not hide the header,
     * so on a first page without rows the summary stays visible above it.
     */
    final void showEmptyView() {
        linearEmptyview.setVisibility(View.VISIBLE);
        imgEmptyview.setBackgroundResource(R.drawable.icon_bill_blank);
        textEmptyview.setText(R.string.no_bill_included);
    }

    @Override
    protected void sendRequest(String start) {
        // start is held as a string and parsed here, so it must always hold an integer.
        // onPageLoaded keeps it numeric by incrementing it.
        ApiRequestFactory.getNoOutexBillListV2(this, Integer.parseInt(start), mListener);
    }

    @Override
    protected void onPageLoaded(final BillItemV2 response, final boolean isFirstPage) {
        // A null page means no more data: hasMore is cleared and nothing is drawn, so an earlier
        // header and list stay as they were.
        if (response == null) {
            hasMore = false;
        } else {
            // The share link changes only when the page carries a non-empty instruction URL; an
            // empty one keeps the previous link.
            if (!TextUtils.isEmpty(response.getBill_instruction_url())) {
                setShareUrl(response.getBill_instruction_url());
            }
            // The page counter is advanced before binding. For example, a start of "1" becomes
            // "2", and the next sendRequest asks for page 2.
            start = (Integer.valueOf(start) + 1) + "";
            // Rendering runs later through DeviceInfo's handler, with the page and the first-page
            // flag captured as finals.
            DeviceInfo.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    bindPage(isFirstPage, response);
                }
            });
        }
    }

    private void bindPage(boolean isFirstPage, BillItemV2 response) {
        // The posted call may run after the view is gone, when the bound views are null.
        if (getView() == null) {
            return;
        }
        // Only the first page resets the adapter and redraws the summary header; later pages only
        // append rows.
        if (isFirstPage) {
            ((BillDetailAdapter) getAdapter()).clear();
            linearEmptyview.setVisibility(View.GONE);
            llHeader.setVisibility(View.VISIBLE);
            tvBillTitle.setText(response.getSummary().getBill_name());
            // Both amounts are shown as fixed string prefixes followed by the summary values as
            // returned.
            tvBillAmount.setText("\uffe5" + response.getSummary().getTotal_amount());
            tvServiceCharge.setText("\u542b\u670d\u52a1\u8d39\uffe5" + response.getSummary().getService_amount());
            // When bill_exist is 1, cooperation mode 1 hides the last-repayment row and mode 2
            // fills in its date; any other mode leaves the row as the layout has it. Otherwise the
            // row is hidden and the period shows the fixed text in color_ff4a27.
            if (response.getBill_exist() == 1) {
                if (cooperationMode == 1) {
                    llLastRepaymentDate.setVisibility(View.GONE);
                } else if (cooperationMode == 2) {
                    tvLastRepaymentDate.setText(response.getSummary().getLast_repayment_date());
                }
                // An empty begin date means no period can be shown, so the same fixed text and
                // colour as the no-bill branch are used. Otherwise the period reads begin date, a
                // dash, then end date.
                if (TextUtils.isEmpty(response.getSummary().getBill_begin_date())) {
                    tvBillDatePeriod.setText("\u5408\u540c\u5c1a\u672a\u5b8c\u5584");
                    tvBillDatePeriod.setTextColor(getContext().getResources().getColor(R.color.color_ff4a27));
                } else {
                    tvBillDatePeriod.setText(response.getSummary().getBill_begin_date() + "-"
                            + response.getSummary().getBill_end_date());
                }
            } else {
                llLastRepaymentDate.setVisibility(View.GONE);
                tvBillDatePeriod.setText("\u5408\u540c\u5c1a\u672a\u5b8c\u5584");
                tvBillDatePeriod.setTextColor(getContext().getResources().getColor(R.color.color_ff4a27));
            }
        }
        // Rows are appended only when the bill exists and the page has detail entries. A page
        // without entries shows the empty view only if the adapter holds no rows yet, so a later
        // empty page keeps the rows already loaded. With no bill, the empty view is shown for
        // every page.
        if (response.getBill_exist() == 1) {
            if (!ListUtil.isEmpty(response.getDetail_list())) {
                ((BillDetailAdapter) getAdapter()).loadMore(extractDateList(response));
            } else if (ListUtil.isEmpty(((BillDetailAdapter) getAdapter()).getData())) {
                showEmptyView();
            }
        } else {
            showEmptyView();
        }
    }
}
