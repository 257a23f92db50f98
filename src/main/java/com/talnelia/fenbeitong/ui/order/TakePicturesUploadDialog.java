/*
 * Offers a centred dialog with a take-photo action and a cancel icon. Taking a photo hands the
 * dialog to the registered TakePhotoListener and then dismisses it; cancel only dismisses.
 */
package com.talnelia.fenbeitong.ui.order;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.airline.dialog.BaseCenterDialog;

public class TakePicturesUploadDialog extends BaseCenterDialog {

    private TakePhotoListener listener;

    @Bind(R.id.tv_take_photo)
    TextView tvTakePhoto;
    @Bind(R.id.iv_cancle)
    ImageView ivCancle;

    protected TakePicturesUploadDialog(Context context) {
        super(context);
    }

    /**
     * Receives this dialog so the caller can act on it before it is dismissed.
     */
    public interface TakePhotoListener{
        void onTakePhoto(Dialog dialog);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_take_picture_upload;
    }

    @Override
    protected void initDialog() {

    }

    @OnClick({R.id.tv_take_photo, R.id.iv_cancle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_take_photo:
                // With no listener set, the tap is ignored and the dialog stays open.
                if(listener != null){
                    listener.onTakePhoto(this);
                    this.dismiss();
                }
                break;
            case R.id.iv_cancle:
                this.dismiss();
                break;
        }
    }
}
