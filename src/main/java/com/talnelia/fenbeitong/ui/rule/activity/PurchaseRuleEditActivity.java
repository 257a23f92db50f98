/*
 * Screen for creating or editing a purchase rule: a name, an optional single-purchase price cap,
 * and a product scope. The scope is all products when the switch is off; when it is on, the scope
 * is the chosen categories or a SKU list. onCreate reads the mode and rule from the Intent, then
 * initView hides the form and fetches the category list. Only a non-empty list reveals the form,
 * fills it in edit mode and enables save. Saving goes from onClick to submit, where buildParam
 * validates the inputs into a PurchaseRuleParam, and then createRule or modifyRule sends it. The
 * chosen categories are kept as the tag of mTvPurchaseLimitCategory and the SKUs as the tag of
 * mTvSkuHint.
 */
package com.talnelia.fenbeitong.ui.rule.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.PriceFormatUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.rule.RuleConstants;
import com.talnelia.fenbeitong.ui.rule.model.L1CommodityCategory;
import com.talnelia.fenbeitong.ui.rule.model.L2CommodityCategory;
import com.talnelia.fenbeitong.ui.rule.model.PurchaseRule;
import com.talnelia.fenbeitong.ui.rule.model.PurchaseRuleParam;
import com.talnelia.fenbeitong.ui.rule.watcher.PriceTextWatcher;
import com.talnelia.fenbeitong.view.StringUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

/**
 * 采购规则编辑界面，新增或修改采购规则都在此界面
 */
public class PurchaseRuleEditActivity extends RuleBaseRefreshActivity {
    /**
     * 模式类型
     */
    private Constants.EditMode editMode;
    /**
     * 采购规则
     */
    private PurchaseRule rule;
    /**
     * 可选的品类
     */
    private ArrayList<L1CommodityCategory> categories;

    /**
     * These fields are assigned by the ViewBinder during ButterKnife.bind in onCreate, so they are
     * null before that call.
     */
    @Bind(R.id.et_rule_name)
    EditText mEtRuleName;

    @Bind(R.id.tv_purchase_limit_category)
    TextView mTvPurchaseLimitCategory;

    @Bind(R.id.et_purchase_limit_single_amount)
    EditText mEtPurchaseLimitSingleAmount;

    @Bind(R.id.nested_scroll_view)
    NestedScrollView mNestedScrollView;

    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @Bind(R.id.tvByCategory)
    TextView mTvByCategory;

    @Bind(R.id.tvBySKU)
    TextView mTvBySKU;

    @Bind(R.id.tvSkuHint)
    TextView mTvSkuHint;

    /**
     * Checked means the rule limits product scope by category or SKU; unchecked means the rule
     * applies to all products (see buildParam).
     */
    @Bind(R.id.push_switch)
    SwitchCompat pushSwitch;

    @Bind(R.id.ll_choose)
    LinearLayout ll_choose;

    /**
     * The rule is attached only for EDIT, so in CREATE mode the rule field stays null and submit
     * goes to createRule, which never reads it.
     */
    public static Intent createIntent(Context context, Constants.EditMode editMode, PurchaseRule rule) {
        Intent i = new Intent(context, PurchaseRuleEditActivity.class);
        i.putExtra("extra_key_type", editMode);
        if (editMode == Constants.EditMode.EDIT) {
            i.putExtra("extra_key_rule", rule);
        }
        return i;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_rule_edit);
        // Must follow setContentView so that the layout's views exist when the required lookups
        // run.
        ButterKnife.bind(this);

        editMode = (Constants.EditMode) getIntent().getSerializableExtra("extra_key_type");
        // Null when the screen is started for CREATE, because createIntent adds this extra only
        // for EDIT.
        rule = (PurchaseRule) getIntent().getParcelableExtra("extra_key_rule");

        initView();
    }

    private void initView() {
        initActionBar("采购规则", "保存");
        // Makes this activity handle the action bar's right button; onClick handles
        // R.id.actionbar_right by calling submit.
        setRightClickHander(this);

        initSwipeRefresh(0);
        mEtPurchaseLimitSingleAmount.addTextChangedListener(new PriceTextWatcher(mEtPurchaseLimitSingleAmount));
        //默认按照品类
        selectTab(true);
        mTvByCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                 // Only an unselected tab reacts, so tapping the current tab does nothing.
                 // selectTab then sets both tabs and the visibility of the category text and the
                 // SKU hint.
                 if (!view.isSelected()){
                     view.setSelected(true);
                     selectTab(true);
                 }
            }
        });
        mTvBySKU.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!view.isSelected()){
                    view.setSelected(true);
                    selectTab(false);
                }
            }
        });

        // The form stays hidden and save stays disabled until handleCategories receives a
        // non-empty category list. submit also returns early while the form is hidden.
        mNestedScrollView.setVisibility(View.GONE);
        textViewRightTitle.setEnabled(false);

        pushSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Turning the switch on preselects the category tab without calling selectTab, so
                // the SKU tab's state and the hint's visibility are left as they were.
                if(isChecked){
                    mTvByCategory.setSelected(true);
                    ll_choose.setVisibility(View.VISIBLE);
                    mTvPurchaseLimitCategory.setVisibility(View.VISIBLE);
                }else {
                    // Turning the switch off clears both tabs and both tags. The previous category
                    // or SKU selection is dropped and must be chosen again if the switch is turned
                    // back on.
                    mTvBySKU.setSelected(false);
                    mTvSkuHint.setTag(null);
                    mTvByCategory.setSelected(false);
                    mTvPurchaseLimitCategory.setTag(null);
                    mTvPurchaseLimitCategory.setText("");
                    ll_choose.setVisibility(View.GONE);
                    mTvPurchaseLimitCategory.setVisibility(View.GONE);
                    mTvSkuHint.setVisibility(View.GONE);
                }
            }
        });

        // The refresh indicator stays until onFinish of the category request calls stopRefreshing.
        startRefreshing();
        //第一步 请求分类列表
        loadCommodityCategories();

    }

    private void loadCommodityCategories() {
        // An empty or null response is routed to onFailure, so it shows the same toast as a
        // request error. onFinish stops the indicator in both cases.
        ApiRequestFactory.getCommodityCategoryList(this, new ApiRequestListener() {
            /**
             * 请求返回正确时
             * @param response
             */
            @Override
            public void onSuccess(Object response) {
                ArrayList<L1CommodityCategory> categories = (ArrayList<L1CommodityCategory>)response;
                handleCategories(categories);
            }

            public void handleCategories(ArrayList<L1CommodityCategory> categories ) {
                if (ListUtil.isEmpty(categories)) {
                    onFailure(-1L, "获取规则失败", "");
                } else {
                    PurchaseRuleEditActivity.this.categories = categories;
                    // After a successful load, pull-to-refresh is turned off and the save action
                    // becomes available.
                    mSwipeRefreshLayout.setEnabled(false);
                    textViewRightTitle.setEnabled(true);
                    showContent();
                }
            }

            /**
             * 请求返回错误时
             *
             * @param statusCode
             * @param errMsg
             * @param errDetail
             */
            @Override
            public void onFailure(long statusCode, String errMsg, @Nullable String errDetail) {
                // The message names the save operation (create or modify) according to editMode,
                // although the failed request is the category fetch. errMsg is not shown.
                ToastUtil.show(PurchaseRuleEditActivity.this,
                        "规则" +(editMode == Constants.EditMode.CREATE ? "创建" : "修改")+  "失败");
            }

            /**
             * 请求结束，不管返回错误还是返回正确都会调用
             */
            @Override
            public void onFinish() {
                stopRefreshing();
            }
        });
    }

    private void showContent() {
        // In EDIT mode the switch is set before fillForm: unchecked only for a non-null rule of
        // the All scope, checked otherwise. A change of state fires the switch listener, which
        // adjusts tabs and tags before the form is filled.
        if (editMode == Constants.EditMode.EDIT) {
            if(rule != null && rule.getType() == RuleConstants.ProductScope.All.getCode()){
              pushSwitch.setChecked(false);
            }else{
              pushSwitch.setChecked(true);
            }
            fillForm(rule);
        }
        mNestedScrollView.setVisibility(View.VISIBLE);
    }

    /**
     * 填充表单
     *
     * @param rule
     */
    private void fillForm(PurchaseRule rule) {
        mEtRuleName.setText(rule.getName());
        fillLimitPrice(rule);
        fillRuleType(rule);
    }

    /**
     * 填充价格限制
     *
     * @param rule
     */
    private void fillLimitPrice(PurchaseRule rule) {
        boolean limit_price_flag = rule.getLimit_price_flag();
        // The price field is filled only when the flag is set; otherwise it keeps its current
        // text.
        if (limit_price_flag) {
            double limit_price_highest = rule.getLimit_price_highest();
            mEtPurchaseLimitSingleAmount.setText(PriceFormatUtil.twoDecimalPlaces(limit_price_highest));
        }
    }

    /**
     * 填充规则类型
     *
     * @param rule
     */
    private void fillRuleType(PurchaseRule rule) {
        int type = rule.getType();
        // For CATEGORY, showContent has already checked the switch, so selectTab(true) makes the
        // category text visible. The rule's categories become the tag that submit and the selector
        // read.
        if (type == RuleConstants.ProductScope.CATEGORY.getCode()) {
            selectTab(true);
            mTvPurchaseLimitCategory.setTag(rule.getMallcategories());
            mTvPurchaseLimitCategory.setText(joinCategoryNames(rule.getMallcategories()));
        } else if (type == RuleConstants.ProductScope.SKU.getCode()) {
            selectTab(false);
            // The SKU list is kept only as a tag for submit; no SKU text is shown here.
            mTvSkuHint.setTag(rule.getSkuList());
        } else if (type == RuleConstants.ProductScope.All.getCode()) {

        }
    }

    /**
     * Keeps exactly one tab selected. The category text is shown only for the category tab while
     * the switch is on, but the SKU hint's visibility ignores the switch. Example:
     * selectTab(false) with the switch on hides the category text and shows the hint.
     */
    private void selectTab(boolean byCategory) {
        mTvByCategory.setSelected(byCategory);
        mTvBySKU.setSelected(!byCategory);
        mTvPurchaseLimitCategory.setVisibility(byCategory && pushSwitch.isChecked() ? View.VISIBLE : View.GONE);
        mTvSkuHint.setVisibility(byCategory ? View.GONE : View.VISIBLE);
    }

    /**
     * 拼接品类别名，最多拼接15个二级品类
     *
     * @param categories
     * @return
     */
    private String joinCategoryNames(ArrayList<L1CommodityCategory> categories) {
        // Appends each level-2 describe followed by the comma resource and stops after 15 names.
        // On the 16th item count is 15, which sets isLimit and breaks both loops. Example: three
        // level-1 entries with 10 children each give all 10 names from the first entry and 5 from
        // the second. A null or empty list returns null, which setText shows as empty text.
        if (!ListUtil.isEmpty(categories)) {
            StringBuilder builder = new StringBuilder();
            boolean isLimit = false;
            int count = 0;
            for (L1CommodityCategory category : categories) {
                ArrayList<L2CommodityCategory> list = category.getList();
                if (!ListUtil.isEmpty(list)) {
                    for (L2CommodityCategory subCategory : list) {
                        if(count>14){
                            isLimit=true;
                            break;
                        }
                        builder.append(subCategory.getDescribe()).append(getResources().getString(R.string.rule_content_comma_ch));
                        count++;
                    }
                }
                if (isLimit) {
                    break;
                }
            }
            if (builder.length() > 0) {
                // Deletes the last character to drop the separator that follows the final name.
                builder.delete(builder.length() - 1, builder.length());
            }
            return builder.toString();
        } else {
            return null;
        }
    }

    /**
     * Repeats the category fetch. On success this runs showContent again, which in edit mode
     * refills the form from the stored rule.
     */
    @Override
    public void loadData() {
        //第一步 请求分类列表
        loadCommodityCategories();
    }

    /**
     * Bound by the ViewBinder for the category text, and also reached for the action bar's right
     * button. The click is handled only if isRealClick is true after super.onClick has run.
     */
    @OnClick(R.id.tv_purchase_limit_category)
    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (!isRealClick) {
            return;
        }

        switch (view.getId()) {
            case R.id.actionbar_right:
                submit();
                break;
            case R.id.tv_purchase_limit_category:
                //采购规则选择商品品类
                Intent i = SelectCommodityCategoryActivity.createIntent(this,
                        (ArrayList<L1CommodityCategory>) mTvPurchaseLimitCategory.getTag());
                // Request code 101 must match the check in onActivityResult. The categories chosen
                // so far, possibly null, are passed to the selector.
                startActivityForResult(i, 101);
                break;
        }
    }

    private void submit() {
        // Stops a save before the categories have loaded, while the form is still hidden.
        if (mNestedScrollView.getVisibility() != View.VISIBLE) {
            return;
        }
        PurchaseRuleParam param = buildParam();
        if (param != null) {
            // Save is disabled for the length of the request and re-enabled in onFinish of
            // createRule or modifyRule, so one tap sends one request.
            startRefreshing();
            textViewRightTitle.setEnabled(false);

            if (editMode == Constants.EditMode.CREATE) {
                createRule(param);
            } else {
                // rule is set here only if the Intent carried it, which createIntent does for
                // EDIT.
                modifyRule(rule.getId(), param);
            }
        }
    }

    /**
     * 构建参数
     *
     * @return
     */
    private PurchaseRuleParam buildParam() {
        // Checks run in this order: name, at least one limit, scope, price. The first failure
        // shows a toast and returns null, and submit then does nothing.
        PurchaseRuleParam param = new PurchaseRuleParam();
        String inputName = mEtRuleName.getText().toString().trim();
        if (StringUtil.isEmpty(inputName)) {
            ToastUtil.show(this, "请输入规则名称");
            return null;
        }
        param.setName(inputName);

        String inputMaxPrice = mEtPurchaseLimitSingleAmount.getText().toString().trim();
        //价格和品类限制至少填写一个
        if (TextUtils.isEmpty(inputMaxPrice) && !pushSwitch.isChecked()) {
            // Example: an empty price with the switch off fails here. An empty price with the
            // switch on passes, but the category tab then needs at least one chosen category.
            ToastUtil.show(this, "请至少添加一类限制条件");
            return null;
        }

        if (!pushSwitch.isChecked()){
            // With the switch off the rule covers all products, so no category or SKU data is
            // sent.
            applyAllType(param);
        }else {
            if (!applyTypeToParam(param)) {
                return null;
            }
        }

        if (!applyPriceLimit(param)) {
            return null;
        }

        return param;
    }

    /***
     * 应用规则类型到参数中
     */
    private boolean applyTypeToParam(PurchaseRuleParam param) {
        //采购商品品类
        if (mTvByCategory.isSelected()) {
            // The tag holds the list from the rule or from the selector. A null or empty list
            // blocks saving.
            List<L1CommodityCategory> categories = (List<L1CommodityCategory>) mTvPurchaseLimitCategory.getTag();
            if (ListUtil.isEmpty(categories)) {
                ToastUtil.show(this, "请选择可购商品品类");
                return false;
            }
            //L2
            param.setType(RuleConstants.ProductScope.CATEGORY.getCode());
            // Only level-2 codes are sent, so a level-1 entry with no children contributes
            // nothing.
            param.setLimit_category_ids(collectCategoryCodes(categories));
        } else if (mTvBySKU.isSelected()) {
            //指定商品
            Log.d("PurchaseRuleEdit","mTvBySKU");
            ArrayList skuList = (ArrayList) mTvSkuHint.getTag();
            param.setType(RuleConstants.ProductScope.SKU.getCode());
            param.setSkuList(skuList);
        }
        // If neither tab is selected, no type is set on param and true is still returned.
        return true;
    }

    /***
     * 应用品类全部
     */
    private void applyAllType(PurchaseRuleParam param) {
        param.setType(RuleConstants.ProductScope.All.getCode());
    }

    /**
     * 收集所有二级品类的编码
     *
     * @return
     */
    public ArrayList<String> collectCategoryCodes(List<L1CommodityCategory> categories) {
        // Flattens the codes in order. Example: two level-1 entries with child codes 11, 12 and 21
        // give ["11", "12", "21"].
        ArrayList<String> ids = new ArrayList<>();
        for (L1CommodityCategory category : categories) {
            ArrayList<L2CommodityCategory> list = category.getList();
            if (!ListUtil.isEmpty(list)) {
                for (L2CommodityCategory subCategory : list) {
                    // Concatenating with the empty string turns each code into its text form.
                    ids.add("" + subCategory.getCategoryCode());
                }
            }
        }
        return ids;
    }


    /**
     * 应用价格限制到参数中
     *
     * @param param
     * @return
     */
    private boolean applyPriceLimit(PurchaseRuleParam param) {
        // Reads the field again. Text that BigDecimal cannot parse, such as "12.3.4", shows a
        // toast and makes buildParam return null. Empty text clears the flag and sends a null
        // price.
        String inputMaxPrice = mEtPurchaseLimitSingleAmount.getText().toString().trim();
        if (!TextUtils.isEmpty(inputMaxPrice)) {
            try {
                BigDecimal maxPrice = new BigDecimal(inputMaxPrice);
                param.setLimit_price_highest(maxPrice);
            } catch (Exception e) {
                ToastUtil.show(this, "输入的单笔采购最高金额有误");
                return false;
            }

            param.setLimit_price_flag(true);
        } else {
            param.setLimit_price_flag(false);
            param.setLimit_price_highest(null);
        }
        return true;
    }

    private void createRule(PurchaseRuleParam param) {
        ApiRequestFactory.createPurchaseRule(this, param, new ApiRequestListener() {
            @Override
            public void onSuccess(Object obj) {
                ToastUtil.show(PurchaseRuleEditActivity.this, "规则创建成功");
                // Returns RESULT_OK to the launching screen, then closes this one.
                setResult(Activity.RESULT_OK);
                finish();
            }

            @Override
            public void onFailure(long statusCode, String errMsg, @Nullable String errDetail) {
                ToastUtil.show(PurchaseRuleEditActivity.this, errMsg);
            }

            @Override
            public void onFinish() {
                stopRefreshing();
                // Runs after both success and failure. It re-enables save so a failed request can
                // be sent again, and keeps pull-to-refresh off.
                swipeRefreshLayout.setEnabled(false);
                textViewRightTitle.setEnabled(true);
                mTvPurchaseLimitCategory.setEnabled(true);
            }
        });
    }

    private void modifyRule(String id, PurchaseRuleParam param) {
        // Same flow as createRule, but the request also carries the existing rule's id.
        ApiRequestFactory.modifyPurchaseRule(this, id, param, new ApiRequestListener() {
            @Override
            public void onSuccess(Object obj) {
                ToastUtil.show(PurchaseRuleEditActivity.this, "规则修改成功");
                setResult(Activity.RESULT_OK);
                finish();
            }

            @Override
            public void onFailure(long statusCode, String errMsg, @Nullable String errDetail) {
                ToastUtil.show(PurchaseRuleEditActivity.this, errMsg);
            }

            @Override
            public void onFinish() {
                stopRefreshing();
                swipeRefreshLayout.setEnabled(false);
                textViewRightTitle.setEnabled(true);
                mTvPurchaseLimitCategory.setEnabled(true);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful return from the category selector (request 101) replaces the tag and
        // the text; a cancel keeps the previous choice.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 101) {
                ArrayList<L1CommodityCategory> extra = data.getParcelableArrayListExtra("extra_key_selected_categories");
                // The returned list is stored both as the tag that submit reads and as the joined
                // display text.
                mTvPurchaseLimitCategory.setTag(extra);
                mTvPurchaseLimitCategory.setText(joinCategoryNames(extra));
            }
        }
    }

}
