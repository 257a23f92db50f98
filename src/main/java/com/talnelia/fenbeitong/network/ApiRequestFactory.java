package com.talnelia.fenbeitong.network;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.airline.AppSettingsPrefs;
import com.talnelia.fenbeitong.airline.UserPrefs;
import com.talnelia.fenbeitong.alipay.model.FuQianLaOrder;
import com.talnelia.fenbeitong.ui.account.model.PwdTokenResult;
import com.talnelia.fenbeitong.ui.account.model.UserInfo;
import com.talnelia.fenbeitong.ui.car.model.CallCarOrder;
import com.talnelia.fenbeitong.ui.car.model.CancelCarInfo;
import com.talnelia.fenbeitong.ui.car.model.CarOrderRequest;
import com.talnelia.fenbeitong.ui.car.model.HomeComAddressResult;
import com.talnelia.fenbeitong.ui.car.model.Location;
import com.talnelia.fenbeitong.ui.car.model.OnGoingInfo;
import com.talnelia.fenbeitong.ui.car.model.OnGoingOrder;
import com.talnelia.fenbeitong.ui.car.model.SearchLocationResult;
import com.talnelia.fenbeitong.ui.car.model.TakenInfo;
import com.talnelia.fenbeitong.ui.food.model.AddressForFoodBean;
import com.talnelia.fenbeitong.ui.food.model.EmployeeFoodAddressBean;
import com.talnelia.fenbeitong.ui.food.model.NearbyFoodBean;
import com.talnelia.fenbeitong.ui.login.model.UserLoginInfo;
import com.talnelia.fenbeitong.ui.order.model.CarComplaintRequest;
import com.talnelia.fenbeitong.ui.order.model.CarEvaluationRequest;
import com.talnelia.fenbeitong.ui.order.model.CarOrderDetail;
import com.talnelia.fenbeitong.ui.order.model.CarOrderList;
import com.talnelia.fenbeitong.ui.order.model.ComplaintItemResult;
import com.talnelia.fenbeitong.ui.order.model.OrderListRequest;
import com.talnelia.fenbeitong.ui.rule.model.TakeAwayRuleLocationResult;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.OtherRequestBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.builder.PostStringBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.MediaType;

/**
 * Static entry points for the gateway API. Every builder here starts from an empty ParamsMap
 * header map, then adds X-Auth-Token when logged in, then adds a fresh X-FB-Request-ID. Each
 * public method tags the request, builds the URL from HOST, and hands the response to an
 * ApiCallBack that parses into the given class.
 */
public class ApiRequestFactory {

    /**
     * This value is sent as the os_type form field by loginPreviewNew.
     */
    private static final String os_type = "2";
    protected static String HOST_TEST = "https://app-gate-test.finance.example";
    protected static String HOST_DEV = "http://app-gate-dev.finance.example";
    protected static String UPLOAD_HOST_DEV = "http://harmony-dev.finance.example";
    protected static String HOST_ONLINE = "https://app-gate.company.example";
    protected static String UPLOAD_HOST_ONLINE = "http://harmony.company.example";
    /**
     * HOST and UPLOAD_HOST stay null until the static block below runs. That block runs once, when
     * the class is loaded, so changing the host mode in AppSettingsPrefs later has no effect on
     * requests until the process restarts.
     */
    protected static String HOST = null;
    protected static String UPLOAD_HOST = null;
    /**
     * This is shared by every JSON POST built in createPostJsonBuilder.
     */
    protected static MediaType jsonMedia = MediaType.parse("application/json");

    static {
        // Mode 0 and any value outside 0..2 both go to the online hosts. Mode 1 uses the dev
        // gateway, and mode 2 uses the test gateway. Modes 1 and 2 share the dev upload host, so
        // only HOST tells them apart.
        switch (AppSettingsPrefs.getInstance().getHostMode()) {
            case 0:
                HOST = HOST_ONLINE;
                UPLOAD_HOST = UPLOAD_HOST_ONLINE;
                break;
            case 1:
                HOST = HOST_DEV;
                UPLOAD_HOST = UPLOAD_HOST_DEV;
                break;
            case 2:
                HOST = HOST_TEST;
                UPLOAD_HOST = UPLOAD_HOST_DEV;
                break;
            default:
                HOST = HOST_ONLINE;
                UPLOAD_HOST = UPLOAD_HOST_ONLINE;
        }
    }

    /**
     * The base header map is installed first, and the auth and request-id headers are added on top
     * of it afterwards. Every builder below keeps this same order.
     */
    protected static PostFormBuilder createPostHttpBuilder() {
        PostFormBuilder postFormBuilder = OkHttpUtils.post();
        postFormBuilder.headers(new ParamsMap.Builder().build());
        // The login state and the token are read on every call. A token stored after login is
        // therefore picked up by the next request, and logged-out calls such as login or captcha
        // checks go out with no auth header at all.
        if (UserPrefs.getInstance().isLoggedIn())
            postFormBuilder.addHeader("X-Auth-Token", UserPrefs.getInstance().getUserAuth());
        // A new UUID is generated per builder, so each request, including a repeated one, carries
        // its own id.
        postFormBuilder.addHeader("X-FB-Request-ID", UUID.randomUUID().toString());
        return postFormBuilder;
    }

    /**
     * This is the plain GET builder that most query methods below start from.
     */
    protected static GetBuilder createGetHttpBuilder() {
        GetBuilder getBuilder = OkHttpUtils.get();
        getBuilder.headers(new ParamsMap.Builder().build());
        if (UserPrefs.getInstance().isLoggedIn())
            getBuilder.addHeader("X-Auth-Token", UserPrefs.getInstance().getUserAuth());
        getBuilder.addHeader("X-FB-Request-ID", UUID.randomUUID().toString());
        return getBuilder;
    }

    /**
     * The cache key travels as the cache_http_get header, alongside the normal auth and request-id
     * headers.
     */
    protected static GetBuilder createGetCachedHttpBuilder(String cachedKey) {
        GetBuilder getBuilder = OkHttpUtils.get();
        getBuilder.headers(new ParamsMap.Builder().build());
        if (UserPrefs.getInstance().isLoggedIn())
            getBuilder.addHeader("X-Auth-Token", UserPrefs.getInstance().getUserAuth());
        getBuilder.addHeader("X-FB-Request-ID", UUID.randomUUID().toString())
                .addHeader("cache_http_get", cachedKey);
        return getBuilder;
    }

    /**
     * This reuses the cache_http_get header name for a POST. Unlike createPostJsonBuilder, it sets
     * no media type.
     */
    protected static PostStringBuilder createPostCachedHttpBuilder(String cachedKey) {
        PostStringBuilder postStringBuilder = OkHttpUtils.postString();
        postStringBuilder.headers(new ParamsMap.Builder().build());
        if (UserPrefs.getInstance().isLoggedIn())
            postStringBuilder.addHeader("X-Auth-Token", UserPrefs.getInstance().getUserAuth());
        postStringBuilder.addHeader("X-FB-Request-ID", UUID.randomUUID().toString())
                .addHeader("cache_http_get", cachedKey);
        return postStringBuilder;
    }

    /**
     * Content passed to this builder must already be a JSON string, because the body is sent as
     * application/json through jsonMedia.
     */
    protected static PostStringBuilder createPostJsonBuilder() {
        PostStringBuilder postStringBuilder = OkHttpUtils.postString();
        postStringBuilder.headers(new ParamsMap.Builder().build());
        if (UserPrefs.getInstance().isLoggedIn())
            postStringBuilder.addHeader("X-Auth-Token", UserPrefs.getInstance().getUserAuth());
        postStringBuilder.addHeader("X-FB-Request-ID", UUID.randomUUID().toString())
                .mediaType(jsonMedia);
        return postStringBuilder;
    }

    /**
     * This has the same headers as the other builders, but for DELETE. deBindWeixi calls it with
     * no params.
     */
    protected static OtherRequestBuilder createDeleteHttpBuilder() {
        OtherRequestBuilder deleteBuilder = OkHttpUtils.delete();
        deleteBuilder.headers(new ParamsMap.Builder().build());
        if (UserPrefs.getInstance().isLoggedIn())
            deleteBuilder.addHeader("X-Auth-Token", UserPrefs.getInstance().getUserAuth());
        deleteBuilder.addHeader("X-FB-Request-ID", UUID.randomUUID().toString());
        return deleteBuilder;
    }

    /**
     * This has the same headers as the other builders, but for PUT.
     */
    protected static OtherRequestBuilder createPutHttpBuilder() {
        OtherRequestBuilder putBuilder = OkHttpUtils.put();
        putBuilder.headers(new ParamsMap.Builder().build());
        if (UserPrefs.getInstance().isLoggedIn())
            putBuilder.addHeader("X-Auth-Token", UserPrefs.getInstance().getUserAuth());
        putBuilder.addHeader("X-FB-Request-ID", UUID.randomUUID().toString());
        return putBuilder;
    }

    /**
     * 搜索用车地点
     *
     * @param cityName 城市
     * @param search   地点关键字
     */
    public static void searchLocation(Object tag, String cityName, String search, ApiRequestListener<SearchLocationResult> listener) {

        ((GetBuilder) createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/taxi/suggest"))
                .params(new ParamsMap.Builder()
                        .add("city", cityName)
                        .add("input", search)
                        .build())
                .build()
                .execute(new ApiCallBack<List<Location>>(listener, SearchLocationResult.class) {
                });
    }

    /**
     * @param cityName 城市
     * @param search   地点关键字
     * @param lbs      以经度纬度 进行位置搜索
     * @param offSet   反回记录数
     */
    public static void searchFoodLocation(Object tag, String cityName, String search, String lbs, String offSet, ApiRequestListener<List<AddressForFoodBean>> listener) {

        ((GetBuilder) createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/business/common/map/v2/listMaps"))
                .params(new ParamsMap.Builder()
                        .add("cityname", cityName)
                        .add("keyword", search)
                        .add("location", lbs)
                        .add("limit", offSet)
                        .build())
                .build()
                .execute(new ApiCallBack<List<AddressForFoodBean>>(listener, AddressForFoodBean.class) {
                });
    }

    /**
     * 根据 id 集合 comment_name  查找 配置 地址
     *
     * @param tag           取消标示
     * @param companyId     公司 id
     * @param comment_name  限制条件
     * @param takeAwayList  地址id 列表
     */
    public static void searchFoodLocation4Limit(Object tag, String companyId, String comment_name, ArrayList<String> takeAwayList, ApiRequestListener<TakeAwayRuleLocationResult> listener) {
        // The ids are joined with commas and no trailing comma, e.g. ["7","9","12"] gives "7,9,12"
        // and a single ["7"] gives "7". When ListUtil reports the list empty, id_list is sent as
        // an empty string rather than being left out.
        StringBuilder sb = new StringBuilder();
        if (ListUtil.isEmpty(takeAwayList)) {
            sb.append("");
        } else {
            for (int i = 0; i < takeAwayList.size(); i++) {
                if (i == takeAwayList.size() - 1) {
                    sb.append(takeAwayList.get(i));
                } else {
                    sb.append(takeAwayList.get(i) + ",");
                }
            }
        }

        ((GetBuilder) createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/dinner/takeaway/company/address/list"))
                .params(new ParamsMap.Builder()
                        .add("page_index", "1")
                        .add("company_id", companyId)
                        .add("page_size", "200")
                        .add("id_list", sb.toString())
                        .add("comment_name", comment_name)
                        .add("query_all", "true")
                        .build())
                .build()
                .execute(new ApiCallBack<TakeAwayRuleLocationResult>(listener, TakeAwayRuleLocationResult.class) {
                });
    }

    /**
     * 查询权限中的 配置 地址
     *
     * @param tag          取消标示
     * @param takeAwayList 地址id 列表
     */
    public static void searchFoodLocation4Rule(Object tag, ArrayList<String> takeAwayList, ApiRequestListener<TakeAwayRuleLocationResult> listener) {
        // The ids are joined the same way as in searchFoodLocation4Limit: ["7","9"] gives "7,9",
        // and an empty list sends an empty id_list.
        StringBuilder sb = new StringBuilder();
        if (ListUtil.isEmpty(takeAwayList)) {
            sb.append("");
        } else {
            for (int i = 0; i < takeAwayList.size(); i++) {
                if (i == takeAwayList.size() - 1) {
                    sb.append(takeAwayList.get(i));
                } else {
                    sb.append(takeAwayList.get(i) + ",");
                }
            }
        }

        ((GetBuilder) createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/saas_plus/takeaway/rules/locations/list"))
                .params(new ParamsMap.Builder()
                        .add("page_index", "1")
                        .add("page_size", "200")
                        .add("id_list", sb.toString())
                        .add("query_all", "true")
                        .build())
                .build()
                .execute(new ApiCallBack<TakeAwayRuleLocationResult>(listener, TakeAwayRuleLocationResult.class) {
                });
    }

    /**
     * 获取附近地点的 多个简短内容
     *
     * @param tag      点取消的 标识
     * @param lbs      经度纬度
     */
    public static void searchNearbyFoodLocation(Object tag, String lbs, ApiRequestListener<NearbyFoodBean> listener) {

        ((GetBuilder) createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/business/common/map/v2/listAreas"))
                .params(new ParamsMap.Builder()
                        .add("location", lbs)
                        .build())
                .build()
                .execute(new ApiCallBack<NearbyFoodBean>(listener, NearbyFoodBean.class) {
                });
    }

    /**
     * 获取用车订单列表
     */
    public static void getCarOrderList(Object tag, OrderListRequest orderListRequest, ApiRequestListener<CarOrderList> listener) {
        // addObject turns the fields of orderListRequest into query parameters for the GET.
        Map<String, String> params = new ParamsMap.Builder()
                .addObject(orderListRequest)
                .build();

        ((GetBuilder) createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/v2/orders/taxi"))
                .params(params)
                .build()
                .execute(new ApiCallBack<CarOrderList>(listener, CarOrderList.class) {
                });
    }

    /**
     * This sends the same OrderListRequest fields as getCarOrderList, but to the admin taxi order
     * path.
     */
    public static void getCompanyCarOrderList(Object tag, OrderListRequest orderListRequest, ApiRequestListener<CarOrderList> listener) {
        Map<String, String> params = new ParamsMap.Builder()
                .addObject(orderListRequest)
                .build();

        ((GetBuilder) createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/car_biz/v2/orders/admin/taxi"))
                .params(params)
                .build()
                .execute(new ApiCallBack<CarOrderList>(listener, CarOrderList.class) {
                });
    }

    /**
     * 获取用车订单详情
     */
    public static void getCarOrderDetail(Object tag, String orderID, ApiRequestListener<CarOrderDetail> listener) {
        ((GetBuilder) createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/taxi/order/detail"))
                .params(new ParamsMap.Builder()
                        .add("order_id", orderID)
                        .build())
                .build()
                .execute(new ApiCallBack<CarOrderDetail>(listener, CarOrderDetail.class) {
                });
    }


    /**
     * 提交用车订单
     */
    public static void callCar(Object tag, String orderParam, String estimatePrice, ApiRequestListener<CallCarOrder> listener) {
        ((PostFormBuilder) createPostHttpBuilder()
                .tag(tag)
                .url(HOST + "/taxi/order/create_request"))
                .params(new ParamsMap.Builder()
                        .add("order_param", orderParam)
                        .add("estimate_price", estimatePrice)
                        .build())
                .build()
                .execute(new ApiCallBack<CallCarOrder>(listener, CallCarOrder.class) {
                });
    }

    /**
     * 提交用车订单create_multiple
     */
    public static void callCarMultiple(Object tag, CarOrderRequest carOrderRequest, ApiRequestListener<CallCarOrder> listener) {
        // The request object is serialised with addObjectForJson into a JSON body. The response is
        // parsed as CallCarOrder.
        createPostJsonBuilder()
                .tag(tag)
                .url(HOST + "/taxi/order/create_multiple")
                .content(new ParamsMap.Builder()
                        .addObjectForJson(carOrderRequest)
                        .buildJsonObject())
                .build()
                .execute(new ApiCallBack<FuQianLaOrder>(listener, CallCarOrder.class) {
                });
    }

    /**
     * 重新下单
     */
    public static void reCallCar(Object tag, String orderID, ApiRequestListener<BaseBean> listener) {
        ((GetBuilder) createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/taxi/order/recall"))
                .params(new ParamsMap.Builder()
                        .add("order_id", orderID)
                        .build())
                .build()
                .execute(new ApiCallBack<BaseBean>(listener) {
                });
    }

    /**
     * 请求加价
     *
     * @param orderID 订单id
     * @param tipping 加小费
     */
    public static void requestAddTip(Object tag, String orderID, String tipping, ApiRequestListener<BaseBean> listener) {
        ((GetBuilder) createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/car_biz/taxi/add/dida/tipping"))
                .params(new ParamsMap.Builder()
                        .add("order_id", orderID)
                        .add("tipping", tipping)
                        .build())
                .build()
                .execute(new ApiCallBack<BaseBean>(listener) {
                });
    }

    /**
     * 查询接单信息
     */
    public static void takenInfo(String orderID, ApiRequestListener<TakenInfo> listener) {
        ((GetBuilder) createGetHttpBuilder()
                .url(HOST + "/taxi/order/taken_info"))

                .params(new ParamsMap.Builder()
                        .add("order_id", orderID)
                        .build())
                .tag("polling_takeninfo")
                .build()
                .execute(new ApiCallBack<TakenInfo>(listener, TakenInfo.class) {
                });
    }

    /**
     * 查询接驾信息
     */
    public static void onGoing(String orderID, ApiRequestListener<TakenInfo> listener) {
        ((GetBuilder) createGetHttpBuilder()
                .url(HOST + "/taxi/order/ongoing"))
                .params(new ParamsMap.Builder()
                        .add("order_id", orderID)
                        .build())
                .tag("polling_ongoing")
                .build()
                .execute(new ApiCallBack<OnGoingInfo>(listener, TakenInfo.class) {
                });
    }


    /**
     * 查询进行中的订单
     */
    public static void onGoingOrder(Object tag, ApiRequestListener<OnGoingOrder> listener) {
        ((GetBuilder) createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/taxi/order/ongoingOrder"))
                .params(new ParamsMap.Builder()
                        .build())
                .build()
                .execute(new ApiCallBack<OnGoingOrder>(listener, OnGoingOrder.class) {
                });
    }

    /**
     * company_id is appended to the path, not sent as a query parameter. An empty company_id
     * leaves the path ending in "/list/".
     */
    public static void getEmployeeAddressList(Object tag, String company_id, ApiRequestListener<List<EmployeeFoodAddressBean>> listener) {
        ((GetBuilder) createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/dinner/takeaway/employee/address/list/" + company_id))
                .params(new ParamsMap.Builder()
                        .build())
                .build()
                .execute(new ApiCallBack<List<EmployeeFoodAddressBean>>(listener, EmployeeFoodAddressBean.class) {
                });
    }


    /**
     * 查询个人进行中的订单
     */
    public static void onGoingOrderForPerson(Object tag, ApiRequestListener<OnGoingOrder> listener) {
        ((GetBuilder) createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/car_biz/taxi/order/person/ongoingOrder"))
                .params(new ParamsMap.Builder()
                        .build())
                .build()
                .execute(new ApiCallBack<OnGoingOrder>(listener, OnGoingOrder.class) {
                });
    }

    /**
     * 查询接驾信息
     */
    public static void onGoingOrder(Object tag, String orderId, ApiRequestListener<TakenInfo> listener) {
        ((GetBuilder) createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/taxi/order/ongoing"))
                .params(new ParamsMap.Builder()
                        .add("order_id", orderId)
                        .build())
                .build()
                .execute(new ApiCallBack<TakenInfo>(listener, TakenInfo.class) {
                });
    }

    public static void carGoToPay() {
    }

    /**
     * 取消用车订单
     */
    public static void cancelCar(Object tag, String orderId, boolean force, ApiRequestListener<CancelCarInfo> listener) {
        ((PostFormBuilder) createPostHttpBuilder()
                .tag(tag)
                .url(HOST + "/taxi/order/cancel"))
                .params(new ParamsMap.Builder()
                        .add("order_id", orderId)
                        .add("force", force + "")
                        .build())
                .build()
                .execute(new ApiCallBack<CancelCarInfo>(listener, CancelCarInfo.class) {
                });
    }

    /**
     * 收藏地址
     *
     * @param type     地址类型
     */
    public static void addressInsert(Object tag, int type, Location location, ApiRequestListener<BaseBean> listener) {
        ((PostFormBuilder) createPostHttpBuilder()
                .tag(tag)
                .url(HOST + "/taxi/address/insert"))
                .params(new ParamsMap.Builder()
                        .add("type", type + "")
                        .add("area", location.getArea() + "")
                        .add("displayname", location.getDisplayname())
                        .add("address", location.getAddress())
                        .add("lat", location.getLat() + "")
                        .add("lng", location.getLng() + "")
                        .add("city", location.getCity())
                        .build())
                .build()
                .execute(new ApiCallBack<BaseBean>(listener) {
                });
    }

    /**
     * This sends an empty parameter map. Only the auth header identifies whose home and company
     * addresses are returned.
     */
    public static void getHomeComAddress(Object tag, ApiRequestListener<HomeComAddressResult> listener) {
        ((GetBuilder) createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/taxi/address/list"))
                .params(new ParamsMap.Builder().build())
                .build()
                .execute(new ApiCallBack<HomeComAddressResult>(listener, HomeComAddressResult.class) {
                });
    }

    /**
     * The evaluation request is serialised into a JSON body. The response is parsed only as a
     * BaseBean.
     */
    public static void submitDriverComment(final Object tag, CarEvaluationRequest carEvaluationRequest, final ApiRequestListener<BaseBean> listener) {
        createPostJsonBuilder()
                .tag(tag)
                .url(HOST + "/taxi/add_comment")
                .content(new ParamsMap.Builder()
                        .addObjectForJson(carEvaluationRequest)
                        .buildJsonObject())
                .build()
                .execute(new ApiCallBack<BaseBean>(listener) {
                });
    }

    /**
     * The response is a list, so ApiCallBack is given the element class ComplaintItemResult.
     */
    public static void getCompalintItem(Object tag, String orderId, ApiRequestListener<List<ComplaintItemResult>> listener) {
        ((GetBuilder) createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/taxi/query_complaint_items"))
                .params(new ParamsMap.Builder()
                        .add("order_id", orderId)
                        .build())
                .build()
                .execute(new ApiCallBack<List<ComplaintItemResult>>(listener, ComplaintItemResult.class) {
                });
    }

    /**
     * The complaint request is serialised into a JSON body in the same way as submitDriverComment.
     */
    public static void submitComplaint(final Object tag, CarComplaintRequest carComplaintRequest, final ApiRequestListener<BaseBean> listener) {
        createPostJsonBuilder()
                .tag(tag)
                .url(HOST + "/taxi/complaint")
                .content(new ParamsMap.Builder()
                        .addObjectForJson(carComplaintRequest)
                        .buildJsonObject())
                .build()
                .execute(new ApiCallBack<BaseBean>(listener) {
                });
    }

    /**
     * One argument carries either the password or the captcha. isPassword picks the field name,
     * and login_type is "1" for a password or "2" for a captcha. Both cases post a form to
     * /auth/credentials.
     */
    public static void login(Object tag, String phone, String passwordOrCaptcha, boolean isPassword, ApiRequestListener<UserInfo> listener) {
        ParamsMap.Builder params = new ParamsMap.Builder();
        // The phone field is added in both branches. Only the secret field and login_type differ.
        if (isPassword)
            params.add("phone", phone).add("password", passwordOrCaptcha).add("login_type", "1");
        else
            params.add("phone", phone).add("captcha", passwordOrCaptcha).add("login_type", "2");
        ((PostFormBuilder) createPostHttpBuilder()
                .tag(tag)
                .url(HOST + "/auth/credentials"))
                .params(params.build())
                .build()
                .execute(new ApiCallBack<UserInfo>(listener, UserInfo.class) {
                });
    }

    /**
     * The code is sent as a query parameter on a GET, not in a POST body.
     */
    public static void loginWeixin(Object tag, String code, ApiRequestListener<UserInfo> listener) {
        ((GetBuilder) createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/v1/api/auth/wechat/login"))
                .params(new ParamsMap.Builder()
                        .add("code", code)
                        .build())
                .build()
                .execute(new ApiCallBack<UserInfo>(listener, UserInfo.class) {
                });
    }

    /**
     * unionid, phone and captcha are posted together as a form. The bound user is returned as
     * UserInfo.
     */
    public static void bindWeinxin(Object tag, String unionId, String phone, String captcha, ApiRequestListener<UserInfo> listener) {
        ((PostFormBuilder) createPostHttpBuilder()
                .tag(tag)
                .url(HOST + "/v1/api/auth/wechat/bind"))
                .params(new ParamsMap.Builder()
                        .add("unionid", unionId)
                        .add("phone", phone)
                        .add("captcha", captcha)
                        .build())
                .build()
                .execute(new ApiCallBack<UserInfo>(listener, UserInfo.class) {
                });
    }

    /**
     * There are no params and no body. The X-Auth-Token header is the only thing identifying the
     * account, and it is attached only while logged in.
     */
    public static void deBindWeixi(Object tag, ApiRequestListener<BaseBean> listener) {
        createDeleteHttpBuilder()
                .tag(tag)
                .url(HOST + "/uc/auth/weixin/unbind")
                .build()
                .execute(new ApiCallBack<BaseBean>(listener) {
                });

    }

    /**
     * Phone and captcha are posted as a form. The parsed PwdTokenResult is passed to the listener.
     */
    public static void getPwdToken(Object tag, String phone, String captcha, ApiRequestListener<PwdTokenResult> listener) {
        ((PostFormBuilder) createPostHttpBuilder()
                .tag(tag)
                .url(HOST + "/v1/api/auth/password/validate"))
                .params(new ParamsMap.Builder()
                        .add("phone", phone)
                        .add("captcha", captcha)
                        .build())
                .build()
                .execute(new ApiCallBack<PwdTokenResult>(listener, PwdTokenResult.class) {
                });
    }

    /**
     * This posts to the same /auth/credentials path as login, but as a JSON body with login_type
     * "6" rather than as a form.
     */
    public static void loginPreview(Object tag, String phone, String captcha, ApiRequestListener<UserInfo> listener) {
        createPostJsonBuilder()
                .tag(tag)
                .url(HOST + "/auth/credentials")
                .content(new ParamsMap.Builder()
                        .add("phone", phone)
                        .add("captcha", captcha)
                        .add("login_type", "6")
                        .buildJson())
                .build()
                .execute(new ApiCallBack<UserInfo>(listener, UserInfo.class) {
                });
    }

    /**
     * os_type goes only to this trial login. The other login calls do not send it.
     */
    public static void loginPreviewNew(Object tag, String phone, String captcha, ApiRequestListener<UserLoginInfo> listener) {
        ((PostFormBuilder) createPostHttpBuilder()
                .tag(tag)
                .url(HOST + "/uc/auth/login/trial"))
                .params(new ParamsMap.Builder()
                        .add("phone", phone)
                        .add("os_type", os_type)
                        .add("captcha", captcha)
                        .add("phone", phone)
                        .build())
                .build()
                .execute(new ApiCallBack<UserLoginInfo>(listener, UserLoginInfo.class) {
                });
    }

    /**
     * The unique_token, new password and phone are posted as form fields. No auth header is
     * needed, because none is added when logged out.
     */
    public static void resetPwd(Object tag, String uniqueToken, String newPassword,String phone, ApiRequestListener<BaseBean> listener) {
        ((PostFormBuilder) createPostHttpBuilder()
                .tag(tag)
                .url(HOST + "/v1/api/auth/password/replace"))
                .params(new ParamsMap.Builder()
                        .add("unique_token", uniqueToken)
                        .add("new_password", newPassword)
                        .add("phone", phone)
                        .build())
                .build()
                .execute(new ApiCallBack<BaseBean>(listener) {
                });
    }

    /**
     * No user id or phone is sent, so the account is taken from the X-Auth-Token header of the
     * logged-in user.
     */
    public static void modifiPwd(Object tag, String originPassword, String newPssword, ApiRequestListener<BaseBean> listener) {
        ((PostFormBuilder) createPostHttpBuilder()
                .tag(tag)
                .url(HOST + "/v1/api/auth/password/update"))
                .params(new ParamsMap.Builder()
                        .add("origin_password", originPassword)
                        .add("new_password", newPssword)
                        .build())
                .build()
                .execute(new ApiCallBack<BaseBean>(listener) {
                });

    }

}
