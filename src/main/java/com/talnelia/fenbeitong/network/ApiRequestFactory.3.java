package com.talnelia.fenbeitong.network;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.talnelia.fenbeitong.airline.UserPrefs;
import com.talnelia.fenbeitong.ui.account.model.UpdateInfo;
import com.talnelia.fenbeitong.ui.account.model.UserInfo;
import com.talnelia.fenbeitong.ui.airline.model.AirlinePassenger;
import com.talnelia.fenbeitong.ui.airline.model.CheckReason;
import com.talnelia.fenbeitong.ui.airline.model.QueryAirConfig;
import com.talnelia.fenbeitong.ui.citylist.model.MealCityListResult;
import com.talnelia.fenbeitong.ui.companion.model.DeleteFrequentCompanionParam;
import com.talnelia.fenbeitong.ui.companion.model.EmployeepermissionBean;
import com.talnelia.fenbeitong.ui.companion.model.NoBusinessList;
import com.talnelia.fenbeitong.ui.companion.model.NonEmployeeBookingAuthResponse;
import com.talnelia.fenbeitong.ui.companion.model.PassengerListRequest;
import com.talnelia.fenbeitong.ui.companion.model.QueryNumberBean;
import com.talnelia.fenbeitong.ui.companion.model.RecentlyUsedCompanion;
import com.talnelia.fenbeitong.ui.food.model.TakeawayOrderRequest;
import com.talnelia.fenbeitong.ui.hotel.model.AssociatingKeywordResponse;
import com.talnelia.fenbeitong.ui.hotel.model.AssociatingKeywordResponseV2;
import com.talnelia.fenbeitong.ui.hotel.model.HasEnterpriseHotel;
import com.talnelia.fenbeitong.ui.hotel.model.HotelCreateOrderRequest;
import com.talnelia.fenbeitong.ui.hotel.model.HotelCreateOrderResult;
import com.talnelia.fenbeitong.ui.hotel.model.HotelDateRoom;
import com.talnelia.fenbeitong.ui.hotel.model.HotelDetail;
import com.talnelia.fenbeitong.ui.hotel.model.HotelDetailRequest;
import com.talnelia.fenbeitong.ui.hotel.model.HotelFilterItem;
import com.talnelia.fenbeitong.ui.hotel.model.HotelRecommendRequest;
import com.talnelia.fenbeitong.ui.hotel.model.HotelRecommendResult;
import com.talnelia.fenbeitong.ui.hotel.model.HotelRecommendsItem;
import com.talnelia.fenbeitong.ui.hotel.model.HotelSearchRequest;
import com.talnelia.fenbeitong.ui.hotel.model.HotelSearchResult;
import com.talnelia.fenbeitong.ui.hotel.model.HotelSpecialBean;
import com.talnelia.fenbeitong.ui.hotel.model.PreHotelOrderResult;
import com.talnelia.fenbeitong.ui.hotel.model.TimeStamp;
import com.talnelia.fenbeitong.ui.internationalairline.model.InternationalAirlinePassenger;
import com.talnelia.fenbeitong.ui.internationalairline.model.PreCreatOrder;
import com.talnelia.fenbeitong.ui.internationalairline.model.SubmitOrderResult;
import com.talnelia.fenbeitong.ui.order.model.HotelOrder;
import com.talnelia.fenbeitong.ui.order.model.OrderListRequest;
import com.talnelia.fenbeitong.ui.rule.model.TakeawayRuleParam;
import com.talnelia.fenbeitong.ui.train.model.TrainCreateOrderResult;
import com.talnelia.fenbeitong.view.StringUtil;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.builder.PostStringBuilder;
import com.zhy.http.okhttp.request.RequestCall;
import java.util.List;
import java.util.Map;

public class ApiRequestFactory {

    /**
     * Base address for every request in this class; each URL is built as HOST plus a path. It must
     * be assigned before any method here runs, because concatenating a null HOST yields a URL that
     * starts with the text "null".
     */
    protected static String HOST;

    /**
     * 提交食物订单
     * @param tag
     * @param request
     * @param apiRequestListener
     */
    public static void commitFoodOrder(Object tag, TakeawayOrderRequest request, ApiRequestListener<TrainCreateOrderResult> apiRequestListener){
        // The trailing braces create an anonymous subclass of ApiCallBack, which records the type
        // argument in its generic superclass where it can be read at runtime; every method here
        // follows that pattern.
        ApiCallBack<TrainCreateOrderResult> apiCallBack = new ApiCallBack<TrainCreateOrderResult>(apiRequestListener, TrainCreateOrderResult.class) {};
        PostStringBuilder postStringBuilder =  createPostJsonBuilder().tag(tag).url(HOST + "/dinner/eleme/order/create");
        ParamsMap.Builder builder = new ParamsMap.Builder();
        // The takeaway order request is serialized into a JSON object string and sent as the raw
        // body.
        String bodyParams = builder.addObjectForJson(request).buildJsonObject();
        postStringBuilder.content(bodyParams).build().execute(apiCallBack);
    }

    /**
     * 新建外卖规则
     * @param tag
     * @param param
     * @param apiRequestListener
     */
    public static void createTakeawayRule(Object tag, TakeawayRuleParam param, ApiRequestListener apiRequestListener){
        // No result class is passed, so this callback is built with the listener alone.
        ApiCallBack apiCallBack = new ApiCallBack(apiRequestListener){};
        PostStringBuilder postStringBuilder =  createPostJsonBuilder().tag(tag).url(HOST + "/saas_plus/takeaway/rules/create");
        ParamsMap.Builder builder = new ParamsMap.Builder();
        String bodyParams = builder.addObjectForJson(param).buildJsonObject();
        postStringBuilder.content(bodyParams).build().execute(apiCallBack);
    }

    /**
     * 编辑外卖规则
     * @param tag
     * @param param
     * @param apiRequestListener
     */
    public static void updatesTakeawayRule(Object tag, TakeawayRuleParam param, ApiRequestListener apiRequestListener){
        ApiCallBack apiCallBack = new ApiCallBack(apiRequestListener){};
        // Same body building as createTakeawayRule; only the path differs between creating and
        // editing a rule.
        PostStringBuilder postStringBuilder =  createPostJsonBuilder().tag(tag).url(HOST + "/saas_plus/takeaway/rules/update");
        ParamsMap.Builder builder = new ParamsMap.Builder();
        String bodyParams = builder.addObjectForJson(param).buildJsonObject();
        postStringBuilder.content(bodyParams).build().execute(apiCallBack);
    }

    public static void getHotelRecommendsList(Object tag,String hotelId,int size ,ApiRequestListener<List<HotelRecommendsItem>> apiRequestListener){
        // For list results the element class is passed, not List; the same holds for the other
        // methods whose listener takes a List.
        ApiCallBack<List<HotelRecommendsItem>> apiCallBack = new ApiCallBack<List<HotelRecommendsItem>>(apiRequestListener,HotelRecommendsItem.class){};
        // hotelId is concatenated into the path without encoding, so it must be a plain path
        // segment with no slashes or reserved characters.
        GetBuilder getBuilder = createGetHttpBuilder().tag(tag).url(HOST + "/search/api/v1/hotel/"+hotelId+"/recommends");
        ParamsMap.Builder builder = new ParamsMap.Builder();
        // size is sent as its decimal text, for example 10 becomes "10".
        Map<String, String> params = builder.add("size", size+"").build();
        getBuilder.params(params).build().execute(apiCallBack);
    }
    //获取联想关键词
    public static void getAssociatingKeyword(Object tag,String input,String city,String cityCode , ApiRequestListener<AssociatingKeywordResponse> apiRequestListener){
        ApiCallBack<AssociatingKeywordResponse> apiCallBack = new ApiCallBack<AssociatingKeywordResponse>(apiRequestListener, AssociatingKeywordResponse.class) {};
        GetBuilder getBuilder = createGetHttpBuilder().tag(tag).url(HOST + "/business/hotel/suggest");
        ParamsMap.Builder builder = new ParamsMap.Builder();
        Map<String,String> bodyParams = builder.add("search_key",input).add("city_name",city).add("city_code",cityCode).build();
        getBuilder.params(bodyParams).build().execute(apiCallBack);
    }
    //获取联想关键词
    public static void getAssociatingKeywordV2(Object tag,String input,String cityCode , final ApiRequestListener<List<AssociatingKeywordResponseV2>> apiRequestListener){
        ApiCallBack<List<AssociatingKeywordResponseV2>> apiCallBack = new ApiCallBack<List<AssociatingKeywordResponseV2>>(apiRequestListener, AssociatingKeywordResponseV2.class) {};
        // cityCode is part of the path here rather than a query parameter, so it must not be empty
        // or the path collapses to ".../hotel//suggest".
        GetBuilder getBuilder = createGetHttpBuilder().tag(tag).url(HOST + "/search/api/v1/hotel/"+cityCode+"/suggest");
        ParamsMap.Builder builder = new ParamsMap.Builder();
        Map<String,String> bodyParams = builder.add("search_key",input).build();
        getBuilder.params(bodyParams).build().execute(apiCallBack);
    }

    /**
     * Query parameters are collected before the builder is created because they depend on which
     * inputs are present.
     */
    public static void getMealCityList(Object tag, String longitude, String latitude, String input, ApiRequestListener<MealCityListResult> callBack) {
        ParamsMap.Builder builder = new ParamsMap.Builder();
        // Coordinates are sent only as a pair. If either longitude or latitude is empty, neither
        // is sent, so the server never gets half a location.
        if (!StringUtil.isEmpty(longitude) && !StringUtil.isEmpty(latitude)) {
            builder.add("longitude", longitude);
            builder.add("latitude", latitude);
        }
        // The search text is left out entirely when empty, rather than sent as an empty value.
        if (!StringUtil.isEmpty(input)) {
            builder.add("input", input);
        }
        ApiCallBack<MealCityListResult> apiCallBack = new ApiCallBack<MealCityListResult>(callBack, MealCityListResult.class){};
        GetBuilder getBuilder = createGetHttpBuilder().tag(tag).url(HOST + "/dinner/citys");
        getBuilder.params(builder.build()).build().execute(apiCallBack);
    }

    public static void getUserInfo(ApiRequestListener<UserInfo> apiRequestListener) {
        ApiCallBack<UserInfo> apiCallBack = new ApiCallBack<UserInfo>(apiRequestListener, UserInfo.class){};
        // No tag is set, so this request cannot be cancelled by tag the way the tagged requests
        // can.
        GetBuilder getBuilder = createGetHttpBuilder().url(HOST + "/employees/self");
        ParamsMap.Builder builder = new ParamsMap.Builder();
        // An empty parameter map is still passed so the build chain matches the other GET calls.
        Map<String, String> bodyParams = builder.build();
        getBuilder.params(bodyParams).build().execute(apiCallBack);

    }

    public static void feedbackCommit(Object tag, String content, ApiRequestListener<BaseBean> apiRequestListener) {
        ApiCallBack<BaseBean> apiCallBack = new ApiCallBack<BaseBean>(apiRequestListener){};
        PostFormBuilder builder = createPostHttpBuilder().tag(tag).url(HOST + "/comment/add");
        ParamsMap.Builder paramsBuilder = new ParamsMap.Builder();
        // Feedback is sent as a form field named "comment", not as a JSON body.
        Map params = paramsBuilder.add("comment",content).build();
        builder.params(params).build().execute(apiCallBack);
    }

    public static void checkUpdate(Object tag, ApiRequestListener<UpdateInfo> apiRequestListener) {
        ApiCallBack<UpdateInfo> apiCallBack = new ApiCallBack<UpdateInfo>(apiRequestListener, UpdateInfo.class){};
        GetBuilder getBuilder = createGetHttpBuilder();
        GetBuilder url = getBuilder.tag(tag).url(HOST + "/versions/latest");
        ParamsMap.Builder builder = new ParamsMap.Builder();
        Map<String, String> bodyParams = builder.build();
        url.params(bodyParams).build().execute(apiCallBack);
    }

    public static void queryAirConfig(Object tag, ApiRequestListener<QueryAirConfig> apiRequestListener) {
        ApiCallBack<UpdateInfo> apiCallBack = new ApiCallBack<UpdateInfo>(apiRequestListener, QueryAirConfig.class){};
        GetBuilder getBuilder = createGetHttpBuilder();
        GetBuilder url = getBuilder.tag(tag).url(HOST + "/saas/message/setup/air_config/query");
        ParamsMap.Builder builder = new ParamsMap.Builder();
        Map<String, String> bodyParams = builder.build();
        url.params(bodyParams).build().execute(apiCallBack);
    }

    public static void addCompanion(Object tag, AirlinePassenger passenger, ApiRequestListener callBack) {
        ApiCallBack<BaseBean> baseCallBack = new ApiCallBack<BaseBean>(callBack){};
        PostStringBuilder stringBuilder =  createPostJsonBuilder().tag(tag).url(HOST + "/uc/frequent/create");
        ParamsMap.Builder builder = new ParamsMap.Builder();
        // The body is built with addObject and buildJson, not the addObjectForJson and
        // buildJsonObject pair that the update calls use for the same kind of passenger object.
        String bodyParams = builder.addObject(passenger).buildJson();
        stringBuilder.content(bodyParams).build().execute(baseCallBack);
    }

    public static void employeePermission(Object tag,int businessType, ApiRequestListener<EmployeepermissionBean> callBack){
        ApiCallBack<EmployeepermissionBean> baseCallBack = new ApiCallBack<EmployeepermissionBean>(callBack, EmployeepermissionBean.class){};
        GetBuilder stringBuilder =  createGetHttpBuilder().tag(tag).url(HOST + "/uc/frequent/employee_permission");
        ParamsMap.Builder builder = new ParamsMap.Builder();
        // client_version is a fixed literal, so the server sees the same value whatever build is
        // installed; business_type is sent as its decimal text.
        Map<String,String> bodyParams = builder.add("client_version","2.4.0").add("business_type",businessType+"").build();
        stringBuilder.params(bodyParams).build().execute(baseCallBack);
    }
    /**
     * 国际机票版本
     * @param tag
     * @param requestParams
     */
    public static void queryNumber(Object tag, String requestParams, ApiRequestListener<QueryNumberBean> callBack) {
        ApiCallBack<QueryNumberBean> baseCallBack = new ApiCallBack<QueryNumberBean>(callBack, QueryNumberBean.class){};
        GetBuilder stringBuilder =  createGetHttpBuilder().tag(tag).url(HOST + "/uc/frequent/query_id_number");
        ParamsMap.Builder builder = new ParamsMap.Builder();
        // The identity number is passed through unchanged as a query parameter.
        Map<String,String> bodyParams = builder.add("id_number",requestParams).build();
        stringBuilder.params(bodyParams).build().execute(baseCallBack);
    }
    /**
     * 国际机票版本
     * @param tag
     * @param callBack
     */
    public static void addCompanion(Object tag, InternationalAirlinePassenger passenger,  ApiRequestListener callBack) {
        ApiCallBack<BaseBean> baseCallBack = new ApiCallBack<BaseBean>(callBack){};
        PostStringBuilder stringBuilder =  createPostJsonBuilder().tag(tag).url(HOST + "/uc/frequent/create");
        ParamsMap.Builder builder = new ParamsMap.Builder();
        // Same endpoint and body building as the domestic overload above; only the passenger type
        // differs.
        String bodyParams = builder.addObject(passenger).buildJson();
        stringBuilder.content(bodyParams).build().execute(baseCallBack);
    }

    /**
     * 国际机票，请求预创建单接口
     *
     * @param tag
     * @param requestParams
     * @param callBack
     */
    public static void requestPreOrder(Object tag, PreCreatOrder requestParams, ApiRequestListener callBack) {
        ApiCallBack<BaseBean> baseCallBack = new ApiCallBack<BaseBean>(callBack){};
        PostStringBuilder stringBuilder =  createPostJsonBuilder().tag(tag).url(HOST + "/airticket/intl/order/preCreate");
        ParamsMap.Builder builder = new ParamsMap.Builder();
        // Pre-create and create share the same request type and body building; only the path
        // decides whether an order is actually placed.
        String bodyParams = builder.addObjectForJson(requestParams).buildJsonObject();
        stringBuilder.content(bodyParams).build().execute(baseCallBack);
    }

    /**
     * 国际机票,正式下单接口
     * @param tag
     * @param requestParams
     * @param callBack
     */
    public static void requestSubmitPreOrder(Object tag, PreCreatOrder requestParams, ApiRequestListener<SubmitOrderResult> callBack) {
        ApiCallBack<SubmitOrderResult> baseCallBack = new ApiCallBack<SubmitOrderResult>(callBack, SubmitOrderResult.class){};
        PostStringBuilder stringBuilder =  createPostJsonBuilder().tag(tag).url(HOST + "/airticket/intl/order/create");
        ParamsMap.Builder builder = new ParamsMap.Builder();
        // This is the call that places the international order; the request is the same
        // PreCreatOrder object sent to preCreate.
        String bodyParams = builder.addObjectForJson(requestParams).buildJsonObject();
        stringBuilder.content(bodyParams).build().execute(baseCallBack);
    }
    public static void synchronizedCompanion(Object tag, PassengerListRequest requestParams, ApiRequestListener callBack) {
        ApiCallBack<BaseBean> baseCallBack = new ApiCallBack<BaseBean>(callBack){};
        PostStringBuilder stringBuilder =  createPostJsonBuilder().tag(tag).url(HOST + "/uc/frequent/synchronized");
        ParamsMap.Builder builder = new ParamsMap.Builder();
        // This mixes addObjectForJson with buildJson, a different pairing from the create and
        // update calls.
        String bodyParams = builder.addObjectForJson(requestParams).buildJson();
        stringBuilder.content(bodyParams).build().execute(baseCallBack);
    }

    //得到常用的同行人  最新的的
    public static void listLatestCompanions(Object tag, int pageSize, ApiRequestListener<RecentlyUsedCompanion> callBack) {
        ApiCallBack<RecentlyUsedCompanion> apiCallBack = new ApiCallBack<RecentlyUsedCompanion>(callBack, RecentlyUsedCompanion.class){};
        GetBuilder getBuilder = createGetHttpBuilder().tag(tag).url(HOST + "/uc/frequent/recently_list");
        ParamsMap.Builder builder = new ParamsMap.Builder();
        // page_size is sent as its decimal text, for example 20 becomes "20".
        Map<String, String> bodyParams = builder.add("page_size", pageSize + "").build();
        getBuilder.params(bodyParams).build().execute(apiCallBack);

    }

    //得到常用的同行人
    public static void listLatestCompanions(Object tag, int pageSize, int frequentType, ApiRequestListener<RecentlyUsedCompanion> callBack) {
        ApiCallBack<RecentlyUsedCompanion> apiCallBack = new ApiCallBack<RecentlyUsedCompanion>(callBack, RecentlyUsedCompanion.class){};
        GetBuilder getBuilder = createGetHttpBuilder().tag(tag).url(HOST + "/uc/frequent/recently_list");
        ParamsMap.Builder builder = new ParamsMap.Builder();
        // This overload adds frequent_type; the two-argument form above sends only page_size.
        Map<String, String> bodyParams = builder.add("page_size", pageSize + "").add("frequent_type", frequentType + "").build();
        getBuilder.params(bodyParams).build().execute(apiCallBack);

    }

    //得到常用同行人    只是自己的常用同行人
    public static void selfLatestCompanions(Object tag, int pageSize, int frequentType, ApiRequestListener<RecentlyUsedCompanion> callBack) {
        ApiCallBack<RecentlyUsedCompanion> apiCallBack = new ApiCallBack<RecentlyUsedCompanion>(callBack, RecentlyUsedCompanion.class){};
        GetBuilder getBuilder = createGetHttpBuilder().tag(tag).url(HOST + "/uc/frequent/oneself_recently_list");
        ParamsMap.Builder builder = new ParamsMap.Builder();
        // Same parameters as listLatestCompanions, but a different path that returns only the
        // user's own companions.
        Map<String, String> bodyParams = builder.add("page_size", pageSize + "").add("frequent_type", frequentType + "").build();
        getBuilder.params(bodyParams).build().execute(apiCallBack);

    }

    public static void getNoBusinessList(Object tag, int pageSize, ApiRequestListener<NoBusinessList> callBack) {
        ApiCallBack<NoBusinessList> apiCallBack = new ApiCallBack<NoBusinessList>(callBack, NoBusinessList.class){};
        GetBuilder getBuilder = createGetHttpBuilder().tag(tag).url(HOST + "/uc/frequent/query_nonbusiness_list");
        ParamsMap.Builder builder = new ParamsMap.Builder();
        // The int argument is sent under the key frequent_type.
        Map<String, String> bodyParams = builder.add("frequent_type", pageSize + "").build();
        getBuilder.params(bodyParams).build().execute(apiCallBack);

    }

    public static void getNoBusinessList(Object tag, ApiRequestListener<NoBusinessList> callBack) {
        ApiCallBack<NoBusinessList> apiCallBack = new ApiCallBack<NoBusinessList>(callBack, NoBusinessList.class){};
        GetBuilder getBuilder = createGetHttpBuilder().tag(tag).url(HOST + "/uc/frequent/query_nonbusiness_list");
        ParamsMap.Builder builder = new ParamsMap.Builder();
        // No query parameters are sent; the other overload adds a frequent_type value.
        Map<String, String> bodyParams = builder.build();
        getBuilder.params(bodyParams).build().execute(apiCallBack);
    }
    /**
     * 国内机票版本
     * @param passenger
     * @param callBack
     */
    public static void updateCompanion(Object tag, AirlinePassenger passenger, ApiRequestListener callBack) {
        ApiCallBack<BaseBean> baseCallBack = new ApiCallBack<BaseBean>(callBack){};
        PostStringBuilder stringBuilder =  createPostJsonBuilder().tag(tag).url(HOST + "/uc/frequent/update");
        ParamsMap.Builder builder = new ParamsMap.Builder();
        // Update builds its body with addObjectForJson and buildJsonObject, unlike create.
        String bodyParams = builder.addObjectForJson(passenger).buildJsonObject();
        stringBuilder.content(bodyParams).build().execute(baseCallBack);
    }

    /**
     * 国际机票版本
     * @param passenger
     * @param callBack
     */
    public static void updateCompanion(Object tag, InternationalAirlinePassenger passenger, ApiRequestListener callBack) {
        ApiCallBack<BaseBean> baseCallBack = new ApiCallBack<BaseBean>(callBack){};
        PostStringBuilder stringBuilder =  createPostJsonBuilder().tag(tag).url(HOST + "/uc/frequent/update");
        ParamsMap.Builder builder = new ParamsMap.Builder();
        String bodyParams = builder.addObjectForJson(passenger).buildJsonObject();
        stringBuilder.content(bodyParams).build().execute(baseCallBack);
    }

    public static void deleteCompanion(Object tag, DeleteFrequentCompanionParam param, ApiRequestListener callBack) {
        ApiCallBack<BaseBean> baseCallBack = new ApiCallBack<BaseBean>(callBack){};
        // Deletes from the recently used list; deleteNoBudsinessCompanion sends the same parameter
        // type to the plain delete path.
        PostStringBuilder stringBuilder =  createPostJsonBuilder().tag(tag).url(HOST + "/uc/frequent/delete_recently_frequent");
        ParamsMap.Builder builder = new ParamsMap.Builder();
        String bodyParams = builder.addObjectForJson(param).buildJsonObject();
        stringBuilder.content(bodyParams).build().execute(baseCallBack);
    }

    public static void deleteNoBudsinessCompanion(Object tag, DeleteFrequentCompanionParam param, ApiRequestListener callBack) {
        ApiCallBack<BaseBean> baseCallBack = new ApiCallBack<BaseBean>(callBack){};
        PostStringBuilder stringBuilder =  createPostJsonBuilder().tag(tag).url(HOST + "/uc/frequent/delete");
        ParamsMap.Builder builder = new ParamsMap.Builder();
        String bodyParams = builder.addObjectForJson(param).buildJsonObject();
        stringBuilder.content(bodyParams).build().execute(baseCallBack);
    }

    public static void add2CompanionList(Object tag, String ids, ApiRequestListener callBack) {
        ApiCallBack<BaseBean> baseCallBack = new ApiCallBack<BaseBean>(callBack){};
        PostStringBuilder stringBuilder =  createPostJsonBuilder().tag(tag).url(HOST + "/v1/api/common/contact/select");
        ParamsMap.Builder builder = new ParamsMap.Builder();
        // ids is sent as one string field in a JSON body, so any list of ids must already be
        // joined into that string by the caller.
        String bodyParams = builder.add("selected_ids",ids).buildJson();
        stringBuilder.content(bodyParams).build().execute(baseCallBack);
    }

    /**
     * 非员工 预订权限
     */
    public static void getNonEmployeeBookingAuth(Object tag, ApiRequestListener<NonEmployeeBookingAuthResponse> callBack){
        ApiCallBack<HotelSearchResult> baseCallBack = new ApiCallBack<HotelSearchResult>(callBack, NonEmployeeBookingAuthResponse.class) {};
        GetBuilder getBuilder = createGetHttpBuilder().tag(tag).url(HOST + "/uc/frequent/auth");
        ParamsMap.Builder builder = new ParamsMap.Builder();
        Map<String, String> bodyParams = builder.build();
        getBuilder.params(bodyParams).build().execute(baseCallBack);
    }

    /**
     * 搜索酒店 v2
     *
     * @param tag   请求标签
     * @param param 搜索条件
     */
    public static void searchHotelV2(Object tag, HotelSearchRequest param, String page, ApiRequestListener<HotelSearchResult> callBack) {
        ApiCallBack<HotelSearchResult> baseCallBack = new ApiCallBack<HotelSearchResult>(callBack, HotelSearchResult.class) {};
        GetBuilder getBuilder = createGetHttpBuilder().tag(tag).url(HOST + "/business/hotel/search");
        ParamsMap.Builder builder = new ParamsMap.Builder();
        // getParamsMap is called on param, so param must not be null. page is added after the
        // request's own parameters and is passed through as given.
        Map<String, String> bodyParams = builder.add(param.getParamsMap()).add("page", page).build();
        getBuilder.params(bodyParams).build().execute(baseCallBack);
    }

    /**
     * 搜索酒店
     *
     * @param tag   请求标签
     * @param param 搜索条件
     */
    public static void searchHotel(Object tag, HotelSearchRequest param, String page, ApiRequestListener<HotelSearchResult> callBack) {
        ApiCallBack<HotelSearchResult> baseCallBack = new ApiCallBack<HotelSearchResult>(callBack, HotelSearchResult.class) {};
        // Same parameters as searchHotelV2, but a different path; the two are not interchangeable.
        GetBuilder getBuilder = createGetHttpBuilder().tag(tag).url(HOST + "/v1/api/hotel/search");
        ParamsMap.Builder builder = new ParamsMap.Builder();
        Map<String, String> bodyParams = builder.add(param.getParamsMap()).add("page", page).build();
        getBuilder.params(bodyParams).build().execute(baseCallBack);
    }

    /**
     * 获取筛选品牌商圈列表
     *
     * @param cityCode 城市代码
     * @param brand_id 品牌ID
     * @param callBack 响应回调
     */
    public static void getHotelAreaBrandList(Object tag, String cityCode, String brand_id, ApiRequestListener<List<HotelFilterItem>> callBack) {
        ApiCallBack<List<HotelFilterItem>> baseCallBack = new ApiCallBack<List<HotelFilterItem>>(callBack, HotelFilterItem.class) {};
        GetBuilder getBuilder = createGetHttpBuilder().tag(tag).url(HOST + "/business/hotel/searchItem");
        ParamsMap.Builder builder = new ParamsMap.Builder();
        // A null or empty brand_id is sent as an empty string, so the brand_id key is always
        // present in the query.
        Map<String, String> bodyParams = builder.add("city_code", cityCode).add("brand_id",TextUtils.isEmpty(brand_id) ? "" : brand_id).build();
        getBuilder.params(bodyParams).build().execute(baseCallBack);
    }

    /**
     * 获取酒店详情
     *
     * @param tag   请求标签
     * @param param 搜索条件
     */
    public static void getHotelDetail(Object tag, HotelDetailRequest param, ApiRequestListener<HotelDetail> callBack) {
        ApiCallBack<HotelDetail> baseCallBack = new ApiCallBack<HotelDetail>(callBack, HotelDetail.class) {};
        GetBuilder getBuilder = createGetHttpBuilder().tag(tag).url(HOST + "/v1/api/hotel/hotel_detail");
        ParamsMap.Builder builder = new ParamsMap.Builder();
        // Every parameter comes from the request object; nothing is added here.
        Map<String, String> bodyParams = builder.add(param.getParamsMap()).build();
        getBuilder.params(bodyParams).build().execute(baseCallBack);
    }

    /**
     * 酒店预订检查
     *
     * @param tag   请求标签
     * @param param 搜索条件
     */
    public static void getRecommendHotel(Object tag, HotelRecommendRequest param, ApiRequestListener<HotelRecommendResult> callBack) {
        ApiCallBack<HotelRecommendResult> baseCallBack = new ApiCallBack<HotelRecommendResult>(callBack, HotelRecommendResult.class) {};
        GetBuilder getBuilder = createGetHttpBuilder().tag(tag).url(HOST + "/v1/api/hotel/check");
        ParamsMap.Builder builder = new ParamsMap.Builder();
        // Although named as a recommendation lookup, this calls the booking check path, with the
        // request object's fields flattened into query parameters by addObject.
        Map<String, String> bodyParams = builder.addObject(param).build();
        getBuilder.params(bodyParams).build().execute(baseCallBack);
    }

    /**
     * Unlike the other methods, this returns the running call. The tag is set after the URL here,
     * which makes no difference to the builder.
     */
    public static RequestCall queryHotelHasRooms(Object tag, String hotelCode, String startTime, String endTime, ApiRequestListener<List<HotelDateRoom>> apiRequestListener) {
        ApiCallBack<List<HotelDateRoom>> apiCallBack = new ApiCallBack<List<HotelDateRoom>>(apiRequestListener, HotelDateRoom.class){};
        GetBuilder getBuilder = createGetHttpBuilder().url(HOST+"/business/hotel/calendar/date").tag(tag);
        ParamsMap.Builder params = new ParamsMap.Builder();
        // Dates are sent as the strings given, under start_time and end_time, with the hotel under
        // code.
        Map<String, String> map = params.add("code", hotelCode).add("start_time", startTime).add("end_time", endTime).build();
        // The call is built and kept before executing so the same RequestCall can be returned;
        // callers hold it to cancel the calendar query, for example when the dates change before
        // the reply arrives.
        RequestCall requestCall = getBuilder.params(map).build();
        requestCall.execute(apiCallBack);
        return requestCall;

    }

    /**
     * 获取服务器时间
     *
     * @param tag   请求标签
     */
    public static void getTimestamp(Object tag, ApiRequestListener<TimeStamp> callBack) {
        ApiCallBack<TimeStamp> baseCallBack = new ApiCallBack<TimeStamp>(callBack, TimeStamp.class) {};
        GetBuilder getBuilder = createGetHttpBuilder().tag(tag).url(HOST + "/system/timestamp");
        ParamsMap.Builder builder = new ParamsMap.Builder();
        // The server time endpoint takes no parameters.
        Map<String, String> bodyParams = builder.build();
        getBuilder.params(bodyParams).build().execute(baseCallBack);
    }

    /**
     * 是否可订企业协议酒店
     */
    public static void hasEnterpriseHotel(Object tag, ApiRequestListener<HasEnterpriseHotel> callBack) {
        ApiCallBack<HasEnterpriseHotel> baseCallBack = new ApiCallBack<HasEnterpriseHotel>(callBack, HasEnterpriseHotel.class) {};
        GetBuilder getBuilder = createGetHttpBuilder().tag(tag).url(HOST + "/business/hotel/enterprise/hashotel");
        ParamsMap.Builder builder = new ParamsMap.Builder();
        // The company id is read from UserPrefs at call time, so it reflects whichever user is
        // stored when the request is made.
        Map<String, String> bodyParams = builder.add("company_id", UserPrefs.getInstance().getUserComId()).build();
        getBuilder.params(bodyParams).build().execute(baseCallBack);
    }

    public static void hotelBookingCheck(Object tag, String beginDate, String price, boolean isRecommend, ApiRequestListener<List<CheckReason>> callBack) {
        ApiCallBack<List<CheckReason>> baseCallBack = new ApiCallBack<List<CheckReason>>(callBack, CheckReason.class){};
        GetBuilder getBuilder = createGetHttpBuilder().tag(tag).url(HOST + "/v1/api/hotel/check_day");
        ParamsMap.Builder builder = new ParamsMap.Builder();
        Map<String, String> bodyParams = builder
                .add("begin_date", beginDate)
                .add("price", price + "")
                .add("is_recommend", isRecommend + "")
                .build();
        getBuilder.params(bodyParams).build().execute(baseCallBack);
    }

    public static void preHotelOrder(Object tag, HotelCreateOrderRequest hotelCreateOrderRequest, ApiRequestListener<PreHotelOrderResult> callBack) {
        ApiCallBack<PreHotelOrderResult> baseCallBack = new ApiCallBack<PreHotelOrderResult>(callBack, PreHotelOrderResult.class) {};
        PostStringBuilder stringBuilder = createPostJsonBuilder().tag(tag).url(HOST + "/v1/api/hotel/pre_order");
        // The pre-order call sends the full create-order request as a JSON body;
        // prePrivateHotelOrder sends the same body to a separate path.
        String bodyParams = new ParamsMap.Builder().addObjectForJson(hotelCreateOrderRequest).buildJsonObject();
        stringBuilder.content(bodyParams).build().execute(baseCallBack);
    }

    public static void prePrivateHotelOrder(Object tag, HotelCreateOrderRequest hotelCreateOrderRequest, ApiRequestListener<PreHotelOrderResult> callBack) {
        ApiCallBack<PreHotelOrderResult> baseCallBack = new ApiCallBack<PreHotelOrderResult>(callBack, PreHotelOrderResult.class) {};
        // Same body as preHotelOrder; only the path selects the private booking variant.
        PostStringBuilder stringBuilder = createPostJsonBuilder().tag(tag).url(HOST + "/v1/api/hotel/pre_order_private");
        String bodyParams = new ParamsMap.Builder().addObjectForJson(hotelCreateOrderRequest).buildJsonObject();
        stringBuilder.content(bodyParams).build().execute(baseCallBack);
    }

    public static void getHotelSpecial(Object tag, HotelCreateOrderRequest pStatus, ApiRequestListener<HotelSpecialBean> callBack) {
        ApiCallBack<HotelSpecialBean> baseCallBack = new ApiCallBack<HotelSpecialBean>(callBack, HotelSpecialBean.class){};
        PostStringBuilder stringBuilder = createPostJsonBuilder().tag(tag).url(HOST + "/v1/api/hotel/special_config");
        // The special-config lookup posts the whole create-order request, so callers fill it as
        // far as the order form allows before asking.
        String bodyParams = new ParamsMap.Builder().addObjectForJson(pStatus).buildJsonObject();
        stringBuilder.content(bodyParams).build().execute(baseCallBack);
    }

    public static void createHotelOrder(Object tag, int order_type, HotelCreateOrderRequest hotelCreateOrderRequest, ApiRequestListener<HotelCreateOrderResult> callBack) {
        ApiCallBack<HotelCreateOrderResult> baseCallBack = new ApiCallBack<HotelCreateOrderResult>(callBack, HotelCreateOrderResult.class){};
        PostFormBuilder formBuilder = createPostHttpBuilder().tag(tag).url(HOST + "/v1/api/hotel/order/create");
        // This endpoint takes a form post, not a JSON body: the whole request object is serialized
        // with fastjson into the single form field "param", and order_type goes beside it as a
        // plain string, for example 2 becomes "2".
        Map<String, String> bodyParams = new ParamsMap.Builder()
                .add("param", JSON.toJSONString(hotelCreateOrderRequest))
                .add("order_type", order_type + "")
                .build();
        formBuilder.params(bodyParams).build().execute(baseCallBack);
    }

    public static void getHotelOrderList(Object tag, OrderListRequest request, ApiRequestListener<HotelOrder> callBack) {
        ApiCallBack<HotelOrder> apiCallBack = new ApiCallBack<HotelOrder>(callBack, HotelOrder.class) {};
        GetBuilder getBuilder = createGetHttpBuilder().tag(tag).url(HOST + "/v2/orders/hotel");
        // The order-list filters are flattened from the request object into query parameters.
        Map<String, String> params = new ParamsMap.Builder().addObject(request).build();
        getBuilder.params(params).build().execute(apiCallBack);
    }
}
