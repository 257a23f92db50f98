/*
 * Dialog with a title, a prompt and left and right buttons. Callers set the texts through the
 * setters and get taps through TwoButtonClickListener, which receives the dialog so it can close
 * it.
 */
package com.talnelia.fenbeitong.ui.airline.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;

public class TwoButtonDialog extends BaseCenterDialog {
    @Bind(R.id.tvTitle)
    TextView mTvTitle;
    @Bind(R.id.tvPrompt)
    TextView mTvPrompt;
    @Bind(R.id.tvLeftButton)
    TextView mTvLeftButton;
    @Bind(R.id.tvRightButton)
    TextView mTvRightButton;

    private TwoButtonClickListener listener;

    public TwoButtonDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_two_button_dialog;
    }

    @Override
    protected void initDialog() {
    }

    /**
     * The setters write straight to views bound in the base constructor, so they may be called as
     * soon as the dialog is built.
     */
    public void setTitleText(String title) {
        mTvTitle.setText(title);
    }

    public void setPromptText(String prompt) {
        mTvPrompt.setText(prompt);
    }

    public void setLeftButtonText(String leftButtonText) {
        mTvLeftButton.setText(leftButtonText);
    }

    public void setRightButtonText(String rightButtonText) {
        mTvRightButton.setText(rightButtonText);
    }

    public void setOnButtonClickListener(TwoButtonClickListener listener) {
        this.listener = listener;
    }

    /**
     * Dispatches on the clicked view's id: tvLeftButton goes to onLeftButtonClick, tvRightButton
     * goes to onRightButtonClick, and any other id is ignored. With no listener set, neither
     * button does anything.
     */
    @OnClick({R.id.tvLeftButton, R.id.tvRightButton})
    public void onClick(View v) {
        if (listener != null) {
            switch (v.getId()) {
                case R.id.tvLeftButton:
                    listener.onLeftButtonClick(this);
                    break;
                case R.id.tvRightButton:
                    listener.onRightButtonClick(this);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Both callbacks get this dialog, letting the caller dismiss it.
     */
    public interface TwoButtonClickListener {
        void onLeftButtonClick(Dialog dialog);

        void onRightButtonClick(Dialog dialog);
    }

}
