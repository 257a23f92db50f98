/*
 * Connects SaveMoneyShareActivity's view fields to the views in the bound source and sends taps on
 * the QR code and save button to the activity's onClick. bind looks up each id through the Finder,
 * casts the view to the field's type and assigns it. unbind clears the same twelve fields so that
 * the target no longer holds views. bind has to run before the activity touches any of these
 * fields, which is why the activity calls ButterKnife.bind right after setContentView.
 */
package com.talnelia.fenbeitong.ui.wallet;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class SaveMoneyShareActivity$$ViewBinder<T extends SaveMoneyShareActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The description string is used only in the error the Finder raises when the id is
        // missing or the view has the wrong type.
        target.actionbarTitle = finder.castView(finder.findRequiredView(source, R.id.actionbar_title, "field 'actionbarTitle'"), R.id.actionbar_title, "field 'actionbarTitle'");
        target.actionbarRight = finder.castView(finder.findRequiredView(source, R.id.actionbar_right, "field 'actionbarRight'"), R.id.actionbar_right, "field 'actionbarRight'");
        target.ivShareBg = finder.castView(finder.findRequiredView(source, R.id.iv_share_bg, "field 'ivShareBg'"), R.id.iv_share_bg, "field 'ivShareBg'");
        target.llShareView = finder.castView(finder.findRequiredView(source, R.id.ll_share_view, "field 'llShareView'"), R.id.ll_share_view, "field 'llShareView'");
        target.circleCompayIcon = finder.castView(finder.findRequiredView(source, R.id.circle_compay_icon, "field 'circleCompayIcon'"), R.id.circle_compay_icon, "field 'circleCompayIcon'");
        target.circleUserIcon = finder.castView(finder.findRequiredView(source, R.id.circle_user_icon, "field 'circleUserIcon'"), R.id.circle_user_icon, "field 'circleUserIcon'");
        target.tvSaveMoney = finder.castView(finder.findRequiredView(source, R.id.tv_save_money, "field 'tvSaveMoney'"), R.id.tv_save_money, "field 'tvSaveMoney'");
        View view;
        // A single lookup serves both the field and the click listener, so the description names
        // both of them.
        view = finder.findRequiredView(source, R.id.iv_qr_code, "field 'ivQrCode' and method 'onClick'");
        target.ivQrCode = finder.castView(view, R.id.iv_qr_code, "field 'ivQrCode'");
        // DebouncingOnClickListener ignores further clicks until the main thread has posted its
        // reset, so a quick double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.rlBottom = finder.castView(finder.findRequiredView(source, R.id.rl_bottom, "field 'rlBottom'"), R.id.rl_bottom, "field 'rlBottom'");
        // The save button is wired the same way as the QR code, so both taps reach the same
        // onClick and are told apart there by view id.
        view = finder.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onClick'");
        target.btnSave = finder.castView(view, R.id.btn_save, "field 'btnSave'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.tvTag = finder.castView(finder.findRequiredView(source, R.id.tv_tag, "field 'tvTag'"), R.id.tv_tag, "field 'tvTag'");
        target.tvCompanyName = finder.castView(finder.findRequiredView(source, R.id.tv_company_name, "field 'tvCompanyName'"), R.id.tv_company_name, "field 'tvCompanyName'");
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared here; the click listeners set in bind stay attached to their
        // views.
        target.actionbarTitle = null;
        target.actionbarRight = null;
        target.ivShareBg = null;
        target.llShareView = null;
        target.circleCompayIcon = null;
        target.circleUserIcon = null;
        target.tvSaveMoney = null;
        target.ivQrCode = null;
        target.rlBottom = null;
        target.btnSave = null;
        target.tvTag = null;
        target.tvCompanyName = null;
    }
}
