/*
 * Runs one batch upload of local photos at a time through ApiFileUploadFactory, and relays its
 * progress, start, success and failure to a single static callback. Upload callbacks post numbered
 * messages to a static Handler, so the RefreshCallBack runs on the thread whose looper that
 * Handler was created with. All state is static; the singleton instance holds none.
 */
package com.talnelia.fenbeitong.ui.photo.util;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.talnelia.fenbeitong.network.ApiFileUploadFactory;
import com.talnelia.fenbeitong.ui.photo.entity.AliOssImageEntity;
import com.talnelia.fenbeitong.ui.photo.entity.PicUploadEntity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class PhotoUploadManager {

    public static PhotoUploadManager instance;

    /**
     * Holds the calls started by upload so that cancelAll can cancel them together.
     */
    private static ArrayList<Call> calls = new ArrayList<>();

    public static PhotoUploadManager getInstance() {
        if (instance == null) {
            instance = new PhotoUploadManager();
        }
        return instance;
    }

    private static ApiFileUploadFactory.RefreshCallBack callback;

    @SuppressLint("HandlerLeak")
    private static Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Codes: 1 progress, 2 success carrying the image list in obj, 3 failure, 4 start.
            switch (msg.what) {
                case 2:
                    if (callback != null) {
                        List images = (List) msg.obj;
                        callback.onSuccess(images);
                    }
                    break;
                case 3:
                    if (callback != null) {
                        callback.onFail();
                    }
                    break;
                case 4:
                    if (callback != null) {
                        callback.onStart();
                    }
                    break;
                case 1:
                    if (callback != null) {
                        callback.refresh();
                    }
                    break;
            }
        }
    };


    public static void upload(List<PicUploadEntity> allPhotos, String title, ApiFileUploadFactory.RefreshCallBack callback) {
        // Earlier uploads are cancelled before anything else, even when the new list turns out
        // empty. In that case no callback is stored and none fires.
        cancelAll();

        if (allPhotos == null || allPhotos.isEmpty()) {
            return;
        }

        //放入不是上传成功的 本地的
        ArrayList<String> localPaths = new ArrayList<>();
        for (PicUploadEntity entity : allPhotos) {
            String url = entity.getUrl();
            // Only non-empty urls without "http" count as local. When every photo is already
            // remote, the upload still starts, with an empty path list.
            if (!TextUtils.isEmpty(url) && !url.contains("http")) {
                localPaths.add(entity.getUrl());
            }
        }

        // Replaces any earlier callback, so messages still queued from a previous upload reach
        // this one.
        PhotoUploadManager.callback = callback;
        Call call = ApiFileUploadFactory.upLoadFile(localPaths, title, new ApiFileUploadFactory.ReqProgressCallBack() {
            @Override
            public void onProgress(int progress) {
                // Only the message code reaches the handler; the progress value is not forwarded,
                // so refresh gets no percentage.
                Message message = new Message();
                message.what = 1;
                handler.sendMessage(message);
            }

            @Override
            public void onFailure() {
                Message message = new Message();
                message.what = 3;
                handler.sendMessage(message);
                calls.remove(this);
            }

            @Override
            public void onSuccess(List<AliOssImageEntity> images) {
                Message message = new Message();
                message.what = 2;
                message.obj = images;
                handler.sendMessage(message);
                calls.remove(this);
            }


            @Override
            public void onStart() {
                Message message = new Message();
                message.what = 4;
                handler.sendMessage(message);
            }
        });
        calls.add(call);
    }

    public static void cancelAll() {
        for (Call call : calls) {
            if (call != null) {
                call.cancel();
            }
        }
    }
}
