/*
 * Dialog with a title, a prompt and one button. Callers fill the texts through the setters and
 * learn of button taps through SingleButtonClickListener, which receives the dialog so it can
 * close it.
 */
package com.talnelia.fenbeitong.ui.airline.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;

public class SingleButtonDialog extends BaseCenterDialog {
    @Bind(R.id.tvTitle)
    TextView mTvTitle;
    @Bind(R.id.tvPrompt)
    TextView mTvPrompt;
    @Bind(R.id.tvButton)
    TextView mTvButton;

    private SingleButtonClickListener listener;

    public SingleButtonDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_single_button_dialog;
    }

    @Override
    protected void initDialog() {

    }

    /**
     * The setters write to the bound views, and binding happens in the base constructor, so the
     * setters work right after construction.
     */
    public void setTitleText(String title) {
        mTvTitle.setText(title);
    }

    public void setPromptText(String prompt) {
        mTvPrompt.setText(prompt);
    }

    public void setButtonText(String buttonText) {
        mTvButton.setText(buttonText);
    }

    public void setOnButtonClickListener(SingleButtonClickListener listener) {
        this.listener = listener;
    }

    /**
     * With no listener set, a tap does nothing and the dialog stays open.
     */
    @OnClick(R.id.tvButton)
    public void onClick(View v) {
        if (listener != null) {
            listener.onButtonClick(this);
        }
    }

    public interface SingleButtonClickListener {
        void onButtonClick(Dialog dialog);
    }
}
