/*
 * Photo action-sheet listener that forwards a click to CompanyInfoActivity.startCamera with a null
 * argument.
 */
package com.talnelia.fenbeitong.ui.company;

import com.talnelia.fenbeitong.ui.photo.view.ActionSheetDialog.ActionSheetListener;

/**
 * The first row of the photo sheet: opens the camera.
 */
final class PhotoClickForwarderOne implements ActionSheetListener {
    private final CompanyInfoActivity activity;

    private PhotoClickForwarderOne(CompanyInfoActivity activity) {
        this.activity = activity;
    }

    public static ActionSheetListener create(CompanyInfoActivity activity) {
        return new PhotoClickForwarderOne(activity);
    }

    @Override
    public void onClick(int index) {
        // The clicked index is ignored, so this listener starts the camera whichever row it is
        // attached to.
        this.activity.startCamera(null);
    }
}
