package com.talnelia.fenbeitong.ui.company;

import com.talnelia.fenbeitong.ui.photo.view.ActionSheetDialog.ActionSheetListener;

/**
 * Passes the index chosen on the first action sheet to onFirstActionSheetClick unchanged, with no
 * range check.
 */
final class PhotoClickForwarderOne implements ActionSheetListener {
    private final CompanyInfoActivity2 activity;

    private PhotoClickForwarderOne(CompanyInfoActivity2 activity) {
        this.activity = activity;
    }

    public static ActionSheetListener create(CompanyInfoActivity2 activity) {
        return new PhotoClickForwarderOne(activity);
    }

    @Override
    public void onClick(int index) {
        CompanyInfoActivity2.onFirstActionSheetClick(this.activity, index);
    }
}
