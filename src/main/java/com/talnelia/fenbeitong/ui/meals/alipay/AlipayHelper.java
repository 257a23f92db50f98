/*
 * Static helpers for meal payment through the Alipay app. One opens a merchant page by deep link,
 * one formats amounts to two decimals, and one asks the server whether the user's account is bound
 * and opens the matching screen. The check runs asynchronously. Its listener opens the bind screen
 * or the waiting screen, or it caches the returned user info under the current user id and then
 * opens the restaurant list.
 */
package com.talnelia.fenbeitong.ui.meals.alipay;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.talnelia.fenbeitong.Utils.ACache;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.airline.UserPrefs;
import com.talnelia.fenbeitong.alipay.model.AliPayUserInfo;
import com.talnelia.fenbeitong.app.DeviceInfo;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.meals.MealGotoBindAliPayActivity;
import com.talnelia.fenbeitong.ui.meals.MealWaitingCheckAliPayActivity;
import com.talnelia.fenbeitong.ui.meals.RestaurantListActivity;

import java.text.DecimalFormat;

import javax.annotation.Nullable;

public class AlipayHelper {
    /**
     * 跳转支付
     *
     * @param alipay_shop_id 支付宝店铺 id
     */
    public static void openAlipayMerchant(Context context, String alipay_shop_id) {

        StringBuffer sb = new StringBuffer();
        sb.append("alipays://platformapi/startapp?appId=20000238");
        sb.append("&target=merchant");
        sb.append("&shopId=").append(alipay_shop_id);

        // startActivity throws when no installed app handles the URI. That exception is caught
        // here and a not-installed toast is shown instead.
        try {
            Uri uri = Uri.parse(sb.toString());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(intent);
        } catch (Exception e) {
            ToastUtil.show(context, "您的手机未安装支付宝");
        }
    }

    /**
     * 把 double 转换成 "0.00" 这样的字符串
     *
     * @param money 金额
     */
    public static String formatAmount(double money) {
        // Always keeps exactly two decimals, using the default locale's symbols: 3.5 gives "3.50"
        // and 10 gives "10.00".
        return new DecimalFormat("0.00").format(money);
    }

    /**
     * 检查用户是否绑定支付宝
     */
    public static void checkAlipayStatus(Context context) {
        ApiRequestFactory.getAlipayCheck(context, new ApiRequestListener() {
            @Override
            public void onSuccess(Object response) {
                // A null response passes this cast and is then ignored by handleUserInfo, so
                // nothing opens.
                AliPayUserInfo aliPayUserInfo = (AliPayUserInfo) response;
                handleUserInfo(aliPayUserInfo);
            }

            @Override
            public void onFailure(long errorCode, String errorMessage, @Nullable String errorDetail) {
                // Failures only show the server's message; no screen is opened.
                Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinish() {
            }

            // need_bind is checked before need_wait, so a response with both flags set opens the
            // bind screen. The info is cached and the list opened only when neither flag is set.
            public void handleUserInfo(AliPayUserInfo aliPayUserInfo) {
                if (aliPayUserInfo == null) {
                    return;
                }

                // 绑定
                if (aliPayUserInfo.isNeed_bind()) {
                    context.startActivity(
                            MealGotoBindAliPayActivity.newIntent(context, aliPayUserInfo));

                } else if (aliPayUserInfo.isNeed_wait()) {
                    // 等待审核通过
                    context.startActivity(
                            MealWaitingCheckAliPayActivity.createIntent(context));
                } else {
                    // Reaches the cache through the application context from DeviceInfo and stores
                    // the info under the current user id before the restaurant list starts.
                    ACache.get(DeviceInfo.getContext()).put(UserPrefs.getInstance().getUserId(), aliPayUserInfo);

                    Intent intent =
                            new Intent(context, RestaurantListActivity.class);
                    context.startActivity(intent);
                }

            }
        });
    }

}
