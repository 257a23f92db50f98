/*
 * Shows one employee's profile and booking policies for each category, loaded from the server by
 * employee id. onCreate binds the views and picks the starting tab from the intent. Both onResume
 * and refresh call loadEmployeeInformation, whose success callback stores the response in
 * employeeInfo and calls bindEmployeeInfo to fill the screen. The information and role tabs switch
 * which of llLeft and llRight is visible and recolor their labels and underlines. When the stored
 * role id is not 3, the action bar has an edit button that starts the edit screen for result with
 * code 101, and a RESULT_OK from it closes this screen with RESULT_OK too.
 */
package com.talnelia.fenbeitong.ui.employee;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.airline.UserPrefs;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.base.BaseRefreshActivity;
import com.talnelia.fenbeitong.ui.employee.model.EmployeeInformation;

import javax.annotation.Nullable;

/**
 * Relies on BaseRefreshActivity for initSwipeRefreshLayout, startRefresh, stopRefresh,
 * initActionBar and the refresh method overridden below.
 */
public class EmployeeDetailActivity extends BaseRefreshActivity {


    @Bind(R.id.actionbar_back)
    ImageButton actionbarBack;
    @Bind(R.id.actionbar_right)
    Button actionbarRight;
    @Bind(R.id.tv_employee_avatar)
    ImageView tvEmployeeAvatar;
    @Bind(R.id.tv_employee_name)
    TextView tvEmployeeName;
    @Bind(R.id.tv_employee_deparment)
    TextView tvEmployeeDeparment;
    @Bind(R.id.line1)
    View line1;
    @Bind(R.id.ll_information)
    LinearLayout llInformation;
    @Bind(R.id.line2)
    View line2;
    @Bind(R.id.tv_employee_phone_num)
    TextView tvEmployeePhoneNum;
    /**
     * Holds one item_employee_cert row per certificate, rebuilt on every bind.
     */
    @Bind(R.id.ll_another_id)
    LinearLayout llAnotherId;
    /**
     * Shown together with the information tab, and the only panel left visible for role id 3.
     */
    @Bind(R.id.ll_left)
    LinearLayout llLeft;
    @Bind(R.id.tv_car_authority)
    TextView tvCarAuthority;
    @Bind(R.id.tv_car_rule)
    TextView tvCarRule;
    @Bind(R.id.tv_can_excessive_car)
    TextView tvCanExcessiveCar;
    @Bind(R.id.ll_car_more)
    LinearLayout llCarMore;
    @Bind(R.id.tv_purchase_authority)
    TextView tvPurchaseAuthority;
    /**
     * Shown together with the role tab, and hidden for role id 3.
     */
    @Bind(R.id.ll_right)
    LinearLayout llRight;
    @Bind(R.id.tv_information)
    TextView tvInformation;
    @Bind(R.id.tv_role)
    TextView tvRole;
    /**
     * Made visible only once a non-null employee response has been bound.
     */
    @Bind(R.id.ll_employee_detail)
    LinearLayout llEmployeeDetail;
    @Bind(R.id.ll_role)
    LinearLayout llRole;
    /**
     * Hidden in the role id 3 branch of bindEmployeeInfo.
     */
    @Bind(R.id.ll_title)
    LinearLayout llTitle;
    @Bind(R.id.tv_purchase_rule)
    TextView tvPurchaseRule;
    @Bind(R.id.tv_can_excessive_purchase)
    TextView tvCanExcessivePurchase;
    @Bind(R.id.ll_purchase_more)
    LinearLayout llPurchaseMore;
    @Bind(R.id.tv_dinner_authority)
    TextView tvDinnerAuthority;
    @Bind(R.id.tv_dinner_rule)
    TextView tvDinnerRule;
    @Bind(R.id.tv_can_excessive_dinner)
    TextView tvCanExcessiveDinner;
    @Bind(R.id.ll_dinner_more)
    LinearLayout llDinnerMore;
    @Bind(R.id.tv_flight_authority)
    TextView tvFlightAuthority;
    @Bind(R.id.tv_flight_can_order_for_other)
    TextView tvFlightCanOrderForOther;
    @Bind(R.id.tv_flight_is_need_approval)
    TextView tvFlightIsNeedApproval;
    @Bind(R.id.tv_flight_rule)
    TextView tvFlightRule;
    @Bind(R.id.tv_flight_can_excessive)
    TextView tvFlightCanExcessive;
    @Bind(R.id.ll_flight_excessive)
    LinearLayout llFlightExcessive;
    @Bind(R.id.ll_flight_more)
    LinearLayout llFlightMore;
    @Bind(R.id.tv_hotel_authority)
    TextView tvHotelAuthority;
    @Bind(R.id.tv_hotel_can_order_for_other)
    TextView tvHotelCanOrderForOther;
    @Bind(R.id.tv_hotel_is_need_approval)
    TextView tvHotelIsNeedApproval;
    @Bind(R.id.tv_hotel_rule)
    TextView tvHotelRule;
    @Bind(R.id.tv_hotel_can_excessive)
    TextView tvHotelCanExcessive;
    @Bind(R.id.ll_hotel_excessive)
    LinearLayout llHotelExcessive;
    @Bind(R.id.ll_hotel_more)
    LinearLayout llHotelMore;
    @Bind(R.id.tv_train_authority)
    TextView tvTrainAuthority;
    @Bind(R.id.tv_train_can_order_for_other)
    TextView tvTrainCanOrderForOther;
    @Bind(R.id.tv_train_is_need_approval)
    TextView tvTrainIsNeedApproval;
    @Bind(R.id.tv_train_rule)
    TextView tvTrainRule;
    @Bind(R.id.tv_train_can_excessive)
    TextView tvTrainCanExcessive;
    @Bind(R.id.ll_train_excessive)
    LinearLayout llTrainExcessive;
    @Bind(R.id.ll_train_more)
    LinearLayout llTrainMore;
    @Bind(R.id.ll_car_excessive)
    LinearLayout llCarExcessive;
    @Bind(R.id.ll_purchase_excessive)
    LinearLayout llPurchaseExcessive;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.ll_dining_excessive)
    LinearLayout llDiningExcessive;
    @Bind(R.id.tv_car_allow_shuttle)
    TextView tvCarAllowShuttle;
    @Bind(R.id.tv_purchase_apply)
    TextView tvPurchaseApply;
    @Bind(R.id.tv_international_flight_authority)
    TextView tvInternationalFlightAuthority;
    @Bind(R.id.tv_inter_flight_can_order_for_other)
    TextView tvInterFlightCanOrderForOther;
    @Bind(R.id.tv_inter_flight_is_need_approval)
    TextView tvInterFlightIsNeedApproval;
    @Bind(R.id.tv_inter_flight_rule)
    TextView tvInterFlightRule;
    @Bind(R.id.tv_inter_flight_can_excessive)
    TextView tvInterFlightCanExcessive;
    @Bind(R.id.ll_inter_flight_excessive)
    LinearLayout llInterFlightExcessive;
    @Bind(R.id.ll_inter_flight_more)
    LinearLayout llInterFlightMore;
    @Bind(R.id.tv_flight_can_order_for_employee)
    TextView tvFlightCanOrderForEmployee;
    @Bind(R.id.tv_intel_flight_can_order_for_employee)
    TextView tvIntelFlightCanOrderForEmployee;
    @Bind(R.id.tv_hotel_can_order_for_employee)
    TextView tvHotelCanOrderForEmployee;
    @Bind(R.id.tv_train_can_order_for_employee)
    TextView tvTrainCanOrderForEmployee;
    @Bind(R.id.tv_hotel_can_personal_pay)
    TextView tvHotelCanPersonalPay;
    @Bind(R.id.ll_hotel_personal_pay)
    LinearLayout llHotelPersonalPay;
    @Bind(R.id.tv_car_can_personal_pay)
    TextView tvCarCanPersonalPay;
    @Bind(R.id.ll_car_personal_pay)
    LinearLayout llCarPersonalPay;
    @Bind(R.id.tv_takeaway_authority)
    TextView tvTakeawayAuthority;
    @Bind(R.id.tv_takeaway_rule)
    TextView tvTakeawayRule;
    @Bind(R.id.tv_can_excessive_takeaway)
    TextView tvCanExcessiveTakeaway;
    @Bind(R.id.ll_takeaway_excessive)
    LinearLayout llTakeawayExcessive;
    @Bind(R.id.tv_takeaway_can_personal_pay)
    TextView tvTakeawayCanPersonalPay;
    @Bind(R.id.ll_takeaway_personal_pay)
    LinearLayout llTakeawayPersonalPay;
    @Bind(R.id.ll_takeaway_more)
    LinearLayout llTakeawayMore;
    /**
     * Latest response from getEmployeeInformation. It is null until the first success and is
     * passed as it is to the edit screen.
     */
    private EmployeeInformation employeeInfo;
    /**
     * Read from the employee_id extra and sent with every load request.
     */
    private String employeeId;
    /**
     * Names of the employee's org units joined for display. The field is not reset between binds,
     * so an empty org unit list leaves the previous value in place, or null on the first bind.
     */
    private String departmentNames;
    /**
     * Read from the is_from_organzation extra, with true as the default when the extra is missing.
     * It chooses the tab shown first.
     */
    private boolean fromOrganization;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView has to come before ButterKnife.bind, because binding looks every id up in
        // this layout.
        setContentView(R.layout.activity_employee_detail);

        ButterKnife.bind(this);
        // Hands the base class the same id that is bound to swipeRefreshLayout.
        initSwipeRefreshLayout(R.id.swipe_refresh_layout);

        // Role tab state: the role tab is selected, colored c004 and underlined in c002, the
        // information tab is c006 with a transparent underline, and llRight is shown.
        llInformation.setSelected(false);
        llRole.setSelected(true);
        llLeft.setVisibility(View.GONE);
        llRight.setVisibility(View.VISIBLE);
        tvInformation.setTextColor(getBaseContext().getResources().getColor(R.color.c006));
        line1.setBackgroundColor(Color.TRANSPARENT);
        tvRole.setTextColor(getBaseContext().getResources().getColor(R.color.c004));
        line2.setBackgroundColor(getBaseContext().getResources().getColor(R.color.c002));

        // Must run before the branch below, because fromOrganization stays false until
        // loadArguments reads the intent.
        loadArguments();

        // Opening from the organization, or with no flag since the default is true, starts on the
        // information tab. Any other case starts on the role tab.
        if (fromOrganization) {
            // Information tab state, the mirror of the role tab state: the information tab is
            // colored c004 and underlined, and llLeft is shown.
            llInformation.setSelected(true);
            llRole.setSelected(false);
            llLeft.setVisibility(View.VISIBLE);
            llRight.setVisibility(View.GONE);
            tvInformation.setTextColor(getBaseContext().getResources().getColor(R.color.c004));
            line1.setBackgroundColor(getBaseContext().getResources().getColor(R.color.c002));
            tvRole.setTextColor(getBaseContext().getResources().getColor(R.color.c006));
            line2.setBackgroundColor(Color.TRANSPARENT);

        } else {
            llInformation.setSelected(false);
            llRole.setSelected(true);
            llLeft.setVisibility(View.GONE);
            llRight.setVisibility(View.VISIBLE);
            tvInformation.setTextColor(getBaseContext().getResources().getColor(R.color.c006));
            line1.setBackgroundColor(Color.TRANSPARENT);
            tvRole.setTextColor(getBaseContext().getResources().getColor(R.color.c004));
            line2.setBackgroundColor(getBaseContext().getResources().getColor(R.color.c002));

        }


    }

    /**
     * Base-class hook. It reloads the same employee exactly as onResume does.
     */
    @Override
    protected void refresh() {
        loadEmployeeInformation();
    }

    /**
     * The extra keys must match the ones read in loadArguments, including the spelling of
     * is_from_organzation, which is written the same way in both places.
     */
    public static Intent newIntent(Context context, String employeeId, boolean fromOrganization) {
        Intent intent = new Intent(context, EmployeeDetailActivity.class);
        intent.putExtra("employee_id", employeeId);
        intent.putExtra("is_from_organzation", fromOrganization);
        return intent;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also performs the first load, since onResume follows onCreate. Every return to this
        // screen sends another request.
        loadEmployeeInformation();
    }

    private void loadArguments() {
        employeeId = getIntent().getStringExtra("employee_id");
        fromOrganization = getIntent().getBooleanExtra("is_from_organzation", true);
    }

    /**
     * Fills the views from employeeInfo. It is called only from the success callback, after
     * employeeInfo has been set.
     */
    private void bindEmployeeInfo() {

        // A null response shows a failure toast and returns, leaving llEmployeeDetail in whatever
        // state it already had.
        if (null == employeeInfo) {
            ToastUtil.show(getBaseContext(), "获取员工信息失败");
            return;
        }
        llEmployeeDetail.setVisibility(View.VISIBLE);

        tvEmployeePhoneNum.setText(employeeInfo.getPhone());

        // Joins the names with 、. For units A, B and C, i=0 sets A, i=1 gives A、B, and i=2 gives
        // A、B、C.
        for (int i = 0; i < employeeInfo.getOrg_unit_list().size(); i++) {
            if (i == 0) {
                departmentNames = employeeInfo.getOrg_unit_list().get(0).getName();
            } else {
                departmentNames = departmentNames + "、" + employeeInfo.getOrg_unit_list().get(i).getName();
            }
        }

        tvEmployeeDeparment.setText(departmentNames);
        tvEmployeeName.setText(employeeInfo.getName());
        // Cleared before refilling because this runs on every load; without it, rows from an
        // earlier bind would stay and repeat.
        llAnotherId.removeAllViews();

        for (int i = 0; i < employeeInfo.getCert_list().size(); i++) {
            // Inflated with no parent and then added to llAnotherId at the end of the loop body.
            View view = View.inflate(getBaseContext(), R.layout.item_employee_cert, null);

            TextView tvEmployeeIdType = (TextView) view.findViewById(R.id.tv_employee_id_type);
            TextView tvEmployeeIdNum = (TextView) view.findViewById(R.id.tv_employee_id_num);
            tvEmployeeIdType.setText(employeeInfo.getCert_list().get(i).getCert_type().getValue());
            tvEmployeeIdNum.setText(employeeInfo.getCert_list().get(i).getCert_no());
            llAnotherId.addView(view);
        }


        // Role id 3 skips every policy section and shows only the information panel. Any other id
        // gets the edit button and the policy details.
        if (UserPrefs.getInstance().getUserRoleId() != 3) {
            initActionBar("", "编辑");
            // Every policy section has the same shape. When enabled, the label is set to the
            // enabled text in color_51a35b and the detail block is shown; when disabled, the label
            // is set to the disabled text in c006 and the block is hidden.
            if (employeeInfo.getAir_policy().isAir_priv_flag()) {
                tvFlightAuthority.setText("已开启");
                tvFlightAuthority.setTextColor(getResources().getColor(R.color.color_51a35b));
                llFlightMore.setVisibility(View.VISIBLE);

                // The case with both flags is checked first. For example, order flag true and
                // travel flag false picks employee_order_need_approval, and both false picks
                // employee_no_need_approval.
                if (employeeInfo.getAir_policy().isAir_verify_flag() && employeeInfo.getAir_policy().isAir_order_verify_flag()) {
                    tvFlightIsNeedApproval.setText(R.string.employee_order_and_travel_need_approval);
                } else if (employeeInfo.getAir_policy().isAir_order_verify_flag()) {
                    tvFlightIsNeedApproval.setText(R.string.employee_order_need_approval);

                } else if (employeeInfo.getAir_policy().isAir_verify_flag()) {
                    tvFlightIsNeedApproval.setText(R.string.employee_travel_need_approval);
                } else {
                    tvFlightIsNeedApproval.setText(R.string.employee_no_need_approval);

                }


                // tvFlightCanOrderForOther is filled only when booking for other employees is
                // allowed, and is set to GONE otherwise.
                if (employeeInfo.getAir_policy().isAir_other_flag()) {
                    tvFlightCanOrderForEmployee.setText(R.string.employee_can_book_for_other_employee);
                    if (employeeInfo.getAir_policy().isUnemployee_air()) {
                        tvFlightCanOrderForOther.setText(R.string.employee_can_unemployee);
                    } else {
                        tvFlightCanOrderForOther.setText(R.string.employee_can_not_unemployee);

                    }
                } else {
                    tvFlightCanOrderForEmployee.setText(R.string.employee_can_not_book_for_other_employee);
                    tvFlightCanOrderForOther.setVisibility(View.GONE);
                }

                // With no rule limit, the rule text becomes a fixed label and the over-limit row
                // is hidden, so the exceed type is not read.
                if (employeeInfo.getAir_policy().isRule_limit_flag()) {
                    tvFlightRule.setText(employeeInfo.getAir_policy().getRule_name());

                    llFlightExcessive.setVisibility(View.VISIBLE);
                    // Exceed type 1 with order approval gives
                    // can_not_exceed_by_approval_with_no_tip, and type 1 without it gives
                    // can_not_exceed. Type 2 gives exceed_by_reason, and any other value, 0
                    // included, gives exceed_by_approval.
                    if (employeeInfo.getAir_policy().getExceed_buy_type() == 1) {
                        if (employeeInfo.getAir_policy().isAir_order_verify_flag()) {
                            tvFlightCanExcessive.setText(R.string.can_not_exceed_by_approval_with_no_tip);
                        } else {
                            tvFlightCanExcessive.setText(R.string.can_not_exceed);
                        }

                    } else if (employeeInfo.getAir_policy().getExceed_buy_type() == 2) {
                        tvFlightCanExcessive.setText(R.string.exceed_by_reason);

                    } else {
                        tvFlightCanExcessive.setText(R.string.exceed_by_approval);

                    }
                } else {
                    tvFlightRule.setText("不限制");
                    llFlightExcessive.setVisibility(View.GONE);
                }
            } else {
                tvFlightAuthority.setText("未开启");
                tvFlightAuthority.setTextColor(getResources().getColor(R.color.c006));
                llFlightMore.setVisibility(View.GONE);
            }


            // International flights follow the same logic, but read isIntl_air_order_verify_flag
            // for the order approval check and fill the inter-flight views.
            if (employeeInfo.getIntl_air_policy().isAir_priv_flag()) {
                tvInternationalFlightAuthority.setText("已开启");
                tvInternationalFlightAuthority.setTextColor(getResources().getColor(R.color.color_51a35b));
                llInterFlightMore.setVisibility(View.VISIBLE);

                if (employeeInfo.getIntl_air_policy().isAir_verify_flag() && employeeInfo.getIntl_air_policy().isIntl_air_order_verify_flag()) {
                    tvInterFlightIsNeedApproval.setText(R.string.employee_order_and_travel_need_approval);
                } else if (employeeInfo.getIntl_air_policy().isIntl_air_order_verify_flag()) {
                    tvInterFlightIsNeedApproval.setText(R.string.employee_order_need_approval);

                } else if (employeeInfo.getIntl_air_policy().isAir_verify_flag()) {
                    tvInterFlightIsNeedApproval.setText(R.string.employee_travel_need_approval);
                } else {
                    tvInterFlightIsNeedApproval.setText(R.string.employee_no_need_approval);

                }


                if (employeeInfo.getIntl_air_policy().isAir_other_flag()) {
                    tvIntelFlightCanOrderForEmployee.setText(R.string.employee_can_book_for_other_employee);
                    if (employeeInfo.getIntl_air_policy().isUnemployee_air()) {
                        tvInterFlightCanOrderForOther.setText(R.string.employee_can_unemployee);
                    } else {
                        tvInterFlightCanOrderForOther.setText(R.string.employee_can_not_unemployee);

                    }
                } else {
                    tvIntelFlightCanOrderForEmployee.setText(R.string.employee_can_not_book_for_other_employee);
                    tvInterFlightCanOrderForOther.setVisibility(View.GONE);
                }

                if (employeeInfo.getIntl_air_policy().isRule_limit_flag()) {
                    tvInterFlightRule.setText(employeeInfo.getIntl_air_policy().getRule_name());

                    llInterFlightExcessive.setVisibility(View.VISIBLE);
                    if (employeeInfo.getIntl_air_policy().getExceed_buy_type() == 1) {
                        // As for domestic flights, type 1 checks the international order approval
                        // flag to choose between the two cannot-exceed texts.
                        if (employeeInfo.getIntl_air_policy().isIntl_air_order_verify_flag()) {
                            tvInterFlightCanExcessive.setText(R.string.can_not_exceed_by_approval_with_no_tip);
                        } else {
                            tvInterFlightCanExcessive.setText(R.string.can_not_exceed);
                        }
                    } else if (employeeInfo.getIntl_air_policy().getExceed_buy_type() == 2) {
                        tvInterFlightCanExcessive.setText(R.string.exceed_by_reason);

                    } else {
                        tvInterFlightCanExcessive.setText(R.string.exceed_by_approval);

                    }
                } else {
                    tvInterFlightRule.setText("不限制");

                    llInterFlightExcessive.setVisibility(View.GONE);
                }
            } else {
                tvInternationalFlightAuthority.setText("未开启");
                tvInternationalFlightAuthority.setTextColor(getResources().getColor(R.color.c006));
                llInterFlightMore.setVisibility(View.GONE);
            }


            if (employeeInfo.getHotel_policy().isHotel_priv_flag()) {
                tvHotelAuthority.setText("已开启");
                tvHotelAuthority.setTextColor(getResources().getColor(R.color.color_51a35b));
                llHotelMore.setVisibility(View.VISIBLE);
                // Hotel is one of the sections with a personal pay line, set before the approval
                // and rule rows.
                if (employeeInfo.getHotel_policy().isPersonal_pay()){
                    tvHotelCanPersonalPay.setText(R.string.employee_allow_personal_pay);
                }else {
                    tvHotelCanPersonalPay.setText(R.string.employee_not_allow_personal_pay);
                }

                // Same four-way approval choice as for flights, using the hotel verify and order
                // verify flags.
                if (employeeInfo.getHotel_policy().isHotel_verify_flag() && employeeInfo.getHotel_policy().isHotel_order_verify_flag()) {
                    tvHotelIsNeedApproval.setText(R.string.employee_order_and_travel_need_approval);
                } else if (employeeInfo.getHotel_policy().isHotel_order_verify_flag()) {
                    tvHotelIsNeedApproval.setText(R.string.employee_order_need_approval);

                } else if (employeeInfo.getHotel_policy().isHotel_verify_flag()) {
                    tvHotelIsNeedApproval.setText(R.string.employee_travel_need_approval);
                } else {
                    tvHotelIsNeedApproval.setText(R.string.employee_no_need_approval);

                }


                // Booking on behalf of non-employees is shown only when the hotel
                // booking-for-others flag is set.
                if (employeeInfo.getHotel_policy().isHotel_other_flag()) {
                    tvHotelCanOrderForEmployee.setText(R.string.employee_can_book_for_other_employee);
                    if (employeeInfo.getHotel_policy().isUnemployee_hotel()) {
                        tvHotelCanOrderForOther.setText(R.string.employee_can_unemployee);
                    } else {
                        tvHotelCanOrderForOther.setText(R.string.employee_can_not_unemployee);

                    }
                } else {
                    tvHotelCanOrderForEmployee.setText(R.string.employee_can_not_book_for_other_employee);
                    tvHotelCanOrderForOther.setVisibility(View.GONE);
                }

                if (employeeInfo.getHotel_policy().isRule_limit_flag()) {
                    tvHotelRule.setText(employeeInfo.getHotel_policy().getRule_name());
                    llHotelExcessive.setVisibility(View.VISIBLE);
                    if (employeeInfo.getHotel_policy().getExceed_buy_type() == 1) {
                        // For hotels, type 1 also depends on the hotel order verify flag.
                        if (employeeInfo.getHotel_policy().isHotel_order_verify_flag()) {
                            tvHotelCanExcessive.setText(R.string.can_not_exceed_by_approval_with_no_tip);
                        } else {
                            tvHotelCanExcessive.setText(R.string.can_not_exceed);
                        }
                    } else if (employeeInfo.getHotel_policy().getExceed_buy_type() == 2) {
                        tvHotelCanExcessive.setText(R.string.exceed_by_reason);

                    } else {
                        tvHotelCanExcessive.setText(R.string.exceed_by_approval);

                    }
                } else {
                    tvHotelRule.setText("不限制");
                    llHotelExcessive.setVisibility(View.GONE);
                }
            } else {
                tvHotelAuthority.setText("未开启");
                tvHotelAuthority.setTextColor(getResources().getColor(R.color.c006));
                llHotelMore.setVisibility(View.GONE);
            }

            // Train follows the flight layout of approval, on-behalf and rule rows, using the
            // train flags.
            if (employeeInfo.getTrain_policy().isTrain_priv_flag()) {
                tvTrainAuthority.setText("已开启");
                tvTrainAuthority.setTextColor(getResources().getColor(R.color.color_51a35b));
                llTrainMore.setVisibility(View.VISIBLE);

                if (employeeInfo.getTrain_policy().isTrain_verify_flag() && employeeInfo.getTrain_policy().isTrain_order_verify_flag()) {
                    tvTrainIsNeedApproval.setText(R.string.employee_order_and_travel_need_approval);
                } else if (employeeInfo.getTrain_policy().isTrain_order_verify_flag()) {
                    tvTrainIsNeedApproval.setText(R.string.employee_order_need_approval);

                } else if (employeeInfo.getTrain_policy().isTrain_verify_flag()) {
                    tvTrainIsNeedApproval.setText(R.string.employee_travel_need_approval);
                } else {
                    tvTrainIsNeedApproval.setText(R.string.employee_no_need_approval);

                }


                if (employeeInfo.getTrain_policy().isTrain_other_flag()) {
                    tvTrainCanOrderForEmployee.setText(R.string.employee_can_book_for_other_employee);
                    if (employeeInfo.getTrain_policy().isUnemployee_train()) {
                        tvTrainCanOrderForOther.setText(R.string.employee_can_unemployee);
                    } else {
                        tvTrainCanOrderForOther.setText(R.string.employee_can_not_unemployee);

                    }
                } else {
                    tvTrainCanOrderForEmployee.setText(R.string.employee_can_not_book_for_other_employee);
                    tvTrainCanOrderForOther.setVisibility(View.GONE);
                }

                if (employeeInfo.getTrain_policy().isRule_limit_flag()) {
                    tvTrainRule.setText(employeeInfo.getTrain_policy().getRule_name());

                    llTrainExcessive.setVisibility(View.VISIBLE);
                    if (employeeInfo.getTrain_policy().getExceed_buy_type() == 1) {
                        if (employeeInfo.getTrain_policy().isTrain_order_verify_flag()) {
                            tvTrainCanExcessive.setText(R.string.can_not_exceed_by_approval_with_no_tip);
                        } else {
                            tvTrainCanExcessive.setText(R.string.can_not_exceed);
                        }
                    } else if (employeeInfo.getTrain_policy().getExceed_buy_type() == 2) {
                        tvTrainCanExcessive.setText(R.string.exceed_by_reason);

                    } else {
                        tvTrainCanExcessive.setText(R.string.exceed_by_approval);

                    }
                } else {
                    tvTrainRule.setText("不限制");
                    llTrainExcessive.setVisibility(View.GONE);
                }
            } else {
                tvTrainAuthority.setText("未开启");
                tvTrainAuthority.setTextColor(getResources().getColor(R.color.c006));
                llTrainMore.setVisibility(View.GONE);
            }




            // Car has no approval row. It shows personal pay and shuttle texts instead, and its
            // rule name comes from getTaxi_rule_name.
            if (employeeInfo.getCar_policy().isCar_priv_flag()) {
                tvCarAuthority.setText("已开启");
                tvCarAuthority.setTextColor(getResources().getColor(R.color.color_51a35b));
                llCarMore.setVisibility(View.VISIBLE);

                if (employeeInfo.getCar_policy().isPersonal_pay()){
                    tvCarCanPersonalPay.setText(R.string.employee_allow_personal_pay);
                }else {
                    tvCarCanPersonalPay.setText(R.string.employee_not_allow_personal_pay);
                }

                if (employeeInfo.getCar_policy().isAllow_shuttle()){
                    tvCarAllowShuttle.setText(R.string.employee_car_allow_shuttle);
                }else {
                    tvCarAllowShuttle.setText(R.string.employee_car_not_allow_shuttle);

                }

                if (employeeInfo.getCar_policy().isRule_limit_flag()) {
                    tvCarRule.setText(employeeInfo.getCar_policy().getTaxi_rule_name());
                    llCarExcessive.setVisibility(View.VISIBLE);
                    // Type 1 gives detail_can_not_exceed, type 2 gives one fixed label, and any
                    // other value gives another fixed label, not a string resource.
                    if (employeeInfo.getCar_policy().getExceed_buy_type() == 1) {
                        tvCanExcessiveCar.setText(R.string.detail_can_not_exceed);
                    } else if (employeeInfo.getCar_policy().getExceed_buy_type() == 2) {
                        tvCanExcessiveCar.setText("填写理由后下单(企业支付)");

                    } else {
                        tvCanExcessiveCar.setText("超限额个人支付");

                    }
                } else {
                    tvCarRule.setText("不限制");
                    llCarExcessive.setVisibility(View.GONE);
                }

            } else {
                tvCarAuthority.setText("未开启");
                tvCarAuthority.setTextColor(getResources().getColor(R.color.c006));
                llCarMore.setVisibility(View.GONE);
            }

            // Dinner and takeaway are the only policies checked for null. When the policy is null,
            // their views keep whatever the layout or an earlier bind set.
            if (employeeInfo.getDinner_policy() != null) {
                if (employeeInfo.getDinner_policy().isDinner_priv_flag()) {
                    tvDinnerAuthority.setText("已开启");
                    tvDinnerAuthority.setTextColor(getResources().getColor(R.color.color_51a35b));
                    llDinnerMore.setVisibility(View.VISIBLE);

                    if (employeeInfo.getDinner_policy().isRule_limit_flag()) {
                        tvDinnerRule.setText(employeeInfo.getDinner_policy().getDinner_rule_name());
                        llDiningExcessive.setVisibility(View.VISIBLE);
                        // Dinner reads an int exceed flag: 1 gives detail_can_not_exceed, 2 gives
                        // exceed_by_reason, and anything else gives detail_exceed_by_approval.
                        if (employeeInfo.getDinner_policy().getExceed_buy_flag() == 1) {
                            tvCanExcessiveDinner.setText(R.string.detail_can_not_exceed);
                        } else if (employeeInfo.getDinner_policy().getExceed_buy_flag() == 2) {
                            tvCanExcessiveDinner.setText(R.string.exceed_by_reason);

                        } else {
                            tvCanExcessiveDinner.setText(R.string.detail_exceed_by_approval);

                        }
                    } else {
                        tvDinnerRule.setText("不限制");
                        llDiningExcessive.setVisibility(View.GONE);
                    }
                } else {
                    tvDinnerAuthority.setText("未开启");
                    tvDinnerAuthority.setTextColor(getResources().getColor(R.color.c006));
                    llDinnerMore.setVisibility(View.GONE);
                }
            }

            if (employeeInfo.getTakeaway_policy() != null ) {
                if (employeeInfo.getTakeaway_policy().isTakeaway_priv_flag()) {
                    tvTakeawayAuthority.setText("已开启");
                    tvTakeawayAuthority.setTextColor(getResources().getColor(R.color.color_51a35b));
                    llTakeawayMore.setVisibility(View.VISIBLE);

                    if (employeeInfo.getTakeaway_policy().isRule_limit_flag()) {
                        tvTakeawayRule.setText(employeeInfo.getTakeaway_policy().getRule_name());
                        llTakeawayExcessive.setVisibility(View.VISIBLE);
                        // Takeaway has only two outcomes: type 1 cannot exceed, and every other
                        // value gives exceed_by_reason.
                        if (employeeInfo.getTakeaway_policy().getExceed_buy_type() == 1) {
                            tvCanExcessiveTakeaway.setText(R.string.detail_can_not_exceed);
                        } else {
                            tvCanExcessiveTakeaway.setText(R.string.exceed_by_reason);

                        }
                    } else {
                        llTakeawayExcessive.setVisibility(View.GONE);
                        tvTakeawayRule.setText("不限制");
                    }
                    // The personal pay text is set whether or not a rule limit applies, but only
                    // when takeaway is enabled.
                    if (employeeInfo.getTakeaway_policy().isPersonal_pay()){
                        tvTakeawayCanPersonalPay.setText(R.string.employee_allow_personal_pay);
                    }else {
                        tvTakeawayCanPersonalPay.setText(R.string.employee_not_allow_personal_pay);
                    }
                } else {
                    tvTakeawayAuthority.setText("未开启");
                    tvTakeawayAuthority.setTextColor(getResources().getColor(R.color.c006));
                    llTakeawayMore.setVisibility(View.GONE);
                }
            }

            // Mall uses a boolean approval flag and a boolean exceed flag. When the exceed flag is
            // false, a fixed label is shown instead of a resource string.
            if (employeeInfo.getMall_policy().isMall_priv_flag()) {
                tvPurchaseAuthority.setText("已开启");
                tvPurchaseAuthority.setTextColor(getResources().getColor(R.color.color_51a35b));
                llPurchaseMore.setVisibility(View.VISIBLE);

                if (employeeInfo.getMall_policy().isMall_verify_flag()) {
                    tvPurchaseApply.setText(R.string.employee_purchase_need_approval);
                } else {
                    tvPurchaseApply.setText(R.string.employee_no_need_approval);
                }

                if (employeeInfo.getMall_policy().isRule_limit_flag()) {
                    tvPurchaseRule.setText(employeeInfo.getMall_policy().getMall_rule_name());
                    llPurchaseExcessive.setVisibility(View.VISIBLE);
                    if (employeeInfo.getMall_policy().isExceed_buy_flag()) {
                        tvCanExcessivePurchase.setText(R.string.exceed_by_reason);

                    } else {
                        tvCanExcessivePurchase.setText("禁止下单");
                    }
                } else {
                    llPurchaseExcessive.setVisibility(View.GONE);
                    tvPurchaseRule.setText("不限制");
                }

            } else {
                tvPurchaseAuthority.setText("未开启");
                tvPurchaseAuthority.setTextColor(getResources().getColor(R.color.c006));
                llPurchaseMore.setVisibility(View.GONE);
            }
        } else {
            // Both action bar texts are empty. The tab bar and llRight are hidden and llLeft is
            // shown, whatever tab onCreate chose.
            initActionBar("", "");
            llTitle.setVisibility(View.GONE);
            llRight.setVisibility(View.GONE);
            llLeft.setVisibility(View.VISIBLE);

        }

    }


    /**
     * startRefresh before the request pairs with stopRefresh in onFinish. On success the response
     * is stored and bound. On failure only desc is shown, and employeeInfo and the views stay as
     * they were.
     */
    private void loadEmployeeInformation() {
        startRefresh();
        ApiRequestFactory.getEmployeeInformation(this, employeeId, new ApiRequestListener<EmployeeInformation>() {
            @Override
            public void onSuccess(EmployeeInformation response) {
                onEmployeeLoaded(response);
            }

            // Writes the outer employeeInfo field first, because bindEmployeeInfo reads that field
            // and takes no parameter.
            public void onEmployeeLoaded(EmployeeInformation employeeInformation) {
                employeeInfo = employeeInformation;
                bindEmployeeInfo();
            }

            @Override
            public void onFailure(long rspCode, String desc, @Nullable String data) {
                // Shows the server's description. No retry is made; the next onResume or refresh
                // sends a new request.
                ToastUtil.show(getBaseContext(), desc);
            }

            @Override
            public void onFinish() {
                // stopRefresh is called only here, not in onSuccess or onFailure.
                stopRefresh();
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("wmx", "onActivityResult");
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case 101:
                        Log.d("wmx", "REQUEST_EDIT_EMPLOYEE");
                        setResult(RESULT_OK, new Intent());
                        finish();
                        break;
                    default:
                        break;
                }
            // The RESULT_OK case has no break, so it falls into default, which only breaks, and
            // nothing more runs.
            default:
                break;
        }
    }

    @Override
    @OnClick({R.id.ll_information, R.id.ll_role, R.id.actionbar_back, R.id.actionbar_right
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.actionbar_back:
                finish();
                break;
            case R.id.actionbar_right:
                // Same role check as in bindEmployeeInfo. For role id 3 the button has empty text
                // and a tap does nothing.
                if (UserPrefs.getInstance().getUserRoleId() != 3) {
                    // employeeInfo is null if no load has succeeded yet, and the second argument
                    // is passed as null. Request code 101 must match the case in onActivityResult.
                    Intent intent = EditEmployeeInformationActivity.createIntent(getBaseContext(), null, employeeInfo);
                    startActivityForResult(intent, 101);
                }
                break;
            case R.id.ll_information:
                // Same information tab state as the fromOrganization branch of onCreate.
                llInformation.setSelected(true);
                llRole.setSelected(false);
                llLeft.setVisibility(View.VISIBLE);
                llRight.setVisibility(View.GONE);
                tvInformation.setTextColor(getBaseContext().getResources().getColor(R.color.c004));
                line1.setBackgroundColor(getBaseContext().getResources().getColor(R.color.c002));
                tvRole.setTextColor(getBaseContext().getResources().getColor(R.color.c006));
                line2.setBackgroundColor(Color.TRANSPARENT);
                break;
            case R.id.ll_role:
                // Same role tab state as the else branch of onCreate.
                llInformation.setSelected(false);
                llRole.setSelected(true);
                llLeft.setVisibility(View.GONE);
                llRight.setVisibility(View.VISIBLE);
                tvInformation.setTextColor(getBaseContext().getResources().getColor(R.color.c006));
                line1.setBackgroundColor(Color.TRANSPARENT);
                tvRole.setTextColor(getBaseContext().getResources().getColor(R.color.c004));
                line2.setBackgroundColor(getBaseContext().getResources().getColor(R.color.c002));
                break;

        }
    }




}
