/*
 * Builds a shareable card showing the company's total savings, the company and user avatars and a
 * QR code, and saves a picture of that card to external storage. onCreate binds the views and
 * calls loadShareInfo. That starts an asynchronous company-info request for the amount and loads
 * the images through Glide, using UserPrefs and the cached OperationInfo. A QR-code tap captures
 * llShareView as it is shown. A save-button tap first switches three views into a capture layout,
 * waits briefly and then captures. saveBitmap writes a JPEG under the fbt folder, asks the media
 * scanner to index it, and restores the three views on both its success and failure paths.
 */
package com.talnelia.fenbeitong.ui.wallet;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ACache;
import com.talnelia.fenbeitong.Utils.PriceFormatUtil;
import com.talnelia.fenbeitong.airline.UserPrefs;
import com.talnelia.fenbeitong.app.DeviceInfo;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.Index.model.OperationInfo;
import com.talnelia.fenbeitong.ui.base.BaseActivity;
import com.talnelia.fenbeitong.ui.wallet.model.WalleatBaseBean;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.annotation.Nullable;

public class SaveMoneyShareActivity extends BaseActivity {
    @Bind(R.id.actionbar_title)
    TextView actionbarTitle;
    @Bind(R.id.actionbar_right)
    Button actionbarRight;
    @Bind(R.id.iv_share_bg)
    ImageView ivShareBg;
    @Bind(R.id.ll_share_view)
    RelativeLayout llShareView;
    @Bind(R.id.circle_compay_icon)
    ImageView circleCompayIcon;
    @Bind(R.id.circle_user_icon)
    ImageView circleUserIcon;
    @Bind(R.id.tv_save_money)
    TextView tvSaveMoney;
    @Bind(R.id.iv_qr_code)
    ImageView ivQrCode;
    @Bind(R.id.rl_bottom)
    LinearLayout rlBottom;
    @Bind(R.id.btn_save)
    Button btnSave;
    @Bind(R.id.tv_tag)
    TextView tvTag;
    /**
     * Read from ACache under the key "operation_info". It is null when nothing is cached, and in
     * that case the QR image is not loaded.
     */
    private OperationInfo operationInfo;
    @Bind(R.id.tv_company_name)
    TextView tvCompanyName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_money_share);
        ButterKnife.bind(this);
        initActionBar("分享", "");
        loadShareInfo();
    }

    private void loadShareInfo() {
        // The request is asynchronous, so tvSaveMoney is filled later by its callback, after the
        // rest of this method has run.
        loadCompanyInfo();

        operationInfo = (OperationInfo) ACache.get(DeviceInfo.getContext()).getAsObject("operation_info");
        tvCompanyName.setText(UserPrefs.getInstance().getUserComName());
        // Only null is checked, so an empty URL is still parsed and handed to Glide.
        if (UserPrefs.getInstance().getUserHeadUrl() != null) {
            Glide.with(getApplicationContext())
                    .load(Uri.parse(UserPrefs.getInstance().getUserHeadUrl()))
                    .asBitmap()
                    .centerCrop()
                    .into(new BitmapImageViewTarget(circleUserIcon) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            // centerCrop has already cropped the bitmap to fill the view, and
                            // setCircular then clips the drawable to a circle, giving a round
                            // avatar.
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            circleUserIcon.setImageDrawable(circularBitmapDrawable);
                        }
                    });
        }
        if (UserPrefs.getInstance().getUserComIcon() != null) {
            Glide.with(getApplicationContext())
                    .load(Uri.parse(UserPrefs.getInstance().getUserComIcon()))
                    .asBitmap()
                    .centerCrop()
                    .into(new BitmapImageViewTarget(circleCompayIcon) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            // Same circular treatment as the user avatar, applied to the company
                            // icon.
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            circleCompayIcon.setImageDrawable(circularBitmapDrawable);
                        }
                    });
        }
        // The QR code is loaded only when a cached operation info carries a URL. Otherwise
        // ivQrCode keeps whatever the layout gave it, and while loading it shows the fbt_code
        // placeholder.
        if (operationInfo != null && operationInfo.getCommon_config().getFbt_qr_code_url() != null) {
            Glide.with(getApplicationContext())
                    .load(operationInfo.getCommon_config().getFbt_qr_code_url())
                    .crossFade()
                    .placeholder(R.drawable.fbt_code)
                    .into(ivQrCode);
        }
    }

    @OnClick({R.id.btn_save, R.id.iv_qr_code})
    @Override
    public void onClick(View view) {
        // BaseActivity handles the click first, then the switch dispatches on the two ids bound by
        // @OnClick.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.iv_qr_code: {
                // Unlike the save button, this path captures the card without hiding the button or
                // tag first. saveBitmap still ends by showing btnSave and tvTag and hiding
                // rlBottom.
                Bitmap bitmap = captureView(llShareView);
                saveBitmap(this, bitmap, "share");
            }
            break;

            case R.id.btn_save: {
                saveScreenshot();
            }
            break;

            default:
                break;
        }
    }

    /**
     * Turns on the view's drawing cache, builds it and takes a bitmap from it before disabling the
     * cache again, because disabling discards the cache. Returns null when no cache could be
     * built, for example when the view has zero width or height.
     */
    public static Bitmap captureView(View view) {
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache(true);
        Bitmap bitmap = view.getDrawingCache();
        if (bitmap != null) {
            Bitmap copyBitmap = Bitmap.createBitmap(bitmap);
            view.setDrawingCacheEnabled(false);
            return copyBitmap;
        }
        return null;
    }

    /**
     * Returns true only when the JPEG was written. With bitName "share" and a clock of 1234 ms,
     * the file is <external storage>/fbt/share1234.jpg.
     */
    public boolean saveBitmap(Context context, Bitmap bmp, String bitName) {

        String fileName = Environment.getExternalStorageDirectory() + "/fbt/";
        File dir = new File(fileName);
        // mkdir creates only the last level, which is enough here because the parent is the
        // storage root.
        if (!dir.exists()) {
            dir.mkdir();
        }
        File file = new File(fileName + bitName + System.currentTimeMillis() + ".jpg");
        // Because of the millisecond timestamp, a name clash needs two saves within the same
        // millisecond. An existing file is never overwritten; the method skips to the reset and
        // returns false.
        if (!file.exists()) {
            try {
                // Writing is attempted only while external storage is mounted. Otherwise a toast
                // is shown and control falls through to the reset below.
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    FileOutputStream fos = new FileOutputStream(file);
                    // Quality 100 is the highest JPEG quality, so the card is stored with the
                    // least compression loss.
                    bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.flush();
                    fos.close();

                    //将文件保存在媒体库中
                    Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    Uri contentUri = Uri.fromFile(file);
                    mediaScanIntent.setData(contentUri);
                    context.sendBroadcast(mediaScanIntent);

                    Toast.makeText(context,"保存成功",Toast.LENGTH_SHORT).show();
                    // Puts the screen back into its normal state after a successful save, the same
                    // state the failure path sets below.
                    btnSave.setVisibility(View.VISIBLE);
                    tvTag.setVisibility(View.VISIBLE);
                    rlBottom.setVisibility(View.GONE);
                    return true;
                } else {
                    Toast.makeText(context,"不能读取到SD卡",Toast.LENGTH_SHORT).show();
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                Toast.makeText(context,"保存失败",Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(context,"保存失败",Toast.LENGTH_SHORT).show();
            }
        }
        // Reached when the file already exists, storage is not mounted, or a FileNotFoundException
        // or IOException was caught.
        btnSave.setVisibility(View.VISIBLE);
        tvTag.setVisibility(View.VISIBLE);
        rlBottom.setVisibility(View.GONE);
        return false;
    }

    private void saveScreenshot() {
        // Puts the screen into its capture state: save button and tag hidden, rlBottom shown.
        // saveBitmap restores the normal state whether or not the file is written.
        btnSave.setVisibility(View.GONE);
        tvTag.setVisibility(View.GONE);
        rlBottom.setVisibility(View.VISIBLE);
        // The 10 ms delay lets the main thread lay out the visibility changes before llShareView
        // is captured, so the image reflects the capture layout rather than the old one.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = captureView(llShareView);
                saveBitmap(SaveMoneyShareActivity.this, bitmap, "share");
            }
        }, 10);

    }

    private void loadCompanyInfo() {
        ApiRequestFactory.queryCompanyInfo(this, new ApiRequestListener<WalleatBaseBean>() {
            @Override
            public void onSuccess(WalleatBaseBean walleatBaseBean) {
                // The yen sign from Html.fromHtml is concatenated with the formatted total. For a
                // formatted value of 12.50 the text reads ¥12.50.
                tvSaveMoney.setText(Html.fromHtml("&yen;") + PriceFormatUtil.twoDecimalFormat(walleatBaseBean.getCompanyInfo().getTotalSaveAmount()));
            }

            @Override
            public void onFailure(long errorCode, String msg, @Nullable String hint) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

}
