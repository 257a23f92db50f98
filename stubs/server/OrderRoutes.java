package server;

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

        Routes.register("/cashier/pay/payability/v2", OrderRoutes::payability);
        Routes.register("/cashier/pay/payordertrade/v2", OrderRoutes::thirdPartyTrade);
        Routes.register("/cashier/pay/paythirdtrade/v2", OrderRoutes::thirdPartyTrade);
        // The pay success screen asks whether a FenBei-coin draw follows; none is running.
        Routes.register("/activity/fbb/lottery/v4", req -> {
            JSONObject out = new JSONObject(true);
            out.put("show", false);
            return out;
        });
    }

    // ---- cashier: the person pays an order through Alipay / WeChat (their stand-ins answer unpaid) ----

    static final String[][] PAYABLE = {{"hotel_orders", "酒店订单"}, {"train_orders", "火车票订单"}, {"flight_orders", "机票订单"},
            {"shop_mall_orders", "采购订单"}, {"car_orders", "用车订单"}, {"intl_orders", "国际机票订单"}};

    /** The user's order of any kind with this id and its snapshot text, or ApiError 404. */
    static Object[] payable(Req req, String id) {
        for (String[] t : PAYABLE) {
            JSONObject o = Store.get(t[0], id);
            if (o != null && req.userId().equals(o.getString("user_id"))) return new Object[]{o, t[1]};
        }
        throw new ApiError(404, "订单不存在");
    }

    static java.math.BigDecimal cents(double yuan) {
        return java.math.BigDecimal.valueOf(Math.round(yuan * 100));
    }

    /** POST /cashier/pay/payability/v2 (fbOrderId, orderType): what the person has to pay, in cents. */
    static Object payability(Req req) {
        Object[] found = payable(req, req.need("fbOrderId"));
        JSONObject o = (JSONObject) found[0];
        java.math.BigDecimal total = cents(o.getDoubleValue("total_price") > 0 ? o.getDoubleValue("total_price") : o.getDoubleValue("estimate_price"));
        JSONObject out = new JSONObject(true);
        out.put("totalAmount", total);
        out.put("personalAmount", total);
        out.put("publicAmount", 0);
        out.put("fbbBalance", 0);
        out.put("bestVouchersAccount", 0);
        out.put("vouchersCanUse", new JSONArray());
        out.put("vouchersNotCanUse", new JSONArray());
        out.put("aliPayCanPay", true);
        out.put("wxCanPay", true);
        out.put("cashierPayStatus", 0);
        out.put("accountType", 2);
        out.put("cashierTxnId", Store.newId("TX"));
        out.put("deadlineTime", LocalDateTime.now(FlightRoutes.ZONE).plusMinutes(30).format(TIME));
        out.put("fbOrderSnapshot", found[1] + " " + o.getString("id"));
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

    /** The detail screen's status: 4120 waiting (cancellable), 4710 cancelled. */
    static JSONObject dinnerStatus(JSONObject o) {
        return o.getIntValue("state") == DINNER_CANCELLED ? keyValue(4710, "已取消") : keyValue(4120, "待支付");
    }

    static Object dinnerDetail(Req req, JSONObject o) {
        JSONObject item = Store.get("order_list_dinner", o.getString("id"));
        JSONObject shop = ShopRoutes.restaurant(o.getString("shop_id"));
        JSONObject d = new JSONObject(true);
        d.put("order_id", o.getString("id"));
        d.put("shop_id", o.getString("shop_id"));
        d.put("branch_shop_name", shop == null ? "" : shop.getString("branch_shop_name"));
        d.put("shop_addr", shop == null ? "" : shop.getString("address"));
        d.put("contact_name", item == null ? req.user.getString("name") : item.getString("contact_name"));
        d.put("contact_phone", o.getString("contact_phone") == null ? req.user.getString("phone") : o.getString("contact_phone"));
        d.put("person_count", o.getIntValue("person_count"));
        d.put("reason", o.getString("reason"));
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
        JSONArray track = mallTrack(order);
        if (!track.isEmpty()) o.put("order_track", track.get(track.size() - 1));
        o.put("can_process", true);
        return o;
    }

    /** The order's logistics, oldest first: placed, then shipped once paid, then signed for. */
    static JSONArray mallTrack(JSONObject order) {
        String[][] steps = {{"1", "订单已提交，等待付款"}, {"2", "订单已付款，商品已出库，正在配送"}, {"3", "商品已签收，感谢您的购买"}};
        String time = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(order.getLongValue("create_time")));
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
        o.put("insurance_info", new JSONArray());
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

    /** The detail screen's status: 3100 unpaid, 3202 issued, 3204 grabbing, 3101 cancelled, 3600 refunding. */
    static JSONObject trainStatus(JSONObject order) {
        switch (order.getJSONObject("status").getIntValue("key")) {
            case 2: return keyValue(3202, "已出票");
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
        o.put("insurance_info", new JSONArray());
        o.put("price_detail", new JSONArray());
        return o;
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

    static JSONObject keyValue(int key, String value) {
        JSONObject o = new JSONObject(true);
        o.put("key", key);
        o.put("value", value);
        return o;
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
        o.put("has_endorse", Store.get("flight_endorses", row.getString("id")) != null);
        o.put("can_process", true);
        o.put("insurance_info", new JSONArray());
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
        flightListState(row, FLIGHT_REFUNDING, "退票中");
        return new JSONObject();
    }

    /** The rows of one kind this request may see, filtered by its state tab. */
    static List<JSONObject> rows(Req req, String kind) {
        final String table = "order_list_" + kind;
        final boolean company = "1".equals(req.param("search_category"));
        final String companyId = req.user == null ? null : req.user.getString("company_id");
        final String userId = req.userId();
        final int state = req.intParam("state", 0);
        // A search (order search screen) keeps the rows that mention the name or phone asked for.
        final String keyword = req.param("name_or_phone", "").trim();
        List<JSONObject> out = Store.list(table, r -> (company
                ? companyId != null && companyId.equals(r.getString("company_id"))
                : userId != null && userId.equals(r.getString("user_id")))
                && (state == 0 || r.getIntValue("state") == state)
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
            if ("dinner".equals(kind) && created != null && created.length() == 16) {
                // Dining rows keep minutes only; the list reads yyyy-MM-dd HH:mm:ss.
                JSONObject copy = new JSONObject(true);
                copy.putAll(row);
                copy.put("create_time", created + ":00");
                page.set(i, copy);
            }
            if ("car".equals(kind) && row.getString("status_color") == null) {
                // Car rows (CarRoutes) carry no colour for their status text: under way orange, over green.
                JSONObject copy = new JSONObject(true);
                copy.putAll(row);
                copy.put("status_color", row.getIntValue("status") < 600 ? "#FF8E22" : "#4BC911");
                page.set(i, copy);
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
