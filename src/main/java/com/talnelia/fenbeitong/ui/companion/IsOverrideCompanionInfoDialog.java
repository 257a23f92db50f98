/*
 * Confirmation dialog showing a person's name, card type and card number, with cancel and override
 * buttons. The constructor fills the three labels. initDialog routes both buttons to onClick,
 * which reports the choice to the onButtonClicked callback.
 */
package com.talnelia.fenbeitong.ui.companion;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.airline.dialog.BaseCenterDialog;

/**
 * 是否用新人员信息覆盖已有的人员信息的确认提示框
 */
public class IsOverrideCompanionInfoDialog extends BaseCenterDialog implements View.OnClickListener {

    @Bind(R.id.tvName)
    TextView mTvName;

    @Bind(R.id.tvCardType)
    TextView mTvCardType;

    @Bind(R.id.tvCardNum)
    TextView mTvCardNum;

    @Bind(R.id.btnCancel)
    Button mBtnCancel;

    @Bind(R.id.btnOverride)
    Button mBtnOverride;


    /**
     * Writes the three strings into the labels right after the base constructor, so the bound
     * views must be set by then.
     */
    public IsOverrideCompanionInfoDialog(Context context, String name, String cardType, String cardNum) {
        super(context, R.style.IsOverrideCompanionDialogTheme);
        mTvName.setText(name);
        mTvCardType.setText(cardType);
        mTvCardNum.setText(cardNum);
    }

    @Override
    protected int getLayoutResId() {
        // The base dialog inflates this layout, which must contain all five bound views.
        return R.layout.dialog_is_override_companion_info;
    }

    @Override
    protected void initDialog() {
        mBtnCancel.setOnClickListener(this);
        mBtnOverride.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each button reports to the callback and then cancels the dialog. With no callback set,
        // taps do nothing and the dialog stays open.
        switch (v.getId()) {
            case R.id.btnCancel:
                if (null != onButtonClicked) {
                    onButtonClicked.onCancelClicked();
                    this.cancel();
                }
                break;
            case R.id.btnOverride:
                if (null != onButtonClicked) {
                    onButtonClicked.onOkClicked();
                    this.cancel();
                }
                break;
        }
    }
}
