package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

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
    }

    /** The rows of one kind this request may see, filtered by its state tab. */
    static List<JSONObject> rows(Req req, String kind) {
        final String table = "order_list_" + kind;
        final boolean company = "1".equals(req.param("search_category"));
        final String companyId = req.user == null ? null : req.user.getString("company_id");
        final String userId = req.userId();
        final int state = req.intParam("state", 0);
        return Store.list(table, r -> (company
                ? companyId != null && companyId.equals(r.getString("company_id"))
                : userId != null && userId.equals(r.getString("user_id")))
                && (state == 0 || r.getIntValue("state") == state));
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
        out.put(listKey, Store.page(all, pageIndex, pageSize));
        return out;
    }
}
