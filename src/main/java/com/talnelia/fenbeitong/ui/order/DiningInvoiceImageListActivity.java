/*
 * Screen for uploading a photo of a dining bill for one order. It reads the order id from the
 * launching intent and hands its photo view to the photo-picking base class, which does the
 * picking and uploading. The upload hooks here show or hide a loading overlay, and once the images
 * are stored they send the image URLs to the server against the order id. A successful server call
 * reports RESULT_OK and closes the screen, while a failed one shows a toast and hides the overlay
 * so the user can try again.
 */
package com.talnelia.fenbeitong.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.order.model.UploadInvoiceBean;
import com.talnelia.fenbeitong.ui.photo.BasePickPhotosActivity;
import com.talnelia.fenbeitong.ui.photo.entity.AliOssImageEntity;
import com.talnelia.fenbeitong.ui.photo.entity.PicUploadEntity;
import com.talnelia.fenbeitong.ui.photo.view.UploadPhotoView;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

public class DiningInvoiceImageListActivity extends BasePickPhotosActivity {

    @Bind(R.id.dining_order_pic)
    UploadPhotoView diningOrderPic;
    @Bind(R.id.btn_upload_image)
    Button btnUploadImage;
    @Bind(R.id.fl_loading)
    FrameLayout flLoading;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Order id from the intent extra "product_id". It is null when the extra is absent and is sent
     * as is with the upload.
     */
    private String productId;

    /**
     * The extra key here must match the one readProductId reads.
     */
    public static Intent createIntent(Context context, String productId) {
        Intent intent = new Intent(context, DiningInvoiceImageListActivity.class);
        intent.putExtra("product_id",productId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_image_list);
        // Binding has to follow setContentView so the views exist, and setUploadPhotoView below
        // then receives a bound view rather than null.
        ButterKnife.bind(this);
        initActionBar("上传结账单","");
        readProductId();
        initSwipeRefreshLayout(R.id.swipe_refresh_layout);
        // Pull-to-refresh is turned off; refresh below is empty, so a pull would have nothing to
        // reload.
        swipeRefreshLayout.setEnabled(false);
        this.setUploadPhotoView(diningOrderPic);
        bindListeners();
    }

    private void readProductId() {
        productId = getIntent().getStringExtra("product_id");
    }

    @Override
    protected void onUploadStart() {
        flLoading.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onUploadFail() {
        flLoading.setVisibility(View.GONE);
    }

    /**
     * Turns each stored image into an ImgsBean that holds only its URL, keeping list order, and
     * posts them all in one request. An empty list still sends a request with no images. The
     * overlay stays up on success because the activity finishes.
     */
    @Override
    protected void onUploadSuccess(List<AliOssImageEntity> urls) {
        Log.d("upload_invoice","uploadUrl");
        UploadInvoiceBean uploadInvoiceBean = new UploadInvoiceBean();
        ArrayList<UploadInvoiceBean.ImgsBean> imgsBeans = new ArrayList<>();
        for (AliOssImageEntity entity : urls) {
            UploadInvoiceBean.ImgsBean imgBean = new UploadInvoiceBean.ImgsBean();
            imgBean.setUrl(entity.getUrl());
            imgsBeans.add(imgBean);
        }
        uploadInvoiceBean.setImgs(imgsBeans);
        ApiRequestFactory.uploadInvoice(this, productId, uploadInvoiceBean, new ApiRequestListener<List<PicUploadEntity>>() {
            @Override
            public void onSuccess(List<PicUploadEntity> result) {
                onUploadResult(result);
            }

            @Override
            public void onFailure(long errorCode, String msg, @Nullable String rawJson) {
                ToastUtil.show(DiningInvoiceImageListActivity.this,R.string.upload_image_fail);
                // Reuses the upload-failure hook, so a server rejection hides the overlay the same
                // way a failed image upload does.
                DiningInvoiceImageListActivity.this.onUploadFail();
            }

            // Nothing to do here: success closes the screen and failure has already hidden the
            // overlay.
            @Override
            public void onFinish() {

            }
        });

    }

    /**
     * Back closes the screen, the right action-bar view opens the invoice-title screen, and the
     * upload button starts the base class's upload through uploadImages.
     */
    @OnClick({R.id.actionbar_back, R.id.actionbar_right, R.id.btn_upload_image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.actionbar_back:
                finish();
                break;
            case R.id.actionbar_right:
                startActivity(new Intent(this,DiningOrderInvoiceActivity.class));
                break;
            case R.id.btn_upload_image:
                uploadImages();
                break;
        }
    }

    /**
     * The result list is not inspected. Reaching here means the server accepted the images, so the
     * caller gets RESULT_OK.
     */
    private void onUploadResult(List<PicUploadEntity> result) {
        ToastUtil.show(DiningInvoiceImageListActivity.this,R.string.upload_image_success);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void refresh() {

    }

    @Override
    public void onRefresh() {
        super.onRefresh();
    }
}
