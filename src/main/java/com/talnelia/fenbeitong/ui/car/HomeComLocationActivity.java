/*
 * Lets the user find an address for home or company: typing in the search box sends the text and
 * the chosen city to a location search API, and the results are shown in a list. Tapping a result
 * saves it as history in the local database on a background task, returns it to the caller as the
 * "location" extra and closes the screen. The list field holds whatever the adapter was last
 * given, either history loaded in initView or the latest search results, so item positions index
 * into it. The city starts from the saved current city and can be replaced through a city picker
 * opened for result.
 */
package com.talnelia.fenbeitong.ui.car;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.PhoneStateUtil;
import com.talnelia.fenbeitong.Utils.TaskUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.airline.AppSettingsPrefs;
import com.talnelia.fenbeitong.app.DeviceInfo;
import com.talnelia.fenbeitong.db.DbUtils;
import com.talnelia.fenbeitong.db.exception.DbException;
import com.talnelia.fenbeitong.db.sqlite.Selector;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.base.BaseRefreshActivity;
import com.talnelia.fenbeitong.ui.car.adapter.SearchLocationAdapter;
import com.talnelia.fenbeitong.ui.car.model.Location;
import com.talnelia.fenbeitong.ui.car.model.SearchLocationResult;
import com.talnelia.fenbeitong.ui.citylist.CityList;
import com.talnelia.fenbeitong.ui.citylist.model.CityModel;
import com.talnelia.fenbeitong.ui.citylist.model.CityType;
import com.talnelia.fenbeitong.view.StringUtil;

import java.util.List;

/**
 * 功能： 搜索地址
 */
public class HomeComLocationActivity extends BaseRefreshActivity {

    /**
     * Values of the "home" intent extra, used to pick the search hint; any other value, including
     * the default 0 when the extra is missing, leaves the hint unset.
     */
    public static final int HOME_TYPE = 1;//家
    public static final int COMPANY_TYPE = 2; //公司
    @Bind(R.id.edit_search)
    EditText editSearch;
    @Bind(R.id.text_city)
    TextView textCity;
    @Bind(R.id.listview)
    ListView listview;
    private final int CHOOSE_CITY = 101;
    SearchLocationAdapter adapter;
    private int type;
    /**
     * Static, so it is shared by every instance of this screen; initView replaces it with a new
     * model each time the screen is created.
     */
    private static CityModel city;
    @Bind(R.id.linear_home_com)
    LinearLayout linearHomeCom;
    @Bind(R.id.img_emptyview)
    ImageView imgEmptyview;
    @Bind(R.id.text_emptyview)
    TextView textEmptyview;
    @Bind(R.id.linear_emptyview)
    LinearLayout linearEmptyview;
    /**
     * Backing data for item clicks: set from history in initView, replaced on each successful
     * search and cleared on failure; it stays null until one of these happens.
     */
    List<Location> list;
    @Bind(R.id.progressbar_loading)
    ProgressBar progressbarLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_location);
        ButterKnife.bind(this);
        initSwipeRefreshLayoutWithList(R.id.swipe_refresh_layout);
        // initArg must run first because initView reads type for both the hint and the switch in
        // the history load.
        initArg();
        initView();

    }

    private void initArg() {
        type = getIntent().getIntExtra("home", 0);
    }


    /**
     * Sets the hint by type, picks the starting city, wires the list and the search box, then
     * loads saved history into the list.
     */
    private void initView() {
        linearHomeCom.setVisibility(View.GONE);
        switch (type) {
            case HOME_TYPE:
                editSearch.setHint("输入家的地址");
                break;
            case COMPANY_TYPE:
                editSearch.setHint("输入公司地址");
                break;
        }
        city = new CityModel();
        // With no saved current city name, the city falls back to a name from the string
        // resources; otherwise the saved name is used as is.
        String cityName = AppSettingsPrefs.getInstance().getCurrentCityName();
        if (StringUtil.isEmpty(cityName)) {
            city.setName(getString(R.string.beijingshi));
        } else {
            city.setName(cityName);
        }


        adapter = new SearchLocationAdapter(this);
        listview.setAdapter(adapter);
        // The empty view appears whenever the adapter has no rows, so the texts set in search only
        // show while the list is empty.
        listview.setEmptyView(linearEmptyview);
        listview.setVisibility(View.VISIBLE);
        editSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter or the explorer key shows the refresh indicator and searches; returning
                // false lets the text field still handle the key itself.
                if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_EXPLORER) {
                    startRefresh();
                    search(city.getName(), editSearch.getText().toString());

                }
                return false;
            }
        });

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes list, which must hold the rows the adapter shows.
                addHistoryTask(list.get(position));
                setResult(RESULT_OK, getIntent().putExtra("location", list.get(position)));
                finish();
            }
        });


        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit that leaves non-empty text starts a new search; clearing the box
                // sends none, so the last results stay listed.
                if (!StringUtil.isEmpty(s.toString()) && !StringUtil.isEmpty(city.getName())) {
                    search(city.getName(), s.toString());
                }
            }
        });

        //历史记录查询
        swipeRefreshLayoutWithListView.setListView(listview);
        // run() is called directly rather than start(), so the history query runs on the calling
        // thread and finishes before initView returns.
        new Thread() {
            @Override
            public void run() {
                DbUtils db = DbUtils.create(DeviceInfo.getContext());

                switch (type) {
                    default:
                        try {
                            // Reads history rows stored with databaseType 0, ordered by id; list
                            // is set only when at least one row exists.
                            List<Location> datas = db.findAll(Selector.from(Location.class).expr("databaseType=" + 0).orderBy("id", true));
                            if (datas != null && datas.size() != 0) {
                                adapter.update(datas);
                                list = datas;
                            }
                        } catch (DbException e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        }.run();
    }


    /**
     * Shows the progress bar and asks the API for places matching text in the named city; the
     * callbacks replace the list and adapter data and set the empty-view text.
     */
    private void search(String city, String text) {


        progressbarLoading.setVisibility(View.VISIBLE);
        ApiRequestFactory.searchLocation(this, city, text, new ApiRequestListener<SearchLocationResult>() {
            @Override
            public void onSuccess(SearchLocationResult response) {
                list = response.getPlace_list();
                adapter.update(response.getPlace_list());

                //接口成功但数据为空时，空布局显示无结果
                if ((list == null || list.size() == 0) && imgEmptyview != null && textEmptyview != null) {
                    imgEmptyview.setImageDrawable(getResources().getDrawable(R.drawable.ic_nopo));
                    textEmptyview.setText(R.string.no_result);
                }
            }

            @Override
            public void onFinish() {
                stopRefresh();
                progressbarLoading.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(long errorCode, String errorMessage, String rawMessage) {
                ToastUtil.show(HomeComLocationActivity.this, errorMessage);
                // The backing list is cleared and the adapter is updated to match it.
                if (list != null) {
                    list.clear();
                    adapter.update(list);
                }
                //网络不通时空布局提示检查网络，否则显示无结果
                if (imgEmptyview != null && textEmptyview != null) {
                    if (!PhoneStateUtil.isNetworkConnected(DeviceInfo.getContext())) {
                        textEmptyview.setText(R.string.check_network);
                        imgEmptyview.setImageDrawable(getResources().getDrawable(R.drawable.ic_nopo));
                    } else {
                        textEmptyview.setText(R.string.no_result);
                        imgEmptyview.setImageDrawable(getResources().getDrawable(R.drawable.ic_nopo));
                    }
                }
            }
        });
    }


    @OnClick({R.id.btn_cancel, R.id.linear_city})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        // super.onClick(v) runs first, and the switch acts only when the inherited isRealClick
        // flag is true afterwards.
        if (isRealClick) {
            switch (v.getId()) {
                case R.id.linear_city:
                    Intent intent =
                            new Intent(HomeComLocationActivity.this, CityList.class)
                                    .putExtra("city_type", CityType.CITY_TYPE_CAR);

                    startActivityForResult(intent, CHOOSE_CITY);
                    break;
                case R.id.btn_cancel:
                    finish();
                    break;
            }
        }
    }

    /**
     * Pull-to-refresh handler: with an empty search box there is nothing to reload, so the
     * indicator stops at once; otherwise the current text is searched again in the current city.
     */
    @Override
    public void refresh() {

        if (StringUtil.isEmpty(editSearch.getText().toString())) {
            stopRefresh();
        } else {
            search(city.getName(), editSearch.getText().toString());
        }
    }

    /**
     * Hands the save to an AsyncTask through TaskUtil so the item click can finish the screen
     * without waiting on the database.
     */
    public void addHistoryTask(final Location location) {
        TaskUtil.executeAsyncTask(new AsyncTask<Object, Object, Void>() {
            @Override
            protected Void doInBackground(Object... params) {
                addHistory(location);
                return null;
            }
        });
    }

    private void addHistory(Location location) {
        // Locations without a display name are not stored, since the duplicate check below matches
        // on that name.
        if (location == null || TextUtils.isEmpty(location.getDisplayname())) {
            return;
        }
        new Thread() {
            @Override
            public void run() {
                // Both address types are saved with databaseType 0, the value initView reads
                // history with; any other type leaves the field as it was.
                switch (type) {
                    case HOME_TYPE:
                        location.setDatabaseType(0);
                        break;
                    case COMPANY_TYPE:
                        location.setDatabaseType(0);
                        break;
                }
                DbUtils db = DbUtils.create(DeviceInfo.getContext());
                try {
                    // 单引号需转义，避免拼接的查询语句出错
                    List<Location> list = db.findAll(Selector
                            .from(Location.class)
                            .expr("displayname='" + location.getDisplayname().replace("'", "''") + "' and databaseType=0"));
                    db.save(location);

                    if (!ListUtil.isEmpty(list)) {
                        db.delete(list.get(0));
                    }

                } catch (DbException e) {
                    e.printStackTrace();
                } finally {
                    // The database is closed whether or not the query, save or delete failed.
                    db.close();
                }
            }
        }.run();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // A null city shows a toast and keeps the previously chosen city.
            CityModel picked = (CityModel) data.getSerializableExtra("city");
            if (picked != null) {
                city = picked;
                textCity.setText(city.getName());
            } else {
                ToastUtil.show(this, "选择城市出错，请重新选择");
            }
        }
    }
}
