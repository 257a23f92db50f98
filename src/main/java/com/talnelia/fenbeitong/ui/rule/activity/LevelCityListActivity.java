/*
 * Lists the cities of one tier, first or second level, taken from a list of per-level city groups
 * passed in the intent, and lets the user open CityLevelEditActivity to change them. The edited
 * group list comes back in onActivityResult. The cities of this tier are then sorted and shown,
 * and the whole group list is returned to the caller under RESULT_KEY_CITIES. getOrCreateAreaList
 * is the shared lookup that makes sure a group exists for the current tier.
 */
package com.talnelia.fenbeitong.ui.rule.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ClickUtil;
import com.talnelia.fenbeitong.ui.rule.RuleConstants;
import com.talnelia.fenbeitong.ui.rule.adapter.RuleCityAdapter;
import com.talnelia.fenbeitong.ui.rule.model.RuleCity;
import com.talnelia.fenbeitong.ui.rule.model.SingleLevelCity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 一线/二线城市列表
 */

public class LevelCityListActivity extends RuleBaseActivity {

    /**
     * Key under which the updated group list is returned. It is public so callers can read the
     * result with it.
     */
    public static String RESULT_KEY_CITIES = "result_key_cities";

    @Bind(R.id.recycler_city_list)
    RecyclerView mRecyclerCityList;

    /**
     * Request code for the edit screen; onActivityResult ignores results that carry any other
     * code.
     */
    public static int REQUEST_CODE_CITY_LEVEL = 101;

    private RuleConstants.CityTier cityLevel;
    private ArrayList<SingleLevelCity> cities;

    private RuleCityAdapter adapter;
    /**
     * Set from the edit result. This class calls setResult only when the flag is true, so an edit
     * that changed nothing sets no result here.
     */
    private boolean cityChanged;

    public static Intent newIntent(Context startActivityContext, ArrayList<SingleLevelCity> cities, RuleConstants.CityTier cityLevel) {
        Intent intent = new Intent(startActivityContext, LevelCityListActivity.class);
        intent.putParcelableArrayListExtra("extra_key_cities", cities);
        intent.putExtra("extra_key_city_level", cityLevel);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level_city_list);
        ButterKnife.bind(this);
        readIntentExtras();
        initViews();
    }

    private void readIntentExtras() {
        cities = getIntent().getParcelableArrayListExtra("extra_key_cities");
        cityLevel = (RuleConstants.CityTier) getIntent().getSerializableExtra("extra_key_city_level");
    }

    private void initViews() {
        initActionBar(cityLevel == RuleConstants.CityTier.FIRST_LEVEL ? "一线城市" : "二线城市", "");
        adapter = new RuleCityAdapter(getOrCreateAreaList(cities));
        mRecyclerCityList.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerCityList.setAdapter(adapter);
    }

    /**
     * Returns the area list of the first group whose lev equals the tier code, so the adapter and
     * later edits share that same list object. If no group matches, a new empty group is appended
     * to cities, which changes the list passed in. For example, a list holding only a group for
     * the other level gains a new group for this one.
     */
    private ArrayList<RuleCity> getOrCreateAreaList(List<SingleLevelCity> cities) {
        for (SingleLevelCity singleLevelCity : cities) {
            if (singleLevelCity.getLev() == cityLevel.getCode()) {
                return singleLevelCity.getArea_list();
            }
        }
        // no entry for this level yet: add an empty one
        ArrayList<RuleCity> area_list = new ArrayList<>();
        cities.add(new SingleLevelCity(cityLevel.getCode(), area_list));
        return area_list;
    }

    @OnClick(R.id.tv_add_other_employee)
    @Override
    public void onClick(View v) {
        // A click that ClickUtil rejects returns early and leaves isRealClick false; accepted
        // clicks set it true before dispatch.
        if (!ClickUtil.isRealClick()) {
            isRealClick = false;
            return;
        }
        isRealClick = true;
        switch (v.getId()) {
            case R.id.actionbar_back:
                finish();
                break;
            case R.id.tv_add_other_employee:
                // The current cities list goes to the editor, so a group added by
                // getOrCreateAreaList is included.
                startActivityForResult(CityLevelEditActivity.createIntent(this, cityLevel, cities), REQUEST_CODE_CITY_LEVEL);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_CITY_LEVEL) {
                // The editor reports whether anything changed; if nothing did, the shown list and
                // the caller's result stay as they are.
                cityChanged = data.getBooleanExtra("extra_key_is_city_changed", false);
                if (cityChanged) {
                    cities = data.getParcelableArrayListExtra("extra_key_cities");
                    ArrayList<RuleCity> area_list = getOrCreateAreaList(cities);
                    // Sorts in place using RuleCity's natural ordering, and the sorted list is
                    // then handed to the adapter.
                    Collections.sort(area_list);
                    adapter.setNewData(area_list);

                    Intent intent = new Intent();
                    intent.putParcelableArrayListExtra(RESULT_KEY_CITIES, cities);
                    setResult(RESULT_OK, intent);
                }
            }
        }
    }
}
