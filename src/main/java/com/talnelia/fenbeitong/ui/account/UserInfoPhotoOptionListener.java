/*
 * Second action-sheet listener for the user-info activity, kept apart from the photo-click one;
 * every chosen index is handed unchanged to setPhotoOption.
 */
package com.talnelia.fenbeitong.ui.account;

final class UserInfoPhotoOptionListener
    implements com.talnelia.fenbeitong.ui.photo.view.ActionSheetDialog.ActionSheetListener {
  private final UserInfoActivity activity;

  private UserInfoPhotoOptionListener(UserInfoActivity activity) {
    this.activity = activity;
  }

  public static com.talnelia.fenbeitong.ui.photo.view.ActionSheetDialog.ActionSheetListener create(
      UserInfoActivity activity) {
    return new UserInfoPhotoOptionListener(activity);
  }

  @Override public void onClick(int which) {
    activity.setPhotoOption(which);
  }
}
