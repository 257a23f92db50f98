package com.talnelia.fenbeitong.network;
import com.talnelia.fenbeitong.ui.Index.model.ImUrlResult;
import com.talnelia.fenbeitong.ui.airline.model.KeyValueResponse;
import com.talnelia.fenbeitong.ui.approval.model.ApprovalListRquest;
import com.talnelia.fenbeitong.ui.approval.model.ApprovalMessageNum;
import com.talnelia.fenbeitong.ui.approval.model.MyApprovalItem;
import com.talnelia.fenbeitong.ui.employee.model.AddEmployee;
import com.talnelia.fenbeitong.ui.employee.model.CityLevelResult;
import com.talnelia.fenbeitong.ui.employee.model.EmployeeDeleteRequest;
import com.talnelia.fenbeitong.ui.employee.model.EmployeeInformation;
import com.talnelia.fenbeitong.ui.employee.model.MyRuleResult;
import com.talnelia.fenbeitong.ui.employee.model.MyRuleSkuList;
import com.talnelia.fenbeitong.ui.organization.model.DepartmentPrivilegeResult;
import com.talnelia.fenbeitong.ui.organization.model.OrgAddUpdateDepartmentRequest;
import com.talnelia.fenbeitong.ui.organization.model.OrgAllDataResult;
import com.talnelia.fenbeitong.ui.organization.model.OrgDeleteDepartmentRequest;
import com.talnelia.fenbeitong.ui.organization.model.SearchOrgResult;
import com.talnelia.fenbeitong.ui.organization.model.StaffBatchRequest;
import com.talnelia.fenbeitong.ui.organization.model.SyncResult;
import com.talnelia.fenbeitong.ui.rule.model.DeleteRuleParam;
import com.talnelia.fenbeitong.ui.rule.model.HotelRuleDetails;
import com.talnelia.fenbeitong.ui.rule.model.L1CommodityCategory;
import com.talnelia.fenbeitong.ui.rule.model.LocationResponse;
import com.talnelia.fenbeitong.ui.rule.model.MealRule;
import com.talnelia.fenbeitong.ui.rule.model.MealRuleEmployeeParam;
import com.talnelia.fenbeitong.ui.rule.model.MealRuleParam;
import com.talnelia.fenbeitong.ui.rule.model.PurchaseRule;
import com.talnelia.fenbeitong.ui.rule.model.PurchaseRuleEmployeeParam;
import com.talnelia.fenbeitong.ui.rule.model.PurchaseRuleParam;
import com.talnelia.fenbeitong.ui.rule.model.RiskEmployeeCountResponse;
import com.talnelia.fenbeitong.ui.rule.model.RiskEmployeeListResponse;
import com.talnelia.fenbeitong.ui.rule.model.RuleEmployeeListResponse;
import com.talnelia.fenbeitong.ui.rule.model.RuleItem;
import com.talnelia.fenbeitong.ui.rule.model.TakeawayDeleteLocationParam;
import com.talnelia.fenbeitong.view.StringUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Static request helpers. Each one prefixes the path with HOST, attaches the caller's tag and
 * hands the reply to the listener through an ApiCallBack. HOST and jsonMedia are not assigned in
 * this class, so they must be set before the first call. A null HOST turns every URL into
 * "null/...".
 */
public class ApiRequestFactory {

    /**
     * Only updatePurchaseRuleAppliedEmployee reads this. It is the media type passed to
     * RequestBody.create for the PUT body; the other write calls go through content() on the JSON
     * POST builder instead.
     */
    protected static MediaType jsonMedia;
    protected static String HOST;

    /**
     * This path is under /saas_plus, while every other rule endpoint here is under /saas. No
     * result class is passed, so the listener is not given a parsed model type.
     */
    public static void deleteTakeawayLocation(Object tag, TakeawayDeleteLocationParam param, final ApiRequestListener listener) {
        createPostJsonBuilder()
                .url(HOST + "/saas_plus/takeaway/rules/locations/delete")
                .tag(tag)
                .content(new ParamsMap.Builder().addObjectForJson(param).buildJsonObject())
                .build()
                .execute(new ApiCallBack(listener) {});
    }

    /**
     * 获取叫车 - 规则管理 - 目的地列表
     */
    public static void getCarLocationList(Object tag, final ApiRequestListener<List<LocationResponse>> listener) {
        // Sends an empty parameter map. The reply is parsed as a list of LocationResponse.
        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/saas/car/rules/v2/locations/list")
                .params(new ParamsMap.Builder().build())
                .build()
                .execute(new ApiCallBack<List<LocationResponse>>(listener, LocationResponse.class) {});
    }

    /*
     * 小额购 - 规则管理
     */
    public static void getPurchaseRuleList(Object tag, final ApiRequestListener<List<PurchaseRule>> listener) {
        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/saas/mall/rules/v3/list")
                .params(new ParamsMap.Builder().build())
                .build()
                .execute(new ApiCallBack<List<PurchaseRule>>(listener, PurchaseRule.class) {});
    }

    /**
     * 获取小额购一级分类列表
     */
    public static void getCommodityCategoryList(Object tag, final ApiRequestListener<ArrayList<L1CommodityCategory>> listener) {
        // This is the only request here built through createGetCachedHttpBuilder, using the
        // "cache_short" key. All the other GETs use the plain builder.
        createGetCachedHttpBuilder("cache_short")
                .tag(tag)
                .url(HOST + "/saas/category/v2/list")
                .params(new ParamsMap.Builder().build())
                .build()
                .execute(new ApiCallBack<ArrayList<L1CommodityCategory>>(listener, L1CommodityCategory.class) {});
    }

    /**
     * 新建小额购规则
     */
    public static void createPurchaseRule(Object tag, PurchaseRuleParam param, final ApiRequestListener listener) {
        // No result class is passed to ApiCallBack, the same as for the other rule writes.
        createPostJsonBuilder()
                .url(HOST + "/saas/mall/rules/v3/add")
                .tag(tag)
                .content(new ParamsMap.Builder().addObjectForJson(param).buildJsonObject())
                .build()
                .execute(new ApiCallBack(listener) {});
    }

    /**
     * 修改小额购规则
     */
    public static void modifyPurchaseRule(Object tag, String ruleId, PurchaseRuleParam param, final ApiRequestListener listener) {
        // The rule id is appended to the path without encoding. A null id produces
        // ".../update/null", and an id containing '/' or '?' changes the path.
        createPostJsonBuilder()
                .url(HOST + "/saas/mall/rules/v3/update/" + ruleId)
                .tag(tag)
                .content(new ParamsMap.Builder().addObjectForJson(param).buildJsonObject())
                .build()
                .execute(new ApiCallBack(listener) {});
    }

    /**
     * 获取订餐规则列表
     */
    public static void getMealRuleList(Object tag, final ApiRequestListener<List<MealRule>> listener) {
        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/saas/dinner/rules/list")
                .params(new ParamsMap.Builder().build())
                .build()
                .execute(new ApiCallBack<List<MealRule>>(listener, MealRule.class) {});
    }

    /**
     * 订餐 添加 规则
     */
    public static void creatMealRule(Object tag, MealRuleParam param, final ApiRequestListener listener) {
        // The path ends in "create", while the purchase rule uses "add". No result class is
        // passed.
        createPostJsonBuilder()
                .url(HOST + "/saas/dinner/rules/create")
                .tag(tag)
                .content(new ParamsMap.Builder().addObjectForJson(param).buildJsonObject())
                .build()
                .execute(new ApiCallBack(listener) {});
    }

    /**
     * 订餐 保存 规则
     */
    public static void modifyMealRule(Object tag, MealRuleParam param, final ApiRequestListener listener) {
        // Unlike modifyPurchaseRule, no rule id goes into the URL. The only thing sent is param,
        // so the rule being updated has to be identified by something inside param.
        createPostJsonBuilder()
                .url(HOST + "/saas/dinner/rules/update")
                .tag(tag)
                .content(new ParamsMap.Builder().addObjectForJson(param).buildJsonObject())
                .build()
                .execute(new ApiCallBack(listener) {});
    }

    /**
     * 获取某规则下的员工列表
     */
    public static void getMealRuleAppliedEmployeeList(Object tag, String ruleId, String pageIndex, final ApiRequestListener<RuleEmployeeListResponse> listener) {
        // pageIndex is passed through as the caller's string, and the page size is fixed at 10.
        // The rule id goes in the query here, not the path.
        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/saas/dinner/rules/employee")
                .params(new ParamsMap.Builder().add("rule_id", ruleId).add("pageIndex", pageIndex).add("pageSize", "10").build())
                .build()
                .execute(new ApiCallBack<RuleEmployeeListResponse>(listener, RuleEmployeeListResponse.class) {});
    }

    /**
     * 订餐规则更新员工列表
     */
    public static void updateMealRuleAppliedEmployee(Object tag, MealRuleEmployeeParam param, final ApiRequestListener listener) {
        // The path is named full_update_employee and the whole param object is sent as the JSON
        // body. No result class is passed.
        createPostJsonBuilder()
                .url(HOST + "/saas/dinner/rules/full_update_employee")
                .tag(tag)
                .content(new ParamsMap.Builder().addObjectForJson(param).buildJsonObject())
                .build()
                .execute(new ApiCallBack(listener) {});
    }

    /*
     * 获取应用了某个小额购规则的员工列表
     */
    public static void getPurchaseRuleAppliedEmployeeList(Object tag, String ruleId, String pageIndex, final ApiRequestListener<RuleEmployeeListResponse> listener) {
        // Same query shape as the meal rule employee list: rule_id, the caller's pageIndex and a
        // page size of 10.
        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/saas/mall/rules/employee")
                .params(new ParamsMap.Builder().add("rule_id", ruleId).add("pageIndex", pageIndex).add("pageSize", "10").build())
                .build()
                .execute(new ApiCallBack<RuleEmployeeListResponse>(listener, RuleEmployeeListResponse.class) {});
    }

    /**
     * 酒店规则详情
     */
    public static void getHotelRuleDetails(Object tag, String ruleId, final ApiRequestListener<HotelRuleDetails> listener) {
        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/saas/hotel/rules/detail")
                .params(new ParamsMap.Builder().add("rule_id", ruleId).build())
                .build()
                .execute(new ApiCallBack<HotelRuleDetails>(listener, HotelRuleDetails.class) {});
    }

    /**
     * 更新应用了某个小额购规则的员工列表
     */
    public static void updatePurchaseRuleAppliedEmployee(Object tag, String ruleId, PurchaseRuleEmployeeParam param, final ApiRequestListener listener) {
        // This is the one write here that uses PUT. Its body is built directly as an OkHttp
        // RequestBody from the same JSON that the POST calls pass to content(), so it depends on
        // jsonMedia being set. The rule id becomes a path segment as given, with no encoding.
        createPutHttpBuilder()
                .url(HOST + "/saas/mall/rules/" + ruleId + "/employee")
                .tag(tag)
                .requestBody(RequestBody.create(jsonMedia, new ParamsMap.Builder().addObjectForJson(param).buildJsonObject()))
                .build()
                .execute(new ApiCallBack(listener) {});
    }

    /**
     * 获取规则下的风险员工数量
     */
    public static void getRuleRiskEmployeeCount(Object tag, int ruleType, final ApiRequestListener<RiskEmployeeCountResponse> listener) {
        // ruleType is sent as its decimal text, e.g. 3 becomes "3".
        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/saas/rules/tips/info")
                .params(new ParamsMap.Builder().add("ruleType", ruleType + "").build())
                .build()
                .execute(new ApiCallBack<RiskEmployeeCountResponse>(listener, RiskEmployeeCountResponse.class) {});
    }

    /**
     * 获取规则下的风险员工列表
     */
    public static void getRuleRiskEmployeeList(Object tag, int ruleType, int pageIndex, final ApiRequestListener<RiskEmployeeListResponse> listener) {
        // The page size is 20 here, against 10 for the rule employee lists. pageTag is always "1",
        // and both int arguments are sent as decimal text.
        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/saas/rules/tips/list")
                .params(new ParamsMap.Builder().add("ruleType", ruleType + "").add("pageSize", "20").add("pageIndex", pageIndex + "").add("pageTag", "1").build())
                .build()
                .execute(new ApiCallBack<RiskEmployeeListResponse>(listener, RiskEmployeeListResponse.class) {});
    }

    /**
     * 删除规则
     */
    public static void deleteRule(Object tag, DeleteRuleParam param, final ApiRequestListener listener) {
        // Generic rule delete. International air rules go through deleteInternatRule, with the
        // same DeleteRuleParam but a different path.
        createPostJsonBuilder()
                .url(HOST + "/saas/rules/delete_rules")
                .tag(tag)
                .content(new ParamsMap.Builder().addObjectForJson(param).buildJsonObject())
                .build()
                .execute(new ApiCallBack(listener) {});
    }

    /**
     * 删除国际机票规则
     */
    public static void deleteInternatRule(Object tag, DeleteRuleParam param, final ApiRequestListener listener) {
        // Same body type as deleteRule, sent to the international air path.
        createPostJsonBuilder()
                .url(HOST + "/saas/inter/air/rules/delete")
                .tag(tag)
                .content(new ParamsMap.Builder().addObjectForJson(param).buildJsonObject())
                .build()
                .execute(new ApiCallBack(listener) {});
    }

    /**
     * 组织架构
     */
    public static void getOrgAllData(Object tag, final ApiRequestListener<OrgAllDataResult> listener) {
        // This path starts with /v1/api, not /uc or /saas, and ends in "android". The reply is
        // parsed as one OrgAllDataResult.
        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/v1/api/organization/sync/structure/android")
                .params(new ParamsMap.Builder().build())
                .build()
                .execute(new ApiCallBack<OrgAllDataResult>(listener, OrgAllDataResult.class) {});
    }

    /**
     * 添加部门
     */
    public static void addOrgDepartment(Object tag, OrgAddUpdateDepartmentRequest request, final ApiRequestListener<SyncResult> listener) {
        // Adding a department parses a SyncResult, while the update and delete calls below do not.
        createPostJsonBuilder()
                .tag(tag)
                .url(HOST + "/uc/organization/add")
                .content(new ParamsMap.Builder().addObjectForJson(request).buildJsonObject())
                .build()
                .execute(new ApiCallBack<SyncResult>(listener, SyncResult.class) {});
    }

    /**
     * 编辑部门
     */
    public static void updateOrgDepartment(Object tag, OrgAddUpdateDepartmentRequest request, final ApiRequestListener<BaseBean> listener) {
        // No result class is given to ApiCallBack here, unlike addOrgDepartment, which parses a
        // SyncResult. The listener is declared for BaseBean.
        createPostJsonBuilder()
                .tag(tag)
                .url(HOST + "/uc/organization/update_with_manager")
                .content(new ParamsMap.Builder().addObjectForJson(request).buildJsonObject())
                .build()
                .execute(new ApiCallBack(listener) {});
    }

    /**
     * 删除部门
     */
    public static void deleteDepartment(Object tag, OrgDeleteDepartmentRequest request, final ApiRequestListener<BaseBean> listener) {
        // Same raw callback as the department update: no result class is passed.
        createPostJsonBuilder()
                .tag(tag)
                .url(HOST + "/uc/organization/delete")
                .content(new ParamsMap.Builder().addObjectForJson(request).buildJsonObject())
                .build()
                .execute(new ApiCallBack(listener) {});
    }

    /**
     * 批量调动
     */
    public static void staffBatch(Object tag, StaffBatchRequest request, final ApiRequestListener<BaseBean> listener) {
        // Same raw callback as the department update: no result class is passed.
        createPostJsonBuilder()
                .tag(tag)
                .url(HOST + "/uc/organization/employee/multiUpdate")
                .content(new ParamsMap.Builder().addObjectForJson(request).buildJsonObject())
                .build()
                .execute(new ApiCallBack(listener) {});
    }


    /*
     * 搜索员工列表
     */
    public static void getSearchEmployeeList(Object tag, String name, int pageIndex, int module, final ApiRequestListener<SearchOrgResult> listener) {
        // When name is null or empty this method returns without sending anything, so the listener
        // is never called back. A caller that shows a loading state must clear it itself in that
        // case.
        if (!StringUtil.isEmpty(name)) {
            // Module 0 leaves the module parameter out of the query, and any other value sends it.
            // Apart from that, both branches hit the same URL with the same name, page index and a
            // fixed page size of 20.
            if (module == 0) {
                createGetHttpBuilder()
                        .tag(tag)
                        .url(HOST + "/uc/employee/org/search/employee/list")
                        .params(new ParamsMap.Builder().add("name", name).add("pageIndex", pageIndex + "").add("pageSize", "20").build())
                        .build()
                        .execute(new ApiCallBack<SearchOrgResult>(listener, SearchOrgResult.class) {});
            } else {
                createGetHttpBuilder()
                        .tag(tag)
                        .url(HOST + "/uc/employee/org/search/employee/list")
                        .params(new ParamsMap.Builder().add("name", name).add("pageIndex", pageIndex + "").add("module", module + "").add("pageSize", "20").build())
                        .build()
                        .execute(new ApiCallBack<SearchOrgResult>(listener, SearchOrgResult.class) {});
            }
        }
    }

    /*
* 搜索部门列表
*/
    public static void getSearchDepartmentList(Object tag, String name, String type, int pageIndex, int module, final ApiRequestListener<SearchOrgResult> listener) {
        if (!StringUtil.isEmpty(name)) {
            // Same split as the employee search: module 0 drops the module parameter. The type
            // parameter is always sent as given.
            if (module == 0) {
                createGetHttpBuilder()
                        .tag(tag)
                        .url(HOST + "/uc/employee/org/search/org/list")
                        .params(new ParamsMap.Builder().add("name", name).add("type", type).add("pageIndex", pageIndex + "").add("pageSize", "20").build())
                        .build()
                        .execute(new ApiCallBack<SearchOrgResult>(listener, SearchOrgResult.class) {});
            } else {
                createGetHttpBuilder()
                        .tag(tag)
                        .url(HOST + "/uc/employee/org/search/org/list")
                        .params(new ParamsMap.Builder().add("name", name).add("type", type).add("pageIndex", pageIndex + "").add("module", module + "").add("pageSize", "20").build())
                        .build()
                        .execute(new ApiCallBack<SearchOrgResult>(listener, SearchOrgResult.class) {});
            }
        }
    }

    /**
     * 部门权限数据
     */
    public static void getDepartmentPrivilege(Object tag, String orgId, final ApiRequestListener<DepartmentPrivilegeResult> listener) {
        // orgId is sent as org_id in the query.
        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/uc/privilege/query_department")
                .params(new ParamsMap.Builder().add("org_id", orgId).build())
                .build()
                .execute(new ApiCallBack<DepartmentPrivilegeResult>(listener, DepartmentPrivilegeResult.class) {});
    }

    /**
     * im url
     */
    public static void getImUrl(Object tag, final ApiRequestListener<ImUrlResult> listener) {
        // This GET never calls params(), unlike every other GET in this class, so no parameter map
        // is attached.
        createGetHttpBuilder().tag(tag)
                .url(HOST + "/im/url")
                .build()
                .execute(new ApiCallBack<ImUrlResult>(listener, ImUrlResult.class) {
                });
    }

    public static void getAvaliableRoles(Object tag, final ApiRequestListener<List<KeyValueResponse>> listener) {
        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/uc/v1/api/common/available/roles")
                .params(new ParamsMap.Builder().build())
                .build()
                .execute(new ApiCallBack<List<KeyValueResponse>>(listener, KeyValueResponse.class) {});
    }

    /*
    * 获取员工信息
    * */
    public static void getEmployeeInformation(Object tag, String employeeId, final ApiRequestListener<EmployeeInformation> listener) {
        // employeeId is sent as employee_id in the query.
        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/uc/employee/info")
                .params(new ParamsMap.Builder().add("employee_id", employeeId).build())
                .build()
                .execute(new ApiCallBack<EmployeeInformation>(listener, EmployeeInformation.class) {});
    }

    /*
    * 创建员工
    * */
    public static void createEmployee(Object tag, AddEmployee employee, final ApiRequestListener<SyncResult> listener) {
        // Create, update and delete for employees all parse a SyncResult from the reply.
        createPostJsonBuilder()
                .tag(tag)
                .url(HOST + "/uc/employee/create")
                .content(new ParamsMap.Builder().addObjectForJson(employee).buildJsonObject())
                .build()
                .execute(new ApiCallBack<SyncResult>(listener, SyncResult.class) {});
    }

    /*
    * 编辑员工
    * */
    public static void editEmployee(Object tag, AddEmployee employee, final ApiRequestListener<SyncResult> listener) {
        createPostJsonBuilder()
                .tag(tag)
                .url(HOST + "/uc/employee/update")
                .content(new ParamsMap.Builder().addObjectForJson(employee).buildJsonObject())
                .build()
                .execute(new ApiCallBack<SyncResult>(listener, SyncResult.class) {});
    }

    /*
    * 删除员工
    * */
    public static void deleteEmployee(Object tag, EmployeeDeleteRequest request, final ApiRequestListener<SyncResult> listener) {
        createPostJsonBuilder()
                .tag(tag)
                .url(HOST + "/uc/employee/delete")
                .content(new ParamsMap.Builder().addObjectForJson(request).buildJsonObject())
                .build()
                .execute(new ApiCallBack<SyncResult>(listener, SyncResult.class) {});
    }

    /*
    * 查询用户在每种业务中的规则展示
    * */
    public static void getMyRule(Object tag, final ApiRequestListener<List<MyRuleResult>> listener) {
        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/saas/biz_authorization/my_rule/display")
                .params(new ParamsMap.Builder().build())
                .build()
                .execute(new ApiCallBack<List<MyRuleResult>>(listener, MyRuleResult.class) {});
    }

    /**
     * 查询某个业务下用户规则详情
     *
     * @param user_id
     * @param type
     * @param company_id
     * @param listener
     */
    public static void getRule(Object tag, String user_id, String type, String company_id, final ApiRequestListener<RuleItem> listener) {
        // All three ids go into the query under their snake_case names, exactly as given.
        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/saas/biz_authorization/rule_info")
                .params(new ParamsMap.Builder().add("user_id", user_id).add("type", type).add("company_id", company_id).build())
                .build()
                .execute(new ApiCallBack<RuleItem>(listener, RuleItem.class) {});
    }

    /*
     * 获取员工指定小额购规则下的 SKU 列表
     * */
    public static void getMyRuleSku(Object tag, final ApiRequestListener<MyRuleSkuList> listener) {
        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/saas/mall/rules/sku/list")
                .params(new ParamsMap.Builder().build())
                .build()
                .execute(new ApiCallBack<List<MyRuleResult>>(listener, MyRuleSkuList.class) {});
    }

    /*
    * 获取员工 维度下的酒店规则详情
    * */
    public static void getCityLevel(Object tag, final ApiRequestListener<List<CityLevelResult>> listener) {
        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/v1/api/employee/hotel/rule/detail")
                .params(new ParamsMap.Builder().build())
                .build()
                .execute(new ApiCallBack<List<CityLevelResult>>(listener, CityLevelResult.class) {});
    }

    /*
    * 我-发起的流程列表
    * */
    public static void getMyApplyList(Object tag, int page,String type, final ApiRequestListener<MyApprovalItem> listener) {
        // type and a fixed page_size of 10 are always sent; page is only added below.
        ParamsMap.Builder builder = new ParamsMap.Builder().add("type", type).add("page_size", "10");
        // A page of 0 leaves the page parameter out entirely, so the server's default page
        // applies. Any other value, negative ones included, is sent as text, e.g. page 3 sends
        // "3".
        if (page != 0) {
            builder.add("page", page + "");
        }
        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/saas/apply/v2/start_apply_list")
                .params(builder.build())
                .build()
                .execute(new ApiCallBack<MyApprovalItem>(listener, MyApprovalItem.class) {});
    }

    /*
* 待我审批的流程列表
* */
    public static void getMyPendingApplyList(Object tag, ApprovalListRquest rquest, final ApiRequestListener<MyApprovalItem> listener) {
        // The query parameters come from the fields of rquest via addObject rather than from
        // explicit keys. Adding or renaming a field in that request class changes what is sent.
        ParamsMap.Builder builder = new ParamsMap.Builder().addObject(rquest);
        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/saas/apply/v2/approve_list")
                .params(builder.build())
                .build()
                .execute(new ApiCallBack<MyApprovalItem>(listener, MyApprovalItem.class) {});
    }

    /*
 * 抄送列表
 * */
    public static void getCcApplyList(Object tag, ApprovalListRquest rquest, final ApiRequestListener<MyApprovalItem> listener) {
        // Built the same way as the pending list: the fields of rquest become the query. Only the
        // path differs.
        ParamsMap.Builder builder = new ParamsMap.Builder().addObject(rquest);
        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/saas/apply/v2/cc_list")
                .params(builder.build())
                .build()
                .execute(new ApiCallBack<MyApprovalItem>(listener, MyApprovalItem.class) {});
    }

    /*
* 草稿列表
* */
    public static void getdraftApplyList(Object tag, int page, final ApiRequestListener<MyApprovalItem> listener) {
        // Same paging rule as the list of applies the user started: page 0 omits page, and
        // page_size is always 10.
        ParamsMap.Builder builder = new ParamsMap.Builder().add("page_size", "10");
        if (page != 0) {
            builder.add("page", page + "");
        }
        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/saas/apply/v2/draft_list")
                .params(builder.build())
                .build()
                .execute(new ApiCallBack<MyApprovalItem>(listener, MyApprovalItem.class) {});
    }

    /*
* 历史流程列表
* */
    public static void getHistoryApplyList(Object tag, int page, String userId, final ApiRequestListener<MyApprovalItem> listener) {
        ParamsMap.Builder builder = new ParamsMap.Builder().add("page_size", "10");
        if (page != 0) {
            builder.add("page", page + "");
        }
        // user_id is added after the optional page, whatever userId holds. The page size stays
        // fixed at 10.
        builder.add("user_id", userId);

        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/saas/apply/v2/history_apply_list")
                .params(builder.build())
                .build()
                .execute(new ApiCallBack<MyApprovalItem>(listener, MyApprovalItem.class) {});
    }

    /*
 * 查询各类型流程变更数量
 * */
    public static void queryMessageNum(Object tag, final ApiRequestListener<ApprovalMessageNum> listener) {
        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/saas/apply/v2/query_message_num")
                .params(new ParamsMap.Builder().build())
                .build()
                .execute(new ApiCallBack<ApprovalMessageNum>(listener, ApprovalMessageNum.class) {});
    }
}
