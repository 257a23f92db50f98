/*
 * Lets the user cancel a flight order. On create it reads the order detail passed in the intent,
 * fetches cancel reasons from the server and shows them in a checkable list. On submit it sends
 * the chosen reason's id and the typed phone number. cancelReasons is kept so that submit can map
 * the selected reason text back to its id. While the request runs, the button is disabled and a
 * progress bar is shown, and success closes the screen.
 */
package com.talnelia.fenbeitong.ui.order;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.airline.adapter.CheckableItemAdapter;
import com.talnelia.fenbeitong.ui.airline.model.Item;
import com.talnelia.fenbeitong.ui.base.BaseActivity;
import com.talnelia.fenbeitong.ui.order.model.CancelFlightOrder;
import com.talnelia.fenbeitong.ui.order.model.CancelFlightReason;
import com.talnelia.fenbeitong.ui.order.model.FlightOrderDetail;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * 取消订单
 */
public class CancelOrderActivity extends BaseActivity {
    @Bind(R.id.tvSubmit)
    TextView tvSubmit;
    @Bind(R.id.etTel)
    EditText etTel;
    @Bind(R.id.lv_cancleReason)
    ListView lvCancleReason;
    @Bind(R.id.pb_save_progress)
    ProgressBar pbSaveProgress;
    private int maxCount = 10;
    private CheckableItemAdapter reasonAdapter;
    private List<CancelFlightReason.CancelReasonListBean> cancelReasons;
    /**
     * Filled by onClick from the adapter's selected reason texts and read by submitCancel, so
     * onClick must run first.
     */
    private Set<String> selectedReasons;
    private FlightOrderDetail orderDetail;

    @Override
    protected int getlayoutResId() {
        return R.layout.activity_cancel_order;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCenterTitle("取消订单");

        // Read once here; submitCancel later takes the order id to cancel from this object.
        orderDetail = getIntent().getParcelableExtra("flightOrderDetail");
        loadCancelReasons();
    }

    /**
     * 从服务器加载取消原因
     */
  private void loadCancelReasons() {
    // reasonAdapter stays null until onSuccess builds it, and onClick relies on that null check.
    ApiRequestFactory.getCancelFlightReason(this, new ApiRequestListener() {

      @Override
      public void onSuccess(Object response) {
        CancelFlightReason cancelFlightReason = (CancelFlightReason) response;
        showCancelReasons(cancelFlightReason);
      }

      @Override
      public void onFailure(long failureType, String msg, String response) {
        ToastUtil.show(CancelOrderActivity.this, msg);
      }

      @Override
      public void onFinish() {

      }
    });
    }

    /**
     * 在界面上显示取消原因
     *
     * @param cancelFlightReason
     */
  public void showCancelReasons(CancelFlightReason cancelFlightReason) {
    // 取消原因存入成员变量
    cancelReasons = cancelFlightReason.getCancel_reason_list();

    // 取消原因转换成ListView的原始数据格式
    // Item存储原因文本和原因ID
    List<Item> reasonItems = new ArrayList<>();
    for (int i = 0; i < cancelReasons.size(); i++) {
      String reason = cancelReasons.get(i).getReason();
      // Each reason becomes an Item that keeps its text and its numeric id as a string, so
      // reason_id 3 is stored as "3".
      Item item = new Item(reason, String.valueOf(cancelReasons.get(i).getReason_id()));
      reasonItems.add(item);
    }

    // 为ListView动态显示创建CheckableItemAdapter
    reasonAdapter = new CheckableItemAdapter(getBaseContext(), reasonItems);
    lvCancleReason.setAdapter(reasonAdapter);

    // 逐项测量条目高度，手动设置ListView的高度以完整显示所有条目
    int totalHeight = 0;
    for (int i = 0; i < reasonAdapter.getCount(); i++) {
      View listItem = reasonAdapter.getView(i, null, lvCancleReason);
      // Passing 0 for both specs asks for an unspecified measure, so each row reports its natural
      // height.
      listItem.measure(0, 0);
      totalHeight += listItem.getMeasuredHeight();
    }

    ViewGroup.LayoutParams params = lvCancleReason.getLayoutParams();
    // n rows have n-1 dividers between them. For example, three rows of 48px with a 1px divider
    // give 144 + 2 = 146.
    params.height = totalHeight + (lvCancleReason.getDividerHeight() * (reasonAdapter.getCount() - 1));
    lvCancleReason.setLayoutParams(params);
  }

    @OnClick(R.id.tvSubmit)
    public void onClick() {
        // A tap before the reasons have loaded counts as no selection and only shows the toast.
        selectedReasons = reasonAdapter == null ? null : reasonAdapter.getSelectedNames();
        if (selectedReasons == null || selectedReasons.size() == 0) {
            ToastUtil.show(this, "没有选择取消原因");
        } else {
            submitCancel();
        }
    }

    private void submitCancel() {
        String tel = etTel.getText().toString().trim();
        // 取选中集合中的最后一个元素
        String reason = null;
        // Only one reason is sent, even when several are selected.
        for (String s : selectedReasons) {
            reason = s;
        }

        // The id of the reason whose text was chosen; 0 when no entry matches.
        int reasonId = 0;
        for (int i = 0; i < cancelReasons.size(); i++) {
            // The loop doesn't stop at a match, so if two reasons share the same text, the later
            // one's id is used.
            if (reason.equals(cancelReasons.get(i).getReason())) {
                reasonId = cancelReasons.get(i).getReason_id();
            }
        }

        // A disabled view ignores taps, so no second cancel request can start until onFailure
        // re-enables the button.
        tvSubmit.setEnabled(false);
        pbSaveProgress.setVisibility(View.VISIBLE);

        ApiRequestFactory.cancelFlight(this, orderDetail.getOrder_id(), String.valueOf(reasonId), tel, new ApiRequestListener() {
            @Override
            public void onSuccess(Object response) {
                CancelFlightOrder cancelFlightOrder = (CancelFlightOrder) response;
                onOrderCancelled(cancelFlightOrder);
            }

            @Override
            public void onFailure(long failureType, String msg, String response) {
                ToastUtil.show(CancelOrderActivity.this, "取消订单失败");
                tvSubmit.setEnabled(true);
                pbSaveProgress.setVisibility(View.GONE);
            }

            @Override
            public void onFinish() {
                // Also hides the progress bar here. On success the screen finishes, so the button
                // is never re-enabled on that path.
                pbSaveProgress.setVisibility(View.GONE);
            }
        });
    }

    public void onOrderCancelled(CancelFlightOrder cancelFlightOrder) {
        // The message comes from a string resource, and finish returns to the screen that opened
        // this one.
        ToastUtil.show(CancelOrderActivity.this, getString(R.string.order_cancel_success));
        finish();
    }
}
