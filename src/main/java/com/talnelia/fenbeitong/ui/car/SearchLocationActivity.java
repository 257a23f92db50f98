/*
 * Lets the user pick a start or destination place for a car trip and returns it to the caller as a
 * Location extra. Creation reads the request type and any preset address from the intent, builds
 * two header rows for home and company, asks the server for their saved values and loads search
 * history from the local database. Typing or the keyboard search action queries the server for the
 * current city. Tapping a result stores it in history and finishes with RESULT_OK. The list field
 * is kept in step with the main adapter, because item clicks index into it.
 */
package com.talnelia.fenbeitong.ui.car;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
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
import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.Utils.KeyboardUtil;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.PhoneStateUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.airline.AnalyticsHelper;
import com.talnelia.fenbeitong.airline.AppSettingsPrefs;
import com.talnelia.fenbeitong.app.DeviceInfo;
import com.talnelia.fenbeitong.db.DbUtils;
import com.talnelia.fenbeitong.db.exception.DbException;
import com.talnelia.fenbeitong.db.sqlite.Selector;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.network.BaseBean;
import com.talnelia.fenbeitong.ui.base.BaseActivity;
import com.talnelia.fenbeitong.ui.car.adapter.SearchLocationNewAdapter;
import com.talnelia.fenbeitong.ui.car.model.HomeComAddressResult;
import com.talnelia.fenbeitong.ui.car.model.Location;
import com.talnelia.fenbeitong.ui.car.model.SearchLocationResult;
import com.talnelia.fenbeitong.ui.citylist.CityList;
import com.talnelia.fenbeitong.ui.citylist.model.CityModel;
import com.talnelia.fenbeitong.ui.citylist.model.CityType;
import com.talnelia.fenbeitong.view.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchLocationActivity extends BaseActivity {
    @Bind(R.id.edit_search)
    EditText editSearch;
    @Bind(R.id.listview)
    ListView listview;
    @Bind(R.id.head_list)
    ListView headListView;
    @Bind(R.id.text_city)
    TextView textCity;
    @Bind(R.id.img_emptyview)
    ImageView imgEmptyview;
    @Bind(R.id.text_emptyview)
    TextView textEmptyview;
    @Bind(R.id.linear_emptyview)
    LinearLayout linearEmptyview;
    @Bind(R.id.progressbar_loading)
    ProgressBar progressbarLoading;
    /**
     * The list field holds the rows the main list view shows, whether history or search results.
     * Click and long-click handlers read it by position, so every adapter update must also replace
     * it.
     */
    SearchLocationNewAdapter adapter;
    List<Location> list;
    SearchLocationNewAdapter headAdapter;
    List<Location> headList;
    /**
     * Static, so one chosen city is shared by all instances. initView resets it on each creation,
     * a city picked in CityList replaces it, and search reads its name on every call.
     */
    private static CityModel cityModel;
    /**
     * Values of the type extra a caller sends. 101 asks for a starting place. 102 asks for a
     * destination and also reads a preset address and city.
     */
    public static final int REQUEST_ABOARD = 101;
    public static final int REQUEST_DESTINATION = 102;
    /**
     * Request codes for activities started from here. They reuse 101 and 102, but they are matched
     * only in onActivityResult, so they do not clash with the type extra.
     */
    private final int CHOOSE_CITY = 101;
    private final int REQUEST_HOME = 102;
    private final int REQUEST_COMPANY = 103;
    /**
     * Header rows 0 and 1. The placeholders built in initHeadview stay until the server or
     * HomeComLocationActivity supplies real entries.
     */
    private Location homeLocation;
    private Location companyLocation;

    private String addressStr;

    private String cityName;

    @Override
    protected void onStart() {
        // Resets the window alpha to fully opaque each time the activity becomes visible.
        super.onStart();
        Window window = getWindow();
        WindowManager.LayoutParams winParams = window.getAttributes();
        winParams.alpha = 1f;
        window.setAttributes(winParams);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_location_new);
        // Views must be bound before initArgs and initView, which both write to them.
        ButterKnife.bind(this);
        initArgs();
        initView();

    }

    /*接收intent传递的参数*/
    private void initArgs() {
        // A missing type extra reads as 0 and matches neither branch, leaving an empty hint and no
        // preset address.
        String emptyText = "";
        addressStr = "";
        cityName = "";
        if (getIntent().getIntExtra("type", 0) == REQUEST_ABOARD) {
            emptyText = getString(R.string.where_go_from);
        } else if (getIntent().getIntExtra("type", 0) == REQUEST_DESTINATION) {
            emptyText = getString(R.string.where_to_go);
            /*获取传递的出发地址／城市*/
            addressStr = getIntent().getStringExtra("addressStr");
            cityName = getIntent().getStringExtra("cityName");
        }
        if (StringUtil.isEmpty(addressStr)) {
            editSearch.setHint(emptyText);
        } else {
            // The text watcher is attached later in initView, so this preset text does not start a
            // search by itself; initView runs that search directly.
            editSearch.setText(addressStr);
        }
    }

    private void initView() {
        cityModel = new CityModel();
        // City fallback order is a city name passed in the intent, else the saved current city,
        // else the Beijing string. For example, a destination request carrying cityName shows that
        // city even when another city is saved.
        String defaultCity = AppSettingsPrefs.getInstance().getCurrentCityName();
        if (StringUtil.isEmpty(defaultCity)) {
            cityModel.setName(getString(R.string.beijingshi));
        } else {
            cityModel.setName(defaultCity);
        }
        if (StringUtil.isEmpty(cityName)) {
            textCity.setText(cityModel.getName());
        } else {
            textCity.setText(cityName);
            cityModel.setName(cityName);
        }
        // Header rows must exist before getAddress, whose callback replaces items 0 and 1 of
        // headList.
        initHeadview();
        getAddress();
        adapter = new SearchLocationNewAdapter(this);
        listview.setAdapter(adapter);
        // While the adapter has no rows the list shows linearEmptyview instead.
        listview.setEmptyView(linearEmptyview);
        listview.setVisibility(View.VISIBLE);
        if (!StringUtil.isEmpty(addressStr)) {
            search(cityModel.getName(), editSearch.getText().toString());
        }
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search(cityModel.getName(), editSearch.getText().toString());
                    KeyboardUtil.hideInput(SearchLocationActivity.this, editSearch);
                }
                // Returning false leaves the action unmarked as handled, even after a search has
                // been sent.
                return false;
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
                // Every non-empty edit sends a new request. Clearing the field keeps the last
                // results on screen.
                if (!StringUtil.isEmpty(s.toString())) {
                    search(cityModel.getName(), s.toString());
                }
            }
        });
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped place is saved to history before the result is set and the activity
                // closes.
                addHistory(list.get(position));
                setResult(RESULT_OK, getIntent().putExtra("location", list.get(position)));
                finish();
            }
        });
        listview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, final View view, final int position, long id) {
                // Returning true consumes the long press, so the tap listener does not also return
                // the entry.
                isSureDeleteLocation(list.get(position));
                return true;
            }
        });
        loadDBSource();
    }

    private void initHeadview() {
        headList = new ArrayList<>();
        headAdapter = new SearchLocationNewAdapter(this, true);
        headListView.setAdapter(headAdapter);
        headListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is home and 1 is company, matching the order in which headList is
                // built.
                switch (position) {
                    case 0:
                        if (homeLocation != null) {
                            // A displayname still equal to the placeholder means no home address
                            // is set, so the row opens the editor for a result instead of
                            // returning the placeholder.
                            if ("家".equals(homeLocation.getDisplayname())) {
                                AnalyticsHelper.trackEvent(SearchLocationActivity.this, "Car_Set_Home_Address_Click");
                                startActivityForResult(new Intent(SearchLocationActivity.this, HomeComLocationActivity.class).putExtra("home", HomeComLocationActivity.HOME_TYPE), REQUEST_HOME);
                            } else {
                                setResult(RESULT_OK, getIntent().putExtra("location", homeLocation));
                                finish();
                            }
                        }
                        break;
                    case 1:
                        if (companyLocation != null) {
                            // Same placeholder check as for home, using the company label and
                            // REQUEST_COMPANY.
                            if ("公司".equals(companyLocation.getDisplayname())) {
                                AnalyticsHelper.trackEvent(SearchLocationActivity.this, "Car_Set_Company_Address_Click");
                                startActivityForResult(new Intent(SearchLocationActivity.this, HomeComLocationActivity.class).putExtra("home", HomeComLocationActivity.COMPANY_TYPE), REQUEST_COMPANY);
                            } else {
                                setResult(RESULT_OK, getIntent().putExtra("location", companyLocation));
                                finish();
                            }
                        }
                        break;
                }
            }
        });
        // Type 1 marks home and 2 marks company. These are the codes getAddress matches and
        // updateAddress sends.
        homeLocation = new Location();
        homeLocation.setType(1);
        homeLocation.setDisplayname("家");
        homeLocation.setAddress("请先设置家的地址");
        companyLocation = new Location();
        companyLocation.setType(2);
        companyLocation.setDisplayname("公司");
        companyLocation.setAddress("请先设置公司地址");
        headList.add(homeLocation);
        headList.add(companyLocation);
        headAdapter.update(headList);
    }

    /*加载数据库历史数据*/
    private void loadDBSource() {
        // run() is called directly, so the query and the adapter update finish on the calling
        // thread before this method returns.
        new Thread() {
            @Override
            public void run() {
                DbUtils dbUtils = DbUtils.create(DeviceInfo.getContext());
                try {
                    //从数据库从查找数据
                    List<Location> locations = dbUtils.findAll(Selector.from(Location.class).expr("databaseType=0").orderBy("id", true));
                    // A null result leaves list and the adapter as they were.
                    if (locations != null) {
                        adapter.update(locations);
                        list = locations;
                    }
                } catch (DbException e) {
                    e.printStackTrace();
                }
            }
        }.run();
    }

    private void isSureDeleteLocation(final Location location) {
        if (location != null) {
            // Deletion is started from onNegativeClick; onPositiveClick does nothing.
            DialogUtil.build2BtnDialog(SearchLocationActivity.this,
                    getResources().getString(R.string.delete_location),
                    getResources().getString(R.string.cancel),
                    getResources().getString(R.string.delete),
                    true,
                    new DialogUtil.DialogListener2Btn() {
                        @Override
                        public void onPositiveClick(View view) {
                        }

                        @Override
                        public void onNegativeClick(View view) {
                            deleteLocation(location);
                        }
                    }).show();
        }
    }

    private void deleteLocation(final Location location) {
        new Thread() {
            @Override
            public void run() {
                location.setDatabaseType(0);
                final DbUtils db = DbUtils.create(DeviceInfo.getContext());
                try {
                    // single quotes are doubled so names such as "McDonald's" stay inside the SQL literal
                    List<Location> selector = db.findAll(Selector.from(Location.class).expr("displayname=" + "'" + String.valueOf(location.getDisplayname()).replace("'", "''") + "' and " + "databaseType=0"));
                    // Only the first history row with the same displayname is removed.
                    if (!ListUtil.isEmpty(selector)) {
                        Location tempLocation = selector.get(0);
                        db.delete(tempLocation);
                    }
                    // The toast appears whenever no DbException is thrown, including when no row
                    // matched.
                    ToastUtil.show(SearchLocationActivity.this, "删除成功");
                } catch (DbException e1) {
                    e1.printStackTrace();
                } finally {
                    db.close();
                }
                // Reloading refreshes both list and the adapter, so positions stay in step after
                // the removal.
                loadDBSource();
            }
        }.run();
    }

    private void addHistory(final Location location) {
        // Entries without a displayname are not stored, because history rows are looked up by that
        // name.
        if (location == null || TextUtils.isEmpty(location.getDisplayname())) {
            return;
        }
        new Thread() {
            @Override
            public void run() {
                location.setDatabaseType(0);
                DbUtils dbUtils = DbUtils.create(DeviceInfo.getContext());
                try {
                    // single quotes are doubled so names such as "McDonald's" stay inside the SQL literal
                    List<Location> tempLists = dbUtils.findAll(Selector.from(Location.class).expr("displayname=" + "'" + location.getDisplayname().replace("'", "''") + "' and " + "databaseType=0"));
                    // The lookup runs before the save, so it reflects the table as it was. The
                    // first matching row is then deleted after the location is written.
                    dbUtils.save(location);
                    if (!ListUtil.isEmpty(tempLists)) {
                        dbUtils.delete(tempLists.get(0));
                    }

                } catch (DbException e) {
                    e.printStackTrace();
                } finally {
                    dbUtils.close();
                }

            }
        }.run();
    }

    private void search(String city, String key) {
        // The spinner is hidden again in onFinish.
        progressbarLoading.setVisibility(View.VISIBLE);
        ApiRequestFactory.searchLocation(this, city, key, new ApiRequestListener<SearchLocationResult>() {
            @Override
            public void onSuccess(SearchLocationResult homeComAddressResult) {
                // The list field and the adapter take the same result list, so a tapped position
                // maps to the row shown.
                list = homeComAddressResult.getPlace_list();
                adapter.update(homeComAddressResult.getPlace_list());
                // On an empty or null result the empty view switches to the not-found icon and
                // text. The null checks skip this when the views are not bound.
                if ((list == null || list.size() == 0) && imgEmptyview != null && textEmptyview != null) {
                    imgEmptyview.setImageDrawable(getResources().getDrawable(R.drawable.icon_non_address));
                    textEmptyview.setText("未找到该地址请重新搜索");
                }
            }

            @Override
            public void onFailure(long resultCode, String errorCode, String errorMessage) {
                ToastUtil.show(SearchLocationActivity.this, errorCode);
                // Clearing the current list in place empties the screen. When list is null, the
                // adapter is left unchanged.
                if (list != null) {
                    list.clear();
                    adapter.update(list);
                }
                if (imgEmptyview != null && textEmptyview != null) {
                    if (PhoneStateUtil.isNetworkConnected(DeviceInfo.getContext())) {
                        textEmptyview.setText("未找到该地址请重新搜索");
                        imgEmptyview.setImageDrawable(getResources().getDrawable(R.drawable.icon_non_address));
                    } else {
                        textEmptyview.setText("未找到该地址请重新搜索");
                        imgEmptyview.setImageDrawable(getResources().getDrawable(R.drawable.icon_non_address));
                    }
                }
            }

            @Override
            public void onFinish() {
                progressbarLoading.setVisibility(View.GONE);
            }
        });
    }

    @Override
    @OnClick({R.id.btn_cancel, R.id.linear_city})
    public void onClick(View v) {
        super.onClick(v);
        // Acts only when the inherited isRealClick flag allows it after super.onClick.
        if (isRealClick) {
            switch (v.getId()) {
                case R.id.btn_cancel:
                    finish();
                    break;
                case R.id.linear_city:
                    Intent city = new Intent(this, CityList.class).putExtra("city_type",
                            CityType.CITY_TYPE_CAR);
                    // The picked city comes back under CHOOSE_CITY in onActivityResult.
                    startActivityForResult(city, CHOOSE_CITY);
                    break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so the placeholders and the city stay as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CHOOSE_CITY:
                    // Only the city and its label change. Results already shown are not fetched
                    // again; the next search uses this name.
                    cityModel = (CityModel) data.getSerializableExtra("city");
                    textCity.setText(cityModel.getName());
                    break;
                case REQUEST_HOME:
                    // The new home address replaces row 0 locally and is then sent to the server
                    // with type 1.
                    homeLocation = data.getParcelableExtra("location");
                    upDateHeadView(homeLocation, 0);
                    updateAddress(1, homeLocation);
                    break;
                case REQUEST_COMPANY:
                    // Same as home, for row 1 and type 2.
                    companyLocation = data.getParcelableExtra("location");
                    upDateHeadView(companyLocation, 1);
                    updateAddress(2, companyLocation);
                    break;
            }
        }
    }

    private void updateAddress(int type, Location location) {
        // Errors are only toasted. The header keeps the new address even if the server call fails.
        ApiRequestFactory.addressInsert(this, type, location, new ApiRequestListener<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
            }

            @Override
            public void onFailure(long resultCode, String errorCode, String errorMessage) {
                ToastUtil.show(SearchLocationActivity.this, errorCode);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    private void upDateHeadView(Location location, int position) {
        // Replacing in place keeps home at 0 and company at 1. It needs headList to hold at least
        // position + 1 items; initHeadview adds two, and each replacement keeps the size at two.
        if (headList != null && location != null && headAdapter != null) {
            headList.remove(position);
            headList.add(position, location);
            headAdapter.update(headList);
        }
    }

    private void getAddress() {
        ApiRequestFactory.getHomeComAddress(this, new ApiRequestListener<HomeComAddressResult>() {
            @Override
            public void onSuccess(HomeComAddressResult homeComAddressResult) {
                // Each entry of type 1 or 2 replaces its header row, so if the server sends two
                // entries of one type, the later one wins. Other types are skipped, and an empty
                // list keeps the placeholders.
                if (!ListUtil.isEmpty(homeComAddressResult.getAddress_list())) {
                    for (Location location : homeComAddressResult.getAddress_list()) {
                        if (location.getType() == 1) {
                            homeLocation = location;
                            upDateHeadView(homeLocation, 0);
                        } else if (location.getType() == 2) {
                            companyLocation = location;
                            upDateHeadView(companyLocation, 1);
                        }
                    }
                }
            }

            @Override
            public void onFailure(long resultCode, String errorCode, String errorMessage) {
                // Only errorCode is shown; the header rows keep whatever they held before the
                // call.
                ToastUtil.show(SearchLocationActivity.this, errorCode);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
