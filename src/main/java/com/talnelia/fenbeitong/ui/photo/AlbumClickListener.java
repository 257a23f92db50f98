/*
 * Handles the album entry of the pick dialog: it works out how many more photos may be chosen and
 * opens the multi-select picker without its camera cell. The picker's result returns to
 * BasePickPhotosActivity under request code 128.
 */
package com.talnelia.fenbeitong.ui.photo;

import android.text.TextUtils;

import com.talnelia.fenbeitong.ui.photo.entity.PicUploadEntity;
import com.talnelia.fenbeitong.ui.photo.entity.SelectModel;
import com.talnelia.fenbeitong.ui.photo.util.PhotoPickerIntent;
import com.talnelia.fenbeitong.ui.photo.view.ActionSheetDialog;

import java.util.ArrayList;

final  class AlbumClickListener implements ActionSheetDialog.ActionSheetListener {

    private final BasePickPhotosActivity activity;

    private AlbumClickListener(BasePickPhotosActivity activity) {
        this.activity = activity;
    }

    public static ActionSheetDialog.ActionSheetListener create(BasePickPhotosActivity activity) {
        return new AlbumClickListener(activity);
    }


    @Override
    public void onClick(int position) {
        PhotoPickerIntent intent = new PhotoPickerIntent(activity);
        intent.setSelectCountMode(SelectModel.MULTI);
        intent.setShowCamera(false);

        // The cap is 3 minus the images already on the server minus local photos still waiting for
        // upload. Entries whose URL contains "http" are not counted by the loop. With 1 existing
        // image and 1 local path, the picker allows 1 more.
        int exist = activity.existingImages != null ? activity.existingImages.size() : 0;
        int toUpload = 0;
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < activity.uploadPhotoView.getImagePaths().size(); i++) {

            PicUploadEntity entity = activity.uploadPhotoView.getImagePaths().get(i);
            if (!TextUtils.isEmpty(entity.getUrl()) && !entity.getUrl().contains("http")) {
                toUpload++;
                list.add(entity.getUrl());
            }
        }

        intent.setMaxSelectCount(3 - exist - toUpload);
        intent.setDefaultResult((ArrayList<String>) null);
        activity.startActivityForResult(intent, 128);
    }
}
