/*
 * Shows three approval summary rows (pending approval, my applications, copied to me) loaded from
 * the server, and navigates when one is tapped. onCreateView binds the views, sets up
 * swipe-to-refresh and starts loadApprovals, and refresh reloads through the same path.
 * showApprovals normalises the response into a three-element list whose order matches the tap
 * positions 0, 1 and 2. A tap opens the single application directly when its row has exactly one
 * item, and otherwise opens the list screen at the matching tab. The buttons handled in
 * onViewClicked start new applications or hide the create panel.
 */
package com.talnelia.fenbeitong.ui.attention.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.approval.ApprovalCreateJourneyActivity;
import com.talnelia.fenbeitong.ui.approval.MidTravelApprovalDetailActivityNew;
import com.talnelia.fenbeitong.ui.approval.MyApprovalDetailActivity;
import com.talnelia.fenbeitong.ui.approval.MyApprovalListActivity;
import com.talnelia.fenbeitong.ui.approval.PurchaseApprovalDetailActivity;
import com.talnelia.fenbeitong.ui.attention.adapter.AttentionApprovalAdapter;
import com.talnelia.fenbeitong.ui.attention.model.AttentionApprovalResult;
import com.talnelia.fenbeitong.ui.base.BaseRefreshFragment;
import com.talnelia.fenbeitong.ui.organization.select.OrgPlaceholder;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class AttentionApprovalFragment extends BaseRefreshFragment {

    /**
     * Despite the field name, this is a ListView bound to list_view.
     */
    @Bind(R.id.list_view)
    ListView recyclerApproval;
    private AttentionApprovalAdapter approvalAdapter;
    /**
     * Backing list for the adapter. The same instance is reused across loads and, after each
     * successful response, holds exactly three rows in the order approve, start apply, cc.
     */
    private ArrayList<AttentionApprovalResult.ApplyInfoBean> applyInfos;
    @Bind(R.id.tv_create_travel_approval)
    TextView tvCreateTravelApproval;
    @Bind(R.id.tv_create_car_approval)
    TextView tvCreateCarApproval;
    @Bind(R.id.cancle_create_approval)
    ImageView cancleCreateApproval;
    @Bind(R.id.rl_create_approval)
    RelativeLayout rlCreateApproval;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Starts true and becomes false once onCreateView has run.
     */
    private boolean firstLoad = true;
    private boolean created = false;

    public boolean isFirstLoad(){
        return firstLoad;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        created = true;
    }

    /**
     * 获取审批数量
     **/
    public void loadApprovals() {
        // startRefresh shows the spinner, and the matching stopRefresh runs in onFinish.
        startRefresh();
        ApiRequestFactory.getAttentionApproval(this, new ApiRequestListener() {
            @Override
            public void onSuccess(Object response) {
                AttentionApprovalResult result = (AttentionApprovalResult) response;
                showApprovals(result);
            }

            @Override
            public void onFailure(long errorCode, String message, @javax.annotation.Nullable String errorData) {
                // On failure only a toast is shown; rows from an earlier load stay on screen.
                ToastUtil.show(getActivity(), message);
            }

            @Override
            public void onFinish() {
                stopRefresh();
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Each new view (for example, after returning from the back stack) binds again and reloads
        // from scratch.
        View contentView = inflater.inflate(R.layout.fragment_attention_approval, null);
        ButterKnife.bind(this, contentView);
        initSwipeRefreshLayout(swipeRefreshLayout);
        firstLoad = false;
        loadApprovals();
        return contentView;
    }

    private void showApprovals(AttentionApprovalResult approvalResult) {
        // A null response is ignored, leaving the list and adapter as they were.
        if (approvalResult != null) {
            // Clearing and refilling the same list keeps the adapter, which was created with this
            // instance, pointing at current data.
            if (applyInfos == null) {
                applyInfos = new ArrayList<>();
            } else {
                applyInfos.clear();
            }
            // A missing section is replaced by an empty bean so the setters below never hit null
            // and the row still appears with zero counts.
            if (approvalResult.getApprove_info() == null) {
                approvalResult.setApprove_info(new AttentionApprovalResult.ApplyInfoBean());
            }
            if (approvalResult.getCc_info() == null) {
                approvalResult.setCc_info(new AttentionApprovalResult.ApplyInfoBean());
            }
            if (approvalResult.getStart_apply_info() == null) {
                approvalResult.setStart_apply_info(new AttentionApprovalResult.ApplyInfoBean());
            }
            // The row type, count and total are copied from the top-level response fields onto
            // each section bean, so each row carries what the adapter and click handler read.
            approvalResult.getApprove_info().setApproval_type(Constants.ApplyListTab.PENDINGAPPROVAL.getCode());
            approvalResult.getStart_apply_info().setApproval_type(Constants.ApplyListTab.MYAPPLICATION.getCode());
            approvalResult.getCc_info().setApproval_type(Constants.ApplyListTab.COPYTOME.getCode());
            approvalResult.getApprove_info().setCount(approvalResult.getApprove_count());
            approvalResult.getStart_apply_info().setCount(approvalResult.getStart_apply_count());
            approvalResult.getCc_info().setCount(approvalResult.getCc_count());
            approvalResult.getApprove_info().setTotal_count(approvalResult.getApprove_total_count());
            approvalResult.getStart_apply_info().setTotal_count(approvalResult.getStart_apply_total_count());
            approvalResult.getCc_info().setTotal_count(approvalResult.getCc_total_count());
            // This insertion order fixes which row is at positions 0, 1 and 2 in onItemClick.
            applyInfos.add(approvalResult.getApprove_info());
            applyInfos.add(approvalResult.getStart_apply_info());
            applyInfos.add(approvalResult.getCc_info());
            // The first load creates the adapter; later loads only notify it of the changed
            // contents.
            if (approvalAdapter != null) {
                approvalAdapter.notifyDataSetChanged();
            } else {
                approvalAdapter = new AttentionApprovalAdapter(getActivity(), applyInfos);
            }

            // The same adapter is set again on every load, and the click listener is replaced each
            // time.
            recyclerApproval.setAdapter(approvalAdapter);
            recyclerApproval.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    int approvalType;
                    // Rows whose total_count is 0 ignore taps. For example, with
                    // approve_total_count 0, tapping row 0 does nothing.
                    if (applyInfos.get(position).getTotal_count() != 0) {
                        // Each position maps to the same tab code showApprovals assigned to that
                        // row, and position 2 or beyond maps to copied-to-me.
                        if (position == 0) {
                            approvalType = Constants.ApplyListTab.PENDINGAPPROVAL.getCode();
                            openApproval(approvalType, position);
                        } else if (position == 1) {
                            approvalType = Constants.ApplyListTab.MYAPPLICATION.getCode();
                            openApproval(approvalType, position);
                        } else {
                            approvalType = Constants.ApplyListTab.COPYTOME.getCode();
                            openApproval(approvalType, position);
                        }
                    }
                }
            });
        }
    }

    private void openApproval(int approvalType, int position) {
        // The shortcut uses count, not total_count. A row with total 5 but count 1 opens that
        // single application by id, while count 3 opens the list screen.
        if (applyInfos.get(position).getCount() == 1) {
            // Order type 1 opens the general detail screen, 2 the mid-travel detail and 3 the
            // purchase detail. Any other type opens nothing.
            if (applyInfos.get(position).getApply_order_type() == 1) {
                Intent i = new Intent(getActivity(), MyApprovalDetailActivity.class);
                i.putExtra("order_id", applyInfos.get(position).getId());
                i.putExtra("my_application", approvalType);
                startActivity(i);
            } else if (applyInfos.get(position).getApply_order_type() == 2) {

                // The mid-travel detail gets 0 as its third argument instead of approvalType.
                startActivity(MidTravelApprovalDetailActivityNew.createIntent(getActivity(), applyInfos.get(position).getId(), 0));
            } else if (applyInfos.get(position).getApply_order_type() == 3) {
                startActivity(PurchaseApprovalDetailActivity.createIntent(getActivity(), applyInfos.get(position).getId(), approvalType));
            }
        } else {
            startActivity(MyApprovalListActivity.createIntent(getContext(), approvalType));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound fields through the generated binder's unbind.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.tv_create_travel_approval, R.id.tv_create_car_approval, R.id.cancle_create_approval, R.id.iv_add_approval})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_create_travel_approval:
                startActivity(ApprovalCreateJourneyActivity.newIntent(getContext(), null, Constants.ExpenseType.TRAVEL));
                break;
            case R.id.tv_create_car_approval:
                startActivity(ApprovalCreateJourneyActivity.newIntent(getContext(), null, Constants.ExpenseType.CAR));
                break;
            case R.id.cancle_create_approval:
                // Hiding the panel is local to this view; nothing is requested from the server.
                rlCreateApproval.setVisibility(View.GONE);
                break;
            case R.id.iv_add_approval:
                // Handling is left to whatever subscriber is registered on the default bus for
                // OrgPlaceholder.
                EventBus.getDefault().post(new OrgPlaceholder());
                break;
        }
    }

    @Override
    public void refresh() {
        loadApprovals();
    }
}
