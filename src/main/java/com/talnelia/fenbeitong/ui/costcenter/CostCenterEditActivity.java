/*
 * Creates or edits a cost-center project on a single form. The intent extra "cost_project" sets
 * the mode: an empty id means create, and a non-empty id starts loadDetail, whose response is
 * stored in detail and copied into the widgets and lists by fillFromDetail. The principal picker,
 * member/department selector and date picker are opened with startActivityForResult. Their results
 * rewrite the shared managers, members and selectedDepts lists and the request dates. Saving
 * checks the name and code, copies the form into request through fillRequest, and sends a create
 * when detail is null or an update carrying projectId otherwise, with startRefresh and
 * onFinish/stopRefresh showing and hiding the spinner around each call.
 */
package com.talnelia.fenbeitong.ui.costcenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.SwitchCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DateUtil;
import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.network.BaseBean;
import com.talnelia.fenbeitong.ui.airline.activity.PickCalendarActivity;
import com.talnelia.fenbeitong.ui.airline.fragment.AirTicketSearchFragment;
import com.talnelia.fenbeitong.ui.base.BaseRefreshActivity;
import com.talnelia.fenbeitong.ui.costcenter.model.CostCenterDetail;
import com.talnelia.fenbeitong.ui.costcenter.model.CreateCostCenterProjectRequest;
import com.talnelia.fenbeitong.ui.costcenter.model.ProjectCodeResult;
import com.talnelia.fenbeitong.ui.organization.OrganizationActivity;
import com.talnelia.fenbeitong.ui.organization.model.OrgItem;
import com.talnelia.fenbeitong.view.StringUtil;
import com.talnelia.fenbeitong.view.calendar.view.CalendarPickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public class CostCenterEditActivity extends BaseRefreshActivity {

  @Bind(R.id.edit_project_name)
  EditText editProjectName;
  @Bind(R.id.edit_project_number)
  EditText editProjectNumber;
  @Bind(R.id.edit_project_desc)
  EditText editProjectDesc;
  @Bind(R.id.switch_state)
  SwitchCompat switchState;
  @Bind(R.id.swipe_refresh_layout)
  SwipeRefreshLayout swipeRefreshLayout;
  @Bind(R.id.text_generate)
  TextView textGenerate;
  @Bind(R.id.tv_desc_num)
  TextView tvDescNum;
  @Bind(R.id.edit_project_cycle)
  TextView editProjectCycle;
  @Bind(R.id.iv_project_cycle)
  ImageView ivProjectCycle;
  @Bind(R.id.switch_can_expired_used)
  SwitchCompat switchCanExpiredUsed;
  @Bind(R.id.tv_poject_principal)
  TextView tvPojectPrincipal;
  @Bind(R.id.tv_add_project_principal)
  TextView tvAddProjectPrincipal;
  @Bind(R.id.tv_project_memeber)
  TextView tvProjectMember;
  @Bind(R.id.iv_project_member)
  ImageView ivProjectMember;
  @Bind(R.id.switch_only_can_member_used)
  SwitchCompat switchOnlyCanMemberUsed;
  @Bind(R.id.tv_project_state)
  TextView tvProjectState;

  /**
   * Project id from the intent. When it is empty the screen is in create mode.
   */
  private String projectId;

  /**
   * Server record for the project. It stays null until loadDetail succeeds, and saveProject takes
   * null to mean create.
   */
  private CostCenterDetail detail;

  /**
   * The same request object is reused for every save, so dates set by the picker and a
   * force_commit flag stay on it until the next send.
   */
  private CreateCostCenterProjectRequest request;
  /**
   * Principal entries sent as the request's manager list. fillFromDetail appends to it and
   * updateManagers rebuilds it.
   */
  private ArrayList<CreateCostCenterProjectRequest.ManagerBean> managers;
  /**
   * Staff sent as the request's member list. updateMemberSelection keeps only the entries marked
   * selected.
   */
  private ArrayList<CreateCostCenterProjectRequest.MemberBean> members;
  private ArrayList<CreateCostCenterProjectRequest.MemberBean> memberBeans;//暂时保存添加结果
  private ArrayList<CreateCostCenterProjectRequest.MemberBean> deptBeans;//暂时保存添加的部门的结果
  /**
   * Departments sent as member_dept. It stays null until the detail has departments or the
   * selector returns a result.
   */
  private ArrayList<CreateCostCenterProjectRequest.MemberBean> selectedDepts;

  /**
   * Organization items passed to the principal picker as its current selection, and replaced by
   * whatever the picker returns.
   */
  private List<OrgItem> principals;
  /**
   * Reused builder for the "/"-joined principal label. It is emptied before each rebuild.
   */
  private StringBuilder managerNames;

  /**
   * Passing a null projectId gives create mode, because setupViews tests the extra with
   * StringUtil.isEmpty.
   */
  public static Intent newIntent(Context context, @Nullable String projectId) {
    Intent intent = new Intent(context, CostCenterEditActivity.class);
    intent.putExtra("cost_project", projectId);
    return intent;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_cost_center_edit);
    ButterKnife.bind(this);
    initSwipeRefreshLayout(R.id.swipe_refresh_layout);
    // Pull-to-refresh is turned off, so the spinner only moves through startRefresh and
    // stopRefresh around network calls.
    swipeRefreshLayout.setEnabled(false);
    initData();
    setupViews();
  }

  /**
   * selectedDepts, memberBeans and principals are left null here. Later code creates them when
   * first needed.
   */
  private void initData() {
    projectId = getIntent().getStringExtra("cost_project");
    request = new CreateCostCenterProjectRequest();
    managers = new ArrayList<>();
    members = new ArrayList<>();
    deptBeans = new ArrayList<>();
  }

  private void setupViews() {
    // In edit mode fillFromDetail runs before loadDetail. At that point detail is still null, so
    // the call changes nothing, and the form is filled from the success callback instead.
    if (!StringUtil.isEmpty(projectId)) {
      fillFromDetail();
      initActionBar("编辑项目", "保存");
      loadDetail();
    } else {
      initActionBar("新建项目", "保存");
    }

    editProjectDesc.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        // Counter text is length over 200. For example, a 37-character description shows "37/200".
        tvDescNum.setText(s.toString().length() + "/200");
      }
    });

    // Keeps the state label in step with the switch: checked shows "正常" and unchecked shows "已停用".
    switchState.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
          tvProjectState.setText("正常");
        } else {
          tvProjectState.setText("已停用");
        }
      }
    });
  }

  /**
   * Copies detail into the widgets and the request lists, and does nothing while detail is null.
   * In edit mode it hides the generate button and locks the code field, because the code comes
   * from the server.
   */
  private void fillFromDetail() {
    if (detail != null) {
      textGenerate.setVisibility(View.GONE);
      editProjectNumber.setEnabled(false);
      editProjectName.setText(detail.getName());
      editProjectNumber.setText(detail.getCode());
      // This first check is overwritten further down, where the switch is set again from state key
      // != 0, so that later check decides the final value.
      switchState.setChecked(detail.getState().getKey() == 1);
      if (!StringUtil.isEmpty(detail.getDescription())) {
        editProjectDesc.setText(detail.getDescription());
        tvDescNum.setText(detail.getDescription().length() + "/200");
      }
      // principals is reset so the picker starts from the loaded managers, while managers is only
      // appended to here.
      if (!ListUtil.isEmpty(detail.getManager())) {
        if (principals == null) {
          principals = new ArrayList<>();
        } else {
          principals.clear();
        }

        // Names are joined with "/" and no trailing separator. For example, managers A, B and C
        // give the label "A/B/C".
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < detail.getManager().size(); i++) {
          if (i == detail.getManager().size() - 1) {
            sb.append(detail.getManager().get(i).getMember_name());
          } else {
            sb.append(detail.getManager().get(i).getMember_name() + "/");
          }

          CreateCostCenterProjectRequest.ManagerBean managerBean = new CreateCostCenterProjectRequest.ManagerBean();
          managerBean.setMember_name(detail.getManager().get(i).getMember_name());
          managerBean.setMember_id(detail.getManager().get(i).getMember_id());
          managers.add(managerBean);


          OrgItem orgItem = new OrgItem();
          orgItem.setName(detail.getManager().get(i).getMember_name());
          orgItem.setId(detail.getManager().get(i).getMember_id());
          orgItem.setUnit_name(detail.getManager().get(i).getDept_name());
          principals.add(orgItem);
        }
        tvPojectPrincipal.setText(sb.toString());
      }

      // Picks the member summary text from the member and department lists; when both lists are
      // empty the label is left unchanged.
      if (!ListUtil.isEmpty(detail.getMember_dept()) && !ListUtil.isEmpty(detail.getMember())) {
        // Example: 3 staff and 2 departments use the combined format with the first staff name, 3,
        // the first department name and 2. With 3 staff and 1 department the result is the staff
        // format, then ";" and the department name. With 1 staff the result is the staff name,
        // then ";" and the department format, even when there is only one department.
        if (detail.getMember().size() > 1 && detail.getMember_dept().size() > 1) {
          tvProjectMember.setText(getResources().getString(R.string.project_applied_member_and_dept,
                                                           detail.getMember().get(0).getMember_name(), detail.getMember().size(),
                                                           detail.getMember_dept().get(0).getMember_name(), detail.getMember_dept().size()));
        } else if (detail.getMember().size() > 1) {
          tvProjectMember
              .setText(getResources().getString(R.string.project_applied_member, detail.getMember().get(0).getMember_name(),
                                                detail.getMember().size()) + ";" + detail.getMember_dept().get(0).getMember_name());
        } else {
          tvProjectMember.setText(detail.getMember().get(0).getMember_name() + ";" + getResources()
              .getString(R.string.project_applied_dept, detail.getMember_dept().get(0).getMember_name(), detail.getMember_dept().size()));
        }
      } else if (!ListUtil.isEmpty(detail.getMember_dept())) {
        if (detail.getMember_dept().size() > 1) {
          tvProjectMember.setText(getResources()
                                      .getString(R.string.project_applied_dept, detail.getMember_dept().get(0).getMember_name(),
                                                 detail.getMember_dept().size()));
        } else {
          tvProjectMember.setText(detail.getMember_dept().get(0).getMember_name());
        }
      } else if (!ListUtil.isEmpty(detail.getMember())) {
        if (detail.getMember().size() > 1) {
          tvProjectMember.setText(getResources()
                                      .getString(R.string.project_applied_member, detail.getMember().get(0).getMember_name(),
                                                 detail.getMember().size()));
        } else {
          tvProjectMember.setText(detail.getMember().get(0).getMember_name());
        }
      }

      // Loaded staff are marked staff and selected, and only the first entry has showTitle set,
      // before they are handed to the selector.
      if (!ListUtil.isEmpty(detail.getMember())) {
        for (int i = 0; i < detail.getMember().size(); i++) {
          CreateCostCenterProjectRequest.MemberBean bean = new CreateCostCenterProjectRequest.MemberBean();
          bean.setMember_name(detail.getMember().get(i).getMember_name());
          bean.setMember_id(detail.getMember().get(i).getMember_id());
          bean.setDept_name(detail.getMember().get(i).getDept_name());
          if (i == 0) {
            bean.setShowTitle(true);
          } else {
            bean.setShowTitle(false);
          }
          bean.setStaff(true);
          bean.setSelected(true);
          members.add(bean);
        }
      }

      request.setBegin_date(detail.getBegin_date());
      request.setEnd_date(detail.getEnd_date());
      // memberBeans now refers to the same list object as members, so the selector receives
      // members itself.
      memberBeans = members;

      if (!ListUtil.isEmpty(detail.getMember_dept())) {

        for (int i = 0; i < detail.getMember_dept().size(); i++) {
          CreateCostCenterProjectRequest.MemberBean bean = new CreateCostCenterProjectRequest.MemberBean();
          bean.setMember_name(detail.getMember_dept().get(i).getMember_name());
          bean.setMember_id(detail.getMember_dept().get(i).getMember_id());
          if (i == 0) {
            bean.setShowTitle(true);
          } else {
            bean.setShowTitle(false);
          }
          bean.setStaff(false);
          bean.setSelected(true);
          deptBeans.add(bean);
        }
        // selectedDepts is a separate copy, so clearing it in updateMemberSelection leaves
        // deptBeans intact.
        selectedDepts = new ArrayList<>(deptBeans);
      }

      // This records the switch's value before the next line sets it from detail. fillRequest
      // reads the switch again at save time.
      request.setExpired_state(switchCanExpiredUsed.isChecked() ? 2 : 1);
      // Key 2 means checked for both switches. fillRequest turns checked back into 2 and unchecked
      // into 1.
      switchCanExpiredUsed.setChecked(detail.getExpired_state().getKey() == 2);
      switchOnlyCanMemberUsed.setChecked(detail.getUsable_range().getKey() == 2);
      switchState.setChecked(detail.getState().getKey() != 0);

      if (switchState.isChecked()) {
        tvProjectState.setText("正常");
      } else {
        tvProjectState.setText("已停用");
      }

      // The cycle label is set only when both dates are present, and uses the first ten characters
      // of each, so each date string is expected to be at least that long.
      if (!StringUtil.isEmpty(detail.getBegin_date()) && !StringUtil.isEmpty(detail.getEnd_date())) {
        editProjectCycle.setText(detail.getBegin_date().substring(0, 10) + "至" + detail.getEnd_date().substring(0, 10));
      }
    }
  }

  /**
   * On failure the screen shows the message and closes. onFinish hides the spinner in every case.
   */
  private void loadDetail() {
    startRefresh();
    ApiRequestFactory.getCostCenterProjectDetail(this, projectId, new ApiRequestListener<CostCenterDetail>() {
      @Override
      public void onSuccess(CostCenterDetail response) {
        handleDetail(response);
      }

      private void handleDetail(CostCenterDetail response) {
        detail = response;
        fillFromDetail();
      }

      @Override
      public void onFailure(long errorCode, String errorMsg, @javax.annotation.Nullable String errorJson) {
        ToastUtil.show(getBaseContext(), errorMsg);
        finish();
      }

      @Override
      public void onFinish() {
        stopRefresh();
      }
    });
  }

  /**
   * Name is checked before code, and only the first empty field gets a toast. Neither check runs
   * fillRequest, so an invalid form sends nothing.
   */
  private void saveProject() {
    if (StringUtil.isEmpty(editProjectName.getText().toString())) {
      ToastUtil.show(this, "请输入项目名称");
      return;
    }

    if (StringUtil.isEmpty(editProjectNumber.getText().toString())) {
      ToastUtil.show(this, "请输入项目编号");
      return;
    }
    fillRequest();
    // If the detail request failed, the screen is closed, so a null detail here means create mode.
    if (detail == null) {//新建
      startRefresh();
      // Success closes the screen. Failure only shows the message, so the user can change the form
      // and save again.
      ApiRequestFactory.createCostCenterProject(this, request, new ApiRequestListener<BaseBean>() {
        @Override
        public void onSuccess(BaseBean response) {
          handleCreated(response);
        }

        private void handleCreated(BaseBean response) {
          ToastUtil.show(getBaseContext(), "添加成功");
          finish();
        }

        @Override
        public void onFailure(long errorCode, String errorMsg, @javax.annotation.Nullable String errorJson) {
          ToastUtil.show(getBaseContext(), errorMsg);
        }

        @Override
        public void onFinish() {
          stopRefresh();
        }
      });
    } else {//更新
      startRefresh();
      // Only updates carry the id. A create request is sent without it.
      request.setId(projectId);
      ApiRequestFactory.updateCostCenterProject(this, request, new ApiRequestListener<BaseBean>() {
        @Override
        public void onSuccess(BaseBean response) {
          handleUpdated(response);
        }

        private void handleUpdated(BaseBean response) {
          ToastUtil.show(getBaseContext(), "修改成功");
          finish();

        }

        @Override
        public void onFailure(long errorCode, String errorMsg, @javax.annotation.Nullable String errorJson) {
          // This particular error code opens a two-button confirmation instead of a toast. Its
          // negative callback sets force_commit and calls saveProject again, which re-validates,
          // refills and resends with the flag, and the flag stays set on the reused request
          // afterwards.
          if (errorCode == 1100006) {
            DialogUtil
                .build2BtnTitleDialog(CostCenterEditActivity.this, "项目已过期", "项目已过期，是否继续启用该项目?", "取消", "启用", false,
                                      new DialogUtil.DialogListener2Btn() {
                                        @Override
                                        public void onPositiveClick(View view) {
                                        }

                                        @Override
                                        public void onNegativeClick(View view) {
                                          request.setForce_commit(true);
                                          saveProject();
                                        }
                                      }).show();
          } else {
            ToastUtil.show(getBaseContext(), errorMsg);
          }
        }

        @Override
        public void onFinish() {
          stopRefresh();
        }
      });
    }
  }

  /**
   * Maps the switches to codes: state checked gives 1, otherwise 0; the expiry and usable-range
   * switches give 2 when checked, otherwise 1. The three lists are stored by reference, and the
   * dates are not touched here because fillFromDetail or the date picker already set them.
   */
  private void fillRequest() {
    if (request == null) {
      request = new CreateCostCenterProjectRequest();
    }
    request.setName(editProjectName.getText().toString());
    request.setCode(editProjectNumber.getText().toString());
    request.setState(switchState.isChecked() ? 1 : 0);
    request.setDescription(editProjectDesc.getText().toString());
    request.setExpired_state(switchCanExpiredUsed.isChecked() ? 2 : 1);
    request.setUsable_range(switchOnlyCanMemberUsed.isChecked() ? 2 : 1);
    request.setManager(managers);
    request.setMember(members);
    request.setMember_dept(selectedDepts);
  }

  /**
   * Fills the code field with a code from the server. The button for it is hidden in edit mode.
   */
  private void generateProjectCode() {
    startRefresh();
    ApiRequestFactory.generateCostCenterProjectCode(this, new ApiRequestListener<ProjectCodeResult>() {
      @Override
      public void onSuccess(ProjectCodeResult response) {
        handleCode(response);
      }

      private void handleCode(ProjectCodeResult response) {
        editProjectNumber.setText(response.getCode());
      }

      @Override
      public void onFailure(long errorCode, String errorMsg, @javax.annotation.Nullable String errorJson) {
        ToastUtil.show(getBaseContext(), errorMsg);
      }

      @Override
      public void onFinish() {
        stopRefresh();
      }
    });
  }

  /**
   * Left empty because pull-to-refresh is disabled in onCreate.
   */
  @Override
  protected void refresh() {

  }

  /**
   * Single click handler for the seven views wired by the binder. Request codes 102, 103 and 104
   * each match a case in onActivityResult.
   */
  @OnClick({R.id.actionbar_right, R.id.text_generate, R.id.edit_project_cycle, R.id.iv_project_cycle, R.id.tv_add_project_principal,
            R.id.tv_project_memeber, R.id.iv_project_member})
  public void onViewClicked(View view) {
    super.onClick(view);
    switch (view.getId()) {
      case R.id.actionbar_right:
        saveProject();
        break;
      case R.id.text_generate:
        generateProjectCode();
        break;
      case R.id.edit_project_cycle:
      case R.id.iv_project_cycle:
        pickCycle();
        break;
      case R.id.tv_add_project_principal:
        // The current principals go to the picker as its preselection, and its result comes back
        // under request code 102.
        Intent intent = OrganizationActivity.createIntent(this, OrganizationActivity.SelectType.STAFF, false, principals,
                                                          "请选择项目负责人", 5, true);
        startActivityForResult(intent, 102);
        break;
      case R.id.tv_project_memeber:
      case R.id.iv_project_member:

        // memberBeans is still null in create mode before the first selection, so an empty list is
        // passed instead.
        if (memberBeans == null) {
          memberBeans = new ArrayList<>();
        }
        Intent intent3 = CostCenterSelectObjectActivity.createIntent(CostCenterEditActivity.this, memberBeans, deptBeans);
        startActivityForResult(intent3, 104);

        break;
    }
  }

  /**
   * Opens the calendar in round-trip mode so it returns a range. The starting range is now and now
   * plus 24*60*60*1000 = 86,400,000 ms, which is one day.
   */
  private void pickCycle() {
    Intent intent = new Intent(this, PickCalendarActivity.class);
    intent.putExtra("extra_mode", AirTicketSearchFragment.BookingMode.ROUNDTRIP);
    intent.putExtra("pick_date_hint_type", CalendarPickerView.HintType.PROJECT);
    //插入时间集合
    Long[] times = new Long[2];
    times[0] = System.currentTimeMillis();
    times[1] = System.currentTimeMillis() + 24 * 60 * 60 * 1000;
    intent.putExtra("extra_data", times);
    startActivityForResult(intent, 103);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Cancelled or failed results are ignored, so the existing selections stay as they were.
    if (resultCode == RESULT_OK) {
      switch (requestCode) {
        case 102:

          if (data != null) {
            principals = data.getParcelableArrayListExtra("org_select_list");
            updateManagers(principals);
          }
          break;
        case 103://日期
          // The result is an array of epoch-millisecond Longs, each read into a GMT+8 calendar.
          // The first element is the begin date and the last is the end date.
          Object[] objectArray = (Object[]) data
              .getExtras()
              .get("extra_data");
          List<Calendar> pickedCalendars = new ArrayList<Calendar>();
          for (Object object : objectArray) {
            Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
            calendar.setTimeInMillis((Long) object);
            pickedCalendars.add(calendar);
          }

          // With a two-element result, index 0 and index 1 give the range. A single element would
          // make the begin and end the same day.
          editProjectCycle.setText(
              DateUtil.getYYYY_MM_ddString(pickedCalendars.get(0)) + " 至 " + DateUtil.getYYYY_MM_ddString(pickedCalendars.get(
                  pickedCalendars.size() - 1)));

          request.setBegin_date(DateUtil.getYYYYMMDDHHMMSSDate(pickedCalendars.get(0)));

          request.setEnd_date(DateUtil.getYYYYMMDDHHMMSSDate(pickedCalendars.get(pickedCalendars.size() - 1)));
          break;

        case 104:
          if (data != null) {
            // Both full lists from the selector replace the stored ones, so reopening the selector
            // shows the same choices, and only the selected entries go on to the request.
            memberBeans = data.getParcelableArrayListExtra("project_member_nums");
            deptBeans = data.getParcelableArrayListExtra("project_member_nums_dept");
            updateMemberSelection(memberBeans, deptBeans);
          }
          break;
      }

    }
  }

  /**
   * The first parameter, managers, holds the staff list. The method filters both lists down to
   * selected entries in members and selectedDepts, then builds the summary label by the same rules
   * fillFromDetail uses.
   */
  private void updateMemberSelection(ArrayList<CreateCostCenterProjectRequest.MemberBean> managers,
                                     ArrayList<CreateCostCenterProjectRequest.MemberBean> deptBeans) {

    if (ListUtil.isEmpty(members)) {
      members = new ArrayList<>();
    } else {
      members.clear();
    }

    for (CreateCostCenterProjectRequest.MemberBean bean : managers) {
      if (bean.isSelected()) {
        members.add(bean);
      }
    }
    if (ListUtil.isEmpty(selectedDepts)) {
      selectedDepts = new ArrayList<>();
    } else {
      selectedDepts.clear();
    }
    for (CreateCostCenterProjectRequest.MemberBean bean : deptBeans) {
      if (bean.isSelected()) {
        selectedDepts.add(bean);
      }
    }

    // Example: 2 staff and no departments give the staff format with the first name and 2. No
    // staff and 1 department give just that department's name. When both lists are empty the label
    // is left unchanged.
    if (ListUtil.isEmpty(members) || ListUtil.isEmpty(selectedDepts)) {
      if (!ListUtil.isEmpty(selectedDepts)) {
        if (selectedDepts.size() > 1) {
          tvProjectMember
              .setText(getResources().getString(R.string.project_applied_dept, selectedDepts.get(0).getMember_name(),
                                                selectedDepts.size()));
        } else {
          tvProjectMember.setText(selectedDepts.get(0).getMember_name());
        }
      } else {
        if (!ListUtil.isEmpty(members)) {
          if (members.size() != 0 && members.size() > 1) {
            tvProjectMember.setText(
                getResources().getString(R.string.project_applied_member, members.get(0).getMember_name(), members.size()));
          } else if (members.size() == 1) {
            tvProjectMember.setText(members.get(0).getMember_name());
          } else {
            tvProjectMember.setText(members.size() + "人");
          }

        }
      }


    } else {

      // Both lists are non-empty here, so taking element 0 of each is within range.
      if (members.size() > 1 && selectedDepts.size() > 1) {
        tvProjectMember.setText(getResources()
                                    .getString(R.string.project_applied_member_and_dept, members.get(0).getMember_name(), members.size(),
                                               selectedDepts.get(0).getMember_name(), selectedDepts.size()));
      } else if (members.size() > 1) {
        tvProjectMember.setText(getResources().getString(R.string.project_applied_member, members.get(0).getMember_name(), members.size())
                                    + ";" + selectedDepts.get(0).getMember_name());
      } else {
        tvProjectMember.setText(
            members.get(0).getMember_name() + ";" + getResources()
                .getString(R.string.project_applied_dept, selectedDepts.get(0).getMember_name(), selectedDepts.size()));
      }
    }
  }

  /**
   * The parameter shadows the field, so this.managers is the request list and managers is the
   * picker result. Only id and name are copied, and the label is joined with "/" as in
   * fillFromDetail.
   */
  private void updateManagers(List<OrgItem> managers) {
    if (managerNames == null) {
      managerNames = new StringBuilder();
    } else {
      managerNames.delete(0, managerNames.length());
    }

    if (ListUtil.isEmpty(this.managers)) {
      this.managers = new ArrayList<>();
    } else {
      this.managers.clear();
    }

    for (int i = 0; i < managers.size(); i++) {
      if (i == managers.size() - 1) {
        managerNames.append(managers.get(i).getName());
      } else {
        managerNames.append(managers.get(i).getName() + "/");
      }
      CreateCostCenterProjectRequest.ManagerBean managerBean = new CreateCostCenterProjectRequest.ManagerBean();
      managerBean.setMember_id(managers.get(i).getId());
      managerBean.setMember_name(managers.get(i).getName());
      this.managers.add(managerBean);
    }

    tvPojectPrincipal.setText(managerNames.toString());
  }
}
