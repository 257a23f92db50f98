/*
 * Base for rule list fragments. It shows the rule items and, above them, a header with a count of
 * high-risk employees. Its arguments pick the mode (MANAGE or selection) and an optional rule id.
 * sendRequest fetches the count for the subclass's service type, then adds, updates or removes the
 * header on the handler. Tapping the header either opens the risk employee list or calls the
 * subclass's onSelectClick. Items arrive through processResponse and appendItems, which clear the
 * adapter before adding them when asked to.
 */
package com.talnelia.fenbeitong.ui.rule.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.app.DeviceInfo;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.base.BaseListAdapter;
import com.talnelia.fenbeitong.ui.base.BaseListFragment;
import com.talnelia.fenbeitong.ui.rule.activity.RiskEmployeeListActivity;
import com.talnelia.fenbeitong.ui.rule.adapter.BaseRuleAdapter;
import com.talnelia.fenbeitong.ui.rule.model.RiskEmployeeCountResponse;
import com.talnelia.fenbeitong.view.StringUtil;

import java.util.List;

import javax.annotation.Nullable;

/**
 * T is the item type of the rule list; processResponse casts each response to List<T> without
 * checking.
 */
public abstract class BaseRuleListFragment<T> extends BaseListFragment {
    //*********Fragment Argument:********
    protected BaseRuleAdapter.Mode adapterMode;

    protected View headerView;
    /**
     * Keeps addHeaderView from being called twice on the same list while the count stays above
     * zero.
     */
    private boolean headerAdded = false;
    private TextView hintText;
    private ImageView selectedImage;
    public String ruleId;

    @Override
    protected void processResponse(Object object, boolean refresh) {
        appendItems((List<T>) object, refresh);
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_coupon_list;
    }

    @Override
    protected void initContentView(View contentView) {
        Bundle bundle = getArguments();
        // The arguments bundle must be set with these keys, or getArguments returns null and this
        // line throws.
        adapterMode = (BaseRuleAdapter.Mode) bundle.getSerializable("argument_key_adapter_mode");
        ruleId = bundle.getString("argument_key_rule_id");

        mListView.setHeaderDividersEnabled(true);  //设置Header显示分隔线
        // Must come after adapterMode and ruleId are read, because the header layout and the
        // visibility of its image depend on both.
        initHeaderView(getContext());
        setResumeGetData(true);
    }

    @Override
    protected boolean hasPaged() {
        return false;
    }

    @Override
    protected View getHeaderView(LayoutInflater inflater) {
        return null;
    }

    /**
     * 创建头部View
     *
     * @param context Context
     */
    protected void initHeaderView(Context context) {
        headerAdded = false;
        // In MANAGE mode the header shows a count hint. Otherwise it is a selection row whose
        // image shows only when ruleId is empty, which is the case for a new rule.
        if (adapterMode == BaseRuleAdapter.Mode.MANAGE) {
            headerView = View.inflate(context, R.layout.item_rule_risk_employee_count, null);
            hintText = (TextView) headerView.findViewById(R.id.tvHint);
        } else {
            headerView = View.inflate(context, R.layout.item_rule_risk_select_employee_count, null);
            selectedImage = (ImageView) headerView.findViewById(R.id.selected_img);
            if (StringUtil.isEmpty(ruleId)) {
                selectedImage.setVisibility(View.VISIBLE);
            } else {
                selectedImage.setVisibility(View.GONE);
            }
        }
        headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // adapterMode is read at click time, so the header always follows the mode taken
                // from the arguments.
                if (adapterMode == BaseRuleAdapter.Mode.MANAGE) {
                    startActivity(RiskEmployeeListActivity.createIntent(getContext(), getServiceType()));
                } else {
                    onSelectClick();
                }
            }
        });
    }

    /**
     * 选择添加高风险员工
     */
    public abstract void onSelectClick();


    /**
     * 发送请求
     *
     * @param start page.
     */
    @Override
    protected void sendRequest(String start) {
        // The start value is not used. This call fetches only the risk employee count that drives
        // the header, for this fragment's service type.
        ApiRequestFactory.getRuleRiskEmployeeCount(this, getServiceType(), new ApiRequestListener() {
            @Override
            public void onSuccess(Object object) {
                RiskEmployeeCountResponse response = (RiskEmployeeCountResponse) object;
                handleCount(response);
            }

            // On failure the header is left as it was, whether shown or not.
            @Override
            public void onFailure(long errno, String errmsg, @Nullable String reason) {
            }

            @Override
            public void onFinish() {
            }

            public void handleCount(final RiskEmployeeCountResponse response) {
                if (response != null) {

                    DeviceInfo.getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            // The header appears only for a positive total. A total of 0 removes
                            // it, and headerAdded is cleared only if the list really held it.
                            if (response.getTotal() > 0) {  //更新Header
                                if (!headerAdded) {
                                    headerAdded = true;
                                    mListView.addHeaderView(headerView);
                                }
                                // hintText exists only in MANAGE mode; in the selection layout it
                                // is never set, so this guard prevents a null dereference.
                                if (adapterMode == BaseRuleAdapter.Mode.MANAGE) {
                                    hintText.setText(buildCountText(response.getTotal()));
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
    }

    protected abstract int getServiceType();

    /**
     * When the flag is true (processResponse passes its refresh flag here), the adapter is cleared
     * first and the items replace the list; when false they are added after the existing rows.
     */
    protected void appendItems(final List<T> items, final boolean append) {

        DeviceInfo.getHandler().post(new Runnable() {
            @Override
            public void run() {
                BaseListAdapter adapter = (BaseListAdapter) getAdapter();
                //刷新替换内容
                if (append) {
                    adapter.clear();
                }
                adapter.loadMore(items);
            }
        });
    }

    /**
     * Service types 1 to 9 map to labels; any other type leaves the label empty, and the string is
     * still formatted with it.
     */
    protected SpannableString buildCountText(int count) {
        String serviceName = "";
        switch (getServiceType()) {
            case 1:
                serviceName = "差旅";
                break;
            case 2:
                serviceName = "用车";
                break;
            case 3:
                serviceName = "采购";
                break;
            case 4:
                serviceName = "用餐";
                break;
            case 5:
                serviceName = "国内机票";
                break;
            case 6:
                serviceName = "酒店";
                break;
            case 7:
                serviceName = "火车";
                break;
            case 8:
                serviceName = "国际机票";
                break;
            case 9:
                serviceName = "外卖";
                break;
            default:
                break;
        }
        // The rule_risk_employee_count resource is formatted with the count as the first argument
        // and the service label as the second.
        String s = getContext().getResources().getString(R.string.rule_risk_employee_count, count, serviceName);
        SpannableString spanText;
        try {
            spanText = new SpannableString(s);
            int fontColor = -16777191;
            // Colors the text from the first "有" up to, but not including, the first "人". The
            // catch returns the same text without color if setSpan throws
            // StringIndexOutOfBoundsException.
            int start = s.indexOf("有");
            int end = s.indexOf("人");
            spanText.setSpan(new ForegroundColorSpan(fontColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (StringIndexOutOfBoundsException e) {
            spanText = new SpannableString(s);
        }
        return spanText;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The list view is rebuilt after the view is destroyed, so the flag is cleared to let the
        // next positive count add the header again.
        headerAdded = false;
    }
}
