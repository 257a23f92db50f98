/*
 * Lets the user pick a nationality from a list fetched from the server, filtered by typed text,
 * and returns the choice to the caller. onCreate binds the views, onStart requests the list and
 * caches it in ACache under "nationality_list", and the request's onFinish builds the adapter and
 * text watcher. Typing filters allNationalities into searchResults, and tapping a row returns that
 * model under the extra "organization_item" with RESULT_OK.
 */
package com.talnelia.fenbeitong.ui.internationalairline.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ACache;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.app.DeviceInfo;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.base.BaseActivity;
import com.talnelia.fenbeitong.ui.internationalairline.adpter.NationalityAdapter;
import com.talnelia.fenbeitong.ui.internationalairline.model.NationalityModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

public class NationalitySearchActivity extends BaseActivity {


    @Bind(R.id.edit_search_name)
    EditText editSearchName;
    @Bind(R.id.text_search)
    TextView textSearch;
    @Bind(R.id.recycler_search_list)
    RecyclerView recyclerView;
    @Bind(R.id.ll_search_empty)
    LinearLayout llSearchEmpty;
    @Bind(R.id.search_close_btn)
    ImageView searchCloseBtn;
    private NationalityAdapter adapter;
    /**
     * The adapter's backing list, refilled in place by filterNationality and cleared by the close
     * button.
     */
    private List<NationalityModel>  searchResults;
    private List<NationalityModel>  allNationalities;        //所有国籍
    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every onStart, so each return to this screen fetches the list again and runs
        // initViews again.
        loadNationalities();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nationality_search);
        ButterKnife.bind(this);
    }

    private void loadNationalities() {
        ApiRequestFactory.getNationalityList(new ApiRequestListener<List<NationalityModel>>() {
            @Override
            public void onSuccess(List<NationalityModel> data) {
                storeNationalities(data);
            }

            public void storeNationalities(List<NationalityModel> date) {
                allNationalities = date;
                ACache.get(DeviceInfo.getContext()).put("nationality_list", (Serializable) allNationalities);
            }

            // On failure allNationalities keeps its previous value, null the first time, so
            // filtering then shows the empty view.
            @Override
            public void onFailure(long code, String message, @Nullable String error) {
            }

            @Override
            public void onFinish() {
                // onFinish runs after either outcome, so the list and watcher are set up even when
                // the request failed.
                initViews();
            }
        });
    }

    public void  initViews(){
        searchResults = new ArrayList<>();
        adapter = new NationalityAdapter(R.layout.item_nationality, searchResults);
        adapter.openLoadAnimation();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        editSearchName.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,

                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filtering uses the trimmed text; the close button is shown for any non-empty raw
                // text and is not hidden here.
                filterNationality(s.toString().trim());
                if(s.toString().length()>0){
                    searchCloseBtn.setVisibility(View.VISIBLE);
                }
            }
        });
        // 点击事件监听
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                Intent result = new Intent();
                // position indexes searchResults, the same list the adapter shows.
                result.putExtra("organization_item", (Serializable) searchResults.get(position));
                setResult(RESULT_OK, result);
                finish();
            }

        });
}


    /**
     * 根据输入内容显示国籍名字
     */
    private void filterNationality(String value) {
        NationalityModel  item;
        // The old results are cleared and the adapter notified before the list is refilled.
        searchResults.clear();
        adapter.notifyDataSetChanged();
        if (!ListUtil.isEmpty(allNationalities)) {
            for (int i = 0; i < allNationalities.size(); i++) {
                // Matching works both ways: a name "AB" matches the query "A" and also the query
                // "ABC". An empty query matches every name.
                if (allNationalities.get(i).getName().contains(value)  || value.contains(allNationalities.get(i).getName())) {
                    item=allNationalities.get(i);
                    // setKeyWord changes the shared model held in allNationalities, not a copy.
                    item.setKeyWord(value);
                    // Inserting at index 0 reverses the order, so matches A, B, C in
                    // allNationalities are shown as C, B, A.
                    searchResults.add(0,item);
                    adapter.notifyItemInserted(0);
                }
            }
        }
        // The empty view follows the adapter count after filtering.
        if (adapter.getItemCount() == 0)
            llSearchEmpty.setVisibility(View.VISIBLE);
        else
            llSearchEmpty.setVisibility(View.GONE);
    }
    @OnClick({ R.id.text_search,R.id.search_close_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_close_btn:
                // setText("") fires afterTextChanged, which refills the results with every name;
                // the clear that follows then leaves the list empty.
                editSearchName.setText("");
                searchResults.clear();
                adapter.notifyDataSetChanged();
                break;
            case R.id.text_search:
                // Finishing without setResult gives the caller the default RESULT_CANCELED.
                finish();
                break;
        }
    }
}
