/*
 * Lets the user choose delivery and install times for a pre-order's small and big goods and
 * returns the chosen indices to the caller. newIntent packs the pre-order's date lists, SKU
 * classification map and current indices into a DistributeTimeParam, plus the product list.
 * onCreate reads them back, and loadData then derives which groups and date lists exist, sorts
 * products into small and big groups and shows the matching panels. Each picker writes the chosen
 * position into the shared index fields and refreshes its text. The action-bar confirm button
 * returns all four indices with RESULT_OK.
 */
package com.talnelia.fenbeitong.ui.purchase;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.UIUtil;
import com.talnelia.fenbeitong.ui.base.BaseActivity;
import com.talnelia.fenbeitong.ui.purchase.dialog.DateSelectDialog;
import com.talnelia.fenbeitong.ui.purchase.dialog.DistributeTimeDialog;
import com.talnelia.fenbeitong.ui.purchase.dialog.ProductImageAdapter;
import com.talnelia.fenbeitong.ui.purchase.model.DistributeTimeParam;
import com.talnelia.fenbeitong.ui.purchase.model.PreOrderResult;
import com.talnelia.fenbeitong.ui.purchase.model.Product;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SelectDistributionTimeActivity extends BaseActivity {

    /**
     * REQUEST_ keys carry the packed param and products into this screen, and RESULT_ keys name
     * the four indices in the returned intent.
     */
    private static final String REQUEST_KEY_DATE = "REQUEST_KEY_DATE";
    private static final String REQUEST_KEY_SKU = "REQUEST_KEY_SKU";
    private static final String RESULT_KEY_INDEX_OF_SMALL_DISTRIBUTE_DATE = "RESULT_KEY_INDEX_OF_SMALL_DISTRIBUTE_DATE";
    private static final String RESULT_KEY_INDEX_OF_SMALL_DISTRIBUTE_TIME = "RESULT_KEY_INDEX_OF_SMALL_DISTRIBUTE_TIME";
    private static final String RESULT_KEY_INDEX_OF_BIG_DISTRIBUTE_DATE = "RESULT_KEY_INDEX_OF_BIG_DISTRIBUTE_DATE";
    private static final String RESULT_KEY_INDEX_OF_BIG_INSTALL_DATE = "RESULT_KEY_INDEX_OF_BIG_INSTALL_DATE";

    @Bind(R.id.llSmallPanel)
    LinearLayout mLlSmallPanel;
    @Bind(R.id.rlSGSelectTimePanel)
    RelativeLayout mRlSGSelectTimePanel;
    @Bind(R.id.rvSmallGoods)
    RecyclerView mRvSmallGoods;
    @Bind(R.id.tvSGTime)
    TextView mTvSGTime;
    @Bind(R.id.tvSGChangeTime)
    TextView mTvSGChangeTime;
    @Bind(R.id.ivSGArrow)
    ImageView mIvSGArrow;

    @Bind(R.id.llBigPanel)
    LinearLayout mLlBigPanel;
    @Bind(R.id.rlBGSelectDistributeTimePanel)
    RelativeLayout mRlBGSelectDistributeTimePanel;
    @Bind(R.id.rvBigGoods)
    RecyclerView mRvBigGoods;
    @Bind(R.id.tvBGDTime)
    TextView mTvBGDTime;
    @Bind(R.id.tvBGDChangeTime)
    TextView mTvBGDChangeTime;
    @Bind(R.id.ivBGDArrow)
    ImageView mIvBGDArrow;
    @Bind(R.id.rlBGSelectInstallTimePanel)
    RelativeLayout mRlBGSelectInstallTimePanel;
    @Bind(R.id.tvBGITime)
    TextView mTvBGITime;

    @Bind(R.id.masker)
    View mMasker;

    /**
     * Holds everything newIntent packed. parseParam, the refresh methods and the pickers all read
     * their lists from it.
     */
    private DistributeTimeParam distributeParam;

    /**
     * products is the full list from the intent. splitProducts fills smallProducts and
     * bigProducts, and when only one group exists, the other list stays null.
     */
    private ArrayList<Product> products;
    private ArrayList<Product> smallProducts;
    private ArrayList<Product> bigProducts;

    /**
     * The product flags come from the classification map, and the date flags record whether each
     * date list has entries. Together they decide which panels, arrows and pickers are active.
     */
    private boolean hasSmallProducts;
    private boolean hasBigProducts;
    private boolean hasSmallDates;
    private boolean hasBigDates;
    private boolean hasInstallDates;

    /**
     * smallDateIndex and bigDateIndex index the calendar list and the reserving-date list.
     * bigDateIndex also selects the matching position in the install list, and bigInstallIndex
     * indexes the install entries for that date.
     */
    private int smallDateIndex;
    private int smallTimeIndex;
    private int bigDateIndex;
    private int bigInstallIndex;

    /**
     * 跳转设置
     * @param result 预下单返回对象
     * @param smallDateIndex 小件商品配送日期默认选中日期
     * @param smallTimeIndex 小件商品配送时间默认选中时间
     * @param bigDateIndex 大件商品配送日期默认选中日期
     * @param bigInstallIndex 大件商品安装时间默认选中时间
     * @param products 全部商品
     */
    public static Intent newIntent(Context context, PreOrderResult result, int smallDateIndex, int smallTimeIndex, int bigDateIndex, int bigInstallIndex, ArrayList<Product> products) {
        // Only the fields listed below are copied out of result, and result must not be null.
        Intent intent = new Intent(context, SelectDistributionTimeActivity.class);
        DistributeTimeParam param = new DistributeTimeParam();
        param.setCalendar_list(result.getCalendar_list());
        param.setReserving_date_list(result.getReserving_date_list());
        param.setInstall_date_list(result.getInstall_date_list());
        param.setSku_classify_maps(result.getSku_classify_maps());
        param.setSupport_ship(result.isSupport_ship());
        param.setSupport_install(result.isSupport_install());
        param.setIndexOfSmallDistributeDate(smallDateIndex);
        param.setIndexOfSmallDistributeTime(smallTimeIndex);
        param.setIndexOfBigDistributeDate(bigDateIndex);
        param.setIndexOfBigInstallDate(bigInstallIndex);
        intent.putExtra(REQUEST_KEY_DATE, param);
        // The products travel separately from the param so the activity can split them after
        // reading the classification map.
        intent.putParcelableArrayListExtra(REQUEST_KEY_SKU, products);
        return intent;
    }

    @Override
    protected int getlayoutResId() {
        return R.layout.activity_select_distribution_time;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The right action-bar button confirms the choice, and its click is handled in the
        // actionbar_right case of onClick.
        initActionBar("选择配送时间", "确定");
        setRightClickHander(this);

        distributeParam = getIntent().getParcelableExtra(REQUEST_KEY_DATE);
        products = getIntent().getParcelableArrayListExtra(REQUEST_KEY_SKU);

        // Both extras must be read before loadData, because every step inside it uses
        // distributeParam or products.
        loadData();
    }

    /*
    加载数据
     */
    private void loadData() {
        // The order matters: parseParam sets the group flags that splitProducts uses, and
        // initViews needs both the flags and the split lists.
        parseParam(distributeParam);
        splitProducts(distributeParam);
        initViews();
    }

    /*
    解析日期参数
     */
    private void parseParam(DistributeTimeParam param) {
        Map<String, Integer> skuClassifyMaps = param.getSku_classify_maps();
        List<PreOrderResult.SmallMiddleProductDistributeDate> dateList = param.getCalendar_list();
        List<PreOrderResult.BigProductDistributeDate> reservingDateList = param.getReserving_date_list();
        List<Map<String, List<PreOrderResult.BigProductInstallDate>>> installDateList = param.getInstall_date_list();
        // Flags are reset on each call, and the indices are copied unchanged from the param
        // without range checks.
        hasSmallProducts = false;
        hasBigProducts = false;
        hasSmallDates = !ListUtil.isEmpty(dateList);
        hasBigDates = !ListUtil.isEmpty(reservingDateList);
        hasInstallDates = !ListUtil.isEmpty(installDateList);
        smallDateIndex = param.getIndexOfSmallDistributeDate();
        smallTimeIndex = param.getIndexOfSmallDistributeTime();
        bigDateIndex = param.getIndexOfBigDistributeDate();
        bigInstallIndex = param.getIndexOfBigInstallDate();
        // With no classification map, both product flags stay false, so initViews hides both goods
        // panels.
        if (skuClassifyMaps == null || skuClassifyMaps.size() == 0) {
            return;
        }
        Iterator<Map.Entry<String, Integer>> it = skuClassifyMaps.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, Integer> entry = it.next();
            // Value 1 marks a small SKU and 2 a big one, and any other value sets nothing. For
            // example, the map {"101":1,"102":2} sets the small flag on one entry and the big flag
            // on the other.
            if (!hasSmallProducts && entry.getValue() == 1) {
                hasSmallProducts = true;
            } else if (!hasBigProducts && entry.getValue() == 2) {
                hasBigProducts = true;
            }
            // The loop stops as soon as both groups have been seen, since later entries cannot
            // change either flag.
            if (hasBigProducts && hasSmallProducts) {
                break;
            }
        }
    }

    /*
    拆分大、小件商品
     */
    private void splitProducts(DistributeTimeParam param) {
        // When only one group exists, every product goes into that group's list without checking
        // its own classification.
        if (hasSmallProducts && !hasBigProducts) {
            smallProducts = new ArrayList<>();
            smallProducts.addAll(products);
        } else if (!hasSmallProducts && hasBigProducts) {
            bigProducts = new ArrayList<>();
            bigProducts.addAll(products);
        } else {
            // With both groups present, each product is placed by its own classification. Products
            // whose SKU is missing from the map or has another value land in neither list.
            smallProducts = new ArrayList<>();
            bigProducts = new ArrayList<>();
            Map<String, Integer> skuClassifyMaps = param.getSku_classify_maps();
            for (Product p : products) {
                // Map keys are strings, so the numeric SKU id is converted first; for example, SKU
                // 101 looks up "101".
                Integer classify = skuClassifyMaps.get(String.valueOf(p.getSku_id()));
                if (classify != null && classify.equals(1)) {
                    smallProducts.add(p);
                } else if (classify != null && classify.equals(2)) {
                    bigProducts.add(p);
                }
            }
        }
    }

    /*
    加载界面
     */
    private void initViews() {
        if (hasSmallProducts) {
            // A one-span horizontal grid lays the product images out in a single
            // sideways-scrolling row.
            mRvSmallGoods.setLayoutManager(new GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false));
            mRvSmallGoods.setAdapter(new ProductImageAdapter(smallProducts));
            refreshSmallTime();
            // Without dates there is nothing to change, so the change label and arrow are hidden.
            // The panel's click also does nothing, because onClick checks hasSmallDates.
            if (!hasSmallDates) {
                mTvSGChangeTime.setVisibility(View.GONE);
                mIvSGArrow.setVisibility(View.GONE);
            }
        }
        mLlSmallPanel.setVisibility(hasSmallProducts ? View.VISIBLE : View.GONE);

        if (hasBigProducts) {
            mRvBigGoods.setLayoutManager(new GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false));
            mRvBigGoods.setAdapter(new ProductImageAdapter(bigProducts));
            refreshBigDate();
            if (!hasBigDates) {
                mTvBGDChangeTime.setVisibility(View.GONE);
                mIvBGDArrow.setVisibility(View.GONE);
            }
            // The install text is filled only when install dates exist, because refreshBigInstall
            // indexes into that list.
            if (hasInstallDates) {
                refreshBigInstall();
            }
        }
        mLlBigPanel.setVisibility(hasBigProducts ? View.VISIBLE : View.GONE);

        // Visibility of the install row comes from hasInstallDates alone.
        mRlBGSelectInstallTimePanel.setVisibility(hasInstallDates ? View.VISIBLE : View.GONE);

        // Returning true consumes every touch, so while the masker is visible, taps cannot reach
        // the views beneath it.
        mMasker.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    /*
    刷新小件配送时间
     */
    private void refreshSmallTime() {
        List<PreOrderResult.SmallMiddleProductDistributeDate> dateList = distributeParam.getCalendar_list();
        // When there are no dates, null is passed instead of indexing the list, and UIUtil
        // receives the hasSmallDates flag to choose its display.
        UIUtil.setSmallProductDistributeTime(this, mTvSGTime, hasSmallDates, hasSmallDates ? dateList.get(smallDateIndex) : null, smallTimeIndex);
    }

    /*
    刷新大件配送日期
     */
    private void refreshBigDate() {
        List<PreOrderResult.BigProductDistributeDate> reservingDateList = distributeParam.getReserving_date_list();
        // This follows the same pattern as refreshSmallTime: the date is looked up only when the
        // reserving-date list has entries.
        UIUtil.setBigProductDistributeTime(this, mTvBGDTime, hasBigDates, hasBigDates ? reservingDateList.get(bigDateIndex) : null);
    }

    /*
    刷新大件安装时间
     */
    private void refreshBigInstall() {
        List<PreOrderResult.BigProductDistributeDate> dateList = distributeParam.getReserving_date_list();
        List<Map<String, List<PreOrderResult.BigProductInstallDate>>> installDateList = distributeParam.getInstall_date_list();
        // The install list runs parallel to the reserving-date list. For example, with
        // bigDateIndex 1, the date at position 1 gives its date_str as the key into the map at
        // install position 1, and bigInstallIndex then picks the entry from that date's list.
        PreOrderResult.BigProductDistributeDate date = dateList.get(bigDateIndex);
        PreOrderResult.BigProductInstallDate installInfo = installDateList.get(bigDateIndex).get(date.getDate_str()).get(bigInstallIndex);
        UIUtil.setBigProductInstallTime(this, mTvBGITime, installInfo);
    }

    @Override
    @OnClick({R.id.rlSGSelectTimePanel, R.id.rlBGSelectDistributeTimePanel, R.id.rlBGSelectInstallTimePanel})
    public void onClick(View v) {
        super.onClick(v);
        // After super.onClick, the click is ignored whenever the inherited isRealClick flag is
        // false.
        if (!isRealClick) {
            return;
        }
        switch (v.getId()) {
            case R.id.actionbar_right : {    // 提交选中的时间
                // All four indices are returned even for groups that were not shown, and the
                // caller reads them by the RESULT_ keys.
                Intent data = new Intent();
                data.putExtra(RESULT_KEY_INDEX_OF_SMALL_DISTRIBUTE_DATE, smallDateIndex);
                data.putExtra(RESULT_KEY_INDEX_OF_SMALL_DISTRIBUTE_TIME, smallTimeIndex);
                data.putExtra(RESULT_KEY_INDEX_OF_BIG_DISTRIBUTE_DATE, bigDateIndex);
                data.putExtra(RESULT_KEY_INDEX_OF_BIG_INSTALL_DATE, bigInstallIndex);
                setResult(Activity.RESULT_OK, data);
                finish();
                break;
            }
            case R.id.rlSGSelectTimePanel : {    // 选择小件配送时间
                if (hasSmallDates) {
                    showSmallTimePicker(distributeParam.getCalendar_list(), smallDateIndex, smallTimeIndex);
                }
                break;
            }
            case R.id.rlBGSelectDistributeTimePanel : {  // 选择大件配送时间（日期）
                if (hasBigDates) {
                    showBigDatePicker(distributeParam.getReserving_date_list(), bigDateIndex);
                }
                break;
            }
            // There is no flag check here because this row is only visible when hasInstallDates is
            // true.
            case R.id.rlBGSelectInstallTimePanel : {    // 选择大件安装时间
                showInstallTimePicker(distributeParam.getReserving_date_list(), distributeParam.getInstall_date_list(), bigDateIndex, bigInstallIndex);
                break;
            }
        }
    }

    /*
    显示小件配送时间选择器
     */
    private void showSmallTimePicker(List<PreOrderResult.SmallMiddleProductDistributeDate> dateList, int dateIndex, int timeIndex) {
        // The masker is shown before the dialog opens and hidden in its dismiss listener, so it
        // covers the screen for the dialog's whole lifetime.
        mMasker.setVisibility(View.VISIBLE);
        final DistributeTimeDialog dialog = new DistributeTimeDialog(this, distributeParam.getCalendar_list(), dateIndex, timeIndex);
        // Touches outside do not close the dialog, so it ends only through its own controls.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                mMasker.setVisibility(View.GONE);
            }
        });
        dialog.setSelectListener(new DistributeTimeDialog.OnDistributeTimeSelectListener() {
            @Override
            public void onTimeSelected(int dateIndex, int timeIndex) {
                // Indices change only when the dialog reports a selection, so dismissing without
                // one keeps the previous choice.
                smallDateIndex = dateIndex;
                smallTimeIndex = timeIndex;
                refreshSmallTime();
            }
        });
        dialog.show();
    }

    /*
    显示大件配送日期选择器
     */
    private void showBigDatePicker(List<PreOrderResult.BigProductDistributeDate> dateList, int dateIndex) {
        mMasker.setVisibility(View.VISIBLE);
        // The big-goods date dialog starts at the current bigDateIndex.
        DateSelectDialog<PreOrderResult.BigProductDistributeDate> dialog = new DateSelectDialog<>(this, dateList, dateIndex, false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                mMasker.setVisibility(View.GONE);
            }
        });
        dialog.setOnDateSelectListener(new DateSelectDialog.OnDateSelectListener() {
            @Override
            public void onDateSelected(int dateIndex) {
                bigDateIndex = dateIndex;
                refreshBigDate();
                if (hasInstallDates) {      // 存在大件需要安装，但大件安装时间与大件配送时间一一对应，故大件配送时间发生变化，需重置大件安装时间索引，重新显示大件安装时间
                    bigInstallIndex = 0;
                    refreshBigInstall();
                }
            }
        });
        dialog.show();
    }

    /*
    显示大件安装时间选择器
     */
    private void showInstallTimePicker(List<PreOrderResult.BigProductDistributeDate> dateList, List<Map<String, List<PreOrderResult.BigProductInstallDate>>> installList, int dateIndex, int installIndex) {
        // This is the same lookup as in refreshBigInstall, giving the install entries available
        // for the currently chosen big delivery date.
        PreOrderResult.BigProductDistributeDate date = dateList.get(dateIndex);
        List<PreOrderResult.BigProductInstallDate> installDateList = installList.get(dateIndex).get(date.getDate_str());
        mMasker.setVisibility(View.VISIBLE);
        DateSelectDialog<PreOrderResult.BigProductInstallDate> dialog = new DateSelectDialog<>(this, installDateList, installIndex, true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                mMasker.setVisibility(View.GONE);
            }
        });
        dialog.setOnDateSelectListener(new DateSelectDialog.OnDateSelectListener() {
            @Override
            public void onDateSelected(int dateIndex) {
                // The reported index is a position within this date's install list, which is
                // exactly what bigInstallIndex stores.
                bigInstallIndex = dateIndex;
                refreshBigInstall();
            }
        });
        dialog.show();
    }

}
