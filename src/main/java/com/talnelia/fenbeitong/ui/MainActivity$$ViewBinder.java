/*
 * Connects MainActivity to its inflated layout. bind looks up 23 views by resource id, casts each
 * one to its declared field type and stores it on the activity. It then attaches click listeners
 * to eight ids, and each listener forwards to the single MainActivity.onClick. unbind sets those
 * view fields back to null. MainActivity calls ButterKnife.bind(this) right after setContentView,
 * which drives bind. Every lookup is required, so a layout missing any of these ids fails the
 * whole bind.
 */
package com.talnelia.fenbeitong.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.view.CustomViewPager;

/**
 * The bound T extends MainActivity lets the generated code assign the activity's package-private
 * view fields and call onClick directly through plain field and method access.
 */
public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T>{
    /**
     * Each view line does two steps. findRequiredView fetches the view from source, and castView
     * checks it against the field type. The quoted description names the field in the error raised
     * when either step fails.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The fields come in groups per tab (service, order, mine, approval, wallet): a background
        // icon, an icon, a background label and a label, bound in that order.
        target.viewpagerIndex = (CustomViewPager) finder.castView((View) finder.findRequiredView(source, R.id.viewpager_index, "field 'viewpagerIndex'"), R.id.viewpager_index, "field 'viewpagerIndex'");
        target.imgServiceBg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_service_bg, "field 'imgServiceBg'"), R.id.img_service_bg, "field 'imgServiceBg'");
        target.imgService = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_service, "field 'imgService'"), R.id.img_service, "field 'imgService'");
        target.textServiceBg = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_service_bg, "field 'textServiceBg'"), R.id.text_service_bg, "field 'textServiceBg'");
        target.textService = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_service, "field 'textService'"), R.id.text_service, "field 'textService'");
        target.imgOrderBg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_order_bg, "field 'imgOrderBg'"), R.id.img_order_bg, "field 'imgOrderBg'");
        target.imgOrder = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_order, "field 'imgOrder'"), R.id.img_order, "field 'imgOrder'");
        target.textOrderBg = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_order_bg, "field 'textOrderBg'"), R.id.text_order_bg, "field 'textOrderBg'");
        target.textOrder = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_order, "field 'textOrder'"), R.id.text_order, "field 'textOrder'");
        target.imgMineBg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_mine_bg, "field 'imgMineBg'"), R.id.img_mine_bg, "field 'imgMineBg'");
        target.imgMine = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_mine, "field 'imgMine'"), R.id.img_mine, "field 'imgMine'");
        target.textMineBg = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_mine_bg, "field 'textMineBg'"), R.id.text_mine_bg, "field 'textMineBg'");
        target.textMine = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_mine, "field 'textMine'"), R.id.text_mine, "field 'textMine'");
        target.imgApprovalBg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_approval_bg, "field 'imgApprovalBg'"), R.id.img_approval_bg, "field 'imgApprovalBg'");
        target.imgApproval = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_approval, "field 'imgApproval'"), R.id.img_approval, "field 'imgApproval'");
        target.textApprovalBg = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_approval_bg, "field 'textApprovalBg'"), R.id.text_approval_bg, "field 'textApprovalBg'");
        target.textApproval = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_approval, "field 'textApproval'"), R.id.text_approval, "field 'textApproval'");
        // The approval badge is bound like the tab views and is filled in by
        // MainActivity.updateApproveCount.
        target.tvWorkBenchNotifyCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvWorkBenchNotifyCount, "field 'tvWorkBenchNotifyCount'"), R.id.tvWorkBenchNotifyCount, "field 'tvWorkBenchNotifyCount'");
        target.imgWalletBg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_wallet_bg, "field 'imgWalletBg'"), R.id.img_wallet_bg, "field 'imgWalletBg'");
        target.imgWallet = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_wallet, "field 'imgWallet'"), R.id.img_wallet, "field 'imgWallet'");
        target.textWalletBg = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_wallet_bg, "field 'textWalletBg'"), R.id.text_wallet_bg, "field 'textWalletBg'");
        target.textWallet = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_wallet, "field 'textWallet'"), R.id.text_wallet, "field 'textWallet'");
        // Bound as a RelativeLayout because MainActivity only toggles its visibility, showing it
        // on ShowCreateApprovalEvent and hiding it on the cancel click.
        target.rlCreateApproval = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_create_approval, "field 'rlCreateApproval'"), R.id.rl_create_approval, "field 'rlCreateApproval'");
        ((View) finder.findRequiredView(source, R.id.rel_service, "method 'onClick'")).setOnClickListener(
                new DebouncingOnClickListener() {
                    // Each listener is a DebouncingOnClickListener, which ignores further clicks
                    // until a re-enable posted to the main thread runs. A rapid double tap
                    // therefore reaches onClick once instead of switching tabs or starting an
                    // activity twice.
                    @Override
                    public void doClick(View p0) {
                        // The clicked view is passed through unchanged, because onClick chooses
                        // its action by view.getId().
                        target.onClick(p0);
                    }
                });
        ((View) finder.findRequiredView(source, R.id.rel_order, "method 'onClick'")).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        ((View) finder.findRequiredView(source, R.id.rel_mine, "method 'onClick'")).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        ((View) finder.findRequiredView(source, R.id.rel_approval, "method 'onClick'")).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        ((View) finder.findRequiredView(source, R.id.rel_wallet, "method 'onClick'")).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        ((View) finder.findRequiredView(source, R.id.tv_create_car_approval, "method 'onClick'")).setOnClickListener(
                new DebouncingOnClickListener() {
                    // The two approval-creation buttons and the cancel button use the same
                    // forwarding. Their onClick cases start the create screen or hide
                    // rlCreateApproval.
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        ((View) finder.findRequiredView(source, R.id.tv_create_travel_approval, "method 'onClick'")).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        ((View) finder.findRequiredView(source, R.id.cancle_create_approval, "method 'onClick'")).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
    }

    /**
     * Clears the 23 view fields so the activity no longer references the layout's views. The click
     * listeners set in bind are not removed here.
     */
    @Override
    public void unbind(T target) {
        target.viewpagerIndex = null;
        target.imgServiceBg = null;
        target.imgService = null;
        target.textServiceBg = null;
        target.textService = null;
        target.imgOrderBg = null;
        target.imgOrder = null;
        target.textOrderBg = null;
        target.textOrder = null;
        target.imgMineBg = null;
        target.imgMine = null;
        target.textMineBg = null;
        target.textMine = null;
        target.imgApprovalBg = null;
        target.imgApproval = null;
        target.textApprovalBg = null;
        target.textApproval = null;
        target.tvWorkBenchNotifyCount = null;
        target.imgWalletBg = null;
        target.imgWallet = null;
        target.textWalletBg = null;
        target.textWallet = null;
        target.rlCreateApproval = null;
    }

}
