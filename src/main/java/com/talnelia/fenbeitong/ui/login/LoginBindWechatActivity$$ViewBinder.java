/*
 * Finds the activity's six views by id in the source, casts each into the matching field of the
 * target, and sends clicks on the clear button and the next button to target.onViewClicked. The
 * clicks pass through debouncing listeners first. unbind nulls the same six fields. bind must run
 * before the activity reads any of these fields.
 */
package com.talnelia.fenbeitong.ui.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class LoginBindWechatActivity$$ViewBinder<T extends LoginBindWechatActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the given description when the id is absent from the layout, so
    // every id bound here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.wechat_head_img, "field 'wechatHeadImg'");
    target.wechatHeadImg = finder.castView(view, R.id.wechat_head_img, "field 'wechatHeadImg'");
    view = finder.findRequiredView(source, R.id.edit_phone_num, "field 'editPhoneNum'");
    target.editPhoneNum = finder.castView(view, R.id.edit_phone_num, "field 'editPhoneNum'");
    view = finder.findRequiredView(source, R.id.clear_phone_num, "field 'clearPhoneNum' and method 'onViewClicked'");
    target.clearPhoneNum = finder.castView(view, R.id.clear_phone_num, "field 'clearPhoneNum'");
    // The listener goes on the found view, not the cast field. A debouncing listener drops rapid
    // repeat clicks, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.wechat_name, "field 'wechatName'");
    target.wechatName = finder.castView(view, R.id.wechat_name, "field 'wechatName'");
    view = finder.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
    target.next = finder.castView(view, R.id.next, "field 'next'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.wechatHeadImg = null;
    target.editPhoneNum = null;
    target.clearPhoneNum = null;
    target.wechatName = null;
    target.next = null;
  }
}
