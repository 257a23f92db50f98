/*
 * Base for layout-driven dialogs: the constructor drives the subclass hooks and Butter Knife binds
 * the views, and detaching from the window undoes the binding and cancels OkHttp requests tagged
 * with this dialog.
 */
package com.talnelia.fenbeitong.ui.airline.dialog;

import android.app.Dialog;
import android.content.Context;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;
import com.zhy.http.okhttp.OkHttpUtils;

public abstract class BaseLayoutDialog extends Dialog {
    protected DialogButtonListener onButtonClicked;

    public BaseLayoutDialog(Context context) {
        this(context, R.style.custom_dialog_theme);
    }

    public BaseLayoutDialog(Context context, int theme) {
        super(context, theme);

        // The hooks run inside this constructor, before subclass field initializers and
        // constructor bodies, so they cannot rely on subclass fields. Binding follows
        // setContentView so its lookups find the layout's views, and initDialog comes last so the
        // bound fields are already set.
        fillGravity();
        int resId = getLayoutResId();
        setContentView(resId);
        ButterKnife.bind(this);
        initDialog();
    }

    @Override
    public void onDetachedFromWindow() {
        ButterKnife.unbind(this);
        OkHttpUtils.getInstance().cancelTag(this);
        super.onDetachedFromWindow();
    }

    public void setOnButtonClicked(DialogButtonListener listener) {
        this.onButtonClicked = listener;
    }

    public DialogButtonListener getOnButtonClicked() {
        return onButtonClicked;
    }

    protected abstract void fillGravity();

    protected abstract int getLayoutResId();

    protected abstract void initDialog();


    public interface DialogButtonListener {
        void onOkClicked();

        void onCancelClicked();
    }
}
