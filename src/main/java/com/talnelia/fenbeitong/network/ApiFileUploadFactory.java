/*
 * Sends images to the upload endpoint as one multipart POST and reports back through
 * ReqProgressCallBack. upLoadFile adds one part per path, each backed by a body from
 * createProgressRequestBody, adds the busi_code, X-Auth-Token and user_id fields, then queues the
 * call. Each part compresses its image into the external cache directory only when OkHttp writes
 * the body, then streams the compressed file while reporting percentages. onStart is called before
 * queueing, and each outcome ends in one onSuccess carrying the parsed data list or one onFailure.
 */
package com.talnelia.fenbeitong.network;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.airline.UserPrefs;
import com.talnelia.fenbeitong.app.DeviceInfo;
import com.talnelia.fenbeitong.ui.photo.entity.AliOssImageEntity;
import com.talnelia.fenbeitong.ui.photo.util.ImageCompressor;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * 图片上传
 */
public class ApiFileUploadFactory {

    /**
     * Values for the businessCode argument of upLoadFile, which is sent unchanged as the busi_code
     * form field.
     */
    public static final String MALL = "mall";
    public final static String USER_BIZ = "employee";
    public final static String COMPANY_BIZ = "company";
    public final static String DINNER_BIZ = "dinner_biz";

    /**
     * 图片上传
     *
     * @param viewPhotos   文件列表
     * @param businessCode 业务码，参考上面
     * @param callBack     回调
     * @return 上传请求，出错时为null
     */
    public static Call upLoadFile(List<String> viewPhotos, String businessCode, final ReqProgressCallBack callBack) {
        String url = ApiRequestFactory.HOST + "/harmony/upload/oss";
        try {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            MultipartBody.Builder multipartBuilder = new MultipartBody.Builder();
            multipartBuilder.setType(MultipartBody.FORM);
            // 添加上传文件
            if (viewPhotos != null && !ListUtil.isEmpty(viewPhotos)) {
                for (String filePath : viewPhotos) {
                    File file = new File(filePath);
                    String fileName = file.getName();
                    multipartBuilder.addFormDataPart(fileName, fileName,
                            createProgressRequestBody(MultipartBody.FORM, new File(filePath), callBack));
                }
            }

            multipartBuilder.addFormDataPart("busi_code", businessCode);
            // The auth token is sent twice: as this form field and as the X-Auth-Token request
            // header built below.
            multipartBuilder.addFormDataPart("X-Auth-Token", UserPrefs.getInstance().getUserAuth());
            multipartBuilder.addFormDataPart("user_id", UserPrefs.getInstance().getUserId());
            RequestBody requestBody = multipartBuilder.build();
            Request request = new Request.Builder().addHeader("X-Auth-Token", UserPrefs.getInstance().getUserAuth()).url(url)
                    .post(requestBody)
                    .build();
            // A new client is built for each upload, with a 50-second write timeout.
            Call update_file = builder.writeTimeout(50l, TimeUnit.SECONDS).build().newCall(request);
            // onStart runs on the caller's thread before queueing, so it comes before every
            // progress and result callback, which OkHttp delivers on its own worker threads.
            callBack.onStart();
            update_file.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    callBack.onFailure();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    List<AliOssImageEntity> list;
                    try {
                        // Reading the body, parsing it or turning its data field into
                        // AliOssImageEntity items may throw; any such exception reports onFailure
                        // and returns before the status is checked.
                        JSONObject json = JSON.parseObject(response.body().string());
                        String pics = json.getString("data");
                        list = JSONObject.parseArray(pics, AliOssImageEntity.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                        callBack.onFailure();
                        return;
                    }
                    // Success needs both a 2xx status and a non-null list, so a body that parses
                    // but arrives with an error status still reports onFailure.
                    if (response.isSuccessful() && list != null) {
                        callBack.onSuccess(list);
                    } else {
                        callBack.onFailure();
                    }
                }
            });
            return update_file;
        } catch (Exception e) {
            // Any exception while building or queueing reports onFailure and returns null;
            // callBack is used here without a null check, so it must not be null.
            callBack.onFailure();
            e.printStackTrace();
            return null;
        }
    }


    /**
     * 创建带进度的RequestBody
     *
     * @param contentType MediaType
     * @param file        准备上传的文件
     * @param callBack    回调
     */
    public static RequestBody createProgressRequestBody(final MediaType contentType, final File file, final ReqProgressCallBack callBack) {
        return new RequestBody() {
            // Set to the compressed file inside writeTo; until then contentLength returns -1, so
            // OkHttp treats the multipart body's length as unknown.
            File pic;

            @Override
            public MediaType contentType() {
                return contentType;
            }

            @Override
            public long contentLength() {
                return pic != null ? pic.length() : -1;
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                Source source = null;
                try {
                    String path = file.getPath();
                    // 先压缩到缓存目录，再上传压缩后的文件
                    String outPath = ImageCompressor.compressImage(path,
                            DeviceInfo.getContext().getExternalCacheDir().getAbsolutePath() + "/uploadpic/" + path.hashCode() + ".jpg");
                    pic = new File(outPath);
                    source = Okio.source(pic);
                    Buffer buf = new Buffer();
                    long total = contentLength();
                    long read, sum = 0;
                    int percentage = 0;
                    while ((read = source.read(buf, 2048)) != -1) {
                        sink.write(buf, read);
                        sum += read;
                        // Example: for a 10,000-byte compressed file, the first 2048-byte chunk
                        // gives 2048*100/10000 = 20, and onProgress fires only when this integer
                        // changes. An empty file reads -1 at once, so the division never runs with
                        // total 0.
                        int currentProgress = (int) ((sum * 100) / total);
                        // With several files, each part counts its own 0 to 100 on the same
                        // callback.
                        if (percentage != currentProgress) {
                            percentage = currentProgress;
                            if (callBack != null) {
                                callBack.onProgress(percentage);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // writeTo may only throw IOException, so other failures, such as a null
                    // external cache directory, are wrapped; OkHttp then fails the call, which
                    // reaches onFailure.
                    throw e instanceof IOException ? (IOException) e : new IOException(e);
                } finally {
                    if (source != null) {
                        source.close();
                    }
                }

            }

        };
    }

    /**
     * 上传回调接口
     */
    public interface ReqProgressCallBack {
        /**
         * 开始
         */
        void onStart();

        /**
         * 成功
         */
        void onSuccess(List<AliOssImageEntity> response);

        /**
         * 进度
         */
        void onProgress(int progress);

        /**
         * 失败
         */
        void onFailure();

    }

    public interface RefreshCallBack {
        void onStart();

        void onSuccess(List<AliOssImageEntity> list);

        void onFail();

        void refresh();
    }

}
