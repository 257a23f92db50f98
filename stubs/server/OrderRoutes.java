package server;

import static server.Reply.keyValue;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;

/**
 * The order centre's lists (ui/order list fragments). Each list reads the Store table
 * "order_list_KIND" (KIND: flight, hotel, train, car, mall, after_sale, dinner, takeaway, movie,
 * bemore), rows {user_id, company_id, state, ...the list item's own fields}, which the parts that
 * book orders (or tests) fill. A list asks with page_index / page_size and, where it has tabs,
 * state (0 = all); search_category 1 lists the whole company's orders instead of the user's.
 */
public class OrderRoutes {

    public static void install() {
        Routes.register("/airticket/intl/order/list", req -> paged(req, "flight", "results"));
        Routes.register("/v2/orders/air", req -> paged(req, "flight", "results"));
        Routes.register("/v2/orders/hotel", req -> paged(req, "hotel", "results"));
        Routes.register("/v2/orders/train", req -> paged(req, "train", "results"));
        Routes.register("/v2/orders/taxi", req -> paged(req, "car", "results"));
        Routes.register("/car_biz/v2/orders/admin/taxi", req -> paged(req, "car", "results"));
        Routes.register("/v2/orders/mall", req -> paged(req, "mall", "results"));
        Routes.register("/v2/orders/service", req -> paged(req, "after_sale", "results"));
        Routes.register("/dinner/orders", req -> paged(req, "dinner", "data"));
        Routes.register("/noc/search/takeaway/app/order/list/personal/v2", req -> paged(req, "takeaway", "content"));
        Routes.register("/noc/search/takeaway/app/order/list/company/v2", req -> paged(req, "takeaway", "content"));
        Routes.register("/noc/search/ticket/order/list", req -> paged(req, "movie", "content"));
        Routes.register("/bemore/v1/mall/orders/do_list/", req -> {
            JSONArray out = new JSONArray();
            out.addAll(rows(req, "bemore"));
            return out;
        });

        Routes.register("/v1/api/air/order/detail", req -> flightDetail(req, ownFlight(req, req.need("order_id"))));
        Routes.register("/v1/api/air/reason_list", req -> {
            JSONObject out = new JSONObject(true);
            out.put("cancel_reason_list", reasons("行程变更", "航班选错", "价格变动", "其他原因"));
            return out;
        });
        Routes.register("/v1/api/air/order/cancel", OrderRoutes::cancelFlight);
        Routes.register("/air_biz/domestic/order/refund/fee/detail/{id}", req -> refundFee(ownFlight(req, req.pathVar("id"))));
        Routes.register("/air_biz/v1/api/air/batchRefund", OrderRoutes::refundFlight);
        // Reasons of a refund the passenger did not choose (involuntary refund): the airline's doing.
        Routes.register("/air_biz/v1/api/air/nonVoluntary/list", req -> reasons("航班取消", "航班延误", "航班时刻变更", "旅客身体原因"));

        Routes.register("/v1/api/train/order/detail", req -> trainDetail(req, TrainRoutes.ownOrder(req, req.need("order_id"))));
        Routes.register("/v1/api/train/order/cancel", OrderRoutes::cancelTrain);
        Routes.register("/v1/api/train/order/refund", OrderRoutes::refundTrain);

        Routes.register("/v1/api/hotel/order_detail", req -> hotelDetail(req, ownHotel(req, req.need("order_id"))));
        Routes.register("/v1/api/hotel/order/cancel", OrderRoutes::cancelHotel);
        Routes.register("/v1/api/hotel/order/refund", OrderRoutes::checkOutHotel);
        Routes.register("/v1/api/hotel/orders/price_detail", req -> hotelPrices(ownHotel(req, req.need("order_id"))));

        Routes.register("/taxi/query_complaint_items", req -> complaintItems());
        Routes.register("/taxi/complaint", OrderRoutes::complainCar);
        Routes.register("/taxi/add_comment", OrderRoutes::commentCar);

        Routes.register("/v1/api/mall/order/detail", req -> mallDetail(req, ShopRoutes.mallOrder(req, req.need("order_id"))));
        Routes.register("/v1/api/mall/order/cancel", req -> mallStep(req, 1, MALL_CANCELLED, "订单当前状态不可取消"));
        Routes.register("/v1/api/mall/order/fbself/confirm/receive", req -> mallStep(req, 2, MALL_RECEIVED, "订单当前状态不可确认收货"));
        Routes.register("/v1/api/mall/order/logistics", req -> mallTrack(ShopRoutes.mallOrder(req, req.need("order_id"))));
        Routes.register("/v1/api/mall/after_sale/beforeapply", req -> {
            JSONObject order = ShopRoutes.mallOrder(req, req.need("order_id"));
            if (order.getIntValue("state") != 2 && order.getIntValue("state") != MALL_RECEIVED) throw new ApiError(400, "订单未支付，不能申请售后");
            return new JSONObject();
        });

        Routes.register("/dinner/order/detail/{id}", req -> dinnerDetail(req, ownDinner(req, req.pathVar("id"))));
        Routes.register("/dinner/order/cancel", OrderRoutes::cancelDinner);

        Routes.register("/noc/search/takeaway/app/order/{id}/detail/v2", req -> takeawayDetail(req, ownTakeaway(req, req.pathVar("id"))));
        Routes.register("/noc/biz/takeaway/order/{id}/cancel/v2", OrderRoutes::cancelTakeaway);
        Routes.register("/noc/search/ticket/order/detail", req -> movieDetail(req, ownRow(req, "order_list_movie", req.need("orderId"))));
        Routes.register("/mall_biz/film/piaoyou/order/cancel", OrderRoutes::cancelMovie);
        Routes.register("/bemore/v1/mall/orders/{id}/do_retrieve/", req -> bemoreDetail(ownRow(req, "order_list_bemore", req.pathVar("id"))));

        Routes.register("/airticket/intl/order/detail/{id}", req -> intlDetail(req, ownRow(req, "intl_orders", req.pathVar("id"))));
        Routes.register("/airticket/intl/order/cancel", OrderRoutes::cancelIntl);

        Routes.register("/v1/api/mall/after_sale/cancel", OrderRoutes::cancelAfterSale);
        Routes.register("/v1/api/mall/after_sale/refund_detail", req -> afterSaleRefund(ownRow(req, "shop_after_sales", req.need("as_id"))));

        Routes.register("/cashier/pay/payability/v2", OrderRoutes::payability);
        Routes.register("/cashier/pay/payordertrade/v2", OrderRoutes::payTrade);
        Routes.register("/cashier/pay/paythirdtrade/v2", OrderRoutes::thirdPartyTrade);
        // The pay success screen asks whether a FenBei-coin draw follows; none is running.
        Routes.register("/activity/fbb/lottery/v4", req -> {
            JSONObject out = new JSONObject(true);
            out.put("show", false);
            return out;
        });
    }

    /** A row of a Store table that belongs to the user, or ApiError 404. */
    static JSONObject ownRow(Req req, String table, String id) {
        JSONObject o = Store.get(table, id);
        if (o == null || !req.userId().equals(o.getString("user_id"))) throw new ApiError(404, "订单不存在");
        return o;
    }

    // ---- international flight orders (IntlRoutes keeps them in "intl_orders": status key 1 unpaid, 2 paid, issuing) ----

    static final int INTL_CANCELLED = 3;

    /** The detail screen's status: 1100 unpaid (cancel / pay), 1700 issuing, 1400 cancelled. */
    static JSONObject intlStatus(JSONObject order) {
        switch (order.getJSONObject("status").getIntValue("key")) {
            case 2: return keyValue(1700, "出票中");
            case INTL_CANCELLED: return keyValue(1400, "已取消");
            default: return keyValue(1100, "待支付");
        }
    }

    static Object intlDetail(Req req, JSONObject order) {
        JSONObject d = new JSONObject(true);
        d.put("order_id", order.getString("id"));
        d.put("status", intlStatus(order));
        d.put("total_price_str", "¥" + IntlRoutes.money(order.getDoubleValue("total_price")));
        d.put("create_time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(order.getLongValue("create_time"))));
        d.put("user_name", req.user.getString("name"));
        d.put("user_phone", req.user.getString("phone"));
        d.put("contact_name", order.getString("contact_name"));
        d.put("contact_phone", order.getString("contact_phone"));
        d.put("remark_reason", order.getString("remark_reason"));
        d.put("remark_detail", order.getString("remark_detail"));
        d.put("custom_remark", order.getJSONArray("custom_remark"));
        JSONObject cost = order.getJSONObject("cost_attribution");
        d.put("cost_attribution_name", cost == null ? null : cost.getString("name"));
        d.put("can_process", true);
        d.put("is_manual", false);
        // booking_tag_key "codes|cabin|dep_date[|ret_date]": one segment a code, the way out first, each on its date.
        String[] key = order.getString("booking_tag_key").split("\\|");
        String[] codes = key[0].split(",");
        String cabinName = key[1];
        JSONArray segs = new JSONArray();
        for (int i = 0; i < codes.length; i++) {
            JSONObject it = IntlRoutes.itinerary(codes[i]);
            if (it == null) continue;
            for (Object p : it.getJSONArray("prices")) {
                if (key[1].equals(((JSONObject) p).getString("cabin"))) cabinName = ((JSONObject) p).getString("cabin_name");
            }
            JSONObject legs = IntlRoutes.segments(it, key.length > 2 + i ? key[2 + i] : null);
            JSONArray details = legs.getJSONArray("segments");
            JSONObject first = details.getJSONObject(0);
            JSONObject last = details.getJSONObject(details.size() - 1);
            JSONObject seg = new JSONObject(true);
            seg.put("trip_type", i + 1);
            seg.put("dep_city_name", it.getString("dep_city_name"));
            seg.put("arr_city_name", it.getString("arr_city_name"));
            seg.put("dep_date", first.getString("dep_date"));
            seg.put("arr_date", last.getString("arr_date"));
            seg.put("dep_time", it.getString("dep_time"));
            seg.put("arr_time", it.getString("arr_time"));
            seg.put("days", it.getIntValue("days"));
            seg.put("duration", it.getString("duration"));
            seg.put("middle_stop_count", it.getIntValue("stop_num"));
            seg.put("transfer_count", it.getIntValue("transfer_num"));
            seg.put("dep_airport", it.getString("dep_airport_name"));
            seg.put("dep_terminal", it.getString("dep_terminal"));
            seg.put("arr_airport", it.getString("arr_airport_name"));
            seg.put("arr_terminal", it.getString("arr_terminal"));
            seg.put("cabin", key[1]);
            seg.put("cabin_msg", cabinName);
            JSONArray flights = new JSONArray();
            for (Object f : it.getJSONArray("flights")) {
                JSONObject x = new JSONObject(true);
                x.put("airline_name", ((JSONObject) f).getString("airline_name"));
                x.put("flight_no", ((JSONObject) f).getString("flight_no"));
                flights.add(x);
            }
            seg.put("flight_info_list", flights);
            seg.put("segment_detail_info_list", details);
            segs.add(seg);
        }
        d.put("segment_info_list", segs);
        d.put("trip_type", segs.size() > 1 ? 2 : 1);
        JSONArray passengers = new JSONArray();
        for (Object id : order.getJSONArray("passenger_id_list")) {
            JSONObject c = IntlRoutes.ownCompanion(req, String.valueOf(id));
            JSONObject u = c == null ? Store.get("users", String.valueOf(id)) : null;
            JSONObject p = new JSONObject(true);
            if (c != null) {
                p.put("name", c.getString("name"));
                p.put("en_name", c.getString("family_name") + "/" + c.getString("given_name"));
                p.put("phone", c.getString("phone"));
                JSONObject type = c.getJSONObject("id_type");
                p.put("identity_type_name", type == null ? "护照" : type.getString("value"));
                p.put("identity_no", c.getString("id_number"));
            } else if (u != null) {
                p.put("name", u.getString("name"));
                p.put("en_name", u.getString("name"));
                p.put("phone", u.getString("phone"));
            }
            passengers.add(p);
        }
        d.put("passenger_list", passengers);
        d.put("price_detail", new JSONArray());
        d.put("luggage_info_list", new JSONArray());
        return d;
    }

    /** POST /airticket/intl/order/cancel (order_id): an unpaid order is cancelled, list row included. */
    static Object cancelIntl(Req req) {
        JSONObject order = ownRow(req, "intl_orders", req.need("order_id"));
        if (order.getJSONObject("status").getIntValue("key") != 1) throw new ApiError(100012, "订单当前状态不可取消");
        order.put("status", IntlRoutes.status(INTL_CANCELLED, "已取消"));
        JSONObject row = Store.get("order_list_flight", order.getString("id"));
        if (row != null) {
            row.put("state", INTL_CANCELLED);
            row.put("status", "已取消");
        }
        return Reply.ok(new JSONObject(), "订单已取消");
    }

    // ---- mall after-sale services (ShopRoutes keeps them in "shop_after_sales": state 1 under review;
    //      the seller sets 5 once the goods are refunded, with refund_deduct and refund_reason) ----

    static final int AFTER_SALE_REFUNDED = 5;
    static final int AFTER_SALE_CANCELLED = 9;

    /** The list item of an after-sale service: its product line, step and what may be done with it. */
    static JSONObject afterSaleItem(Req req, JSONObject row) {
        JSONObject out = new JSONObject(true);
        out.putAll(row);
        JSONObject sale = Store.get("shop_after_sales", row.getString("id"));
        if (sale == null) return out;
        JSONObject line = sale.getJSONObject("as_detail_dto");
        JSONObject p = line == null ? null : ShopRoutes.product(line.getString("sku_id"));
        int state = sale.getIntValue("state");
        out.put("as_id", sale.getString("id"));
        out.put("employee_name", req.user.getString("name"));
        out.put("create_time", sale.getLongValue("create_time"));
        out.put("service_type", sale.getIntValue("customer_expect"));
        out.put("step", state);
        out.put("step_name", state == AFTER_SALE_REFUNDED ? "退款完成" : state == AFTER_SALE_CANCELLED ? "已取消" : "审核中");
        out.put("can_process", true);
        out.put("can_cancel", state == 1);
        out.put("show_refund_flag", state == AFTER_SALE_REFUNDED);
        out.put("sku_num", line == null ? 0 : line.getIntValue("sku_num"));
        if (p != null) {
            out.put("sku_id", p.getString("sku_id"));
            out.put("short_description", p.getString("short_description"));
            out.put("image_main_path", p.getString("image"));
            out.put("sale_price", p.getDoubleValue("sale_price"));
            out.put("isfb_product", p.getBooleanValue("isfb_product"));
        }
        return out;
    }

    /** GET /v1/api/mall/after_sale/cancel (as_id): a service still under review is withdrawn. */
    static Object cancelAfterSale(Req req) {
        JSONObject sale = ownRow(req, "shop_after_sales", req.need("as_id"));
        if (sale.getIntValue("state") != 1) throw new ApiError(400, "售后单当前状态不可取消");
        sale.put("state", AFTER_SALE_CANCELLED);
        JSONObject item = Store.get("order_list_after_sale", sale.getString("id"));
        if (item != null) {
            item.put("state", AFTER_SALE_CANCELLED);
            item.put("status", keyValue(AFTER_SALE_CANCELLED, "已取消"));
        }
        return Reply.ok(new JSONObject(), "取消成功");
    }

    /** The refund of a refunded service: the goods' price, less what the seller deducted (e.g. pick-up freight). */
    static Object afterSaleRefund(JSONObject sale) {
        if (sale.getIntValue("state") != AFTER_SALE_REFUNDED) throw new ApiError(400, "退款尚未完成");
        JSONObject line = sale.getJSONObject("as_detail_dto");
        JSONObject p = line == null ? null : ShopRoutes.product(line.getString("sku_id"));
        double fee = p == null ? 0 : Math.round(p.getDoubleValue("sale_price") * line.getIntValue("sku_num") * 100) / 100.0;
        double deduct = sale.getDoubleValue("refund_deduct");
        JSONObject out = new JSONObject(true);
        out.put("fee", fee);
        out.put("deduct", deduct);
        out.put("refund", Math.round((fee - deduct) * 100) / 100.0);
        out.put("reason", sale.getString("refund_reason") == null ? "无" : sale.getString("refund_reason"));
        return out;
    }

    // ---- takeaway orders (ShopRoutes keeps them in "shop_takeaway_orders": state 1 placed, not yet paid; 2 paid) ----

    static final int TAKEAWAY_CANCELLED = 21;

    static JSONObject ownTakeaway(Req req, String id) {
        return ownRow(req, "shop_takeaway_orders", id);
    }

    /** The detail screen's status: 1 waiting for payment (cancellable), 2 paid, 21 cancelled. */
    static JSONObject takeawayStatus(JSONObject order) {
        return order.getIntValue("state") == TAKEAWAY_CANCELLED ? keyValue(TAKEAWAY_CANCELLED, "已取消")
                : order.getIntValue("state") == 2 ? keyValue(2, "已支付") : keyValue(1, "待支付");
    }

    static Object takeawayDetail(Req req, JSONObject order) {
        JSONObject item = Store.get("order_list_takeaway", order.getString("id"));
        JSONObject session = Store.get("shop_takeaway_sessions", order.getString("business_code"));
        JSONObject d = new JSONObject(true);
        d.put("orderId", order.getString("id"));
        d.put("orderType", order.getIntValue("order_type") == 2 ? 2 : 1);
        String created = item == null ? null : item.getString("createTime");
        d.put("createTime", created != null && created.length() == 16 ? created + ":00" : created);
        d.put("canProcess", true);
        d.put("hasRefundOrder", false);
        d.put("orderStatus", takeawayStatus(order));
        double price = order.getDoubleValue("order_price");
        JSONObject pay = new JSONObject(true);
        pay.put("totalPriceStr", String.format("¥%.2f", price));
        pay.put("companyTotalPay", String.format("%.2f", price));
        d.put("paymentInfo", pay);
        d.put("pricePayDetail", new JSONArray());
        JSONObject booker = new JSONObject(true);
        booker.put("username", req.user.getString("name"));
        d.put("bookingPersonInfo", booker);
        if (session != null) {
            JSONObject consignee = new JSONObject(true);
            consignee.put("consigneeName", session.getString("user_name"));
            consignee.put("consigneePhone", session.getString("telephone"));
            consignee.put("consigneeAddr", session.getString("address"));
            d.put("consigneeInfo", consignee);
        }
        JSONObject saas = new JSONObject(true);
        saas.put("costAttributionName", order.getString("cost_attribution_name"));
        saas.put("exceed", order.getBooleanValue("exceed_submit"));
        JSONObject exceed = new JSONObject(true);
        exceed.put("exceed_reason", order.getString("exceed_reason"));
        exceed.put("exceed_reason_comment", order.getString("exceed_reason_comment"));
        saas.put("exceedReason", exceed);
        JSONObject remark = new JSONObject(true);
        remark.put("remark", order.getString("remark"));
        remark.put("remark_detail", order.getString("remark_detail"));
        saas.put("remark", remark);
        saas.put("customExt", order.getJSONArray("custom_remark") == null ? new JSONArray() : order.getJSONArray("custom_remark"));
        d.put("saasInfo", saas);
        JSONObject supplier = new JSONObject(true);
        supplier.put("supplierOrderNo", order.getString("eleme_booking_key"));
        d.put("supplierInfo", supplier);
        return d;
    }

    /** POST /noc/biz/takeaway/order/{id}/cancel/v2: an order not yet paid is cancelled, list row included. */
    static Object cancelTakeaway(Req req) {
        JSONObject order = ownTakeaway(req, req.pathVar("id"));
        if (order.getIntValue("state") != 1) throw new ApiError(400, "订单当前状态不可取消");
        order.put("state", TAKEAWAY_CANCELLED);
        JSONObject item = Store.get("order_list_takeaway", order.getString("id"));
        if (item != null) {
            item.put("state", TAKEAWAY_CANCELLED);
            item.put("orderStatus", takeawayStatus(order));
            item.put("statusColor", "#999999");
        }
        return new JSONObject();
    }

    /** The personal cashier paid the order: it and its list row read 已支付. */
    static void takeawayPaid(JSONObject order) {
        order.put("state", 2);
        JSONObject item = Store.get("order_list_takeaway", order.getString("id"));
        if (item != null) {
            item.put("state", 2);
            item.put("orderStatus", takeawayStatus(order));
            item.put("statusColor", "#4CAF50");
        }
    }

    // ---- movie tickets (rows of "order_list_movie", put there by the ticket seller's side: orderStatus {key, value},
    //      showName, showPlace, showRegion, showSeat, showBeginTime, reserveTime, totalPrice, ...; key 1 unpaid, 82 cancelled) ----

    static Object movieDetail(Req req, JSONObject row) {
        JSONObject d = new JSONObject(true);
        d.putAll(row);
        d.put("orderId", row.getString("id"));
        if (d.getString("userName") == null) d.put("userName", req.user.getString("name"));
        if (d.getString("supplierOrderId") == null) d.put("supplierOrderId", "PY" + row.getString("id"));
        if (d.get("pricePayDetail") == null) d.put("pricePayDetail", new JSONArray());
        d.remove("user_id");
        d.remove("company_id");
        return d;
    }

    /** GET /mall_biz/film/piaoyou/order/cancel (order_id, supplier_order_id): an unpaid ticket order is cancelled. */
    static Object cancelMovie(Req req) {
        JSONObject row = ownRow(req, "order_list_movie", req.need("order_id"));
        if (row.getJSONObject("orderStatus") == null || row.getJSONObject("orderStatus").getIntValue("key") != 1) {
            throw new ApiError(400, "订单当前状态不可取消");
        }
        row.put("orderStatus", keyValue(82, "已取消"));
        row.put("state", 82);
        row.put("statusColor", "#999999");
        return new JSONObject();
    }

    /** A Bemore order as listed; each asked item ({message, content} as posted) shows under its message as name. */
    static Object bemoreDetail(JSONObject row) {
        JSONObject d = new JSONObject(true);
        d.putAll(row);
        JSONArray infos = new JSONArray();
        for (Object x : row.getJSONArray("order_infos")) {
            JSONObject info = new JSONObject(true);
            info.putAll((JSONObject) x);
            info.put("name", info.getString("message"));
            infos.add(info);
        }
        d.put("order_infos", infos);
        return d;
    }

    // ---- cashier: the person pays an order with their FenBei tickets and coins, or through Alipay / WeChat (their stand-ins answer unpaid) ----

    static final String[][] PAYABLE = {{"hotel_orders", "酒店订单"}, {"train_orders", "火车票订单"}, {"flight_orders", "机票订单"},
            {"shop_mall_orders", "采购订单"}, {"car_orders", "用车订单"}, {"intl_orders", "国际机票订单"},
            {"card_orders", "卡券订单"}, {"shop_takeaway_orders", "外卖订单"}};

    /** The user's order of any kind with this id, its snapshot text and its table, or ApiError 404. */
    static Object[] payable(Req req, String id) {
        for (String[] t : PAYABLE) {
            JSONObject o = Store.get(t[0], id);
            if (o != null && req.userId().equals(o.getString("user_id"))) return new Object[]{o, t[1], t[0]};
        }
        throw new ApiError(404, "订单不存在");
    }

    static java.math.BigDecimal cents(double yuan) {
        return java.math.BigDecimal.valueOf(Math.round(yuan * 100));
    }

    /** What the person pays of the order, in cents. */
    static java.math.BigDecimal amount(JSONObject o) {
        // The amount is kept as total_price, a car order's as estimate_price, a takeaway order's as order_price.
        return cents(o.getDoubleValue("total_price") > 0 ? o.getDoubleValue("total_price")
                : o.getDoubleValue("estimate_price") > 0 ? o.getDoubleValue("estimate_price") : o.getDoubleValue("order_price"));
    }

    /**
     * POST /cashier/pay/payability/v2 (fbOrderId, orderType): what the person has to pay, their coins and their
     * usable tickets good for the order's kind (a ticket's type starts its snapshot: 采购 for 采购订单), in cents.
     * The best combination (selectStatus 1) takes the tickets in order until the amount is covered.
     */
    static Object payability(Req req) {
        Object[] found = payable(req, req.need("fbOrderId"));
        JSONObject o = (JSONObject) found[0];
        java.math.BigDecimal total = amount(o);
        JSONArray can = new JSONArray();
        JSONArray cannot = new JSONArray();
        java.math.BigDecimal best = java.math.BigDecimal.ZERO;
        for (Object x : ReportRoutes.voucherList(req, true)) {
            JSONObject v = (JSONObject) x;
            boolean fits = false;
            for (Object type : v.getJSONArray("voucherTypeList")) fits |= ((String) found[1]).startsWith((String) type);
            if (fits && best.compareTo(total) < 0) {
                v.put("selectStatus", 1);
                best = best.add(v.getBigDecimal("balance"));
            }
            (fits ? can : cannot).add(v);
        }
        JSONObject out = new JSONObject(true);
        out.put("totalAmount", total);
        out.put("personalAmount", total);
        out.put("publicAmount", 0);
        out.put("fbbBalance", MainRoutes.coinBalance(req.user).movePointRight(2).setScale(0, java.math.RoundingMode.HALF_UP));
        out.put("bestVouchersAccount", best.min(total));
        out.put("vouchersCanUse", can);
        out.put("vouchersNotCanUse", cannot);
        out.put("aliPayCanPay", true);
        out.put("wxCanPay", true);
        out.put("cashierPayStatus", 0);
        out.put("accountType", 2);
        out.put("cashierTxnId", Store.newId("TX"));
        out.put("deadlineTime", LocalDateTime.now(FlightRoutes.ZONE).plusMinutes(30).format(TIME));
        out.put("fbOrderSnapshot", found[1] + " " + o.getString("id"));
        return out;
    }

    /**
     * POST payordertrade (fbOrderId, orderType, voucherPayDTOList [{voucherId, currentOperationAmount}],
     * personFbbPayPrice, in cents): tickets and coins that cover the whole amount pay the order, the
     * tickets' balances and the coins going down by what each paid; else the trade goes to the third party.
     */
    static Object payTrade(Req req) {
        Object[] found = payable(req, req.need("fbOrderId"));
        JSONObject o = (JSONObject) found[0];
        JSONArray used = req.jsonObject().getJSONArray("voucherPayDTOList");
        java.math.BigDecimal coins = req.jsonObject().getBigDecimal("personFbbPayPrice");
        java.math.BigDecimal covered = coins == null ? java.math.BigDecimal.ZERO : coins;
        for (Object u : used) covered = covered.add(((JSONObject) u).getBigDecimal("currentOperationAmount"));
        if (covered.compareTo(amount(o)) < 0) return thirdPartyTrade(req);
        switch ((String) found[2]) {
            case "shop_mall_orders": ShopRoutes.paid(o); break;
            case "hotel_orders": HotelRoutes.paid(o); break;
            case "car_orders": o.put("personal_paid", true); break;
            case "card_orders": ReportRoutes.cardPaid(o); break;
            case "shop_takeaway_orders": takeawayPaid(o); break;
            default: throw new ApiError(400, "该订单请使用支付宝或微信支付");
        }
        String now = LocalDateTime.now(FlightRoutes.ZONE).format(TIME);
        String snapshot = found[1] + " " + o.getString("id");
        int business = 0;
        for (java.util.Map.Entry<Integer, String> e : ReportRoutes.NAMES.entrySet()) if (found[1].equals(e.getValue() + "订单")) business = e.getKey();
        for (Object u : used) {
            JSONObject v = Store.get("vouchers", ((JSONObject) u).getString("voucherId"));
            java.math.BigDecimal yuan = ((JSONObject) u).getBigDecimal("currentOperationAmount").movePointLeft(2);
            v.put("balance", v.getBigDecimal("balance").subtract(yuan));
            ReportRoutes.voucherFlow(req.userId(), v.getString("id"), 1, business, ReportRoutes.NAMES.get(business), snapshot, o.getString("id"), yuan, now);
        }
        if (coins != null && coins.signum() > 0) {
            JSONObject f = new JSONObject(true);
            f.put("user_id", req.userId());
            f.put("amount", coins.movePointLeft(2).negate());
            f.put("business_type", 1);
            f.put("order_type", req.intParam("orderType", 0));
            f.put("order_id", o.getString("id"));
            f.put("create_time", now);
            f.put("comment", snapshot);
            Store.put("fbb_flows", f, "FF");
        }
        JSONObject out = new JSONObject(true);
        out.put("thirdPartPay", false);
        out.put("fbOrderId", o.getString("id"));
        return out;
    }

    /** POST payordertrade / paythirdtrade: the trade goes to the chosen third party, which has not paid it. */
    static Object thirdPartyTrade(Req req) {
        Object[] found = payable(req, req.need("fbOrderId"));
        String channel = req.param("thirdPartChannel", "PAY_ALI_APP");
        ((JSONObject) found[0]).put("pay_channel", channel);
        JSONObject out = new JSONObject(true);
        out.put("thirdPartPay", true);
        out.put("thirdPartChannel", channel);
        out.put("thirdPartResult", "PAY_WX_APP".equals(channel)
                ? "{\"appid\":\"wx0\",\"partnerid\":\"0\",\"prepayid\":\"" + ((JSONObject) found[0]).getString("id") + "\",\"noncestr\":\"0\",\"timestamp\":\"0\",\"sign\":\"0\"}"
                : "out_trade_no=" + ((JSONObject) found[0]).getString("id"));
        out.put("fbOrderId", ((JSONObject) found[0]).getString("id"));
        out.put("payStatus", 0);
        return out;
    }

    // ---- dining orders (ShopRoutes keeps them in "shop_dinner_orders": state 1 applied, not yet paid) ----

    static final int DINNER_CANCELLED = 9;

    static JSONObject ownDinner(Req req, String id) {
        JSONObject o = Store.get("shop_dinner_orders", id);
        if (o == null || !req.userId().equals(o.getString("user_id"))) throw new ApiError(404, "订单不存在");
        return o;
    }

    /**
     * The detail screen's status: 4120 while the company's pay voucher is being issued (cancellable;
     * the dinner notice says about five minutes), then 4200 waiting to be paid through Alipay at the
     * restaurant (企业支付), 4710 cancelled.
     */
    static JSONObject dinnerStatus(JSONObject o) {
        if (o.getIntValue("state") == DINNER_CANCELLED) return keyValue(4710, "已取消");
        JSONObject item = Store.get("order_list_dinner", o.getString("id"));
        String created = item == null ? null : item.getString("create_time");
        boolean issued = created != null && !LocalDateTime.parse(created, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"))
                .plusMinutes(5).isAfter(LocalDateTime.now());
        return issued ? keyValue(4200, "待支付") : keyValue(4120, "发券中");
    }

    static Object dinnerDetail(Req req, JSONObject o) {
        JSONObject item = Store.get("order_list_dinner", o.getString("id"));
        JSONObject shop = ShopRoutes.restaurant(o.getString("shop_id"));
        JSONObject d = new JSONObject(true);
        d.put("order_id", o.getString("id"));
        d.put("shop_id", o.getString("shop_id"));
        d.put("koufu_shop_id", shop == null ? "" : shop.getString("koufu_shop_id"));
        d.put("branch_shop_name", shop == null ? "" : shop.getString("branch_shop_name"));
        d.put("shop_addr", shop == null ? "" : shop.getString("address"));
        d.put("shop_mobile_no", shop == null ? "" : shop.getString("mobile_no"));
        d.put("contact_name", item == null ? req.user.getString("name") : item.getString("contact_name"));
        d.put("contact_phone", o.getString("contact_phone") == null ? req.user.getString("phone") : o.getString("contact_phone"));
        d.put("person_count", o.getIntValue("person_count"));
        d.put("reason", o.getString("reason"));
        d.put("custom_remark", o.getJSONArray("custom_remark"));
        String created = item == null ? null : item.getString("create_time");
        d.put("create_time", created != null && created.length() == 16 ? created + ":00" : created);
        double price = o.getDoubleValue("request_price");
        d.put("request_price", price);
        d.put("total_price", price);
        d.put("request_price_str", String.format("¥%.2f", price));
        d.put("total_price_str", String.format("¥%.2f", price));
        d.put("status", dinnerStatus(o));
        d.put("can_process", true);
        d.put("imgs", new JSONArray());
        return d;
    }

    /** POST /dinner/order/cancel (order_id): a waiting order is cancelled. */
    static Object cancelDinner(Req req) {
        JSONObject o = ownDinner(req, req.need("order_id"));
        if (o.getIntValue("state") != 1) throw new ApiError(400, "订单当前状态不可取消");
        o.put("state", DINNER_CANCELLED);
        JSONObject item = Store.get("order_list_dinner", o.getString("id"));
        if (item != null) {
            item.put("state", DINNER_CANCELLED);
            item.put("status", dinnerStatus(o));
        }
        return Reply.ok(new JSONObject(), "订单已取消");
    }

    // ---- mall (purchase) orders (ShopRoutes keeps them in "shop_mall_orders": state 1 unpaid, 2 paid, waiting for goods) ----

    static final int MALL_RECEIVED = 3;
    static final int MALL_CANCELLED = 9;

    /** The detail screen's status: 4102 unpaid, 4201 on its way, 4202 received, 4700 cancelled. */
    static JSONObject mallStatus(JSONObject order) {
        switch (order.getIntValue("state")) {
            case 2: return keyValue(4201, "待收货");
            case MALL_RECEIVED: return keyValue(4202, "已完成");
            case MALL_CANCELLED: return keyValue(4700, "已取消");
            default: return keyValue(4102, "待支付");
        }
    }

    /** Moves an order from one state to the next (cancel, receive), list row included. */
    static Object mallStep(Req req, int from, int to, String refusal) {
        JSONObject order = ShopRoutes.mallOrder(req, req.need("order_id"));
        if (order.getIntValue("state") != from) throw new ApiError(400, refusal);
        order.put("state", to);
        JSONObject item = Store.get("order_list_mall", order.getString("id"));
        if (item != null) {
            item.put("state", to);
            item.put("can_process", true);
            item.getJSONObject("mall_order").put("status", mallStatus(order));
        }
        JSONObject out = new JSONObject(true);
        out.put("order_id", order.getString("id"));
        return out;
    }

    static Object mallDetail(Req req, JSONObject order) {
        JSONObject o = new JSONObject(true);
        JSONObject mall = new JSONObject(true);
        mall.put("order_id", order.getString("id"));
        mall.put("status", mallStatus(order));
        double goods = 0;
        JSONArray skus = new JSONArray();
        for (Object x : ShopRoutes.skusOf(order)) {
            JSONObject s = (JSONObject) x;
            JSONObject p = ShopRoutes.product(s.getString("id"));
            if (p == null) continue;
            JSONObject line = new JSONObject(true);
            line.put("sku_id", p.getString("sku_id"));
            line.put("short_description", p.getString("short_description"));
            line.put("image_main_path", p.getString("image"));
            line.put("par_price", p.getDoubleValue("sale_price"));
            line.put("amount", s.getIntValue("num"));
            line.put("isfb_product", p.getBooleanValue("isfb_product"));
            goods += p.getDoubleValue("sale_price") * s.getIntValue("num");
            skus.add(line);
        }
        goods = Math.round(goods * 100) / 100.0;
        mall.put("total_goods_price", goods);
        mall.put("total_price", order.getDoubleValue("total_price"));
        mall.put("freight", Math.round((order.getDoubleValue("total_price") - goods) * 100) / 100.0);
        mall.put("employee_name", req.user.getString("name"));
        mall.put("create_time", order.getLongValue("create_time"));
        mall.put("order_type", order.getIntValue("order_type") == 2 ? 2 : 1);
        o.put("mall_order", mall);
        o.put("sku_list", skus);
        if (order.getIntValue("order_type") == 2) {
            // A personal order's price block: its goods, freight and total (it takes no coupon).
            JSONObject fee = new JSONObject(true);
            fee.put("show_main_fee", true);
            fee.put("sku_info_list", JSONArray.parseArray(skus.toJSONString()));
            fee.put("freight", mall.get("freight"));
            fee.put("total_price", mall.get("total_price"));
            o.put("fee_details_info", fee);
        }
        JSONObject a = order.getJSONObject("address");
        JSONObject address = new JSONObject(true);
        address.put("id", a.getString("id"));
        address.put("name", a.getString("name"));
        address.put("phone", a.getString("phone"));
        address.put("detail_info", a.getString("detail"));
        o.put("mall_address", address);
        JSONObject remark = new JSONObject(true);
        remark.put("reason", order.getString("remark_reason"));
        remark.put("detail", order.getString("remark_detail"));
        o.put("remark", remark);
        o.put("custom_remark", order.getJSONArray("custom_remark"));
        JSONArray track = mallTrack(order);
        if (!track.isEmpty()) o.put("order_track", track.get(track.size() - 1));
        o.put("can_process", true);
        return o;
    }

    /** The order's logistics, oldest first: placed, then shipped once paid, then signed for. */
    static JSONArray mallTrack(JSONObject order) {
        String[][] steps = {{"1", "订单已提交，等待付款"}, {"2", "订单已付款，商品已出库，正在配送"}, {"3", "商品已签收，感谢您的购买"}};
        String time = ShopRoutes.beijingTime(order.getLongValue("create_time"));
        JSONArray out = new JSONArray();
        int state = order.getIntValue("state");
        for (String[] step : steps) {
            if (state == MALL_CANCELLED ? !"1".equals(step[0]) : Integer.parseInt(step[0]) > state) continue;
            JSONObject t = new JSONObject(true);
            t.put("content", step[1]);
            t.put("msg_time", time);
            t.put("operator", "系统");
            out.add(t);
        }
        return out;
    }

    // ---- car orders (CarRoutes keeps them in "car_orders"; 600 is a finished ride) ----

    static final String[][] COMPLAINTS = {
            {"司机服务", "1", "司机态度恶劣", "2", "司机绕路", "3", "车内有异味"},
            {"费用问题", "4", "多收费用", "5", "未乘车却产生费用"}};

    static JSONArray complaintItems() {
        JSONArray out = new JSONArray();
        for (String[] c : COMPLAINTS) {
            JSONObject group = new JSONObject(true);
            group.put("text", c[0]);
            JSONArray items = new JSONArray();
            for (int i = 1; i < c.length; i += 2) {
                JSONObject item = new JSONObject(true);
                item.put("id", Integer.parseInt(c[i]));
                item.put("text", c[i + 1]);
                items.add(item);
            }
            group.put("items", items);
            out.add(group);
        }
        return out;
    }

    static JSONObject finishedRide(Req req) {
        JSONObject o = Store.get("car_orders", req.need("order_id"));
        if (o == null || !req.userId().equals(o.getString("user_id"))) throw new ApiError(100901, "订单不存在");
        if (o.getIntValue("status") < 600) throw new ApiError(100902, "行程结束后才能评价或投诉");
        return o;
    }

    /** POST /taxi/complaint (order_id, reasonId, content): one complaint a ride. */
    static Object complainCar(Req req) {
        JSONObject o = finishedRide(req);
        if (o.get("complaint") != null) throw new ApiError(100903, "该订单已投诉");
        int reason = req.intParam("reasonId", 0);
        boolean known = false;
        for (String[] c : COMPLAINTS) for (int i = 1; i < c.length; i += 2) known |= Integer.parseInt(c[i]) == reason;
        if (!known) throw new ApiError(100904, "请选择投诉原因");
        JSONObject c = new JSONObject(true);
        c.put("reason_id", reason);
        c.put("content", req.param("content", ""));
        o.put("complaint", c);
        return Reply.ok(new JSONObject(), "提交投诉成功");
    }

    /** POST /taxi/add_comment (order_id, score 1-5, content): one comment a ride. */
    static Object commentCar(Req req) {
        JSONObject o = finishedRide(req);
        if (o.get("comment") != null) throw new ApiError(100905, "该订单已评价");
        int score = req.intParam("score", 0);
        if (score < 1 || score > 5) throw new ApiError(100906, "请为司机评分");
        JSONObject c = new JSONObject(true);
        c.put("score", score);
        c.put("content", req.param("content", ""));
        o.put("comment", c);
        return Reply.ok(new JSONObject(), "评价成功");
    }

    // ---- hotel orders (HotelRoutes keeps them in "hotel_orders": status 1 unpaid, 2 paid) ----

    static final int HOTEL_CANCELLED = 3;
    static final int HOTEL_CHECKING_OUT = 4;

    static JSONObject ownHotel(Req req, String id) {
        JSONObject row = Store.get("hotel_orders", id);
        if (row == null || !req.userId().equals(row.getString("user_id"))) throw new ApiError(404, "订单不存在");
        return row;
    }

    /** {status code of the detail screen, its name}: 2200 unpaid, 2501 booked, 2301 cancelled, 2700 checking out. */
    static Object[] hotelStatus(JSONObject row) {
        switch (row.getIntValue("status")) {
            case HotelRoutes.PAID: return new Object[]{2501, "预订成功"};
            case HOTEL_CANCELLED: return new Object[]{2301, "已取消"};
            case HOTEL_CHECKING_OUT: return new Object[]{2700, "退订中"};
            default: return new Object[]{2200, "待支付"};
        }
    }

    static void hotelState(JSONObject row, int status) {
        row.put("status", status);
        JSONObject item = Store.get("order_list_hotel", row.getString("id"));
        if (item != null) {
            item.put("status", status);
            item.put("state", status);
            item.put("status_name", hotelStatus(row)[1]);
        }
    }

    static Object hotelDetail(Req req, JSONObject row) {
        JSONObject o = new JSONObject(true);
        JSONObject h = HotelRoutes.hotel(row.getString("hotel_code"));
        for (String k : new String[]{"order_id", "hotel_code", "hotel_name", "hotel_address", "room_code", "plan_code",
                "contact_name", "contact_phone_no", "room_count", "order_type"}) {
            o.put(k, row.get(k));
        }
        if (h != null) {
            o.put("hotel_phone", h.getString("tel"));
            o.put("city_code", h.getString("city_code"));
            o.put("city_name", h.getString("city_name"));
            for (Object r : h.getJSONArray("rooms")) {
                JSONObject room = (JSONObject) r;
                if (!room.getString("code").equals(row.getString("room_code"))) continue;
                o.put("room_name", room.getString("name"));
                o.put("bed_type", room.getString("bed_type"));
                for (Object p : room.getJSONArray("plans")) {
                    JSONObject plan = (JSONObject) p;
                    if (plan.getString("code").equals(row.getString("plan_code"))) {
                        o.put("plan_name", plan.getString("name"));
                        o.put("price_rule", plan.getString("rule"));
                        o.put("breakfast", plan.getString("breakfast"));
                    }
                }
            }
        }
        Object[] status = hotelStatus(row);
        o.put("status", status[0]);
        o.put("status_name", status[1]);
        o.put("checkin_date", HotelRoutes.millis(row.getString("check_in_date")));
        o.put("checkout_date", HotelRoutes.millis(row.getString("checkout_date")));
        o.put("create_time", row.getLongValue("create_time") > 0 ? row.getLongValue("create_time") : System.currentTimeMillis());
        double total = row.getDoubleValue("total_price");
        o.put("price", total);
        o.put("total_price", String.format("%.2f", total));
        o.put("total_pay_price", String.format("%.2f", total));
        o.put("total_price_str", "¥" + String.format("%.2f", total));
        o.put("order_person", req.user.getString("name"));
        o.put("order_person_phone", req.user.getString("phone"));
        o.put("is_can_apply_refund", row.getIntValue("status") == HotelRoutes.PAID);
        o.put("can_process", true);
        JSONArray guests = new JSONArray();
        for (Object g : row.getJSONArray("guests")) {
            JSONObject n = new JSONObject(true);
            n.put("name", ((JSONObject) g).getString("name"));
            guests.add(n);
        }
        o.put("guests", guests);
        o.put("custom_remark", row.getJSONArray("custom_remark"));
        // the insurances kept with the order, covering the stay, in force once it is paid
        JSONObject kept = new JSONObject(true);
        kept.put("id", row.getString("id"));
        kept.put("insurance_info", row.getJSONArray("insurance_info"));
        kept.put("status", keyValue(row.getIntValue("status") == HotelRoutes.PAID ? 2 : 1, ""));
        JSONObject stay = new JSONObject(true);
        stay.put("train_start_date", row.getString("check_in_date"));
        stay.put("train_end_date", row.getString("checkout_date"));
        o.put("insurance_info", trainInsurances(req, kept, stay));
        o.put("price_detail", new JSONArray());
        o.put("campaign_info", new JSONArray());
        return o;
    }

    /** The price of each night, as booked. */
    static Object hotelPrices(JSONObject row) {
        JSONObject out = new JSONObject(true);
        out.put("total_price", row.getDoubleValue("total_price"));
        return out;
    }

    /** POST /v1/api/hotel/order/cancel (order_id): an unpaid order is cancelled. */
    static Object cancelHotel(Req req) {
        JSONObject row = ownHotel(req, req.need("order_id"));
        if (row.getIntValue("status") != HotelRoutes.UNPAID) throw new ApiError(100012, "订单当前状态不可取消");
        hotelState(row, HOTEL_CANCELLED);
        return Reply.ok(new JSONObject(), "订单已取消");
    }

    /** POST /v1/api/hotel/order/refund (order_id): a booked (paid) order asks to check out. */
    static Object checkOutHotel(Req req) {
        JSONObject row = ownHotel(req, req.need("order_id"));
        if (row.getIntValue("status") != HotelRoutes.PAID) throw new ApiError(100013, "订单当前状态不可退订");
        hotelState(row, HOTEL_CHECKING_OUT);
        return Reply.ok(new JSONObject(), "退房申请已提交");
    }

    // ---- train orders (TrainRoutes keeps them in "train_orders": status key 1 unpaid, 2 paid, 7 grabbing) ----

    static final int TRAIN_CANCELLED = 5;
    static final int TRAIN_REFUNDING = 6;

    /**
     * The detail screen's status: 3100 unpaid, 3202 issued, 3204 grabbing, 3101 cancelled, 3600 refunding; an issued
     * order with a ticket change pending or confirmed (TrainRoutes.change) is 3703, which shows the change's amounts
     * and its 改签详情.
     */
    static JSONObject trainStatus(JSONObject order) {
        switch (order.getJSONObject("status").getIntValue("key")) {
            case 2: {
                JSONObject change = TrainRoutes.change(order);
                if (change == null) return keyValue(3202, "已出票");
                return keyValue(3703, change.getBooleanValue("endorse_confirmable") ? "改签待确认" : "已改签");
            }
            case 7: return keyValue(3204, "抢票中");
            case TRAIN_CANCELLED: return keyValue(3101, "已取消");
            case TRAIN_REFUNDING: return keyValue(3600, "退票中");
            default: return keyValue(3100, "待支付");
        }
    }

    static void trainState(JSONObject order, int key, String value) {
        order.put("status", keyValue(key, value));
        JSONObject row = Store.get("order_list_train", order.getString("id"));
        if (row != null) {
            row.put("status", keyValue(key, value));
            row.put("state", key);
        }
    }

    static Object trainDetail(Req req, JSONObject order) {
        JSONObject o = new JSONObject(true);
        o.put("order_type", order.getIntValue("order_type") == 2 ? 2 : 1);
        o.put("can_process", true);
        JSONObject basic = new JSONObject(true);
        basic.put("order_id", order.getString("id"));
        basic.put("create_time", order.getLongValue("create_time"));
        basic.put("employee_name", req.user.getString("name"));
        basic.put("employee_phone", req.user.getString("phone"));
        basic.put("total_price", order.getDoubleValue("total_price"));
        basic.put("total_price_str", String.format("¥%.2f", order.getDoubleValue("total_price")));
        basic.put("vendor_id", 1);
        basic.put("batch_refund", true);
        basic.put("order_status", trainStatus(order));
        basic.put("custom_remark", order.getJSONArray("custom_remark"));
        o.put("order_basic_info", basic);
        JSONObject posted = order.getJSONObject("route_info");
        JSONObject timetable = TrainRoutes.train(posted.getString("train_code"));
        JSONObject route = new JSONObject(true);
        if (timetable != null) {
            for (String k : new String[]{"train_code", "train_no", "from_station_name", "from_station_code", "to_station_name",
                    "to_station_code", "start_time", "arrive_time", "arrive_days", "run_time"}) {
                route.put(k, timetable.get(k));
            }
        }
        route.putAll(posted);
        String start = TrainRoutes.ymd(TrainRoutes.day(posted.getString("train_start_date")));
        route.put("train_start_date", start);
        if (route.getString("train_end_date") == null) {
            java.util.Calendar end = TrainRoutes.day(start);
            end.add(java.util.Calendar.DATE, route.getIntValue("arrive_days"));
            route.put("train_end_date", TrainRoutes.ymd(end));
        }
        o.put("route_info", route);
        JSONObject contact = new JSONObject(true);
        contact.put("contact_name", order.getString("contact_name"));
        contact.put("contact_phone", order.getString("contact_phone"));
        o.put("contact_info", contact);
        JSONArray passengers = new JSONArray();
        JSONArray ids = order.getJSONArray("passengers");
        JSONObject seat = order.getJSONObject("seat_info");
        for (int i = 0; i < ids.size(); i++) {
            JSONObject p = new JSONObject(true);
            JSONObject info = new JSONObject(true);
            info.put("name", TrainRoutes.passengerName(req, ids.getString(i)));
            info.put("identity_type", keyValue(1, "身份证"));
            p.put("passenger_info", info);
            JSONObject ticket = new JSONObject(true);
            ticket.put("product_id", order.getString("id") + "-" + (i + 1));
            ticket.put("seat_type", seat.getString("seat_type"));
            ticket.put("ticket_price", seat.getDoubleValue("seat_price"));
            ticket.put("ticket_status", trainStatus(order));
            p.put("ticket_info", ticket);
            passengers.add(p);
        }
        o.put("passengers_info", passengers);
        o.put("insurance_info", trainInsurances(req, order, route));
        o.put("price_detail", new JSONArray());
        JSONObject change = order.getJSONObject("status").getIntValue("key") == 2 ? TrainRoutes.change(order) : null; // 3703, as trainStatus answers
        if (change != null) {
            double price = 0, cost = 0;
            for (Object t : change.getJSONArray("tickets")) {
                price += ((JSONObject) t).getJSONObject("endorse_info").getDoubleValue("diff_price");
                cost += ((JSONObject) t).getJSONObject("endorse_info").getDoubleValue("endorse_fee");
            }
            JSONObject info = new JSONObject(true);
            info.put("endorse_price", price);
            info.put("endorse_cost", cost);
            info.put("endorse_total_price", Math.round((price + cost) * 100) / 100.0);
            o.put("endorse_price_info", info);
        }
        return o;
    }

    /**
     * The insurances booked with the order ({category_code, category_name, unit_price, passenger_ids} as posted), each
     * with its insured persons: cover for the travel days, in force (with a policy number) once the ticket is issued.
     */
    static JSONArray trainInsurances(Req req, JSONObject order, JSONObject route) {
        JSONArray out = new JSONArray();
        JSONArray booked = order.getJSONArray("insurance_info");
        boolean issued = order.getJSONObject("status").getIntValue("key") == 2;
        for (int i = 0; booked != null && i < booked.size(); i++) {
            JSONObject b = booked.getJSONObject(i);
            JSONObject x = new JSONObject(true);
            x.putAll(b);
            JSONArray insurants = new JSONArray();
            JSONArray ids = b.getJSONArray("passenger_ids");
            for (int j = 0; ids != null && j < ids.size(); j++) {
                JSONObject p = new JSONObject(true);
                p.put("insurant_name", TrainRoutes.passengerName(req, ids.getString(j)));
                p.put("start_date", route.getString("train_start_date"));
                p.put("end_date", route.getString("train_end_date"));
                if (issued) p.put("policy_number", "PL" + order.getString("id") + "-" + (i + 1) + (j + 1));
                p.put("status", issued ? keyValue(2, "已生效") : keyValue(1, "待生效"));
                insurants.add(p);
            }
            x.put("insurant_list", insurants);
            out.add(x);
        }
        return out;
    }

    /** POST /v1/api/train/order/cancel (order_id): an unpaid or grabbing order is cancelled. */
    static Object cancelTrain(Req req) {
        JSONObject order = TrainRoutes.ownOrder(req, req.need("order_id"));
        int key = order.getJSONObject("status").getIntValue("key");
        if (key != 1 && key != 7) throw new ApiError(100012, "订单当前状态不可取消");
        trainState(order, TRAIN_CANCELLED, "已取消");
        return Reply.ok(new JSONObject(), "订单已取消");
    }

    /** POST /v1/api/train/order/refund (order_id, ticket_ids): tickets of an issued order go to refunding. */
    static Object refundTrain(Req req) {
        JSONObject order = TrainRoutes.ownOrder(req, req.need("order_id"));
        if (order.getJSONObject("status").getIntValue("key") != 2) throw new ApiError(100013, "车票未出票，不能退票");
        JSONArray tickets = req.params.getJSONArray("ticket_ids");
        if (tickets == null || tickets.isEmpty()) throw new ApiError(100014, "请选择退票乘车人");
        order.put("refund_tickets", tickets);
        trainState(order, TRAIN_REFUNDING, "退票中");
        return Reply.ok(new JSONObject(), "退票申请已提交");
    }

    // ---- domestic flight orders (FlightRoutes keeps them in "flight_orders": status 1 unpaid, 2 paid) ----

    static final int FLIGHT_CANCELLED = 3;
    static final int FLIGHT_REFUNDING = 4;
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static JSONObject ownFlight(Req req, String id) {
        JSONObject row = Store.get("flight_orders", id);
        if (row == null || !req.userId().equals(row.getString("user_id"))) throw new ApiError(404, "订单不存在");
        if (row.getString("create_time") == null) row.put("create_time", LocalDateTime.now(FlightRoutes.ZONE).format(TIME));
        return row;
    }

    static JSONArray reasons(String... texts) {
        JSONArray out = new JSONArray();
        for (int i = 0; i < texts.length; i++) {
            JSONObject r = new JSONObject(true);
            r.put("reason_id", i + 1);
            r.put("reason", texts[i]);
            out.add(r);
        }
        return out;
    }

    /** The order's status as the detail screen knows it: 1100 unpaid, 1800 issued, 1400 cancelled, 1700 refunding. */
    static JSONObject flightStatus(JSONObject row) {
        switch (row.getIntValue("status")) {
            case FlightRoutes.PAID: return keyValue(1800, "已出票");
            case FLIGHT_CANCELLED: return keyValue(1400, "已取消");
            case FLIGHT_REFUNDING: return keyValue(1700, "退票中");
            default: return keyValue(1100, "待支付");
        }
    }

    static void flightListState(JSONObject row, int status, String text) {
        row.put("status", status);
        JSONObject item = Store.get("order_list_flight", row.getString("id"));
        if (item != null) {
            item.put("state", status);
            item.put("status", text);
        }
    }

    static String passengerName(Req req, Object p) {
        return p instanceof JSONObject ? ((JSONObject) p).getString("name") : FlightRoutes.passenger(req, String.valueOf(p)).getString("name");
    }

    static Object flightDetail(Req req, JSONObject row) {
        JSONObject seg = row.getJSONObject("segment_info");
        JSONObject f = FlightRoutes.flight(seg.getString("flight_no"));
        LocalDate d = FlightRoutes.day(seg.getString("departure_date"));
        String cabin = seg.getString("cabin");
        String[] c = FlightRoutes.CABINS[0];
        for (String[] x : FlightRoutes.CABINS) if (x[0].equals(cabin)) c = x;
        JSONObject seat = FlightRoutes.seat(f, d, c);
        JSONObject status = flightStatus(row);
        JSONObject o = new JSONObject(true);
        o.put("order_id", row.getString("id"));
        o.put("create_time", row.getString("create_time"));
        o.put("order_type", row.getIntValue("order_type") == 2 ? 2 : 1);
        List<JSONObject> legs = Store.list("flight_orders", x -> row.getString("trip_no") != null && row.getString("trip_no").equals(x.getString("trip_no")));
        o.put("trip_type", legs.size() < 2 ? 0 : legs.get(0) == row ? 1 : 2);
        if (legs.size() == 2) o.put("round_order_id", (legs.get(0) == row ? legs.get(1) : legs.get(0)).getString("id"));
        double total = row.getDoubleValue("total_price");
        o.put("total_price", total);
        o.put("order_total_price", total);
        o.put("total_price_str", "¥" + String.format("%.2f", total));
        o.put("status", status);
        o.put("segment_info", FlightRoutes.segment(f, d, cabin));
        o.getJSONObject("segment_info").put("seat_msg", c[1]);
        o.put("price_info", seat.getJSONObject("price_info"));
        o.put("stipulate_info", seat.getJSONObject("stipulate"));
        o.put("contact_name", row.getString("contact_name") != null ? row.getString("contact_name") : req.user.getString("name"));
        o.put("contact_phone", row.getString("contact_phone") != null ? row.getString("contact_phone") : req.user.getString("phone"));
        JSONObject owner = new JSONObject(true);
        owner.put("user_id", req.userId());
        owner.put("name", req.user.getString("name"));
        owner.put("phone", req.user.getString("phone"));
        o.put("order_owner", owner);
        JSONArray passengers = new JSONArray();
        JSONArray posted = row.getJSONArray("passengers");
        for (int i = 0; posted != null && i < posted.size(); i++) {
            JSONObject p = new JSONObject(true);
            Object x = posted.get(i);
            JSONObject info = x instanceof JSONObject ? (JSONObject) x : FlightRoutes.passenger(req, String.valueOf(x));
            info.put("identity_type_name", keyValue(1, "身份证"));
            p.put("passenger_info", info);
            p.put("product_id", row.getString("id") + "-" + (i + 1));
            p.put("status", flightStatus(row));
            p.put("can_refund", row.getIntValue("status") == FlightRoutes.PAID);
            p.put("can_endorse", row.getIntValue("status") == FlightRoutes.PAID);
            passengers.add(p);
        }
        o.put("passenger_list", passengers);
        JSONObject check = new JSONObject(true);
        check.put("online_check_authority", false);
        o.put("online_check", check);
        o.put("custom_remark", row.getJSONArray("custom_remark"));
        o.put("has_endorse", Store.get("flight_endorses", row.getString("id")) != null);
        o.put("can_process", true);
        // the insurances kept with the leg, covering its flight's days, in force once it is paid
        JSONObject kept = new JSONObject(true);
        kept.put("id", row.getString("id"));
        kept.put("insurance_info", row.getJSONArray("insurance_info"));
        kept.put("status", keyValue(row.getIntValue("status") == FlightRoutes.PAID ? 2 : 1, ""));
        JSONObject days = new JSONObject(true);
        days.put("train_start_date", d.format(FlightRoutes.DAY));
        days.put("train_end_date", FlightRoutes.arrivalDay(f, d).format(FlightRoutes.DAY));
        o.put("insurance_info", trainInsurances(req, kept, days));
        o.put("price_detail", new JSONArray());
        return o;
    }

    /** POST /v1/api/air/order/cancel (order_id, reason_id, reason): an unpaid order is cancelled. */
    static Object cancelFlight(Req req) {
        JSONObject row = ownFlight(req, req.need("order_id"));
        if (row.getIntValue("status") != 1) throw new ApiError(100012, "订单当前状态不可取消");
        flightListState(row, FLIGHT_CANCELLED, "已取消");
        row.put("cancel_reason_id", req.param("reason_id"));
        JSONObject out = new JSONObject(true);
        out.put("order_id", row.getString("id"));
        return out;
    }

    /** GET refund fee of an issued order: the cabin's rule, 10% of the fare 24 hours or more before take-off, else 20%. */
    static Object refundFee(JSONObject row) {
        if (row.getIntValue("status") != FlightRoutes.PAID) throw new ApiError(100013, "订单未出票，不能退票");
        JSONObject seg = row.getJSONObject("segment_info");
        JSONObject f = FlightRoutes.flight(seg.getString("flight_no"));
        LocalDate d = FlightRoutes.day(seg.getString("departure_date"));
        int n = FlightRoutes.passengerCount(row);
        double sale = FlightRoutes.price(f, seg.getString("cabin"), d);
        boolean early = FlightRoutes.millis(d, f.getString("dep")) - System.currentTimeMillis() >= 24 * 3600_000L;
        double fee = Math.round(sale * (early ? 0.1 : 0.2));
        JSONObject out = new JSONObject(true);
        out.put("sale_price", sale * n);
        out.put("refund_amount", (sale - fee) * n);
        JSONArray policies = new JSONArray();
        String[][] p = {{"起飞前24小时以上", "收取票面价10%"}, {"起飞前24小时以内", "收取票面价20%"}};
        for (int i = 0; i < p.length; i++) {
            JSONObject x = new JSONObject(true);
            x.put("title", p[i][0]);
            x.put("description", p[i][1]);
            x.put("is_current_policy", early == (i == 0));
            policies.add(x);
        }
        out.put("refund_policy_list", policies);
        return out;
    }

    /** POST /air_biz/v1/api/air/batchRefund (order_id, product_ids): an issued order goes to refunding. */
    static Object refundFlight(Req req) {
        JSONObject row = ownFlight(req, req.need("order_id"));
        if (row.getIntValue("status") != FlightRoutes.PAID) throw new ApiError(100013, "订单未出票，不能退票");
        if (req.param("product_ids", "").isEmpty()) throw new ApiError(100014, "请选择退票乘机人");
        row.put("refund_products", req.param("product_ids"));
        // An involuntary refund names its reason and may carry a proof photo.
        if (req.intParam("reason_id", 0) > 0) row.put("refund_reason_id", req.intParam("reason_id", 0));
        if (!req.param("url", "").isEmpty()) row.put("refund_proof", req.param("url"));
        flightListState(row, FLIGHT_REFUNDING, "退票中");
        return new JSONObject();
    }

    /** The rows of one kind this request may see, filtered by its state tab. */
    static List<JSONObject> rows(Req req, String kind) {
        final String table = "order_list_" + kind;
        final boolean company = "1".equals(req.param("search_category"));
        final String companyId = req.user == null ? null : req.user.getString("company_id");
        final String userId = req.userId();
        // The mall's tabs send 3 待支付, 4 待收货, 2 已完成; its rows keep the mall's states (1 unpaid, 2 paid, 3 received).
        final int asked = req.intParam("state", 0);
        final int state = !"mall".equals(kind) ? asked : asked == 3 ? 1 : asked == 4 ? 2 : asked == 2 ? MALL_RECEIVED : asked;
        // A mall list is the personal (order_type 2) or the company one and holds that type's orders.
        final boolean personal = req.intParam("order_type", 1) == 2;
        // A search (order search screen) keeps the rows that mention the name or phone asked for.
        final String keyword = req.param("name_or_phone", "").trim();
        List<JSONObject> out = Store.list(table, r -> (company
                ? companyId != null && companyId.equals(r.getString("company_id"))
                : userId != null && userId.equals(r.getString("user_id")))
                && (state == 0 || r.getIntValue("state") == state)
                && (!"mall".equals(kind) || (r.getIntValue("order_type") == 2) == personal)
                && (keyword.isEmpty() || r.toJSONString().contains(keyword)));
        // Newest first, as the order centre lists them.
        java.util.Collections.reverse(out);
        return out;
    }

    /** {page_index, page_size, total_count, LISTKEY: [...]}. */
    static Object paged(Req req, String kind, String listKey) {
        List<JSONObject> all = rows(req, kind);
        int pageIndex = req.intParam("page_index", 1);
        int pageSize = req.intParam("page_size", 10);
        JSONObject out = new JSONObject(true);
        out.put("page_index", pageIndex);
        out.put("page_size", pageSize);
        out.put("total_count", all.size());
        JSONArray page = Store.page(all, pageIndex, pageSize);
        for (int i = 0; i < page.size(); i++) {
            // Domestic flight rows keep the booked passengers' ids; the list shows their names.
            JSONObject row = (JSONObject) page.get(i);
            JSONArray names = row.getJSONArray("passenger_list");
            String created = row.getString("create_time");
            if ("takeaway".equals(kind)) created = row.getString("createTime");
            if (("dinner".equals(kind) || "takeaway".equals(kind)) && created != null && created.length() == 16) {
                // Dining and takeaway rows keep minutes only; the list reads yyyy-MM-dd HH:mm:ss.
                JSONObject copy = new JSONObject(true);
                copy.putAll(row);
                copy.put("dinner".equals(kind) ? "create_time" : "createTime", created + ":00");
                // A dining row's status follows its order's voucher (see dinnerStatus).
                if ("dinner".equals(kind)) copy.put("status", dinnerStatus(Store.get("shop_dinner_orders", row.getString("id"))));
                page.set(i, copy);
            }
            if ("train".equals(kind)) {
                // A train row's status is its order's, as the detail reads it (trainStatus): 已出票, 改签待确认, 已改签...
                JSONObject copy = new JSONObject(true);
                copy.putAll(row);
                copy.put("status", trainStatus(Store.get("train_orders", row.getString("id"))));
                page.set(i, copy);
            }
            if ("after_sale".equals(kind)) page.set(i, afterSaleItem(req, row));
            if ("car".equals(kind) && row.getString("status_color") == null) {
                // Car rows (CarRoutes) carry no colour for their status text: under way orange, over green.
                JSONObject copy = new JSONObject(true);
                copy.putAll(row);
                copy.put("status_color", row.getIntValue("status") < 600 ? "#FF8E22" : "#4BC911");
                page.set(i, copy);
            }
            if ("flight".equals(kind) && row.getString("status_color") == null) {
                // International rows (IntlRoutes) carry no colour for their status text: cancelled grey, else orange.
                JSONObject copy = new JSONObject(true);
                copy.putAll(row);
                copy.put("status_color", "已取消".equals(row.getString("status")) ? "#999999" : "#FF8E22");
                page.set(i, copy);
                row = copy;
            }
            if (names != null && "flight".equals(kind)) {
                JSONObject copy = new JSONObject(true);
                copy.putAll(row);
                JSONArray shown = new JSONArray();
                for (Object n : names) shown.add(passengerName(req, n));
                copy.put("passenger_list", shown);
                page.set(i, copy);
            }
        }
        out.put(listKey, page);
        return out;
    }
}
