/*
 * Wires HotelAlbumActivity's back button and album RecyclerView to views in the given source. bind
 * casts both into the target fields and sends back-button taps through a debouncing listener to
 * onClick; unbind clears both fields.
 */
package com.talnelia.fenbeitong.ui.hotel;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class HotelAlbumActivity$$ViewBinder<T extends HotelAlbumActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One lookup serves both as the field value and as the click source.
    view = finder.findRequiredView(source, R.id.actionbar_back, "field 'actionbarBack' and method 'onClick'");
    target.actionbarBack = finder.castView(view, R.id.actionbar_back, "field 'actionbarBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.recycler_hotel_album, "field 'recyclerHotelAlbum'");
    target.recyclerHotelAlbum = finder.castView(view, R.id.recycler_hotel_album, "field 'recyclerHotelAlbum'");
  }

  @Override public void unbind(T target) {
    target.actionbarBack = null;
    target.recyclerHotelAlbum = null;
  }
}
