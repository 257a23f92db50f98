/*
 * Manages the user's saved home and company addresses for car trips, and links to the purchase
 * address chooser. On creation it fetches the saved addresses and fills the two text rows. Tapping
 * a row opens a location picker for a result. A picked location is shown at once, then sent to the
 * server, and a successful save triggers a fresh fetch. The numeric types 1 (home) and 2 (company)
 * have to match between display and save.
 */
package com.talnelia.fenbeitong.ui.account;

import android.content.Intent;
import android.os.Bundle;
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
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.network.BaseBean;
import com.talnelia.fenbeitong.ui.base.BaseActivity;
import com.talnelia.fenbeitong.ui.car.HomeComLocationActivity;
import com.talnelia.fenbeitong.ui.car.model.HomeComAddressResult;
import com.talnelia.fenbeitong.ui.car.model.Location;
import com.talnelia.fenbeitong.ui.purchase.PurcahseChooseAddressActivity;

public class CommonInfoActivity extends BaseActivity {

    /**
     * These request codes tell onActivityResult which row started the picker.
     */
    private final int REQUEST_HOME_ADDRESS = 102;
    private final int REQUEST_COM_ADDRESS = 103;

    @Bind(R.id.linear_purchase_address)
    LinearLayout linearPurchaseAddress;

    @Bind(R.id.img_icon_home)
    ImageView imgIconHome;
    @Bind(R.id.text_home_address)
    TextView textHomeAddress;
    @Bind(R.id.rel_home_address)
    RelativeLayout relHomeAddress;
    @Bind(R.id.img_icon_com)
    ImageView imgIconCom;
    @Bind(R.id.text_com_address)
    TextView textComAddress;
    @Bind(R.id.rel_com_address)
    RelativeLayout relComAddress;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_info);
        ButterKnife.bind(this);
        initActionBar("用车地址","");
        initViews();
        // The fetch runs after binding, because its callback writes into the bound text views.
        loadCommonAddresses();
    }

    private void initViews() {

    }

    @Override
    @OnClick({R.id.linear_purchase_address,R.id.rel_home_address,R.id.rel_com_address})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.linear_purchase_address:
                startActivity(PurcahseChooseAddressActivity.newIntent(this));
                break;
            case R.id.rel_home_address:
                Intent intent_home=new Intent(this, HomeComLocationActivity.class);
                // Both rows use the same "home" extra key, and only its value (HOME_TYPE or
                // COMPANY_TYPE) tells the picker which address is being set.
                intent_home.putExtra("home",HomeComLocationActivity.HOME_TYPE);
                startActivityForResult(intent_home,REQUEST_HOME_ADDRESS);
                break;
            case R.id.rel_com_address:
                Intent intent_com=new Intent(this, HomeComLocationActivity.class);
                intent_com.putExtra("home",HomeComLocationActivity.COMPANY_TYPE);
                startActivityForResult(intent_com,REQUEST_COM_ADDRESS);
                break;
        }
    }

    /**
     * Fetches the saved addresses and hands them to showCommonAddresses. A failure does nothing,
     * so the rows keep whatever text they already show.
     */
    private void loadCommonAddresses(){
        ApiRequestFactory.getHomeComAddress(this, new ApiRequestListener<HomeComAddressResult>() {
            @Override
            public void onSuccess(HomeComAddressResult response) {
                showCommonAddresses(response);
            }

            @Override
            public void onFailure(long ret, String errMsg, String toastMsg) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Type 1 entries fill the home row and type 2 entries fill the company row, and other types
     * are ignored. If several entries share a type, the last one in the list wins. An empty list
     * leaves both rows unchanged.
     */
    private void showCommonAddresses(HomeComAddressResult result){
        if(!ListUtil.isEmpty(result.getAddress_list())){
            for(Location location:result.getAddress_list()){
                if(location.getType()==1){
                    textHomeAddress.setText(location.getDisplayname());
                }else if(location.getType()==2){
                    textComAddress.setText(location.getDisplayname());
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker has nothing to apply, so only RESULT_OK results are handled.
        if (resultCode == RESULT_OK) {
            Location location;
            switch (requestCode) {
                case REQUEST_HOME_ADDRESS:
                    // The result intent must carry a Location parcelable under "location",
                    // otherwise getDisplayname is called on null.
                    location=data.getParcelableExtra("location");
                    textHomeAddress.setText(location.getDisplayname());
                    // The text is set before the save finishes, so it still shows the new address
                    // if the save later fails.
                    saveCommonAddress(1,location);
                    break;
                case REQUEST_COM_ADDRESS:
                    location=data.getParcelableExtra("location");
                    textComAddress.setText(location.getDisplayname());
                    saveCommonAddress(2,location);
                    break;
            }
        }
    }

    /**
     * Sends one address with its type (1 home, 2 company) to the server. On success it reloads the
     * list so the rows show the stored data, and on failure it shows the server's error message as
     * a toast.
     */
    private void saveCommonAddress(int type,Location location){
        ApiRequestFactory.addressInsert(this, type, location, new ApiRequestListener<BaseBean>() {
            @Override
            public void onSuccess(BaseBean response) {
                onAddressSaved(response);
            }

            public void onAddressSaved(BaseBean bean){
                // The reload replaces the text that onActivityResult set optimistically with
                // whatever the server now returns.
                loadCommonAddresses();
                ToastUtil.show(getBaseContext(),"设置成功");
            }

            @Override
            public void onFailure(long ret, String errMsg, String toastMsg) {
                ToastUtil.show(getBaseContext(),errMsg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

}
