/*
 * Action-sheet listener bound by create to one user-info activity; each click passes the chosen
 * item index, unchanged, to that activity's setPhotoClick.
 */
package com.talnelia.fenbeitong.ui.account;

final class UserInfoPhotoClickListener
    implements com.talnelia.fenbeitong.ui.photo.view.ActionSheetDialog.ActionSheetListener {
  private final UserInfoActivity activity;

  private UserInfoPhotoClickListener(UserInfoActivity activity) {
    this.activity = activity;
  }

  public static com.talnelia.fenbeitong.ui.photo.view.ActionSheetDialog.ActionSheetListener create(
      UserInfoActivity activity) {
    return new UserInfoPhotoClickListener(activity);
  }

  @Override public void onClick(int which) {
    activity.setPhotoClick(which);
  }
}
