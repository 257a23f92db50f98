/*
 * Handles taps on the company icon by opening an action sheet that back or an outside touch cannot
 * close, offering camera or album; each item calls the activity's startCamera or startAlbum with
 * null.
 */
package com.talnelia.fenbeitong.ui.company;

import android.view.View;

import com.talnelia.fenbeitong.ui.photo.view.ActionSheetDialog;

class PhotoPickListener implements View.OnClickListener {

    final CompanyInfoActivity activity;

    PhotoPickListener(CompanyInfoActivity activ) {
        activity = activ;
    }

    @Override
    public void onClick(View view) {
        new ActionSheetDialog(activity).builder()
                .setCancelable(false).setCanceledOnTouchOutside(false)
                .addSheetItem("拍照", ActionSheetDialog.ActionSheetColor.Black, which -> activity.startCamera(null))
                .addSheetItem("从手机相册选择", ActionSheetDialog.ActionSheetColor.Black, which -> activity.startAlbum(null))
                .show();
    }

}
