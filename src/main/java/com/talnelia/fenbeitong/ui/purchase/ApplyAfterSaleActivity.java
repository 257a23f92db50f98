/*
 * Lets the user apply for after-sale service on one purchased item of an order, chosen by the
 * order detail and item index passed in the intent. bindProductInfo shows the item, then branches
 * on whether it is an fb product. For fb products the return option is fixed and photos can be
 * attached; the commit button either uploads images first, with the upload callbacks then calling
 * submitAfterSale, or submits at once. For other products the available service and pick types are
 * fetched from the server. The user then picks a service tab and a pick method in a dialog, and
 * the assembled request is handed to ApplyAfterSaleAddressActivity rather than sent from this
 * screen.
 */
package com.talnelia.fenbeitong.ui.purchase;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.PriceFormatUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.order.PurchaseAftermarketProgressActivity;
import com.talnelia.fenbeitong.ui.order.model.PickType;
import com.talnelia.fenbeitong.ui.order.model.PurchaseOrderDetail;
import com.talnelia.fenbeitong.ui.photo.BasePickPhotosActivity;
import com.talnelia.fenbeitong.ui.photo.entity.AliOssImageEntity;
import com.talnelia.fenbeitong.ui.photo.view.UploadPhotoView;
import com.talnelia.fenbeitong.ui.purchase.model.ApplyAfterSaleRequest;
import com.talnelia.fenbeitong.ui.purchase.model.ApplyAfterSaleResponse;
import com.talnelia.fenbeitong.view.AmountView;
import com.talnelia.fenbeitong.view.StringUtil;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

/**
 * desc:申请售后
 */
public class ApplyAfterSaleActivity extends BasePickPhotosActivity {


    @Bind(R.id.rvPhoto)
    UploadPhotoView mUploadPhotoView;
    @Bind(R.id.img_pic)
    ImageView imgPic;

    @Bind(R.id.text_product_name)
    TextView textProductName;
    @Bind(R.id.text_product_price)
    TextView textProductPrice;
    @Bind(R.id.text_product_count)
    TextView textProductCount;
    @Bind(R.id.text_repair)
    TextView textRepair;
    @Bind(R.id.text_change)
    TextView textChange;
    @Bind(R.id.text_return)
    TextView textReturn;

    @Bind(R.id.edit_question_desc)
    EditText editQuestionDesc;

    @Bind(R.id.amount_view)
    AmountView amountView;
    @Bind(R.id.progressbar_loading)
    ProgressBar progressBar;

    @Bind(R.id.btn_commit)
    Button btnCommit;

    /**
     * Together with position, this selects the sku that every request on this screen refers to.
     */
    PurchaseOrderDetail purchaseOrderDetail;
    int position;
    /**
     * Service type chosen from the tabs: 10, 20 or 30, taken from the tab view tags. It stays 0
     * while none is picked, and 0 blocks the non-fb submission.
     */
    int customerExpect;
    /**
     * Set from the selected sku in bindProductInfo; it decides which flow both bindProductInfo and
     * onClick follow.
     */
    boolean fbProduct;
    /**
     * Null until loadPickTypes succeeds; onClick refuses the non-fb flow while it is null or holds
     * no pick types.
     */
    PickType pickType;

    /**
     * The extra keys written here are the ones openCamera reads back; position indexes the order's
     * sku list.
     */
    public static Intent newIntent(Context context, PurchaseOrderDetail purchaseOrderDetail,int position) {
        Intent it = new Intent(context, ApplyAfterSaleActivity.class);
        it.putExtra("purchase_order_detail", purchaseOrderDetail);
        it.putExtra("position", position);
        return it;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_after_sale);
        // Binding must follow setContentView so the generated binder can find the views in the
        // inflated layout.
        ButterKnife.bind(this);
        initActionBar("申请售后", "");

        // Must run before bindProductInfo, which reads the purchaseOrderDetail and position set
        // here.
        openCamera();
        bindProductInfo();
    }

    private void openCamera() {
        purchaseOrderDetail = getIntent().getParcelableExtra("purchase_order_detail");
        // A missing position falls back to 0, the first sku.
        position = getIntent().getIntExtra("position", 0);
    }

    private void bindProductInfo() {
        // Assumes position is inside the sku list; an out-of-range index throws here.
        PurchaseOrderDetail.SkuListBean skuListBean = purchaseOrderDetail.getSku_list().get(position);

        fbProduct = skuListBean.isfb_product();

        Glide.with(getBaseContext())
                .load(skuListBean.getImage_main_path())
                .placeholder(R.drawable.ic_holder_hotel_small)
                .centerCrop()
                .into(imgPic);

        textProductName.setText(skuListBean.getShort_description());
        textProductPrice.setText("¥ " + PriceFormatUtil.twoDecimalFormat(skuListBean.getPar_price()));
        textProductCount.setText("x" + skuListBean.getAmount());

        // Both the storage and the current amount start at the purchased count. The amount chosen
        // later is sent as sku_num.
        amountView.setGoods_storage(skuListBean.getAmount());
        amountView.setAmount(skuListBean.getAmount());

        // The swipe layout serves only as a busy indicator: pulling is disabled, and onClick
        // returns early while it reports refreshing.
        initSwipeRefreshLayout(0);
        swipeRefreshLayout.setEnabled(false);

        // 选择商品的来源
        if (fbProduct) {
            // fb products get only the return option, shown already highlighted, which matches the
            // customer_expect 10 set in submitAfterSale.
            textReturn.setVisibility(View.VISIBLE);
            textReturn.setTextColor(getResources().getColor(R.color.white));
            textReturn.setBackgroundDrawable(getResources().getDrawable(R.color.c002));
            mUploadPhotoView.setVisibility(View.VISIBLE);

            // Registers the photo view and the "mall" business type with the base picker, whose
            // uploads report back through the callbacks below.
            setUploadPhotoView(mUploadPhotoView);
            setBizType("mall");
            bindListeners();
            btnCommit.setText("确认提交");
        } else {
            //获取售后类型
            loadPickTypes();
        }
    }

    @Override
    protected void onUploadStart() {
        // Marks the screen busy while images upload, so repeated commit taps are ignored.
        startRefresh();
    }

    @Override
    protected void onUploadFail() {
        // Clears the busy state so the user can tap commit again.
        stopRefresh();
    }

    @Override
    protected void onUploadSuccess(List<AliOssImageEntity> images) {
        // The busy state stays on through submission; stopRefresh runs in submitAfterSale's
        // onFinish.
        startRefresh();
        List<String> imageUrlList = new ArrayList<>();
        // Only the URLs are sent. For example, two uploaded images become a two-entry image_url
        // list.
        for (AliOssImageEntity img : images) {
            imageUrlList.add(img.getUrl());
        }
        //提交售后申请
        submitAfterSale(imageUrlList);
    }


    /**
     * 获取售后类型
     */
    private void loadPickTypes() {
        // The spinner is hidden again in the listener's onFinish.
        progressBar.setVisibility(View.VISIBLE);
        // Asks the server which service types and pick types apply to this order and sku.
        ApiRequestFactory.getPurchaseAvailable(this, purchaseOrderDetail.getMall_order().getOrder_id(), purchaseOrderDetail.getSku_list().get(position).getSku_id(), new ApiRequestListener<PickType>() {

            @Override
            public void onSuccess(PickType response) {
                onPickTypeLoaded(response);
            }

            public void onPickTypeLoaded(PickType response) {
                // Kept on the activity because onClick reads the pick types later, when the button
                // is pressed.
                ApplyAfterSaleActivity.this.pickType = response;
                setupServiceTypeTabs();
            }

            @Override
            public void onFailure(long errorCode, String errorMessage, String showErrorMessage) {
                ToastUtil.show(ApplyAfterSaleActivity.this, errorMessage);
                // Error code 500102 closes the screen; any other error only shows the message and
                // leaves the form open.
                if (errorCode == 500102) {
                    ApplyAfterSaleActivity.this.finish();
                }
            }

            @Override
            public void onFinish() {
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 售后类型选择
     */
    private void setupServiceTypeTabs() {
        final List<TextView> tabViews = new ArrayList<>();

        List<PickType.ServiceTypeBean> serviceTypeBeanList = pickType.getService_type();
        // Each tag carries the customer_expect value its tab stands for, and a tab click copies
        // its tag into customerExpect.
        textReturn.setTag(10);
        textChange.setTag(20);
        textRepair.setTag(30);
        // Only tabs whose code comes back from the server are shown and added, in server order.
        // Unknown codes are skipped, and a code listed twice adds its tab twice.
        for (PickType.ServiceTypeBean typeBean : serviceTypeBeanList) {
            if (typeBean.getCode().equals("10")) {
                tabViews.add(textReturn);
                textReturn.setVisibility(View.VISIBLE);
            } else if (typeBean.getCode().equals("20")) {
                tabViews.add(textChange);
                textChange.setVisibility(View.VISIBLE);
            } else if (typeBean.getCode().equals("30")) {
                tabViews.add(textRepair);
                textRepair.setVisibility(View.VISIBLE);
            }
        }

        for (int i = 0; i < tabViews.size(); i++) {
            // index is captured for each listener so a click knows its own position in tabViews.
            final int index = i;
            tabViews.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Highlights the clicked tab and resets all the others. For example, if codes
                    // 10 and 30 come back, clicking the second tab selects repair and sets
                    // customerExpect to 30.
                    for (int j = 0; j < tabViews.size(); j++) {
                        if (index == j) {
                            tabViews.get(j).setTextColor(getResources().getColor(R.color.white));
                            tabViews.get(j).setBackgroundDrawable(getResources().getDrawable(R.color.c002));
                            customerExpect = (Integer) tabViews.get(j).getTag();
                        } else {
                            tabViews.get(j).setTextColor(getResources().getColor(R.color.c005));
                            tabViews.get(j).setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_item_background_conner_cc));
                        }
                    }
                }
            });
        }
    }


    /**
     * 校验问题描述
     */
    private boolean validateQuestionDesc() {
        String questionDesc = editQuestionDesc.getText().toString();
        boolean inputValid;
        // Counts the raw characters, so a 9-character text is rejected and a 10-character one
        // passes; spaces count toward the length.
        if (StringUtil.isEmpty(questionDesc) || questionDesc.length() < 10) {
            inputValid = false;
            ToastUtil.show(this, "问题描述过短,请至少输入10个字");
        } else {
            inputValid = true;
        }
        return inputValid;
    }


    /**
     * 提交售后申请
     */
    private void submitAfterSale(List<String> images) {
        // Used only on the fb path, where the request is sent directly from this screen.
        ApplyAfterSaleRequest request = new ApplyAfterSaleRequest();
        request.setOrder_id(purchaseOrderDetail.getMall_order().getOrder_id());
        request.setCustomer_expect(10); // 退货
        request.setQuestion_desc(editQuestionDesc.getText().toString());

        ApplyAfterSaleRequest.AsDetailDtoBean asDetailDtoBean = new ApplyAfterSaleRequest.AsDetailDtoBean();
        PurchaseOrderDetail.SkuListBean skuListBean = purchaseOrderDetail.getSku_list().get(position);
        asDetailDtoBean.setSku_id(skuListBean.getSku_id());
        // The quantity comes from the amount picker, not from the purchased count.
        asDetailDtoBean.setSku_num(amountView.getAmount());
        asDetailDtoBean.setIsfb_product(skuListBean.isfb_product());
        request.setAs_detail_dto(asDetailDtoBean);

        // A null or empty image list leaves image_url unset, as when the user submits without
        // photos.
        if (!ListUtil.isEmpty(images)) {
            request.setImage_url(images);
        }

        ApiRequestFactory.commitAfterSale(this, request, new ApiRequestListener<ApplyAfterSaleResponse>() {

            @Override
            public void onSuccess(ApplyAfterSaleResponse response) {
                onCommitSuccess(response);
            }

            public void onCommitSuccess(ApplyAfterSaleResponse response) {
                ToastUtil.show(ApplyAfterSaleActivity.this, "提交成功");
                // Opens the progress screen for the new after-sale id and closes this one, so
                // going back does not return to the filled form.
                startActivity(PurchaseAftermarketProgressActivity.buildIntent(ApplyAfterSaleActivity.this, response.getSa_id()));
                ApplyAfterSaleActivity.this.finish();
            }

            @Override
            public void onFailure(long errorCode, String errorMessage, @Nullable String showErrorMessage) {
                // A failure keeps the form as it is; onFinish still clears the busy state so the
                // user can resubmit.
                ToastUtil.show(ApplyAfterSaleActivity.this, errorMessage);
            }

            @Override
            public void onFinish() {
                stopRefresh();
            }
        });
    }


    /**
     * 点击确定提交判断
     */
    @OnClick(R.id.btn_commit)
    @Override
    public void onClick(View v) {
        // super.onClick runs first for every click.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_commit:
                if (fbProduct) {
                    // Ignores taps while an upload or submission is in progress.
                    if (swipeRefreshLayout.isRefreshing()) {
                        return;
                    }
                    if (validateQuestionDesc()) {
                        // With photos, submission waits for onUploadSuccess. Without photos, the
                        // screen is marked busy and the request goes out with null images.
                        boolean hasImage = getImageCount() > 0;
                        if (hasImage) {
                            uploadImages();
                        } else {
                            startRefresh();
                            submitAfterSale(null);
                        }
                    }
                } else {
                    // Pick types are needed to build the dialog, so this also catches taps made
                    // before loadPickTypes has returned.
                    if (pickType == null || pickType.getPick_type() == null || pickType.getPick_type().size() == 0) {
                        ToastUtil.show(this, "请稍后 正在获取可用服务类型");
                        return;
                    }


                    // Dialog rows follow the pick_type order, so which maps back to the same
                    // entry.
                    final List<String> receiveWayList = new ArrayList<>();
                    for (PickType.PickTypeBean bean : pickType.getPick_type()) {
                        receiveWayList.add(bean.getName());
                    }

                    DialogUtil.showPossibleOptions(this, "请选择退回方式:", receiveWayList, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            String code = pickType.getPick_type().get(which).getCode();
                            ApplyAfterSaleRequest request = new ApplyAfterSaleRequest();

                            request.setOrder_id(purchaseOrderDetail.getMall_order().getOrder_id());

                            // Service type and description are checked only after a pick method is
                            // chosen. If either check fails, the choice is discarded and the user
                            // must tap commit again.
                            if (customerExpect == 0) {
                                ToastUtil.show(ApplyAfterSaleActivity.this, "请先选择售后类型");
                                return;
                            }
                            request.setCustomer_expect(customerExpect);

                            String questionDesc = editQuestionDesc.getText().toString();
                            if (StringUtil.isEmpty(questionDesc) || questionDesc.length() < 10) {
                                ToastUtil.show(ApplyAfterSaleActivity.this, "问题描述过短,请至少输入10个字");
                                return;
                            }
                            request.setQuestion_desc(questionDesc);

                            ApplyAfterSaleRequest.AsPickwareDtoBean asPickwareDtoBean = new ApplyAfterSaleRequest.AsPickwareDtoBean();
                            // The pick code string is parsed to an integer for pickware_type.
                            asPickwareDtoBean.setPickware_type(Integer.valueOf(code));
                            request.setAs_pickware_dto(asPickwareDtoBean);

                            ApplyAfterSaleRequest.AsDetailDtoBean asDetailDtoBean = new ApplyAfterSaleRequest.AsDetailDtoBean();
                            asDetailDtoBean.setSku_id(purchaseOrderDetail.getSku_list().get(position).getSku_id());
                            // The quantity is again taken from the amount picker, as on the fb
                            // path, but isfb_product is not set on this request.
                            asDetailDtoBean.setSku_num(amountView.getAmount());
                            request.setAs_detail_dto(asDetailDtoBean);
                            startActivity(ApplyAfterSaleAddressActivity.createIntent(ApplyAfterSaleActivity.this, request));
                        }
                    });
                }
                break;
        }
    }

}
