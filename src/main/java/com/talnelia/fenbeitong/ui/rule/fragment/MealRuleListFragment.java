/*
 * Shows the meal rules, either for managing them or for picking one to return to the calling
 * activity, with a header row that appears only while the risk-employee count is above zero. Mode,
 * required category and current rule id come from the fragment arguments. sendRequest fires two
 * requests: one for the risk count, which adds or removes the header and, in manage mode, sets its
 * hint text, and one for the rule list, which reaches showRules through processResponse.
 * headerAdded mirrors whether the header is currently in the ListView, and is reset whenever a
 * header is built or the view is destroyed.
 */
package com.talnelia.fenbeitong.ui.rule.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.app.DeviceInfo;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.base.BaseListAdapter;
import com.talnelia.fenbeitong.ui.base.BaseListFragment;
import com.talnelia.fenbeitong.ui.rule.activity.RiskEmployeeListActivity;
import com.talnelia.fenbeitong.ui.rule.activity.RuleManageActivity;
import com.talnelia.fenbeitong.ui.rule.adapter.BaseRuleAdapter;
import com.talnelia.fenbeitong.ui.rule.adapter.MealRuleAdapter;
import com.talnelia.fenbeitong.ui.rule.model.MealRule;
import com.talnelia.fenbeitong.ui.rule.model.RiskEmployeeCountResponse;
import com.talnelia.fenbeitong.view.StringUtil;

import java.util.List;

import javax.annotation.Nullable;

public class MealRuleListFragment extends BaseListFragment {
    /**
     * Fixed category of this list. onItemClick compares it with needRuleCategory to decide whether
     * a pick is allowed.
     */
    private final RuleManageActivity.RuleCategory ruleCategory = RuleManageActivity.RuleCategory.MEAL;
    protected BaseRuleAdapter.Mode adapterMode;
    protected RuleManageActivity.RuleCategory needRuleCategory;
    /**
     * Built by initHeaderView, and only attached to mListView when the risk count is positive.
     */
    protected View headerView;
    private String ruleId;
    /**
     * Set only in MANAGE mode. In other modes it stays unset, which is why the hint text is only
     * written in MANAGE.
     */
    private TextView hintView;
    /**
     * Set only outside MANAGE mode.
     */
    private ImageView selectedImage;
    /**
     * Guards against adding the same header twice across repeated count responses.
     */
    private boolean headerAdded = false;

    @Override
    protected void processResponse(Object response, boolean clearData) {
        // The raw List cast is unchecked, so the list response must hold MealRule items.
        showRules((List) response, clearData);
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_coupon_list;
    }

    @Override
    protected void initContentView(View contentView) {
        Bundle bundle = getArguments();
        // getArguments must be non-null and carry these keys. A missing mode leaves adapterMode
        // null, which falls into the non-MANAGE branches below.
        adapterMode = (BaseRuleAdapter.Mode) bundle.getSerializable("argument_key_adapter_mode");
        needRuleCategory = (RuleManageActivity.RuleCategory) bundle.getSerializable("argument_key_need_rule_category");
        ruleId = bundle.getString("argument_key_rule_id");
        mListView.setHeaderDividersEnabled(true);
        // The header is built here but not attached; showRiskCount attaches it once a positive
        // count arrives.
        initHeaderView(getContext());
        setResumeGetData(true);
        setEmptyView(R.drawable.ic_nopo, "暂无用餐规则。");
    }

    protected void initHeaderView(Context context) {
        // A fresh header view is not yet in the list, so the flag restarts at false.
        headerAdded = false;
        if (adapterMode == BaseRuleAdapter.Mode.MANAGE) {
            headerView = View.inflate(context, R.layout.item_rule_risk_employee_count, null);
            hintView = (TextView) headerView.findViewById(R.id.tvHint);
        } else {
            headerView = View.inflate(context, R.layout.item_rule_risk_select_employee_count, null);
            selectedImage = (ImageView) headerView.findViewById(R.id.selected_img);
            // The check mark shows "no rule" as the current choice when no ruleId was passed in.
            if (StringUtil.isEmpty(ruleId)) {
                selectedImage.setVisibility(View.VISIBLE);
            } else {
                selectedImage.setVisibility(View.GONE);
            }
        }
        headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In MANAGE mode a tap opens the risk-employee list for category 4; otherwise it
                // returns an empty rule as the selection.
                if (adapterMode == BaseRuleAdapter.Mode.MANAGE) {
                    startActivity(RiskEmployeeListActivity.createIntent(getContext(), getCategoryId()));
                } else {
                    selectNone();
                }
            }
        });
    }

    @Override
    protected boolean hasPaged() {
        return false;
    }

    @Override
    protected View getHeaderView(LayoutInflater inflater) {
        // Returns null because the header is added and removed by hand in showRiskCount, based on
        // the count.
        return null;
    }

    @Override
    protected void sendRequest(String userCompanyId) {
        // userCompanyId is not used. A failed count request is ignored and leaves the header as it
        // was.
        ApiRequestFactory.getRuleRiskEmployeeCount(this, getCategoryId(), new ApiRequestListener<RiskEmployeeCountResponse>() {
            @Override
            public void onSuccess(RiskEmployeeCountResponse response) {
                showRiskCount(response);
            }

            @Override
            public void onFailure(long errorCode, String errorMessage, @Nullable String rawData) {

            }

            @Override
            public void onFinish() {

            }

            public void showRiskCount(final RiskEmployeeCountResponse response) {
                // A null response is skipped, so the header stays unchanged.
                if (response != null) {
                    DeviceInfo.getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            // For example, a total of 3 adds the header on the first response and
                            // only updates the hint on later ones. A total of 0 then removes it,
                            // and headerAdded is cleared only if removeHeaderView reports that the
                            // header was actually there.
                            if (response.getTotal() > 0) {
                                if (!headerAdded) {
                                    headerAdded = true;
                                    mListView.addHeaderView(headerView);
                                }
                                if (adapterMode == BaseRuleAdapter.Mode.MANAGE) {
                                    hintView.setText(getRuleCountText(response.getTotal()));
                                }
                            } else {
                                if (mListView.removeHeaderView(headerView)) {
                                    headerAdded = false;
                                }
                            }
                        }
                    });
                }
            }
        });
        // The rule list request goes through the inherited mListener, independent of the count
        // request above.
        ApiRequestFactory.getMealRuleList(this, mListener);
    }

    protected void showRules(final List<MealRule> rules, final boolean clear) {
        DeviceInfo.getHandler().post(new Runnable() {
            @Override
            public void run() {
                // The cast requires the adapter from newAdapter to be a BaseListAdapter.
                BaseListAdapter adapter = (BaseListAdapter) getAdapter();
                // With clear true the rows are replaced; otherwise the new rules are appended.
                if (clear) {
                    adapter.clear();
                }
                adapter.loadMore(rules);
            }
        });
    }

    protected SpannableString getRuleCountText(int count) {
        String category;
        // Here getCategoryId returns 4, so the label is 用餐. Any other id outside 1 to 4 yields an
        // empty label.
        switch (getCategoryId()) {
            case 1:
                category = "差旅";
                break;
            case 2:
                category = "用车";
                break;
            case 3:
                category = "采购";
                break;
            case 4:
                category = "用餐";
                break;
            default:
                category = "";
        }
        // Formats the count and the category label into the resource string.
        String allText = getContext().getResources().getString(R.string.rule_risk_employee_count, count, category);
        // 设置颜色
        SpannableString result;
        try {
            result = new SpannableString(allText);
            // Colours the text from the first 有 up to, but not including, the first 人. If
            // StringIndexOutOfBoundsException is thrown, the plain text is returned instead.
            result.setSpan(new ForegroundColorSpan(0xFF000019),
                    allText.indexOf("有"), allText.indexOf("人"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (StringIndexOutOfBoundsException e) {
            result = new SpannableString(allText);
        }
        return result;
    }

    @Override
    protected BaseAdapter newAdapter() {
        return new MealRuleAdapter(getActivity(), adapterMode, ruleId);
    }

    protected int getCategoryId() {
        // Used both for the count request and for the risk-employee screen opened from the header.
        return 4;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // Outside SELECT mode, clicks do nothing. getItemAtPosition accounts for the header row
        // shifting positions.
        if (adapterMode == BaseRuleAdapter.Mode.SELECT) {
            if (ruleCategory == needRuleCategory) {
                MealRule rule = (MealRule) parent.getItemAtPosition(position);
                Intent intent = new Intent();
                intent.putExtra("extra_key_rule_id", rule);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            } else {
                // When the caller wanted a different category, the pick is refused and the toast
                // names the expected category.
                ToastUtil.show(getActivity(), "请选择" + needRuleCategory.getTitle());
            }
        }
    }

    public void selectNone() {
        Intent intent = new Intent();
        // An empty MealRule stands for "no rule" and is returned under the same key as a real
        // pick.
        MealRule rule = new MealRule();
        intent.putExtra("extra_key_rule_id", rule);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The destroyed view's ListView no longer holds the header, so the flag is cleared to let
        // the next count response add it again.
        headerAdded = false;
    }
}
