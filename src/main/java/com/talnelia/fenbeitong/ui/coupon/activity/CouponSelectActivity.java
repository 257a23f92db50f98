/*
 * Lets the user pick a coupon from a list passed in through the intent and returns the choice to
 * the caller. Both outcomes go through finishWithCoupon, which sets RESULT_OK with the code under
 * the key "COUPON_ID" and closes the screen. Tapping a coupon row returns its code, and tapping
 * the extra button row returns "-1".
 */
package com.talnelia.fenbeitong.ui.coupon.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DensityUtil;
import com.talnelia.fenbeitong.ui.base.BaseActivity;
import com.talnelia.fenbeitong.ui.coupon.adapter.CouponDescAdapter;
import com.talnelia.fenbeitong.ui.coupon.model.Coupon;

import java.util.List;

public class CouponSelectActivity extends BaseActivity {

    /**
     * Read once from the "COUPONS" parcelable extra; list rows sit one position below these
     * indexes because of the header row.
     */
    private List<Coupon> coupons;

    @Bind(R.id.lv_coupons)
    ListView mLvCoupons;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_select);
        ButterKnife.bind(this);
        initActionBar(getString(R.string.coupon_select),"");
        coupons = getIntent().getParcelableArrayListExtra("COUPONS");
        setupList();
    }

    private void setupList(){
        mLvCoupons.setAdapter(new CouponDescAdapter(this,coupons,false));
        mLvCoupons.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position 0 is the header button
                if (position < 1) {
                    return;
                }
                Coupon coupon = coupons.get(position-1);
                finishWithCoupon(coupon.getCode());
            }
        });
        // Despite its name, addFooterButton adds the button as the list header, which is why item
        // positions are offset by one.
        addFooterButton();
    }

    private void addFooterButton(){
        FrameLayout frameLayout = new FrameLayout(this);
        Button button = new Button(this);
        // The button is full width and 50 dp tall, with 15 dp side margins and 10 dp top and
        // bottom margins; wrapping it in a FrameLayout lets those margins take effect inside the
        // list row.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(this,50));
        params.setMargins(DensityUtil.dip2px(this,15),
                DensityUtil.dip2px(this,10),
                DensityUtil.dip2px(this,15),
                DensityUtil.dip2px(this,10));
        button.setLayoutParams(params);
        button.setBackgroundResource(R.color.c003);
        button.setText(getResources().getText(R.string.coupon_select_btn_text));
        button.setTextColor(getResources().getColor(R.color.c004));
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithCoupon("-1");
            }
        });
        frameLayout.addView(button);
        mLvCoupons.addHeaderView(frameLayout);
    }

    private void finishWithCoupon(String couponCode){
        setResult(RESULT_OK, new Intent()
                .putExtra("COUPON_ID",couponCode));
        finish();
    }


}
