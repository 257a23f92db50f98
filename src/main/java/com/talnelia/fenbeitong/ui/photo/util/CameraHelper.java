/*
 * Prepares a camera capture intent that writes into a new JPEG file under the external cache
 * download folder, remembers that file's path, and can announce the file to the media scanner
 * afterwards. The path lives only in this object, so saveInstanceState and restoreInstanceState
 * carry it across activity recreation while the camera app runs.
 */
package com.talnelia.fenbeitong.ui.photo.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.talnelia.fenbeitong.Utils.PermissionUtil;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CameraHelper {

    private String photoPath;

    private Context context;

    public CameraHelper(Context context) {
        this.context = context;
    }

    /**
     * Files are named by the second, so two captures within one second get the same file. Only the
     * final directory is created, and a failure raises IOException.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File cacheDir = new File(context.getExternalCacheDir().getAbsolutePath()+"/download");
        if(!cacheDir.exists()){
            boolean makeDirectory = cacheDir.mkdir();
            if(!makeDirectory){
                throw new IOException();
            }
        }

        File image = new File(cacheDir, imageFileName + ".jpg");
        this.photoPath = image.getAbsolutePath();
        return image;
    }

    public Intent createCaptureIntent() throws IOException {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // When no activity handles the capture, the intent comes back without EXTRA_OUTPUT and
        // photoPath is left unchanged.
        if (cameraIntent.resolveActivity(context.getPackageManager()) != null) {
            File imageFile = createImageFile();
            if (imageFile != null) {
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, PermissionUtil.getUriForSDK(cameraIntent, context, imageFile));
            }
        }
        return cameraIntent;
    }

    /**
     * photoPath must already be set by createCaptureIntent or restoreInstanceState; a null path
     * makes new File throw NullPointerException.
     */
    public void scanMediaFile() {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File f = new File(photoPath);
        Uri contentUri = Uri.fromFile(f);
        mediaScanIntent.setData(contentUri);
        context.sendBroadcast(mediaScanIntent);
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public void saveInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null && this.photoPath != null)
            savedInstanceState.putString("mCurrentPhotoPath", photoPath);
    }

    public void restoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey("mCurrentPhotoPath")) {
            this.photoPath = savedInstanceState.getString("mCurrentPhotoPath");
        }
    }
}
