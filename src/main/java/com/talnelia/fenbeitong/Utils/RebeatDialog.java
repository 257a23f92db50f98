/*
 * Builds and shows a centred, full-width update prompt from an UpdateInfo, with a confirm button
 * and a cancel button whose label depends on whether the update is required. The constructor only
 * keeps the context, the display and the update data. builder creates the Dialog, so it must run
 * before show, dismiss, setCancelable or setCanceledOnTouchOutside. The click handlers close the
 * dialog and then call the two listeners registered with addClickConfirm and
 * addFinishClickConfirm.
 */
package com.talnelia.fenbeitong.Utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.account.model.UpdateInfo;
import com.zhy.autolayout.AutoRelativeLayout;

public class RebeatDialog {

    private Context context;
    private Dialog dialog;
    OnConfirmListener onConfirmListener;
    OnFinishListener onFinishListener;
    private AutoRelativeLayout bottom_layout;
    private TextView text_time;
    private Display display;
    UpdateInfo updateInfo;

    /**
     * Reads the default display here so builder can size the layout to the screen width.
     */
    public RebeatDialog(Context context, UpdateInfo updateInfo) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        this.updateInfo = updateInfo;
    }

    /**
     * Inflates the update layout, fills the version and description texts, picks the cancel label,
     * then creates and positions the dialog; returns this so calls can be chained.
     */
    public RebeatDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_package_update, null);
        TextView currentVersion = (TextView) view.findViewById(R.id.text_version_current);
        TextView text_content = (TextView) view.findViewById(R.id.text_dialog_message);
        text_content.setText(updateInfo.getDescription());
        TextView updateVersion = (TextView) view.findViewById(R.id.text_version);
        Button confirm = (Button) view.findViewById(R.id.btn_dialog_positive);
        Button cancel = (Button) view.findViewById(R.id.btn_dialog_negative);
        currentVersion.setText("当前版本2.4.0");
        updateVersion.setText(updateInfo.getLatest_version()+"版本更新");
        // When need_update is true the cancel button reads as leaving the app, otherwise as
        // postponing; either way it fires onFinishListener.
        if (updateInfo.isNeed_update()) {
            cancel.setText("退出应用");
        } else {
            cancel.setText("下次再说");
        }
        // 定义Dialog布局和参数
        view.setMinimumWidth(display.getWidth());
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        // 设置对话框位置：垂直居中、水平铺满
        window.setGravity(Gravity.CENTER_VERTICAL | Gravity.FILL_HORIZONTAL);
        // 设置对话框偏移
        WindowManager.LayoutParams lp = window.getAttributes();
        // Zero offsets keep the dialog exactly at the position given by the gravity.
        lp.x = 0;
        lp.y = 0;
        window.setAttributes(lp);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listener runs, so a listener sees the prompt
                // already closed.
                dismiss();
                onConfirmListener.onClick();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                onFinishListener.onClick();
            }
        });

        // Returning this lets callers chain setCancelable, setCanceledOnTouchOutside and show.
        return this;
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public interface OnConfirmListener {
        void onClick();
    }

    /**
     * The listener is only read when the confirm button is clicked, so it should be set before the
     * dialog is shown.
     */
    public void addClickConfirm(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    public interface OnFinishListener {
        void onClick();
    }

    /**
     * Called by the cancel button whatever its label, after the dialog is dismissed.
     */
    public void addFinishClickConfirm(OnFinishListener onFinishListener) {
        this.onFinishListener = onFinishListener;
    }

    public RebeatDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public RebeatDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public void show() {
        dialog.show();
    }
}
