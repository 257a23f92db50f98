package com.talnelia.fenbeitong.ui.company;

import com.talnelia.fenbeitong.ui.photo.view.ActionSheetDialog.ActionSheetListener;

/**
 * Passes the index chosen on the second action sheet to onSecondActionSheetClick unchanged, with
 * no range check.
 */
final class PhotoClickForwarderTwo implements ActionSheetListener {
    private final CompanyInfoActivity2 activity;

    private PhotoClickForwarderTwo(CompanyInfoActivity2 activity) {
        this.activity = activity;
    }

    public static ActionSheetListener create(CompanyInfoActivity2 activity) {
        return new PhotoClickForwarderTwo(activity);
    }

    @Override
    public void onClick(int index) {
        CompanyInfoActivity2.onSecondActionSheetClick(this.activity, index);
    }
}
