package server;

import com.alibaba.fastjson.JSONObject;

/**
 * Paths of the shared code (core): the online customer service page of Utils/DialogUtil (ImUrlResult),
 * the company's cost attribution setting of ui/base/BaseWriteOrderActivity (CostCenterType) and the
 * order reason settings of Utils/ServiceFillInOrderReasonManager (ReasonSettingResponse). A company
 * row may hold "cost_attribution" {department, peoject} and "reason_setup" {order_reason_air, ...};
 * without them the defaults below answer.
 */
public class CoreRoutes {

    public static void install() {
        Routes.register("/im/url", req -> {
            JSONObject out = new JSONObject(true);
            out.put("url", "http://" + req.header("Host") + "/im/chat?user_id=" + req.userId());
            return out;
        });
        Routes.register("/uc/organization/query_cost_attribution", CoreRoutes::costAttribution);
        Routes.register("/saas/reason/setup/query", CoreRoutes::reasonSetup);
    }

    /** GET (type: 1 部门, 2 成本归属): whether the order asks for a department, a project, or both. */
    static Object costAttribution(Req req) {
        int type = req.intParam("type", 0);
        if (type != 1 && type != 2) throw new ApiError(400, "成本归属来源不正确");
        JSONObject company = Store.company(req.user.getString("company_id"));
        JSONObject set = company == null ? null : company.getJSONObject("cost_attribution");
        JSONObject out = new JSONObject(true);
        out.put("department", set == null || set.getBooleanValue("department"));
        out.put("peoject", set != null && set.getBooleanValue("peoject"));
        return out;
    }

    /** GET: per order type, 1 when the order must give a reason (dinner only, unless the company says). */
    static Object reasonSetup(Req req) {
        JSONObject company = Store.company(req.user.getString("company_id"));
        JSONObject set = company == null ? null : company.getJSONObject("reason_setup");
        JSONObject out = new JSONObject(true);
        for (String k : new String[]{"air", "car", "hotel", "mall", "dinner", "train"}) {
            String key = "order_reason_" + k;
            out.put(key, set != null && set.containsKey(key) ? set.getIntValue(key) : ("dinner".equals(k) ? 1 : 0));
        }
        return out;
    }
}
