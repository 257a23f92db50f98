/*
 * Connects LoginActivity's layout to its fields and click handler when bind runs, and disconnects
 * the fields when unbind runs. bind looks up each view by id through the supplied Finder, casts it
 * to the field's declared type and stores it on the target. For clickable views it also attaches a
 * debouncing listener that forwards to the single target.onClick(View), which tells the views
 * apart by their id. unbind clears only the stored fields.
 */
package com.talnelia.fenbeitong.ui.account;

import android.view.View;

import com.talnelia.fenbeitong.R;

/**
 * The type parameter lets this binder serve LoginActivity or a subclass. The fields it writes have
 * package access, so the binder has to stay in the same package as the activity.
 */
public class LoginActivity$$ViewBinder<T extends com.talnelia.fenbeitong.ui.account.LoginActivity> implements butterknife.ButterKnife.ViewBinder<T> {
	/**
	 * source is the object the views are searched in, and the Finder decides how that search is
	 * done. Every lookup here is a required one, so a layout that lacks any of these ids stops the
	 * binding. The quoted string names the field or method for that report.
	 */
	@Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.edit_phone_login, "field 'editPhoneLogin'");
		target.editPhoneLogin = finder.castView(view, R.id.edit_phone_login, "field 'editPhoneLogin'");
		view = finder.findRequiredView(source, R.id.edit_authcode_login, "field 'editAuthcodeLogin'");
		target.editAuthcodeLogin = finder.castView(view, R.id.edit_authcode_login, "field 'editAuthcodeLogin'");
		view = finder.findRequiredView(source, R.id.linear_phone_login, "field 'linearPhoneLogin'");
		target.linearPhoneLogin = finder.castView(view, R.id.linear_phone_login, "field 'linearPhoneLogin'");
		view = finder.findRequiredView(source, R.id.linear_authcode_login, "field 'linearAuthcodeLogin'");
		target.linearAuthcodeLogin = finder.castView(view, R.id.linear_authcode_login, "field 'linearAuthcodeLogin'");
		// A view that is both a field and a click target is looked up once, with a description
		// that names both roles. The same view object then receives the listener.
		view = finder.findRequiredView(source, R.id.text_get_authcode, "field 'textGetAuthcode' and method 'onClick'");
		target.textGetAuthcode = finder.castView(view, R.id.text_get_authcode, "field 'textGetAuthcode'");
		// DebouncingOnClickListener ignores a click that arrives while an earlier one is still
		// pending. For an accepted click it calls doClick, which passes the clicked view on so
		// onClick can switch on its id.
		view.setOnClickListener(
			new butterknife.internal.DebouncingOnClickListener() {
				@Override public void doClick(
					android.view.View clicked
				) {
					target.onClick(clicked);
				}
			});
		view = finder.findRequiredView(source, R.id.text_login, "field 'textLogin' and method 'onClick'");
		target.textLogin = finder.castView(view, R.id.text_login, "field 'textLogin'");
		view.setOnClickListener(
			new butterknife.internal.DebouncingOnClickListener() {
				@Override public void doClick(
					android.view.View clicked
				) {
					target.onClick(clicked);
				}
			});
		view = finder.findRequiredView(source, R.id.text_login_left, "field 'textLoginLeft'");
		target.textLoginLeft = finder.castView(view, R.id.text_login_left, "field 'textLoginLeft'");
		view = finder.findRequiredView(source, R.id.linear_login_left, "field 'linearLoginLeft' and method 'onClick'");
		target.linearLoginLeft = finder.castView(view, R.id.linear_login_left, "field 'linearLoginLeft'");
		view.setOnClickListener(
			new butterknife.internal.DebouncingOnClickListener() {
				@Override public void doClick(
					android.view.View clicked
				) {
					target.onClick(clicked);
				}
			});
		view = finder.findRequiredView(source, R.id.text_login_right, "field 'textLoginRight'");
		target.textLoginRight = finder.castView(view, R.id.text_login_right, "field 'textLoginRight'");
		view = finder.findRequiredView(source, R.id.linear_login_right, "field 'linearLoginRight' and method 'onClick'");
		target.linearLoginRight = finder.castView(view, R.id.linear_login_right, "field 'linearLoginRight'");
		view.setOnClickListener(
			new butterknife.internal.DebouncingOnClickListener() {
				@Override public void doClick(
					android.view.View clicked
				) {
					target.onClick(clicked);
				}
			});
		view = finder.findRequiredView(source, R.id.text_user_agreement, "field 'textUserAgreement' and method 'onClick'");
		target.textUserAgreement = finder.castView(view, R.id.text_user_agreement, "field 'textUserAgreement'");
		view.setOnClickListener(
			new butterknife.internal.DebouncingOnClickListener() {
				@Override public void doClick(
					android.view.View clicked
				) {
					target.onClick(clicked);
				}
			});
		view = finder.findRequiredView(source, R.id.linear_wechat, "field 'linearWechat' and method 'onClick'");
		target.linearWechat = finder.castView(view, R.id.linear_wechat, "field 'linearWechat'");
		view.setOnClickListener(
			new butterknife.internal.DebouncingOnClickListener() {
				@Override public void doClick(
					android.view.View clicked
				) {
					target.onClick(clicked);
				}
			});
		// btn_business_applications_open and linear_preview have no field, only a listener. That
		// is why unbind has nothing of theirs to clear.
		view = finder.findRequiredView(source, R.id.btn_business_applications_open, "method 'onClick'");
		view.setOnClickListener(
			new butterknife.internal.DebouncingOnClickListener() {
				@Override public void doClick(
					android.view.View clicked
				) {
					target.onClick(clicked);
				}
			});
		view = finder.findRequiredView(source, R.id.linear_preview, "method 'onClick'");
		view.setOnClickListener(
			new butterknife.internal.DebouncingOnClickListener() {
				@Override public void doClick(
					android.view.View clicked
				) {
					target.onClick(clicked);
				}
			});
	}
	/**
	 * Sets each bound field to null so the target no longer holds the views. The click listeners
	 * attached in bind stay on the views.
	 */
	@Override public void unbind(T target) {
		target.editPhoneLogin = null;
		target.editAuthcodeLogin = null;
		target.linearPhoneLogin = null;
		target.linearAuthcodeLogin = null;
		target.textGetAuthcode = null;
		target.textLogin = null;
		target.textLoginLeft = null;
		target.linearLoginLeft = null;
		target.textLoginRight = null;
		target.linearLoginRight = null;
		target.textUserAgreement = null;
		target.linearWechat = null;
	}
}
