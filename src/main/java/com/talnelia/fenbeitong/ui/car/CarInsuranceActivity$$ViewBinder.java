/*
 * Wires the activity's layout views and click handlers onto its fields, and unwires them again.
 * bind looks up each view by resource id in the given source, casts it to the field's type and
 * stores it on the target. Three of the views also get debounced click listeners that forward to
 * the target's onClick(View) or onViewClicked(). unbind sets the same twelve fields back to null
 * so the target stops holding the views. bind must run before any code in the target reads these
 * fields.
 */
package com.talnelia.fenbeitong.ui.car;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class CarInsuranceActivity$$ViewBinder<T extends CarInsuranceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each lookup passes a description naming the field, so a missing or wrongly typed view fails
    // with a message pointing at the field that needs it.
    target.mListView = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.listview, "field 'mListView'"), R.id.listview, "field 'mListView'");
    target.actionbarBack = (ImageButton) finder.castView((View) finder.findRequiredView(source, R.id.actionbar_back, "field 'actionbarBack'"), R.id.actionbar_back, "field 'actionbarBack'");
    target.actionbarTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.actionbar_title, "field 'actionbarTitle'"), R.id.actionbar_title, "field 'actionbarTitle'");
    // The view is kept in a local because it is both stored in a field and given a listener, and
    // the description names both uses.
    View view = (View) finder.findRequiredView(source, R.id.actionbar_right, "field 'actionbarRight' and method 'onClick'");
    target.actionbarRight = (Button) finder.castView(view, R.id.actionbar_right, "field 'actionbarRight'");
    // The debouncing listener drops a click that follows another too closely, so a quick double
    // tap on the confirm button does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    target.relActionbar = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rel_actionbar, "field 'relActionbar'"), R.id.rel_actionbar, "field 'relActionbar'");
    View view1 = (View) finder.findRequiredView(source, R.id.iv_add_insurance, "field 'ivAddInsurance' and method 'onViewClicked'");
    target.ivAddInsurance = (ImageView) finder.castView(view1, R.id.iv_add_insurance, "field 'ivAddInsurance'");
    // Forwards to onViewClicked, which takes no argument, so the clicked view is dropped here.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked();
      }
    });
    target.llCarInsuranceContent = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_car_insurance_content, "field 'llCarInsuranceContent'"), R.id.ll_car_insurance_content, "field 'llCarInsuranceContent'");
    target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'"), R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.tvCategoryName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_category_name, "field 'tvCategoryName'"), R.id.tv_category_name, "field 'tvCategoryName'");
    target.tvDesc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'"), R.id.tv_desc, "field 'tvDesc'");
    target.tvCarInsuranceTips = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_car_insurance_tips, "field 'tvCarInsuranceTips'"), R.id.tv_car_insurance_tips, "field 'tvCarInsuranceTips'");
    View view2 = (View) finder.findRequiredView(source, R.id.iv_car_insurance, "field 'ivCarInsurance' and method 'onClick'");
    target.ivCarInsurance = (ImageView) finder.castView(view2, R.id.iv_car_insurance, "field 'ivCarInsurance'");
    // Shares onClick with the action-bar button, and the target tells the two apart by view id.
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Undoes bind only for the fields; the listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.mListView = null;
    target.actionbarBack = null;
    target.actionbarTitle = null;
    target.actionbarRight = null;
    target.relActionbar = null;
    target.ivAddInsurance = null;
    target.llCarInsuranceContent = null;
    target.swipeRefreshLayout = null;
    target.tvCategoryName = null;
    target.tvDesc = null;
    target.tvCarInsuranceTips = null;
    target.ivCarInsurance = null;
  }
}
