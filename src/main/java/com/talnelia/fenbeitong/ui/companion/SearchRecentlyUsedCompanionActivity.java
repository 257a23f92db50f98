/*
 * Shows a searchable list of the companions passed in by the caller, lets the user open a row for
 * editing, and hands selection work to a passenger picker. onCreate reads the intent extras,
 * builds the adapter from them, then starts a background load and attaches listeners. The section
 * list shown by the adapter is one shared list that the name filter empties and refills in place.
 * Results from the edit screen (request 104) patch the selection manager, the shown sections and
 * the companion list; results from the picker (request 105) reload the selection from
 * mSelectCompanionManager.
 */
package com.talnelia.fenbeitong.ui.companion;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.ui.airline.model.PassengerResponse;
import com.talnelia.fenbeitong.ui.citylist.view.MyLetterListView;
import com.talnelia.fenbeitong.ui.companion.model.PassengerResponseSection;

import java.util.ArrayList;
import java.util.List;

public class SearchRecentlyUsedCompanionActivity extends BaseSectionAdapterActivity {
    /**
     * Written only by the second createIntent; when absent, readIntentExtras falls back to a
     * frequent type of 1.
     */
    private static final String EXTRA_KEY_FREQUENT_TYPE = "EXTRA_KEY_FREQUENT_TYPE";

    @Bind(R.id.actionbar_back)
    ImageButton actionbarBack;
    @Bind(R.id.actionbar_title)
    TextView actionbarTitle;
    @Bind(R.id.actionbar_right)
    Button actionbarRight;
    @Bind(R.id.rel_actionbar)
    RelativeLayout relActionbar;
    @Bind(R.id.edit_search_name)
    EditText editSearchName;
    @Bind(R.id.recycler_city_list)
    RecyclerView recyclerCityList;
    @Bind(R.id.cityLetterListView)
    MyLetterListView cityLetterListView;
    @Bind(R.id.rl_content)
    RelativeLayout rlContent;
    @Bind(R.id.city_home_layout)
    LinearLayout cityHomeLayout;
    /**
     * Source passengers from the intent; the background load builds sections from it, and edits
     * returned under request 104 are written back into it.
     */
    private ArrayList<PassengerResponse> companions;
    /**
     * Same list instance the adapter displays once loading ends; filterCompanions clears and
     * refills it and notifies the adapter, and it stays null until the load callback runs.
     */
    private ArrayList<PassengerResponseSection> sections;
    @Bind(R.id.ll_search_empty)
    LinearLayout llSearchEmpty;

    private int frequentType;

    @Override
    protected void refresh() {

    }

    /*
    * 获取将要启动的intent
    */
    public static Intent createIntent(Context context, Constants.TravelerRole serviceCtg,
                                      @Nullable ArrayList<PassengerResponse> passengers, int limit,
                                      boolean isSelectInsurant, boolean isSingleSelect, int listType,
                                      @NonNull final ArrayList<PassengerResponse> companions, boolean mCanNonEmployeeOrder) {
        // Puts every extra that readIntentExtras reads back, except the frequent type, so a screen
        // started from this overload uses a frequent type of 1.
        Intent intent = new Intent(context, SearchRecentlyUsedCompanionActivity.class);
        intent.putExtra("EXTRA_KEY_COMPANION_SERVICE_CTG", serviceCtg);
        intent.putExtra("extra_key_selected_companions", passengers);
        intent.putExtra("EXTRA_KEY_SELECTED_LIMIT", limit);
        intent.putExtra("extra_key_is_select_insurant", isSelectInsurant);
        intent.putExtra("extra_key_is_single_select", isSingleSelect);
        intent.putExtra("EXTRA_KEY_LIST_TYPE", listType);
        intent.putParcelableArrayListExtra("EXTRA_KEY_COMPANIONS", companions);
        intent.putExtra("EXTRA_KEY_CAN_NON_EMPLOYEE_ORDER", mCanNonEmployeeOrder);
        return intent;
    }

    /*
    * 获取将要启动的intent
    */
    public static Intent createIntent(Context context,
                                      Constants.TravelerRole serviceCtg,
                                      @Nullable ArrayList<PassengerResponse> passengers,
                                      int limit,
                                      boolean isSelectInsurant,
                                      boolean isSingleSelect,
                                      int listType,
                                      @NonNull final ArrayList<PassengerResponse> companions,
                                      boolean mCanNonEmployeeOrder,
                                      int frequentType) {
        // Same extras as the other overload plus the frequent type, which is later handed to the
        // adapter and the passenger picker.
        Intent intent = new Intent(context, SearchRecentlyUsedCompanionActivity.class);
        intent.putExtra("EXTRA_KEY_COMPANION_SERVICE_CTG", serviceCtg);
        intent.putExtra("extra_key_selected_companions", passengers);
        intent.putExtra("EXTRA_KEY_SELECTED_LIMIT", limit);
        intent.putExtra("extra_key_is_select_insurant", isSelectInsurant);
        intent.putExtra("extra_key_is_single_select", isSingleSelect);
        intent.putExtra("EXTRA_KEY_LIST_TYPE", listType);
        intent.putParcelableArrayListExtra("EXTRA_KEY_COMPANIONS", companions);
        intent.putExtra("EXTRA_KEY_CAN_NON_EMPLOYEE_ORDER", mCanNonEmployeeOrder);
        intent.putExtra(EXTRA_KEY_FREQUENT_TYPE, frequentType);
        return intent;
    }

    @Override
    protected int getlayoutResId() {
        return R.layout.activity_search_recently_used_companion;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.bottom_in, R.anim.bottom_out);
        // Extras must be read before anything below, since the title, the adapter and the load all
        // depend on scene, insurantMode, returnOnSelect and companions.
        readIntentExtras();

        // The list type picks the title: 943, also used when the extra is missing, and 549 each
        // get their own title; any other value leaves the action bar title as it is.
        sourceType  = getIntent().getIntExtra("EXTRA_KEY_LIST_TYPE", 943);
        if (sourceType == 943) {
            initActionBar("最近使用","");
        } else if (sourceType == 549) {
            initActionBar("非企业员工","");
        }
        // When the screen does not return on a single pick, the current selection from the manager
        // is shown as well.
        if (!returnOnSelect){
            initSelectPersonView();
            setDataSource(mSelectCompanionManager.getNewPassengers());
        }
        recyclerCityList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no rows; its data arrives only when the background load
        // finishes.
        adapter = new CompanionAdapter(null, scene, mSelectCompanionManager.getNewPassengers(),insurantMode,returnOnSelect,frequentType);
        recyclerCityList.setAdapter(adapter);
        // Must come after the adapter is assigned, because the load callback, the text watcher and
        // the filter all call adapter.
        initListeners();
    }

    private void readIntentExtras(){
        frequentType = getIntent().getIntExtra(EXTRA_KEY_FREQUENT_TYPE, 1);
        companions = getIntent().getParcelableArrayListExtra("EXTRA_KEY_COMPANIONS");
        scene = (Constants.TravelerRole) getIntent().getSerializableExtra("EXTRA_KEY_COMPANION_SERVICE_CTG");
        maxSelectCount = getIntent().getIntExtra("EXTRA_KEY_SELECTED_LIMIT", -1);
        insurantMode = getIntent().getBooleanExtra("extra_key_is_select_insurant",true);
        returnOnSelect = getIntent().getBooleanExtra("extra_key_is_single_select",true);
        allowNonEmployee = getIntent().getBooleanExtra("EXTRA_KEY_CAN_NON_EMPLOYEE_ORDER",false);
        // A limit of -1 means the caller gave none: for example a TRAIN scene becomes 5 and a
        // HOTEL scene 1, while roles not listed keep -1; with a null scene the switch throws.
        if (maxSelectCount == -1) {
            switch (scene) {
                case HOTEL:
                    maxSelectCount = 1;
                    break;
                case CAR:
                    maxSelectCount = 1;
                    break;
                case TRAIN:
                    maxSelectCount = 5;
                    break;
                case PLANE:
                    maxSelectCount = 5;
                    break;
            }
        }
    }

    private void initListeners(){
        // Section building runs off the main thread in doInBackground; onPostExecute runs on the
        // main thread, where touching the adapter and views is allowed.
        loadTask = new AsyncTask() {
            @Override
            protected Object doInBackground(Object[] params) {
                return loadSections(params);
            }

            @Override
            protected void onPostExecute(Object sections) {
                onSectionsLoaded((List<PassengerResponseSection>) sections);
            }

            protected List<PassengerResponseSection> loadSections(Object... params) {
                // Built from companions as received in the intent.
                return buildSectionList(companions, 0);
            }

            protected void onSectionsLoaded(List<PassengerResponseSection> sections) {
                super.onPostExecute(sections);
                // Hands the adapter a new list held in sections, so the filter's in-place changes
                // show up in the list.
                SearchRecentlyUsedCompanionActivity.this.sections = new ArrayList<>();
                adapter.setNewData(SearchRecentlyUsedCompanionActivity.this.sections);
                // Text typed while loading was not filtered, since sections was still null, so the
                // current query is applied now.
                if (editSearchName.getText().length() > 0) {
                    filterCompanions(editSearchName.getText().toString().trim());
                }
            }

            @Override
            protected void onCancelled() {
                super.onCancelled();
            }
        };
        loadTask.execute();

        editSearchName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Filters on each edit with the trimmed text, so surrounding spaces do not affect
                // matching.
                filterCompanions(editable.toString().trim());
            }
        });

        recyclerCityList.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap on a child view of a row opens the editor for that row's passenger; the
                // result returns under request 104.
                PassengerResponseSection passengerResponseSection = (PassengerResponseSection)adapter.getItem(position);

                //编辑人员
                startActivityForResult(EditCompanionActivity.newIntent(
                        SearchRecentlyUsedCompanionActivity.this,
                        true,
                        921,
                        scene,
                        passengerResponseSection.t,
                        null,
                        insurantMode), 104);
            }
        });

        recyclerCityList.addOnItemTouchListener(itemClickListener);
    }

    private void filterCompanions(String name) {
        // Nothing to filter into until the load callback has created sections.
        if (sections == null) {
            return;
        }
        sections.clear();
        // The adapter is told the list was emptied before rows are re-added, so its positions
        // match the cleared list.
        adapter.notifyDataSetChanged();
        for (PassengerResponseSection section : sectionList) {
            // Entries with a null t are skipped, so header entries never survive a filter.
            if (section.t != null) {
                // Matching runs both ways: query "Li" matches a passenger named "Li Ming", and
                // query "Li Ming Wang" also matches "Li Ming"; an empty query matches every named
                // passenger.
                if (section.t.getName().contains(name)
                        || name.contains(section.t.getName())) {
                    // Each match is inserted at the front, so results come out in reverse order of
                    // sectionList.
                    sections.add(0,section);
                    adapter.notifyItemInserted(0);
                }
            }
        }
        // The empty-result view follows the adapter's item count after filtering.
        if (adapter.getItemCount() == 0) {
            llSearchEmpty.setVisibility(View.VISIBLE);
        } else {
            llSearchEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCompleteClick() {
        // Confirms the selection through setSureResult before closing.
        setSureResult(true);
        finish();
    }

    @Override
    protected void onSelectClick() {
        // Opens the picker with the current selection and the limits read from the intent; the
        // result returns under request 105.
        startActivityForResult(SelectPassengerListActivity.createIntent(
                this,
                scene,
                maxSelectCount,
                mSelectCompanionManager.getAllPassengers(),
                insurantMode,
                returnOnSelect,
                frequentType), 105);
    }

    @Override
    @OnClick({R.id.actionbar_back})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.actionbar_back:
                // In return-on-select mode back finishes with no selection; otherwise it reports
                // an unconfirmed result before closing.
                if (returnOnSelect){
                    finishWithSelection(false,null);
                }else{
                    setSureResult(false);
                }
                finish();
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Runs whatever the result code is, because the picker changes the selection through
        // mSelectCompanionManager rather than through its result intent.
        if (requestCode == 105){
            adapter.setSelectedPassengers(mSelectCompanionManager.getNewPassengers());
            setDataSource(mSelectCompanionManager.getNewPassengers());
        }

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 104: {
                    // The edited passenger is matched with equals against the manager's old and
                    // new lists and replaces the copy in each list that holds it.
                    PassengerResponse passenger = data.getParcelableExtra("extra_key_passenger");
                    if (mSelectCompanionManager.containsOld(passenger)) {
                        mSelectCompanionManager.updateOld(passenger);
                    }
                    if (mSelectCompanionManager.containsNew(passenger)) {
                        mSelectCompanionManager.updateNew(passenger);
                        if (!returnOnSelect) {
                            setDataSource(mSelectCompanionManager.getNewPassengers());
                        }
                    }
                    // Only the first non-header section whose passenger equals the edited one is
                    // replaced, then the adapter is given the list again so the row redraws.
                    if (!ListUtil.isEmpty(sections)) {
                        for (int i = 0;i < sections.size();i++){
                            PassengerResponseSection section = sections.get(i);
                            if (!section.isHeader){
                                if (section.t.equals(passenger)){
                                    sections.set(i,new PassengerResponseSection(passenger));
                                    adapter.setNewData(sections);
                                    break;
                                }
                            }
                        }
                    }
                    // Patching companions too keeps a later section rebuild in step with the edit.
                    if (!ListUtil.isEmpty(companions)){
                        for (int i = 0;i < companions.size();i ++){
                            PassengerResponse temp_passenger = companions.get(i);
                            if (temp_passenger.equals(passenger)){
                                companions.set(i,passenger);
                                break;
                            }
                        }
                    }
                }break;
                default: break;
            }
        }
    }
}
