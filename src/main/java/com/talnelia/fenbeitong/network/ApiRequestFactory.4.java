package com.talnelia.fenbeitong.network;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.talnelia.fenbeitong.Utils.DateUtil;
import com.talnelia.fenbeitong.app.DeviceInfo;
import com.talnelia.fenbeitong.ui.Index.model.OperationInfo;
import com.talnelia.fenbeitong.ui.airline.model.AirTicketSearch;
import com.talnelia.fenbeitong.ui.airline.model.AirlineResults;
import com.talnelia.fenbeitong.ui.airline.model.BackSeatItems;
import com.talnelia.fenbeitong.ui.airline.model.BookingOrderResponse;
import com.talnelia.fenbeitong.ui.airline.model.CheckPriceModel;
import com.talnelia.fenbeitong.ui.airline.model.CheckReason;
import com.talnelia.fenbeitong.ui.airline.model.Flight;
import com.talnelia.fenbeitong.ui.airline.model.FlightBookingOrderParam;
import com.talnelia.fenbeitong.ui.airline.model.FlightPreOrderResponse;
import com.talnelia.fenbeitong.ui.airline.model.KeyValueResponse;
import com.talnelia.fenbeitong.ui.airline.model.PayResponse;
import com.talnelia.fenbeitong.ui.airline.model.RecommendFlightRequest;
import com.talnelia.fenbeitong.ui.airline.model.RecommendFlightResult;
import com.talnelia.fenbeitong.ui.airline.model.RecommendTrainRequest;
import com.talnelia.fenbeitong.ui.airline.model.RecommendTrainResult;
import com.talnelia.fenbeitong.ui.airline.model.SeatInfo;
import com.talnelia.fenbeitong.ui.airline.model.SeatItems;
import com.talnelia.fenbeitong.ui.car.model.CarTypeResult;
import com.talnelia.fenbeitong.ui.internationalairline.model.InternationalAirTicketPrice;
import com.talnelia.fenbeitong.ui.internationalairline.model.InternationalAirTicketSearch;
import com.talnelia.fenbeitong.ui.internationalairline.model.InternationalAirlineResults;
import com.talnelia.fenbeitong.ui.internationalairline.model.InternationalFlight;
import com.talnelia.fenbeitong.ui.internationalairline.model.InternationalFlightDetailResult;
import com.talnelia.fenbeitong.ui.order.model.AllFlightOrder;
import com.talnelia.fenbeitong.ui.order.model.FlightOrder;
import com.talnelia.fenbeitong.ui.order.model.HotelOrderDetail;
import com.talnelia.fenbeitong.ui.order.model.HotelOrderPriceDetail;
import com.talnelia.fenbeitong.ui.order.model.InternationalFlightOrderDetail;
import com.talnelia.fenbeitong.ui.order.model.OrderIdBean;
import com.talnelia.fenbeitong.ui.order.model.OrderListRequest;
import com.talnelia.fenbeitong.view.calendar.model.PriceInfo;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.request.RequestCall;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

// Builds and runs the app's network API calls.
public class ApiRequestFactory {
    /**
     * Every request URL is this value followed by a path. It must be set before any method here
     * runs; while it is null, string concatenation produces URLs that begin with "null".
     */
    protected static String HOST;

    //取消酒店订单

    public static void cancelHotelOrder(Object tag, String order_id,
                                        ApiRequestListener<BaseBean> listener) {
        // The empty braces create an anonymous subclass of ApiCallBack. Its type argument is
        // therefore recorded in the class's generic superclass, where it can be read at runtime.
        // No response class is passed here.
        createPostHttpBuilder()
                .tag(tag)
                .url(HOST + "/v1/api/hotel/order/cancel")
                .params(new ParamsMap.Builder().add("order_id", order_id).build())
                .build().execute(new ApiCallBack<BaseBean>(listener) {
        });
    }

    public static void getHotelOrderDetail(Object tag, String order_id,
                                           ApiRequestListener<HotelOrderDetail> listener) {
        // The response class is passed explicitly alongside the type argument.
        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/v1/api/hotel/order_detail")
                .params(new ParamsMap.Builder().add("order_id", order_id).build()).build()
                .execute(new ApiCallBack<HotelOrderDetail>(listener, HotelOrderDetail.class) {
                });
    }

    public static void payHotelOrder(Object tag, String order_id,
                                     ApiRequestListener<BaseBean> listener) {
        createPostHttpBuilder()
                .tag(tag)
                .url(HOST + "/v1/api/hotel/order/pay")
                .params(new ParamsMap.Builder().add("order_id", order_id).build()).build()
                .execute(new ApiCallBack<BaseBean>(listener) {
                });
    }

    /**
     * This call sends a JSON body built from the fields of orderIdBean, not form parameters, even
     * though the endpoint is a refund.
     */
    public static void checkOutHotel(Object tag, OrderIdBean orderIdBean,
                                     ApiRequestListener<BaseBean> listener) {
        createPostJsonBuilder()
                .tag(tag)
                .url(HOST + "/v1/api/hotel/order/refund")
                .content(new ParamsMap.Builder().addObjectForJson(orderIdBean).buildJsonObject())
                .build()
                .execute(new ApiCallBack(listener) {
                });
    }

    public static void getHotelOrderPriceDetail(Object tag, String order_id,
                                                ApiRequestListener<HotelOrderPriceDetail> listener) {
        // No tag is set, so this request cannot be matched by any tag the callers use.
        createGetHttpBuilder()
                .url(HOST + "/v1/api/hotel/orders/price_detail")
                .params(new ParamsMap.Builder().add("order_id", order_id).build()).build()
                .execute(new ApiCallBack<HotelOrderPriceDetail>(listener, HotelOrderPriceDetail.class) {
                });
    }

    public static void getOperationInfo(ApiRequestListener<OperationInfo> listener) {
        // Like the price-detail call, this request has no tag and sends an empty parameter map.
        createGetHttpBuilder()
                .url(HOST + "/stereo/open/config/tips")
                .params(new ParamsMap.Builder().build()).build()
                .execute(new ApiCallBack<OperationInfo>(listener, OperationInfo.class) {
                });
    }

    //查询车辆类型常量

    public static void getCarConstant(Object tag, ApiRequestListener<CarTypeResult> listener) {
        // The builder is given an empty parameter map, so the request carries no query string of
        // its own.
        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/car_biz/v2/orders/taxi/type")
                .params(new ParamsMap.Builder().build()).build()
                .execute(new ApiCallBack(listener, CarTypeResult.class) {
                });
    }


    public static void getAirTicketVendorIds(Object tag, ApiRequestListener<List<KeyValueResponse>> listener) {
        // This is the only call that uses the cached builder, under the "cache_long" key. Its
        // category is fixed at "1".
        createGetCachedHttpBuilder("cache_long")
                .tag(tag)
                .url(HOST + "/v1/api/common/vendor/list")
                .params(new ParamsMap.Builder().add("category", "1").build()).build()
                .execute(new ApiCallBack(listener, KeyValueResponse.class) {
                });
    }

    public static void searchAirline(Object tag, AirTicketSearch airTicketSearch, String vendorIds,
                                     boolean isRoundTrip,
                                     ApiRequestListener<AirlineResults> listener) {
        ParamsMap.Builder builder = new ParamsMap.Builder();
        // The round-trip branch sends the same nine base fields as the one-way branch, plus the
        // go_ fields that describe the chosen outbound flight. If a base field changes, change it
        // in both branches.
        if (isRoundTrip) {
            // getDepartCity() and getDestinationCity() must not be null in either branch, because
            // their codes are read without a check.
            builder.add("start_code", airTicketSearch.getDepartCity().getCode())
                    .add("end_code", airTicketSearch.getDestinationCity().getCode())
                    .add("date", DateUtil.getYYYY_MM_ddString(airTicketSearch.getSearchDate()))
                    .add("is_direct", String.valueOf(airTicketSearch.isDirectFlight()))
                    .add("departure_airport", airTicketSearch.getDepartureAirportCode())
                    .add("arrival_airport", airTicketSearch.getArrivalAirportCode())
                    .add("cabin", airTicketSearch.getCabin())
                    .add("airline_code", airTicketSearch.getCompany())
                    .add("vendor_ids", vendorIds)
                    .add("go_min_price", airTicketSearch.getGoFlight() == null ? "" : airTicketSearch.getGoFlight().getMin_price() + "")
                    .add("go_arrived_time", airTicketSearch.getGoFlight() == null ? "" : airTicketSearch.getGoFlight().getArrived_time() + "")
                    .add("go_date", airTicketSearch.getGoFlight() == null ? "" : DateUtil.getYYYY_MM_ddString(airTicketSearch.getGoFlight().getDeparture_time()));
        } else {
            builder.add("start_code", airTicketSearch.getDepartCity().getCode())
                    .add("end_code", airTicketSearch.getDestinationCity().getCode())
                    .add("date", DateUtil.getYYYY_MM_ddString(airTicketSearch.getSearchDate()))
                    .add("is_direct", String.valueOf(airTicketSearch.isDirectFlight()))
                    .add("departure_airport", airTicketSearch.getDepartureAirportCode())
                    .add("arrival_airport", airTicketSearch.getArrivalAirportCode())
                    .add("cabin", airTicketSearch.getCabin())
                    .add("airline_code", airTicketSearch.getCompany())
                    .add("vendor_ids", vendorIds);
        }

        // Both branches feed this single map, so the GET request below is the same whichever path
        // was taken.
        Map<String, String> params = builder.build();
        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/v1/api/air/flight/search")
                .params(params)
                .build().execute(new ApiCallBack(listener, AirlineResults.class) {
        });
    }

    public static void searchIntrtnationalAirline(Object tag, InternationalAirTicketSearch airTicketSearch,
                                                  ApiRequestListener<InternationalAirlineResults> listener) {
        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/airticket/intl/flight/list")
                .params(new ParamsMap.Builder()
                        .add("dep_city", airTicketSearch.getDep_city())
                        .add("arr_city", airTicketSearch.getArr_city())
                        .add("dep_date", DateUtil.getYYYY_MM_ddString(airTicketSearch.getDepartDate()))
                        .add("ret_date", DateUtil.getYYYY_MM_ddString(airTicketSearch.getBackDate()))
                        .add("fb_fcode", airTicketSearch.getFb_fcode())
                        .add("non_stop", String.valueOf(airTicketSearch.isNon_stop()))
                        .add("dep_time", airTicketSearch.getDep_time())
                        .add("dep_airport_code", airTicketSearch.getDep_airport_code())
                        .add("arr_airport_code", airTicketSearch.getArr_arrport_code())
                        .add("airline", airTicketSearch.getAirline())
                        .build("string"))
                .build().execute(new ApiCallBack(listener, InternationalAirlineResults.class) {
        });
    }

    /**
     * 获取国际机票详情
     *
     * @param tag
     * @param flight
     * @param dateFrom 去程日期
     * @param dateBack 反程日期
     * @param listener
     */
    public static void getInternationalFlightDetail(Object tag, InternationalFlight flight, Calendar dateFrom, Calendar dateBack,
                                                    ApiRequestListener<InternationalFlightDetailResult> listener) {
        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/airticket/intl/flight/detail")
                .params(new ParamsMap.Builder()
                        .add("flight_code", flight.getFlight_code())
                        .add("dep_city", flight.getArr_city_code())
                        .add("arr_city", flight.getDep_city_code())
                        .add("dep_date", DateUtil.getYYYY_MM_ddString(dateFrom))
                        .add("ret_date", DateUtil.getYYYY_MM_ddString(dateBack))
                        .build())
                .build().execute(new ApiCallBack(listener, InternationalFlightDetailResult.class) {
        });
    }

    /**
     * 获取国际机票详情
     *
     * @param tag
     * @param params
     * @param listener
     */
    public static void getInternationalFlightDetail(Object tag, Map<String, String> params,
                                                    ApiRequestListener<InternationalFlightDetailResult> listener) {
        // The values are forwarded unformatted, so dep_date and ret_date must already be strings
        // the server accepts. A key missing from the map is read as null.
        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/airticket/intl/flight/detail")
                .params(new ParamsMap.Builder()
                        .add("flight_code", params.get("flight_code"))
                        .add("dep_city", params.get("dep_city"))
                        .add("arr_city", params.get("arr_city"))
                        .add("dep_date", params.get("dep_date"))
                        .add("ret_date", params.get("ret_date"))
                        .build())
                .build().execute(new ApiCallBack(listener, InternationalFlightDetailResult.class) {
        });
    }

    /**
     * 日历低价信息
     *
     * @param tag
     * @param putdate
     * @param code
     * @param listener
     */
    public static void getAirticketCalendarPriceInfos(Object tag, String putdate, String code,
                                                      ApiRequestListener<List<PriceInfo>> listener) {
        // The lookup window is always 365, whatever the caller wants. Note that putdate is sent as
        // dep_city.
        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/bass/air/min_price_calendar")
                .params(new ParamsMap.Builder().add("dep_city", putdate)
                        .add("arr_city", code)
                        .add("date_num", "365")
                        .build())
                .build()
                .execute(new ApiCallBack(listener, PriceInfo.class) {
                });
    }

    /**
     * Fields of the request object are turned into query parameters by addObject. Renaming a field
     * can therefore change the parameter sent.
     */
    public static void getRecommendTrain(Object tag, RecommendTrainRequest recommendTrainRequest,
                                         final ApiRequestListener<RecommendTrainResult> listener) {
        createGetHttpBuilder()
                .url(HOST+"/v1/api/train/check_recommend")
                .tag(tag)
                .params(new ParamsMap.Builder()
                        .addObject(recommendTrainRequest)
                        .build())
                .build()
                .execute(new ApiCallBack(listener, RecommendTrainResult.class){});
    }

    public static void checkAirTicketIsHasPay(Object tag, String order_type,
                                              final ApiRequestListener<BaseBean> listener) {
        createGetHttpBuilder()
                .url(HOST + "/v1/api/train/check_recommend")
                .tag(tag)
                .params(new ParamsMap.Builder()
                        .add("order_type", order_type)
                        .build())
                .build()
                .execute(new ApiCallBack(listener, RecommendTrainResult.class) {
                });
    }

    /**
     * 通过航班号查询舱位
     * @param tag
     * @param flight
     * @param vendorIds
     * @param listener
     */
    public static void pullCabinsByFlighNo(Object tag, Flight flight, List<String> vendorIds, String order_type, ApiRequestListener<SeatItems> listener) {
        // Joins the vendor ids with a comma between entries and none at the end. For example,
        // ["3","7","12"] becomes "3,7,12". An empty list gives an empty string, and a null list
        // throws before any request is made.
        StringBuilder builder = new StringBuilder();
        for (int i = 0;i < vendorIds.size();i++) {
            if (i == vendorIds.size() - 1) {
                builder.append(vendorIds.get(i));
            } else {
                builder.append(vendorIds.get(i)).append(",");
            }
        }
        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/v1/api/air/flight/price")
                .params(new ParamsMap.Builder()
                        .add("start_code",flight.getStarting_code())
                        .add("end_code",flight.getDestination_code())
                        .add("date",DateUtil.getYYYY_MM_ddString(flight.getDeparture_time()))
                        .add("flight_no",flight.getFlight_no())
                        .add("vendor_ids",builder.toString())
                        .add("order_type",order_type)
                        .build())
                .build()
                .execute(new ApiCallBack(listener, SeatItems.class) {
                });
    }

    /**
     * 通过往返航班号查询舱位
     * @param tag
     * @param goflight
     * @param backflight
     * @param goVendorIds
     * @param backVendorIds
     * @param order_type
     * @param listener
     */
    public static void pullCabinsByFlighNoForRound(Object tag, Flight goflight, Flight backflight, List<String> goVendorIds, List<String> backVendorIds, String order_type, ApiRequestListener<BackSeatItems> listener) {
        // This runs before the join loop, so a null goVendorIds fails here first. Each call logs
        // both vendor lists at verbose level.
        Log.v("devtag", goVendorIds.toString() + "<=======goflight");
        // The outbound ids are joined with commas and no trailing comma, the same way as in
        // pullCabinsByFlighNo. The return ids are joined separately below, and each list goes
        // under its own go_ or back_ key.
        StringBuilder goBuilder = new StringBuilder();
        for (int i = 0;i < goVendorIds.size(); i++) {
            if (i == goVendorIds.size() - 1) {
                goBuilder.append(goVendorIds.get(i));
            } else {
                goBuilder.append(goVendorIds.get(i)).append(",");
            }
        }
        Log.v("devtag", backVendorIds.toString() + "<=======backflight");
        StringBuilder backBuilder = new StringBuilder();
        for (int i = 0;i < backVendorIds.size(); i++) {
            if (i == backVendorIds.size() - 1) {
                backBuilder.append(backVendorIds.get(i));
            } else {
                backBuilder.append(backVendorIds.get(i)).append(",");
            }
        }
        // Only the round-trip cabin query sends client_version, taken from DeviceInfo.versionName.
        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/v1/api/air/goBackFlight/price")
                .params(new ParamsMap.Builder()
                        .add("go_start_code", goflight.getStarting_code())
                        .add("go_end_code", goflight.getDestination_code())
                        .add("go_date", DateUtil.getYYYY_MM_ddString(goflight.getDeparture_time()))
                        .add("go_flight_no", goflight.getFlight_no())
                        .add("go_vendor_ids", goBuilder.toString())
                        .add("back_start_code", backflight.getStarting_code())
                        .add("back_end_code", backflight.getDestination_code())
                        .add("back_date", DateUtil.getYYYY_MM_ddString(backflight.getDeparture_time()))
                        .add("back_flight_no", backflight.getFlight_no())
                        .add("back_vendor_ids", backBuilder.toString())
                        .add("client_version", DeviceInfo.versionName)
                        .add("order_type", order_type)
                        .build())
                .build()
                .execute(new ApiCallBack(listener, BackSeatItems.class) {
                });

    }

    /**
     * 查询推荐航班信息
     *
     * @param tag
     * @param recommendFlightRequest
     * @param listener
     */
    public static void getRecommendFlight(Object tag, RecommendFlightRequest recommendFlightRequest,
                                          final ApiRequestListener<RecommendFlightResult> listener) {
        // Parameters come from the fields of RecommendFlightRequest, as with the train
        // recommendation call.
        createGetHttpBuilder()
                .url(HOST + "/v1/api/air/order/reminder_air")
                .tag(tag)
                .params(new ParamsMap.Builder()
                        .addObject(recommendFlightRequest)
                        .build())
                .build()
                .execute(new ApiCallBack(listener, RecommendFlightResult.class) {
                });
    }

    /**
     * 预定检查接口
     * @param tag
     * @param timeStamp
     * @param lowprice
     * @param selectprice
     * @param listener
     */
    public static void flightBookingCheck(Object tag,
                                          long timeStamp,
                                          double lowprice,
                                          double selectprice,
                                          ApiRequestListener<List<CheckReason>> listener) {
        // Numbers are converted to text by concatenation. For example, a long 1700000000000 stays
        // "1700000000000", and a double 980 becomes "980.0".
        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/v1/api/air/order/check")
                .params(new ParamsMap.Builder()
                        .add("departure_time", "" + timeStamp)
                        .add("lower_price", "" + lowprice)
                        .add("select_price", "" + selectprice)
                        .build())
                .build()
                .execute(new ApiCallBack(listener, CheckReason.class) {
                });
    }

    /**
     * 价格验舱
     * @param tag
     * @param seatInfo
     * @param listener
     */
    public static void flightCheckPrice(Object tag, SeatInfo seatInfo, ApiRequestListener<CheckPriceModel> listener) {
        // The same SeatInfo is sent twice: once as flat fields and once in full as fastjson text
        // under outbound_param. getPolicy_info() and getSegment_info() must not be null.
        ParamsMap.Builder builder = new ParamsMap.Builder()
                .add("policy_id", seatInfo.getPolicy_info().getPolicy_id())
                .add("start_code", seatInfo.getSegment_info().getStarting_code())
                .add("end_code", seatInfo.getSegment_info().getDestination_code())
                .add("date", seatInfo.getSegment_info().getDeparture_date())
                .add("flight_no", seatInfo.getSegment_info().getFlight_no())
                .add("cabin", seatInfo.getSegment_info().getCabin())
                .add("vendor_ids", seatInfo.getVendor_id() + "")
                .add("outbound_param", JSON.toJSONString(seatInfo));
        Map<String, String> params = builder.build();
        // The flat fields and the serialized object are both posted as form fields, not as a JSON
        // body.
        createPostHttpBuilder()
                .tag(tag)
                .url(HOST + "/air_biz/v1/api/air/flight/checkPrice")
                .params(params)
                .build()
                .execute(new ApiCallBack(listener, CheckPriceModel.class) {
                });
    }

    /**
     * The uuid argument goes out under the key order_type.
     */
    public static void flightPreOrder(Object tag, int roundTrip, FlightBookingOrderParam outbound_param, FlightBookingOrderParam inbound_param,
                                      String uuid, String check_price,
                                      ApiRequestListener<FlightPreOrderResponse> listener) {
        ParamsMap.Builder builder = new ParamsMap.Builder()
                .add("round_trip", roundTrip + "")
                .add("order_type", uuid)
                .add("outbound_param", JSON.toJSONString(outbound_param));
        // A return leg sends only its serialized form. With no return leg, the outbound flight's
        // flat fields and check_price are added as well. check_price is therefore ignored whenever
        // inbound_param is non-null.
        if (inbound_param != null) {
            builder.add("inbound_param", JSON.toJSONString(inbound_param));
        } else {
            // This branch reads getPolicy_info() and getSegment_info() from outbound_param, so on
            // the one-way path both must be non-null.
            builder.add("policy_id", outbound_param.getPolicy_info().getPolicy_id())
                    .add("start_code", outbound_param.getSegment_info().getStarting_code())
                    .add("end_code", outbound_param.getSegment_info().getDestination_code())
                    .add("date", outbound_param.getSegment_info().getDeparture_date())
                    .add("flight_no", outbound_param.getSegment_info().getFlight_no())
                    .add("cabin", outbound_param.getSegment_info().getCabin())
                    .add("check_price", check_price)
                    .add("vendor_ids", outbound_param.getVendor_id() + "")
            ;
        }
        Map<String, String> params = builder.build();
        createPostHttpBuilder()
                .url(HOST + "/v1/api/air/order/pre_create")
                .tag(tag)
                .params(params)
                .build()
                .execute(new ApiCallBack(listener, FlightPreOrderResponse.class) {
                });
    }

    /**
     * 生成预定订单
     *
     * @param roundTrip           往返标识
     * @param outboundBookingParam    往程预订信息参数
     * @param inboundBookingParam 返程预订信息参数，可为空
     * @param listener
     */
    public static void postBookingRequest(Object tag,
                                          int roundTrip,
                                          FlightBookingOrderParam outboundBookingParam,
                                          FlightBookingOrderParam inboundBookingParam,
                                          String uuid,
                                          ApiRequestListener<BookingOrderResponse> listener) {
        // uuid goes out under order_type here as well. Unlike pre_create, this request never sends
        // flat flight fields, only the serialized params.
        ParamsMap.Builder builder = new ParamsMap.Builder()
                .add("round_trip", roundTrip + "")
                .add("outbound_param", JSON.toJSONString(outboundBookingParam))
                .add("order_type", uuid);
        // inbound_param is left out of the request entirely when there is no return leg, rather
        // than being sent as an empty value.
        if (inboundBookingParam != null) {
            builder.add("inbound_param", JSON.toJSONString(inboundBookingParam));
        }
        Map<String, String> params = builder.build();
        createPostHttpBuilder()
                .tag(tag)
                .url(HOST + "/v1/api/air/order/create")
                .params(params)
                .build()
                .execute(new ApiCallBack(listener, BookingOrderResponse.class) {
                });

    }

    /**
     * 国际机票支付提交
     *
     * @param event
     * @param listener
     */
    public static void postInternationalPayRequest(Object tag, String event, ApiRequestListener<PayResponse> listener) {
        // This international endpoint takes a JSON body, while the domestic pay call below posts
        // form fields.
        createPostJsonBuilder()
                .tag(tag)
                .url(HOST + "/airticket/intl/order/pay")
                .content(new ParamsMap.Builder()
                        .add("order_id", event)
                        .buildJson())
                .build()
                .execute(new ApiCallBack(listener, PayResponse.class) {
                });
    }

    /**
     * 机票支付提交
     *
     * @param event
     * @param listener
     */
    public static void postPayRequest(Object tag, List<String> event, ApiRequestListener<List<PayResponse>> listener) {
        // All order ids travel as one JSON array inside a single form field. For example,
        // ["A1","B2"] is sent as the text ["A1","B2"] under order_ids.
        createPostHttpBuilder()
                .tag(tag)
                .url(HOST + "/v1/api/air/order/pay")
                .params(new ParamsMap.Builder()
                        .add("order_ids", JSON.toJSONString(event))
                        .build())
                .build()
                .execute(new ApiCallBack(listener, PayResponse.class) {
                });
    }

    /**
     * 查询国内机票订单列表
     * @param tag
     * @param orderListRequest
     * @param listnener
     */
    public static void getAirlineOrder(Object tag, OrderListRequest orderListRequest, ApiRequestListener<FlightOrder> listnener) {

        // Every field of the OrderListRequest becomes a query parameter for the domestic order
        // list.
        Map<String, String> params = new ParamsMap.Builder()
                .addObject(orderListRequest)
                .build();
        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/v2/orders/air")
                .params(params)
                .build()
                .execute(new ApiCallBack(listnener, FlightOrder.class) {
                });

    }

    /**
     * The call starts before this method returns. Returning the RequestCall lets the caller cancel
     * this specific request without relying on the tag.
     */
    public static RequestCall getAllAirlineOrder(Object tag, OrderListRequest orderListRequest,
                                                 ApiRequestListener<AllFlightOrder> listnener) {
        // The parameters are built the same way as for the domestic list, but they go to the
        // international order list path.
        Map<String, String> params = new ParamsMap.Builder()
                .addObject(orderListRequest)
                .build();
        RequestCall call = createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/airticket/intl/order/list")
                .params(params)
                .build();
        call.execute(new ApiCallBack(listnener, AllFlightOrder.class) {
        });
        return call;
    }


    /**
     * 获取国际机票订单详情
     *
     * @param tag
     * @param orderId
     * @param listener
     */
    public static void getInternationalFlightOrderDetail(Object tag, String orderId, ApiRequestListener<InternationalFlightOrderDetail> listener) {
        // orderId becomes a path segment exactly as given, and no query parameters are added.
        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/airticket/intl/order/detail/" + orderId)
                .params(new ParamsMap.Builder().build())
                .build()
                .execute(new ApiCallBack(listener, InternationalFlightOrderDetail.class) {
                });
    }

    /**
     * 获取国际机票实时机票价格
     *
     * @param tag
     * @param orderId
     * @param listener
     */
    public static void getInternationalFlightOrderPrice(Object tag, String orderId, ApiRequestListener<InternationalAirTicketPrice> listener) {
        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/airticket/intl/order/real/time/price/" + orderId)
                .params(new ParamsMap.Builder().build())
                .build()
                .execute(new ApiCallBack(listener, InternationalAirTicketPrice.class) {
                });
    }

    /**
     * 取消国际机票订单
     *
     * @param tag
     * @param orderId
     * @param listener
     */
    public static void cancelInternationalFlightOrder(Object tag, String orderId, ApiRequestListener<BaseBean> listener) {
        // Cancelling sends order_id in a JSON body, whereas the detail calls put the id in the
        // path.
        createPostJsonBuilder()
                .url(HOST + "/airticket/intl/order/cancel")
                .tag(tag)
                .content(new ParamsMap.Builder()
                        .add("order_id", orderId)
                        .buildJson())
                .build()
                .execute(new ApiCallBack(listener) {
                });
    }

    /**
     * 获取国际机票退票详情
     *
     * @param tag
     * @param orderId
     * @param listener
     */
    public static void getInternationalFlightOrderRefundDetail(Object tag, String orderId, ApiRequestListener<InternationalFlightOrderDetail> listener) {
        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/airticket/intl/order/detail/" + orderId + "/refund_info")
                .params(new ParamsMap.Builder().build())
                .build()
                .execute(new ApiCallBack(listener, InternationalFlightOrderDetail.class) {
                });
    }


}
