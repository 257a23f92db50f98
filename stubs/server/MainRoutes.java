package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * What the main screen asks for when it opens: the operation texts (OperationInfo), and the wallet
 * tab's company consumption, personal FenBei coins and usable tickets (WalleatBaseBean,
 * FenBeiBiBanlanceBean), and the approval message count (ApprovalMessageNum). The sums come from
 * the Store tables other parts fill:
 * the order centre's "order_list_KIND" rows of the company, not cancelled (ReportRoutes.orders),
 * "fbb_flows" rows {user_id, amount (+ earned / - spent, yuan)},
 * the usable "vouchers" as ReportRoutes.voucherList answers them,
 * "approvals" rows {approver_id, status (1 = waiting), read}.
 * Also the picture upload of network/ApiFileUploadFactory (HOST + /harmony/upload/oss), whose
 * files are kept in the table "files" and served back at /harmony/files/{id}.
 */
public class MainRoutes {

    public static void install() {
        Routes.open("/stereo/open/config/tips", req -> Data.object("operation_info.json"));
        Routes.register("/uc/wallet/company/consume_info", MainRoutes::companyConsume);
        Routes.register("/uc/wallet/person/fbb_info", MainRoutes::personAccount);
        Routes.register("/cashier/pay/mywallet/v2", MainRoutes::myWallet);
        Routes.register("/saas/apply/v2/query_message_num", MainRoutes::messageNum);
        Routes.register("/harmony/upload/oss", MainRoutes::upload);
        Routes.open("/harmony/files/{id}", req -> {
            JSONObject f = Store.get("files", req.pathVar("id"));
            if (f == null) throw new ApiError(404, "文件不存在");
            return Reply.raw((byte[]) f.get("bytes"), "image/jpeg");
        });
    }

    /**
     * POST /harmony/upload/oss (multipart: the pictures, busi_code, user_id): the list of
     * AliOssImageEntity {img_id, url, name}, one per picture, in the order sent.
     */
    static Object upload(Req req) {
        if (req.files.isEmpty()) throw new ApiError(400, "没有上传的文件");
        JSONArray out = new JSONArray();
        for (java.util.Map.Entry<String, byte[]> e : req.files.entrySet()) {
            JSONObject f = new JSONObject(true);
            f.put("name", e.getKey());
            f.put("busi_code", req.param("busi_code"));
            f.put("user_id", req.userId());
            f.put("bytes", e.getValue());
            Store.put("files", f, "img");
            JSONObject item = new JSONObject(true);
            item.put("img_id", f.getString("id"));
            item.put("name", e.getKey());
            item.put("url", "http://" + req.header("Host") + "/harmony/files/" + f.getString("id"));
            out.add(item);
        }
        return out;
    }

    /** GET /uc/wallet/company/consume_info: {companyInfo: CompanyInfoBean}. */
    static Object companyConsume(Req req) {
        JSONObject company = LoginRoutes.company(req.user);
        if (company == null) throw new ApiError(100101, "尚未绑定企业");
        String companyId = company.getString("id");
        BigDecimal consume = BigDecimal.ZERO;
        BigDecimal save = BigDecimal.ZERO;
        for (JSONObject o : ReportRoutes.orders(req, true, null)) {
            consume = consume.add(o.getBigDecimal("amount"));
            save = save.add(o.getBigDecimal("save"));
        }
        JSONObject info = new JSONObject(true);
        info.put("companyId", companyId);
        info.put("companyName", company.getString("name"));
        info.put("totalConsumeAmount", consume);
        info.put("totalSaveAmount", save);
        JSONObject data = new JSONObject();
        data.put("companyInfo", info);
        return data;
    }

    /** The user's coin balance in yuan: the start amount of users.json plus all flows. */
    public static BigDecimal coinBalance(JSONObject user) {
        BigDecimal balance = decimal(user, "fbb");
        for (JSONObject f : Store.listOf("fbb_flows", user.getString("id"))) balance = balance.add(decimal(f, "amount"));
        return balance;
    }

    /** GET /uc/wallet/person/fbb_info: {personAccountInfo: PersonAccountInfoBean}. */
    static Object personAccount(Req req) {
        BigDecimal achieved = BigDecimal.ZERO;
        BigDecimal consumed = BigDecimal.ZERO;
        for (JSONObject f : Store.listOf("fbb_flows", req.userId())) {
            BigDecimal a = decimal(f, "amount");
            if (a.signum() > 0) achieved = achieved.add(a);
            else consumed = consumed.add(a.negate());
        }
        JSONObject info = new JSONObject(true);
        info.put("employeeId", req.userId());
        info.put("balance", coinBalance(req.user));
        info.put("achieve_fbb_amount", achieved);
        info.put("consume_fbb_amount", consumed);
        JSONObject data = new JSONObject();
        data.put("personAccountInfo", info);
        return data;
    }

    /** POST /cashier/pay/mywallet/v2: FenBeiBiBanlanceBean, amounts in fen (yuan x 100). */
    static Object myWallet(Req req) {
        BigDecimal vouchers = BigDecimal.ZERO;
        int count = 0;
        // the usable tickets as the 分贝券 screen lists them (made there on first ask), balances in fen
        for (Object v : ReportRoutes.voucherList(req, true)) {
            vouchers = vouchers.add(((JSONObject) v).getBigDecimal("balance"));
            count++;
        }
        JSONObject data = new JSONObject(true);
        data.put("fbbBalance", coinBalance(req.user).movePointRight(2).setScale(0, RoundingMode.HALF_UP));
        data.put("vouchersCanUseAmount", vouchers);
        data.put("vouchersCanUseCount", count);
        return data;
    }

    /** GET /saas/apply/v2/query_message_num: approvals waiting for this user (ApprovalMessageNum). */
    static Object messageNum(Req req) {
        int total = 0;
        int unread = 0;
        for (JSONObject a : Store.list("approvals", a -> req.userId().equals(a.getString("approver_id"))
                && a.getIntValue("status") == 1)) {
            total++;
            if (!a.getBooleanValue("read")) unread++;
        }
        JSONObject data = new JSONObject(true);
        data.put("unread_count", unread);
        data.put("total_count", total);
        data.put("approve_num", total);
        data.put("apply_setting_up", 0);
        data.put("cc_flag", 0);
        return data;
    }

    static BigDecimal decimal(JSONObject row, String field) {
        BigDecimal v = row.getBigDecimal(field);
        return v == null ? BigDecimal.ZERO : v;
    }
}
