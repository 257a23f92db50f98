/*
 * Photo action-sheet listener that forwards a click to CompanyInfoActivity.startAlbum with a null
 * argument.
 */
package com.talnelia.fenbeitong.ui.company;

import com.talnelia.fenbeitong.ui.photo.view.ActionSheetDialog.ActionSheetListener;

/**
 * The second row of the photo sheet: opens the album.
 */
final class PhotoClickForwarderTwo implements ActionSheetListener {
    private final CompanyInfoActivity activity;

    private PhotoClickForwarderTwo(CompanyInfoActivity activity) {
        this.activity = activity;
    }

    public static ActionSheetListener create(CompanyInfoActivity activity) {
        return new PhotoClickForwarderTwo(activity);
    }

    @Override
    public void onClick(int index) {
        // The clicked index is ignored, so this listener opens the album whichever row it is
        // attached to.
        this.activity.startAlbum(null);
    }
}
