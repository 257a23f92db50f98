/*
 * Binds each BaseAuthority in the list to one row through BaseQuickAdapter, whose convert callback
 * passes every row to showAuthority. That method first sets the title, icon and visible edit
 * sections by the item's type string. Then, only when the item's master flag is on, it fills in
 * the approval, rule and exceed texts and decides whether the personal-pay editor is enabled. A
 * switch listener writes toggles back into the same BaseAuthority objects held in the list. The
 * edit sections are registered as child-click targets, so the adapter's owner reacts to them
 * through the library's child-click listener.
 */
package com.talnelia.fenbeitong.ui.employee.adapter;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.employee.model.BaseAuthority;

import java.util.List;

public class AuthorityAdapter extends BaseQuickAdapter<BaseAuthority, BaseViewHolder> {


    /**
     * Runs for every row that is bound, including recycled views, so showAuthority must set each
     * view it touches on every call or the row keeps values from an earlier item.
     */
    @Override
    protected void convert(BaseViewHolder helper, BaseAuthority item) {
        showAuthority(helper, item);
    }

    /**
     * The layout given here must contain every view id used in showAuthority, because each getView
     * result is used directly without a null check.
     */
    public AuthorityAdapter(int layoutResId, List<BaseAuthority> data) {
        super(layoutResId, data);
    }

    protected void showAuthority(BaseViewHolder helper, BaseAuthority authority) {

        // Sets the default before the type switch, so types that never write this text (train,
        // flight, inter_flight, dinner, purchase) do not show a value left by a recycled row.
        helper.setText(R.id.tv_personal_pay, R.string.employee_not_allow_personal_pay);

        // The switch on a String throws NullPointerException when type is null. A type matching no
        // case leaves title, icon and section visibility as the view last had them.
        switch (authority.getType()) {
            // The train, flight and inter_flight cases differ only in title and icon: approval and
            // unemployee editors are shown, pick-up and personal-pay editors hidden.
            case "train":
                helper.setText(R.id.tv_authority_type, "火车票权限");
                helper.setImageResource(R.id.iv_authority_type, R.drawable.icon_examine_train);
                helper.getView(R.id.ll_edit_approval).setVisibility(View.VISIBLE);
                helper.getView(R.id.ll_edit_umemployee).setVisibility(View.VISIBLE);
                helper.getView(R.id.ll_edit_car_pick_up).setVisibility(View.GONE);
                helper.getView(R.id.ll_edit_personal_pay).setVisibility(View.GONE);
                break;
            case "flight":
                helper.setText(R.id.tv_authority_type, "国内机票权限");
                helper.setImageResource(R.id.iv_authority_type, R.drawable.icon_examine_airplane);
                helper.getView(R.id.ll_edit_approval).setVisibility(View.VISIBLE);
                helper.getView(R.id.ll_edit_umemployee).setVisibility(View.VISIBLE);
                helper.getView(R.id.ll_edit_car_pick_up).setVisibility(View.GONE);
                helper.getView(R.id.ll_edit_personal_pay).setVisibility(View.GONE);
                break;
            case "inter_flight":
                helper.setText(R.id.tv_authority_type, "国际机票权限");
                helper.setImageResource(R.id.iv_authority_type, R.drawable.icon_examine_international_airplane);
                helper.getView(R.id.ll_edit_approval).setVisibility(View.VISIBLE);
                helper.getView(R.id.ll_edit_umemployee).setVisibility(View.VISIBLE);
                helper.getView(R.id.ll_edit_car_pick_up).setVisibility(View.GONE);
                helper.getView(R.id.ll_edit_personal_pay).setVisibility(View.GONE);
                break;
            // Hotel also shows the personal-pay editor with text from personal_pay; the priv_flag
            // checks further down may still replace this text with the not-allowed string.
            case "hotel":
                helper.setText(R.id.tv_authority_type, "酒店权限");
                helper.setImageResource(R.id.iv_authority_type, R.drawable.icon_examine_hotel);
                helper.getView(R.id.ll_edit_approval).setVisibility(View.VISIBLE);
                helper.getView(R.id.ll_edit_umemployee).setVisibility(View.VISIBLE);
                helper.getView(R.id.ll_edit_car_pick_up).setVisibility(View.GONE);
                helper.getView(R.id.ll_edit_personal_pay).setVisibility(View.VISIBLE);

                if (authority.isPersonal_pay()) {
                    helper.setText(R.id.tv_personal_pay, R.string.employee_allow_personal_pay);
                } else {
                    helper.setText(R.id.tv_personal_pay, R.string.employee_not_allow_personal_pay);
                }

                break;
            // Takeaway shows only the personal-pay editor among the four edit sections.
            case "takeaway":
                helper.setText(R.id.tv_authority_type, "外卖权限");
                helper.setImageResource(R.id.iv_authority_type, R.drawable.icon_examine_takeaway);
                helper.getView(R.id.ll_edit_car_pick_up).setVisibility(View.GONE);
                helper.getView(R.id.ll_edit_approval).setVisibility(View.GONE);
                helper.getView(R.id.ll_edit_umemployee).setVisibility(View.GONE);
                helper.getView(R.id.ll_edit_personal_pay).setVisibility(View.VISIBLE);

                if (authority.isPersonal_pay()) {
                    helper.setText(R.id.tv_personal_pay, R.string.employee_allow_personal_pay);
                } else {
                    helper.setText(R.id.tv_personal_pay, R.string.employee_not_allow_personal_pay);
                }


                break;
            // Dinner hides all four edit sections, so only the switch and the detail block apply.
            case "dinner":
                helper.setText(R.id.tv_authority_type, "用餐权限");
                helper.setImageResource(R.id.iv_authority_type, R.drawable.icon_examine_dinner);
                helper.getView(R.id.ll_edit_approval).setVisibility(View.GONE);
                helper.getView(R.id.ll_edit_umemployee).setVisibility(View.GONE);
                helper.getView(R.id.ll_edit_personal_pay).setVisibility(View.GONE);
                helper.getView(R.id.ll_edit_car_pick_up).setVisibility(View.GONE);
                break;
            // Car shows the pick-up and personal-pay editors; the pick-up text comes from
            // allow_shuttle.
            case "car":
                helper.setText(R.id.tv_authority_type, "用车权限");
                helper.setImageResource(R.id.iv_authority_type, R.drawable.icon_examine_car);
                helper.getView(R.id.ll_edit_umemployee).setVisibility(View.GONE);
                helper.getView(R.id.ll_edit_approval).setVisibility(View.GONE);
                helper.getView(R.id.ll_edit_car_pick_up).setVisibility(View.VISIBLE);
                helper.getView(R.id.ll_edit_personal_pay).setVisibility(View.VISIBLE);
                if (authority.isAllow_shuttle()) {
                    helper.setText(R.id.tv_car_pick_up, R.string.employee_car_allow_shuttle);
                } else {
                    helper.setText(R.id.tv_car_pick_up, R.string.employee_car_not_allow_shuttle);
                }

                if (authority.isPersonal_pay()) {
                    helper.setText(R.id.tv_personal_pay, R.string.employee_allow_personal_pay);
                } else {
                    helper.setText(R.id.tv_personal_pay, R.string.employee_not_allow_personal_pay);
                }


                break;
            // Purchase shows only the approval editor; its approval and exceed texts get
            // purchase-specific handling below.
            case "purchase":
                helper.setText(R.id.tv_authority_type, "采购权限");
                helper.setImageResource(R.id.iv_authority_type, R.drawable.icon_examine_purchase);
                helper.getView(R.id.ll_edit_umemployee).setVisibility(View.GONE);
                helper.getView(R.id.ll_edit_approval).setVisibility(View.VISIBLE);
                helper.getView(R.id.ll_edit_car_pick_up).setVisibility(View.GONE);
                helper.getView(R.id.ll_edit_personal_pay).setVisibility(View.GONE);
                break;
        }

        // The same SwitchCompat instance is reused across bound items, which is why its listener
        // is replaced on every bind.
        SwitchCompat switchAuthority = helper.getView(R.id.switch_authority);
        // Detach the listener of a recycled row so setChecked below does not update the previous item
        switchAuthority.setOnCheckedChangeListener(null);

        // The personal-pay editor starts disabled and is enabled only under priv_flag. The hotel,
        // rule and exceed checks below may disable it again, so the order of these steps decides
        // the final state.
        helper.getView(R.id.ll_edit_personal_pay).setEnabled(false);
        helper.getView(R.id.tv_edit_personal_pay).setEnabled(false);

        // The detail texts are filled in only in this branch; when priv_flag is off the detail
        // block is hidden and its texts are left untouched.
        if (authority.isPriv_flag()) {

            helper.getView(R.id.ll_edit_personal_pay).setEnabled(true);
            helper.getView(R.id.tv_edit_personal_pay).setEnabled(true);

            switchAuthority.setChecked(true);
            helper.getView(R.id.ll_more_authority).setVisibility(View.VISIBLE);

            if (authority.isUnemployee()) {
                helper.setText(R.id.tv_unemployee, R.string.employee_can_unemployee);
            } else {
                helper.setText(R.id.tv_unemployee, R.string.employee_can_not_unemployee);

            }

            if (authority.isOther_flag()) {
                helper.setText(R.id.tv_other_employee, R.string.employee_can_book_for_other_employee);
            } else {
                helper.setText(R.id.tv_other_employee, R.string.employee_can_not_book_for_other_employee);
            }

            // Both approval flags set. For hotel this overrides personal pay: with personal_pay
            // true, the row still shows the not-allowed text and the editor is disabled.
            if (authority.isVerify_flag() && authority.isOrder_verify_flag()) {
                helper.setText(R.id.tv_approval, R.string.employee_order_and_travel_need_approval);
                if (authority.getType().equals("hotel")) {

                    helper.getView(R.id.ll_edit_personal_pay).setEnabled(false);
                    helper.getView(R.id.tv_edit_personal_pay).setEnabled(false);
                    helper.setText(R.id.tv_personal_pay, R.string.employee_not_allow_personal_pay);
                }
            } else if (authority.isVerify_flag()) {
                // Only verify_flag is set: purchase gets its own approval string, and every other
                // type shares the travel approval string.
                if (authority.getType().equals("purchase")) {
                    helper.setText(R.id.tv_approval, R.string.employee_purchase_need_approval);
                } else {
                    helper.setText(R.id.tv_approval, R.string.employee_travel_need_approval);
                }
            } else if (authority.isOrder_verify_flag()) {
                // Only order_verify_flag is set; hotel again gets personal pay forced to
                // not-allowed and its editor disabled.
                helper.setText(R.id.tv_approval, R.string.employee_order_need_approval);
                if (authority.getType().equals("hotel")) {

                    helper.getView(R.id.ll_edit_personal_pay).setEnabled(false);
                    helper.getView(R.id.tv_edit_personal_pay).setEnabled(false);
                    helper.setText(R.id.tv_personal_pay, R.string.employee_not_allow_personal_pay);
                }
            } else {
                helper.setText(R.id.tv_approval, R.string.employee_no_need_approval);
            }


            // With a rule limit, the rule name is shown and the exceed editor appears. Without
            // one, the exceed editor is hidden, and hotel, car and takeaway are shown as not
            // allowing personal pay, with the editor disabled.
            if (authority.isRule_limit_flag()) {
                helper.setText(R.id.tv_rule, authority.getRule_name());
                helper.getView(R.id.ll_edit_exceed).setVisibility(View.VISIBLE);
            } else {
                helper.setText(R.id.tv_rule, "不限制");
                helper.getView(R.id.ll_edit_exceed).setVisibility(View.GONE);
                if (authority.getType().equals("hotel") || authority.getType().equals("car") || authority.getType().equals("takeaway")) {
                    helper.getView(R.id.ll_edit_personal_pay).setEnabled(false);
                    helper.getView(R.id.tv_edit_personal_pay).setEnabled(false);
                    helper.setText(R.id.tv_personal_pay, R.string.employee_not_allow_personal_pay);
                }
            }

            // Read for every type, but its meaning depends on type. For car: 1 selects
            // can_not_exceed, 2 a fixed reason label, and any other value, 0 included, a fixed
            // personal-pay label. For purchase the value is ignored in favour of exceed_buy_flag.
            // For all others: 2 gives exceed_by_reason, 3 gives exceed_by_approval, and anything
            // else falls through to the can_not_exceed variants.
            int exceed_buy_type = authority.getExceed_buy_type();

            if (authority.getType().equals("car")) {
                if (exceed_buy_type == 1) {
                    helper.setText(R.id.tv_exceed, R.string.can_not_exceed);
                } else if (exceed_buy_type == 2) {
                    helper.setText(R.id.tv_exceed, "填写理由后下单");
                } else {
                    helper.setText(R.id.tv_exceed, "超限额个人支付");
                }
            } else if (authority.getType().equals("purchase")) {
                if (authority.isExceed_buy_flag()) {
                    helper.setText(R.id.tv_exceed, R.string.exceed_by_reason);
                } else {
                    helper.setText(R.id.tv_exceed, R.string.can_not_exceed);
                }
            } else {
                if (exceed_buy_type == 2) {
                    helper.setText(R.id.tv_exceed, R.string.exceed_by_reason);
                } else if (exceed_buy_type == 3) {
                    helper.setText(R.id.tv_exceed, R.string.exceed_by_approval);
                    // Exceeding by approval on hotel also forces the not-allowed personal-pay text
                    // and disables its editor, as the approval checks above do.
                    if (authority.getType().equals("hotel")) {

                        helper.getView(R.id.ll_edit_personal_pay).setEnabled(false);
                        helper.getView(R.id.tv_edit_personal_pay).setEnabled(false);
                        helper.setText(R.id.tv_personal_pay, R.string.employee_not_allow_personal_pay);
                    }
                } else {
                    // For the fallback value, order_verify_flag picks the variant string; for
                    // example, type flight, exceed_buy_type 0 and order_verify_flag true shows
                    // can_not_exceed_by_approval_with_no_tip.
                    if (authority.isOrder_verify_flag()) {
                        helper.setText(R.id.tv_exceed, R.string.can_not_exceed_by_approval_with_no_tip);
                    } else {
                        helper.setText(R.id.tv_exceed, R.string.can_not_exceed);
                    }
                }
            }

        } else {
            // Runs while the listener is detached, so unchecking here does not write back into the
            // item.
            switchAuthority.setChecked(false);
            helper.getView(R.id.ll_more_authority).setVisibility(View.GONE);

        }

        // Captures this bind's helper and authority; it is replaced at the next bind after being
        // cleared above. A toggle only shows or hides the detail block and does not rebuild its
        // texts, which keep the values from the last bind made with priv_flag on.
        switchAuthority.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    helper.getView(R.id.ll_more_authority).setVisibility(View.VISIBLE);
                    // Turning the switch on or off also sets other_flag to the same value, so the
                    // two flags move together after a user toggle.
                    authority.setOther_flag(true);
                } else {
                    helper.getView(R.id.ll_more_authority).setVisibility(View.GONE);
                    authority.setOther_flag(false);
                }
                authority.setPriv_flag(isChecked);
            }
        });

        // Clicks on these ids reach the listener the owner sets for child clicks; ll_edit_rule is
        // registered even though this method never changes its visibility.
        helper.addOnClickListener(R.id.ll_edit_exceed).addOnClickListener(R.id.ll_edit_approval).addOnClickListener(R.id.ll_edit_rule).addOnClickListener(R.id.ll_edit_car_pick_up).
                addOnClickListener(R.id.ll_edit_personal_pay).addOnClickListener(R.id.ll_edit_umemployee);
    }

}
