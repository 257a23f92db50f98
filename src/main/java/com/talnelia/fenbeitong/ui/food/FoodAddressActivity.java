/*
 * Lists the employee's takeaway delivery addresses and either lets them be edited (manage mode) or
 * lets one be picked to start an order (choose mode). The intent extras set the mode and an order
 * type. loadAddresses fetches the list for that order type into a list shared with the adapter,
 * switching between the empty view and the list and showing or hiding the action bar's manage
 * label. In choose mode, picking an address runs verifyAddress first when the order type is 1 and
 * otherwise goes straight to requestFoodUrl, which opens the returned URL in a web view and closes
 * this screen. The managing flag records that manage mode was entered from choose mode, so back
 * returns to choose mode instead of closing.
 */
package com.talnelia.fenbeitong.ui.food;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ClickUtil;
import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.app.DeviceInfo;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.base.BaseRefreshActivity;
import com.talnelia.fenbeitong.ui.dialog.model.BreakRuleNewResponse;
import com.talnelia.fenbeitong.ui.food.address.EmployeeAddressAdapter;
import com.talnelia.fenbeitong.ui.food.model.CheckAddressModel;
import com.talnelia.fenbeitong.ui.food.model.EmployeeFoodAddressBean;
import com.talnelia.fenbeitong.ui.food.model.FoodOrderParam;
import com.talnelia.fenbeitong.ui.food.model.FoodUrlResult;
import com.talnelia.fenbeitong.view.StringUtil;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

/**
 * 点餐-选择收货地址页面
 */
public class FoodAddressActivity extends BaseRefreshActivity implements BaseQuickAdapter.OnItemClickListener {
  /**
   * Package-private so the generated binder in this package can assign and clear these fields.
   */
  @Bind(R.id.img_emptyview) ImageView imgEmptyview;
  @Bind(R.id.text_emptyview) TextView textEmptyview;
  @Bind(R.id.linear_emptyview) LinearLayout linearEmptyview;
  @Bind(R.id.address_list_view) RecyclerView addressListView;
  @Bind(R.id.swipe_refresh_layout) SwipeRefreshLayout swipeRefreshLayout;
  @Bind(R.id.btn_search) TextView btnSearch;
  @Bind(R.id.ll_create_food_address) LinearLayout llCreateFoodAddress;

  /**
   * Both intent builders and readIntentExtras use these keys: the first carries an AddressMode,
   * the second an int order type.
   */
  public static final String EXTRA_KEY_ADDRESS_MANAGE = "extra_key_address_models";
  public static final String EXTRA_KEY_ORDER_TYPE = "extra_key_order_type_food";
  private EmployeeAddressAdapter adapter;
  private List<EmployeeFoodAddressBean> addresses;
  private AddressMode addressMode;
  /**
   * Set only when manage mode is entered through the action bar's right button; both back paths
   * use it to return to choose mode instead of finishing.
   */
  private boolean managing = false;
  /**
   * Read from the intent, defaulting to 1. It goes to the address list request, the adapter and
   * the order request, and a value of 1 adds the verification step before ordering.
   */
  private int orderType;

  public enum AddressMode {
    ADDRRESS_MANAGER, ADDRESS_CHOOISE,
  }

  public static Intent newIntent(Context context, int orderType, AddressMode addressMode) {
    Intent intent = new Intent(context, FoodAddressActivity.class);
    intent.putExtra(EXTRA_KEY_ADDRESS_MANAGE, addressMode);
    intent.putExtra(EXTRA_KEY_ORDER_TYPE, orderType);
    return intent;
  }

  /**
   * Carries the same extras as newIntent, plus CLEAR_TOP, so an existing instance in the task is
   * brought forward and the activities above it are closed.
   */
  public static Intent newClearTopIntent(Context context, int orderType, AddressMode addressMode) {
    Intent intent = new Intent(context, FoodAddressActivity.class);
    intent.putExtra(EXTRA_KEY_ADDRESS_MANAGE, addressMode);
    intent.putExtra(EXTRA_KEY_ORDER_TYPE, orderType);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    return intent;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_address_food);
    ButterKnife.bind(this);
    initSwipeRefreshLayout(R.id.swipe_refresh_layout);
    // Extras must be read before setup because the adapter's position and the action bar depend on
    // orderType and addressMode.
    readIntentExtras();
    setupRecyclerView();
  }

  private void readIntentExtras() {
    Intent intent = getIntent();
    // Expects extras built by newIntent or newClearTopIntent; the mode is read back as the stored
    // enum.
    addressMode = (AddressMode) intent.getExtras().get(EXTRA_KEY_ADDRESS_MANAGE);
    orderType = getIntent().getIntExtra(EXTRA_KEY_ORDER_TYPE, 1);
  }

  private void setupRecyclerView() {
    addresses = new ArrayList<>();
    // The adapter holds this same list object, so later clear and addAll calls on addresses change
    // what it shows once it is notified. Each call builds a fresh list and adapter, which is how
    // leaving manage mode through the action bar resets the screen.
    adapter = new EmployeeAddressAdapter(R.layout.item_food_address, addresses);
    updateActionBar();
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    addressListView.setAdapter(adapter);
    addressListView.setLayoutManager(layoutManager);
    // 设置条目点击事件
    adapter.setOnItemClickListener(this);
    adapter.setPosition(orderType);
    loadAddresses();
  }

  /**
   * Manage mode makes rows editable. The right-hand text is set empty here in both modes, and only
   * loadAddresses adds the manage label back.
   */
  private void updateActionBar() {
    if (addressMode == AddressMode.ADDRRESS_MANAGER) {
      initActionBar("外卖收货地址管理", "");
      adapter.setEditable(true);
    } else {
      initActionBar("选择收货地址", "");
      adapter.setEditable(false);
    }
  }

  @Override protected void refresh() {
    // Empties the shown rows before the request so stale addresses are not visible while
    // reloading.
    if (!ListUtil.isEmpty(addresses)) {
      addresses.clear();
      adapter.notifyDataSetChanged();
    }
    loadAddresses();
  }

  @Override public void onClick(View view) {
    // A click that ClickUtil rejects records isRealClick as false and is otherwise ignored.
    if (!ClickUtil.isRealClick()) {
      isRealClick = false;
      return;
    }
    isRealClick = true;
    switch (view.getId()) {
      case R.id.actionbar_back:
        // For example: choose mode, then the right button switches to manage mode, then back
        // rebuilds the list in choose mode; a second back finishes the activity.
        if (managing) {
          addressMode = AddressMode.ADDRESS_CHOOISE;
          setupRecyclerView();
          managing = false;
        } else {
          finish();
          break;
        }
        break;
      default:
        break;
    }
  }

  public void loadAddresses() {
    startRefresh();
    ApiRequestFactory.getEmployeeAddressList(this, orderType + "", new ApiRequestListener<List<EmployeeFoodAddressBean>>() {
      @Override public void onSuccess(List<EmployeeFoodAddressBean> addressList) {
        handleAddressList(addressList);
      }

      public void handleAddressList(List<EmployeeFoodAddressBean> addressList) {
        // An empty result shows the empty view and, in choose mode, drops the manage label since
        // there is nothing to manage; manage mode keeps its title.
        if (ListUtil.isEmpty(addressList)) {
          if (addressMode == AddressMode.ADDRESS_CHOOISE) {
            initActionBar("选择收货地址", "");
          }
          linearEmptyview.setVisibility(View.VISIBLE);
          addressListView.setVisibility(View.GONE);
        } else {
          if (addressMode == AddressMode.ADDRESS_CHOOISE) {
            initActionBar("选择收货地址", "管理");
          }
          linearEmptyview.setVisibility(View.GONE);
          addressListView.setVisibility(View.VISIBLE);
          // Clears before adding so a reload replaces the rows rather than appending to them.
          if (!ListUtil.isEmpty(addresses)) {
            addresses.clear();
          }
          addresses.addAll(addressList);
        }
        adapter.notifyDataSetChanged();
      }

      @Override
      public void onFailure(long errCode, String errMsg, @Nullable String touchType) {
        // A failed load shows the empty view and the server's message; the list contents are left
        // as they were.
        linearEmptyview.setVisibility(View.VISIBLE);
        addressListView.setVisibility(View.GONE);
        ToastUtil.show(FoodAddressActivity.this, errMsg);
      }

      // Ends the refresh indicator started at the top of loadAddresses.
      @Override public void onFinish() {
        stopRefresh();
      }
    });
  }

  /**
   * Back does nothing here; its handling is in onClick and onBackPressed.
   */
  @OnClick({ R.id.actionbar_right, R.id.ll_create_food_address, R.id.actionbar_back }) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.actionbar_back:
        break;
      case R.id.actionbar_right:
        // The mode is switched before the asynchronous load, so its callback sees manage mode and
        // leaves the title set by updateActionBar.
        addressMode = AddressMode.ADDRRESS_MANAGER;
        loadAddresses();
        updateActionBar();
        managing = true;
        break;
      case R.id.ll_create_food_address:
        // Opens the editor to create an address; onActivityResult reloads the list on RESULT_OK
        // without checking request code 100.
        Intent intent = EditFoodAddressActivity.newIntent(this, false, null, true, orderType);
        startActivityForResult(intent, 100);
        break;
      default:
        break;
    }
  }

  @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    // Taps in manage mode do nothing here.
    if (addressMode != AddressMode.ADDRRESS_MANAGER) {
      EmployeeFoodAddressBean data = (EmployeeFoodAddressBean) adapter.getData().get(position);
      // Order type 1 is checked against company rules first; other types request the order URL
      // directly.
      if (orderType == 1) {
        verifyAddress(data);
      } else {
        requestFoodUrl(data);
      }
    }
  }

  private void verifyAddress(EmployeeFoodAddressBean data) {
    startRefresh();
    CheckAddressModel paramsModel = new CheckAddressModel();
    // A missing company address id falls back to an empty string rather than being left unset.
    paramsModel.setCompany_address_id(StringUtil.isEmpty(data.getCompany_address_id()) ? "" : data.getCompany_address_id());
    ApiRequestFactory.checkFoodAddress(this, paramsModel, new ApiRequestListener<BreakRuleNewResponse>() {
      @Override public void onSuccess(BreakRuleNewResponse breakRuleNewResponse) {
        handleCheckResult(breakRuleNewResponse);
      }

      public void handleCheckResult(BreakRuleNewResponse breakRuleNewResponse) {
        // Error code 100028 in a successful response opens the rule-breach dialog and stops there;
        // any other code continues to requestFoodUrl with the same address.
        if (breakRuleNewResponse.getErr_code() == 100028) {
          DialogUtil.showBreakRuleNewDialog(FoodAddressActivity.this, breakRuleNewResponse, breakRuleNewResponse.getErr_msg_info().getTitle(),
              true, null, Constants.ProductType.TAKEAWAY, null);
        } else {
          requestFoodUrl(data);
        }
      }

      @Override
      public void onFailure(long errCode, String errMsg, @Nullable String touchType) {
        ToastUtil.show(FoodAddressActivity.this, errMsg);
      }

      @Override public void onFinish() {
        stopRefresh();
      }
    });
  }

  private void requestFoodUrl(EmployeeFoodAddressBean data) {
    startRefresh();
    FoodOrderParam foodOrderParam = new FoodOrderParam();
    // Builds the order request from the chosen address. The order channel and city code are fixed
    // values, the client version comes from DeviceInfo, and the location and contact fields are
    // copied from the bean.
    foodOrderParam.setCompany_address_id(StringUtil.isEmpty(data.getCompany_address_id()) ? "" : data.getCompany_address_id());
    foodOrderParam.setOrder_type(orderType);
    foodOrderParam.setOrder_channel(11);
    foodOrderParam.setClient_version(DeviceInfo.versionName);
    foodOrderParam.setLng(data.getLng());
    foodOrderParam.setLat(data.getLat());
    foodOrderParam.setCity_code("100010");
    foodOrderParam.setCity_name(data.getCity_name());
    foodOrderParam.setAddress(data.getAddress());
    foodOrderParam.setAddress_detail(data.getAddress_detail());
    foodOrderParam.setUser_name(data.getUser_name());
    foodOrderParam.setTelephone(data.getTelephone());
    ApiRequestFactory.getFoodUrl(this, foodOrderParam, new ApiRequestListener<FoodUrlResult>() {
      @Override public void onSuccess(FoodUrlResult foodUrlResult) {
        handleFoodUrlResult(foodUrlResult);
      }

      // Opens the web view with the returned URL and business code, tagged as coming from this
      // screen, then finishes so that going back from the web view skips address selection.
      public void handleFoodUrlResult(FoodUrlResult foodUrlResult) {
        startActivity(
            FoodWebViewActivity.newIntentWithOrderType(FoodAddressActivity.this, data.getAddress(), foodUrlResult.getUrl(),
                foodUrlResult.getBusiness_code(), "foodAddress", orderType));
        finish();
      }

      @Override public void onFailure(long errCode, String errMsg, @Nullable String touchType) {
        ToastUtil.show(FoodAddressActivity.this, errMsg);
      }

      @Override public void onFinish() {
        stopRefresh();
      }
    });
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Any OK result reloads the list, whatever the request code.
    if (resultCode == Activity.RESULT_OK) {
      loadAddresses();
    }
  }

  @Override public void onBackPressed() {
    //判断是不是管理者模式,如果是，则退回上一个状态(刷新界面)，否则finish
    if (managing) {
      addressMode = AddressMode.ADDRESS_CHOOISE;
      onRefresh();
      updateActionBar();
      managing = false;
    } else {
      finish();
    }
  }
}
