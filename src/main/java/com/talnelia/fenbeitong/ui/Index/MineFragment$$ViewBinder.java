/*
 * Connects MineFragment's annotated fields and click handlers to the views of its inflated layout.
 * bind looks up each id in source and casts the view to the field's type. It then stores the view
 * on the target and, where a handler is declared, attaches a debounced listener that calls
 * onClick(v) or onViewClicked on the same target. unbind later nulls every field that bind set. It
 * leaves the listeners alone, so they stay on the views until those views are discarded.
 */
package com.talnelia.fenbeitong.ui.Index;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

/**
 * T is MineFragment or a subclass, so the package-private fields and public handlers of
 * MineFragment can be reached directly. The type parameter lets each castView call return the
 * exact field type.
 */
public class MineFragment$$ViewBinder<T extends MineFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails with an error that carries the quoted description if the layout
        // has no view with this id. castView fails in the same way if the view is not of the
        // field's declared type, so a layout change shows up here at bind time.
        target.textName = finder.castView((View) finder.findRequiredView(source, R.id.text_name, "field 'textName'"), R.id.text_name, "field 'textName'");
        target.textComName = finder.castView((View) finder.findRequiredView(source, R.id.text_com_name, "field 'textComName'"), R.id.text_com_name, "field 'textComName'");
        target.actionbarBack = finder.castView((View) finder.findRequiredView(source, R.id.actionbar_back, "field 'actionbarBack'"), R.id.actionbar_back, "field 'actionbarBack'");
        target.actionbarTitle = finder.castView((View) finder.findRequiredView(source, R.id.actionbar_title, "field 'actionbarTitle'"), R.id.actionbar_title, "field 'actionbarTitle'");
        target.actionbarRight = finder.castView((View) finder.findRequiredView(source, R.id.actionbar_right, "field 'actionbarRight'"), R.id.actionbar_right, "field 'actionbarRight'");
        target.textServicePhone = finder.castView((View) finder.findRequiredView(source, R.id.text_service_phone, "field 'textServicePhone'"), R.id.text_service_phone, "field 'textServicePhone'");
        target.linearCoupon = finder.castView((View) finder.findRequiredView(source, R.id.linear_coupon, "field 'linearCoupon'"), R.id.linear_coupon, "field 'linearCoupon'");
        target.linearContent = finder.castView((View) finder.findRequiredView(source, R.id.linear_content, "field 'linearContent'"), R.id.linear_content, "field 'linearContent'");
        // This view is both a field and a click target, so it is looked up once and kept in a
        // local variable. That lets the same instance be cast into the field and receive the
        // listener. The description names both uses so a missing id is reported against each.
        View view = (View) finder.findRequiredView(source, R.id.linear_quit_preview, "field 'linearQuitPreview' and method 'onViewClicked'");
        target.linearQuitPreview = (LinearLayout) finder.castView(view, R.id.linear_quit_preview, "field 'linearQuitPreview'");
        // DebouncingOnClickListener swallows a second click that arrives before the first one's
        // re-enable has run on the main thread. A double tap on the quit row therefore starts only
        // one logout request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        // The swipe layout must be bound before MineFragment.initViews runs, since initViews
        // passes it to initSwipeRefreshLayout right away.
        target.swipeRefreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'"), R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
        target.circle_img_avatar = finder.castView((View) finder.findRequiredView(source, R.id.circle_img_avatar, "field 'circle_img_avatar'"), R.id.circle_img_avatar, "field 'circle_img_avatar'");
        target.ll_organization = finder.castView((View) finder.findRequiredView(source, R.id.ll_organization, "field 'll_organization'"), R.id.ll_organization, "field 'll_organization'");
        target.ll_power = finder.castView((View) finder.findRequiredView(source, R.id.ll_power, "field 'll_power'"), R.id.ll_power, "field 'll_power'");
        target.ll_budget = finder.castView((View) finder.findRequiredView(source, R.id.ll_budget, "field 'll_budget'"), R.id.ll_budget, "field 'll_budget'");
        target.ll_form = finder.castView((View) finder.findRequiredView(source, R.id.ll_form, "field 'll_form'"), R.id.ll_form, "field 'll_form'");
        // The local view variable is reused for each later view that needs a listener. Each
        // assignment replaces the previous reference, which is safe because the listener was
        // already attached.
        view = (View) finder.findRequiredView(source, R.id.rl_work, "field 'rl_work' and method 'onClick'");
        target.rl_work = (RelativeLayout) finder.castView(view, R.id.rl_work, "field 'rl_work'");
        // rl_work, rl_coupon and rl_public_rule all forward to the shared onClick(v), which tells
        // them apart by v.getId(). These ids must stay as cases in MineFragment.onClick, or the
        // tap is ignored by its default branch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rl_coupon, "field 'rl_coupon' and method 'onClick'");
        target.rl_coupon = (RelativeLayout) finder.castView(view, R.id.rl_coupon, "field 'rl_coupon'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rl_public_rule, "field 'rl_public_rule' and method 'onClick'");
        target.rl_public_rule = (RelativeLayout) finder.castView(view, R.id.rl_public_rule, "field 'rl_public_rule'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The two role badges are only shown or hidden by MineFragment.updateWorkSection, and only
        // one of them is visible at a time.
        target.iv_manager_type = finder.castView((View) finder.findRequiredView(source, R.id.iv_manager_type, "field 'iv_manager_type'"), R.id.iv_manager_type, "field 'iv_manager_type'");
        target.iv_normal_type = finder.castView((View) finder.findRequiredView(source, R.id.iv_normal_type, "field 'iv_normal_type'"), R.id.iv_normal_type, "field 'iv_normal_type'");
        target.ivForm = finder.castView((View) finder.findRequiredView(source, R.id.iv_form, "field 'ivForm'"), R.id.iv_form, "field 'ivForm'");
        target.tvForm = finder.castView((View) finder.findRequiredView(source, R.id.tv_form, "field 'tvForm'"), R.id.tv_form, "field 'tvForm'");
        target.ivOrganization = finder.castView((View) finder.findRequiredView(source, R.id.iv_organization, "field 'ivOrganization'"), R.id.iv_organization, "field 'ivOrganization'");
        target.tvOrganization = finder.castView((View) finder.findRequiredView(source, R.id.tv_organization, "field 'tvOrganization'"), R.id.tv_organization, "field 'tvOrganization'");
        target.ivPower = finder.castView((View) finder.findRequiredView(source, R.id.iv_power, "field 'ivPower'"), R.id.iv_power, "field 'ivPower'");
        target.tvPower = finder.castView((View) finder.findRequiredView(source, R.id.tv_power, "field 'tvPower'"), R.id.tv_power, "field 'tvPower'");
        // The workbench list gets its layout manager and adapter later, in updateWorkSection, not
        // here.
        target.recyclerView_work = finder.castView((View) finder.findRequiredView(source, R.id.recyclerView_work, "field 'recyclerView_work'"), R.id.recyclerView_work, "field 'recyclerView_work'");
        // From this point the views only receive a listener and are never stored in a field, so
        // unbind has nothing to clear for them.
        view = (View) finder.findRequiredView(source, R.id.frame_login, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rl_service, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.linear_common_info, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.linear_organization, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rl_setting, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.linear_my_order, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.linear_my_collection, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rl_receiving_address, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rl_car_address, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // rl_food_address is the last click-only view. Like the others it sends the view to
        // onClick, whose switch opens the food address manager.
        view = (View) finder.findRequiredView(source, R.id.rl_food_address, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Called from ButterKnife.unbind in MineFragment.onDestroyView. After this every bound field
     * is null, so any code that touches these fields once the view is destroyed will find null.
     */
    @Override
    public void unbind(T target) {
        // The order of the fields here follows bind. When a field is added to bind, it needs a
        // matching line here or the destroyed view stays referenced.
        target.textName = null;
        target.textComName = null;
        target.actionbarBack = null;
        target.actionbarTitle = null;
        target.actionbarRight = null;
        target.textServicePhone = null;
        target.linearCoupon = null;
        target.linearContent = null;
        target.linearQuitPreview = null;
        target.swipeRefreshLayout = null;
        target.circle_img_avatar = null;
        target.ll_organization = null;
        target.ll_power = null;
        target.ll_budget = null;
        target.ll_form = null;
        target.rl_work = null;
        target.rl_coupon = null;
        target.rl_public_rule = null;
        target.iv_manager_type = null;
        target.iv_normal_type = null;
        target.ivForm = null;
        target.tvForm = null;
        target.ivOrganization = null;
        target.tvOrganization = null;
        target.ivPower = null;
        target.tvPower = null;
        target.recyclerView_work = null;
    }
}
