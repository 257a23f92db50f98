/*
 * Lets a user create a hotel rule or edit an existing one, then sends it to the server. initViews
 * sets default selections and listeners, hides the form and requests the graded cities; in edit
 * mode it also requests the rule details. The cities reply fills the form from the inherited rule
 * and shows it. The city-level entry passes the loaded city list to a configuration screen, and
 * that screen's result replaces the list. save reads the form in a fixed order and stops with a
 * toast at the first invalid field; otherwise it builds a request object for the create or modify
 * call, and success closes the screen with RESULT_OK.
 */
package com.talnelia.fenbeitong.ui.rule.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ACache;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.PriceFormatUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.rule.RuleConstants;
import com.talnelia.fenbeitong.ui.rule.model.HotelRule;
import com.talnelia.fenbeitong.ui.rule.model.HotelRuleDetails;
import com.talnelia.fenbeitong.ui.rule.model.HotelRuleParam;
import com.talnelia.fenbeitong.ui.rule.model.SingleLevelCity;
import com.talnelia.fenbeitong.ui.rule.watcher.PriceTextWatcher;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

/**
 * 酒店规则的创建或编辑界面。
 */
public class EditHotelRuleActivity extends BaseEditRuleActivity<HotelRule> {

    @Bind(R.id.et_rule_name)
    EditText mEtRuleName;
    @Bind(R.id.tv_senior)
    TextView tv_senior;
    @Bind(R.id.tv_standard)
    TextView tv_standard;

    @Bind(R.id.tvTwoStar)
    TextView mTvTwoStar;
    @Bind(R.id.tvThreeStar)
    TextView mTvThreeStar;
    @Bind(R.id.tvFourStar)
    TextView mTvFourStar;
    @Bind(R.id.tvFiveStar)
    TextView mTvFiveStar;

    @Bind(R.id.ll_type)
    LinearLayout ll_type;
    @Bind(R.id.ll_senior_msg)
    LinearLayout ll_senior_msg;
    @Bind(R.id.etLevel1CityPrice)
    EditText mEtLevel1CityPrice;
    @Bind(R.id.etLevel2CityPrice)
    EditText mEtLevel2CityPrice;
    @Bind(R.id.etLevel3CityPrice)
    EditText mEtLevel3CityPrice;
    @Bind(R.id.etLeastPreBookDay)
    EditText mEtLeastPreBookDay;
    @Bind(R.id.etLargestPreBookDay)
    EditText mEtLargestPreBookDay;

    /**
     * Stays null until the graded-cities request succeeds. onClick refuses to open the city-level
     * screen while it is null, and a returned configuration replaces the whole list.
     */
    private ArrayList<SingleLevelCity> levelCities; // 用户单独设置的分级城市

    /**
     * 酒店规则详情
     */
    HotelRuleDetails ruleDetails;


    /**
     * The boolean extra records the mode, and only edit mode adds the rule itself, so a
     * create-mode intent carries no rule even when one is passed in.
     */
    public static Intent createIntent(Context context, boolean isCreateMode, HotelRule hotelRule) {
        Intent intent = new Intent(context, EditHotelRuleActivity.class);
        intent.putExtra("extra_key_operate_type", isCreateMode);
        if (!isCreateMode) {
            intent.putExtra("extra_key_rule", hotelRule);
        }
        return intent;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_hotel_rule;
    }

    @Override
    protected String getActionBarTitle() {
        return "酒店规则";
    }

    @Override
    protected void initViews() {
        // These defaults describe a new standard rule with only two stars. Two stars gets no
        // toggle listener here, so it stays selected.
        tv_standard.setSelected(true);
        mTvTwoStar.setSelected(true);//2星为必选项
        mTvThreeStar.setSelected(false);
        mTvFourStar.setSelected(false);
        mTvFiveStar.setSelected(false);

        // The hint wording depends on the cached "priceLimitType" string: exactly "1" gives the
        // average-per-night wording, and any other value gives the per-night wording.
        if ("1".equals(ACache.get(this).getAsString("priceLimitType"))) {
            mEtLevel1CityPrice.setHint("输入平均每晚房费上限");
            mEtLevel2CityPrice.setHint("输入平均每晚房费上限");
            mEtLevel3CityPrice.setHint("输入平均每晚房费上限");
        } else {
            mEtLevel1CityPrice.setHint("输入每晚房费上限");
            mEtLevel2CityPrice.setHint("输入每晚房费上限");
            mEtLevel3CityPrice.setHint("输入每晚房费上限");
        }

        mTvThreeStar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.setSelected(!view.isSelected());
            }
        });
        mTvFourStar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.setSelected(!view.isSelected());
            }
        });
        mTvFiveStar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.setSelected(!view.isSelected());
            }
        });
        // Standard and senior work as a two-way switch: choosing one deselects the other and shows
        // either the star-level block or the senior message. fillRuleData applies the same pairing
        // from the saved type.
        tv_standard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.setSelected(true);
                tv_senior.setSelected(false);
                ll_type.setVisibility(View.VISIBLE);
                ll_senior_msg.setVisibility(View.GONE);
            }
        });
        tv_senior.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.setSelected(true);
                tv_standard.setSelected(false);
                ll_type.setVisibility(View.GONE);
                ll_senior_msg.setVisibility(View.VISIBLE);
            }
        });
        mEtLevel1CityPrice.addTextChangedListener(new PriceTextWatcher(mEtLevel1CityPrice));
        mEtLevel2CityPrice.addTextChangedListener(new PriceTextWatcher(mEtLevel2CityPrice));
        mEtLevel3CityPrice.addTextChangedListener(new PriceTextWatcher(mEtLevel3CityPrice));
        // The form stays hidden behind the refresh indicator until the graded cities arrive.
        // stopRefreshing runs in that request's onFinish whether it succeeds or fails.
        mNestedScrollView.setVisibility(View.GONE);

        startRefreshing();

        loadGradedCities();
        // The rule details are fetched alongside the cities and are only stored. The form is
        // filled from the inherited rule, so showing it does not wait for the details.
        if (!isCreateMode) {
            loadRuleDetails(rule.getId()); // 加载获取规则详情
        }
    }

    /**
     * The base handler runs first and isRealClick is checked after it, so a click it marks as not
     * real is ignored. Request code 101 must match the case in onActivityResult that reads the
     * configured cities back.
     */
    @Override
    @OnClick({R.id.tvSetCityLevel})
    public void onClick(View view) {
        super.onClick(view);
        if (!isRealClick) {
            // 点击过快，忽略
            return;
        }
        switch (view.getId()) {
            case R.id.tvSetCityLevel:
                if (levelCities != null) {
                    startActivityForResult(ConfigureHotelCityLevelActivity.createIntent(this, levelCities), 101);
                } else {
                    ToastUtil.show(this, "获取城市级别配置失败");
                }
                break;
        }
    }

    /**
     * A reload here requests only the graded cities. The rule details are requested again only
     * from save.
     */
    @Override
    public void loadData() {
        loadGradedCities();
    }

    private void loadGradedCities() {
        requestGradedCities(new ApiRequestListener<ArrayList<SingleLevelCity>>() {
            @Override
            public void onSuccess(ArrayList<SingleLevelCity> singleLevelCities) {
                onGradedCitiesLoaded(singleLevelCities);
            }

            // Swipe refresh is disabled only after a success. After a failure it stays enabled and
            // the form stays hidden. In edit mode the form is filled before it becomes visible.
            public void onGradedCitiesLoaded(ArrayList<SingleLevelCity> singleLevelCities) {
                swipeRefreshLayout.setEnabled(false);
                levelCities = singleLevelCities;
                if (!isCreateMode) {
                    fillRuleData(); // 加载规则数据
                }
                mNestedScrollView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(long code, String message, @Nullable String originJson) {
                ToastUtil.show(EditHotelRuleActivity.this, message);
            }

            @Override
            public void onFinish() {
                stopRefreshing();
            }
        });
    }

    private void requestGradedCities(ApiRequestListener<ArrayList<SingleLevelCity>> apiRequestListener) {
        ApiRequestFactory.getGradedCities(this, (ApiRequestListener) apiRequestListener);
    }

    /**
     * Copies the inherited rule into the form. Type 2 shows the senior layout, and any other type,
     * including 1, falls back to standard.
     */
    private void fillRuleData() { // 数据填充至页面
        mEtRuleName.setText(rule.getName());
        if (rule.getType() == 2) {//高级
            tv_standard.setSelected(false);
            tv_senior.setSelected(true);
            ll_type.setVisibility(View.GONE);
            ll_senior_msg.setVisibility(View.VISIBLE);
        } else {//标准
            tv_standard.setSelected(true);
            tv_senior.setSelected(false);
            ll_type.setVisibility(View.VISIBLE);
            ll_senior_msg.setVisibility(View.GONE);
        }

        // This step only turns selections on: the three-, four- and five-star codes select their
        // views, and any other code is ignored, the two-star code included, since two stars is
        // always selected. Nothing is turned off, so the other views keep the unselected state
        // from initViews. For example, a level list of the two-star and four-star codes selects
        // only four stars beyond two.
        List<Integer> level = rule.getLevel();
        mTvTwoStar.setSelected(true);//默认包含 2
        if (!ListUtil.isEmpty(level)) {
            // 解析酒店级别配置
            for (int levelInt : level) {
                if (levelInt == RuleConstants.HotelStar.THREE_STAR.getCode()) {//包含3星
                    mTvThreeStar.setSelected(true);
                } else if (levelInt == RuleConstants.HotelStar.FOUR_STAR.getCode()) {//包含4星
                    mTvFourStar.setSelected(true);
                } else if (levelInt == RuleConstants.HotelStar.FIVE_STAR.getCode()) {//包含5星
                    mTvFiveStar.setSelected(true);
                }
            }
        }
        // A tier price is shown only when its flag is set, formatted to two decimals. An unset
        // tier leaves the field empty, and save turns that back into a false flag.
        if (rule.isFirstTierFlag()) {
            mEtLevel1CityPrice.setText(PriceFormatUtil.twoDecimalPlaces(rule.getFirstTierPrice()));
        }
        if (rule.isSecondTierFlag()) {
            mEtLevel2CityPrice.setText(PriceFormatUtil.twoDecimalPlaces(rule.getSecondTierPrice()));
        }
        if (rule.isOtherTierFlag()) {
            mEtLevel3CityPrice.setText(PriceFormatUtil.twoDecimalPlaces(rule.getOtherTierPrice()));
        }
        // A null day limit leaves its field empty, and save then leaves that limit unset.
        Integer privDayMin = rule.getPrivDayMin();
        if (privDayMin != null) {
            mEtLeastPreBookDay.setText(privDayMin.toString());
        }
        Integer privDayMax = rule.getPrivDayMax();
        if (privDayMax != null) {
            mEtLargestPreBookDay.setText(privDayMax.toString());
        }
    }

    /**
     * Only a RESULT_OK reply to request 101 is used. It replaces levelCities with the list in the
     * "RESULT_KEY_LEVEL_CITY" extra; any other result keeps the previous list.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 101:
                    levelCities = data.getParcelableArrayListExtra("RESULT_KEY_LEVEL_CITY");
                    break;
            }
        }
    }

    /**
     * Fields are checked in this order: name, the three tier prices, the two day limits, then how
     * the limits relate. The first failure shows a toast and ends the method, so nothing is sent.
     */
    @Override
    protected void save() {
        HotelRuleParam hotelRule = new HotelRuleParam();
        String ruleName = mEtRuleName.getText().toString().trim();
        if (TextUtils.isEmpty(ruleName)) {
            ToastUtil.show(this, "请填写规则名称");
        } else {
            hotelRule.setName(ruleName);

            // The list always starts with the two-star code and then adds the selected stars in
            // three, four, five order. With only four stars selected it holds the two-star and
            // four-star codes.
            ArrayList<Integer> rulelist = new ArrayList<>();
            rulelist.add(RuleConstants.HotelStar.TWO_STAR.getCode());//所有设置均一定包含 2
            if (mTvThreeStar.isSelected()) {
                rulelist.add(RuleConstants.HotelStar.THREE_STAR.getCode());
            }
            if (mTvFourStar.isSelected()) {
                rulelist.add(RuleConstants.HotelStar.FOUR_STAR.getCode());
            }
            if (mTvFiveStar.isSelected()) {
                rulelist.add(RuleConstants.HotelStar.FIVE_STAR.getCode());
            }
            hotelRule.setLevel(rulelist);

            // The two type views are exclusive, so anything other than standard is sent as senior,
            // type 2.
            if (tv_standard.isSelected()) {//标准
                hotelRule.setType(1);
            } else {//高级
                hotelRule.setType(2);
            }

            // Each tier price follows the same pattern. An empty field sends a false flag and no
            // price; otherwise the text is parsed as a BigDecimal. For example, "12.5" sends 12.5
            // with the flag set, while "abc" throws NumberFormatException, which shows that tier's
            // toast and stops the save.
            String firstCityPrice = mEtLevel1CityPrice.getText().toString().trim();
            if (!TextUtils.isEmpty(firstCityPrice)) {
                try {
                    hotelRule.setFirstTierPrice(new BigDecimal(firstCityPrice));
                    hotelRule.setFirstTierFlag(true);
                } catch (NumberFormatException ne) {
                    ToastUtil.show(this, "一线城市间夜价填写格式有误，请重新填写");
                    return;
                }
            } else {
                hotelRule.setFirstTierFlag(false);
            }
            String secondCityPrice = mEtLevel2CityPrice.getText().toString().trim();
            if (!TextUtils.isEmpty(secondCityPrice)) {
                try {
                    hotelRule.setSecondTierPrice(new BigDecimal(secondCityPrice));
                    hotelRule.setSecondTierFlag(true);
                } catch (NumberFormatException ne) {
                    ToastUtil.show(this, "二线城市间夜价填写格式有误，请重新填写");
                    return;
                }
            } else {
                hotelRule.setSecondTierFlag(false);
            }
            String otherCityPrice = mEtLevel3CityPrice.getText().toString().trim();
            if (!TextUtils.isEmpty(otherCityPrice)) {
                try {
                    hotelRule.setOtherTierPrice(new BigDecimal(otherCityPrice));
                    hotelRule.setOtherTierFlag(true);
                } catch (NumberFormatException ne) {
                    ToastUtil.show(this, "其他城市间夜价填写格式有误，请重新填写");
                    return;
                }
            } else {
                hotelRule.setOtherTierFlag(false);
            }
            // The day limits are parsed with Integer.valueOf. An empty field leaves the limit
            // null, while text such as "3.5" or a number beyond int range fails to parse and stops
            // the save.
            String leastPreBookDays = mEtLeastPreBookDay.getText().toString().trim();
            if (!TextUtils.isEmpty(leastPreBookDays)) {
                try {
                    hotelRule.setPrivDayMin(Integer.valueOf(leastPreBookDays));
                } catch (NumberFormatException ne) {
                    ToastUtil.show(this, "最少提前天数填写格式有误，请重新填写");
                    return;
                }
            }
            String largestPreBookDays = mEtLargestPreBookDay.getText().toString().trim();
            if (!TextUtils.isEmpty(largestPreBookDays)) {
                try {
                    hotelRule.setPrivDayMax(Integer.valueOf(largestPreBookDays));
                } catch (NumberFormatException ne) {
                    ToastUtil.show(this, "最多提前天数填写格式有误，请重新填写");
                    return;
                }
            }

            // The maximum must be strictly greater than the minimum: min 3 with max 3 is rejected,
            // and min 3 with max 5 passes.
            Integer leastDays = hotelRule.getPrivDayMin();
            Integer largestDays = hotelRule.getPrivDayMax();
            if (leastDays != null && largestDays != null) { // 都不为空才对比
                if (largestDays <= leastDays) {
                    ToastUtil.show(this, "最多提前天数应大于最少提前天数");
                    return;
                }
            }

            // Create mode sends the form as it stands; edit mode first attaches the id of the rule
            // being edited.
            if (isCreateMode) {
                createRule(hotelRule);
            } else {
                hotelRule.setId(rule.getId());
                // Senior settings are copied only when details have loaded. If that request failed
                // or has not finished, a senior rule is not sent and the details are requested again.
                if (ruleDetails == null && hotelRule.getType() == 2) {
                    ToastUtil.show(this, "规则详情未加载完成，请稍后重试");
                    loadRuleDetails(rule.getId());
                    return;
                }
                // For a senior rule, the senior list and global price are copied unchanged from
                // the loaded details, since this form has no fields for them. A standard rule is
                // sent without either.
                if (ruleDetails != null && hotelRule.getType() == 2) {//高级规则保留原有配置
                    hotelRule.setSeniorList(ruleDetails.getSeniorList());//原有的
                    hotelRule.setGlobalPrice(ruleDetails.getGlobalPrice());//原有的
                }
                modifyRule(hotelRule);
            }


        }

    }

    /**
     * On success the screen closes with RESULT_OK; on failure the server message is shown and the
     * screen stays open. onFinish runs in both cases to stop the refresh indicator and re-enable
     * the right title button.
     */
    private void createRule(HotelRuleParam hotelRule) {
        ApiRequestFactory.createHotelRule(EditHotelRuleActivity.this, hotelRule, new ApiRequestListener() {
            @Override
            public void onSuccess(Object result) {
                ToastUtil.show(EditHotelRuleActivity.this, "规则创建成功");
                setResult(Activity.RESULT_OK);
                finish();
            }

            @Override
            public void onFailure(long code, String message, @Nullable String originJson) {
                ToastUtil.show(EditHotelRuleActivity.this, message);
            }

            @Override
            public void onFinish() {
                swipeRefreshLayout.setRefreshing(false);
                textViewRightTitle.setEnabled(true);
            }
        });
    }

    /**
     * Works like createRule but calls the modify request, using the id that save has set.
     */
    private void modifyRule(HotelRuleParam hotelRule) {
        ApiRequestFactory.modifyHotelRule(EditHotelRuleActivity.this, hotelRule, new ApiRequestListener() {
            @Override
            public void onSuccess(Object result) {
                ToastUtil.show(EditHotelRuleActivity.this, "规则修改成功");
                setResult(Activity.RESULT_OK);
                finish();
            }

            @Override
            public void onFailure(long code, String message, @Nullable String originJson) {
                ToastUtil.show(EditHotelRuleActivity.this, message);
            }

            @Override
            public void onFinish() {
                swipeRefreshLayout.setRefreshing(false);
                textViewRightTitle.setEnabled(true);
            }
        });
    }


    /**
     * Stores the details and leaves the form untouched. onFinish is empty, so the refresh
     * indicator is left to the cities request. A failure leaves ruleDetails null, which save
     * checks before it sends a senior rule.
     */
    private void loadRuleDetails(String ruleId) {
        ApiRequestFactory.getHotelRuleDetails(this, ruleId, new ApiRequestListener<HotelRuleDetails>() {
            @Override
            public void onSuccess(HotelRuleDetails stringArrayListParams) {
                onRuleDetailsLoaded(stringArrayListParams);
            }

            public void onRuleDetailsLoaded(HotelRuleDetails ruleParam) {
                ruleDetails = ruleParam;
            }

            @Override
            public void onFailure(long code, String message, @Nullable String originJson) {
                ToastUtil.show(EditHotelRuleActivity.this, message);
            }

            @Override
            public void onFinish() {
            }
        });
    }
}
