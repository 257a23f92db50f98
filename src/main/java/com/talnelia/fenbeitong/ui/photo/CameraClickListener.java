/*
 * Handles the camera entry of the pick dialog by calling openCamera on the owning activity, which
 * starts a capture under request code 130; the tapped position is ignored.
 */
package com.talnelia.fenbeitong.ui.photo;

import com.talnelia.fenbeitong.ui.photo.view.ActionSheetDialog;

final class CameraClickListener implements ActionSheetDialog.ActionSheetListener {

    private final BasePickPhotosActivity activity;

    private CameraClickListener(BasePickPhotosActivity activity) {
        this.activity = activity;
    }

    public static ActionSheetDialog.ActionSheetListener create(BasePickPhotosActivity activity) {
        return new CameraClickListener(activity);
    }

    @Override
    public void onClick(int position) {
        activity.openCamera();
    }
}
