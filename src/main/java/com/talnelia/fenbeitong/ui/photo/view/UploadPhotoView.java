/*
 * Hosts a grid of photos to upload: every constructor inflates the grid layout and binds a
 * PhotoAdapter to this view's list of entries. The same list object is passed to the adapter and
 * returned by getImagePaths. Add and delete button visibility and the delete callback are set by
 * forwarding to the adapter.
 */
package com.talnelia.fenbeitong.ui.photo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.photo.adapter.PhotoAdapter;
import com.talnelia.fenbeitong.ui.photo.entity.PicUploadEntity;

import java.util.ArrayList;

public class UploadPhotoView extends RelativeLayout {

    private GridView gridView; // 九宫棱格图
    private PhotoAdapter adapter; // 九宫棱格图适配器
    /**
     * Initialized at its declaration, so the list already exists when a constructor's initView
     * hands it to the adapter.
     */
    private ArrayList<PicUploadEntity> imagePaths = new ArrayList<PicUploadEntity>(); //存储要上传的图片路径


    public UploadPhotoView(Context context) {
        super(context);
        initView();
    }

    public UploadPhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public UploadPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * 设置是否显示添加按钮
     *
     * @param showCamera 是否显示添加按钮
     */
    public void setShowAddBtn(boolean showCamera){
        // All three constructors call initView, so adapter is set before any setter here can run.
        adapter.setShowCamera(showCamera);
    }

    /**
     * 设置是否显示删除图片按钮
     *
     * @param showDeleteButton 是否显示删除图片按钮
     */
    public void setShowDeleteBtn(boolean showDeleteButton){
        adapter.setShowDeleteButton(showDeleteButton);
    }


    private void initView() {
        inflate(getContext(), R.layout.upload_gridview, this);
        gridView = (GridView) findViewById(R.id.photo_picker_grid);
        adapter = new PhotoAdapter(getContext(), imagePaths, 3);
        gridView.setAdapter(adapter);
    }

    /**
     * Registers the adapter's photo-select listener; when it fires is decided inside PhotoAdapter.
     */
    public void setOnPicDelete(PhotoAdapter.OnPhotoSelectListener adapterSelectListener){
        adapter.setOnPhotoSelectListener(adapterSelectListener);
    }

    public GridView getGridView() {
        return gridView;
    }

    public ArrayList<PicUploadEntity> getImagePaths() {
        return imagePaths;
    }

    public PhotoAdapter getAdapter() {
        return adapter;
    }
}
