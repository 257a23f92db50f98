/*
 * Shows a screen for picking a city and hands the chosen FenbeiCity back to its caller as the
 * "fenbei_city" extra with RESULT_OK. The "city_type" extra passed through actIntent chooses the
 * endpoint, the search hint and which cities are kept. getData fetches once from onCreate,
 * getDataSuccess fills cityList and cityHotList, and updateUi then builds the adapters over those
 * same lists. Item taps, and results coming back from the search screen, set the result and
 * finish. The bubble index scroller and the recycler's scroll listener keep the list position and
 * the section highlight in step through mProgrammaticScroll.
 */
package com.talnelia.fenbeitong.ui.citylist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.api.BusinessApi;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.base.BaseRefreshActivity;
import com.talnelia.fenbeitong.ui.citylist.adapter.FenbeiCityListAdapter;
import com.talnelia.fenbeitong.ui.citylist.adapter.FenbeiHotCityListAdapter;
import com.talnelia.fenbeitong.ui.citylist.adapter.IndexScrollAdapter;
import com.talnelia.fenbeitong.ui.citylist.model.CityModel;
import com.talnelia.fenbeitong.ui.citylist.model.CityResult;
import com.talnelia.fenbeitong.ui.citylist.model.CityType;
import com.talnelia.fenbeitong.ui.citylist.model.FenbeiCity;
import com.talnelia.fenbeitong.ui.citylist.model.FenbeiCityResult;
import com.talnelia.fenbeitong.ui.citylist.model.HotCityModel;
import com.talnelia.fenbeitong.ui.citylist.view.BubbleScroll.BubbleScroller;
import com.talnelia.fenbeitong.ui.citylist.view.BubbleScroll.ScrollerListener;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

/**
 * 城市选择列表
 */
public class FenbeiCityList extends BaseRefreshActivity implements ScrollerListener {

    /**
     * Request code for the search screen; onActivityResult only handles this code.
     */
    private static final int REQUEST_SEARCH = 101;

    @Bind(R.id.recycler)
    RecyclerView recycler;
    @Bind(R.id.bubble_scroller)
    BubbleScroller bubbleScroller;
    @Bind(R.id.city_search_edittext)
    EditText citySearchEdittext;
    private View header;

    private RecyclerView recyclerHot;
    private FenbeiCityListAdapter cityAdapter;
    private FenbeiHotCityListAdapter cityHotAdapter;
    private IndexScrollAdapter indexAdapter;

    private LayoutInflater layoutInflater;
    private List<FenbeiCity> cityList;
    private List<FenbeiCity> cityHotList;
    private LinearLayoutManager mLayoutManager;
    /**
     * Starts true so the first onScrolled callback does not move the highlight; it is set back to
     * true after each index jump.
     */
    private boolean mProgrammaticScroll = true;
    private CityType cityType;

    /**
     * The type is stored as a Serializable extra under "city_type" and read back by initArgs.
     */
    public static Intent actIntent(Context context, CityType cityType) {
        Intent intent = new Intent(context, FenbeiCityList.class);
        intent.putExtra("city_type", cityType);
        return intent;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fenbei_citylist);
        // Binding must come before initView, which uses the bound views, and initArgs must come
        // before initView because initView and getData branch on cityType.
        ButterKnife.bind(this);
        initSwipeRefreshLayout(R.id.swipe_refresh_layout);
        initArgs();
        initView();
    }

    private void initArgs() {
        cityType = (CityType) getIntent().getSerializableExtra("city_type");
    }

    private void initView() {
        // Only the airline and train types change the hint; every other type keeps the layout's
        // own hint.
        if (cityType == CityType.CITY_TYPE_AIRLINE) {
            citySearchEdittext.setHint("请输入城市或机场名");
        } else if (cityType == CityType.CITY_TYPE_TRAIN) {
            citySearchEdittext.setHint("请输入城市或车站名");
        }

        bubbleScroller.setVisibility(View.GONE);
        swipeRefreshLayout.setEnabled(false);
        // Passing the recycler as parent with attachToRoot false gives the header its layout
        // params without attaching it; updateUi adds it to the city adapter.
        layoutInflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        cityList = new ArrayList<>();
        cityHotList = new ArrayList<>();

        mLayoutManager = new LinearLayoutManager(this);
        recycler.setLayoutManager(mLayoutManager);

        header = layoutInflater.inflate(R.layout.layout_fenbeicity_header, recycler, false);
        recyclerHot = (RecyclerView) header.findViewById(R.id.recycler_hot);
        // Hot cities are laid out as a vertical grid of three columns inside the header.
        recyclerHot.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        recyclerHot.addOnItemTouchListener(new OnItemClickListener() {
            @Override public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // The position indexes cityHotList directly, which works because the hot adapter
                // is built over that same list object.
                intent.putExtra("fenbei_city", cityHotList.get(position));
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        recycler.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // Child clicks index cityList, the same list the city adapter is built on.
                intent.putExtra("fenbei_city", cityList.get(position));
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        // On a user scroll, the section of the first completely visible row is highlighted; after
        // a jump from the index, one callback is skipped so the highlight set by the jump is kept.
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (mProgrammaticScroll) {
                    mProgrammaticScroll = false;
                } else {
                    int firstVisibleItemPosition = mLayoutManager.findFirstCompletelyVisibleItemPosition();
                    int section = indexAdapter.sectionFromPosition(firstVisibleItemPosition);
                    bubbleScroller.showSectionHighlight(section);
                }
            }
        });
        // This listener only calls the default methods and changes nothing.
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        getData();
    }

    /**
     * Every call creates new adapters over the current lists. The null check skips this work once
     * unbind has cleared recycler.
     */
    private void updateUi() {
        if (recycler != null) {
            indexAdapter = new IndexScrollAdapter(cityList);
            cityAdapter = new FenbeiCityListAdapter(R.layout.item_fenbei_city, cityList, indexAdapter);
            cityHotAdapter = new FenbeiHotCityListAdapter(cityHotList);
            recycler.setAdapter(cityAdapter);
            // Turning off nested scrolling on the outer list keeps its scrolling separate from the
            // hot-city grid inside the header.
            recycler.setNestedScrollingEnabled(false);
            recyclerHot.setAdapter(cityHotAdapter);
            cityAdapter.addHeaderView(header);
            bubbleScroller.setScrollerListener(this);
            bubbleScroller.setSectionScrollAdapter(indexAdapter);
            // Section 0 is highlighted at the start, to match a list shown from the top.
            bubbleScroller.showSectionHighlight(0);
        }
    }

    private void getData() {

        // The shuttle type loads airport cities through an Rx stream; every other type uses
        // callback requests that call getDataSuccess in the same way.
        if (cityType == CityType.CITY_SHUTTLE) {
            // Bound to ActivityEvent.DESTROY, so the stream is disposed once the screen is destroyed
            // and a later result is dropped.
            BusinessApi.getAirportCityList().compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                    .doOnSubscribe(new Consumer<Object>() {
                        // The refresh indicator starts on subscription and stops in doFinally, so
                        // it stops on both success and error.
                        @Override public void accept(Object disposable) throws Exception {
                            startRefresh();
                        }
                    })
                    .doFinally(new Action() {
                        @Override public void run() throws Exception {
                            stopRefresh();
                        }
                    })
                    .map(new Function<Object, Object>() {
                        @Override
                        public Object apply(Object result) throws Exception {
                            // Turns the airport response into a FenbeiCityResult. Hot cities and
                            // regular cities are converted the same way, with the area written out
                            // as a string, so an area of 12 becomes "12".
                            CityResult cityResult = (CityResult)result;
                            List<CityModel> cityModels = cityResult.getCity_list();
                            List<HotCityModel> hotCityModels = cityResult.getHot_city_list();
                            FenbeiCityResult fenbeiCityResult = new FenbeiCityResult();
                            List<FenbeiCity> hotFenbeiCities = new ArrayList<>();
                            List<FenbeiCity> fenbeiCities = new ArrayList<>();
                            for (HotCityModel model:hotCityModels){
                                hotFenbeiCities.add(new FenbeiCity(model.getName(),""+model.getArea(),model.getPinyin()));
                            }
                            for (CityModel model:cityModels){
                                fenbeiCities.add(new FenbeiCity(model.getName(),""+model.getArea(),model.getPinyin()));

                            }
                            fenbeiCityResult.setHot(hotFenbeiCities);
                            fenbeiCityResult.setCities(fenbeiCities);
                            return fenbeiCityResult;
                        }
                    })
                    .subscribe(new Consumer<Object>() {
                                 @Override public void accept(Object cityList) {
                                     getDataSuccess((FenbeiCityResult) cityList);
                                 }
                             }, new Consumer<Object>() {
                                 // The throwable's message is shown as a toast, and the list stays
                                 // empty.
                                 @Override public void accept(Object throwable) throws Exception {
                                     Throwable mThrowable = (Throwable) throwable;
                                     ToastUtil.show(FenbeiCityList.this, mThrowable.getMessage());
                                 }
                             }
                    );
        } else if (cityType == CityType.CITY_TYPE_TRAIN) {
            // Train, airline and hotel types share requestCityList and differ only in the category
            // code they send.
            requestCityList(15);
        } else if (cityType == CityType.CITY_TYPE_AIRLINE) {
            requestCityList(7);
        } else if (cityType == CityType.CITY_TYPE_HOTEL) {
            requestCityList(11);
        } else {
            // Any other type, car or a missing extra among them, ends here and loads the general
            // city list.
            startRefresh();
            ApiRequestFactory.getFenbeiCityList(this, new ApiRequestListener<FenbeiCityResult>() {
                @Override public void onSuccess(FenbeiCityResult response) {
                    getDataSuccess(response);
                }

                @Override public void onFailure(long errorCode, String errorMessage, @Nullable String errorDetail) {
                    ToastUtil.show(getBaseContext(), errorMessage);
                }

                @Override public void onFinish() {
                    stopRefresh();
                }
            });
        }
    }

    private void requestCityList(int flightCategory) {
        startRefresh();
        ApiRequestFactory.getFenbeiApprovalCityList(this, flightCategory, null, new ApiRequestListener<FenbeiCityResult>() {
            @Override public void onSuccess(FenbeiCityResult response) {
                getDataSuccess(response);
            }

            @Override public void onFailure(long errorCode, String errorMessage, @Nullable String errorDetail) {
                ToastUtil.show(getBaseContext(), errorMessage);
            }

            @Override public void onFinish() {
                stopRefresh();
            }
        });
    }

    /**
     * Adds the new cities to the existing lists without clearing them, so a second call would
     * duplicate entries. Car cities are kept only when isSupport_car is true, and any type not
     * listed adds no cities, although hot cities are still added.
     */
    final void getDataSuccess(FenbeiCityResult fenbeiCityResult) {
        if (fenbeiCityResult.getHot() != null) {
            cityHotList.addAll(fenbeiCityResult.getHot());
        }
        for (FenbeiCity fenbeiCity : fenbeiCityResult.getCities()) {
            if (cityType == CityType.CITY_TYPE_AIRLINE) {
                cityList.add(fenbeiCity);
            } else if (cityType == CityType.CITY_TYPE_TRAIN) {
                cityList.add(fenbeiCity);
            } else if (cityType == CityType.CITY_TYPE_HOTEL) {
                cityList.add(fenbeiCity);
            } else if (cityType == CityType.CITY_TYPE_CAR) {
                if (fenbeiCity.isSupport_car()) {
                    cityList.add(fenbeiCity);
                }
            } else if (cityType == CityType.CITY_SHUTTLE) {
                cityList.add(fenbeiCity);
            }
        }
        updateUi();
    }

    /**
     * Left empty, since pull-to-refresh is turned off in initView.
     */
    @Override public void refresh() {
    }

    @Override public void onSectionClicked(int section) {
        // Scrolls to the section's first position plus a fixed offset of 11. The flag is set after
        // the call because onScrolled fires on later frames, so the jump's own callback is the one
        // skipped.
        recycler.smoothScrollToPosition(indexAdapter.positionFromSection(section) + 11);
        mProgrammaticScroll = true;
    }

    @Override public void onScrollPositionChanged(float touchPercentage, int section) {
        // Dragging the index uses the same jump as a tap; the touch percentage is not used.
        recycler.smoothScrollToPosition(indexAdapter.positionFromSection(section) + 11);
        mProgrammaticScroll = true;
    }

    @Override @OnClick({R.id.iv_close, R.id.city_search_edittext, R.id.iv_close_search})
    public void onClick(View view) {
        super.onClick(view);
        // super.onClick runs first, and then the view id picks the action.
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.city_search_edittext:
                // The search screen opens only after cities have loaded. Otherwise a short wait
                // message is shown.
                if (!ListUtil.isEmpty(cityList)) {
                    // Train, airline and hotel searches are given only the type. Every other type
                    // is given the loaded cityList to search in.
                    if (cityType == CityType.CITY_TYPE_TRAIN || cityType == CityType.CITY_TYPE_AIRLINE || cityType == CityType.CITY_TYPE_HOTEL) {
                        startActivityForResult(SearchFenbeiCityActivity.actIntent(this, cityType), REQUEST_SEARCH);
                    } else {
                        startActivityForResult(SearchFenbeiCityActivity.actIntent(this, cityList), REQUEST_SEARCH);
                    }
                } else {
                    ToastUtil.show(this, "请稍后");
                }
                break;
            case R.id.iv_close_search:
                // Clears only the text in the search box.
                citySearchEdittext.setText("");
                break;
        }
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_SEARCH:
                    // With RESULT_OK the search screen's city is passed on under the same key, so
                    // the caller gets the same result as from a direct tap.
                    FenbeiCity fenbeiCity = data.getParcelableExtra("fenbei_city");
                    Intent intent = new Intent();
                    intent.putExtra("fenbei_city", fenbeiCity);
                    setResult(RESULT_OK, intent);
                    finish();
                    break;
                default:
                    break;
            }
        }
    }
}
