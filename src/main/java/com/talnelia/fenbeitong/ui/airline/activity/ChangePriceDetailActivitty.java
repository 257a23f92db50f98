/*
 * Shows the price-change breakdown of a flight booking from a ChangePriceBean sent through
 * createIntent. onCreate binds the views, then reads the bean, then fills the fields; bindData
 * relies on both steps having run first. The fee lines multiply per-person amounts by the bean's
 * passenger count, and one row is added for each insurance. When the bean is null, every field
 * stays as the layout defines it.
 */
package com.talnelia.fenbeitong.ui.airline.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.PriceFormatUtil;
import com.talnelia.fenbeitong.ui.airline.model.ChangePriceBean;
import com.talnelia.fenbeitong.ui.base.BaseActivity;
import com.talnelia.fenbeitong.ui.insurance.model.Insurance;
import com.talnelia.fenbeitong.view.StringUtil;

import java.util.List;

public class ChangePriceDetailActivitty extends BaseActivity {

    @Bind(R.id.old_price)
    TextView oldPrice;
    @Bind(R.id.new_price)
    TextView newPrice;
    @Bind(R.id.tv_jijian)
    TextView tvJijian;
    @Bind(R.id.tv_ranyou)
    TextView tvRanyou;
    @Bind(R.id.ll_insurance_price_detail_container)
    LinearLayout mLlInsurancePriceDetailContainer;
    @Bind(R.id.tv_youhuiquan)
    TextView tvYouhuiquan;
    @Bind(R.id.ll_youhuiquan)
    LinearLayout llYouhuiquan;
    @Bind(R.id.old_total_price)
    TextView oldTotalPrice;
    @Bind(R.id.new_total_price)
    TextView newTotalPrice;

    private ChangePriceBean bean;

    public static Intent createIntent(Context context, ChangePriceBean changePriceBean) {
        Intent intent = new Intent(context, ChangePriceDetailActivitty.class);
        intent.putExtra("extra_key_change_bean", changePriceBean);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_price_detail);
        ButterKnife.bind(this);
        initActionBar("变价详情", "");

        loadBean();
        bindData();
    }

    private void loadBean() {
        // Expects the extra set by createIntent; an intent without extras makes getExtras() return
        // null here.
        bean = (ChangePriceBean) getIntent().getExtras().get("extra_key_change_bean");
    }

    private void bindData() {
        if (bean != null) {
            int peopleNum = bean.getCount();
            oldPrice.setText(bean.getOldPrice());
            newPrice.setText(bean.getNewPrice());

            // Example: airport fee 50 with a count of 2 shows "¥50x2人". Html.fromHtml turns the
            // entity into the yen sign before the concatenation.
            tvJijian.setText(Html.fromHtml("&yen;") + bean.getJijian_price() + "x" + peopleNum + "人");//机建费 * 单人*人数
            tvRanyou.setText(Html.fromHtml("&yen;") + bean.getRanyou_price() + "x" + peopleNum + "人");//燃油费 * 单人*人数
            // An empty coupon hides its whole row; otherwise a coupon of 30 with 2 people shows
            // "-￥30x2人".
            if (StringUtil.isEmpty(bean.getYouhuiquan())) {
                llYouhuiquan.setVisibility(View.GONE);
            } else {
                tvYouhuiquan.setText("-￥" + bean.getYouhuiquan() + "x" + peopleNum + "人");//优惠券 * 单人*人数
            }
            newTotalPrice.setText(bean.getNewTotalPrice());
            oldTotalPrice.setText(bean.getOldTotalPrice());
            addInsuranceViews(bean.getInsurances(), bean.isInsured());//add保险
        }
    }

    /**
     * Rows are appended without clearing the container, which is fine because bindData runs once
     * from onCreate. An empty or null list hides the container.
     */
    private void addInsuranceViews(List<Insurance> insurances, boolean isInsured) {
        if (!ListUtil.isEmpty(insurances)) {
            mLlInsurancePriceDetailContainer.setVisibility(View.VISIBLE);
            LayoutInflater inflater = getLayoutInflater();
            for (Insurance insurance : insurances) {
                View view = createInsuranceView(inflater, insurance, isInsured);
                mLlInsurancePriceDetailContainer.addView(view);
            }
        } else {
            mLlInsurancePriceDetailContainer.setVisibility(View.GONE);
        }
    }

    private View createInsuranceView(LayoutInflater inflater, Insurance insurance, boolean isInsured) {
        View view = inflater.inflate(R.layout.item_airline_insurance_detail, null);
        TextView tvInsuranceName = (TextView) view.findViewById(R.id.tv_insurance_name);
        tvInsuranceName.setText(insurance.getCategory_name());
        TextView tvInsurancePrice = (TextView) view.findViewById(R.id.tv_price);
        double unitMoney = insurance.getUnit_price();
        double totleMoney = 0;
        // Doubles the unit price when isInsured is set: a unit price of 20 becomes
        // twoDecimalFormat(40.0). The multiplier shown is the size of this insurance's own
        // passenger id list, not the bean's count.
        if (isInsured) {//isInsured 时单价*2
            totleMoney = 2 * unitMoney;
        } else {
            totleMoney = unitMoney;
        }
        tvInsurancePrice.setText(Html.fromHtml("&yen;") + PriceFormatUtil.twoDecimalFormat(totleMoney) + "x" + insurance.getPassenger_ids().size() + "人");
        return view;
    }
}
