/*
 * Static endpoint helpers. Each one builds a RequestCall with the inherited GET or JSON-POST
 * builders against HOST, then wraps it in an ApiObservable whose bean class decides what is
 * emitted. Calls built with no class emit the raw BaseBean. Calls with a class parse the "data"
 * field into that class, or into a list of it when data is a JSON array, so the list-typed methods
 * depend on the server returning an array. Most methods return subscribeAsync observables that run
 * on the io scheduler and deliver on the main thread; getTakenInfo and getOngoingOrder return
 * plain toObservable ones. Nothing is sent until the returned observable is subscribed.
 */
package com.talnelia.fenbeitong.api;

import android.text.TextUtils;

import com.talnelia.fenbeitong.airline.UserPrefs;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.BaseBean;
import com.talnelia.fenbeitong.network.ParamsMap;
import com.talnelia.fenbeitong.ui.airline.model.KeyValueResponse;
import com.talnelia.fenbeitong.ui.bemore.model.BemoreProductResult;
import com.talnelia.fenbeitong.ui.car.model.FlightInfoBean;
import com.talnelia.fenbeitong.ui.car.model.PreCarEstimateResult;
import com.talnelia.fenbeitong.ui.car.model.ShuttleAirportResult;
import com.talnelia.fenbeitong.ui.car.model.TakenInfo;
import com.talnelia.fenbeitong.ui.citylist.model.CityResult;
import com.talnelia.fenbeitong.ui.company.model.CompanyBaseInfo;
import com.talnelia.fenbeitong.ui.company.model.InvoiceInfo;
import com.talnelia.fenbeitong.ui.dashboardconfig.model.DashboardConfigResponse;
import com.talnelia.fenbeitong.ui.employee.model.SendMsgRequest;
import com.talnelia.fenbeitong.ui.hotel.model.HotelDetailRequest;
import com.talnelia.fenbeitong.ui.hotel.model.HotelDetailV2;
import com.talnelia.fenbeitong.ui.hotel.model.HotelSearchRequest;
import com.talnelia.fenbeitong.ui.hotel.model.HotelSearchResult;
import com.talnelia.fenbeitong.ui.organization.model.OrgAllNewDataResult;
import com.talnelia.fenbeitong.ui.singleconfig.model.SaveMessageEmployeeRequest;
import com.talnelia.fenbeitong.ui.train.model.SearchTrainRequest;
import com.talnelia.fenbeitong.ui.train.model.TrainItem;
import com.zhy.http.okhttp.request.RequestCall;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BusinessApi extends ApiRequestFactory{

    //员工手机号发送消息
    public static Observable<BaseBean> sendMsg(Object tag, SendMsgRequest request) {
        // No bean class is given, so the subscriber receives the BaseBean envelope, and any
        // non-zero code arrives as ApiException. The request object goes into the JSON body
        // through ParamsMap's addObjectForJson.
        RequestCall call =createPostJsonBuilder()
                .tag(tag)
                .url(HOST + "/uc/v1/api/sync/employee/authinfo/sendMsg")
                .content(new ParamsMap.Builder().addObjectForJson(request).buildJsonObject())
                .build();
        return new ApiObservable<BaseBean>().subscribeAsync(call);
    }

    //企业基本信息
    public static Observable<CompanyBaseInfo> getCompanyBaseInfo(Object tag) {
        // The parameter map is empty, and the data field is parsed into CompanyBaseInfo. The tag
        // is attached to the request so the caller can identify it.
        RequestCall call =createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/stereo/app/company/manage/base")
                .params(new ParamsMap.Builder().build())
                .build();
        return new ApiObservable<CompanyBaseInfo>(CompanyBaseInfo.class).subscribeAsync(call);
    }


    //企业发票信息
    public static Observable<InvoiceInfo> getInvoiceInfo(Object tag, String invoiceId, String isDefault) {
        // invoiceId and isDefault are passed through as string query parameters exactly as given;
        // the data object is parsed into InvoiceInfo.
        RequestCall call =createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/stereo/app/company/invoice/detail")
                .params(new ParamsMap.Builder()
                        .add("invoiceId", invoiceId)
                        .add("isDefault", isDefault)
                        .build())
                .build();
        return new ApiObservable<InvoiceInfo>(InvoiceInfo.class).subscribeAsync(call);
    }



    //提交意向客户
    public static Observable<BaseBean> submitSeed(Object tag,String companyName,String name,String phone) {
        // Posts the three caller values with channel fixed to "6". Success is an onNext of a
        // BaseBean whose code is 0, because parseResponse turns every other code into an error.
        RequestCall call =createPostJsonBuilder()
                .tag(tag)
                .url(HOST + "/seeds")
                .content(new ParamsMap.Builder()
                        .add("companyName",companyName)
                        .add("name",name)
                        .add("phone",phone)
                        .add("channel","6")
                        .buildJson())
                .build();

        return new ApiObservable<BaseBean>().subscribeAsync(call);
    }


    //更多商城-商品分类详情
    public static Observable<BemoreProductResult> getProductClassifications(Object tag, String classificationId) {
        // classificationId is concatenated into the path, so a null id becomes the literal path
        // segment "null".
        RequestCall call =createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/bemore/v1/mall/product_classfications/"+classificationId+"/do_retrieve/")
                .params(new ParamsMap.Builder().build())
                .build();
        return new ApiObservable<BemoreProductResult>(BemoreProductResult.class).subscribeAsync(call);
    }


    //saas设置-保存列表接收者信息
    public static Observable<BaseBean> saveReceiver(Object tag, SaveMessageEmployeeRequest request) {
        // Same pattern as sendMsg: the request object becomes the JSON body, and only the BaseBean
        // envelope is emitted.
        RequestCall call =createPostJsonBuilder()
                .tag(tag)
                .url(HOST + "/saas/dashboard/setup/receiver/save")
                .content(new ParamsMap.Builder().addObjectForJson(request).buildJsonObject())
                .build();
        return new ApiObservable<BaseBean>().subscribeAsync(call);
    }

    //saas设置-查询列表接收者信息
    public static Observable<DashboardConfigResponse> queryReceiver(Object tag,String item_code) {
        // item_code is sent as a query parameter, and the data field is parsed into
        // DashboardConfigResponse.
        RequestCall call =createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/saas/dashboard/setup/receiver/query")
                .params(new ParamsMap.Builder()
                        .add("item_code",item_code)
                        .build())
                .build();
        return new ApiObservable<DashboardConfigResponse>(DashboardConfigResponse.class).subscribeAsync(call);
    }


    //叫车-等车信息
    public static Observable<TakenInfo> getTakenInfo(String order_id) {
        // Unlike most methods here, no schedulers are applied, so execute blocks whichever thread
        // subscribes; the caller has to subscribe off the Android main thread.
        RequestCall call = createGetHttpBuilder()
                .url(HOST + "/taxi/order/taken_info")
                .params(new ParamsMap.Builder().add("order_id",order_id).build())
                .tag("polling_takeninfo") //网络轮询专用Tag
                .build();
        return new ApiObservable<TakenInfo>(TakenInfo.class).toObservable(call);
    }


    //叫车-进行中订单
    public static Observable<TakenInfo> getOngoingOrder(String order_id) {
        // Like getTakenInfo, this is returned without schedulers and under its own fixed tag, so
        // thread choice is left to the caller.
        RequestCall call = createGetHttpBuilder()
                .url(HOST + "/taxi/order/ongoing")
                .params(new ParamsMap.Builder().add("order_id",order_id).build())
                .tag("polling_ongoing") //网络轮询专用Tag
                .build();
        return new ApiObservable<TakenInfo>(TakenInfo.class).toObservable(call);
    }


    //叫车-预估价格
    public static Observable<PreCarEstimateResult> estimatePreCar(String departureTime, String orderType,String city,String flat,String flng,
                                                                  String tlat, String tlng,String flt,String flight_date,String air_code,
                                                                  String insurance_info,String flight_delay_time,boolean has_person,String arrival_city_id) {
        // Each ""+x turns its argument into text, so a null becomes "null" and has_person true
        // becomes "true"; arrival_city_id is added without that prefix and keeps the value as
        // passed.
        Map<String, String> map = new ParamsMap.Builder()
                .add("flat",""+flat)
                .add("flng",""+flng)
                .add("tlat",""+tlat)
                .add("tlng",""+tlng)
                .add("city",""+city)
                .add("order_type",""+orderType)

                //班次类型
                .add("flt",""+flt)


                //班次日期
                .add("flight_date",""+flight_date)
                //班次编号
                .add("air_code",""+air_code)
                //保险信息
                .add("insurance_info",""+insurance_info)
                //请求班次延误信息
                .add("flight_delay_time",""+flight_delay_time)
                //上车人
                .add("has_person",""+has_person)

                //城市id
                .add("arrival_city_id",arrival_city_id)
                .add("has_person",""+has_person).build();
        // departure_time is sent only when non-empty; the put relies on build() returning a
        // mutable map.
        if (!TextUtils.isEmpty(departureTime)){
            //用车时间
            map.put("departure_time",""+departureTime);
        }

        RequestCall call = createGetHttpBuilder()
                .url(HOST + "/taxi/estimate_v2")
                .params(map)
                .build();
        return new ApiObservable<PreCarEstimateResult>(PreCarEstimateResult.class).subscribeAsync(call);
    }


    //班车-起始点-车站接口
    public static Observable<ShuttleAirportResult> getAirportList(String city_id) {
        RequestCall call = createGetHttpBuilder()
                .url(HOST + "/taxi/airportList")
                .params(new ParamsMap.Builder().add("city_id",city_id).build())
                .build();
        return new ApiObservable<ShuttleAirportResult>(ShuttleAirportResult.class).subscribeAsync(call);
    }

    //班车-城市列表
    public static Observable<CityResult> getAirportCityList() {
        RequestCall call = createGetHttpBuilder()
                .url(HOST + "/taxi/airportCitylist")
                .params(new ParamsMap.Builder().build())
                .build();
        return new ApiObservable<CityResult>(CityResult.class).subscribeAsync(call);
    }

    //酒店-企业下搜索酒店
    public static Observable<HotelSearchResult> searchEnterpriseHotels(Object tag, HotelSearchRequest request, String page) {
        // Merges the request's own parameters with page, has_price_type "1" and the company id
        // read from UserPrefs at call time; searchHotels below sends the same request without the
        // last two.
        RequestCall call = createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/business/hotel/enterprise/search")
                .params(new ParamsMap.Builder()
                        .add(request.getParamsMap())
                        .add("page", page)
                        .add("has_price_type", "1")
                        .add("company_id", UserPrefs.getInstance().getUserComId())
                        .build())
                .build();
        return new ApiObservable<HotelSearchResult>(HotelSearchResult.class).subscribeAsync(call);
    }

    /**
     * 抢票列表
     */
    public static Observable<List<TrainItem>> grabTrainTimetable(Object tag, SearchTrainRequest request) {
        // T is a list while the class is TrainItem, so this relies on data being a JSON array; the
        // SearchTrainRequest fields become the JSON body through addObject.
        RequestCall call = createPostJsonBuilder()
                .tag(tag)
                .url(HOST + "/v1/api/train/timetable/list_grab")
                .content(new ParamsMap.Builder().addObject(request).buildJson())
                .build();
        return new ApiObservable<List<TrainItem>>(TrainItem.class).subscribeAsync(call);
    }
    /**
     * 查询车次
     */
    public static Observable<List<TrainItem>> getTrainTimetable(Object tag, SearchTrainRequest request) {
        // Same as grabTrainTimetable except for the path, with the same reliance on data being an
        // array of TrainItem.
        RequestCall call = createPostJsonBuilder()
                .tag(tag)
                .url(HOST + "/v1/api/train/timetable/list")
                .content(new ParamsMap.Builder().addObject(request).buildJson())
                .build();
        return new ApiObservable<List<TrainItem>>(TrainItem.class).subscribeAsync(call);
    }

    //酒店-搜索酒店
    public static Observable<HotelSearchResult> searchHotels(Object tag, HotelSearchRequest request, String page) {
        RequestCall call = createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/business/hotel/search")
                .params(new ParamsMap.Builder()
                        .add(request.getParamsMap())
                        .add("page", page)
                        .build())
                .build();

        return new ApiObservable<HotelSearchResult>(HotelSearchResult.class).subscribeAsync(call);
    }

    //酒店详情
    public static Observable<HotelDetailV2> getHotelDetail2(HotelDetailRequest request) {
        Observable<HotelDetailV2> observable;

        //有无企业协议
        if (request.isHas_enterprise_price()) {
            // With an enterprise price, the hotel code goes into the enterprise path with
            // has_price_type "1" and company_id; otherwise the plain path is used with no
            // parameters. Both branches emit HotelDetailV2.
            RequestCall call = createGetHttpBuilder()
                    .url(HOST + "/business/hotel/enterprise/query/one/" + request.getCode())
                    .params(new ParamsMap.Builder().add("has_price_type", "1")
                            .add("company_id", UserPrefs.getInstance().getUserComId()).build())
                    .build();
            observable = new ApiObservable<HotelDetailV2>(HotelDetailV2.class).subscribeAsync(call);
        } else {
            RequestCall call = createGetHttpBuilder()
                    .url(HOST + "/business/hotel/query/one/" + request.getCode())
                    .params(new ParamsMap.Builder().build())
                    .build();
            observable = new ApiObservable<HotelDetailV2>(HotelDetailV2.class).subscribeAsync(call);
        }
        return observable;
    }

    public static Observable<HotelDetailV2> getHotelRatePlan(HotelDetailRequest request) {
        Observable<HotelDetailV2> observable;

        // Same enterprise split as getHotelDetail2, but no hotel code is put into the path; the
        // request's parameter map is sent on both branches, and the enterprise branch adds
        // has_price_type and company_id.
        if (request.isHas_enterprise_price()) {
            RequestCall call = createGetHttpBuilder()
                    .url(HOST + "/business/hotel/enterprise/query/one/rateplan")
                    .params(new ParamsMap.Builder()
                            .add(request.getParamsMap())
                            .add("has_price_type", "1")
                            .add("company_id", UserPrefs.getInstance().getUserComId())
                            .build())
                    .build();

            observable = new ApiObservable<HotelDetailV2>(HotelDetailV2.class).subscribeAsync(call);
        } else {
            RequestCall call = createGetHttpBuilder()
                    .url(HOST + "/business/hotel/query/one/rateplan")
                    .params(new ParamsMap.Builder()
                            .add(request.getParamsMap())
                            .build())
                    .build();
            observable = new ApiObservable<HotelDetailV2>(HotelDetailV2.class).subscribeAsync(call);
        }
        return observable;
    }

    //获取验证码
    public static Observable<BaseBean> sendCaptcha(String phone) {
        // Sends the phone with a fixed captcha_type; success is a BaseBean with code 0.
        RequestCall call = createGetHttpBuilder()
                .url(HOST + "/captcha")
                .params(new ParamsMap.Builder().add("phone", phone).add("captcha_type", "10").build())
                .build();
        return new ApiObservable<BaseBean>().subscribeAsync(call);
    }


    //查询通知类型
    public static Observable<ArrayList<KeyValueResponse>> getNoticeTypes() {
        // The only request here built by the cached GET builder; the ArrayList result depends on
        // data being a JSON array of KeyValueResponse.
        RequestCall call = createGetCachedHttpBuilder("cache_short")
                .url(HOST + "/saas/apply_flow/v2/query_notice_type")
                .params(new ParamsMap.Builder().build())
                .build();
        return new ApiObservable<ArrayList<KeyValueResponse>>(KeyValueResponse.class).subscribeAsync(call);
    }

    //查询航班信息
    public static Observable<ArrayList<FlightInfoBean>> getFlightInfo(Object tag, String flightNo, String depDate) {
        // flightNo and depDate become flight_no and dep_date; the ArrayList result depends on data
        // being a JSON array of FlightInfoBean.
        RequestCall call = createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/taxi/flightInfo")
                .params(new ParamsMap.Builder().add("flight_no", flightNo).add("dep_date", depDate).build())
                .build();


        return new ApiObservable<ArrayList<FlightInfoBean>>(FlightInfoBean.class).subscribeAsync(call);
    }

    //新组织架构接口
    public static Observable<OrgAllNewDataResult> getOrgEmployees(Object tag, String orgId,String curs,int from) {
        RequestCall call;

        //from 为 0 时不带 module 参数
        if (from == 0){
            // pageIndex "1" with pageSize "100000" asks for a single page of up to 100000 entries.
            call = createGetHttpBuilder()
                    .tag(tag)
                    .url(HOST + "/uc/employee/org/query/list")
                    .params(new ParamsMap.Builder().add("orgId", orgId)
                            .add("type",curs)
                            .add("pageIndex",1+"")
                            .add("pageSize","100000")
                            .build())
                    .build();
            return new ApiObservable<OrgAllNewDataResult>(OrgAllNewDataResult.class).subscribeAsync(call);
        } else {
            // from is sent as text, so from 2 gives module=2; otherwise the parameters match the
            // branch above.
            call = createGetHttpBuilder()
                    .tag(tag)
                    .url(HOST + "/uc/employee/org/query/list")
                    .params(new ParamsMap.Builder().add("orgId", orgId)
                            .add("type",curs)
                            .add("module",""+from)
                            .add("pageIndex",1+"")
                            .add("pageSize","100000")
                            .build())
                    .build();
            return new ApiObservable<OrgAllNewDataResult>(OrgAllNewDataResult.class).subscribeAsync(call);
        }


    }

}
