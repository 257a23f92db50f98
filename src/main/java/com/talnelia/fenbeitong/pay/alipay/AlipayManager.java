/*
 * Starts an Alipay payment on a background thread and reports the result to one registered
 * callback on the handler's thread. pay() runs the SDK PayTask off the calling thread, parses the
 * order string into a map and posts it as message 1. The handler wraps the map in
 * AlipayManagerPayResult and calls onPaySuccess or onPayFailure depending on its result status.
 * The manager is a process-wide singleton, so the listener is shared and each setListener call
 * replaces the previous one.
 */
package com.talnelia.fenbeitong.pay.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.talnelia.fenbeitong.ui.food.FoodWebViewActivity;

import java.util.Map;

public class AlipayManager {
    private static AlipayManager instance;

    private AlipayManager() {

    }

    /**
     * Lazily creates the single instance; the first caller's thread also fixes the Looper the
     * handler is bound to, since the handler field is set when the constructor runs.
     */
    public static AlipayManager getInstance(){
        if(instance == null){
            synchronized (AlipayManager.class){
                if(instance == null){
                    instance = new AlipayManager();
                }
            }
        }
        return instance;
    }

    public void pay(final Activity activity, final String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                alipay.pay(orderInfo);
                Map<String, String> params = FoodWebViewActivity.parseQuery(orderInfo);

                Message msg = new Message();
                msg.what = 1;
                msg.obj = params;
                handler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg){
            switch (msg.what){
                case 1: //支付宝
                    @SuppressWarnings("unchecked")
                    AlipayManagerPayResult payResult = new AlipayManagerPayResult((Map<String, String>) msg.obj);
                    payResult.parse();

                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                        if(listener != null)
                            listener.onPaySuccess(payResult);
                    } else {
                        if(listener != null)
                            listener.onPayFailure(payResult);
                    }
                    break;
            }
        }
    };

    /**
     * Null until setListener is called; while null, payment results are dropped.
     */
    private PayCallback listener;

    public void setListener(PayCallback listener){
        this.listener = listener;
    }

    public interface PayCallback{
        void onPaySuccess(AlipayManagerPayResult payResult);
        void onPayFailure(AlipayManagerPayResult payResult);
    }
}
