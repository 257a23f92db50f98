package com.talnelia.fenbeitong.network;
import com.talnelia.fenbeitong.ui.Index.model.WorkInfo;
import com.talnelia.fenbeitong.ui.account.model.LogoutCompanyBean;
import com.talnelia.fenbeitong.ui.account.model.UpCompanyIcon;
import com.talnelia.fenbeitong.ui.account.model.UploadIcon;
import com.talnelia.fenbeitong.ui.airline.model.ContactCheckRequest;
import com.talnelia.fenbeitong.ui.airline.model.PassengerResponse;
import com.talnelia.fenbeitong.ui.attention.model.AttentionApprovalResult;
import com.talnelia.fenbeitong.ui.attention.model.AttentionTravalList;
import com.talnelia.fenbeitong.ui.attention.model.HistorialTravel;
import com.talnelia.fenbeitong.ui.attention.model.SyncTripRequest;
import com.talnelia.fenbeitong.ui.attention.model.TripChildListBean;
import com.talnelia.fenbeitong.ui.car.model.CarPayTips;
import com.talnelia.fenbeitong.ui.card.model.CardDetail;
import com.talnelia.fenbeitong.ui.card.model.CardOrder;
import com.talnelia.fenbeitong.ui.card.model.CardOrderDetail;
import com.talnelia.fenbeitong.ui.card.model.CardOrderPriceDetail;
import com.talnelia.fenbeitong.ui.card.model.CardResult;
import com.talnelia.fenbeitong.ui.card.model.CreateCardOrderRequest;
import com.talnelia.fenbeitong.ui.dashboard.model.ConsumeAnalyzeBean;
import com.talnelia.fenbeitong.ui.movie.model.FilmResult;
import com.talnelia.fenbeitong.ui.newmall.model.ChannelDetail;
import com.talnelia.fenbeitong.ui.newmall.model.NewMallConfig;
import com.talnelia.fenbeitong.ui.newmall.model.NewMallRecommendResult;
import com.talnelia.fenbeitong.ui.order.model.EleOrderRequest;
import com.talnelia.fenbeitong.ui.order.model.EleOrderResult;
import com.talnelia.fenbeitong.ui.order.model.FbbLotteryResult;
import com.talnelia.fenbeitong.ui.order.model.MovieOrder;
import com.talnelia.fenbeitong.ui.order.model.MovieOrderDetail;
import com.talnelia.fenbeitong.ui.order.model.OrderIdBean;
import com.talnelia.fenbeitong.ui.order.model.OrderListRequest;
import com.talnelia.fenbeitong.ui.order.model.ReBuyRequest;
import com.talnelia.fenbeitong.ui.order.model.TakeawayAfterOrder;
import com.talnelia.fenbeitong.ui.order.model.TakeawayOrder;
import com.talnelia.fenbeitong.ui.order.model.TakeawayOrderDetail;
import com.talnelia.fenbeitong.ui.purchase.model.DeleteShoppingCartProduct;
import com.talnelia.fenbeitong.ui.purchase.model.EditProductResult;
import com.talnelia.fenbeitong.ui.purchase.model.Product;
import com.talnelia.fenbeitong.ui.train.model.CrestateRequest;
import com.talnelia.fenbeitong.ui.wallet.model.TransferPhoneInfo;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.ArrayList;
import java.util.List;

/**
 * API 请求工厂类，所有的API都属于本类
 */
public class ApiRequestFactory {

    /**
     * Every URL below is HOST followed by a path that starts with "/", so HOST must be set without
     * a trailing slash before any call. If it is still null, Java string concatenation yields
     * "null/uc/..." and the request goes to that text instead of failing early.
     */
    protected static String HOST;

    /**
     * 上传用户头像
     * */
    public static void uploadUserIcon(Object requestTag,UploadIcon upload_icon, ApiRequestListener<BaseBean> listener){
        String url = HOST + "/uc/user/update/avatar";
        // Every request carries the caller's tag so that all calls started for it can be found
        // together, for example to cancel them by tag. The trailing {} creates an anonymous
        // subclass, whose generic superclass keeps the BaseBean type argument readable at runtime.
        createPostJsonBuilder()
                .tag(requestTag)
                .url(url)
                .content(new ParamsMap.Builder().addObjectForJson(upload_icon).buildJsonObject())
                .build()
                .execute(new ApiCallBack<BaseBean>(listener) {});
    }

    /**
     * 上传企业 logo
     * */
    public static void uploadCompanyIcon(Object requestTag,UpCompanyIcon upload_icon, ApiRequestListener<BaseBean> listener){
        String url = HOST + "/uc/company/logo/save";
        // The logo bean is serialized whole into the JSON body, the same way as the avatar upload.
        createPostJsonBuilder()
                .tag(requestTag)
                .url(url)
                .content(new ParamsMap.Builder().addObjectForJson(upload_icon).buildJsonObject())
                .build()
                .execute(new ApiCallBack<BaseBean>(listener) {});
    }

    /**
     * 重新申请企业
     * */
    public static void companylogout(Object requestTag,LogoutCompanyBean logoutCompanyBean, ApiRequestListener<BaseBean> listener){
        String url = HOST + "/uc/user/company/logout";
        // This posts the bean as JSON to the company logout path.
        createPostJsonBuilder()
                .tag(requestTag)
                .url(url)
                .content(new ParamsMap.Builder().addObjectForJson(logoutCompanyBean).buildJsonObject())
                .build()
                .execute(new ApiCallBack<BaseBean>(listener) {});
    }



    /**
     *  获取本人信息
     **/
    public static RequestCall getOwneInfo(Object requestTag, ApiRequestListener<PassengerResponse> successListener, ApiRequestDataNullListener dataNullListener) {
        // No query parameters are added. The empty ParamsMap keeps the builder chain the same as
        // in the other GET calls.
        String url = HOST + "/uc/frequent/owner_info";
        RequestCall call = createGetHttpBuilder()
                .tag(requestTag)
                .url(url)
                .params(new ParamsMap.Builder().build())
                .build();

        // This is the only call here that passes a separate listener for a response that arrives
        // without data, plus the target class for parsing. The call is started before it is
        // returned, so the caller gets a handle to a call that is already running.
        call.execute(new ApiCallBack(successListener, dataNullListener, PassengerResponse.class) {});

        return call;
    }

    /**提交用户选择的物流信息
     * @param returnId 退货单id
     * @param logisticsCompany 物流公司简称
     * @param logisticsNum 物流单号*/
    public static void submitReturnExpressInfo(Object requestTag, String returnId, String logisticsCompany, String logisticsNum, ApiRequestListener requestListener){
        String url = HOST + "/v1/api/mall/after_sale/fbself/return/delivery";
        // This submission is sent as a GET. The return id and the logistics data travel as the
        // query parameters id, company and number.
        GetBuilder getBuilder = createGetHttpBuilder()
                .tag(requestTag)
                .url(url);
        ParamsMap paramsMap = new ParamsMap.Builder()
                .add("id", returnId)
                .add("company", logisticsCompany)
                .add("number", logisticsNum)
                .build();
        // The parameters are attached after the builder is tagged and given its URL. The call is
        // then executed at once, and nothing is returned.
        RequestCall call = getBuilder.params(paramsMap).build();
        call.execute(new ApiCallBack(requestListener) {
        });
    }

    /**
     * 久候检查中文名字
     * */
    public static void checkJingHangContactName(Object requestTag, String name, ApiRequestListener listener){
        String url = HOST + "/v1/api/air/order/checkname";
        ContactCheckRequest request = new ContactCheckRequest();
        // Every check sends this same fixed vendor id. Only the name varies between calls.
        request.setVendor_id(110);
        // The server takes a list of passenger names, so the single name is wrapped in a
        // one-element list.
        ArrayList list = new ArrayList();
        list.add(name);
        request.setPassengernames(list);
        createPostJsonBuilder()
                .tag(requestTag)
                .url(url)
                .content(new ParamsMap.Builder().addObjectForJson(request).buildJsonObject())
                .build()
                .execute(new ApiCallBack(listener) {});
    }

    /**
     * 获取到内部订单号
     */

    public static void crestate(Object requestTag, String orderId, ApiRequestListener listener) {
        // This shares its URL with the overload below. This one posts only the order id under the
        // single key "content", built with buildJson instead of a serialized object.
        String url = HOST + "/v1/api/train/crestate";
        createPostJsonBuilder()
                .tag(requestTag)
                .url(url)
                .content(new ParamsMap.Builder().add("content", orderId).buildJson())
                .build()
                .execute(new ApiCallBack(listener) {});
    }


    /**
     * 创建 退款类 合同预订单
     */

    public static void crestate(Object requestTag, CrestateRequest request, ApiRequestListener listener) {
        // This posts the whole CrestateRequest as the JSON body to the same endpoint as the
        // overload above. Which overload runs depends only on the argument type.
        String url = HOST + "/v1/api/train/crestate";

        createPostJsonBuilder()
                .tag(requestTag)
                .url(url)
                .content(new ParamsMap.Builder().addObjectForJson(request).buildJsonObject())
                .build()
                .execute(new ApiCallBack(listener) {});
    }
    /**
     * 获取我的关注的行程列表
     */
    public static void getAttentionTravelList(Object requestTag, String offset, ApiRequestListener<AttentionTravalList> listener) {
        // The value passed as offset is sent under the key "id". Callers must pass whatever the
        // server expects in "id".
        String url = HOST + "/uc/attention/trip/wait_trip_list";
        createGetHttpBuilder()
                .tag(requestTag)
                .url(url)
                .params(new ParamsMap.Builder().add("id", offset).build())//添加参数
                .build()
                .execute(new ApiCallBack(listener,AttentionTravalList.class) {});

    }
    /**
     * 同步任务状态
     */
    public static void syncAttentionTrip(Object requestTag, SyncTripRequest request, ApiRequestListener listener) {
        // The request object is posted whole as the JSON body.
        String url = HOST + "/uc/attention/trip/sync_status";
        //同步行程状态
        createPostJsonBuilder()
                .tag(requestTag)
                .url(url)
                .content(new ParamsMap.Builder().addObjectForJson(request).buildJsonObject())
                .build()
                .execute(new ApiCallBack(listener) {});
    }

    /**
     * 查看行程详情
     */
    public static void getAttentionTravelDetail(Object requestTag, String offset, ApiRequestListener<TripChildListBean> listener) {
        // As in the list call, offset is sent under the key "id".
        String url = HOST + "/uc/attention/trip/detail";
        createGetHttpBuilder()
                .tag(requestTag)
                .url(url)
                .params(new ParamsMap.Builder().add("id", offset).build())//添加参数
                .build()
                .execute(new ApiCallBack(listener,TripChildListBean.class) {});
    }
    /**
     * 查看历史行程
     */
    public static void getAttentionHistorialTravel(Object requestTag, int page, ApiRequestListener<HistorialTravel> listener) {
        // The page size is fixed at 20. page_no is the int page turned into text, e.g. 2 becomes
        // "2".
        String url = HOST + "/uc/attention/trip/history_trip_list";
        createGetHttpBuilder()
                .tag(requestTag)
                .url(url)
                .params(new ParamsMap.Builder()
                        .add("page_no",page+"")
                        .add("page_size","20")
                        .build())//添加参数
                .build()
                .execute(new ApiCallBack(listener,HistorialTravel.class) {});
    }
    /**
     * 删除历史行程
     */
    public static void deleteHistorialTravel(Object requestTag, String id, ApiRequestListener<BaseBean> listener) {
        String url = HOST + "/uc/attention/trip/delete";
        createGetHttpBuilder()
                .tag(requestTag)
                .url(url)
                .params(new ParamsMap.Builder()
                        .add("id",id)
                        .build())//添加参数
                .build()
                .execute(new ApiCallBack<BaseBean>(listener) {});
    }

    /**
     * 关注人申请接口
     */
    public static void getAttentionApproval(Object requestTag, ApiRequestListener<AttentionApprovalResult> listener) {
        // This GET has no parameters, and the reply is parsed into AttentionApprovalResult.
        String url = HOST + "/saas/apply/v2/query_initialize_apply";
        createGetHttpBuilder()
                .tag(requestTag)
                .url(url)
                .params(new ParamsMap.Builder().build())//添加参数
                .build()
                .execute(new ApiCallBack(listener,AttentionApprovalResult.class) {});
    }

    /**
     * 获取管理后台信息
     */
    public static void getWorkbench(Object requestTag, ApiRequestListener<WorkInfo> listener) {
        // This GET has no parameters, and the reply is parsed into WorkInfo.
        String url = HOST + "/api/appgate/my/workbench";
        createGetHttpBuilder()
                .tag(requestTag)
                .url(url)
                .params(new ParamsMap.Builder().build())
                .build()
                .execute(new ApiCallBack(listener, WorkInfo.class) {});
    }


    /**
     * 获取购物车商品列表
     */
    public static void getShoppingCartProductList(Object requestTag, int orderType, ApiRequestListener<EditProductResult> listener) {
        // The order type is sent as decimal text under "order_type".
        String url = HOST + "/mall_biz/mall/cart/getCartItems";
        createGetHttpBuilder()
                .tag(requestTag)
                .url(url)
                .params(new ParamsMap.Builder()
                        .add("order_type", orderType + "")
                        .build())//添加参

                .build()
                .execute(new ApiCallBack(listener, EditProductResult.class) {});
    }

    /**
     * 编辑商品
     */
    public static RequestCall EditShoppingCartProduct(Object requestTag, Product product, ApiRequestListener<EditProductResult> listener) {
        // Editing posts the whole Product as JSON to the cart's addItem path.
        String url = HOST + "/mall_biz/mall/cart/addItem";
        RequestCall call = createPostJsonBuilder()
                .tag(requestTag)
                .url(url)
                .content(new ParamsMap.Builder()
                        .addObjectForJson(product)
                        .buildJsonObject())// 添加参数
                .build();

        // The call is executed first and then returned. The caller keeps a handle to a request
        // that is already running and must not execute it again.
        call.execute(new ApiCallBack(listener, EditProductResult.class) {});

        return call;
    }

    /**
     * 全选
     */
    public static void selectedAllShoppingCartProductList(Object requestTag, int orderType, int checked, ApiRequestListener<EditProductResult> listener) {
        // checked is sent under the key "checked_type", and orderType under "order_type", both as
        // decimal text.
        String url = HOST + "/mall_biz/mall/cart/setChecked";
        createGetHttpBuilder()
                .tag(requestTag)
                .url(url)
                .params(new ParamsMap.Builder()
                        .add("order_type", orderType + "")
                        .add("checked_type", checked + "")
                        .build())//添加参

                .build()
                .execute(new ApiCallBack(listener, EditProductResult.class) {});
    }

    /**
     * 删除
     */
    public static void deleteShoppingCartProduct(Object requestTag, String product_id, int orderType, ApiRequestListener<DeleteShoppingCartProduct> listener) {
        // The product id goes under "id", with the order type as decimal text.
        String url = HOST + "/mall_biz/mall/cart/deleteItem";
        createGetHttpBuilder()
                .tag(requestTag)
                .url(url)
                .params(new ParamsMap.Builder()
                        .add("id", product_id)
                        .add("order_type", orderType + "")
                        .build())//添加参
                .build()
                .execute(new ApiCallBack(listener, DeleteShoppingCartProduct.class) {});
    }

    /**
     * 再次购买商品
     */
    public static RequestCall ReBuyProduct(Object requestTag, ReBuyRequest request, ApiRequestListener<BaseBean> listener) {
        String url = HOST + "/mall_biz/mall/cart/buyAgain";
        RequestCall call = createPostJsonBuilder()
                .tag(requestTag)
                .url(url)
                .content(new ParamsMap.Builder().addObjectForJson(request).buildJsonObject())//添加参数
                .build();

        // This is executed before returning, as in EditShoppingCartProduct. The returned call is
        // already in flight.
        call.execute(new ApiCallBack(listener) {});

        return call;
    }
    /**
     * 消费分析
     */

    public static void consumenalyze(Object requestTag, String city, ApiRequestListener<ConsumeAnalyzeBean> listener) {
        // The city argument is sent under the key "resource_type".
        String url = HOST + "/uc/privilege/consume_analyze";
        createGetHttpBuilder()
                .tag(requestTag)
                .url(url)
                .params(new ParamsMap.Builder()
                        .add("resource_type", city)

                        .build())//添加参
                .build()
                .execute(new ApiCallBack(listener, ConsumeAnalyzeBean.class) {});
    }

    /**
     * 获取页面提示语
     */

    public static void paytips(Object requestTag,ApiRequestListener<CarPayTips> listener) {
        // This GET has no parameters, and the reply is parsed into CarPayTips.
        String url = HOST + "/saas/car/rules/pricelimit/paytips";
        createGetHttpBuilder()
                .tag(requestTag)
                .url(url)
                .params(new ParamsMap.Builder()
                        .build())//添加参
                .build()
                .execute(new ApiCallBack(listener, CarPayTips.class) {});
    }

    /**
     * This loads the new mall configuration with no parameters. The reply is parsed into
     * NewMallConfig.
     */
    public static void getNewMallConfig(Object requestTagX,ApiRequestListener<NewMallConfig> listener) {
        String url = HOST + "/stereo/open/config/private/mall/index";
        createGetHttpBuilder()
                .tag(requestTagX)
                .url(url)
                .params(new ParamsMap.Builder()
                        .build())
                .build()
                .execute(new ApiCallBack(listener,NewMallConfig.class) {});
    }

    /**
     * 获取商城推荐产品
     * */
    public static void getRecommendPurchase(Object requestTagX,String offset,ApiRequestListener<NewMallRecommendResult> listener) {
        // This endpoint uses camelCase keys (pageSize, pageIndex), unlike the snake_case keys used
        // elsewhere. The page size is fixed at "20".
        String url = HOST + "/stereo/open/config/private/mall/recommend/goods";
        createGetHttpBuilder()
                .tag(requestTagX)
                .url(url)
                .params(new ParamsMap.Builder()
                        .add("pageSize","20")
                        .add("pageIndex",offset)
                        .build())
                .build()
                .execute(new ApiCallBack(listener,NewMallRecommendResult.class) {});
    }

    /**
     * 获取新商城频道详情
     * */
    public static void getNewMallChannel(Object requestTagX,String config_id,String target_id,String offset,ApiRequestListener<ChannelDetail> listener) {
        // The page size is again fixed at 20. config_id and target_id are passed through
        // unchanged, and a null value goes to ParamsMap as is.
        String url = HOST + "/stereo/open/config/private/mall/channel/goods";
        createGetHttpBuilder()
                .tag(requestTagX)
                .url(url)
                .params(new ParamsMap.Builder()
                        .add("config_id",config_id)
                        .add("target_id",target_id)
                        .add("pageIndex",offset)
                        .add("pageSize","20")
                        .build())
                .build()
                .execute(new ApiCallBack(listener,ChannelDetail.class) {});
    }

    /**
     * 获取商城推荐卡类商品
     * */
    public static void getCardList(Object requestTagX,ApiRequestListener<List<CardResult>> listener) {
        // This GET has no parameters.
        String url = HOST + "/v1/welfare_biz/category/searchSpu";
        createGetHttpBuilder()
                .tag(requestTagX)
                .url(url)
                .params(new ParamsMap.Builder()
                        .build())
                .build()
                .execute(new ApiCallBack(listener,CardResult.class) {});
    }

    /**
     *获取卡详情
     * */
    public static void getCardDetail(Object requestTagX,String spu_id,ApiRequestListener<CardDetail> listener) {
        // The card is looked up by spu_id alone.
        String url = HOST + "/v1/welfare_biz/category/getCardComboInfo";
        createGetHttpBuilder()
                .tag(requestTagX)
                .url(url)
                .params(new ParamsMap.Builder()
                        .add("spu_id",spu_id)
                        .build())
                .build()
                .execute(new ApiCallBack(listener,CardDetail.class) {});
    }

    /**
     * 创建卡订单
     **/
    public static void  createCardOrder(Object requestTagX,CreateCardOrderRequest request,ApiRequestListener<OrderIdBean> listener) {
        // Even though this creates an order, the request object is added with addObject to a GET
        // builder. Its fields therefore travel as query parameters, not as a JSON body.
        String url = HOST + "/v1/welfare_biz/category/createOrderInfo";
        createGetHttpBuilder()
                .tag(requestTagX)
                .url(url)
                .params(new ParamsMap.Builder()
                        .addObject(request)
                        .build())
                .build()
                .execute(new ApiCallBack(listener,OrderIdBean.class) {});
    }

    /**
     * This cancels a card order by order_id. Only the shared result bean is expected back, so no
     * class is passed for parsing.
     */
    public static void cancelCardOrder(Object requestTagX,String order_id,ApiRequestListener<BaseBean> baseBeanApiRequestListener) {
        String url = HOST + "/v1/welfare_biz/category/cancelOrder";
        createGetHttpBuilder()
                .tag(requestTagX)
                .url(url)
                .params(new ParamsMap.Builder()
                        .add("order_id",order_id)
                        .build())
                .build()
                .execute(new ApiCallBack(baseBeanApiRequestListener) {});
    }

    /**
     * 获取卡单详情
     * */
    public static void getCardorderDetail(Object requestTagX,String order_id,ApiRequestListener<CardOrderDetail> cardOrderDetailApiRequestListener) {
        // This has the same order_id parameter as the cancel call, but the reply is parsed into
        // CardOrderDetail.
        String url = HOST + "/v1/welfare_biz/category/getOrderDetail";
        createGetHttpBuilder()
                .tag(requestTagX)
                .url(url)
                .params(new ParamsMap.Builder()
                        .add("order_id",order_id)
                        .build())
                .build()
                .execute(new ApiCallBack(cardOrderDetailApiRequestListener,CardOrderDetail.class) {});
    }

    /**
     * 获取卡单详情价格
     * */
    public static void getCardorderPriceDetail(Object requestTagX,String order_id,ApiRequestListener<CardOrderPriceDetail> cardOrderDetailApiRequestListener) {
        // This uses the same order_id key, with a separate path for the price breakdown.
        String url = HOST + "/v1/welfare_biz/category/detailsOfCharge";
        createGetHttpBuilder()
                .tag(requestTagX)
                .url(url)
                .params(new ParamsMap.Builder()
                        .add("order_id",order_id)
                        .build())
                .build()
                .execute(new ApiCallBack(cardOrderDetailApiRequestListener,CardOrderPriceDetail.class) {});
    }

    /**
     * 获取卡单列表
     * */
    public static void getCardorderList(Object requestTagX, String page_size, String page_index, ApiRequestListener<CardOrder> cardOrderApiRequestListener) {
        // Both paging values are taken as strings and sent verbatim, so the caller formats them.
        String url = HOST + "/v1/welfare_biz/category/getOrderList";
        createGetHttpBuilder()
                .tag(requestTagX)
                .url(url)
                .params(new ParamsMap.Builder()
                        .add("page_size",page_size)
                        .add("page_index",page_index)
                        .build())
                .build()
                .execute(new ApiCallBack(cardOrderApiRequestListener,CardOrder.class) {});
    }


    /**
     * 获取电影地址链接
     */
    public static void getMovieUrl(Object requestTagX,int orderType,ApiRequestListener<FilmResult> cardOrderApiRequestListener) {
        // The channel value is the same fixed string on every call. Only order_type varies.
        String url = HOST + "/mall_biz/film/piaoyou/getFilmUrl";
        createGetHttpBuilder()
                .tag(requestTagX)
                .url(url)
                .params(new ParamsMap.Builder()
                        .add("order_type", orderType + "")
                        .add("channel", "11")
                        .build())//添加参
                .build()
                .execute(new ApiCallBack(cardOrderApiRequestListener, FilmResult.class) {});
    }

    /**
     * 查看电影订单列表
     * */
    public static void getMovieorderList(Object requestTagX, String page_size, String page_index,int orderStatus, ApiRequestListener<MovieOrder> movieOrderApiRequestListener) {
        // orderStatus is sent as decimal text. The paging strings pass through unchanged.
        String url = HOST + "/noc/search/ticket/order/list";
        createGetHttpBuilder()
                .tag(requestTagX)
                .url(url)
                .params(new ParamsMap.Builder()
                        .add("page_size",page_size)
                        .add("page_index",page_index)
                        .add("order_status",orderStatus+"")
                        .build())
                .build()
                .execute(new ApiCallBack(movieOrderApiRequestListener,MovieOrder.class) {});
    }

    /**
     * 获取电影订单详情
     * */
    public static void getMovieOrderDetail(Object requestTagX, String orderId,ApiRequestListener<MovieOrderDetail> movieOrderApiRequestListener) {
        // This endpoint takes the key "orderId", while the cancel call below uses "order_id". Keep
        // each key as it is.
        String url = HOST + "/noc/search/ticket/order/detail";
        createGetHttpBuilder()
                .tag(requestTagX)
                .url(url)
                .params(new ParamsMap.Builder()
                        .add("orderId",orderId)

                        .build())
                .build()
                .execute(new ApiCallBack(movieOrderApiRequestListener,MovieOrderDetail.class) {});
    }

    /**
     * 取消电影订单
     * */
    public static void cancelMovieOrder(Object requestTagX, String orderId,String supplier_order_id,ApiRequestListener<BaseBean> baseApiRequestListener) {
        // Cancelling needs both the internal order id and the supplier's order id.
        String url = HOST + "/mall_biz/film/piaoyou/order/cancel";
        createGetHttpBuilder()
                .tag(requestTagX)
                .url(url)
                .params(new ParamsMap.Builder()
                        .add("order_id",orderId)
                        .add("supplier_order_id",supplier_order_id)
                        .build())
                .build()
                .execute(new ApiCallBack(baseApiRequestListener) {});
    }

    /**
     * 获取外卖售后订单信息
     * */
    public static void getTakeawayAfterOrder(Object requestTagX, String afterSaleOrderId,ApiRequestListener<TakeawayAfterOrder> takeawayAfterOrderApiRequestListener) {
        // The id is pasted into the path as given, with no encoding. It must be a plain path
        // segment: a "/" or "?" in it would change the route, and null becomes the literal text
        // "null".
        String url = HOST + "/noc/search/takeaway/app/refund/order/"+afterSaleOrderId+"/detail/v2";
        createGetHttpBuilder()
                .tag(requestTagX)
                .url(url)
                .params(new ParamsMap.Builder()
                        .build())
                .build()
                .execute(new ApiCallBack(takeawayAfterOrderApiRequestListener,TakeawayAfterOrder.class) {});
    }


    /**
     * 获取外卖订单列表
     * */
    public static void getTakeawayOrderList(Object requestTagX, OrderListRequest request,ApiRequestListener<TakeawayOrder> takeawayOrderApiRequestListener) {
        // This is the personal list. The request bean is posted as JSON.
        String url = HOST + "/noc/search/takeaway/app/order/list/personal/v2";
        createPostJsonBuilder()
                .tag(requestTagX)
                .url(url)
                .content(new ParamsMap.Builder().addObjectForJson(request).buildJsonObject())//添加参数
                .build()
                .execute(new ApiCallBack(takeawayOrderApiRequestListener,TakeawayOrder.class) {});
    }

    /**
     * 获取工作台外卖订单列表 公司
     * */
    public static void getCompanyTakeawayOrderList(Object requestTagX, OrderListRequest request,ApiRequestListener<TakeawayOrder> takeawayOrderApiRequestListener) {
        // This is the company list. It uses the same request bean and result type as the personal
        // list, with only the path differing.
        String url = HOST + "/noc/search/takeaway/app/order/list/company/v2";
        createPostJsonBuilder()
                .tag(requestTagX)
                .url(url)
                .content(new ParamsMap.Builder().addObjectForJson(request).buildJsonObject())//添加参数
                .build()
                .execute(new ApiCallBack(takeawayOrderApiRequestListener,TakeawayOrder.class) {});
    }

    /**
     * 获取外卖订单详情
     * */
    public static void getTakeawayOrderDetail(Object requestTagX, String id,ApiRequestListener<TakeawayOrderDetail> takerawayOrderDetailApiRequestListener) {
        // The order id is part of the path, not a query parameter. The same plain-segment rule
        // applies: no "/" or "?", and null turns into "null".
        String url = HOST + "/noc/search/takeaway/app/order/"+id+"/detail/v2";
        createGetHttpBuilder()
                .tag(requestTagX)
                .url(url)
                .params(new ParamsMap.Builder().build())
                .build()
                .execute(new ApiCallBack(takerawayOrderDetailApiRequestListener,TakeawayOrderDetail.class) {});
    }


    /**
     * 获取饿了么订单详情
     * */
    public static void getEleOrder(Object requestTagX, EleOrderRequest request,ApiRequestListener<EleOrderResult> listener) {
        // The request bean is posted as JSON, and the reply is parsed into EleOrderResult.
        String url = HOST + "/dinner/eleme/entrance/order/detail";
        createPostJsonBuilder()
                .tag(requestTagX)
                .url(url)
                .content(new ParamsMap.Builder().addObjectForJson(request).buildJsonObject())//添加参数
                .build()
                .execute(new ApiCallBack(listener,EleOrderResult.class) {});
    }

    /**
     * 取消外卖订单
     * */
    public static void cancelTakeawayOrder(Object requestTagX, String orderId,ApiRequestListener listener) {
        // The order id goes into the path. The body is still sent, but as an empty JSON object,
        // because this builder always posts content.
        String url = HOST + "/noc/biz/takeaway/order/"+orderId+"/cancel/v2";
        createPostJsonBuilder()
                .tag(requestTagX)
                .url(url)
                .content(new ParamsMap.Builder().buildJsonObject())
                .build()
                .execute(new ApiCallBack(listener) {});
    }

    /**
     * 优惠券转赠手机号验证
     * */
    public static void getTransferPhoneInfo(Object requestTagX,String phone_number,ApiRequestListener<TransferPhoneInfo> listener) {
        // The phone number is sent as a path segment, not a query parameter. It has to be passed
        // without spaces or separators that would split the path.
        String url = HOST + "/vouchers/transfer/person/"+phone_number+"/v2";
        createGetHttpBuilder()
                .tag(requestTagX)
                .url(url)
                .params(new ParamsMap.Builder().build())
                .build()
                .execute(new ApiCallBack(listener,TransferPhoneInfo.class){});
    }

    /**
     * 获取抽奖结果
     * */
    public static void getFbbLottery(Object orderType, int lotteryType, String orderId,int accountType, ApiRequestListener<FbbLotteryResult> listener) {
        // The first parameter is only the request tag despite its name. The value sent under the
        // JSON key "orderType" is lotteryType. Both ints go out as strings, e.g. lotteryType 3
        // becomes "3".
        String url = HOST + "/activity/fbb/lottery/v4";
        createPostJsonBuilder()
                .tag(orderType)
                .url(url)
                .content(new ParamsMap.Builder()
                        .addForJson("orderType",lotteryType+"")
                        .addForJson("accountType",accountType+"")
                        .addForJson("fbOrderId",orderId)
                        .buildJsonObject())
                .build()
                .execute(new ApiCallBack(listener,FbbLotteryResult.class){});
    }

}
