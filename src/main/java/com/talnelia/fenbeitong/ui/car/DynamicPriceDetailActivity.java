/*
 * Shows a fullscreen breakdown of a car fare, in which the total price comes from the CarType
 * passed in the intent and the base fare is the total minus any surcharge. Callers build the
 * launch intent with actIntent. onCreate sets the layout, the fullscreen flag and the blurred
 * background, then binds the views and reads the CarType. Only after that does it fill the text,
 * because initView needs both the bound views and carType.
 */
package com.talnelia.fenbeitong.ui.car;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import java.math.BigDecimal;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.base.BaseActivity;
import com.talnelia.fenbeitong.ui.car.model.CarType;
import com.talnelia.fenbeitong.view.StringUtil;
import com.talnelia.fenbeitong.view.blurbehind.BlurBehind;

public class DynamicPriceDetailActivity extends BaseActivity {

	@Bind(R.id.text_price_total)
	TextView textPriceTotal;
	@Bind(R.id.text_price_base)
	TextView textPriceBase;
	@Bind(R.id.text_price_dynamic)
	TextView textPriceDynamic;
	@Bind(R.id.text_price_tips)
	TextView textPriceTips;

	/**
	 * actIntent and initArgs share this extra key, so the CarType only arrives if both use it.
	 */
	private static String CAR_TYPE = "car_type";

	private CarType carType;

	public static Intent actIntent(Context context, CarType carType) {
		Intent intent = new Intent(context, DynamicPriceDetailActivity.class);
		intent.putExtra(CAR_TYPE, carType);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dynamic_price_detail);

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		BlurBehind.getInstance().setBackground(this);

		ButterKnife.bind(this);

		initArgs();

		initView();
	}

	private void initArgs() {
		carType = getIntent().getParcelableExtra(CAR_TYPE);
	}

	private void initView() {
		textPriceTotal.setText("¥" + carType.getPrice());
		// An empty surcharge or the exact string "0" counts as no surcharge: the surcharge shows
		// ¥0 and the base equals the total. A value such as "0.0" does not match here and goes to
		// the subtraction branch.
		if (StringUtil.isEmpty(carType.getDynamic_price())
				|| carType.getDynamic_price().equals("0")) {
			textPriceDynamic.setText("¥0");
			textPriceBase.setText("¥" + carType.getPrice());
		} else {
			textPriceDynamic.setText("¥" + carType.getDynamic_price());
			// Base is total minus surcharge in decimal, e.g. price "35.5" and surcharge "5.5" give
			// 30.0, shown as "¥30.0". Non-numeric strings throw NumberFormatException.
			BigDecimal base = BigDecimal.valueOf(Double.valueOf(carType.getPrice()))
					.subtract(BigDecimal.valueOf(Double.valueOf(carType.getDynamic_price())));
			textPriceBase.setText("¥" + base.toPlainString());
		}

	}

	@OnClick(R.id.img_back)
	public void onClick() {
		this.finish();
	}
}
