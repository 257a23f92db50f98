/*
 * Lets the user type a city name and hands the chosen city back to the caller as an activity
 * result. The launching intent fixes the mode: one built with a CityType queries the server, and
 * one built with a city list filters that list on the device. Each text change cancels any pending
 * search and schedules delayRun one second later, so searchCity runs once per pause in typing.
 * Both modes fill the shared result list that the adapter displays, and a tap on a row returns
 * that city and finishes.
 */
package com.talnelia.fenbeitong.ui.citylist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.network.ApiRequestMessageListener;
import com.talnelia.fenbeitong.ui.base.BaseActivity;
import com.talnelia.fenbeitong.ui.citylist.adapter.FenbeiCitySearchListAdapter;
import com.talnelia.fenbeitong.ui.citylist.model.CityType;
import com.talnelia.fenbeitong.ui.citylist.model.FenbeiCity;
import com.talnelia.fenbeitong.ui.citylist.model.FenbeiCityResult;
import com.talnelia.fenbeitong.view.StringUtil;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

/**
 * Des:  城市搜索
 */
public class SearchFenbeiCityActivity extends BaseActivity {

    @Bind(R.id.input)
    EditText input;
    @Bind(R.id.clear)
    ImageButton clear;
    @Bind(R.id.recycler)
    RecyclerView recycler;
    @Bind(R.id.tv_no_match_station)
    TextView tvNoMatchStation;

    /**
     * Last trimmed, non-empty input, read by delayRun when it fires rather than when it was
     * posted.
     */
    private String curCharacter;
    // 要搜索的城市列表
    private List<FenbeiCity> data;
    // 搜索结果
    private List<FenbeiCity> result;
    /**
     * Created with the constructing thread's looper and used only to delay and cancel delayRun.
     */
    private Handler handler = new Handler();
    private FenbeiCitySearchListAdapter adapter;
    // 当前城市类型
    private CityType cityType;
    /**
     * Text delivered by the request's message listener; loadDatas shows it when the server returns
     * no cities.
     */
    private String requestMessage;

    /**
     * Launches the local-filter mode: the cities are copied into an ArrayList because the
     * parcelable-list extra requires one, and no city_type is set, so cityType stays null.
     */
    public static Intent actIntent(Context context, List<FenbeiCity> fenbeiCityList) {
        Intent intent = new Intent(context, SearchFenbeiCityActivity.class);
        ArrayList<FenbeiCity> list = new ArrayList<>();
        list.addAll(fenbeiCityList);
        intent.putParcelableArrayListExtra("fenbei_city_resource", list);
        return intent;
    }

    /**
     * Launches the server mode; no city list is added, so data stays null.
     */
    public static Intent actIntent(Context context, CityType cityType) {
        Intent intent = new Intent(context, SearchFenbeiCityActivity.class);
        intent.putExtra("city_type", cityType);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_fenbei_city);
        // Binding must come before initView, which uses the bound views.
        ButterKnife.bind(this);
        initActionBar("搜索城市", "");
        // initArgs runs first because initView reads cityType for the hint and the adapter.
        initArgs();
        initView();
    }

    private void initArgs() {
        data = getIntent().getParcelableArrayListExtra("fenbei_city_resource");
        cityType = (CityType) getIntent().getSerializableExtra("city_type");
    }

    private void initView() {

        // 根据城市类型设置输入栏的HINT
        if (cityType != null) {

            // Any other city type keeps the layout's own hint.
            if (cityType == CityType.CITY_TYPE_TRAIN || cityType == CityType.CITY_TYPE_AIRLINE) {
                input.setHint(getResources().getString(R.string.fenbei_city_searchedittext_hint));
            } else if (cityType == CityType.CITY_TYPE_HOTEL) {
                input.setHint(getResources().getString(R.string.fenbei_city_searchedhotelittext_hint));
            }
        }

        // The adapter is given this same list object, so later code changes result in place and
        // calls notifyDataSetChanged instead of replacing it.
        result = new ArrayList<>();
        adapter = new FenbeiCitySearchListAdapter(result, cityType);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
        recycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes result, the list the adapter shows.
                FenbeiCity fenbeiCity = result.get(position);
                // Replies with the launching intent itself, so its original extras go back to the
                // caller along with fenbei_city.
                Intent intent = getIntent();
                intent.putExtra("fenbei_city", fenbeiCity);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Emptying the text fires afterTextChanged, which cancels any pending search and
                // clears the results.
                input.setText("");
            }
        });
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Debounce: typing s, h, e, n quickly removes and reposts delayRun on each key, so
                // one search for shen runs 1000 ms after the last key.
                if (delayRun != null) {
                    handler.removeCallbacks(delayRun);
                }
                if (!StringUtil.isEmpty(s.toString().trim())) {
                    curCharacter = s.toString().trim();
                    handler.postDelayed(delayRun, 1000);
                } else {
                    // Blank or whitespace-only input clears the list at once without a request.
                    result.clear();
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Runs on the handler after the one-second delay and searches whatever curCharacter holds at
     * that moment.
     */
    private Runnable delayRun = new Runnable() {
        @Override
        public void run() {
            searchCity(curCharacter);
        }
    };

    /**
     * 搜索方法
     *
     * @param keyword
     */
    private void searchCity(String keyword) {
        // Both paths start from an empty list; in server mode the refresh at the end shows it
        // empty until the response arrives.
        if (result.size() != 0) {
            result.clear();
        }

        if (cityType != null) {
            if (cityType == CityType.CITY_TYPE_TRAIN) {
                // Each city type sends its own numeric type code with the keyword.
                reqeustCityList(15, keyword);
            } else if (cityType == CityType.CITY_TYPE_AIRLINE) {
                reqeustCityList(7, keyword);
            } else if (cityType == CityType.CITY_TYPE_HOTEL) {
                reqeustCityList(11, keyword);
            }
        } else {
            // Local mode keeps cities whose pinyin or name contains the keyword, case-sensitively
            // as String.contains compares.
            for (FenbeiCity city : data) {
                if (city.getPinyin().contains(keyword) || city.getCity_name().contains(keyword)) {
                    result.add(city);
                }
            }
            // Fallback when nothing contains the keyword, matching on the first character only.
            // For keyword Bx, a city with pinyin beijing matches because its uppercased initial B
            // equals the keyword's first character; a name starting with B also matches.
            if (result.size() == 0) {
                for (FenbeiCity city : data) {
                    if (city.getPinyin().substring(0, 1).toLowerCase().equals(keyword.substring(0, 1)) ||
                            city.getPinyin().substring(0, 1).toUpperCase().equals(keyword.substring(0, 1)) ||
                            city.getCity_name().substring(0, 1).contains(keyword.substring(0, 1))) {
                        result.add(city);
                    }
                }
            }
        }
        // Local results are shown here; server results are shown later by loadDatas.
        adapter.notifyDataSetChanged();
    }

    /**
     * 请求获取城市列表数据
     */
    private void reqeustCityList(int type, final String keyword) {
        ApiRequestFactory.getFenbeiApprovalCityList(this, type, keyword, new ApiRequestListener<FenbeiCityResult>() {
            @Override
            public void onSuccess(FenbeiCityResult response) {
                // Ignores a reply whose keyword no longer equals the trimmed input, so a slow
                // reply for sh cannot replace the results after the user has typed shen.
                if (!keyword.equals(input.getText().toString().trim())) {
                    return;
                }
                loadDatas(response);
            }

            @Override
            public void onFailure(long errorCode, String msg, @Nullable String rawData) {
                // On failure only a toast is shown; result stays as searchCity cleared it.
                ToastUtil.show(SearchFenbeiCityActivity.this, msg);

            }

            @Override
            public void onFinish() {

            }
        }, new ApiRequestMessageListener() {
            @Override
            public void getMessage(String message) {
                // Kept in a field so loadDatas can use it as the empty-result text.
                requestMessage = message;
            }
        });

    }

    // 加载并显示数据
    private void loadDatas(FenbeiCityResult response) {

        // No cities: hide the list and show tvNoMatchStation with the server message, or blank
        // text when there is none.
        if (ListUtil.isEmpty(response.getCities())) {
            recycler.setVisibility(View.GONE);
            tvNoMatchStation.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(requestMessage)) {
                tvNoMatchStation.setText(requestMessage);
            } else {
                tvNoMatchStation.setText("");
            }
        } else {
            // Both visibilities are reset here because an earlier empty reply may have hidden the
            // list.
            recycler.setVisibility(View.VISIBLE);
            tvNoMatchStation.setVisibility(View.GONE);
            result.clear();
            result.addAll(response.getCities());
            adapter.notifyDataSetChanged();
        }
    }

}
