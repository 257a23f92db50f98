/*
 * Runs the request-and-result flow for getting a picture. startCamera or startAlbum remembers the
 * target ImageView and launches a system activity with one of three request codes. The host
 * activity must pass its onActivityResult calls to onActivityResult here. That method resolves the
 * captured or picked file to a path, may send it through a square crop activity, and then gives
 * the path and the remembered ImageView to Host.resultPhotoPath. The target and photoPath fields
 * carry state from a launch to its result, and a new launch overwrites them.
 */
package com.talnelia.fenbeitong.view;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.talnelia.fenbeitong.Utils.PermissionUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Shared work of PictureHandlerActivity and PictureHandlerRefreshActivity: takes a photo with the
 * camera into the activity's camera folder or picks one from the album, crops it when asked, and
 * hands the file path back.
 */
class PictureHandler {
    /**
     * Distinct request codes let onActivityResult tell its own results apart from other requests
     * of the same activity.
     */
    static final int REQUEST_CAMERA = 0x3a01;
    static final int REQUEST_ALBUM = 0x3a02;
    static final int REQUEST_CROP = 0x3a03;

    /**
     * Supplied by the owning activity: where camera photos are stored, whether to crop, and where
     * the final path is delivered.
     */
    interface Host {
        String getCameraAbsolutePath();

        boolean isCrop();

        void resultPhotoPath(ImageView imageView, String photoPath);
    }

    private final Activity activity;
    private final Host host;
    private ImageView target;
    /**
     * Changes as the flow advances: it holds the camera output file, then the resolved album path,
     * then the crop output.
     */
    private String photoPath;

    PictureHandler(Activity activity, Host host) {
        this.activity = activity;
        this.host = host;
    }

    void startCamera(ImageView imageView) {
        target = imageView;
        File dir = new File(host.getCameraAbsolutePath());
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The millisecond timestamp gives each capture its own file name, so earlier photos in the
        // folder are not overwritten.
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        // This is stored before launching because the camera writes to the given output and its
        // result is not read for a path; onActivityResult takes the path from this field.
        photoPath = file.getAbsolutePath();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, PermissionUtil.getUriForSDK(intent, activity, file));
        activity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    void startAlbum(ImageView imageView) {
        target = imageView;
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQUEST_ALBUM);
    }

    /**
     * @return true when the result was one of ours
     */
    boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Returning false lets the activity pass request codes it does not recognise on to its
        // superclass.
        if (requestCode != REQUEST_CAMERA && requestCode != REQUEST_ALBUM && requestCode != REQUEST_CROP) {
            return false;
        }
        // A cancelled or failed request still counts as handled (true) but delivers nothing.
        if (resultCode != Activity.RESULT_OK) {
            return true;
        }
        if (requestCode == REQUEST_ALBUM) {
            // An album result replaces photoPath with a path resolved from the returned URI, or
            // with null when the intent or the URI is missing or cannot be read.
            photoPath = data == null ? null : pathOf(data.getData());
        }
        // Stops without a callback when no file path is known, for example after an album pick
        // that could not be read.
        if (photoPath == null) {
            return true;
        }
        // A crop is only started after a camera or album result, so a crop result falls through to
        // delivery. If no crop activity exists, startCrop returns false and the uncropped path is
        // delivered instead.
        if (requestCode != REQUEST_CROP && host.isCrop() && startCrop()) {
            return true;
        }
        host.resultPhotoPath(target, photoPath);
        return true;
    }

    /**
     * Asks for a 1:1 crop written to a new file in the cache folder. photoPath switches to that
     * output only when some activity can handle the intent; otherwise it keeps the source path and
     * false is returned.
     */
    private boolean startCrop() {
        File source = new File(photoPath);
        File out = new File(activity.getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(PermissionUtil.getUriForSDK(intent, activity, source), "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        Uri output = PermissionUtil.getUriForSDK(intent, activity, out);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        intent.setClipData(ClipData.newRawUri(null, output));
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            return false;
        }
        photoPath = out.getAbsolutePath();
        activity.startActivityForResult(intent, REQUEST_CROP);
        return true;
    }

    /**
     * Tries three ways in order: the path of a file URI, then the DATA column from the content
     * resolver when that file can be read, and otherwise a copy of the stream in the cache folder.
     */
    private String pathOf(Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor cursor = activity.getContentResolver().query(uri,
                new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                if (path != null && new File(path).canRead()) {
                    return path;
                }
            }
        } catch (RuntimeException ignored) {
        }
        File copy = new File(activity.getCacheDir(), "pick_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            // openInputStream may return null, and then no path is returned.
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            // Copies in 8 KB chunks until read returns no more bytes.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return copy.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }
}
