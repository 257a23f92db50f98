/*
 * Wraps a CarRuleEditActivity as a View.OnClickListener so the activity's own onClick handler can
 * be passed to any view that needs a listener object.
 */
package com.talnelia.fenbeitong.ui.rule.activity;

import android.view.View;

/**
 * Forwards every click to CarRuleEditActivity.onClick. Instances are created only through
 * newInstance.
 */
final class CarRuleEditClickListener implements View.OnClickListener {
  /**
   * Held as a strong reference, so the activity stays reachable for as long as a view keeps this
   * listener.
   */
  private final CarRuleEditActivity activity;

  private CarRuleEditClickListener(CarRuleEditActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener newInstance(CarRuleEditActivity activity) {
    return new CarRuleEditClickListener(activity);
  }

  @Override
  public void onClick(android.view.View view) {
    activity.onClick(view);
  }
}
