/*
 * Routes taps on the upload grid. A position past the last image entry is the add cell and opens
 * the pick dialog, a failed image is set back to uploading, and any other image opens the preview
 * at that position.
 */
package com.talnelia.fenbeitong.ui.photo;

import android.view.View;
import android.widget.AdapterView;

import com.talnelia.fenbeitong.ui.meals.PhotoPreviewActivity;
import com.talnelia.fenbeitong.ui.photo.entity.PicUploadEntity;

final class PhotoItemClickListener implements AdapterView.OnItemClickListener {

    private final BasePickPhotosActivity activity;

    private PhotoItemClickListener(BasePickPhotosActivity activity) {
        this.activity = activity;
    }

    public static AdapterView.OnItemClickListener create(BasePickPhotosActivity activity) {
        return new PhotoItemClickListener(activity);
    }


    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // With 2 image entries, position 2 is treated as the add cell.
        if (position >= activity.uploadPhotoView.getImagePaths().size()) {
            activity.showPickDialog();
        } else {
            PicUploadEntity entity = activity.uploadPhotoView.getImagePaths().get(position);
            if (entity.isFail()) {
                entity.setStatus(PicUploadEntity.UPLOAD_STATUS.UPLOADING);
            } else {
                activity.startActivity(PhotoPreviewActivity.createIntent(activity, activity.uploadPhotoView.getImagePaths(), position));
            }
        }
    }
}
