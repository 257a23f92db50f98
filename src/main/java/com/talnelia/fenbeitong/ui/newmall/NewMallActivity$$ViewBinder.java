/*
 * Binds NewMallActivity's six view fields through ButterKnife and routes clicks on four of them to
 * the single onViewClicked(View) handler: the back button, keyword box, cart icon and cart frame.
 * It passes the tapped view so the handler can switch on its id. unbind nulls all six fields, but
 * the click listeners stay attached to their views.
 */
package com.talnelia.fenbeitong.ui.newmall;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class NewMallActivity$$ViewBinder<T extends NewMallActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each description names both the field and the method, so a missing id is reported with that
    // context. findRequiredView throws rather than returning null.
    view = finder.findRequiredView(source, R.id.actionbar_back, "field 'actionbarBack' and method 'onViewClicked'");
    target.actionbarBack = finder.castView(view, R.id.actionbar_back, "field 'actionbarBack'");
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // has run its posted reset, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_keyword, "field 'editKeyword' and method 'onViewClicked'");
    target.editKeyword = finder.castView(view, R.id.edit_keyword, "field 'editKeyword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.shopping_car, "field 'shoppingCar' and method 'onViewClicked'");
    target.shoppingCar = finder.castView(view, R.id.shopping_car, "field 'shoppingCar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The badge text view gets no click listener; only the activity writes to it.
    view = finder.findRequiredView(source, R.id.text_shoppingcart_count, "field 'textShoppingcartCount'");
    target.textShoppingcartCount = finder.castView(view, R.id.text_shoppingcart_count, "field 'textShoppingcartCount'");
    view = finder.findRequiredView(source, R.id.frame_shoppingcart, "field 'frameShoppingcart' and method 'onViewClicked'");
    target.frameShoppingcart = finder.castView(view, R.id.frame_shoppingcart, "field 'frameShoppingcart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.frame_content, "field 'frameContent'");
    target.frameContent = finder.castView(view, R.id.frame_content, "field 'frameContent'");
  }

  @Override
  public void unbind(T target) {
    target.actionbarBack = null;
    target.editKeyword = null;
    target.shoppingCar = null;
    target.textShoppingcartCount = null;
    target.frameShoppingcart = null;
    target.frameContent = null;
  }
}
