/*
 * Shows the company's base, contract and invoice-title details fetched from the server, and swaps
 * the company icon for a photo the user picks. loadCompanyInfo runs on create and on every
 * pull-to-refresh. showCompanyInfo fills the views, keeps the response in companyInfo for the
 * detail screens, and refills the invoices list that the adapter shares. A picked photo reaches
 * resultPhotoPath, which previews it through handler and uploads it with PhotoUploadManager.
 * uploadCallback then passes the returned URL to uploadCompanyIcon, which registers it with the
 * company icon API and stores it in UserPrefs, while progressDialog stays open across both steps.
 */
package com.talnelia.fenbeitong.ui.company;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DateUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.airline.UserPrefs;
import com.talnelia.fenbeitong.api.BusinessApi;
import com.talnelia.fenbeitong.network.ApiFileUploadFactory;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.network.BaseBean;
import com.talnelia.fenbeitong.ui.account.model.UpCompanyIcon;
import com.talnelia.fenbeitong.ui.company.model.CompanyBaseInfo;
import com.talnelia.fenbeitong.ui.photo.entity.AliOssImageEntity;
import com.talnelia.fenbeitong.ui.photo.entity.PicUploadEntity;
import com.talnelia.fenbeitong.ui.photo.util.PhotoUploadManager;
import com.talnelia.fenbeitong.view.PictureHandlerRefreshActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

/**
 * Shows the company's base, contract and invoice-title info and lets the user replace the company
 * icon by camera or album. Picked photos go up through PhotoUploadManager and then to the company
 * icon API.
 */
public class CompanyInfoActivity extends PictureHandlerRefreshActivity {

    @Bind(R.id.text_company_name)
    TextView textCompanyName;
    @Bind(R.id.text_company_code)
    TextView  textCompanyCode;
    @Bind(R.id.text_authorize_name)
    TextView textAuthorizeName;
    @Bind(R.id.text_cooperation_mode)
    TextView textCooperationMode;
    @Bind(R.id.text_contract_id)
    TextView textContractId;
    @Bind(R.id.text_contract_length)
    TextView textContractLength;
    @Bind(R.id.recycler_invoice)
    RecyclerView recyclerInvoice;
    /**
     * Created in initContent around the invoices list, so the adapter and that field must keep
     * pointing at the same list instance.
     */
    private InvoiceAdapter invoiceAdapter;

    /**
     * Serves as invoiceAdapter's data. showCompanyInfo clears and refills it in place instead of
     * replacing it, and item clicks index into it by adapter position.
     */
    private List<CompanyBaseInfo.InvoiceBean> invoices;
    /**
     * Last successful response, handed to the base-info and contract screens; it stays null until
     * the first load succeeds.
     */
    private CompanyBaseInfo companyInfo;

    @Bind(R.id.linear_base_info)
    LinearLayout linearBaseInfo;
    @Bind(R.id.linear_contract_info)
    LinearLayout linearContractInfo;
    @Bind(R.id.linear_add_invoice)
    LinearLayout linearAddInvoice;
    @Bind(R.id.iv_company_icon)
    ImageView ivCompanyIcon;
    @Bind(R.id.linear_content)
    LinearLayout linearContent;

    /**
     * Path of the photo last returned by the picker; handler reads it when message 1 is handled to
     * draw the preview.
     */
    String photoPath;
    /**
     * Created lazily by showProgress and set back to null by dismissProgress, so at most one
     * dialog is referenced at a time.
     */
    private ProgressDialog progressDialog;
    /**
     * Upload category passed to PhotoUploadManager.upload for the icon photo.
     */
    private String uploadType = "company";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_info);
        // bind must follow setContentView because it looks up views in the layout just set, and
        // every later init step reads the bound fields.
        ButterKnife.bind(this);

        initSwipeRefreshLayout(R.id.swipe_refresh_layout);
        initActionBar("企业信息", "");
        initView();
        // initContent must run before loadCompanyInfo so the list and adapter exist before a
        // response can arrive.
        initContent();
        loadCompanyInfo();
    }

    //覆写方法，获取目录路径
    @Override
    protected String getCameraAbsolutePath() {

        // Camera output folder for the base picture flow: an fbt directory under the external
        // storage root.
        String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/fbt";
        return rootPath;
    }

    //覆写，处理逻辑
    @Override
    protected void resultPhotoPath(ImageView pic, String photoPath) {
        this.photoPath = photoPath;
        // Posts message 1 so handler shows the chosen photo in ivCompanyIcon before the upload
        // result comes back.
        sendHandlerMessage(1);

        PhotoUploadManager.getInstance();
        // Any uploads still queued in PhotoUploadManager are cancelled before the new one starts.
        PhotoUploadManager.cancelAll();
        // The upload takes a list, and here it always holds exactly the one picked path.
        List<PicUploadEntity> pics = new ArrayList<>();
        PicUploadEntity entity = new PicUploadEntity();
        entity.setUrl(photoPath);
        pics.add(entity);

        //上传所选图片，结果通过 uploadCallback 返回
        PhotoUploadManager.getInstance();
        PhotoUploadManager.upload(pics, uploadType, uploadCallback);
    }


    private void initView() {

    }

    private void initContent() {
        // Content stays hidden until showCompanyInfo receives a non-null response, so unfilled
        // labels are not shown.
        linearContent.setVisibility(View.GONE);

        invoices = new ArrayList<>();
        invoiceAdapter = new InvoiceAdapter(invoices);
        recyclerInvoice.setLayoutManager(new LinearLayoutManager(this));
        recyclerInvoice.setAdapter(invoiceAdapter);
        recyclerInvoice.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener(){
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes invoices directly, which works because the adapter shows that
                // same list in the same order.
                startActivity(InvoiceDetailActivity.createIntent(getBaseContext(),
                        invoices.get(position).getInvoiceId(), invoices.get(position).getIsDefault()));
            }
        });
        // Shows the icon URL cached in UserPrefs, which uploadCompanyIcon updates after a
        // successful change; the placeholder appears while the image loads.
        Glide.with(getApplicationContext()).load(Uri.parse(UserPrefs.getInstance().getUserComIcon())).centerCrop()
                .placeholder(R.drawable.ic_staff_holder).into(ivCompanyIcon);

        // Tapping the icon opens the camera-or-album sheet.
        ivCompanyIcon.setOnClickListener(new PhotoPickListener(this));
    }

    private void loadCompanyInfo(){
        // startRefresh runs when the request is subscribed, and doFinally calls stopRefresh on
        // success and on error alike, so the spinner ends either way. bindToLifecycle ties the
        // request to the activity's lifecycle, and errors show only the throwable's message as a
        // toast.
        BusinessApi.getCompanyBaseInfo(this).doOnSubscribe(disposable -> startRefresh())
                .doFinally(() -> stopRefresh()).compose(bindToLifecycle())
                .subscribe(response -> showCompanyInfo(response),
                throwable -> ToastUtil.show(getBaseContext(), throwable.getMessage()));
    }

    private void showCompanyInfo(CompanyBaseInfo response){
        // A null response is ignored, leaving whatever was shown before, which is hidden content
        // on the first load.
        if (response != null){
            this.companyInfo = response;
            linearContent.setVisibility(View.VISIBLE);
            textCompanyName.setText(response.getBase().getCompanyName());
            textCompanyCode.setText("纳税人识别号:" + response.getBase().getCompanyCode());
            textAuthorizeName.setText("授权负责人:" + response.getBase().getAuthorizeName());
            // Cooperating-model key 1 shows the first label, and any other key, including unknown
            // ones, shows the second.
            textCooperationMode.setText(response.getContract().getCooperatingModel().getKey() == 1 ?
                    "授信模式" :"充值模式");
            textContractId.setText(response.getContract().getCode());
            // Joins the formatted begin and end dates with the separator in the format string,
            // begin first.
            textContractLength.setText(String.format("%s 至 %s",
                    DateUtil.getYYYY_MM_ddString(response.getContract().getBeginDate()),
                    DateUtil.getYYYY_MM_ddString(response.getContract().getEndDate())));
            // Clearing, refilling and then notifying replaces the rows on every refresh instead of
            // appending duplicates.
            invoices.clear();
            invoices.addAll(response.getInvoice());
            invoiceAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void refresh() {
        // Pull-to-refresh re-runs the same request that onCreate makes.
        loadCompanyInfo();
    }

    @OnClick(R.id.linear_base_info)
    public void onLinearBaseInfoClicked() {
        // Passes the last loaded info, which is null before the first successful load.
        startActivity(CompanyBaseInfoActivity.newIntent(this, companyInfo));
    }

    @OnClick(R.id.linear_contract_info)
    public void onLinearContractInfoClicked() {
        startActivity(ContractInfoActivity.createIntent(this, companyInfo));
    }

    @OnClick(R.id.linear_add_invoice)
    public void onLinearAddInvoiceClicked() {
    }

    /**
     * Posts msgCode to handler from a short-lived worker thread. handler was created along with
     * the activity on the main thread, so handleMessage runs there.
     */
    private void sendHandlerMessage(final int msgCode){

        new Thread(new Runnable(){
            @Override
            public void run() {
                handler.sendEmptyMessage(msgCode);
            }
        }).start();

    }

    /**
     * Raw BaseQuickAdapter over invoice-title rows, where each row shows only the invoice's
     * company name.
     */
    public class InvoiceAdapter extends BaseQuickAdapter {

        public InvoiceAdapter(List<CompanyBaseInfo.InvoiceBean> leaderTipsBeen) {
            super(R.layout.item_invoice_title_list, leaderTipsBeen);
        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            // The adapter is raw-typed, so items arrive as Object and are cast back to InvoiceBean
            // here.
            bindInvoiceItem(helper, (CompanyBaseInfo.InvoiceBean) item);
        }

        protected void bindInvoiceItem(BaseViewHolder helper, CompanyBaseInfo.InvoiceBean leaderTipsBean) {
            helper.setText(R.id.text_invoice_title, leaderTipsBean.getCompanyName());
        }
    }

    /**
     * Runs on the main thread and handles only code 1, drawing the photo at photoPath into
     * ivCompanyIcon; other codes are ignored. photoPath is read when the message is handled, not
     * when it was sent.
     */
    Handler handler = new Handler(){
        public void handleMessage(Message msg){
            switch(msg.what){
                case 1:
                    //限定目标尺寸，避免按原图大小加载到内存
                    int width = 480;
                    int height = 800;

                    // asBitmap with a SimpleTarget sized 480 by 800 decodes the file at that
                    // target size instead of full size, and the bitmap is set straight onto the
                    // icon view.
                    Glide.with(CompanyInfoActivity.this).load(new File(photoPath)).asBitmap().into(
                            new com.bumptech.glide.request.target.SimpleTarget(width, height) {
                                @Override
                                public void onResourceReady(Object resource, com.bumptech.glide.request.animation.GlideAnimation transition) {
                                    applyBitmap((Bitmap) resource, transition);
                                }

                                public void applyBitmap(Bitmap resource, com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> transition) {
                                    ivCompanyIcon.setImageBitmap(resource);
                                }
                            });
                    break;
            }
        }
    };

    /**
     * Registers the uploaded image URL as the icon of the company whose id is stored in UserPrefs.
     */
    private void uploadCompanyIcon(final String url) {
        UpCompanyIcon info = new UpCompanyIcon();
        info.setCompany_id(UserPrefs.getInstance().getUserComId());
        info.setAvatar_url(url);
        ApiRequestFactory.uploadCompanyIcon(this, info, new ApiRequestListener<BaseBean>() {
            @Override
            public void onSuccess(BaseBean response) {
                ToastUtil.show(CompanyInfoActivity.this, R.string.upload_image_success);
                // Caching the URL lets initContent show the new icon the next time this screen
                // opens.
                UserPrefs.getInstance().setUserComIcon(url);
            }

            @Override
            public void onFailure(long errorCode, String message, @Nullable String messageDetail) {
                ToastUtil.show(CompanyInfoActivity.this, message);
                // Calling dismissProgress both here and in onFinish does nothing extra, because
                // the first call clears the field and the second finds it null.
                dismissProgress();
            }

            @Override
            public void onFinish() {
                dismissProgress();
            }
        });
    }

    //图片上传回调
    private ApiFileUploadFactory.RefreshCallBack uploadCallback = new ApiFileUploadFactory.RefreshCallBack() {

        @Override
        public void onStart() {
            // The dialog opened here stays up through the icon API call and is closed in onFail or
            // in uploadCompanyIcon's listener.
            showProgress();
        }

        @Override
        public void refresh() {

        }

        @Override
        public void onFail() {
            // Dismissal is skipped once the activity is finishing, but the failure toast still
            // shows.
            if (!isFinishing()){
                dismissProgress();
            }
            ToastUtil.show(CompanyInfoActivity.this, R.string.upload_image_fail);
        }

        @Override
        public void onSuccess(List<AliOssImageEntity> results) {
            // Only the first result's URL is used, since resultPhotoPath uploads a single picture.
            if (results.size() > 0) {
                final String url = results.get(0).getUrl();
                //上传头像
                uploadCompanyIcon(url);
            }
        }
    };

    @Override
    protected Crop getCrop() {
        return new Crop().setCrop(true);
    }

    protected ProgressDialog showProgress() {
        // A single non-cancelable dialog is built on first use and reused on later calls while the
        // field is still set.
        if (progressDialog == null) {
            progressDialog = createProgressDialog(
                    this, "正在提交…", false);
        }
        progressDialog.show();
        return progressDialog;
    }

    protected void dismissProgress() {
        if (progressDialog != null) {
            // The field is cleared before cancel, so a repeat call does nothing and the next
            // showProgress builds a fresh dialog. Any exception from cancel is printed and
            // swallowed.
            ProgressDialog _progress = progressDialog;
            progressDialog = null;
            try {
                _progress.cancel();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Static helper that builds a dialog with newProgressDialog and applies the cancelable flag
     * and message; it does not show the dialog.
     */
    public static ProgressDialog createProgressDialog(Context context, String message, boolean cancelable) {
        ProgressDialog pg = newProgressDialog(context);
        pg.setCancelable(cancelable);
        pg.setMessage(message);
        return pg;
    }

    public static ProgressDialog newProgressDialog(Context context) {
        return new ProgressDialog(context);
    }

}
