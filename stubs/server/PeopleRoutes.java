/*
 * Serves a company's organisation tree, employees, cost-centre projects and budgets through
 * handlers that install() registers with Routes, keeping all records as JSONObjects in Store
 * collections named by the constants below. Most handlers start with company(), which calls seed()
 * so that people_org.json and the users with a company_id are copied into Store before anything is
 * read. Handlers filter each collection by the caller's company_id and change the stored objects
 * in place. A budget keeps item_list for the employee, department or project ids it covers, and
 * itemList for its limits. budgetUse() sums the people_budget_use amounts whose biz_type is in an
 * item's typeList and whose employee, department subtree or project code matches the target.
 */
package server;

import static server.Reply.keyValue;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * People of a company (ui/employee, ui/organization, ui/costcenter, ui/budget): the org tree of
 * departments and employees, cost centre projects and budgets. data/people_org.json seeds each
 * company once per Store (the users of users.json are employees of their department too); what the
 * app posts (departments, employees, projects, budget scopes) is kept in Store and every list,
 * search and detail is answered from there.
 */
public class PeopleRoutes {
    static final String DEPT = "people_dept";
    static final String EMP = "people_emp";
    static final String CC = "people_cost_center";
    static final String BUDGET = "people_budget";
    static final String USE = "people_budget_use";
    static final String SMS = "people_sms";
    static final String SEED = "people_seed";

    /** Product codes of a budget item's "travel" limit, and of car, mall and dinner. */
    static final int[] TRAVEL = {7, 11, 15, 40};

    public static void install() {
        // organization
        Routes.register("/uc/employee/org/query/list", PeopleRoutes::orgList);
        Routes.register("/uc/employee/org/search/employee/list", PeopleRoutes::searchEmployees);
        Routes.register("/uc/employee/org/search/org/list", PeopleRoutes::searchDepartments);
        Routes.register("/uc/organization/add", req -> saveDepartment(req, true));
        Routes.register("/uc/organization/update_with_manager", req -> saveDepartment(req, false));
        Routes.register("/uc/organization/delete", PeopleRoutes::deleteDepartments);
        Routes.register("/uc/organization/employee/multiUpdate", PeopleRoutes::moveEmployees);
        Routes.register("/uc/privilege/query_department", req -> {
            JSONObject out = new JSONObject(true);
            out.put("department_privilege", canSee(req, req.need("org_id")));
            return out;
        });
        // employees
        Routes.register("/uc/employee/create", req -> saveEmployee(req, true));
        Routes.register("/uc/employee/update", req -> saveEmployee(req, false));
        Routes.register("/uc/employee/delete", PeopleRoutes::deleteEmployee);
        Routes.register("/uc/employee/info", req -> info(req, employee(req, req.need("employee_id"))));
        Routes.register("/uc/v1/api/common/available/roles", req -> Data.object("people_org.json").getJSONArray("roles"));
        Routes.register("/uc/v1/api/sync/employee/authinfo/sendMsg", PeopleRoutes::sendMsg);
        Routes.register("/saas/biz_authorization/my_rule/display", PeopleRoutes::myRules);
        Routes.register("/saas/mall/rules/sku/list", PeopleRoutes::mySkus);
        Routes.register("/v1/api/employee/hotel/rule/detail", req -> cityLevels());
        // cost centres
        Routes.register("/uc/project/center/appList", PeopleRoutes::projects);
        Routes.register("/uc/project/center/detail", req -> projectDetail(req, project(req, req.need("id"))));
        Routes.register("/uc/project/center/randomCode", PeopleRoutes::randomCode);
        Routes.register("/uc/project/center/add", req -> saveProject(req, true));
        Routes.register("/uc/project/center/update", req -> saveProject(req, false));
        // budgets
        Routes.register("/saas_plus/budget/v2/query_list", PeopleRoutes::budgets);
        Routes.register("/saas/budget/query_list", PeopleRoutes::budgets);
        Routes.register("/saas/budget/create", req -> saveBudget(req, true));
        Routes.register("/saas/budget/update", req -> saveBudget(req, false));
        Routes.register("/saas_plus/budget/v2/use/query_list", PeopleRoutes::appliedList);
        Routes.register("/saas_plus/budget/v2/use/save", PeopleRoutes::saveApplied);
        Routes.register("/saas_plus/budget/v2/query_employee_detail", req -> {
            seed();
            return budgetUse(company(req), 1, req.userId());
        });
        Routes.register("/saas_plus/budget/v2/query_use_detail", req -> {
            seed();
            int type = req.intParam("budget_type", 1);
            String target = type == 1 ? req.param("employee_id") : type == 2 ? req.param("department_id") : req.param("cost_center_id");
            if (target == null || target.isEmpty()) throw new ApiError(-1, "请选择查询对象");
            return budgetUse(company(req), type, target);
        });
        Routes.register("/saas_plus/budget/v2/query_apply_budget", PeopleRoutes::applyBudget);
    }

    // ---------------------------------------------------------------- seed and lookups

    /** Loads the seed once per Store (Store.reset clears the marker, so it loads again). */
    static synchronized void seed() {
        if (Store.get(SEED, "done") != null) return;
        JSONObject mark = new JSONObject();
        mark.put("id", "done");
        Store.put(SEED, mark);
        JSONObject d = Data.object("people_org.json");
        for (Object o : d.getJSONArray("departments")) {
            JSONObject dep = (JSONObject) o;
            dep.put("manager_list", new JSONArray());
            Store.put(DEPT, dep);
        }
        for (JSONObject u : Store.list("users", u -> u.getString("company_id") != null)) {
            JSONObject e = new JSONObject(true);
            e.put("id", u.getString("id"));
            e.put("name", u.getString("name"));
            e.put("phone", u.getString("phone"));
            e.put("company_id", u.getString("company_id"));
            JSONArray orgs = new JSONArray();
            JSONObject org = u.getJSONObject("org_unit");
            if (org != null) orgs.add(org.getString("id"));
            e.put("org_unit_ids", orgs);
            e.put("role", u.getJSONObject("role"));
            e.put("gender", u.getJSONObject("gender") == null ? keyValue(1, "男") : u.getJSONObject("gender"));
            e.put("birth_date", u.getString("birth_date"));
            e.put("cert_list", u.getJSONArray("cert_list"));
            if (u.getJSONObject("role") != null && u.getJSONObject("role").getIntValue("key") == 2) e.put("is_manager", true);
            Store.put(EMP, e);
        }
        for (Object o : d.getJSONArray("employees")) Store.put(EMP, (JSONObject) o);
        for (JSONObject e : Store.list(EMP)) {
            if (e.getBooleanValue("is_manager")) {
                for (Object dep : e.getJSONArray("org_unit_ids")) {
                    JSONObject dept = Store.get(DEPT, (String) dep);
                    if (dept != null) dept.getJSONArray("manager_list").add(e.getString("id"));
                }
            }
            e.remove("is_manager");
        }
        for (Object o : d.getJSONArray("projects")) {
            JSONObject p = (JSONObject) o;
            p.put("create_time", now());
            Store.put(CC, p, "cc");
        }
        int n = 1;
        for (Object o : d.getJSONArray("budgets")) {
            JSONObject b = (JSONObject) o;
            b.put("id", String.valueOf(n++));
            if (b.getIntValue("budget_type") == 3) {
                JSONArray ids = new JSONArray();
                for (Object code : b.getJSONArray("item_list")) {
                    for (JSONObject p : Store.list(CC, p -> code.equals(p.getString("code")))) ids.add(p.getString("id"));
                }
                b.put("item_list", ids);
            }
            Store.put(BUDGET, b);
        }
        for (Object o : d.getJSONArray("budget_uses")) Store.put(USE, (JSONObject) o, "use");
    }

    static String company(Req req) {
        seed();
        String c = req.user.getString("company_id");
        if (c == null || c.isEmpty()) throw new ApiError(-1, "您还没有加入企业");
        return c;
    }

    static List<JSONObject> departments(String company) {
        return Store.list(DEPT, d -> company.equals(d.getString("company_id")));
    }

    static List<JSONObject> employees(String company) {
        return Store.list(EMP, e -> company.equals(e.getString("company_id")));
    }

    static JSONObject department(String company, String id) {
        JSONObject d = Store.get(DEPT, id);
        return d != null && company.equals(d.getString("company_id")) ? d : null;
    }

    static JSONObject employee(Req req, String id) {
        JSONObject e = Store.get(EMP, id);
        if (e == null || !company(req).equals(e.getString("company_id"))) throw new ApiError(-1, "员工不存在");
        return e;
    }

    static JSONObject project(Req req, String id) {
        JSONObject p = Store.get(CC, id);
        if (p == null || !company(req).equals(p.getString("company_id"))) throw new ApiError(-1, "项目不存在");
        return p;
    }

    /** The department and all below it. */
    static Set<String> subtree(String company, String id) {
        Set<String> out = new HashSet<>();
        out.add(id);
        boolean grew = true;
        while (grew) {
            grew = false;
            for (JSONObject d : departments(company)) {
                if (out.contains(d.getString("parent_id")) && out.add(d.getString("id"))) grew = true;
            }
        }
        return out;
    }

    static boolean inAny(JSONObject employee, Set<String> depts) {
        for (Object o : employee.getJSONArray("org_unit_ids")) if (depts.contains(o)) return true;
        return false;
    }

    static int staffCount(String company, String deptId) {
        Set<String> tree = subtree(company, deptId);
        int n = 0;
        for (JSONObject e : employees(company)) if (inAny(e, tree)) n++;
        return n;
    }

    static String deptName(String company, String id) {
        JSONObject d = department(company, id);
        if (d != null) return d.getString("name");
        JSONObject c = Store.company(id);
        return c == null ? "" : c.getString("name");
    }

    static String firstDept(JSONObject e) {
        JSONArray orgs = e.getJSONArray("org_unit_ids");
        return orgs == null || orgs.isEmpty() ? null : orgs.getString(0);
    }

    static boolean isManager(String company, JSONObject e, String deptId) {
        JSONObject d = department(company, deptId);
        return d != null && d.getJSONArray("manager_list").contains(e.getString("id"));
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static boolean isAdmin(Req req) {
        JSONObject role = req.user.getJSONObject("role");
        return role != null && role.getIntValue("key") == 1;
    }

    // ---------------------------------------------------------------- organization

    static JSONObject deptItem(String company, JSONObject d) {
        JSONObject it = new JSONObject(true);
        it.put("id", d.getString("id"));
        it.put("name", d.getString("name"));
        it.put("parent_id", d.getString("parent_id"));
        it.put("is_staff", false);
        it.put("staff_count", staffCount(company, d.getString("id")));
        return it;
    }

    static JSONObject staffItem(String company, JSONObject e, String deptId) {
        JSONObject it = new JSONObject(true);
        it.put("id", e.getString("id"));
        it.put("name", e.getString("name"));
        it.put("parent_id", deptId);
        it.put("is_staff", true);
        it.put("is_manager", isManager(company, e, deptId));
        JSONObject role = e.getJSONObject("role");
        it.put("role_id", role == null ? 3 : role.getIntValue("key"));
        it.put("role_name", role == null ? "" : role.getString("value"));
        it.put("unit_name", deptName(company, deptId));
        it.put("avatar", "");
        return it;
    }

    static Object orgList(Req req) {
        String company = company(req);
        String orgId = req.param("orgId", company);
        if (!orgId.equals(company) && department(company, orgId) == null) throw new ApiError(-1, "部门不存在");
        JSONArray deps = new JSONArray();
        for (JSONObject d : departments(company)) if (orgId.equals(d.getString("parent_id"))) deps.add(deptItem(company, d));
        JSONArray staff = new JSONArray();
        for (JSONObject e : employees(company)) {
            if (e.getJSONArray("org_unit_ids").contains(orgId)) staff.add(staffItem(company, e, orgId));
        }
        JSONArray parents = new JSONArray();
        JSONObject cur = department(company, orgId);
        while (cur != null) {
            String pid = cur.getString("parent_id");
            JSONObject p = department(company, pid);
            if (p != null) {
                parents.add(deptItem(company, p));
            } else {
                JSONObject root = new JSONObject(true);
                root.put("id", company);
                root.put("name", deptName(company, company));
                root.put("is_staff", false);
                root.put("staff_count", employees(company).size());
                parents.add(root);
            }
            cur = p;
        }
        JSONObject out = new JSONObject(true);
        out.put("parent_org_unit", parents);
        out.put("child_org_unit", deps);
        out.put("child_employee", staff);
        out.put("total_employee_count", orgId.equals(company) ? employees(company).size() : staffCount(company, orgId));
        out.put("total_org_unit_count", deps.size());
        out.put("pageIndex", req.intParam("pageIndex", 1));
        out.put("pageSize", req.intParam("pageSize", 1000));
        return out;
    }

    static Object searchEmployees(Req req) {
        String company = company(req);
        String key = req.param("name", "").trim();
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject e : employees(company)) {
            if (e.getString("name").contains(key) || (e.getString("phone") != null && e.getString("phone").contains(key))) {
                String dept = firstDept(e);
                JSONObject it = staffItem(company, e, dept);
                it.put("staff_count", 0);
                found.add(it);
            }
        }
        JSONObject out = new JSONObject(true);
        out.put("child_employee", Store.page(found, req.intParam("pageIndex", 1), req.intParam("pageSize", 20)));
        return out;
    }

    static Object searchDepartments(Req req) {
        String company = company(req);
        String key = req.param("name", "").trim();
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject d : departments(company)) {
            if (d.getString("name").contains(key)) {
                JSONObject it = deptItem(company, d);
                it.put("unit_name", d.getString("name"));
                found.add(it);
            }
        }
        JSONObject out = new JSONObject(true);
        out.put("child_org_unit", Store.page(found, req.intParam("pageIndex", 1), req.intParam("pageSize", 20)));
        return out;
    }

    static JSONObject sync(String id, String listName, JSONObject row) {
        JSONObject update = new JSONObject(true);
        JSONArray list = new JSONArray();
        if (row != null) list.add(row);
        update.put(listName, list);
        JSONObject data = new JSONObject(true);
        data.put("update", update);
        JSONObject out = new JSONObject(true);
        out.put("id", id);
        out.put("sync_data", data);
        return out;
    }

    static Object saveDepartment(Req req, boolean create) {
        String company = company(req);
        JSONObject body = req.jsonObject();
        String name = body.getString("org_unit_name");
        if (name == null || name.trim().isEmpty()) throw new ApiError(-1, "请输入部门名称");
        name = name.trim();
        JSONObject dept = create ? new JSONObject(true) : department(company, body.getString("org_unit_id"));
        if (dept == null) throw new ApiError(-1, "部门不存在");
        String parent = body.getString("parent_id");
        if (parent == null || parent.isEmpty()) parent = create ? company : dept.getString("parent_id");
        if (!parent.equals(company) && department(company, parent) == null) throw new ApiError(-1, "上级部门不存在");
        if (!create && subtree(company, dept.getString("id")).contains(parent)) throw new ApiError(-1, "不能选择本部门或下级部门作为上级部门");
        for (JSONObject d : departments(company)) {
            if (parent.equals(d.getString("parent_id")) && name.equals(d.getString("name")) && !d.getString("id").equals(dept.getString("id"))) {
                throw new ApiError(-1, "同级部门名称已存在");
            }
        }
        dept.put("name", name);
        dept.put("parent_id", parent);
        dept.put("company_id", company);
        JSONArray managers = body.getJSONArray("manager_list");
        if (managers != null || create) dept.put("manager_list", managers == null ? new JSONArray() : managers);
        Store.put(DEPT, dept, "d");
        JSONObject row = new JSONObject(true);
        row.put("id", dept.getString("id"));
        row.put("name", name);
        row.put("parent_id", parent);
        row.put("avatar", "");
        return sync(dept.getString("id"), "org_unit_list", row);
    }

    static Object deleteDepartments(Req req) {
        String company = company(req);
        JSONArray ids = req.jsonObject().getJSONArray("org_unit_ids");
        if (ids == null || ids.isEmpty()) throw new ApiError(-1, "请选择部门");
        for (Object id : ids) {
            JSONObject d = department(company, (String) id);
            if (d == null) throw new ApiError(-1, "部门不存在");
            if (subtree(company, d.getString("id")).size() > 1 || staffCount(company, d.getString("id")) > 0) {
                throw new ApiError(-1, "部门下还有员工或子部门，不能删除");
            }
        }
        for (Object id : ids) Store.remove(DEPT, (String) id);
        return null;
    }

    /** operate_type 1 moves the employee from its listed departments to the target; 2 adds the target. */
    static Object moveEmployees(Req req) {
        String company = company(req);
        JSONObject body = req.jsonObject();
        String target = body.getString("target_org_unit_id");
        if (target == null || (!target.equals(company) && department(company, target) == null)) throw new ApiError(-1, "部门不存在");
        JSONArray list = body.getJSONArray("employee_list");
        if (list == null || list.isEmpty()) throw new ApiError(-1, "请选择员工");
        for (Object o : list) {
            JSONObject item = (JSONObject) o;
            JSONObject e = employee(req, item.getString("id"));
            JSONArray orgs = e.getJSONArray("org_unit_ids");
            if (item.getIntValue("operate_type") == 1) {
                JSONArray from = item.getJSONArray("org_unit_ids");
                if (from != null) orgs.removeAll(from);
            }
            if (!orgs.contains(target)) orgs.add(target);
        }
        return null;
    }

    static boolean canSee(Req req, String orgId) {
        String company = company(req);
        if (isAdmin(req) || orgId.equals(company)) return isAdmin(req);
        JSONObject me = Store.get(EMP, req.userId());
        if (me == null) return false;
        for (Object mine : me.getJSONArray("org_unit_ids")) {
            if (subtree(company, (String) mine).contains(orgId)) return true;
        }
        return false;
    }

    // ---------------------------------------------------------------- employees

    static Object saveEmployee(Req req, boolean create) {
        String company = company(req);
        JSONObject body = req.jsonObject();
        JSONObject emp = body.getJSONObject("employee");
        if (emp == null) throw new ApiError(-1, "请填写员工信息");
        String name = emp.getString("name");
        String phone = emp.getString("phone");
        if (name == null || name.trim().isEmpty()) throw new ApiError(-1, "请输入员工姓名");
        if (phone == null || !phone.matches("1\\d{10}")) throw new ApiError(-1, "请输入正确的手机号");
        JSONObject e = create ? new JSONObject(true) : employee(req, body.getString("employee_id"));
        for (JSONObject other : Store.list(EMP)) {
            if (phone.equals(other.getString("phone")) && !other.getString("id").equals(e.getString("id"))) {
                throw new ApiError(-1, "该手机号已被其他员工使用");
            }
        }
        JSONArray orgs = body.getJSONArray("org_unit_ids");
        if (orgs == null || orgs.isEmpty()) throw new ApiError(-1, "请选择部门");
        for (Object o : orgs) if (!company.equals(o) && department(company, (String) o) == null) throw new ApiError(-1, "部门不存在");
        e.put("name", name.trim());
        e.put("phone", phone);
        e.put("company_id", company);
        e.put("org_unit_ids", orgs);
        int gender = emp.getIntValue("gender");
        if (gender != 0) e.put("gender", keyValue(gender, gender == 1 ? "男" : "女"));
        if (emp.getString("birth_date") != null) e.put("birth_date", emp.getString("birth_date"));
        int status = emp.getIntValue("status");
        if (status != 0) e.put("status", keyValue(status, status == 1 ? "启用" : "停用"));
        int role = body.getIntValue("role");
        if (role == 0 && e.getJSONObject("role") == null) role = 3;
        for (Object o : Data.object("people_org.json").getJSONArray("roles")) {
            if (((JSONObject) o).getIntValue("key") == role) e.put("role", o);
        }
        JSONArray certs = body.getJSONArray("cert_list");
        if (certs != null) {
            JSONArray kept = new JSONArray();
            for (Object o : certs) {
                JSONObject c = (JSONObject) o;
                JSONObject cert = new JSONObject(true);
                cert.put("cert_type", keyValue(c.getIntValue("cert_type"), idTypeName(c.getIntValue("cert_type"))));
                cert.put("cert_no", c.getString("cert_no"));
                kept.add(cert);
            }
            e.put("cert_list", kept);
        }
        for (String key : body.keySet()) {
            if (key.endsWith("_policy") && body.get(key) instanceof JSONObject) e.put(key, policy(body.getJSONObject(key)));
        }
        Store.put(EMP, e, "u");
        JSONObject row = new JSONObject(true);
        row.put("id", e.getString("id"));
        row.put("name", e.getString("name"));
        row.put("avatar", "");
        row.put("role", e.getJSONObject("role"));
        row.put("org_unit_list", orgs);
        return sync(e.getString("id"), "employee_list", row);
    }

    /** A posted policy also under the names the detail reads (air_rule_id -> rule_id...). */
    static JSONObject policy(JSONObject posted) {
        JSONObject p = new JSONObject(true);
        p.putAll(posted);
        for (String k : posted.keySet()) {
            if (k.endsWith("_rule_id") && !k.equals("rule_id")) p.put("rule_id", posted.get(k));
            if (k.endsWith("_rule_limit_flag")) p.put("rule_limit_flag", posted.get(k));
        }
        return p;
    }

    static String idTypeName(int key) {
        for (Object o : Data.object("intl_options.json").getJSONArray("id_types")) {
            if (((JSONObject) o).getIntValue("key") == key) return ((JSONObject) o).getString("value");
        }
        return "";
    }

    static Object deleteEmployee(Req req) {
        String id = req.jsonObject().getString("user_id");
        JSONObject e = employee(req, id);
        if (e.getString("id").equals(req.userId())) throw new ApiError(-1, "不能删除自己");
        Store.remove(EMP, id);
        return sync(id, "employee_list", null);
    }

    /** The policies an employee has when nothing was set: every product allowed, no approval. */
    static JSONObject defaultPolicy(String prefix) {
        JSONObject p = new JSONObject(true);
        p.put(prefix + "_priv_flag", true);
        p.put(prefix + "_verify_flag", false);
        p.put(prefix + "_order_verify_flag", false);
        p.put("rule_limit_flag", false);
        p.put("exceed_buy_type", 1);
        return p;
    }

    static final String[][] POLICIES = {
            {"air_policy", "air", "7"}, {"intl_air_policy", "air", "40"}, {"hotel_policy", "hotel", "11"},
            {"train_policy", "train", "15"}, {"car_policy", "car", "3"}, {"mall_policy", "mall", "20"},
            {"dinner_policy", "dinner", "30"}, {"takeaway_policy", "takeaway", "50"}};

    static JSONObject policyOf(JSONObject e, String[] kind) {
        JSONObject p = e.getJSONObject(kind[0]);
        return p == null ? defaultPolicy(kind[1]) : p;
    }

    static JSONObject info(Req req, JSONObject e) {
        String company = company(req);
        JSONObject out = new JSONObject(true);
        for (String k : new String[]{"id", "name", "phone", "company_id", "birth_date", "role", "gender", "status"}) {
            if (e.get(k) != null) out.put(k, e.get(k));
        }
        if (out.get("status") == null) out.put("status", keyValue(1, "启用"));
        out.put("cert_list", e.getJSONArray("cert_list") == null ? new JSONArray() : e.getJSONArray("cert_list"));
        JSONArray orgs = new JSONArray();
        for (Object o : e.getJSONArray("org_unit_ids")) {
            JSONObject d = department(company, (String) o);
            if (d == null) continue;
            JSONObject it = new JSONObject(true);
            it.put("id", d.getString("id"));
            it.put("name", d.getString("name"));
            it.put("parent_id", d.getString("parent_id"));
            it.put("company_id", company);
            it.put("employee_count", staffCount(company, d.getString("id")));
            orgs.add(it);
        }
        out.put("org_unit_list", orgs);
        for (String[] kind : POLICIES) out.put(kind[0], policyOf(e, kind));
        return out;
    }

    static Object sendMsg(Req req) {
        JSONArray phones = req.jsonObject().getJSONArray("phones");
        if (phones == null || phones.isEmpty()) throw new ApiError(-1, "请选择发送对象");
        for (Object p : phones) {
            JSONObject sms = new JSONObject(true);
            sms.put("phone", p);
            sms.put("user_id", req.userId());
            sms.put("time", now());
            Store.put(SMS, sms, "sms");
        }
        return null;
    }

    static Object myRules(Req req) {
        company(req);
        JSONObject me = Store.get(EMP, req.userId());
        if (me == null) throw new ApiError(-1, "员工不存在");
        JSONArray out = new JSONArray();
        String[] names = {"国内机票", "国际机票", "酒店", "火车", "用车", "采购", "用餐", "外卖"};
        for (int i = 0; i < POLICIES.length; i++) {
            String[] kind = POLICIES[i];
            JSONObject p = policyOf(me, kind);
            boolean allowed = p.getBooleanValue(kind[1] + "_priv_flag");
            boolean limited = p.getBooleanValue("rule_limit_flag");
            JSONObject r = new JSONObject(true);
            r.put("category_type", Integer.parseInt(kind[2]));
            r.put("category_name", names[i]);
            r.put("auth_flag", allowed ? 1 : 0);
            r.put("approve_flag", p.getBooleanValue(kind[1] + "_verify_flag") ? 1 : 0);
            r.put("order_approve_flag", p.getBooleanValue(kind[1] + "_order_verify_flag") ? 1 : 0);
            r.put("rule_limit", limited);
            r.put("type", limited ? 2 : 1);
            r.put("view_flag", allowed && (kind[2].equals("11") || limited));
            JSONArray details = new JSONArray();
            JSONObject line = new JSONObject(true);
            line.put("name", "规则");
            String ruleName = p.getString("rule_name");
            line.put("desc", limited ? (ruleName == null ? "按公司规则" : ruleName) : "无限制");
            details.add(line);
            r.put("detail_rules", details);
            if (kind[2].equals("30")) r.put("exceed_explain", p.getIntValue("exceed_buy_flag") == 1 ? "超标部分需个人支付" : "");
            out.add(r);
        }
        return out;
    }

    static Object mySkus(Req req) {
        company(req);
        JSONObject me = Store.get(EMP, req.userId());
        JSONArray skus = new JSONArray();
        if (me != null && policyOf(me, POLICIES[5]).getBooleanValue("mall_priv_flag")) {
            for (Object o : Data.array("shop_products.json")) {
                JSONObject sku = new JSONObject(true);
                sku.put("sku_id", ((JSONObject) o).getString("sku_id"));
                sku.put("short_description", ((JSONObject) o).getString("short_description"));
                skus.add(sku);
            }
        }
        JSONObject out = new JSONObject(true);
        out.put("skus", skus);
        return out;
    }

    static Object cityLevels() {
        JSONArray out = new JSONArray();
        for (int level = 1; level <= 3; level++) {
            JSONArray cities = new JSONArray();
            for (Object o : Data.array("rule_cities.json")) {
                if (((JSONObject) o).getIntValue("lev") == level) cities.add(((JSONObject) o).getString("name"));
            }
            JSONObject l = new JSONObject(true);
            l.put("level", level);
            l.put("cities", cities);
            out.add(l);
        }
        return out;
    }

    // ---------------------------------------------------------------- cost centres

    static boolean expired(JSONObject p) {
        String end = p.getString("end_date");
        return end != null && end.compareTo(now()) < 0;
    }

    static String managerNames(JSONObject p) {
        StringBuilder sb = new StringBuilder();
        JSONArray m = p.getJSONArray("manager");
        if (m != null) {
            for (Object o : m) {
                if (sb.length() > 0) sb.append("/");
                sb.append(((JSONObject) o).getString("member_name"));
            }
        }
        return sb.toString();
    }

    /** Whether the user may charge to the project: open to all, or a manager, member or in a member department. */
    static boolean usableBy(String company, JSONObject p, String userId) {
        if (p.getIntValue("usable_range") != 2) return true;
        for (String list : new String[]{"manager", "member"}) {
            JSONArray a = p.getJSONArray(list);
            if (a != null) for (Object o : a) if (userId.equals(((JSONObject) o).getString("member_id"))) return true;
        }
        JSONObject me = Store.get(EMP, userId);
        JSONArray depts = p.getJSONArray("member_dept");
        if (me != null && depts != null) {
            for (Object o : depts) {
                if (inAny(me, subtree(company, ((JSONObject) o).getString("member_id")))) return true;
            }
        }
        return false;
    }

    static JSONObject projectRow(JSONObject p) {
        JSONObject it = new JSONObject(true);
        for (String k : new String[]{"id", "name", "code", "begin_date", "end_date"}) it.put(k, p.get(k));
        it.put("member_name", managerNames(p));
        int state = p.getIntValue("state");
        it.put("state", keyValue(state, state == 1 ? "正常" : "已停用"));
        return it;
    }

    static Object projects(Req req) {
        String company = company(req);
        // state 1 enabled, 0 disabled, any other value (2: analysis screens) both.
        int state = req.intParam("state", 1);
        boolean mine = req.intParam("see_range", 0) == 1;
        String key = req.param("unknown", "").trim();
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject p : Store.list(CC, p -> company.equals(p.getString("company_id")))) {
            if ((state == 0 || state == 1) && p.getIntValue("state") != state) continue;
            if (mine && (!usableBy(company, p, req.userId()) || (expired(p) && p.getIntValue("expired_state") != 2))) continue;
            JSONObject row = projectRow(p);
            if (!key.isEmpty() && !(p.getString("name").contains(key) || p.getString("code").contains(key)
                    || row.getString("member_name").contains(key))) continue;
            rows.add(row);
        }
        return Store.page(rows, req.intParam("page_index", 1), req.intParam("page_size", 10));
    }

    static JSONArray members(String company, JSONArray list, boolean staff) {
        JSONArray out = new JSONArray();
        if (list == null) return out;
        for (Object o : list) {
            JSONObject m = new JSONObject(true);
            m.put("member_id", ((JSONObject) o).getString("member_id"));
            m.put("member_name", ((JSONObject) o).getString("member_name"));
            if (staff) {
                JSONObject e = Store.get(EMP, m.getString("member_id"));
                m.put("dept_name", e == null || firstDept(e) == null ? "" : deptName(company, firstDept(e)));
            }
            out.add(m);
        }
        return out;
    }

    static Object projectDetail(Req req, JSONObject p) {
        String company = company(req);
        JSONObject out = projectRow(p);
        out.put("description", p.getString("description"));
        out.put("expired_state", keyValue(p.getIntValue("expired_state"), p.getIntValue("expired_state") == 2 ? "过期可用" : "过期不可用"));
        out.put("usable_range", keyValue(p.getIntValue("usable_range"), p.getIntValue("usable_range") == 2 ? "仅成员可用" : "全员可用"));
        out.put("manager", members(company, p.getJSONArray("manager"), true));
        out.put("member", members(company, p.getJSONArray("member"), true));
        out.put("member_dept", members(company, p.getJSONArray("member_dept"), false));
        return out;
    }

    static Object randomCode(Req req) {
        String company = company(req);
        return randomCodeFrom(company, Store.list(CC, p -> company.equals(p.getString("company_id"))).size() + 1);
    }

    static JSONObject randomCodeFrom(String company, int n) {
        while (true) {
            String code = String.format("XM%04d", n++);
            if (Store.list(CC, p -> company.equals(p.getString("company_id")) && code.equals(p.getString("code"))).isEmpty()) {
                JSONObject out = new JSONObject(true);
                out.put("code", code);
                return out;
            }
        }
    }

    static Object saveProject(Req req, boolean create) {
        String company = company(req);
        JSONObject body = req.jsonObject();
        String name = body.getString("name");
        String code = body.getString("code");
        if (name == null || name.trim().isEmpty()) throw new ApiError(-1, "请输入项目名称");
        if (code == null || code.trim().isEmpty()) throw new ApiError(-1, "请输入项目编号");
        JSONObject p = create ? new JSONObject(true) : project(req, body.getString("id"));
        for (JSONObject other : Store.list(CC, o -> company.equals(o.getString("company_id")))) {
            if (code.trim().equals(other.getString("code")) && !other.getString("id").equals(p.getString("id"))) {
                throw new ApiError(-1, "项目编号已存在");
            }
        }
        String end = body.getString("end_date");
        if (!create && body.getIntValue("state") == 1 && end != null && end.compareTo(now()) < 0
                && !body.getBooleanValue("force_commit")) {
            throw new ApiError(1100006, "项目已过期");
        }
        p.put("company_id", company);
        p.put("name", name.trim());
        p.put("code", code.trim());
        for (String k : new String[]{"description", "begin_date", "end_date"}) p.put(k, body.getString(k));
        p.put("state", body.getIntValue("state"));
        p.put("expired_state", body.getIntValue("expired_state") == 0 ? 1 : body.getIntValue("expired_state"));
        p.put("usable_range", body.getIntValue("usable_range") == 0 ? 1 : body.getIntValue("usable_range"));
        for (String k : new String[]{"manager", "member", "member_dept"}) {
            JSONArray list = new JSONArray();
            JSONArray posted = body.getJSONArray(k);
            if (posted != null) {
                for (Object o : posted) {
                    JSONObject m = new JSONObject(true);
                    m.put("member_id", ((JSONObject) o).getString("member_id"));
                    m.put("member_name", ((JSONObject) o).getString("member_name"));
                    list.add(m);
                }
            }
            p.put(k, list);
        }
        if (create) p.put("create_time", now());
        Store.put(CC, p, "cc");
        return null;
    }

    // ---------------------------------------------------------------- budgets

    static List<JSONObject> budgetsOf(String company, int type) {
        return Store.list(BUDGET, b -> company.equals(b.getString("company_id")) && b.getIntValue("budget_type") == type);
    }

    static Object budgets(Req req) {
        String company = company(req);
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject b : budgetsOf(company, req.intParam("budget_type", 1))) {
            JSONObject row = new JSONObject(true);
            row.putAll(b);
            row.remove("item_list");
            row.remove("company_id");
            row.put("budget_use_count", b.getJSONArray("item_list").size());
            rows.add(row);
        }
        JSONObject out = new JSONObject(true);
        out.put("data", Store.page(rows, req.intParam("page_index", 1), req.intParam("page_size", 6)));
        return out;
    }

    static JSONObject budgetItem(int limit, int control, int sort, int... bizTypes) {
        JSONObject item = new JSONObject(true);
        item.put("amount_limit", limit);
        item.put("over_limit_control", control);
        item.put("sort", sort);
        JSONArray types = new JSONArray();
        for (int i = 0; i < bizTypes.length; i++) {
            JSONObject t = new JSONObject(true);
            t.put("biz_type", bizTypes[i]);
            t.put("sort", i + 1);
            types.add(t);
        }
        item.put("typeList", types);
        return item;
    }

    static Object saveBudget(Req req, boolean create) {
        String company = company(req);
        JSONObject body = req.jsonObject();
        String name = body.getString("budget_name");
        int type = body.getIntValue("budget_type");
        if (name == null || name.trim().isEmpty()) throw new ApiError(-1, "请输入预算名称");
        if (type < 1 || type > 3) throw new ApiError(-1, "预算类型错误");
        JSONObject b = create ? new JSONObject(true) : Store.get(BUDGET, body.getString("id"));
        if (b == null || (!create && !company.equals(b.getString("company_id")))) throw new ApiError(-1, "预算不存在");
        for (JSONObject other : budgetsOf(company, type)) {
            if (name.trim().equals(other.getString("budget_name")) && !other.getString("id").equals(b.getString("id"))) {
                throw new ApiError(-1, "预算名称已存在");
            }
        }
        int control = body.getIntValue("over_limit_control");
        JSONArray items = new JSONArray();
        int sort = 1;
        if (body.getIntValue("travel_limit") > 0) items.add(budgetItem(body.getIntValue("travel_limit"), control, sort++, TRAVEL));
        if (body.getIntValue("car_limit") > 0) items.add(budgetItem(body.getIntValue("car_limit"), control, sort++, 3));
        if (body.getIntValue("mall_limit") > 0) items.add(budgetItem(body.getIntValue("mall_limit"), control, sort++, 20));
        if (body.getIntValue("dinner_limit") > 0) items.add(budgetItem(body.getIntValue("dinner_limit"), control, sort, 30));
        if (items.isEmpty()) throw new ApiError(-1, "请至少设置一项预算金额");
        if (create) {
            b.put("id", String.valueOf(nextBudgetId()));
            b.put("item_list", new JSONArray());
            b.put("execution_cycle", 1);
        }
        b.put("company_id", company);
        b.put("budget_type", type);
        b.put("budget_name", name.trim());
        b.put("warn_percent1", body.getIntValue("warn_percent1"));
        b.put("warn_percent2", body.getIntValue("warn_percent2"));
        b.put("itemList", items);
        Store.put(BUDGET, b);
        return null;
    }

    /** BudgetV2 ids are numbers. */
    static int nextBudgetId() {
        int max = 0;
        for (JSONObject b : Store.list(BUDGET)) max = Math.max(max, Integer.parseInt(b.getString("id")));
        return max + 1;
    }

    static Object appliedList(Req req) {
        String company = company(req);
        JSONObject b = Store.get(BUDGET, req.need("budget_id"));
        if (b == null || !company.equals(b.getString("company_id"))) throw new ApiError(-1, "预算不存在");
        JSONArray out = new JSONArray();
        for (Object o : b.getJSONArray("item_list")) {
            String id = (String) o;
            JSONObject it = new JSONObject(true);
            it.put("id", id);
            int type = b.getIntValue("budget_type");
            if (type == 1) {
                JSONObject e = Store.get(EMP, id);
                if (e == null) continue;
                it.put("name", e.getString("name"));
                it.put("department", firstDept(e) == null ? "" : deptName(company, firstDept(e)));
            } else if (type == 2) {
                JSONObject d = department(company, id);
                if (d == null) continue;
                it.put("name", d.getString("name"));
            } else {
                JSONObject p = Store.get(CC, id);
                if (p == null) continue;
                it.put("name", p.getString("name"));
                it.put("code", p.getString("code"));
            }
            out.add(it);
        }
        return out;
    }

    /** An employee, department or project is in at most one budget of a kind: saving moves it here. */
    static Object saveApplied(Req req) {
        String company = company(req);
        JSONObject body = req.jsonObject();
        JSONObject b = Store.get(BUDGET, body.getString("budget_id"));
        if (b == null || !company.equals(b.getString("company_id"))) throw new ApiError(-1, "预算不存在");
        JSONArray ids = body.getJSONArray("item_list");
        if (ids == null) ids = new JSONArray();
        for (JSONObject other : budgetsOf(company, b.getIntValue("budget_type"))) {
            if (!other.getString("id").equals(b.getString("id"))) other.getJSONArray("item_list").removeAll(ids);
        }
        b.put("item_list", ids);
        return null;
    }

    /** The budget of the target (employee, department or project) with what its scope has used per item. */
    static JSONObject budgetUse(String company, int type, String target) {
        JSONObject budget = null;
        for (JSONObject b : budgetsOf(company, type)) if (b.getJSONArray("item_list").contains(target)) budget = b;
        JSONObject out = new JSONObject(true);
        if (budget == null) {
            out.put("exist", 0);
            return out;
        }
        Set<String> depts = type == 2 ? subtree(company, target) : new HashSet<>();
        JSONObject project = type == 3 ? Store.get(CC, target) : null;
        out.put("exist", 1);
        out.put("budget_name", budget.getString("budget_name"));
        out.put("execution_cycle", budget.getIntValue("execution_cycle"));
        JSONArray items = new JSONArray();
        for (Object o : budget.getJSONArray("itemList")) {
            JSONObject item = new JSONObject(true);
            item.putAll((JSONObject) o);
            Set<Integer> biz = new HashSet<>();
            for (Object t : item.getJSONArray("typeList")) biz.add(((JSONObject) t).getIntValue("biz_type"));
            double used = 0;
            for (JSONObject u : Store.list(USE, u -> company.equals(u.getString("company_id")))) {
                if (!biz.contains(u.getIntValue("biz_type"))) continue;
                boolean mine = type == 1 ? target.equals(u.getString("employee_id"))
                        : type == 2 ? depts.contains(u.getString("department_id"))
                        : project != null && project.getString("code").equals(u.getString("cost_center_code"));
                if (mine) used += u.getDoubleValue("amount");
            }
            item.put("amount_use", Math.round(used * 100) / 100.0);
            items.add(item);
        }
        out.put("itemList", items);
        return out;
    }

    static Object applyBudget(Req req) {
        String company = company(req);
        JSONObject form = Store.get("approvals", req.need("apply_id"));
        if (form == null || !company.equals(form.getString("company_id"))) throw new ApiError(-1, "申请单不存在");
        JSONObject apply = form.getJSONObject("apply") == null ? new JSONObject() : form.getJSONObject("apply");
        String applicant = form.getString("user_id");
        int category = apply.getIntValue("cost_attribution_category");
        String costId = apply.getString("cost_attribution_id");
        JSONArray result = new JSONArray();
        JSONObject e = Store.get(EMP, applicant);
        result.add(level(company, -1, "申请人：" + (e == null ? "" : e.getString("name")), "", 1, applicant));
        if (category == 2 && costId != null) {
            JSONObject p = Store.get(CC, costId);
            result.add(level(company, 1, "项目：" + (p == null ? "" : p.getString("name")), "", 3, costId));
        } else {
            String dept = costId != null && department(company, costId) != null ? costId : (e == null ? null : firstDept(e));
            if (dept != null) {
                int depth = 0;
                for (JSONObject d = department(company, dept); d != null; d = department(company, d.getString("parent_id"))) depth++;
                result.add(level(company, depth, "部门：" + deptName(company, dept), depth == 1 ? "一级部门" : depth + "级部门", 2, dept));
            }
        }
        JSONObject out = new JSONObject(true);
        out.put("cost_attribution_category", category == 0 ? 1 : category);
        out.put("result", result);
        return out;
    }

    static JSONObject level(String company, int level, String title, String levelName, int type, String target) {
        JSONObject r = budgetUse(company, type, target);
        r.put("level", level);
        r.put("title", title);
        r.put("level_name", levelName);
        return r;
    }
}
