/*
 * Wraps an OkHttp request in an RxJava Observable that runs the call and maps the HTTP status and
 * the server's code/type envelope to ApiException errors. On success it emits either the whole
 * BaseBean or its "data" field parsed as beanClass. toObservable hands the work to
 * CallOnSubscribe, which calls dispatchCall on each subscription. dispatchCall checks the status
 * and passes 2xx responses to parseResponse. Both paths end in emitError or emitResult, so a
 * subscription gets one value and completion, or one error. Login expiry (HTTP 401 or business
 * code 402) also opens LoginActivity and clears UserPrefs.
 */
package com.talnelia.fenbeitong.api;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.talnelia.fenbeitong.Utils.ActivityTaskUtil;
import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.airline.UserPrefs;
import com.talnelia.fenbeitong.app.ActivityHolder;
import com.talnelia.fenbeitong.app.DeviceInfo;
import com.talnelia.fenbeitong.app.FenbeitongApplication;
import com.talnelia.fenbeitong.network.BaseBean;
import com.talnelia.fenbeitong.ui.login.LoginActivity;
import com.zhy.http.okhttp.request.RequestCall;

import io.reactivex.Emitter;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.List;

import okhttp3.Response;

/**
 *
 * @param <T>  最终输出类型
 */
public class ApiObservable<T> {
    /**
     * Class for the "data" field, or for each element when data is a JSON array; null means the
     * parsed BaseBean itself is emitted, so T must then be BaseBean.
     */
    private Class beanClass;

    public ApiObservable() {
    }

    public ApiObservable(Class beanClass) {
        this.beanClass = beanClass;
    }

    /**
     * Returns this so the class can be set fluently after the no-arg constructor; it is read only
     * when a response is parsed, so it must be set before subscribing.
     */
    public ApiObservable<T> setBeanClass(Class beanClass) {
        this.beanClass = beanClass;
        return this;
    }

    /**
     * Observable.create runs the request again for every subscriber, on the subscribing thread,
     * and nothing is sent until subscribe is called.
     */
    public Observable<T> toObservable(RequestCall call) {
        return Observable.create(CallOnSubscribe.create(this, call));
    }

    /**
     * execute blocks, so it is moved to the io scheduler, while onNext and onError arrive on the
     * Android main thread.
     */
    public Observable<T> subscribeAsync(RequestCall call) {
        return toObservable(call)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 具体的网络请求与response解析
     * @param call 请求
     * @param emitter 发射器
     * @throws IOException
     */
    void dispatchCall(RequestCall call, Emitter<T> emitter) throws IOException {
        Response response = null;
        // Only UnknownHostException becomes the -2 "network unavailable" error; any other
        // exception from execute leaves response null and falls to the null check below, which
        // emits a plain Throwable with no code.
        try {
            response = call.execute();
        } catch (Exception ex) {
            if (ex instanceof UnknownHostException) {
                emitError(new ApiException(-2, "网络连接不可用",""), emitter);
                return;
            }
        }

        if (response == null) {
            emitError(new Throwable("未知错误"), emitter);
        } else if (response.code() >= 200 && response.code() < 300) {
            //正常请求
            parseResponse(response, emitter);
        } else if (response.code() == 401) {
            // Login is opened and UserPrefs cleared only when LoginActivity is not already on top.
            // Error -4 is emitted in every case.
            if (!ActivityTaskUtil.isActivityTop(LoginActivity.class, DeviceInfo.getContext())) {
                Intent intent = new Intent(DeviceInfo.getContext(), LoginActivity.class);
                // NEW_TASK lets the activity start from a context that is not an Activity;
                // CLEAR_TOP removes activities above an existing LoginActivity in its task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                DeviceInfo.getContext().startActivity(intent);
                UserPrefs.getInstance().clear();
            }
            // Because 401 is tested before the 4xx range, it yields -4 rather than the generic -2
            // network error.
            emitError(new ApiException(-4, "登录已过期","") , emitter);
        } else if (response.code() >= 500) {//服务器内部错误
            // The error body becomes the ApiException data, readable through
            // getCause().getMessage(); for example, a 503 gives code -1 and the message "503
            // 服务器错误".
            emitError(new ApiException(-1, response.code() + " 服务器错误",response.body().string()), emitter);
        } else if (response.code() >= 400 && response.code() < 500) {
            emitError(new ApiException(-2, response.code() + " 网络错误",response.body().string()), emitter);
        } else {
            // Only statuses below 200 and the 3xx range reach here; for example, 304 gives -2 with
            // the message "304 未知错误".
            emitError(new ApiException(-2, response.code() + " 未知错误",response.body().string()), emitter);
        }
    }

    /**
     * 解析response ,默认过整个json串以及data字段串解析成bean
     * @param response
     * @param emitter
     * @throws IOException
     */
    private void parseResponse(Response response, Emitter<T> emitter) throws IOException {
        // An OkHttp body can be read only once, so the string is kept and parsed again below to
        // reach the data field.
        String body = response.body().string();
        BaseBean r;
        // Logs the full response body at debug level for every successful HTTP response.
        android.util.Log.d("ApiObservable", body);

        try {
            // A body that fastjson cannot parse into BaseBean ends here as -3, with the parser's
            // message as data.
            r = JSON.parseObject(body, BaseBean.class);
        } catch (Exception ex) {
            ex.printStackTrace();
            emitError(new ApiException(-3, "返回数据不是json",ex.getMessage()), emitter);
            return;
        }

        // Code 402 opens login. Types 7 and 8 show a dialog and type 6 a toast; these paths emit
        // an ApiException with null data. Every other non-zero code emits an ApiException carrying the
        // "data" object as JSON.
        if (r.getCode() != 0) {//业务返回错误
            try {
                // The 402 check runs before the type checks, so a 402 response carrying type 7
                // opens login and shows no dialog.
                if (r.getCode() == 402) {
                    if (!ActivityTaskUtil.isActivityTop(LoginActivity.class, DeviceInfo.getContext())) {
                        Intent intent = new Intent(DeviceInfo.getContext(), LoginActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        DeviceInfo.getContext().startActivity(intent);
                        UserPrefs.getInstance().clear();
                    }
                    emitError(new ApiException(r.getCode(),r.getMsg()+"",null),emitter);
                }
                else if(r.getType() == 7){
                    //业务错误信息弹窗
                    DialogUtil.build1BtnDialog(ActivityHolder.getInstance().getCurrentActivity(), r.getMsg(), "知道了", false, new DialogUtil.DialogListener1Btn() {
                        @Override
                        public void onPositiveClick(View v) {

                        }
                    }).show();
                    emitError(new ApiException(r.getCode(),r.getMsg()+"",null),emitter);
                }else if(r.getType() == 6){
                    ToastUtil.show(ActivityHolder.getInstance().getCurrentActivity(),r.getMsg());
                    emitError(new ApiException(r.getCode(),r.getMsg()+"",null),emitter);
                }else if(r.getType() == 8){
                    DialogUtil.build1BtnDialog(ActivityHolder.getInstance().getCurrentActivity(), r.getMsg(), "知道了", false, new DialogUtil.DialogListener1Btn() {
                        @Override
                        public void onPositiveClick(View v) {

                        }
                    }).show();
                    emitError(new ApiException(r.getCode(),r.getMsg()+"",null),emitter);
                }
                else {
                    //获取错误数据 data 字段
                    JSONObject jsonObjectNew = JSONObject.parseObject(body);
                    // If data is absent, errorDataJsonStr is null and toJSONString throws; that
                    // failure and any other in this block go to the catch, which emits the same
                    // code and message with null data.
                    JSONObject errorDataJsonStr = jsonObjectNew.getJSONObject("data");
                    emitError( new ApiException(r.getCode(),r.getMsg()+"",errorDataJsonStr.toJSONString()),emitter);
                }
            } catch (Exception e) {
                emitError(new ApiException(r.getCode(),r.getMsg()+"",null),emitter);
            }

        } else if (beanClass == null) {

            // Unchecked cast: the BaseBean is emitted as is, matching the BusinessApi calls that
            // build ApiObservable<BaseBean> with no class.
            emitResult((T) r, emitter);
        } else {
            JSONObject jsonObject = JSONObject.parseObject(body);
            // The raw data value decides the shape; for example, {"code":0,"data":[{},{}]} with
            // TrainItem.class yields a List of two TrainItem objects, so T must be a list type.
            if (jsonObject.get("data") instanceof JSONArray) {
                // An exception from parseArray is not caught here; it escapes subscribe, and
                // Observable.create delivers it to onError without an ApiException code.
                List<Object> bean = JSONObject.parseArray(jsonObject.getString("data"), beanClass);
                emitResult((T) bean, emitter);
            } else {
                try {
                    // If data is an object that does not fit beanClass, this falls back to a -3
                    // "json解析错误" error carrying the parser's message.
                    Object bean = JSON.parseObject(jsonObject.getString("data"), beanClass);
                    emitResult((T) bean, emitter);
                } catch (Exception e) {
                    e.printStackTrace();
                    emitError(new ApiException(-3,"json解析错误",e.getMessage()), emitter);
                }
            }
        }

    }

    //错误数据
    private void emitError(Throwable throwable, Emitter<T> emitter) {
        try {
            // Any exception thrown by onError is swallowed here and printed only when
            // FenbeitongApplication.debugMode is set.
            emitter.onError(throwable);
        } catch (Exception e) {
            if (FenbeitongApplication.debugMode) e.printStackTrace();
            if (FenbeitongApplication.debugMode) e.printStackTrace();
        }
    }

    //正常结果
    private void emitResult(T r, Emitter<T> emitter) {
        // onNext followed by onComplete makes every successful subscription a single-item stream.
        emitter.onNext(r);
        emitter.onComplete();
    }
}
