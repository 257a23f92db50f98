/*
 * Base for the bill list fragments. It reads the cooperation mode, display type and bill id from
 * the arguments, and supplies the shared adapter and layout. Subclasses call extractDateList to
 * flatten a page into rows and onPageLoaded to move the page cursor, and both update the inherited
 * hasMore flag. A share link is forwarded to whichever of the two bill activities hosts the
 * fragment.
 */
package com.talnelia.fenbeitong.ui.dashboard;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.ui.base.BaseListFragment;
import com.talnelia.fenbeitong.ui.dashboard.adapter.BillDetailAdapter;
import com.talnelia.fenbeitong.ui.dashboard.model.BillItemV2;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseBillInformationFragment<T> extends BaseListFragment<T> {

    protected int cooperationMode;
    protected InformationType informationType;
    protected String informationId;

    public enum InformationType {
        TAB, ACTIVITY
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields keep their defaults of 0 and null.
        Bundle arguments = getArguments();
        if (arguments != null) {
            cooperationMode = arguments.getInt("cooperation_mode");
            informationType = (InformationType) arguments.getSerializable("bill_information_type");
            informationId = arguments.getString("bill_information_id");
        }
    }

    protected void setShareUrl(String shareUrl) {
        // Any other host ignores the link.
        if (getContext() instanceof BillInformationActivityV2) {
            ((BillInformationActivityV2) getContext()).setShareUrl(shareUrl);
        } else if (getContext() instanceof BillDetailActivity) {
            ((BillDetailActivity) getContext()).setShareUrl(shareUrl);
        }
    }

    /**
     * Copies each detail entry's date onto each of its rows, then appends those rows in order,
     * skipping null entries and entries without rows. A page is treated as full, with more
     * expected, when it yields 30 or more rows. For example, entries with 18 and 12 rows give 30
     * rows and hasMore true, while 29 rows give false.
     */
    protected List<BillItemV2.DetailListBean.DateListBean> extractDateList(BillItemV2 data) {
        List<BillItemV2.DetailListBean.DateListBean> dates = new ArrayList<>();
        for (BillItemV2.DetailListBean detailListBean : data.getDetail_list()) {
            if (detailListBean != null && !ListUtil.isEmpty(detailListBean.getDate_list())) {
                for (BillItemV2.DetailListBean.DateListBean dateListBean : detailListBean.getDate_list()) {
                    dateListBean.setDate(detailListBean.getDate());
                }
                dates.addAll(detailListBean.getDate_list());
            }
        }

        if (!ListUtil.isEmpty(dates)) {
            hasMore = dates.size() >= 30;
        } else {
            hasMore = false;
        }

        return dates;
    }

    @Override
    protected BaseAdapter newAdapter() {
        return new BillDetailAdapter(getContext());
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_bill_information;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Binds the subclasses' annotated views after the base view is built; onDestroyView
        // unbinds them.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * A null page ends paging; otherwise start, a numeric string, goes up by one, so "1" becomes
     * "2".
     */
    protected void onPageLoaded(BillItemV2 data, boolean refresh) {
        if (data == null) {
            hasMore = false;
        } else {
            start = String.valueOf(Integer.valueOf(start) + 1);
        }
    }
}
