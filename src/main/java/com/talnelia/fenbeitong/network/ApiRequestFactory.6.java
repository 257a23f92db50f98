package com.talnelia.fenbeitong.network;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.ui.Index.model.AppFlashConfig;
import com.talnelia.fenbeitong.ui.Index.model.IndexInfo;
import com.talnelia.fenbeitong.ui.car.model.TipsListModel;
import com.talnelia.fenbeitong.ui.coupon.model.Coupon;
import com.talnelia.fenbeitong.ui.coupon.model.CouponsResult;
import com.talnelia.fenbeitong.ui.customfields.model.CustomFieldResult;
import com.talnelia.fenbeitong.ui.hotel.model.HotelCampaign;
import com.talnelia.fenbeitong.ui.hotel.model.HotelCampaignInfo;
import com.talnelia.fenbeitong.ui.meals.model.Restaurant;
import com.talnelia.fenbeitong.ui.meals.model.RestaurantListResponse;
import com.talnelia.fenbeitong.ui.order.model.AfterSaleRefundDetail;
import com.talnelia.fenbeitong.ui.order.model.OrderIdBean;
import com.talnelia.fenbeitong.ui.order.model.OrderListRequest;
import com.talnelia.fenbeitong.ui.order.model.PickType;
import com.talnelia.fenbeitong.ui.order.model.PurchaseAfterMarket;
import com.talnelia.fenbeitong.ui.order.model.PurchaseAfterSaleDetail;
import com.talnelia.fenbeitong.ui.order.model.PurchaseLogistics;
import com.talnelia.fenbeitong.ui.order.model.PurchaseOrder;
import com.talnelia.fenbeitong.ui.order.model.PurchaseOrderDetail;
import com.talnelia.fenbeitong.ui.purchase.model.AddressBean;
import com.talnelia.fenbeitong.ui.purchase.model.AddressItemRequest;
import com.talnelia.fenbeitong.ui.purchase.model.AfterSaleExpressRequest;
import com.talnelia.fenbeitong.ui.purchase.model.ApplyAfterSaleRequest;
import com.talnelia.fenbeitong.ui.purchase.model.ApplyAfterSaleResponse;
import com.talnelia.fenbeitong.ui.purchase.model.BookPurchaseResult;
import com.talnelia.fenbeitong.ui.purchase.model.MallCategory;
import com.talnelia.fenbeitong.ui.purchase.model.MallCategoryV2;
import com.talnelia.fenbeitong.ui.purchase.model.PreOrderRequest;
import com.talnelia.fenbeitong.ui.purchase.model.PreOrderResult;
import com.talnelia.fenbeitong.ui.purchase.model.ProductDetail;
import com.talnelia.fenbeitong.ui.purchase.model.PurchaseItem;
import com.talnelia.fenbeitong.ui.purchase.model.PurchaseOrderSku;
import com.talnelia.fenbeitong.ui.purchase.model.SearchPurchaseRequest;
import com.talnelia.fenbeitong.ui.purchase.model.SubmitOrderRequest;
import com.talnelia.fenbeitong.ui.remark.model.RemarkTitleListResult;
import com.talnelia.fenbeitong.view.StringUtil;
import com.zhy.http.okhttp.request.RequestCall;
import java.util.List;

/**
 * Static helpers for one API call each. Each helper builds the request, tags it with the caller's
 * object, and runs it at once with an ApiCallBack that passes the result to the listener. The tag
 * is the okhttputils request tag, so requests can be grouped and cancelled by that object. When
 * the listener type is a List, the class handed to ApiCallBack is the element class, not List.
 */
public class ApiRequestFactory {

    /**
     * Every URL is HOST plus a path. It must be set before the first call, because a null HOST is
     * concatenated as the text "null".
     */
    protected static String  HOST;                // 主机地址

    public static void getMallCategories(Object object,
            ApiRequestListener<List<MallCategory>> listener) {

        createGetHttpBuilder().tag(object).url(HOST + "/v1/api/mall/categories")
                .params(new ParamsMap.Builder().build()).build().execute(new ApiCallBack<List<MallCategory>>(listener, MallCategory.class) {});
    }

    public static void getPersonalMallCategories(Object object,
                                       ApiRequestListener<MallCategoryV2> listener) {

        createGetHttpBuilder().tag(object).url(HOST + "/mall_biz/mall/personal/getCategories")
                .params(new ParamsMap.Builder().build()).build().execute(new ApiCallBack<MallCategoryV2>(listener, MallCategoryV2.class) {});
    }

    /**
     * Page size is fixed at "10". pageNum is sent as given. The request object's own fields are
     * added to the query by ParamsMap.
     */
    public static void searchPurchase(Object object, SearchPurchaseRequest request, String pageNum,
            ApiRequestListener<PurchaseItem> listener) {

        createGetHttpBuilder().tag(object).url(HOST + "/v1/api/mall/search")
                .params(new ParamsMap.Builder().add(request)
                        .add("page_size", 10 + "").add("page_num", pageNum).build()).build()
                .execute(new ApiCallBack<PurchaseItem>(listener, PurchaseItem.class) {});
    }

    public static void searchPrivatePurchase(Object object, SearchPurchaseRequest request, String pageNum,
                                      ApiRequestListener<PurchaseItem> listener) {
        // List filters go into the query string as repeated keys
        String categoryCodesStr = "";
        // Each non-empty list becomes repeated keys, e.g. codes [3, 7] give
        // "category_codes=3&category_codes=7". An empty or missing list leaves the string empty,
        // so that filter drops out of the URL. Values are joined as they stand, with no encoding
        // step here.
        List<Integer> categoryCodes = request.getCategory_code();
        if (!ListUtil.isEmpty(categoryCodes)) {
            categoryCodesStr = "category_codes=";
            for (int i = 0; i < categoryCodes.size(); i++) {
                String code = String.valueOf(categoryCodes.get(i));
                // The separator goes after every element except the last, so the string never ends
                // with a dangling "&category_codes=".
                if (i < categoryCodes.size() - 1) {
                    categoryCodesStr += code + "&category_codes=";
                }else {
                    categoryCodesStr += code;
                }
            }
        }

        String brandNameStr = "";
        List<String> brandNames = request.getBrand_name();
        // Same scheme as the category codes: names ["A", "B"] give "brand_names=A&brand_names=B".
        if (!ListUtil.isEmpty(brandNames)) {
            brandNameStr = "brand_names=";
            for (int i = 0; i < brandNames.size(); i++) {
                String name = brandNames.get(i);
                if (i < brandNames.size() - 1) {
                    brandNameStr += name + "&brand_names=";
                }else {
                    brandNameStr += name;
                }
            }
        }

        // Only the first filter present gets the "?". When both are present they are joined by
        // "&", e.g. "?category_codes=3&brand_names=A". When neither is present the path stays
        // empty, so the URL has no "?" from this step.
        String path = "";
        if (!"".equals(categoryCodesStr) && !"".equals(brandNameStr)) {
            path = "?" + categoryCodesStr + "&" + brandNameStr;
        }else if (!"".equals(categoryCodesStr) && "".equals(brandNameStr)){
            path = "?" + categoryCodesStr;
        }else if ("".equals(categoryCodesStr) && !"".equals(brandNameStr)) {
            path = "?" + brandNameStr;
        }else {
            path = "";
        }

        // The manually built query string is part of the URL, while the request fields, page_size
        // and page_num still go through params(). Any change to how params are appended has to
        // keep both parts in one valid query string.
        createGetHttpBuilder().tag(object).url(HOST + "/search/api/v0/mall/search/page" + path)
                .params(new ParamsMap.Builder().add(request)
                        .add("page_size", 10 + "").add("page_num", pageNum).build()).build()
                .execute(new ApiCallBack<PurchaseItem>(listener, PurchaseItem.class) {

                });
    }



    public static void chooseProvince(Object object, ApiRequestListener<List<AddressBean>> listener) {
        createGetHttpBuilder().tag(object).url(HOST + "/v1/api/mall/provinces").params(new ParamsMap.Builder().build()).build().execute(
                new ApiCallBack<List<AddressBean>>(listener, AddressBean.class) {});
    }

    public static void chooseCity(Object object, String proviceId,
            ApiRequestListener<List<AddressBean>> listener) {
        // The province id is appended as a path segment. The cities, counties and towns calls form
        // a chain, each taking the id picked at the level above.
        createGetHttpBuilder().tag(object).url(HOST + "/v1/api/mall/cities/" + proviceId).params(new ParamsMap.Builder().build()).build().execute(
                new ApiCallBack<List<AddressBean>>(listener, AddressBean.class) {});
    }

    public static void chooseCoutry(Object object, String cityId,
            ApiRequestListener<List<AddressBean>> listener) {
        createGetHttpBuilder().tag(object).url(HOST + "/v1/api/mall/counties/" + cityId).params(new ParamsMap.Builder().build()).build().execute(
                new ApiCallBack<List<AddressBean>>(listener, AddressBean.class) {});
    }

    public static void chooseTown(Object object, String countryId,
            ApiRequestListener<List<AddressBean>> listener) {
        createGetHttpBuilder().tag(object).url(HOST + "/v1/api/mall/towns/" + countryId).params(new ParamsMap.Builder().build()).build().execute(
                new ApiCallBack<List<AddressBean>>(listener, AddressBean.class) {});
    }

    public static void addAddress(Object object, AddressItemRequest addressItemRequest,
            ApiRequestListener<BaseBean> listener) {
        createPostJsonBuilder().tag(object)
                               .url(HOST + "/v1/api/mall/address")
                               .content(new ParamsMap.Builder().addObjectForJson(addressItemRequest).buildJsonObject()
                               )
                               .build()
                               .execute(new ApiCallBack<BaseBean>(listener) {});
    }

    /**
     * Edit differs from add only in the address id appended to the path. Both send the address
     * object as a JSON body.
     */
    public static void editAddress(Object object, String addressId,
            AddressItemRequest addressItemRequest, ApiRequestListener<BaseBean> listener) {
        createPostJsonBuilder().tag(object)
                               .url(HOST + "/v1/api/mall/address/" + addressId)
                               .content(new ParamsMap.Builder().addObjectForJson(addressItemRequest).buildJsonObject()
                               )
                               .build()
                               .execute(new ApiCallBack<BaseBean>(listener) {});
    }

    public static void queryAddressList(Object object,
            ApiRequestListener<List<AddressItemRequest>> listener) {
        createGetHttpBuilder().tag(object).url(HOST + "/v1/api/mall/address/list").params(new ParamsMap.Builder().build()).build().execute(
                new ApiCallBack<List<AddressItemRequest>>(listener, AddressItemRequest.class) {});
    }

    /**
     * DELETE with the id in the path and no params.
     */
    public static void deleteAddress(Object object, String addrId, ApiRequestListener listener) {
        createDeleteHttpBuilder().tag(object).url(HOST + "/v1/api/mall/address/" + addrId).build()
                .execute(new ApiCallBack<BaseBean>(listener) {});
    }

    /**
     * address_id is sent with the product lookup, so the result can depend on the chosen delivery
     * address.
     */
    public static void getProductDetail(Object object, String productId, String addressId,
            ApiRequestListener<ProductDetail> listener) {
        createGetHttpBuilder().tag(object)
                              .url(HOST + "/v1/api/mall/products/" + productId)
                              .params(new ParamsMap.Builder().add("address_id", addressId)
                                                             .build()).build()
                .execute(new ApiCallBack<ProductDetail>(listener, ProductDetail.class) {});
    }

    public static void getPrivateProductDetail(Object object, String productId, String addressId,
                                        ApiRequestListener<ProductDetail> listener) {
        // The sku_id query is written straight into the URL, which already has a "?". address_id
        // still comes from params(), so both end up in the same query string.
        createGetHttpBuilder().tag(object)
                .url(HOST + "/mall_biz/mall/personal/queryAppSkuDetail/?sku_id=" + productId)
                .params(new ParamsMap.Builder().add("address_id", addressId)
                        .build()).build()
                .execute(new ApiCallBack<ProductDetail>(listener, ProductDetail.class) {
                });
    }

    public static void preOrder(Object object, PreOrderRequest preOrderRequest,
            ApiRequestListener<PreOrderResult> listener) {

        createPostJsonBuilder().tag(object)
                               .url(HOST + "/v1/api/mall/order/pre_check")
                               .content(new ParamsMap.Builder().addObjectForJson(preOrderRequest).buildJsonObject()
                               )
                               .build()
                               .execute(new ApiCallBack<PreOrderResult>(listener, PreOrderResult.class) {});
    }

    public static void bookPurchaseOrder(Object object, SubmitOrderRequest submitOrderRequest,
            ApiRequestListener<BookPurchaseResult> listener) {
        createPostJsonBuilder().tag(object)
                               .url(HOST + "/v1/api/mall/orders")
                               .content(new ParamsMap.Builder().addObjectForJson(submitOrderRequest)
                                                               .buildJsonObject())
                               .build()
                               .execute(
                                       new ApiCallBack<BookPurchaseResult>(listener, BookPurchaseResult.class) {});
    }

    /**
     * The body holds only order_id, built with buildJson() from a single key, unlike the
     * object-based POST bodies.
     */
    public static void payPurchaseOrder(Object object, String orderId,
            ApiRequestListener<BaseBean> listener) {
        createPostJsonBuilder().tag(object).url(HOST + "/v1/api/mall/order/pay")
                               .content(new ParamsMap.Builder().add("order_id", orderId)
                                                               .buildJson())
                               .build()
                               .execute(new ApiCallBack<BaseBean>(listener) {});
    }

    /**
     * Same single-field order_id body as payPurchaseOrder. The order of url() and tag() does not
     * matter on the builder.
     */
    public static void cancelPurchaseOrder(Object object, String orderId,
            ApiRequestListener<BaseBean> listener) {
        createPostJsonBuilder().url(HOST + "/v1/api/mall/order/cancel").tag(object)
                .content(new ParamsMap.Builder().add("order_id", orderId)
                                                .buildJson())
                .build().execute(new ApiCallBack<BaseBean>(listener) {});
    }


    public static void getpuchaseOrderList(Object object, OrderListRequest orderListRequest,
            ApiRequestListener<PurchaseOrder> listener) {
        // addObject puts the list request's fields into GET query params. The POST helpers use
        // addObjectForJson with buildJsonObject for a JSON body instead.
        createGetHttpBuilder().tag(object).url(HOST + "/v2/orders/mall")
                .params(new ParamsMap.Builder().addObject(orderListRequest)
                                               .build()).build()
                .execute(new ApiCallBack<PurchaseOrder>(listener, PurchaseOrder.class) {});
    }

    public static void getOrderSkuList(Object object, String orderid, ApiRequestListener<PurchaseOrderSku> listener){

        // The order id is placed inside the path, before "/goods".
        createGetHttpBuilder().tag(object).url(HOST + "/v1/api/mall/order/" + orderid + "/goods")
                .params(new ParamsMap.Builder().build())
                .build().execute(new ApiCallBack<PurchaseOrderSku>(listener, PurchaseOrderSku.class) {

        });
    }

    public static void getPurchaseOrder(Object object, String orderId,
            ApiRequestListener<PurchaseOrderDetail> listener) {
        createGetHttpBuilder().tag(object).url(HOST + "/v1/api/mall/order/detail")
                .params(new ParamsMap.Builder().add("order_id", orderId)
                                               .build()).build()
                .execute(new ApiCallBack<PurchaseOrderDetail>(listener, PurchaseOrderDetail.class) {});
    }

    /**
     * Both order_id and sku_id are required query params. The BaseBean response carries whether an
     * after-sale request may be started for that item.
     */
    public static void getIsCanApplyAftersale(Object object, String orderId, String skuId,
            ApiRequestListener<BaseBean> listener) {
        createGetHttpBuilder().tag(object).url(HOST + "/v1/api/mall/after_sale/beforeapply")
                .params(new ParamsMap.Builder().add("order_id", orderId).add("sku_id", skuId)
                                               .build()).build().execute(
                new ApiCallBack<BaseBean>(listener, BaseBean.class) {});
    }

    /**
     * The confirmation result comes back as an OrderIdBean, not a plain BaseBean.
     */
    public static void confirmReceipt(Object object, String orderId,
            ApiRequestListener<OrderIdBean> listener) {
        createPostJsonBuilder().url(HOST + "/v1/api/mall/order/fbself/confirm/receive").tag(object)
                .content(new ParamsMap.Builder().add("order_id", orderId)
                                                .buildJson())
                .build().execute(new ApiCallBack<OrderIdBean>(listener, OrderIdBean.class) {});
    }

    public static void getPurcahseLogistics(Object object, String order_id,
            ApiRequestListener<List<PurchaseLogistics>> listener) {
        createGetHttpBuilder().tag(object).url(HOST + "/v1/api/mall/order/logistics")
                .params(new ParamsMap.Builder().add("order_id", order_id)
                                               .build()).build().execute(
                new ApiCallBack<List<PurchaseLogistics>>(listener, PurchaseLogistics.class) {});
    }

    public static void getPurchaseAvailable(Object object, String orderId, String skuId,
            ApiRequestListener<PickType> listener) {
        createGetHttpBuilder().tag(object).url(HOST + "/v1/api/mall/after_sale/available")
                .params(new ParamsMap.Builder().add("order_id", orderId).add("sku_id", skuId)
                                               .build()).build().execute(
                new ApiCallBack<PickType>(listener, PickType.class) {});
    }

    public static void getAfterSaleLiist(Object object, OrderListRequest orderListRequest,
            ApiRequestListener<PurchaseAfterMarket> listener) {
        createGetHttpBuilder().tag(object).url(HOST + "/v2/orders/service")
                              .params(new ParamsMap.Builder().addObject(orderListRequest)
                                                             .build()).build().execute(
                new ApiCallBack<PurchaseAfterMarket>(listener, PurchaseAfterMarket.class) {});

    }

    /**
     * The after-sale id goes out as "as_id". The detail, refund-detail and cancel calls share this
     * key.
     */
    public static void getAfterSaleDetail(Object object, String afterSaleId,
            ApiRequestListener<PurchaseAfterSaleDetail> listener) {
        createGetHttpBuilder().tag(object).url(HOST + "/v1/api/mall/after_sale/detail")
                              .params(new ParamsMap.Builder().add("as_id", afterSaleId).build())
                              .build()
                              .execute(new ApiCallBack<PurchaseAfterSaleDetail>(listener, PurchaseAfterSaleDetail.class
                              ) {});
    }

    public static void getAfterSaleRefundDetail(Object object, String afterSaleId,
            ApiRequestListener<AfterSaleRefundDetail> listener) {
        createGetHttpBuilder().tag(object).url(HOST + "/v1/api/mall/after_sale/refund_detail")
                              .params(new ParamsMap.Builder().add("as_id", afterSaleId).build())
                              .build()
                              .execute(new ApiCallBack<AfterSaleRefundDetail>(listener, AfterSaleRefundDetail.class
                              ) {});
    }

    public static void commitAfterSale(Object object, ApplyAfterSaleRequest applyAfterSaleRequest,
            ApiRequestListener<ApplyAfterSaleResponse> listener) {
        createPostJsonBuilder().tag(object)
                               .url(HOST + "/v1/api/mall/after_sale/apply")
                               .content(new ParamsMap.Builder().addObjectForJson(applyAfterSaleRequest)
                                                               .buildJsonObject()
                               )
                               .build()
                               .execute(new ApiCallBack<ApplyAfterSaleResponse>(listener, ApplyAfterSaleResponse
                                       .class
                               ) {});
    }

    public static void cancleApplyAfterSale(Object object, String afterSaleId,
            ApiRequestListener<BaseBean> listener) {
        // Cancelling an after-sale request is a GET with as_id in the query, not a POST.
        createGetHttpBuilder().tag(object).url(HOST + "/v1/api/mall/after_sale/cancel")
                              .params(new ParamsMap.Builder().add("as_id", afterSaleId).build())
                              .build().execute(new ApiCallBack<BaseBean>(listener) {});
    }

    public static void commitAfterSaleExpress(Object object,
            AfterSaleExpressRequest afterSaleExpressRequest, ApiRequestListener<BaseBean> listener) {
        createPostJsonBuilder().tag(object)
                               .url(HOST + "/v1/api/mall/after_sale/express/submit")
                               .content(new ParamsMap.Builder().addObjectForJson(afterSaleExpressRequest)
                                                               .buildJsonObject()
                               )
                               .build()
                               .execute(new ApiCallBack<BaseBean>(listener) {});
    }

    /**
     * The province and city codes, page_index and a fixed page_size of 20 are always sent.
     * Longitude, latitude and the search text are added only when non-empty, so the server never
     * receives blank values for them.
     */
    public static void getRestaurantList(Object object, String provienceId, String cityId,
            String longitude, String latitude, String search, int page_index,
            ApiRequestListener<RestaurantListResponse> listener) {
        ParamsMap.Builder builder = new ParamsMap.Builder();
        builder.add("province_code", provienceId).add("city_code", cityId).add(
                "page_index", page_index + "").add("page_size", 20 + "");

        if (!StringUtil.isEmpty(longitude)) {
            builder.add("longitude", longitude);
        }
        if (!StringUtil.isEmpty(latitude)) {
            builder.add("latitude", latitude);
        }

        if (!StringUtil.isEmpty(search)) {
            builder.add("input", search);
        }
        createGetHttpBuilder().tag(object).url(HOST + "/dinner/shops")
                              .params(builder.build()).build().execute(
                new ApiCallBack<RestaurantListResponse>(listener, RestaurantListResponse.class) {});
    }

    public static void getRestaurantDetail(Object object, String restrantId,
            ApiRequestListener<Restaurant> listener) {
        createGetHttpBuilder().tag(object).url(HOST + "/dinner/shop/detail/" + restrantId)
                              .params(new ParamsMap.Builder().build()).build().execute(
                new ApiCallBack<Restaurant>(listener, Restaurant.class) {});
    }

    public static void getCouponDescription(Object object, String couponCode,
            ApiRequestListener<Coupon> listener) {

        createGetHttpBuilder().tag(object).url(HOST + "/v1/api/spaceX/coupon/detail")
                              .params(new ParamsMap.Builder().add("code", couponCode).build()).build()
                              .execute(new ApiCallBack<Coupon>(listener, Coupon.class) {});
    }

    public static void getCoupons(Object object, String category, int pageIndex,
            ApiRequestListener<CouponsResult> listener) {

        ParamsMap.Builder builder = new ParamsMap.Builder();
        builder.add("category", category);
        // A pageIndex of 0 sends neither pageIndex nor pageSize, so only the category goes to the
        // server. Any other value asks for pages of 20.
        if (pageIndex != 0) { // 分页
            builder.add("pageIndex", pageIndex + "").add("pageSize", 20 + "");
        }

        createGetHttpBuilder().tag(object).url(HOST + "/v1/api/spaceX/coupon/unexpired").params(builder.build())
                              .build().execute(
                new ApiCallBack<CouponsResult>(listener, CouponsResult.class) {});
    }

    public static void getIndexInfo(Object object, ApiRequestListener<IndexInfo> listener) {
        // Params come from buildNoSign() rather than build(), as in getAppFlashConfig and
        // getOrderRemarkTips. Keep that pairing when editing these calls.
        createGetHttpBuilder().tag(object)
                .url(HOST + "/stereo/open/config/index")
                .params(new ParamsMap.Builder()
                        .buildNoSign())
                .build().execute(new ApiCallBack<IndexInfo>(listener, IndexInfo.class) {});
    }

    /**
     * The long timestamp is sent as its decimal string.
     */
    public static void getHoteCampaignList(Object object, String business_type, long timestamp,
            ApiRequestListener<List<HotelCampaign>> listener) {
        createGetHttpBuilder().tag(object)
                .url(HOST + "/campaign/hotel/campaign_list")
                .params(new ParamsMap.Builder().add("business_type", business_type)
                        .add("timestamp", timestamp + "")
                        .build())
                .build().execute(new ApiCallBack<List<HotelCampaign>>(listener, HotelCampaign.class) {});
    }

    public static void getHotelCampaignInfo(Object object, String campaign_code, long timestamp,
            ApiRequestListener<HotelCampaignInfo> listener) {
        // The argument campaign_code is sent under the key "campaign_id".
        createGetHttpBuilder().tag(object)
                .url(HOST + "/campaign/hotel/campaign_detail")
                .params(new ParamsMap.Builder().add("campaign_id", campaign_code)
                        .add("timestamp", timestamp + "")
                        .build())
                .build().execute(new ApiCallBack<HotelCampaignInfo>(listener, HotelCampaignInfo.class) {});

    }

    public static void getAppFlashConfig(Object object, ApiRequestListener<List<AppFlashConfig>>
            listener) {
        createGetHttpBuilder().tag(object)
                .url(HOST + "/common/flash_screen_page/config")
                .params(new ParamsMap.Builder()
                        .buildNoSign())
                .build().execute(new ApiCallBack<List<AppFlashConfig>>(listener, AppFlashConfig.class) {
        });
    }

    public static void getOrderRemarkTips(Object object, int page, ApiRequestListener<RemarkTitleListResult>
            listener){
        // This is the only helper that uses the cached GET builder, with cache key "cache_long".
        // The int argument named page is sent as "type".
        createGetCachedHttpBuilder("cache_long").tag(object)
                                                      .url(HOST + "/common/get_order_mark_items")
                                                      .params(new ParamsMap.Builder().add("type",page+"")
                                                                                     .buildNoSign())
                                                      .build().execute(new ApiCallBack<RemarkTitleListResult>(listener, RemarkTitleListResult.class) {});
    }

    /**
     * The call is executed before it is returned. The caller gets the RequestCall that is already
     * running, for example to cancel it, and must not execute it a second time.
     */
    public static RequestCall getCustomFields(Object object, int page, ApiRequestListener<List<CustomFieldResult>>
            listener){
        RequestCall requestCall = createGetHttpBuilder().tag(object)
                .url(HOST + "/saas/fields/setup/app_query")
                .params(new ParamsMap.Builder().add("business",page+"")
                        .build())
                .build();

        requestCall.execute(new ApiCallBack<List<CustomFieldResult>>(listener, CustomFieldResult.class) {});

        return requestCall;
    }



    /**
     * cityId and orderType are passed through as given, under the keys "city_id" and "order_type".
     */
    public static void getTipsList(Object object,String cityId,String orderType,ApiRequestListener<TipsListModel> listener){
        createGetHttpBuilder().tag(object)
                .url(HOST + "/taxi/dida/tipping")
                .params(new ParamsMap.Builder().add("city_id",cityId)
                        .add("order_type",orderType)
                        .build())
                .build()
                .execute(new ApiCallBack<TipsListModel>(listener,TipsListModel.class) {});
    }

}
