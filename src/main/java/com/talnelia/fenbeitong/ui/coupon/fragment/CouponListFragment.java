/*
 * Shows a paged list of coupons for one category and opens a description dialog when a row is
 * tapped. setTypes must run before the base class asks newAdapter for an adapter, because both the
 * adapter variant and the category key come from it. sendRequest turns the base class's start
 * marker into a page number and requests that page. processResponse hands the result to
 * appendCoupons, which adds the rows on the shared handler and decides whether more pages remain.
 * Tapping a row inflates a new dialog view and loads its usage text, with a retry icon if the
 * request fails.
 */
package com.talnelia.fenbeitong.ui.coupon.fragment;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.app.DeviceInfo;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.base.BaseListAdapter;
import com.talnelia.fenbeitong.ui.base.BaseListFragment;
import com.talnelia.fenbeitong.ui.coupon.adapter.CouponBaseListAdapter;
import com.talnelia.fenbeitong.ui.coupon.adapter.MultipleCouponAdapter;
import com.talnelia.fenbeitong.ui.coupon.adapter.SingleCouponAdapter;
import com.talnelia.fenbeitong.ui.coupon.model.Coupon;
import com.talnelia.fenbeitong.ui.coupon.model.CouponsResult;
import com.talnelia.fenbeitong.ui.couponview.NoticeHelper;

import java.util.List;

public class CouponListFragment extends BaseListFragment {
    /**
     * Each category carries the key that requestCoupons sends to the server as the coupon filter.
     */
    public enum CategoryType {
        PLANE("7", "机票"),
        HOTEL("11", "酒店"),
        TRAIN("15", "火车"),
        CAR("3", "用车"),
        PURCHASE("20", "采购"),
        STOREPAY("30", "用餐"),
        ALL("", "全部");

        private String key;
        private String label;

        CategoryType(String key, String label) {
            this.key = key;
            this.label = label;
        }

        public String getKey() {
            return key;
        }
    }

    public enum AdapterType {
        SINGLE,
        MULTIPLE,
    }

    private CategoryType categoryType;
    private AdapterType adapterType;
    private int pageIndex;
    private View descView;
    private boolean descLoaded;

    @Override
    protected void processResponse(Object response, boolean clearAdapter) {
        appendCoupons((CouponsResult) response, clearAdapter);
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_coupon_list;
    }

    @Override
    protected void initContentView(View convertView) {
        setEmptyView(R.drawable.ic_no_coupon, "抱歉，没有当前种类的优惠券。");
    }

    @Override
    protected View getHeaderView(LayoutInflater inflater) {
        return null;
    }

    public void setTypes(AdapterType adapterType, CategoryType categoryType) {
        this.adapterType = adapterType;
        this.categoryType = categoryType;
    }

    @Override
    protected BaseAdapter newAdapter() {
        // If either type is still null, setTypes was not called and the code reaches the throw
        // below; both listed AdapterType values return before reaching it.
        if (adapterType != null && categoryType != null) {
            CouponBaseListAdapter couponBaseListAdapter;
            switch (adapterType) {
                case SINGLE:
                    couponBaseListAdapter = new SingleCouponAdapter(getContext(), true);
                    return couponBaseListAdapter;
                case MULTIPLE:
                    couponBaseListAdapter = new MultipleCouponAdapter(getContext(), true);
                    return couponBaseListAdapter;
                default:
                    break;
            }
        }
        throw new RuntimeException("CouponListFragment没有设置Adapter的类型");
    }

    @Override
    protected void sendRequest(String start) {
        // Start "1" loads page 1 and moves start to "2", so later calls take the else branch,
        // where pageIndex is pre-incremented and gives pages 2, 3 and so on.
        if (TextUtils.equals(start, "1")) {
            requestCoupons(categoryType.getKey(), 1);
            this.start = "2";
            pageIndex = 1;
        } else {
            requestCoupons(categoryType.getKey(), ++pageIndex);
        }
    }

    private void requestCoupons(String orderType, int pageIndex) {
        ApiRequestFactory.getCoupons(this, orderType, pageIndex, mListener);
    }

    protected void appendCoupons(final CouponsResult couponsResult,
            final boolean clear) {
        // The adapter changes happen when that handler runs the Runnable, not during this call.
        DeviceInfo.getHandler().post(new Runnable() {
            @Override
            public void run() {
                BaseListAdapter adapter = (BaseListAdapter) getAdapter();
                // When clear is set, the old rows are removed before this page is appended, so the
                // count below covers only the new results.
                if (clear) {
                    adapter.clear();
                }
                List<Coupon> results = couponsResult.getResults();
                adapter.loadMore(results);

                // Paging stops when the server reports fewer than 20 coupons in total, or when the
                // adapter already holds them all. With a total of 45, holding 40 keeps hasMore and
                // holding 45 clears it; a total of 15 clears it at once.
                if (couponsResult.getTotalCount() < 20
                        || adapter.getCount() >= couponsResult.getTotalCount()) {
                    hasMore = false;
                }
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        descLoaded = false;
        // Subtracts headerNum to turn the list position into the adapter's item index.
        showDescDialog(position - headerNum);
    }

    private void showDescDialog(final int position) {
        descView = View.inflate(getContext(), R.layout.dialog_coupon_desc, null);
        final Coupon coupon = (Coupon) getAdapter().getItem(position);
        NoticeHelper.bindCouponView(coupon, descView);
        descView.findViewById(R.id.iv_error).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                descView.findViewById(R.id.pb_load_desc).setVisibility(View.VISIBLE);
                descView.findViewById(R.id.iv_error).setVisibility(View.GONE);
                loadDescription(coupon);
            }
        });
        loadDescription(coupon);
        Dialog dialog = DialogUtil.buildCouponDescDialog(getContext(), descView);
        dialog.show();
    }

    private void loadDescription(final Coupon coupon) {
        // descLoaded is false on the first load of each tap and stays false after a failure, so
        // the retry icon sends a new request; after a success, no further request is sent.
        if (!descLoaded) {
            // On success the usage text is shown and descLoaded is set; on failure the message is
            // toasted, the text is hidden and the retry icon is shown. onFinish hides the progress
            // bar, and every callback writes into the most recently inflated descView.
            mListener = new ApiRequestListener<Coupon>() {

                @Override
                public void onSuccess(Coupon result) {
                    setDescText(result);
                }

                public void setDescText(Coupon coupon) {
                    TextView tvDesc = (TextView) descView.findViewById(R.id.tv_description);
                    tvDesc.setVisibility(View.VISIBLE);
                    tvDesc.setText(coupon.getUseDesc());
                    descLoaded = true;
                }

                @Override
                public void onFailure(long errorCode, String message,
                                       String clientMessage) {
                    ToastUtil.show(getContext(), message);
                    descView.findViewById(R.id.tv_description).setVisibility(View.INVISIBLE);
                    descView.findViewById(R.id.iv_error).setVisibility(View.VISIBLE);
                }

                @Override
                public void onFinish() {
                    descView.findViewById(R.id.pb_load_desc).setVisibility(View.GONE);
                }

            };
            ApiRequestFactory.getCouponDescription(getContext(), coupon.getCode(), mListener);
        }
    }
}
