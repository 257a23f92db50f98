/*
 * Two-pane picker for hotel area and brand filters: the left list shows filter groups, and the
 * right list shows the options of the selected group. The groups arrive as a parcelable list, with
 * the first one preselected, and the user's checks are stored in the InfoBean objects themselves.
 * Confirm collects checked option ids by group type and returns them with RESULT_OK, along with
 * the joined names and the mutated group list. Clear resets every group to its first option.
 */
package com.talnelia.fenbeitong.ui.hotel;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.base.BaseActivity;
import com.talnelia.fenbeitong.ui.hotel.adapter.AreaBrandLeftAdapter;
import com.talnelia.fenbeitong.ui.hotel.adapter.AreaBrandRightAdapter;
import com.talnelia.fenbeitong.ui.hotel.model.HotelFilterItem;

import java.util.ArrayList;
import java.util.List;

public class HotelBrandFilterActivity extends BaseActivity {
    @Bind(R.id.listview_left)
    ListView listviewLeft;
    @Bind(R.id.listview_right)
    ListView listviewRight;
    AreaBrandLeftAdapter leftAdapter;
    AreaBrandRightAdapter rightAdapter;
    /**
     * Shared by both adapters and changed in place. It needs at least one group, and confirm and
     * clear need each group's info list to be non-null, with clear also needing it non-empty.
     */
    List<HotelFilterItem> filterItems;
    private String cityCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_brand_filter);
        ButterKnife.bind(this);
        readIntentExtras();
        setupLists();
    }

    /**
     * The get(0) calls here mean an empty or missing list throws as soon as the screen opens.
     */
    private void setupLists() {
        leftAdapter = new AreaBrandLeftAdapter(this, filterItems);
        listviewLeft.setAdapter(leftAdapter);

        rightAdapter = new AreaBrandRightAdapter(this);
        listviewRight.setAdapter(rightAdapter);
        List<HotelFilterItem.InfoBean> rightList = filterItems.get(0).getInfo();
        if (rightList != null && rightList.size() != 0) {
            rightAdapter.update(rightList);
        }

        // 左侧选中一项，右侧显示该项的条件
        listviewLeft.setOnItemClickListener((AdapterView<?> parent, View view, int position, long id) -> {
            // Marks only the tapped group as selected, clears the flag on every other group, then
            // shows that group's options on the right.
            for (int i = 0; i < filterItems.size(); i++) {
                if (i == position) {
                    filterItems.get(i).setSelsected(true);
                } else {
                    filterItems.get(i).setSelsected(false);
                }
            }
            leftAdapter.notifyDataSetChanged();
            rightAdapter.update(filterItems.get(position).getInfo());
        });

        // 预设第一项选中
        filterItems.get(0).setSelsected(true);
        leftAdapter.notifyDataSetChanged();
    }

    // 从intent读取参数
    private void readIntentExtras() {
        cityCode = getIntent().getStringExtra("hotel_city_code");
        filterItems = getIntent().getParcelableArrayListExtra("hotel_area_brand_data");
    }

    @OnClick({R.id.actionbar_back, R.id.btn_confirm, R.id.linear_clear_condition})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Acts only when the inherited isRealClick flag is set; actionbar_back reaches the default
        // branch here.
        if (isRealClick) {
            switch (view.getId()) {
                case R.id.linear_clear_condition:// 清空条件
                    clearConditions();
                    break;
                case R.id.btn_confirm:// 确定提交
                    confirmSelection();
                    break;
                default:
                    break;
            }
        }
    }

    private void confirmSelection() {
        ArrayList<String> selectedAreas = new ArrayList<>();
        ArrayList<String> selectedBrands = new ArrayList<>();
        StringBuffer selectedNames = new StringBuffer();
        for (HotelFilterItem item : filterItems) {
            item.setSelsected(false);// 重置左侧选中状态
            for (HotelFilterItem.InfoBean infoBean : item.getInfo()) {
                // Checked entries without a spot id are skipped entirely, name included. Type 1
                // ids go to areas and type 2 ids to brands, while other types add only their name.
                // Example: "X" checked in a type-1 group and "Y" in a type-2 group give one area
                // id, one brand id and names "X,Y".
                if (infoBean.isIs_checked() && !TextUtils.isEmpty(infoBean.getSpot_id())) {
                    if (item.getType() == 1) {
                        selectedAreas.add(infoBean.getSpot_id());
                    } else if (item.getType() == 2) {
                        selectedBrands.add(infoBean.getSpot_id());
                    }
                    // 酒店过滤条件字符串
                    if (!TextUtils.isEmpty(selectedNames)) {
                        selectedNames.append(",");
                    }
                    selectedNames.append(infoBean.getSpot_name());
                }
            }
        }

        // Reuses the launching intent as the result, so its other extras travel back unchanged.
        // The list cast holds because filterItems came from getParcelableArrayListExtra.
        Intent intent = getIntent();
        intent.putStringArrayListExtra("hotel_area_ids", selectedAreas);
        intent.putStringArrayListExtra("hotel_brand_ids", selectedBrands);
        intent.putExtra("hotel_filter_names", selectedNames.toString());
        intent.putParcelableArrayListExtra("hotel_area_brand_data", (ArrayList<? extends Parcelable>) filterItems);
        setResult(RESULT_OK, intent);
        finish();
    }

    // 清空已选条件
    private void clearConditions() {
        // 清空选择状态，预置第一项为默认选择
        for (HotelFilterItem item : filterItems) {
            for (HotelFilterItem.InfoBean infoBean : item.getInfo()) {
                infoBean.setIs_checked(false);
            }
            // Throws for a group whose info list is empty.
            item.getInfo().get(0).setIs_checked(true);
        }
        leftAdapter.notifyDataSetChanged();
        rightAdapter.notifyDataSetChanged();
    }
}
