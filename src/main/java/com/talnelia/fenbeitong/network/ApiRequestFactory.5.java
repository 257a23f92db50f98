package com.talnelia.fenbeitong.network;

import com.talnelia.fenbeitong.airline.UserPrefs;
import com.talnelia.fenbeitong.ui.airline.model.AirlineResults;
import com.talnelia.fenbeitong.ui.airline.model.CheckReason;
import com.talnelia.fenbeitong.ui.airline.model.EndorseFlightDetail;
import com.talnelia.fenbeitong.ui.airline.model.EndorseFlightRequest;
import com.talnelia.fenbeitong.ui.airline.model.KeyValueResponse;
import com.talnelia.fenbeitong.ui.airline.model.SeatItems;
import com.talnelia.fenbeitong.ui.citylist.model.HotelCityModel;
import com.talnelia.fenbeitong.ui.citylist.model.TrainCityModel;
import com.talnelia.fenbeitong.ui.order.model.BatchRefundFlightRequest;
import com.talnelia.fenbeitong.ui.order.model.CancelFlightOrder;
import com.talnelia.fenbeitong.ui.order.model.CancelFlightReason;
import com.talnelia.fenbeitong.ui.order.model.FlightOrderDetail;
import com.talnelia.fenbeitong.ui.order.model.FlightOrderPrice;
import com.talnelia.fenbeitong.ui.order.model.InternationalFlightOrderDetail;
import com.talnelia.fenbeitong.ui.order.model.OrderListRequest;
import com.talnelia.fenbeitong.ui.order.model.RefundFilghtFee;
import com.talnelia.fenbeitong.ui.order.model.RefundFlightOrder;
import com.talnelia.fenbeitong.ui.order.model.TrainOrder;
import com.talnelia.fenbeitong.ui.order.model.TrainOrderDetail;
import com.talnelia.fenbeitong.ui.order.model.TrainOrderDetailRequest;
import com.talnelia.fenbeitong.ui.train.model.AccountContactResult;
import com.talnelia.fenbeitong.ui.train.model.AccountContactStatusRequest;
import com.talnelia.fenbeitong.ui.train.model.AccountContactStatusResult;
import com.talnelia.fenbeitong.ui.train.model.BookTrainRequest;
import com.talnelia.fenbeitong.ui.train.model.CheckAccountContactCountResult;
import com.talnelia.fenbeitong.ui.train.model.MORResult;
import com.talnelia.fenbeitong.ui.train.model.MORinfo;
import com.talnelia.fenbeitong.ui.train.model.PayTrainOrderRequest;
import com.talnelia.fenbeitong.ui.train.model.SearchTrainRequest;
import com.talnelia.fenbeitong.ui.train.model.Station;
import com.talnelia.fenbeitong.ui.train.model.StationListRequest;
import com.talnelia.fenbeitong.ui.train.model.TrainChangeOrderDetail;
import com.talnelia.fenbeitong.ui.train.model.TrainChangeTicketRequest;
import com.talnelia.fenbeitong.ui.train.model.TrainCreateOrderResult;
import com.talnelia.fenbeitong.ui.train.model.TrainDetailRequest;
import com.talnelia.fenbeitong.ui.train.model.TrainGrabFeeResult;
import com.talnelia.fenbeitong.ui.train.model.TrainGrabSeatsRequest;
import com.talnelia.fenbeitong.ui.train.model.TrainItem;
import com.talnelia.fenbeitong.ui.train.model.TrainOrderId;
import com.talnelia.fenbeitong.ui.train.model.TrainPreOrderResult;
import com.talnelia.fenbeitong.ui.train.model.TrainRecommend;
import com.talnelia.fenbeitong.ui.train.model.TrainRecommentRequest;
import com.talnelia.fenbeitong.ui.train.model.TrainRefundRequest;
import com.talnelia.fenbeitong.ui.train.model.TrainSeatItem;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.request.RequestCall;
import java.util.List;
import java.util.Map;

// Static helpers that build and send HTTP requests for flight, train and hotel endpoints.
// The builder factories used below are declared elsewhere in this class, with these signatures:
//   protected static PostFormBuilder createPostHttpBuilder()
//   protected static GetBuilder createGetHttpBuilder()
//   protected static GetBuilder createGetCachedHttpBuilder(String s)
//   protected static PostStringBuilder createPostJsonBuilder()
//   protected static OtherRequestBuilder createDeleteHttpBuilder()
public class ApiRequestFactory {

    /**
     * Base address prepended to every path in this class. It must be set before any request is
     * made: string concatenation turns a null HOST into the literal "null", so every URL would
     * start with "null/...".
     */
    protected static String HOST;

    /**
     * orderId is concatenated into the path before /change_info as given, and the params map is
     * empty. An empty or null orderId changes the path itself rather than a parameter.
     */
    public static void getInternationalFlightOrderChangeDetail(Object tag, String orderId, ApiRequestListener<InternationalFlightOrderDetail> listener) {
        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/airticket/intl/order/detail/" + orderId + "/change_info")
                .params(new ParamsMap.Builder()
                        .build())
                .build().
                execute(new ApiCallBack<InternationalFlightOrderDetail>(listener, InternationalFlightOrderDetail.class) {
                });
    }

    public static void getFlightOrderDetail(Object tag, String orderId, ApiRequestListener<FlightOrderDetail> listener) {
        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/v1/api/air/order/detail")
                .params(new ParamsMap.Builder()
                        .add("order_id", orderId)
                        .build())
                .build().
                execute(new ApiCallBack<FlightOrderDetail>(listener, FlightOrderDetail.class) {
                });
    }

    /**
     * The flight price path sits under /air_biz, unlike the order detail path under /v1.
     */
    public static void getFlightOrderLatestPrice(Object tag, String orderId, ApiRequestListener<FlightOrderPrice> listener) {
        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/air_biz/v1/api/air/latest/price")
                .params(new ParamsMap.Builder()
                        .add("order_id", orderId)
                        .build())
                .build().
                execute(new ApiCallBack<FlightOrderPrice>(listener, FlightOrderPrice.class) {
                });
    }

    /**
     * Unlike the flight and hotel price lookups, the train price is a JSON POST body with
     * order_id, not a GET query. It still reuses FlightOrderPrice as the response type.
     */
    public static void getTrainOrderLatestPrice(Object tag, String orderId, ApiRequestListener<FlightOrderPrice> listener) {
        createPostJsonBuilder()
                .url(HOST + "/v1/api/train/order/real_time_price")
                .tag(tag)
                .content(new ParamsMap.Builder()
                        .add("order_id", orderId)
                        .buildJson())
                .build()
                .execute(new ApiCallBack<FlightOrderPrice>(listener, FlightOrderPrice.class) {
                });
    }

    /**
     * The hotel price is fetched by GET with order_id as a query value. It reuses FlightOrderPrice
     * as the response type.
     */
    public static void getHotelOrderLatestPrice(Object tag, String orderId, ApiRequestListener<FlightOrderPrice> listener) {
        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/v1/api/hotel/orders/present_price_info")
                .params(new ParamsMap.Builder()
                        .add("order_id", orderId)
                        .build())
                .build().
                execute(new ApiCallBack<FlightOrderPrice>(listener, FlightOrderPrice.class) {
                });
    }

    /**
     * A form POST carrying both the reason id and its free text. getCancelFlightReason supplies
     * the list of reasons.
     */
    public static void cancelFlight(Object tag, String orderId, String reason_id, String reason, ApiRequestListener<CancelFlightOrder> listener) {
        createPostHttpBuilder()
                .tag(tag)
                .url(HOST + "/v1/api/air/order/cancel")
                .params(new ParamsMap.Builder()
                        .add("order_id", orderId)
                        .add("reason_id", reason_id)
                        .add("reason", reason)
                        .build())
                .build().
                execute(new ApiCallBack<CancelFlightOrder>(listener, CancelFlightOrder.class) {
                });
    }

    /**
     * Sends an empty params map. The reason list does not depend on any order.
     */
    public static void getCancelFlightReason(Object tag, ApiRequestListener<CancelFlightReason> listener) {
        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/v1/api/air/reason_list")
                .params(new ParamsMap.Builder()
                        .build())
                .build()
                .execute(new ApiCallBack<CancelFlightReason>(listener, CancelFlightReason.class) {
                });
    }

    /**
     * order_id forms the last path segment, and no query parameters are sent. A null id yields a
     * path ending in "null".
     */
    public static void getRefundFlightFee(Object tag, String order_id, ApiRequestListener<RefundFilghtFee> listener) {
        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/air_biz/domestic/order/refund/fee/detail/" + order_id)
                .params(new ParamsMap.Builder()
                        .build())
                .build()
                .execute(new ApiCallBack<RefundFilghtFee>(listener, RefundFilghtFee.class) {
                });
    }

    /**
     * ticket_id is sent under the key product_id. reason_id is turned into its decimal text, so 12
     * becomes "12". Appending "" to a null ticket_id sends the four-letter text "null" rather than
     * dropping the field.
     */
    public static void refundFlightOrder(Object tag, String orderId, String ticket_id, int reason_id, String reason, ApiRequestListener<RefundFlightOrder> listener) {
        createPostHttpBuilder()
                .tag(tag)
                .url(HOST + "/v1/api/air/order/refund")
                .params(new ParamsMap.Builder()
                        .add("order_id", orderId)
                        .add("product_id", ticket_id + "")
                        .add("reason_id", reason_id + "")
                        .add("reason", reason)
                        .build())
                .build().
                execute(new ApiCallBack<RefundFlightOrder>(listener, RefundFlightOrder.class) {
                });
    }

    /**
     * The request object is flattened into form fields by addObject. The callback is built with
     * the listener only and no result class, so the listener is raw.
     */
    public static void refundFlightOrderBatch(Object tag, BatchRefundFlightRequest request, ApiRequestListener listener) {
        createPostHttpBuilder()
                .url(HOST + "/air_biz/v1/api/air/batchRefund")
                .tag(tag)
                .params(new ParamsMap.Builder()
                        .addObject(request)
                        .build())
                .build()
                .execute(new ApiCallBack(listener) {
                });
    }

    /**
     * Body built with addObjectForJson plus buildJsonObject. Other calls pair add or addObject
     * with buildJson, so keep each pair together when changing a method. The callback carries no
     * result class, although the listener is typed BaseBean.
     */
    public static void endorseFlight(Object tag, EndorseFlightRequest endorseFlightRequest, ApiRequestListener<BaseBean> listener) {
        createPostJsonBuilder()
                .tag(tag)
                .url(HOST + "/v1/api/air/order/endorse")
                .content(
                        new ParamsMap.Builder()
                                .addObjectForJson(endorseFlightRequest)
                                .buildJsonObject()
                )
                .build()
                .execute(new ApiCallBack(listener) {
                });
    }

    /**
     * The callback is the raw ApiCallBack type but is still given EndorseFlightDetail.class. This
     * differs from the endorse POST, which passes no class.
     */
    public static void getendorseFlightDetail(Object tag, String order_id, ApiRequestListener<EndorseFlightDetail> listener) {
        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/v1/api/air/order/endorse_detail")
                .params(new ParamsMap.Builder()
                        .add("order_id", order_id)
                        .build())
                .build()
                .execute(new ApiCallBack(listener, EndorseFlightDetail.class) {
                });
    }

    /**
     * Searching alternative flights needs the existing order_id and the new departure date.
     */
    public static void getEndorseFlightList(Object tag, String order_id, String dep_date, ApiRequestListener<AirlineResults> listener) {
        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/v1/api/air/endorse/flight/search")
                .params(new ParamsMap.Builder()
                        .add("order_id", order_id)
                        .add("dep_date", dep_date)
                        .build())
                .build()
                .execute(new ApiCallBack(listener, AirlineResults.class) {
                });
    }

    /**
     * Narrows getEndorseFlightList to one flight: the same order_id and dep_date, plus flight_no.
     */
    public static void getEndorseCabinFlightList(Object tag, String order_id, String dep_date, String flight_no, ApiRequestListener<SeatItems> listener) {
        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/v1/api/air/endorse/flight/price")
                .params(new ParamsMap.Builder()
                        .add("order_id", order_id)
                        .add("dep_date", dep_date)
                        .add("flight_no", flight_no
                        )
                        .build())
                .build()
                .execute(new ApiCallBack(listener, SeatItems.class) {
                });
    }

    //以下为车票接口
    public static void searchTrain(Object tag, SearchTrainRequest request, ApiRequestListener<TrainItem> listener) {
        // Same request type as searchGrabTrain. Only the path differs, list versus list_grab.
        createPostJsonBuilder()
                .url(HOST + "/v1/api/train/timetable/list")
                .tag(tag)
                .content(new ParamsMap.Builder()
                        .addObject(request)
                        .buildJson())
                .build()
                .execute(new ApiCallBack<TrainItem>(listener, TrainItem.class) {
                });
    }

    /**
     * Grab search shares SearchTrainRequest and TrainItem with searchTrain, and posts to
     * list_grab.
     */
    public static void searchGrabTrain(Object tag, SearchTrainRequest request, ApiRequestListener<TrainItem> listener) {
        createPostJsonBuilder()
                .url(HOST + "/v1/api/train/timetable/list_grab")
                .tag(tag)
                .content(new ParamsMap.Builder()
                        .addObject(request)
                        .buildJson())
                .build()
                .execute(new ApiCallBack<TrainItem>(listener, TrainItem.class) {
                });
    }

    /**
     * Returns the RequestCall so the caller keeps a handle on the request. execute has already
     * been called before the return, so the request is in flight by the time the caller gets it.
     * The listener expects a List, while TrainSeatItem.class passed to the callback is the element
     * type.
     */
    public static RequestCall getTrainDetail(Object tag, TrainDetailRequest request, ApiRequestListener<List<TrainSeatItem>> listener) {
        RequestCall requestCall = createPostJsonBuilder()
                .url(HOST + "/v1/api/train/seats/query")
                .tag(tag)
                .content(new ParamsMap.Builder()
                        .addObjectForJson(request)
                        .buildJsonObject())
                .build();
        // Execution starts here, before the handle is returned. Any caller-side use of the
        // RequestCall happens after sending has begun.
        requestCall
                .execute(new ApiCallBack<List<TrainSeatItem>>(listener, TrainSeatItem.class) {
                });
        return requestCall;
    }

    /**
     * Same pattern as getTrainDetail: built, executed, then returned. The grab_list path takes its
     * own request type, TrainGrabSeatsRequest.
     */
    public static RequestCall getTrainGrabSeats(Object tag, TrainGrabSeatsRequest request, ApiRequestListener<List<TrainSeatItem>> listener) {
        RequestCall requestCall = createPostJsonBuilder()
                .url(HOST + "/v1/api/train/seats/grab_list")
                .tag(tag)
                .content(new ParamsMap.Builder()
                        .addObjectForJson(request)
                        .buildJsonObject())
                .build();
        requestCall.execute(
                new ApiCallBack<List<TrainSeatItem>>(listener, TrainSeatItem.class) {
                });
        return requestCall;
    }

    /**
     * This is the only call returning a RequestCall that uses GET. The request object's fields go
     * into query parameters rather than a JSON body.
     */
    public static RequestCall getTrainRecommend(Object tag, TrainRecommentRequest request, ApiRequestListener<TrainRecommend> listener) {
        RequestCall requestCall = createGetHttpBuilder()
                .url(HOST + "/v1/api/train/check")
                .tag(tag)
                .params(new ParamsMap.Builder()
                        .addObject(request)
                        .build())
                .build();
        requestCall.execute(new ApiCallBack<TrainRecommend>(listener, TrainRecommend.class) {

        });
        return requestCall;
    }

    /**
     * Station.class is the element type of the List the listener receives. The request object's
     * fields become query parameters.
     */
    public static void getStationList(Object tag, StationListRequest stationListRequest, ApiRequestListener<List<Station>> listener) {
        createGetHttpBuilder()
                .url(HOST + "/v1/api/train/number/list")
                .tag(tag)
                .params(new ParamsMap.Builder()
                        .addObject(stationListRequest)
                        .build())
                .build().
                execute(new ApiCallBack<List<Station>>(listener, Station.class) {
                });
    }

    /**
     * isRecommend is sent as the text "true" or "false".
     */
    public static void trainBookingCheck(Object tag, String beginDate, boolean isRecommend, ApiRequestListener<List<CheckReason>> listener) {
        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/v1/api/train/check_reason")
                .params(new ParamsMap.Builder()
                        .add("begin_date", beginDate)
                        .add("is_recommend", isRecommend + "")
                        .build())
                .build()
                .execute(new ApiCallBack<List<CheckReason>>(listener, CheckReason.class) {
                });
    }

    /**
     * trainPreOrder, trainGrabPreOrder, bookTrainOrder and bookGrabTrainOrder all post a
     * BookTrainRequest as a JSON object. They differ only in path and result type.
     */
    public static void trainPreOrder(Object tag, BookTrainRequest bookTrainRequest, ApiRequestListener<TrainPreOrderResult> listener) {
        createPostJsonBuilder()
                .tag(tag)
                .url(HOST + "/v1/api/train/pre_order")
                .content(new ParamsMap.Builder()
                        .addObjectForJson(bookTrainRequest)
                        .buildJsonObject())
                .build()
                .execute(new ApiCallBack<TrainPreOrderResult>(listener, TrainPreOrderResult.class) {
                });
    }

    public static void trainGrabPreOrder(Object tag, BookTrainRequest bookTrainRequest, ApiRequestListener<TrainPreOrderResult> listener) {
        createPostJsonBuilder()
                .tag(tag)
                .url(HOST + "/v1/api/train/pre_order_grab")
                .content(new ParamsMap.Builder()
                        .addObjectForJson(bookTrainRequest)
                        .buildJsonObject())
                .build()
                .execute(new ApiCallBack<TrainPreOrderResult>(listener, TrainPreOrderResult.class) {
                });
    }

    /**
     * The grab order returns TrainCreateOrderResult, whereas bookTrainOrder returns TrainOrderId.
     */
    public static void bookGrabTrainOrder(Object tag, BookTrainRequest bookTrainRequest, ApiRequestListener<TrainCreateOrderResult> listener) {
        createPostJsonBuilder()
                .tag(tag)
                .url(HOST + "/v1/api/train/order/create_grab")
                .content(new ParamsMap.Builder()
                        .addObjectForJson(bookTrainRequest)
                        .buildJsonObject())
                .build()
                .execute(new ApiCallBack<TrainCreateOrderResult>(listener, TrainCreateOrderResult.class) {
                });
    }


    /**
     * The int argument is sent under the key order_type, not order_id. For example, 3 goes out as
     * order_type=3.
     */
    public static void getTrainGrabFee(Object tag, int orderId, ApiRequestListener<TrainGrabFeeResult> listener) {
        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/train_biz/train/annotate")
                .params(new ParamsMap.Builder()
                        .add("order_type", orderId + "")
                        .build())
                .build()
                .execute(new ApiCallBack<TrainGrabFeeResult>(listener, TrainGrabFeeResult.class) {
                });
    }

    /**
     * Ordinary booking returns only a TrainOrderId, unlike the grab variant above.
     */
    public static void bookTrainOrder(Object tag, BookTrainRequest bookTrainRequest, ApiRequestListener<TrainOrderId> listener) {
        createPostJsonBuilder()
                .tag(tag)
                .url(HOST + "/v1/api/train/order/create")
                .content(new ParamsMap.Builder()
                        .addObjectForJson(bookTrainRequest)
                        .buildJsonObject())
                .build()
                .execute(new ApiCallBack<TrainOrderId>(listener, TrainOrderId.class) {
                });
    }

    public static void payTrainOrder(Object tag, PayTrainOrderRequest payTrainOrderRequest, ApiRequestListener<TrainOrderId> listener) {
        createPostJsonBuilder()
                .tag(tag)
                .url(HOST + "/v1/api/train/order/pay")
                .content(new ParamsMap.Builder()
                        .addObjectForJson(payTrainOrderRequest)
                        .buildJsonObject())
                .build()
                .execute(new ApiCallBack<TrainOrderId>(listener, TrainOrderId.class) {
                });
    }

    /**
     * Served through the cached GET builder under "cache_short", with no parameters at all. Every
     * caller shares one URL.
     */
    public static void getTrainCityList(Object tag, ApiRequestListener<List<TrainCityModel>> listener) {
        createGetCachedHttpBuilder("cache_short")
                .tag(tag)
                .url(HOST + "/v1/api/train/stations/query")
                .build()
                .execute(new ApiCallBack<List<TrainCityModel>>(listener, TrainCityModel.class) {
                });
    }

    /**
     * The company id is read from UserPrefs at call time, so switching users changes the query.
     * The response goes through the cache builder keyed "cache_short", like the train city list.
     */
    public static void getEnterpriseHotelCityList(Object tag, ApiRequestListener<List<HotelCityModel>> listener) {
        createGetCachedHttpBuilder("cache_short")
                .tag(tag)
                .url(HOST + "/business/hotel/enterprise/cities")
                .params(new ParamsMap.Builder()
                        .add("has_price_type", "1")
                        .add("company_id", UserPrefs.getInstance().getUserComId())
                        .build())
                .build()
                .execute(new ApiCallBack<List<HotelCityModel>>(listener, HotelCityModel.class) {
                });
    }

    /**
     * The query map is built before the builder chain. The result is the same as passing it
     * inline, as the other calls do.
     */
    public static void getTrainOrderList(Object tag, OrderListRequest request, ApiRequestListener<TrainOrder> listener) {
        Map<String, String> map = new ParamsMap.Builder().addObject(request)
                .build();
        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/v2/orders/train")
                .params(map)
                .build()
                .execute(new ApiCallBack<TrainOrder>(listener, TrainOrder.class) {
                });
    }

    /**
     * client_version and client_type are fixed values sent on every detail request. They are added
     * before the request object's fields, whatever build is actually installed.
     */
    public static void getTrainOrderDetail(Object tag, TrainOrderDetailRequest request, ApiRequestListener<TrainOrderDetail> listener) {
        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/v1/api/train/order/detail")
                .params(new ParamsMap.Builder()
                        .add("client_version", "2.4.0")
                        .add("client_type", "Android")
                        .addObject(request)
                        .build())
                .build()
                .execute(new ApiCallBack<TrainOrderDetail>(listener, TrainOrderDetail.class) {
                });
    }

    /**
     * The callback has no result class even though the listener is typed BaseBean. The same holds
     * for cancel, endorse and the change-order calls below.
     */
    public static void trainRefund(Object tag, TrainRefundRequest request, ApiRequestListener<BaseBean> listener) {
        createPostJsonBuilder()
                .url(HOST + "/v1/api/train/order/refund")
                .tag(tag)
                .content(new ParamsMap.Builder()
                        .addObjectForJson(request)
                        .buildJsonObject())
                .build()
                .execute(new ApiCallBack(listener) {
                });
    }

    /**
     * A single order_id goes in a JSON body, not a query, even though this is a plain cancel.
     */
    public static void cancelTrainOrder(Object tag, String order_id, ApiRequestListener<BaseBean> listener) {
        createPostJsonBuilder()
                .url(HOST + "/v1/api/train/order/cancel")
                .tag(tag)
                .content(new ParamsMap.Builder()
                        .add("order_id", order_id)
                        .buildJson())
                .build()
                .execute(new ApiCallBack(listener) {
                });
    }

    /**
     * The id is appended straight into the query string, because the DELETE builder is given no
     * params map. Whatever text id holds becomes part of the URL as is.
     */
    public static void delTrainPassenger(Object tag, String id, ApiRequestListener<BaseBean> listener) {
        createDeleteHttpBuilder()
                .tag(tag)
                .url(HOST + "/v1/api/train/contact?id=" + id)
                .build()
                .execute(new ApiCallBack(listener) {
                });
    }

    /**
     * Uses the "cache_long" key, the only call here that does. Every other cached call uses
     * "cache_short".
     */
    public static void getIdType(Object tag, ApiRequestListener<List<KeyValueResponse>> listener) {
        createGetCachedHttpBuilder("cache_long")
                .tag(tag)
                .url(HOST + "/uc/employees/types")
                .params(new ParamsMap.Builder()
                        .build())
                .build()
                .execute(new ApiCallBack<List<KeyValueResponse>>(listener, KeyValueResponse.class) {
                });
    }

    /**
     * Train ticket change posts TrainChangeTicketRequest as a JSON object to the endorse path.
     */
    public static void changeTrainTicket(Object tag, TrainChangeTicketRequest request, ApiRequestListener<BaseBean> listener) {
        createPostJsonBuilder()
                .url(HOST + "/v1/api/train/order/endorse")
                .tag(tag)
                .content(new ParamsMap.Builder()
                        .addObjectForJson(request)
                        .buildJsonObject())
                .build()
                .execute(new ApiCallBack(listener) {
                });
    }

    /**
     * A GET with order_id as a query value. The cancel and confirm calls below post JSON instead.
     */
    public static void getTrainChangeOrderDetail(Object tag, String orderId, ApiRequestListener<TrainChangeOrderDetail> listener) {
        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/v1/api/train/order/endorse_status")
                .params(new ParamsMap.Builder()
                        .add("order_id", orderId)
                        .build())
                .build()
                .execute(new ApiCallBack<TrainChangeOrderDetail>(listener, TrainChangeOrderDetail.class) {
                });
    }

    /**
     * Cancelling sends the chunk under the key chunk_id, while confirmTrainChangeOrder uses
     * endorse_chunk_id. Keep each key with its own endpoint when editing either method.
     */
    public static void cancelTrainChangeOrder(Object tag, String orderId, String chunk_id, ApiRequestListener<BaseBean> listener) {
        createPostJsonBuilder()
                .tag(tag)
                .url(HOST + "/v1/api/train/order/cancel_endorse")
                .content(new ParamsMap.Builder()
                        .add("order_id", orderId)
                        .add("chunk_id", chunk_id)
                        .buildJson())
                .build()
                .execute(new ApiCallBack(listener) {
                });
    }

    /**
     * Confirming uses the key endorse_chunk_id, unlike the chunk_id key sent when cancelling. The
     * two change-order calls are not interchangeable.
     */
    public static void confirmTrainChangeOrder(Object tag, String orderId, String endorseChunkId, ApiRequestListener<BaseBean> listener) {
        createPostJsonBuilder()
                .tag(tag)
                .url(HOST + "/v1/api/train/order/confirm_endorse")
                .content(new ParamsMap.Builder()
                        .add("endorse_chunk_id", endorseChunkId)
                        .add("order_id", orderId)
                        .buildJson())
                .build()
                .execute(new ApiCallBack(listener) {
                });
    }

    /**
     * The account and password are wrapped in MORinfo and posted as a JSON object body. They never
     * appear in the URL.
     */
    public static void loginMOR(Object tag, String account, String password, ApiRequestListener<MORResult> listener) {
        MORinfo info = new MORinfo(account, password);
        createPostJsonBuilder()
                .tag(tag)
                .url(HOST + "/v1/api/train/account_validate")
                .content(new ParamsMap.Builder()
                        .addObjectForJson(info)
                        .buildJsonObject())
                .build()
                .execute(new ApiCallBack<MORResult>(listener, MORResult.class) {

                });
    }

    /**
     * Takes the same MORinfo used for loginMOR. The list's element class is AccountContactResult.
     */
    public static void getAccountContacts(Object tag, MORinfo morInfo, ApiRequestListener<List<AccountContactResult>> listener) {
        createPostJsonBuilder()
                .tag(tag)
                .url(HOST + "/v1/api/train/account/contacts")
                .content(new ParamsMap.Builder()
                        .addObjectForJson(morInfo)
                        .buildJsonObject())
                .build()
                .execute(new ApiCallBack<List<AccountContactResult>>(listener, AccountContactResult.class) {
                });
    }

    /**
     * Shares AccountContactStatusRequest with CheckAccountContactCount. Only the path and the
     * result type differ.
     */
    public static void getAccountContactsStatus(Object tag, AccountContactStatusRequest request, ApiRequestListener<AccountContactStatusResult> listener) {
        createPostJsonBuilder()
                .tag(tag)
                .url(HOST + "/v1/api/train/account/contacts/check")
                .content(new ParamsMap.Builder()
                        .addObjectForJson(request)
                        .buildJsonObject())
                .build()
                .execute(new ApiCallBack<AccountContactStatusResult>(listener, AccountContactStatusResult.class) {
                });
    }

    /**
     * Posts the same request type as getAccountContactsStatus to the check_count path.
     */
    public static void CheckAccountContactCount(Object tag, AccountContactStatusRequest request, ApiRequestListener<CheckAccountContactCountResult> listener) {
        createPostJsonBuilder()
                .tag(tag)
                .url(HOST + "/v1/api/train/account/contacts/check_count")
                .content(new ParamsMap.Builder()
                        .addObjectForJson(request)
                        .buildJsonObject())
                .build()
                .execute(new ApiCallBack<CheckAccountContactCountResult>(listener, CheckAccountContactCountResult.class) {
                });
    }
}
