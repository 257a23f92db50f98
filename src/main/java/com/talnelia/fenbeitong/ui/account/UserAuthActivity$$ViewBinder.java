/*
 * Connects the user-authentication screen's views to the activity's fields and routes its two
 * clickable views to the activity's click handler. bind asks the Finder for each view by resource
 * id in the source, casts it to the field's type and stores it on the target. unbind clears the
 * same thirteen fields, so the activity no longer holds views after teardown. Each description
 * string names the field, or the field and the method, and goes into the error message when a
 * required view is missing or has the wrong type.
 */
package com.talnelia.fenbeitong.ui.account;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.view.CircleImageView;

public class UserAuthActivity$$ViewBinder<T extends UserAuthActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The single local view is reused for each lookup, so each setOnClickListener call attaches to
   * the view found just before it. Lookup and cast must stay paired per id.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_phone_login, "field 'editPhoneLogin'");
    target.editPhoneLogin = finder.castView(view, R.id.edit_phone_login, "field 'editPhoneLogin'");
    view = finder.findRequiredView(source, R.id.linear_phone_login, "field 'linearPhoneLogin'");
    target.linearPhoneLogin = finder.castView(view, R.id.linear_phone_login, "field 'linearPhoneLogin'");
    view = finder.findRequiredView(source, R.id.edit_authcode_login, "field 'editAuthcodeLogin'");
    target.editAuthcodeLogin = finder.castView(view, R.id.edit_authcode_login, "field 'editAuthcodeLogin'");
    view = finder.findRequiredView(source, R.id.linear_authcode_login, "field 'linearAuthcodeLogin'");
    target.linearAuthcodeLogin = finder.castView(view, R.id.linear_authcode_login, "field 'linearAuthcodeLogin'");
    view = finder.findRequiredView(source, R.id.text_get_authcode, "field 'textGetAuthcode' and method 'onClick'");
    target.textGetAuthcode = finder.castView(view, R.id.text_get_authcode, "field 'textGetAuthcode'");
    // Both listeners call the same target.onClick, which dispatches on the view id. The debouncing
    // base class drops a rapid repeat tap, so a double tap does not fire two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_avatar, "field 'imgAvatar'");
    target.imgAvatar = finder.castView(view, R.id.img_avatar, "field 'imgAvatar'");
    view = finder.findRequiredView(source, R.id.text_weixin_nickname, "field 'textWeixinNickname'");
    target.textWeixinNickname = finder.castView(view, R.id.text_weixin_nickname, "field 'textWeixinNickname'");
    view = finder.findRequiredView(source, R.id.linear_weixin_info, "field 'linearWeixinInfo'");
    target.linearWeixinInfo = finder.castView(view, R.id.linear_weixin_info, "field 'linearWeixinInfo'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.linear_phone_login_nochange, "field 'linearPhoneLoginNochange'");
    target.linearPhoneLoginNochange = finder.castView(view, R.id.linear_phone_login_nochange, "field 'linearPhoneLoginNochange'");
    view = finder.findRequiredView(source, R.id.text_phone, "field 'textPhone'");
    target.textPhone = finder.castView(view, R.id.text_phone, "field 'textPhone'");
    view = finder.findRequiredView(source, R.id.text_preview_desc, "field 'textPreviewDesc'");
    target.textPreviewDesc = finder.castView(view, R.id.text_preview_desc, "field 'textPreviewDesc'");
  }

  /**
   * Nulls every field that bind set. The activity's countdown handler checks textGetAuthcode for
   * null, so a tick that arrives after unbind is skipped instead of touching a released view.
   */
  @Override public void unbind(T target) {
    target.editPhoneLogin = null;
    target.linearPhoneLogin = null;
    target.editAuthcodeLogin = null;
    target.linearAuthcodeLogin = null;
    target.textGetAuthcode = null;
    target.btnNext = null;
    target.imgAvatar = null;
    target.textWeixinNickname = null;
    target.linearWeixinInfo = null;
    target.swipeRefreshLayout = null;
    target.linearPhoneLoginNochange = null;
    target.textPhone = null;
    target.textPreviewDesc = null;
  }
}
