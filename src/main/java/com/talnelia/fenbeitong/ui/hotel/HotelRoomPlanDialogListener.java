/*
 * Captures one room plan, its room item, and a Button and ProgressBar when a one-button dialog
 * listener is built, then on a positive click forwards all of them plus the clicked view to
 * HotelDetailActivity$3.access$3300. The private constructor leaves create as the only way to
 * build it, and every field is final, so the values used on click are exactly those passed to
 * create.
 */
package com.talnelia.fenbeitong.ui.hotel;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.ui.hotel.model.HotelRoomItem;
import com.talnelia.fenbeitong.ui.hotel.model.HotelRoomPlanItem;

final class HotelRoomPlanDialogListener implements DialogUtil.DialogListener1Btn {
  private final HotelDetailActivity$3 owner;

  private final HotelRoomPlanItem plan;

  private final HotelRoomItem roomItem;

  private final Button button;

  private final ProgressBar progressBar;

  private HotelRoomPlanDialogListener(HotelDetailActivity$3 owner, HotelRoomPlanItem plan,
      HotelRoomItem roomItem, Button button, ProgressBar progressBar) {
    this.owner = owner;
    this.plan = plan;
    this.roomItem = roomItem;
    this.button = button;
    this.progressBar = progressBar;
  }

  public static DialogUtil.DialogListener1Btn create(HotelDetailActivity$3 owner, HotelRoomPlanItem plan,
      HotelRoomItem roomItem, Button button, ProgressBar progressBar) {
    return new HotelRoomPlanDialogListener(owner, plan, roomItem, button, progressBar);
  }

  @Override
  public void onPositiveClick(View view) {
    HotelDetailActivity$3.access$3300(owner, plan, roomItem, button, progressBar, view);
  }
}
