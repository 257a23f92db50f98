/*
 * Searches one kind of order, or approval requests, by a typed name or phone keyword, and shows
 * the results in a list fragment hosted in frame_content. onCreate binds the views and reads the
 * intent extras: search category, order type, backend order type and approval tab. setupFilters
 * then picks the spinner entries, hints and visibility for that type. A spinner selection, the
 * keyboard search action and the search text all lead into doSearch. doSearch fills the shared
 * orderRequest (or approvalRequest for approvals), adds a new fragment on the first search that
 * has a keyword, and afterwards passes the updated request to that same fragment.
 */
package com.talnelia.fenbeitong.ui.order;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.AppCompatSpinner;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.KeyboardUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.app.Constants.ApplyListTab;
import com.talnelia.fenbeitong.ui.airline.model.KeyValueResponse;
import com.talnelia.fenbeitong.ui.approval.MyApprovalListFragment;
import com.talnelia.fenbeitong.ui.approval.model.ApprovalListRquest;
import com.talnelia.fenbeitong.ui.base.BaseActivity;
import com.talnelia.fenbeitong.ui.order.fragment.AirlineOrderListFragment;
import com.talnelia.fenbeitong.ui.order.fragment.CarOrderListFragment;
import com.talnelia.fenbeitong.ui.order.fragment.DiningOrderListFrament;
import com.talnelia.fenbeitong.ui.order.fragment.HotelOrderListFragment;
import com.talnelia.fenbeitong.ui.order.fragment.PurchaseAftermarketFragment;
import com.talnelia.fenbeitong.ui.order.fragment.PurchaseOrderListFragment;
import com.talnelia.fenbeitong.ui.order.fragment.TrainOrderListFragment;
import com.talnelia.fenbeitong.ui.order.model.OrderListRequest;
import com.talnelia.fenbeitong.view.StringUtil;

import java.util.ArrayList;

/**
 * 搜索订单
 */
public class OrderSearchActivity extends BaseActivity {
    @Bind(R.id.frame_content)
    FrameLayout frameContent;
    @Bind(R.id.spinner)
    AppCompatSpinner spinner;
    @Bind(R.id.edit_keyword)
    EditText editKeyword;
    @Bind(R.id.tv_search_purchase)
    TextView tvSearchPurchase;
    @Bind(R.id.view_line)
    View viewLine;
    @Bind(R.id.iv_order_search)
    ImageView ivOrderSearch;
    @Bind(R.id.tv_order_search_tip)
    TextView tvOrderSearchTip;
    private ArrayAdapter<String> spinnerAdapter;
    /**
     * One request object is reused across searches: the spinner listener sets its
     * name_or_phone_type and doSearch mutates the rest in place, so both paths share the latest
     * values.
     */
    private OrderListRequest orderRequest = new OrderListRequest();
    /**
     * True until the first search with a non-empty keyword; decides between creating the result
     * fragment and updating the existing one.
     */
    private boolean firstLoad = true;
    /**
     * 1 (the default) keeps the role spinner for most types; 2 hides it and makes doSearch force
     * name_or_phone_type to 1.
     */
    private int searchCategory;
    private String orderType; //car hotel
    /**
     * Copied into the request's order_type on every search; defaults to 1 when the extra is
     * absent.
     */
    private int orderSearchOrderType;
    private TrainOrderListFragment trainListFragment;
    private AirlineOrderListFragment airlineListFragment;
    private HotelOrderListFragment hotelListFragment;
    private CarOrderListFragment carListFragment;
    private DiningOrderListFrament diningListFragment;

    private PurchaseAftermarketFragment purchaseAftermarketFragment;
    private PurchaseOrderListFragment purchaseListFragment;
    /**
     * Approval tab code, read only when orderType is approval; it decides whether the request gets
     * type 3 and is handed to a new approval fragment as its list type.
     */
    private int approvalType;
    /**
     * Parallel to approvalTypeNames: index i holds the key and label here and the same label
     * there, so one spinner position indexes both.
     */
    private ArrayList<KeyValueResponse> approvalTypes = new ArrayList<>();
    /**
     * Sized for exactly the eight entries initApprovalTypes adds.
     */
    private String[] approvalTypeNames = new String[8];
    private ApprovalListRquest approvalRequest;
    private MyApprovalListFragment myApprovalListFragment;

    public OrderListRequest getOrderRequest() {
        return orderRequest;
    }

    public void setOrderRequest(OrderListRequest orderRequest) {
        this.orderRequest = orderRequest;
    }

    public int getSearchCategory() {
        return searchCategory;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_search);
        ButterKnife.bind(this);

        // readIntentParams must run first because setupFilters switches on orderType and
        // searchCategory.
        readIntentParams();
        setupFilters();
    }

    /**
     * order_type has no default, so callers must supply it before the equals call below;
     * approval_type falls back to the pending-approval tab code.
     */
    private void readIntentParams() {
        searchCategory = getIntent().getIntExtra("order_search_category", 1);
        orderType = getIntent().getStringExtra("order_type");
        orderSearchOrderType = getIntent().getIntExtra("order_search_order_type", 1);
        if(orderType.equals("approval")) {
            approvalType = getIntent().getIntExtra("approval_type", ApplyListTab.PENDINGAPPROVAL.getCode());
        }
        if (searchCategory == 2) {
            spinner.setVisibility(View.GONE);
        }
    }

    /**
     * Chooses spinner entries, keyword hint and tip text from searchCategory and orderType, then
     * attaches the spinner and keyboard listeners. orderType must match one of the cases,
     * otherwise spinnerAdapter is still null at setDropDownViewResource.
     */
    private void setupFilters() {
        // approvalTypeNames must be filled before the approval cases hand that array to an
        // adapter.
        initApprovalTypes();
        orderRequest = new OrderListRequest();
        // In category 1 the selected index becomes name_or_phone_type, e.g. choosing 乘车人 for a
        // train search sends 1 and 下单人 sends 2.
        if (searchCategory == 1) {
            switch (orderType) {
                case "train":
                    spinnerAdapter = new ArrayAdapter<>(this, R.layout.item_spinner_order_search_title, new String[]{"全部", "乘车人", "下单人"});
                    break;
                case "flight":
                    spinnerAdapter = new ArrayAdapter<>(this, R.layout.item_spinner_order_search_title, new String[]{"全部", "乘机人", "预订人"});
                    break;
                case "hotel":
                    spinnerAdapter = new ArrayAdapter<>(this, R.layout.item_spinner_order_search_title, new String[]{"全部", "入住人", "预订人"});
                    break;
                case "purchase":
                    tvOrderSearchTip.setText(R.string.search_purchase_order_tip);
                    spinnerAdapter = new ArrayAdapter<>(this, R.layout.item_spinner_order_search_title, new String[]{"全部", "收货人", "下单人"});
                    break;
                case "car":
                    spinnerAdapter = new ArrayAdapter<>(this, R.layout.item_spinner_order_search_title, new String[]{"全部", "乘车人", "下单人"});
                    break;
                // Here the spinner is hidden even in category 1 and the search icon shown, so the
                // user cannot change the role away from the first entry.
                case "purchase_after_market":
                    spinnerAdapter = new ArrayAdapter<>(this, R.layout.item_spinner_order_search_title, new String[]{"全部", "下单人"});
                    editKeyword.setHint("收货人/下单人");
                    spinner.setVisibility(View.GONE);
                    viewLine.setVisibility(View.GONE);
                    ivOrderSearch.setVisibility(View.VISIBLE);
                    break;
                case "dinner":
                    spinnerAdapter = new ArrayAdapter<>(this, R.layout.item_spinner_order_search_title, new String[]{"全部", "下单人"});
                    spinner.setVisibility(View.GONE);
                    viewLine.setVisibility(View.GONE);
                    ivOrderSearch.setVisibility(View.VISIBLE);
                    break;
                case "approval":
                    spinnerAdapter = new ArrayAdapter<>(this, R.layout.item_spinner_order_search_title, approvalTypeNames);
                    editKeyword.setHint("申请人姓名");
                    break;
            }
        } else {
            // Category 2 still builds a two-entry adapter, but the spinner is hidden after the
            // switch and doSearch always sends 1, the second entry.
            switch (orderType) {
                case "train":
                    spinnerAdapter = new ArrayAdapter<>(this, R.layout.item_spinner_dashboard_title, new String[]{"全部", "乘车人"});
                    editKeyword.setHint("乘车人姓名/手机号");
                    tvOrderSearchTip.setText("输入乘车人姓名/手机号找到相应订单");
                    break;
                case "flight":
                    spinnerAdapter = new ArrayAdapter<>(this, R.layout.item_spinner_dashboard_title, new String[]{"全部", "乘机人"});
                    editKeyword.setHint("乘机人姓名/手机号");
                    tvOrderSearchTip.setText("输入乘机人姓名/手机号找到相应订单");
                    break;
                case "hotel":
                    editKeyword.setHint("入住人姓名/手机号");
                    tvOrderSearchTip.setText("输入入住人姓名/手机号找到相应订单");
                    spinnerAdapter = new ArrayAdapter<>(this, R.layout.item_spinner_dashboard_title, new String[]{"全部", "入住人"});
                    break;
                case "purchase":
                    tvOrderSearchTip.setText(R.string.search_purchase_order_tip);
                    editKeyword.setHint("收货人姓名/手机号");
                    spinnerAdapter = new ArrayAdapter<>(this, R.layout.item_spinner_dashboard_title, new String[]{"全部", "收货人"});
                    break;
                case "car":
                    editKeyword.setHint("乘车人姓名/手机号");
                    tvOrderSearchTip.setText("输入乘车人姓名/手机号找到相应订单");
                    spinnerAdapter = new ArrayAdapter<>(this, R.layout.item_spinner_dashboard_title, new String[]{"全部", "乘车人"});
                    break;
                case "purchase_after_market":
                    spinnerAdapter = new ArrayAdapter<>(this, R.layout.item_spinner_dashboard_title, new String[]{"全部", "下单人"});
                    editKeyword.setHint("收货人/下单人");
                    spinner.setVisibility(View.GONE);
                    viewLine.setVisibility(View.GONE);
                    ivOrderSearch.setVisibility(View.VISIBLE);
                    break;
                case "dinner":
                    spinnerAdapter = new ArrayAdapter<>(this, R.layout.item_spinner_dashboard_title, new String[]{"全部", "下单人"});
                    break;
                case "approval":
                    spinnerAdapter = new ArrayAdapter<>(this, R.layout.item_spinner_dashboard_title, approvalTypeNames);
                    editKeyword.setHint("申请人姓名");
                    break;
            }
            spinner.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
            ivOrderSearch.setVisibility(View.VISIBLE);
        }
        // Both categories share this drop-down layout; only the closed-state layout differs.
        spinnerAdapter.setDropDownViewResource(R.layout.item_spinner_dashboard_down);
        // SRC_ATOP paints black only where the background drawable is opaque, keeping its shape.
        spinner.getBackground().setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_ATOP);
        spinner.setAdapter(spinnerAdapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // Each selection stores the index as the role filter and immediately re-runs the
                // search with the current keyword.
                orderRequest.setName_or_phone_type(position);
                if(orderType.equals("approval")) {
                    // approvalRequest is created here on selection, or by the approval branch of
                    // doSearch when no selection has happened before the first approval search.
                    if(approvalRequest == null) {
                        approvalRequest = new ApprovalListRquest();
                    }
                    // Positions map to keys through approvalTypes, e.g. position 3 selects key 4
                    // (采购申请); keys 3 and 7 are never offered.
                    approvalRequest.setApply_type(approvalTypes.get(position).getKey());
                }
                doSearch();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        editKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action triggers a search; returning false leaves the
                // event unconsumed, so default editor handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    doSearch();
                    KeyboardUtil.hideInput(OrderSearchActivity.this, editKeyword);
                }
                return false;
            }
        });
    }

    /**
     * Appends eight key/label pairs and copies each label into approvalTypeNames at the same
     * index. It must run once per activity, since a second call would append entries 9 to 16 and
     * index past the array's length of 8.
     */
    private void initApprovalTypes() {
        approvalTypes.add(new KeyValueResponse(0, "全部申请"));
        approvalTypes.add(new KeyValueResponse(1, "差旅申请"));
        approvalTypes.add(new KeyValueResponse(2, "用车申请"));
        approvalTypes.add(new KeyValueResponse(4, "采购申请"));
        approvalTypes.add(new KeyValueResponse(5, "用餐申请"));
        approvalTypes.add(new KeyValueResponse(6, "机票申请"));
        approvalTypes.add(new KeyValueResponse(8, "酒店申请"));
        approvalTypes.add(new KeyValueResponse(9, "火车票申请"));
        for(int i=0;i<approvalTypes.size();i++) {
            approvalTypeNames[i] = approvalTypes.get(i).getValue();
        }
    }

    private void doSearch() {
        // When the trimmed keyword is empty, the else branch shows a toast and the tip and leaves
        // the requests, fragments and firstLoad unchanged.
        String keyword = editKeyword.getText().toString().trim();
        if (!StringUtil.isEmpty(keyword)) {
            tvOrderSearchTip.setVisibility(View.GONE);
            orderRequest.setSearch_category(searchCategory);
            orderRequest.setName_or_phone(keyword);
            orderRequest.setOrder_type(orderSearchOrderType);
            // Category 2 shows no role spinner, so the role is fixed at 1 whatever was last
            // selected.
            if (searchCategory == 2) {
                orderRequest.setName_or_phone_type(1);
            }
            setOrderRequest(orderRequest);
            switch (orderType) {
                case "train":
                    // The first search replaces frame_content with a new fragment; commit runs
                    // asynchronously, so setKeyword reaches the instance before it is attached.
                    // Later searches reuse that instance and pass it the mutated request.
                    if (firstLoad) {
                        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                        trainListFragment = new TrainOrderListFragment();
                        ft.replace(R.id.frame_content, trainListFragment);
                        ft.commit();
                    } else {
                        trainListFragment.applyRequest(orderRequest);
                    }
                    trainListFragment.setKeyword(keyword);
                    firstLoad = false;
                    break;
                case "flight":
                    if (firstLoad) {
                        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                        airlineListFragment = new AirlineOrderListFragment();
                        ft.replace(R.id.frame_content, airlineListFragment);
                        ft.commit();
                    } else {
                        airlineListFragment.applyFilter(orderRequest);
                    }
                    airlineListFragment.setKeyword(keyword);
                    firstLoad = false;
                    break;
                case "hotel":
                    if (firstLoad) {
                        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                        hotelListFragment = new HotelOrderListFragment();
                        ft.replace(R.id.frame_content, hotelListFragment);
                        ft.commit();
                    } else {
                        hotelListFragment.applyRequest(orderRequest);
                    }
                    hotelListFragment.setKeyword(keyword);
                    firstLoad = false;
                    break;
                // The purchase and after-market fragments receive the request but get no
                // setKeyword call.
                case "purchase":
                    if (firstLoad) {
                        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                        purchaseListFragment = new PurchaseOrderListFragment();
                        ft.replace(R.id.frame_content, purchaseListFragment);
                        ft.commit();
                    } else {
                        purchaseListFragment.setRequest(orderRequest);
                    }
                    firstLoad = false;
                    break;
                case "car":
                    if (firstLoad) {
                        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                        carListFragment = new CarOrderListFragment();
                        ft.replace(R.id.frame_content, carListFragment);
                        ft.commit();
                    } else {
                        carListFragment.applyFilter(orderRequest);
                    }
                    carListFragment.setKeyword(keyword);
                    firstLoad = false;
                    break;
                case "purchase_after_market":
                    if (firstLoad) {
                        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                        purchaseAftermarketFragment = new PurchaseAftermarketFragment();
                        ft.replace(R.id.frame_content, purchaseAftermarketFragment);
                        ft.commit();
                    } else {
                        purchaseAftermarketFragment.setOrderRequest(orderRequest);
                    }
                    firstLoad = false;
                    break;
                case "approval":
                    // With no prior spinner selection, the request defaults to key 0 (全部申请).
                    if(approvalRequest == null) {
                        approvalRequest = new ApprovalListRquest();
                        approvalRequest.setApply_type(approvalTypes.get(0).getKey());
                    }
                    approvalRequest.setName(keyword);
                    // Only the pending-approval tab adds type 3 to the request.
                    if(approvalType == ApplyListTab.PENDINGAPPROVAL.getCode()) {
                        approvalRequest.setType(3);
                    }
                    setApprovalRequest(approvalRequest);
                    if(firstLoad) {
                        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                        myApprovalListFragment = new MyApprovalListFragment();
                        // The list type is set only when the fragment is created; later searches
                        // pass just the request.
                        myApprovalListFragment.setListType(approvalType);
                        ft.replace(R.id.frame_content, myApprovalListFragment);
                        ft.commit();
                    } else {
                        myApprovalListFragment.setRequest(approvalRequest);
                    }
                    firstLoad = false;
                    break;
                case "dinner":
                    if (firstLoad) {
                        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                        diningListFragment = new DiningOrderListFrament();
                        ft.replace(R.id.frame_content, diningListFragment);
                        ft.commit();
                    } else {
                        diningListFragment.applyRequest(orderRequest);
                    }
                    diningListFragment.setKeyword(keyword);
                    firstLoad = false;

                    break;
            }
        } else {
            ToastUtil.show(this, "请输入关键字");
            tvOrderSearchTip.setVisibility(View.VISIBLE);
        }
    }

    public ApprovalListRquest getApprovalRequest() {
        return approvalRequest;
    }

    public void setApprovalRequest(ApprovalListRquest approvalRequest) {
        this.approvalRequest = approvalRequest;
    }

    /**
     * The search text runs doSearch; the cancel text closes the activity.
     */
    @Override
    @OnClick({R.id.tv_search_purchase, R.id.tv_cancel_search_order})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search_purchase:
                doSearch();
                break;
            case R.id.tv_cancel_search_order:
                finish();
                break;
        }
    }

}
