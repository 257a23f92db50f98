/*
 * Lets the user pick one of their tickets and an amount to transfer to a named colleague, then
 * opens the confirmation screen. The name and phone arrive as intent extras built by newIntent.
 * The chosen ticket arrives later over the default EventBus from the ticket list screen, so the
 * activity registers in onCreate and unregisters in onDestroy. A text watcher keeps the amount
 * field in a two-decimal yuan form. The next button checks ticket, empty input, positivity and
 * balance in that order. Balances are held in cents, while typed amounts are in yuan.
 */
package com.talnelia.fenbeitong.ui.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.Utils.PriceFormatUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.ui.base.BaseActivity;
import com.talnelia.fenbeitong.ui.wallet.model.FenBeiEffectiveTicketBean;
import com.talnelia.fenbeitong.ui.wallet.model.TransferFinishEvent;
import com.talnelia.fenbeitong.ui.wallet.model.TransfercleanEvent;
import com.talnelia.fenbeitong.view.StringUtil;

import java.math.BigDecimal;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 转让分贝券详情页
 */
public class TransferFenBeiTicketDetailsActivity extends BaseActivity {

	@Bind(R.id.tv_transfer_name)
	TextView tvTransferName;
	@Bind(R.id.tv_transfer_phone)
	TextView tvTransferPhone;//转让给人的电话
	@Bind(R.id.tv_selected_num)
	TextView tvSelectedNum;
	@Bind(R.id.tv_transfer_price)
	EditText tvTransferPrice;//转让的金额
	@Bind(R.id.tv_transfer_most)
	TextView tvTransferMost;

	private String name;//转让给人的名字
	private String phone;
	/**
	 * Stays null until a ticket event arrives and is set back to null by the clean event; the next
	 * button refuses to proceed while it is null.
	 */
	FenBeiEffectiveTicketBean selectedTicket;//选中的要转让分贝券

	/**
	 * 创建跳转到本页面的intent
	 *
	 * @param context 上下文
	 * @return 已封装数据的intent
	 */
	public static Intent newIntent(Context context, String name, String phone) {
		Intent intent = new Intent(context, TransferFenBeiTicketDetailsActivity.class);
		// These two keys must match the ones read in loadExtras, or the name and phone fields stay
		// blank.
		intent.putExtra("extra_key_name", name);
		intent.putExtra("extra_key_phone", phone);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_transfer_fbj_details);
		// Binding has to come before loadExtras and watchPriceInput, which both use the bound
		// views.
		ButterKnife.bind(this);
		// Registering here keeps this activity listening while the list screen is on top of it,
		// which is when the selected ticket is posted.
		EventBus.getDefault().register(this);
		initActionBar("转让券给同事", "");
		loadExtras();
		watchPriceInput();
	}

	private void loadExtras() {
		this.name = getIntent().getStringExtra("extra_key_name");
		this.phone = getIntent().getStringExtra("extra_key_phone");
		tvTransferName.setText(name);
		tvTransferPhone.setText(phone);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
	}

	@OnClick({R.id.actionbar_back, R.id.linear_selected_fbj, R.id.btn_next})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.actionbar_back:
				finish();
				break;
			case R.id.linear_selected_fbj://选择分贝券
				startActivity(new Intent(this, TransferFenBeiTicketListActivity.class));
				break;
			case R.id.btn_next:
				if (selectedTicket == null) {
					ToastUtil.show(this, "请选择一张分贝券");
					break;
				}
				if (StringUtil.isEmpty(tvTransferPrice.getText().toString())) {
					ToastUtil.show(this, "请输入要转出的金额");
					break;
				}
				// compareTo returns 1 only for amounts above zero, so "0" and "0.00" are both
				// rejected here.
				if (new BigDecimal(tvTransferPrice.getText().toString()).compareTo(new BigDecimal(0)) != 1) {
					ToastUtil.show(this, "转出金额必须大于0元");
					break;
				}
				// The yuan amount is scaled to cents and compared with the integer part of the
				// balance. For example, 12.5 becomes 1250, which against a balance of 1000 cents
				// opens the dialog, while 10 becomes 1000 and passes.
				if (new BigDecimal(tvTransferPrice.getText().toString()).multiply(new BigDecimal(100)).compareTo(BigDecimal.valueOf(selectedTicket.getBalance().intValue())) > 0) {//输入金额大于所选券余额
					DialogUtil.build1BtnTitleDialog(this, "券余额不足", "请输入不高于所选券余额的转让金额", "知道了",
									false, new DialogUtil.DialogListener1Btn() {
										// The callback is empty, so the user stays on this screen
										// to edit the amount.
										@Override
										public void onPositiveClick(View v) {
										}
									}
					).show();
					break;
				}
				//跳转到确认转让下一个页面
				startActivity(new Intent(ConfirmTransferFenBeiTicketActivity
								.createIntent(TransferFenBeiTicketDetailsActivity.this, tvTransferPrice.getText().toString(),
												name, phone, selectedTicket)));
				break;
		}
	}

	private void watchPriceInput() {
		tvTransferPrice.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Cuts the input to two decimals. For "3.456" the dot is at index 1 and three
				// digits follow it, so the text becomes "3.45" and the cursor moves to the end.
				if (s.toString().contains(".")) {
					if (s.length() - 1 - s.toString().indexOf(".") > 2) {
						s = s.toString().subSequence(0, s.toString().
										indexOf(".") + 3);
						// setText runs this watcher again with the shortened text, which then
						// passes the checks unchanged.
						tvTransferPrice.setText(s);
						tvTransferPrice.setSelection(s.length());
					}
				}

				// A lone "." becomes "0.", with the cursor placed after the dot at index 2.
				if (s.toString().trim().substring(0).equals(".")) {
					s = "0" + s;
					tvTransferPrice.setText(s);
					tvTransferPrice.setSelection(2);
				}

				// A leading zero may only be followed by a dot. "05" is cut back to "0", while
				// "0.5" is left as is.
				if (s.toString().startsWith("0")
								&& s.toString().trim().length() > 1) {
					if (!s.toString().substring(1, 2).equals(".")) {
						tvTransferPrice.setText(s.subSequence(0, 1));
						tvTransferPrice.setSelection(1);
					}
				}
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
	}

	@Subscribe(threadMode = ThreadMode.POSTING)
	public void onMessage(FenBeiEffectiveTicketBean bean) {
		if (bean != null) {
			selectedTicket = bean;
			tvSelectedNum.setVisibility(View.VISIBLE);
			tvTransferMost.setText("最多可装让" + PriceFormatUtil.twoDecimalFormat(Double.valueOf(centsToYuan(bean.getBalance()))) + "元");
		}
	}

	@Subscribe(threadMode = ThreadMode.POSTING)
	public void onMessage(TransferFinishEvent event) {
		// Closes this screen whenever a finish event is posted.
		finish();
	}

	@Subscribe(threadMode = ThreadMode.POSTING)
	public void onMessage(TransfercleanEvent event) {
		// Returns the form to its initial state with no ticket, a hidden marker, a zero limit and
		// an empty amount; clearing the text also runs the watcher once on the empty string.
		selectedTicket = null;
		tvSelectedNum.setVisibility(View.GONE);
		tvTransferMost.setText("最多可装让0.00元");
		tvTransferPrice.setText("");
	}

	/**
	 * 金额以分为单位转换为以元为单位
	 *
	 * @param cents 金额(分)
	 * @return 以元为单位的金额
	 */
	public static String centsToYuan(BigDecimal cents) {
		// Divides exactly by 100 and drops trailing zeros. A value of 1250 gives "12.5", and 1000
		// gives "10", where toPlainString keeps the result from becoming "1E+1".
		BigDecimal yuan = cents.divide(new BigDecimal(100));
		return yuan.stripTrailingZeros().toPlainString();
	}
}
