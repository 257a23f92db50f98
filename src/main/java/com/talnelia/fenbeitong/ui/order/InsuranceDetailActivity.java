/*
 * Shows the insurance policies of an order. newIntent packs the policies and trip strings into
 * extras under keys that loadExtras reads back. onCreate binds views, reads the extras, then
 * inflates one card per Insurance into llInsurance, each holding a RecyclerView with one row per
 * insured person. Tapping a row's link opens a cached PDF named by its policy number, or downloads
 * it with the link's headers first, showing pbSaveProgress until the file arrives and then opening
 * it.
 */
package com.talnelia.fenbeitong.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.FileMethods;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.PriceFormatUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.ui.base.BaseActivity;
import com.talnelia.fenbeitong.ui.insurance.model.Insurance;
import com.talnelia.fenbeitong.ui.insurance.model.Insurant;
import com.talnelia.fenbeitong.ui.purchase.adapter.RecyclerAdapterFactory;
import com.talnelia.fenbeitong.ui.web.WebAtivity;
import com.talnelia.fenbeitong.view.StringUtil;
import com.talnelia.fenbeitong.view.recycleView.RecyclerCallBack;
import com.talnelia.fenbeitong.view.recycleView.RecyclerViewHolder;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class InsuranceDetailActivity extends BaseActivity {
    @Bind(R.id.actionbar_back)
    ImageButton actionbarBack;

    /**
     * Read from the intent in loadExtras; when ListUtil.isEmpty reports it empty,
     * bindInsuranceItems draws no cards.
     */
    private ArrayList<Insurance> insuranceList;
    private String departure;
    private String arrival;
    private String tripNum;

    @Bind(R.id.ll_insurance)
    LinearLayout llInsurance;
    @Bind(R.id.pb_save_progress)
    ProgressBar pbSaveProgress;

    /**
     * The four extra keys must match those read in loadExtras, or the fields come back null.
     */
    public static Intent newIntent(Context context, ArrayList<Insurance> insuranceList, String departure, String arrival, String trip_num) {
        Intent intent = new Intent(context, InsuranceDetailActivity.class);
        intent.putParcelableArrayListExtra("insurance_info", insuranceList);
        intent.putExtra("departure", departure);
        intent.putExtra("arrival", arrival);
        intent.putExtra("trip_num", trip_num);

        return intent;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activuty_insurance_detail);
        // Must run before bindInsuranceItems, which dereferences llInsurance and reads
        // pbSaveProgress in download callbacks.
        ButterKnife.bind(this);

        initActionBar("保险详情","");
        // Has to precede bindInsuranceItems, since the card loop reads insuranceList and the row
        // callbacks read departure, arrival and tripNum later.
        loadExtras();
        bindInsuranceItems();

    }

    private void loadExtras() {
        insuranceList = getIntent().getParcelableArrayListExtra("insurance_info");
        departure = getIntent().getStringExtra("departure");
        arrival = getIntent().getStringExtra("arrival");
        tripNum = getIntent().getStringExtra("trip_num");
    }

    private void bindInsuranceItems() {
        ArrayList<Insurance> dataList = insuranceList;

        // Returns before touching the container, so any cards already in it stay.
        if (ListUtil.isEmpty(dataList)) return;
        // Clears cards from an earlier pass so a second call does not duplicate them.
        if (llInsurance.getChildCount() != 0) {
            llInsurance.removeAllViews();
        }
        for (int i = 0; i < dataList.size(); i++) {
            View view = View.inflate(this, R.layout.item_order_insurance, null);
            TextView tv_insurance_name = (TextView) view.findViewById(R.id.tv_insurance_name);
            TextView tv_insurance_price = (TextView) view.findViewById(R.id.tv_insurance_price);
            TextView tv_insurance_desc = (TextView) view.findViewById(R.id.tv_insurance_desc);
            ImageView iv_desc_link = (ImageView) view.findViewById(R.id.iv_desc_link);
            RecyclerView recyclerview_insurance = (RecyclerView) view.findViewById(R.id.recyclerview_insurance);

            tv_insurance_name.setText(dataList.get(i).getCategory_name());
            // The formatted unit price is wrapped in parentheses with a per-copy unit suffix.
            tv_insurance_price.setText("(" + PriceFormatUtil.twoDecimalPlaces(dataList.get(i).getUnit_price()) + "元/份)");
            tv_insurance_desc.setText(dataList.get(i).getDesc());

            // Copies the loop index into a local so the anonymous listener can capture it; each
            // card's icon opens the description link of its own Insurance.
            int finalI = i;
            iv_desc_link.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(WebAtivity.newIntent(
                            InsuranceDetailActivity.this,
                            null,
                            insuranceList.get(finalI).getDesc_link()
                    ));

                }
            });
            // Each card gets its own layout manager and adapter over that policy's insurant list.
            bindInsurantList(recyclerview_insurance, insuranceList.get(i));
            llInsurance.addView(view);
        }
    }

    /**
     * The adapter comes from RecyclerAdapterFactory, which hands each row's item to
     * onBindViewHolder; the item is cast to Insurant, so the list must hold only Insurant objects.
     */
    private void bindInsurantList(RecyclerView recyclerview_passenger, final Insurance insurance) {
        // Rows inflated without layout params get full width and wrapped height instead of the
        // manager's default.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview_passenger.setLayoutManager(layoutManager);
        recyclerview_passenger.setAdapter(RecyclerAdapterFactory.createAdapter(
                insurance.getInsurant_list(),
                R.layout.item_insurance_detail,
                new RecyclerCallBack() {
                    @Override
                    public void onBindViewHolder(int position, RecyclerViewHolder holder, Object item) {
                        bindInsurantHolder(position, holder, (Insurant) item);
                    }

                    public void bindInsurantHolder(final int position, final RecyclerViewHolder holder, final Insurant insurant) {
                        /**
                         * 保险行程的设置
                         */
                        if (StringUtil.isEmpty(departure) && StringUtil.isEmpty(arrival)) {
                            holder.setText(R.id.tv_insurance_trip, insurant.getInsurant_name());
                        } else if (StringUtil.isEmpty(arrival) && !StringUtil.isEmpty(departure)) {
                            holder.setText(R.id.tv_insurance_trip, "保险信息");
                        } else {
                            holder.setText(R.id.tv_insurance_trip, departure + "-" + arrival);
                        }

                        // Every row of every card shows the same trip number from the intent.
                        holder.setText(R.id.tv_insurance_trip_num, tripNum);
                        // Adapter positions start at 0, so the first row shows "1".
                        holder.setText(R.id.tv_insurance_position, (position+1) + "");
                        holder.setText(R.id.tv_insurance_name, insurant.getInsurant_name());
                        // Start and end dates are joined with "至", e.g. two dates d1 and d2 become
                        // "d1至d2".
                        holder.setText(R.id.tv_insurance_time, insurant.getStart_date() + "至" + insurant.getEnd_date());
                        holder.setText(R.id.tv_insurance_state, insurant.getStatus().getValue());

                        // When there is no policy number, this text is left unchanged.
                        if (insurant.getPolicy_number() != null && !TextUtils.isEmpty(insurant.getPolicy_number())) {
                            holder.setText(R.id.tv_insurance_id, insurant.getPolicy_number());
                        }
                        // Without a link or its headers, the row shows "无", clears any click
                        // listener left from a recycled row and returns, so a tap does nothing.
                        if (insurant.getInsurance_link() == null || insurant.getInsurance_link().getHeaders() == null) {
                            holder.setText(R.id.tv_insurance_url, "无", getResources().getColor(R.color.c004));
                            holder.getView(R.id.tv_insurance_url).setOnClickListener(null);
                            return;
                        }
                        // A usable link gets clickable text in a different color from the "无"
                        // case.
                        holder.setText(R.id.tv_insurance_url, "点击查看", getResources().getColor(R.color.c002));

                        holder.getView(R.id.tv_insurance_url).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // PDFs are kept under a "download" folder in the external cache
                                // dir; mkdir creates only that last folder.
                                String path = getExternalCacheDir().getAbsolutePath() + "/download";
                                File dir = new File(path);
                                if (!dir.exists()) {
                                    dir.mkdir();
                                }
                                // The file name is the policy number plus ".pdf", the same name
                                // the download below writes, so a second tap opens the saved copy
                                // without downloading again.
                                String fileFullPath = dir.getAbsolutePath() + "/" + insurant.getPolicy_number() + ".pdf";
                                File file = new File(fileFullPath);
                                if (file.exists()) {
                                    FileMethods.openFile(InsuranceDetailActivity.this, file);
                                } else {
                                    ToastUtil.show(InsuranceDetailActivity.this, "正在下载，请稍后");
                                    // Request headers come from the link; if two share a name, the
                                    // later value wins.
                                    HashMap<String, String> map = new HashMap<>();
                                    List<Insurant.InsuranceLinkBean.HeadersBean> headers = insurant.getInsurance_link().getHeaders();
                                    for (Insurant.InsuranceLinkBean.HeadersBean header : headers) {
                                        map.put(header.getName(), header.getValue());
                                    }
                                    // Here this is the click listener, so a repeat tap on the same
                                    // row cancels that row's pending request before tagging a new
                                    // one with the same listener.
                                    OkHttpUtils.getInstance().cancelTag(this);
                                    // FileCallBack writes to the directory and name checked above,
                                    // which ties the cache lookup to this download.
                                    OkHttpUtils.get().tag(this).url(insurant.getInsurance_link().getUrl()).headers(map).build().execute(new FileCallBack(dir.getAbsolutePath(), insurant.getPolicy_number() + ".pdf") {
                                        @Override
                                        public void onResponse(Object response, int id) {
                                            // The response object is the written file, cast back
                                            // to File.
                                            onDownloaded((File) response, id);
                                        }

                                        @Override
                                        public void onError(Call call, Exception e, int id) {
                                            // Concatenating "" turns a null message into the text
                                            // "null" rather than failing.
                                            ToastUtil.show(InsuranceDetailActivity.this, e.getMessage() + "");
                                        }

                                        @Override
                                        public void inProgress(float progress, long total, int id) {
                                            super.inProgress(progress, total, id);
                                            // The progress bar is made visible on every progress
                                            // callback and hidden again only in onDownloaded.
                                            InsuranceDetailActivity.this.pbSaveProgress.setVisibility(View.VISIBLE);
                                        }

                                        public void onDownloaded(File file, int i) {
                                            InsuranceDetailActivity.this.pbSaveProgress.setVisibility(View.GONE);
                                            ToastUtil.show(InsuranceDetailActivity.this, "下载完成");
                                            // Opens the file only if it exists on disk after the
                                            // download.
                                            if (file.exists()) {
                                                FileMethods.openFile(InsuranceDetailActivity.this, file);
                                            }
                                        }
                                    });
                                }
                            }
                        });
                    }

                }));
    }

    /**
     * Handles only the back button, which closes the screen.
     */
    @OnClick({R.id.actionbar_back
    })
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actionbar_back:
                finish();
                break;

        }
    }

}
