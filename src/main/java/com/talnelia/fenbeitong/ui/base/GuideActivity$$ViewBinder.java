/*
 * Binds the views of the guide layout into a GuideActivity and routes three of them to its click
 * handler. bind looks up each id through the Finder, casts the view into the matching field, and
 * attaches listeners to tv_next, pop_car and pop_close that all call target.onClick. It must run
 * after the activity has set its content view, because every lookup is required and fails if an id
 * is absent. unbind nulls the same twenty fields so the activity no longer references those views.
 */
package com.talnelia.fenbeitong.ui.base;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

/**
 * T is bounded by GuideActivity so the binder can assign its package-private view fields directly
 * and call its onClick.
 */
public class GuideActivity$$ViewBinder<T extends GuideActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * The order of lookups has no effect on the result, since each field is set independently;
     * source is whatever the Finder searches, here the activity.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string is only used in the exception message when the id is missing from
        // the layout, naming both the field and the method that needed it.
        view = finder.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
        target.tvNext = finder.castView(view, R.id.tv_next, "field 'tvNext'");
        // DebouncingOnClickListener ignores further clicks until the main thread resets it, so a
        // quick double tap on next cannot advance two guide pages at once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views from here to rl_popu_car are field-only bindings with no listener; their
        // visibility is switched by the activity's init and next methods.
        target.tvSetting = finder.castView(finder.findRequiredView(source, R.id.tv_setting, "field 'tvSetting'"), R.id.tv_setting, "field 'tvSetting'");
        target.ivHomeTagPublic = finder.castView(finder.findRequiredView(source, R.id.iv_home_tag_public, "field 'ivHomeTagPublic'"), R.id.iv_home_tag_public, "field 'ivHomeTagPublic'");
        target.ivHomeTagPrivate = finder.castView(finder.findRequiredView(source, R.id.iv_home_tag_private, "field 'ivHomeTagPrivate'"), R.id.iv_home_tag_private, "field 'ivHomeTagPrivate'");
        target.rlHomeGuide = finder.castView(finder.findRequiredView(source, R.id.rl_home_guide, "field 'rlHomeGuide'"), R.id.rl_home_guide, "field 'rlHomeGuide'");
        target.ivTripTag = finder.castView(finder.findRequiredView(source, R.id.iv_trip_tag, "field 'ivTripTag'"), R.id.iv_trip_tag, "field 'ivTripTag'");
        target.ivApproval = finder.castView(finder.findRequiredView(source, R.id.iv_approval, "field 'ivApproval'"), R.id.iv_approval, "field 'ivApproval'");
        target.rlApprovalBottom = finder.castView(finder.findRequiredView(source, R.id.rl_approval_bottom, "field 'rlApprovalBottom'"), R.id.rl_approval_bottom, "field 'rlApprovalBottom'");
        target.rlTripGuide = finder.castView(finder.findRequiredView(source, R.id.rl_trip_guide, "field 'rlTripGuide'"), R.id.rl_trip_guide, "field 'rlTripGuide'");
        target.ivWalletTag = finder.castView(finder.findRequiredView(source, R.id.iv_wallet_tag, "field 'ivWalletTag'"), R.id.iv_wallet_tag, "field 'ivWalletTag'");
        target.ivWalletFbb = finder.castView(finder.findRequiredView(source, R.id.iv_wallet_fbb, "field 'ivWalletFbb'"), R.id.iv_wallet_fbb, "field 'ivWalletFbb'");
        target.rlWalletGuide = finder.castView(finder.findRequiredView(source, R.id.rl_wallet_guide, "field 'rlWalletGuide'"), R.id.rl_wallet_guide, "field 'rlWalletGuide'");
        target.ivOrderPublic = finder.castView(finder.findRequiredView(source, R.id.iv_order_public, "field 'ivOrderPublic'"), R.id.iv_order_public, "field 'ivOrderPublic'");
        target.ivOrderPrivate = finder.castView(finder.findRequiredView(source, R.id.iv_order_private, "field 'ivOrderPrivate'"), R.id.iv_order_private, "field 'ivOrderPrivate'");
        target.ivOrderCompany = finder.castView(finder.findRequiredView(source, R.id.iv_order_company, "field 'ivOrderCompany'"), R.id.iv_order_company, "field 'ivOrderCompany'");
        target.rlOrderGuide = finder.castView(finder.findRequiredView(source, R.id.rl_order_guide, "field 'rlOrderGuide'"), R.id.rl_order_guide, "field 'rlOrderGuide'");
        target.rlOrderGuideCompany = finder.castView(finder.findRequiredView(source, R.id.rl_order_guide_company, "field 'rlOrderGuideCompany'"), R.id.rl_order_guide_company, "field 'rlOrderGuideCompany'");
        target.rlPopuCar = finder.castView(finder.findRequiredView(source, R.id.rl_popu_car, "field 'rlPopuCar'"), R.id.rl_popu_car, "field 'rlPopuCar'");
        // pop_car reuses the shared view variable because it needs both a field and a click
        // listener, like tv_next above.
        view = finder.findRequiredView(source, R.id.pop_car, "field 'popCar' and method 'onClick'");
        target.popCar = finder.castView(view, R.id.pop_car, "field 'popCar'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        // pop_close gets its own listener instance; onClick tells it apart from pop_car by view
        // id, though both take the same branch there.
        view = finder.findRequiredView(source, R.id.pop_close, "field 'popClose' and method 'onClick'");
        target.popClose = finder.castView(view, R.id.pop_close, "field 'popClose'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Clears every field set in bind, including the three clickable ones; the listeners stay
     * attached to the views themselves.
     */
    @Override public void unbind(T target) {
        target.tvNext = null;
        target.tvSetting = null;
        target.ivHomeTagPublic = null;
        target.ivHomeTagPrivate = null;
        target.rlHomeGuide = null;
        target.ivTripTag = null;
        target.ivApproval = null;
        target.rlApprovalBottom = null;
        target.rlTripGuide = null;
        target.ivWalletTag = null;
        target.ivWalletFbb = null;
        target.rlWalletGuide = null;
        target.ivOrderPublic = null;
        target.ivOrderPrivate = null;
        target.ivOrderCompany = null;
        target.rlOrderGuide = null;
        target.rlOrderGuideCompany = null;
        target.rlPopuCar = null;
        target.popCar = null;
        target.popClose = null;
    }
}
