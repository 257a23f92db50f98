package com.talnelia.fenbeitong.view;

import android.content.Intent;
import android.widget.ImageView;

import com.talnelia.fenbeitong.ui.base.BaseRefreshActivity;

/**
 * A pull-to-refresh activity that takes a photo (startCamera) or picks one from the album (startAlbum), crops
 * it when getCrop() says so, and gives the file to resultPhotoPath.
 */
public abstract class PictureHandlerRefreshActivity extends BaseRefreshActivity {

    /**
     * Whether a picked photo is cropped (square) before it is handed back.
     */
    public static class Crop {
        private boolean crop;

        public Crop setCrop(boolean crop) {
            this.crop = crop;
            return this;
        }

        public boolean isCrop() {
            return crop;
        }
    }

    private final PictureHandler pictureHandler = new PictureHandler(this, new PictureHandler.Host() {
        @Override
        public String getCameraAbsolutePath() {
            return PictureHandlerRefreshActivity.this.getCameraAbsolutePath();
        }

        @Override
        public boolean isCrop() {
            Crop crop = getCrop();
            return crop != null && crop.isCrop();
        }

        @Override
        public void resultPhotoPath(ImageView imageView, String photoPath) {
            PictureHandlerRefreshActivity.this.resultPhotoPath(imageView, photoPath);
        }
    });

    protected abstract String getCameraAbsolutePath();

    protected abstract void resultPhotoPath(ImageView imageView, String photoPath);

    protected Crop getCrop() {
        return new Crop();
    }

    public void startCamera(ImageView imageView) {
        pictureHandler.startCamera(imageView);
    }

    public void startAlbum(ImageView imageView) {
        pictureHandler.startAlbum(imageView);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!pictureHandler.onActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
