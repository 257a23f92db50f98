package com.talnelia.fenbeitong.network;

import com.talnelia.fenbeitong.ui.Index.model.MessageInfo;
import com.talnelia.fenbeitong.ui.car.model.TipsListModel;
import com.talnelia.fenbeitong.ui.hotel.model.SearchSiteBean;
import com.talnelia.fenbeitong.ui.order.model.NonVoluntaryBean;
import com.talnelia.fenbeitong.ui.rule.model.AddTakeawayAddressParam;
import com.talnelia.fenbeitong.ui.rule.model.CarRule;
import com.talnelia.fenbeitong.ui.rule.model.CarRuleEmployeeParam;
import com.talnelia.fenbeitong.ui.rule.model.CarRuleParam;
import com.talnelia.fenbeitong.ui.rule.model.CarTypeResponse;
import com.talnelia.fenbeitong.ui.rule.model.CarUsableLocation;
import com.talnelia.fenbeitong.ui.rule.model.CheckTimeRangeParam;
import com.talnelia.fenbeitong.ui.rule.model.CheckTimeRangeResult;
import com.talnelia.fenbeitong.ui.rule.model.DeleteLocationParam;
import com.talnelia.fenbeitong.ui.rule.model.DeleteTakeawayRuleParam;
import com.talnelia.fenbeitong.ui.rule.model.FlightRule;
import com.talnelia.fenbeitong.ui.rule.model.FlightRuleParam;
import com.talnelia.fenbeitong.ui.rule.model.HotelPriceRule;
import com.talnelia.fenbeitong.ui.rule.model.HotelPriceRuleInfo;
import com.talnelia.fenbeitong.ui.rule.model.HotelRule;
import com.talnelia.fenbeitong.ui.rule.model.HotelRuleParam;
import com.talnelia.fenbeitong.ui.rule.model.InternationalFlightRule;
import com.talnelia.fenbeitong.ui.rule.model.InternationalFlightRuleParam;
import com.talnelia.fenbeitong.ui.rule.model.PriceLimitType;
import com.talnelia.fenbeitong.ui.rule.model.RuleEmployeeListResponse;
import com.talnelia.fenbeitong.ui.rule.model.SingleLevelCity;
import com.talnelia.fenbeitong.ui.rule.model.SingleLevelCityParam;
import com.talnelia.fenbeitong.ui.rule.model.TakeawayRule;
import com.talnelia.fenbeitong.ui.rule.model.TrainRule;
import com.talnelia.fenbeitong.ui.rule.model.TrainRuleParam;
import com.talnelia.fenbeitong.ui.rule.model.TrainTicketBookingBean;
import com.talnelia.fenbeitong.ui.rule.model.TravelRuleEmployeeParam;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import java.util.List;

/**
 * Static request helpers, one per server endpoint. Each method builds one request, attaches the
 * caller's tag and hands the response to the listener through an ApiCallBack. None of them returns
 * a value or holds state other than HOST. GET methods send query parameters built with ParamsMap.
 * JSON POST methods serialize a single parameter object as the whole body.
 */
public class ApiRequestFactory {

    /**
     * Base address that every path in this class is appended to by plain string concatenation. It
     * must be assigned before any request method runs. If it is still null, Java concatenation
     * turns it into the text "null" and every URL starts with that. All paths here begin with a
     * slash, so a HOST ending in a slash gives a double slash in every URL.
     */
    protected static String HOST;


    /************************** 滴答Start *******************************/
    /**
     * 获取滴答列表
     */
    public static void getTipsListRule(Object tag, final ApiRequestListener<TipsListModel> listener) {

        ((GetBuilder) createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/taxi/setting/dida/tipping"))
                .params(new ParamsMap.Builder()
                        .build())
                .build()
                .execute(new ApiCallBack<TipsListModel>(listener, TipsListModel.class) {
                });
    }
    /************************** 滴答End *******************************/

    /**
     * 查询是否需要支持滴答
     */
    public static void checkDida(Object tag, String passengerId, String passengerPhone, String supplierId, boolean hasPerson, final ApiRequestListener<BaseBean> listener) {

        ((GetBuilder) createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/car_biz/taxi/check/dida"))
                .params(new ParamsMap.Builder()
                        .add("passenger_id", passengerId)
                        .add("passenger_phone", passengerPhone)
                        .add("supplier_id", supplierId)
                        .add("has_person", String.valueOf(hasPerson))
                        .build())
                .build()
                .execute(new ApiCallBack(listener) {
                });
    }

    /**
     * 获取申请抢火车票费用列表
     */
    public static void getGrabFeeList(Object tag, final ApiRequestListener<TrainTicketBookingBean> listener) {
        ((GetBuilder) createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/train_biz/train/grab_fee_list"))
                .params(new ParamsMap.Builder().build())
                .build()
                .execute(new ApiCallBack<TrainTicketBookingBean>(listener, TrainTicketBookingBean.class) {
                });
    }

    /**
     * 获取机票规则列表
     */
    public static void getFlightRuleList(Object tag, final ApiRequestListener<List<FlightRule>> listener) {
        ((GetBuilder) createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/saas/air/rules/list"))
                .params(new ParamsMap.Builder()
                        .build())
                .build()
                .execute(new ApiCallBack<FlightRule>(listener, FlightRule.class) {
                });
    }

    /************************** 机票规则创建与修改Start *******************************/
    public static void createFlightRule(Object tag, FlightRuleParam param, final ApiRequestListener listener) {
        // Creates a domestic flight rule, with the whole FlightRuleParam as the JSON body. The
        // listener is a raw type and ApiCallBack gets no result class. Nothing checks at compile
        // time what type the listener expects for the response.
        createPostJsonBuilder()
                .url(HOST + "/saas/air/rules/create")
                .tag(tag)
                .content(new ParamsMap.Builder()
                        .addObjectForJson(param)
                        .buildJsonObject())
                .build()
                .execute(new ApiCallBack(listener) {
                });
    }

    /**
     * Sends the same FlightRuleParam shape as createFlightRule; only the path differs. Nothing
     * here adds a rule id, so whatever identifies the rule to change has to travel inside the
     * param.
     */
    public static void modifyFlightRule(Object tag, FlightRuleParam param, final ApiRequestListener listener) {
        createPostJsonBuilder()
                .url(HOST + "/saas/air/rules/update")
                .tag(tag)
                .content(new ParamsMap.Builder()
                        .addObjectForJson(param)
                        .buildJsonObject())
                .build()
                .execute(new ApiCallBack(listener) {
                });
    }
    /************************** 机票规则创建与修改End *******************************/

    /************************** 国际机票规则列表Start *******************************/
    public static void getInternationalFlightRuleList(Object tag, final ApiRequestListener<List<InternationalFlightRule>> listener) {
        ((GetBuilder) createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/saas/inter/air/rules/list"))
                .params(new ParamsMap.Builder()
                        .build())
                .build()
                .execute(new ApiCallBack<InternationalFlightRule>(listener, InternationalFlightRule.class) {
                });
    }
    /************************** 国际机票规则列表End *******************************/

    /************************** 国际机票规则创建与修改Start *******************************/
    public static void createInternationalFlightRule(Object tag, InternationalFlightRuleParam param,
                                                     final ApiRequestListener listener) {
        // Creates an international flight rule, with the whole InternationalFlightRuleParam as the
        // body. It follows the domestic createFlightRule, with only the /saas/inter prefix
        // differing.
        createPostJsonBuilder()
                .url(HOST + "/saas/inter/air/rules/create")
                .tag(tag)
                .content(new ParamsMap.Builder()
                        .addObjectForJson(param)
                        .buildJsonObject())
                .build()
                .execute(new ApiCallBack(listener) {
                });
    }

    /**
     * International counterpart of modifyFlightRule under the /saas/inter prefix. As there, any
     * rule id must be carried inside the param.
     */
    public static void modifyInternationalFlightRule(Object tag, InternationalFlightRuleParam param,
                                                     final ApiRequestListener listener) {
        createPostJsonBuilder()
                .url(HOST + "/saas/inter/air/rules/update")
                .tag(tag)
                .content(new ParamsMap.Builder()
                        .addObjectForJson(param)
                        .buildJsonObject())
                .build()
                .execute(new ApiCallBack(listener) {
                });
    }
    /************************** 国际机票规则创建与修改End *******************************/

    /************************** 机票规则适用员工列表Start *******************************/
    public static void getFlightRuleAppliedEmployeeList(Object tag, String ruleId, String pageIndex,
                                                        final ApiRequestListener<RuleEmployeeListResponse> listener) {
        ((GetBuilder) createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/saas/air/rules/employee"))
                .params(new ParamsMap.Builder()
                        .add("rule_id", ruleId)
                        .add("pageIndex", pageIndex)
                        .add("pageSize", "10")
                        .build())
                .build()
                .execute(new ApiCallBack<RuleEmployeeListResponse>(listener, RuleEmployeeListResponse.class) {
                });
    }

    /**
     * Mirror of the domestic employee list under /saas/inter. Page size is fixed at 10. pageIndex
     * is passed through as a string with no check, so the page numbering the server expects is the
     * caller's concern.
     */
    public static void getInternationalFlightRuleAppliedEmployeeList(Object tag, String ruleId, String pageIndex,
                                                                     final ApiRequestListener<RuleEmployeeListResponse> listener) {
        ((GetBuilder) createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/saas/inter/air/rules/employee"))
                .params(new ParamsMap.Builder()
                        .add("rule_id", ruleId)
                        .add("pageIndex", pageIndex)
                        .add("pageSize", "10")
                        .build())
                .build()
                .execute(new ApiCallBack<RuleEmployeeListResponse>(listener, RuleEmployeeListResponse.class) {
                });
    }
    /************************** 机票规则适用员工列表End *******************************/

    /************************** 机票规则更新员工Start *******************************/
    public static void updateFlightRuleAppliedEmployee(Object tag, TravelRuleEmployeeParam param,
                                                       final ApiRequestListener listener) {
        // Posts the complete TravelRuleEmployeeParam to the full_update_employee path for domestic
        // flight rules. The same param type is reused for the international, hotel, takeaway and
        // train versions, which differ only in path.
        createPostJsonBuilder()
                .url(HOST + "/saas/air/rules/full_update_employee")
                .tag(tag)
                .content(new ParamsMap.Builder()
                        .addObjectForJson(param)
                        .buildJsonObject())
                .build()
                .execute(new ApiCallBack(listener) {
                });
    }

    /**
     * International counterpart of updateFlightRuleAppliedEmployee; only the /saas/inter prefix
     * differs.
     */
    public static void updateInternationalFlightRuleAppliedEmployee(Object tag, TravelRuleEmployeeParam param,
                                                                    final ApiRequestListener listener) {
        createPostJsonBuilder()
                .url(HOST + "/saas/inter/air/rules/full_update_employee")
                .tag(tag)
                .content(new ParamsMap.Builder()
                        .addObjectForJson(param)
                        .buildJsonObject())
                .build()
                .execute(new ApiCallBack(listener) {
                });
    }
    /************************** 机票规则更新员工End *******************************/

    /************************** 酒店规则列表Start *******************************/
    public static void getHotelRuleList(Object tag, final ApiRequestListener<List<HotelRule>> listener) {
        ((GetBuilder) createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/saas/hotel/rules/list"))
                .params(new ParamsMap.Builder()
                        .build())
                .build()
                .execute(new ApiCallBack<HotelRule>(listener, HotelRule.class) {
                });
    }

    /**
     * 查找指定城市酒店地点
     */
    public static void getHotelSearchSiteList(Object tag, String hotelId, String siteId, final ApiRequestListener<List<SearchSiteBean>> listener) {
        ((GetBuilder) createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/search/api/v1/hotel/" + hotelId + "/site/" + siteId))
                .params(new ParamsMap.Builder()
                        .build())
                .build()
                .execute(new ApiCallBack<SearchSiteBean>(listener, SearchSiteBean.class) {
                });
    }

    /**
     * 获取改签列表
     */
    public static void getNonVoluntaryList(Object tag, final ApiRequestListener<List<NonVoluntaryBean>> listener) {
        ((GetBuilder) createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/air_biz/v1/api/air/nonVoluntary/list"))
                .params(new ParamsMap.Builder()
                        .build())
                .build()
                .execute(new ApiCallBack<NonVoluntaryBean>(listener, NonVoluntaryBean.class) {
                });
    }

    /**
     * 获取酒店规则内容
     */
    public static void getHotelPriceList(Object tag, String ruleId, String type, int pageIndex, final ApiRequestListener<HotelPriceRule> listener) {
        ((GetBuilder) createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/saas/hotel/rules/price/app/list"))
                .params(new ParamsMap.Builder()
                        .add("pageIndex", pageIndex + "")
                        .add("pageSize", "50")
                        .add("ruleId", ruleId)
                        .add("type", type)
                        .build())
                .build()
                .execute(new ApiCallBack<HotelPriceRule>(listener, HotelPriceRule.class) {
                });
    }

    /**
     * Overload of getHotelPriceList that calls the same endpoint but leaves ruleId out entirely,
     * so the server receives only type and paging. Page size is fixed at 50, as in the other
     * overload. pageIndex is turned into a string with no range check, so zero or negative values
     * are passed on as they are.
     */
    public static void getHotelPriceList(Object tag, String type, int pageIndex, final ApiRequestListener<HotelPriceRule> listener) {
        ((GetBuilder) createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/saas/hotel/rules/price/app/list"))
                .params(new ParamsMap.Builder()
                        .add("pageIndex", pageIndex + "")
                        .add("pageSize", "50")
                        .add("type", type)
                        .build())
                .build()
                .execute(new ApiCallBack<HotelPriceRule>(listener, HotelPriceRule.class) {
                });
    }

    /**
     * 最新消息
     */
    public static void queryNewestMessage(Object tag, final ApiRequestListener<List<MessageInfo>> listener) {
        ((GetBuilder) createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/saas/message/query_newest_message"))
                .params(new ParamsMap.Builder()
                        .add("number", "2")
                        .build())
                .build()
                .execute(new ApiCallBack<MessageInfo>(listener, MessageInfo.class) {
                });
    }

    /**
     * 获取酒店差标类型列表
     */
    public static void getHotelPriceType(Object tag, final ApiRequestListener<PriceLimitType> listener) {
        ((GetBuilder) createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/saas/hotel/rules/price/get"))
                .params(new ParamsMap.Builder()
                        .build())
                .build()
                .execute(new ApiCallBack<PriceLimitType>(listener, PriceLimitType.class) {
                });
    }

    /**
     * 获取酒店差标详情
     */
    public static void getHotelRuleInfoList(Object tag, String priceLimitId, final ApiRequestListener<HotelPriceRuleInfo> listener) {
        ((GetBuilder) createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/saas/hotel/rules/price/info"))
                .params(new ParamsMap.Builder()
                        .add("priceLimitId", priceLimitId)
                        .build())
                .build()
                .execute(new ApiCallBack<HotelPriceRuleInfo>(listener, HotelPriceRuleInfo.class) {
                });
    }
    /************************** 酒店规则列表End *******************************/

    /************************** 酒店规则创建与修改Start *******************************/
    public static void createHotelRule(Object tag, HotelRuleParam param, final ApiRequestListener listener) {
        // Creates a hotel rule, with the whole HotelRuleParam as the body.
        createPostJsonBuilder()
                .url(HOST + "/saas/hotel/rules/create")
                .tag(tag)
                .content(new ParamsMap.Builder()
                        .addObjectForJson(param)
                        .buildJsonObject())
                .build()
                .execute(new ApiCallBack(listener) {
                });
    }

    /**
     * Sends the same body as createHotelRule to the update path. Any rule id must be inside the
     * param.
     */
    public static void modifyHotelRule(Object tag, HotelRuleParam param, final ApiRequestListener listener) {
        createPostJsonBuilder()
                .url(HOST + "/saas/hotel/rules/update")
                .tag(tag)
                .content(new ParamsMap.Builder()
                        .addObjectForJson(param)
                        .buildJsonObject())
                .build()
                .execute(new ApiCallBack(listener) {
                });
    }
    /************************** 酒店规则创建与修改End *******************************/

    /************************** 酒店规则适用员工列表Start *******************************/
    public static void getHotelRuleAppliedEmployeeList(Object tag, String ruleId, String pageIndex,
                                                       final ApiRequestListener<RuleEmployeeListResponse> listener) {
        ((GetBuilder) createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/saas/hotel/rules/employee"))
                .params(new ParamsMap.Builder()
                        .add("rule_id", ruleId)
                        .add("pageIndex", pageIndex)
                        .add("pageSize", "10")
                        .build())
                .build()
                .execute(new ApiCallBack<RuleEmployeeListResponse>(listener, RuleEmployeeListResponse.class) {
                });
    }
    /************************** 酒店规则适用员工列表End *******************************/

    /************************** 酒店规则更新员工Start *******************************/
    public static void updateHotelRuleAppliedEmployee(Object tag, TravelRuleEmployeeParam param,
                                                      final ApiRequestListener listener) {
        // Hotel counterpart of the full_update_employee calls, sending the same
        // TravelRuleEmployeeParam body.
        createPostJsonBuilder()
                .url(HOST + "/saas/hotel/rules/full_update_employee")
                .tag(tag)
                .content(new ParamsMap.Builder()
                        .addObjectForJson(param)
                        .buildJsonObject())
                .build()
                .execute(new ApiCallBack(listener) {
                });
    }
    /************************** 酒店规则更新员工End *******************************/

    /************************** 外卖规则列表Start *******************************/
    public static void getTakeawayRuleList(Object tag, final ApiRequestListener<List<TakeawayRule>> listener) {
        ((GetBuilder) createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/saas_plus/takeaway/rules/list"))
                .params(new ParamsMap.Builder()
                        .build())
                .build()
                .execute(new ApiCallBack<TakeawayRule>(listener, TakeawayRule.class) {
                });
    }
    /************************** 外卖规则列表End *******************************/

    /************************** 删除外卖规则Start *******************************/
    public static void deleteTakeawayRule(Object tag, DeleteTakeawayRuleParam param,
                                          final ApiRequestListener listener) {
        // Like the other deletes here, this is a JSON POST in which the param alone names the rule
        // to remove.
        createPostJsonBuilder()
                .url(HOST + "/saas_plus/takeaway/rules/delete")
                .tag(tag)
                .content(new ParamsMap.Builder()
                        .addObjectForJson(param)
                        .buildJsonObject())
                .build()
                .execute(new ApiCallBack(listener) {
                });
    }
    /************************** 删除外卖规则End *******************************/

    /************************** 外卖规则适用员工列表Start *******************************/
    public static void getTakeawayRuleAppliedEmployeeList(Object tag, String ruleId, String pageIndex,
                                                          final ApiRequestListener<RuleEmployeeListResponse> listener) {
        ((GetBuilder) createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/saas_plus/takeaway/rules/employee"))
                .params(new ParamsMap.Builder()
                        .add("rule_id", ruleId)
                        .add("pageIndex", pageIndex)
                        .add("pageSize", "10")
                        .build())
                .build()
                .execute(new ApiCallBack<RuleEmployeeListResponse>(listener, RuleEmployeeListResponse.class) {
                });
    }
    /************************** 外卖规则适用员工列表End *******************************/

    /************************** 外卖规则更新员工Start *******************************/
    public static void updateTakeawayRuleAppliedEmployee(Object tag, TravelRuleEmployeeParam param,
                                                         final ApiRequestListener listener) {
        // Takeaway version of full_update_employee, under the saas_plus prefix rather than saas.
        createPostJsonBuilder()
                .url(HOST + "/saas_plus/takeaway/rules/full_update_employee")
                .tag(tag)
                .content(new ParamsMap.Builder()
                        .addObjectForJson(param)
                        .buildJsonObject())
                .build()
                .execute(new ApiCallBack(listener) {
                });
    }
    /************************** 外卖规则更新员工End *******************************/

    /************************** 火车票规则列表Start *******************************/
    public static void getTrainRuleList(Object tag, final ApiRequestListener<List<TrainRule>> listener) {
        ((GetBuilder) createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/saas/train/rules/list"))
                .params(new ParamsMap.Builder()
                        .build())
                .build()
                .execute(new ApiCallBack<TrainRule>(listener, TrainRule.class) {
                });
    }
    /************************** 火车票规则列表End *******************************/

    /************************** 火车票规则创建与修改Start *******************************/
    public static void createTrainRule(Object tag, TrainRuleParam param, final ApiRequestListener listener) {
        // Creates a train rule, with the whole TrainRuleParam as the body.
        createPostJsonBuilder()
                .url(HOST + "/saas/train/rules/create")
                .tag(tag)
                .content(new ParamsMap.Builder()
                        .addObjectForJson(param)
                        .buildJsonObject())
                .build()
                .execute(new ApiCallBack(listener) {
                });
    }

    /**
     * Sends the same body as createTrainRule to the update path. Any rule id must be inside the
     * param.
     */
    public static void modifyTrainRule(Object tag, TrainRuleParam param, final ApiRequestListener listener) {
        createPostJsonBuilder()
                .url(HOST + "/saas/train/rules/update")
                .tag(tag)
                .content(new ParamsMap.Builder()
                        .addObjectForJson(param)
                        .buildJsonObject())
                .build()
                .execute(new ApiCallBack(listener) {
                });
    }
    /************************** 火车票规则创建与修改End *******************************/

    /************************** 火车票规则适用人员列表Start *******************************/
    public static void getTrainRuleAppliedEmployeeList(Object tag, String ruleId, String pageIndex,
                                                       final ApiRequestListener<RuleEmployeeListResponse> listener) {
        ((GetBuilder) createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/saas/train/rules/employee"))
                .params(new ParamsMap.Builder()
                        .add("rule_id", ruleId)
                        .add("pageIndex", pageIndex)
                        .add("pageSize", "10")
                        .build())
                .build()
                .execute(new ApiCallBack<RuleEmployeeListResponse>(listener, RuleEmployeeListResponse.class) {
                });
    }
    /************************** 火车票规则适用人员列表End *******************************/

    /************************** 火车票规则更新员工Start *******************************/
    public static void updateTrainRuleAppliedEmployee(Object tag, TravelRuleEmployeeParam param,
                                                      final ApiRequestListener listener) {
        // Train version of full_update_employee, sending the same TravelRuleEmployeeParam body as
        // the flight, hotel and takeaway versions.
        createPostJsonBuilder()
                .url(HOST + "/saas/train/rules/full_update_employee")
                .tag(tag)
                .content(new ParamsMap.Builder()
                        .addObjectForJson(param)
                        .buildJsonObject())
                .build()
                .execute(new ApiCallBack(listener) {
                });
    }
    /************************** 火车票规则更新员工End *******************************/

    /************************** 获取有分档城市列表Start *******************************/
    public static void getGradedCities(Object tag, final ApiRequestListener<List<SingleLevelCity>> listener) {
        ((PostFormBuilder) createPostHttpBuilder()
                .tag(tag)
                .url(HOST + "/area/getcompany_area_and_levels"))
                .params(new ParamsMap.Builder().build())
                .build()
                .execute(new ApiCallBack<SingleLevelCity>(listener, SingleLevelCity.class) {
                });
    }
    /************************** 获取有分档城市列表End *******************************/

    /************************** 设置城市分档与不设置Start *******************************/
    public static void modifyGradedCities(Object tag, SingleLevelCityParam param, final ApiRequestListener listener) {
        // Sets city grading with a JSON body, while getGradedCities reads grades through a form
        // POST. The two calls therefore use different builders and different request content
        // types.
        createPostJsonBuilder()
                .tag(tag)
                .url(HOST + "/area/setcompany_level")
                .content(new ParamsMap.Builder()
                        .addObjectForJson(param)
                        .buildJsonObject())
                .build()
                .execute(new ApiCallBack(listener) {
                });
    }
    /************************** 设置城市分档与不设置End *******************************/

    /************************** 用车规则列表Start *******************************/
    public static void getCarRuleList(Object tag, final ApiRequestListener<List<CarRule>> listener) {
        ((GetBuilder) createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/saas/car/rules/v3/list"))
                .params(new ParamsMap.Builder()
                        .build())
                .build()
                .execute(new ApiCallBack<CarRule>(listener, CarRule.class) {
                });
    }
    /************************** 用车规则列表End *******************************/

    /************************** 用车规则创建与修改Start *******************************/
    public static void createCarRule(Object tag, CarRuleParam param, final ApiRequestListener listener) {
        // Car rule create and update use the v3 paths. The car employee list and location calls in
        // this class use v2, so a version change has to be made per method.
        createPostJsonBuilder()
                .url(HOST + "/saas/car/rules/v3/create")
                .tag(tag)
                .content(new ParamsMap.Builder()
                        .addObjectForJson(param)
                        .buildJsonObject())
                .build()
                .execute(new ApiCallBack(listener) {
                });
    }

    /**
     * Sends the same CarRuleParam body as createCarRule to the update path. Nothing here adds a
     * rule id, so the param must carry it.
     */
    public static void modifyCarRule(Object tag, CarRuleParam param, final ApiRequestListener listener) {
        createPostJsonBuilder()
                .url(HOST + "/saas/car/rules/v3/update")
                .tag(tag)
                .content(new ParamsMap.Builder()
                        .addObjectForJson(param)
                        .buildJsonObject())
                .build()
                .execute(new ApiCallBack(listener) {
                });
    }
    /************************** 用车规则创建与修改End *******************************/

    /************************** 获取车型列表Start *******************************/
    public static void getCarTypes(Object tag, final ApiRequestListener<CarTypeResponse> listener) {
        ((GetBuilder) createGetCachedHttpBuilder("cache_long")
                .tag(tag)
                .url(HOST + "/saas/rules/tips/car/list"))
                .params(new ParamsMap.Builder()
                        .build())
                .build()
                .execute(new ApiCallBack<CarTypeResponse>(listener, CarTypeResponse.class) {
                });
    }
    /************************** 获取车型列表End *******************************/

    /************************** 用车规则适用员工列表Start *******************************/
    public static void getCarRuleAppliedEmployeeList(Object tag, int id, String pageIndex,
                                                     final ApiRequestListener<RuleEmployeeListResponse> listener) {
        ((GetBuilder) createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/saas/car/rules/v2/employee"))
                .params(new ParamsMap.Builder()
                        .add("id", "" + id)
                        .add("pageIndex", pageIndex)
                        .add("pageSize", "10")
                        .build())
                .build()
                .execute(new ApiCallBack<RuleEmployeeListResponse>(listener, RuleEmployeeListResponse.class) {
                });
    }

    /**
     * 添加
     */
    public static void modifyCarRuleAppliedEmployee(Object tag, CarRuleEmployeeParam param, final ApiRequestListener listener) {
        // Posts to the apply path, while updateCarRuleAppliedEmployee posts to the replace path.
        // Both send the same CarRuleEmployeeParam, so the path alone selects add versus replace.
        // This path has no /saas prefix, unlike the replace path.
        createPostJsonBuilder()
                .url(HOST + "/companies/self/rules/taxies/apply/employees")
                .tag(tag)
                .content(new ParamsMap.Builder()
                        .addObjectForJson(param)
                        .buildJsonObject())
                .build()
                .execute(new ApiCallBack(listener) {
                });
    }

    /**
     * 替换
     */
    public static void updateCarRuleAppliedEmployee(Object tag, CarRuleEmployeeParam param, final ApiRequestListener listener) {
        // Replace variant with a body identical to modifyCarRuleAppliedEmployee. Swapping the two
        // calls still compiles and sends the same data to the other endpoint.
        createPostJsonBuilder()
                .url(HOST + "/saas/companies/self/rules/taxies/replace/employees")
                .tag(tag)
                .content(new ParamsMap.Builder()
                        .addObjectForJson(param)
                        .buildJsonObject())
                .build()
                .execute(new ApiCallBack(listener) {
                });
    }

    /**************************
     * 用车规则适用员工列表End
     *******************************/
    public static void createTakeawayLocation(Object tag, AddTakeawayAddressParam param, final ApiRequestListener listener) {
        // Adds a takeaway location under the saas_plus prefix. ApiCallBack is given no class, so
        // the listener gets no typed result.
        createPostJsonBuilder()
                .tag(tag)
                .url(HOST + "/saas_plus/takeaway/rules/locations/create")
                .content(new ParamsMap.Builder()
                        .addObjectForJson(param)
                        .buildJsonObject())
                .build()
                .execute(new ApiCallBack(listener) {
                });
    }

    /**
     * Unlike the other JSON POSTs here, this one gives ApiCallBack a result class, so the listener
     * receives a CheckTimeRangeResult. If the response type changes, update the listener's type
     * argument and the class passed to ApiCallBack together.
     */
    public static void checkTakeawayTimeRange(Object tag, CheckTimeRangeParam param, final ApiRequestListener<CheckTimeRangeResult> listener) {
        createPostJsonBuilder()
                .tag(tag)
                .url(HOST + "/saas_plus/takeaway/rules/valid_time_range")
                .content(new ParamsMap.Builder()
                        .addObjectForJson(param)
                        .buildJsonObject())
                .build()
                .execute(new ApiCallBack<CheckTimeRangeResult>(listener, CheckTimeRangeResult.class) {
                });
    }

    /**
     * Sends the CarUsableLocation model itself as the body instead of a dedicated Param type.
     * Every field the JSON serializer writes from that model goes into the request, so adding a
     * field to the model changes what this endpoint receives.
     */
    public static void createCarLocation(Object tag, CarUsableLocation location, final ApiRequestListener listener) {
        createPostJsonBuilder()
                .tag(tag)
                .url(HOST + "/saas/car/rules/v2/locations/create")
                .content(new ParamsMap.Builder()
                        .addObjectForJson(location)
                        .buildJsonObject())
                .build()
                .execute(new ApiCallBack(listener) {
                });
    }

    /**
     * Deletion is sent as a JSON POST, not an HTTP DELETE. The location to remove is identified
     * only by what DeleteLocationParam carries.
     */
    public static void deleteCarLocation(Object tag, DeleteLocationParam param, final ApiRequestListener listener) {
        createPostJsonBuilder()
                .url(HOST + "/saas/car/rules/v2/locations/delete")
                .tag(tag)
                .content(new ParamsMap.Builder()
                        .addObjectForJson(param)
                        .buildJsonObject())
                .build()
                .execute(new ApiCallBack(listener) {
                });
    }
}
