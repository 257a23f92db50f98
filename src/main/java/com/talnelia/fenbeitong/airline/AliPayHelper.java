/*
 * Runs the Alipay account authorization flow. authorize stores the callback and fetches a signed
 * request from the server, startAuthPay passes the sign to AlipayAuthHelper, and the auth_code
 * that comes back goes to the server bind call. A successful bind caches the user info under the
 * current user id and notifies the callback. Each network step shows a non-cancelable loading
 * dialog that its listener dismisses in onFinish. The callback is one static field, so a second
 * authorize replaces the callback of a flow still running, and failures show only a toast.
 */
package com.talnelia.fenbeitong.airline;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ACache;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.alipay.auth.AlipayAuthHelper;
import com.talnelia.fenbeitong.alipay.callback.PayResultListener;
import com.talnelia.fenbeitong.alipay.model.AliPaySign;
import com.talnelia.fenbeitong.alipay.model.AliPayUserInfo;
import com.talnelia.fenbeitong.app.DeviceInfo;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;

import javax.annotation.Nullable;

/**
 * 支付宝授权的帮助类
 */
public class AliPayHelper {

    /**
     * 支付宝授权回调
     */
    public interface AliPayAuthCallback {
        void onAuthSuccess(AliPayUserInfo aliPayUserInfo);
    }

    // 单例
    public static AliPayHelper INSTANCE;

    /**
     * The instance is created on the first call and reused afterwards.
     */
    public static AliPayHelper getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new AliPayHelper();
        }
        return INSTANCE;
    }

    public static AliPayAuthCallback authCallback;

    public static void authorize(final Activity context,
                                 final AliPayUserInfo initAliPayUserInfo/*初始的AliPayUserInfo*/,
                                 AliPayAuthCallback callback) {
        // The callback is stored before the request starts because onBindSuccess, two asynchronous
        // steps later, reads it from this static field.
        authCallback = callback;
        requestAliPaySign(context, initAliPayUserInfo);
    }

    private static void requestAliPaySign(final Activity context, final AliPayUserInfo initAliPayUserInfo) {
        final Dialog dialog = AliPayHelper.getInstance().createLoadingDialog(context);
        dialog.show();
        ApiRequestFactory.getAliPaySign(context, new ApiRequestListener<AliPaySign>() {
            @Override
            public void onSuccess(AliPaySign model) {
                onSignReceived(model);
            }

            public void onSignReceived(AliPaySign aliPaySign) {
                // 开始授权
                startAuthPay(context, initAliPayUserInfo, aliPaySign);
            }

            @Override
            public void onFailure(long code, String msg, @Nullable String rawMsg) {
                ToastUtil.show(context, msg);
            }

            @Override
            public void onFinish() {
                dialog.dismiss();
            }
        });
    }

    private static void startAuthPay(final Activity context,
                                     final AliPayUserInfo initAliPayUserInfo,
                                     AliPaySign aliPaySign) {
        // The result comes back through PayResultListener, and only a success continues to the
        // bind step; a failure shows a toast and stops.
        AlipayAuthHelper.startAuth(context, aliPaySign.getSign(), new PayResultListener() {
            @Override
            public void onSuccess(String auth_code) {
                // extractPlain takes the value of the auth_code key out of the string passed to
                // onSuccess, and that value is what the bind request sends.
                String authCode = AlipayAuthHelper.extractPlain("auth_code", auth_code);
                // 开始检验绑定
                bindAliPayAccount(context, initAliPayUserInfo, authCode);
            }

            @Override
            public void onFailure(String extra) {
                Toast.makeText(context, "授权失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private static void bindAliPayAccount(final Activity context,
                                          final AliPayUserInfo aliPayUserInfo,
                                          String aliCode) {
        final Dialog dialog = AliPayHelper.getInstance().createLoadingDialog(context);
        dialog.show();
        // Without initial user info, need_bind and need_wait are both sent as true; otherwise both
        // flags come from the passed info.
        ApiRequestFactory.bindAliPay(context,
                aliCode,
                aliPayUserInfo == null ? true : aliPayUserInfo.isNeed_bind(),
                aliPayUserInfo == null ? true : aliPayUserInfo.isNeed_wait(),
                new ApiRequestListener<AliPayUserInfo>() {
                    @Override
                    public void onSuccess(AliPayUserInfo model) {
                        onBindSuccess(model);
                    }

                    public void onBindSuccess(AliPayUserInfo aliPayUserInfo) {
                        Toast.makeText(context, "授权成功", Toast.LENGTH_SHORT).show();
                        // 保存aliPayUserInfo
                        if (aliPayUserInfo != null) {
                            // The info is keyed by the current user id, the same key
                            // getCachedUserInfo reads, so each logged-in user gets their own
                            // entry. A null result skips the cache but still reaches the callback.
                            ACache.get(DeviceInfo.getContext())
                                    .put(UserPrefs.getInstance().getUserId() ,aliPayUserInfo);
                        }
                        if (authCallback != null) {
                            authCallback.onAuthSuccess(aliPayUserInfo);
                        }
                    }

                    @Override
                    public void onFailure(long code, String msg, @Nullable String rawMsg) {
                        ToastUtil.show(context, msg);
                    }

                    @Override
                    public void onFinish() {
                        // Dismissal is in onFinish rather than in onSuccess or onFailure. Because
                        // the dialog cannot be cancelled, this is what closes it.
                        dialog.dismiss();
                    }
                });
    }

    /**
     * 获取本地缓存的AliPayUserInfo
     */
    public static AliPayUserInfo getCachedUserInfo() {
        return (AliPayUserInfo) ACache.get(DeviceInfo.getContext())
                .getAsObject(UserPrefs.getInstance().getUserId());
    }

    /**
     * 创建加载Dialog
     */
    public static Dialog createLoadingDialog(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.dialog_meal_loading, null);// 得到加载view
        Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);// 创建自定义样式dialog
        loadingDialog.setCancelable(false);// 不可以用"返回键"取消
        // The view was inflated with a null parent, so the full-size layout params are supplied
        // here.
        loadingDialog.setContentView(v, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));// 设置布局
        return loadingDialog;
    }
}
