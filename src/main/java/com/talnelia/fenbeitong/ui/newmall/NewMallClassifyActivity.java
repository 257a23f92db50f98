/*
 * Two-pane category browser for the personal mall. onCreate binds views, sets up an empty left
 * list and a three-column staggered grid on the right, then fetches categories. The response
 * becomes the categories list, with any hot categories wrapped as an extra first entry. That first
 * entry is marked selected and expanded by buildSections into header and item rows for the grid.
 * Left taps go through MallClassifyItemClickListener, which reuses these fields and buildSections;
 * taps on grid rows open search results for the row's category code.
 */
package com.talnelia.fenbeitong.ui.newmall;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.base.BaseActivity;
import com.talnelia.fenbeitong.ui.newmall.adapter.MallClassifyLeftAdapter;
import com.talnelia.fenbeitong.ui.newmall.adapter.MallSectionAdapter;
import com.talnelia.fenbeitong.ui.purchase.PurchaseSearchResultActivity;
import com.talnelia.fenbeitong.ui.purchase.model.MallCategory;
import com.talnelia.fenbeitong.ui.purchase.model.MallCategoryV2;
import com.talnelia.fenbeitong.ui.purchase.model.MySection;

import java.util.ArrayList;
import java.util.List;

public class NewMallClassifyActivity extends BaseActivity {


    @Bind(R.id.listview_left)
    ListView listviewLeft;
    @Bind(R.id.listview_right)
    RecyclerView listviewRight;

    /**
     * These fields are package-visible so MallClassifyItemClickListener can use them. categories
     * is replaced after loading, so the listener must read the field at click time rather than
     * keep its own copy.
     */
    List<MallCategory> categories;
    MallClassifyLeftAdapter leftAdapter;
    MallSectionAdapter rightAdapter;
    /**
     * The listener is created during field initialization with this and only keeps the reference.
     * It touches the activity's fields only when a click arrives.
     */
    private final AdapterView.OnItemClickListener leftItemClickListener = MallClassifyItemClickListener.create(this);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_mall_classify);
        ButterKnife.bind(this);

        // initViews must run before loadCategories, because the success callback writes to
        // rightAdapter and leftAdapter.
        initViews();
        loadCategories();


    }


    private void initViews() {
        categories = new ArrayList<>();
        // The left adapter starts on an empty list and receives the loaded one later through
        // update.
        leftAdapter = new MallClassifyLeftAdapter(this, categories);
        listviewLeft.setAdapter(leftAdapter);
        listviewLeft.setOnItemClickListener(leftItemClickListener);

        listviewRight.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        rightAdapter = new MallSectionAdapter(this, R.layout.item_mall_classify_grid, R.layout.item_section_head_v2, null);
        listviewRight.setAdapter(rightAdapter);

        listviewRight.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A row without a third-level bean is ignored.
                MySection mySection = (MySection) adapter.getItem(position);
                MallCategory.SubCategoriesBean.ThirdCategoryBean t = mySection.getThirdCategoryBean();
                if (t != null) {
                    // The numeric category code becomes the string id for the search intent, so
                    // 1203 becomes "1203".
                    String id = "" + t.getCategory_code();
                    startActivity(PurchaseSearchResultActivity.newIntent(NewMallClassifyActivity.this, id, 2));
                }

            }
        });
    }

    @OnClick({R.id.actionbar_back, R.id.edit_keyword})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.actionbar_back:
                finish();
                break;
            case R.id.edit_keyword:
                startActivity(new Intent(this, PurchaseSearchResultActivity.class).putExtra("order_type", 2));
                break;
            default:
                break;
        }
    }

    private void loadCategories() {
        ApiRequestFactory.getPersonalMallCategories(this, new ApiRequestListener<MallCategoryV2>() {
            @Override
            public void onSuccess(MallCategoryV2 response) {
                showCategories(response);
            }

            void showCategories(MallCategoryV2 response) {
                // A null body is routed to onFailure, so the user sees the same toast as for a
                // request error.
                if (response == null) {
                    onFailure(-1, "获取商品信息失败", null);
                    return;
                }

                // The field is replaced with the server's list rather than filled, which is why
                // the left adapter is handed the new list through update.
                categories = response.getAllCategories();
                if (categories == null) {
                    categories = new ArrayList<>();
                }

                if (!ListUtil.isEmpty(response.getHotCategories())) {
                    // Hot categories are wrapped as one synthetic category with code -1. It holds
                    // a single subcategory with an empty title, so buildSections shows them under
                    // one empty header.
                    MallCategory mallCategory = new MallCategory();
                    mallCategory.setCategory_code(-1);
                    mallCategory.setDescribe("热门");
                    List<MallCategory.SubCategoriesBean> list = new ArrayList<>();
                    MallCategory.SubCategoriesBean bean = new MallCategory.SubCategoriesBean();
                    bean.setDescribe("");
                    bean.setSub_categories(response.getHotCategories());
                    list.add(bean);
                    mallCategory.setSub_categories(list);
                    // Inserting at index 0 makes the hot entry the default selection and position
                    // 0 in the left list.
                    categories.add(0, mallCategory);
                }
                // The list may be empty here. The hot entry, if present, otherwise the
                // first server category, starts selected and fills the right grid.
                MallCategory first = categories.isEmpty() ? null : categories.get(0);
                if (first != null) {
                    first.setSelsected(true);
                }
                // With no categories, first is null and buildSections returns an empty list, which
                // clears the grid.
                rightAdapter.setNewData(buildSections(first));
                leftAdapter.update(categories);
                leftAdapter.notifyDataSetChanged();

            }

            @Override
            public void onFailure(long errid, String errmsg, String json) {
                ToastUtil.show(NewMallClassifyActivity.this, errmsg);
            }

            @Override
            public void onFinish() {

            }
        });
    }


    /**
     * Flattens a category into grid rows: for each subcategory, one header row built from its
     * description, followed by one item row per third-level category. For example, subcategory A
     * with 2 children and B with none give header A, two items, then header B, for four rows. A
     * null category or a null subcategory list yields an empty list. The click listener also calls
     * this method.
     */
    public List<MySection> buildSections(MallCategory category) {
        List<MySection> list = new ArrayList<>();
        if (category == null) {
            return list;
        }
        List<MallCategory.SubCategoriesBean> subCategoriesBeans = category.getSub_categories();
        if (subCategoriesBeans == null) {
            return list;
        }
        for (MallCategory.SubCategoriesBean bean : subCategoriesBeans) {
            MySection mySection = new MySection(true, bean.getDescribe(), false);
            list.add(mySection);
            List<MallCategory.SubCategoriesBean.ThirdCategoryBean> thirdCategoryBeans = bean.getSub_categories();
            // A subcategory without children still keeps its header row.
            if (thirdCategoryBeans == null) {
                continue;
            }
            for (MallCategory.SubCategoriesBean.ThirdCategoryBean thirdCategoryBean : thirdCategoryBeans) {
                list.add(new MySection(thirdCategoryBean));
            }
        }

        return list;
    }
}
