/*
 * Lets the user edit an existing employee inside a host activity, which sets either an
 * EmployeeInformation or an AddEmployee before the view is created. onCreateView binds the views,
 * fills them from employeeInfo, then starts loading certificate types and roles and attaches the
 * phone watcher. User choices of department, role, certificate rows, gender and birth date update
 * the shared addEmployeeRequest, and the public buildEmployeeRequest validates the form and
 * completes and returns that same object. Deletion goes through a confirm dialog and a delete
 * request, then hands a result Intent to the activity and finishes it. A touch-blocking shadow
 * view covers the form while the delete request or a user-triggered type load is running.
 */
package com.talnelia.fenbeitong.ui.employee;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.SwitchCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DateUtil;
import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.Utils.IDCardUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.airline.AppSettingsPrefs;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.airline.dialog.DatePickerDialogFragment;
import com.talnelia.fenbeitong.ui.airline.dialog.SingleButtonDialog;
import com.talnelia.fenbeitong.ui.airline.model.KeyValueResponse;
import com.talnelia.fenbeitong.ui.base.BaseFragment;
import com.talnelia.fenbeitong.ui.employee.model.AddEmployee;
import com.talnelia.fenbeitong.ui.employee.model.EmployeeDeleteRequest;
import com.talnelia.fenbeitong.ui.employee.model.EmployeeInformation;
import com.talnelia.fenbeitong.ui.organization.OrganizationActivity;
import com.talnelia.fenbeitong.ui.organization.model.OrgItem;
import com.talnelia.fenbeitong.ui.organization.model.SyncResult;
import com.talnelia.fenbeitong.view.StringUtil;
import com.talnelia.fenbeitong.view.SwipeLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import java.util.regex.Pattern;

/**
 * 修改员工信息
 */

public class EditEmployeeinformationFragment extends BaseFragment {

    /**
     * Request code for the department picker; onActivityResult only handles results that carry
     * this code.
     */
    private static final int REQ_CODE_SELECT_ORG = 102;

    /**
     * Display label of the ID-card type. Certificate rows whose type text equals it get full
     * ID-card validation; all other rows only get a letters-and-digits check.
     */
    private final String idCardType = "身份证";
    @Bind(R.id.actionbar_back)
    ImageButton actionbarBack;
    @Bind(R.id.actionbar_right)
    Button actionbarRight;
    @Bind(R.id.et_employee_name)
    EditText etEmployeeName;
    @Bind(R.id.et_employee_phone)
    EditText etEmployeePhone;
    @Bind(R.id.tv_employee_department)
    TextView tvEmployeeDepartment;
    @Bind(R.id.expandable_layout)
    LinearLayout expandableLayout;
    @Bind(R.id.tv_employee_character)
    TextView tvEmployeeCharacter;
    @Bind(R.id.tv_add_id)
    TextView tvAddId;
    @Bind(R.id.switch_compat)
    SwitchCompat switchCompat;
    @Bind(R.id.tv_phone_num_prompt)
    TextView tvPhoneNumPrompt;
    @Bind(R.id.view_shadow)
    View mShadowView;
    @Bind(R.id.ivMale)
    ImageView ivMale;
    @Bind(R.id.llMale)
    LinearLayout llMale;
    @Bind(R.id.ivFemale)
    ImageView ivFemale;
    @Bind(R.id.llFemale)
    LinearLayout llFemale;
    @Bind(R.id.rl_choose_sex)
    LinearLayout rlChooseSex;
    @Bind(R.id.tv_birth_date)
    TextView tvBirthDate;
    @Bind(R.id.rl_birth_date)
    LinearLayout rlBirthDate;
    @Bind(R.id.ll_infor)
    LinearLayout llInfor;
    @Bind(R.id.rel_actionbar)
    RelativeLayout relActionbar;
    @Bind(R.id.tv_delete_employee)
    TextView tvDeleteEmployee;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.ll_sex_birth)
    LinearLayout llSexBirth;

    /**
     * Certificate types from the server. addIdCardItem limits the row count to its size, and
     * collectCertList maps row labels back to keys through it.
     */
    private List<KeyValueResponse> idTypes = new ArrayList<>();
    /**
     * Set only once a non-empty type list has arrived. While true, a tap on a type label opens the
     * picker directly; otherwise the tap starts a load first.
     */
    private boolean idTypesLoaded = false;

    /**
     * Both flags start true, so a form that was never edited passes. Of the two, only phoneValid
     * is checked by validateInput.
     */
    private boolean idNumValid = true;
    private boolean phoneValid = true;

    /**
     * The ID field's text before the current edit, saved by beforeTextChanged so that an edit
     * containing a disallowed character can be undone.
     */
    private String lastIdNum;

    /**
     * True only while setLoading has the shadow up. loadIdTypes uses it to tell a user-triggered
     * load, which shows toasts and the picker, from the silent load at start.
     */
    private boolean shadowShown;

    /**
     * Compiled on first use by the non-ID-card branch of the ID watcher and reused after that.
     */
    private Pattern idNumPattern;

    /**
     * Null until loadRoles succeeds; the role dialog is built from this list.
     */
    private List<KeyValueResponse> roles;
    private OrgItem selectedOrg;
    private EmployeeInformation employeeInfo;

    /**
     * This same list object is handed to addEmployeeRequest when a department is picked, and each
     * pick replaces its contents with the single chosen id.
     */
    private ArrayList<String> orgUnitIds = new ArrayList<>();


    /**
     * employeeBean collects name, phone, gender, birth date and status. addEmployeeRequest is
     * built up as the user edits and is the object that buildEmployeeRequest returns.
     */
    AddEmployee.EmployeeBean employeeBean = new AddEmployee.EmployeeBean();
    AddEmployee addEmployeeRequest = new AddEmployee(); //创建一个请求

    private ArrayList<Boolean> certItemFlags = new ArrayList<>();


    /**
     * Used instead of employeeInfo for the deleted id and the result name when no
     * EmployeeInformation was set.
     */
    private AddEmployee pendingAddEmployee;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    //接收从上面传过来的数据
    public void setPendingAddEmployee(AddEmployee pendingAddEmployee) {
        this.pendingAddEmployee = pendingAddEmployee;  //上面传过来的数据， 别处的addEmplyee 拿到了传过来的数据，赋值给了自己的对象。
    }

    /**
     * Must be called before onCreateView, because fillEmployeeData reads this field there and
     * leaves the form empty when it is null.
     */
    public void setEmployeeInformation(EmployeeInformation employeeInformation) {
        this.employeeInfo = employeeInformation;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.activity_add_employee, container, false);
        // Binding must happen before fillEmployeeData and setupViews, since both use the bound
        // fields.
        ButterKnife.bind(this, rootView);

        // Pull-to-refresh is turned off for this screen.
        swipeRefreshLayout.setEnabled(false);


        // Filling runs before setupViews attaches the phone watcher, so the loaded phone number
        // never toggles the prompt, and phoneValid keeps its true default.
        fillEmployeeData();
        setupViews();
        return rootView;
    }

    /**
     * 处理界面初始化
     */
    private void setupViews() {
        // Loads the type list silently (no target view, onlyLoad true) so that later taps on a
        // type label can open the picker at once. Roles are fetched at the same time.
        loadIdTypes(null, true);
        loadRoles();


        // Hides the layout's own action bar and shows the delete entry.
        relActionbar.setVisibility(View.GONE);

        tvDeleteEmployee.setVisibility(View.VISIBLE);

        //设置手机号无法编辑
        etEmployeePhone.setFocusable(false);
        // The phone field cannot take focus, so a tap reaches onClick and shows the edit tip. The
        // watcher still reacts to text changes: exactly 11 characters hides the prompt and sets
        // phoneValid, while any other length, for example 10, shows the prompt and clears the
        // flag.
        etEmployeePhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 11) {
                    tvPhoneNumPrompt.setVisibility(View.GONE);
                    phoneValid = true;
                } else {
                    tvPhoneNumPrompt.setVisibility(View.VISIBLE);
                    phoneValid = false;
                }
            }
        });
    }

    /**
     * One handler for every clickable view wired by the binder, dispatched on the view id.
     */
    @OnClick({R.id.et_employee_phone, R.id.tv_employee_department, R.id.llMale, R.id.llFemale, R.id.tv_birth_date, R.id.tv_add_id, R.id.tv_employee_character, R.id.tv_delete_employee, R.id.actionbar_back})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.et_employee_phone:      //手机号码编辑提示
                showPhoneEditTip();
                break;
            case R.id.tv_employee_department:  //管理部门
                startActivityForResult(
                        OrganizationActivity.createIntent(getContext(), OrganizationActivity.SelectType.DEPARTMENT, true, null, "请选择部门"), REQ_CODE_SELECT_ORG);


                break;
            case R.id.llMale:
                // A gender tap only acts when that side is not already selected. setGender always
                // selects one side and deselects the other.
                if (!ivMale.isSelected()) {
                    setGender(true);
                }
                break;
            case R.id.llFemale:
                if (!ivFemale.isSelected()) {
                    setGender(false);
                }

                break;
            case R.id.tv_birth_date:
                showDatePicker();
                break;
            case R.id.tv_add_id:
                addIdCardItem();
                break;
            case R.id.tv_employee_character:   //添加角色
                // loadRoles is asynchronous, so the dialog opened just after this gets roles as
                // they stand now; the fetched list is used by later openings.
                if (roles == null || roles.size() == 0) {
                    loadRoles();
                }
                showCharacterDialog();
                break;
            case R.id.tv_delete_employee:    //删除员工
                // On confirm, the shadow goes up before the request so no further taps reach the
                // form; deleteEmployee's onFinish takes it down.
                DialogUtil.build2BtnDialog(getContext(), "确认要删除该员工吗",
                        "确认", "取消",
                        true, new DialogUtil.DialogListener2Btn() {
                            @Override
                            public void onPositiveClick(View view) {

                                setShadowVisible(true);

                                deleteEmployee();
                            }

                            @Override
                            public void onNegativeClick(View view) {

                            }
                        }).show();
                break;
            case R.id.actionbar_back:  //返回
                getActivity().finish();
                break;

        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick leaves the department unchanged.
        if (resultCode == Activity.RESULT_OK) {

            switch (requestCode) {
                case REQ_CODE_SELECT_ORG:
                    if (data != null) {
                        selectedOrg = data.getParcelableExtra("organization_item");

                        if (selectedOrg != null) {
                            // A pick replaces any departments loaded by fillEmployeeData with this
                            // single one. fillEmployeeData gave the request a different list, so
                            // the setter below is what switches the request to orgUnitIds.
                            orgUnitIds.clear();
                            orgUnitIds.add(selectedOrg.getId());
                            tvEmployeeDepartment.setText(selectedOrg.getName());
                            addEmployeeRequest.setOrg_unit_ids(orgUnitIds);  //赋值
                        }


                    }

                    break;


            }


        }

    }

    /**
     * The id to delete comes from employeeInfo when it is set, otherwise from pendingAddEmployee.
     */
    private void deleteEmployee() {
        String userId = "";
        if (null != employeeInfo) {
            userId = employeeInfo.getId();
        } else {
            userId = pendingAddEmployee.getEmployee_id();
        }

        EmployeeDeleteRequest request = new EmployeeDeleteRequest();

        // Both log ids are read from app settings as longs and narrowed to int.
        // buildEmployeeRequest sends the same pair.
        request.setOrg_unit_log_id((int) AppSettingsPrefs.getInstance().getOrgDepartmentLogId());
        request.setEmployee_log_id((int) AppSettingsPrefs.getInstance().getOrgStaffLogId());
        request.setUser_id(userId);

        ApiRequestFactory.deleteEmployee(this, request, new ApiRequestListener<SyncResult>() {
            @Override
            public void onSuccess(SyncResult result) {
                handleDeleteSuccess(result);
            }

            @Override
            public void onFailure(long code, String errMsg, @javax.annotation.Nullable String rawResp) {
                ToastUtil.show(getContext(), errMsg);
            }

            @Override
            public void onFinish() {

                // Runs after both success and failure, so the shadow raised by the confirm dialog
                // always comes down.
                setShadowVisible(false);
            }

            // Builds a staff OrgItem with the deleted employee's name and id, sets it with a
            // deleted flag as the activity's RESULT_OK data, then finishes the activity.
            private void handleDeleteSuccess(SyncResult result) {
                ToastUtil.show(getContext(), "删除成功");

                OrgItem item = new OrgItem();
                if (employeeInfo != null) {

                    item.setName(employeeInfo.getName());
                    item.setId(employeeInfo.getId());
                    item.setStaff(true);
                } else {

                    item.setName(pendingAddEmployee.getEmployee().getName());
                    item.setId(pendingAddEmployee.getEmployee_id());
                    item.setStaff(true);
                }

                Intent intent = new Intent();
                intent.putExtra("staff_item", item);
                intent.putExtra("staff_detail_deleted", true);
                getActivity().setResult(Activity.RESULT_OK, intent);

                getActivity().finish();
            }
        });

    }

    private void showCharacterDialog() {
        // The listener is set after show. On a pick it writes the role value to the label and the
        // role key to the request.
        final ShowEmployeeCharacterDialog showEmployeeCharacterDialog = new ShowEmployeeCharacterDialog(getContext(), roles);

        showEmployeeCharacterDialog.show();

        showEmployeeCharacterDialog.setSelectListener(new ShowEmployeeCharacterDialog.CharacterSelectListener() {
            @Override
            public void onSelect(KeyValueResponse result) {
                tvEmployeeCharacter.setText(result.getValue());
                showEmployeeCharacterDialog.dismiss();
                addEmployeeRequest.setRole(result.getKey());  //赋值
            }
        });
    }


    private void addIdCardItem() {
        // Limits rows to the number of loaded types. With 3 types and 3 rows, the toast says only
        // 3 may be added and nothing is inflated. While the type list is still empty, no row can
        // be added.
        if (expandableLayout.getChildCount() >= idTypes.size()) {
            ToastUtil.show(getContext(), "只能添加" + idTypes.size() + "种证件");
            return;
        }

        final View itemView = View.inflate(getContext(), R.layout.item_employee_id, null);
        final TextView idTypeView = (TextView) itemView.findViewById(R.id.tv_employee_id_type);
        final EditText idNumEdit = (EditText) itemView.findViewById(R.id.et_employee_id_num);
        final TextView promptView = (TextView) itemView.findViewById(R.id.tv_card_num_prompt_item);
        SwipeLayout swipeLayout = (SwipeLayout) itemView.findViewById(R.id.swipelayout);
        // The tag records the child index at creation time; it is the object passed to
        // certItemFlags.remove when the row is deleted.
        itemView.setTag(Integer.valueOf(expandableLayout.getChildCount()));
        expandableLayout.addView(itemView);
        // Any certificate row makes the gender and birth date section visible, because
        // buildEmployeeRequest then requires both values.
        llSexBirth.setVisibility(View.VISIBLE);   //出生日期、性别 显示出来


        swipeLayout.getDeleteView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expandableLayout.removeView(itemView);
                certItemFlags.remove(itemView.getTag());
            }
        });

        // If types are loaded, a tap on the type label opens the picker. Otherwise setLoading
        // raises the shadow, so loadIdTypes opens the picker for this label when the list arrives.
        idTypeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (idTypesLoaded) {
                    showIdTypeDialog(idTypeView);
                } else {
                    setLoading(true);

                    loadIdTypes(idTypeView, false);
                }
            }
        });

        // The watcher is attached last, so it only sees edits made after the row exists.
        bindIdNumWatcher(idTypeView, idNumEdit, promptView);
    }

    //监听身份证号码
    private void bindIdNumWatcher(final TextView idTypeView, final EditText idNumEdit, final TextView promptView) {
        // Each row gets its own watcher, but lastIdNum and idNumValid are fields shared by all
        // rows, so they reflect whichever row was edited last.
        idNumEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                lastIdNum = s.toString();

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // An empty type only shows a toast on each edit and checking continues. Since
                // empty text is not the ID-card label, the letters-and-digits branch below
                // applies.
                if (idTypeView.getText().toString().trim() == null || TextUtils.isEmpty(idTypeView.getText().toString().trim())) {

                    ToastUtil.show(getContext(), "请选择证件类型");


                }


                if (!idTypeView.getText().toString().equals(idCardType)) {


                    if (idNumPattern == null) {
                        idNumPattern = Pattern.compile("[a-zA-Z0-9]*");
                    }
                    // A disallowed character, such as a hyphen, restores the saved text and moves
                    // the cursor to the end. That setText runs this watcher again with the
                    // restored text before the prompt below is shown.
                    if (!idNumPattern.matcher(s).matches()) {
                        idNumEdit.setText(lastIdNum);
                        idNumEdit.setSelection(idNumEdit.length());

                        String prompt = getResources().getString(R.string.edit_passenger_info_card_num_prompt);
                        promptView.setVisibility(View.VISIBLE);
                        promptView.setText(prompt);
                    } else {
                        promptView.setVisibility(View.GONE);
                    }


                    // For these types, any non-empty letters-and-digits value counts as valid.
                    idNumValid = !StringUtil.isEmpty(s.toString());
                } else {

                    // For the ID-card type, a valid number also fills the birth date, and when
                    // IDCardUtil reports 1 or 2 it selects male or female.
                    if (validateIdCard(s.toString(), promptView)) {

                        idNumValid = true;
                        tvBirthDate.setText(IDCardUtil.getBirthDayWith0(s.toString()));

                        if (IDCardUtil.getGender(s.toString()) == 1) {
                            setGender(true);
                        } else if (IDCardUtil.getGender(s.toString()) == 2) {
                            setGender(false);
                        }

                    } else {
                        idNumValid = false;
                    }

                }


            }
        });
    }

    private void fillEmployeeData() {
        if (null != employeeInfo) {

            addEmployeeRequest.setEmployee_id(employeeInfo.getId());
            addEmployeeRequest.setRole(employeeInfo.getRole().getKey());
            etEmployeeName.setText(employeeInfo.getName());
            etEmployeePhone.setText(employeeInfo.getPhone());

            // Status key 1 turns the switch on and any other key turns it off;
            // buildEmployeeRequest maps the switch back to 1 or 2.
            if (employeeInfo.getStatus().getKey() == 1) {
                switchCompat.setChecked(true);
            } else {
                switchCompat.setChecked(false);
            }

            tvEmployeeCharacter.setText(employeeInfo.getRole().getValue());


            // Recreates one row per stored certificate, with the same listeners that addIdCardItem
            // sets. The text is set before bindIdNumWatcher runs, so loaded numbers are not
            // re-validated and do not overwrite the gender or birth date.
            for (int i = 0; i < employeeInfo.getCert_list().size(); i++) {

                final View itemView = View.inflate(getContext(), R.layout.item_employee_id, null);
                final TextView idTypeView = (TextView) itemView.findViewById(R.id.tv_employee_id_type);
                final EditText idNumEdit = (EditText) itemView.findViewById(R.id.et_employee_id_num);
                final TextView promptView = (TextView) itemView.findViewById(R.id.tv_card_num_prompt_item);
                SwipeLayout swipeLayout = (SwipeLayout) itemView.findViewById(R.id.swipelayout);
                itemView.setTag(Integer.valueOf(expandableLayout.getChildCount()));
                expandableLayout.addView(itemView);

                idTypeView.setText(employeeInfo.getCert_list().get(i).getCert_type().getValue());
                idNumEdit.setText(employeeInfo.getCert_list().get(i).getCert_no());


                swipeLayout.getDeleteView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        expandableLayout.removeView(itemView);
                        certItemFlags.remove(itemView.getTag());
                    }
                });

                idTypeView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (idTypesLoaded) {
                            showIdTypeDialog(idTypeView);
                        } else {
                            setLoading(true);

                            loadIdTypes(idTypeView, false);
                        }
                    }
                });


                bindIdNumWatcher(idTypeView, idNumEdit, promptView);


            }

            StringBuilder dateStringBuilder = new StringBuilder();

            // Birth dates are stored as eight digits and shown with dashes: 19900105 becomes
            // 1990-01-05. buildEmployeeRequest strips the dashes again.
            if (null != employeeInfo.getBirth_date() && !TextUtils.isEmpty(employeeInfo.getBirth_date())) {
                String birthdate = dateStringBuilder.append(employeeInfo.getBirth_date().substring(0, 4)).append("-").append(employeeInfo.getBirth_date().substring(4, 6)).append("-").append(employeeInfo.getBirth_date().substring(6, 8)).toString();
                tvBirthDate.setText(birthdate);
            }


            // Key 1 selects male and key 2 selects female; any other key, or a null gender, leaves
            // both icons unselected.
            if (employeeInfo.getGender() != null) {
                if (employeeInfo.getGender().getKey() == 1) {
                    setGender(true);
                } else if (employeeInfo.getGender().getKey() == 2) {
                    setGender(false);
                }
            }


            StringBuilder orgBuilder = new StringBuilder();

            ArrayList<String> orgIdList = new ArrayList<>();
            // Department names are joined with the enumeration comma, so two units A and B show as
            // A、B, and their ids become the request's org list.
            for (int i = 0; i < employeeInfo.getOrg_unit_list().size(); i++) {

                if (i == 0) {
                    orgBuilder.append(employeeInfo.getOrg_unit_list().get(i).getName());
                } else {
                    orgBuilder.append("、").append(employeeInfo.getOrg_unit_list().get(i).getName());
                }


                orgIdList.add(employeeInfo.getOrg_unit_list().get(i).getId());
                final OrgItem orgItem = new OrgItem();
                orgItem.setId(employeeInfo.getOrg_unit_list().get(i).getId());
                orgItem.setFatherId(employeeInfo.getOrg_unit_list().get(i).getParent_id());
                orgItem.setName(employeeInfo.getOrg_unit_list().get(i).getName());

            }
            addEmployeeRequest.setOrg_unit_ids(orgIdList);

            tvEmployeeDepartment.setText(orgBuilder.toString());


        }


    }


    private void showIdTypeDialog(TextView idTypeView) {

        // The dialog receives the target label and passes it back in onSelected, which writes the
        // chosen type value into that label.
        final ShowIdTypeDialog showIdTypeDialog = new ShowIdTypeDialog(getContext(), idTypeView, idTypes);

        showIdTypeDialog.show();

        showIdTypeDialog.setListener(new ShowIdTypeDialog.OnIdTypeSelectedListener() {
            @Override
            public void onSelected(Dialog dialog, KeyValueResponse result, TextView targetView) {
                targetView.setText(result.getValue());
                dialog.dismiss();
            }
        });
    }

    private void showDatePicker() {

        // The picker gets a Calendar under bundle_key_calender and is shown through the activity's
        // fragment manager.
        DatePickerDialogFragment dialogFragment = new DatePickerDialogFragment();
        Bundle bundle = new Bundle();
        Calendar birthday = toCalendar("");
        bundle.putSerializable("bundle_key_calender", birthday);
        dialogFragment.setArguments(bundle);
        dialogFragment.show(getActivity().getFragmentManager(), "DatePickerDialogFragment");
    }

    /**
     * Checks the name first and the phone flag second, so each call shows at most one toast.
     */
    private boolean validateInput() {
        boolean valid = true;
        if (StringUtil.isEmpty(etEmployeeName.getText().toString().trim())) {
            valid = false;
            ToastUtil.show(getContext(), "请填写姓名");
        } else if (!phoneValid) {
            valid = false;
            ToastUtil.show(getContext(), "请核对手机号码是否正确");
        }


        return valid;
    }

    /**
     * A blank string gives the current time in the GMT+8 zone; any other string is parsed as
     * year-month-day by DateUtil.
     */
    private Calendar toCalendar(String calendarString) {
        Calendar now;
        if (StringUtil.isEmpty(calendarString)) {
            now = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        } else {
            now = DateUtil.getCalendarFromString_YYYY_MM_DD(calendarString);
        }
        return now;
    }


    /**
     * Length is checked before IDCardUtil.isIDCard, so a 17-character number gets the length error
     * without the full check. The prompt is only updated when promptView is not null;
     * collectCertList passes null.
     */
    private boolean validateIdCard(String cardNumber, TextView promptView) {
        boolean valid = true;
        String error = "";

        if (cardNumber.length() != 18) {
            valid = false;
            error = "身份证位数错误";
        } else {
            if (IDCardUtil.isIDCard(cardNumber)) {
                valid = true;
            } else {
                valid = false;
                error = "身份证不合法";
            }
        }

        showIdError(valid, error, promptView);
        return valid;
    }

    /**
     * After any call, exactly one gender icon is selected.
     */
    private void setGender(boolean ismale) {
        ivMale.setSelected(ismale);
        ivFemale.setSelected(!ismale);
    }

    private void showIdError(boolean ok, String error, TextView promptView) {
        if (promptView != null) {
            if (!ok) {
                promptView.setVisibility(View.VISIBLE);
                promptView.setText(error);
            } else {
                promptView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the shadow and consumes every touch on it, so the form underneath cannot be used
     * during the delete request. It does not change shadowShown.
     */
    private void setShadowVisible(boolean visible) {
        if (visible) {
            mShadowView.setVisibility(View.VISIBLE);

            mShadowView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true; // Accept and ignore events on shadow view
                }
            });
        } else {
            mShadowView.setVisibility(View.GONE);
            mShadowView.setOnTouchListener(null);
        }
    }

    /**
     * Uses the same shadow as setShadowVisible, but also records shadowShown, which loadIdTypes
     * checks before showing toasts, opening the picker or hiding the shadow.
     */
    private void setLoading(boolean loading) {
        if (loading) {
            shadowShown = true;

            mShadowView.setVisibility(View.VISIBLE);

            mShadowView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true; // Accept and ignore events on shadow view
                }
            });
        } else {
            shadowShown = false;

            mShadowView.setVisibility(View.GONE);
            mShadowView.setOnTouchListener(null);
        }
    }

    /**
     * idTypeView is the label to fill after a user-triggered load; with onlyLoad true, the list is
     * only stored.
     */
    private void loadIdTypes(final TextView idTypeView, final boolean onlyLoad) {
        ApiRequestFactory.getIdType(this, new ApiRequestListener<List<KeyValueResponse>>() {
            @Override
            public void onSuccess(List<KeyValueResponse> result) {
                handleIdTypes(result);
            }

            private void handleIdTypes(List<KeyValueResponse> result) {
                // A null or empty list counts as a failure: the previous list and flag stay
                // unchanged, and a toast appears only for a user-triggered load.
                if (result == null || result.size() < 1) {
                    if (shadowShown) {
                        ToastUtil.show(getContext(), "获取证件类型失败，请重试");
                    }

                    return;
                }

                idTypes = result;
                idTypesLoaded = true;

                // The picker opens only if the user started this load and the shadow is still up.
                if (!onlyLoad) {
                    if (shadowShown) {
                        showIdTypeDialog(idTypeView);
                    }
                }
            }

            @Override
            public void onFailure(long code, String errMsg, String rawResp) {
                if (shadowShown) {
                    ToastUtil.show(getContext(), "获取证件类型失败，请重试");
                }
            }

            @Override
            public void onFinish() {
                // The shadow is lowered only while shadowShown is true, so the silent startup load
                // does not touch it.
                if (shadowShown) {
                    setLoading(false);
                }
            }
        });
    }

    /**
     * Each call replaces roles with the server's list on success and shows the server's message on
     * failure.
     */
    public void loadRoles() {
        ApiRequestFactory.getAvaliableRoles(this, new ApiRequestListener<List<KeyValueResponse>>() {
            @Override
            public void onSuccess(List<KeyValueResponse> result) {
                handleRoles(result);
            }

            @Override
            public void onFailure(long code, String errMsg, @javax.annotation.Nullable String rawResp) {
                ToastUtil.show(getContext(), errMsg);
            }

            @Override
            public void onFinish() {

            }

            private void handleRoles(List<KeyValueResponse> result) {
                roles = result;
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Nulls the bound view fields through the binder's unbind, so they must not be used after
        // this.
        ButterKnife.unbind(this);
    }

    /**
     * Updates the label that buildEmployeeRequest reads, and also employeeInfo's birth date, so
     * employeeInfo must already be set.
     */
    public void setBirthDate(String birthday) {

        tvBirthDate.setText(birthday);
        employeeInfo.setBirth_date(birthday);

    }

    /**
     * Walks the rows in display order. It returns null after a toast at the first row that has no
     * type, no number, or an invalid ID-card number; otherwise it returns one bean per row with
     * the type key and number.
     */
    public ArrayList<AddEmployee.CertListBean> collectCertList() {
        ArrayList<AddEmployee.CertListBean> certList = new ArrayList<>();


        for (int i = 0; i < expandableLayout.getChildCount(); i++) {

            String type;
            String number;

            AddEmployee.CertListBean certBeanZJ = new AddEmployee.CertListBean();  //创建一个certList对象
            EmployeeInformation.CertListBean certBeanXX = new EmployeeInformation.CertListBean();


            // Reaches the fields by fixed child positions in item_employee_id: the SwipeLayout is
            // at index 1, its first LinearLayout holds the type label at 0, and a LinearLayout at
            // 2 has the number field as its first child. Reordering that layout breaks these
            // casts.
            LinearLayout contentView = (LinearLayout) expandableLayout.getChildAt(i);
            SwipeLayout swipeLayout = (SwipeLayout) contentView.getChildAt(1);
            TextView idTypeView = (TextView) ((LinearLayout) swipeLayout.getChildAt(0)).getChildAt(0);
            EditText idNumEdit = (EditText) ((LinearLayout) ((LinearLayout) swipeLayout.getChildAt(0)).getChildAt(2)).getChildAt(0);

            type = idTypeView.getText().toString().trim();
            if (StringUtil.isEmpty(type)) {
                ToastUtil.show(getContext(), "请选择证件类型");
                return null;
            }
            // Matches the label against the type values; if several match, the last key wins, and
            // with no match the bean keeps no type.
            for (KeyValueResponse idType : idTypes) {
                if (idType.getValue().equals(type)) {
                    certBeanZJ.setCert_type(idType.getKey());  //证件类型
                    certBeanXX.setCert_type(idType);
                }
            }

            number = idNumEdit.getText().toString().trim();
            if (TextUtils.isEmpty(number)) {
                ToastUtil.show(getContext(), "请输入证件号码");
                return null;
            }
            if (type.equals(idCardType)) {
                if (!validateIdCard(number, null)) {
                    ToastUtil.show(getContext(), "请核对证件号码是否正确");
                    return null;
                }

            }


            certBeanZJ.setCert_no(number);  //证件号码
            certBeanXX.setCert_no(number);

            certList.add(certBeanZJ);   //将证件类型、证件号码 放到一个证件对象里，在组成证件list 列表。

        }

        return certList;
    }


    /**
     * Returns null after a toast when any check fails. Otherwise it returns the shared
     * addEmployeeRequest itself, so repeated calls modify and return the same object.
     */
    public AddEmployee buildEmployeeRequest() {
        AddEmployee addEmployee = null;


        // The log ids are set before validation, so they are updated on the request even when the
        // call fails.
        addEmployeeRequest.setOrg_unit_log_id((int) AppSettingsPrefs.getInstance().getOrgDepartmentLogId());
        addEmployeeRequest.setEmployee_log_id((int) AppSettingsPrefs.getInstance().getOrgStaffLogId());


        if (validateInput()) {


            // With neither icon selected, employeeBean keeps whatever gender an earlier call set.
            if (ivMale.isSelected()) {
                employeeBean.setGender(1);
            } else if (ivFemale.isSelected()) {
                employeeBean.setGender(2);
            }
            if (!StringUtil.isEmpty(tvBirthDate.getText().toString())) {
                // Turns the shown date back into eight digits, for example 1990-01-05 into
                // 19900105.
                employeeBean.setBirth_date(tvBirthDate.getText().toString().replaceAll("-", ""));
            }
            if (expandableLayout.getChildCount() != 0) {
                // collectCertList runs once here to check the rows so that a bad row stops the
                // build, and a second time to produce the list stored on the request.
                List<AddEmployee.CertListBean> pendingCerts = collectCertList();
                if (pendingCerts == null) {
                    return null;
                }

                addEmployeeRequest.setCert_list(collectCertList());
                // When certificate rows exist, a gender and a birth date are both required.
                if (!ivFemale.isSelected() && !ivMale.isSelected()) {
                    ToastUtil.show(getContext(), "请填写出生日期");
                    return null;
                } else {
                    if (tvBirthDate.getText().toString() == null || TextUtils.isEmpty(tvBirthDate.getText().toString())) {
                        ToastUtil.show(getContext(), "请填写出生日期");
                        return null;
                    }
                }

            } else {
                // With no rows, the request carries no certificate list.
                addEmployeeRequest.setCert_list(null);   //没有证件列表 ，不添加
            }
            // A department is required, whether it came from fillEmployeeData or from the picker.
            if (addEmployeeRequest.getOrg_unit_ids() != null && addEmployeeRequest.getOrg_unit_ids().size() != 0) {

            } else {

                ToastUtil.show(getContext(), "请选择员工所属部门");
                return null;

            }

            employeeBean.setName(etEmployeeName.getText().toString().trim());
            employeeBean.setPhone(etEmployeePhone.getText().toString().trim());

            // Switch on sends status 1 and off sends 2, matching how fillEmployeeData set the
            // switch.
            if (switchCompat.isChecked()) {
                employeeBean.setStatus(1);
            } else {
                employeeBean.setStatus(2);
            }

            addEmployeeRequest.setEmployee(employeeBean);

            addEmployee = addEmployeeRequest;


        }

        return addEmployee;
    }

    /**
     * The phone cannot be edited on this screen. The tip dialog closes on its button, and its
     * cancel listener does nothing.
     */
    private void showPhoneEditTip() {
        SingleButtonDialog phoneEditDialog = new SingleButtonDialog(getContext());
        phoneEditDialog.setTitleText("提示");
        phoneEditDialog.setPromptText("请联系员工自行在手机上修改");
        phoneEditDialog.setButtonText("知道了");
        phoneEditDialog.setOnButtonClickListener(new SingleButtonDialog.SingleButtonClickListener() {
            @Override
            public void onButtonClick(Dialog dialog) {
                dialog.dismiss();
            }
        });

        phoneEditDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });
        phoneEditDialog.show();
    }


}
