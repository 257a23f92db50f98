/*
 * Shows one paged list of approval forms, and listType picks which list: my applications, pending
 * approvals, copied to me, drafts or history. The host must set listType, applyType, historyKey
 * and the count callback before the view is created, because onCreateView, newAdapter and
 * sendRequest read them. The base list fragment calls sendRequest with a page number. The response
 * comes back through processResponse to showPage, which decides whether another page may exist and
 * posts the rows and the total count through DeviceInfo's handler. Under my applications, a strip
 * of toggle chips builds a comma-separated type filter and reloads the list from the first page.
 */
package com.talnelia.fenbeitong.ui.approval;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.app.DeviceInfo;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.ui.approval.adapter.ApprovalListAdapter;
import com.talnelia.fenbeitong.ui.approval.model.ApprovalListRquest;
import com.talnelia.fenbeitong.ui.approval.model.MyApprovalItem;
import com.talnelia.fenbeitong.ui.base.BaseListAdapter;
import com.talnelia.fenbeitong.ui.base.BaseListFragment;
import com.talnelia.fenbeitong.ui.order.OrderSearchActivity;
import com.talnelia.fenbeitong.view.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的申请列表（包括待审批列表和我的申请列表）
 */
public class MyApprovalListFragment extends BaseListFragment {

    @Bind(R.id.tv_travel_approval)
    TextView tvTravelApproval;//差旅申请
    @Bind(R.id.tv_effective_approval)
    TextView tvEffectiveApproval;//有效申请行程
    @Bind(R.id.tv_faliure_approval)
    TextView tvFaliureApproval;//失效行程申请
    @Bind(R.id.tv_dinner_approval)
    TextView tvDinnerApproval;//用餐申请
    @Bind(R.id.tv_purchase_approval)
    TextView tvPurchaseApproval;//采购申请
    @Bind(R.id.hs_my_approval_type)
    HorizontalScrollView hsMyApprovalType;

    /**
     * applyType combines with listType to pick the adapter flags in newAdapter. It is also the
     * fallback type filter for my applications and the request type for pending approvals under
     * MyApprovalListActivity, and a value of 1 hides the filter strip.
     */
    private int applyType;

    /**
     * A code from Constants.ApplyListTab that chooses the endpoint sendRequest calls; a value
     * matching no tab sends no request at all.
     */
    private int listType;

    /**
     * Optional; when it is null, page counts are not reported.
     */
    private CountCallback countListener;

    /**
     * Shared by the pending and copied-to-me lists. sendRequest overwrites its page and page size
     * on every call, and setRequest or an OrderSearchActivity host can replace the whole object.
     */
    private ApprovalListRquest request = new ApprovalListRquest();

    /**
     * Comma-joined type codes sent with my-applications requests. When it is empty, sendRequest
     * fills it from applyType.
     */
    private String typeFilter;
    private StringBuilder typeBuilder = new StringBuilder();
    /**
     * Codes of the selected chips, stored as strings in tap order, so the joined filter keeps that
     * order: tapping travel and then dinner gives "4,5".
     */
    private ArrayList<String> selectedTypes = new ArrayList<>();
    private String historyKey;

    @Override
    protected void processResponse(Object response, boolean refresh) {
        showPage((MyApprovalItem) response, refresh);
    }

    public void setCountListener(CountCallback countListener) {
        this.countListener = countListener;
    }

    public void setListType(int listType) {
        this.listType = listType;
    }

    public void setApplyType(int applyType) {
        this.applyType = applyType;
    }

    public void setHistoryKey(String historyKey){
        this.historyKey = historyKey;
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_my_approval_list;
    }

    @Override
    protected void initContentView(View view) {
        setEmptyView(R.drawable.icon_requisition_blank, "暂无审批单");
        setResumeGetData(true);
    }

    @Override
    protected View getHeaderView(LayoutInflater inflater) {
        return null;
    }

    /**
     * The pending flag is true only for listType pending approval with applyType 1. The
     * my-application flag is true only for listType my applications with applyType 0. Any other
     * pairing leaves both flags false. Deleting an item in the adapter reloads the first page.
     */
    @Override
    protected BaseAdapter newAdapter() {
        boolean isPendingApproval = false;
        boolean isMyApplication = false;
        if (listType == Constants.ApplyListTab.PENDINGAPPROVAL.getCode() && applyType == 1) {
            isPendingApproval = true;
        }
        if (listType == Constants.ApplyListTab.MYAPPLICATION.getCode() && applyType == 0) {
            isMyApplication = true;
        }
        ApprovalListAdapter adapter = new ApprovalListAdapter(getActivity(), isPendingApproval, isMyApplication);
        adapter.setListener(new ApprovalListAdapter.OnDeleteListener() {
            @Override
            public void onDeleted() {
                loadFirstPage();
            }
        });
        return adapter;
    }

    @Override
    protected void sendRequest(String page) {
        // page comes from the base list as a string, and Integer.parseInt throws
        // NumberFormatException if it is not numeric.
        if (listType == Constants.ApplyListTab.MYAPPLICATION.getCode()) {
            // The filter is taken from applyType only when it is empty, so chip selections made in
            // toggleTab take priority. For example, applyType 0 with no chips selected sends "0".
            if (StringUtil.isEmpty(typeFilter)) {
                typeFilter = "" + applyType;
            }
            ApiRequestFactory.getMyApplyList(this, Integer.parseInt(page), typeFilter, mListener);
        } else if (listType == Constants.ApplyListTab.PENDINGAPPROVAL.getCode()) {
            // The host decides where the filters come from. MyApprovalListActivity only sets the
            // type on the existing request, while OrderSearchActivity supplies its own request
            // object, which replaces the field.
            if (getActivity() instanceof MyApprovalListActivity) {
                request.setType(applyType);
            } else if (getActivity() instanceof OrderSearchActivity) {
                request = ((OrderSearchActivity) getActivity()).getApprovalRequest();
            }
            request.setPage(Integer.parseInt(page));
            // A page size of 10 matches the threshold showPage uses to stop paging.
            request.setPage_size(10);
            ApiRequestFactory.getMyPendingApplyList(this, request, mListener);
        } else if (listType == Constants.ApplyListTab.COPYTOME.getCode()) {
            // Only an OrderSearchActivity host swaps in its own request; for any other host the
            // request already in the field is kept.
            if (!(getActivity() instanceof MyApprovalListActivity) && getActivity() instanceof OrderSearchActivity) {
                request = ((OrderSearchActivity) getActivity()).getApprovalRequest();
            }
            request.setPage(Integer.parseInt(page));
            request.setPage_size(10);
            ApiRequestFactory.getCcApplyList(this, request, mListener);
        } else if (listType == Constants.ApplyListTab.DRAFT.getCode()) {
            ApiRequestFactory.getdraftApplyList(this, Integer.parseInt(page), mListener);
        } else if (listType == Constants.ApplyListTab.HISTORY.getCode()) {
            ApiRequestFactory.getHistoryApplyList(this, Integer.parseInt(page), historyKey , mListener);
        }
    }

    /**
     * Replaces the request used by the pending and copied-to-me lists, then reloads from the first
     * page. toggleTab calls it with null after rebuilding typeFilter.
     */
    public void setRequest(ApprovalListRquest remoteRequest) {
        request = remoteRequest;
        loadFirstPage();
    }

    /**
     * 填充设置数据
     */
    protected void showPage(final MyApprovalItem item, final boolean refresh) {
        // hasMore starts true only when rows arrived. Null data becomes an empty list, so the size
        // check and the adapter below always receive a list.
        List<MyApprovalItem.DataBean> data;
        if (item.getData() == null) {
            hasMore = false;
            data = new ArrayList<>();
        } else {
            if (item.getData().size() == 0) {
                hasMore = false;
                data = item.getData();
            } else {
                hasMore = true;
                data = item.getData();
            }
        }
        // start is the page string inherited from the base list. It advances by one on every
        // response, whether or not rows came back; for example "1" becomes "2".
        start = "" + (Integer.valueOf(start) + 1);
        // A short page ends paging: 7 rows against a page size of 10 sets hasMore to false even
        // though rows arrived. Exactly 10 rows leaves it true, so one more request follows and may
        // come back empty.
        if (data.size() < 10) {
            hasMore = false;
        }
        final List<MyApprovalItem.DataBean> dataList = data;
        // Adapter changes are posted through DeviceInfo's handler. On refresh the old rows are
        // cleared before the new page is appended. The count listener receives item.getCount() on
        // every page, not only the first.
        DeviceInfo.getHandler().post(new Runnable() {
            @Override
            public void run() {
                BaseListAdapter adapter = (BaseListAdapter) getAdapter();
                if (refresh) {
                    adapter.clear();
                }
                if (countListener != null) {
                    countListener.onCountChanged(item.getCount());
                }
                adapter.loadMore(dataList);
            }
        });
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // position is reduced by one before the lookup, so list position 1 reads adapter item 0.
        MyApprovalItem.DataBean item = (MyApprovalItem.DataBean) getAdapter().getItem(position - 1);
        // For order type 1, state 1 opens the draft editor, with the expense type chosen by
        // getType: 1 is travel, 2 is car, anything else is purchase. Other states of type 1 open
        // the detail screen with listType. Type 2 opens the mid-travel detail screen, type 3 opens
        // the purchase detail screen, and any other type does nothing.
        if (item.getApply_order_type() == 1) {//出差申请
            if (item.getState() == 1) {//草稿编辑
                if (item.getType() == 1) {
                    startActivity(EditTravelApprovalFormActivity.createDraftIntent(getActivity(), Constants.ExpenseType.TRAVEL, item.getId()));
                } else if (item.getType() == 2) {
                    startActivity(EditTravelApprovalFormActivity.createDraftIntent(getActivity(), Constants.ExpenseType.CAR, item.getId()));
                } else {
                    startActivity(EditTravelApprovalFormActivity.createDraftIntent(getActivity(), Constants.ExpenseType.PURCHASE, item.getId()));
                }
            } else {//跳转详情
                Intent intent = new Intent(getActivity(), MyApprovalDetailActivity.class);
                intent.putExtra("order_id", item.getId());
                intent.putExtra("my_application", listType);
                startActivity(intent);
            }
        } else if (item.getApply_order_type() == 2) {
            startActivity(MidTravelApprovalDetailActivityNew.createIntent(getActivity(), item.getId(),0));
        } else if (item.getApply_order_type() == 3) {//采购申请
            startActivity(PurchaseApprovalDetailActivity.createIntent(getActivity(), item.getId(), listType));
        }
    }

    /**
     * Receives the total count reported with each loaded page.
     */
    public interface CountCallback {
        void onCountChanged(int count);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        // The filter strip shows only for my applications when applyType is not 1, which is why
        // listType and applyType must already be set when this runs.
        if (listType == Constants.ApplyListTab.MYAPPLICATION.getCode()) {
            if (applyType != 1) {
                hsMyApprovalType.setVisibility(View.VISIBLE);
            } else {
                hsMyApprovalType.setVisibility(View.GONE);
            }
        } else {
            hsMyApprovalType.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the view is gone.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.tv_travel_approval, R.id.tv_effective_approval, R.id.tv_faliure_approval, R.id.tv_dinner_approval, R.id.tv_purchase_approval})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_travel_approval:
                toggleTab(tvTravelApproval, ApprovalTab.TRAVEL_APPROVAL.getCode());
                break;
            case R.id.tv_effective_approval:
                toggleTab(tvEffectiveApproval, ApprovalTab.EFFECTIVE_APPROVAL.getCode());
                break;
            case R.id.tv_faliure_approval:
                toggleTab(tvFaliureApproval, ApprovalTab.FALIURE_APPROVAL.getCode());
                break;
            case R.id.tv_dinner_approval:
                toggleTab(tvDinnerApproval, ApprovalTab.DINNER_APPROVAL.getCode());
                break;
            case R.id.tv_purchase_approval:
                toggleTab(tvPurchaseApproval, ApprovalTab.PURCHASE_APPROVAL.getCode());
                break;
        }
    }

    /**
     * Flips the chip's selected state and colours, then rebuilds typeFilter from selectedTypes.
     * For example, selecting travel (4) and then purchase (6) gives "4,6", and deselecting travel
     * afterwards gives "6". remove matches by string equality.
     */
    private void toggleTab(TextView view, int type) {
        if (view.isSelected()) {
            view.setSelected(false);
            selectedTypes.remove("" + type);
            view.setTextColor(getResources().getColor(R.color.c004));
            view.setBackgroundResource(R.drawable.shape_item_background_conner);
        } else {
            view.setSelected(true);
            selectedTypes.add("" + type);
            view.setTextColor(getResources().getColor(R.color.white));
            view.setBackgroundResource(R.drawable.background_conner_orange_solid);
        }

        // The builder is a field reused on every tap, so it is emptied before the codes are joined
        // again.
        typeBuilder.delete(0, typeBuilder.length());
        for (int i = 0; i < selectedTypes.size(); i++) {
            if (i == selectedTypes.size() - 1) {
                typeBuilder.append(selectedTypes.get(i));
            } else {
                typeBuilder.append(selectedTypes.get(i)).append(",");
            }
        }
        typeFilter = typeBuilder.toString();
        // setRequest also replaces the request field with null before loadFirstPage runs.
        setRequest(null);
    }

    /**
     * Maps each chip to the code that is joined into typeFilter; only the code has a getter.
     */
    enum ApprovalTab {
        ALL(0, "审批完成"),
        EFFECTIVE_APPROVAL(2, "有效行程申请"),
        FALIURE_APPROVAL(3, "失效行程申请"),
        TRAVEL_APPROVAL(4, "差旅订单申请"),
        DINNER_APPROVAL(5, "用餐申请"),
        PURCHASE_APPROVAL(6, "采购申请"),;
        private int code;
        private String label;

        ApprovalTab(int code, String label) {
            this.code = code;
            this.label = label;
        }

        public int getCode() {
            return code;
        }
    }
}
