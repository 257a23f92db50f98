/*
 * Lets the user edit a cost-center project's members, kept in two lists of MemberBean taken from
 * the launching intent: staff in members and departments in deptMembers. allMembers joins both for
 * the recycler, departments first, and refreshMembers must rebuild it after either source list
 * changes. Each add button opens OrganizationActivity with the currently selected entries, and
 * onActivityResult merges the picks back by member id. Confirming drops unselected entries from
 * both lists and returns them on the same intent under new keys.
 */
package com.talnelia.fenbeitong.ui.costcenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.ui.base.BaseActivity;
import com.talnelia.fenbeitong.ui.costcenter.adapter.ProjectMemberAdapter;
import com.talnelia.fenbeitong.ui.costcenter.model.CreateCostCenterProjectRequest;
import com.talnelia.fenbeitong.ui.organization.OrganizationActivity;
import com.talnelia.fenbeitong.ui.organization.model.OrgItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CostCenterSelectObjectActivity extends BaseActivity {
    @Bind(R.id.recycler)
    RecyclerView recycler;
    @Bind(R.id.actionbar_title)
    TextView actionbarTitle;
    @Bind(R.id.img_emptyview)
    ImageView imgEmptyview;
    @Bind(R.id.text_emptyview)
    TextView textEmptyview;
    @Bind(R.id.linear_emptyview)
    LinearLayout linearEmptyview;
    /**
     * Pre-selection handed to OrganizationActivity, rebuilt from the selected staff on each add
     * click while members is non-null.
     */
    private List<OrgItem> staffItems;
    private List<OrgItem> deptItems;
    /**
     * allMembers holds these same MemberBean objects, so a selection flag changed through one list
     * is seen through the other.
     */
    private ArrayList<CreateCostCenterProjectRequest.MemberBean> members;
    private ArrayList<CreateCostCenterProjectRequest.MemberBean> deptMembers;
    private ProjectMemberAdapter adapter;
    /**
     * Cleared and refilled in place and never reassigned, so the list given to
     * ProjectMemberAdapter in initViews is the one refreshMembers updates.
     */
    private ArrayList<CreateCostCenterProjectRequest.MemberBean> allMembers = new ArrayList<>();

    /**
     * Both lists travel as parcelable extras, and initData reads them back under these same keys,
     * so the keys must match in both places.
     */
    public static Intent createIntent(Context context, ArrayList<CreateCostCenterProjectRequest.MemberBean> members, ArrayList<CreateCostCenterProjectRequest.MemberBean> deptMembers) {
        Intent i = new Intent(context, CostCenterSelectObjectActivity.class);
        i.putParcelableArrayListExtra("cost_center_member", members);
        i.putParcelableArrayListExtra("cost_center_member_dept", deptMembers);
        return i;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cost_center_select_object);
        ButterKnife.bind(this);
        // initData must run first because initViews builds the adapter over allMembers and sizes
        // the empty view from it.
        initData();
        initViews();
    }

    private void initData() {
        members = getIntent().getParcelableArrayListExtra("cost_center_member");
        deptMembers = getIntent().getParcelableArrayListExtra("cost_center_member_dept");
        initActionBar("管理项目成员", "确定");
        // Departments go before staff, and refreshMembers keeps the same order.
        allMembers.addAll(deptMembers);
        allMembers.addAll(members);

    }

    private void initViews() {
        adapter = new ProjectMemberAdapter(allMembers);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
        updateEmptyView(allMembers.size());
    }

    /**
     * With zero entries, the placeholder text and image replace the list; otherwise only the list
     * is shown.
     */
    private void updateEmptyView(int size) {

        if (size == 0) {
            linearEmptyview.setVisibility(View.VISIBLE);
            textEmptyview.setText("暂无项目成员");
            imgEmptyview.setImageResource(R.drawable.pic_pro_staff_empty);
            recycler.setVisibility(View.GONE);
        } else {
            linearEmptyview.setVisibility(View.GONE);
            recycler.setVisibility(View.VISIBLE);
        }
    }

    private void refreshEmptyView(int size) {
        updateEmptyView(size);
    }

    /**
     * Confirming needs at least one selected entry in the combined list.
     */
    private void confirm() {
        // Confirming is blocked both when the list is empty and when every entry has been
        // deselected. In either case only a toast appears and the screen stays open.
        if (ListUtil.isEmpty(allMembers) || !hasSelectedMember()) {
            ToastUtil.show(getBaseContext(), "请添加一个成员");
        } else {
            returnResult();
            finish();
        }
    }

    private boolean hasSelectedMember() {
        for (CreateCostCenterProjectRequest.MemberBean bean : allMembers) {
            if (bean.isSelected()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reuses the launching intent as the result, so the original extras under the input keys go
     * back alongside the new ones.
     */
    private void returnResult() {
        final Intent i = getIntent();
        // Prunes members and deptMembers in place, so the returned lists hold only selected
        // entries. allMembers is left as it was, and finish follows right after.
        removeUnselected();
        i.putParcelableArrayListExtra("project_member_nums", members);
        i.putParcelableArrayListExtra("project_member_nums_dept", deptMembers);
        setResult(RESULT_OK, i);

    }


    @OnClick({R.id.actionbar_right, R.id.btn_add, R.id.btn_dept})
    public void onViewClicked(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_dept:
                // Only selected departments are offered back as pre-selected OrgItems. If
                // deptMembers is null, deptItems keeps whatever the last click left, which is null
                // on the first click.
                if (null != deptMembers) {
                    deptItems = new ArrayList<>();
                    for (int i = 0; i < deptMembers.size(); i++) {
                        if (deptMembers.get(i).isSelected()) {
                            OrgItem orgItem = new OrgItem();
                            orgItem.setUnit_name(deptMembers.get(i).getDept_name());
                            orgItem.setName(deptMembers.get(i).getMember_name());
                            orgItem.setId(deptMembers.get(i).getMember_id());
                            deptItems.add(orgItem);
                        }
                    }
                }
                // onActivityResult matches request code 102 to merge departments.
                startActivityForResult(OrganizationActivity.createIntent(getBaseContext(), OrganizationActivity.SelectType.DEPARTMENT, false, deptItems, "添加成员（员工）", true, true), 102);

                break;
            case R.id.btn_add:

                if (null != members) {
                    staffItems = new ArrayList<>();
                    for (int i = 0; i < members.size(); i++) {
                        if (members.get(i).isSelected()) {
                            OrgItem orgItem = new OrgItem();
                            orgItem.setUnit_name(members.get(i).getDept_name());
                            orgItem.setName(members.get(i).getMember_name());
                            orgItem.setId(members.get(i).getMember_id());
                            staffItems.add(orgItem);
                        }
                    }
                }
                // onActivityResult matches request code 101 to merge staff.
                startActivityForResult(OrganizationActivity.createIntent(getBaseContext(), OrganizationActivity.SelectType.STAFF, false, staffItems, "添加成员（员工）", true), 101);
                break;
            case R.id.actionbar_right:
                confirm();
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker changes nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 101:
                    List<OrgItem> staffList = data.getParcelableArrayListExtra("org_select_list");
                    ArrayList<CreateCostCenterProjectRequest.MemberBean> refreshStaffList = new ArrayList<>();

                    // Every existing staff entry is deselected first. Only ids present in the
                    // returned list are reselected below, so the picker result becomes the whole
                    // selection.
                    for (CreateCostCenterProjectRequest.MemberBean bean : members) {
                        bean.setSelected(false);
                    }
                    for (int i = 0; i < staffList.size(); i++) {
                        CreateCostCenterProjectRequest.MemberBean member = new CreateCostCenterProjectRequest.MemberBean();
                        member.setMember_name(staffList.get(i).getName());
                        member.setMember_id(staffList.get(i).getId());
                        member.setSelected(true);
                        member.setStaff(true);
                        // Only the first new entry gets the title flag, and only when members was
                        // empty beforehand. For example, with members empty and picks [B, C], B is
                        // flagged and C is not.
                        if (i == 0 && members.size() == 0)
                            member.setShowTitle(true);
                        else
                            member.setShowTitle(false);
                        // An existing entry with the same id is reselected. Because it sits
                        // earlier in the list, it survives removeDuplicates while the new bean is
                        // dropped.
                        for (int j = 0; j < members.size(); j++) {
                            if (members.get(j).getMember_id().equals(member.getMember_id())) {
                                members.get(j).setSelected(true);
                            }
                        }
                        refreshStaffList.add(member);
                    }
                    // Example: members [A, B], both selected, and picks [B, C]. A and B are
                    // deselected, then B is reselected, and the list becomes [A, B, B', C'].
                    // removeDuplicates leaves [A, B, C'], and A stays listed but unselected until
                    // confirm prunes it.
                    members.addAll(refreshStaffList);
                    removeDuplicates(members);
                    // allMembers must be rebuilt from both source lists before the empty view is
                    // sized from it.
                    refreshMembers();
                    refreshEmptyView(allMembers.size());
                    break;
                case 102:
                    // Same merge as the staff case, applied to deptMembers with the staff flag
                    // cleared.
                    List<OrgItem> deptList = data.getParcelableArrayListExtra("org_select_list");
                    ArrayList<CreateCostCenterProjectRequest.MemberBean> refreshDeptList = new ArrayList<>();
                    for (CreateCostCenterProjectRequest.MemberBean bean : deptMembers) {
                        bean.setSelected(false);
                    }
                    for (int i = 0; i < deptList.size(); i++) {
                        CreateCostCenterProjectRequest.MemberBean member = new CreateCostCenterProjectRequest.MemberBean();
                        member.setMember_name(deptList.get(i).getName());
                        member.setMember_id(deptList.get(i).getId());
                        member.setSelected(true);
                        member.setStaff(false);
                        if (i == 0 && deptMembers.size() == 0)
                            member.setShowTitle(true);
                        else
                            member.setShowTitle(false);
                        for (int j = 0; j < deptMembers.size(); j++) {
                            if (deptMembers.get(j).getMember_id().equals(member.getMember_id())) {
                                deptMembers.get(j).setSelected(true);
                            }
                        }
                        refreshDeptList.add(member);
                    }
                    deptMembers.addAll(refreshDeptList);
                    removeDuplicates(deptMembers);
                    refreshMembers();
                    refreshEmptyView(allMembers.size());
                    break;
            }
        }

    }

    /**
     * Refills allMembers with departments and then staff, and tells the adapter the whole data set
     * changed.
     */
    private void refreshMembers() {
        if (allMembers != null) {
            allMembers.clear();
            allMembers.addAll(deptMembers);
            allMembers.addAll(members);
            adapter.notifyDataSetChanged();
        }
    }

    // Keeps the first entry for each member id and drops later repeats
    public static List removeDuplicates(ArrayList<CreateCostCenterProjectRequest.MemberBean> list) {

        // j walks down from the end so that removing index j does not shift entries still to be
        // compared. Each pass compares one earlier entry against all later ones, so the cost grows
        // with the square of the size.
        for (int i = 0; i < list.size() - 1; i++) {
            for (int j = list.size() - 1; j > i; j--) {
                if (list.get(j).getMember_id().equals(list.get(i).getMember_id())) {
                    list.remove(j);
                }
            }
        }
        // Returns the same list it was given, now modified.
        return list;
    }

    /**
     * Removal goes through the iterator, which avoids the ConcurrentModificationException that
     * list.remove inside a for-each loop would throw.
     */
    private void removeUnselected() {
        if (members.size() != 0)
            for (Iterator<CreateCostCenterProjectRequest.MemberBean> iterator = members.iterator(); iterator.hasNext(); ) {
                if (!iterator.next().isSelected()) {
                    iterator.remove();
                }
            }
        if (deptMembers.size() != 0)
            for (Iterator<CreateCostCenterProjectRequest.MemberBean> iterator = deptMembers.iterator(); iterator.hasNext(); ) {
                if (!iterator.next().isSelected()) {
                    iterator.remove();
                }
            }
    }


}
