/*
 * Edits an employee across two tabs, a basic-information fragment and an authority-rules fragment,
 * shown in a view pager under a tab indicator. A save tap asks the information fragment for a
 * request object and has the authority fragment apply its settings. It then copies the eight
 * policies onto the request and sends it with ApiRequestFactory.editEmployee. When the phone
 * differs from the one read at launch, a confirmation dialog must be accepted first. A progress
 * bar and shadow cover the screen while the request runs, and success returns RESULT_OK and
 * closes.
 */
package com.talnelia.fenbeitong.ui.employee;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DateUtil;
import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.adapter.TabFragmentAdapter;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.base.BaseActivity;
import com.talnelia.fenbeitong.ui.employee.model.AddEmployee;
import com.talnelia.fenbeitong.ui.employee.model.EmployeeInformation;
import com.talnelia.fenbeitong.ui.organization.model.SyncResult;
import com.talnelia.fenbeitong.view.TabIndicator;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import javax.annotation.Nullable;

public class EditEmployeeInformationActivity extends BaseActivity implements DatePickerDialog.OnDateSetListener {

    @Bind(R.id.actionbar_back)
    ImageButton actionbarBack;
    @Bind(R.id.actionbar_right)
    Button actionbarRight;
    @Bind(R.id.indicator_employee)
    TabIndicator indicatorEmployee;
    @Bind(R.id.viewpager_employee)
    ViewPager viewpagerEmployee;
    @Bind(R.id.pbar_request)
    ProgressBar pbarRequest;
    @Bind(R.id.view_shadow)
    View mShadowView;

    /**
     * Both fragments are created in initViews and must exist before a save tap; onDateSet also
     * reaches the information fragment as fragments.get(0).
     */
    EditEmployeeinformationFragment employeeInfoFragment;
    SetEmployeeAuthorityFragment authorityFragment;
    private EmployeeInformation employeeInformation;
    private AddEmployee addEmployee;
    List<Fragment> fragments;

    private int initialIndex;

    /**
     * Built anew on each save tap and kept in a field because the dialog callback and the failure
     * handler read it after onClick has returned.
     */
    private AddEmployee employeeToSave;
    /**
     * Phone at launch, taken from add_employee when present, otherwise from employee_information;
     * it is compared with the edited phone to decide whether to ask for confirmation.
     */
    private String originalPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_employee);
        ButterKnife.bind(this);
        initActionBar("编辑员工信息", "保存");
        // Extras must be read before initViews, which passes employeeInformation and addEmployee
        // on to the fragments.
        readIntentExtras();
        initViews();
        setRightClickHander(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null result ends the tap here with nothing sent.
                employeeToSave = employeeInfoFragment.buildEmployeeRequest();
                if (employeeToSave != null) {
                    // This runs before any policy getter is read, and it runs even when the null
                    // check below then stops the save.
                    authorityFragment.applyAuthorities();
                    // All eight policies must be non-null; if any one is null, the tap sends
                    // nothing and shows no message from this code.
                    if (authorityFragment.getAirPolicy() != null &&
                            authorityFragment.getHotelPolicy() != null &&
                            authorityFragment.getTrainPolicy() != null &&
                            authorityFragment.getMallPolicy() != null &&
                            authorityFragment.getCarPolicy() != null &&
                            authorityFragment.getDinnerPolicy() != null &&
                            authorityFragment.getTakeawayPolicy() != null &&
                            authorityFragment.getIntlAirPolicy() != null) {
                        // If the typed phone differs from the launch phone, the save waits for the
                        // dialog's confirm button; cancel does nothing here, leaving the screen
                        // open with nothing sent.
                        if (!originalPhone.equals(employeeToSave.getEmployee().getPhone())) {
                            DialogUtil.build2BtnTitleDialog(EditEmployeeInformationActivity.this, "是否修改手机号", "修改手机号后，可使用新手机号登陆。", "确认修改", "取消", false, new DialogUtil.DialogListener2Btn() {
                                @Override
                                public void onPositiveClick(View v) {
                                    // This is the same copying as in the unchanged-phone branch;
                                    // both paths set all eight policies before saveEmployee.
                                    employeeToSave.setAir_policy(authorityFragment.getAirPolicy());
                                    employeeToSave.setHotel_policy(authorityFragment.getHotelPolicy());
                                    employeeToSave.setTrain_policy(authorityFragment.getTrainPolicy());
                                    employeeToSave.setCar_policy(authorityFragment.getCarPolicy());
                                    employeeToSave.setMall_policy(authorityFragment.getMallPolicy());
                                    employeeToSave.setDinner_policy(authorityFragment.getDinnerPolicy());
                                    employeeToSave.setIntl_air_policy(authorityFragment.getIntlAirPolicy());
                                    employeeToSave.setTakeaway_policy(authorityFragment.getTakeawayPolicy());
                                    // The overlay shown here is hidden again by the request
                                    // listener's onFinish.
                                    pbarRequest.setVisibility(View.VISIBLE);
                                    mShadowView.setVisibility(View.VISIBLE);
                                    saveEmployee();
                                }

                                @Override
                                public void onNegativeClick(View v) {

                                }
                            }).show();
                        } else {
                            employeeToSave.setAir_policy(authorityFragment.getAirPolicy());
                            employeeToSave.setHotel_policy(authorityFragment.getHotelPolicy());
                            employeeToSave.setTrain_policy(authorityFragment.getTrainPolicy());
                            employeeToSave.setCar_policy(authorityFragment.getCarPolicy());
                            employeeToSave.setMall_policy(authorityFragment.getMallPolicy());
                            employeeToSave.setDinner_policy(authorityFragment.getDinnerPolicy());
                            employeeToSave.setIntl_air_policy(authorityFragment.getIntlAirPolicy());
                            employeeToSave.setTakeaway_policy(authorityFragment.getTakeawayPolicy());
                            pbarRequest.setVisibility(View.VISIBLE);
                            mShadowView.setVisibility(View.VISIBLE);
                            saveEmployee();
                        }
                    }
                }
            }
        });
    }

    /**
     * Sends employeeToSave; onFinish hides the progress overlay, while onSuccess or onFailure
     * decides whether the screen closes.
     */
    private void saveEmployee() {
        ApiRequestFactory.editEmployee(this, employeeToSave, new ApiRequestListener<SyncResult>() {
            @Override
            public void onSuccess(SyncResult result) {
                onSaveSuccess(result);
            }

            public void onSaveSuccess(SyncResult result) {
                ToastUtil.show(getBaseContext(), "保存成功");
                Intent intent = new Intent();
                // An empty intent with RESULT_OK, so the caller gets only the result code and no
                // data.
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onFailure(long errorCode, String errorMessage, @Nullable String detail) {
                // Error code 20094 gets a one-button dialog quoting the phone that was sent; every
                // other code shows the server's message as a toast, and either way the screen
                // stays open for another try.
                if (errorCode == 20094) {
                    DialogUtil.build1BtnTitleDialog(EditEmployeeInformationActivity.this, "保存失败", "手机号：" + employeeToSave.getEmployee().getPhone() + "已在系统存在，请使用其他手机号", "知道了", false, new DialogUtil.DialogListener1Btn() {
                        @Override
                        public void onPositiveClick(View v) {

                        }
                    }).show();
                } else {
                    ToastUtil.show(getBaseContext(), errorMessage);
                }
            }

            @Override
            public void onFinish() {
                pbarRequest.setVisibility(View.GONE);
                mShadowView.setVisibility(View.GONE);
            }
        });
    }

    private void readIntentExtras() {
        employeeInformation = getIntent().getParcelableExtra("employee_information");
        addEmployee = getIntent().getParcelableExtra("add_employee");
        // index picks the opening tab and defaults to 0 when absent.
        initialIndex = getIntent().getIntExtra("index", 0);
        // add_employee takes priority over employee_information for the starting phone; if neither
        // is present, originalPhone stays null.
        if (addEmployee != null) {
            originalPhone = addEmployee.getEmployee().getPhone();
        } else {
            if (employeeInformation != null) {
                originalPhone = employeeInformation.getPhone();
            }
        }
    }

    /**
     * Only the two parcelables are set, so a caller wanting another opening tab must add the index
     * extra itself.
     */
    public static Intent createIntent(Context context, AddEmployee addEmployee, EmployeeInformation employeeInformation) {
        Intent intent = new Intent(context, EditEmployeeInformationActivity.class);
        intent.putExtra("add_employee", addEmployee);
        intent.putExtra("employee_information", employeeInformation);
        return intent;
    }

    private void initViews() {
        viewpagerEmployee.setCurrentItem(initialIndex);
        actionbarRight.setTextColor(getResources().getColor(R.color.c002));
        fragments = new ArrayList<>();
        employeeInfoFragment = new EditEmployeeinformationFragment();
        employeeInfoFragment.setEmployeeInformation(employeeInformation);
        employeeInfoFragment.setPendingAddEmployee(addEmployee);
        authorityFragment = new SetEmployeeAuthorityFragment();
        authorityFragment.setEmployeeInformation(employeeInformation);
        fragments.add(employeeInfoFragment);
        fragments.add(authorityFragment);
        // The list order fixes the tabs: position 0 is the information form and position 1 the
        // authority rules, matching the two titles.
        viewpagerEmployee.setAdapter(new TabFragmentAdapter(this, getSupportFragmentManager(),
                fragments, new String[]{"编辑基本信息", "设置权限规则"}));
        // A limit of 1 keeps the neighbouring page alive, so with only two pages both fragments
        // stay created while the other is shown.
        viewpagerEmployee.setOffscreenPageLimit(1);
        indicatorEmployee.setViewPager(viewpagerEmployee);
        ((TextView) indicatorEmployee.getTitleTextViews().get(1)).setTextColor(getResources().getColor(R.color.c006));
        actionbarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        // The calendar is fixed to GMT+8. The month is passed straight through because DatePicker
        // and Calendar both count months from 0, so picking 5 March gives month 2. Hour and minute
        // keep the current time.
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        c.set(year, month, dayOfMonth);
        String dobCalender = DateUtil.getYYYY_MM_ddString(c);
        ((EditEmployeeinformationFragment) fragments.get(0)).setBirthDate(dobCalender);
    }
}
