/*
 * Lets the user pick cost-center projects, in single- or multi-select mode as set by an intent
 * extra, and hands the choice back through setResult. onCreate reads the extras, wires the search
 * box and calls loadCostCenters; a successful response goes through showCostCenters into allItems
 * and a freshly built adapter. Typing a keyword sends a separate server search whose rows replace
 * the adapter data through searchResults, and clearing the box puts allItems back. Selection lives
 * in each item's selected flag, so confirm, the right action and the selected-items screen all
 * gather flagged items from both allItems and searchResults.
 */
package com.talnelia.fenbeitong.ui.costcenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.base.BaseRefreshActivity;
import com.talnelia.fenbeitong.ui.budget.activity.SelectedProjectActivity;
import com.talnelia.fenbeitong.ui.costcenter.model.CostCenterListRequest;
import com.talnelia.fenbeitong.ui.costcenter.model.CostCenterListResult;
import com.talnelia.fenbeitong.ui.organization.model.CostCenterItem;
import com.talnelia.fenbeitong.view.StringUtil;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

/**
 * Overrides refresh from BaseRefreshActivity so that a base-class refresh reloads the list, and
 * uses the base's startRefresh/stopRefresh around each load.
 */
public class ChooseCostCenterActivity extends BaseRefreshActivity {


    @Bind(R.id.edit_search)
    EditText editSearch;

    @Bind(R.id.recycler_cost_center)
    RecyclerView recyclerCostCenter;

    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    @Bind(R.id.tv_confirm)
    TextView tvConfirm;

    @Bind(R.id.ll_mulity_selected)
    LinearLayout llMulitySelected;

    @Bind(R.id.img_emptyview)
    ImageView imgEmptyview;
    @Bind(R.id.text_emptyview)
    TextView textEmptyview;
    @Bind(R.id.tv_empty_desc)
    TextView tvEmptyDesc;
    @Bind(R.id.linear_emptyview)
    LinearLayout linearEmptyview;

    @Bind(R.id.tv_selected_pronum)
    TextView tvSelectedPronum;

    /**
     * Adapter used only when multiSelect is false; each of its rows finishes the activity with a
     * result when tapped.
     */
    private BaseQuickAdapter<CostCenterItem, BaseViewHolder> singleAdapter;

    /**
     * Starts as the list passed in under extra_key_selected_item and is replaced by the list
     * returned from the selected-items screen; showCostCenters flags response items whose ids
     * appear here.
     */
    private ArrayList<CostCenterItem> selectedItems;

    /**
     * The response list from the last successful load, passed to the adapter directly, so selected
     * flags set through the adapter are seen when this list is scanned.
     */
    private List<CostCenterItem> allItems;
    private boolean multiSelect;
    /**
     * Number shown in the selected label; it starts at the incoming selection size and moves by
     * one per toggle in updateSelectedCount.
     */
    private int selectedCount;
    BaseQuickAdapter<CostCenterItem, BaseViewHolder> multiAdapter;

    /**
     * The search request in flight; it is cancelled before each new search and when the box is
     * cleared, so an older response is not delivered after a newer query.
     */
    private RequestCall searchCall;

    /**
     * Kept so showCostCenters can remove the previous listener before adding a new one; otherwise
     * each reload would add another listener and one tap would toggle an item more than once.
     */
    private RecyclerView.OnItemTouchListener multiItemTouchListener;

    /**
     * Rows built from the latest search response; the list is cleared at the start of each
     * response, so it holds only the most recent search.
     */
    private List<CostCenterItem> searchResults = new ArrayList<>();

    /**
     * Created on the first search and reused; every search overwrites its page, state, keyword and
     * (for module 9) module before sending.
     */
    private CostCenterListRequest costCenterRequest;
    String searchKeyword;
    private int module;
    /**
     * Recomputed on each load: 2 when module is 13 or 9, otherwise 1.
     */
    private int requestType;

    /**
     * Creates the intent to start this activity for result.
     *
     * @param from true if opened from the dashboard
     */
    public static Intent getIntentWithDashboard(Context context, boolean multiSelect,
                                                @Nullable ArrayList<CostCenterItem> selectedList,
                                                boolean from) {
        // No extra_key_moudle is put here, so onCreate reads module 0; when from is true,
        // loadCostCenters then sets module to 2 and requestType to 1.
        Intent intent = new Intent(context, ChooseCostCenterActivity.class);
        intent.putExtra("extra_key_multi_select", multiSelect);
        // A null list is allowed; onCreate then starts the selection count at 0.
        intent.putParcelableArrayListExtra("extra_key_selected_item", selectedList);
        intent.putExtra("extra_key_is_form_dashboard", from);
        return intent;
    }

    /**
     * For callers that pass a module number instead of the dashboard flag; for example, moudle 9
     * makes loads use requestType 2 and makes searches send setModule(9).
     */
    public static Intent getIntentWithModule(Context context, boolean multiSelect,
                                             @Nullable ArrayList<CostCenterItem> selectedList,
                                             int moudle) {
        Intent intent = new Intent(context, ChooseCostCenterActivity.class);
        intent.putExtra("extra_key_multi_select", multiSelect);
        intent.putParcelableArrayListExtra("extra_key_selected_item", selectedList);
        intent.putExtra("extra_key_moudle", moudle);
        return intent;
    }

    @Override
    protected void refresh() {
        loadCostCenters();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_cost_center);
        // Must follow setContentView, because the binder finds views by id in the inflated layout.
        ButterKnife.bind(this);
        initSwipeRefreshLayout(R.id.swipe_refresh_layout);
        // The pull gesture is disabled right after the base sets up the layout, so loads are
        // started only from code.
        swipeRefreshLayout.setEnabled(false);
        multiSelect = getIntent().getBooleanExtra("extra_key_multi_select", false);


        module = getIntent().getIntExtra("extra_key_moudle", 0);
        if (multiSelect) {
            llMulitySelected.setVisibility(View.VISIBLE);
            selectedItems = getIntent()
                    .getParcelableArrayListExtra("extra_key_selected_item");
            initActionBar("选择项目", "");
            // A missing extra gives a count of 0 instead of a null dereference.
            selectedCount = selectedItems != null ? selectedItems.size() : 0;
            tvSelectedPronum.setText("已选择（" + selectedCount + "项目）");
            // Right action: return the items selected in the full list and the latest search results
            setRightClickHander(view -> {
                if (multiAdapter != null && multiAdapter.getData() != null) {
                    ArrayList<CostCenterItem> result = new ArrayList<>();
                    if (allItems != null) {
                        for (CostCenterItem item : allItems) {
                            if (item.isSelected()) {
                                result.add(item);
                            }
                        }
                    }
                    // Search rows are separate objects built in showSearchResults, so items ticked
                    // while searching are collected from this list rather than from allItems.
                    for (CostCenterItem item : searchResults) {
                        if (item.isSelected()) {
                            result.add(item);
                        }
                    }
                    Intent data = new Intent();
                    data.putParcelableArrayListExtra("extra_key_selected_item", result);
                    setResult(RESULT_OK, data);
                }
                finish();
            });
        } else {
            initActionBar("选择项目", "");

        }
        // Search is wired before the first load begins, and the adapter null checks inside it
        // cover text typed before the adapters exist.
        setupSearch();
        loadCostCenters();
    }

    private void setupSearch() {
        editSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only afterTextChanged acts, so each edit is handled once with the final text.
                String key = s.toString();
                // Empty text means no query: any pending search is cancelled and the full list is
                // shown again without contacting the server.
                if (key.length() == 0) {
                    if (searchCall != null) {
                        searchCall.cancel();
                        searchCall = null;
                    }
                    if (multiSelect) {
                        // Adapters stay null until the first load succeeds; the checks let a
                        // cleared box before then only update the empty state.
                        if (multiAdapter != null) {
                            multiAdapter.setNewData(allItems);
                        }
                    } else if (singleAdapter != null) {
                        singleAdapter.setNewData(allItems);
                    }
                    showEmptyState(allItems);
                } else {
                    // Stored in the field because both adapters' bindItem read it to decide
                    // whether to highlight matches.
                    searchKeyword = key;
                    if (costCenterRequest == null) {
                        costCenterRequest = new CostCenterListRequest();
                    }
                    // Requests the first page with up to 500 matches; no further pages are
                    // fetched.
                    costCenterRequest.setPage_size(500);
                    costCenterRequest.setPage_index(1);
                    costCenterRequest.setState(1);
                    costCenterRequest.setUnknown(searchKeyword);
                    // Only module 9 adds its module to the search request.
                    if (module == 9) {
                        costCenterRequest.setModule(module);
                    }
                    if (searchCall != null) {
                        searchCall.cancel();
                    }
                    searchCall = ApiRequestFactory.getCostCenterProjectList(this, costCenterRequest,
                            new ApiRequestListener() {
                                @Override
                                public void onSuccess(Object response) {
                                    showSearchResults((List<CostCenterListResult>) response);
                                }

                                public void showSearchResults(List<CostCenterListResult> response) {
                                    // Cleared even when the response is null, so a null response
                                    // empties searchResults and shows the empty state while the
                                    // adapter keeps its current rows.
                                    searchResults.clear();
                                    if (response != null) {
                                        for (int i = 0; i < response.size(); i++) {

                                            // Each CostCenterListResult is copied into a new
                                            // CostCenterItem with only these six fields, so the
                                            // row's selection starts from the item's default
                                            // rather than from any tick on the full list.
                                            CostCenterItem c = new CostCenterItem();
                                            c.setCode(response.get(i).getCode());
                                            c.setName(response.get(i).getName());
                                            c.setBegin_date(response.get(i).getBegin_date());
                                            c.setEnd_date(response.get(i).getEnd_date());
                                            c.setId(response.get(i).getId());
                                            c.setMember_name(response.get(i).getMember_name());
                                            searchResults.add(c);
                                        }
                                        // setNewData gives the adapter searchResults, so toggles
                                        // made while searching land on these objects.
                                        if (multiSelect) {
                                            multiAdapter.setNewData(searchResults);
                                        } else {
                                            singleAdapter.setNewData(searchResults);
                                        }
                                    }
                                    showEmptyState(searchResults);
                                }

                                @Override
                                public void onFailure(long code, String errorCode,
                                                      @Nullable String errorMsg) {

                                }

                                @Override public void onFinish() {

                                }
                            });
                }
            }
        });
    }

    /**
     * An empty or missing list shows the no-match image and text; any other list hides the
     * placeholder.
     */
    private void showEmptyState(List<CostCenterItem> items) {
        if (ListUtil.isEmpty(items)) {
            linearEmptyview.setVisibility(View.VISIBLE);
            textEmptyview.setText("无匹配结果");
            imgEmptyview.setImageResource(R.drawable.pic_search_pro_empty);
        } else {
            linearEmptyview.setVisibility(View.GONE);
        }
    }

    private void loadCostCenters() {
        // Paired with stopRefresh in the listener's onFinish below.
        startRefresh();
        // Checked on every load, so a dashboard launch forces module 2 each time, including the
        // reload that follows the selected-items screen.
        boolean fromDashboard=getIntent().getBooleanExtra("extra_key_is_form_dashboard",false);
        if(fromDashboard){
            module=2;
        }
        // Example: module 13 gives requestType 2, and module 0 or 2 gives 1.
        if (module == 13 || module == 9) {
            requestType = 2;
        } else {
            requestType = 1;
        }
        ApiRequestFactory.getCostCenterList(this, module, requestType,
                new ApiRequestListener() {
                    @Override
                    public void onSuccess(Object response) {
                        handleCostCenters((List<CostCenterItem>) response);
                    }

                    public void handleCostCenters(List<CostCenterItem> response) {
                        showCostCenters(response);
                    }

                    @Override
                    public void onFailure(long code, String errorMsg, @Nullable String errorDetail) {
                        // On failure only a toast appears; allItems and the adapters keep what the
                        // previous load left.
                        ToastUtil.show(ChooseCostCenterActivity.this, errorMsg);
                    }

                    // onFinish stops the indicator that startRefresh began at the top of this
                    // method.
                    @Override public void onFinish() {
                        stopRefresh();
                    }
                });
    }

    /**
     * Runs for each successful load and builds a new layout manager and adapter each time rather
     * than updating the old ones.
     */
    private void showCostCenters(List<CostCenterItem> response) {
        // The empty check runs on the raw response before it is stored in allItems.
        showEmptyState(response);
        allItems = response;
        // Rows get default params that fill the width and wrap their content height.
        LinearLayoutManager manager = new LinearLayoutManager(this) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
        manager.setOrientation(OrientationHelper.VERTICAL);
        recyclerCostCenter.setLayoutManager(manager);
        if (multiSelect) {


            // Flags response items whose id equals an incoming id, stopping at the first match;
            // for example, incoming ids [A, C] against a response [A, B, C] flag A and C, and
            // incoming ids missing from the response are skipped.
            if (selectedItems != null && response != null) {
                for (CostCenterItem cur : selectedItems) {
                    for (CostCenterItem costCenterItem : response) {
                        if (costCenterItem.getId().equals(cur.getId())) {
                            costCenterItem.setSelected(true);
                            break;
                        }
                    }
                }
            }
            multiAdapter = new BaseQuickAdapter<CostCenterItem, BaseViewHolder>(
                    R.layout.item_cost_project,
                    response) {
                @Override
                protected void convert(BaseViewHolder holder, CostCenterItem item) {
                    bindItem(holder, item);
                }

                protected void bindItem(BaseViewHolder holder, CostCenterItem item) {


                    // With no keyword the plain strings are set; otherwise code, name and member
                    // name are passed through highlightKeyword. The member-name field is left
                    // untouched when the item has none.
                    if (StringUtil.isEmpty(searchKeyword)) {
                        holder.setText(R.id.text_project_number, item.getCode())
                                .setText(R.id.text_project_name, item.getName());
                        if (!StringUtil.isEmpty(item.getMember_name())) {
                            holder.setText(R.id.text_project_desc, item.getMember_name());
                        }
                    } else {
                        holder.setText(R.id.text_project_number, highlightKeyword(item.getCode()))
                                .setText(R.id.text_project_name, highlightKeyword(item.getName()));
                        if (!StringUtil.isEmpty(item.getMember_name())) {
                            holder.setText(R.id.text_project_desc,
                                    highlightKeyword(item.getMember_name()));
                        }
                    }
                    // The divider is hidden on the row whose position is the last index of the
                    // loaded response, so the list does not end with a line.
                    if (holder.getPosition() == response.size() - 1) {
                        holder.getView(R.id.cost_center_line).setVisibility(View.GONE);
                    } else {
                        holder.getView(R.id.cost_center_line).setVisibility(View.VISIBLE);
                    }
                    // The checkbox mirrors the item's flag; notifyDataSetChanged after a toggle
                    // re-runs this for the visible rows.
                    holder.getView(R.id.iv_projecct_checkbox).setSelected(item.isSelected());
                    holder.getView(R.id.iv_projecct_checkbox).setVisibility(View.VISIBLE);
                }
            };
            recyclerCostCenter.setAdapter(multiAdapter);
            if (multiItemTouchListener != null) {
                recyclerCostCenter.removeOnItemTouchListener(multiItemTouchListener);
            }
            // This library listener is a RecyclerView item-touch listener, which is why it is
            // attached with addOnItemTouchListener rather than set on the adapter.
            multiItemTouchListener =
                    new com.chad.library.adapter.base.listener.OnItemClickListener() {
                        @Override
                        public void onSimpleItemClick(BaseQuickAdapter adapter1, View view1,
                                                      int position1) {
                            // getItem reads from whichever list the adapter holds at that moment,
                            // so in search mode the toggled object is a searchResults entry.
                            CostCenterItem item =
                                    (CostCenterItem) adapter1.getItem(position1);
                            //修改选中状态
                            item.setSelected(!item.isSelected());
                            //更新选中项目数
                            updateSelectedCount(item.isSelected());
                            multiAdapter.notifyDataSetChanged();
                        }
                    };
            recyclerCostCenter.addOnItemTouchListener(multiItemTouchListener);
        } else {
            // The single-select adapter uses the same row layout and text binding as the
            // multi-select one, but without checkboxes.
            singleAdapter = new BaseQuickAdapter<CostCenterItem, BaseViewHolder>(
                    R.layout.item_cost_project,
                    response) {
                @Override
                protected void convert(BaseViewHolder holder, CostCenterItem item) {
                    bindItem(holder, item);
                }

                protected void bindItem(BaseViewHolder holder, CostCenterItem item) {

                    if (StringUtil.isEmpty(searchKeyword)) {
                        holder.setText(R.id.text_project_number, item.getCode())
                                .setText(R.id.text_project_name, item.getName());
                        if (!StringUtil.isEmpty(item.getMember_name())) {
                            holder.setText(R.id.text_project_desc, item.getMember_name());
                        }
                    } else {
                        holder.setText(R.id.text_project_number, highlightKeyword(item.getCode()))
                                .setText(R.id.text_project_name, highlightKeyword(item.getName()));
                        if (!StringUtil.isEmpty(item.getMember_name())) {
                            holder.setText(R.id.text_project_desc,
                                    highlightKeyword(item.getMember_name()));
                        }
                    }
                    if (holder.getPosition() == response.size() - 1) {
                        holder.getView(R.id.cost_center_line).setVisibility(View.GONE);
                    } else {
                        holder.getView(R.id.cost_center_line).setVisibility(View.VISIBLE);
                    }
                    // The checkbox is hidden in single mode, where tapping the whole row makes the
                    // choice.
                    holder.getView(R.id.iv_projecct_checkbox).setVisibility(View.GONE);
                    // Single selection: return the tapped item and close
                    holder.getView(R.id.ll_project)
                            .setOnClickListener(v -> {
                                returnSelectedCostCenter(item);
                                finish();
                            });
                }
            };
            recyclerCostCenter.setAdapter(singleAdapter);
        }
    }

    private SpannableString highlightKeyword(String source) {


        // indexOf is case-sensitive and finds only the first occurrence; for example, source
        // "AB12AB" with keyword "AB" gives index 0.
        int index = source.indexOf(searchKeyword);

        SpannableString ss = new SpannableString(source);

        // When there is no match, the text is returned without color; otherwise the span covers
        // index through index plus the keyword length, exclusive, which is 0 to 2 in the example
        // above.
        if (!(index < 0)) {
            ss.setSpan(new ForegroundColorSpan(getResources()
                            .getColor(R.color.c002)),
                    index,
                    index + searchKeyword.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }

    /**
     * Moves the count by one per toggle instead of recounting the flags, then rebuilds the label
     * text.
     */
    private void updateSelectedCount(boolean selected) {
        if (selected) {
            selectedCount++;
        } else {
            selectedCount--;
        }
        tvSelectedPronum.setText("已选择（" + selectedCount + "项目）");
    }

    private void returnSelectedCostCenter(CostCenterItem item) {
        // Reuses the launching intent as the result, so the caller's original extras come back
        // along with cost_center.
        Intent data = getIntent();
        data.putExtra("cost_center", item);
        setResult(RESULT_OK, data);
    }

    @OnClick({R.id.actionbar_back, R.id.tv_selected_pronum,
            R.id.tv_confirm
    }) public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.actionbar_back:
                finish();
                break;
            case R.id.tv_selected_pronum:
                // Does nothing until a load has set allItems; otherwise it gathers the flagged
                // items from the full list and then from the search rows.
                if (allItems != null) {
                    ArrayList<CostCenterItem> realSelected = new ArrayList<>();
                    for (CostCenterItem item : allItems) {
                        if (item.isSelected()) {
                            realSelected.add(item);
                        }
                    }

                    if (!ListUtil.isEmpty(searchResults)) {
                        for (CostCenterItem item : searchResults) {
                            if (item.isSelected()) {
                                realSelected.add(item);
                            }
                        }
                    }

                    // The selected-items screen reports back to onActivityResult under request
                    // code 105.
                    Intent intent = SelectedProjectActivity.createIntent(this, realSelected);
                    startActivityForResult(intent, 105);
                }

                break;
            case R.id.tv_confirm:
                // Before any load has finished there is nothing to return, so confirm just closes.
                if (allItems == null) {
                    ChooseCostCenterActivity.this.finish();
                    break;
                } else if (multiAdapter != null && multiAdapter.getData() != null) {
                    ArrayList<CostCenterItem> result = new ArrayList<>();
                    for (CostCenterItem item : allItems) {
                        if (item.isSelected()) {
                            result.add(item);
                        }
                    }
                    if (!ListUtil.isEmpty(searchResults)) {
                        for (CostCenterItem item : searchResults) {
                            if (item.isSelected()) {
                                result.add(item);
                            }
                        }
                    }
                    Intent data = new Intent();
                    data.putParcelableArrayListExtra("extra_key_selected_item", result);
                    setResult(RESULT_OK, data);
                }
                ChooseCostCenterActivity.this.finish();
                break;
            default:
                break;
        }
    }


    @Override

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; a cancelled selected-items screen leaves the current flags as
        // they are.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 105:

                    // Read under extra_key_selected_list, a different key from the
                    // extra_key_selected_item this activity sends, and stored in the field so that
                    // the next showCostCenters flags these ids.
                    selectedItems = data.getParcelableArrayListExtra("extra_key_selected_list");
                    applySelectedItems(selectedItems);

                    break;
                default:
                    break;
            }
        }
    }

    /**
     * In multi-select mode, flags allItems entries whose ids match the returned list, then
     * reloads; the new response goes through showCostCenters, which flags ids from the
     * selectedItems field set just before.
     */
    private void applySelectedItems(ArrayList<CostCenterItem> selectedItems) {
        if (multiSelect) {
            if (selectedItems != null && allItems != null) {
                for (CostCenterItem cur : selectedItems) {

                    for (CostCenterItem item : allItems) {
                        if (item.getId().equals(cur.getId())) {
                            item.setSelected(true);
                            break;
                        }
                    }
                }
            }
            loadCostCenters();
            // The counter is reset to the size of the returned list rather than counted from the
            // flags.
            selectedCount = selectedItems != null ? selectedItems.size() : 0;
            tvSelectedPronum.setText("已选择（" + selectedCount + "项目）");
        }
    }
}
