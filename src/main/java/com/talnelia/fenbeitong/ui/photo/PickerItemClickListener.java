package com.talnelia.fenbeitong.ui.photo;

import android.view.View;
import android.widget.AdapterView;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.ui.photo.entity.Image;

final class PickerItemClickListener implements AdapterView.OnItemClickListener {

    private final PhotoPickerActivity activity;
    private final int mode;


    private PickerItemClickListener(PhotoPickerActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    public static AdapterView.OnItemClickListener create(PhotoPickerActivity activity, int mode) {
        return new PickerItemClickListener(activity, mode);
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // When the camera cell is shown, position 0 is the camera entry and images start at 1. At
        // position 0 multi mode at the limit shows the limit toast; otherwise the camera opens.
        if (activity.imageAdapter.isShowCamera()) {
            if (position == 0) {//第一项为拍照入口
                if (mode == 1 && activity.maxSelectCount == activity.selectedPaths.size()) {
                    ToastUtil.show(activity, R.string.msg_amount_limit);
                } else {
                    activity.openCamera();
                }
            } else {
                activity.onImageClick((Image) parent.getAdapter().getItem(position), mode);
            }
        } else {
            activity.onImageClick((Image) parent.getAdapter().getItem(position), mode);
        }
    }

}
