/*
 * Thin static wrappers around the WeChat Open SDK: callers create an IWXAPI, register the app id
 * with it, then pass a WXPayBean whose fields are copied into a PayReq and sent.
 */
package com.talnelia.fenbeitong.pay.wxpay;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付工具类
 */

public class WXPayUtils {

    /**
     * 创建IWXAPI实例
     * @param context 上下文
     * @return 创建成功的IWXAPI
     */
    public static IWXAPI createWXAPI(Context context) {
        // The app id here must match the one passed to registerApp below; false turns off the
        // SDK's signature check.
        return WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false);
    }

    /**
     * 发送注册Form到微信终端
     * @param wxapi
     * @return 发送是否发送成功
     */
    public static boolean registerApp(IWXAPI wxapi){
        return wxapi.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * 发送pay请求
     * @param wxapi
     * @param wxPayBean
     * @return 请求是否发送成功
     */
    public static boolean pay(IWXAPI wxapi, WXPayBean wxPayBean){
        // With a null bean nothing is sent and false is returned, so callers cannot tell that case
        // from a refused send.
        boolean result = false;
        if(wxPayBean != null) {
            PayReq request = new PayReq();
            //应用ID            
            request.appId = wxPayBean.getAppId();
            //商户号
            request.partnerId = wxPayBean.getPartnerId();
            //预支付订单号
            request.prepayId = wxPayBean.getPrepayId();
            //扩展字段
            request.packageValue = wxPayBean.getPackageStr();
            //随机字符串
            request.nonceStr = wxPayBean.getNonceStr();
            //时间戳            
            request.timeStamp = wxPayBean.getTimestamp();
            //签名            
            request.sign = wxPayBean.getSign();
            result = wxapi.sendReq(request);
        }
        return result;
    }
}
