package com.talnelia.fenbeitong.network;
import com.talnelia.fenbeitong.airline.UserPrefs;
import com.talnelia.fenbeitong.ui.Index.model.DashBoardHomeResult;
import com.talnelia.fenbeitong.ui.authorityconfig.model.AuthorizationList;
import com.talnelia.fenbeitong.ui.authorityconfig.model.AuthorizationListRequest;
import com.talnelia.fenbeitong.ui.authorityconfig.model.BizAuthorization;
import com.talnelia.fenbeitong.ui.costcenter.model.CostCenterDetail;
import com.talnelia.fenbeitong.ui.costcenter.model.CostCenterListRequest;
import com.talnelia.fenbeitong.ui.costcenter.model.CostCenterListResult;
import com.talnelia.fenbeitong.ui.costcenter.model.CostCenterUpdateStateRequest;
import com.talnelia.fenbeitong.ui.costcenter.model.CostProjectMemberResult;
import com.talnelia.fenbeitong.ui.costcenter.model.CreateCostCenterProjectRequest;
import com.talnelia.fenbeitong.ui.costcenter.model.ProjectCodeResult;
import com.talnelia.fenbeitong.ui.dashboard.model.BillItem;
import com.talnelia.fenbeitong.ui.dashboard.model.BillItemV2;
import com.talnelia.fenbeitong.ui.dashboard.model.BillListItem;
import com.talnelia.fenbeitong.ui.dashboard.model.MonthBillDetail;
import com.talnelia.fenbeitong.ui.dashboard.model.NotOutOfBillItem;
import com.talnelia.fenbeitong.ui.dashboard.model.SaveReportCompanyResult;
import com.talnelia.fenbeitong.ui.dashboard.model.SpendAnalyzeAllDetail;
import com.talnelia.fenbeitong.ui.dashboard.model.SpendAnalyzeCarDetail;
import com.talnelia.fenbeitong.ui.dashboard.model.SpendAnalyzeCompanyRequest;
import com.talnelia.fenbeitong.ui.dashboard.model.SpendAnalyzeCompanyResult;
import com.talnelia.fenbeitong.ui.dashboard.model.SpendAnalyzeDetailRequest;
import com.talnelia.fenbeitong.ui.dashboard.model.SpendAnalyzeOtherDetail;
import com.talnelia.fenbeitong.ui.dashboard.model.SpendAnalyzePurchaseDetail;
import com.talnelia.fenbeitong.ui.dashboard.model.SpendAnalyzeTravelDetail;
import com.talnelia.fenbeitong.ui.dashboard.model.StatemnentSaveBean;
import com.talnelia.fenbeitong.ui.dashboard.model.StatemnentSaveListBean;
import com.talnelia.fenbeitong.ui.organization.model.CostAttribution;
import com.talnelia.fenbeitong.ui.remind.model.RemindRecommendDetail;
import com.talnelia.fenbeitong.ui.remind.model.RemindRecommendHomeResult;
import com.talnelia.fenbeitong.ui.remind.model.RemindRecommendHotelSettingRequest;
import com.talnelia.fenbeitong.ui.remind.model.RemindRecommendPlaneSettingRequest;
import com.talnelia.fenbeitong.ui.remind.model.RemindRecommendTrainSettingRequest;
import com.talnelia.fenbeitong.ui.singleconfig.model.CompanyCostCenterResult;
import com.talnelia.fenbeitong.ui.singleconfig.model.MessageSetUpRequest;
import com.talnelia.fenbeitong.ui.singleconfig.model.MessageSetUpResponse;
import com.talnelia.fenbeitong.ui.singleconfig.model.ReceiverListBeanResult;
import com.talnelia.fenbeitong.ui.singleconfig.model.SaveEmailRequest;
import com.talnelia.fenbeitong.ui.singleconfig.model.SaveMessageEmployeeRequest;
import com.zhy.http.okhttp.request.RequestCall;
import java.util.List;
import java.util.Map;

/**
 * Static entry points for dashboard, bill, message-setting, cost-center, reminder and
 * authorization requests. Each method builds and executes its request at once; okhttp-utils runs
 * RequestCall.execute asynchronously, and the result reaches the listener through ApiCallBack. TAG
 * is attached so pending requests can be cancelled by that same object.
 */
public class ApiRequestFactory {
    /**
     * Every URL below is HOST plus a fixed path, with no separator check, so HOST must be set
     * without a trailing slash before any request is made. If it is still null, Java string
     * concatenation turns it into the text "null" and the request goes to an unusable URL rather
     * than throwing here.
     */
    protected static String HOST;
    /**
     * A module of 0 is the "no module" value: that branch sends no module key at all. Any other
     * value, negative included, is sent as its decimal text. Both branches hit the same path with
     * the same state and paging keys, so a change to one branch has to be copied to the other.
     */
    public static void getCompanyCostCenter(Object TAG, int state, int pageIndex, int pageSize, int module, ApiRequestListener<CompanyCostCenterResult> listener) {
        // a module of 0 means no module filter is sent
        if (module == 0) {
            createGetHttpBuilder().tag(TAG).url(HOST + "/uc/project/center/centerList")
                    .params(new ParamsMap.Builder()
                            .add("state", state + "")
                            .add("page_index", pageIndex + "")
                            .add("page_size", pageSize + "")
                            .build()
                    ).build().execute(new ApiCallBack<CompanyCostCenterResult>(listener, CompanyCostCenterResult.class) {
            });
        } else {
            createGetHttpBuilder().tag(TAG).url(HOST + "/uc/project/center/centerList")
                    .params(new ParamsMap.Builder()
                            .add("state", state + "")
                            .add("page_index", pageIndex + "")
                            .add("module", module + "")
                            .add("page_size", pageSize + "")
                            .build()
                    ).build().execute(new ApiCallBack<CompanyCostCenterResult>(listener, CompanyCostCenterResult.class) {
            });
        }
    }

    /**
     * Both category and id are required by this check. A null costId is handed to ParamsMap as is.
     */
    public static void judgeCostCenter(Object TAG, int category, String costId, ApiRequestListener<CostAttribution> listener) {
        createGetHttpBuilder().tag(TAG).url(HOST + "/saas/cost/attribution/valid")
                .params(new ParamsMap.Builder()
                        .add("category", category + "")
                        .add("id", costId)
                        .build()
                ).build().execute(new ApiCallBack<CostAttribution>(listener, CostAttribution.class) {
        });
    }

    /**
     * No parameters are sent. An empty map is still passed, in the same way as every other GET
     * here.
     */
    public static void getDashBoardHomeData(Object TAG, ApiRequestListener<DashBoardHomeResult> listener) {
        createGetHttpBuilder().tag(TAG).url(HOST + "/api/appgate/dashboard/overview/v3")
                .params(new ParamsMap.Builder()
                        .build()
                ).build().execute(new ApiCallBack<DashBoardHomeResult>(listener, DashBoardHomeResult.class) {
        });
    }

    public static void getSaveReportCompany(Object TAG, ApiRequestListener<SaveReportCompanyResult> listener) {
        createGetHttpBuilder().tag(TAG).url(HOST + "/api/appgate/dashboard/company/save")
                .params(new ParamsMap.Builder()
                        .build()
                ).build().execute(new ApiCallBack<SaveReportCompanyResult>(listener, SaveReportCompanyResult.class) {
        });
    }

    public static void getSaveReportPerson(Object TAG, ApiRequestListener<SaveReportCompanyResult> listener) {
        createGetHttpBuilder().tag(TAG).url(HOST + "/api/appgate/dashboard/personal/save")
                .params(new ParamsMap.Builder()
                        .build()
                ).build().execute(new ApiCallBack<SaveReportCompanyResult>(listener, SaveReportCompanyResult.class) {
        });
    }

    /**
     * The whole request object is serialized into a JSON POST body, so its field names form the
     * server contract.
     */
    public static void getSpendAnalyzeCompany(Object TAG, SpendAnalyzeCompanyRequest request, ApiRequestListener<SpendAnalyzeCompanyResult> listener) {
        createPostJsonBuilder().tag(TAG).url(HOST + "/api/appgate/dashboard/company/consume/v3")
                .content(new ParamsMap.Builder()
                        .addObjectForJson(request)
                        .buildJsonObject()
                ).build().execute(new ApiCallBack<SpendAnalyzeCompanyResult>(listener, SpendAnalyzeCompanyResult.class) {
        });
    }

    /**
     * The company id is not a parameter here. It is read from UserPrefs each time the request is
     * built, so it follows whoever is logged in when the call is made. These statement endpoints
     * use camelCase query keys, unlike the snake_case keys on the dashboard and cost-center paths,
     * so names must not be unified.
     */
    public static void getTatementSave(Object TAG, int type, String id, String dateTime, ApiRequestListener<StatemnentSaveBean> listener) {
        createGetHttpBuilder().tag(TAG).url(HOST + "/besmart/v1/dashboard/statement/save/total")
                .params(new ParamsMap.Builder()
                        .add("companyId", UserPrefs.getInstance().getUserComId())
                        .add("type", type + "")
                        .add("id", id)
                        .add("dateTime", dateTime)
                        .build()
                ).build().execute(new ApiCallBack<StatemnentSaveBean>(listener, StatemnentSaveBean.class) {
        });
    }

    /**
     * The page size is fixed at 200, so callers page only through pageIndex. The bizTypes argument
     * is sent under the key businessType.
     */
    public static void getTatementSaveList(Object TAG, int type, String id, String dateTime, String bizTypes, int pageIndex, ApiRequestListener<StatemnentSaveListBean> listener) {
        createGetHttpBuilder().tag(TAG).url(HOST + "/besmart/v1/dashboard/statement/save/query")
                .params(new ParamsMap.Builder()
                        .add("companyId", UserPrefs.getInstance().getUserComId())
                        .add("type", type + "")
                        .add("id", id)
                        .add("businessType", bizTypes)
                        .add("pageIndex", pageIndex + "")
                        .add("pageSize", "200")
                        .add("dateTime", dateTime)
                        .build()
                ).build().execute(new ApiCallBack<StatemnentSaveListBean>(listener, StatemnentSaveListBean.class) {
        });
    }

    /**
     * Travel detail uses the v3 path and car uses v2, while the others have no version. The
     * response class must match the path version.
     */
    public static void getSpendDetailTravel(Object TAG, SpendAnalyzeDetailRequest request, ApiRequestListener<SpendAnalyzeTravelDetail> listener) {
        createPostJsonBuilder().tag(TAG).url(HOST + "/api/appgate/dashboard/consume/travel/v3")
                .content(new ParamsMap.Builder()
                        .addObjectForJson(request)
                        .buildJsonObject()
                ).build().execute(new ApiCallBack<SpendAnalyzeTravelDetail>(listener, SpendAnalyzeTravelDetail.class) {
        });
    }

    public static void getSpendDetailCar(Object TAG, SpendAnalyzeDetailRequest request, ApiRequestListener<SpendAnalyzeCarDetail> listener) {
        createPostJsonBuilder().tag(TAG).url(HOST + "/api/appgate/dashboard/consume/car/v2")
                .content(new ParamsMap.Builder()
                        .addObjectForJson(request)
                        .buildJsonObject()
                ).build().execute(new ApiCallBack<SpendAnalyzeCarDetail>(listener, SpendAnalyzeCarDetail.class) {
        });
    }

    public static void getSpendDetailPurchase(Object TAG, SpendAnalyzeDetailRequest request, ApiRequestListener<SpendAnalyzePurchaseDetail> listener) {
        createPostJsonBuilder().tag(TAG).url(HOST + "/api/appgate/dashboard/consume/purchase")
                .content(new ParamsMap.Builder()
                        .addObjectForJson(request)
                        .buildJsonObject()
                ).build().execute(new ApiCallBack<SpendAnalyzePurchaseDetail>(listener, SpendAnalyzePurchaseDetail.class) {
        });
    }

    public static void getSpendDetailDining(Object TAG, SpendAnalyzeDetailRequest request, ApiRequestListener<SpendAnalyzeOtherDetail> listener) {
        createPostJsonBuilder().tag(TAG).url(HOST + "/api/appgate/dashboard/consume/dinner")
                .content(new ParamsMap.Builder()
                        .addObjectForJson(request)
                        .buildJsonObject()
                ).build().execute(new ApiCallBack<SpendAnalyzeOtherDetail>(listener, SpendAnalyzeOtherDetail.class) {
        });
    }

    public static void getSpendDetailFood(Object TAG, SpendAnalyzeDetailRequest request, ApiRequestListener<SpendAnalyzeOtherDetail> listener) {
        createPostJsonBuilder().tag(TAG).url(HOST + "/api/appgate/dashboard/consume/takeaway")
                .content(new ParamsMap.Builder()
                        .addObjectForJson(request)
                        .buildJsonObject()
                ).build().execute(new ApiCallBack<SpendAnalyzeOtherDetail>(listener, SpendAnalyzeOtherDetail.class) {
        });
    }

    public static void getSpendDetailAll(Object TAG, SpendAnalyzeDetailRequest request, ApiRequestListener<SpendAnalyzeAllDetail> listener) {
        createPostJsonBuilder().tag(TAG).url(HOST + "/api/appgate/dashboard/personal/consume")
                .content(new ParamsMap.Builder()
                        .addObjectForJson(request)
                        .buildJsonObject()
                ).build().execute(new ApiCallBack<SpendAnalyzeAllDetail>(listener, SpendAnalyzeAllDetail.class) {
        });
    }

    /**
     * This list pages 20 at a time, while the monthly bill lists below use 30. Page numbering is
     * whatever pageIndex the caller passes.
     */
    public static void getBillList(Object TAG, int pageIndex, ApiRequestListener<BillItem> listener) {
        createGetHttpBuilder().tag(TAG).url(HOST + "/api/appgate/dashboard/company/bill/list")
                .params(new ParamsMap.Builder()
                        .add("page_index", pageIndex + "")
                        .add("page_size", "20")
                        .build()
                ).build().execute(new ApiCallBack<BillItem>(listener, BillItem.class) {
        });
    }

    /**
     * The page size is fixed at 30. Callers detect the last page by a short result, so a change
     * here alters their paging.
     */
    public static void getOutBillListV2(Object TAG, int pageIndex, ApiRequestListener<BillItemV2> listener) {
        createGetHttpBuilder().tag(TAG).url(HOST + "/api/appgate/dashboard/company/bill/month/last")
                .params(new ParamsMap.Builder()
                        .add("page_index", pageIndex + "")
                        .add("page_size", "30")
                        .build()
                ).build().execute(new ApiCallBack<BillItemV2>(listener, BillItemV2.class) {
        });
    }

    public static void getNoOutexBillListV2(Object TAG, int pageIndex, ApiRequestListener<BillItemV2> listener) {
        createGetHttpBuilder().tag(TAG).url(HOST + "/api/appgate/dashboard/company/bill/notout")
                .params(new ParamsMap.Builder()
                        .add("page_index", pageIndex + "")
                        .add("page_size", "30")
                        .build()
                ).build().execute(new ApiCallBack<BillItemV2>(listener, BillItemV2.class) {
        });
    }

    public static void getAllBillList(Object TAG, ApiRequestListener<BillListItem> listener) {
        createGetHttpBuilder().tag(TAG).url(HOST + "/api/appgate/dashboard/company/bill/month/list")
                .params(new ParamsMap.Builder()
                        .build()
                ).build().execute(new ApiCallBack<BillListItem>(listener, BillListItem.class) {
        });
    }

    /**
     * This call pages through one bill's items, 30 per page, selected by bill_id.
     */
    public static void getBillDetail(Object TAG, int pageIndex, String billId, ApiRequestListener<BillItemV2> listener) {
        createGetHttpBuilder().tag(TAG).url(HOST + "/api/appgate/dashboard/company/bill/month/detail")
                .params(new ParamsMap.Builder()
                        .add("page_index", pageIndex + "")
                        .add("page_size", "30")
                        .add("bill_id", billId)
                        .build()
                ).build().execute(new ApiCallBack<BillItemV2>(listener, BillItemV2.class) {
        });
    }

    /**
     * The listener expects a List, but the callback is built with the element class
     * NotOutOfBillItem. The class argument names the item type, not the list type, so it must stay
     * the element class.
     */
    public static void getUnsettled(Object TAG, ApiRequestListener<List<NotOutOfBillItem>> listener) {
        createGetHttpBuilder().tag(TAG).url(HOST + "/api/appgate/dashboard/company/bill/unsettled")
                .params(new ParamsMap.Builder()
                        .build()
                ).build().execute(new ApiCallBack<NotOutOfBillItem>(listener, NotOutOfBillItem.class) {
        });
    }

    public static void getMonthBillDetail(Object TAG, String billId, ApiRequestListener<MonthBillDetail> listener) {
        createGetHttpBuilder().tag(TAG).url(HOST + "/api/appgate/dashboard/company/bill/month")
                .params(new ParamsMap.Builder()
                        .add("bill_id", billId)
                        .build()
                ).build().execute(new ApiCallBack<MonthBillDetail>(listener, MonthBillDetail.class) {
        });
    }

    /**
     * The company id comes from the caller here, unlike the statement calls that read it from
     * UserPrefs.
     */
    public static void getMessageSetUp(Object TAG, String cid, ApiRequestListener<MessageSetUpResponse> listener) {
        createGetHttpBuilder().tag(TAG).url(HOST + "/saas/message/setup/query")
                .params(new ParamsMap.Builder()
                        .add("company_id", cid)
                        .build()
                ).build().execute(new ApiCallBack<MessageSetUpResponse>(listener, MessageSetUpResponse.class) {
        });
    }

    /**
     * No response class is passed, unlike the query methods. The listener is typed to BaseBean
     * only, and the same pattern is used by every save or update call in this class.
     */
    public static void saveMessageSetup(Object TAG, MessageSetUpRequest msussr, ApiRequestListener<BaseBean> listener) {
        createPostJsonBuilder().tag(TAG).url(HOST + "/saas/message/setup/save")
                .content(new ParamsMap.Builder().addObjectForJson(msussr).buildJsonObject())
                .build().execute(new ApiCallBack<BaseBean>(listener) {
        });
    }

    public static void saveMessageSetupEmail(Object TAG, SaveEmailRequest ser, ApiRequestListener<BaseBean> listener) {
        createPostJsonBuilder().tag(TAG).url(HOST + "/saas/message/setup/email/save")
                .content(new ParamsMap.Builder().addObjectForJson(ser).buildJsonObject())
                .build().execute(new ApiCallBack<BaseBean>(listener) {
        });
    }


    public static void saveMessageSetupReceiver(Object TAG, SaveMessageEmployeeRequest smer, ApiRequestListener<BaseBean> listener) {
        createPostJsonBuilder().tag(TAG).url(HOST + "/saas/message/setup/receiver/save")
                .content(new ParamsMap.Builder().addObjectForJson(smer).buildJsonObject())
                .build().execute(new ApiCallBack<BaseBean>(listener) {
        });
    }

    /**
     * The type argument is sent under the key item_code.
     */
    public static void queryMessageReceiver(Object TAG, String type, ApiRequestListener<ReceiverListBeanResult> listener) {
        createGetHttpBuilder().tag(TAG).url(HOST + "/saas/message/setup/recievers/query")
                .params(new ParamsMap.Builder()
                        .add("item_code", type)
                        .build()
                ).build().execute(new ApiCallBack<ReceiverListBeanResult>(listener, ReceiverListBeanResult.class) {
        });
    }

    /**
     * This is the only method here that hands back its RequestCall. The same instance that is
     * executed is returned, so the caller can cancel this one request instead of everything under
     * TAG. As with getUnsettled, the callback gets the element class while the listener receives a
     * List.
     */
    public static RequestCall getCostCenterProjectList(Object TAG, CostCenterListRequest ccr, ApiRequestListener<List<CostCenterListResult>> listener) {
        // The map is built from the request object's fields, so renaming a field in
        // CostCenterListRequest changes the query the server receives.
        Map m = new ParamsMap.Builder().addObject(ccr).build();
        RequestCall rc = createGetHttpBuilder().tag(TAG)
                .url(HOST + "/uc/project/center/appList").params(m).build();
        rc.execute(new ApiCallBack<CostCenterListResult>(listener, CostCenterListResult.class) {
        });
        return rc;
    }

    /**
     * This path has no /uc/project/center prefix, unlike the other cost-center project calls.
     */
    public static void updateCostCenterProjectState(Object TAG, CostCenterUpdateStateRequest ccr, ApiRequestListener<BaseBean> listener) {
        createPostJsonBuilder().tag(TAG).url(HOST + "/costcenter/state")
                .content(new ParamsMap.Builder()
                        .addObjectForJson(ccr)
                        .buildJsonObject()).build().execute(new ApiCallBack<BaseBean>(listener) {
        });
    }

    public static void getCostCenterProjectDetail(Object TAG, String id, ApiRequestListener<CostCenterDetail> listener) {
        createGetHttpBuilder().tag(TAG)
                .url(HOST + "/uc/project/center/detail")
                .params(new ParamsMap.Builder().add("id", id).build())
                .build().execute(new ApiCallBack<CostCenterDetail>(listener, CostCenterDetail.class) {
        });
    }

    /**
     * The code is produced by the server. Each call may return a different value, so it should be
     * fetched once per form.
     */
    public static void generateCostCenterProjectCode(Object TAG, ApiRequestListener<ProjectCodeResult> listener) {
        createGetHttpBuilder().tag(TAG).url(HOST + "/uc/project/center/randomCode")
                .params(new ParamsMap.Builder().build()).build().execute(new ApiCallBack<ProjectCodeResult>(listener, ProjectCodeResult.class) {
        });
    }


    public static void createCostCenterProject(Object TAG, CreateCostCenterProjectRequest ccpr, ApiRequestListener<BaseBean> listener) {
        createPostJsonBuilder().tag(TAG).url(HOST + "/uc/project/center/add")
                .content(new ParamsMap.Builder()
                        .addObjectForJson(ccpr)
                        .buildJsonObject()).build().execute(new ApiCallBack<BaseBean>(listener) {
        });
    }


    /**
     * Update takes the same request type as create. Only the path tells the two calls apart.
     */
    public static void updateCostCenterProject(Object TAG, CreateCostCenterProjectRequest ccpr, ApiRequestListener<BaseBean> listener) {
        createPostJsonBuilder().tag(TAG).url(HOST + "/uc/project/center/update")
                .content(new ParamsMap.Builder()
                        .addObjectForJson(ccpr)
                        .buildJsonObject()).build().execute(new ApiCallBack<BaseBean>(listener) {
        });
    }

    /**
     * The id is placed inside the path, not sent as a parameter. A null id becomes the text "null"
     * in the path, for example "/costcenter/null/member".
     */
    public static void getCostCenterMemberList(Object TAG, String id, ApiRequestListener<CostProjectMemberResult> listener) {
        createGetHttpBuilder().tag(TAG)
                .url(HOST + "/costcenter/" + id + "/member")
                .params(new ParamsMap.Builder()
                        .build()).build()
                .execute(new ApiCallBack<CostProjectMemberResult>(listener, CostProjectMemberResult.class) {
        });
    }

    public static void getRemindRecommendHomeData(Object TAG, ApiRequestListener<RemindRecommendHomeResult> listener) {
        createGetHttpBuilder().tag(TAG).url(HOST + "/reminder/show")
                .params(new ParamsMap.Builder().build()).build()
                .execute(new ApiCallBack<RemindRecommendHomeResult>(listener, RemindRecommendHomeResult.class) {
        });
    }

    public static void getRemindRecommendDetail(Object TAG, ApiRequestListener<RemindRecommendDetail> listener) {
        createGetHttpBuilder().tag(TAG).url(HOST + "/reminder")
                .params(new ParamsMap.Builder().build()).build()
                .execute(new ApiCallBack<RemindRecommendDetail>(listener, RemindRecommendDetail.class) {
        });
    }

    /**
     * The reminder settings are sent as POST params built from the request object's fields, not as
     * a JSON body like the other save calls. Switching to createPostJsonBuilder would change the
     * wire format the server receives.
     */
    public static void commitRemindRecommendPlane(Object TAG, RemindRecommendPlaneSettingRequest remindRecommendPlaneSettingRequest, ApiRequestListener<BaseBean> listener) {
        createPostHttpBuilder().tag(TAG).url(HOST + "/reminder/addAir")
                .params(new ParamsMap.Builder().addObject(remindRecommendPlaneSettingRequest).build())
                .build().execute(new ApiCallBack<BaseBean>(listener) {
        });
    }

    public static void commitRemindRecommendHotel(Object TAG, RemindRecommendHotelSettingRequest remindRecommendHotelSettingRequest, ApiRequestListener<BaseBean> listener) {
        createPostHttpBuilder().tag(TAG).url(HOST + "/reminder/addHotel")
                .params(new ParamsMap.Builder().addObject(remindRecommendHotelSettingRequest).build())
                .build().execute(new ApiCallBack<BaseBean>(listener) {
        });
    }

    public static void commitRemindRecommendTrain(Object TAG, RemindRecommendTrainSettingRequest remindRecommendTrainSettingRequest, ApiRequestListener<BaseBean> listener) {
        createPostHttpBuilder().tag(TAG).url(HOST + "/reminder/addTrain")
                .params(new ParamsMap.Builder().addObject(remindRecommendTrainSettingRequest).build())
                .build().execute(new ApiCallBack<BaseBean>(listener) {
        });
    }

    public static void getBizAuthorization(Object TAG, ApiRequestListener<BizAuthorization> listener) {
        createGetHttpBuilder().tag(TAG).url(HOST + "/uc/biz_authorization")
                .params(new ParamsMap.Builder().build()).build()
                .execute(new ApiCallBack<BizAuthorization>(listener, BizAuthorization.class) {
        });
    }

    /**
     * The listener receives a List, but only the element class AuthorizationList is passed to the
     * callback. The type value goes into the URL path, not the query string.
     */
    public static void getAuthorizationListDetail(Object TAG, int type, AuthorizationListRequest authorizationListRequest, ApiRequestListener<List<AuthorizationList>> listener) {
        createGetHttpBuilder().tag(TAG).url(HOST + "/uc/biz_authorization/v2/" + type)
                .params(new ParamsMap.Builder()
                        .addObject(authorizationListRequest).build()).build()
                .execute(new ApiCallBack<AuthorizationList>(listener, AuthorizationList.class) {
        });
    }
}
