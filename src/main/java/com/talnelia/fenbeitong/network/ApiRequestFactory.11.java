package com.talnelia.fenbeitong.network;
import com.talnelia.fenbeitong.alipay.model.AliPayAuthInfo;
import com.talnelia.fenbeitong.alipay.model.AliPaySign;
import com.talnelia.fenbeitong.alipay.model.AliPayUserInfo;
import com.talnelia.fenbeitong.alipay.model.FuQianLaOrder;
import com.talnelia.fenbeitong.alipay.model.FuQianLaRequest;
import com.talnelia.fenbeitong.alipay.model.FuQianLaSignRequest;
import com.talnelia.fenbeitong.ui.airline.model.IsFillRemarkResponse;
import com.talnelia.fenbeitong.ui.airline.model.PassengerResponse;
import com.talnelia.fenbeitong.ui.airline.model.ReasonSettingResponse;
import com.talnelia.fenbeitong.ui.authorityconfig.model.BatchSetAuthorityRequest;
import com.talnelia.fenbeitong.ui.budget.model.AppliedBean;
import com.talnelia.fenbeitong.ui.budget.model.AppliedParam;
import com.talnelia.fenbeitong.ui.budget.model.ApprovalBudget;
import com.talnelia.fenbeitong.ui.budget.model.BudgetListResponse;
import com.talnelia.fenbeitong.ui.budget.model.BudgetParam;
import com.talnelia.fenbeitong.ui.budget.model.BudgetUseParam;
import com.talnelia.fenbeitong.ui.budget.model.BudgetUseResponse;
import com.talnelia.fenbeitong.ui.car.model.CarRuleDetails;
import com.talnelia.fenbeitong.ui.car.model.CashierBean;
import com.talnelia.fenbeitong.ui.costcenter.model.CostCenterType;
import com.talnelia.fenbeitong.ui.hotel.model.HotelRulesInfo;
import com.talnelia.fenbeitong.ui.hotel.model.TripPriRequest;
import com.talnelia.fenbeitong.ui.hotel.model.TripPriResult;
import com.talnelia.fenbeitong.ui.meals.model.CheckDinnerEntity;
import com.talnelia.fenbeitong.ui.meals.model.CheckDinnerRequest;
import com.talnelia.fenbeitong.ui.meals.model.PlaceOrderEntity;
import com.talnelia.fenbeitong.ui.meals.model.PlaceOrderRequest;
import com.talnelia.fenbeitong.ui.meals.model.PrecheckDinnerRequest;
import com.talnelia.fenbeitong.ui.order.model.DiningOrder;
import com.talnelia.fenbeitong.ui.order.model.DiningOrderDetail;
import com.talnelia.fenbeitong.ui.order.model.InvoiceTitle;
import com.talnelia.fenbeitong.ui.order.model.OrderListRequest;
import com.talnelia.fenbeitong.ui.order.model.PayOrderBean;
import com.talnelia.fenbeitong.ui.order.model.PayOrderPreBean;
import com.talnelia.fenbeitong.ui.order.model.PayOrderPreRequest;
import com.talnelia.fenbeitong.ui.order.model.PayOrderPreThirdRequest;
import com.talnelia.fenbeitong.ui.order.model.PayOrderRequest;
import com.talnelia.fenbeitong.ui.order.model.UploadInvoiceBean;
import com.talnelia.fenbeitong.ui.photo.entity.PicUploadEntity;
import com.zhy.http.okhttp.request.RequestCall;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Api请求类
 */
public class ApiRequestFactory {

    /**
     * This is the content type of the PUT body in setBatchAuthority, the only request here built
     * from a raw RequestBody. The POST methods pass their JSON through the builder's content()
     * instead.
     */
    protected static MediaType jsonMedia;
    /**
     * Every URL below is built as HOST plus a fixed path, so HOST has to be assigned before the
     * first request. If it is still null, Java string concatenation yields a URL that starts with
     * "null".
     */
    protected static String HOST;

    /**
     * Uses PUT with an explicitly created RequestBody instead of the POST JSON builder, so the
     * body's content type is whatever jsonMedia holds.
     */
    public static void setBatchAuthority(Object tag, BatchSetAuthorityRequest request, final ApiRequestListener<BaseBean> httpRequestListener) {
        createPutHttpBuilder()
                .tag(tag)
                .url(HOST + "/uc/organization/v2/modify_rules")
                .requestBody(RequestBody.create(jsonMedia, new ParamsMap.Builder()
                        .addObjectForJson(request)
                        .buildJsonObject()))
                .build()
                .execute(new ApiCallBack(httpRequestListener) {
                });
    }

    /**
     * createBudget and updateBudget both send the whole BudgetParam as JSON and differ only in
     * path. Any field added to BudgetParam is sent by both.
     */
    public static void createBudget(Object tag, BudgetParam request, final ApiRequestListener<BaseBean> httpRequestListener) {
        createPostJsonBuilder()
                .tag(tag)
                .url(HOST + "/saas/budget/create")
                .content(new ParamsMap.Builder()
                        .addObjectForJson(request)
                        .buildJsonObject())
                .build()
                .execute(new ApiCallBack(httpRequestListener) {
                });
    }

    /**
     * budgetId is turned into text before it is added, so 42 goes into the JSON as "42" rather
     * than as the number 42.
     */
    public static void deleteBudget(Object tag, int budgetId, final ApiRequestListener<BaseBean> httpRequestListener) {
        createPostJsonBuilder()
                .tag(tag)
                .url(HOST + "/saas/budget/delete")
                .content(new ParamsMap.Builder()
                        .addForJson("id", budgetId + "")
                        .buildJsonObject())
                .build()
                .execute(new ApiCallBack(httpRequestListener) {
                });
    }


    public static void updateBudget(Object tag, BudgetParam request, final ApiRequestListener<BaseBean> httpRequestListener) {
        createPostJsonBuilder()
                .tag(tag)
                .url(HOST + "/saas/budget/update")
                .content(new ParamsMap.Builder()
                        .addObjectForJson(request)
                        .buildJsonObject())
                .build()
                .execute(new ApiCallBack(httpRequestListener) {
                });
    }

    /**
     * page_size is fixed at 6 and only page_index comes from the caller, so each page holds at
     * most six budgets. Changing the 6 changes the page boundaries for every caller.
     * getBudgetListV2 has its own copy of the same value.
     */
    public static void getBudgetList(Object tag, int budgetType, int pageIndex, final ApiRequestListener<BudgetListResponse> httpRequestListener) {
        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/saas/budget/query_list")
                .params(new ParamsMap.Builder()
                        .add("budget_type", budgetType + "")
                        .add("page_index", pageIndex + "")
                        .add("page_size", "6")
                        .build())
                .build()
                .execute(new ApiCallBack(httpRequestListener, BudgetListResponse.class) {
                });
    }


    /**
     * Same query parameters as getBudgetList, including the fixed page_size of 6, but sent to the
     * saas_plus v2 path.
     */
    public static void getBudgetListV2(Object tag, int budgetType, int pageIndex, final ApiRequestListener<BudgetListResponse> httpRequestListener) {
        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/saas_plus/budget/v2/query_list")
                .params(new ParamsMap.Builder()
                        .add("budget_type", budgetType + "")
                        .add("page_index", pageIndex + "")
                        .add("page_size", "6")
                        .build())
                .build()
                .execute(new ApiCallBack(httpRequestListener, BudgetListResponse.class) {
                });
    }

    /**
     * The listener expects a list, but ApiCallBack is given the element class AppliedBean.
     * listFrequent and uploadInvoice use the same pairing of a list listener with an element
     * class.
     */
    public static void getAppliedList(Object tag, int budgetId, final ApiRequestListener<List<AppliedBean>> httpRequestListener) {
        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/saas_plus/budget/v2/use/query_list")
                .params(new ParamsMap.Builder()
                        .add("budget_id", budgetId + "")
                        .build())
                .build()
                .execute(new ApiCallBack(httpRequestListener, AppliedBean.class) {
                });
    }

    /**
     * The listener is raw and ApiCallBack gets no response class here, unlike queryUseBudget
     * below, which parses a BudgetUseResponse.
     */
    public static void editAppliedList(Object tag, AppliedParam request, final ApiRequestListener httpRequestListener) {
        createPostJsonBuilder()
                .tag(tag)
                .url(HOST + "/saas_plus/budget/v2/use/save")
                .content(new ParamsMap.Builder()
                        .addObjectForJson(request)
                        .buildJsonObject())
                .build()
                .execute(new ApiCallBack(httpRequestListener) {
                });
    }

    public static void queryUseBudget(Object tag, BudgetUseParam request, final ApiRequestListener<BudgetUseResponse> httpRequestListener) {
        createPostJsonBuilder()
                .tag(tag)
                .url(HOST + "/saas_plus/budget/v2/query_use_detail")
                .content(new ParamsMap.Builder()
                        .addObjectForJson(request)
                        .buildJsonObject())
                .build()
                .execute(new ApiCallBack(httpRequestListener, BudgetUseResponse.class) {
                });
    }

    /**
     * No query parameters are added, so nothing in the query itself names the employee whose
     * budget is returned.
     */
    public static void queryMyBudget(Object tag, final ApiRequestListener<BudgetUseResponse> httpRequestListener) {
        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/saas_plus/budget/v2/query_employee_detail")
                .params(new ParamsMap.Builder()
                        .build())
                .build()
                .execute(new ApiCallBack(httpRequestListener, BudgetUseResponse.class) {
                });

    }

    /**
     * applyId is added as given. It is the only parameter that selects which approval budget is
     * returned.
     */
    public static void queryApplybudget(Object tag, String applyId, final ApiRequestListener<ApprovalBudget> httpRequestListener) {
        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/saas_plus/budget/v2/query_apply_budget")
                .params(new ParamsMap.Builder()
                        .add("apply_id", applyId)
                        .build())
                .build()
                .execute(new ApiCallBack(httpRequestListener, ApprovalBudget.class) {
                });
    }

    /**
     * 查询用户是必填成本归属还是可选成本归属
     * @param type     成本归属填写来源1.部门2.成本归属
     */
    public static void queryCostCenterType(Object tag, int type, final ApiRequestListener<CostCenterType> httpRequestListener) {
        // type is converted to text before sending, so 2 goes out as "2".
        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/uc/organization/query_cost_attribution")
                .params(new ParamsMap.Builder()
                        .add("type", type + "")
                        .build())
                .build()
                .execute(new ApiCallBack(httpRequestListener, CostCenterType.class) {
                });
    }

    /**
     * All three listFrequent overloads call the same path and differ only in the query parameters
     * they send. This one sends user_id alone.
     */
    public static void listFrequent(Object tag, String userId, final ApiRequestListener<List<PassengerResponse>> httpRequestListener) {
        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/uc/frequent/query_orgnazation_list")
                .params(new ParamsMap.Builder()
                        .add("user_id", userId)
                        .build())
                .build()
                .execute(new ApiCallBack(httpRequestListener, PassengerResponse.class) {
                });
    }

    /**
     * Sends user_id together with frequent_type. frequentType is converted to text, so 3 is sent
     * as "3".
     */
    public static void listFrequent(Object tag, String userId, int frequentType, final ApiRequestListener<List<PassengerResponse>> httpRequestListener) {
        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/uc/frequent/query_orgnazation_list")
                .params(new ParamsMap.Builder()
                        .add("user_id", userId)
                        .add("frequent_type", frequentType + "")
                        .build())
                .build()
                .execute(new ApiCallBack(httpRequestListener, PassengerResponse.class) {
                });
    }

    /**
     * Unlike the other two overloads, this one sends no user_id and always sends use_type "2".
     */
    public static void listFrequent(Object tag, int frequentType, final ApiRequestListener<List<PassengerResponse>> httpRequestListener) {
        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/uc/frequent/query_orgnazation_list")
                .params(new ParamsMap.Builder()
                        .add("frequent_type", frequentType + "")
                        .add("use_type", "2")
                        .build())
                .build()
                .execute(new ApiCallBack(httpRequestListener, PassengerResponse.class) {
                });
    }

    public static void getAliPaySign(Object tag, final ApiRequestListener<AliPaySign> httpRequestListener) {
        // A freshly constructed AliPayAuthInfo is serialized as it is. The body therefore carries
        // only the values that class sets by itself.
        AliPayAuthInfo aliPayAuthInfo = new AliPayAuthInfo();
        createPostJsonBuilder()
                .tag(tag)
                .url(HOST + "/dinner/user/alipay/sign")
                .content(new ParamsMap.Builder()
                        .addObjectForJson(aliPayAuthInfo)
                        .buildJsonObject())
                .build()
                .execute(new ApiCallBack(httpRequestListener, AliPaySign.class) {
                });
    }

    /**
     * String.valueOf turns the two flags into "true" or "false". The auth code goes under the key
     * authCode, written in camelCase, while the two flags use snake_case keys; every key is sent
     * exactly as written.
     */
    public static void bindAliPay(Object tag, String authCode, boolean needAlipayBind, boolean needCrowdsUp, final ApiRequestListener<AliPayUserInfo> httpRequestListener) {
        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/dinner/user/alipay/bind")
                .params(new ParamsMap.Builder()
                        .add("authCode", authCode)
                        .add("need_alipay_bind", String.valueOf(needAlipayBind))
                        .add("need_crowds_up", String.valueOf(needCrowdsUp))
                        .build())
                .build()
                .execute(new ApiCallBack(httpRequestListener, AliPayUserInfo.class) {
                });
    }

    /**
     * As with queryMyBudget, the query is empty, so nothing in it names whose binding is read.
     */
    public static void getBindAliPayUserInfo(Object tag, final ApiRequestListener<AliPayUserInfo> httpRequestListener) {
        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/uc/alipay/employee/relation/get")
                .params(new ParamsMap.Builder()
                        .build())
                .build()
                .execute(new ApiCallBack(httpRequestListener, AliPayUserInfo.class) {
                });
    }


    /**
     * addObject expands the OrderListRequest into query parameters instead of a JSON body, because
     * this is a GET.
     */
    public static void getDiningOrderList(Object tag, OrderListRequest request, final ApiRequestListener<DiningOrder> httpRequestListener) {
        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/dinner/orders")
                .params(new ParamsMap.Builder()
                        .addObject(request)
                        .build())
                .build()
                .execute(new ApiCallBack(httpRequestListener, DiningOrder.class) {
                });
    }


    /**
     * orderId becomes the last path segment. An empty orderId leaves the URL ending in
     * "/dinner/order/detail/".
     */
    public static void getDiningOrder(Object tag, String orderId, final ApiRequestListener<DiningOrderDetail> httpRequestListener) {
        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/dinner/order/detail/" + orderId)
                .params(new ParamsMap.Builder()
                        .build())
                .build()
                .execute(new ApiCallBack(httpRequestListener, DiningOrderDetail.class) {
                });
    }

    /**
     * order_id goes in the JSON body, not in the path as in getDiningOrder and
     * deleteDiningOrderImg. The body is built with buildJson(), not buildJsonObject() as in the
     * other JSON posts here.
     */
    public static void CancelDiningOrder(Object tag, String orderId, final ApiRequestListener<BaseBean> httpRequestListener) {
        createPostJsonBuilder()
                .url(HOST + "/dinner/order/cancel")
                .tag(tag)
                .content(new ParamsMap.Builder()
                        .add("order_id", orderId)
                        .buildJson())
                .build()
                .execute(new ApiCallBack(httpRequestListener) {
                });
    }


    public static void getDiningInvoiceTitle(Object tag, final ApiRequestListener<InvoiceTitle> httpRequestListener) {
        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/dinner/user/invoice/title")
                .params(new ParamsMap.Builder()
                        .build())
                .build()
                .execute(new ApiCallBack(httpRequestListener, InvoiceTitle.class) {
                });
    }


    /**
     * The order is identified only by the path. The JSON body comes from an empty builder.
     */
    public static void deleteDiningOrderImg(Object tag, String orderId, final ApiRequestListener<BaseBean> httpRequestListener) {
        createPostJsonBuilder()
                .tag(tag)
                .url(HOST + "/dinner/order/imgdel/" + orderId)
                .content(new ParamsMap.Builder()
                        .buildJsonObject())
                .build()
                .execute(new ApiCallBack(httpRequestListener) {
                });
    }

    /**
     * Unlike getDinnerPreCheck, this check registers no failure entity listener, and it posts to a
     * path outside /dinner.
     */
    public static void getCheckDinner(Object tag, CheckDinnerRequest checkOrderRequest, final ApiRequestListener<CheckDinnerEntity> httpRequestListener) {
        createPostJsonBuilder()
                .tag(tag)
                .url(HOST + "/order/check/dinner")
                .content(new ParamsMap.Builder().addObjectForJson(checkOrderRequest).buildJsonObject())
                .build()
                .execute(new ApiCallBack(httpRequestListener, CheckDinnerEntity.class) {
                });
    }

    /**
     * This is the only method here that gives ApiCallBack a second listener, the
     * ApiRequestFailEntityListener. All the other methods pass only the success listener, plus a
     * response class where there is one.
     */
    public static void getDinnerPreCheck(Object tag, PrecheckDinnerRequest request,
                                         final ApiRequestListener<CheckDinnerEntity> httpRequestListener,
                                         final ApiRequestFailEntityListener<CheckDinnerEntity> apiRequestFailEntityListener) {
        createPostJsonBuilder()
                .tag(tag)
                .url(HOST + "/dinner/order/pre_check")
                .content(new ParamsMap.Builder().addObjectForJson(request).buildJsonObject())
                .build()
                .execute(new ApiCallBack<CheckDinnerEntity>(httpRequestListener, apiRequestFailEntityListener, CheckDinnerEntity.class) {
                });
    }

    /**
     * Order creation passes only the success listener and the PlaceOrderEntity class; there is no
     * separate failure entity listener here.
     */
    public static void getPlaceOrder(Object tag, PlaceOrderRequest placeOrderRequest, final ApiRequestListener<PlaceOrderEntity> httpRequestListener) {
        createPostJsonBuilder()
                .tag(tag)
                .url(HOST + "/dinner/order/create")
                .content(new ParamsMap.Builder()
                        .addObjectForJson(placeOrderRequest)
                        .buildJsonObject())
                .build()
                .execute(new ApiCallBack<PlaceOrderEntity>(httpRequestListener, PlaceOrderEntity.class) {
                });
    }

    public static void getAlipayCheck(Object tag, final ApiRequestListener<AliPayUserInfo> httpRequestListener) {
        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/dinner/user/alipay/check")
                .params(new ParamsMap.Builder()
                        .build())
                .build()
                .execute(new ApiCallBack(httpRequestListener, AliPayUserInfo.class) {
                });
    }

    /**
     * 查询企业场景的设置
     */

    public static RequestCall getServiceFillInOrderReasonSetting(Object tag, final ApiRequestListener<ReasonSettingResponse> httpRequestListener) {
        RequestCall requestCall = createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/saas/reason/setup/query")
                .params(new ParamsMap.Builder()
                        .build())
                .build();
        // execute is called before the RequestCall is returned. The caller therefore gets a handle
        // to a request that is already running, not one it still has to start. The other methods
        // that return a RequestCall work the same way.
        requestCall.execute(new ApiCallBack(httpRequestListener, ReasonSettingResponse.class) {
        });
        return requestCall;
    }

    /**
     * 查询酒店规则信息
     */
    public static RequestCall getHotelRuleInfo(Object tag, String areaId, final ApiRequestListener<HotelRulesInfo> httpRequestListener) {
        // The area goes in as a single JSON field named "areaId", in camelCase. This method also
        // starts the call before returning it.
        RequestCall requestCall = createPostJsonBuilder()
                .tag(tag)
                .url(HOST + "/saas/rules/hotel/info")
                .content(new ParamsMap.Builder()
                        .addForJson("areaId", areaId)
                        .buildJsonObject())
                .build();
        requestCall.execute(new ApiCallBack(httpRequestListener, HotelRulesInfo.class) {
        });
        return requestCall;
    }

    /**
     * The car variant posts to the uc fuqianla path. getFuQianLeOrder sends the same
     * FuQianLaRequest to the fbp payment path, so a caller selects the backend by choosing the
     * method.
     */
    public static void getCarFuQianLeOrder(Object tag, FuQianLaRequest request, final ApiRequestListener<FuQianLaOrder> httpRequestListener) {
        createPostJsonBuilder()
                .tag(tag)
                .url(HOST + "/uc/fuqianla/order/create")
                .content(new ParamsMap.Builder()
                        .addObjectForJson(request)
                        .buildJsonObject())
                .build()
                .execute(new ApiCallBack<FuQianLaOrder>(httpRequestListener, FuQianLaOrder.class) {
                });
    }

    public static void getFuQianLeOrder(Object tag, FuQianLaRequest request, final ApiRequestListener<FuQianLaOrder> httpRequestListener) {
        createPostJsonBuilder()
                .tag(tag)
                .url(HOST + "/fbp/payment/order/create/v1")
                .content(new ParamsMap.Builder()
                        .addObjectForJson(request)
                        .buildJsonObject())
                .build()
                .execute(new ApiCallBack<FuQianLaOrder>(httpRequestListener, FuQianLaOrder.class) {
                });
    }

    /**
     * The three cashier methods from here on all post their request object as JSON to a
     * /cashier/pay/.../v2 path. They differ only in path, request type and the response class that
     * is parsed.
     */
    public static void payability(Object tag, PayOrderRequest request, final ApiRequestListener<PayOrderBean> httpRequestListener) {
        createPostJsonBuilder()
                .tag(tag)
                .url(HOST + "/cashier/pay/payability/v2")
                .content(new ParamsMap.Builder()
                        .addObjectForJson(request)
                        .buildJsonObject())
                .build()
                .execute(new ApiCallBack<FuQianLaOrder>(httpRequestListener, PayOrderBean.class) {
                });
    }

    public static void payordertrade(Object tag, PayOrderPreRequest request, final ApiRequestListener<PayOrderPreBean> httpRequestListener) {
        createPostJsonBuilder()
                .tag(tag)
                .url(HOST + "/cashier/pay/payordertrade/v2")
                .content(new ParamsMap.Builder()
                        .addObjectForJson(request)
                        .buildJsonObject())
                .build()
                .execute(new ApiCallBack<FuQianLaOrder>(httpRequestListener, PayOrderPreBean.class) {
                });
    }

    public static void paythirdtrade(Object tag, PayOrderPreThirdRequest request, final ApiRequestListener<PayOrderPreBean> httpRequestListener) {
        createPostJsonBuilder()
                .tag(tag)
                .url(HOST + "/cashier/pay/paythirdtrade/v2")
                .content(new ParamsMap.Builder()
                        .addObjectForJson(request)
                        .buildJsonObject())
                .build()
                .execute(new ApiCallBack<FuQianLaOrder>(httpRequestListener, PayOrderPreBean.class) {
                });
    }

    /**
     * Same split as the order methods: the car variant signs through the uc fuqianla path, and
     * getFuQianLeSign signs through the fbp payment path. Both take the same request type and
     * parse the same response class.
     */
    public static void getCarFuQianLeSign(Object tag, FuQianLaSignRequest request, final ApiRequestListener<CashierBean> httpRequestListener) {
        createPostJsonBuilder()
                .tag(tag)
                .url(HOST + "/uc/fuqianla/auth/sign")
                .content(new ParamsMap.Builder()
                        .addObjectForJson(request)
                        .buildJsonObject())
                .build()
                .execute(new ApiCallBack<CashierBean>(httpRequestListener, CashierBean.class) {
                });
    }

    public static void getFuQianLeSign(Object tag, FuQianLaSignRequest request, final ApiRequestListener<CashierBean> httpRequestListener) {
        createPostJsonBuilder()
                .tag(tag)
                .url(HOST + "/fbp/payment/auth/sign/v1")
                .content(new ParamsMap.Builder()
                        .addObjectForJson(request)
                        .buildJsonObject())
                .build()
                .execute(new ApiCallBack<CashierBean>(httpRequestListener, CashierBean.class) {
                });
    }


    /**
     * No parameters are sent; the rule detail is requested for whoever the request is made as.
     */
    public static void getCarRuleDetails(Object tag, final ApiRequestListener<CarRuleDetails> httpRequestListener) {
        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/saas/car/rules/employee/rule/detail")
                .params(new ParamsMap.Builder()
                        .build())
                .build()
                .execute(new ApiCallBack<CarRuleDetails>(httpRequestListener, CarRuleDetails.class) {
                });
    }

    /**
     * 查询酒店预订状态
     */
    public static RequestCall getHotelPri(Object tag, TripPriRequest request, final ApiRequestListener<TripPriResult> httpRequestListener) {
        // The trip permission checks below (hotel, grab train, train, air and international air)
        // all take a TripPriRequest, parse a TripPriResult, and differ only in path. Each one
        // starts its call before returning it.
        RequestCall requestCall = createPostJsonBuilder()
                .tag(tag)
                .url(HOST + "/saas/order/check/hotelPri")
                .content(new ParamsMap.Builder()
                        .addObjectForJson(request)
                        .buildJsonObject())
                .build();
        requestCall.execute(new ApiCallBack<TripPriResult>(httpRequestListener, TripPriResult.class) {
        });

        return requestCall;
    }

    /**
     * 查询抢火车权限
     */
    public static RequestCall getGrabTrainPri(Object tag, TripPriRequest request, final ApiRequestListener<TripPriResult> httpRequestListener) {
        RequestCall requestCall = createPostJsonBuilder()
                .tag(tag)
                .url(HOST + "/saas/order/check/grapTrain")
                .content(new ParamsMap.Builder()
                        .addObjectForJson(request)
                        .buildJsonObject())
                .build();

        requestCall.execute(new ApiCallBack<TripPriResult>(httpRequestListener, TripPriResult.class) {
        });
        return requestCall;
    }

    /**
     * 查询火车票预定状态
     */
    public static RequestCall getTrainPri(Object tag, TripPriRequest request, final ApiRequestListener<TripPriResult> httpRequestListener) {
        RequestCall requestCall = createPostJsonBuilder()
                .tag(tag)
                .url(HOST + "/saas/order/check/trainPri")
                .content(new ParamsMap.Builder()
                        .addObjectForJson(request)
                        .buildJsonObject())
                .build();
        requestCall.execute(new ApiCallBack<TripPriResult>(httpRequestListener, TripPriResult.class) {
        });
        return requestCall;
    }

    /**
     * 查询机票预定状态
     */
    public static RequestCall getArilPri(Object tag, TripPriRequest request, final ApiRequestListener<TripPriResult> httpRequestListener) {
        RequestCall requestCall = createPostJsonBuilder()
                .tag(tag)
                .url(HOST + "/saas/order/check/airPri")
                .content(new ParamsMap.Builder()
                        .addObjectForJson(request)
                        .buildJsonObject())
                .build();
        requestCall.execute(new ApiCallBack<TripPriResult>(httpRequestListener, TripPriResult.class) {
        });
        return requestCall;
    }

    /**
     * 查询国际机票预定状态
     */
    public static RequestCall getInterArilPri(Object tag, TripPriRequest request, final ApiRequestListener<TripPriResult> httpRequestListener) {
        RequestCall requestCall = createPostJsonBuilder()
                .tag(tag)
                .url(HOST + "/saas/order/check/intlAirPri")
                .content(new ParamsMap.Builder()
                        .addObjectForJson(request)
                        .buildJsonObject())
                .build();
        requestCall.execute(new ApiCallBack<TripPriResult>(httpRequestListener, TripPriResult.class) {
        });
        return requestCall;
    }

    /**
     * 查询是否显示填写备注
     */
    public static void isFillRemark(Object tag, final ApiRequestListener<IsFillRemarkResponse> httpRequestListener) {
        // The query is empty; the response class IsFillRemarkResponse carries the answer.
        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/companies/orders/isDisplayRemark")
                .params(new ParamsMap.Builder()
                        .build())
                .build()
                .execute(new ApiCallBack(httpRequestListener, IsFillRemarkResponse.class) {
                });
    }


    /**
     * 上传发票
     */
    public static void uploadInvoice(Object tag, String orderId, UploadInvoiceBean request, final ApiRequestListener<List<PicUploadEntity>> httpRequestListener) {
        // orderId picks the order through the path, and the invoice data goes in the body. The
        // result is handed to the listener as a list typed by PicUploadEntity.
        createPostJsonBuilder()
                .tag(tag)
                .url(HOST + "/dinner/order/img/bind/" + orderId)
                .content(new ParamsMap.Builder()
                        .addObjectForJson(request)
                        .buildJsonObject())
                .build()
                .execute(new ApiCallBack(httpRequestListener, PicUploadEntity.class) {
                });
    }
}
