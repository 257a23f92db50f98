/*
 * Shows the details of a voucher ticket transfer to a recipient and, on confirmation, submits it
 * to the server. createIntent packs the amount string, phone, name and ticket into extras.
 * onCreate binds the views and calls loadIntentData, which reads the extras back and hands over to
 * setupViews to render the ticket. The next button builds a ConfirmTransferFBJBean and shows a
 * progress dialog before sending the request. Success opens TransferSuccessActivity, three known
 * error codes show a dialog that closes the screen, and onFinish dismisses the progress dialog.
 */
package com.talnelia.fenbeitong.ui.wallet;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DateUtil;
import com.talnelia.fenbeitong.Utils.DensityUtil;
import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.Utils.PriceFormatUtil;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.network.BaseBean;
import com.talnelia.fenbeitong.ui.base.BaseActivity;
import com.talnelia.fenbeitong.ui.wallet.model.ConfirmTransferFBJBean;
import com.talnelia.fenbeitong.ui.wallet.model.FenBeiEffectiveTicketBean;
import com.talnelia.fenbeitong.ui.wallet.model.TransfercleanEvent;

import java.math.BigDecimal;
import java.math.RoundingMode;

import javax.annotation.Nullable;

import org.greenrobot.eventbus.EventBus;

/**
 * Describe:  分贝卷 转让确认界面
 */

public class ConfirmTransferFenBeiTicketActivity extends BaseActivity {
	@Bind(R.id.tv_transfer_phone)
	TextView tvTransferPhone;
	@Bind(R.id.tv_available_left)
	TextView tvAvailableLeft;
	@Bind(R.id.tv_available_right)
	TextView tvAvailableRight;
	@Bind(R.id.voucherName)
	TextView voucherName;
	@Bind(R.id.voucherDenomination)
	TextView voucherDenomination;
	@Bind(R.id.unit)
	TextView unit;
	@Bind(R.id.balance)
	TextView mBalance;
	@Bind(R.id.tvValidityDate)
	TextView tvValidityDate;
	@Bind(R.id.lltop)
	LinearLayout lltop;
	@Bind(R.id.rule_show)
	ImageView ruleShow;
	@Bind(R.id.ll_rule)
	LinearLayout llRule;
	@Bind(R.id.ll_record)
	LinearLayout llRecord;
	@Bind(R.id.ticket_rule)
	TextView ticketRule;

	private ProgressDialog progressDialog;
	private String price; //接收的金额
	private String phone;
	private String recipientName; //接收人姓名
	private FenBeiEffectiveTicketBean ticket;

	/**
	 * These keys must match the ones read in loadIntentData. The ticket must not be null, because
	 * setupViews dereferences it without a check.
	 */
	public static Intent createIntent(Context context, String price, String recipientName, String phone, FenBeiEffectiveTicketBean ticket) {
		Intent intent = new Intent(context, ConfirmTransferFenBeiTicketActivity.class);
		intent.putExtra("extra_key_price", price);
		intent.putExtra("extra_key_phone", phone);
		intent.putExtra("extra_key_name", recipientName);
		intent.putExtra("extra_key_fbj", ticket);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_confirm_transfer_fbj_details);
		ButterKnife.bind(this);
		initActionBar("确认转让信息", "");
		loadIntentData();
	}

	private void loadIntentData() {
		price = getIntent().getStringExtra("extra_key_price");
		recipientName = getIntent().getStringExtra("extra_key_name");
		phone = getIntent().getStringExtra("extra_key_phone");
		ticket = getIntent().getParcelableExtra("extra_key_fbj");
		tvTransferPhone.setText(recipientName + " " + phone);
		// price is parsed here and again as a BigDecimal when the request is submitted, so it must
		// be a numeric string. A null or non-numeric extra throws at this line.
		String p_price = PriceFormatUtil.twoDecimalFormat(Double.parseDouble(price));
		int pointPosition = p_price.indexOf(".");
		// If the formatted amount is "12.50", the left view shows "12" and the right view shows
		// ".50". If the string has no point (index -1), or the point is its first character, the
		// whole string goes left and ".00" goes right.
		if (pointPosition > 0) {
			tvAvailableLeft.setText(p_price.substring(0, pointPosition));
			tvAvailableRight.setText(p_price.substring(pointPosition, p_price.length()));
		} else {
			tvAvailableLeft.setText(p_price);
			tvAvailableRight.setText(".00");
		}
		setupViews();
	}

	private void setupViews() {
		// The balance is stored in hundredths and divided by 100 at scale 2, rounding half up, so
		// 1234 becomes 12.34. The span positions are computed on priceString and applied to the
		// spannable's text.
		Spannable spannable = new SpannableString(ticket.getBalance().divide(new BigDecimal(100), 2, RoundingMode.HALF_UP) + "");
		String priceString = PriceFormatUtil.twoDecimalFormat(ticket.getBalance().divide(new BigDecimal(100), 2, RoundingMode.HALF_UP).doubleValue());
		if (priceString.contains(".")) {
			int index = priceString.indexOf(".");
			// The digits before the point are drawn at 24sp. The point and the decimals are drawn
			// at 12sp.
			spannable.setSpan(new AbsoluteSizeSpan(DensityUtil.sp2px(ConfirmTransferFenBeiTicketActivity.this, 24)), 0, index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			spannable.setSpan(new AbsoluteSizeSpan(DensityUtil.sp2px(ConfirmTransferFenBeiTicketActivity.this, 12)), index, priceString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		// The validity period is shown as "start~end", with each time formatted by DateUtil.
		String date = DateUtil.getYYMMDDDate(ticket.getVoucherEffectiveTime()) + "~" + DateUtil.getYYMMDDDate(ticket.getVoucherExpiryTime());
		voucherName.setText(ticket.getVoucherName());
		// The face value is also stored in hundredths: 5000 becomes 50.00 before formatting, and
		// is then wrapped as 面值…元.
		voucherDenomination.setText("面值" + PriceFormatUtil.DecimalFormat(ticket
				.getVoucherDenomination().divide(new BigDecimal(100), 2, RoundingMode.HALF_UP).doubleValue()) + "元");
		mBalance.setText(spannable);
		tvValidityDate.setText(date);
		ticketRule.setText(ticket.getVoucherRules());
		// The HTML entity &yen; renders as the ¥ sign.
		unit.setText(Html.fromHtml("&yen;"));
		// Tapping the rule row flips the showRule flag stored on the ticket bean. The arrow icon
		// and the visibility of the rule text are then set to match the new flag.
		llRule.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (ticket.isShowRule()) {
					ticket.setShowRule(false);
					ruleShow.setImageResource(R.drawable.ticket_arrow_down);
					ticketRule.setVisibility(View.GONE);
				} else {
					ticket.setShowRule(true);
					ruleShow.setImageResource(R.drawable.ticket_arrow_up);
					ticketRule.setVisibility(View.VISIBLE);
				}
			}
		});
	}

	@OnClick({R.id.actionbar_back, R.id.btn_next})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.actionbar_back:
				finish();
				break;
			case R.id.btn_next:
				ConfirmTransferFBJBean transferFBJBean = new ConfirmTransferFBJBean();
				transferFBJBean.setVoucherId(ticket.getVoucherId());
				transferFBJBean.setToEmployeePhone(phone);
				// The amount is sent in hundredths as an integer string: "12.5" times 100 gives
				// 1250.0, and intValue turns it into "1250". Using BigDecimal from strings avoids
				// binary rounding. intValue truncates, so "12.345" is sent as "1234".
				transferFBJBean.setTransferAmount(new BigDecimal(price).multiply(new BigDecimal(Double.toString(100))).intValue() + "");
				// The dialog is shown before the request starts; onFinish is where it is
				// dismissed.
				showProgressDialog();
				ApiRequestFactory.subTransferEffectiveTicket(this, transferFBJBean, new ApiRequestListener() {
							@Override
							public void onSuccess(Object response) {
								onTransferSucceeded((BaseBean) response);
							}

							// This is a helper on the anonymous listener, not an override.
							// Finishing this screen means the success screen does not return to it
							// on back.
							public void onTransferSucceeded(BaseBean bean) {
								startActivity(new Intent(ConfirmTransferFenBeiTicketActivity.this, TransferSuccessActivity.class));
								finish();
							}

							@Override
							public void onFailure(long error, String msg, @Nullable String hint) {
								// Each of these three codes shows a single-button dialog with the
								// server's message. The button posts TransfercleanEvent on the
								// default EventBus and then finishes this screen. Any other error
								// code shows nothing here.
								if (error == 53060003L) {
									DialogUtil.build1BtnTitleDialog(ConfirmTransferFenBeiTicketActivity.this, "当前分贝券不可用", msg, "返回修改", false, new DialogUtil.DialogListener1Btn() {
										@Override
										public void onPositiveClick(View v) {
											EventBus.getDefault().post(new TransfercleanEvent());
											finish();
										}
									}).show();
								}
								if (error == 53060004L) {
									DialogUtil.build1BtnTitleDialog(ConfirmTransferFenBeiTicketActivity.this, "分贝券余额不足", msg, "返回修改", false, new DialogUtil.DialogListener1Btn() {
										@Override
										public void onPositiveClick(View v) {
											EventBus.getDefault().post(new TransfercleanEvent());
											finish();
										}
									}).show();
								}
								if (error == 53060005L) {
									DialogUtil.build1BtnTitleDialog(ConfirmTransferFenBeiTicketActivity.this, "分贝券已过期", msg, "返回修改", false, new DialogUtil.DialogListener1Btn() {
										@Override
										public void onPositiveClick(View v) {
											EventBus.getDefault().post(new TransfercleanEvent());
											finish();
										}
									}).show();
								}
							}

							@Override
							public void onFinish() {
								// The dismissal is skipped once the activity is finishing, for
								// example after the success path has called finish().
								if (!isFinishing()) {
									dismissProgressDialog();
								}
							}
						}
				);
				break;
		}
	}

	protected ProgressDialog showProgressDialog() {
		// The dialog is created lazily. Because dismissProgressDialog nulls the field, the next
		// call after a dismissal builds a new dialog.
		if (progressDialog == null) {
			progressDialog = createProgressDialog(this, "正在提交…", false);
		}
		progressDialog.show();
		return progressDialog;
	}

	protected void dismissProgressDialog() {
		if (progressDialog != null) {
			// The field is cleared before cancel, so a second dismiss call does nothing. Any
			// exception from cancel is printed rather than rethrown.
			final ProgressDialog dialog = progressDialog;
			progressDialog = null;
			try {
				dialog.cancel();
			} catch (final Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * cancelale is passed to setCancelable, which controls whether the back key can cancel the
	 * dialog. This screen passes false.
	 */
	public static ProgressDialog createProgressDialog(Context context, String message,
													  boolean cancelale) {
		ProgressDialog dialog = newProgressDialog(context);
		dialog.setCancelable(cancelale);
		dialog.setMessage(message);
		return dialog;
	}

	public static ProgressDialog newProgressDialog(Context context) {
		return new ProgressDialog(context);
	}
}
