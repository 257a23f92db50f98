/*
 * Screen for asking for an involuntary refund on a flight order. It shows the departure time,
 * route, order total and passenger list taken from the FlightOrderDetail in the Intent. The refund
 * reason is chosen in another screen and comes back through EventBus to onMessage. A photo picked
 * through the base class reaches resultPhotoPath, which shows a preview via messageHandler and
 * uploads it, while uploadCallBack stores the resulting URL in uploadedImageUrl. On submit,
 * onClick joins the selected passengers' product ids and sends them with the reason, order id and
 * image URL in one batch request. The close button and the upload callback share imageRemoved and
 * uploadedImageUrl, so a removed image is never stored as the URL.
 */
package com.talnelia.fenbeitong.ui.order;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DateUtil;
import com.talnelia.fenbeitong.Utils.PriceFormatUtil;
import com.talnelia.fenbeitong.Utils.SpanUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.network.ApiFileUploadFactory;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.couponview.NoticeHelper;
import com.talnelia.fenbeitong.ui.hotel.HotelEnlargeAlbumActivity;
import com.talnelia.fenbeitong.ui.hotel.model.HotelAlbumItem;
import com.talnelia.fenbeitong.ui.order.adapter.FlightPassengerAdapter;
import com.talnelia.fenbeitong.ui.order.model.BatchRefundFlightRequest;
import com.talnelia.fenbeitong.ui.order.model.FlightOrderDetail;
import com.talnelia.fenbeitong.ui.order.model.NonVoluntaryBean;
import com.talnelia.fenbeitong.ui.order.model.RefundFilghtFee;
import com.talnelia.fenbeitong.ui.photo.entity.AliOssImageEntity;
import com.talnelia.fenbeitong.ui.photo.entity.PicUploadEntity;
import com.talnelia.fenbeitong.ui.photo.util.PhotoUploadManager;
import com.talnelia.fenbeitong.ui.photo.view.ActionSheetDialog;
import com.talnelia.fenbeitong.view.PictureHandlerActivity;
import com.talnelia.fenbeitong.view.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InvoluntaryRefundFlightOrderActivity extends PictureHandlerActivity {
    @Bind(R.id.actionbar_back)
    ImageButton actionbarBack;
    @Bind(R.id.actionbar_title)
    TextView actionbarTitle;
    @Bind(R.id.actionbar_right)
    Button actionbarRight;
    @Bind(R.id.rel_actionbar)
    RelativeLayout relActionbar;
    @Bind(R.id.tv_refund_flight_time)
    TextView tvRefundFlightTime;
    @Bind(R.id.tv_refund_flight_detail)
    TextView tvRefundFlightDetail;
    @Bind(R.id.fl_line)
    FrameLayout flLine;
    @Bind(R.id.tv_top)
    TextView tvTop;
    @Bind(R.id.tv_refund_flight_price)
    TextView tvRefundFlightPrice;
    @Bind(R.id.ll_refund_flight_detail)
    RelativeLayout llRefundFlightDetail;
    @Bind(R.id.recycler_refund_flightinfo)
    RecyclerView recyclerRefundFlightinfo;
    @Bind(R.id.tv_refund_reason)
    TextView tvRefundReason;
    @Bind(R.id.ll_refund_reason)
    LinearLayout llRefundReason;
    @Bind(R.id.iv_refund_reason_detail)
    ImageView ivRefundReasonDetail;
    @Bind(R.id.rl_refund_reason)
    RelativeLayout rlRefundReason;
    @Bind(R.id.llSubmit2Return)
    TextView llSubmit2Return;
    @Bind(R.id.tv_no_refund_detail)
    TextView tvNoRefundDetail;
    @Bind(R.id.text_top_notice)
    TextView textTopNotice;
    @Bind(R.id.img_top_notice)
    ImageView imgTopNotice;
    @Bind(R.id.linear_top_notice)
    LinearLayout linearTopNotice;
    @Bind(R.id.frame_top_notice)
    FrameLayout frameTopNotice;
    /**
     * Read from the Intent in onCreate and used without a null check in loadRefundInfo and on
     * submit, so the extra must be present.
     */
    private FlightOrderDetail flightOrder;
    private RefundFilghtFee refundFee;
    /**
     * Built over flightOrder's own passenger list; the submit loop reads isSelected from that same
     * list to collect product ids.
     */
    private FlightPassengerAdapter passengerAdapter;
    @Bind(R.id.fl_up_img)
    FrameLayout fl_up_img;
    @Bind(R.id.iv_upload)
    ImageView iv_upload;
    @Bind(R.id.iv_upload_tag)
    ImageView iv_upload_tag;
    @Bind(R.id.iv_img_close)
    ImageView iv_img_close;

    /**
     * Sent with every upload call to PhotoUploadManager.
     */
    private String userType = "employee";
    /**
     * Local path of the latest picked photo; message 1 reads it, so it must be set before that
     * message is sent.
     */
    String imagePath;
    /**
     * Stays null until a reason arrives in onMessage; submit refuses while null, and the reason
     * screen is then opened with -1.
     */
    NonVoluntaryBean refundReasonBean;
    /**
     * The handler is created when the activity is constructed, so it uses that thread's looper,
     * and the Glide load and view update in case 1 run there.
     */
    Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // 将选中的本地图片显示到上传位
                    Glide.with(InvoluntaryRefundFlightOrderActivity.this)
                            .load(new File(imagePath))
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>(480, 800) {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    showBitmap(resource, glideAnimation);
                                }

                                private void showBitmap(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    iv_upload.setImageBitmap(resource);
                                }
                            });
                    break;
                default:
                    break;
            }
        }
    };
    private ApiFileUploadFactory.RefreshCallBack uploadCallBack = new ApiFileUploadFactory.RefreshCallBack() {
        // The close icon is hidden while the upload runs, so the image cannot be removed
        // mid-upload through the visible control, and the tag shows a loading icon.
        @Override
        public void onStart() {
            // 上传之前增加loading状态
            iv_img_close.setVisibility(View.INVISIBLE);
            iv_upload_tag.setImageResource(R.drawable.icon_upload_loading);
            iv_upload_tag.setVisibility(View.VISIBLE);
        }

        @Override
        public void onSuccess(List<AliOssImageEntity> picUploadEntityList) {
            iv_upload_tag.setVisibility(View.INVISIBLE);
            // If the image was removed after this upload began, the late result is dropped: the
            // tag is already hidden and uploadedImageUrl stays empty.
            if (imageRemoved) {
                return;
            }
            iv_img_close.setVisibility(View.VISIBLE);
            // Only the first entity's URL is kept; an empty list leaves uploadedImageUrl as it
            // was.
            if (picUploadEntityList.size() > 0) {
                uploadedImageUrl = picUploadEntityList.get(0).getUrl();
            }
        }

        @Override
        public void onFail() {
            // View changes are skipped once the activity is finishing, but the failure toast is
            // still shown.
            if (!isFinishing()) {
                iv_img_close.setVisibility(View.VISIBLE);
                iv_upload_tag.setVisibility(View.VISIBLE);
                iv_upload_tag.setImageResource(R.drawable.icon_upload_fail);
            }
            ToastUtil.show(InvoluntaryRefundFlightOrderActivity.this, R.string.upload_image_fail);
        }

        @Override
        public void refresh() {

        }
    };
    /**
     * Empty means no uploaded image: the upload frame then opens the picker instead of the
     * preview, and submit sends the empty string.
     */
    String uploadedImageUrl = "";
    /**
     * Set when the picked photo is removed, so a late upload result for it is ignored.
     */
    private boolean imageRemoved;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCenterTitle("非自愿退票");
        // Paired with unregister in onDestroy; a reason chosen in the other screen reaches
        // onMessage only while this activity is registered.
        EventBus.getDefault().register(this);
        flightOrder = getIntent().getParcelableExtra("flightOrderDetail");
        loadRefundInfo();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected String getCameraAbsolutePath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + "/fbt";
    }

    /**
     * Resets imageRemoved before the new upload starts so its success is not discarded, and shows
     * the close icon at once so the user can drop the choice.
     */
    @Override
    protected void resultPhotoPath(ImageView mIvShowImage, String imagePath) {
        this.imagePath = imagePath;
        imageRemoved = false;
        iv_img_close.setVisibility(View.VISIBLE);
        sendMessageAsync(1);
        // Cancels the manager's pending uploads first; the new single-item list carries the local
        // path in its URL field for the manager to upload.
        PhotoUploadManager.getInstance().cancelAll();
        List<PicUploadEntity> mPicUploadEntityList = new ArrayList<>();
        PicUploadEntity picUploadEntity = new PicUploadEntity();
        picUploadEntity.setUrl(imagePath);
        mPicUploadEntityList.add(picUploadEntity);
        PhotoUploadManager.getInstance().upload(mPicUploadEntityList, userType, uploadCallBack);
    }

    /**
     * Sends the message from a new thread; messageHandler still handles it on its own looper's
     * thread, so the preview code runs there and not on this worker thread.
     */
    private void sendMessageAsync(final int i) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                messageHandler.sendEmptyMessage(i);
            }
        }).start();
    }

    private void loadRefundInfo() {
        if (refundFee != null && refundFee.getRefund_policy_list() != null) {
            llRefundFlightDetail.setVisibility(View.VISIBLE);
            tvNoRefundDetail.setVisibility(View.GONE);
            tvRefundFlightPrice.setText(SpanUtil.buildPrice(refundFee.getRefund_amount(), 1.8f));
        } else {
            tvNoRefundDetail.setVisibility(View.VISIBLE);
            llRefundFlightDetail.setVisibility(View.GONE);
        }
        // Shows the fixed notice text in the top notice frame; null is passed as the last
        // argument.
        NoticeHelper.showTopNotice(this, frameTopNotice, "退票成功后将退还全额票款至企业账户", null);


        tvNoRefundDetail.setText(PriceFormatUtil.twoDecimalFormat(flightOrder.getTotal_price()));
        // Both parts come from the departure timestamp: the month, day and weekday, then the hour
        // and minute, joined by a space.
        tvRefundFlightTime.setText(DateUtil.getMMddWeek(flightOrder.getSegment_info().getDeparture_timestamp())
                + " " + DateUtil.getHHMM(flightOrder.getSegment_info().getDeparture_timestamp()));
        // Each airport name is followed directly by its terminal with no separator; " - " joins
        // the two ends, and " | " comes before the airline name and flight number.
        tvRefundFlightDetail.setText(flightOrder.getSegment_info().getStarting_airport() + flightOrder.getSegment_info().getStarting_terminal()
                + " - " + flightOrder.getSegment_info().getDestination_airport() + flightOrder.getSegment_info().getDestination_terminal()
                + " | " + flightOrder.getSegment_info().getAirline_name() + flightOrder.getSegment_info().getFlight_no());
        passengerAdapter = new FlightPassengerAdapter(this, R.layout.item_flight_passenger, flightOrder.getPassenger_list());
        recyclerRefundFlightinfo.setLayoutManager(new LinearLayoutManager(this));
        // Turning off nested scrolling stops the RecyclerView from taking part in a parent's
        // nested scroll.
        recyclerRefundFlightinfo.setNestedScrollingEnabled(false);
        recyclerRefundFlightinfo.setAdapter(passengerAdapter);
        recyclerRefundFlightinfo.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    @Override
    protected int getlayoutResId() {
        return R.layout.activity_involuntary_refund_flight_order;
    }


    @Override
    @OnClick({R.id.ll_refund_flight_detail, R.id.llSubmit2Return, R.id.rl_refund_reason, R.id.actionbar_back, R.id.fl_up_img, R.id.iv_img_close, R.id.iv_question})
    public void onClick(View v) {
        // Each case is chosen by the clicked view's id, so a view listed in @OnClick that has no
        // case here does nothing when clicked.
        switch (v.getId()) {
            case R.id.iv_question:
                startActivity(new Intent(this, FlightRefundQuestionActivity.class));
                break;
            case R.id.actionbar_back:
                finish();
                break;
            case R.id.rl_refund_reason:
                // The reason screen gets -1 when no reason has been chosen yet, otherwise the
                // current reason id.
                if (refundReasonBean == null) {
                    startActivity(RefundReasonActivity.newIntent(this, -1));
                } else {
                    startActivity(RefundReasonActivity.newIntent(this, refundReasonBean.getReason_id()));
                }
                break;
            case R.id.fl_up_img:
                // Without an uploaded URL the user picks camera or album from a sheet that cannot
                // be cancelled by touching outside it; this also holds during an upload, because
                // the URL is only set on success. With a URL, the image opens full-screen.
                if (StringUtil.isEmpty(uploadedImageUrl)) {
                    new ActionSheetDialog(this)
                            .builder().setCancelable(false).setCanceledOnTouchOutside(false)
                            .addSheetItem("拍照", ActionSheetDialog.ActionSheetColor.Black, which -> startCamera(null))
                            .addSheetItem("从手机相册选择", ActionSheetDialog.ActionSheetColor.Black, which -> startAlbum(null))
                            .show();
                } else {
                    HotelAlbumItem albumItem = new HotelAlbumItem();
                    albumItem.setHighClearPicture(uploadedImageUrl);
                    ArrayList<HotelAlbumItem> pictures = new ArrayList<>();
                    pictures.add(albumItem);
                    startActivity(HotelEnlargeAlbumActivity.createIntent(this, pictures, false));
                }
                break;
            case R.id.iv_img_close:
                /**
                 * 移除图标，删除图片url
                 */
                uploadedImageUrl = "";
                // Setting the flag makes an upload still running for this image drop its result in
                // onSuccess.
                imageRemoved = true;
                iv_upload_tag.setVisibility(View.GONE);
                iv_upload.setImageResource(R.drawable.icon_upload);
                iv_img_close.setVisibility(View.GONE);
                break;
            case R.id.llSubmit2Return:
                // Both checks return before anything is sent, so the submit control stays enabled.
                if (passengerAdapter.getSelectedPassenger() == null) {
                    ToastUtil.show(this, "请选择退票乘机人");
                    return;
                }
                if (refundReasonBean == null) {
                    ToastUtil.show(this, "请选择退票原因");
                    return;
                }
                // Selected ids are joined in list order with a comma only between items. For
                // example, selected ids 11 and 13 give "11,13", and a single selected id 11 gives
                // "11".
                StringBuilder product_ids = new StringBuilder();
                for (int i = 0; i < flightOrder.getPassenger_list().size(); i++) {
                    if (flightOrder.getPassenger_list().get(i).isSelected()) {
                        if (product_ids.length() != 0) {
                            product_ids.append(",").append(flightOrder.getPassenger_list().get(i).getProduct_id());
                        } else {
                            product_ids.append(flightOrder.getPassenger_list().get(i).getProduct_id());
                        }
                    }
                }
                BatchRefundFlightRequest batchRefundFlightRequest = new BatchRefundFlightRequest();
                batchRefundFlightRequest.setUrl(uploadedImageUrl);
                batchRefundFlightRequest.setReason_id(refundReasonBean.getReason_id());
                batchRefundFlightRequest.setOrder_id(flightOrder.getOrder_id());
                batchRefundFlightRequest.setProduct_ids(product_ids.toString());
                // Disabled until the request ends: failure enables it again, and success leaves
                // this screen.
                llSubmit2Return.setEnabled(false);
                ApiRequestFactory.refundFlightOrderBatch(this, batchRefundFlightRequest, new ApiRequestListener() {
                    @Override
                    public void onSuccess(Object response) {
                        // The success screen receives only the order id.
                        Intent intent = new Intent(InvoluntaryRefundFlightOrderActivity.this, RefundFlightSuccessActivity.class);
                        intent.putExtra("order_id", flightOrder.getOrder_id());
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onFailure(long errorCode, String message, String statusCode) {
                        ToastUtil.show(InvoluntaryRefundFlightOrderActivity.this, message);
                        llSubmit2Return.setEnabled(true);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
                break;
        }
    }

    /**
     * POSTING runs this on the thread that posted the event, and setText touches a view, so the
     * reason must be posted from the main thread. A null bean still clears refundReasonBean, but
     * the label keeps its old text.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessage(NonVoluntaryBean bean) {
        refundReasonBean = bean;
        if (refundReasonBean != null) {
            tvRefundReason.setText(refundReasonBean.getReason());
        }

    }
}
