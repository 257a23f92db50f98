/*
 * Registers the home-area paths with Routes when install() runs, and every handler builds its
 * reply from fixed values, the JSON file "home_bemore.json", the request's user object or Store
 * tables. Messages are rows in "messages" written through addMessage: the message list adds one
 * welcome system message (type 32) on a user's first call, and the be-more order handler adds a
 * type 8 message after it stores the order in "order_list_bemore". Reminder settings are one row
 * per user in "reminders", created on first read with empty air, hotel and train objects. A save
 * replaces one kind with the request's parameters minus X-Auth-Token, and the summary and detail
 * views read it back, counting "1" or "true" as on. The company, invoice and workbench handlers go
 * through ownCompany, which throws error 100101 when the user has no company. The invoice detail
 * only accepts the id "inv-" plus the company id, which is the id that the company base view
 * lists.
 */
package server;

import static server.Reply.keyValue;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The home part's screens: the home configuration (ServiceFragment), the message centre
 * (MsgCenterFragment, AttentionMessageFragment), the company info, invoice and contract
 * (ui/company), the workbench (WorkPlatformActivity), trip reminder settings (ui/remind), be-more
 * products and orders (ui/bemore), feedback, avatar and company logo, leaving the company.
 * Messages live in the Store table "messages", rows {user_id, itemType (4 approval, 8 order,
 * 2 consume, 32 system), title, comment, the time field of its kind...}; other parts may add rows.
 * Reminder settings live in "reminders", one row a user.
 */
public class HomeRoutes {

    public static void install() {
        Routes.open("/stereo/open/config/index", req -> indexInfo());
        Routes.register("/saas/message/message_list", HomeRoutes::messages);
        Routes.register("/stereo/app/company/manage/base", HomeRoutes::companyBase);
        Routes.register("/stereo/app/company/invoice/detail", HomeRoutes::invoice);
        Routes.register("/api/appgate/my/workbench", HomeRoutes::workbench);
        Routes.register("/saas/apply_flow/v2/query_abnormal_approval", req -> new JSONObject());
        Routes.register("/reminder/show", req -> reminderSummary(reminder(req)));
        Routes.register("/reminder", req -> reminderDetail(reminder(req)));
        Routes.register("/reminder/addAir", req -> saveReminder(req, "air"));
        Routes.register("/reminder/addHotel", req -> saveReminder(req, "hotel"));
        Routes.register("/reminder/addTrain", req -> saveReminder(req, "train"));
        Routes.register("/bemore/v1/mall/product_classfications/do_list/",
                req -> Data.object("home_bemore.json").getJSONArray("categories"));
        Routes.register("/bemore/v1/mall/product_classfications/{id}/do_retrieve/", HomeRoutes::bemoreProducts);
        Routes.register("/bemore/v1/mall/products/{id}/do_retrieve/", req -> bemoreProduct(req.pathVar("id")));
        Routes.register("/bemore/v1/mall/orders/do_create/", HomeRoutes::bemoreOrder);
        Routes.register("/comment/add", req -> {
            JSONObject row = new JSONObject(true);
            row.put("user_id", req.userId());
            row.put("comment", req.need("comment"));
            Store.put("feedback", row, "fb");
            return Reply.ok(null, "感谢您的反馈");
        });
        Routes.register("/uc/user/update/avatar", req -> {
            req.user.put("head_url", req.need("avatar_url"));
            return Reply.ok(null, "头像已更新");
        });
        Routes.register("/uc/company/logo/save", req -> {
            JSONObject company = LoginRoutes.company(req.user);
            if (company == null || !company.getString("id").equals(req.param("company_id"))) {
                throw new ApiError(100101, "无权修改该企业");
            }
            company.put("logo_url", req.need("avatar_url"));
            return Reply.ok(null, "企业logo已更新");
        });
        Routes.register("/uc/user/company/logout", req -> {
            req.user.put("company_id", "");
            return Reply.ok(null, "已退出企业");
        });
        Routes.open("/seeds", req -> {
            JSONObject row = new JSONObject(true);
            row.put("companyName", req.need("companyName"));
            row.put("name", req.need("name"));
            row.put("phone", LoginRoutes.checkPhone(req.param("phone")));
            Store.put("seeds", row, "seed");
            return Reply.ok(null, "提交成功");
        });
    }

    static JSONObject indexInfo() {
        JSONObject data = new JSONObject(true);
        JSONArray services = new JSONArray();
        services.add(banner("差旅攻略", "https://help.example.com/travel/guide"));
        services.add(banner("发票助手", "https://help.example.com/invoice"));
        data.put("service_list", services);
        JSONArray banners = new JSONArray();
        banners.add(banner("新用户专享", "https://help.example.com/campaign/new"));
        data.put("banner_list", banners);
        return data;
    }

    private static JSONObject banner(String name, String url) {
        JSONObject b = new JSONObject(true);
        b.put("name", name);
        b.put("image_src", "");
        b.put("url", url);
        return b;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    /** Adds a message for the user (for the parts that notify: orders, approvals...). */
    public static JSONObject addMessage(String userId, int itemType, String title, String comment) {
        JSONObject m = new JSONObject(true);
        m.put("user_id", userId);
        m.put("itemType", itemType);
        m.put("title", title);
        m.put("comment", comment);
        String time = now();
        m.put("apply_time", time);
        m.put("consume_time", time);
        m.put("create_time", time);
        m.put("generate_time", time);
        return Store.put("messages", m, "msg");
    }

    /**
     * GET /saas/message/message_list (message_type 0 all or one type, page_num, page_size):
     * MsgResponse {list}, newest first. A user gets a welcome system message the first time.
     */
    static Object messages(Req req) {
        String userId = req.userId();
        if (req.user.get("welcomed") == null) {
            req.user.put("welcomed", true);
            addMessage(userId, 32, "欢迎使用分贝通", "您的企业差旅账号已开通，祝您出行愉快。");
        }
        int type = req.intParam("message_type", 0);
        List<JSONObject> rows = new ArrayList<>(Store.list("messages", m -> userId.equals(m.getString("user_id"))
                && (type == 0 || m.getIntValue("itemType") == type)));
        java.util.Collections.reverse(rows);
        JSONObject data = new JSONObject(true);
        data.put("list", Store.page(rows, req.intParam("page_num", 1), req.intParam("page_size", 20)));
        return data;
    }

    static JSONObject ownCompany(Req req) {
        JSONObject company = LoginRoutes.company(req.user);
        if (company == null) throw new ApiError(100101, "尚未绑定企业");
        return company;
    }

    /** GET /stereo/app/company/manage/base: CompanyBaseInfo {base, contract, invoice list}. */
    static Object companyBase(Req req) {
        JSONObject company = ownCompany(req);
        JSONObject admin = Store.findUser("company_id", company.getString("id"));
        JSONObject base = new JSONObject(true);
        base.put("companyCode", "91110000" + company.getString("id").toUpperCase());
        base.put("companyName", company.getString("name"));
        base.put("address", company.getString("address") == null ? "北京市朝阳区建国路88号" : company.getString("address"));
        base.put("authorizeName", admin.getString("name"));
        base.put("authorizeMobile", admin.getString("phone"));
        base.put("authorizePhone", "010-88880000");
        base.put("authorizeEmail", "admin@" + company.getString("id") + ".example.com");
        base.put("logoUrl", company.getString("logo_url"));
        JSONObject contract = new JSONObject(true);
        contract.put("code", "HT-" + company.getString("id").toUpperCase() + "-2026");
        contract.put("cooperatingModel", company.getJSONObject("cooperating_model"));
        contract.put("beginDate", 1767225600000L);
        contract.put("endDate", 1798761599000L);
        contract.put("billDay", "每月1日");
        contract.put("latestReimbursement", "每月15日");
        contract.put("rate", "0.5%");
        contract.put("freeBeginDate", 1767225600000L);
        contract.put("freeEndDate", 1769903999000L);
        JSONArray invoices = new JSONArray();
        JSONObject inv = new JSONObject(true);
        inv.put("invoiceId", "inv-" + company.getString("id"));
        inv.put("companyName", company.getString("name"));
        inv.put("isDefault", "1");
        invoices.add(inv);
        JSONObject data = new JSONObject(true);
        data.put("base", base);
        data.put("contract", contract);
        data.put("invoice", invoices);
        return data;
    }

    /** GET /stereo/app/company/invoice/detail (invoiceId, isDefault): InvoiceInfo of the company. */
    static Object invoice(Req req) {
        JSONObject company = ownCompany(req);
        if (!("inv-" + company.getString("id")).equals(req.param("invoiceId"))) throw new ApiError(404, "发票信息不存在");
        JSONObject d = new JSONObject(true);
        d.put("companyName", company.getString("name"));
        d.put("companyCode", "91110000" + company.getString("id").toUpperCase());
        d.put("companyAddress", "北京市朝阳区建国路88号");
        d.put("officePhone", "010-88880000");
        d.put("bankName", "招商银行北京分行");
        d.put("bankAccountName", company.getString("name"));
        d.put("bankAccount", "6225880000001234");
        d.put("payCondition", keyValue(1, "月结"));
        d.put("receiverName", "财务部");
        d.put("receiverMobile", "13800000001");
        d.put("receiverEmail", "finance@" + company.getString("id") + ".example.com");
        d.put("receiverAddress", "北京市朝阳区建国路88号");
        d.put("isNeedElecInvoice", true);
        d.put("airTicket", keyValue(1, "行程单"));
        d.put("train", keyValue(1, "火车票"));
        d.put("hotel", keyValue(2, "增值税专用发票"));
        d.put("taxi", keyValue(1, "增值税普通发票"));
        d.put("purchase", keyValue(2, "增值税专用发票"));
        d.put("serviceFee", keyValue(1, "增值税普通发票"));
        return d;
    }

    /** GET /api/appgate/my/workbench: WorkInfo of the user's company. */
    static Object workbench(Req req) {
        JSONObject company = ownCompany(req);
        boolean admin = req.user.getJSONArray("auth") != null && req.user.getJSONArray("auth").contains("company_info_manage");
        JSONObject c = new JSONObject(true);
        c.put("company_id", company.getString("id"));
        c.put("company_name", company.getString("name"));
        JSONObject model = company.getJSONObject("cooperating_model");
        c.put("cooperation_mode_key", model == null ? 2 : model.getIntValue("key"));
        c.put("cooperation_mode_value", model == null ? "" : model.getString("value"));
        JSONObject data = new JSONObject(true);
        data.put("company", c);
        data.put("company_info_show", admin ? 1 : 0);
        data.put("company_credit_show", 0);
        data.put("bill_show", 0);
        data.put("order_show", admin ? 1 : 0);
        data.put("dashboard_show", 0);
        data.put("manage_tool_show", admin ? 1 : 0);
        JSONArray auth = req.user.getJSONArray("auth");
        data.put("company_budget_progress_search", auth != null && auth.contains("company_budget_manage") ? 1 : 0);
        return data;
    }

    static JSONObject reminder(Req req) {
        JSONObject r = Store.get("reminders", req.userId());
        if (r == null) {
            r = new JSONObject(true);
            r.put("id", req.userId());
            r.put("user_id", req.userId());
            r.put("air", new JSONObject());
            r.put("hotel", new JSONObject());
            r.put("train", new JSONObject());
            Store.put("reminders", r);
        }
        return r;
    }

    /** POST /reminder/addAir|addHotel|addTrain: the form fields of the setting request, kept as sent. */
    static Object saveReminder(Req req, String kind) {
        JSONObject r = reminder(req);
        JSONObject s = new JSONObject(true);
        s.putAll(req.params);
        s.remove("X-Auth-Token");
        if ("hotel".equals(kind) && "1".equals(s.getString("cheap_reminder"))) {
            try {
                if (new BigDecimal(s.getString("round_radius")).signum() <= 0) throw new NumberFormatException();
            } catch (RuntimeException e) {
                throw new ApiError(400, "请输入正确的距离范围");
            }
        }
        r.put(kind, s);
        return Reply.ok(null, "设置成功");
    }

    private static boolean on(JSONObject s, String field) {
        return "1".equals(s.getString(field)) || "true".equals(s.getString(field));
    }

    private static JSONObject status(boolean on, String info) {
        JSONObject st = new JSONObject(true);
        st.put("status", on);
        st.put("info", info);
        return st;
    }

    /** GET /reminder/show: RemindRecommendHomeResult, each switch with its text. */
    static Object reminderSummary(JSONObject r) {
        JSONObject air = r.getJSONObject("air");
        JSONObject hotel = r.getJSONObject("hotel");
        JSONObject train = r.getJSONObject("train");
        JSONObject a = new JSONObject(true);
        a.put("days", status(on(air, "before_days_reminder"), "提前" + air.getString("before_days") + "天预订提醒"));
        a.put("morningEvent", status(on(air, "morn_even_flight_reminder"), "早晚航班提醒"));
        a.put("cheap", status(on(air, "cheap_reminder"), "低价航班推荐"));
        a.put("airToTrain", status(on(air, "train_reminder"), "火车替代推荐"));
        JSONObject h = new JSONObject(true);
        h.put("days", status(on(hotel, "before_days_reminder"), "提前" + hotel.getString("before_days") + "天预订提醒"));
        h.put("aroundCheap", status(on(hotel, "cheap_reminder"), "周边" + hotel.getString("round_radius") + "公里低价酒店推荐"));
        JSONObject t = new JSONObject(true);
        t.put("days", status(on(train, "before_days_reminder"), "提前" + train.getString("before_days") + "天预订提醒"));
        t.put("evenComesGoes", status(on(train, "even_comes_goes_reminder"), "往返车次推荐"));
        JSONObject data = new JSONObject(true);
        data.put("air", a);
        data.put("hotel", h);
        data.put("train", t);
        return data;
    }

    /** GET /reminder: RemindRecommendDetail, the saved settings in the screens' fields. */
    static Object reminderDetail(JSONObject r) {
        JSONObject air = r.getJSONObject("air");
        JSONObject hotel = r.getJSONObject("hotel");
        JSONObject train = r.getJSONObject("train");
        JSONObject a = new JSONObject(true);
        a.put("id", r.getString("id"));
        a.put("cheapReminder", on(air, "cheap_reminder"));
        a.put("cheapTimeType", air.getIntValue("cheap_time_type"));
        a.put("beforeHours", air.getString("before_hours"));
        a.put("beforeDaysReminder", on(air, "before_days_reminder"));
        a.put("beforeDays", air.getString("before_days"));
        a.put("mornEvenFlightReminder", on(air, "morn_even_flight_reminder"));
        a.put("trainReminder", on(air, "train_reminder"));
        a.put("trainReminderType", air.getIntValue("train_reminder_type"));
        a.put("mileage", air.getString("mileage"));
        a.put("highSpeedTime", air.getString("high_speed_time"));
        a.put("mostAdvanceDays", air.getString("most_advance_days"));
        JSONObject h = new JSONObject(true);
        h.put("id", r.getString("id"));
        h.put("cheapReminder", on(hotel, "cheap_reminder"));
        h.put("roundRadius", hotel.getString("round_radius"));
        h.put("beforeDaysReminder", on(hotel, "before_days_reminder"));
        h.put("beforeDays", hotel.getString("before_days"));
        h.put("mostAdvanceDays", hotel.getString("most_advance_days"));
        JSONObject t = new JSONObject(true);
        t.put("id", r.getString("id"));
        t.put("beforeDaysReminder", on(train, "before_days_reminder"));
        t.put("beforeDays", train.getString("before_days"));
        t.put("evenComesGoesReminder", on(train, "even_comes_goes_reminder"));
        t.put("mostAdvanceDays", train.getString("most_advance_days"));
        JSONObject data = new JSONObject(true);
        data.put("airReminder", a);
        data.put("hotelReminder", h);
        data.put("trainReminder", t);
        return data;
    }

    /** GET /bemore/v1/mall/product_classfications/{id}/do_retrieve/: BemoreProductResult {products}. */
    static Object bemoreProducts(Req req) {
        String id = req.pathVar("id");
        JSONArray products = new JSONArray();
        for (Object o : Data.object("home_bemore.json").getJSONArray("products")) {
            if (id.equals(((JSONObject) o).getString("classification_id"))) products.add(o);
        }
        JSONObject data = new JSONObject(true);
        data.put("products", products);
        return data;
    }

    static JSONObject bemoreProduct(String id) {
        for (Object o : Data.object("home_bemore.json").getJSONArray("products")) {
            if (((JSONObject) o).getString("id").equals(id)) return (JSONObject) o;
        }
        throw new ApiError(404, "商品不存在");
    }

    /**
     * POST /bemore/v1/mall/orders/do_create/ (product, count, order_infos [{message, content}]):
     * every required message must be answered; the order is listed in "order_list_bemore".
     */
    static Object bemoreOrder(Req req) {
        JSONObject body = req.jsonObject();
        JSONObject product = bemoreProduct(body.getString("product"));
        int count = body.getIntValue("count");
        if (count <= 0) throw new ApiError(400, "请选择购买数量");
        JSONArray infos = body.getJSONArray("order_infos");
        for (Object m : product.getJSONArray("product_necessary_messages")) {
            String message = ((JSONObject) m).getString("message");
            boolean answered = false;
            if (infos != null) {
                for (Object i : infos) {
                    JSONObject info = (JSONObject) i;
                    answered |= message.equals(info.getString("message")) && info.getString("content") != null
                            && !info.getString("content").trim().isEmpty();
                }
            }
            if (!answered) throw new ApiError(400, "请填写" + message);
        }
        BigDecimal total = product.getJSONObject("product_detail").getBigDecimal("sale_price").multiply(BigDecimal.valueOf(count));
        JSONObject row = new JSONObject(true);
        row.put("user_id", req.userId());
        row.put("company_id", req.user.getString("company_id"));
        row.put("create_time", now());
        row.put("count", count);
        JSONObject bill = new JSONObject(true);
        bill.put("total_price", total.toPlainString());
        row.put("order_bill", bill);
        JSONObject customer = new JSONObject(true);
        customer.put("user_name", req.user.getString("name"));
        row.put("order_customer", customer);
        row.put("order_infos", infos == null ? new JSONArray() : infos);
        JSONObject status = new JSONObject(true);
        status.put("status", "待联系");
        row.put("order_status", status);
        JSONObject p = new JSONObject(true);
        p.put("name", product.getString("name"));
        p.put("product_detail", product.getJSONObject("product_detail"));
        p.put("product_images", product.getJSONArray("product_images"));
        row.put("product", p);
        row.put("state", 1);
        Store.put("order_list_bemore", row, "bo");
        addMessage(req.userId(), 8, "分贝严选订单已提交", product.getString("name") + " x" + count + "，专人将在30分钟内联系您");
        return Reply.ok(null, "提交成功");
    }
}
