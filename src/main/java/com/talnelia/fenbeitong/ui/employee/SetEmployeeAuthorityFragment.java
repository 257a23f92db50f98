/*
 * Shows an employee's booking authorities as an editable list of eight categories and turns the
 * edits back into per-category policy objects. setEmployeeInformation supplies the source data,
 * onCreateView flattens its eight policies into BaseAuthority rows, and a child-click listener
 * opens an editor screen for the chosen row, remembering which row and type were picked.
 * onActivityResult writes the editor's result back into that remembered row and refreshes the
 * list. applyAuthorities then copies every row into the matching AddEmployee policy field, which
 * callers read through the getters.
 */
package com.talnelia.fenbeitong.ui.employee;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.ui.base.BaseFragment;
import com.talnelia.fenbeitong.ui.employee.adapter.AuthorityAdapter;
import com.talnelia.fenbeitong.ui.employee.model.AddEmployee;
import com.talnelia.fenbeitong.ui.employee.model.BaseAuthority;
import com.talnelia.fenbeitong.ui.employee.model.EmployeeInformation;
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

public class SetEmployeeAuthorityFragment extends BaseFragment {
    /**
     * Rows shown by the adapter, one per category; built in onCreateView and edited in place by
     * onActivityResult, so the adapter and applyAuthorities see the same objects.
     */
    private ArrayList<BaseAuthority> authorities;
    private AuthorityAdapter adapter;
    /**
     * Index into authorities of the row last clicked; onActivityResult writes every editor result
     * into this row, so it must still point at the row that opened the editor.
     */
    private int selectedPosition;
    /**
     * Type string of the row last clicked, such as "flight" or "car"; it picks the rule class read
     * back for request code 205.
     */
    private String selectedType;
    /**
     * Approval code derived from the clicked row's two verify flags and passed to the approval
     * chooser.
     */
    private int approvalType;
    /**
     * Source data for the rows; it has an effect only if set before onCreateView, otherwise the
     * list is built empty.
     */
    private EmployeeInformation employeeInformation;
    @Bind(R.id.recycler_travel)
    RecyclerView recyclerTravel;

    /**
     * Output objects created once with the fragment and filled by applyAuthorities; the getters
     * hand out these same instances, so a later applyAuthorities call changes objects a caller
     * already holds.
     */
    private AddEmployee.AirPolicy airPolicy = new AddEmployee.AirPolicy();
    private AddEmployee.HotelPolicy hotelPolicy = new AddEmployee.HotelPolicy();
    private AddEmployee.TrainPolicy trainPolicy = new AddEmployee.TrainPolicy();
    private AddEmployee.CarPolicyBean carPolicy = new AddEmployee.CarPolicyBean();
    private AddEmployee.MallPolicyBean mallPolicy = new AddEmployee.MallPolicyBean();
    private AddEmployee.DinnerPolicyBean dinnerPolicy = new AddEmployee.DinnerPolicyBean();
    private AddEmployee.IntlAirPolicyBean intlAirPolicy = new AddEmployee.IntlAirPolicyBean();
    private AddEmployee.TakeawayPolicyBean takeawayPolicy = new AddEmployee.TakeawayPolicyBean();

    /**
     * Last rule read from a rule-selection result, one field per category; each is assigned only
     * in the matching branch of onActivityResult.
     */
    private FlightRule flightRule;
    private TrainRule trainRule;
    private HotelRule hotelRule;
    private CarRule carRule;
    private MealRule mealRule;
    private PurchaseRule purchaseRule;
    private InternationalFlightRule internationalFlightRule;
    private TakeawayRule takeawayRule;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_emplyoee_authority, container, false);
        // Binding comes first because setupRecyclerView uses recyclerTravel, and buildAuthorities
        // must run before setupRecyclerView because the adapter is created on the authorities
        // list.
        ButterKnife.bind(this, view);
        buildAuthorities();
        setupRecyclerView();
        return view;
    }

    /**
     * Only affects the list if called before onCreateView, which is where the rows are built from
     * this object.
     */
    public void setEmployeeInformation(EmployeeInformation employeeInformation) {
        this.employeeInformation = employeeInformation;
    }

    /**
     * Copies each of the eight policies of employeeInformation into its own BaseAuthority row
     * tagged with a type string, then adds the rows in display order. Values a category does not
     * have are simply not set here; for example the car row gets no verify or unemployee values
     * and the takeaway row no verify flag.
     */
    private void buildAuthorities() {
        authorities = new ArrayList<>();
        // With no employee information the list stays empty, so the screen shows no rows and
        // applyAuthorities writes nothing.
        if (employeeInformation != null) {
            BaseAuthority flightAuthority = new BaseAuthority();
            flightAuthority.setExceed_buy_flag(employeeInformation.getAir_policy().isExceed_buy_flag());
            flightAuthority.setExceed_buy_type(employeeInformation.getAir_policy().getExceed_buy_type());
            flightAuthority.setOrder_verify_flag(employeeInformation.getAir_policy().isAir_order_verify_flag());
            flightAuthority.setPriv_flag(employeeInformation.getAir_policy().isAir_priv_flag());
            flightAuthority.setRule_name(employeeInformation.getAir_policy().getRule_name());
            flightAuthority.setRule_id(employeeInformation.getAir_policy().getRule_id());
            flightAuthority.setRule_limit_flag(employeeInformation.getAir_policy().isRule_limit_flag());
            flightAuthority.setOther_flag(employeeInformation.getAir_policy().isAir_other_flag());
            flightAuthority.setType("flight");
            flightAuthority.setUnemployee(employeeInformation.getAir_policy().isUnemployee_air());
            flightAuthority.setVerify_flag(employeeInformation.getAir_policy().isAir_verify_flag());

            BaseAuthority trainAuthority = new BaseAuthority();
            trainAuthority.setExceed_buy_flag(employeeInformation.getTrain_policy().isExceed_buy_flag());
            trainAuthority.setExceed_buy_type(employeeInformation.getTrain_policy().getExceed_buy_type());
            trainAuthority.setOrder_verify_flag(employeeInformation.getTrain_policy().isTrain_order_verify_flag());
            trainAuthority.setPriv_flag(employeeInformation.getTrain_policy().isTrain_priv_flag());
            trainAuthority.setRule_name(employeeInformation.getTrain_policy().getRule_name());
            trainAuthority.setRule_id(employeeInformation.getTrain_policy().getRule_id());
            trainAuthority.setRule_limit_flag(employeeInformation.getTrain_policy().isRule_limit_flag());
            trainAuthority.setOther_flag(employeeInformation.getTrain_policy().isTrain_other_flag());
            trainAuthority.setType("train");
            trainAuthority.setUnemployee(employeeInformation.getTrain_policy().isUnemployee_train());
            trainAuthority.setVerify_flag(employeeInformation.getTrain_policy().isTrain_verify_flag());

            BaseAuthority hotelAuthority = new BaseAuthority();
            hotelAuthority.setExceed_buy_flag(employeeInformation.getHotel_policy().isExceed_buy_flag());
            hotelAuthority.setExceed_buy_type(employeeInformation.getHotel_policy().getExceed_buy_type());
            hotelAuthority.setOrder_verify_flag(employeeInformation.getHotel_policy().isHotel_order_verify_flag());
            hotelAuthority.setPriv_flag(employeeInformation.getHotel_policy().isHotel_priv_flag());
            hotelAuthority.setRule_name(employeeInformation.getHotel_policy().getRule_name());
            hotelAuthority.setRule_id(employeeInformation.getHotel_policy().getRule_id());
            hotelAuthority.setRule_limit_flag(employeeInformation.getHotel_policy().isRule_limit_flag());
            hotelAuthority.setOther_flag(employeeInformation.getHotel_policy().isHotel_other_flag());
            hotelAuthority.setType("hotel");
            hotelAuthority.setUnemployee(employeeInformation.getHotel_policy().isUnemployee_hotel());
            hotelAuthority.setVerify_flag(employeeInformation.getHotel_policy().isHotel_verify_flag());
            // Hotel is one of three rows that carry personal_pay, together with car and takeaway.
            hotelAuthority.setPersonal_pay(employeeInformation.getHotel_policy().isPersonal_pay());

            BaseAuthority intlFlightAuthority = new BaseAuthority();
            intlFlightAuthority.setExceed_buy_flag(employeeInformation.getIntl_air_policy().isExceed_buy_flag());
            intlFlightAuthority.setExceed_buy_type(employeeInformation.getIntl_air_policy().getExceed_buy_type());
            intlFlightAuthority.setOrder_verify_flag(employeeInformation.getIntl_air_policy().isIntl_air_order_verify_flag());
            intlFlightAuthority.setPriv_flag(employeeInformation.getIntl_air_policy().isAir_priv_flag());
            intlFlightAuthority.setRule_name(employeeInformation.getIntl_air_policy().getRule_name());
            intlFlightAuthority.setRule_id(employeeInformation.getIntl_air_policy().getRule_id());
            intlFlightAuthority.setRule_limit_flag(employeeInformation.getIntl_air_policy().isRule_limit_flag());
            // The international row's type is "inter_flight"; the click handler and
            // onActivityResult test for this same string.
            intlFlightAuthority.setType("inter_flight");
            intlFlightAuthority.setOther_flag(employeeInformation.getIntl_air_policy().isAir_other_flag());
            intlFlightAuthority.setUnemployee(employeeInformation.getIntl_air_policy().isUnemployee_air());
            intlFlightAuthority.setVerify_flag(employeeInformation.getIntl_air_policy().isAir_verify_flag());

            BaseAuthority carAuthority = new BaseAuthority();
            carAuthority.setExceed_buy_flag(employeeInformation.getCar_policy().isExceed_buy_flag());
            carAuthority.setExceed_buy_type(employeeInformation.getCar_policy().getExceed_buy_type());
            carAuthority.setRule_name(employeeInformation.getCar_policy().getTaxi_rule_name());
            // The car rule id is turned into text by appending "", so an id of 12 becomes "12";
            // applyAuthorities parses it back with Integer.parseInt.
            carAuthority.setRule_id(employeeInformation.getCar_policy().getRule_id() + "");
            carAuthority.setRule_limit_flag(employeeInformation.getCar_policy().isRule_limit_flag());
            carAuthority.setType("car");
            carAuthority.setPriv_flag(employeeInformation.getCar_policy().isCar_priv_flag());
            carAuthority.setAllow_shuttle(employeeInformation.getCar_policy().isAllow_shuttle());
            carAuthority.setPersonal_pay(employeeInformation.getCar_policy().isPersonal_pay());

            BaseAuthority mealAuthority = new BaseAuthority();
            // The dinner policy's exceed value is kept in the row's exceed_buy_type slot, and
            // applyAuthorities writes that slot back with setExceed_buy_flag, so the value
            // round-trips through the same slot.
            mealAuthority.setExceed_buy_type(employeeInformation.getDinner_policy().getExceed_buy_flag());
            mealAuthority.setPriv_flag(employeeInformation.getDinner_policy().isDinner_priv_flag());
            mealAuthority.setRule_name(employeeInformation.getDinner_policy().getDinner_rule_name());
            mealAuthority.setRule_id(employeeInformation.getDinner_policy().getRule_id());
            mealAuthority.setRule_limit_flag(employeeInformation.getDinner_policy().isRule_limit_flag());
            mealAuthority.setType("dinner");

            BaseAuthority purchaseAuthority = new BaseAuthority();
            // Purchase keeps its exceed state in exceed_buy_flag instead, matching how
            // applyAuthorities fills mallPolicy.
            purchaseAuthority.setExceed_buy_flag(employeeInformation.getMall_policy().isExceed_buy_flag());
            purchaseAuthority.setPriv_flag(employeeInformation.getMall_policy().isMall_priv_flag());
            purchaseAuthority.setRule_name(employeeInformation.getMall_policy().getMall_rule_name());
            purchaseAuthority.setRule_id(employeeInformation.getMall_policy().getRule_id());
            purchaseAuthority.setRule_limit_flag(employeeInformation.getMall_policy().isRule_limit_flag());
            purchaseAuthority.setType("purchase");
            purchaseAuthority.setVerify_flag(employeeInformation.getMall_policy().isMall_verify_flag());

            BaseAuthority takeawayAuthority = new BaseAuthority();
            takeawayAuthority.setPriv_flag(employeeInformation.getTakeaway_policy().isTakeaway_priv_flag());
            takeawayAuthority.setRule_limit_flag(employeeInformation.getTakeaway_policy().isRule_limit_flag());
            takeawayAuthority.setRule_name(employeeInformation.getTakeaway_policy().getRule_name());
            takeawayAuthority.setRule_id(employeeInformation.getTakeaway_policy().getRule_id());
            takeawayAuthority.setExceed_buy_type(employeeInformation.getTakeaway_policy().getExceed_buy_type());
            takeawayAuthority.setPersonal_pay(employeeInformation.getTakeaway_policy().isPersonal_pay());
            takeawayAuthority.setType("takeaway");

            // This is the on-screen order: flight, international flight, hotel, train, car,
            // dinner, takeaway, purchase; click positions index this list.
            authorities.add(flightAuthority);
            authorities.add(intlFlightAuthority);
            authorities.add(hotelAuthority);
            authorities.add(trainAuthority);
            authorities.add(carAuthority);
            authorities.add(mealAuthority);
            authorities.add(takeawayAuthority);
            authorities.add(purchaseAuthority);
        }

    }

    /**
     * Installs one child-click listener that records the clicked row, derives its approval code,
     * then routes by the clicked child view id to an editor screen started for result. Each editor
     * has its own request code, which onActivityResult uses to decide which fields of the row to
     * update.
     */
    private void setupRecyclerView() {
        // The adapter works on the same list object, so edits made in place appear after
        // notifyDataSetChanged.
        adapter = new AuthorityAdapter(R.layout.item_employee_authority, authorities);
        adapter.setHasStableIds(true);
        recyclerTravel.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerTravel.setNestedScrollingEnabled(false);
        recyclerTravel.setAdapter(adapter);
        recyclerTravel.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored before the switch so that onActivityResult, which arrives later, knows
                // which row and category the result belongs to.
                selectedType = authorities.get(position).getType();
                selectedPosition = position;
                // Both flags give TRAVELANDORDERAPPROVAL, only order_verify_flag gives
                // ORDERAPPROVAL, only verify_flag gives TRAVELAPPROVAL and neither gives
                // NONEEDAPPROVAL; for example a row with verify_flag true and order_verify_flag
                // false opens the chooser with TRAVELAPPROVAL. This is the inverse of the mapping
                // applied in onActivityResult for request code 109.
                if ((authorities.get(position).isOrder_verify_flag()) && (authorities.get(position).isVerify_flag())) {
                    approvalType = Constants.ApprovalRequirement.TRAVELANDORDERAPPROVAL.getCode();
                } else if (authorities.get(position).isOrder_verify_flag()) {
                    approvalType = Constants.ApprovalRequirement.ORDERAPPROVAL.getCode();
                } else if (authorities.get(position).isVerify_flag()) {
                    approvalType = Constants.ApprovalRequirement.TRAVELAPPROVAL.getCode();
                } else {
                    approvalType = Constants.ApprovalRequirement.NONEEDAPPROVAL.getCode();
                }
                switch (view.getId()) {
                    case R.id.ll_edit_rule:
                        // Maps the type string to a rule category; any type not listed, which
                        // among the eight rows is only "hotel", falls through to HOTEL.
                        RuleManageActivity.RuleCategory ruleCategory = selectedType.equals("flight") ?
                                RuleManageActivity.RuleCategory.FLIGHT : selectedType.equals("inter_flight") ?
                                RuleManageActivity.RuleCategory.INTERNATIONALFLIGHT : selectedType.equals("train") ?
                                RuleManageActivity.RuleCategory.TRAIN : selectedType.equals("dinner") ?
                                RuleManageActivity.RuleCategory.MEAL : selectedType.equals("car") ?
                                RuleManageActivity.RuleCategory.CAR : selectedType.equals("purchase") ?
                                RuleManageActivity.RuleCategory.PURCHASE : selectedType.equals("takeaway") ?
                                RuleManageActivity.RuleCategory.TAKEAWAY : RuleManageActivity.RuleCategory.HOTEL;
                        // The current rule id is passed only while the row is limited by a rule;
                        // otherwise the selection screen receives null.
                        String selectedRuleId = authorities
                                .get(position).isRule_limit_flag() ? authorities.get(position).getRule_id() : null;
                        // Request code 205 is handled in onActivityResult by reading a rule object
                        // of the class matching selectedType.
                        startActivityForResult(RuleSelectActivity.createIntent(getContext(), ruleCategory, selectedRuleId), 205);
                        break;
                    case R.id.ll_edit_exceed:
                        // The whole row object is passed together with its type; request code 105
                        // brings back a pay_type.
                        startActivityForResult(TravelChooseExceedWayActivity.createIntent(getContext(), authorities.get(position), selectedType), 105);
                        break;
                    case R.id.ll_edit_approval:
                        // Request code 109 brings back the chosen approval code as
                        // employee_approval_type.
                        startActivityForResult(ChooseApprovalTypeActivity.createIntent(getContext(), selectedType, approvalType), 109);
                        break;
                    case R.id.ll_edit_umemployee:
                        // Passes the row's unemployee and other_flag values; request code 110
                        // returns both as booleans.
                        startActivityForResult(CanBookForUnemployeeActivity.createIntent(getContext(), authorities.get(position).isUnemployee(),
                                authorities.get(position).isOther_flag()), 110);
                        break;
                    case R.id.ll_edit_car_pick_up:
                        // Request code 108 returns the shuttle choice as employee_can_shuttle.
                        startActivityForResult(CarAllowShuttleActivity.createIntent(getContext(), authorities.get(position).isAllow_shuttle()), 108);
                        break;
                    case R.id.ll_edit_personal_pay:
                        // Request code 112 returns the personal-pay choice as
                        // employee_can_personal_pay.
                        startActivityForResult(EditPersonalPayActivity.createIntent(getContext(), authorities.get(position).isPersonal_pay()), 112);
                        break;
                }
            }
        });
    }


    /**
     * Applies an editor's result to the row at selectedPosition, the row clicked before the editor
     * opened, and then refreshes the whole list.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled editor, leave every row unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 105:
                    // pay_type defaults to 1 when absent; 1 clears exceed_buy_flag and any other
                    // value sets it, so a result of 2 gives exceed_buy_type 2 with exceed_buy_flag
                    // true.
                    int payType = data.getIntExtra("pay_type", 1);
                    authorities.get(selectedPosition).setExceed_buy_type(payType);
                    if (payType == 1) {
                        authorities.get(selectedPosition).setExceed_buy_flag(false);
                    } else {
                        authorities.get(selectedPosition).setExceed_buy_flag(true);
                    }
                    adapter.notifyDataSetChanged();
                    break;
                case 108:
                    // Defaults to false when the extra is missing.
                    boolean carShuttle = data.getBooleanExtra("employee_can_shuttle", false);
                    authorities.get(selectedPosition).setAllow_shuttle(carShuttle);
                    adapter.notifyDataSetChanged();
                    break;
                case 109:
                    // Defaults to 0 when the extra is missing. A code that matches no branch below
                    // leaves both verify flags as they were.
                    int selectedApprovalType = data.getIntExtra("employee_approval_type", 0);
                    if (selectedApprovalType == Constants.ApprovalRequirement.NONEEDAPPROVAL.getCode()) {
                        authorities.get(selectedPosition).setVerify_flag(false);
                        authorities.get(selectedPosition).setOrder_verify_flag(false);
                    } else if (selectedApprovalType == Constants.ApprovalRequirement.TRAVELAPPROVAL.getCode()) {
                        authorities.get(selectedPosition).setVerify_flag(true);
                        authorities.get(selectedPosition).setOrder_verify_flag(false);
                    } else if (selectedApprovalType == Constants.ApprovalRequirement.TRAVELANDORDERAPPROVAL.getCode()) {
                        authorities.get(selectedPosition).setVerify_flag(true);
                        authorities.get(selectedPosition).setOrder_verify_flag(true);
                        // Both branches that set order_verify_flag true also change an
                        // exceed_buy_type of 2 to 1; any other exceed value is kept.
                        if(authorities.get(selectedPosition).getExceed_buy_type()==2){
                            authorities.get(selectedPosition).setExceed_buy_type(1);
                        }
                    } else if (selectedApprovalType == Constants.ApprovalRequirement.ORDERAPPROVAL.getCode()) {
                        authorities.get(selectedPosition).setVerify_flag(false);
                        authorities.get(selectedPosition).setOrder_verify_flag(true);
                        if(authorities.get(selectedPosition).getExceed_buy_type()==2){
                            authorities.get(selectedPosition).setExceed_buy_type(1);
                        }
                    } else if (selectedApprovalType == Constants.ApprovalRequirement.PURCHASEAPPROVAL.getCode()) {
                        authorities.get(selectedPosition).setVerify_flag(true);
                    }
                    adapter.notifyDataSetChanged();
                    break;
                case 110:
                    // Both booleans default to false when missing, so a result without these
                    // extras clears both permissions on the row.
                    boolean employee = data.getBooleanExtra("employee_unemployee_type", false);
                    boolean otherEmployees = data.getBooleanExtra("employee_other_employee_type", false);
                    authorities.get(selectedPosition).setUnemployee(employee);
                    authorities.get(selectedPosition).setOther_flag(otherEmployees);
                    adapter.notifyDataSetChanged();
                    break;
                case 112:
                    boolean personalPay = data.getBooleanExtra("employee_can_personal_pay", false);
                    authorities.get(selectedPosition).setPersonal_pay(personalPay);
                    adapter.notifyDataSetChanged();
                    break;
                // The rule comes back under extra_key_rule_id as a Parcelable whose class depends
                // on the category, so the branch is chosen from the selectedType recorded at click
                // time. In every branch an empty id, or -1 for car and takeaway, clears
                // rule_limit_flag but keeps the old rule_id and rule_name on the row; otherwise
                // the rule's id and name are copied and the flag is set.
                case 205:
                    if (selectedType == "flight") {
                        flightRule = data.getParcelableExtra("extra_key_rule_id");
                        if (StringUtil.isEmpty(flightRule.getAirRuleId())) //选择的是新增的不选规则
                        {
                            authorities.get(selectedPosition).setRule_limit_flag(false);
                        } else {
                            authorities.get(selectedPosition).setRule_id(flightRule.getAirRuleId());
                            authorities.get(selectedPosition).setRule_name(flightRule.getName());
                            authorities.get(selectedPosition).setRule_limit_flag(true);
                        }
                    } else if (selectedType == "train") {
                        trainRule = data.getParcelableExtra("extra_key_rule_id");
                        if (StringUtil.isEmpty(trainRule.getRuleId())) //选择的是新增的不选规则
                        {
                            authorities.get(selectedPosition).setRule_limit_flag(false);
                        } else {
                            authorities.get(selectedPosition).setRule_id(trainRule.getRuleId());
                            authorities.get(selectedPosition).setRule_name(trainRule.getRuleName());
                            authorities.get(selectedPosition).setRule_limit_flag(true);
                        }

                    } else if (selectedType == "hotel") {
                        hotelRule = data.getParcelableExtra("extra_key_rule_id");
                        if (StringUtil.isEmpty(hotelRule.getId())) //选择的是新增的不选规则
                        {
                            authorities.get(selectedPosition).setRule_limit_flag(false);
                        } else {
                            authorities.get(selectedPosition).setRule_id(hotelRule.getId());
                            authorities.get(selectedPosition).setRule_name(hotelRule.getName());
                            authorities.get(selectedPosition).setRule_limit_flag(true);
                        }
                    } else if (selectedType == "inter_flight") {
                        internationalFlightRule = data.getParcelableExtra("extra_key_rule_id");
                        if (StringUtil.isEmpty(internationalFlightRule.getAirRuleId())) //选择的是新增的不选规则
                        {
                            authorities.get(selectedPosition).setRule_limit_flag(false);
                        } else {
                            authorities.get(selectedPosition).setRule_id(internationalFlightRule.getAirRuleId());
                            authorities.get(selectedPosition).setRule_name(internationalFlightRule.getName());
                            authorities.get(selectedPosition).setRule_limit_flag(true);
                        }

                    } else if (selectedType == "car") {
                        carRule = data.getParcelableExtra("extra_key_rule_id");
                        if (carRule.getId() == -1) {//选择的是新增的不选规则
                            authorities.get(selectedPosition).setRule_limit_flag(false);
                        } else {
                            // The numeric id is stored as text, matching how buildAuthorities
                            // stores car rule ids.
                            authorities.get(selectedPosition).setRule_id(carRule.getId() + "");
                            authorities.get(selectedPosition).setRule_name(carRule.getName());
                            authorities.get(selectedPosition).setRule_limit_flag(true);
                        }
                    } else if (selectedType == "dinner") {
                        mealRule = data.getParcelableExtra("extra_key_rule_id");
                        if (StringUtil.isEmpty(mealRule.getId())) {//选择的是新增的不选规则
                            authorities.get(selectedPosition).setRule_limit_flag(false);
                        } else {

                            authorities.get(selectedPosition).setRule_id(mealRule.getId());
                            authorities.get(selectedPosition).setRule_name(mealRule.getName());
                            authorities.get(selectedPosition).setRule_limit_flag(true);
                        }
                    } else if (selectedType == "takeaway") {
                        takeawayRule = data.getParcelableExtra("extra_key_rule_id");
                        if (takeawayRule.getId() == -1) {
                            authorities.get(selectedPosition).setRule_limit_flag(false);
                        } else {
                            // Stored as text here and parsed back with Integer.parseInt in
                            // applyAuthorities.
                            authorities.get(selectedPosition).setRule_id(takeawayRule.getId() + "");
                            authorities.get(selectedPosition).setRule_name(takeawayRule.getName());
                            authorities.get(selectedPosition).setRule_limit_flag(true);
                        }
                    } else {
                        // Any other type reaches this branch and is read as a PurchaseRule; of the
                        // eight row types only "purchase" is left for it.
                        purchaseRule = data.getParcelableExtra("extra_key_rule_id");
                        if (StringUtil.isEmpty(purchaseRule.getId())) {//选择的是新增的不选规则
                            authorities.get(selectedPosition).setRule_limit_flag(false);
                        } else {
                            authorities.get(selectedPosition).setRule_id(purchaseRule.getId());
                            authorities.get(selectedPosition).setRule_name(purchaseRule.getName());
                            authorities.get(selectedPosition).setRule_limit_flag(true);
                        }
                    }
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    /**
     * Copies every row into the policy object for its type, updating the shared instances that the
     * getters return, so it must run before those getters are read if they are to reflect current
     * edits. It needs onCreateView to have run, because authorities is created there; with an
     * empty list nothing is written and the policies keep their earlier state.
     */
    public void applyAuthorities() {
        for (int i = 0; i < authorities.size(); i++) {
            BaseAuthority baseAuthority = authorities.get(i);
            // A String switch compares with equals, so rows match by content; a type not listed
            // here is skipped.
            switch (baseAuthority.getType()) {
                case "flight":
                    airPolicy.setUnemployee_air(baseAuthority.isUnemployee());
                    airPolicy.setAir_order_verify_flag(baseAuthority.isOrder_verify_flag());
                    airPolicy.setAir_rule_limit_flag(baseAuthority.isRule_limit_flag());
                    // The rule id is copied only while the row is rule-limited, so an old id left
                    // on a row after choosing no rule is not written, and the policy keeps
                    // whatever rule id it already held.
                    if (baseAuthority.isRule_limit_flag()) {
                        airPolicy.setAir_rule_id(baseAuthority.getRule_id());
                    }
                    airPolicy.setAir_verify_flag(baseAuthority.isVerify_flag());
                    airPolicy.setAir_priv_flag(baseAuthority.isPriv_flag());
                    airPolicy.setExceed_buy_type(baseAuthority.getExceed_buy_type());
                    airPolicy.setAir_other_flag(baseAuthority.isOther_flag());
                    break;
                case "inter_flight":
                    intlAirPolicy.setUnemployee_air(baseAuthority.isUnemployee());
                    intlAirPolicy.setIntl_air_order_verify_flag(baseAuthority.isOrder_verify_flag());
                    intlAirPolicy.setAir_rule_limit_flag(baseAuthority.isRule_limit_flag());
                    if (baseAuthority.isRule_limit_flag()) {
                        intlAirPolicy.setAir_rule_id(baseAuthority.getRule_id());
                    }
                    intlAirPolicy.setAir_verify_flag(baseAuthority.isVerify_flag());
                    intlAirPolicy.setAir_priv_flag(baseAuthority.isPriv_flag());
                    intlAirPolicy.setExceed_buy_type(baseAuthority.getExceed_buy_type());
                    intlAirPolicy.setAir_other_flag(baseAuthority.isOther_flag());
                    break;
                case "train":
                    trainPolicy.setUnemployee_train(baseAuthority.isUnemployee());
                    trainPolicy.setTrain_order_verify_flag(baseAuthority.isOrder_verify_flag());
                    trainPolicy.setTrain_rule_limit_flag(baseAuthority.isRule_limit_flag());
                    if (baseAuthority.isRule_limit_flag()) {
                        trainPolicy.setTrain_rule_id(baseAuthority.getRule_id());
                    }
                    trainPolicy.setTrain_verify_flag(baseAuthority.isVerify_flag());
                    trainPolicy.setTrain_priv_flag(baseAuthority.isPriv_flag());
                    trainPolicy.setExceed_buy_type(baseAuthority.getExceed_buy_type());
                    trainPolicy.setTrain_other_flag(baseAuthority.isOther_flag());
                    break;
                case "hotel":
                    hotelPolicy.setUnemployee_hotel(baseAuthority.isUnemployee());
                    hotelPolicy.setHotel_order_verify_flag(baseAuthority.isOrder_verify_flag());
                    hotelPolicy.setHotel_rule_limit_flag(baseAuthority.isRule_limit_flag());
                    if (baseAuthority.isRule_limit_flag()) {
                        hotelPolicy.setHotel_rule_id(baseAuthority.getRule_id());
                    }
                    hotelPolicy.setHotel_verify_flag(baseAuthority.isVerify_flag());
                    hotelPolicy.setHotel_priv_flag(baseAuthority.isPriv_flag());
                    hotelPolicy.setExceed_buy_type(baseAuthority.getExceed_buy_type());
                    hotelPolicy.setHotel_other_flag(baseAuthority.isOther_flag());
                    hotelPolicy.setPersonal_pay(baseAuthority.isPersonal_pay());
                    break;
                case "car":
                    carPolicy.setRule_limit_flag(baseAuthority.isRule_limit_flag());
                    if (baseAuthority.isRule_limit_flag()) {
                        // The row holds the id as text; Integer.parseInt throws
                        // NumberFormatException on text that is not a whole number, and the
                        // takeaway case below parses the same way.
                        carPolicy.setRule_id(Integer.parseInt(baseAuthority.getRule_id()));
                    }
                    carPolicy.setCar_priv_flag(baseAuthority.isPriv_flag());
                    carPolicy.setExceed_buy_type(baseAuthority.getExceed_buy_type());
                    carPolicy.setAllow_shuttle(baseAuthority.isAllow_shuttle());
                    carPolicy.setPersonal_pay(baseAuthority.isPersonal_pay());
                    break;
                // Dinner has no order verify, unemployee or other flags; only its rule, privilege
                // and exceed value are written.
                case "dinner":
                    dinnerPolicy.setRule_limit_flag(baseAuthority.isRule_limit_flag());
                    if (baseAuthority.isRule_limit_flag()) {
                        dinnerPolicy.setRule_id(baseAuthority.getRule_id());
                    }
                    dinnerPolicy.setDinner_priv_flag(baseAuthority.isPriv_flag());
                    // Reads exceed_buy_type and writes it as the dinner exceed flag, the reverse
                    // of the mapping in buildAuthorities.
                    dinnerPolicy.setExceed_buy_flag(baseAuthority.getExceed_buy_type());
                    break;
                case "takeaway":
                    takeawayPolicy.setTakeaway_rule_limit_flag(baseAuthority.isRule_limit_flag());
                    if (baseAuthority.isRule_limit_flag()) {
                        takeawayPolicy.setTakeaway_rule_id(Integer.parseInt(baseAuthority.getRule_id()));
                    }
                    takeawayPolicy.setTakeaway_priv_flag(baseAuthority.isPriv_flag());
                    takeawayPolicy.setExceed_buy_type(baseAuthority.getExceed_buy_type());
                    takeawayPolicy.setPersonal_pay(baseAuthority.isPersonal_pay());
                    break;
                case "purchase":
                    mallPolicy.setRule_limit_flag(baseAuthority.isRule_limit_flag());
                    if (baseAuthority.isRule_limit_flag()) {
                        mallPolicy.setRule_id(baseAuthority.getRule_id());
                    }
                    // Purchase writes verify_flag as mall_verify_flag and takes its exceed state
                    // from exceed_buy_flag, not exceed_buy_type.
                    mallPolicy.setMall_verify_flag(baseAuthority.isVerify_flag());
                    mallPolicy.setMall_priv_flag(baseAuthority.isPriv_flag());
                    mallPolicy.setExceed_buy_flag(baseAuthority.isExceed_buy_flag());
                    break;
            }

        }
    }

    /**
     * Returns the same instance on every call; its content is whatever the last applyAuthorities
     * call wrote.
     */
    public AddEmployee.AirPolicy getAirPolicy() {
        return airPolicy;
    }

    public AddEmployee.HotelPolicy getHotelPolicy() {
        return hotelPolicy;
    }

    public AddEmployee.TrainPolicy getTrainPolicy() {
        return trainPolicy;
    }

    public AddEmployee.CarPolicyBean getCarPolicy() {
        return carPolicy;
    }

    public AddEmployee.MallPolicyBean getMallPolicy() {
        return mallPolicy;
    }

    public AddEmployee.DinnerPolicyBean getDinnerPolicy() {
        return dinnerPolicy;
    }

    public AddEmployee.TakeawayPolicyBean getTakeawayPolicy() {
        return takeawayPolicy;
    }

    public AddEmployee.IntlAirPolicyBean getIntlAirPolicy() {
        return intlAirPolicy;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding runs the ViewBinder's unbind, which sets recyclerTravel to null, so the
        // fragment holds no reference to the destroyed view.
        ButterKnife.unbind(this);
    }
}
