/*
 * Base screen for a photo grid that collects images from the camera or the gallery picker and
 * uploads them. A subclass must call setUploadPhotoView before bindListeners, setExistingImages or
 * any upload, since those read the view directly. Grid taps go through PhotoItemClickListener to
 * the pick dialog, whose entries open the camera (request 130) or PhotoPickerActivity (request
 * 128), and onActivityResult appends the returned paths to the grid as PicUploadEntity items.
 * uploadImages sends the adapter's photos to PhotoUploadManager and reports back through the
 * onUpload hooks, while deleting an existing image waits for the server before dropping it
 * locally.
 */
package com.talnelia.fenbeitong.ui.photo;

import android.content.Intent;
import android.view.View;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.network.ApiFileUploadFactory;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.network.BaseBean;
import com.talnelia.fenbeitong.ui.base.BaseRefreshActivity;
import com.talnelia.fenbeitong.ui.order.model.DiningOrderDetail;
import com.talnelia.fenbeitong.ui.photo.entity.AliOssImageEntity;
import com.talnelia.fenbeitong.ui.photo.entity.PicUploadEntity;
import com.talnelia.fenbeitong.ui.photo.util.CameraHelper;
import com.talnelia.fenbeitong.ui.photo.util.PhotoUploadManager;
import com.talnelia.fenbeitong.ui.photo.util.PicUploadUtils;
import com.talnelia.fenbeitong.ui.photo.view.ActionSheetDialog;
import com.talnelia.fenbeitong.ui.photo.view.UploadPhotoView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public abstract class BasePickPhotosActivity extends BaseRefreshActivity {

    /**
     * Package-visible so the click listeners can read the image entries and the adapter; it stays
     * null until setUploadPhotoView is called.
     */
    UploadPhotoView uploadPhotoView;

    /**
     * Passed to PhotoUploadManager with every upload; it is dinner_biz unless setBizType changes
     * it.
     */
    private String bizType = "dinner_biz";
    /**
     * Images already stored on the server. AlbumClickListener counts them against the selection
     * cap, and a successful delete removes entries from this list.
     */
    ArrayList<DiningOrderDetail.ImgsBean> existingImages;
    /**
     * Created fresh on each openCamera, so the 130 result reads the path of the latest capture.
     */
    private CameraHelper cameraCapture;


    protected void setUploadPhotoView(UploadPhotoView uploadPhotoView) {
        this.uploadPhotoView = uploadPhotoView;
    }

    public void setBizType(String type) {
        this.bizType = type;
    }

    /**
     * These hooks are called from uploadCallback and are empty here, so a subclass overrides only
     * the ones it needs.
     */
    protected void onUploadSuccess(List<AliOssImageEntity> picList) {
    }

    ;

    protected void onUploadStart() {
    }

    ;

    protected void onUploadFail() {
    }

    ;


    /**
     * Does nothing while no UploadPhotoView is set, so it has to run after setUploadPhotoView.
     */
    protected void bindListeners() {
        if (uploadPhotoView != null) {
            uploadPhotoView.getGridView().setOnItemClickListener(PhotoItemClickListener.create(this));
            uploadPhotoView.setOnPicDelete(PicDeleteListener.create(this));
        }
    }


    /**
     * Tapping outside does not dismiss the dialog; its two entries go to CameraClickListener and
     * AlbumClickListener.
     */
    protected void showPickDialog() {
        new ActionSheetDialog(BasePickPhotosActivity.this).builder().
                setCancelable(false).
                setCanceledOnTouchOutside(false).
                addSheetItem("拍照", ActionSheetDialog.ActionSheetColor.Black, CameraClickListener.create(this)).
                addSheetItem("从手机相册选择", ActionSheetDialog.ActionSheetColor.Black, AlbumClickListener.create(this)).show();
    }

    /**
     * A null entity shows no dialog. Only onNegativeClick acts, by running deletePhoto;
     * onPositiveClick leaves the image in place.
     */
    void confirmDelete(final PicUploadEntity entity) {
        if (entity != null) {
            DialogUtil.build2BtnDialog(
                    BasePickPhotosActivity.this,
                    getResources().getString(R.string.delete_pic),
                    getResources().getString(R.string.cancel),
                    getResources().getString(R.string.delete),
                    true, new DialogUtil.DialogListener2Btn() {

                        @Override
                        public void onPositiveClick(View v) {

                        }

                        @Override
                        public void onNegativeClick(View v) {
                            deletePhoto(entity);
                        }
                    }).show();

        }
    }

    private void deletePhoto(final PicUploadEntity entity) {

        // The image is removed from existingImages and from the grid only in onSuccess, so a
        // failed request leaves both lists unchanged.
        ApiRequestFactory.deleteDiningOrderImg(BasePickPhotosActivity.this, entity.getImg_id(), new ApiRequestListener<BaseBean>() {
            @Override
            public void onSuccess(BaseBean response) {
                PicUploadUtils.removeImage(existingImages, entity);
                uploadPhotoView.getImagePaths().remove(entity);
                uploadPhotoView.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onFailure(long code, String msg, String detailMsg) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    void openCamera() {
        try {
            // If building the capture intent throws IOException, a no-camera toast is shown and
            // nothing is started.
            cameraCapture = new CameraHelper(this);
            Intent intent = cameraCapture.createCaptureIntent();
            startActivityForResult(intent, 130);
        } catch (IOException e) {
            ToastUtil.show(this, R.string.msg_no_camera);
            e.printStackTrace();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result changes nothing.
        if (resultCode != RESULT_OK)
            return;

        List<PicUploadEntity> picUploadEntities;
        switch (requestCode) {
            case 130://拍照
                if (cameraCapture != null && cameraCapture.getPhotoPath() != null) {
                    cameraCapture.scanMediaFile();
                    // The captured file is scanned into the media store and appended as one entry;
                    // a null path adds nothing.
                    picUploadEntities = PicUploadUtils.createFromUrl(cameraCapture.getPhotoPath());
                    uploadPhotoView.getImagePaths().addAll(picUploadEntities);
                    uploadPhotoView.getAdapter().notifyDataSetChanged();
                }

                break;
            case 128://从图库选择
                // The picker returns its paths under select_result, and each path becomes an entry
                // appended after the current ones.
                ArrayList<String> srcList = data.getStringArrayListExtra("select_result");
                picUploadEntities = PicUploadUtils.createFromUrls(srcList);
                uploadPhotoView.getImagePaths().addAll(picUploadEntities);
                uploadPhotoView.getAdapter().notifyDataSetChanged();
                break;
            default:
                break;
        }
    }


    public int getImageCount() {
        // Counts the adapter's photos, which are also the photos that uploadImages sends.
        return uploadPhotoView.getAdapter().getPhotos().size();
    }

    public void uploadImages() {
        // Pending uploads in the shared manager are cancelled before the new batch is queued.
        PhotoUploadManager.getInstance().cancelAll();
        PhotoUploadManager.getInstance().upload(uploadPhotoView.getAdapter().getPhotos(), bizType, uploadCallback);
    }

    /**
     * Passes upload events on to the hooks. onFail skips onUploadFail while the activity is
     * finishing but still shows the failure toast.
     */
    private ApiFileUploadFactory.RefreshCallBack uploadCallback = new ApiFileUploadFactory.RefreshCallBack() {
        @Override
        public void onStart() {
            onUploadStart();
        }

        @Override
        public void refresh() {

        }

        @Override
        public void onFail() {
            if (!isFinishing()) {
                onUploadFail();
            }
            ToastUtil.show(BasePickPhotosActivity.this, R.string.upload_image_fail);
        }

        @Override
        public void onSuccess(List<AliOssImageEntity> images) {
            onUploadSuccess(images);
        }
    };


    protected void setAddButtonVisible(boolean visible) {
        uploadPhotoView.setShowAddBtn(visible);
    }

    protected void setDeleteButtonVisible(boolean visible) {
        uploadPhotoView.setShowDeleteBtn(visible);
    }

    protected void hideActionButtons() {
        setAddButtonVisible(false);
        setDeleteButtonVisible(false);
    }


    /**
     * A null list is ignored. Otherwise the grid is cleared and rebuilt from these images, which
     * drops any local entries it held.
     */
    protected void setExistingImages(ArrayList<DiningOrderDetail.ImgsBean> existingImages) {
        if (existingImages != null) {
            this.existingImages = existingImages;
            uploadPhotoView.getImagePaths().clear();
            uploadPhotoView.getImagePaths().addAll(PicUploadUtils.createFromImages(existingImages));
            uploadPhotoView.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        // Pending uploads are cancelled before the activity is torn down.
        PhotoUploadManager.getInstance().cancelAll();
        super.onDestroy();

    }

    @Override
    protected void refresh() {
    }


}
