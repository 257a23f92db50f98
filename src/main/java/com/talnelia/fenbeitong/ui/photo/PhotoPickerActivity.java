/*
 * Lets the user pick gallery images, either with a single tap or in a multi-select grid capped at
 * max_select_count, with an optional camera cell and an album switcher. A CursorLoader reads the
 * external image table newest first, and the first non-empty load also groups the images into
 * folders by parent directory. The title bar hands those folders to PhotoALbumActivity (request
 * 129), and the returned row decides what the grid shows. Every exit returns the chosen paths as
 * select_result; a camera capture (request 130) takes its path from CameraHelper.
 */
package com.talnelia.fenbeitong.ui.photo;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.view.View;
import android.widget.GridView;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.ui.base.BaseActivity;
import com.talnelia.fenbeitong.ui.photo.adapter.ImageAdapter;
import com.talnelia.fenbeitong.ui.photo.entity.Folder;
import com.talnelia.fenbeitong.ui.photo.entity.Image;
import com.talnelia.fenbeitong.ui.photo.util.CameraHelper;
import com.talnelia.fenbeitong.ui.photo.util.ImageConfig;
import com.talnelia.fenbeitong.ui.photo.util.TempCache;
import com.talnelia.fenbeitong.ui.photo.view.TitleBar;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PhotoPickerActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Read from max_select_count, with a default of 3. onImageClick stops adding once the list
     * reaches this size.
     */
    int maxSelectCount;
    /**
     * Ordered list of chosen paths. It is seeded from default_result in multi mode and is returned
     * as select_result by every exit.
     */
    ArrayList<String> selectedPaths = new ArrayList<>();

    ImageAdapter imageAdapter;

    /**
     * Filled by the first non-empty load and passed whole to PhotoALbumActivity; the album result
     * indexes into it.
     */
    private ArrayList<Folder> folders = new ArrayList<>();
    /**
     * Set after the first non-empty load, so later reloads, such as choosing all images again, do
     * not add images to the folders twice.
     */
    private boolean folderLoaded = false;
    private boolean showCamera = false;
    private ImageConfig imageConfig;
    private TitleBar titleBar;
    private GridView gridView;
    private Context context;
    private ContentResolver contentResolver;
    /**
     * Creates the capture file for openCamera and supplies its path to the 130 result. It receives
     * the bundle in onSaveInstanceState and onRestoreInstanceState.
     */
    private CameraHelper stateSaver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();

    }

    protected void initViews() {
        setContentView(R.layout.activity_photo_picker);
        titleBar = (TitleBar) findViewById(R.id.activity_photo_picker_titlebar);
        titleBar.setOnClickListener(this);

        context = this;
        stateSaver = new CameraHelper(context);
        gridView = (GridView) findViewById(R.id.activity_photo_picker_grid);
        gridView.setNumColumns(getColumnCount());
        imageConfig = getIntent().getParcelableExtra("image_config");


        getSupportLoaderManager().initLoader(0, null, loaderCallbacks);

        maxSelectCount = getIntent().getIntExtra("max_select_count", 3);
        // In mode 1 the grid stays open with checkmarks and starts from default_result; mode 0
        // returns on the first image tap.
        int selectCountMode = getIntent().getExtras().getInt("select_count_mode", 0);//0单选  1多选
        if (selectCountMode == 1) {
            ArrayList<String> defaultList = getIntent().getStringArrayListExtra("default_result");
            if (defaultList != null && defaultList.size() > 0) {
                selectedPaths.addAll(defaultList);
            }
        }
        showCamera = getIntent().getBooleanExtra("show_camera", false);

        imageAdapter = new ImageAdapter(context, showCamera, getColumnWidth());
        imageAdapter.setCheckmarkVisible(selectCountMode == 1);
        gridView.setAdapter(imageAdapter);
        gridView.setOnItemClickListener(PickerItemClickListener.create(this, selectCountMode));
    }


    /**
     * Used by single mode and by the camera. The tapped or taken path is appended to
     * selectedPaths, so the result holds it plus anything already in the list.
     */
    public void finishWithPath(String path) {
        Intent intent = new Intent();
        selectedPaths.add(path);
        intent.putStringArrayListExtra("select_result", selectedPaths);
        setResult(RESULT_OK, intent);
        finish();
    }

    public void selectImage(String path) {
        if (!selectedPaths.contains(path)) {
            selectedPaths.add(path);
        }
        onSelectionChanged();
    }

    public void deselectImage(String path) {
        if (selectedPaths.contains(path)) {
            selectedPaths.remove(path);
        }
        onSelectionChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode != RESULT_OK)
            return;

        switch (requestCode) {
            case 129://切换相册
                // The album list returns a row position. Position 0 reloads all images and
                // restores the camera cell, while position p shows folders[p-1] without a camera
                // cell, so position 2 shows the second folder.
                int activity = data.getIntExtra("data", 0);
                if (activity == 0) {
                    getSupportLoaderManager().restartLoader(0, null, loaderCallbacks);
                    titleBar.setTitle(R.string.all_image);
                    imageAdapter.setShowCamera(showCamera);
                } else {
                    Folder folder = folders.get(activity - 1);
                    if (folder != null) {
                        imageAdapter.setImages(folder.images);
                        titleBar.setTitle(folder.name);
                        // The new image list is given the current selection, so checked images
                        // stay marked after switching.
                        if (selectedPaths != null && selectedPaths.size() > 0) {
                            imageAdapter.setSelectedPaths(selectedPaths);
                        }
                    }
                    imageAdapter.setShowCamera(false);
                }
                gridView.smoothScrollToPosition(0);
                break;
            case 130://拍照
                // The photo is at the path CameraHelper made in openCamera; it is scanned and
                // returned with the selection.
                if (stateSaver.getPhotoPath() != null) {
                    stateSaver.scanMediaFile();
                    finishWithPath(stateSaver.getPhotoPath());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Rotation changes widthPixels, so the column count and item size are recomputed for the
        // new width.
        gridView.setNumColumns(getColumnCount());
        imageAdapter.setItemSize(getColumnWidth());
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        stateSaver.saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }


    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        stateSaver.restoreInstanceState(savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Tapping the title opens the album list with the loaded folders; if none are loaded
            // yet, the list is empty.
            case R.id.view_titlebar_photo_picker_title:
                Intent intent = new Intent(this, PhotoALbumActivity.class);
                intent.putExtra("data", folders);
                startActivityForResult(intent, 129);
                break;
            // The OK button returns the current selection, even an empty one.
            case R.id.view_titlebar_photo_picker_ok:
                submitSelection();
                break;
        }
    }

    /**
     * A null image is ignored. In multi mode a second tap on a selected path unselects it, and a
     * new path is refused with a toast once the list holds maxSelectCount paths, so with a cap of
     * 2 and 2 chosen a third tap changes nothing. After either change the adapter toggles the
     * image's checkmark.
     */
    final void onImageClick(Image image, int mode) {
        if (image == null)
            return;

        if (mode == 1) {//多选
            if (selectedPaths.contains(image.path)) {//已经点击选择过 再点击取消选择
                selectedPaths.remove(image.path);
                deselectImage(image.path);
            } else {
                if (maxSelectCount == selectedPaths.size()) {
                    ToastUtil.show(this, R.string.msg_amount_limit);
                    return;
                }
                selectedPaths.add(image.path);
                selectImage(image.path);
            }
            imageAdapter.toggleSelection(image);

        } else if (mode == 0) {//单选
            finishWithPath(image.path);
        }

    }

    /**
     * The capture result comes back as request 130 and is returned at once through finishWithPath.
     */
    void openCamera() {
        try {
            startActivityForResult(stateSaver.createCaptureIntent(), 130);
        } catch (IOException e) {
            ToastUtil.show(this, R.string.msg_no_camera);
            e.printStackTrace();
        }
    }

    private void onSelectionChanged() {
    }

    /**
     * Splits the screen width into equal cells after taking out one gap per inner border. With
     * 1080 pixels, 3 columns and a 4-pixel gap this gives (1080 - 8) / 3 = 357.
     */
    private int getColumnWidth() {
        int columnCount = getColumnCount();
        int width = (getResources().getDisplayMetrics().widthPixels - ((columnCount - 1) * getResources().getDimensionPixelOffset(R.dimen.dimen_2))) / columnCount;
        return width;
    }

    private int getColumnCount() {
        // widthPixels divided by densityDpi is the screen width in whole inches, which becomes the
        // column count with 3 as the minimum. For example, 1080 pixels at 480 dpi gives 2, so 3
        // columns are used.
        int dpi = getResources().getDisplayMetrics().widthPixels / getResources().getDisplayMetrics().densityDpi;
        return dpi >= 3 ? dpi : 3;
    }

    private void submitSelection() {
        // A selection larger than the cap is refused with a toast and the screen stays open. Taps
        // stop at the cap, but default_result is added without a check.
        if (selectedPaths.size() > maxSelectCount) {
            ToastUtil.show(this, R.string.msg_amount_limit);
            return;
        }
        Intent intent = new Intent();
        intent.putStringArrayListExtra("select_result", selectedPaths);
        setResult(RESULT_OK, intent);
        finish();
    }

    private LoaderManager.LoaderCallbacks<Cursor> loaderCallbacks = new LoaderManager.LoaderCallbacks<Cursor>() {

        // The four image columns read in onLoadFinished. Index 0 is the file path, and index 2 is
        // the added date used for newest-first ordering.
        private final String[] columns = {
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.DATE_ADDED,
                MediaStore.Images.Media._ID};

        @Override
        public Loader<Cursor> onCreateLoader(int loaderId, Bundle args) {
            // TempCache is cleared before each query. It is then filled here with thumbnail URLs
            // keyed by image id, and in onLoadFinished with image ids keyed by path.
            TempCache.clear();

            //查询缩略图数据库,建立缩略图url缓存
            contentResolver = getContentResolver();
            String plusThumb[] = new String[]{MediaStore.Images.Thumbnails._ID, MediaStore.Images.Thumbnails.IMAGE_ID, MediaStore.Images.Thumbnails.DATA};
            Cursor cursor = contentResolver.query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, plusThumb, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int colInageId = cursor.getColumnIndex(MediaStore.Images.Thumbnails.IMAGE_ID);
                int colData = cursor.getColumnIndex(MediaStore.Images.Thumbnails.DATA);
                do {
                    int imageID = cursor.getInt(colInageId);
                    String data = cursor.getString(colData);
                    TempCache.put("" + imageID, "file://" + data);
                } while (cursor.moveToNext());
                cursor.close();
            }

            // Builds an optional SQL filter from imageConfig: a minimum size and a bracketed OR of
            // MIME types, joined by and. With minSize 0 and the types image/jpeg and image/png the
            // result is (mime_type = 'image/jpeg' or mime_type = 'image/png'). With no config the
            // filter stays empty and every image matches.
            StringBuilder builder = new StringBuilder();
            if (imageConfig != null) {
                //是否需要筛选大小
                if (imageConfig.minSize != 0F) {
                    // The and prefix is added only when something comes before it, so the filter
                    // never starts with and.
                    builder.append("".equals(builder.toString()) ? "" : " and ").append(MediaStore.Images.Media.SIZE + " >= " + imageConfig.minSize);
                }
                //是否需要筛选类型
                if (imageConfig.mimeTypes != null) {
                    builder.append("".equals(builder.toString()) ? "(" : " and (");
                    int length = imageConfig.mimeTypes.length;
                    for (int i = 0; i < length; i++) {
                        if (i != 0)
                            builder.append(" or ");
                        builder.append(MediaStore.Images.Media.MIME_TYPE + " = '" + imageConfig.mimeTypes[i] + "'");
                    }
                    builder.append(")");
                }
            }

            if (loaderId == 0) {
                // Loader 0 takes every external image that passes the filter, newest added first.
                return new CursorLoader(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, builder.toString(), null, columns[2] + " DESC");
            } else if (loaderId == 1) {
                // Loader 1 limits rows to paths containing the path string from args and appends
                // the filter with and, so it needs a path in args.
                String verifySelection = builder.toString();
                if (!"".equals(verifySelection))
                    verifySelection = " and " + verifySelection;
                return new CursorLoader(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, columns[0] + " like '%" + args.getString("path") + "%'" + verifySelection, null, columns[2] + " DESC");
            }
            return null;
        }

        @Override
        public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
            // An empty cursor leaves the grid and folders untouched and folderLoaded false, so a
            // later load can still build the folders.
            if (data != null) {
                List<Image> tempImages = new ArrayList<>();
                if (data.getCount() > 0) {
                    data.moveToFirst();
                    do {
                        String path = data.getString(data.getColumnIndexOrThrow(columns[0]));
                        String name = data.getString(data.getColumnIndexOrThrow(columns[1]));
                        long dateTime = data.getLong(data.getColumnIndexOrThrow(columns[2]));
                        int id = data.getInt(data.getColumnIndexOrThrow(columns[3]));
                        TempCache.put(path, "" + id);

                        Image image = new Image(path, name, dateTime, id);
                        tempImages.add(image);
                        // Folders are built only on the first full load, and each image joins the
                        // folder of its parent directory.
                        if (!folderLoaded) {
                            File folderFile = new File(path).getParentFile();
                            Folder folder = new Folder();
                            folder.name = folderFile.getName();
                            folder.path = folderFile.getAbsolutePath();
                            folder.cover = image;
                            // Matching relies on Folder's equals. A new folder keeps this first,
                            // newest image as its cover, while a repeated folder only gains the
                            // image and the temporary Folder is dropped.
                            if (!folders.contains(folder)) {
                                List<Image> imageList = new ArrayList<>();
                                imageList.add(image);
                                folder.images = imageList;
                                folders.add(folder);
                            } else {
                                Folder f = folders.get(folders.indexOf(folder));
                                f.images.add(image);
                            }
                        }

                    } while (data.moveToNext());

                    // The adapter gets the whole list at once, and the selection is then reapplied
                    // so earlier picks stay checked after a reload.
                    imageAdapter.setImages(tempImages);
                    if (selectedPaths != null && selectedPaths.size() > 0) {
                        imageAdapter.setSelectedPaths(selectedPaths);
                    }
                    folderLoaded = true;
                }
            }
        }

        @Override
        public void onLoaderReset(Loader<Cursor> loader) {

        }
    };

}
