/*
 * Shows the signed-in user's profile from UserPrefs and lets the user change their avatar. The
 * avatar row opens a camera-or-album sheet, and the picked photo path arrives in resultPhotoPath.
 * That method previews the photo through the handler and uploads it through PhotoUploadManager.
 * The upload callback then sends the returned image URL to the server in uploadAvatar, which
 * stores it back in UserPrefs on success. A single progressDialog field is shared by the upload
 * start, failure and finish paths, and the profile is reloaded on every resume so the phone number
 * and avatar stay current.
 */
package com.talnelia.fenbeitong.ui.account;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.airline.UserPrefs;
import com.talnelia.fenbeitong.network.ApiFileUploadFactory;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.network.BaseBean;
import com.talnelia.fenbeitong.ui.account.model.UploadIcon;
import com.talnelia.fenbeitong.ui.account.model.UserInfo;
import com.talnelia.fenbeitong.ui.login.ReplacePhoneActivity;
import com.talnelia.fenbeitong.ui.photo.entity.AliOssImageEntity;
import com.talnelia.fenbeitong.ui.photo.entity.PicUploadEntity;
import com.talnelia.fenbeitong.ui.photo.util.PhotoUploadManager;
import com.talnelia.fenbeitong.ui.photo.view.ActionSheetDialog;
import com.talnelia.fenbeitong.view.CircleImageView;
import com.talnelia.fenbeitong.view.PictureHandlerActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

public class UserInfoActivity extends PictureHandlerActivity {
    @Bind(R.id.text_user_name)
    TextView textUserName;
    @Bind(R.id.text_com_name)
    TextView textComName;
    @Bind(R.id.text_phone)
    TextView textPhone;
    @Bind(R.id.text_id)
    TextView textId;
    @Bind(R.id.img_avatar)
    CircleImageView img_avatar;
    @Bind(R.id.ll_company_tag)
    LinearLayout ll_company_tag;
    @Bind(R.id.ll_company)
    LinearLayout ll_company;
    /**
     * Set by resultPhotoPath before message 1 is sent; the handler reads it to preview the local
     * file.
     */
    String imagePath;
    private ProgressDialog progressDialog;
    /**
     * Passed to PhotoUploadManager.upload as the upload category for avatar images.
     */
    private String uploadType = "employee";

    /**
     * Built during activity construction on the main thread, so messages run there even when sent
     * from the worker thread in sendHandlerMessage, which is where Glide and the ImageView must be
     * touched.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Message 1 decodes the picked file at up to 480x800 and sets it on img_avatar
                // directly, without the circular drawable that loadUserInfo applies.
                case 1: {
                    // 用 Glide 显示选中的图片
                    Glide.with(UserInfoActivity.this)
                            .load(new File(imagePath))
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>(480, 800) {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> transition) {
                                    img_avatar.setImageBitmap(resource);
                                }
                            });

                    break;
                }
                default:
                    break;
            }
        }
    };
    /**
     * onStart opens the progress dialog; it is closed here on failure, or by uploadAvatar's
     * listener once the server call ends.
     */
    private ApiFileUploadFactory.RefreshCallBack refreshCallback = new ApiFileUploadFactory.RefreshCallBack() {

        @Override
        public void onStart() {
            showProgress();
        }

        @Override
        public void refresh() {
        }

        @Override
        public void onFail() {
            if (!isFinishing()) dismissProgress();
            ToastUtil.show(UserInfoActivity.this, R.string.upload_image_fail);
        }

        @Override
        public void onSuccess(List<AliOssImageEntity> resultList) {
            // One picture is queued in resultPhotoPath, so the first returned URL becomes the
            // avatar.
            if (resultList.size()>0) {
                uploadAvatar(resultList.get(0).getUrl());
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        ButterKnife.bind(this);
        initActionBar(getString(R.string.userinfo), "");
        UserInfo userInfo = getIntent().getParcelableExtra("user_info_mine");
        loadUserInfo();
    }

    /**
     * Fills the labels from UserPrefs and loads the stored avatar URL with Glide. Any exception
     * while filling the views is printed and ignored, so the company-visibility check below still
     * runs.
     */
    private void loadUserInfo() {
        try {
            textUserName.setText(UserPrefs.getInstance().getDisplayName(2));
            textComName.setText(UserPrefs.getInstance().getUserComName());
            textPhone.setText(UserPrefs.getInstance().getUserPhone());
            textId.setText(UserPrefs.getInstance().getUserId());
            // The placeholder shows until the bitmap arrives; centerCrop makes it square before it
            // is rounded below.
            Glide
                    .with(this)
                    .load(Uri.parse(UserPrefs.getInstance().getUserHeadUrl()))
                    .asBitmap()
                    .centerCrop()
                    .placeholder(R.drawable.icon_user_normal)
                    .into(new BitmapImageViewTarget(img_avatar) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            // setCircular clips the center-cropped bitmap to a circle before it is
                            // set on the view.
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            img_avatar.setImageDrawable(circularBitmapDrawable);

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Users without a bound company see neither the company label nor the company row, so
        // UserInfoCompanyActivity cannot be opened from here.
        if (!UserPrefs.getInstance().isBindCompany()) {
            ll_company_tag.setVisibility(View.GONE);
            ll_company.setVisibility(View.GONE);
        }
    }

    @Override
    @OnClick({R.id.ll_company, R.id.text_user_name, R.id.text_com_name, R.id.ll_user_phone, R.id.linear_avatar})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.linear_avatar:
                // The sheet is built non-cancelable. Either choice starts the
                // PictureHandlerActivity camera or album flow, which later calls resultPhotoPath
                // with the chosen file.
                new ActionSheetDialog(this).builder()
                        .setCancelable(false).setCanceledOnTouchOutside(false)
                        .addSheetItem("拍照", ActionSheetDialog.ActionSheetColor.Black, which -> startCamera(null))
                        .addSheetItem("从手机相册选择", ActionSheetDialog.ActionSheetColor.Black, which -> startAlbum(null))
                        .show();
                break;
            case R.id.ll_user_phone:
                startActivity(new Intent(this, ReplacePhoneActivity.class));
                break;
            case R.id.ll_company:
                startActivity(new Intent(this, UserInfoCompanyActivity.class));
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // On first launch loadUserInfo runs from both onCreate and here. Returning from
        // ReplacePhoneActivity refreshes the shown phone number.
        textPhone.setText(UserPrefs.getInstance().getUserPhone());
        loadUserInfo();
    }

    @Override
    protected String getCameraAbsolutePath() {
        // Directory under external storage handed to the base class for camera output.
        return Environment.getExternalStorageDirectory().getAbsolutePath() + "/fbt";
    }

    @Override
    protected void resultPhotoPath(ImageView imageView, String photoPath) {
        // The preview and the upload start independently: the preview goes through the handler
        // while the upload reports back through refreshCallback.
        imagePath=photoPath;
        //开启新线程处理结果图片
        sendHandlerMessage(1);


        //updateUserIcon

        PhotoUploadManager.getInstance().cancelAll();
        // The list carries one entity whose url is the local path; the remote URL comes back
        // through refreshCallback.onSuccess.
        List<PicUploadEntity> imageList=new ArrayList<>();
        PicUploadEntity picUploadEntity=new PicUploadEntity();
        picUploadEntity.setUrl(photoPath);
        imageList.add(picUploadEntity);

        PhotoUploadManager.getInstance().upload(imageList, uploadType , refreshCallback);
    }


    /**
     * The message is still processed on the handler's main-thread looper, so the preview runs
     * after the current callback returns.
     */
    private void sendHandlerMessage(final int handlerKey) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                handler.sendEmptyMessage(handlerKey);
            }
        }).start();
    }

    /**
     * Sends the user id and the remote avatar URL to the server. The URL is saved to UserPrefs
     * only on success, so the next loadUserInfo shows the new avatar; onFinish closes the dialog
     * opened by refreshCallback.onStart.
     */
    private void uploadAvatar(final String avatarUrl) {
        final UploadIcon uploadIcon=new UploadIcon();
        uploadIcon.setUser_id(UserPrefs.getInstance().getUserId());
        uploadIcon.setAvatar_url(avatarUrl);
        ApiRequestFactory.uploadUserIcon(UserInfoActivity.this, uploadIcon, new ApiRequestListener<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        ToastUtil.show(UserInfoActivity.this, R.string.upload_image_success);
                        UserPrefs.getInstance().setUserHeadUrl(avatarUrl);
                    }

                    @Override
                    public void onFailure(final long error_code, final String error_description, @Nullable final String show_description) {
                        ToastUtil.show(UserInfoActivity.this, R.string.upload_image_fail);
                        // Calling dismissProgress here and again in onFinish does no harm, because
                        // the first call clears the field and the second finds null.
                        dismissProgress();
                    }

                    @Override
                    public void onFinish() {
                        dismissProgress();
                    }

                }
        );
    }

    @Override
    protected Crop getCrop() {
        // Turns on cropping of the picked photo in the base picture flow.
        return new Crop().setCrop(true);
    }


    /**
     * Reuses the dialog while the field is set; after dismissProgress clears it, the next call
     * builds a fresh non-cancelable dialog.
     */
    protected ProgressDialog showProgress() {
        if (this.progressDialog == null) {
            this.progressDialog = createProgressDialog(this, "正在提交…", false);
        }
        this.progressDialog.show();
        return this.progressDialog;
    }

    protected void dismissProgress() {
        // The field is cleared before cancel, so a repeated call sees null. Exceptions from cancel
        // are printed and ignored.
        ProgressDialog dialog = this.progressDialog;
        if (dialog != null) {
            this.progressDialog = null;
            try {
                dialog.cancel();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Returns a dialog that has not been shown; callers decide when to show it.
     */
    public static ProgressDialog createProgressDialog(Context context, String message, boolean cancelable) {
        ProgressDialog dialog = createProgressDialog(context);
        dialog.setCancelable(cancelable);
        dialog.setMessage(message);
        return dialog;
    }

    public static ProgressDialog createProgressDialog(Context context) {
        return new ProgressDialog(context);
    }
}
