/*
 * Screen that sets one kind of booking permission (domestic or international flight, hotel, train,
 * car, dinner, purchase or takeaway) for a batch of employees and saves it with one network call.
 * The launching Intent carries the employees and a product type code; initBusinessType turns that
 * code into a title, icon, businessKey and the set of visible rows. Each row opens a sub-screen
 * with startActivityForResult, and onActivityResult copies the returned choice into fields and
 * labels and enables or disables the personal-pay row. Tapping the action bar button turns those
 * fields into policy beans, attaches the one matching the product to the shared request and sends
 * it.
 */
package com.talnelia.fenbeitong.ui.authorityconfig;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.SwitchCompat;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.network.BaseBean;
import com.talnelia.fenbeitong.ui.authorityconfig.model.AuthorizationList;
import com.talnelia.fenbeitong.ui.authorityconfig.model.BatchSetAuthorityRequest;
import com.talnelia.fenbeitong.ui.base.BaseActivity;
import com.talnelia.fenbeitong.ui.employee.CanBookForUnemployeeActivity;
import com.talnelia.fenbeitong.ui.employee.CarAllowShuttleActivity;
import com.talnelia.fenbeitong.ui.employee.ChooseApprovalTypeActivity;
import com.talnelia.fenbeitong.ui.employee.EditPersonalPayActivity;
import com.talnelia.fenbeitong.ui.employee.TravelChooseExceedWayActivity;
import com.talnelia.fenbeitong.ui.employee.model.BaseAuthority;
import com.talnelia.fenbeitong.ui.organization.model.OrgItem;
import com.talnelia.fenbeitong.ui.rule.activity.RuleManageActivity;
import com.talnelia.fenbeitong.ui.rule.activity.RuleSelectActivity;
import com.talnelia.fenbeitong.ui.rule.model.CarRule;
import com.talnelia.fenbeitong.ui.rule.model.FlightRule;
import com.talnelia.fenbeitong.ui.rule.model.HotelRule;
import com.talnelia.fenbeitong.ui.rule.model.InternationalFlightRule;
import com.talnelia.fenbeitong.ui.rule.model.MealRule;
import com.talnelia.fenbeitong.ui.rule.model.PurchaseRule;
import com.talnelia.fenbeitong.ui.rule.model.TakeawayRule;
import com.talnelia.fenbeitong.ui.rule.model.TrainRule;
import com.talnelia.fenbeitong.view.StringUtil;

import java.util.ArrayList;

public class SetAuthorityRuleActivity extends BaseActivity {
    @Bind(R.id.view_shadow)
    View mViewShadow;
    @Bind(R.id.pbar_request)
    ProgressBar mPbarRequest;
    @Bind(R.id.tv_travel_selected_num)
    TextView tvTravelSelectedNum;
    @Bind(R.id.iv_authority_type)
    ImageView ivAuthorityType;
    @Bind(R.id.tv_authority_type)
    TextView tvAuthorityType;
    @Bind(R.id.switch_authority)
    SwitchCompat switchAuthority;
    @Bind(R.id.tv_car_pick_up)
    TextView tvCarPickUp;
    @Bind(R.id.ll_edit_car_pick_up)
    LinearLayout llEditCarPickUp;
    @Bind(R.id.tv_unemployee)
    TextView tvUnemployee;
    @Bind(R.id.ll_edit_umemployee)
    LinearLayout llEditUmemployee;
    @Bind(R.id.tv_approval)
    TextView tvApproval;
    @Bind(R.id.ll_edit_approval)
    LinearLayout llEditApproval;
    @Bind(R.id.tv_rule)
    TextView tvRule;
    @Bind(R.id.ll_edit_rule)
    LinearLayout llEditRule;
    @Bind(R.id.tv_exceed)
    TextView tvExceed;
    @Bind(R.id.ll_edit_exceed)
    LinearLayout llEditExceed;
    @Bind(R.id.ll_more_authority)
    LinearLayout llMoreAuthority;
    @Bind(R.id.tv_other_employee)
    TextView tvOtherEmployee;
    @Bind(R.id.tv_personal_pay)
    TextView tvPersonalPay;
    @Bind(R.id.tv_edit_personal_pay)
    TextView tvEditPersonalPay;
    @Bind(R.id.ll_edit_personal_pay)
    LinearLayout llEditPersonalPay;

    /**
     * Request codes for the sub-screens; onActivityResult tells results apart by these values, so
     * each must stay distinct.
     */
    private static final int ALLOW_PERSONAL_PAY = 102; //个人支付
    private static final int APPROVAL = 202;           //审批方式（选填）
    private static final int OTHER_EMPLOYEE = 203;     //代订范围
    private static final int CAR_PICK_UP = 101;        //接驾
    private static final int EXCEED_BUY = 105;         //超标购买
    private static final int TRAVEL_TYPE=201;          //选择规则

    /**
     * Set by initBusinessType and shown in the action bar; it stays null when the type code
     * matches no product.
     */
    private String title;
    /**
     * Both lists come from the launching Intent; the selected employees are taken from
     * authorizationList, or from orgItems when that list is empty.
     */
    private ArrayList<AuthorizationList> authorizationList;
    private ArrayList<OrgItem> orgItems;
    private ArrayList<String> employeeIds;
    /**
     * Product type code compared with Constants.ProductType codes; 0 when the extra is absent.
     */
    private int businessType;

    /**
     * These flags start false and change only through sub-screen results or, for
     * allowOtherEmployee, the authority switch.
     */
    private boolean allowShuttle;
    private boolean allowPersonalPay;
    private boolean allowUnemployee;
    private boolean allowOtherEmployee;
    /**
     * Replaced by the code the approval sub-screen returns; the build methods and isTravelApproval
     * / isOrderApproval read it.
     */
    private int approvalType=1;
    /**
     * One of the literals assigned in initBusinessType; it picks the rule category and is passed
     * to the approval and exceed sub-screens.
     */
    private String businessKey;

    /**
     * Reused for every save; only the policy for the current product is set on it before sending.
     */
    private BatchSetAuthorityRequest request = new BatchSetAuthorityRequest();

    /**
     * Each rule stays null until the rule sub-screen returns one for the matching businessKey.
     */
    private FlightRule flightRule;    //航班规则实体类
    private TrainRule trainRule;      //火车票规则实体类
    private HotelRule hotelRule;      //酒店规则实体类
    private InternationalFlightRule intlFlightRule;//国际机票规则实体类
    private CarRule carRule;          //用车规则实体类
    private MealRule mealRule;        //用餐规则实体类
    private PurchaseRule purchaseRule;//采购规则实体类
    private TakeawayRule takeawayRule;//外卖规则实体类

    /**
     * Exceed-purchase mode: 1, 2 and 3 show the can_not_exceed, exceed_by_reason and
     * exceed_by_approval labels (for car 3 shows a personal-pay label).
     */
    private int exceedBuyType=1;//默认是不能超标

    /**
     * The policy beans are created once and changed in place by the build methods, so a value set
     * by an earlier build stays unless a later build writes it again.
     */
    private BatchSetAuthorityRequest.AirPolicyBean airPolicy = new BatchSetAuthorityRequest.AirPolicyBean();//国内机票
    private BatchSetAuthorityRequest.HotelPolicyBean hotelPolicy = new BatchSetAuthorityRequest.HotelPolicyBean();//酒店
    private BatchSetAuthorityRequest.TrainPolicyBean trainPolicy = new BatchSetAuthorityRequest.TrainPolicyBean();//火车票
    private BatchSetAuthorityRequest.CarPolicyBean carPolicy = new BatchSetAuthorityRequest.CarPolicyBean();//用车
    private BatchSetAuthorityRequest.MallPolicyBean mallPolicy =new BatchSetAuthorityRequest.MallPolicyBean();//采购
    private BatchSetAuthorityRequest.DinnerPolicyBean dinnerPolicy = new BatchSetAuthorityRequest.DinnerPolicyBean();//用餐
    private BatchSetAuthorityRequest.IntlAirPolicyBean intlAirPolicy=new BatchSetAuthorityRequest.IntlAirPolicyBean();//国际机票
    private BatchSetAuthorityRequest.TakeawayPolicyBean takeawayPolicy = new BatchSetAuthorityRequest.TakeawayPolicyBean();//外卖
    /**
     * Filled with the current approval flags and exceed mode just before the exceed sub-screen is
     * opened.
     */
    private BaseAuthority baseAuthority = new BaseAuthority();


    /**
     * The extra keys written here are the ones initBusinessType reads, so the two must stay in
     * step.
     */
    public static Intent createIntent(Context context, ArrayList<AuthorizationList> authorizationList, ArrayList<OrgItem> orgItem, int type) {
        Intent intent = new Intent(context, SetAuthorityRuleActivity.class);
        intent.putParcelableArrayListExtra("authorization_list", authorizationList);
        intent.putParcelableArrayListExtra("org_item", orgItem);
        intent.putExtra("business_type", type);
        return intent;
    }




    /**
     * initBusinessType uses views and sets title, so it must run after ButterKnife.bind and before
     * initActionBar.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_travel_authority);
        ButterKnife.bind(this);
        initBusinessType();
        initActionBar(title, "完成");
        initViews();
    }

    /**
     * Reads the launch extras, then picks the title, icon, label and businessKey for the product
     * and shows or hides the rows that product does not use.
     */
    private void initBusinessType() {
        authorizationList =getIntent().getParcelableArrayListExtra("authorization_list");
        orgItems =getIntent().getParcelableArrayListExtra("org_item");
        businessType = getIntent().getIntExtra("business_type",0);

        // Example: a PLANE code gives businessKey "flight" and leaves the row visibility set in
        // the layout unchanged.
        if (businessType == Constants.ProductType.PLANE.getCode()) {//国内机票
            title = "国内机票权限规则";
            ivAuthorityType.setImageResource(R.drawable.icon_examine_airplane);
            tvAuthorityType.setText("国内机票权限");
            businessKey = "flight";
        } else if (businessType == Constants.ProductType.INTERNATIONAL_PLANE.getCode()) {//国际机票
            title = "国际机票权限规则";
            ivAuthorityType.setImageResource(R.drawable.icon_examine_international_airplane);
            tvAuthorityType.setText("国际机票权限");
            businessKey = "inter_flight";
        } else if (businessType == Constants.ProductType.HOTEL.getCode()) {//酒店
            title = "酒店权限规则";
            ivAuthorityType.setImageResource(R.drawable.icon_examine_hotel);
            // Hotel, car and takeaway are the products that make the personal-pay row visible.
            llEditPersonalPay.setVisibility(View.VISIBLE);
            tvAuthorityType.setText("酒店权限");
            businessKey = "hotel";
        } else if (businessType == Constants.ProductType.TRAIN.getCode()) {//火车票
            title = "火车权限规则";
            ivAuthorityType.setImageResource(R.drawable.icon_examine_train);
            tvAuthorityType.setText("火车票权限");
            businessKey = "train";
        } else if (businessType == Constants.ProductType.CAR.getCode()) {//用车
            title = "用车权限规则";
            ivAuthorityType.setImageResource(R.drawable.icon_examine_car);
            tvAuthorityType.setText("用车权限");
            // Car is the only product that shows the pick-up row; it also hides the approval and
            // non-employee rows.
            llEditCarPickUp.setVisibility(View.VISIBLE);
            llEditPersonalPay.setVisibility(View.VISIBLE);
            llEditApproval.setVisibility(View.GONE);
            llEditUmemployee.setVisibility(View.GONE);
            businessKey = "car";
        } else if (businessType == Constants.ProductType.DINNER.getCode()) {//用餐
            title = "用餐权限规则";
            ivAuthorityType.setImageResource(R.drawable.icon_examine_dinner);
            tvAuthorityType.setText("用餐权限");
            llEditApproval.setVisibility(View.GONE);
            llEditUmemployee.setVisibility(View.GONE);
            businessKey = "dinner";
        } else if (businessType == Constants.ProductType.PURCHASE.getCode()) {//采购
            title = "采购权限规则";
            ivAuthorityType.setImageResource(R.drawable.icon_examine_purchase);
            tvAuthorityType.setText("采购权限");
            llEditUmemployee.setVisibility(View.GONE);
            businessKey = "purchase";
        }
        else if (businessType==Constants.ProductType.TAKEAWAY.getCode()) {//外卖
            title="外卖权限规则";
            ivAuthorityType.setImageResource(R.drawable.icon_examine_takeaway);
            tvAuthorityType.setText("外卖权限");
            llEditApproval.setVisibility(View.GONE);
            llEditUmemployee.setVisibility(View.GONE);
            llEditPersonalPay.setVisibility(View.VISIBLE);
            businessKey = "takeaway";
        }
    }


    /**
     * Builds employeeIds from whichever list holds the selection and shows the count.
     */
    private void initViews() {
        employeeIds = new ArrayList<>();
        // Example: no authorization list and three org items gives "已选择3人" and three ids in
        // employeeIds.
        if (ListUtil.isEmpty(authorizationList)) {
            tvTravelSelectedNum.setText("已选择" + orgItems.size() + "人");//没有传入权限列表时使用所选组织成员
            for (OrgItem item : orgItems) {
                employeeIds.add(item.getId());
            }
        } else {
            for (AuthorizationList item : authorizationList) {
                employeeIds.add(item.getId());
            }
            tvTravelSelectedNum.setText("已选择" + authorizationList.size() + "人");//否则使用传入的权限列表
        }

        //初始化时不允许个人支付
        llEditPersonalPay.setEnabled(false);
        // Personal pay starts disabled; the APPROVAL, EXCEED_BUY and TRAVEL_TYPE results enable it
        // again under their own conditions.
        tvEditPersonalPay.setEnabled(false);
        tvPersonalPay.setText(R.string.employee_not_allow_personal_pay);

        // Turning the switch on shows the extra permission rows and sets allowOtherEmployee; the
        // OTHER_EMPLOYEE result also writes that field, so the later of the two wins.
        switchAuthority.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    llMoreAuthority.setVisibility(View.VISIBLE);
                    allowOtherEmployee = true;
                } else {
                    llMoreAuthority.setVisibility(View.GONE);
                    allowOtherEmployee = false;
                }
            }
        });
    }

    /**
     * The base class gets the click first; then each row opens its sub-screen and the action bar
     * button saves.
     */
    @OnClick({R.id.actionbar_right, R.id.ll_edit_car_pick_up, R.id.ll_edit_umemployee, R.id.ll_edit_approval,
            R.id.ll_edit_rule, R.id.ll_edit_personal_pay, R.id.ll_edit_exceed})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.actionbar_right:
                // Every builder runs here and each returns its field, so all policy beans are
                // refreshed before the one for this product is attached.
                if(buildAirPolicy()!=null&&buildHotelPolicy()!=null&&buildTrainPolicy()!=null&&buildCarPolicy()!=null&&buildMallPolicy()!=null&&buildDinnerPolicy()!=null&&buildIntlAirPolicy()!=null) {

                    if (businessType == Constants.ProductType.DINNER.getCode()) {//用餐
                        request.setDinner_policy(buildDinnerPolicy());
                    } else if (businessType == Constants.ProductType.PLANE.getCode()) {//国内机票
                        request.setAir_policy(buildAirPolicy());
                    } else if (businessType == Constants.ProductType.HOTEL.getCode()) {//酒店
                        request.setHotel_policy(buildHotelPolicy());
                    } else if (businessType == Constants.ProductType.TRAIN.getCode()) {//火车票
                        request.setTrain_policy(buildTrainPolicy());
                    } else if (businessType == Constants.ProductType.CAR.getCode()) {//用车
                        request.setCar_policy(buildCarPolicy());
                    } else if (businessType == Constants.ProductType.PURCHASE.getCode()) {//采购
                        request.setMall_policy(buildMallPolicy());
                    } else if (businessType == Constants.ProductType.INTERNATIONAL_PLANE.getCode()) {//国际机票
                        request.setIntl_air_policy(buildIntlAirPolicy());
                    } else if (businessType==Constants.ProductType.TAKEAWAY.getCode()) {//外卖
                        request.setTakeaway_policy(buildTakeawayPolicy());
                    }
                    // The loading cover goes up before the request starts and comes down in
                    // onFinish, whatever the outcome.
                    showLoading(true);
                    request.setEmployee_ids(employeeIds);

                    // On success the screen returns RESULT_OK and closes; on failure it stays open
                    // with the server message shown.
                    ApiRequestFactory.setBatchAuthority(this, request, new ApiRequestListener<BaseBean>() {
                        @Override
                        public void onSuccess(BaseBean response) {
                            onSaveSuccess(response);
                        }

                        @Override
                        public void onFailure(long code, String msg, @Nullable String error) {
                            ToastUtil.show(SetAuthorityRuleActivity.this, msg);
                        }

                        @Override
                        public void onFinish() {
                            // onFinish hides the loading cover after either callback.
                            showLoading(false);
                        }

                        // Closes the screen with RESULT_OK and the launching Intent as result
                        // data.
                        public void onSaveSuccess(BaseBean response) {
                            ToastUtil.show(SetAuthorityRuleActivity.this, "修改成功");
                            setResultOk();
                            SetAuthorityRuleActivity.this.finish();
                        }
                    });
                }
                break;

            case R.id.ll_edit_car_pick_up://用车是否需要接驾
                // Passes the current pick-up choice so the sub-screen can show it; the result
                // comes back as CAR_PICK_UP.
                startActivityForResult(CarAllowShuttleActivity.createIntent(getBaseContext(),allowShuttle),CAR_PICK_UP);
                break;
            case R.id.ll_edit_umemployee://员工类型（在职/非在职）
                // Sends both the non-employee and book-for-others flags, and one OTHER_EMPLOYEE
                // result returns both.
                startActivityForResult(CanBookForUnemployeeActivity.createIntent(getBaseContext(),allowUnemployee,allowOtherEmployee),OTHER_EMPLOYEE);
                break;
            case R.id.ll_edit_approval://选择审批方式
                // The approval choice comes back as APPROVAL and replaces approvalType.
                startActivityForResult(ChooseApprovalTypeActivity.createIntent(getBaseContext(),businessKey,approvalType),APPROVAL);

                break;
            case R.id.ll_edit_rule:
                // Despite its name, ruleName holds the current rule's id, or null when no rule has
                // been chosen.
                String ruleName = null;
                RuleManageActivity.RuleCategory ruleCategory;

                if (businessKey.equals("flight")){
                    ruleCategory = RuleManageActivity.RuleCategory.FLIGHT;
                    if (flightRule != null && !StringUtil.isEmpty(flightRule.getAirRuleId())){
                        ruleName = flightRule.getAirRuleId();
                    }
                }else if (businessKey.equals("inter_flight")){
                    ruleCategory = RuleManageActivity.RuleCategory.INTERNATIONALFLIGHT;
                    if (intlFlightRule != null && !StringUtil.isEmpty(intlFlightRule.getAirRuleId())){
                        ruleName = intlFlightRule.getAirRuleId();
                    }
                }else if (businessKey.equals("train")){
                    ruleCategory = RuleManageActivity.RuleCategory.TRAIN;
                    if (trainRule != null && !StringUtil.isEmpty(trainRule.getRuleId())){
                        ruleName = trainRule.getRuleId();
                    }
                }else if (businessKey.equals("dinner")){
                    ruleCategory = RuleManageActivity.RuleCategory.MEAL;
                    if (mealRule != null && !StringUtil.isEmpty(mealRule.getId())){
                        ruleName = mealRule.getId();
                    }
                }else if (businessKey.equals("car")){
                    ruleCategory = RuleManageActivity.RuleCategory.CAR;
                    // Car and takeaway rules have a numeric id where -1 means no rule, so the id
                    // is turned into a string here.
                    if (carRule != null && carRule.getId()!=-1){
                        ruleName = carRule.getId()+"";
                    }
                }else if (businessKey.equals("purchase")){
                    ruleCategory = RuleManageActivity.RuleCategory.PURCHASE;
                    if (purchaseRule != null && !StringUtil.isEmpty(purchaseRule.getId())){
                        ruleName = purchaseRule.getId();
                    }
                }else if (businessKey.equals("takeaway")){
                    ruleCategory = RuleManageActivity.RuleCategory.TAKEAWAY;
                    if (takeawayRule != null && takeawayRule.getId()!=-1){
                        ruleName = takeawayRule.getId() + "";
                    }
                }else {
                    ruleCategory = RuleManageActivity.RuleCategory.HOTEL;
                    if (hotelRule != null && !StringUtil.isEmpty(hotelRule.getId())){
                        ruleName = hotelRule.getId();
                    }
                }
                // The chosen rule returns as TRAVEL_TYPE under the key extra_key_rule_id.
                startActivityForResult(RuleSelectActivity.createIntent(getBaseContext(), ruleCategory, ruleName), TRAVEL_TYPE);
                break;
            case R.id.ll_edit_exceed:
                // The exceed sub-screen gets the current approval flags and exceed mode together
                // with businessKey, which it sends back as business_type.
                baseAuthority.setOrder_verify_flag(isOrderApproval());
                baseAuthority.setVerify_flag(isTravelApproval());
                baseAuthority.setExceed_buy_type(exceedBuyType);
                startActivityForResult(TravelChooseExceedWayActivity.createIntent(getBaseContext(),baseAuthority,businessKey),EXCEED_BUY);
                break;
            case R.id.ll_edit_personal_pay://是否个人支付
                // The personal-pay choice comes back as ALLOW_PERSONAL_PAY.
                startActivityForResult(EditPersonalPayActivity.createIntent(getBaseContext(),allowPersonalPay),ALLOW_PERSONAL_PAY);
                break;
            default:
                break;
        }


    }

    /**
     * Fills intlAirPolicy from the current fields when the switch is on; when off, only the
     * permission flag changes and the rest keeps earlier values.
     */
    private BatchSetAuthorityRequest.IntlAirPolicyBean buildIntlAirPolicy() {
        if (switchAuthority.isChecked()) {//如果开通了该权限
            intlAirPolicy.setAir_priv_flag(true);
            intlAirPolicy.setAir_verify_flag(isTravelApproval());
            intlAirPolicy.setIntl_air_order_verify_flag(isOrderApproval());
            intlAirPolicy.setUnemployee_air(allowUnemployee);
            intlAirPolicy.setAir_other_flag(allowOtherEmployee);
            // rule_limit_flag and rule_id are written only when a rule with a non-empty id is
            // chosen.
            if (intlFlightRule != null && !StringUtil.isEmpty(intlFlightRule.getAirRuleId())) {//如果选择了规则
                intlAirPolicy.setRule_limit_flag(true);
                intlAirPolicy.setRule_id(intlFlightRule.getAirRuleId());
            }
            intlAirPolicy.setExceed_buy_type(exceedBuyType);
            // This chain sets both approval flags again from approvalType, so the values set above
            // are overwritten; any code other than the first three, such as
            // TRAVELANDORDERAPPROVAL, sets both to true.
            if (approvalType == Constants.ApprovalRequirement.NONEEDAPPROVAL.getCode()) {
                intlAirPolicy.setAir_verify_flag(false);//需要国际机票预定时审批
                intlAirPolicy.setIntl_air_order_verify_flag(false);//需要国际机票预定后审批
            }else if (approvalType == Constants.ApprovalRequirement.TRAVELAPPROVAL.getCode()) {
                intlAirPolicy.setAir_verify_flag(true);
                intlAirPolicy.setIntl_air_order_verify_flag(false);
            } else if (approvalType == Constants.ApprovalRequirement.ORDERAPPROVAL.getCode()) {
                intlAirPolicy.setAir_verify_flag(false);
                intlAirPolicy.setIntl_air_order_verify_flag(true);
            } else {
                intlAirPolicy.setAir_verify_flag(true);
                intlAirPolicy.setIntl_air_order_verify_flag(true);
            }
        } else {
            intlAirPolicy.setAir_priv_flag(false);
        }
        return intlAirPolicy;

    }

    /**
     * 构建国内机票权限实体类
     */
    public BatchSetAuthorityRequest.AirPolicyBean buildAirPolicy() {
        // Same steps as the international builder but writes the exceed mode after the approval
        // chain; example: ORDERAPPROVAL gives verify false and order verify true.
        if (switchAuthority.isChecked()) {//如果开通了该权限
            airPolicy.setAir_priv_flag(true);
            airPolicy.setAir_verify_flag(isTravelApproval());
            airPolicy.setAir_order_verify_flag(isOrderApproval());

            airPolicy.setUnemployee_air(allowUnemployee);
            airPolicy.setAir_other_flag(allowOtherEmployee);
            if (flightRule != null && !StringUtil.isEmpty(flightRule.getAirRuleId())) {//如果选择了规则
                airPolicy.setRule_limit_flag(true);
                airPolicy.setRule_id(flightRule.getAirRuleId());
            }
            if (approvalType == Constants.ApprovalRequirement.NONEEDAPPROVAL.getCode()) {
                airPolicy.setAir_verify_flag(false);//需要国内机票预定时审批
                airPolicy.setAir_order_verify_flag(false);//需要国内机票预定后审批
            }else if (approvalType == Constants.ApprovalRequirement.TRAVELAPPROVAL.getCode()) {
                airPolicy.setAir_verify_flag(true);
                airPolicy.setAir_order_verify_flag(false);
            } else if (approvalType == Constants.ApprovalRequirement.ORDERAPPROVAL.getCode()) {
                airPolicy.setAir_verify_flag(false);
                airPolicy.setAir_order_verify_flag(true);
            } else {
                airPolicy.setAir_verify_flag(true);
                airPolicy.setAir_order_verify_flag(true);
            }

            airPolicy.setExceed_buy_type(exceedBuyType);
        } else {
            airPolicy.setAir_priv_flag(false);
        }

        return airPolicy;
    }

    /**
     * True for TRAVELAPPROVAL and TRAVELANDORDERAPPROVAL; the builders use it for approval before
     * booking.
     */
    private boolean isTravelApproval() {
        return approvalType == Constants.ApprovalRequirement.TRAVELAPPROVAL.getCode() || approvalType == Constants.ApprovalRequirement
                .TRAVELANDORDERAPPROVAL.getCode();
    }

    /**
     * True for ORDERAPPROVAL and TRAVELANDORDERAPPROVAL; used for approval after booking and in
     * the exceed sub-screen's input.
     */
    private boolean isOrderApproval() {
        return approvalType == Constants.ApprovalRequirement.ORDERAPPROVAL.getCode()|| approvalType ==
                Constants.ApprovalRequirement.TRAVELANDORDERAPPROVAL.getCode();
    }

    /**
     * Hotel is the only flight, train or hotel builder that also carries personal pay; the order
     * approval flag is set only in the approval chain.
     */
    public BatchSetAuthorityRequest.HotelPolicyBean buildHotelPolicy() {
        if (switchAuthority.isChecked()) {//如果开通了该权限
            hotelPolicy.setHotel_priv_flag(true);
            hotelPolicy.setHotel_verify_flag(isTravelApproval());
            hotelPolicy.setUnemployee_hotel(allowUnemployee);
            hotelPolicy.setHotel_other_flag(allowOtherEmployee);
            if (hotelRule != null && !StringUtil.isEmpty(hotelRule.getId())) {//如果选择了规则
                hotelPolicy.setRule_id(hotelRule.getId());
                hotelPolicy.setRule_limit_flag(true);
            }
            hotelPolicy.setExceed_buy_type(exceedBuyType);
            // allowPersonalPay is sent as stored, whether or not the personal-pay row is currently
            // enabled.
            hotelPolicy.setPersonal_pay(allowPersonalPay);
            if (approvalType == Constants.ApprovalRequirement.NONEEDAPPROVAL.getCode()) {
                hotelPolicy.setHotel_verify_flag(false);//需要酒店预定时审批
                hotelPolicy.setHotel_order_verify_flag(false);//需要酒店预定后审批
            } else if (approvalType == Constants.ApprovalRequirement.TRAVELAPPROVAL.getCode()) {
                hotelPolicy.setHotel_verify_flag(true);
                hotelPolicy.setHotel_order_verify_flag(false);
            } else if (approvalType == Constants.ApprovalRequirement.ORDERAPPROVAL.getCode()) {
                hotelPolicy.setHotel_verify_flag(false);
                hotelPolicy.setHotel_order_verify_flag(true);
            } else {
                hotelPolicy.setHotel_verify_flag(true);
                hotelPolicy.setHotel_order_verify_flag(true);
            }
        } else {
            hotelPolicy.setHotel_priv_flag(false);
        }
        return hotelPolicy;
    }

    /**
     * Same shape as the flight builder with train field names; the approval chain again decides
     * both verify flags last.
     */
    public BatchSetAuthorityRequest.TrainPolicyBean buildTrainPolicy() {
        if (switchAuthority.isChecked()) {//如果开通了该权限
            trainPolicy.setTrain_priv_flag(true);
            trainPolicy.setTrain_verify_flag(isTravelApproval());
            trainPolicy.setTrain_order_verify_flag(isOrderApproval());
            trainPolicy.setUnemployee_train(allowUnemployee);
            trainPolicy.setTrain_other_flag(allowOtherEmployee);
            if (trainRule != null && !StringUtil.isEmpty(trainRule.getRuleId())) {//如果选择了规则
                trainPolicy.setRule_id(trainRule.getRuleId());
                trainPolicy.setRule_limit_flag(true);
            }
            trainPolicy.setExceed_buy_type(exceedBuyType);//默认是超标不能购买
            if (approvalType== Constants.ApprovalRequirement.NONEEDAPPROVAL.getCode()) {
                trainPolicy.setTrain_verify_flag(false);//需要火车票预定时审批
                trainPolicy.setTrain_order_verify_flag(false);//需要火车票预定后审批
            }else if (approvalType == Constants.ApprovalRequirement.TRAVELAPPROVAL.getCode()) {
                trainPolicy.setTrain_verify_flag(true);
                trainPolicy.setTrain_order_verify_flag(false);
            } else if (approvalType == Constants.ApprovalRequirement.ORDERAPPROVAL.getCode()) {
                trainPolicy.setTrain_verify_flag(false);
                trainPolicy.setTrain_order_verify_flag(true);
            } else {
                trainPolicy.setTrain_verify_flag(true);
                trainPolicy.setTrain_order_verify_flag(true);
            }

        } else {
            trainPolicy.setTrain_priv_flag(false);
        }

        return trainPolicy;
    }

    /**
     * Car has no on/off branch: the switch state is the permission flag and the other fields are
     * written in every case.
     */
    public BatchSetAuthorityRequest.CarPolicyBean buildCarPolicy() {
        carPolicy.setCar_priv_flag(switchAuthority.isChecked());
        carPolicy.setExceed_buy_type(exceedBuyType);
        carPolicy.setAllow_shuttle(allowShuttle);
        // -1 is the car rule's no-rule id, so the rule fields are set only for a real rule.
        if (carRule != null && carRule.getId()!=-1) {//如果选择了规则
            carPolicy.setRule_id(carRule.getId());
            carPolicy.setRule_limit_flag(true);
        }
        carPolicy.setPersonal_pay(allowPersonalPay);

        return carPolicy;
    }

    /**
     * Purchase carries a yes/no exceed flag instead of the mode; example: mode 2 gives true, while
     * 1 or 3 give false.
     */
    public BatchSetAuthorityRequest.MallPolicyBean buildMallPolicy() {
        mallPolicy.setMall_priv_flag(switchAuthority.isChecked());
        mallPolicy.setExceed_buy_flag(exceedBuyType==2?true:false);
        mallPolicy.setMall_verify_flag(isTravelApproval());
        if (purchaseRule != null && !StringUtil.isEmpty(purchaseRule.getId())) {//如果选择了规则
            mallPolicy.setRule_id(purchaseRule.getId());
            mallPolicy.setRule_limit_flag(true);
        }
        // PURCHASEAPPROVAL also turns on the verify flag, on top of the isTravelApproval value set
        // above.
        if (approvalType == Constants.ApprovalRequirement.PURCHASEAPPROVAL.getCode()) {
            mallPolicy.setMall_verify_flag(true);
        }

        return mallPolicy;
    }

    /**
     * Dinner passes the exceed mode into its flag setter as it is and sends no approval flags.
     */
    public BatchSetAuthorityRequest.DinnerPolicyBean buildDinnerPolicy() {
        dinnerPolicy.setDinner_priv_flag(switchAuthority.isChecked());
        dinnerPolicy.setExceed_buy_flag(exceedBuyType);
        if (mealRule != null && !StringUtil.isEmpty(mealRule.getId())) {//如果选择了规则
            dinnerPolicy.setRule_id(mealRule.getId());
            dinnerPolicy.setRule_limit_flag(true);
        }
        return dinnerPolicy;
    }

    /**
     * Takeaway uses its own rule field names and treats -1 as no rule, as car does.
     */
    public BatchSetAuthorityRequest.TakeawayPolicyBean buildTakeawayPolicy() {
        takeawayPolicy.setTakeaway_priv_flag(switchAuthority.isChecked());
        takeawayPolicy.setExceed_buy_type(exceedBuyType);
        if (takeawayRule != null && takeawayRule.getId()!=-1) {//如果选择了规则
            takeawayPolicy.setTakeaway_rule_id(takeawayRule.getId());
            takeawayPolicy.setTakeaway_rule_limit_flag(true);
        }
        takeawayPolicy.setPersonal_pay(allowPersonalPay);
        return takeawayPolicy;
    }


    /**
     * While shown, the cover view takes every touch so the screen cannot be used until the request
     * finishes.
     */
    private void showLoading(boolean isShow) {
        if (isShow) {
            mPbarRequest.setVisibility(View.VISIBLE);
            mViewShadow.setVisibility(View.VISIBLE);
            // Returning true consumes each touch event so it never reaches the views underneath.
            mViewShadow.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
        } else {
            mPbarRequest.setVisibility(View.GONE);
            mViewShadow.setVisibility(View.GONE);
            mViewShadow.setOnTouchListener(null);
        }
    }

    /**
     * Returns the launching Intent unchanged as the result data.
     */
    private void setResultOk() {
        Intent intent = getIntent();
        setResult(RESULT_OK, intent);
    }

    /**
     * Results other than RESULT_OK are ignored, so a cancelled sub-screen leaves every field and
     * label as it was.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CAR_PICK_UP:
                    // The extra defaults to false, so a result without it reads as no pick-up.
                    allowShuttle =data.getBooleanExtra("employee_can_shuttle",false);
                    if (allowShuttle){
                        tvCarPickUp.setText(R.string.employee_car_allow_shuttle);
                    }else {
                        tvCarPickUp.setText(R.string.employee_car_not_allow_shuttle);
                    }
                    break;
                case ALLOW_PERSONAL_PAY:
                    // Only the label and field change here; whether the row is enabled is decided
                    // by the other results.
                    allowPersonalPay =data.getBooleanExtra("employee_can_personal_pay",false);
                    if (allowPersonalPay){
                        tvPersonalPay.setText(R.string.employee_allow_personal_pay);
                    }else {
                        tvPersonalPay.setText(R.string.employee_not_allow_personal_pay);
                    }
                    break;
                case OTHER_EMPLOYEE:
                    // One result updates both flags and both labels.
                    allowUnemployee =data.getBooleanExtra("employee_unemployee_type",false);
                    allowOtherEmployee =data.getBooleanExtra("employee_other_employee_type",false);

                    if (allowUnemployee){
                        tvUnemployee.setText(R.string.employee_can_unemployee);
                    }else {
                        tvUnemployee.setText(R.string.employee_can_not_unemployee);
                    }
                    if (allowOtherEmployee) {
                        tvOtherEmployee.setText(R.string.employee_can_book_for_other_employee);
                    }else {
                        tvOtherEmployee.setText(R.string.employee_can_not_book_for_other_employee);
                    }
                    break;
                // The personal-pay row is enabled or disabled from the current exceed mode before
                // the new approval code is read, then the branches below can disable it again.
                case APPROVAL:
                    //超限额审批时不可个人支付
                    if (exceedBuyType == 3) {
                        llEditPersonalPay.setEnabled(false);
                        tvEditPersonalPay.setEnabled(false);
                    } else {
                        llEditPersonalPay.setEnabled(true);
                        tvEditPersonalPay.setEnabled(true);
                    }

                    // Defaults to 0 when the extra is absent, which falls to the final else and
                    // shows the purchase label.
                    approvalType =data.getIntExtra("employee_approval_type",0);
                    if (approvalType==Constants.ApprovalRequirement.NONEEDAPPROVAL.getCode()){
                        tvApproval.setText(Constants.ApprovalRequirement.NONEEDAPPROVAL.getLabel());
                    }else if (approvalType==Constants.ApprovalRequirement.TRAVELAPPROVAL.getCode()){
                        tvApproval.setText(Constants.ApprovalRequirement.TRAVELAPPROVAL.getLabel());
                    } else if (approvalType == Constants.ApprovalRequirement.TRAVELANDORDERAPPROVAL.getCode()){
                        // For hotel, approval after booking disables personal pay and resets its
                        // label; the stored allowPersonalPay flag is not changed.
                        tvApproval.setText(Constants.ApprovalRequirement.TRAVELANDORDERAPPROVAL.getLabel());
                        if (businessType == Constants.ProductType.HOTEL.getCode()) {
                            llEditPersonalPay.setEnabled(false);
                            tvEditPersonalPay.setEnabled(false);
                            tvPersonalPay.setText(R.string.employee_not_allow_personal_pay);
                        }
                        //超标说明理由购买改回不能超标
                        if (exceedBuyType == 2) {
                            exceedBuyType = 1;
                            tvExceed.setText(R.string.can_not_exceed);
                        }
                    }else if (approvalType==Constants.ApprovalRequirement.ORDERAPPROVAL.getCode()){
                        tvApproval.setText(Constants.ApprovalRequirement.ORDERAPPROVAL.getLabel());
                        if (businessType == Constants.ProductType.HOTEL.getCode()) {
                            llEditPersonalPay.setEnabled(false);
                            tvEditPersonalPay.setEnabled(false);
                            tvPersonalPay.setText(R.string.employee_not_allow_personal_pay);
                        }
                        if (exceedBuyType == 2) {
                            exceedBuyType = 1;
                            tvExceed.setText(R.string.can_not_exceed);
                        }
                    }else {
                        tvApproval.setText(Constants.ApprovalRequirement.PURCHASEAPPROVAL.getLabel());
                    }
                    break;
                case EXCEED_BUY:
                    if(data!=null){
                    // This check runs before the new exceed mode is read, using the rule label and
                    // approvalType: personal pay is enabled only when a rule is set and approval
                    // is not ORDERAPPROVAL.
                    if (!(tvRule.getText().toString().equals("不限制") ||approvalType == Constants.ApprovalRequirement.ORDERAPPROVAL.getCode())){
                        //设置了规则且不是预订后审批时才可个人支付
                        llEditPersonalPay.setEnabled(true);
                        tvEditPersonalPay.setEnabled(true);

                    }else {
                        llEditPersonalPay.setEnabled(false);
                        tvEditPersonalPay.setEnabled(false);
                    }
                    // Defaults to 1, the can_not_exceed mode, when the extra is absent.
                    exceedBuyType = data.getIntExtra("pay_type",1);
                    String requestType = data.getStringExtra("business_type");
                    // requestType is the businessKey the exceed sub-screen got back from
                    // ll_edit_exceed; purchase shows no label for mode 3.
                    if (requestType.equals("car")){
                        if(exceedBuyType==1){
                            tvExceed.setText(R.string.can_not_exceed);
                        } else if (exceedBuyType == 2) {
                            tvExceed.setText(R.string.exceed_by_reason);
                        } else if (exceedBuyType == 3) {
                            tvExceed.setText("超限额个人支付");
                        }
                    } else if (requestType.equals("purchase")) {
                        if (exceedBuyType == 1) {
                            tvExceed.setText(R.string.can_not_exceed);
                        } else if (exceedBuyType == 2) {
                            tvExceed.setText(R.string.exceed_by_reason);
                        }
                    } else {
                        if (exceedBuyType == 1) {
                            tvExceed.setText(R.string.can_not_exceed);
                        } else if (exceedBuyType == 2) {
                            tvExceed.setText(R.string.exceed_by_reason);
                        } else if (exceedBuyType == 3) {
                            tvExceed.setText(R.string.exceed_by_approval);
                            // For hotel, mode 3 also disables personal pay and resets its label.
                            if (requestType.equals("hotel")) {
                                llEditPersonalPay.setEnabled(false);
                                tvEditPersonalPay.setEnabled(false);
                                tvPersonalPay.setText(R.string.employee_not_allow_personal_pay);

                            }
                        }
                    }
                    }


                    break;
                case TRAVEL_TYPE:
                    // The personal-pay row is set from approvalType and exceed mode first; hotel
                    // and car may disable it again when no rule is chosen.
                    if (approvalType == Constants.ApprovalRequirement.ORDERAPPROVAL.getCode() || exceedBuyType == 3) {
                        //需要预订后审批或者超限额审批则不可以支付
                        llEditPersonalPay.setEnabled(false);
                        tvEditPersonalPay.setEnabled(false);
                    }else {
                        llEditPersonalPay.setEnabled(true);
                        tvEditPersonalPay.setEnabled(true);
                    }

                    // == compares references; it matches because businessKey is only given string
                    // literals, which Java interns, so the key must keep coming from literals.
                    if (businessKey == "flight") {
                        flightRule = data.getParcelableExtra("extra_key_rule_id");
                        // An empty rule id means no limit: the rule label shows the no-limit text
                        // and the exceed row is hidden.
                        if (StringUtil.isEmpty(flightRule.getAirRuleId())){
                            tvRule.setText("不限制");
                            llEditExceed.setVisibility(View.GONE);
                        }else {
                            tvRule.setText(flightRule.getName());
                            llEditExceed.setVisibility(View.VISIBLE);
                        }
                    } else if (businessKey == "train") {
                        trainRule = data.getParcelableExtra("extra_key_rule_id");
                        if (StringUtil.isEmpty(trainRule.getRuleId())){
                            tvRule.setText("不限制");
                            llEditExceed.setVisibility(View.GONE);
                        }else {
                            tvRule.setText(trainRule.getRuleName());
                            llEditExceed.setVisibility(View.VISIBLE);
                        }
                    } else if (businessKey == "hotel") {
                        hotelRule = data.getParcelableExtra("extra_key_rule_id");
                        if (StringUtil.isEmpty(hotelRule.getId())){
                            tvRule.setText("不限制");
                            // For hotel, choosing no rule also disables personal pay, in line with
                            // the EXCEED_BUY rule that personal pay needs a rule.
                            llEditPersonalPay.setEnabled(false);
                            tvEditPersonalPay.setEnabled(false);
                            tvPersonalPay.setText(R.string.employee_not_allow_personal_pay);
                            llEditExceed.setVisibility(View.GONE);
                        }else {
                            tvRule.setText(hotelRule.getName());
                            llEditExceed.setVisibility(View.VISIBLE);

                        }
                    } else if (businessKey == "inter_flight") {
                        intlFlightRule = data.getParcelableExtra("extra_key_rule_id");
                        if (StringUtil.isEmpty(intlFlightRule.getAirRuleId())){
                            tvRule.setText("不限制");
                            llEditExceed.setVisibility(View.GONE);
                        }else {
                            tvRule.setText(intlFlightRule.getName());
                            llEditExceed.setVisibility(View.VISIBLE);
                        }
                    }else if (businessKey == "car"){
                        carRule = data.getParcelableExtra("extra_key_rule_id");
                        // -1 is the car rule's no-rule id; car, like hotel, then also disables
                        // personal pay.
                        if(carRule.getId()==-1){
                            tvRule.setText("不限制");
                            llEditPersonalPay.setEnabled(false);
                            tvEditPersonalPay.setEnabled(false);
                            tvPersonalPay.setText(R.string.employee_not_allow_personal_pay);
                            llEditExceed.setVisibility(View.GONE);
                        }else {
                            tvRule.setText(carRule.getName());
                            llEditExceed.setVisibility(View.VISIBLE);
                        }
                    }else if (businessKey == "dinner"){
                        mealRule = data.getParcelableExtra("extra_key_rule_id");
                        if (StringUtil.isEmpty(mealRule.getId())){
                            tvRule.setText("不限制");
                            llEditExceed.setVisibility(View.GONE);
                        }else {
                            tvRule.setText(mealRule.getName());
                            llEditExceed.setVisibility(View.VISIBLE);
                        }
                    } else if (businessKey == "takeaway") {
                        takeawayRule = data.getParcelableExtra("extra_key_rule_id");
                        // Takeaway shares car's -1 no-rule id but leaves personal pay as set
                        // above.
                        if (takeawayRule.getId()==-1){
                            tvRule.setText("不限制");
                            llEditExceed.setVisibility(View.GONE);
                        }else {
                            tvRule.setText(takeawayRule.getName());
                            llEditExceed.setVisibility(View.VISIBLE);
                        }
                    }else {
                        // Any other key, purchase included, stores a PurchaseRule, so a
                        // hotel-category rule is never stored here.
                        purchaseRule = data.getParcelableExtra("extra_key_rule_id");
                        if (StringUtil.isEmpty(purchaseRule.getId())){
                            tvRule.setText("不限制");
                            llEditExceed.setVisibility(View.GONE);
                        }else {
                            tvRule.setText(purchaseRule.getName());
                            llEditExceed.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
