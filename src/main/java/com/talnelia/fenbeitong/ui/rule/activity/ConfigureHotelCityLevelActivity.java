/*
 * Shows which cities belong to the first and second hotel city tiers, and returns the possibly
 * edited tier list to the caller. The list arrives as a Parcelable extra. bindCityLevels splits it
 * by tier code and joins each tier's city names into one label. Tapping a tier's title opens
 * LevelCityListActivity with the whole list. The list that screen returns replaces levelCities and
 * is rebound. Pressing back sends the current list back as an OK result.
 */
package com.talnelia.fenbeitong.ui.rule.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ClickUtil;
import com.talnelia.fenbeitong.ui.rule.RuleConstants;
import com.talnelia.fenbeitong.ui.rule.model.RuleCity;
import com.talnelia.fenbeitong.ui.rule.model.SingleLevelCity;

import java.util.ArrayList;
import java.util.List;

public class ConfigureHotelCityLevelActivity extends RuleBaseActivity {
    @Bind(R.id.llLevel1Title)
    View                      mLlLevel1Title;
    @Bind(R.id.tvLevel1City)
    TextView                  mTvLevel1City;
    @Bind(R.id.llLevel2Title)
    View                      mLlLevel2Title;
    @Bind(R.id.tvLevel2City)
    TextView                  mTvLevel2City;
    private ArrayList<SingleLevelCity> levelCities;

    /**
     * The extra key must match the one onCreate reads back with getParcelableArrayListExtra.
     */
    public static Intent createIntent(Context context, ArrayList<SingleLevelCity> cities) {
        Intent intent = new Intent(context,ConfigureHotelCityLevelActivity.class);
        intent.putExtra("REQUEST_KEY_LEVEL_CITY",cities);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_configure_hotel_city_level);
        ButterKnife.bind(this);
        // levelCities must be set before setupActionBar, because that call goes on to
        // bindCityLevels, which iterates the list.
        levelCities = getIntent().getParcelableArrayListExtra("REQUEST_KEY_LEVEL_CITY");
        setupActionBar();
    }

    @Override
    public void onClick(View v) {
        // Clicks that ClickUtil does not count as real are dropped before any result is set.
        if(!ClickUtil.isRealClick()) return;
        switch (v.getId()) {
            case R.id.actionbar_back:
                Intent intent = new Intent();
                // The list returned here includes any changes made through the tier screens,
                // because onActivityResult replaces levelCities.
                intent.putExtra("RESULT_KEY_LEVEL_CITY",levelCities);
                setResult(RESULT_OK,intent);
                finish();
                break;
        }
    }

    private void setupActionBar() {
        initActionBar("城市级别配置","");
        bindCityLevels();
    }

    private void bindCityLevels() {
        StringBuilder cityNames = new StringBuilder();
        List<RuleCity> level1 = new ArrayList<>();
        List<RuleCity> level2 = new ArrayList<>();
        // Entries whose lev matches neither the first-tier nor the second-tier code add no cities
        // to either label.
        for (SingleLevelCity cities : levelCities) {
            if(cities.getLev() == RuleConstants.CityTier.FIRST_LEVEL.getCode())
                level1.addAll(cities.getArea_list());
             else if(cities.getLev() == RuleConstants.CityTier.SECOND_LEVEL.getCode())
                level2.addAll(cities.getArea_list());
        }
        setCityText(mTvLevel1City,level1,cityNames);
        // The listener is set again on every rebind and replaces the earlier one. Request codes
        // 101 and 102 are handled alike in onActivityResult.
        mLlLevel1Title.setOnClickListener(v -> {
            Intent intent = LevelCityListActivity.newIntent(ConfigureHotelCityLevelActivity.this,levelCities, RuleConstants.CityTier.FIRST_LEVEL);
            startActivityForResult(intent,101);
        });
        // The StringBuilder is shared between the two calls. It is emptied here so the second-tier
        // label does not start with the first-tier names.
        cityNames.delete(0,cityNames.length());
        setCityText(mTvLevel2City,level2,cityNames);
        mLlLevel2Title.setOnClickListener(v -> {
            Intent intent = LevelCityListActivity.newIntent(ConfigureHotelCityLevelActivity.this,levelCities, RuleConstants.CityTier.SECOND_LEVEL);
            startActivityForResult(intent,102);
        });
        cityNames.delete(0,cityNames.length());
    }

    private void setCityText(TextView textView, List<RuleCity> levelsCity, StringBuilder cityNames) {
        if(levelsCity.size() >0) {
            for (RuleCity cty : levelsCity) {
                cityNames.append(cty.getName()).append("、");
            }
            // Drops the trailing separator. For example, cities A and B build "A、B、", and removing
            // the last char leaves "A、B", since "、" is a single char.
            cityNames.delete(cityNames.length()-1,cityNames.length());
        } else cityNames.append("暂未设置");
        textView.setText(cityNames.toString());
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == RESULT_OK) {
            switch (requestCode) {
                case 101:
                case 102:
                   // The whole list is replaced by the one the tier screen returned. Both tier
                   // labels are then rebuilt from it.
                   levelCities = data.getParcelableArrayListExtra(LevelCityListActivity.RESULT_KEY_CITIES);
                   bindCityLevels();
                   break;
            }
        }
    }
}
