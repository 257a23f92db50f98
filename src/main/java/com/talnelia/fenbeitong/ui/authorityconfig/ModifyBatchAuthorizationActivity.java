/*
 * Lets the user tick employees in a list of authorization entries and pass the ticked ones on to
 * SetAuthorityRuleActivity. onCreate binds the views, reads the list and the travel type from the
 * launching intent, then setupViews builds two adapters over shared data: a vertical list over
 * authorizations and a horizontal strip over selectedList. Every click runs through onClick. It
 * flips each entry's selected flag, keeps selectedList and the select-all box in step with those
 * flags, refreshes both adapters and updates the count on the next button. A RESULT_OK reply to
 * request 102 closes this screen.
 */
package com.talnelia.fenbeitong.ui.authorityconfig;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.ui.authorityconfig.model.AuthorizationList;
import com.talnelia.fenbeitong.ui.base.BaseActivity;
import com.talnelia.fenbeitong.ui.purchase.adapter.RecyclerAdapterFactory;
import com.talnelia.fenbeitong.view.recycleView.RecyclerCallBack;
import com.talnelia.fenbeitong.view.recycleView.RecyclerViewHolder;

import java.util.ArrayList;

public class ModifyBatchAuthorizationActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.recycler_modify_authorization)
    RecyclerView recyclerModifyAuthorization;
    @Bind(R.id.tv_next)
    TextView tvNext;
    @Bind(R.id.recycler_selected_list)
    RecyclerView recyclerSelectedList;
    @Bind(R.id.hscrollview_selected_list)
    HorizontalScrollView hscrollviewSelectedList;
    @Bind(R.id.linear_count_selected)
    LinearLayout linearCountSelected;
    @Bind(R.id.linear_selected_list)
    LinearLayout linearSelectedList;
    @Bind(R.id.iv_checkbox_all)
    ImageView ivCheckboxAll;
    @Bind(R.id.ll_choose_all)
    LinearLayout llChooseAll;
    @Bind(R.id.actionbar_back)
    ImageButton actionbarBack;
    @Bind(R.id.actionbar_title)
    TextView actionbarTitle;
    @Bind(R.id.actionbar_right)
    Button actionbarRight;
    /**
     * Holds the same AuthorizationList objects as authorizations, in tap order, so a flag changed
     * through either list shows in both adapters after a refresh.
     */
    private ArrayList<AuthorizationList> selectedList = new ArrayList<>();
    /**
     * Null when the launching intent has no "authorization_list" extra; setupViews then builds
     * neither adapter.
     */
    private ArrayList<AuthorizationList> authorizations;
    /**
     * Product code compared against Constants.ProductType; it is 0 when the extra is missing. It
     * chooses the title and which exceed flag each row checks.
     */
    private int travelType;
    private String ruleTitle;
    private RecyclerView.Adapter<RecyclerViewHolder> authorizationAdapter;
    /**
     * Reassigned on every row bind, so it refers to the checkbox of the row bound last; onClick
     * sets its state just before both adapters rebind every row.
     */
    private ImageView currentCheckbox;
    private RecyclerView.Adapter<RecyclerViewHolder> selectedAdapter;


    /**
     * Stores the list as a parcelable extra under "authorization_list" and the product code under
     * "travel_type". readIntentExtras reads back these exact keys, so both sides must change
     * together.
     */
    public static Intent createIntent(Context context, ArrayList<AuthorizationList> authorizations,
                                      int travelType) {
        Intent intent = new Intent(context, ModifyBatchAuthorizationActivity.class);
        intent.putParcelableArrayListExtra("authorization_list", authorizations);
        intent.putExtra("travel_type", travelType);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_batch_authorization);
        // Binding must come after setContentView so the ids exist in the inflated layout, and
        // before setupViews, which uses the bound fields at once.
        ButterKnife.bind(this);
        readIntentExtras();
        setupViews();
    }

    private void readIntentExtras() {
        authorizations = getIntent().getParcelableArrayListExtra("authorization_list");
        travelType = getIntent().getIntExtra("travel_type", 0);
    }

    private void setupViews() {
        tvNext.setOnClickListener(this);
        actionbarRight.setOnClickListener(this);
        llChooseAll.setOnClickListener(this);
        // Maps the product code to the action bar title. A code matching none of the seven
        // branches leaves ruleTitle null.
        if (travelType == Constants.ProductType.PLANE.getCode()) {
            ruleTitle = "国内机票权限规则";
        } else if (travelType == Constants.ProductType.INTERNATIONAL_PLANE.getCode()) {
            ruleTitle = "国际机票权限规则";
        } else if (travelType == Constants.ProductType.HOTEL.getCode()) {
            ruleTitle = "酒店权限规则";
        } else if (travelType == Constants.ProductType.TRAIN.getCode()) {
            ruleTitle = "火车权限规则";
        } else if (travelType == Constants.ProductType.CAR.getCode()) {
            ruleTitle = "用车权限规则";
        } else if (travelType == Constants.ProductType.DINNER.getCode()) {
            ruleTitle = "用餐权限规则";
        } else if (travelType == Constants.ProductType.PURCHASE.getCode()) {
            ruleTitle = "采购权限规则";
        }
        // The right button is labelled as cancel, and onClick finishes the activity when it is
        // tapped. The back arrow is hidden, so this button is the visible way out of the screen.
        initActionBar(ruleTitle, "取消");
        actionbarBack.setVisibility(View.GONE);
        // All list setup depends on the entries having arrived; the click handlers below index
        // authorizations directly.
        if (authorizations != null) {
            // The strip scrolls sideways and is backed by selectedList, so it starts empty and
            // grows as rows are ticked.
            recyclerSelectedList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager
                    .HORIZONTAL, false));
            selectedAdapter = new RecyclerAdapterFactory()
                    .createAdapter(selectedList, R.layout.item_organization_selected_list, new
                            RecyclerCallBack() {
                                @Override
                                public void onBindViewHolder(int position, RecyclerViewHolder
                                        holder, Object item) {
                                    bindSelectedItem(position, holder, (AuthorizationList) item);
                                }

                                public void bindSelectedItem(int position, RecyclerViewHolder
                                        holder, AuthorizationList item) {
                                    // Selected entries show their name and a delete icon. The
                                    // icon's tag is the index into selectedList, which the
                                    // img_delete case of onClick uses to remove that entry.
                                    if (item.isSelected()) {
                                        holder.setText(R.id.text_name, item.getName());
                                        holder.getView(R.id.img_delete).setTag(position);
                                        holder.getView(R.id.img_delete).setOnClickListener
                                                (ModifyBatchAuthorizationActivity.this);
                                    } else {
                                        holder.getView(R.id.text_name).setVisibility(View.GONE);
                                        holder.getView(R.id.img_delete).setVisibility(View.GONE);
                                    }
                                }
                            });
            recyclerSelectedList.setAdapter(selectedAdapter);

            // Rows created without their own layout params get full width and wrapped height.
            LinearLayoutManager employeeManager = new LinearLayoutManager(this) {
                @Override
                public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                    return new RecyclerView.LayoutParams(
                            RecyclerView.LayoutParams.MATCH_PARENT,
                            RecyclerView.LayoutParams.WRAP_CONTENT);
                }
            };
            employeeManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerModifyAuthorization.setLayoutManager(employeeManager);
            authorizationAdapter = new RecyclerAdapterFactory().createAdapter(authorizations,
                    R.layout.item_authorization_employee, new
                            RecyclerCallBack() {
                                @Override
                                public void onBindViewHolder(int position, RecyclerViewHolder
                                        holder, Object item) {
                                    bindAuthorizationItem(position, holder, (AuthorizationList)
                                            item);
                                }

                                public void bindAuthorizationItem(int position,
                                                                  RecyclerViewHolder holder, AuthorizationList item) {
                                    // The checkbox is made visible on every bind, whatever the
                                    // item layout's default is.
                                    holder.getView(R.id.iv_checkbox).setVisibility(View.VISIBLE);
                                    holder.setText(R.id.tv_authorization_name, item.getName());
                                    // The department text comes straight from getOrg_units with no
                                    // formatting.
                                    holder.setText(R.id.tv_authorization_department, item.getOrg_units());

                                    // 超标标识
                                    if (travelType == Constants.ProductType.PLANE.getCode()) {
                                        if (item.getAir_exceed_buy_type() == 1) { // 1-不可超标
                                            holder.getView(R.id.tv_can_exceed).setVisibility(View.GONE);
                                        } else {
                                            holder.getView(R.id.tv_can_exceed).setVisibility(View.VISIBLE);
                                        }
                                    } else if (travelType == Constants.ProductType.HOTEL.getCode()) {
                                        if (item.getHotel_exceed_buy_type() == 1) { // 1-不可超标
                                            holder.getView(R.id.tv_can_exceed).setVisibility(View.GONE);
                                        } else {
                                            holder.getView(R.id.tv_can_exceed).setVisibility(View.VISIBLE);
                                        }
                                    } else if (travelType == Constants.ProductType.TRAIN.getCode()) {
                                        if (item.getTrain_exceed_buy_type() == 1) { // 1-不可超标
                                            holder.getView(R.id.tv_can_exceed).setVisibility(View.GONE);
                                        } else {
                                            holder.getView(R.id.tv_can_exceed).setVisibility(View.VISIBLE);
                                        }
                                    } else if (travelType == Constants.ProductType.CAR.getCode()) {
                                        if (item.getTaxi_exceed_buy_type() == 1) { // 1-不可超标
                                            holder.getView(R.id.tv_can_exceed).setVisibility(View.GONE);
                                        } else {
                                            holder.getView(R.id.tv_can_exceed).setVisibility(View.VISIBLE);
                                        }
                                    } else if (travelType == Constants.ProductType.DINNER.getCode()) {
                                        if (item.getDinner_exceed_flag() == 1) { // 1-不可超标
                                            holder.getView(R.id.tv_can_exceed).setVisibility(View.GONE);
                                        } else {
                                            holder.getView(R.id.tv_can_exceed).setVisibility(View.VISIBLE);
                                        }
                                    } else if (travelType == Constants.ProductType.PURCHASE.getCode()) {
                                        if (item.isMall_exceed_flag()) {
                                            holder.getView(R.id.tv_can_exceed).setVisibility(View.GONE);
                                        } else {
                                            holder.getView(R.id.tv_can_exceed).setVisibility(View.VISIBLE);
                                        }
                                    }
                                    // The plane, train and hotel icons are set for every travel
                                    // type. Each icon shows only when its flag is set, and the
                                    // approval or no-approval drawable is chosen by the matching
                                    // need-apply flag.
                                    if (item.isAir_flag()) {
                                        holder.getView(R.id.iv_type_plane).setVisibility(View.VISIBLE);
                                        if (item.isAir_need_apply_flag()) {
                                            holder.setImageByResource(R.id.iv_type_plane, R.drawable
                                                    .ic_plane_approve);
                                        } else {
                                            holder.setImageByResource(R.id.iv_type_plane, R
                                                    .drawable.ic_plane_no_approval);
                                        }

                                    } else {
                                        holder.getView(R.id.iv_type_plane).setVisibility(View.GONE);
                                    }
                                    if (item.isTrain_flag()) {
                                        holder.getView(R.id.iv_type_train).setVisibility(View.VISIBLE);
                                        if (item.isTrain_need_apply_flag()) {
                                            holder.setImageByResource(R.id.iv_type_train, R
                                                    .drawable.ic_train_approve);
                                        } else {
                                            holder.setImageByResource(R.id.iv_type_train, R
                                                    .drawable.ic_train_no_approval);
                                        }
                                    } else {
                                        holder.getView(R.id.iv_type_train).setVisibility(View.GONE);
                                    }
                                    if (item.isHotel_flag()) {
                                        holder.getView(R.id.iv_type_hotel).setVisibility(View.VISIBLE);
                                        if (item.isHotel_need_apply_flag()) {
                                            holder.setImageByResource(R.id.iv_type_hotel, R
                                                    .drawable.ic_hotel_approve);
                                        } else {
                                            holder.setImageByResource(R.id.iv_type_hotel, R
                                                    .drawable.ic_hotel_no_approval);
                                        }
                                    } else {
                                        holder.getView(R.id.iv_type_hotel).setVisibility(View.GONE);
                                    }
                                    // The checkbox mirrors the entry's selected flag. Its tag
                                    // carries the adapter position that onClick uses to index
                                    // authorizations.
                                    currentCheckbox = (ImageView) holder.getView(R.id.iv_checkbox);
                                    currentCheckbox.setSelected(item.isSelected());
                                    currentCheckbox.setTag(position);
                                    currentCheckbox.setOnClickListener
                                            (ModifyBatchAuthorizationActivity.this);
                                }
                            });
            recyclerModifyAuthorization.setAdapter(authorizationAdapter);
        }
    }

    /**
     * The count comes straight from selectedList; with two entries ticked the text reads "下一步(2)".
     */
    private void updateNextButton() {
        tvNext.setText("下一步(" + selectedList.size() + ")");
    }

    @Override
    public void onClick(View v) {
        // BaseActivity's handler runs first for every view; only the ids below get extra handling
        // here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_checkbox:
                // The tag set in bindAuthorizationItem gives the entry's index in authorizations.
                int position = (int) v.getTag();
                if (authorizations.get(position).isSelected()) {
                    // Unticking any one entry means not all are chosen, so the select-all box is
                    // cleared if it was on.
                    if (ivCheckboxAll.isSelected()) {
                        ivCheckboxAll.setSelected(false);
                    }
                    currentCheckbox.setSelected(false);
                    authorizations.get(position).setSelected(false);
                    // Removal goes by equals, so the entry leaves the strip wherever it sits in
                    // tap order.
                    selectedList.remove(authorizations.get(position));
                } else {
                    currentCheckbox.setSelected(true);
                    authorizations.get(position).setSelected(true);
                    selectedList.add(authorizations.get(position));
                    // Select-all turns on once every entry is chosen; with 3 entries, ticking the
                    // third makes both sizes 3.
                    if (selectedList.size() == authorizations.size()) {
                        ivCheckboxAll.setSelected(true);
                    }
                }
                // Both adapters rebind from the flags and selectedList, which moves the row check
                // marks and the strip into the new state.
                authorizationAdapter.notifyDataSetChanged();
                selectedAdapter.notifyDataSetChanged();
                updateNextButton();
                break;
            case R.id.img_delete:
                // The tag is a position in selectedList, not in authorizations. Clearing the flag
                // on the shared object unticks its row in the main list after the refresh.
                int deletePosition = (int) v.getTag();
                selectedList.get(deletePosition).setSelected(false);
                selectedList.remove(deletePosition);
                // At least one entry is now unticked, so select-all goes off without a check.
                ivCheckboxAll.setSelected(false);
                selectedAdapter.notifyDataSetChanged();
                authorizationAdapter.notifyDataSetChanged();
                updateNextButton();
                break;
            case R.id.ll_choose_all:
                // The select-all row toggles on the box's current state instead of counting the
                // selection.
                if (ivCheckboxAll.isSelected()) {
                    ivCheckboxAll.setSelected(false);
                    for (int i = 0; i < authorizations.size(); i++) {
                        authorizations.get(i).setSelected(false);
                    }
                    // removeAll drops every entry equal to one in authorizations, which empties
                    // selectedList because it only ever receives entries from that list.
                    selectedList.removeAll(authorizations);
                } else {
                    // Clearing first stops entries that are already ticked from being added twice;
                    // with 1 of 4 ticked, the list ends at 4 and not 5.
                    selectedList.clear();
                    ivCheckboxAll.setSelected(true);
                    for (int i = 0; i < authorizations.size(); i++) {
                        authorizations.get(i).setSelected(true);
                    }
                    selectedList.addAll(authorizations);
                }
                authorizationAdapter.notifyDataSetChanged();
                selectedAdapter.notifyDataSetChanged();
                updateNextButton();
                break;
            // The right button and the back button both leave without passing a selection back.
            case R.id.actionbar_right:
                finish();
                break;
            case R.id.actionbar_back:
                finish();
                break;
            case R.id.tv_next:
                // With nothing ticked, a toast appears and the screen stays open.
                if (ListUtil.isEmpty(selectedList)) {
                    ToastUtil.show(this, "请选择要修改的员工");
                    return;
                }
                // Passes selectedList and the travel type on. The null argument fills the second
                // list slot, and request code 102 is matched in onActivityResult.
                startActivityForResult(SetAuthorityRuleActivity.createIntent(this, selectedList, null,
                        travelType), 102);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to 102 closes this screen. Any other result returns here with the
        // ticks still in place.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 102:
                    finish();
                    break;
            }
        }
    }
}
