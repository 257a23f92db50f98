/*
 * Shows one product's details and lets the user start an order for it. onCreate binds views and
 * reads the product id from the intent; initViews then sizes the banner and sets up the web view
 * and amount picker before loadProduct fetches the product. A successful response is kept in the
 * product field and drawn by showProduct into the name, description, image banner, price and HTML
 * description. The buy button stays disabled until that point, so the buy action runs only with a
 * loaded product. Swipe-to-refresh reloads through the same loadProduct path.
 */
package com.talnelia.fenbeitong.ui.bemore;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ToxicBakery.viewpager.transforms.DepthPageTransformer;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DensityUtil;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.Utils.WebviewUtil;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.base.BaseRefreshActivity;
import com.talnelia.fenbeitong.ui.bemore.model.BemoreItem;
import com.talnelia.fenbeitong.view.AmountView;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

public class BemoreProductDetailActivity extends BaseRefreshActivity implements AmountView.OnAmountChangeListener {
    @Bind(R.id.convenient_banner)
    ConvenientBanner convenientBanner;
    @Bind(R.id.text_name)
    TextView textName;
    @Bind(R.id.text_price)
    TextView textPrice;
    @Bind(R.id.amount_view)
    AmountView amountView;
    @Bind(R.id.linear_base_info)
    LinearLayout linearBaseInfo;
    @Bind(R.id.progress_bar)
    ProgressBar progressBar;
    @Bind(R.id.webview)
    WebView webview;
    @Bind(R.id.linear_content)
    LinearLayout linearContent;
    @Bind(R.id.btn_buy)
    Button btnBuy;
    @Bind(R.id.text_desc)
    TextView textDesc;

    /**
     * Read once from the intent extra and reused by every reload.
     */
    private String productId;
    /**
     * Null until the first successful load; a later reload replaces it.
     */
    private BemoreItem product;

    /**
     * item is the product id, stored under the key that readProductId reads.
     */
    public static Intent createIntent(Context context, String item) {
        Intent intent = new Intent(context, BemoreProductDetailActivity.class);
        intent.putExtra("bemore_product_id", item);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bemore_product_detail);
        ButterKnife.bind(this);
        initActionBar("详情","");
        initSwipeRefreshLayout(R.id.swipe_refresh_layout);
        readProductId();
        initViews();
    }

    private void readProductId() {
        productId = getIntent().getStringExtra("bemore_product_id");
    }

    private void initViews() {
        // The banner is given a height equal to the screen width, so a full-width banner shows
        // square pages.
        convenientBanner.getLayoutParams().height = DensityUtil.getScreenWidth();
        WebviewUtil.productDetailSetting(webview);
        webview.setWebChromeClient(new ProgressWebChromeClient());
        amountView.setOnAmountChangeListener(this);
        amountView.setGoods_storage(99);
        loadProduct();
    }

    private void loadProduct() {
        startRefresh();
        // Disabled for the whole load, so buy cannot be tapped while the product is missing or
        // being replaced.
        btnBuy.setEnabled(false);
        ApiRequestFactory.getBemoreProductDetail(BemoreProductDetailActivity.this, productId, new ApiRequestListener() {
            @Override
            public void onSuccess(Object response) {
                handleProduct((BemoreItem) response);
            }
            // Stores the product before showProduct reads it, and re-enables buy only after the
            // views are filled.
            void handleProduct(BemoreItem product) {
                BemoreProductDetailActivity.this.product = product;
                showProduct();
                btnBuy.setEnabled(true);
            }

            @Override
            public void onFailure(long errorCode, String message, @Nullable String errorValue) {
                ToastUtil.show(getBaseContext(), message);
            }

            @Override
            public void onFinish() {
                stopRefresh();
            }
        });
    }

    @Override
    public void onAmountChange(View view, int amount) {

    }

    @OnClick(R.id.btn_buy)
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_buy:
                // Passes the loaded product and the amount currently picked in amountView to the
                // order screen.
                startActivity(BemoreWriteOrderActivity.createIntent(this, product, amountView.getAmount()));
                break;
        }
    }
    @Override
    public void refresh() {
        loadProduct();
    }

    private void showProduct() {
        // Guards against a null response: nothing is shown, and linearContent keeps its previous
        // visibility.
        if (product!=null) {
            linearContent.setVisibility(View.VISIBLE);
            textName.setText(product.getName());
            textDesc.setText(product.getProduct_detail().getShort_description());

            List<String> images= new ArrayList<>();
            // An empty or missing image list leaves images empty, and the banner is set with no
            // pages.
            if (!ListUtil.isEmpty(product.getProduct_images())) {
                for (BemoreItem.ProductImagesBean image : product.getProduct_images()) {
                    images.add(image.getImage());
                }
            }
            convenientBanner
                    .setPages(new CBViewHolderCreator() {
                        @Override
                        public Object createHolder() {
                            return new BannerImageHolder();
                        }
                    }, images)
                    .setPageIndicator(new int[]{R.drawable.dot_grey, R.drawable.dot_grey_selected})
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                    .setPageTransformer(new DepthPageTransformer());

            // Concatenating with an empty string converts the sale price to its string form for
            // setText.
            textPrice.setText(""+product.getProduct_detail().getSale_price());

            // The HTML is passed as is with a UTF-8 encoding, so no character in it needs escaping.
            webview.loadDataWithBaseURL(null, product.getProduct_detail().getDescription(), "text/html", "UTF-8", null);
        }
    }

    /**
     * Banner page holder: createView builds one ImageView per page that stretches its image to
     * fill it (FIT_XY), and UpdateUI loads that page's URL string into it with Glide.
     */
    private class BannerImageHolder implements Holder<String> {
        private ImageView imageView;
        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, String data) {
            // The image loads into the view this holder created, so createView must run before
            // UpdateUI.
            Glide.with(getBaseContext()).load(Uri.parse(data)).into(imageView);
        }
    }

    /**
     * Drives progressBar from page-load progress: shown while below 100, hidden at 100 or more.
     */
    private class ProgressWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView webView, int newProgress) {
            super.onProgressChanged(webView, newProgress);
            // progressBar is null once the view binder's unbind has run, so late progress
            // callbacks are skipped then.
            if (progressBar != null) {
                if (newProgress >= 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    // Visibility changes only when the bar is not already visible, so repeated
                    // progress steps such as 10, 40 and 70 set it just once.
                    if (progressBar.getVisibility() != View.VISIBLE) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                }
                progressBar.setProgress(newProgress);
            }
        }

        @Override
        public void onReceivedTitle(WebView webView, String title) {
            super.onReceivedTitle(webView, title);
        }
    }
}
