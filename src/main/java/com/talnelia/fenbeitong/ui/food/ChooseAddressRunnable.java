/*
 * Holds an activity and an x/y pair so that the point can later be handed, as a Runnable, to the
 * activity's static handleMapTouch.
 */
package com.talnelia.fenbeitong.ui.food;

final class ChooseAddressRunnable
  implements Runnable {
  private final FoodChooseAddressActivity activity;
  private final float x;
  private final float y;

  private ChooseAddressRunnable(FoodChooseAddressActivity activity, float x, float y) {
    this.activity = activity;
    this.x = x;
    this.y = y;
  }

  public static Runnable create(FoodChooseAddressActivity activity, float x, float y) {
    return new ChooseAddressRunnable(activity, x, y);
  }

  @Override
  public void run() {
    // The fields are final, so each instance always replays the same activity and point.
    FoodChooseAddressActivity.handleMapTouch(this.activity, this.x, this.y);
  }
}
