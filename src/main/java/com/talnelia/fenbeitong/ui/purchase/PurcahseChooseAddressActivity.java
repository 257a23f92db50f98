/*
 * Shows the user's shipping addresses in a pull-to-refresh list and hands the chosen one back to
 * the calling screen. onCreate binds the views and reads the "change_address" extra, so the row
 * with that id is drawn checked. onResume and refresh both call loadAddresses, which queries the
 * server and rebuilds the list through showAddresses. Each row can open the edit screen, be made
 * the default, or be deleted; the last two call the API and then reload the list. Tapping a row or
 * pressing back stores checkedAddress in the launching intent under "checked_address" with
 * RESULT_OK.
 */
package com.talnelia.fenbeitong.ui.purchase;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.airline.AnalyticsHelper;
import com.talnelia.fenbeitong.airline.UserPrefs;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.network.BaseBean;
import com.talnelia.fenbeitong.ui.base.BaseRefreshActivity;
import com.talnelia.fenbeitong.ui.purchase.adapter.RecyclerAdapterFactory;
import com.talnelia.fenbeitong.ui.purchase.model.AddressItemRequest;
import com.talnelia.fenbeitong.view.recycleView.RecyclerCallBack;
import com.talnelia.fenbeitong.view.recycleView.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PurcahseChooseAddressActivity extends BaseRefreshActivity {

    @Bind(R.id.address_recyler_view)
    RecyclerView addressRecylerView;

    @Bind(R.id.actionbar_back)
    ImageButton actionbarBack;
    @Bind(R.id.rlAddPassenger)
    RelativeLayout rlAddPassenger;
    @Bind(R.id.img_emptyview)
    ImageView imgEmptyview;
    @Bind(R.id.text_emptyview)
    TextView textEmptyview;
    @Bind(R.id.linear_emptyview)
    LinearLayout linearEmptyview;

    private boolean addressLoaded = false;
    /**
     * Receives the id of every default address each time a row is bound; this class only appends
     * to it.
     */
    private List<String> defaultAddressIds = new ArrayList<>();

    // 要更换的地址信息
    private String changeAddressId;
    // 选中的地址
    private AddressItemRequest checkedAddress;


    /**
     * ButterKnife.bind must follow setContentView so the required views exist.
     * readChangeAddressExtra runs here, before the first load in onResume, so changeAddressId is
     * already set when rows are bound.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_address);
        ButterKnife.bind(this);

        initActionBar("收货地址", "");

        readChangeAddressExtra();
        initSwipeRefreshLayout(R.id.swipe_refresh_layout);
    }

    /**
     * Reloads on every resume, so an address added or edited in AddAddressActivity shows up on
     * return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadAddresses();
    }

    /**
     * Carries no "change_address" extra, so changeAddressId stays null and no row starts out
     * checked.
     */
    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, PurcahseChooseAddressActivity.class);
        return intent;
    }

    @Override
    public void refresh() {
        loadAddresses();
    }

    /**
     * startRefresh is paired with stopRefresh in onFinish, so the spinner stops after both success
     * and failure. The success path casts the response to a list of addresses, so this request
     * must return one. A failure only shows the server's message.
     */
    private void loadAddresses() {
        startRefresh();
        ApiRequestFactory.queryAddressList(this, new ApiRequestListener() {
            @Override
            public void onSuccess(Object response) {
                onAddressesLoaded((List<AddressItemRequest>) response);
            }

            public void onAddressesLoaded(List<AddressItemRequest> addressList) {
                showAddresses(addressList);
            }

            @Override
            public void onFailure(long code, String msg, String requestId) {
                ToastUtil.show(getBaseContext(), msg);
            }

            @Override
            public void onFinish() {
                stopRefresh();
            }
        });
    }


    /**
     * getStringExtra returns null when the extra is absent, and then no row is preselected.
     */
    private void readChangeAddressExtra() {
        Intent intent = getIntent();
        changeAddressId = intent.getStringExtra("change_address");
    }


    /**
     * Builds a new layout manager and adapter on every load rather than updating an existing
     * adapter. An empty list shows the empty-state panel; otherwise that panel is hidden.
     */
    private void showAddresses(List<AddressItemRequest> addressList) {
        if (addressList.size() == 0) {
            linearEmptyview.setVisibility(View.VISIBLE);
            textEmptyview.setText("您还没有设置收货地址");
            imgEmptyview.setImageResource(R.drawable.icon_shop_adress);
        } else {
            linearEmptyview.setVisibility(View.GONE);
        }
        // Overriding the default layout params makes each row fill the list's width and take only
        // the height of its content.
        LinearLayoutManager lm = new LinearLayoutManager(this) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        };
        lm.setOrientation(LinearLayoutManager.VERTICAL);
        addressRecylerView.setLayoutManager(lm);
        new RecyclerAdapterFactory();
        RecyclerView.Adapter adapter = RecyclerAdapterFactory.createAdapter(addressList, R.layout.item_choose_address,
                new RecyclerCallBack() {
            @Override
            public void onBindViewHolder(int position, RecyclerViewHolder holder, Object data) {
                bindAddressItem(position, holder, (AddressItemRequest) data);
            }

            // Fills one row and wires its four actions. A row whose id equals changeAddressId is
            // marked selected and shows the checked icon; other rows keep the icon from the
            // layout.
            public void bindAddressItem(int position, final RecyclerViewHolder holder, final AddressItemRequest address) {
                holder.setText(R.id.tv_addressee_name, address.getName());
                holder.setText(R.id.tv_addressee_phone, address.getPhone());
                if (changeAddressId != null && changeAddressId.equals(address.getId())) {
                    address.setIs_selected(true);
                    holder.setImageByResource(R.id.iv_address_nor, R.drawable.ic_checkcircle_selected);
                }
                // The town is included only when town_code is non-zero. For example, a town_code
                // of 0 gives province + city + county + detail, with no separators, while a
                // non-zero code puts the town between county and detail.
                if (address.getTown_code() != 0) {
                    holder.setText(R.id.tv_detail_address, address.getProvince() + address.getCity() + address.getCounty()
                            + address.getTown() + address.getDetail());
                } else {
                    holder.setText(R.id.tv_detail_address, address.getProvince() + address.getCity()
                            + address.getCounty() + address.getDetail());
                }

                // A default address is labelled in colour c002; any other row shows the
                // make-default label in c005, which the handler below acts on.
                if (address.getIs_default()) {
                    holder.setText(R.id.tv_default_address, "默认地址", getResources().getColor(R.color.c002));
                    defaultAddressIds.add(address.getId());
                } else {
                    holder.setText(R.id.tv_default_address, "设为默认", getResources().getColor(R.color.c005));
                }


                // 编辑地址
                holder.getView(R.id.tv_edit_address).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(AddAddressActivity.buildEditIntent(getBaseContext(), address));
                    }
                });
                // 选中地址
                holder.getView(R.id.rl_address).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The result is set before finish() so the calling screen receives the
                        // tapped address.
                        if (!address.is_selected()) {
                            // 选中当前地址
                            address.setIs_selected(true);
                            holder.setImageByResource(R.id.iv_address_nor, R.drawable.ic_checkcircle_selected);
                        }
                        checkedAddress = address;
                        returnCheckedAddress();
                        PurcahseChooseAddressActivity.this.finish();
                    }
                });
                // 设为默认地址
                holder.getView(R.id.tv_default_address).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only a non-default address is sent. The current user id is put on the
                        // address before editAddress, and on success the list is reloaded to show
                        // the new default. The spinner started here is stopped in onFinish, and
                        // the reload starts its own.
                        if (!address.getIs_default()) {
                            address.setIs_default(true);
                            address.setEmployeeId(UserPrefs.getInstance().getUserId());
                            startRefresh();
                            ApiRequestFactory.editAddress(this, address.getId(), address,
                                    new ApiRequestListener() {
                                        @Override
                                        public void onSuccess(Object response) {
                                            onEditSuccess((BaseBean) response);
                                        }

                                        public void onEditSuccess(BaseBean response) {
                                            // 刷新列表
                                            loadAddresses();
                                        }

                                        @Override
                                        public void onFailure(long code, String msg, String requestId) {
                                            ToastUtil.show(getBaseContext(), msg);
                                        }

                                        @Override
                                        public void onFinish() {
                                            stopRefresh();
                                        }
                                    }
                            );
                        }
                    }
                });
                // 删除地址
                holder.getView(R.id.tv_delete_address).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Deletion happens only after the user confirms in a two-button dialog.
                        DialogUtil.build2BtnDialog(PurcahseChooseAddressActivity.this,
                                "确定要删除该地址吗", "确定", "取消",
                                true, new DialogUtil.DialogListener2Btn() {
                                    @Override
                                    public void onPositiveClick(View v) {
                                        startRefresh();
                                        // The list reloads in onFinish, so it refreshes whether
                                        // the delete succeeded or failed; the reload's own
                                        // onFinish then stops the spinner started above.
                                        ApiRequestFactory.deleteAddress(this, address.getId(), new ApiRequestListener() {
                                            @Override
                                            public void onSuccess(Object response) {
                                                ToastUtil.show(getBaseContext(), "删除成功");
                                            }

                                            @Override
                                            public void onFailure(long code, String msg, String requestId) {
                                                ToastUtil.show(getBaseContext(), msg);
                                            }

                                            @Override
                                            public void onFinish() {
                                                loadAddresses();
                                            }
                                        });

                                    }

                                    // Cancelling leaves the address untouched.
                                    @Override
                                    public void onNegativeClick(View v) {

                                    }


                                }
                        ).show();
                    }
                });
            }
        });
        addressRecylerView.setAdapter(adapter);
    }


    /**
     * Back returns checkedAddress even if no row was tapped, in which case the extra is null but
     * the result is still RESULT_OK. The add row logs an analytics event and opens
     * AddAddressActivity; the new address is loaded when this screen resumes.
     */
    @Override
    @OnClick({R.id.actionbar_back, R.id.rlAddPassenger})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.actionbar_back:
                returnCheckedAddress();
                finish();
                break;
            case R.id.rlAddPassenger:
                AnalyticsHelper.trackEvent(PurcahseChooseAddressActivity.this, "Purchase_Add_Address_Click");
                startActivity(new Intent(getBaseContext(), AddAddressActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * The launching intent is reused as the result, so the caller also gets back the original
     * extras, such as "change_address". This putExtra overload requires AddressItemRequest to be
     * Serializable or Parcelable.
     */
    private void returnCheckedAddress() {
        Intent intent = getIntent();
        intent.putExtra("checked_address", checkedAddress);
        PurcahseChooseAddressActivity.this.setResult(RESULT_OK, intent);
    }
}
