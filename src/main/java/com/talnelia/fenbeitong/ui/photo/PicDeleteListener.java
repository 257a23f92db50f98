/*
 * Forwards the delete tap from the photo adapter to confirmDelete, so each deletion goes through
 * the confirmation dialog and then the server request in BasePickPhotosActivity.
 */
package com.talnelia.fenbeitong.ui.photo;

import com.talnelia.fenbeitong.ui.photo.adapter.PhotoAdapter;
import com.talnelia.fenbeitong.ui.photo.entity.PicUploadEntity;

final class PicDeleteListener implements PhotoAdapter.OnPhotoSelectListener  {

    private final BasePickPhotosActivity activity;

    private PicDeleteListener(BasePickPhotosActivity activity) {
        this.activity = activity;
    }

    public static PhotoAdapter.OnPhotoSelectListener create(BasePickPhotosActivity activity) {
        return new PicDeleteListener(activity);
    }


    @Override
    public void onPhotoSelected(PicUploadEntity entity) {
        activity.confirmDelete(entity);
    }
}
