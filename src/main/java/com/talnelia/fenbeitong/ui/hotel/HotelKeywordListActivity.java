/*
 * Lets the user pick a hotel search keyword for a city and hands it back to the calling screen as
 * an activity result. While the box has text, it requests suggestions and shows them in one list.
 * With an empty box it instead shows saved keyword history in a four-column grid and a list of
 * recommendations fetched once at start. The orderType extra picks which history store is read and
 * written. Choosing a suggestion or a history entry, or pressing the keyboard's done action, puts
 * a KeywordStructure under RESULT_KEY_KEYWORD and finishes the screen.
 */
package com.talnelia.fenbeitong.ui.hotel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.airline.HotelSearchHistory;
import com.talnelia.fenbeitong.airline.KeywordHistoryManager;
import com.talnelia.fenbeitong.db.annotation.Id;
import com.talnelia.fenbeitong.db.annotation.Unique;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.base.BaseActivity;
import com.talnelia.fenbeitong.ui.hotel.adapter.HotelRecommendAdapter;
import com.talnelia.fenbeitong.ui.hotel.adapter.KeywordHistoryAdapter;
import com.talnelia.fenbeitong.ui.hotel.adapter.KeywordResultAdapter;
import com.talnelia.fenbeitong.ui.hotel.model.AssociatingKeywordResponseV2;
import com.talnelia.fenbeitong.ui.hotel.model.HotelRecommendsItem;
import com.talnelia.fenbeitong.view.StringUtil;
import com.talnelia.fenbeitong.view.recycleView.DividerItemDecoration;
import com.zhy.http.okhttp.OkHttpUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HotelKeywordListActivity extends BaseActivity {

    /**
     * Extra keys shared by createIntent, onCreate and the result intent. The order type uses a
     * literal key instead.
     */
    private static final String REQUEST_KEY_KEYWORD="REQUEST_KEY_KEYWORD";
    private static final String REQUEST_KEY_CITY="REQUEST_KEY_CITY";
    private static final String REQUEST_KEY_CITY_CODE="REQUEST_KEY_CITY_CODE";
    private static final String RESULT_KEY_KEYWORD="RESULT_KEY_KEYWORD";
    @Bind(R.id.etKeyWord)
    EditText mEtKeyWord;
    @Bind(R.id.ivDelete)
    ImageView mIvDelete;
    @Bind(R.id.tvCancel)
    TextView mTvCancel;
    @Bind(R.id.tvNoResult)
    TextView mTvNoResult;
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.recyclerView_history)
    RecyclerView recyclerViewHistory;
    @Bind(R.id.pbar)
    ProgressBar mPbar;
    private KeywordResultAdapter searchAdapter;
    @Bind(R.id.ll_history)
    LinearLayout ll_history;
    @Bind(R.id.recycler)
    RecyclerView recycler;
    private KeywordHistoryAdapter historyAdapter;
    private HotelRecommendAdapter recommendAdapter;

    //标识当前输入框是否在搜索状态
    private boolean searching =true;
    /**
     * Values read from the launching intent in onCreate. An orderType of 2 selects
     * KeywordHistoryManager for history, and any other value selects HotelSearchHistory.
     */
    private KeywordStructure keywordStructure;
    private String city;
    private String cityCode;
    private int orderType = 1;

    /**
     * Builds the launch intent. hotelkeyword may be null, in which case the box starts empty; when
     * its name is non-empty, the screen opens already searching for it. On read, orderType falls
     * back to 1 if the extra is missing.
     */
    public static Intent createIntent(Context context, @Nullable HotelKeywordListActivity.KeywordStructure hotelkeyword, @NonNull String city, @NonNull String cityCode, int orderType){
        Intent intent = new Intent(context, HotelKeywordListActivity.class);
        intent.putExtra(REQUEST_KEY_KEYWORD, hotelkeyword);
        intent.putExtra(REQUEST_KEY_CITY, city);
        intent.putExtra(REQUEST_KEY_CITY_CODE, cityCode);
        intent.putExtra("order_type", orderType);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_keyword_list);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        keywordStructure = getIntent().getParcelableExtra(REQUEST_KEY_KEYWORD);
        city = getIntent().getStringExtra(REQUEST_KEY_CITY);
        cityCode = getIntent().getStringExtra(REQUEST_KEY_CITY_CODE);
        orderType = getIntent().getIntExtra("order_type", 1);
        // The text is set before the watcher below is attached, so it triggers no search here; the
        // search for a preset keyword is started explicitly near the end of onCreate. setSelection
        // places the cursor after the last character.
        if(keywordStructure !=null && !StringUtil.isEmpty(keywordStructure.getName())){
            mEtKeyWord.setText(keywordStructure.name);
            mEtKeyWord.setSelection(keywordStructure.name.length());
        }
        // Applies the watcher's visibility rule once to the initial text, since no change event
        // fires for it.
        mIvDelete.setVisibility(mEtKeyWord.length() > 0 ? View.VISIBLE : View.INVISIBLE);
        mEtKeyWord.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Non-empty text hides history and recommendations and requests suggestions for the
            // whole current string. For example, typing a, ab, abc sends three requests, each call
            // starting with cancelTag on this activity. Empty text clears the suggestions and the
            // no-result line and brings history and recommendations back.
            @Override
            public void afterTextChanged(Editable s) {
                mIvDelete.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
                if (s.length() > 0) {
                    searching = true;

                    searchKeywords(s.toString());
                    ll_history.setVisibility(View.GONE);
                    recycler.setVisibility(View.GONE);
                }else {
                    // Cleared so that a suggestion response still in flight is dropped by
                    // bindKeywords instead of refilling the list under the history view.
                    searching = false;
                    mTvNoResult.setVisibility(View.GONE);
                    searchAdapter.setNewData(null);
                    ll_history.setVisibility(View.VISIBLE);
                    recycler.setVisibility(View.VISIBLE);
                }
            }
        });
        mEtKeyWord.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean result = false;
                // Only the done action is consumed; other actions return false so the editor
                // handles them. Free text is saved as type 0 to the history store chosen by
                // orderType. With an empty box, hotelKeyword stays null, yet the screen still
                // finishes with RESULT_OK and a null extra.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    KeywordStructure hotelKeyword = null;
                    if (mEtKeyWord.length() > 0) {
                        hotelKeyword = new KeywordStructure();
                        hotelKeyword.type = 0;
                        hotelKeyword.name = mEtKeyWord.getText().toString();
                        if (orderType == 2) {
                            KeywordHistoryManager.getInstance().save(hotelKeyword);
                        } else
                        HotelSearchHistory.getInstance().saveKeyword(hotelKeyword);
                    }
                    Intent intent = new Intent();
                    intent.putExtra(RESULT_KEY_KEYWORD, hotelKeyword);
                    setResult(RESULT_OK, intent);
                    HotelKeywordListActivity.this.finish();
                    result = true;
                }
                return result;
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(HotelKeywordListActivity.this));

        searchAdapter = new KeywordResultAdapter(null);

        mRecyclerView.setAdapter(searchAdapter);

        // Four columns; the history decoration below depends on this count for its positions.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(HotelKeywordListActivity.this,4);

        recyclerViewHistory.setLayoutManager(gridLayoutManager);

        List<KeywordStructure> historyData;

        // The same orderType test chooses where suggestion and free-text selections are saved, so
        // the history read here matches what those selections write.
        if (orderType == 2) {
            historyData = KeywordHistoryManager.getInstance().getHistory();
        } else {
            historyData = HotelSearchHistory.getInstance().getHistory();
        }

        // Hides the history block when no keyword has been saved.
        if (!ListUtil.isEmpty(historyData)) {
            ll_history.setVisibility(View.VISIBLE);
        } else {
            ll_history.setVisibility(View.GONE);
        }

        historyAdapter = new KeywordHistoryAdapter(historyData);

        recyclerViewHistory.setAdapter(historyAdapter);

        mRecyclerView.addItemDecoration(new DividerItemDecoration(this,1,getResources().getColor(R.color.cf0)){
            // The same array is returned for every row, so each suggestion has only its fourth
            // flag set.
            private boolean[] sides = {false ,false ,false ,true};
            @Override
            public boolean[] getItemSidesIsHaveOffsets(int itemPosition) {
                return sides;
            }
        });

        // Picking a suggestion saves it to history before returning it, so it appears in the grid
        // next time.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                KeywordStructure mKeyword = (KeywordStructure) adapter.getItem(position);
                if (orderType == 2) {
                    KeywordHistoryManager.getInstance().save(mKeyword);
                } else
                HotelSearchHistory.getInstance().saveKeyword(mKeyword);
                Intent intent = new Intent();
                intent.putExtra(RESULT_KEY_KEYWORD, mKeyword);
                setResult(RESULT_OK, intent);
                HotelKeywordListActivity.this.finish();
            }
        });

        recyclerViewHistory.addItemDecoration(new DividerItemDecoration(this,0.5f,getResources().getColor(R.color.ce8)){
            private boolean[] sides = {false ,false ,false ,true};

            // Flags depend on grid position and history size. Positions 0 to 2 get the third flag,
            // plus the fourth when there are five or more entries. Position 3 gets the fourth flag
            // only in that case. Positions 4 to 6 get the third flag, and every other position
            // gets none. For example, with six entries position 2 returns false,false,true,true
            // and position 5 returns false,false,true,false.
            @Override
            public boolean[] getItemSidesIsHaveOffsets(int itemPosition) {
                if (historyData != null){
                    if (itemPosition == 0 || itemPosition == 1 || itemPosition == 2) {
                        if (historyData.size() < 5) {
                            return new boolean[]{false, false, true, false};

                        } else {
                            return new boolean[]{false, false, true, true};

                        }} else if (itemPosition == 3) {
                        if (historyData.size() < 5) {
                            return new boolean[]{false, false, false, false};

                        } else {
                            return new boolean[]{false, false, false, true};

                        }
                    } else if (itemPosition == 4 || itemPosition == 5 || itemPosition == 6) {
                        return new boolean[]{false, false, true, false};

                    }
                }

                return new boolean[]{false ,false ,false ,false};
            }
        });

        // Unlike a suggestion, a history entry is returned without being saved again.
        recyclerViewHistory.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                KeywordStructure mKeyword = (KeywordStructure) adapter.getItem(position);

                Intent intent = new Intent();
                intent.putExtra(RESULT_KEY_KEYWORD, mKeyword);
                setResult(RESULT_OK, intent);
                HotelKeywordListActivity.this.finish();
            }
        });



        recycler.setLayoutManager(new LinearLayoutManager(HotelKeywordListActivity.this));

        recommendAdapter = new HotelRecommendAdapter(null, orderType);

        recycler.setAdapter(recommendAdapter);

        recommendAdapter.setSearchKeyword(cityCode);

        // Starts the search that the watcher skipped for the preset keyword and shows the
        // suggestion view in place of history.
        if(keywordStructure !=null && !StringUtil.isEmpty(keywordStructure.getName())){
            searching =true;
            searchKeywords(keywordStructure.name);
            ll_history.setVisibility(View.GONE);
            recycler.setVisibility(View.GONE);
        }
        // Recommendations load for the city once per onCreate, even when a preset keyword hides
        // their list.
        loadRecommends();
    }

    /**
     * Fetches recommendations for cityCode. A reply that ListUtil treats as empty leaves the
     * adapter's current data unchanged, and a failure shows the server message as a toast.
     */
    private void loadRecommends() {

        ApiRequestFactory.getHotelRecommendsList(this, cityCode,8, new ApiRequestListener<List<HotelRecommendsItem>>() {
            @Override
            public void onSuccess(List<HotelRecommendsItem> response) {
                bindRecommends(response);
            }

            public void bindRecommends(List<HotelRecommendsItem> response) {

                if (!ListUtil.isEmpty(response)) {
                    recommendAdapter.setNewData(response);
                }

            }

            @Override
            public void onFailure(long code, String message, String errorDetail) {

                ToastUtil.show(HotelKeywordListActivity.this, message);

            }

            @Override
            public void onFinish() {
            }
        });

    }

    /**
     * Cancels requests that OkHttpUtils holds under this activity's tag, then shows the progress
     * bar and gives the adapter the keyword before the request starts. onFinish hides the progress
     * bar whatever the outcome. A failure changes nothing else, so the previous suggestions stay
     * in place.
     */
    private void searchKeywords(final String keywords) {
        OkHttpUtils.getInstance().cancelTag(this);
        mPbar.setVisibility(View.VISIBLE);
        searchAdapter.setKeyword(keywords);
        ApiRequestFactory.getAssociatingKeywordV2(this, keywords,cityCode,new ApiRequestListener<List<AssociatingKeywordResponseV2>>() {
            @Override
            public void onSuccess(List<AssociatingKeywordResponseV2> response) {
                bindKeywords(response);
            }

            public void bindKeywords(List<AssociatingKeywordResponseV2> response) {
                // Results are applied only while searching is true; clearing the box sets it
                // false, so a reply that arrives afterwards is ignored. Each item is copied into a
                // KeywordStructure with name, type, extText and, when present, value, while code
                // and tag stay null. An empty list shows the no-result text with the searched
                // keyword filled into the string resource.
                if(searching){
                    List<KeywordStructure> keywordList = new ArrayList<>();
                    for (AssociatingKeywordResponseV2 item : response) {
                        KeywordStructure keyword = new KeywordStructure();
                        keyword.name = item.getName();
                        keyword.type = item.getType();
                        keyword.extText = item.getExtText();
                        if(item.getValue()!=null){
                            keyword.value=item.getValue();
                        }
                        keywordList.add(keyword);
                    }
                    if (keywordList.size() > 0) {
                        mTvNoResult.setVisibility(View.GONE);
                    } else {
                        mTvNoResult.setText(getString(R.string.hotel_keyword_search_no_result, keywords));
                        mTvNoResult.setVisibility(View.VISIBLE);
                    }
                    searchAdapter.setNewData(keywordList);
                }
            }

            @Override
            public void onFailure(long code, String message, @Nullable String errorDetail) {
            }

            @Override
            public void onFinish() {
                mPbar.setVisibility(View.INVISIBLE);
            }
        });
    }
    /**
     * The delete icon clears the text only while it is visible, and setText(null) runs the
     * watcher's empty branch, which restores history. Cancel finishes the screen without setting a
     * result.
     */
    @OnClick({R.id.ivDelete, R.id.tvCancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivDelete:
                if (mIvDelete.getVisibility() == View.VISIBLE) {
                    mEtKeyWord.setText(null);
                }
                break;
            case R.id.tvCancel:
                HotelKeywordListActivity.this.finish();
                break;
        }
    }

    /**
     * Any KeywordStructure posted on the default EventBus closes this screen, on the posting
     * thread, without setting a result.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(HotelKeywordListActivity.KeywordStructure structure) {
        HotelKeywordListActivity.this.finish();
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface HotelKeywordType {
    }

    /**
     * Keyword passed between screens and into the history stores. writeToParcel and the Parcel
     * constructor must keep the same field order: sqlId, type, name, code, tag, value, extText.
     * Changing one without the other shifts every later field. The db annotations mark sqlId as
     * the unique sql_id column.
     */
    public static class KeywordStructure implements Parcelable {
        @Id(column = "sql_id")
        @Unique
        private int sqlId;

        @Override
        public int describeContents() {
            // No file descriptors are written, so no content flags are reported.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.sqlId);
            dest.writeInt(this.type);
            dest.writeString(this.name);
            dest.writeString(this.code);
            dest.writeString(this.tag);
            dest.writeString(this.value);
            dest.writeString(this.extText);
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public int type;

        public String value;
        public String name;
        public String code;
        public String tag;
        public String extText;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public KeywordStructure() {
        }

        protected KeywordStructure(Parcel in) {
            this.sqlId = in.readInt();
            this.type = in.readInt();
            this.name = in.readString();
            this.code = in.readString();
            this.tag = in.readString();
            this.value = in.readString();
            this.extText = in.readString();
        }

        /**
         * Rebuilds instances through the Parcel constructor; the platform finds this creator by
         * the field name CREATOR.
         */
        public static final Creator<KeywordStructure> CREATOR = new Creator<KeywordStructure>() {
            @Override
            public KeywordStructure createFromParcel(Parcel source) {
                return new KeywordStructure(source);
            }

            @Override
            public KeywordStructure[] newArray(int size) {
                return new KeywordStructure[size];
            }
        };
    }
}
