/*
 * Fetches and caches the company setting that says whether car and meal orders need a reason. The
 * process-wide instance from getInstance starts the request with
 * getServiceFillInOrderReasonSetting. On success it stores the response in a static field and
 * notifies the registered callback. getCarNeedReason and getMealNeedReason read the cached
 * response and return false until one has arrived.
 */
package com.talnelia.fenbeitong.Utils;

import android.content.Context;
import android.support.annotation.Nullable;

import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.airline.model.ReasonSettingResponse;
import com.zhy.http.okhttp.request.RequestCall;

public class ServiceFillInOrderReasonManager {

    // 下单是否需要填写事由
    public static final int NEED_FILL_REASON = 1;

    /**
     * Static, so the context given to the most recent constructor call is shared by every
     * instance.
     */
    private static Context context;

    private RequestCall requestCall;

    public static ServiceFillInOrderReasonManager serviceFillInOrderReasonManager;

    public ServiceFillInOrderReasonCallBack serviceFillInOrderReasonCallBack;

    /**
     * Static, so a fetched setting outlives destroy and is seen by any instance.
     */
    private static ReasonSettingResponse reasonSettingResponse;

    public ServiceFillInOrderReasonManager(Context context) {

        this.context = context;
    }

    /**
     * Double-checked creation: only the first caller's context is used, and later calls return the
     * same instance.
     */
    public static ServiceFillInOrderReasonManager getInstance(Context context) {

        if (serviceFillInOrderReasonManager == null) {
            synchronized (ServiceFillInOrderReasonManager.class) {

                if (serviceFillInOrderReasonManager == null) {
                    serviceFillInOrderReasonManager = new ServiceFillInOrderReasonManager(context);
                }
            }

        }

        return serviceFillInOrderReasonManager;
    }

    public void getServiceFillInOrderReasonSetting() {

        requestCall = ApiRequestFactory.getServiceFillInOrderReasonSetting(context, new ApiRequestListener<ReasonSettingResponse>() {
            @Override
            public void onSuccess(ReasonSettingResponse response) {

                // Overwrites any previously cached setting with the latest response.
                reasonSettingResponse = response;
                if (serviceFillInOrderReasonCallBack != null) {
                    serviceFillInOrderReasonCallBack.onReasonSettingResponse();
                }
            }

            // On failure nothing changes, so the getters keep the last cached answer, or false if
            // none was ever fetched.
            @Override
            public void onFailure(long errorCode, String message, @Nullable String errorMessage) {
            }

            @Override
            public void onFinish() {
            }
        });
    }

    public boolean getCarNeedReason() {

        boolean carNeedReason = false;
        if (reasonSettingResponse != null) {
            // Exactly 1 means required; any other value gives false.
            carNeedReason = reasonSettingResponse.getOrder_reason_car() == NEED_FILL_REASON;
        }
        return carNeedReason;
    }

    public boolean getMealNeedReason() {

        boolean mealNeedReason = false;
        if (reasonSettingResponse != null) {
            mealNeedReason = reasonSettingResponse.getOrder_reason_dinner() == NEED_FILL_REASON;
        }
        return mealNeedReason;
    }

    public void setServiceFillInOrderReasonCallBack(ServiceFillInOrderReasonCallBack serviceFillInOrderReasonCallBack) {

        this.serviceFillInOrderReasonCallBack = serviceFillInOrderReasonCallBack;
    }

    /**
     * Drops the callback and cancels any in-flight request; the instance and the cached setting
     * stay in place.
     */
    public void destroy() {

        serviceFillInOrderReasonCallBack = null;
        if (requestCall != null) {
            requestCall.cancel();
        }
    }

    public interface ServiceFillInOrderReasonCallBack {
        void onReasonSettingResponse();
    }
}
