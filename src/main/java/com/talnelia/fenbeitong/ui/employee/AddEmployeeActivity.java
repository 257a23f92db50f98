/*
 * Collects a new employee's name, phone, department, role, gender, birth date, active status and
 * identity documents, checks them, and sends a create-employee request. The department comes from
 * the launching intent or from an OrganizationActivity result. Roles and document types are
 * fetched when the screen opens. Document rows are added on demand, and each row has its own type
 * picker and number validation; a Chinese ID card number also fills in birth date and gender. On
 * submit, checkAndFillRequest copies the form into addEmployeeRequest. After the server accepts
 * it, a dialog offers to send an activation SMS, and the activity then finishes with the new staff
 * member as an OrgItem under "staff_item".
 */
package com.talnelia.fenbeitong.ui.employee;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DateUtil;
import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.Utils.IDCardUtil;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.airline.AppSettingsPrefs;
import com.talnelia.fenbeitong.api.BusinessApi;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.airline.dialog.DatePickerDialogFragment;
import com.talnelia.fenbeitong.ui.airline.model.KeyValueResponse;
import com.talnelia.fenbeitong.ui.base.BaseRefreshActivity;
import com.talnelia.fenbeitong.ui.employee.model.AddEmployee;
import com.talnelia.fenbeitong.ui.employee.model.EmployeeInformation;
import com.talnelia.fenbeitong.ui.employee.model.SendMsgRequest;
import com.talnelia.fenbeitong.ui.organization.OrganizationActivity;
import com.talnelia.fenbeitong.ui.organization.model.OrgDataUpdateResult;
import com.talnelia.fenbeitong.ui.organization.model.OrgItem;
import com.talnelia.fenbeitong.ui.organization.model.SyncResult;
import com.talnelia.fenbeitong.view.StringUtil;
import com.talnelia.fenbeitong.view.SwipeLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import java.util.regex.Pattern;

import javax.annotation.Nullable;

/**
 * 添加员工界面
 */

public class AddEmployeeActivity extends BaseRefreshActivity implements DatePickerDialog.OnDateSetListener {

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
    @Bind(R.id.pbar_request)
    ProgressBar mPbarRequest;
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
    @Bind(R.id.ll_sex_birth)
    LinearLayout llSexBirth;
    private OrgItem selectedOrgItem;
    private boolean idTypesLoaded = false;
    /**
     * True only while setOverlayVisible(true) is in effect. The document-type callbacks use it to
     * tell a user-triggered load, which should report errors and open the picker, from the silent
     * initial load.
     */
    private boolean shadowShown;
    private String lastIdNumber;
    private Pattern alnumPattern;
    /**
     * A single flag for all document rows, set by whichever row's number was edited last.
     */
    private boolean idNumberValid = false;
    private boolean phoneValid = false;
    private List<KeyValueResponse> availableRoles;
    private List<KeyValueResponse> idTypes = new ArrayList<>();
    private final String idCardTypeName = "身份证";
    AddEmployee addEmployeeRequest = new AddEmployee();
    AddEmployee.EmployeeBean employeeBean = new AddEmployee.EmployeeBean();
    private ArrayList<String> orgUnitIds = new ArrayList<>();
    private ArrayList<EmployeeInformation.CertListBean> certList = new ArrayList<>();
    //是否有身份证
    private boolean hasIdCard = false;

    /**
     * orgItem is treated as one organisation unit id; applyIntentExtras reads it back as the only
     * element of orgUnitIds.
     */
    public static Intent createIntent(Context context, String orgName, String orgItem) {
        Intent intent = new Intent(context, AddEmployeeActivity.class);
        intent.putExtra("org_name", orgName);
        intent.putExtra("org_unit_ids", orgItem);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_employee);
        ButterKnife.bind(this);
        initSwipeRefreshLayout(R.id.swipe_refresh_layout);
        // Pull-to-refresh is turned off; the layout is kept for startRefresh/stopRefresh while the
        // activation SMS is being sent.
        swipeRefreshLayout.setEnabled(false);
        initActionBar("添加员工", "完成");
        applyIntentExtras();
        // The initial load passes no target view. shadowShown is false at this point, so a failure
        // shows no toast and opens no picker.
        loadIdTypes(null, true);
        loadRoles();
        // If the role list has not arrived yet when this runs, initFormDefaults falls back to role
        // key 3. handleRoles later re-matches the displayed role text.
        initFormDefaults();
    }

    private void applyIntentExtras() {
        if (!StringUtil.isEmpty(getIntent().getStringExtra("org_name"))) {
            tvEmployeeDepartment.setText(getIntent().getStringExtra("org_name"));
        }
        // An empty or absent id leaves orgUnitIds empty. checkAndFillRequest then rejects the form
        // until a department is chosen.
        if (!StringUtil.isEmpty(getIntent().getStringExtra("org_unit_ids"))) {
            orgUnitIds.clear();
            orgUnitIds.add(getIntent().getStringExtra("org_unit_ids"));
            // The request keeps a reference to the same list object; onActivityResult clears and
            // refills that list.
            addEmployeeRequest.setOrg_unit_ids(orgUnitIds);
        }
    }

    private void initFormDefaults() {
        addEmployeeRequest.setOrg_unit_log_id((int) AppSettingsPrefs.getInstance().getOrgDepartmentLogId());
        addEmployeeRequest.setEmployee_log_id((int) AppSettingsPrefs.getInstance().getOrgStaffLogId());
        etEmployeePhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The phone is judged by length alone: exactly 11 characters hides the prompt and
                // sets phoneValid. For example, 10 digits keeps the prompt visible and blocks
                // submit.
                if (s.length() == 11) {
                    tvPhoneNumPrompt.setVisibility(View.GONE);
                    phoneValid = true;
                } else {
                    tvPhoneNumPrompt.setVisibility(View.VISIBLE);
                    phoneValid = false;
                }
            }
        });

        // The role key is found by matching the displayed role text against each role's value. If
        // nothing matches, the request's role is left unchanged.
        if (availableRoles != null) {
            for (KeyValueResponse value : availableRoles) {
                if (tvEmployeeCharacter.getText().toString().equals(value.getValue())) {
                    addEmployeeRequest.setRole(value.getKey());
                }
            }
        } else {
            // Key 3 is the fallback role when no role list is available yet.
            addEmployeeRequest.setRole(3);
        }

    }

    @Override
    @OnClick({R.id.tv_employee_department, R.id.llMale, R.id.llFemale, R.id.tv_birth_date, R.id.tv_add_id, R.id.tv_employee_character, R.id.actionbar_back, R.id.actionbar_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_employee_department:
                // Request code 102 must match the case handled in onActivityResult.
                startActivityForResult(OrganizationActivity.createIntent(this, OrganizationActivity.SelectType.DEPARTMENT, true, null, "请选择部门"), 102);
                break;
            case R.id.llMale:
                // Selecting the side that is already selected does nothing; otherwise setGender
                // selects it and clears the other.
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
                showBirthDatePicker();
                break;
            case R.id.tv_add_id:
                addIdCertRow();
                break;
            case R.id.tv_employee_character:
                // A missing role list triggers a new fetch, but the dialog opens straight away
                // with whatever list is held at this moment.
                if (availableRoles == null || availableRoles.size() == 0) {
                    loadRoles();
                }
                showCharacterDialog();
                break;
            case R.id.actionbar_back:
                AddEmployeeActivity.this.finish();
                break;
            case R.id.actionbar_right:
                submitEmployee();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as the user backing out of the picker, leaves the
        // current department as it is.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case 102:
                if (data != null) {
                    // The picked unit replaces any earlier department, so the request always
                    // carries exactly one unit id.
                    selectedOrgItem = data.getParcelableExtra("organization_item");
                    if (selectedOrgItem != null) {
                        orgUnitIds.clear();
                        orgUnitIds.add(selectedOrgItem.getId());
                        tvEmployeeDepartment.setText(selectedOrgItem.getName());
                        addEmployeeRequest.setOrg_unit_ids(orgUnitIds);
                    }
                }
                break;
        }
    }

    //显示员工角色的dialog
    private void showCharacterDialog() {
        final ShowEmployeeCharacterDialog dialog = new ShowEmployeeCharacterDialog(this, availableRoles);
        dialog.show();
        // The listener is attached after show(). Picking a role updates both the displayed text
        // and the request's role key.
        dialog.setSelectListener(new ShowEmployeeCharacterDialog.CharacterSelectListener() {
            @Override
            public void onSelect(KeyValueResponse response) {
                tvEmployeeCharacter.setText(response.getValue());
                dialog.dismiss();
                addEmployeeRequest.setRole(response.getKey());
            }
        });
    }

    //提交添加员工
    private void submitEmployee() {
        // Nothing is sent unless every check passes; checkAndFillRequest has already shown a toast
        // for the first problem.
        if (!checkAndFillRequest()) {
            return;
        }
        // Shows the progress bar and a touch-blocking shadow. onFinish hides them again whether
        // the request succeeds or fails.
        setRequestLoading(true);
        ApiRequestFactory.createEmployee(this, addEmployeeRequest, new ApiRequestListener<SyncResult>() {
            @Override
            public void onSuccess(SyncResult result) {
                handleSyncResult(result);
            }

            public void handleSyncResult(SyncResult result) {
                // The item stays empty unless a returned employee matches, and it is passed back
                // to the caller in either case.
                final OrgItem item = new OrgItem();
                if (result.getSync_data() != null && result.getSync_data().getUpdate() != null && !ListUtil.isEmpty(result.getSync_data().getUpdate().getEmployee_list())) {
                    for (OrgDataUpdateResult.UpdateBean.EmployeeListBean employeeListBean : result.getSync_data().getUpdate().getEmployee_list()) {
                        // A returned employee matches when its name equals the submitted name and
                        // its first org unit is one of the requested unit ids. The break only
                        // leaves the inner loop, so a later match overwrites an earlier one.
                        if (employeeListBean.getName().equals(employeeBean.getName())) {
                            for (int i = 0; i < addEmployeeRequest.getOrg_unit_ids().size(); i++) {
                                if (employeeListBean.getOrg_unit_list().get(0).equals(addEmployeeRequest.getOrg_unit_ids().get(i))) {
                                    item.setName(employeeListBean.getName());
                                    item.setId(employeeListBean.getId());
                                    item.setRole_name(employeeListBean.getRole().getValue());
                                    item.setFatherId(employeeListBean.getOrg_unit_list().get(0));
                                    item.setAvatar(employeeListBean.getAvatar());
                                    item.setStaff(true);
                                    break;
                                }
                            }
                        }
                    }
                }

                // The dialog cannot be dismissed without choosing. "Send" texts the submitted
                // phone and finishes only after the send succeeds; "don't send" finishes at once.
                DialogUtil.build2BtnTitleNoDismissDialog(AddEmployeeActivity.this, "添加成功", "可到员工信息中设置权限规则；是否给该员工发送开通短信？", "发送", "不发送", false, new DialogUtil.DialogListener2Btn() {
                    @Override
                    public void onPositiveClick(View v) {
                        SendMsgRequest request = new SendMsgRequest();
                        ArrayList<String> list = new ArrayList<String>();
                        list.add(addEmployeeRequest.getEmployee().getPhone());
                        request.setPhones(list);
                        // The refresh indicator is shown on subscribe and hidden when the call
                        // ends. bindToLifecycle ties the call to this activity's lifecycle. On an
                        // error, the message is shown as a toast and the screen stays open.
                        BusinessApi.sendMsg(this, request)
                                .doOnSubscribe(disposable -> startRefresh())
                                .doFinally(() -> stopRefresh())
                                .compose(AddEmployeeActivity.this.<Object>bindToLifecycle())
                                .subscribe(bean -> finishWithStaffItem(item), throwable -> ToastUtil.show(getBaseContext(), throwable.getMessage()));

                    }

                    @Override
                    public void onNegativeClick(View view) {
                        finishWithStaffItem(item);
                    }
                }).show();
            }

            @Override
            public void onFailure(long code, String message, @Nullable String detail) {
                ToastUtil.show(getBaseContext(), message);
            }

            @Override
            public void onFinish() {
                setRequestLoading(false);
            }
        });
    }

    private void finishWithStaffItem(OrgItem orgItem) {
        Intent data = new Intent();
        // The caller receives the new staff member, or an empty OrgItem if none matched, together
        // with RESULT_OK.
        data.putExtra("staff_item", orgItem);
        this.setResult(RESULT_OK, data);
        this.finish();
    }

    //添加一行身份证
    private void addIdCertRow() {
        final View itemView = View.inflate(this, R.layout.item_employee_id, null);
        final TextView addIdType = (TextView) itemView.findViewById(R.id.tv_employee_id_type);
        final EditText addIdNum = (EditText) itemView.findViewById(R.id.et_employee_id_num);
        final TextView tvInvalid = (TextView) itemView.findViewById(R.id.tv_card_num_prompt_item);
        final SwipeLayout swipeLayout = (SwipeLayout) itemView.findViewById(R.id.swipelayout);

        // The row count is capped at the number of loaded document types. For example, with 3
        // types the fourth tap shows "只能添加3种证件". Before any types have loaded the size is 0, so no
        // row can be added. The row is inflated before this check but is only attached after it.
        if (expandableLayout.getChildCount() >= idTypes.size()) {
            ToastUtil.show(getBaseContext(), "只能添加" + idTypes.size() + "种证件");
            return;
        }
        expandableLayout.addView(itemView);

        // Once any row exists, the gender and birth-date section stays visible, even after every
        // row is deleted.
        llSexBirth.setVisibility(View.VISIBLE);
        swipeLayout.getDeleteView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deleting a row only detaches its view; collectCertList reads whatever rows
                // remain at submit time.
                expandableLayout.removeView(itemView);
            }
        });

        addIdType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When types are not loaded yet, the overlay is shown and this row's type view is
                // passed along, so the picker opens for this row once the load succeeds.
                if (idTypesLoaded) {
                    showIdTypeDialog(addIdType);
                } else {
                    AddEmployeeActivity.this.setOverlayVisible(true);
                    loadIdTypes(addIdType, false);
                }
            }
        });
        addIdNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Keeps the text from before each edit so that an invalid entry can be rolled
                // back.
                lastIdNumber = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A missing type only warns; the input then goes through the non-ID-card check
                // below, because an empty type is not the ID-card name.
                if (addIdType.getText().toString().trim() == null || TextUtils.isEmpty(addIdType.getText().toString().trim())) {
                    ToastUtil.show(getBaseContext(), "请选择证件类型");
                }
                //如果是其他类型的证件，进行正则表达式的校验
                if (!addIdType.getText().toString().equals(idCardTypeName)) {
                    if (alnumPattern == null) {
                        // Only ASCII letters and digits are accepted, and the empty string is
                        // accepted too.
                        alnumPattern = Pattern.compile("[a-zA-Z0-9]*");
                    }
                    if (!alnumPattern.matcher(s).matches()) {
                        // setText runs this watcher again with the restored text, which passes and
                        // hides the prompt. The lines after it then show the prompt again. For
                        // example, typing "AB1-" reverts to "AB1" with the prompt visible.
                        addIdNum.setText(lastIdNumber);
                        addIdNum.setSelection(addIdNum.length());
                        tvInvalid.setVisibility(View.VISIBLE);
                        tvInvalid.setText(getResources().getString(R.string.edit_passenger_info_card_num_prompt));
                    } else {
                        tvInvalid.setVisibility(View.GONE);
                    }
                    idNumberValid = StringUtil.isEmpty(s.toString()) ? false : true;
                }
                //如果是身份证，使用IDCardUtil的方法进行校验
                else {
                    // A valid ID card number also fills in the birth date and sets gender from the
                    // number's gender code: 1 is male, 2 is female, and any other value leaves
                    // gender unchanged.
                    if (validateIdCard(s.toString(), tvInvalid)) {
                        idNumberValid = true;
                        tvBirthDate.setText(IDCardUtil.getBirthDayWith0(s.toString()));
                        if (IDCardUtil.getGender(s.toString()) == 1) {
                            setGender(true);
                        } else if (IDCardUtil.getGender(s.toString()) == 2) {
                            setGender(false);
                        }
                    } else {
                        idNumberValid = false;
                    }
                }
            }
        });
    }

    private void showIdTypeDialog(TextView idTypeView) {
        // The dialog writes the chosen type's display text into the given row. The type's key is
        // worked out later in collectCertList by matching that text.
        ShowIdTypeDialog showIdTypeDialog = new ShowIdTypeDialog(this, idTypeView, idTypes);
        showIdTypeDialog.show();
        showIdTypeDialog.setListener(new ShowIdTypeDialog.OnIdTypeSelectedListener() {
            @Override
            public void onSelected(Dialog dialog, KeyValueResponse value, TextView tvIdtype) {
                tvIdtype.setText(value.getValue());
                dialog.dismiss();
            }
        });
    }

    // 显示生日选择
    private void showBirthDatePicker() {
        DatePickerDialogFragment fragment = new DatePickerDialogFragment();
        Bundle arguments = new Bundle();
        // An empty string makes toCalendar return the current time, so the picker always opens at
        // today rather than at the birth date already shown.
        arguments.putSerializable("bundle_key_calender", toCalendar(""));
        fragment.setArguments(arguments);
        fragment.show(getFragmentManager(), "DatePickerDialogFragment");
    }

    //检查名字和手机
    private boolean checkNameAndPhone() {
        // Only the first problem found is reported: an empty trimmed name comes first, then the
        // phone flag kept by the phone watcher.
        if (StringUtil.isEmpty(etEmployeeName.getText().toString().trim())) {
            ToastUtil.show(this, "请填写姓名");
        } else if (!phoneValid) {
            ToastUtil.show(this, "请核对手机号码是否正确");
        } else {
            return true;
        }
        return false;
    }

    private Calendar toCalendar(String calendarText) {
        // Empty text gives the current time in GMT+8. Any other text is parsed as a yyyy-MM-dd
        // date by DateUtil.
        if (StringUtil.isEmpty(calendarText)) {
            return Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        } else {
            return DateUtil.getCalendarFromString_YYYY_MM_DD(calendarText);
        }
    }

    private boolean validateIdCard(String text, TextView tvInvalid) {
        boolean valid = false;
        String msgStr = "";
        // Length is checked before content. A 17-character number gets "身份证位数错误" without calling
        // IDCardUtil.
        if (text.length() != 18) {
            msgStr = "身份证位数错误";
        } else if (!IDCardUtil.isIDCard(text)) {
            msgStr = "身份证不合法";
        } else {
            valid = true;
        }
        // Updates the row's prompt before returning; a null prompt view makes the check silent.
        updateIdPrompt(valid, msgStr, tvInvalid);
        return valid;
    }

    private void setGender(boolean male) {
        // Keeps the two gender icons mutually exclusive, so exactly one is selected after any
        // call.
        ivMale.setSelected(male);
        ivFemale.setSelected(!male);
    }

    private void updateIdPrompt(boolean valid, String msg, TextView tvInvalid) {
        // Callers pass null to validate without touching any prompt, as collectCertList does.
        if (tvInvalid == null) {
            return;
        }
        if (!valid) {
            tvInvalid.setVisibility(View.VISIBLE);
            tvInvalid.setText(msg);
        } else {
            tvInvalid.setVisibility(View.GONE);
        }
    }

    @Override
    protected void refresh() {

    }

    final void setRequestLoading(boolean loading) {
        if (loading) {
            mPbarRequest.setVisibility(View.VISIBLE);
            mShadowView.setVisibility(View.VISIBLE);
            // The shadow consumes every touch so that the form cannot be edited or submitted twice
            // while the request runs. This method does not change shadowShown.
            mShadowView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    return true;
                }
            });
        } else {
            mPbarRequest.setVisibility(View.GONE);
            mShadowView.setVisibility(View.GONE);
            mShadowView.setOnTouchListener(null);
        }
    }

    private void setOverlayVisible(boolean visible) {
        if (visible) {
            // The flag is set along with the overlay so that the document-type callbacks treat
            // this load as one the user asked for.
            shadowShown = true;
            mShadowView.setVisibility(View.VISIBLE);
            mShadowView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
        } else {
            shadowShown = false;
            mShadowView.setVisibility(View.GONE);
            mShadowView.setOnTouchListener(null);
        }
    }

    private void loadIdTypes(final TextView idTypeView, final boolean initialLoad) {
        ApiRequestFactory.getIdType(this, new ApiRequestListener<List<KeyValueResponse>>() {
            @Override
            public void onSuccess(List<KeyValueResponse> keyValueResponses) {
                handleIdTypes(keyValueResponses);
            }

            public void handleIdTypes(List<KeyValueResponse> valueResponses) {
                // An empty list is treated like a failure. The toast appears only for a
                // user-triggered load, while the overlay is up.
                if (valueResponses == null || valueResponses.size() < 1) {
                    if (shadowShown) {
                        ToastUtil.show(AddEmployeeActivity.this, "获取证件类型失败，请重试");
                    }
                } else {
                    // Replacing the list also raises the row limit in addIdCertRow and gives
                    // collectCertList its key lookup.
                    idTypes = valueResponses;
                    idTypesLoaded = true;
                    // The picker opens only for a load started from a row's type view, and only
                    // while the overlay is still shown.
                    if (!initialLoad && shadowShown) {
                        showIdTypeDialog(idTypeView);
                    }
                }
            }

            @Override
            public void onFailure(long code, String message, String detail) {
                if (shadowShown) {
                    ToastUtil.show(AddEmployeeActivity.this, "获取证件类型失败，请重试");
                }
            }

            @Override
            public void onFinish() {
                // Takes the overlay down after the outcome has been handled, whichever way the
                // load ended.
                if (shadowShown) {
                    AddEmployeeActivity.this.setOverlayVisible(false);
                }
            }
        });
    }

    public void loadRoles() {
        ApiRequestFactory.getAvaliableRoles(this, new ApiRequestListener<List<KeyValueResponse>>() {
            @Override
            public void onSuccess(List<KeyValueResponse> keyValueResponses) {
                handleRoles(keyValueResponses);
            }

            public void handleRoles(List<KeyValueResponse> keyValueResponses) {
                // The result is stored even when it is null. The next tap on the role field then
                // starts another fetch.
                availableRoles = keyValueResponses;
                if (availableRoles != null) {
                    for (KeyValueResponse value : availableRoles) {
                        // Re-matches the role text already on screen to a key, so a role chosen
                        // before the list arrived still gets its key.
                        if (tvEmployeeCharacter.getText().toString().equals(value.getValue())) {
                            addEmployeeRequest.setRole(value.getKey());
                        }
                    }
                } else {
                    ToastUtil.show(getBaseContext(), "获取员工角色失败");
                }
            }

            @Override
            public void onFailure(long code, String message, @Nullable String detail) {
                ToastUtil.show(getBaseContext(), message);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        // monthOfYear is zero-based in both DatePicker and Calendar, so it is passed through
        // unchanged.
        c.set(year, monthOfYear, dayOfMonth);
        String yyyy_MM_dd = DateUtil.getYYYY_MM_ddString(c);
        tvBirthDate.setText(yyyy_MM_dd);
        // checkAndFillRequest later overwrites this value from the displayed text with any '-'
        // removed.
        employeeBean.setBirth_date(yyyy_MM_dd);
    }

    public ArrayList<AddEmployee.CertListBean> collectCertList() {
        ArrayList<AddEmployee.CertListBean> certList = new ArrayList<>();
        // Reset on every call, so it reflects only the rows present now.
        hasIdCard = false;
        for (int i = 0; i < expandableLayout.getChildCount(); i++) {
            AddEmployee.CertListBean cert = new AddEmployee.CertListBean();
            EmployeeInformation.CertListBean certBean = new EmployeeInformation.CertListBean();
            // Fields are reached by fixed child positions inside each row. The SwipeLayout is the
            // row's second child, and its first child holds the type view at index 0 and, at index
            // 2, a container whose first child is the number field. Changing the row layout breaks
            // these casts.
            SwipeLayout swipeLayout = (SwipeLayout) ((LinearLayout) expandableLayout.getChildAt(i)).getChildAt(1);

            TextView typeView = (TextView) ((LinearLayout) swipeLayout.getChildAt(0)).getChildAt(0);
            EditText numberView = (EditText) ((LinearLayout) ((LinearLayout) swipeLayout.getChildAt(0)).getChildAt(2)).getChildAt(0);
            String type = typeView.getText().toString().trim();
            if (TextUtils.isEmpty(type)) {
                ToastUtil.show(getBaseContext(), "请输入证件");
                return null;
            }
            for (KeyValueResponse keyValueResponse :
                    idTypes) {
                // Comparing the key through String.valueOf works whatever the key's type is. A
                // type text that matches no entry leaves the cert type unset.
                if ("1".equals(String.valueOf(keyValueResponse.getKey())) && keyValueResponse.getValue().equals(type)) {
                    hasIdCard = true;
                }
                if (keyValueResponse.getValue().equals(type)) {
                    cert.setCert_type(keyValueResponse.getKey());
                    certBean.setCert_type(keyValueResponse);
                }
            }
            String number = numberView.getText().toString().trim();
            if (TextUtils.isEmpty(number)) {
                ToastUtil.show(getBaseContext(), "请输入证件号码");
                return null;
            }
            // 校验身份证
            if (type.equals(idCardTypeName) && !validateIdCard(number, null)) {
                ToastUtil.show(getBaseContext(), "请核对证件号码是否正确");
                return null;
            }
            cert.setCert_no(number);
            certBean.setCert_no(number);
            certList.add(cert);
            // Each row is also appended to the certList field, which this method does not clear.
            this.certList.add(certBean);
        }
        return certList;
    }

    public boolean checkAndFillRequest() {

        // Name and phone are checked first, so their toast takes priority over every other
        // problem.
        if (!checkNameAndPhone()) return false;

        // With neither gender selected, no gender is written into the bean.
        if (ivMale.isSelected()) {
            employeeBean.setGender(1);
        } else if (ivFemale.isSelected()) {
            employeeBean.setGender(2);
        }

        StringBuilder certList = new StringBuilder();
        if (!StringUtil.isEmpty(tvBirthDate.getText().toString())) {
            employeeBean.setBirth_date(tvBirthDate.getText().toString().replaceAll("-", ""));
        }
        if (expandableLayout.getChildCount() != 0) {
            // collectCertList runs twice: once as a check and once for the list that is stored.
            // hasIdCard reflects the second run.
            if (collectCertList() == null) return false;
            addEmployeeRequest.setCert_list(collectCertList());
            if (!hasIdCard) {
                // && binds tighter than ||, so this fails when neither gender is selected or when
                // the birth date is empty. Without an ID card, both gender and birth date are
                // required.
                if (!ivFemale.isSelected() && !ivMale.isSelected() || TextUtils.isEmpty(tvBirthDate.getText().toString())) {
                    ToastUtil.show(this, "提交非身份证类证件请填写性别及生日");
                    return false;
                }
            }
        } else {
            addEmployeeRequest.setCert_list(null);

        }
        // Role keys 0 and -1 count as "no role chosen".
        if (addEmployeeRequest.getRole() == 0 || addEmployeeRequest.getRole() == -1) {
            ToastUtil.show(getBaseContext(), "请选择员工角色");
            return false;
        }
        if (addEmployeeRequest.getOrg_unit_ids() == null || addEmployeeRequest.getOrg_unit_ids().size() == 0) {
            ToastUtil.show(getBaseContext(), "请选择员工所属部门");
            return false;
        }
        employeeBean.setName(etEmployeeName.getText().toString().trim());
        employeeBean.setPhone(etEmployeePhone.getText().toString().trim());
        // Switch on gives status 1 and switch off gives status 2.
        if (switchCompat.isChecked()) {
            employeeBean.setStatus(1);
        } else {
            employeeBean.setStatus(2);
        }
        // The employee bean is attached last, so the request is complete only when this method
        // returns true.
        addEmployeeRequest.setEmployee(employeeBean);
        return true;
    }
}
