/*
 * Base order-writing activity that fills in a cost attribution (department, cost centre or free
 * choice) for the order. On creation it asks the server which attribution category applies, then
 * restores the last attribution cached for the subclass's product type if it fits that category.
 * Otherwise it falls back to the user's own department and caches it. Tapping the cost row opens a
 * department picker, a cost-centre picker or a choice dialog depending on the category. The
 * current value lives in costAttribution, which stays null until it is restored, defaulted or set
 * through setCostAttribution.
 */
package com.talnelia.fenbeitong.ui.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ACache;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.airline.UserPrefs;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.app.DeviceInfo;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.costcenter.ChooseCostCenterActivity;
import com.talnelia.fenbeitong.ui.costcenter.ChooseCostCenterDialg;
import com.talnelia.fenbeitong.ui.costcenter.model.CostCenterType;
import com.talnelia.fenbeitong.ui.organization.OrganizationActivity;
import com.talnelia.fenbeitong.ui.organization.model.CostAttribution;
import com.talnelia.fenbeitong.view.StringUtil;

import javax.annotation.Nullable;

/**
 * 下单基本页面，包含费用归属选择
 */

public abstract class BaseWriteOrderActivity extends BaseRefreshActivity {


    @Bind(R.id.tv_cost_center_name)
    protected TextView tvCostCenterName;
    @Bind(R.id.ll_cost_center)
    protected LinearLayout llCostCenter;
    // 1: 部门, 2: 成本中心, 3: 自选
    private int costCenterType = 3;
    /**
     * Null until initCostCenter restores or defaults one, or a caller sets it.
     */
    private CostAttribution costAttribution;

    public int getCostCenterType() {
        return costCenterType;
    }

    public void setCostCenterType(int costCenterType) {
        this.costCenterType = costCenterType;
    }

    public CostAttribution getCostAttribution() {
        return costAttribution;
    }

    public void setCostAttribution(CostAttribution costAttribution) {
        this.costAttribution = costAttribution;
    }

    /**
     * Used only to pick the cache key. TAKEAWAY, CAR, DINNER and PURCHASE each get their own key,
     * so each product remembers its own attribution.
     */
    protected abstract Constants.ProductType getSericeType();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The category check starts on every creation and answers asynchronously. Until it
        // returns, costCenterType keeps its default of 3, so an early tap on the row opens the
        // choice dialog.
        checkCostCenterType();
    }

    protected void checkCostCenterType() {
        ApiRequestFactory.queryCostCenterType(this, 1, new ApiRequestListener<CostCenterType>() {
            @Override
            public void onSuccess(CostCenterType response) {
                // On a null response nothing changes: the type stays at its default and the name
                // text stays as it was.
                if (response != null)
                    initCostCenter(response);
            }

            @Override
            public void onFailure(long errorCode, String errorMessage, @Nullable String extra) {
                ToastUtil.show(BaseWriteOrderActivity.this, errorMessage);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    private void initCostCenter(CostCenterType costAttributionStatus) {
        // The server's category replaces the default before the cache is consulted.
        costCenterType = costAttributionStatus.getCost_attribution_category();
        // Product types other than the four listed leave the key null.
        String cache_key = null;
        switch (getSericeType()) {
            case TAKEAWAY:
                cache_key = "takeaway_cost_center";
                break;
            case CAR:
                cache_key = "car_cost_center";
                break;
            case DINNER:
                cache_key = "meal_cost_center";
                break;
            case PURCHASE:
                cache_key = "purchase_cost_center";
                break;
            default:
                break;
        }
        // For categories 1 and 2 the cached entry must have the same category, while category 3
        // accepts any cached entry. For example, if the server says 2 and the cache holds a
        // department (1), nothing is shown and costAttribution is unchanged.
        if (ACache.get(DeviceInfo.getContext()).getAsObject(cache_key) != null) {
            CostAttribution tmpCostAttribution = (CostAttribution) ACache.get(DeviceInfo.getContext()).getAsObject(cache_key);
            if (costCenterType == 1 && tmpCostAttribution.getCategory() == 1) {
                tvCostCenterName.setText(tmpCostAttribution.getName());
                tmpCostAttribution.setCategory(tmpCostAttribution.getCategory());
                tmpCostAttribution.setName(tmpCostAttribution.getName());
                costAttribution = tmpCostAttribution;
            } else if (costCenterType == 2 && tmpCostAttribution.getCategory() == 2) {
                tvCostCenterName.setText(tmpCostAttribution.getName());
                tmpCostAttribution.setCategory(tmpCostAttribution.getCategory());
                tmpCostAttribution.setName(tmpCostAttribution.getName());
                costAttribution = tmpCostAttribution;
            } else if (costCenterType == 3) {
                tvCostCenterName.setText(tmpCostAttribution.getName());
                tmpCostAttribution.setCategory(tmpCostAttribution.getCategory());
                tmpCostAttribution.setName(tmpCostAttribution.getName());
                costAttribution = tmpCostAttribution;
            }
        } else {
            // With nothing cached, category 1 or 3 falls back to the user's org unit as a
            // department (category 1). Category 2 has no default, and the fallback is skipped when
            // the org unit name is empty.
            if (costCenterType==1||costCenterType==3) {
                if (!StringUtil.isEmpty(UserPrefs.getInstance().getUserOrgUnitName())) {
                    tvCostCenterName.setText(UserPrefs.getInstance().getUserOrgUnitName());
                    CostAttribution tmpCostAttribution = new CostAttribution();
                    tmpCostAttribution.setCategory(1);
                    tmpCostAttribution.setName(UserPrefs.getInstance().getUserOrgUnitName());
                    tmpCostAttribution.setId(UserPrefs.getInstance().getUserOrgUnitId());
                    costAttribution = tmpCostAttribution;
                    // This fallback is stored under the key chosen for getSericeType.
                    ACache.get(DeviceInfo.getContext()).put(cache_key, costAttribution);
                }
            }
        }
    }
    @Override
    @OnClick({R.id.ll_cost_center})
    public void onClick(View view) {
        super.onClick(view);
        // isRealClick comes from the base activity; the tap is ignored when it is not set.
        if(isRealClick)
            switch (view.getId()) {
                case R.id.ll_cost_center:
                    // Request codes 304 and 305 tell the department picker's result apart from the
                    // cost-centre picker's.
                    if (costCenterType == 1) {
                        startActivityForResult(OrganizationActivity.getIntent(this, OrganizationActivity.SelectType.DEPARTMENT, true, null, "请选择部门"), 304);
                    } else if (costCenterType == 2) {
                        startActivityForResult(new Intent(this, ChooseCostCenterActivity.class), 305);
                    } else {
                        buildChooseCostCenterDialog();
                    }
                    break;
            }

    }

    /**
     * 选择费用归属
     */
    private void buildChooseCostCenterDialog() {
        new ChooseCostCenterDialg(this).show();
    }


}
