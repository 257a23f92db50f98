/*
 * Fills the five view fields of OrderHomeFragmentV2 from its inflated layout and clears them
 * again. bind looks up each id in the source through the finder, which requires the view to be
 * present, then casts it to the field's declared type. unbind nulls the same five fields, so the
 * fragment holds no view references between its views being destroyed and recreated.
 */
package com.talnelia.fenbeitong.ui.order;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.view.xtablayout.XTabLayout;

public class OrderHomeFragmentV2$$ViewBinder<T extends OrderHomeFragmentV2> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field and is what the finder reports if the id is missing or the
    // view has the wrong type.
    view = finder.findRequiredView(source, R.id.tablayout, "field 'tablayout'");
    target.tablayout = finder.castView(view, R.id.tablayout, "field 'tablayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.ll_order_company, "field 'llOrderCompany'");
    target.llOrderCompany = finder.castView(view, R.id.ll_order_company, "field 'llOrderCompany'");
    view = finder.findRequiredView(source, R.id.frame_content_order, "field 'frameContentOrder'");
    target.frameContentOrder = finder.castView(view, R.id.frame_content_order, "field 'frameContentOrder'");
    view = finder.findRequiredView(source, R.id.ll_personal, "field 'llPersonal'");
    target.llPersonal = finder.castView(view, R.id.ll_personal, "field 'llPersonal'");
  }

  @Override
  public void unbind(T target) {
    target.tablayout = null;
    target.viewpager = null;
    target.llOrderCompany = null;
    target.frameContentOrder = null;
    target.llPersonal = null;
  }
}
