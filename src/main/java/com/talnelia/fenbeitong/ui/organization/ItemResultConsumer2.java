/*
 * Success callback that binds a loaded OrgAllNewDataResult to the OrgItem and boolean captured at
 * creation. It passes all three to setItemResult, so the activity knows which item the response
 * belongs to.
 */
package com.talnelia.fenbeitong.ui.organization;

import com.talnelia.fenbeitong.ui.organization.model.OrgAllNewDataResult;
import com.talnelia.fenbeitong.ui.organization.model.OrgItem;

import io.reactivex.functions.Consumer;

final class ItemResultConsumer2 implements Consumer {
  private final OrganizationActivity activity;

  /**
   * Passed through unchanged; its meaning is decided by setItemResult.
   */
  private final boolean flag;

  private final OrgItem item;

  private ItemResultConsumer2(OrganizationActivity activity, boolean flag, OrgItem item) {
    this.activity = activity;
    this.flag = flag;
    this.item = item;
  }

  public static Consumer create(OrganizationActivity activity, boolean flag, OrgItem item) {
    return new ItemResultConsumer2(activity, flag, item);
  }

  @Override
  public void accept(Object result) throws Exception {
    // The cast throws ClassCastException if the stream emits any other type.
    activity.setItemResult(flag, item, (OrgAllNewDataResult) result);
  }
}
