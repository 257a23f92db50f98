/*
 * Exposes methods that a web page's JavaScript can call once this object is added to a WebView,
 * and each call acts on the Activity given at construction. Some calls open native screens: login,
 * product detail, hotel detail, or a new WebAtivity in LOAD_JS mode. Others close the host
 * Activity or return values to the page, such as the auth token, DeviceInfo.versionCode and the
 * two flight strings passed to the three-argument constructor.
 */
package com.talnelia.fenbeitong.ui.web;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.alibaba.fastjson.JSON;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DateUtil;
import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.airline.UserPrefs;
import com.talnelia.fenbeitong.app.DeviceInfo;
import com.talnelia.fenbeitong.ui.account.LoginActivity;
import com.talnelia.fenbeitong.ui.hotel.HotelDetailActivity;
import com.talnelia.fenbeitong.ui.hotel.model.HotelDetailRequest;
import com.talnelia.fenbeitong.ui.purchase.PurchaseProductDetailActivity;
import com.talnelia.fenbeitong.ui.web.model.WebHotelDetail;

import java.util.Calendar;
import java.util.TimeZone;

public class AndroidJSInterface  {
    private Activity activity;
    private String flightNo;
    /**
     * These stay null when the one-argument constructor is used, and the getters below then hand
     * null to the page.
     */
    private String flightInfo;

    public AndroidJSInterface(Activity activity) {
        this.activity = activity;
    }

    public AndroidJSInterface(Activity activity, String flightNo, String flightInfo) {
        this.activity = activity;
        this.flightNo = flightNo;
        this.flightInfo = flightInfo;
    }

    @JavascriptInterface
    public void loginAction(){
        Intent intent = new Intent(activity.getBaseContext(), LoginActivity.class);
        // Started for a result, so the outcome returns to the host Activity's onActivityResult
        // tagged with WebAtivity.loginRequestCode.
        activity.startActivityForResult(intent, WebAtivity.loginRequestCode);
    }

    @JavascriptInterface
    public String getTokenAction(){
        // Returns the stored auth string when logged in and an empty string otherwise, so the page
        // receives an empty token rather than null.
        if(UserPrefs.getInstance().isLoggedIn()){
            return UserPrefs.getInstance().getUserAuth();
        }else {
            return "";
        }
    }

    @JavascriptInterface
    public void openPurchaseDetailAction(String specId, int type){
        activity.startActivity(PurchaseProductDetailActivity.newIntent(activity.getBaseContext(), specId, type));
    }

    @JavascriptInterface
    public void closeActivity(){
        activity.finish();
    }

    @JavascriptInterface
    public void openNewWebActivity(String url){
        // Opens another WebAtivity with an empty title in LOAD_JS mode. newIntentWithMode stores
        // the title, URL and mode in WebAtivity's static fields, so they apply to whichever
        // WebAtivity is created next.
        activity.startActivity(WebAtivity.newIntentWithMode(activity.getBaseContext(), "", url, WebAtivity.LoadMode.LOAD_JS));
    }
    private void showUnEnbleDialog(){
        // Shown by openHotelDetail when the UserPrefs hotel check fails; the shared singleton
        // listener routes the button click to onUnEnableDialogClick.
        DialogUtil.build1BtnTitleDialog(activity, activity.getString(R.string.no_predetermined_permissions), "您尚未开通酒店权限，可联系企业管理员开通", "知道了", true, UnenableDialogListener.getInstance()).show();
    }

    // The dialog's only button just dismisses it
    static void onUnEnableDialogClick(View view) {
    }

    @JavascriptInterface
    public void openHotelDetail(String strJson){
        // Without this flag the page gets only the dialog and no navigation happens.
        if(!UserPrefs.getInstance().isPublicHotel()){
            showUnEnbleDialog();
        }
        else {
            HotelDetailRequest hotelDetailRequest = new HotelDetailRequest();
            WebHotelDetail webHotelDetail = null;
            try {
                // A parse exception is swallowed and leaves webHotelDetail null. The check below
                // then shows a toast, the same as when the JSON itself is null.
                webHotelDetail = JSON.parseObject(strJson, WebHotelDetail.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (webHotelDetail == null) {
                ToastUtil.show(activity.getBaseContext(), "获取酒店详情失败，参数错误");
            } else {
                hotelDetailRequest.setCode(webHotelDetail.getCode());

                // Check-in is the current day taken from a GMT+8 calendar, so at 20:00 UTC the
                // stay already begins on the following UTC date.
                Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
                hotelDetailRequest.setBegin(DateUtil.getYYYY_MM_ddString(calendar));

                // A fresh calendar is fetched before adding a day. Adding to DAY_OF_MONTH rolls
                // over month and year ends, so the 31st becomes the 1st of the next month.
                calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                hotelDetailRequest.setEnd(DateUtil.getYYYY_MM_ddString(calendar));

                // The day count matches the one-night span set above, so both must change
                // together.
                hotelDetailRequest.setDayCount(1);
                hotelDetailRequest.setCity_name(webHotelDetail.getCity_name());

                activity.startActivity(HotelDetailActivity.newIntent(activity.getBaseContext(), hotelDetailRequest, null, null));
            }
        }
    }

    @JavascriptInterface
    public int getClientVersion(){
        return DeviceInfo.versionCode;
    }

    @JavascriptInterface
    public void openStorepayDetail(String merchantName, String merchantId){
    }

    /**
     * Both flight getters return the constructor's values unchanged.
     */
    @JavascriptInterface
    public String getFlightNO() {
        return flightNo;
    }
    @JavascriptInterface
    public String getFight() {
        return flightInfo;
    }

}
