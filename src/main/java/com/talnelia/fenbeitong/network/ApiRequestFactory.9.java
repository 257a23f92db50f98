package com.talnelia.fenbeitong.network;

import android.text.TextUtils;
import com.talnelia.fenbeitong.airline.UserPrefs;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.ui.MsgCenter.model.MessageSummaryResponse;
import com.talnelia.fenbeitong.ui.MsgCenter.model.MsgResponse;
import com.talnelia.fenbeitong.ui.approval.model.AbnormalApprovalResult;
import com.talnelia.fenbeitong.ui.approval.model.AgreeMidApprovalResponse;
import com.talnelia.fenbeitong.ui.approval.model.AppliedDepartmentListResponse;
import com.talnelia.fenbeitong.ui.approval.model.AppliedDepartmentParam;
import com.talnelia.fenbeitong.ui.approval.model.ApprovalConfig;
import com.talnelia.fenbeitong.ui.approval.model.ApprovalFlow;
import com.talnelia.fenbeitong.ui.approval.model.ApprovalFlowListResponse;
import com.talnelia.fenbeitong.ui.approval.model.ApprovalFlowParam;
import com.talnelia.fenbeitong.ui.approval.model.ApprovalForm;
import com.talnelia.fenbeitong.ui.approval.model.ApprovalHistoryTimeResult;
import com.talnelia.fenbeitong.ui.approval.model.ApprovalReason;
import com.talnelia.fenbeitong.ui.approval.model.ApprovalRole;
import com.talnelia.fenbeitong.ui.approval.model.ApprovalUpdateStatusResquest;
import com.talnelia.fenbeitong.ui.approval.model.ApprvalRelatedOrders;
import com.talnelia.fenbeitong.ui.approval.model.IdBean;
import com.talnelia.fenbeitong.ui.approval.model.MidApprovalDetail;
import com.talnelia.fenbeitong.ui.approval.model.OperatingRuquest;
import com.talnelia.fenbeitong.ui.approval.model.SubmitApprovalResponse;
import com.talnelia.fenbeitong.ui.approval.model.TravelApplication;
import com.talnelia.fenbeitong.ui.bemore.model.BemoreCategory;
import com.talnelia.fenbeitong.ui.bemore.model.BemoreCreateOrderRequest;
import com.talnelia.fenbeitong.ui.bemore.model.BemoreItem;
import com.talnelia.fenbeitong.ui.bemore.model.BemoreProductResult;
import com.talnelia.fenbeitong.ui.citylist.model.FenbeiCityResult;
import com.talnelia.fenbeitong.ui.insurance.model.Insurance;
import com.talnelia.fenbeitong.ui.order.model.BemoreOrder;
import com.talnelia.fenbeitong.ui.organization.model.CostCenterItem;
import com.talnelia.fenbeitong.ui.remark.model.OverProofReasonResult;
import com.talnelia.fenbeitong.view.StringUtil;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.request.RequestCall;
import java.util.List;
import java.util.Map;

/**
 * This is a static factory of API calls. Each method builds a URL from HOST, attaches query
 * parameters or a JSON body, and starts the request with the caller's tag. The parsed result or
 * failure reaches the listener through ApiCallBack, not through a return value.
 */
public class ApiRequestFactory {

    /**
     * Every URL is built by concatenating HOST when the method runs, so HOST must be assigned
     * before the first call. While it is still null, Java string concatenation yields paths that
     * start with the text "null".
     */
    protected static String HOST;

    /**
     * user_id is read from UserPrefs each time the method is called, not stored here. A user
     * change between calls is therefore picked up.
     */
    public static void queryHistoryravelTime(Object tag, ApiRequestListener<List<ApprovalHistoryTimeResult>> listener) {
        String url = HOST + "/saas/apply/v2/history_travel_time_list";
        Map<String, String> params = new ParamsMap.Builder()
                .add("user_id",UserPrefs.getInstance().getUserId())
                .build();
        createGetHttpBuilder().tag(tag)
                .url(url)
                .params(params)
                .build()
                .execute(new ApiCallBack<List<ApprovalHistoryTimeResult>>(listener,ApprovalHistoryTimeResult.class) {
                });
    }

    /**
     * This posts the serialized IdBean as the JSON body. revokeOrderMyApplication sends the same
     * shape to the /center/revoke path instead.
     */
    public static void revokeMyApplication(Object tag, IdBean applyId, ApiRequestListener<BaseBean> listener) {
        String url = HOST + "/saas/apply/revoke";
        String params = new ParamsMap.Builder()
                .addObjectForJson(applyId)
                .buildJsonObject();
        createPostJsonBuilder().tag(tag)
                .url(url)
                .content(params)
                .build()
                .execute(new ApiCallBack<BaseBean>(listener) {
                });
    }

    public static void revokeOrderMyApplication(Object tag, IdBean applyId, ApiRequestListener<BaseBean> listener) {
        String url = HOST + "/saas/apply/center/revoke";
        String params = new ParamsMap.Builder()
                .addObjectForJson(applyId)
                .buildJsonObject();
        createPostJsonBuilder().tag(tag)
                .url(url)
                .content(params)
                .build()
                .execute(new ApiCallBack<BaseBean>(listener) {
                });
    }

    public static void operatingApplication(Object tag, OperatingRuquest operatingRuquest, ApiRequestListener<BaseBean> listener) {
        String url = HOST + "/saas/apply/approve";
        String params = new ParamsMap.Builder()   .addObjectForJson(operatingRuquest)
                .buildJsonObject();
        createPostJsonBuilder().tag(tag)
                .url(url)
                .content(params)
                .build()
                .execute(new ApiCallBack<BaseBean>(listener) {
                });
    }

    /**
     * The response is parsed as SubmitApprovalResponse instead of BaseBean, so the caller receives
     * the created application's data.
     */
    public static void submitApprovalForm(Object tag, ApprovalForm form, ApiRequestListener<SubmitApprovalResponse> listener) {
        String url = HOST + "/saas/apply/v2/create";
        String params = new ParamsMap.Builder()
                .addObjectForJson(form)
                .buildJsonObject();
        createPostJsonBuilder().tag(tag)
                .url(url)
                .content(params)
                .build()
                .execute(new ApiCallBack<SubmitApprovalResponse>(listener, SubmitApprovalResponse.class) {
                });
    }

    public static void deleteApprovalForm(Object tag, String applyId, ApiRequestListener listener) {
        // applyId is appended straight into the query string, because this delete request is given
        // no params map. A null id becomes the literal text "null".
        String url = HOST + "/saas/apply/delete?apply_id=" + applyId;
        createDeleteHttpBuilder().tag(tag)
                .url(url)
                .build()
                .execute(new ApiCallBack<BaseBean>(listener) {
                });
    }

    /**
     * apply_id is sent as a query parameter through the params map, unlike the delete call above,
     * which builds it into the URL.
     */
    public static void getApprovalFormDetail(Object tag, String applyId, ApiRequestListener<ApprovalForm> listener) {
        String url = HOST + "/saas/apply/v2/detail";
        Map<String, String> params = new ParamsMap.Builder()
                .add("apply_id", applyId)
                .build();
        createGetHttpBuilder().tag(tag)
                .url(url)
                .params(params)
                .build()
                .execute(new ApiCallBack<ApprovalForm>(listener, ApprovalForm.class) {
                });
    }

    public static void getApprovalRelatedOrders(Object tag, String applyId, int page, ApiRequestListener<ApprvalRelatedOrders> listener) {
        String url = HOST + "/saas/apply/v2/order_list";
        ParamsMap.Builder builder = new ParamsMap.Builder()
                .add("page_size", "10");
        // A page of 0 sends no page parameter at all. Any other value, including a negative one,
        // is sent as it is. page_size is fixed at 10.
        if(page != 0){
            builder.add("page", page+"");
        }
        builder.add("apply_id", applyId);
        Map<String, String> params = builder
                .build();
        createGetHttpBuilder().tag(tag)
                .url(url)
                .params(params)
                .build()
                .execute(new ApiCallBack<ApprvalRelatedOrders>(listener, ApprvalRelatedOrders.class) {
                });
    }

    /**
     * type is sent as its decimal text, for example 2 becomes "2".
     */
    public static void getApprovalRemarkList(Object tag, int type, ApiRequestListener<List<ApprovalReason>> listener) {
        String url = HOST + "/saas/apply/reasons";
        Map<String, String> params = new ParamsMap.Builder().add("type", type+"").build();
        createGetHttpBuilder().tag(tag)
                .url(url)
                .params(params)
                .build()
                .execute(new ApiCallBack<List<ApprovalReason>>(listener, ApprovalReason.class) {
                });
    }

    public static void getFenbeiCityList(Object tag, ApiRequestListener<FenbeiCityResult> listener) {
        String url = HOST + "/area/category";
        Map<String, String> params = new ParamsMap.Builder()
                .build();
        // This goes through the cached GET builder with the key "cache_long", while most calls
        // here use createGetHttpBuilder. The overProof reason and insurance calls use the key
        // "cache_short" instead.
        createGetCachedHttpBuilder("cache_long").tag(tag)
                .url(url)
                .params(params)
                .build()
                .execute(new ApiCallBack<FenbeiCityResult>(listener, FenbeiCityResult.class) {
                });
    }
    /**
     * cityId is part of the path. When StringUtil.isEmpty reports the input as empty, no input
     * parameter is sent, so a blank search and no search send the same request.
     */
    public static void getFenbeiApprovalCityList(Object tag, int cityId, String input,ApiRequestListener<FenbeiCityResult> listener) {
        String url = HOST + "/area/list/"+cityId;

        ParamsMap.Builder builder = new ParamsMap.Builder();
        if(!StringUtil.isEmpty(input))
            builder.add("input", input);

        Map<String, String> params = builder .build();
        createGetCachedHttpBuilder("cache_long").tag(tag)
                .url(url)
                .params(params)
                .build()
                .execute(new ApiCallBack<FenbeiCityResult>(listener, FenbeiCityResult.class) {
                });
    }

    /**
     * This is the same request as the overload above, but it also hands messageListener to
     * ApiCallBack. Keep the two URLs and parameter rules identical.
     */
    public static void getFenbeiApprovalCityList(Object tag, int cityId, String input, ApiRequestListener<FenbeiCityResult> listener, ApiRequestMessageListener messageListener) {
        String url = HOST + "/area/list/"+cityId;

        ParamsMap.Builder builder = new ParamsMap.Builder();
        if(!StringUtil.isEmpty(input))
            builder.add("input", input);

        Map<String, String> params = builder .build();
        createGetCachedHttpBuilder("cache_long").tag(tag)
                .url(url)
                .params(params)
                .build()
                .execute(new ApiCallBack<FenbeiCityResult>(listener, messageListener, FenbeiCityResult.class) {
                });
    }
    /**
     * productType is sent as the type parameter, and the result comes through the "cache_short"
     * cached builder.
     */
    public static void getOverProofReasonList(Object tag,int productType, ApiRequestListener<OverProofReasonResult> listener) {
        String url = HOST + "/order/get_order_exceed_reason_items";
        Map<String, String> params = new ParamsMap.Builder()
                .add("type",""+productType)
                .build();
        createGetCachedHttpBuilder("cache_short").tag(tag)
                .url(url)
                .params(params)
                .build()
                .execute(new ApiCallBack<OverProofReasonResult>(listener, OverProofReasonResult.class) {
                });
    }

    /**
     * A categoryType of 0 is sent as category 1, and any other value is sent unchanged. The budget
     * is formatted by Double.toString, so 1500 goes out as "1500.0" and 10000000 as "1.0E7".
     */
    public static void getApprovalFlow(Object tag, int settingType, int type, double preBudget,int categoryType,String costAttributionId, ApiRequestListener<ApprovalFlow> listener) {
        String url = HOST + "/saas/apply_flow/v2/get_byuser";
        ParamsMap.Builder builder = new ParamsMap.Builder()
                .add("setting_type", settingType+"")
                .add("apply_type", type+"")
                .add("budget", preBudget+"")
                .add("category", (categoryType == 0 ? 1 : categoryType)+"");

        // TextUtils.isEmpty is true for both null and "", so neither one sends
        // cost_attribution_id.
        if (!TextUtils.isEmpty(costAttributionId)) builder.add("cost_attribution_id", costAttributionId);
        Map<String, String> params = builder.build();
        createGetHttpBuilder().tag(tag)
                .url(url)
                .params(params)
                .build()
                .execute(new ApiCallBack<ApprovalFlow>(listener, ApprovalFlow.class) {
                });
    }

    /**
     * This overload calls the same endpoint and adds exceed_buy_type and business_type, which are
     * always sent. The category mapping from 0 to 1 and the optional cost_attribution_id must stay
     * in step with the shorter overload.
     */
    public static void getApprovalFlow(Object tag, int settingType, int type, double preBudget,int categoryType,String costAttributionId, int exceedBuyStatus, int businessType, ApiRequestListener<ApprovalFlow> listener) {
        String url = HOST + "/saas/apply_flow/v2/get_byuser";
        ParamsMap.Builder builder = new ParamsMap.Builder()
                .add("setting_type", settingType+"")
                .add("apply_type", type+"")
                .add("budget", preBudget+"")
                .add("exceed_buy_type", exceedBuyStatus+"")
                .add("business_type", businessType+"")
                .add("category", (categoryType == 0 ? 1 : categoryType)+"");

        if (!TextUtils.isEmpty(costAttributionId)) builder.add("cost_attribution_id", costAttributionId);

        Map<String, String> params = builder.build();
        createGetHttpBuilder().tag(tag)
                .url(url)
                .params(params)
                .build()
                .execute(new ApiCallBack<ApprovalFlow>(listener, ApprovalFlow.class) {
                });
    }

    /**
     * The request sends an empty parameter map. The settings are resolved on the server without
     * any client-side filter.
     */
    public static void getNeedApprovalCost(Object tag, ApiRequestListener<ApprovalConfig> listener) {
        String url = HOST+"/saas/message/setup/apply_config/query";
        Map<String, String> params = new ParamsMap.Builder().build();
        createGetHttpBuilder().tag(tag)
                .url(url)
                .params(params)
                .build().execute(new ApiCallBack<ApprovalConfig>(listener, ApprovalConfig.class) {
        });
    }

    public static void getNeedTravleApproval(Object tag, ApiRequestListener<TravelApplication> listener) {
        String url = HOST+"/saas/message/setup/travel_statistics/query";
        Map<String, String> params = new ParamsMap.Builder().build();
        createGetHttpBuilder().tag(tag)
                .url(url)
                .params(params)
                .build().execute(new ApiCallBack<TravelApplication>(listener, TravelApplication.class) {
        });
    }

    public static void getIsUnnormalApprovalFlow(Object tag, ApiRequestListener<AbnormalApprovalResult> listener) {
        String url = HOST+"/saas/apply_flow/v2/query_abnormal_approval";
        Map<String, String> params = new ParamsMap.Builder().build();
        createGetHttpBuilder().tag(tag)
                .url(url)
                .params(params)
                .build().execute(new ApiCallBack<AbnormalApprovalResult>(listener, AbnormalApprovalResult.class) {
        });
    }

    /**
     * stage and expenseType are dereferenced through getCode(), so passing null throws a
     * NullPointerException before any request is made. pageIndex is a String and is sent without
     * conversion.
     */
    public static void getApprovalFlowList(Object tag, Constants.ApprovalStage stage, Constants.ExpenseType expenseType, String pageIndex, int pageSize, ApiRequestListener<ApprovalFlowListResponse> listener) {
        String url = HOST+"/saas/apply_flow/v2/query_list";
        Map<String, String> params = new ParamsMap.Builder()
                .add("company_setting_type", stage.getCode()+"")
                .add("apply_type", expenseType.getCode()+"")
                .add("page_index", pageIndex)
                .add("page_size", pageSize+"")
                .build();
        createGetHttpBuilder().tag(tag)
                .url(url)
                .params(params)
                .build().execute(new ApiCallBack<ApprovalFlowListResponse>(listener, ApprovalFlowListResponse.class) {
        });
    }

    /**
     * companyApplySettingId is sent as given, and settingType is sent as its decimal text.
     */
    public static void getApprovalFlowAppliedList(Object tag, String companyApplySettingId, int settingType, ApiRequestListener<AppliedDepartmentListResponse> listener) {
        String url = HOST+"/saas/apply_flow/v2/use/query_list";
        Map<String, String> params = new ParamsMap.Builder()
                .add("company_apply_setting_id", companyApplySettingId)
                .add("setting_type", settingType+"")
                .build();
        createGetHttpBuilder().tag(tag)
                .url(url)
                .params(params)
                .build().execute(new ApiCallBack<AppliedDepartmentListResponse>(listener, AppliedDepartmentListResponse.class) {
        });
    }

    public static void editApprovalFlowAppliedList(Object tag, AppliedDepartmentParam param, ApiRequestListener listener) {
        String url = HOST+"/saas/apply_flow/v2/use/save";
        String params = new ParamsMap.Builder()
            .addObjectForJson(param)
            .buildJsonObject();
        createPostJsonBuilder().tag(tag)
                .url(url)
                .content(params)
                .build()
                .execute(new ApiCallBack<BaseBean>(listener) {
                });
    }

    public static void updateApprovalFlow(Object tag, ApprovalFlowParam data, ApiRequestListener listener) {
        String url = HOST+"/saas/apply_flow/v2/set_flow";
        String params = new ParamsMap.Builder()
                .addObjectForJson(data)
                .buildJsonObject();
        createPostJsonBuilder().tag(tag)
                .url(url)
                .content(params)
                .build()
                .execute(new ApiCallBack<BaseBean>(listener) {
                });
    }

    /**
     * This delete goes out as a POST with the id in a JSON body. deleteApprovalForm, by contrast,
     * uses the DELETE builder with the id in the URL.
     */
    public static void deleteApprovalFlow(Object tag, String id, ApiRequestListener listener) {
        String url = HOST+"/saas/apply_flow/v2/delete";
        String params = new ParamsMap.Builder()
                .addForJson("id", id)
                .buildJsonObject();
        createPostJsonBuilder().tag(tag)
                .url(url)
                .content(params)
                .build()
                .execute(new ApiCallBack<BaseBean>(listener) {
                });
    }

    public static void switchApprovalFlow(Object tag, ApprovalUpdateStatusResquest data, ApiRequestListener listener) {
        String url = HOST+"/saas/apply_flow/v2/update_status";
        String params = new ParamsMap.Builder()
                .addObjectForJson(data)
                .buildJsonObject();
        createPostJsonBuilder().tag(tag)
                .url(url)
                .content(params)
                .build()
                .execute(new ApiCallBack<BaseBean>(listener) {
                });
    }

    public static void getApprovalRoleList(Object tag, ApiRequestListener<List<ApprovalRole>> listener) {
        String url = HOST+"/saas/roles";
        Map<String, String> params = new ParamsMap.Builder().build();
        createGetHttpBuilder().tag(tag)
                .url(url)
                .params(params)
                .build().execute(new ApiCallBack<List<ApprovalRole>>(listener, ApprovalRole.class) {
        });
    }

    /**
     * The field-by-field overload and the object overload below both post to
     * /saas/apply/center/approve. price travels as a String and is not parsed here.
     */
    public static void agreeMidApproval(Object tag, String applyId, String comment, String price, ApiRequestListener listener) {
        String url = HOST+"/saas/apply/center/approve";
        String params = new ParamsMap.Builder()
                .addForJson("apply_id", applyId)
                .addForJson("comment", comment)
                .addForJson("price", price)
                .buildJsonObject();
        createPostJsonBuilder().tag(tag)
                .url(url)
                .content(params)
                .build()
                .execute(new ApiCallBack<BaseBean>(listener) {
                });
    }

    /**
     * The JSON body is taken entirely from the serialized data object, so its field names decide
     * the keys the server receives.
     */
    public static void agreeMidApproval(Object tag, AgreeMidApprovalResponse data, ApiRequestListener listener) {
        String url = HOST+"/saas/apply/center/approve";
        String params = new ParamsMap.Builder()
                .addObjectForJson(data)
                .buildJsonObject();
        createPostJsonBuilder().tag(tag)
                .url(url)
                .content(params)
                .build()
                .execute(new ApiCallBack<BaseBean>(listener) {
                });
    }

    /**
     * Transfer sends approver_id in place of price and does not include a price.
     */
    public static void transferMidApproval(Object tag, String applyId, String approverId, String comment, ApiRequestListener listener) {
        String url = HOST+"/saas/apply/center/pass";
        String params = new ParamsMap.Builder()
                .addForJson("apply_id", applyId)
                .addForJson("approver_id", approverId)
                .addForJson("comment", comment)
                .buildJsonObject();
        createPostJsonBuilder().tag(tag)
                .url(url)
                .content(params)
                .build()
                .execute(new ApiCallBack<BaseBean>(listener) {
                });
    }

    /**
     * Refusing sends the same three keys as agreeMidApproval, including price, but posts them to
     * the repulse endpoint.
     */
    public static void refuseMidApproval(Object tag, String applyId, String comment, String price, ApiRequestListener listener) {
        String url = HOST+"/saas/apply/center/repulse";
        String params = new ParamsMap.Builder()
                .addForJson("apply_id", applyId)
                .addForJson("comment", comment)
                .addForJson("price", price)
                .buildJsonObject();
        createPostJsonBuilder().tag(tag)
                .url(url)
                .content(params)
                .build()
                .execute(new ApiCallBack<BaseBean>(listener) {
                });
    }

    public static void getMidApprovalDetail(Object tag, String applyId, ApiRequestListener<MidApprovalDetail> listener) {
        String url = HOST+"/saas/apply/center/detail";
        Map<String, String> params = new ParamsMap.Builder()
                .add("apply_id", applyId)
                .build();
        createGetHttpBuilder().tag(tag)
                .url(url)
                .params(params)
                .build().execute(new ApiCallBack<MidApprovalDetail>(listener, MidApprovalDetail.class) {
        });
    }

    /**
     * order_price is never left out. A price whose absolute value is under 0.001 is sent as an
     * empty string. For example, 0.0 and 0.0005 both give "", while 120.5 gives "120.5".
     * expire_time carries flightStartTime as a plain decimal long, and productType becomes a path
     * segment.
     */
    public static void getInsuranceTypeList(Object tag, String productType, long flightStartTime, double price, ApiRequestListener<List<Insurance>> listener) {
        String url = HOST + "/v1/api/insurance/" + productType + "/categories";
        Map<String, String> params = new ParamsMap.Builder()
                .add("expire_time", "" + flightStartTime)
                .add("order_price", Math.abs(price) < 0.001 ? "" : price + "")
                .build();
        createGetCachedHttpBuilder("cache_short").tag(tag)
                .url(url)
                .params(params)
                .build()
                .execute(new ApiCallBack<List<Insurance>>(listener, Insurance.class) {
                });
    }

    public static void getBemoreCategoryList(Object tag, ApiRequestListener<List<BemoreCategory>> listener) {
        String url = HOST + "/bemore/v1/mall/product_classfications/do_list/";
        Map<String, String> params = new ParamsMap.Builder().build();
        createGetHttpBuilder().tag(tag)
                .url(url)
                .params(params)
                .build()
                .execute(new ApiCallBack<List<BemoreCategory>>(listener, BemoreCategory.class) {
                });
    }

    /**
     * categoryId is inserted into the path as given, so a null gives a "null" segment. The URLs in
     * the bemore calls end with a slash, and every one of them keeps it.
     */
    public static void getBemoreProductList(Object tag, String categoryId, ApiRequestListener<BemoreProductResult> listener) {
        String url = HOST + "/bemore/v1/mall/product_classfications/" + categoryId + "/do_retrieve/";
        Map<String, String> params = new ParamsMap.Builder().build();
        createGetHttpBuilder().tag(tag)
                .url(url)
                .params(params)
                .build()
                .execute(new ApiCallBack<BemoreProductResult>(listener, BemoreProductResult.class) {
                });
    }

    public static void getBemoreProductDetail(Object tag, String productId, ApiRequestListener<BemoreItem> listener) {
        String url = HOST + "/bemore/v1/mall/products/" + productId + "/do_retrieve/";
        Map<String, String> params = new ParamsMap.Builder().build();
        createGetHttpBuilder().tag(tag)
                .url(url)
                .params(params)
                .build()
                .execute(new ApiCallBack<BemoreItem>(listener, BemoreItem.class) {
                });
    }

    /**
     * The order request object is serialized whole into the body. Only a BaseBean is parsed back.
     */
    public static void bemoreCreateOrder(Object tag, BemoreCreateOrderRequest data, ApiRequestListener<BaseBean> listener) {
        String url = HOST + "/bemore/v1/mall/orders/do_create/";
        String params = new ParamsMap.Builder()
                .addObjectForJson(data)
                .buildJsonObject();
        createPostJsonBuilder().tag(tag)
                .url(url)
                .content(params)
                .build()
                .execute(new ApiCallBack<BaseBean>(listener) {
                });
    }

    public static void bemoreOrderList(Object tag, ApiRequestListener<List<BemoreOrder>> listener) {
        String url = HOST + "/bemore/v1/mall/orders/do_list/";

        Map<String, String> params = new ParamsMap.Builder().build();
        createGetHttpBuilder().tag(tag)
                .url(url)
                .params(params)
                .build()
                .execute(new ApiCallBack<List<BemoreOrder>>(listener, BemoreOrder.class) {
                });
    }

    public static void bemoreOrderDetail(Object tag, String orderId, ApiRequestListener<BemoreOrder> listener) {
        String url = HOST + "/bemore/v1/mall/orders/" + orderId + "/do_retrieve/";

        Map<String, String> params = new ParamsMap.Builder().build();
        createGetHttpBuilder().tag(tag)
                .url(url)
                .params(params)
                .build()
                .execute(new ApiCallBack<BemoreOrder>(listener, BemoreOrder.class) {
                });
    }

    public static void getMessageSummary(Object tag, ApiRequestListener<MessageSummaryResponse> listener) {
        String url = HOST + "/saas/message/general";
        Map<String, String> params = new ParamsMap.Builder().build();
        createGetHttpBuilder().tag(tag)
                .url(url)
                .params(params)
                .build()
                .execute(new ApiCallBack<MessageSummaryResponse>(listener, MessageSummaryResponse.class) {
                });
    }

    /**
     * Unlike the other methods here, this one returns the RequestCall after starting it, so the
     * caller keeps a handle to the request. page_size is fixed at 20, and page is sent as
     * page_num.
     */
    public static RequestCall getNotifyMessage(Object tag, int type, int page, ApiRequestListener<MsgResponse> listener) {
        String url = HOST + "/saas/message/message_list";
        Map<String, String> params = new ParamsMap.Builder()
                .add("order_type", "102")
                .add("consume_type", "100")
                .add("page_size", "20")
                .add("message_type", type + "")
                .add("page_num", String.valueOf(page))
                .build();
        RequestCall requestCall = createGetHttpBuilder().tag(tag)
                .url(url)
                .params(params)
                .build();
        requestCall.execute(new ApiCallBack<MsgResponse>(listener, MsgResponse.class) {
        });
        // The same RequestCall that was executed is returned, not a new one.
        return requestCall;
    }

    /**
     * Both branches ask for page_index 1 with page_size 1000 and never request a second page, so
     * the list holds only what one page returns. A type of 0 sends no module parameter, and any
     * other type is sent as module.
     */
    public static void getCostCenterList(Object tag, int type, int state, ApiRequestListener<List<CostCenterItem>> listener) {
        if (type == 0) {
            String url = HOST + "/uc/project/center/appList";
            Map<String, String> params = new ParamsMap.Builder()
                    .add("page_index", "1")
                    .add("page_size", "1000")
                    .add("state", state + "")
                    .add("see_range", "1")
                    .build();
            // This branch is identical to the one below except that it has no module parameter, so
            // edits to the shared parameters belong in both branches.
            createGetHttpBuilder().tag(tag)
                    .url(url)
                    .params(params)
                    .build()
                    .execute(new ApiCallBack<List<CostCenterItem>>(listener, CostCenterItem.class) {
                    });
        } else {
            String url = HOST + "/uc/project/center/appList";
            Map<String, String> params = new ParamsMap.Builder()
                    .add("page_index", "1")
                    .add("page_size", "1000")
                    .add("state", state + "")
                    .add("see_range", "1")
                    .add("module", type + "")
                    .build();
            createGetHttpBuilder().tag(tag)
                    .url(url)
                    .params(params)
                    .build()
                    .execute(new ApiCallBack<List<CostCenterItem>>(listener, CostCenterItem.class) {
                    });
        }
    }
}
