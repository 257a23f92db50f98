/*
 * Binds a UserInfoActivity's view fields and click handling. bind looks up each required view by
 * id, casts it into the matching field, and routes clicks on five views to target.onClick through
 * debouncing listeners. unbind clears the seven fields afterwards so the activity stops holding
 * those views. bind must run before any bound field is read, and unbind only nulls fields while
 * the listeners stay attached to the views.
 */
package com.talnelia.fenbeitong.ui.account;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.view.CircleImageView;

public class UserInfoActivity$$ViewBinder<T extends UserInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description when the id is absent, so the layout must
    // contain every view bound here.
    view = finder.findRequiredView(source, R.id.text_user_name, "field 'textUserName' and method 'onClick'");
    target.textUserName = finder.castView(view, R.id.text_user_name, "field 'textUserName'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.text_com_name, "field 'textComName' and method 'onClick'");
    target.textComName = finder.castView(view, R.id.text_com_name, "field 'textComName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.textPhone = finder.castView(finder.findRequiredView(source, R.id.text_phone, "field 'textPhone'"), R.id.text_phone, "field 'textPhone'");
    target.textId = finder.castView(finder.findRequiredView(source, R.id.text_id, "field 'textId'"), R.id.text_id, "field 'textId'");
    target.img_avatar = finder.castView(finder.findRequiredView(source, R.id.img_avatar, "field 'img_avatar'"), R.id.img_avatar, "field 'img_avatar'");
    target.ll_company_tag = finder.castView(finder.findRequiredView(source, R.id.ll_company_tag, "field 'll_company_tag'"), R.id.ll_company_tag, "field 'll_company_tag'");
    view = finder.findRequiredView(source, R.id.ll_company, "field 'll_company' and method 'onClick'");
    target.ll_company = finder.castView(view, R.id.ll_company, "field 'll_company'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ll_user_phone and linear_avatar are only clickable; no field holds them, so unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.ll_user_phone, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_avatar, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the seven fields assigned in bind are cleared here.
    target.textUserName = null;
    target.textComName = null;
    target.textPhone = null;
    target.textId = null;
    target.img_avatar = null;
    target.ll_company_tag = null;
    target.ll_company = null;
  }
}
