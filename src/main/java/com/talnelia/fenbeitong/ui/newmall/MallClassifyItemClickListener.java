/*
 * Handles taps on the left category list of NewMallClassifyActivity. It marks only the tapped
 * category as selected, redraws the left list, and rebuilds the right grid from that category's
 * sections. It reads and writes the activity's package-level categories, leftAdapter and
 * rightAdapter fields directly.
 */
package com.talnelia.fenbeitong.ui.newmall;

import android.view.View;
import android.widget.AdapterView;

final class MallClassifyItemClickListener implements AdapterView.OnItemClickListener {
  private final NewMallClassifyActivity activity;

  private MallClassifyItemClickListener(NewMallClassifyActivity activity) {
    this.activity = activity;
  }

  public static AdapterView.OnItemClickListener create(NewMallClassifyActivity activity) {
    return new MallClassifyItemClickListener(activity);
  }

  @Override
  public void onItemClick(AdapterView parent, View view, final int position, long id) {
    // Clearing every other entry leaves exactly one selected category, whichever was selected
    // before.
    for (int i = 0; i < activity.categories.size(); i++) {
      if (i == position) {
        activity.categories.get(i).setSelsected(true);
      } else {
        activity.categories.get(i).setSelsected(false);
      }
    }
    activity.leftAdapter.notifyDataSetChanged();
    activity.rightAdapter.setNewData(activity.buildSections(activity.categories.get(position)));
  }
}
