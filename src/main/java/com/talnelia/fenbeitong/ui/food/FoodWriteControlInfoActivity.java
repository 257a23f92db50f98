/*
 * Collects the control details for a takeaway order (cost attribution, reason, supplementary note
 * and custom fields), submits the order, and answers server rejections with retry dialogs.
 * onCreate binds the views, fetches the cost-center category and reads the intent. For order type
 * 1 it also fetches the custom fields and remark titles, and the custom-field response drives
 * setupViews, which builds one row per shown field. Pressing pay runs checkRequiredFields, then
 * CostCenterChecker, then commitOrder. Error codes lead to dialogs whose buttons set a flag on the
 * shared orderRequest and call commitOrder again. Picker screens return through onActivityResult
 * under request codes 104, 304 and 305.
 */
package com.talnelia.fenbeitong.ui.food;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ACache;
import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.SpanUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.airline.UserPrefs;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.app.DeviceInfo;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.airline.dialog.BaseLayoutDialog;
import com.talnelia.fenbeitong.ui.base.BaseRefreshActivity;
import com.talnelia.fenbeitong.ui.car.view.ReasonListDialog;
import com.talnelia.fenbeitong.ui.costcenter.ChooseCostCenterActivity;
import com.talnelia.fenbeitong.ui.costcenter.ChooseCostCenterDialg;
import com.talnelia.fenbeitong.ui.costcenter.check.CostCenterChecker;
import com.talnelia.fenbeitong.ui.costcenter.model.CostCenterType;
import com.talnelia.fenbeitong.ui.customfields.model.CustomFieldBean;
import com.talnelia.fenbeitong.ui.customfields.model.CustomFieldResult;
import com.talnelia.fenbeitong.ui.dialog.BreakRuleNewDialog;
import com.talnelia.fenbeitong.ui.dialog.model.DoubleBookingInfo;
import com.talnelia.fenbeitong.ui.food.model.TakeawayOrderRequest;
import com.talnelia.fenbeitong.ui.order.PublicCashierV2Activity;
import com.talnelia.fenbeitong.ui.organization.OrganizationActivity;
import com.talnelia.fenbeitong.ui.organization.model.CostAttribution;
import com.talnelia.fenbeitong.ui.organization.model.CostCenterItem;
import com.talnelia.fenbeitong.ui.organization.model.OrgItem;
import com.talnelia.fenbeitong.ui.remark.RemarkActivity;
import com.talnelia.fenbeitong.ui.remark.model.Remark;
import com.talnelia.fenbeitong.ui.remark.model.RemarkTitleListResult;
import com.talnelia.fenbeitong.ui.train.TrainActivity;
import com.talnelia.fenbeitong.ui.train.model.TrainCreateOrderResult;
import com.talnelia.fenbeitong.view.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.annotation.Nullable;

public class FoodWriteControlInfoActivity extends BaseRefreshActivity {

  @Bind(R.id.actionbar_back)
  ImageButton actionbarBack;
  @Bind(R.id.actionbar_x)
  ImageButton actionbarX;
  @Bind(R.id.actionbar_title)
  TextView actionbarTitle;
  @Bind(R.id.actionbar_right)
  Button actionbarRight;
  @Bind(R.id.rel_actionbar)
  RelativeLayout relActionbar;
  @Bind(R.id.tv_shop_name)
  TextView tvShopName;
  @Bind(R.id.tv_price)
  TextView tvPrice;
  @Bind(R.id.tv_cost_center_name)
  TextView tvCostAttribution;
  @Bind(R.id.tv_reason)
  TextView tvReason;
  @Bind(R.id.ll_reason)
  LinearLayout llReason;
  @Bind(R.id.fl_line)
  FrameLayout flLine;
  @Bind(R.id.edit_reason)
  EditText editReason;
  @Bind(R.id.tv_desc_num)
  TextView tvDescNum;
  @Bind(R.id.ll_custom_field)
  LinearLayout llCustomField;
  @Bind(R.id.btn_pay_order)
  Button btnPayOrder;

  /**
   * Reused buffer for the titles of empty required inputs. checkRequiredFields clears it first and
   * joins the titles with 、.
   */
  private StringBuilder missingFields = new StringBuilder();

  private Remark selectedRemark;

  /**
   * Null until the custom-field request succeeds, and it stays null for order type 2. That null
   * check decides whether the custom-field area is shown and validated.
   */
  private List<CustomFieldResult> customFields;
  private List<Remark> remarks;

  /**
   * Holds the reason titles shown by the ll_reason dialog. They are filled from the remark tips
   * response, so an empty list makes that click do nothing.
   */
  private List<String> reasonList;

  /**
   * Kept across submissions: retry flags and exceed reasons set on it are still present when
   * commitOrder sends it again.
   */
  private TakeawayOrderRequest orderRequest = new TakeawayOrderRequest();
  private double totalPrice;
  private String shopName;
  private String businessCode;
  private String eleBookingKey;
  /**
   * With 1, custom fields and remark tips are loaded before the page is filled; with 2, the page
   * is filled at once. The intent default is 1.
   */
  private int orderType = 1;
  /**
   * Set by addCustomFieldViews when the order_reason_takeaway item is checked. After that, a
   * chosen reason becomes mandatory.
   */
  private boolean reasonRequired = false;
  private boolean detailRequired;
  /**
   * Set only by the confirm callback of the reason dialog opened from ll_reason.
   */
  private boolean reasonChosen;
  /**
   * Must be non-null with a non-empty id before checkRequiredFields passes, because commitOrder
   * reads it without a null check.
   */
  private CostAttribution costAttribution;
  /**
   * Category from the server. 1 routes the cost-center row to the department picker, 2 to the
   * cost-center picker, and any other value to ChooseCostCenterDialg.
   */
  private int costCategory;
  private int selectedRemarkIndex;

  /**
   * ruleType is stored under order_type, which readIntentExtras reads back as orderType. The keys
   * here must match those reads.
   */
  public static Intent createIntent(Context context, String restaurant_name, double total_price, int ruleType, String bussinessCode, String mealsBookingKey ) {
    Intent intent = new Intent(context, FoodWriteControlInfoActivity.class);
    intent.putExtra("SHOP_NAME", restaurant_name);
    intent.putExtra("TOTAL_PRICE", total_price);
    intent.putExtra("BUSINESS_CODE", bussinessCode);
    intent.putExtra("ELE_BOOKING_KEY", mealsBookingKey);
    intent.putExtra("order_type", ruleType);
    return intent;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_food_write_control_info);
    // Binding must happen before the requests below start, because their callbacks write to the
    // bound views.
    ButterKnife.bind(this);
    // The refresh layout must be set up before the loading paths call startRefresh and
    // stopRefresh.
    initSwipeRefreshLayout(R.id.swipe_refresh_layout);
    swipeRefreshLayout.setEnabled(false); //禁止下拉刷新
    initActionBar("填写管控信息", "");
    // Both calls start requests that finish independently, so the cost attribution label may be
    // filled before or after the rest of the page.
    loadCostCenterType();
    readIntentExtras();

  }

  private void loadCostCenterType() {
    ApiRequestFactory.queryCostCenterType(this, 1, new ApiRequestListener<CostCenterType>() {
      @Override
      public void onSuccess(CostCenterType costCenterType) {
        this.handleCostCenterType(costCenterType);
      }

      // A cached attribution is reused only if it fits the category: for 1 or 2 its own category
      // must match, and 3 accepts any cached one. With no cache and category 1 or 3, the user's
      // org unit becomes a category-1 attribution and is cached. With category 2 and no cache,
      // nothing is preset, so the user must pick one before validation passes.
      public void handleCostCenterType(CostCenterType costCenterType) {
        costCategory = costCenterType.getCost_attribution_category();
        //初始化回显费用归属
        if (ACache.get(DeviceInfo.getContext()).getAsObject("takeaway_cost_center") != null) {
          CostAttribution costAttribution = (CostAttribution) ACache.get(DeviceInfo.getContext()).getAsObject("takeaway_cost_center");
          if (costCategory == 1 && costAttribution.getCategory() == 1) {
            tvCostAttribution.setText(costAttribution.getName());
            costAttribution.setCategory(costAttribution.getCategory());
            costAttribution.setName(costAttribution.getName());
            FoodWriteControlInfoActivity.this.costAttribution = costAttribution;
          } else if (costCategory == 2 && costAttribution.getCategory() == 2) {
            tvCostAttribution.setText(costAttribution.getName());
            costAttribution.setCategory(costAttribution.getCategory());
            costAttribution.setName(costAttribution.getName());
            FoodWriteControlInfoActivity.this.costAttribution = costAttribution;
          } else if (costCategory == 3) {
            tvCostAttribution.setText(costAttribution.getName());
            costAttribution.setCategory(costAttribution.getCategory());
            costAttribution.setName(costAttribution.getName());
            FoodWriteControlInfoActivity.this.costAttribution = costAttribution;
          }
        } else if (costCategory == 1 || costCategory == 3) {
          if (!StringUtil.isEmpty(UserPrefs.getInstance().getUserOrgUnitName())) {
            tvCostAttribution.setText(UserPrefs.getInstance().getUserOrgUnitName());
            CostAttribution costAttribution = new CostAttribution();
            costAttribution.setCategory(1);
            costAttribution.setName(UserPrefs.getInstance().getUserOrgUnitName());
            costAttribution.setId(UserPrefs.getInstance().getUserOrgUnitId());
            FoodWriteControlInfoActivity.this.costAttribution = costAttribution;
            // In this class the cache key is written only here, so later picks in onActivityResult
            // do not replace the cached default.
            ACache.get(DeviceInfo.getContext()).put("takeaway_cost_center", costAttribution);
          }
        }
      }

      // A failed lookup leaves costCategory at 0, so the cost-center row opens
      // ChooseCostCenterDialg and no attribution is preset.
      @Override
      public void onFailure(long status, String msg, @Nullable String msgDetail) {
      }

      @Override
      public void onFinish() {
      }
    });
  }

  private void readIntentExtras() {
    shopName = getIntent().getStringExtra("SHOP_NAME");
    totalPrice = getIntent().getDoubleExtra("TOTAL_PRICE", 0.0);
    orderType = getIntent().getIntExtra("order_type", 1);
    businessCode = getIntent().getStringExtra("BUSINESS_CODE");
    eleBookingKey = getIntent().getStringExtra("ELE_BOOKING_KEY");
    // The lists are created here, before any request that fills them is started.
    remarks = new ArrayList<>();
    reasonList = new ArrayList<>();
    // Type 2 has no custom fields or remark titles, so setupViews runs at once with customFields
    // still null.
    if (orderType == 1) loadCustomFieldsAndRemarks();
    else if (orderType == 2) {
      stopRefresh();
      setupViews();
    }
  }

  private void loadCustomFieldsAndRemarks() {
    // The spinner is stopped only by the onFinish of the remark request, so it stays visible until
    // that request ends, even if the custom-field request finishes first.
    startRefresh();
    ApiRequestFactory.getCustomFields(this, Constants.ProductType.TAKEAWAY.getCode(), new ApiRequestListener<List<CustomFieldResult>>() {
      @Override
      public void onSuccess(List<CustomFieldResult> list) {
        // Only a successful response reaches setupViews. On failure a toast is shown and the views
        // keep their layout defaults.
        handleCustomFields(list);
      }

      public void handleCustomFields(List<CustomFieldResult> customFields) {
        FoodWriteControlInfoActivity.this.customFields = customFields;
        setupViews();
      }

      @Override
      public void onFailure(long status, String msg, @Nullable String msgDetail) {
        ToastUtil.show(FoodWriteControlInfoActivity.this, msg);
      }

      @Override
      public void onFinish() {

      }
    });
    // The remark titles arrive independently of the custom fields. They fill remarks and
    // reasonList, which the ll_reason dialog uses.
    ApiRequestFactory.getOrderRemarkTips(this, 6, new ApiRequestListener<RemarkTitleListResult>() {
      @Override
      public void onSuccess(RemarkTitleListResult remarkTitleListResult) {
        handleRemarkTips(remarkTitleListResult);
      }

      public void handleRemarkTips(RemarkTitleListResult remarkTitleListResult) {
        // Null, missing or empty items return early, leaving both lists empty, so tapping the
        // reason row shows nothing.
        if (remarkTitleListResult == null || remarkTitleListResult.getItems() == null
                || remarkTitleListResult.getItems().length == 0) return;
        remarks.clear();
        List<String> strings = Arrays.asList(remarkTitleListResult.getItems());
        for (String title : strings) {
          Remark remark = new Remark(title, false);
          // A title equal to the reason of selectedRemark is pre-marked, and its position is kept
          // in selectedRemarkIndex.
          if (selectedRemark != null && selectedRemark.getReason().equals(remark.getReason())) {
            remark.setSelected(true);
            selectedRemarkIndex = strings.indexOf(title);
          }
          reasonList.add(remark.getReason());
          remarks.add(remark);
        }

      }

      @Override
      public void onFailure(long status, String msg, @Nullable String msgDetail) {
        ToastUtil.show(FoodWriteControlInfoActivity.this.getBaseContext(), msg);
      }

      @Override
      public void onFinish() {
        stopRefresh();
      }
    });
  }

  private void setupViews() {
    tvShopName.setText(shopName);
    tvPrice.setText(SpanUtil.buildFormatPrice(totalPrice, 1.5f));
    if (orderType == 1) {
    }
    // A checked custom field with intVal1 99 makes the supplementary note mandatory. That item
    // gets no row of its own in addCustomFieldViews.
    if (!ListUtil.isEmpty(customFields)) {
      for (CustomFieldResult customFieldResult : customFields) {
        if (customFieldResult.getIntVal1() == 99 && customFieldResult.getIsChecked() == 1) {
          detailRequired = true;
        }
      }
    }

    // addCustomFieldViews must run before the reasonRequired check below, because it is what sets
    // that flag.
    if (customFields != null) {
      llCustomField.setVisibility(View.VISIBLE);
      addCustomFieldViews();
    }
    if (reasonRequired) {
      tvReason.setHint("必填");
    }
    if (detailRequired) {
      editReason.setHint("补充内容");
    } else {
      editReason.setHint("补充内容(选填)");
    }

    // The counter shows the character count of the text; for example, five typed characters show
    // 5/100. The 100 is only displayed here; this watcher does not enforce it.
    editReason.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        tvDescNum.setText(s.toString().length() + "/100");
      }
    });

  }

  private void addCustomFieldViews() {
    for (int i = 0; i < customFields.size(); i++) {
      final CustomFieldResult customFieldResult = customFields.get(i);
      // Rows are built only for checked fields that are neither the intVal1 99 item nor the
      // order_reason_takeaway item. Those two are turned into the detailRequired and
      // reasonRequired flags instead.
      if (customFieldResult.getIntVal1() != 99 && !customFieldResult.getItemCode().equals("order_reason_takeaway") && customFieldResult.getIsChecked() == 1) {
        //自定义型原因输入框
        if (customFieldResult.getIntVal2() == 0) {
          // intVal2 0 gives a free-text row. It is prefilled from any value already stored on the
          // field, with the counter set to match; otherwise the field's prompt is shown as the
          // hint.
          View view = View.inflate(this, R.layout.item_custom_takeaway_field_edittext, null);
          TextView tvCarFieldTitle = (TextView) view.findViewById(R.id.tv_car_field_title);
          final TextView tvDescNum = (TextView) view.findViewById(R.id.tv_desc_num);
          EditText editCustomizeField = (EditText) view.findViewById(R.id.edit_customize_field);
          tvCarFieldTitle.setText(customFieldResult.getStrVal1());
          if (!StringUtil.isEmpty(customFieldResult.getCustomField())) {
            editCustomizeField.setText(customFieldResult.getCustomField());
            tvDescNum.setText(customFieldResult.getCustomField().length() + "/100");
          } else {
            if (customFieldResult.getStrVal2() != null) {
              editCustomizeField.setHint(customFieldResult.getStrVal2().getPrompt());
            }
          }
          editCustomizeField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
              tvDescNum.setText(s.toString().length() + "/100");
              // Each edit is written back into customFieldResult. checkRequiredFields later reads
              // it to find empty fields and to build the custom remark.
              customFieldResult.setCustomField(s.toString());
            }
          });
          llCustomField.addView(view);
        } else {
          //选项型的原因选择框
          View view = View.inflate(this, R.layout.item_custom_field_takeaway_choose, null);
          TextView tvCarFieldTitle = (TextView) view.findViewById(R.id.tv_car_field_title);
          tvCarFieldTitle.setText(customFieldResult.getStrVal1());
          final TextView tvCarFieldChooseName = (TextView) view.findViewById(R.id.tv_car_field_choose_name);
          LinearLayout llChooseOption = (LinearLayout) view.findViewById(R.id.ll_choose_option);
          llChooseOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // The picker stores the chosen option in customFieldResult, because showReasonDialog
              // is called with isRemarkWidget false.
              showReasonDialog(tvCarFieldChooseName, customFieldResult.getStrVal2().getOptions(), customFieldResult, false);
            }
          });
          llCustomField.addView(view);
        }
      }
      else if (customFieldResult.getItemCode().equals("order_reason_takeaway")) {
        // Only a checked reason item makes the reason required; if it is unchecked, the flag keeps
        // its false default.
        if (customFieldResult.getIsChecked() == 1) {
          reasonRequired = true;
        }
      }
    }
  }

  @Override
  protected void refresh() {

  }

  /**
   * Shows the given strings and, on confirm, puts the choice into the given text view. For
   * custom-field rows the choice is also stored in customFieldResult. For the reason row
   * customFieldResult is null and only reasonChosen is set, because commitOrder reads the reason
   * text back from tvReason.
   */
  private void showReasonDialog(final TextView tvCarFieldChooseName, List<String> reasons, final CustomFieldResult customFieldResult, final boolean isRemarkWidget) {
    ReasonListDialog reasonListDialog = new ReasonListDialog(this);
    reasonListDialog.setCancelable(true);
    reasonListDialog.setTipData(reasons);
    reasonListDialog.setConfirmTipsListener(new ReasonListDialog.ReasonConfirmTipsListener() {
      @Override
      public void confirm(String textValue) {
        tvCarFieldChooseName.setText(textValue);
        if (!isRemarkWidget) {
          customFieldResult.setCustomField(textValue);
        } else {
          reasonChosen = true;
        }
      }
    });
    reasonListDialog.show();
  }

  @OnClick({R.id.actionbar_back, R.id.ll_cost_center, R.id.ll_reason, R.id.btn_pay_order})
  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.actionbar_back:
        // The action-bar back button and the system back key both return to the address screen
        // with a clear-top intent.
        openAddressPage();
        break;
      case R.id.ll_cost_center:
        if (costCategory == 1) {
          // Request codes 304 and 305 must match the cases in onActivityResult, which set category
          // 1 or 2 on costAttribution.
          startActivityForResult(OrganizationActivity.createIntent(this, OrganizationActivity.SelectType.DEPARTMENT, true, null, "请选择部门"), 304);
        } else if (costCategory == 2) {
          startActivityForResult(new Intent(this, ChooseCostCenterActivity.class), 305);
        } else {
          showChooseCostCenterDialog();
        }
        break;
      case R.id.ll_reason:
        // The reason dialog opens only after remark titles have loaded.
        if (!ListUtil.isEmpty(reasonList))
          showReasonDialog(tvReason, reasonList, null, true);
        break;
      case R.id.btn_pay_order:
        validateThenSubmit();
        break;
      default:
        break;
    }
  }

  private void openAddressPage() {
    Intent intent = FoodAddressActivity.newClearTopIntent(FoodWriteControlInfoActivity.this, 1, FoodAddressActivity.AddressMode.ADDRESS_CHOOISE);
    startActivity(intent);
    finish();
  }

  @Override
  public void onBackPressed() {
    // The address screen is started first; super.onBackPressed then finishes this one.
    startActivity(FoodAddressActivity.newClearTopIntent(FoodWriteControlInfoActivity.this, 1, FoodAddressActivity.AddressMode.ADDRESS_CHOOISE));
    super.onBackPressed();
  }

  private void validateThenSubmit() {
    if (checkRequiredFields()) {
      // Local checks come first. CostCenterChecker then validates the attribution, with
      // costCategory as its request code, and the order is sent only from its success callback.
      new CostCenterChecker.Builder()
          .setContext(this)
          .setType(Constants.ProductType.TAKEAWAY)
          .setCostAttribution(costAttribution)
          .setRequestCode(costCategory)
          .build(new CostCenterChecker.CheckListener() {
            @Override
            public void onSuccessCheckCheck(String data) {
              commitOrder();
            }
          });
    }
  }

  private void commitOrder() {
    if (orderRequest == null) {
      orderRequest = new TakeawayOrderRequest();
    }
    // All fields are set again on each call. A retry from an error dialog therefore resends
    // everything, plus the flag that dialog added. re_submit is always true.
    orderRequest.setBusiness_code(businessCode);
    orderRequest.setEleme_booking_key(eleBookingKey);
    orderRequest.setCost_attribution_name(costAttribution.getName());
    orderRequest.setCost_attribution_id(costAttribution.getId());
    orderRequest.setCost_attribution_type(costAttribution.getCategory());
    orderRequest.setRe_submit(true);
    // An empty reason or note leaves any earlier value on the shared request unchanged.
    if (!StringUtil.isEmpty(tvReason.getText().toString())) {
      orderRequest.setRemark(tvReason.getText().toString());
    }
    if (!StringUtil.isEmpty(editReason.getText().toString())) {
      orderRequest.setRemark_detail(editReason.getText().toString());
    }

    startRefresh();
    ApiRequestFactory.commitFoodOrder(this, orderRequest, new ApiRequestListener<TrainCreateOrderResult>() {
      @Override
      public void onSuccess(TrainCreateOrderResult trainCreateOrderResult) {
        handleOrderResult(trainCreateOrderResult);
      }

      public void handleOrderResult(TrainCreateOrderResult trainCreateOrderResult) {
        // A result with no order id is treated as a rejection and routed by its error code. With
        // an id, the cashier screen opens for payment and this screen stays in the back stack.
        if (StringUtil.isEmpty(trainCreateOrderResult.getOrder_id())) {
          handleCommitError(trainCreateOrderResult);
        } else {
          startActivity(PublicCashierV2Activity.newIntent(FoodWriteControlInfoActivity.this, Constants.ProductType.TAKEAWAY.getCode(), trainCreateOrderResult.getOrder_id()));
        }
      }

      @Override
      public void onFailure(long status, String msg, @Nullable String msgDetail) {
        ToastUtil.show(FoodWriteControlInfoActivity.this, msg);
      }

      @Override
      public void onFinish() {
        stopRefresh();
      }
    });
  }

  private void handleCommitError(TrainCreateOrderResult trainCreateOrderResult) {
    int errCode = trainCreateOrderResult.getErr_code();
    String errMsg = trainCreateOrderResult.getErr_msg();
    String err_msg_info = trainCreateOrderResult.getErr_msg();
    //超规需填写超规理由
    if (errCode == 100603 || errCode == 100009L || errCode == 100008L || errCode == 100007L) {
      // The dialog's right button opens RemarkActivity under request 104. onActivityResult then
      // copies the reason and detail into orderRequest, sets exceed_submit and resubmits.
      DialogUtil.showBreakRuleMealDialog(FoodWriteControlInfoActivity.this, trainCreateOrderResult.getErr_msg_info(), "订单超规需填写超规理由", false, Constants.CANCEL_REASON_OPTIONS, Constants.ProductType.TAKEAWAY,
              new BreakRuleNewDialog.DialogClickListener() {
                @Override
                public void leftClick() {

                }

                @Override
                public void rightClick() {
                  startActivityForResult(RemarkActivity.createIntent(FoodWriteControlInfoActivity.this, RemarkActivity.RemarkType.REASON_OVER_PROOF_TAKEAWAY, null),
                          104);
                }
              });
    }
    else if (errCode == 100012) {
      DialogUtil.build1BtnDialog(FoodWriteControlInfoActivity.this, errMsg, "知道了", false, new DialogUtil.DialogListener1Btn() {
          @Override
          public void onPositiveClick(View view) {
          }
      }
      ).show();
    }
    else if (errCode == 100011)  {
      // Continuing sets force_sumbit on the shared request and resubmits. That flag stays set for
      // any later retry.
      DialogUtil.build2BtnTitleDialog(FoodWriteControlInfoActivity.this, "订单提示",
          errMsg, "继续提交", "知道了", true,
          new DialogUtil.DialogListener2Btn() {
            @Override
            public void onPositiveClick(View view) {
              orderRequest.setForce_sumbit(true);
              commitOrder();
            }

            @Override
            public void onNegativeClick(View view) {
            }
          }).show();
    }
    else if (errCode == 100028L) {
      // No listener is passed, so this dialog offers no way to resubmit.
      DialogUtil.showBreakRuleMealDialog(this, trainCreateOrderResult.getErr_msg_info(), "订单超规无法继续下单", true, null, Constants.ProductType.TAKEAWAY, null);
    }
    else if (errCode == 400037L) {
      DialogUtil.build1BtnDialog(this, errMsg, "确定", false,
          new DialogUtil.DialogListener1Btn() {
            @Override
            public void onPositiveClick(View view) {
              // Leaves the takeaway flow for TrainActivity and finishes this screen.
              startActivity(new Intent(FoodWriteControlInfoActivity.this, TrainActivity.class));
              finish();
            }
          })
          .show();
    } else if (errCode == -5L) {
      // The error message string is parsed as a JSON array of DoubleBookingInfo for the dialog.
      // Confirming sets personalpay_sumbit and resubmits.
      DialogUtil.showDoubleBookingDialog(this, errMsg, JSON.parseArray(err_msg_info, DoubleBookingInfo.class), Constants.ProductType.TAKEAWAY, new BaseLayoutDialog.DialogButtonListener() {
            @Override
            public void onOkClicked() {
              orderRequest.setPersonalpay_sumbit(true);
              commitOrder();
            }

            @Override
            public void onCancelClicked() {

            }
          }
      );
    } else {
      // Any other code is shown as a toast, with no retry.
      ToastUtil.show(this, errMsg);
    }

  }

  private boolean checkRequiredFields() {
    boolean valid = false;
    // Clears the titles left over from the previous attempt.
    missingFields.delete(0, missingFields.length());

    if (customFields != null) {
      ArrayList<CustomFieldBean> customFieldBeans = new ArrayList<>();
      for (int i = 0; i < customFields.size(); i++) {
        // Uses the same filter as addCustomFieldViews, so only fields that have a row on screen
        // are checked.
        if (customFields.get(i).getIntVal1() != 99 && !customFields.get(i).getItemCode().equals("order_reason_takeaway") && customFields.get(i).getIsChecked() == 1) {
          if (StringUtil.isEmpty(customFields.get(i).getCustomField())) {
            // Titles are joined with 、; for example, empty fields A then B give A、B.
            if (missingFields.length() != 0) {
              missingFields.append("、" + customFields.get(i).getStrVal1());
            } else {
              missingFields.append(customFields.get(i).getStrVal1());
            }
          } else {
            CustomFieldBean bean = new CustomFieldBean();
            bean.setCustom_field_title(customFields.get(i).getStrVal1());
            bean.setCustom_field_content(customFields.get(i).getCustomField());
            customFieldBeans.add(bean);
          }
        }
      }
      // The custom remark list is attached only when every shown field is filled.
      if (missingFields.length() == 0) {
        orderRequest.setCustom_remark(customFieldBeans);
      }
    }
    if (reasonRequired) {
      if (!reasonChosen) {
        if (missingFields.length() != 0) {
          // The reason goes first: if A and B are also missing and no reason is chosen, the text
          // becomes 事由、A、B.
          missingFields.insert(0, "事由、");
        } else {
          missingFields.insert(0, "事由");
        }
      }
    }
    // Only the first failure is reported, in this order: missing fields, then an empty note when
    // both reason and detail are required, then a missing cost attribution.
    if (missingFields.length() != 0) {
      DialogUtil.build1BtnTitleDialog(this, "缺少必填信息", getString(R.string.custom_dialog_content) + missingFields.toString(), "知道了", true, new DialogUtil.DialogListener1Btn() {
        @Override
        public void onPositiveClick(View view) {
        }
      }).show();
    } else if (reasonRequired && detailRequired && StringUtil.isEmpty(editReason.getText().toString())) {
      ToastUtil.show(this, getString(R.string.need_remark_detail));
    } else if (costAttribution == null || StringUtil.isEmpty(costAttribution.getId())) {
      ToastUtil.show(this, "请填写费用归属");
    } else {
      valid = true;
    }
    return valid;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A cancelled picker changes nothing.
    if (resultCode == RESULT_OK) {
      switch (requestCode) {
        case 104:
          // The remark screen returns its Remark under car_remark. Its reason and detail become
          // the exceed fields, and the order is sent again.
          Remark remarkResult = data.getParcelableExtra("car_remark");
          orderRequest.setExceed_reason(remarkResult.getReason());
          orderRequest.setExceed_reason_comment(remarkResult.getDetail());
          orderRequest.setExceed_submit(true);
          commitOrder();
          break;
        case 304:
          //选择部门
          OrgItem item = data.getParcelableExtra("organization_item");
          if (item != null) {
            // A picked department or cost center creates the attribution if none exists and
            // overwrites its id, name and category, so the last pick replaces the cached default.
            if (costAttribution == null) {
              costAttribution = new CostAttribution();
            }
            tvCostAttribution.setText(item.getName());
            costAttribution.setId(item.getId());
            costAttribution.setName(item.getName());
            costAttribution.setCategory(1);
          }
          break;
        case 305:
          //选择成本中心
          CostCenterItem costCenterItem = data.getParcelableExtra("cost_center");
          if (costCenterItem != null) {
            if (costAttribution == null) {
              costAttribution = new CostAttribution();
            }
            tvCostAttribution.setText(costCenterItem.getName());
            costAttribution.setId(costCenterItem.getId());
            costAttribution.setName(costCenterItem.getName());
            costAttribution.setCategory(2);
          }
          break;
        default:
          break;
      }
    }
  }

  private void showChooseCostCenterDialog() {
    new ChooseCostCenterDialg(this).show();
  }
}
