/*
 * Connects HotelEnlargeAlbumActivity's three view fields to the views in its layout, and clears
 * them again: bind runs once the layout is set, and unbind sets every field back to null.
 */
package com.talnelia.fenbeitong.ui.hotel;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class HotelEnlargeAlbumActivity$$ViewBinder<T extends HotelEnlargeAlbumActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup fails with the quoted field name if the id is not found under source, then casts
   * the view to the field's declared type.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.tv_index, "field 'tvIndex'");
    target.tvIndex = finder.castView(view, R.id.tv_index, "field 'tvIndex'");
    view = finder.findRequiredView(source, R.id.tv_pic_name, "field 'tvPicName'");
    target.tvPicName = finder.castView(view, R.id.tv_pic_name, "field 'tvPicName'");
  }

  @Override public void unbind(T target) {
    target.viewpager = null;
    target.tvIndex = null;
    target.tvPicName = null;
  }
}
