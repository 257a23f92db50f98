/*
 * Personal-mall home screen. onCreate inflates the layout, binds views and places a
 * NewMallFragment in frame_content, while the activity itself keeps the action bar and cart badge.
 * Each onResume requests the personal shopping-cart product list, and showCartCount turns the
 * returned total into the badge text. Taps on the back button, search box and cart icon are
 * dispatched by view id in onViewClicked.
 */
package com.talnelia.fenbeitong.ui.newmall;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.base.BaseActivity;
import com.talnelia.fenbeitong.ui.newmall.fragment.NewMallFragment;
import com.talnelia.fenbeitong.ui.purchase.PurchaseSearchResultActivity;
import com.talnelia.fenbeitong.ui.purchase.ShoppingCartV2Activity;
import com.talnelia.fenbeitong.ui.purchase.model.EditProductResult;

import javax.annotation.Nullable;

public class NewMallActivity extends BaseActivity {

    @Bind(R.id.actionbar_back)
    ImageButton actionbarBack;
    @Bind(R.id.edit_keyword)
    TextView editKeyword;
    @Bind(R.id.shopping_car)
    ImageView shoppingCar;
    @Bind(R.id.text_shoppingcart_count)
    TextView textShoppingcartCount;
    @Bind(R.id.frame_shoppingcart)
    FrameLayout frameShoppingcart;
    @Bind(R.id.frame_content)
    FrameLayout frameContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_mall);
        ButterKnife.bind(this);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        NewMallFragment fragment = new NewMallFragment();
        transaction.replace(R.id.frame_content, fragment);
        transaction.commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Running in onResume rather than onCreate refreshes the count every time the screen comes
        // back to the front, for example after returning from the cart screen.
        loadCartCount();
    }

    private void loadCartCount() {
        ApiRequestFactory.getShoppingCartProductList(this, Constants.TripPurpose.PERSONAL.getCode(), new ApiRequestListener<EditProductResult>() {
            @Override
            public void onSuccess(EditProductResult response) {
                showCartCount(response);
            }


            // A total of 0 hides the badge. A total from 1 to 99 is shown as is, so 42 shows "42".
            // Anything above 99, such as 150, shows "99+", which keeps the badge short.
            void showCartCount(EditProductResult response) {
                if (response.getTotal_amount() != 0) {
                    textShoppingcartCount.setVisibility(View.VISIBLE);
                    if (response.getTotal_amount() > 99) {
                        textShoppingcartCount.setText("99+");
                    } else {
                        // Concatenating with an empty string turns the number into text; setText
                        // with a bare int would be read as a string resource id.
                        textShoppingcartCount.setText("" + response.getTotal_amount());
                    }
                } else {
                    textShoppingcartCount.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(long errid, String errmsg, @Nullable String json) {
                // A failure only shows the server message; the badge keeps whatever state it
                // already had.
                ToastUtil.show(getBaseContext(), errmsg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @OnClick({R.id.actionbar_back, R.id.edit_keyword, R.id.shopping_car, R.id.frame_shoppingcart})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.actionbar_back:
                finish();
                break;
            case R.id.edit_keyword:
                // An empty keyword opens the search result screen with the personal purpose code.
                startActivity(PurchaseSearchResultActivity.newIntent(this, "", Constants.TripPurpose.PERSONAL.getCode()));
                break;
            case R.id.shopping_car:
                startActivity(new Intent(this, ShoppingCartV2Activity.class).putExtra("order_type", 2));
                break;
            default:
                break;
        }
    }
}
