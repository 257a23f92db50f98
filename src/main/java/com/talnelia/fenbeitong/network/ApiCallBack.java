/*
 * Turns each HTTP response into a result for an ApiRequestListener, and routes every failure to
 * that listener's onFailure. onBefore resets the per-request flags and reports a missing
 * connection. parseNetworkResponse reads the body into a BaseBean envelope. A nonzero code posts
 * error handling to the DeviceInfo handler and yields null; a zero code yields the BaseBean, or
 * the data field parsed into dataClazz. onResponse passes only non-null results to onSuccess,
 * onError maps transport exceptions to messages, and onAfter always calls onFinish. The flags
 * networkOK and alreadyFailure link these steps so that one request produces one failure message.
 */
package com.talnelia.fenbeitong.network;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.Utils.PhoneStateUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.airline.UserPrefs;
import com.talnelia.fenbeitong.app.ActivityHolder;
import com.talnelia.fenbeitong.app.DeviceInfo;
import com.talnelia.fenbeitong.app.FenbeitongApplication;
import com.talnelia.fenbeitong.ui.login.LoginActivity;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public abstract class ApiCallBack<T> extends Callback<T> {
    private ApiRequestListener<T> listener;
    private Class<T> dataClazz;
    private String message;
    private static final String TAG = "ApiCallBack";
    /**
     * Negative codes for locally detected failures. Server codes taken from BaseBean reach
     * onFailure through the same parameter in parseResult.
     */
    public static final long NETWORK_DISABLE = -2;
    private static final long NETWORK_ERROR = -1;
    private static final long DATA_PARSE_ERROR = -3;
    private static final long AUTH_ERROR = -4;
    private static final long NETWORK_TIMEOUT = -5;

    /**
     * Field names in the response JSON: the payload under data and the server message under msg.
     */
    private static final String KEY = "data";
    private static final String MSG = "msg";

    /**
     * Optional listeners, each set by only one constructor and null otherwise; each use checks for
     * null first.
     */
    private ApiRequestFailEntityListener<T> failEntityListener;
    private ApiRequestMessageListener messageListener;
    private ApiRequestDataNullListener apiRequestDataNullListener;

    /**
     * Cleared by onBefore when no connection is found; onError then stays silent, since onBefore
     * already reported it.
     */
    private boolean networkOK = true;

    // 每次接口只给用户一次警告
    private boolean alreadyFailure = false;

    /**
     * With no dataClazz, a successful response is delivered as the parsed BaseBean envelope
     * itself.
     */
    public ApiCallBack(ApiRequestListener listener) {
        this.listener=listener;
    }

    /**
     * Lets a caller also receive the body of an error response, parsed into dataClazz, through
     * failEntityListener.
     */
    public ApiCallBack(ApiRequestListener listener,
                       ApiRequestFailEntityListener<T> failEntityListener,
                       Class dataClazz) {
        this.listener = listener;
        this.failEntityListener = failEntityListener;
        this.dataClazz = dataClazz;
    }

    /**
     * When the data field is absent, dataNull is posted and the result is null, so onSuccess is
     * not called.
     */
    public ApiCallBack(ApiRequestListener listener,
                       ApiRequestDataNullListener apiRequestDataNullListener,
                       Class dataClazz) {
        this.listener = listener;
        this.apiRequestDataNullListener = apiRequestDataNullListener;
        this.dataClazz = dataClazz;
    }

    public ApiCallBack(ApiRequestListener listener, Class dataClazz) {
        this.listener = listener;
        this.dataClazz = dataClazz;
    }

    /**
     * messageListener receives the msg field each time parseToEntity runs.
     */
    public ApiCallBack(ApiRequestListener listener, ApiRequestMessageListener messageListener, Class dataClazz) {
        this.listener = listener;
        this.messageListener = messageListener;
        this.dataClazz = dataClazz;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // e.getMessage() may be null; string concatenation then logs the word null, not a crash.
        Log.v("api_error",e.getMessage()+"<<<<<<e"+e.getClass().getName()+"<<<<<<<<ename");
        //网络异常之后的回调
        if (networkOK) {
            // Branches are tried in order on substrings of the message, so text holding both 500
            // and timeout is reported as a 500 error.
            if(e.getMessage() != null && e.getMessage().contains("401")) {// 登录过期
                // 清除用户信息
                Intent loginIntent = new Intent(DeviceInfo.getContext(), LoginActivity.class);
                // NEW_TASK is required when starting an activity from a context that is not an
                // Activity. CLEAR_TOP drops any screens above an existing login screen.
                loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                DeviceInfo.getContext().startActivity(loginIntent); // 跳转到登录界面
                UserPrefs.getInstance().clear();

                // alreadyFailure is true when parseResult has already handled a server error code,
                // so no second message is shown. The login redirect above still happens either
                // way.
                if(!alreadyFailure)
                    listener.onFailure(NETWORK_ERROR, "登录已失效，请重新登录", null);
            } else if(e.getMessage() != null && e.getMessage().contains("404")) {
                if(!alreadyFailure)
                    listener.onFailure(NETWORK_ERROR, "网络错误(404)", null);
            } else if(e.getMessage() != null && e.getMessage().contains("500")) {
                if(!alreadyFailure)
                    listener.onFailure(NETWORK_ERROR, "服务器错误(500)", null);
            } else if((e.getMessage() != null && e.getMessage().contains("timeout")) || e instanceof SocketTimeoutException) { // 网络连接超时
                if (!alreadyFailure)
                    listener.onFailure(NETWORK_TIMEOUT, "连接超时", null);
            } else {
                if(!alreadyFailure)
                    listener.onFailure(NETWORK_ERROR, "网络错误", null);
            }
        }
    }

    @Override
    public void onBefore(Request request, int id) {
        // Runs before each request, so alreadyFailure is reset here for that request.
        super.onBefore(request, id);
        //  一次请求中，只在不联网的时候给用户一次错误提示，其他友好提示主动触发
        alreadyFailure = false;
        // Both checks must fail for the request to count as offline. The request is not cancelled;
        // the -2 failure is only reported early.
        if (!PhoneStateUtil.isWifiEnable(DeviceInfo.getContext()) && !PhoneStateUtil.isNetworkConnected(DeviceInfo.getContext())) {
            listener.onFailure(NETWORK_DISABLE, "网络连接不可用", null);
            networkOK = false;
        }
    }

    @Override
    public void onAfter(int id) {
        super.onAfter(id);
        // In debug mode, exceptions thrown by the listener propagate so they are visible.
        // Otherwise they are printed and reported to Umeng analytics, and the callback continues.
        if (FenbeitongApplication.debugMode) {
            listener.onFinish();
        } else {
            try {
                listener.onFinish();
            } catch (Exception e) {
                e.printStackTrace();
                MobclickAgent.reportError(DeviceInfo.getContext(), e);
            }
        }
    }

    @Override
    public void onResponse(T data, int id) {
        //请求成功之后的回调操作
        if (data != null) {
            if (FenbeitongApplication.debugMode) {
                listener.onSuccess(data);
            } else {
                try {
                    listener.onSuccess(data);
                } catch (Exception e) {
                    e.printStackTrace();
                    MobclickAgent.reportError(DeviceInfo.getContext(), e);
                }
            }
        }
    }

    @Override
    public T parseNetworkResponse(Response response, int id) {
        T t = null;
        try {
            // Only an IOException while reading the body becomes DATA_PARSE_ERROR (-3). Other
            // exceptions from parsing are not caught here.
            t = parseResult(response);
        } catch (IOException e) {
            e.printStackTrace();
            listener.onFailure(DATA_PARSE_ERROR, "response解析错误", null);
        }
        return t;
    }

    // 先获取状态码
    private T parseResult(Response response) throws IOException {
        // An OkHttp body can be read only once, so the text is kept and reused by every later
        // parse, including the posted error handler.
        String json = response.body().string();
        Log.d(TAG, json);
        BaseBean baseBean = JSON.parseObject(json, BaseBean.class);
        // The cast is unchecked and never fails at runtime. This envelope is the result when no
        // dataClazz is given.
        T t = (T) baseBean;
        if (baseBean.getCode() != 0) {
            // Set before posting, so an onError for the same request does not add a second
            // message.
            alreadyFailure = true;
            DeviceInfo.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    JSONObject jsonObject = JSONObject.parseObject(json);
                    Object data = jsonObject.get(KEY);
                    // Holds the data field as JSON text only when it is an object or array;
                    // otherwise it stays null. It is used only in the onFailure call below.
                    String json_data = null;
                    if (data instanceof JSONObject) {
                        json_data = jsonObject.getJSONObject(KEY).toJSONString();
                    } else if (data instanceof JSONArray) {
                        json_data = jsonObject.getJSONArray(KEY).toJSONString();
                    }
                    long type = baseBean.getType();
                    // Types 1 and 2 both clear the stored user, open login and toast the server
                    // message. Type 7 shows a one-button dialog. Only other types reach onFailure,
                    // with the server code and message; a null msg becomes the text null through
                    // the "" prefix.
                    if (type == 1) {
                        // 清除用户信息
                        Intent loginIntent = new Intent(DeviceInfo.getContext(), LoginActivity.class);
                        loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        DeviceInfo.getContext().startActivity(loginIntent); // 跳转到登录界面
                        UserPrefs.getInstance().clear();
                        ToastUtil.show(ActivityHolder.getInstance().getCurrentActivity(), baseBean.getMsg());
                    } else if (type == 2) {
                        // 清除用户信息
                        Intent loginIntent = new Intent(DeviceInfo.getContext(), LoginActivity.class);
                        loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        DeviceInfo.getContext().startActivity(loginIntent); // 跳转到登录界面
                        UserPrefs.getInstance().clear();

                        ToastUtil.show(ActivityHolder.getInstance().getCurrentActivity(), baseBean.getMsg());
                    } else if (type == 7) {
                        DialogUtil.build1BtnDialog(ActivityHolder.getInstance().getCurrentActivity(),baseBean.getMsg(),
                                "知道了", false, new DialogUtil.DialogListener1Btn() {
                            @Override
                            public void onPositiveClick(View view) {
                                // do nothing
                            }
                        }).show();
                    } else { // 其他错误
                        listener.onFailure(baseBean.getCode(), "" + baseBean.getMsg(), json_data);
                    }

                    // Runs for every error type. A body that cannot be parsed still calls
                    // getFailEntity, with null.
                    if (failEntityListener != null && dataClazz != null) {
                        T failEntity = null;
                        try {
                            failEntity = parseToEntity(json);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        failEntityListener.getFailEntity(failEntity);
                    }
                }
            });
            // Null here makes onResponse skip onSuccess, since the error was handled in the posted
            // task.
            t = null;
        } else { // 请求成功的操作
            if (dataClazz != null) {
                try {
                    t = parseToEntity(json);
                } catch (Exception e) {
                    e.printStackTrace();
                    // A parse failure gives null, so a successful code with an unreadable payload
                    // produces neither onSuccess nor onFailure.
                    t = null;
                }
            }
        }
        return t;
    }

    /**
     * The shape of the result follows the type of data. An array gives a List of dataClazz, a
     * string is returned as is, and an object is parsed into one dataClazz instance. An empty or
     * null object gives dataClazz.newInstance(), which needs an accessible no-arg constructor.
     */
    private T parseToEntity(String json) throws IllegalAccessException, InstantiationException {
        JSONObject jsonObject = JSONObject.parseObject(json);
        Object data = jsonObject.get(KEY);
        // Stored before the data is examined, so getMessage holds msg even when the result turns
        // out null.
        message = jsonObject.getString(MSG);
        if(messageListener != null)
            messageListener.getMessage(message);

        boolean isArray = true;
        List<Object> list = new ArrayList<>();

        if (data instanceof JSONArray) { // JSONArray
            // The data is parsed again from its JSON text into dataClazz items, then copied into
            // the result list.
            List<T> tempList = JSONObject.parseArray(jsonObject.getString(KEY), dataClazz);
            list.addAll(tempList);
        } else if (data instanceof String) {
            // The string itself becomes the result; it is cast to T without a check.
            list.add(data);
            isArray = false;
        } else if (apiRequestDataNullListener != null && data == null) {
            // Returning null stops onSuccess. Without this listener, missing data falls through to
            // the branch below and gives an empty dataClazz instance.
            DeviceInfo.getHandler().post(() -> {
                apiRequestDataNullListener.dataNull();
            });
            return null;
        } else { // JSONObject
            // Data of any other type, such as a number, makes this cast throw; parseResult catches
            // that and yields null.
            JSONObject dataJSON = data == null ? new JSONObject() : (JSONObject) data;
            Set<String> keys = dataJSON.keySet();
            if (keys.size() < 1) { // data里没有东西
                return dataClazz.newInstance();
            }

            Object entityObject = dataJSON.get(keys.toArray()[0]);
            try {
                list.add(JSONObject.parseObject(jsonObject.getString(KEY), dataClazz));
                isArray = false;
            } catch (Exception e) {
                e.printStackTrace();
                list.add(JSONObject.parseObject(jsonObject.getString(KEY), dataClazz));
                isArray = false;
            }
        }

        // Arrays always come back as the list, even with no elements: data [] gives an empty list,
        // not null. Object and string data give their single element.
        return list.size() >= 1 ? (isArray ? (T) list : (T) list.get(0)) : (T) list;
    }

    /**
     * The msg of the last parseToEntity call; null until one has run.
     */
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
