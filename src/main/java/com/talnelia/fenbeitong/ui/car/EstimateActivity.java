/*
 * Lets the user pick a pickup location and a destination through SearchLocationActivity and hands
 * both back to the calling screen. The starting locations come from the launching intent. Tapping
 * a row starts a search under REQUEST_ABOARD or REQUEST_DESTINATION, and onActivityResult stores
 * the returned location and updates its text. Once both locations are set, it returns them with
 * RESULT_OK and finishes. Pull-to-refresh is set up but disabled, and refresh does nothing.
 */
package com.talnelia.fenbeitong.ui.car;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.base.BaseRefreshActivity;
import com.talnelia.fenbeitong.ui.car.model.Location;

public class EstimateActivity extends BaseRefreshActivity {


	@Bind(R.id.text_aboard)
	TextView textAboard;

	@Bind(R.id.linear_aboard)
	LinearLayout linearAboard;

	@Bind(R.id.text_destination)
	TextView textDestination;

	@Bind(R.id.linear_destination)
	LinearLayout linearDestination;

	@Bind(R.id.text_cost)
	TextView textCost;


	/**
	 * Both locations are kept across the two searches, and the screen only returns once neither is
	 * null.
	 */
	Location aboardLocation;

	Location destinationLocation;

	/**
	 * These request codes tell onActivityResult which row started the search whose result is
	 * arriving.
	 */
	public static final int REQUEST_ABOARD = 0x65;

	public static final int REQUEST_DESTINATION = 0x66;

	@Override
	public void refresh() {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_estimate);

		ButterKnife.bind(this);

		initActionBar(getString(R.string.choose_address), "");

		initSwipeRefreshLayout(R.id.swipe_refresh_layout);

		initView();

		swipeRefreshLayout.setEnabled(false);  // 禁用 refresh 功能
	}


	private void initView() {
		Intent intent = this.getIntent();
		// The pickup location is used without a null check, so the launcher must supply it, while
		// the destination may be absent.
		aboardLocation = intent.getParcelableExtra("aboard_loaction");
		destinationLocation = intent.getParcelableExtra("destination_location");

		// 根据从上个页面带过来的数据初始化文本
		textAboard.setText(aboardLocation.getDisplayname());

		if (destinationLocation != null) {
			textDestination.setText(destinationLocation.getDisplayname());
		}

	}


	@Override
	@OnClick({R.id.linear_aboard, R.id.linear_destination})
	public void onClick(View v) {
		super.onClick(v);
		// The base onClick runs first, and the switch acts only when the inherited isRealClick
		// flag is true.
		if(isRealClick){
		switch (v.getId()) {
			case R.id.linear_aboard:   // 点击上车地点
				Intent intentAboard = new Intent(this, SearchLocationActivity.class);
				startActivityForResult(intentAboard, REQUEST_ABOARD);
				break;
			case R.id.linear_destination:  // 点击目的地
				Intent intentDestination = new Intent(this, SearchLocationActivity.class);
				startActivityForResult(intentDestination, REQUEST_DESTINATION);
				break;
			default:
				break;
		}
		}
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				case REQUEST_ABOARD:  // 接受上车地址回调
					aboardLocation = data.getParcelableExtra("location");
					textAboard.setText(aboardLocation.getDisplayname());
					break;
				case REQUEST_DESTINATION:
					destinationLocation = data.getParcelableExtra("location");
					textDestination.setText(destinationLocation.getDisplayname());
					break;
				default:
					break;
			}
			// For example, if the screen opened with only a pickup, choosing a destination fills
			// both and it returns at once. The result reuses the search's result intent and adds
			// both locations under the same keys the launcher used.
			if (aboardLocation != null && destinationLocation != null) { // 地址选择完毕，返回上个页面
				setResult(RESULT_OK, data.putExtra("aboard_loaction",
						aboardLocation).putExtra("destination_location",
						destinationLocation));
				this.finish();
			}
		}
	}
}
