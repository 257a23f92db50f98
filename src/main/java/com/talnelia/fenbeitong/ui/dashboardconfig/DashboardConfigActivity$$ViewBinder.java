/*
 * Binds the dashboard configuration screen's views to the activity's fields and sends clicks to
 * its onClick. bind finds each required view by id in source, casts it to the field's type and
 * stores it on target. The send-count text and the back button get debounced listeners, so quick
 * repeated taps reach onClick once. unbind clears the four view fields so the activity stops
 * holding those views.
 */
package com.talnelia.fenbeitong.ui.dashboardconfig;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class DashboardConfigActivity$$ViewBinder<T extends DashboardConfigActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_can_view_dashboard, "field 'ivCanViewDashboard'");
    target.ivCanViewDashboard = finder.castView(view, R.id.iv_can_view_dashboard, "field 'ivCanViewDashboard'");
    view = finder.findRequiredView(source, R.id.tv_can_view_dashboard_status, "field 'tvCanViewDashboardStatus'");
    target.tvCanViewDashboardStatus = finder.castView(view, R.id.tv_can_view_dashboard_status, "field 'tvCanViewDashboardStatus'");
    // The description names both the field and the method because this one view is stored and also
    // wired for clicks; the text shows up in the failure when the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.tv_dashboard_send_num, "field 'tvDashboardSendNum' and method 'onClick'");
    target.tvDashboardSendNum = finder.castView(view, R.id.tv_dashboard_send_num, "field 'tvDashboardSendNum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_dashboard_config_detail, "field 'llDashboardConfigDetail'");
    target.llDashboardConfigDetail = finder.castView(view, R.id.ll_dashboard_config_detail, "field 'llDashboardConfigDetail'");
    // The back button has no field; it is looked up only to attach its click listener.
    view = finder.findRequiredView(source, R.id.actionbar_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.ivCanViewDashboard = null;
    target.tvCanViewDashboardStatus = null;
    target.tvDashboardSendNum = null;
    target.llDashboardConfigDetail = null;
  }
}
