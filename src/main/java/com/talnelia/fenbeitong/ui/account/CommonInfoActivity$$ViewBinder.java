/*
 * Binds the common-info layout to seven fields of the activity and attaches click forwarding to
 * three of them. The purchase-address row and the home and company address rows are each looked up
 * once. That one view is cast into its field and also given a DebouncingOnClickListener that calls
 * target.onClick. The icon and text views are only cast into fields. unbind nulls every field that
 * bind assigned.
 */
package com.talnelia.fenbeitong.ui.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

// Generated code from Butter Knife. Do not modify!
public class CommonInfoActivity$$ViewBinder<T extends com.talnelia.fenbeitong.ui.account.CommonInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One lookup serves both the field and the listener, so the description names both uses for
    // the error Butter Knife raises when the id is missing.
    view = finder.findRequiredView(source, R.id.linear_purchase_address, "field 'linearPurchaseAddress' and method 'onClick'");
    target.linearPurchaseAddress = finder.castView(view, R.id.linear_purchase_address, "field 'linearPurchaseAddress'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The icon and text views get no listener, only a cast into the matching field type.
    target.imgIconHome = finder.castView(finder.findRequiredView(source, R.id.img_icon_home, "field 'imgIconHome'"), R.id.img_icon_home, "field 'imgIconHome'");
    target.textHomeAddress = finder.castView(finder.findRequiredView(source, R.id.text_home_address, "field 'textHomeAddress'"), R.id.text_home_address, "field 'textHomeAddress'");
    view = finder.findRequiredView(source, R.id.rel_home_address, "field 'relHomeAddress' and method 'onClick'");
    target.relHomeAddress = finder.castView(view, R.id.rel_home_address, "field 'relHomeAddress'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    target.imgIconCom = finder.castView(finder.findRequiredView(source, R.id.img_icon_com, "field 'imgIconCom'"), R.id.img_icon_com, "field 'imgIconCom'");
    target.textComAddress = finder.castView(finder.findRequiredView(source, R.id.text_com_address, "field 'textComAddress'"), R.id.text_com_address, "field 'textComAddress'");
    view = finder.findRequiredView(source, R.id.rel_com_address, "field 'relComAddress' and method 'onClick'");
    target.relComAddress = finder.castView(view, R.id.rel_com_address, "field 'relComAddress'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Clearing the fields stops the activity from holding view references after unbinding, and it
   * covers the same seven fields that bind set.
   */
  @Override public void unbind(T target) {
    target.linearPurchaseAddress = null;
    target.imgIconHome = null;
    target.textHomeAddress = null;
    target.relHomeAddress = null;
    target.imgIconCom = null;
    target.textComAddress = null;
    target.relComAddress = null;
  }
}
