package com.talnelia.fenbeitong.network;
import com.talnelia.fenbeitong.AppConfig;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.airline.AppSettingsPrefs;
import com.talnelia.fenbeitong.airline.UserPrefs;
import com.talnelia.fenbeitong.alipay.model.FuQianLaOrder;
import com.talnelia.fenbeitong.ui.account.model.PwdTokenResult;
import com.talnelia.fenbeitong.ui.account.model.UserInfo;
import com.talnelia.fenbeitong.ui.car.model.CallCarOrder;
import com.talnelia.fenbeitong.ui.car.model.CancelCarInfo;
import com.talnelia.fenbeitong.ui.car.model.CarOrderRequest;
import com.talnelia.fenbeitong.ui.car.model.HomeComAddressResult;
import com.talnelia.fenbeitong.ui.car.model.Location;
import com.talnelia.fenbeitong.ui.car.model.OnGoingInfo;
import com.talnelia.fenbeitong.ui.car.model.OnGoingOrder;
import com.talnelia.fenbeitong.ui.car.model.SearchLocationResult;
import com.talnelia.fenbeitong.ui.car.model.TakenInfo;
import com.talnelia.fenbeitong.ui.food.model.AddressForFoodBean;
import com.talnelia.fenbeitong.ui.food.model.EmployeeFoodAddressBean;
import com.talnelia.fenbeitong.ui.food.model.NearbyFoodBean;
import com.talnelia.fenbeitong.ui.login.model.UserLoginInfo;
import com.talnelia.fenbeitong.ui.order.model.CarComplaintRequest;
import com.talnelia.fenbeitong.ui.order.model.CarEvaluationRequest;
import com.talnelia.fenbeitong.ui.order.model.CarOrderDetail;
import com.talnelia.fenbeitong.ui.order.model.CarOrderList;
import com.talnelia.fenbeitong.ui.order.model.ComplaintItemResult;
import com.talnelia.fenbeitong.ui.order.model.OrderListRequest;
import com.talnelia.fenbeitong.ui.rule.model.TakeAwayRuleLocationResult;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.OtherRequestBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.builder.PostStringBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.MediaType;
import android.text.TextUtils;
import android.util.Log;
import com.alibaba.fastjson.JSON;
import com.talnelia.fenbeitong.Utils.DateUtil;
import com.talnelia.fenbeitong.alipay.model.AliPayAuthInfo;
import com.talnelia.fenbeitong.alipay.model.AliPaySign;
import com.talnelia.fenbeitong.alipay.model.AliPayUserInfo;
import com.talnelia.fenbeitong.alipay.model.FuQianLaRequest;
import com.talnelia.fenbeitong.alipay.model.FuQianLaSignRequest;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.app.DeviceInfo;
import com.talnelia.fenbeitong.ui.Index.model.AppFlashConfig;
import com.talnelia.fenbeitong.ui.Index.model.DashBoardHomeResult;
import com.talnelia.fenbeitong.ui.Index.model.ImUrlResult;
import com.talnelia.fenbeitong.ui.Index.model.IndexInfo;
import com.talnelia.fenbeitong.ui.Index.model.MessageInfo;
import com.talnelia.fenbeitong.ui.Index.model.OperationInfo;
import com.talnelia.fenbeitong.ui.Index.model.WorkInfo;
import com.talnelia.fenbeitong.ui.MsgCenter.model.MessageSummaryResponse;
import com.talnelia.fenbeitong.ui.MsgCenter.model.MsgResponse;
import com.talnelia.fenbeitong.ui.account.model.LogoutCompanyBean;
import com.talnelia.fenbeitong.ui.account.model.UpCompanyIcon;
import com.talnelia.fenbeitong.ui.account.model.UpdateInfo;
import com.talnelia.fenbeitong.ui.account.model.UploadIcon;
import com.talnelia.fenbeitong.ui.airline.model.AirTicketSearch;
import com.talnelia.fenbeitong.ui.airline.model.AirlinePassenger;
import com.talnelia.fenbeitong.ui.airline.model.AirlineResults;
import com.talnelia.fenbeitong.ui.airline.model.BackSeatItems;
import com.talnelia.fenbeitong.ui.airline.model.BookingOrderResponse;
import com.talnelia.fenbeitong.ui.airline.model.CheckPriceModel;
import com.talnelia.fenbeitong.ui.airline.model.CheckReason;
import com.talnelia.fenbeitong.ui.airline.model.ContactCheckRequest;
import com.talnelia.fenbeitong.ui.airline.model.EndorseFlightDetail;
import com.talnelia.fenbeitong.ui.airline.model.EndorseFlightRequest;
import com.talnelia.fenbeitong.ui.airline.model.Flight;
import com.talnelia.fenbeitong.ui.airline.model.FlightBookingOrderParam;
import com.talnelia.fenbeitong.ui.airline.model.FlightPreOrderResponse;
import com.talnelia.fenbeitong.ui.airline.model.IsFillRemarkResponse;
import com.talnelia.fenbeitong.ui.airline.model.KeyValueResponse;
import com.talnelia.fenbeitong.ui.airline.model.PassengerResponse;
import com.talnelia.fenbeitong.ui.airline.model.PayResponse;
import com.talnelia.fenbeitong.ui.airline.model.QueryAirConfig;
import com.talnelia.fenbeitong.ui.airline.model.ReasonSettingResponse;
import com.talnelia.fenbeitong.ui.airline.model.RecommendFlightRequest;
import com.talnelia.fenbeitong.ui.airline.model.RecommendFlightResult;
import com.talnelia.fenbeitong.ui.airline.model.RecommendTrainRequest;
import com.talnelia.fenbeitong.ui.airline.model.RecommendTrainResult;
import com.talnelia.fenbeitong.ui.airline.model.SeatInfo;
import com.talnelia.fenbeitong.ui.airline.model.SeatItems;
import com.talnelia.fenbeitong.ui.approval.model.AbnormalApprovalResult;
import com.talnelia.fenbeitong.ui.approval.model.AgreeMidApprovalResponse;
import com.talnelia.fenbeitong.ui.approval.model.AppliedDepartmentListResponse;
import com.talnelia.fenbeitong.ui.approval.model.AppliedDepartmentParam;
import com.talnelia.fenbeitong.ui.approval.model.ApprovalConfig;
import com.talnelia.fenbeitong.ui.approval.model.ApprovalFlow;
import com.talnelia.fenbeitong.ui.approval.model.ApprovalFlowListResponse;
import com.talnelia.fenbeitong.ui.approval.model.ApprovalFlowParam;
import com.talnelia.fenbeitong.ui.approval.model.ApprovalForm;
import com.talnelia.fenbeitong.ui.approval.model.ApprovalHistoryTimeResult;
import com.talnelia.fenbeitong.ui.approval.model.ApprovalListRquest;
import com.talnelia.fenbeitong.ui.approval.model.ApprovalMessageNum;
import com.talnelia.fenbeitong.ui.approval.model.ApprovalReason;
import com.talnelia.fenbeitong.ui.approval.model.ApprovalRole;
import com.talnelia.fenbeitong.ui.approval.model.ApprovalUpdateStatusResquest;
import com.talnelia.fenbeitong.ui.approval.model.ApprvalRelatedOrders;
import com.talnelia.fenbeitong.ui.approval.model.IdBean;
import com.talnelia.fenbeitong.ui.approval.model.MidApprovalDetail;
import com.talnelia.fenbeitong.ui.approval.model.MyApprovalItem;
import com.talnelia.fenbeitong.ui.approval.model.OperatingRuquest;
import com.talnelia.fenbeitong.ui.approval.model.SubmitApprovalResponse;
import com.talnelia.fenbeitong.ui.approval.model.TravelApplication;
import com.talnelia.fenbeitong.ui.attention.model.AttentionApprovalResult;
import com.talnelia.fenbeitong.ui.attention.model.AttentionTravalList;
import com.talnelia.fenbeitong.ui.attention.model.HistorialTravel;
import com.talnelia.fenbeitong.ui.attention.model.SyncTripRequest;
import com.talnelia.fenbeitong.ui.attention.model.TripChildListBean;
import com.talnelia.fenbeitong.ui.authorityconfig.model.AuthorizationList;
import com.talnelia.fenbeitong.ui.authorityconfig.model.AuthorizationListRequest;
import com.talnelia.fenbeitong.ui.authorityconfig.model.BatchSetAuthorityRequest;
import com.talnelia.fenbeitong.ui.authorityconfig.model.BizAuthorization;
import com.talnelia.fenbeitong.ui.bemore.model.BemoreCategory;
import com.talnelia.fenbeitong.ui.bemore.model.BemoreCreateOrderRequest;
import com.talnelia.fenbeitong.ui.bemore.model.BemoreItem;
import com.talnelia.fenbeitong.ui.bemore.model.BemoreProductResult;
import com.talnelia.fenbeitong.ui.budget.model.AppliedBean;
import com.talnelia.fenbeitong.ui.budget.model.AppliedParam;
import com.talnelia.fenbeitong.ui.budget.model.ApprovalBudget;
import com.talnelia.fenbeitong.ui.budget.model.BudgetListResponse;
import com.talnelia.fenbeitong.ui.budget.model.BudgetParam;
import com.talnelia.fenbeitong.ui.budget.model.BudgetUseParam;
import com.talnelia.fenbeitong.ui.budget.model.BudgetUseResponse;
import com.talnelia.fenbeitong.ui.car.model.CarPayTips;
import com.talnelia.fenbeitong.ui.car.model.CarRuleDetails;
import com.talnelia.fenbeitong.ui.car.model.CarTypeResult;
import com.talnelia.fenbeitong.ui.car.model.CashierBean;
import com.talnelia.fenbeitong.ui.car.model.FbbBalanceForCar;
import com.talnelia.fenbeitong.ui.car.model.FenBeiBiBanlanceBean;
import com.talnelia.fenbeitong.ui.car.model.FenbeibiBalanceRequest;
import com.talnelia.fenbeitong.ui.car.model.TipsListModel;
import com.talnelia.fenbeitong.ui.card.model.CardDetail;
import com.talnelia.fenbeitong.ui.card.model.CardOrder;
import com.talnelia.fenbeitong.ui.card.model.CardOrderDetail;
import com.talnelia.fenbeitong.ui.card.model.CardOrderPriceDetail;
import com.talnelia.fenbeitong.ui.card.model.CardResult;
import com.talnelia.fenbeitong.ui.card.model.CreateCardOrderRequest;
import com.talnelia.fenbeitong.ui.citylist.model.AirlineCityResult;
import com.talnelia.fenbeitong.ui.citylist.model.CityResult;
import com.talnelia.fenbeitong.ui.citylist.model.FenbeiCityResult;
import com.talnelia.fenbeitong.ui.citylist.model.FoodCityResult;
import com.talnelia.fenbeitong.ui.citylist.model.HotelCityModel;
import com.talnelia.fenbeitong.ui.citylist.model.HotelCityResult;
import com.talnelia.fenbeitong.ui.citylist.model.InterCityListModel;
import com.talnelia.fenbeitong.ui.citylist.model.MealCityListResult;
import com.talnelia.fenbeitong.ui.citylist.model.SearchAirlineModel;
import com.talnelia.fenbeitong.ui.citylist.model.TrainCityModel;
import com.talnelia.fenbeitong.ui.companion.model.DeleteFrequentCompanionParam;
import com.talnelia.fenbeitong.ui.companion.model.EmployeepermissionBean;
import com.talnelia.fenbeitong.ui.companion.model.NoBusinessList;
import com.talnelia.fenbeitong.ui.companion.model.NonEmployeeBookingAuthResponse;
import com.talnelia.fenbeitong.ui.companion.model.PassengerListRequest;
import com.talnelia.fenbeitong.ui.companion.model.QueryNumberBean;
import com.talnelia.fenbeitong.ui.companion.model.RecentlyUsedCompanion;
import com.talnelia.fenbeitong.ui.costcenter.model.CostCenterDetail;
import com.talnelia.fenbeitong.ui.costcenter.model.CostCenterListRequest;
import com.talnelia.fenbeitong.ui.costcenter.model.CostCenterListResult;
import com.talnelia.fenbeitong.ui.costcenter.model.CostCenterType;
import com.talnelia.fenbeitong.ui.costcenter.model.CostCenterUpdateStateRequest;
import com.talnelia.fenbeitong.ui.costcenter.model.CostProjectMemberResult;
import com.talnelia.fenbeitong.ui.costcenter.model.CreateCostCenterProjectRequest;
import com.talnelia.fenbeitong.ui.costcenter.model.ProjectCodeResult;
import com.talnelia.fenbeitong.ui.coupon.model.Coupon;
import com.talnelia.fenbeitong.ui.coupon.model.CouponsResult;
import com.talnelia.fenbeitong.ui.customfields.model.CustomFieldResult;
import com.talnelia.fenbeitong.ui.dashboard.model.BillItem;
import com.talnelia.fenbeitong.ui.dashboard.model.BillItemV2;
import com.talnelia.fenbeitong.ui.dashboard.model.BillListItem;
import com.talnelia.fenbeitong.ui.dashboard.model.ConsumeAnalyzeBean;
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
import com.talnelia.fenbeitong.ui.dialog.model.BreakRuleNewResponse;
import com.talnelia.fenbeitong.ui.employee.model.AddEmployee;
import com.talnelia.fenbeitong.ui.employee.model.CityLevelResult;
import com.talnelia.fenbeitong.ui.employee.model.EmployeeDeleteRequest;
import com.talnelia.fenbeitong.ui.employee.model.EmployeeInformation;
import com.talnelia.fenbeitong.ui.employee.model.MyRuleResult;
import com.talnelia.fenbeitong.ui.employee.model.MyRuleSkuList;
import com.talnelia.fenbeitong.ui.food.model.CheckAddressModel;
import com.talnelia.fenbeitong.ui.food.model.CheckAddressResult;
import com.talnelia.fenbeitong.ui.food.model.FoodOrderParam;
import com.talnelia.fenbeitong.ui.food.model.FoodUrlResult;
import com.talnelia.fenbeitong.ui.food.model.SaveResullt;
import com.talnelia.fenbeitong.ui.food.model.TakeawayOrderRequest;
import com.talnelia.fenbeitong.ui.hotel.model.AssociatingKeywordResponse;
import com.talnelia.fenbeitong.ui.hotel.model.AssociatingKeywordResponseV2;
import com.talnelia.fenbeitong.ui.hotel.model.HasEnterpriseHotel;
import com.talnelia.fenbeitong.ui.hotel.model.HotelCampaign;
import com.talnelia.fenbeitong.ui.hotel.model.HotelCampaignInfo;
import com.talnelia.fenbeitong.ui.hotel.model.HotelCreateOrderRequest;
import com.talnelia.fenbeitong.ui.hotel.model.HotelCreateOrderResult;
import com.talnelia.fenbeitong.ui.hotel.model.HotelDateRoom;
import com.talnelia.fenbeitong.ui.hotel.model.HotelDetail;
import com.talnelia.fenbeitong.ui.hotel.model.HotelDetailRequest;
import com.talnelia.fenbeitong.ui.hotel.model.HotelFilterItem;
import com.talnelia.fenbeitong.ui.hotel.model.HotelRecommendRequest;
import com.talnelia.fenbeitong.ui.hotel.model.HotelRecommendResult;
import com.talnelia.fenbeitong.ui.hotel.model.HotelRecommendsItem;
import com.talnelia.fenbeitong.ui.hotel.model.HotelRulesInfo;
import com.talnelia.fenbeitong.ui.hotel.model.HotelSearchRequest;
import com.talnelia.fenbeitong.ui.hotel.model.HotelSearchResult;
import com.talnelia.fenbeitong.ui.hotel.model.HotelSpecialBean;
import com.talnelia.fenbeitong.ui.hotel.model.PreHotelOrderResult;
import com.talnelia.fenbeitong.ui.hotel.model.SearchSiteBean;
import com.talnelia.fenbeitong.ui.hotel.model.TimeStamp;
import com.talnelia.fenbeitong.ui.hotel.model.TripPriRequest;
import com.talnelia.fenbeitong.ui.hotel.model.TripPriResult;
import com.talnelia.fenbeitong.ui.insurance.model.Insurance;
import com.talnelia.fenbeitong.ui.internationalairline.model.InternationalAirTicketPrice;
import com.talnelia.fenbeitong.ui.internationalairline.model.InternationalAirTicketSearch;
import com.talnelia.fenbeitong.ui.internationalairline.model.InternationalAirlinePassenger;
import com.talnelia.fenbeitong.ui.internationalairline.model.InternationalAirlineResults;
import com.talnelia.fenbeitong.ui.internationalairline.model.InternationalFlight;
import com.talnelia.fenbeitong.ui.internationalairline.model.InternationalFlightDetailResult;
import com.talnelia.fenbeitong.ui.internationalairline.model.NationalityModel;
import com.talnelia.fenbeitong.ui.internationalairline.model.PreCreatOrder;
import com.talnelia.fenbeitong.ui.internationalairline.model.SubmitOrderResult;
import com.talnelia.fenbeitong.ui.login.model.CheckPwdBean;
import com.talnelia.fenbeitong.ui.login.model.KeyBean;
import com.talnelia.fenbeitong.ui.meals.model.CheckDinnerEntity;
import com.talnelia.fenbeitong.ui.meals.model.CheckDinnerRequest;
import com.talnelia.fenbeitong.ui.meals.model.PlaceOrderEntity;
import com.talnelia.fenbeitong.ui.meals.model.PlaceOrderRequest;
import com.talnelia.fenbeitong.ui.meals.model.PrecheckDinnerRequest;
import com.talnelia.fenbeitong.ui.meals.model.Restaurant;
import com.talnelia.fenbeitong.ui.meals.model.RestaurantListResponse;
import com.talnelia.fenbeitong.ui.movie.model.FilmResult;
import com.talnelia.fenbeitong.ui.newmall.model.ChannelDetail;
import com.talnelia.fenbeitong.ui.newmall.model.NewMallConfig;
import com.talnelia.fenbeitong.ui.newmall.model.NewMallRecommendResult;
import com.talnelia.fenbeitong.ui.order.model.AfterSaleRefundDetail;
import com.talnelia.fenbeitong.ui.order.model.AllFlightOrder;
import com.talnelia.fenbeitong.ui.order.model.BatchRefundFlightRequest;
import com.talnelia.fenbeitong.ui.order.model.BemoreOrder;
import com.talnelia.fenbeitong.ui.order.model.CancelFlightOrder;
import com.talnelia.fenbeitong.ui.order.model.CancelFlightReason;
import com.talnelia.fenbeitong.ui.order.model.DiningOrder;
import com.talnelia.fenbeitong.ui.order.model.DiningOrderDetail;
import com.talnelia.fenbeitong.ui.order.model.EleOrderRequest;
import com.talnelia.fenbeitong.ui.order.model.EleOrderResult;
import com.talnelia.fenbeitong.ui.order.model.FbbLotteryResult;
import com.talnelia.fenbeitong.ui.order.model.FlightOrder;
import com.talnelia.fenbeitong.ui.order.model.FlightOrderDetail;
import com.talnelia.fenbeitong.ui.order.model.FlightOrderPrice;
import com.talnelia.fenbeitong.ui.order.model.HotelOrder;
import com.talnelia.fenbeitong.ui.order.model.HotelOrderDetail;
import com.talnelia.fenbeitong.ui.order.model.HotelOrderPriceDetail;
import com.talnelia.fenbeitong.ui.order.model.InternationalFlightOrderDetail;
import com.talnelia.fenbeitong.ui.order.model.InvoiceTitle;
import com.talnelia.fenbeitong.ui.order.model.MovieOrder;
import com.talnelia.fenbeitong.ui.order.model.MovieOrderDetail;
import com.talnelia.fenbeitong.ui.order.model.NonVoluntaryBean;
import com.talnelia.fenbeitong.ui.order.model.OrderIdBean;
import com.talnelia.fenbeitong.ui.order.model.PayOrderBean;
import com.talnelia.fenbeitong.ui.order.model.PayOrderPreBean;
import com.talnelia.fenbeitong.ui.order.model.PayOrderPreRequest;
import com.talnelia.fenbeitong.ui.order.model.PayOrderPreThirdRequest;
import com.talnelia.fenbeitong.ui.order.model.PayOrderRequest;
import com.talnelia.fenbeitong.ui.order.model.PickType;
import com.talnelia.fenbeitong.ui.order.model.PurchaseAfterMarket;
import com.talnelia.fenbeitong.ui.order.model.PurchaseAfterSaleDetail;
import com.talnelia.fenbeitong.ui.order.model.PurchaseLogistics;
import com.talnelia.fenbeitong.ui.order.model.PurchaseOrder;
import com.talnelia.fenbeitong.ui.order.model.PurchaseOrderDetail;
import com.talnelia.fenbeitong.ui.order.model.ReBuyRequest;
import com.talnelia.fenbeitong.ui.order.model.RefundFilghtFee;
import com.talnelia.fenbeitong.ui.order.model.RefundFlightOrder;
import com.talnelia.fenbeitong.ui.order.model.TakeawayAfterOrder;
import com.talnelia.fenbeitong.ui.order.model.TakeawayOrder;
import com.talnelia.fenbeitong.ui.order.model.TakeawayOrderDetail;
import com.talnelia.fenbeitong.ui.order.model.TrainOrder;
import com.talnelia.fenbeitong.ui.order.model.TrainOrderDetail;
import com.talnelia.fenbeitong.ui.order.model.TrainOrderDetailRequest;
import com.talnelia.fenbeitong.ui.order.model.UploadInvoiceBean;
import com.talnelia.fenbeitong.ui.organization.model.CostAttribution;
import com.talnelia.fenbeitong.ui.organization.model.CostCenterItem;
import com.talnelia.fenbeitong.ui.organization.model.DepartmentPrivilegeResult;
import com.talnelia.fenbeitong.ui.organization.model.OrgAddUpdateDepartmentRequest;
import com.talnelia.fenbeitong.ui.organization.model.OrgAllDataResult;
import com.talnelia.fenbeitong.ui.organization.model.OrgDeleteDepartmentRequest;
import com.talnelia.fenbeitong.ui.organization.model.SearchOrgResult;
import com.talnelia.fenbeitong.ui.organization.model.StaffBatchRequest;
import com.talnelia.fenbeitong.ui.organization.model.SyncResult;
import com.talnelia.fenbeitong.ui.photo.entity.PicUploadEntity;
import com.talnelia.fenbeitong.ui.purchase.model.AddressBean;
import com.talnelia.fenbeitong.ui.purchase.model.AddressItemRequest;
import com.talnelia.fenbeitong.ui.purchase.model.AfterSaleExpressRequest;
import com.talnelia.fenbeitong.ui.purchase.model.ApplyAfterSaleRequest;
import com.talnelia.fenbeitong.ui.purchase.model.ApplyAfterSaleResponse;
import com.talnelia.fenbeitong.ui.purchase.model.BookPurchaseResult;
import com.talnelia.fenbeitong.ui.purchase.model.DeleteShoppingCartProduct;
import com.talnelia.fenbeitong.ui.purchase.model.EditProductResult;
import com.talnelia.fenbeitong.ui.purchase.model.MallCategory;
import com.talnelia.fenbeitong.ui.purchase.model.MallCategoryV2;
import com.talnelia.fenbeitong.ui.purchase.model.PreOrderRequest;
import com.talnelia.fenbeitong.ui.purchase.model.PreOrderResult;
import com.talnelia.fenbeitong.ui.purchase.model.Product;
import com.talnelia.fenbeitong.ui.purchase.model.ProductDetail;
import com.talnelia.fenbeitong.ui.purchase.model.PurchaseItem;
import com.talnelia.fenbeitong.ui.purchase.model.PurchaseOrderSku;
import com.talnelia.fenbeitong.ui.purchase.model.SearchPurchaseRequest;
import com.talnelia.fenbeitong.ui.purchase.model.SubmitOrderRequest;
import com.talnelia.fenbeitong.ui.remark.model.OverProofReasonResult;
import com.talnelia.fenbeitong.ui.remark.model.RemarkTitleListResult;
import com.talnelia.fenbeitong.ui.remind.model.RemindRecommendDetail;
import com.talnelia.fenbeitong.ui.remind.model.RemindRecommendHomeResult;
import com.talnelia.fenbeitong.ui.remind.model.RemindRecommendHotelSettingRequest;
import com.talnelia.fenbeitong.ui.remind.model.RemindRecommendPlaneSettingRequest;
import com.talnelia.fenbeitong.ui.remind.model.RemindRecommendTrainSettingRequest;
import com.talnelia.fenbeitong.ui.rule.model.AddTakeawayAddressParam;
import com.talnelia.fenbeitong.ui.rule.model.CarRule;
import com.talnelia.fenbeitong.ui.rule.model.CarRuleEmployeeParam;
import com.talnelia.fenbeitong.ui.rule.model.CarRuleParam;
import com.talnelia.fenbeitong.ui.rule.model.CarTypeResponse;
import com.talnelia.fenbeitong.ui.rule.model.CarUsableLocation;
import com.talnelia.fenbeitong.ui.rule.model.CheckTimeRangeParam;
import com.talnelia.fenbeitong.ui.rule.model.CheckTimeRangeResult;
import com.talnelia.fenbeitong.ui.rule.model.DeleteLocationParam;
import com.talnelia.fenbeitong.ui.rule.model.DeleteRuleParam;
import com.talnelia.fenbeitong.ui.rule.model.DeleteTakeawayRuleParam;
import com.talnelia.fenbeitong.ui.rule.model.FlightRule;
import com.talnelia.fenbeitong.ui.rule.model.FlightRuleParam;
import com.talnelia.fenbeitong.ui.rule.model.HotelPriceRule;
import com.talnelia.fenbeitong.ui.rule.model.HotelPriceRuleInfo;
import com.talnelia.fenbeitong.ui.rule.model.HotelRule;
import com.talnelia.fenbeitong.ui.rule.model.HotelRuleDetails;
import com.talnelia.fenbeitong.ui.rule.model.HotelRuleParam;
import com.talnelia.fenbeitong.ui.rule.model.InternationalFlightRule;
import com.talnelia.fenbeitong.ui.rule.model.InternationalFlightRuleParam;
import com.talnelia.fenbeitong.ui.rule.model.L1CommodityCategory;
import com.talnelia.fenbeitong.ui.rule.model.LocationResponse;
import com.talnelia.fenbeitong.ui.rule.model.MealRule;
import com.talnelia.fenbeitong.ui.rule.model.MealRuleEmployeeParam;
import com.talnelia.fenbeitong.ui.rule.model.MealRuleParam;
import com.talnelia.fenbeitong.ui.rule.model.PriceLimitType;
import com.talnelia.fenbeitong.ui.rule.model.PurchaseRule;
import com.talnelia.fenbeitong.ui.rule.model.PurchaseRuleEmployeeParam;
import com.talnelia.fenbeitong.ui.rule.model.PurchaseRuleParam;
import com.talnelia.fenbeitong.ui.rule.model.RiskEmployeeCountResponse;
import com.talnelia.fenbeitong.ui.rule.model.RiskEmployeeListResponse;
import com.talnelia.fenbeitong.ui.rule.model.RuleEmployeeListResponse;
import com.talnelia.fenbeitong.ui.rule.model.RuleItem;
import com.talnelia.fenbeitong.ui.rule.model.SingleLevelCity;
import com.talnelia.fenbeitong.ui.rule.model.SingleLevelCityParam;
import com.talnelia.fenbeitong.ui.rule.model.TakeawayDeleteLocationParam;
import com.talnelia.fenbeitong.ui.rule.model.TakeawayRule;
import com.talnelia.fenbeitong.ui.rule.model.TakeawayRuleParam;
import com.talnelia.fenbeitong.ui.rule.model.TrainRule;
import com.talnelia.fenbeitong.ui.rule.model.TrainRuleParam;
import com.talnelia.fenbeitong.ui.rule.model.TrainTicketBookingBean;
import com.talnelia.fenbeitong.ui.rule.model.TravelRuleEmployeeParam;
import com.talnelia.fenbeitong.ui.singleconfig.model.CompanyCostCenterResult;
import com.talnelia.fenbeitong.ui.singleconfig.model.MessageSetUpRequest;
import com.talnelia.fenbeitong.ui.singleconfig.model.MessageSetUpResponse;
import com.talnelia.fenbeitong.ui.singleconfig.model.ReceiverListBeanResult;
import com.talnelia.fenbeitong.ui.singleconfig.model.SaveEmailRequest;
import com.talnelia.fenbeitong.ui.singleconfig.model.SaveMessageEmployeeRequest;
import com.talnelia.fenbeitong.ui.train.model.AccountContactResult;
import com.talnelia.fenbeitong.ui.train.model.AccountContactStatusRequest;
import com.talnelia.fenbeitong.ui.train.model.AccountContactStatusResult;
import com.talnelia.fenbeitong.ui.train.model.BookTrainRequest;
import com.talnelia.fenbeitong.ui.train.model.CheckAccountContactCountResult;
import com.talnelia.fenbeitong.ui.train.model.CrestateRequest;
import com.talnelia.fenbeitong.ui.train.model.MORResult;
import com.talnelia.fenbeitong.ui.train.model.MORinfo;
import com.talnelia.fenbeitong.ui.train.model.PayTrainOrderRequest;
import com.talnelia.fenbeitong.ui.train.model.SearchTrainRequest;
import com.talnelia.fenbeitong.ui.train.model.Station;
import com.talnelia.fenbeitong.ui.train.model.StationListRequest;
import com.talnelia.fenbeitong.ui.train.model.TrainChangeOrderDetail;
import com.talnelia.fenbeitong.ui.train.model.TrainChangeTicketRequest;
import com.talnelia.fenbeitong.ui.train.model.TrainCreateOrderResult;
import com.talnelia.fenbeitong.ui.train.model.TrainDetailRequest;
import com.talnelia.fenbeitong.ui.train.model.TrainGrabFeeResult;
import com.talnelia.fenbeitong.ui.train.model.TrainGrabSeatsRequest;
import com.talnelia.fenbeitong.ui.train.model.TrainItem;
import com.talnelia.fenbeitong.ui.train.model.TrainOrderId;
import com.talnelia.fenbeitong.ui.train.model.TrainPreOrderResult;
import com.talnelia.fenbeitong.ui.train.model.TrainRecommend;
import com.talnelia.fenbeitong.ui.train.model.TrainRecommentRequest;
import com.talnelia.fenbeitong.ui.train.model.TrainRefundRequest;
import com.talnelia.fenbeitong.ui.train.model.TrainSeatItem;
import com.talnelia.fenbeitong.ui.wallet.model.ConfirmTransferFBJBean;
import com.talnelia.fenbeitong.ui.wallet.model.FenBeiEffectiveTicketBean;
import com.talnelia.fenbeitong.ui.wallet.model.PersonFbbFlowInfo;
import com.talnelia.fenbeitong.ui.wallet.model.RequestConsumeBillBean;
import com.talnelia.fenbeitong.ui.wallet.model.TicketBillListBean;
import com.talnelia.fenbeitong.ui.wallet.model.TicketBillRequest;
import com.talnelia.fenbeitong.ui.wallet.model.TransferFBJBean;
import com.talnelia.fenbeitong.ui.wallet.model.TransferFenBeiEffectiveTicketBean;
import com.talnelia.fenbeitong.ui.wallet.model.TransferPhoneInfo;
import com.talnelia.fenbeitong.ui.wallet.model.TransferRecordBean;
import com.talnelia.fenbeitong.ui.wallet.model.WalleatBaseBean;
import com.talnelia.fenbeitong.view.StringUtil;
import com.talnelia.fenbeitong.view.calendar.model.PriceInfo;
import com.zhy.http.okhttp.request.RequestCall;
import java.util.Calendar;
import okhttp3.RequestBody;

/**
 * Static entry points for the gateway API. Every builder here starts from an empty ParamsMap
 * header map, then adds X-Auth-Token when logged in, then adds a fresh X-FB-Request-ID. Each
 * public method tags the request, builds the URL from HOST, and hands the response to an
 * ApiCallBack that parses into the given class.
 */
public class ApiRequestFactory {

    /**
     * This value is sent as the os_type form field by loginPreviewNew.
     */
    private static final String os_type = "2";
    protected static String HOST_TEST = "https://app-gate-test.finance.example";
    protected static String HOST_DEV = "http://app-gate-dev.finance.example";
    protected static String UPLOAD_HOST_DEV = "http://harmony-dev.finance.example";
    protected static String HOST_ONLINE = "https://app-gate.company.example";
    protected static String UPLOAD_HOST_ONLINE = "http://harmony.company.example";
    /**
     * HOST and UPLOAD_HOST stay null until the static block below runs. That block runs once, when
     * the class is loaded, so changing the host mode in AppSettingsPrefs later has no effect on
     * requests until the process restarts.
     */
    protected static String HOST = null;
    protected static String UPLOAD_HOST = null;
    /**
     * This is shared by every JSON POST built in createPostJsonBuilder.
     */
    protected static MediaType jsonMedia = MediaType.parse("application/json");

    static {
        // Mode 0 and any value outside 0..2 both go to the online hosts. Mode 1 uses the dev
        // gateway, and mode 2 uses the test gateway. Modes 1 and 2 share the dev upload host, so
        // only HOST tells them apart.
        switch (AppSettingsPrefs.getInstance().getHostMode()) {
            case 0:
                HOST = HOST_ONLINE;
                UPLOAD_HOST = UPLOAD_HOST_ONLINE;
                break;
            case 1:
                HOST = HOST_DEV;
                UPLOAD_HOST = UPLOAD_HOST_DEV;
                break;
            case 2:
                HOST = HOST_TEST;
                UPLOAD_HOST = UPLOAD_HOST_DEV;
                break;
            default:
                HOST = HOST_ONLINE;
                UPLOAD_HOST = UPLOAD_HOST_ONLINE;
        }
        if (AppConfig.hostOverride() != null) {
            HOST = AppConfig.hostOverride();
            UPLOAD_HOST = AppConfig.hostOverride();
        }
    }

    /**
     * The base header map is installed first, and the auth and request-id headers are added on top
     * of it afterwards. Every builder below keeps this same order.
     */
    protected static PostFormBuilder createPostHttpBuilder() {
        PostFormBuilder postFormBuilder = OkHttpUtils.post();
        postFormBuilder.headers(new ParamsMap.Builder().build());
        // The login state and the token are read on every call. A token stored after login is
        // therefore picked up by the next request, and logged-out calls such as login or captcha
        // checks go out with no auth header at all.
        if (UserPrefs.getInstance().isLoggedIn())
            postFormBuilder.addHeader("X-Auth-Token", UserPrefs.getInstance().getUserAuth());
        // A new UUID is generated per builder, so each request, including a repeated one, carries
        // its own id.
        postFormBuilder.addHeader("X-FB-Request-ID", UUID.randomUUID().toString());
        return postFormBuilder;
    }

    /**
     * This is the plain GET builder that most query methods below start from.
     */
    protected static GetBuilder createGetHttpBuilder() {
        GetBuilder getBuilder = OkHttpUtils.get();
        getBuilder.headers(new ParamsMap.Builder().build());
        if (UserPrefs.getInstance().isLoggedIn())
            getBuilder.addHeader("X-Auth-Token", UserPrefs.getInstance().getUserAuth());
        getBuilder.addHeader("X-FB-Request-ID", UUID.randomUUID().toString());
        return getBuilder;
    }

    /**
     * The cache key travels as the cache_http_get header, alongside the normal auth and request-id
     * headers.
     */
    protected static GetBuilder createGetCachedHttpBuilder(String cachedKey) {
        GetBuilder getBuilder = OkHttpUtils.get();
        getBuilder.headers(new ParamsMap.Builder().build());
        if (UserPrefs.getInstance().isLoggedIn())
            getBuilder.addHeader("X-Auth-Token", UserPrefs.getInstance().getUserAuth());
        getBuilder.addHeader("X-FB-Request-ID", UUID.randomUUID().toString())
                .addHeader("cache_http_get", cachedKey);
        return getBuilder;
    }

    /**
     * This reuses the cache_http_get header name for a POST. Unlike createPostJsonBuilder, it sets
     * no media type.
     */
    protected static PostStringBuilder createPostCachedHttpBuilder(String cachedKey) {
        PostStringBuilder postStringBuilder = OkHttpUtils.postString();
        postStringBuilder.headers(new ParamsMap.Builder().build());
        if (UserPrefs.getInstance().isLoggedIn())
            postStringBuilder.addHeader("X-Auth-Token", UserPrefs.getInstance().getUserAuth());
        postStringBuilder.addHeader("X-FB-Request-ID", UUID.randomUUID().toString())
                .addHeader("cache_http_get", cachedKey);
        return postStringBuilder;
    }

    /**
     * Content passed to this builder must already be a JSON string, because the body is sent as
     * application/json through jsonMedia.
     */
    protected static PostStringBuilder createPostJsonBuilder() {
        PostStringBuilder postStringBuilder = OkHttpUtils.postString();
        postStringBuilder.headers(new ParamsMap.Builder().build());
        if (UserPrefs.getInstance().isLoggedIn())
            postStringBuilder.addHeader("X-Auth-Token", UserPrefs.getInstance().getUserAuth());
        postStringBuilder.addHeader("X-FB-Request-ID", UUID.randomUUID().toString())
                .mediaType(jsonMedia);
        return postStringBuilder;
    }

    /**
     * This has the same headers as the other builders, but for DELETE. deBindWeixi calls it with
     * no params.
     */
    protected static OtherRequestBuilder createDeleteHttpBuilder() {
        OtherRequestBuilder deleteBuilder = OkHttpUtils.delete();
        deleteBuilder.headers(new ParamsMap.Builder().build());
        if (UserPrefs.getInstance().isLoggedIn())
            deleteBuilder.addHeader("X-Auth-Token", UserPrefs.getInstance().getUserAuth());
        deleteBuilder.addHeader("X-FB-Request-ID", UUID.randomUUID().toString());
        return deleteBuilder;
    }

    /**
     * This has the same headers as the other builders, but for PUT.
     */
    protected static OtherRequestBuilder createPutHttpBuilder() {
        OtherRequestBuilder putBuilder = OkHttpUtils.put();
        putBuilder.headers(new ParamsMap.Builder().build());
        if (UserPrefs.getInstance().isLoggedIn())
            putBuilder.addHeader("X-Auth-Token", UserPrefs.getInstance().getUserAuth());
        putBuilder.addHeader("X-FB-Request-ID", UUID.randomUUID().toString());
        return putBuilder;
    }

    /**
     * 搜索用车地点
     *
     * @param cityName 城市
     * @param search   地点关键字
     */
    public static void searchLocation(Object tag, String cityName, String search, ApiRequestListener<SearchLocationResult> listener) {

        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/taxi/suggest")
                .params(new ParamsMap.Builder()
                        .add("city", cityName)
                        .add("input", search)
                        .build())
                .build()
                .execute(new ApiCallBack<List<Location>>(listener, SearchLocationResult.class) {
                });
    }

    /**
     * @param cityName 城市
     * @param search   地点关键字
     * @param lbs      以经度纬度 进行位置搜索
     * @param offSet   反回记录数
     */
    public static void searchFoodLocation(Object tag, String cityName, String search, String lbs, String offSet, ApiRequestListener<List<AddressForFoodBean>> listener) {

        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/business/common/map/v2/listMaps")
                .params(new ParamsMap.Builder()
                        .add("cityname", cityName)
                        .add("keyword", search)
                        .add("location", lbs)
                        .add("limit", offSet)
                        .build())
                .build()
                .execute(new ApiCallBack<List<AddressForFoodBean>>(listener, AddressForFoodBean.class) {
                });
    }

    /**
     * 根据 id 集合 comment_name  查找 配置 地址
     *
     * @param tag           取消标示
     * @param companyId     公司 id
     * @param comment_name  限制条件
     * @param takeAwayList  地址id 列表
     */
    public static void searchFoodLocation4Limit(Object tag, String companyId, String comment_name, ArrayList<String> takeAwayList, ApiRequestListener<TakeAwayRuleLocationResult> listener) {
        // The ids are joined with commas and no trailing comma, e.g. ["7","9","12"] gives "7,9,12"
        // and a single ["7"] gives "7". When ListUtil reports the list empty, id_list is sent as
        // an empty string rather than being left out.
        StringBuilder sb = new StringBuilder();
        if (ListUtil.isEmpty(takeAwayList)) {
            sb.append("");
        } else {
            for (int i = 0; i < takeAwayList.size(); i++) {
                if (i == takeAwayList.size() - 1) {
                    sb.append(takeAwayList.get(i));
                } else {
                    sb.append(takeAwayList.get(i) + ",");
                }
            }
        }

        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/dinner/takeaway/company/address/list")
                .params(new ParamsMap.Builder()
                        .add("page_index", "1")
                        .add("company_id", companyId)
                        .add("page_size", "200")
                        .add("id_list", sb.toString())
                        .add("comment_name", comment_name)
                        .add("query_all", "true")
                        .build())
                .build()
                .execute(new ApiCallBack<TakeAwayRuleLocationResult>(listener, TakeAwayRuleLocationResult.class) {
                });
    }

    /**
     * 查询权限中的 配置 地址
     *
     * @param tag          取消标示
     * @param takeAwayList 地址id 列表
     */
    public static void searchFoodLocation4Rule(Object tag, ArrayList<String> takeAwayList, ApiRequestListener<TakeAwayRuleLocationResult> listener) {
        // The ids are joined the same way as in searchFoodLocation4Limit: ["7","9"] gives "7,9",
        // and an empty list sends an empty id_list.
        StringBuilder sb = new StringBuilder();
        if (ListUtil.isEmpty(takeAwayList)) {
            sb.append("");
        } else {
            for (int i = 0; i < takeAwayList.size(); i++) {
                if (i == takeAwayList.size() - 1) {
                    sb.append(takeAwayList.get(i));
                } else {
                    sb.append(takeAwayList.get(i) + ",");
                }
            }
        }

        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/saas_plus/takeaway/rules/locations/list")
                .params(new ParamsMap.Builder()
                        .add("page_index", "1")
                        .add("page_size", "200")
                        .add("id_list", sb.toString())
                        .add("query_all", "true")
                        .build())
                .build()
                .execute(new ApiCallBack<TakeAwayRuleLocationResult>(listener, TakeAwayRuleLocationResult.class) {
                });
    }

    /**
     * 获取附近地点的 多个简短内容
     *
     * @param tag      点取消的 标识
     * @param lbs      经度纬度
     */
    public static void searchNearbyFoodLocation(Object tag, String lbs, ApiRequestListener<NearbyFoodBean> listener) {

        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/business/common/map/v2/listAreas")
                .params(new ParamsMap.Builder()
                        .add("location", lbs)
                        .build())
                .build()
                .execute(new ApiCallBack<NearbyFoodBean>(listener, NearbyFoodBean.class) {
                });
    }

    /**
     * 获取用车订单列表
     */
    public static void getCarOrderList(Object tag, OrderListRequest orderListRequest, ApiRequestListener<CarOrderList> listener) {
        // addObject turns the fields of orderListRequest into query parameters for the GET.
        Map<String, String> params = new ParamsMap.Builder()
                .addObject(orderListRequest)
                .build();

        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/v2/orders/taxi")
                .params(params)
                .build()
                .execute(new ApiCallBack<CarOrderList>(listener, CarOrderList.class) {
                });
    }

    /**
     * This sends the same OrderListRequest fields as getCarOrderList, but to the admin taxi order
     * path.
     */
    public static void getCompanyCarOrderList(Object tag, OrderListRequest orderListRequest, ApiRequestListener<CarOrderList> listener) {
        Map<String, String> params = new ParamsMap.Builder()
                .addObject(orderListRequest)
                .build();

        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/car_biz/v2/orders/admin/taxi")
                .params(params)
                .build()
                .execute(new ApiCallBack<CarOrderList>(listener, CarOrderList.class) {
                });
    }

    /**
     * 获取用车订单详情
     */
    public static void getCarOrderDetail(Object tag, String orderID, ApiRequestListener<CarOrderDetail> listener) {
        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/taxi/order/detail")
                .params(new ParamsMap.Builder()
                        .add("order_id", orderID)
                        .build())
                .build()
                .execute(new ApiCallBack<CarOrderDetail>(listener, CarOrderDetail.class) {
                });
    }


    /**
     * 提交用车订单
     */
    public static void callCar(Object tag, String orderParam, String estimatePrice, ApiRequestListener<CallCarOrder> listener) {
        createPostHttpBuilder()
                .tag(tag)
                .url(HOST + "/taxi/order/create_request")
                .params(new ParamsMap.Builder()
                        .add("order_param", orderParam)
                        .add("estimate_price", estimatePrice)
                        .build())
                .build()
                .execute(new ApiCallBack<CallCarOrder>(listener, CallCarOrder.class) {
                });
    }

    /**
     * 提交用车订单create_multiple
     */
    public static void callCarMultiple(Object tag, CarOrderRequest carOrderRequest, ApiRequestListener<CallCarOrder> listener) {
        // The request object is serialised with addObjectForJson into a JSON body. The response is
        // parsed as CallCarOrder.
        createPostJsonBuilder()
                .tag(tag)
                .url(HOST + "/taxi/order/create_multiple")
                .content(new ParamsMap.Builder()
                        .addObjectForJson(carOrderRequest)
                        .buildJsonObject())
                .build()
                .execute(new ApiCallBack<FuQianLaOrder>(listener, CallCarOrder.class) {
                });
    }

    /**
     * 重新下单
     */
    public static void reCallCar(Object tag, String orderID, ApiRequestListener<BaseBean> listener) {
        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/taxi/order/recall")
                .params(new ParamsMap.Builder()
                        .add("order_id", orderID)
                        .build())
                .build()
                .execute(new ApiCallBack<BaseBean>(listener) {
                });
    }

    /**
     * 请求加价
     *
     * @param orderID 订单id
     * @param tipping 加小费
     */
    public static void requestAddTip(Object tag, String orderID, String tipping, ApiRequestListener<BaseBean> listener) {
        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/car_biz/taxi/add/dida/tipping")
                .params(new ParamsMap.Builder()
                        .add("order_id", orderID)
                        .add("tipping", tipping)
                        .build())
                .build()
                .execute(new ApiCallBack<BaseBean>(listener) {
                });
    }

    /**
     * 查询接单信息
     */
    public static void takenInfo(String orderID, ApiRequestListener<TakenInfo> listener) {
        createGetHttpBuilder()
                .url(HOST + "/taxi/order/taken_info")

                .params(new ParamsMap.Builder()
                        .add("order_id", orderID)
                        .build())
                .tag("polling_takeninfo")
                .build()
                .execute(new ApiCallBack<TakenInfo>(listener, TakenInfo.class) {
                });
    }

    /**
     * 查询接驾信息
     */
    public static void onGoing(String orderID, ApiRequestListener<TakenInfo> listener) {
        createGetHttpBuilder()
                .url(HOST + "/taxi/order/ongoing")
                .params(new ParamsMap.Builder()
                        .add("order_id", orderID)
                        .build())
                .tag("polling_ongoing")
                .build()
                .execute(new ApiCallBack<OnGoingInfo>(listener, TakenInfo.class) {
                });
    }


    /**
     * 查询进行中的订单
     */
    public static void onGoingOrder(Object tag, ApiRequestListener<OnGoingOrder> listener) {
        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/taxi/order/ongoingOrder")
                .params(new ParamsMap.Builder()
                        .build())
                .build()
                .execute(new ApiCallBack<OnGoingOrder>(listener, OnGoingOrder.class) {
                });
    }

    /**
     * company_id is appended to the path, not sent as a query parameter. An empty company_id
     * leaves the path ending in "/list/".
     */
    public static void getEmployeeAddressList(Object tag, String company_id, ApiRequestListener<List<EmployeeFoodAddressBean>> listener) {
        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/dinner/takeaway/employee/address/list/" + company_id)
                .params(new ParamsMap.Builder()
                        .build())
                .build()
                .execute(new ApiCallBack<List<EmployeeFoodAddressBean>>(listener, EmployeeFoodAddressBean.class) {
                });
    }


    /**
     * 查询个人进行中的订单
     */
    public static void onGoingOrderForPerson(Object tag, ApiRequestListener<OnGoingOrder> listener) {
        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/car_biz/taxi/order/person/ongoingOrder")
                .params(new ParamsMap.Builder()
                        .build())
                .build()
                .execute(new ApiCallBack<OnGoingOrder>(listener, OnGoingOrder.class) {
                });
    }

    /**
     * 查询接驾信息
     */
    public static void onGoingOrder(Object tag, String orderId, ApiRequestListener<TakenInfo> listener) {
        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/taxi/order/ongoing")
                .params(new ParamsMap.Builder()
                        .add("order_id", orderId)
                        .build())
                .build()
                .execute(new ApiCallBack<TakenInfo>(listener, TakenInfo.class) {
                });
    }

    public static void carGoToPay() {
    }

    /**
     * 取消用车订单
     */
    public static void cancelCar(Object tag, String orderId, boolean force, ApiRequestListener<CancelCarInfo> listener) {
        createPostHttpBuilder()
                .tag(tag)
                .url(HOST + "/taxi/order/cancel")
                .params(new ParamsMap.Builder()
                        .add("order_id", orderId)
                        .add("force", force + "")
                        .build())
                .build()
                .execute(new ApiCallBack<CancelCarInfo>(listener, CancelCarInfo.class) {
                });
    }

    /**
     * 收藏地址
     *
     * @param type     地址类型
     */
    public static void addressInsert(Object tag, int type, Location location, ApiRequestListener<BaseBean> listener) {
        createPostHttpBuilder()
                .tag(tag)
                .url(HOST + "/taxi/address/insert")
                .params(new ParamsMap.Builder()
                        .add("type", type + "")
                        .add("area", location.getArea() + "")
                        .add("displayname", location.getDisplayname())
                        .add("address", location.getAddress())
                        .add("lat", location.getLat() + "")
                        .add("lng", location.getLng() + "")
                        .add("city", location.getCity())
                        .build())
                .build()
                .execute(new ApiCallBack<BaseBean>(listener) {
                });
    }

    /**
     * This sends an empty parameter map. Only the auth header identifies whose home and company
     * addresses are returned.
     */
    public static void getHomeComAddress(Object tag, ApiRequestListener<HomeComAddressResult> listener) {
        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/taxi/address/list")
                .params(new ParamsMap.Builder().build())
                .build()
                .execute(new ApiCallBack<HomeComAddressResult>(listener, HomeComAddressResult.class) {
                });
    }

    /**
     * The evaluation request is serialised into a JSON body. The response is parsed only as a
     * BaseBean.
     */
    public static void submitDriverComment(final Object tag, CarEvaluationRequest carEvaluationRequest, final ApiRequestListener<BaseBean> listener) {
        createPostJsonBuilder()
                .tag(tag)
                .url(HOST + "/taxi/add_comment")
                .content(new ParamsMap.Builder()
                        .addObjectForJson(carEvaluationRequest)
                        .buildJsonObject())
                .build()
                .execute(new ApiCallBack<BaseBean>(listener) {
                });
    }

    /**
     * The response is a list, so ApiCallBack is given the element class ComplaintItemResult.
     */
    public static void getCompalintItem(Object tag, String orderId, ApiRequestListener<List<ComplaintItemResult>> listener) {
        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/taxi/query_complaint_items")
                .params(new ParamsMap.Builder()
                        .add("order_id", orderId)
                        .build())
                .build()
                .execute(new ApiCallBack<List<ComplaintItemResult>>(listener, ComplaintItemResult.class) {
                });
    }

    /**
     * The complaint request is serialised into a JSON body in the same way as submitDriverComment.
     */
    public static void submitComplaint(final Object tag, CarComplaintRequest carComplaintRequest, final ApiRequestListener<BaseBean> listener) {
        createPostJsonBuilder()
                .tag(tag)
                .url(HOST + "/taxi/complaint")
                .content(new ParamsMap.Builder()
                        .addObjectForJson(carComplaintRequest)
                        .buildJsonObject())
                .build()
                .execute(new ApiCallBack<BaseBean>(listener) {
                });
    }

    /**
     * One argument carries either the password or the captcha. isPassword picks the field name,
     * and login_type is "1" for a password or "2" for a captcha. Both cases post a form to
     * /auth/credentials.
     */
    public static void login(Object tag, String phone, String passwordOrCaptcha, boolean isPassword, ApiRequestListener<UserInfo> listener) {
        ParamsMap.Builder params = new ParamsMap.Builder();
        // The phone field is added in both branches. Only the secret field and login_type differ.
        if (isPassword)
            params.add("phone", phone).add("password", passwordOrCaptcha).add("login_type", "1");
        else
            params.add("phone", phone).add("captcha", passwordOrCaptcha).add("login_type", "2");
        createPostHttpBuilder()
                .tag(tag)
                .url(HOST + "/auth/credentials")
                .params(params.build())
                .build()
                .execute(new ApiCallBack<UserInfo>(listener, UserInfo.class) {
                });
    }

    /**
     * The code is sent as a query parameter on a GET, not in a POST body.
     */
    public static void loginWeixin(Object tag, String code, ApiRequestListener<UserInfo> listener) {
        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/v1/api/auth/wechat/login")
                .params(new ParamsMap.Builder()
                        .add("code", code)
                        .build())
                .build()
                .execute(new ApiCallBack<UserInfo>(listener, UserInfo.class) {
                });
    }

    /**
     * unionid, phone and captcha are posted together as a form. The bound user is returned as
     * UserInfo.
     */
    public static void bindWeinxin(Object tag, String unionId, String phone, String captcha, ApiRequestListener<UserInfo> listener) {
        createPostHttpBuilder()
                .tag(tag)
                .url(HOST + "/v1/api/auth/wechat/bind")
                .params(new ParamsMap.Builder()
                        .add("unionid", unionId)
                        .add("phone", phone)
                        .add("captcha", captcha)
                        .build())
                .build()
                .execute(new ApiCallBack<UserInfo>(listener, UserInfo.class) {
                });
    }

    /**
     * There are no params and no body. The X-Auth-Token header is the only thing identifying the
     * account, and it is attached only while logged in.
     */
    public static void deBindWeixi(Object tag, ApiRequestListener<BaseBean> listener) {
        createDeleteHttpBuilder()
                .tag(tag)
                .url(HOST + "/uc/auth/weixin/unbind")
                .build()
                .execute(new ApiCallBack<BaseBean>(listener) {
                });

    }

    /**
     * Phone and captcha are posted as a form. The parsed PwdTokenResult is passed to the listener.
     */
    public static void getPwdToken(Object tag, String phone, String captcha, ApiRequestListener<PwdTokenResult> listener) {
        createPostHttpBuilder()
                .tag(tag)
                .url(HOST + "/v1/api/auth/password/validate")
                .params(new ParamsMap.Builder()
                        .add("phone", phone)
                        .add("captcha", captcha)
                        .build())
                .build()
                .execute(new ApiCallBack<PwdTokenResult>(listener, PwdTokenResult.class) {
                });
    }

    /**
     * This posts to the same /auth/credentials path as login, but as a JSON body with login_type
     * "6" rather than as a form.
     */
    public static void loginPreview(Object tag, String phone, String captcha, ApiRequestListener<UserInfo> listener) {
        createPostJsonBuilder()
                .tag(tag)
                .url(HOST + "/auth/credentials")
                .content(new ParamsMap.Builder()
                        .add("phone", phone)
                        .add("captcha", captcha)
                        .add("login_type", "6")
                        .buildJson())
                .build()
                .execute(new ApiCallBack<UserInfo>(listener, UserInfo.class) {
                });
    }

    /**
     * os_type goes only to this trial login. The other login calls do not send it.
     */
    public static void loginPreviewNew(Object tag, String phone, String captcha, ApiRequestListener<UserLoginInfo> listener) {
        createPostHttpBuilder()
                .tag(tag)
                .url(HOST + "/uc/auth/login/trial")
                .params(new ParamsMap.Builder()
                        .add("phone", phone)
                        .add("os_type", os_type)
                        .add("captcha", captcha)
                        .add("phone", phone)
                        .build())
                .build()
                .execute(new ApiCallBack<UserLoginInfo>(listener, UserLoginInfo.class) {
                });
    }

    /**
     * The unique_token, new password and phone are posted as form fields. No auth header is
     * needed, because none is added when logged out.
     */
    public static void resetPwd(Object tag, String uniqueToken, String newPassword,String phone, ApiRequestListener<BaseBean> listener) {
        createPostHttpBuilder()
                .tag(tag)
                .url(HOST + "/v1/api/auth/password/replace")
                .params(new ParamsMap.Builder()
                        .add("unique_token", uniqueToken)
                        .add("new_password", newPassword)
                        .add("phone", phone)
                        .build())
                .build()
                .execute(new ApiCallBack<BaseBean>(listener) {
                });
    }

    /**
     * No user id or phone is sent, so the account is taken from the X-Auth-Token header of the
     * logged-in user.
     */
    public static void modifiPwd(Object tag, String originPassword, String newPssword, ApiRequestListener<BaseBean> listener) {
        createPostHttpBuilder()
                .tag(tag)
                .url(HOST + "/v1/api/auth/password/update")
                .params(new ParamsMap.Builder()
                        .add("origin_password", originPassword)
                        .add("new_password", newPssword)
                        .build())
                .build()
                .execute(new ApiCallBack<BaseBean>(listener) {
                });

    }


	    /**
	     * The listener expects a list, but the callback is given the element class
	     * FenBeiEffectiveTicketBean, not a list type. The other list endpoints here follow the
	     * same rule.
	     */
	    public static void getEffectiveTicket(Object tag, ApiRequestListener<List<FenBeiEffectiveTicketBean>> listener) {
		PostFormBuilder builder = createPostHttpBuilder()
			.tag(tag)
			.url(HOST + "/vouchers/management/select_available_voucher_list_by_employee_id/v2");

		// Built even with no fields, so every form request goes through ParamsMap.
		Map<String, String> params = new ParamsMap.Builder().build();

		builder.params(params).build().execute(new ApiCallBack<BaseBean>(listener, FenBeiEffectiveTicketBean.class) {
		});
	}


    /**
     * Same JSON body builder as subTransferEffectiveTicket, but a different path and response
     * type. The first request returns what can be transferred; the second commits the transfer.
     */
    public static void getTransferEffectiveTicket(Object tag, TransferFBJBean params, ApiRequestListener<TransferFenBeiEffectiveTicketBean> listener) {
		PostStringBuilder builder = createPostJsonBuilder()
			.tag(tag)
			.url(HOST + "/vouchers/transfer/person/vouchers/v2");

		String paramsStr = new ParamsMap.Builder().addObject(params).buildJson();

		builder.content(paramsStr).build().execute(new ApiCallBack<BaseBean>(listener, TransferFenBeiEffectiveTicketBean.class) {
		});
    }


    public static void subTransferEffectiveTicket(Object tag, ConfirmTransferFBJBean params, ApiRequestListener<BaseBean> listener) {
		PostStringBuilder builder = createPostJsonBuilder()
			.tag(tag)
			.url(HOST + "/vouchers/transfer/person/v2");

		String paramsStr = new ParamsMap.Builder().addObject(params).buildJson();

		builder.content(paramsStr).build().execute(new ApiCallBack(listener) {
		});
    }


    public static void getTransferList(Object tag, ApiRequestListener<List<TransferRecordBean>> listener) {
		PostFormBuilder builder = createPostHttpBuilder()
			.tag(tag)
			.url(HOST + "/vouchers/transfer/person/flow/v2");

		Map<String, String> params = new ParamsMap.Builder().build();

		builder.params(params).build().execute(new ApiCallBack<BaseBean>(listener, TransferRecordBean.class) {
		});
    }


    /**
     * Same response element class as getEffectiveTicket; only the path differs, selecting
     * unavailable vouchers instead of available ones.
     */
    public static void getInvalidTicket(Object tag, ApiRequestListener<List<FenBeiEffectiveTicketBean>> listener) {
		PostFormBuilder builder = createPostHttpBuilder()
			.tag(tag)
			.url(HOST + "/vouchers/management/select_unavailable_voucher_list_by_employee_id/v2");

		Map<String, String> params = new ParamsMap.Builder().build();

		builder.params(params).build().execute(new ApiCallBack<BaseBean>(listener, FenBeiEffectiveTicketBean.class) {
		});
    }

	public static void getFenbeiTicketBill(Object tag, TicketBillRequest params, ApiRequestListener<TicketBillListBean> listener) {
		PostStringBuilder builder = createPostJsonBuilder()
			.tag(tag)
			.url(HOST + "/vouchers/management/select_voucher_flow_by_voucher_id/v2");

		String paramsStr = new ParamsMap.Builder().addObject(params).buildJson();

		builder.content(paramsStr).build().execute(new ApiCallBack(listener, TicketBillListBean.class) {
		});
    }

	/**
	 * The add and update calls build their bodies with addObjectForJson/buildJsonObject, unlike
	 * the addObject/buildJson pair used elsewhere. Both methods parse the result as SaveResullt.
	 */
	public static void addEmployeeAddress(Object tag, EmployeeFoodAddressBean params,ApiRequestListener<SaveResullt> listener) {
		PostStringBuilder builder = createPostJsonBuilder()
			.tag(tag)
			.url(HOST + "/dinner/takeaway/employee/address/add");

		String paramsStr = new ParamsMap.Builder().addObjectForJson(params).buildJsonObject();

		builder.content(paramsStr).build().execute(new ApiCallBack(listener, SaveResullt.class) {
		});
    }

	public static void updateEmployeeAddress(Object tag, EmployeeFoodAddressBean params,ApiRequestListener<SaveResullt> listener) {
		PostStringBuilder builder = createPostJsonBuilder()
			.tag(tag)
			.url(HOST + "/dinner/takeaway/employee/address/update");

		String paramsStr = new ParamsMap.Builder().addObjectForJson(params).buildJsonObject();

		builder.content(paramsStr).build().execute(new ApiCallBack(listener, SaveResullt.class) {
		});
    }

	/**
	 * The address id goes into the URL path, not the body. The JSON body is built with no fields.
	 */
	public static void deleteEmployeeAddress(Object tag, String params,ApiRequestListener<BaseBean> listener) {
		PostStringBuilder builder = createPostJsonBuilder()
			.tag(tag)
			.url(HOST + "/dinner/takeaway/employee/address/delete/" + params);

		String paramsStr = new ParamsMap.Builder().buildJsonObject();

		builder.content(paramsStr).build().execute(new ApiCallBack(listener,BaseBean.class) {
		});
    }

	public static void checkFoodAddress(Object tag, CheckAddressModel params,ApiRequestListener<BreakRuleNewResponse> listener) {
		PostStringBuilder builder = createPostJsonBuilder()
			.tag(tag)
			.url(HOST + "/saas/order/check/takeaway/address");

		String paramsStr = new ParamsMap.Builder().addObject(params).buildJson();

		builder.content(paramsStr).build().execute(new ApiCallBack(listener, BreakRuleNewResponse.class) {
		});
    }

	public static void getFoodUrl(Object tag, FoodOrderParam params,ApiRequestListener<FoodUrlResult> listener) {
		PostStringBuilder builder = createPostJsonBuilder()
			.tag(tag)
			.url(HOST + "/dinner/eleme/entrance/login");

		String paramsStr = new ParamsMap.Builder().addObject(params).buildJson();

		builder.content(paramsStr).build().execute(new ApiCallBack(listener, FoodUrlResult.class) {
		});
    }

	public static void checkAddress(Object tag,  ApiRequestListener<CheckAddressResult> listener) {
		GetBuilder builder= createGetHttpBuilder().tag(tag).url(HOST + "/saas_plus/takeaway/rules/locations_auth");

		Map<String, String> params = new ParamsMap.Builder().build();

		builder.params(params).build().execute(new ApiCallBack<CheckAddressResult>(listener, CheckAddressResult.class) {

		});
    }


	/**
	 * nationcode is always sent as the fixed "86" and is never taken from the caller. sendMessage
	 * below hits the same path and differs only by adding business_type.
	 */
	public static void sendCaptcha(Object tag, String phone, String captchaType, ApiRequestListener<BaseBean> listener) {
		GetBuilder builder = createGetHttpBuilder().tag(tag).url(HOST + "/uc/auth/captcha");

		Map<String, String> params = new ParamsMap.Builder().add("mobile", phone).add("captcha_type", captchaType).add("nationcode", "86").build();

		builder.params(params).build().execute(new ApiCallBack<BaseBean>(listener) {

		});
	}

	/**
	 * os_type is sent as the fixed "2" on every login and bind call in this class.
	 */
	public static void pwdLogin(Object tag, String phone, String pwd, ApiRequestListener<UserLoginInfo> listener) {
		PostFormBuilder builder = createPostHttpBuilder().tag(tag).url(HOST + "/uc/auth/login/password");

		Map<String, String> params = new ParamsMap.Builder().add("os_type", "2").add("phone", phone).add("password", pwd).build();

		builder.params(params).build().execute(new ApiCallBack(listener, UserLoginInfo.class) {
		});
	}

	public static void weixinLogin(Object tag, String code, ApiRequestListener<UserLoginInfo> listener) {
		PostFormBuilder builder = createPostHttpBuilder().tag(tag).url(HOST + "/uc/auth/login/weixin");

		Map<String, String> params = new ParamsMap.Builder().add("os_type", "2").add("code", code).build();

		builder.params(params).build().execute(new ApiCallBack(listener, UserLoginInfo.class) {
		});
	}

	public static void sendMessage(Object tag, String phone, String captchaType, String businessType, ApiRequestListener<BaseBean> requestListener) {
		GetBuilder builder = createGetHttpBuilder().tag(tag).url(HOST + "/uc/auth/captcha");

		Map<String, String> params = new ParamsMap.Builder()
			.add("mobile", phone)
			.add("captcha_type", captchaType)
			.add("business_type", businessType)
			.add("nationcode", "86")
			.build();

		builder.params(params).build().execute(new ApiCallBack<BaseBean>(requestListener) {
		});
	}

	/**
	 * Argument names do not match the keys they fill. captchType is sent as "phone" and
	 * businessType as "captcha", so callers must pass the phone number and the captcha code in
	 * that order.
	 */
	public static void requestBindWeixin(Object tag, String unionId, String captchType, String businessType, ApiRequestListener<UserLoginInfo> requestListener) {
		PostFormBuilder builder = createPostHttpBuilder()
			.tag(tag)
			.url(HOST + "/uc/auth/weixin/bind");

		Map<String, String> params = new ParamsMap.Builder()
			.add("os_type", "2")
			.add("phone", captchType)
			.add("unionid", unionId)
			.add("captcha", businessType)
			.build();

		builder.params(params).build().execute(new ApiCallBack<UserLoginInfo>(requestListener, UserLoginInfo.class) {
		});
	}

	public static void requestUnBindWeixin(Object tag, ApiRequestListener<BaseBean> listener) {
		GetBuilder builder = createGetHttpBuilder().tag(tag).url(HOST + "/uc/auth/weixin/unbind");
		Map<String, String> params = new ParamsMap.Builder().build();

		builder.params(params).build().execute(new ApiCallBack<BaseBean>(listener) {
		});
	}


	/**
	 * Same path and key mapping as requestBindWeixin, but with no unionid field.
	 */
	public static void trialLogin(Object tag, String captchType, String businessType, ApiRequestListener<UserLoginInfo> requestListener) {
		PostFormBuilder builder = createPostHttpBuilder()
			.tag(tag)
			.url(HOST + "/uc/auth/weixin/bind");

		Map<String, String> params = new ParamsMap.Builder()
			.add("os_type", "2")
			.add("phone", captchType)
			.add("captcha", businessType)
			.build();

		builder.params(params).build().execute(new ApiCallBack<UserLoginInfo>(requestListener, UserLoginInfo.class) {
		});
	}


	/**
	 * As in trialLogin, captchType carries the phone number and businessType carries the captcha.
	 */
	public static void loginBycode(Object tag, String captchType, String businessType, ApiRequestListener<UserLoginInfo> requestListener) {
		PostFormBuilder builder = createPostHttpBuilder()
			.tag(tag)
			.url(HOST + "/uc/auth/login/captcha");

		Map<String, String> params = new ParamsMap.Builder()
			.add("os_type", "2")
			.add("phone", captchType)
			.add("captcha", businessType)
			.build();


		builder.params(params).build().execute(new ApiCallBack<UserLoginInfo>(requestListener, UserLoginInfo.class) {
		});
	}


	/**
	 * password is sent as the new password and passwordKey as password_key.
	 */
	public static void settinngPwd(Object tag, String password, String passwordKey, ApiRequestListener<BaseBean> request) {
		PostFormBuilder builder = createPostHttpBuilder().tag(tag).url(HOST + "/uc/auth/password/setup");

		Map<String, String> paramsMap = new ParamsMap.Builder()
			.add("password", password)
			.add("password_key", passwordKey)
			.build();


		builder.params(paramsMap).build().execute(new ApiCallBack<BaseBean>(request) {
		});
	}


	public static void checkPwd(Object tag, String password, ApiRequestListener<CheckPwdBean> request) {
		PostFormBuilder builder = createPostHttpBuilder()
			.tag(tag)
			.url(HOST + "/uc/auth/change_phone/password_check");

		Map<String, String> paramsMap = new ParamsMap.Builder()
			.add("password", password)
			.build();


		builder.params(paramsMap).build().execute(new ApiCallBack<CheckPwdBean>(request, CheckPwdBean.class) {
		});
	}

	public static void checkPhoneCode(Object tag, String captch, ApiRequestListener<CheckPwdBean> request) {
		PostFormBuilder builder = createPostHttpBuilder()
			.tag(tag)
			.url(HOST + "/uc/auth/change_phone/old_phone_captcha_check");

		Map<String, String> paramsMap = new ParamsMap.Builder()
			.add("captcha", captch)
			.build();


		builder.params(paramsMap).build().execute(new ApiCallBack<CheckPwdBean>(request, CheckPwdBean.class) {
		});
	}


	public static void checkNewPhone(Object tag, String newPhone, ApiRequestListener<BaseBean> request) {
		PostFormBuilder builder = createPostHttpBuilder()
			.tag(tag)
			.url(HOST + "/uc/auth/change_phone/new_phone_check");

		Map<String, String> paramsMap = new ParamsMap.Builder()
			.add("new_phone", newPhone)
			.build();


		builder.params(paramsMap).build().execute(new ApiCallBack<BaseBean>(request) {
		});
	}


	public static void checkNewPhoneCaptcha(Object tag, String phone, String captch, ApiRequestListener<CheckPwdBean> request) {
		PostFormBuilder builder = createPostHttpBuilder()
			.tag(tag)
			.url(HOST + "/uc/auth/change_phone/new_phone_captcha_check");

		Map<String, String> paramsMap = new ParamsMap.Builder()
			.add("new_phone", phone)
			.add("captcha", captch)
			.build();


		builder.params(paramsMap).build().execute(new ApiCallBack<CheckPwdBean>(request, CheckPwdBean.class) {
		});
	}

	public static void checkFixPasswordCaptcha(Object tag, String captcha, ApiRequestListener<CheckPwdBean> request) {
		PostFormBuilder builder = createPostHttpBuilder()
			.tag(tag)
			.url(HOST + "/uc/auth/password/change_check");

		Map<String, String> paramsMap = new ParamsMap.Builder()
			.add("captcha", captcha)
			.build();


		builder.params(paramsMap).build().execute(new ApiCallBack<CheckPwdBean>(request, CheckPwdBean.class) {
		});
	}


	/**
	 * bean is dereferenced three times with no null check, so a null KeyBean throws before any
	 * request is built. All three keys go out in one form.
	 */
	public static void finalFixPhoneNum(Object tag, KeyBean bean, ApiRequestListener<BaseBean> request) {
		PostFormBuilder builder = createPostHttpBuilder()
			.tag(tag)
			.url(HOST + "/uc/auth/change_phone");

		Map<String, String> paramsMap = new ParamsMap.Builder()
			.add("password_key", bean.getPassword_key())
			.add("old_phone_key", bean.getOld_phone_key())
			.add("new_phone_key", bean.getNew_phone_key())
			.build();


		builder.params(paramsMap).build().execute(new ApiCallBack<BaseBean>(request) {
		});
	}


	public static void requestRefreshLogininfo(Object tag, ApiRequestListener<UserLoginInfo> request) {
		GetBuilder builder= createGetHttpBuilder()
			.tag(tag)
			.url(HOST + "/uc/auth/login/refresh");

		Map<String, String> paramsMap = new ParamsMap.Builder()
			.build();


		builder.params(paramsMap).build().execute(new ApiCallBack<UserLoginInfo>(request, UserLoginInfo.class) {
		});
	}

	/**
	 * Unlike requestRefreshLogininfo, no response class is passed here or in getAllLoginfoByToken,
	 * although the listener is typed UserLoginInfo.
	 */
	public static void getBaseLoginfoByToken(Object tag, ApiRequestListener<UserLoginInfo> request) {
		GetBuilder builder= createGetHttpBuilder()
			.tag(tag)
			.url(HOST + "/uc/auth/user_base_info");

		Map<String, String> paramsMap = new ParamsMap.Builder()
			.build();


		builder.params(paramsMap).build().execute(new ApiCallBack<UserLoginInfo>(request) {
		});
	}

	public static void getAllLoginfoByToken(Object tag, ApiRequestListener<UserLoginInfo> request) {
		GetBuilder builder= createGetHttpBuilder()
			.tag(tag)
			.url(HOST + "/uc/auth/user_full_info");

		Map<String, String> paramsMap = new ParamsMap.Builder()
			.build();


		builder.params(paramsMap).build().execute(new ApiCallBack<UserLoginInfo>(request) {
		});
	}


    /**
     * Uses /uc/auth/logout; logout() further down uses a different path, /sign_out.
     */
    public static void newLogout(Object tag, ApiRequestListener<BaseBean> request) {
		GetBuilder builder= createGetHttpBuilder()
			.tag(tag)
			.url(HOST + "/uc/auth/logout");

		Map<String, String> paramsMap = new ParamsMap.Builder()
			.build();


		builder.params(paramsMap).build().execute(new ApiCallBack<BaseBean>(request) {
		});
	}

	public static void queryCompanyInfo(Object tag, ApiRequestListener<WalleatBaseBean> request) {
		GetBuilder builder= createGetHttpBuilder()
			.tag(tag)
			.url(HOST + "/uc/wallet/company/consume_info");

		Map<String, String> paramsMap = new ParamsMap.Builder()
			.build();


		builder.params(paramsMap).build().execute(new ApiCallBack<WalleatBaseBean>(request, WalleatBaseBean.class) {
		});
	}


	/**
	 * This overload takes no paging arguments and reads fbb_info. The overload with type and
	 * pageIndex reads fbb_flow_list.
	 */
	public static void queryPersonAccountInfo(Object tag, ApiRequestListener<WalleatBaseBean> request) {
		GetBuilder builder= createGetHttpBuilder()
			.tag(tag)
			.url(HOST + "/uc/wallet/person/fbb_info");

		Map<String, String> paramsMap = new ParamsMap.Builder()
			.build();


		builder.params(paramsMap).build().execute(new ApiCallBack<WalleatBaseBean>(request, WalleatBaseBean.class) {
		});
	}


    /**
     * Plain GET with an empty parameter map; the balance comes back as FbbBalanceForCar.
     */
    public static void getBalanceForCar(Object tag, ApiRequestListener<FbbBalanceForCar> request) {
		GetBuilder builder= createGetHttpBuilder()
			.tag(tag)
			.url(HOST + "/car_biz/taxi/person/balance");

		Map<String, String> paramsMap = new ParamsMap.Builder()
			.build();


		builder.params(paramsMap).build().execute(new ApiCallBack<FbbBalanceForCar>(request, FbbBalanceForCar.class) {
		});
	}

	/**
	 * The two getFenBeibiBalance overloads share a name and response type but call different
	 * paths. The overload with FenbeibiBalanceRequest hits bqability; the one without hits
	 * mywallet with an empty JSON body.
	 */
	public static void getFenBeibiBalance(Object tag,FenbeibiBalanceRequest params, ApiRequestListener<FenBeiBiBanlanceBean> request) {
		PostStringBuilder builder= createPostJsonBuilder()
			.tag(tag)
			.url(HOST + "/cashier/pay/bqability/v2");


		builder.content(new ParamsMap.Builder().addObject(params).buildJson()).build().execute(new ApiCallBack(request, FenBeiBiBanlanceBean.class) {

		});
	}
	public static void getFenBeibiBalance(Object tag, ApiRequestListener<FenBeiBiBanlanceBean> request) {
		PostStringBuilder builder= createPostJsonBuilder()
			.tag(tag)
			.url(HOST + "/cashier/pay/mywallet/v2");


		builder.content(new ParamsMap.Builder().buildJson()).build().execute(new ApiCallBack(request, FenBeiBiBanlanceBean.class) {

		});
	}

	/**
	 * Page size is fixed at 20 and pageIndex is sent as given. Callers step pageIndex themselves;
	 * for example, the third page is pageIndex "3" if indexing starts at 1.
	 */
	public static void queryPersonAccountInfo(Object tag, String type, String pageIndex, ApiRequestListener<WalleatBaseBean> request) {
		GetBuilder builder= createGetHttpBuilder()
			.tag(tag)
			.url(HOST + "/uc/wallet/person/fbb_flow_list");

		Map<String, String> paramsMap = new ParamsMap.Builder()
			.add("pageIndex", pageIndex)
			.add("pageSize", "20")
			.add("type", type)
			.build();


		builder.params(paramsMap).build().execute(new ApiCallBack<WalleatBaseBean>(request, WalleatBaseBean.class) {
		});
	}


	public static void queryPersonalFBBillDetail(Object tag, RequestConsumeBillBean params, ApiRequestListener<PersonFbbFlowInfo> request) {
		PostStringBuilder builder= createPostJsonBuilder()
			.tag(tag)
			.url(HOST + "/fbp/person/fbb/query/detail/v3");

		String paramsStr = new ParamsMap.Builder().addObjectForJson(params).buildJsonObject();

		builder.content(paramsStr).build().execute(new ApiCallBack(request, PersonFbbFlowInfo.class) {
		});
	}


	public static void logout(Object tag, ApiRequestListener<BaseBean> request) {
		GetBuilder builder = createGetHttpBuilder().tag(tag).url(HOST + "/sign_out");

		Map<String, String> paramsMap = new ParamsMap.Builder().build();

		builder.params(paramsMap).build().execute(new ApiCallBack<BaseBean>(request) {
		});
	}

    /**
     * The city-list requests use the "cache_short" cached builder. They set no tag, unlike the
     * tagged requests above.
     */
    public static void getCityList(ApiRequestListener<CityResult> request) {
	GetBuilder builder = createGetCachedHttpBuilder("cache_short")
		.url(HOST + "/taxi/citylist");

	builder.build().execute(new ApiCallBack(request, CityResult.class) {
	});
    }

    public static void getAirlineCityList(ApiRequestListener<AirlineCityResult> request) {
	GetBuilder builder = createGetCachedHttpBuilder("cache_short")
		.url(HOST + "/v1/api/air/city_list");

	builder.build().execute(new ApiCallBack(request, AirlineCityResult.class) {
	});
    }

    /**
     * input is passed to addParams as given. Unlike the hotel and food lists, a null is not mapped
     * to "".
     */
    public static void getInternationalAirlineCityList(String input, ApiRequestListener<InterCityListModel> request) {
	GetBuilder builder = createGetCachedHttpBuilder("cache_short")
		.url(HOST + "/airticket/intl/city/list").addParams("content",input);

	builder.build().execute(new ApiCallBack(request, InterCityListModel.class) {
	});
    }

    public static void getSearchAirlineCityList(String input, ApiRequestListener<SearchAirlineModel> request) {
	GetBuilder builder = createGetCachedHttpBuilder("cache_short")
		.url(HOST + "/business/common/map/areas/searchAreaOrAirport").addParams("content",input);

	builder.build().execute(new ApiCallBack(request, SearchAirlineModel.class) {
	});
    }

    public static void getNationalityList(ApiRequestListener<List<NationalityModel>> request) {
	GetBuilder builder = createGetCachedHttpBuilder("cache_short")
		.url(HOST + "/airticket/intl/nation");

	builder.build().execute(new ApiCallBack(request, NationalityModel.class) {
	});
    }

    /**
     * The only method that returns its RequestCall. The value is returned after execute() has
     * started it, so the caller can still cancel it.
     */
    public static RequestCall getHotelCityList(String input, ApiRequestListener<HotelCityResult> request) {
	GetBuilder builder = createGetCachedHttpBuilder("cache_short")
		.url(HOST + "/business/hotel/cities");

	Map<String, String> params = new ParamsMap.Builder()
		.add("input", TextUtils.isEmpty(input) ? "" : input)
		.build();

	RequestCall requestCall = builder.params(params).build();
	requestCall.execute(new ApiCallBack(request, HotelCityResult.class) {
	});

	return requestCall;
    }

    /**
     * Not cached and tagged, unlike getHotelCityList, although the input handling is the same.
     */
    public static void getFoodCityList(Object tag,String input, ApiRequestListener<FoodCityResult> request) {
	GetBuilder builder = createGetHttpBuilder()
		.tag(tag)
		.url(HOST + "/business/common/takeaway/ele/cityList");

	Map<String, String> params = new ParamsMap.Builder()
		.add("input", TextUtils.isEmpty(input) ? "" : input)
		.build();

	builder.params(params).build().execute(new ApiCallBack(request, FoodCityResult.class) {
	});
    }

    /**
     * 提交食物订单
     * @param tag
     * @param request
     * @param apiRequestListener
     */
    public static void commitFoodOrder(Object tag, TakeawayOrderRequest request, ApiRequestListener<TrainCreateOrderResult> apiRequestListener){
        // The trailing braces create an anonymous subclass of ApiCallBack, which records the type
        // argument in its generic superclass where it can be read at runtime; every method here
        // follows that pattern.
        ApiCallBack<TrainCreateOrderResult> apiCallBack = new ApiCallBack<TrainCreateOrderResult>(apiRequestListener, TrainCreateOrderResult.class) {};
        PostStringBuilder postStringBuilder =  createPostJsonBuilder().tag(tag).url(HOST + "/dinner/eleme/order/create");
        ParamsMap.Builder builder = new ParamsMap.Builder();
        // The takeaway order request is serialized into a JSON object string and sent as the raw
        // body.
        String bodyParams = builder.addObjectForJson(request).buildJsonObject();
        postStringBuilder.content(bodyParams).build().execute(apiCallBack);
    }

    /**
     * 新建外卖规则
     * @param tag
     * @param param
     * @param apiRequestListener
     */
    public static void createTakeawayRule(Object tag, TakeawayRuleParam param, ApiRequestListener apiRequestListener){
        // No result class is passed, so this callback is built with the listener alone.
        ApiCallBack apiCallBack = new ApiCallBack(apiRequestListener){};
        PostStringBuilder postStringBuilder =  createPostJsonBuilder().tag(tag).url(HOST + "/saas_plus/takeaway/rules/create");
        ParamsMap.Builder builder = new ParamsMap.Builder();
        String bodyParams = builder.addObjectForJson(param).buildJsonObject();
        postStringBuilder.content(bodyParams).build().execute(apiCallBack);
    }

    /**
     * 编辑外卖规则
     * @param tag
     * @param param
     * @param apiRequestListener
     */
    public static void updatesTakeawayRule(Object tag, TakeawayRuleParam param, ApiRequestListener apiRequestListener){
        ApiCallBack apiCallBack = new ApiCallBack(apiRequestListener){};
        // Same body building as createTakeawayRule; only the path differs between creating and
        // editing a rule.
        PostStringBuilder postStringBuilder =  createPostJsonBuilder().tag(tag).url(HOST + "/saas_plus/takeaway/rules/update");
        ParamsMap.Builder builder = new ParamsMap.Builder();
        String bodyParams = builder.addObjectForJson(param).buildJsonObject();
        postStringBuilder.content(bodyParams).build().execute(apiCallBack);
    }

    public static void getHotelRecommendsList(Object tag,String hotelId,int size ,ApiRequestListener<List<HotelRecommendsItem>> apiRequestListener){
        // For list results the element class is passed, not List; the same holds for the other
        // methods whose listener takes a List.
        ApiCallBack<List<HotelRecommendsItem>> apiCallBack = new ApiCallBack<List<HotelRecommendsItem>>(apiRequestListener,HotelRecommendsItem.class){};
        // hotelId is concatenated into the path without encoding, so it must be a plain path
        // segment with no slashes or reserved characters.
        GetBuilder getBuilder = createGetHttpBuilder().tag(tag).url(HOST + "/search/api/v1/hotel/"+hotelId+"/recommends");
        ParamsMap.Builder builder = new ParamsMap.Builder();
        // size is sent as its decimal text, for example 10 becomes "10".
        Map<String, String> params = builder.add("size", size+"").build();
        getBuilder.params(params).build().execute(apiCallBack);
    }
    //获取联想关键词
    public static void getAssociatingKeyword(Object tag,String input,String city,String cityCode , ApiRequestListener<AssociatingKeywordResponse> apiRequestListener){
        ApiCallBack<AssociatingKeywordResponse> apiCallBack = new ApiCallBack<AssociatingKeywordResponse>(apiRequestListener, AssociatingKeywordResponse.class) {};
        GetBuilder getBuilder = createGetHttpBuilder().tag(tag).url(HOST + "/business/hotel/suggest");
        ParamsMap.Builder builder = new ParamsMap.Builder();
        Map<String,String> bodyParams = builder.add("search_key",input).add("city_name",city).add("city_code",cityCode).build();
        getBuilder.params(bodyParams).build().execute(apiCallBack);
    }
    //获取联想关键词
    public static void getAssociatingKeywordV2(Object tag,String input,String cityCode , final ApiRequestListener<List<AssociatingKeywordResponseV2>> apiRequestListener){
        ApiCallBack<List<AssociatingKeywordResponseV2>> apiCallBack = new ApiCallBack<List<AssociatingKeywordResponseV2>>(apiRequestListener, AssociatingKeywordResponseV2.class) {};
        // cityCode is part of the path here rather than a query parameter, so it must not be empty
        // or the path collapses to ".../hotel//suggest".
        GetBuilder getBuilder = createGetHttpBuilder().tag(tag).url(HOST + "/search/api/v1/hotel/"+cityCode+"/suggest");
        ParamsMap.Builder builder = new ParamsMap.Builder();
        Map<String,String> bodyParams = builder.add("search_key",input).build();
        getBuilder.params(bodyParams).build().execute(apiCallBack);
    }

    /**
     * Query parameters are collected before the builder is created because they depend on which
     * inputs are present.
     */
    public static void getMealCityList(Object tag, String longitude, String latitude, String input, ApiRequestListener<MealCityListResult> callBack) {
        ParamsMap.Builder builder = new ParamsMap.Builder();
        // Coordinates are sent only as a pair. If either longitude or latitude is empty, neither
        // is sent, so the server never gets half a location.
        if (!StringUtil.isEmpty(longitude) && !StringUtil.isEmpty(latitude)) {
            builder.add("longitude", longitude);
            builder.add("latitude", latitude);
        }
        // The search text is left out entirely when empty, rather than sent as an empty value.
        if (!StringUtil.isEmpty(input)) {
            builder.add("input", input);
        }
        ApiCallBack<MealCityListResult> apiCallBack = new ApiCallBack<MealCityListResult>(callBack, MealCityListResult.class){};
        GetBuilder getBuilder = createGetHttpBuilder().tag(tag).url(HOST + "/dinner/citys");
        getBuilder.params(builder.build()).build().execute(apiCallBack);
    }

    public static void getUserInfo(ApiRequestListener<UserInfo> apiRequestListener) {
        ApiCallBack<UserInfo> apiCallBack = new ApiCallBack<UserInfo>(apiRequestListener, UserInfo.class){};
        // No tag is set, so this request cannot be cancelled by tag the way the tagged requests
        // can.
        GetBuilder getBuilder = createGetHttpBuilder().url(HOST + "/employees/self");
        ParamsMap.Builder builder = new ParamsMap.Builder();
        // An empty parameter map is still passed so the build chain matches the other GET calls.
        Map<String, String> bodyParams = builder.build();
        getBuilder.params(bodyParams).build().execute(apiCallBack);

    }

    public static void feedbackCommit(Object tag, String content, ApiRequestListener<BaseBean> apiRequestListener) {
        ApiCallBack<BaseBean> apiCallBack = new ApiCallBack<BaseBean>(apiRequestListener){};
        PostFormBuilder builder = createPostHttpBuilder().tag(tag).url(HOST + "/comment/add");
        ParamsMap.Builder paramsBuilder = new ParamsMap.Builder();
        // Feedback is sent as a form field named "comment", not as a JSON body.
        Map params = paramsBuilder.add("comment",content).build();
        builder.params(params).build().execute(apiCallBack);
    }

    public static void checkUpdate(Object tag, ApiRequestListener<UpdateInfo> apiRequestListener) {
        ApiCallBack<UpdateInfo> apiCallBack = new ApiCallBack<UpdateInfo>(apiRequestListener, UpdateInfo.class){};
        GetBuilder getBuilder = createGetHttpBuilder();
        GetBuilder url = getBuilder.tag(tag).url(HOST + "/versions/latest");
        ParamsMap.Builder builder = new ParamsMap.Builder();
        Map<String, String> bodyParams = builder.build();
        url.params(bodyParams).build().execute(apiCallBack);
    }

    public static void queryAirConfig(Object tag, ApiRequestListener<QueryAirConfig> apiRequestListener) {
        ApiCallBack<UpdateInfo> apiCallBack = new ApiCallBack<UpdateInfo>(apiRequestListener, QueryAirConfig.class){};
        GetBuilder getBuilder = createGetHttpBuilder();
        GetBuilder url = getBuilder.tag(tag).url(HOST + "/saas/message/setup/air_config/query");
        ParamsMap.Builder builder = new ParamsMap.Builder();
        Map<String, String> bodyParams = builder.build();
        url.params(bodyParams).build().execute(apiCallBack);
    }

    public static void addCompanion(Object tag, AirlinePassenger passenger, ApiRequestListener callBack) {
        ApiCallBack<BaseBean> baseCallBack = new ApiCallBack<BaseBean>(callBack){};
        PostStringBuilder stringBuilder =  createPostJsonBuilder().tag(tag).url(HOST + "/uc/frequent/create");
        ParamsMap.Builder builder = new ParamsMap.Builder();
        // The body is built with addObject and buildJson, not the addObjectForJson and
        // buildJsonObject pair that the update calls use for the same kind of passenger object.
        String bodyParams = builder.addObject(passenger).buildJson();
        stringBuilder.content(bodyParams).build().execute(baseCallBack);
    }

    public static void employeePermission(Object tag,int businessType, ApiRequestListener<EmployeepermissionBean> callBack){
        ApiCallBack<EmployeepermissionBean> baseCallBack = new ApiCallBack<EmployeepermissionBean>(callBack, EmployeepermissionBean.class){};
        GetBuilder stringBuilder =  createGetHttpBuilder().tag(tag).url(HOST + "/uc/frequent/employee_permission");
        ParamsMap.Builder builder = new ParamsMap.Builder();
        // client_version is a fixed literal, so the server sees the same value whatever build is
        // installed; business_type is sent as its decimal text.
        Map<String,String> bodyParams = builder.add("client_version","2.4.0").add("business_type",businessType+"").build();
        stringBuilder.params(bodyParams).build().execute(baseCallBack);
    }
    /**
     * 国际机票版本
     * @param tag
     * @param requestParams
     */
    public static void queryNumber(Object tag, String requestParams, ApiRequestListener<QueryNumberBean> callBack) {
        ApiCallBack<QueryNumberBean> baseCallBack = new ApiCallBack<QueryNumberBean>(callBack, QueryNumberBean.class){};
        GetBuilder stringBuilder =  createGetHttpBuilder().tag(tag).url(HOST + "/uc/frequent/query_id_number");
        ParamsMap.Builder builder = new ParamsMap.Builder();
        // The identity number is passed through unchanged as a query parameter.
        Map<String,String> bodyParams = builder.add("id_number",requestParams).build();
        stringBuilder.params(bodyParams).build().execute(baseCallBack);
    }
    /**
     * 国际机票版本
     * @param tag
     * @param callBack
     */
    public static void addCompanion(Object tag, InternationalAirlinePassenger passenger,  ApiRequestListener callBack) {
        ApiCallBack<BaseBean> baseCallBack = new ApiCallBack<BaseBean>(callBack){};
        PostStringBuilder stringBuilder =  createPostJsonBuilder().tag(tag).url(HOST + "/uc/frequent/create");
        ParamsMap.Builder builder = new ParamsMap.Builder();
        // Same endpoint and body building as the domestic overload above; only the passenger type
        // differs.
        String bodyParams = builder.addObject(passenger).buildJson();
        stringBuilder.content(bodyParams).build().execute(baseCallBack);
    }

    /**
     * 国际机票，请求预创建单接口
     *
     * @param tag
     * @param requestParams
     * @param callBack
     */
    public static void requestPreOrder(Object tag, PreCreatOrder requestParams, ApiRequestListener callBack) {
        ApiCallBack<BaseBean> baseCallBack = new ApiCallBack<BaseBean>(callBack){};
        PostStringBuilder stringBuilder =  createPostJsonBuilder().tag(tag).url(HOST + "/airticket/intl/order/preCreate");
        ParamsMap.Builder builder = new ParamsMap.Builder();
        // Pre-create and create share the same request type and body building; only the path
        // decides whether an order is actually placed.
        String bodyParams = builder.addObjectForJson(requestParams).buildJsonObject();
        stringBuilder.content(bodyParams).build().execute(baseCallBack);
    }

    /**
     * 国际机票,正式下单接口
     * @param tag
     * @param requestParams
     * @param callBack
     */
    public static void requestSubmitPreOrder(Object tag, PreCreatOrder requestParams, ApiRequestListener<SubmitOrderResult> callBack) {
        ApiCallBack<SubmitOrderResult> baseCallBack = new ApiCallBack<SubmitOrderResult>(callBack, SubmitOrderResult.class){};
        PostStringBuilder stringBuilder =  createPostJsonBuilder().tag(tag).url(HOST + "/airticket/intl/order/create");
        ParamsMap.Builder builder = new ParamsMap.Builder();
        // This is the call that places the international order; the request is the same
        // PreCreatOrder object sent to preCreate.
        String bodyParams = builder.addObjectForJson(requestParams).buildJsonObject();
        stringBuilder.content(bodyParams).build().execute(baseCallBack);
    }
    public static void synchronizedCompanion(Object tag, PassengerListRequest requestParams, ApiRequestListener callBack) {
        ApiCallBack<BaseBean> baseCallBack = new ApiCallBack<BaseBean>(callBack){};
        PostStringBuilder stringBuilder =  createPostJsonBuilder().tag(tag).url(HOST + "/uc/frequent/synchronized");
        ParamsMap.Builder builder = new ParamsMap.Builder();
        // This mixes addObjectForJson with buildJson, a different pairing from the create and
        // update calls.
        String bodyParams = builder.addObjectForJson(requestParams).buildJson();
        stringBuilder.content(bodyParams).build().execute(baseCallBack);
    }

    //得到常用的同行人  最新的的
    public static void listLatestCompanions(Object tag, int pageSize, ApiRequestListener<RecentlyUsedCompanion> callBack) {
        ApiCallBack<RecentlyUsedCompanion> apiCallBack = new ApiCallBack<RecentlyUsedCompanion>(callBack, RecentlyUsedCompanion.class){};
        GetBuilder getBuilder = createGetHttpBuilder().tag(tag).url(HOST + "/uc/frequent/recently_list");
        ParamsMap.Builder builder = new ParamsMap.Builder();
        // page_size is sent as its decimal text, for example 20 becomes "20".
        Map<String, String> bodyParams = builder.add("page_size", pageSize + "").build();
        getBuilder.params(bodyParams).build().execute(apiCallBack);

    }

    //得到常用的同行人
    public static void listLatestCompanions(Object tag, int pageSize, int frequentType, ApiRequestListener<RecentlyUsedCompanion> callBack) {
        ApiCallBack<RecentlyUsedCompanion> apiCallBack = new ApiCallBack<RecentlyUsedCompanion>(callBack, RecentlyUsedCompanion.class){};
        GetBuilder getBuilder = createGetHttpBuilder().tag(tag).url(HOST + "/uc/frequent/recently_list");
        ParamsMap.Builder builder = new ParamsMap.Builder();
        // This overload adds frequent_type; the two-argument form above sends only page_size.
        Map<String, String> bodyParams = builder.add("page_size", pageSize + "").add("frequent_type", frequentType + "").build();
        getBuilder.params(bodyParams).build().execute(apiCallBack);

    }

    //得到常用同行人    只是自己的常用同行人
    public static void selfLatestCompanions(Object tag, int pageSize, int frequentType, ApiRequestListener<RecentlyUsedCompanion> callBack) {
        ApiCallBack<RecentlyUsedCompanion> apiCallBack = new ApiCallBack<RecentlyUsedCompanion>(callBack, RecentlyUsedCompanion.class){};
        GetBuilder getBuilder = createGetHttpBuilder().tag(tag).url(HOST + "/uc/frequent/oneself_recently_list");
        ParamsMap.Builder builder = new ParamsMap.Builder();
        // Same parameters as listLatestCompanions, but a different path that returns only the
        // user's own companions.
        Map<String, String> bodyParams = builder.add("page_size", pageSize + "").add("frequent_type", frequentType + "").build();
        getBuilder.params(bodyParams).build().execute(apiCallBack);

    }

    public static void getNoBusinessList(Object tag, int pageSize, ApiRequestListener<NoBusinessList> callBack) {
        ApiCallBack<NoBusinessList> apiCallBack = new ApiCallBack<NoBusinessList>(callBack, NoBusinessList.class){};
        GetBuilder getBuilder = createGetHttpBuilder().tag(tag).url(HOST + "/uc/frequent/query_nonbusiness_list");
        ParamsMap.Builder builder = new ParamsMap.Builder();
        // The int argument is sent under the key frequent_type.
        Map<String, String> bodyParams = builder.add("frequent_type", pageSize + "").build();
        getBuilder.params(bodyParams).build().execute(apiCallBack);

    }

    public static void getNoBusinessList(Object tag, ApiRequestListener<NoBusinessList> callBack) {
        ApiCallBack<NoBusinessList> apiCallBack = new ApiCallBack<NoBusinessList>(callBack, NoBusinessList.class){};
        GetBuilder getBuilder = createGetHttpBuilder().tag(tag).url(HOST + "/uc/frequent/query_nonbusiness_list");
        ParamsMap.Builder builder = new ParamsMap.Builder();
        // No query parameters are sent; the other overload adds a frequent_type value.
        Map<String, String> bodyParams = builder.build();
        getBuilder.params(bodyParams).build().execute(apiCallBack);
    }
    /**
     * 国内机票版本
     * @param passenger
     * @param callBack
     */
    public static void updateCompanion(Object tag, AirlinePassenger passenger, ApiRequestListener callBack) {
        ApiCallBack<BaseBean> baseCallBack = new ApiCallBack<BaseBean>(callBack){};
        PostStringBuilder stringBuilder =  createPostJsonBuilder().tag(tag).url(HOST + "/uc/frequent/update");
        ParamsMap.Builder builder = new ParamsMap.Builder();
        // Update builds its body with addObjectForJson and buildJsonObject, unlike create.
        String bodyParams = builder.addObjectForJson(passenger).buildJsonObject();
        stringBuilder.content(bodyParams).build().execute(baseCallBack);
    }

    /**
     * 国际机票版本
     * @param passenger
     * @param callBack
     */
    public static void updateCompanion(Object tag, InternationalAirlinePassenger passenger, ApiRequestListener callBack) {
        ApiCallBack<BaseBean> baseCallBack = new ApiCallBack<BaseBean>(callBack){};
        PostStringBuilder stringBuilder =  createPostJsonBuilder().tag(tag).url(HOST + "/uc/frequent/update");
        ParamsMap.Builder builder = new ParamsMap.Builder();
        String bodyParams = builder.addObjectForJson(passenger).buildJsonObject();
        stringBuilder.content(bodyParams).build().execute(baseCallBack);
    }

    public static void deleteCompanion(Object tag, DeleteFrequentCompanionParam param, ApiRequestListener callBack) {
        ApiCallBack<BaseBean> baseCallBack = new ApiCallBack<BaseBean>(callBack){};
        // Deletes from the recently used list; deleteNoBudsinessCompanion sends the same parameter
        // type to the plain delete path.
        PostStringBuilder stringBuilder =  createPostJsonBuilder().tag(tag).url(HOST + "/uc/frequent/delete_recently_frequent");
        ParamsMap.Builder builder = new ParamsMap.Builder();
        String bodyParams = builder.addObjectForJson(param).buildJsonObject();
        stringBuilder.content(bodyParams).build().execute(baseCallBack);
    }

    public static void deleteNoBudsinessCompanion(Object tag, DeleteFrequentCompanionParam param, ApiRequestListener callBack) {
        ApiCallBack<BaseBean> baseCallBack = new ApiCallBack<BaseBean>(callBack){};
        PostStringBuilder stringBuilder =  createPostJsonBuilder().tag(tag).url(HOST + "/uc/frequent/delete");
        ParamsMap.Builder builder = new ParamsMap.Builder();
        String bodyParams = builder.addObjectForJson(param).buildJsonObject();
        stringBuilder.content(bodyParams).build().execute(baseCallBack);
    }

    public static void add2CompanionList(Object tag, String ids, ApiRequestListener callBack) {
        ApiCallBack<BaseBean> baseCallBack = new ApiCallBack<BaseBean>(callBack){};
        PostStringBuilder stringBuilder =  createPostJsonBuilder().tag(tag).url(HOST + "/v1/api/common/contact/select");
        ParamsMap.Builder builder = new ParamsMap.Builder();
        // ids is sent as one string field in a JSON body, so any list of ids must already be
        // joined into that string by the caller.
        String bodyParams = builder.add("selected_ids",ids).buildJson();
        stringBuilder.content(bodyParams).build().execute(baseCallBack);
    }

    /**
     * 非员工 预订权限
     */
    public static void getNonEmployeeBookingAuth(Object tag, ApiRequestListener<NonEmployeeBookingAuthResponse> callBack){
        ApiCallBack<HotelSearchResult> baseCallBack = new ApiCallBack<HotelSearchResult>(callBack, NonEmployeeBookingAuthResponse.class) {};
        GetBuilder getBuilder = createGetHttpBuilder().tag(tag).url(HOST + "/uc/frequent/auth");
        ParamsMap.Builder builder = new ParamsMap.Builder();
        Map<String, String> bodyParams = builder.build();
        getBuilder.params(bodyParams).build().execute(baseCallBack);
    }

    /**
     * 搜索酒店 v2
     *
     * @param tag   请求标签
     * @param param 搜索条件
     */
    public static void searchHotelV2(Object tag, HotelSearchRequest param, String page, ApiRequestListener<HotelSearchResult> callBack) {
        ApiCallBack<HotelSearchResult> baseCallBack = new ApiCallBack<HotelSearchResult>(callBack, HotelSearchResult.class) {};
        GetBuilder getBuilder = createGetHttpBuilder().tag(tag).url(HOST + "/business/hotel/search");
        ParamsMap.Builder builder = new ParamsMap.Builder();
        // getParamsMap is called on param, so param must not be null. page is added after the
        // request's own parameters and is passed through as given.
        Map<String, String> bodyParams = builder.add(param.getParamsMap()).add("page", page).build();
        getBuilder.params(bodyParams).build().execute(baseCallBack);
    }

    /**
     * 搜索酒店
     *
     * @param tag   请求标签
     * @param param 搜索条件
     */
    public static void searchHotel(Object tag, HotelSearchRequest param, String page, ApiRequestListener<HotelSearchResult> callBack) {
        ApiCallBack<HotelSearchResult> baseCallBack = new ApiCallBack<HotelSearchResult>(callBack, HotelSearchResult.class) {};
        // Same parameters as searchHotelV2, but a different path; the two are not interchangeable.
        GetBuilder getBuilder = createGetHttpBuilder().tag(tag).url(HOST + "/v1/api/hotel/search");
        ParamsMap.Builder builder = new ParamsMap.Builder();
        Map<String, String> bodyParams = builder.add(param.getParamsMap()).add("page", page).build();
        getBuilder.params(bodyParams).build().execute(baseCallBack);
    }

    /**
     * 获取筛选品牌商圈列表
     *
     * @param cityCode 城市代码
     * @param brand_id 品牌ID
     * @param callBack 响应回调
     */
    public static void getHotelAreaBrandList(Object tag, String cityCode, String brand_id, ApiRequestListener<List<HotelFilterItem>> callBack) {
        ApiCallBack<List<HotelFilterItem>> baseCallBack = new ApiCallBack<List<HotelFilterItem>>(callBack, HotelFilterItem.class) {};
        GetBuilder getBuilder = createGetHttpBuilder().tag(tag).url(HOST + "/business/hotel/searchItem");
        ParamsMap.Builder builder = new ParamsMap.Builder();
        // A null or empty brand_id is sent as an empty string, so the brand_id key is always
        // present in the query.
        Map<String, String> bodyParams = builder.add("city_code", cityCode).add("brand_id",TextUtils.isEmpty(brand_id) ? "" : brand_id).build();
        getBuilder.params(bodyParams).build().execute(baseCallBack);
    }

    /**
     * 获取酒店详情
     *
     * @param tag   请求标签
     * @param param 搜索条件
     */
    public static void getHotelDetail(Object tag, HotelDetailRequest param, ApiRequestListener<HotelDetail> callBack) {
        ApiCallBack<HotelDetail> baseCallBack = new ApiCallBack<HotelDetail>(callBack, HotelDetail.class) {};
        GetBuilder getBuilder = createGetHttpBuilder().tag(tag).url(HOST + "/v1/api/hotel/hotel_detail");
        ParamsMap.Builder builder = new ParamsMap.Builder();
        // Every parameter comes from the request object; nothing is added here.
        Map<String, String> bodyParams = builder.add(param.getParamsMap()).build();
        getBuilder.params(bodyParams).build().execute(baseCallBack);
    }

    /**
     * 酒店预订检查
     *
     * @param tag   请求标签
     * @param param 搜索条件
     */
    public static void getRecommendHotel(Object tag, HotelRecommendRequest param, ApiRequestListener<HotelRecommendResult> callBack) {
        ApiCallBack<HotelRecommendResult> baseCallBack = new ApiCallBack<HotelRecommendResult>(callBack, HotelRecommendResult.class) {};
        GetBuilder getBuilder = createGetHttpBuilder().tag(tag).url(HOST + "/v1/api/hotel/check");
        ParamsMap.Builder builder = new ParamsMap.Builder();
        // Although named as a recommendation lookup, this calls the booking check path, with the
        // request object's fields flattened into query parameters by addObject.
        Map<String, String> bodyParams = builder.addObject(param).build();
        getBuilder.params(bodyParams).build().execute(baseCallBack);
    }

    /**
     * Unlike the other methods, this returns the running call. The tag is set after the URL here,
     * which makes no difference to the builder.
     */
    public static RequestCall queryHotelHasRooms(Object tag, String hotelCode, String startTime, String endTime, ApiRequestListener<List<HotelDateRoom>> apiRequestListener) {
        ApiCallBack<List<HotelDateRoom>> apiCallBack = new ApiCallBack<List<HotelDateRoom>>(apiRequestListener, HotelDateRoom.class){};
        GetBuilder getBuilder = createGetHttpBuilder().url(HOST+"/business/hotel/calendar/date").tag(tag);
        ParamsMap.Builder params = new ParamsMap.Builder();
        // Dates are sent as the strings given, under start_time and end_time, with the hotel under
        // code.
        Map<String, String> map = params.add("code", hotelCode).add("start_time", startTime).add("end_time", endTime).build();
        // The call is built and kept before executing so the same RequestCall can be returned;
        // callers hold it to cancel the calendar query, for example when the dates change before
        // the reply arrives.
        RequestCall requestCall = getBuilder.params(map).build();
        requestCall.execute(apiCallBack);
        return requestCall;

    }

    /**
     * 获取服务器时间
     *
     * @param tag   请求标签
     */
    public static void getTimestamp(Object tag, ApiRequestListener<TimeStamp> callBack) {
        ApiCallBack<TimeStamp> baseCallBack = new ApiCallBack<TimeStamp>(callBack, TimeStamp.class) {};
        GetBuilder getBuilder = createGetHttpBuilder().tag(tag).url(HOST + "/system/timestamp");
        ParamsMap.Builder builder = new ParamsMap.Builder();
        // The server time endpoint takes no parameters.
        Map<String, String> bodyParams = builder.build();
        getBuilder.params(bodyParams).build().execute(baseCallBack);
    }

    /**
     * 是否可订企业协议酒店
     */
    public static void hasEnterpriseHotel(Object tag, ApiRequestListener<HasEnterpriseHotel> callBack) {
        ApiCallBack<HasEnterpriseHotel> baseCallBack = new ApiCallBack<HasEnterpriseHotel>(callBack, HasEnterpriseHotel.class) {};
        GetBuilder getBuilder = createGetHttpBuilder().tag(tag).url(HOST + "/business/hotel/enterprise/hashotel");
        ParamsMap.Builder builder = new ParamsMap.Builder();
        // The company id is read from UserPrefs at call time, so it reflects whichever user is
        // stored when the request is made.
        Map<String, String> bodyParams = builder.add("company_id", UserPrefs.getInstance().getUserComId()).build();
        getBuilder.params(bodyParams).build().execute(baseCallBack);
    }

    public static void hotelBookingCheck(Object tag, String beginDate, String price, boolean isRecommend, ApiRequestListener<List<CheckReason>> callBack) {
        ApiCallBack<List<CheckReason>> baseCallBack = new ApiCallBack<List<CheckReason>>(callBack, CheckReason.class){};
        GetBuilder getBuilder = createGetHttpBuilder().tag(tag).url(HOST + "/v1/api/hotel/check_day");
        ParamsMap.Builder builder = new ParamsMap.Builder();
        Map<String, String> bodyParams = builder
                .add("begin_date", beginDate)
                .add("price", price + "")
                .add("is_recommend", isRecommend + "")
                .build();
        getBuilder.params(bodyParams).build().execute(baseCallBack);
    }

    public static void preHotelOrder(Object tag, HotelCreateOrderRequest hotelCreateOrderRequest, ApiRequestListener<PreHotelOrderResult> callBack) {
        ApiCallBack<PreHotelOrderResult> baseCallBack = new ApiCallBack<PreHotelOrderResult>(callBack, PreHotelOrderResult.class) {};
        PostStringBuilder stringBuilder = createPostJsonBuilder().tag(tag).url(HOST + "/v1/api/hotel/pre_order");
        // The pre-order call sends the full create-order request as a JSON body;
        // prePrivateHotelOrder sends the same body to a separate path.
        String bodyParams = new ParamsMap.Builder().addObjectForJson(hotelCreateOrderRequest).buildJsonObject();
        stringBuilder.content(bodyParams).build().execute(baseCallBack);
    }

    public static void prePrivateHotelOrder(Object tag, HotelCreateOrderRequest hotelCreateOrderRequest, ApiRequestListener<PreHotelOrderResult> callBack) {
        ApiCallBack<PreHotelOrderResult> baseCallBack = new ApiCallBack<PreHotelOrderResult>(callBack, PreHotelOrderResult.class) {};
        // Same body as preHotelOrder; only the path selects the private booking variant.
        PostStringBuilder stringBuilder = createPostJsonBuilder().tag(tag).url(HOST + "/v1/api/hotel/pre_order_private");
        String bodyParams = new ParamsMap.Builder().addObjectForJson(hotelCreateOrderRequest).buildJsonObject();
        stringBuilder.content(bodyParams).build().execute(baseCallBack);
    }

    public static void getHotelSpecial(Object tag, HotelCreateOrderRequest pStatus, ApiRequestListener<HotelSpecialBean> callBack) {
        ApiCallBack<HotelSpecialBean> baseCallBack = new ApiCallBack<HotelSpecialBean>(callBack, HotelSpecialBean.class){};
        PostStringBuilder stringBuilder = createPostJsonBuilder().tag(tag).url(HOST + "/v1/api/hotel/special_config");
        // The special-config lookup posts the whole create-order request, so callers fill it as
        // far as the order form allows before asking.
        String bodyParams = new ParamsMap.Builder().addObjectForJson(pStatus).buildJsonObject();
        stringBuilder.content(bodyParams).build().execute(baseCallBack);
    }

    public static void createHotelOrder(Object tag, int order_type, HotelCreateOrderRequest hotelCreateOrderRequest, ApiRequestListener<HotelCreateOrderResult> callBack) {
        ApiCallBack<HotelCreateOrderResult> baseCallBack = new ApiCallBack<HotelCreateOrderResult>(callBack, HotelCreateOrderResult.class){};
        PostFormBuilder formBuilder = createPostHttpBuilder().tag(tag).url(HOST + "/v1/api/hotel/order/create");
        // This endpoint takes a form post, not a JSON body: the whole request object is serialized
        // with fastjson into the single form field "param", and order_type goes beside it as a
        // plain string, for example 2 becomes "2".
        Map<String, String> bodyParams = new ParamsMap.Builder()
                .add("param", JSON.toJSONString(hotelCreateOrderRequest))
                .add("order_type", order_type + "")
                .build();
        formBuilder.params(bodyParams).build().execute(baseCallBack);
    }

    public static void getHotelOrderList(Object tag, OrderListRequest request, ApiRequestListener<HotelOrder> callBack) {
        ApiCallBack<HotelOrder> apiCallBack = new ApiCallBack<HotelOrder>(callBack, HotelOrder.class) {};
        GetBuilder getBuilder = createGetHttpBuilder().tag(tag).url(HOST + "/v2/orders/hotel");
        // The order-list filters are flattened from the request object into query parameters.
        Map<String, String> params = new ParamsMap.Builder().addObject(request).build();
        getBuilder.params(params).build().execute(apiCallBack);
    }

    //取消酒店订单

    public static void cancelHotelOrder(Object tag, String order_id,
                                        ApiRequestListener<BaseBean> listener) {
        // The empty braces create an anonymous subclass of ApiCallBack. Its type argument is
        // therefore recorded in the class's generic superclass, where it can be read at runtime.
        // No response class is passed here.
        createPostHttpBuilder()
                .tag(tag)
                .url(HOST + "/v1/api/hotel/order/cancel")
                .params(new ParamsMap.Builder().add("order_id", order_id).build())
                .build().execute(new ApiCallBack<BaseBean>(listener) {
        });
    }

    public static void getHotelOrderDetail(Object tag, String order_id,
                                           ApiRequestListener<HotelOrderDetail> listener) {
        // The response class is passed explicitly alongside the type argument.
        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/v1/api/hotel/order_detail")
                .params(new ParamsMap.Builder().add("order_id", order_id).build()).build()
                .execute(new ApiCallBack<HotelOrderDetail>(listener, HotelOrderDetail.class) {
                });
    }

    public static void payHotelOrder(Object tag, String order_id,
                                     ApiRequestListener<BaseBean> listener) {
        createPostHttpBuilder()
                .tag(tag)
                .url(HOST + "/v1/api/hotel/order/pay")
                .params(new ParamsMap.Builder().add("order_id", order_id).build()).build()
                .execute(new ApiCallBack<BaseBean>(listener) {
                });
    }

    /**
     * This call sends a JSON body built from the fields of orderIdBean, not form parameters, even
     * though the endpoint is a refund.
     */
    public static void checkOutHotel(Object tag, OrderIdBean orderIdBean,
                                     ApiRequestListener<BaseBean> listener) {
        createPostJsonBuilder()
                .tag(tag)
                .url(HOST + "/v1/api/hotel/order/refund")
                .content(new ParamsMap.Builder().addObjectForJson(orderIdBean).buildJsonObject())
                .build()
                .execute(new ApiCallBack(listener) {
                });
    }

    public static void getHotelOrderPriceDetail(Object tag, String order_id,
                                                ApiRequestListener<HotelOrderPriceDetail> listener) {
        // No tag is set, so this request cannot be matched by any tag the callers use.
        createGetHttpBuilder()
                .url(HOST + "/v1/api/hotel/orders/price_detail")
                .params(new ParamsMap.Builder().add("order_id", order_id).build()).build()
                .execute(new ApiCallBack<HotelOrderPriceDetail>(listener, HotelOrderPriceDetail.class) {
                });
    }

    public static void getOperationInfo(ApiRequestListener<OperationInfo> listener) {
        // Like the price-detail call, this request has no tag and sends an empty parameter map.
        createGetHttpBuilder()
                .url(HOST + "/stereo/open/config/tips")
                .params(new ParamsMap.Builder().build()).build()
                .execute(new ApiCallBack<OperationInfo>(listener, OperationInfo.class) {
                });
    }

    //查询车辆类型常量

    public static void getCarConstant(Object tag, ApiRequestListener<CarTypeResult> listener) {
        // The builder is given an empty parameter map, so the request carries no query string of
        // its own.
        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/car_biz/v2/orders/taxi/type")
                .params(new ParamsMap.Builder().build()).build()
                .execute(new ApiCallBack(listener, CarTypeResult.class) {
                });
    }


    public static void getAirTicketVendorIds(Object tag, ApiRequestListener<List<KeyValueResponse>> listener) {
        // This is the only call that uses the cached builder, under the "cache_long" key. Its
        // category is fixed at "1".
        createGetCachedHttpBuilder("cache_long")
                .tag(tag)
                .url(HOST + "/v1/api/common/vendor/list")
                .params(new ParamsMap.Builder().add("category", "1").build()).build()
                .execute(new ApiCallBack(listener, KeyValueResponse.class) {
                });
    }

    public static void searchAirline(Object tag, AirTicketSearch airTicketSearch, String vendorIds,
                                     boolean isRoundTrip,
                                     ApiRequestListener<AirlineResults> listener) {
        ParamsMap.Builder builder = new ParamsMap.Builder();
        // The round-trip branch sends the same nine base fields as the one-way branch, plus the
        // go_ fields that describe the chosen outbound flight. If a base field changes, change it
        // in both branches.
        if (isRoundTrip) {
            // getDepartCity() and getDestinationCity() must not be null in either branch, because
            // their codes are read without a check.
            builder.add("start_code", airTicketSearch.getDepartCity().getCode())
                    .add("end_code", airTicketSearch.getDestinationCity().getCode())
                    .add("date", DateUtil.getYYYY_MM_ddString(airTicketSearch.getSearchDate()))
                    .add("is_direct", String.valueOf(airTicketSearch.isDirectFlight()))
                    .add("departure_airport", airTicketSearch.getDepartureAirportCode())
                    .add("arrival_airport", airTicketSearch.getArrivalAirportCode())
                    .add("cabin", airTicketSearch.getCabin())
                    .add("airline_code", airTicketSearch.getCompany())
                    .add("vendor_ids", vendorIds)
                    .add("go_min_price", airTicketSearch.getGoFlight() == null ? "" : airTicketSearch.getGoFlight().getMin_price() + "")
                    .add("go_arrived_time", airTicketSearch.getGoFlight() == null ? "" : airTicketSearch.getGoFlight().getArrived_time() + "")
                    .add("go_date", airTicketSearch.getGoFlight() == null ? "" : DateUtil.getYYYY_MM_ddString(airTicketSearch.getGoFlight().getDeparture_time()));
        } else {
            builder.add("start_code", airTicketSearch.getDepartCity().getCode())
                    .add("end_code", airTicketSearch.getDestinationCity().getCode())
                    .add("date", DateUtil.getYYYY_MM_ddString(airTicketSearch.getSearchDate()))
                    .add("is_direct", String.valueOf(airTicketSearch.isDirectFlight()))
                    .add("departure_airport", airTicketSearch.getDepartureAirportCode())
                    .add("arrival_airport", airTicketSearch.getArrivalAirportCode())
                    .add("cabin", airTicketSearch.getCabin())
                    .add("airline_code", airTicketSearch.getCompany())
                    .add("vendor_ids", vendorIds);
        }

        // Both branches feed this single map, so the GET request below is the same whichever path
        // was taken.
        Map<String, String> params = builder.build();
        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/v1/api/air/flight/search")
                .params(params)
                .build().execute(new ApiCallBack(listener, AirlineResults.class) {
        });
    }

    public static void searchIntrtnationalAirline(Object tag, InternationalAirTicketSearch airTicketSearch,
                                                  ApiRequestListener<InternationalAirlineResults> listener) {
        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/airticket/intl/flight/list")
                .params(new ParamsMap.Builder()
                        .add("dep_city", airTicketSearch.getDep_city())
                        .add("arr_city", airTicketSearch.getArr_city())
                        .add("dep_date", DateUtil.getYYYY_MM_ddString(airTicketSearch.getDepartDate()))
                        .add("ret_date", DateUtil.getYYYY_MM_ddString(airTicketSearch.getBackDate()))
                        .add("fb_fcode", airTicketSearch.getFb_fcode())
                        .add("non_stop", String.valueOf(airTicketSearch.isNon_stop()))
                        .add("dep_time", airTicketSearch.getDep_time())
                        .add("dep_airport_code", airTicketSearch.getDep_airport_code())
                        .add("arr_airport_code", airTicketSearch.getArr_arrport_code())
                        .add("airline", airTicketSearch.getAirline())
                        .build("string"))
                .build().execute(new ApiCallBack(listener, InternationalAirlineResults.class) {
        });
    }

    /**
     * 获取国际机票详情
     *
     * @param tag
     * @param flight
     * @param dateFrom 去程日期
     * @param dateBack 反程日期
     * @param listener
     */
    public static void getInternationalFlightDetail(Object tag, InternationalFlight flight, Calendar dateFrom, Calendar dateBack,
                                                    ApiRequestListener<InternationalFlightDetailResult> listener) {
        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/airticket/intl/flight/detail")
                .params(new ParamsMap.Builder()
                        .add("flight_code", flight.getFlight_code())
                        .add("dep_city", flight.getDep_city_code())
                        .add("arr_city", flight.getArr_city_code())
                        .add("dep_date", DateUtil.getYYYY_MM_ddString(dateFrom))
                        .add("ret_date", DateUtil.getYYYY_MM_ddString(dateBack))
                        .build())
                .build().execute(new ApiCallBack(listener, InternationalFlightDetailResult.class) {
        });
    }

    /**
     * 获取国际机票详情
     *
     * @param tag
     * @param params
     * @param listener
     */
    public static void getInternationalFlightDetail(Object tag, Map<String, String> params,
                                                    ApiRequestListener<InternationalFlightDetailResult> listener) {
        // The values are forwarded unformatted, so dep_date and ret_date must already be strings
        // the server accepts. A key missing from the map is read as null.
        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/airticket/intl/flight/detail")
                .params(new ParamsMap.Builder()
                        .add("flight_code", params.get("flight_code"))
                        .add("dep_city", params.get("dep_city"))
                        .add("arr_city", params.get("arr_city"))
                        .add("dep_date", params.get("dep_date"))
                        .add("ret_date", params.get("ret_date"))
                        .build())
                .build().execute(new ApiCallBack(listener, InternationalFlightDetailResult.class) {
        });
    }

    /**
     * 日历低价信息
     *
     * @param tag
     * @param putdate
     * @param code
     * @param listener
     */
    public static void getAirticketCalendarPriceInfos(Object tag, String putdate, String code,
                                                      ApiRequestListener<List<PriceInfo>> listener) {
        // The lookup window is always 365, whatever the caller wants. Note that putdate is sent as
        // dep_city.
        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/bass/air/min_price_calendar")
                .params(new ParamsMap.Builder().add("dep_city", putdate)
                        .add("arr_city", code)
                        .add("date_num", "365")
                        .build())
                .build()
                .execute(new ApiCallBack(listener, PriceInfo.class) {
                });
    }

    /**
     * Fields of the request object are turned into query parameters by addObject. Renaming a field
     * can therefore change the parameter sent.
     */
    public static void getRecommendTrain(Object tag, RecommendTrainRequest recommendTrainRequest,
                                         final ApiRequestListener<RecommendTrainResult> listener) {
        createGetHttpBuilder()
                .url(HOST+"/v1/api/train/check_recommend")
                .tag(tag)
                .params(new ParamsMap.Builder()
                        .addObject(recommendTrainRequest)
                        .build())
                .build()
                .execute(new ApiCallBack(listener, RecommendTrainResult.class){});
    }

    public static void checkAirTicketIsHasPay(Object tag, String order_type,
                                              final ApiRequestListener<BaseBean> listener) {
        createGetHttpBuilder()
                .url(HOST + "/v1/api/train/check_recommend")
                .tag(tag)
                .params(new ParamsMap.Builder()
                        .add("order_type", order_type)
                        .build())
                .build()
                .execute(new ApiCallBack(listener, RecommendTrainResult.class) {
                });
    }

    /**
     * 通过航班号查询舱位
     * @param tag
     * @param flight
     * @param vendorIds
     * @param listener
     */
    public static void pullCabinsByFlighNo(Object tag, Flight flight, List<String> vendorIds, String order_type, ApiRequestListener<SeatItems> listener) {
        // Joins the vendor ids with a comma between entries and none at the end. For example,
        // ["3","7","12"] becomes "3,7,12". An empty list gives an empty string, and a null list
        // throws before any request is made.
        StringBuilder builder = new StringBuilder();
        for (int i = 0;i < vendorIds.size();i++) {
            if (i == vendorIds.size() - 1) {
                builder.append(vendorIds.get(i));
            } else {
                builder.append(vendorIds.get(i)).append(",");
            }
        }
        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/v1/api/air/flight/price")
                .params(new ParamsMap.Builder()
                        .add("start_code",flight.getStarting_code())
                        .add("end_code",flight.getDestination_code())
                        .add("date",DateUtil.getYYYY_MM_ddString(flight.getDeparture_time()))
                        .add("flight_no",flight.getFlight_no())
                        .add("vendor_ids",builder.toString())
                        .add("order_type",order_type)
                        .build())
                .build()
                .execute(new ApiCallBack(listener, SeatItems.class) {
                });
    }

    /**
     * 通过往返航班号查询舱位
     * @param tag
     * @param goflight
     * @param backflight
     * @param goVendorIds
     * @param backVendorIds
     * @param order_type
     * @param listener
     */
    public static void pullCabinsByFlighNoForRound(Object tag, Flight goflight, Flight backflight, List<String> goVendorIds, List<String> backVendorIds, String order_type, ApiRequestListener<BackSeatItems> listener) {
        // This runs before the join loop, so a null goVendorIds fails here first. Each call logs
        // both vendor lists at verbose level.
        Log.v("devtag", goVendorIds.toString() + "<=======goflight");
        // The outbound ids are joined with commas and no trailing comma, the same way as in
        // pullCabinsByFlighNo. The return ids are joined separately below, and each list goes
        // under its own go_ or back_ key.
        StringBuilder goBuilder = new StringBuilder();
        for (int i = 0;i < goVendorIds.size(); i++) {
            if (i == goVendorIds.size() - 1) {
                goBuilder.append(goVendorIds.get(i));
            } else {
                goBuilder.append(goVendorIds.get(i)).append(",");
            }
        }
        Log.v("devtag", backVendorIds.toString() + "<=======backflight");
        StringBuilder backBuilder = new StringBuilder();
        for (int i = 0;i < backVendorIds.size(); i++) {
            if (i == backVendorIds.size() - 1) {
                backBuilder.append(backVendorIds.get(i));
            } else {
                backBuilder.append(backVendorIds.get(i)).append(",");
            }
        }
        // Only the round-trip cabin query sends client_version, taken from DeviceInfo.versionName.
        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/v1/api/air/goBackFlight/price")
                .params(new ParamsMap.Builder()
                        .add("go_start_code", goflight.getStarting_code())
                        .add("go_end_code", goflight.getDestination_code())
                        .add("go_date", DateUtil.getYYYY_MM_ddString(goflight.getDeparture_time()))
                        .add("go_flight_no", goflight.getFlight_no())
                        .add("go_vendor_ids", goBuilder.toString())
                        .add("back_start_code", backflight.getStarting_code())
                        .add("back_end_code", backflight.getDestination_code())
                        .add("back_date", DateUtil.getYYYY_MM_ddString(backflight.getDeparture_time()))
                        .add("back_flight_no", backflight.getFlight_no())
                        .add("back_vendor_ids", backBuilder.toString())
                        .add("client_version", DeviceInfo.versionName)
                        .add("order_type", order_type)
                        .build())
                .build()
                .execute(new ApiCallBack(listener, BackSeatItems.class) {
                });

    }

    /**
     * 查询推荐航班信息
     *
     * @param tag
     * @param recommendFlightRequest
     * @param listener
     */
    public static void getRecommendFlight(Object tag, RecommendFlightRequest recommendFlightRequest,
                                          final ApiRequestListener<RecommendFlightResult> listener) {
        // Parameters come from the fields of RecommendFlightRequest, as with the train
        // recommendation call.
        createGetHttpBuilder()
                .url(HOST + "/v1/api/air/order/reminder_air")
                .tag(tag)
                .params(new ParamsMap.Builder()
                        .addObject(recommendFlightRequest)
                        .build())
                .build()
                .execute(new ApiCallBack(listener, RecommendFlightResult.class) {
                });
    }

    /**
     * 预定检查接口
     * @param tag
     * @param timeStamp
     * @param lowprice
     * @param selectprice
     * @param listener
     */
    public static void flightBookingCheck(Object tag,
                                          long timeStamp,
                                          double lowprice,
                                          double selectprice,
                                          ApiRequestListener<List<CheckReason>> listener) {
        // Numbers are converted to text by concatenation. For example, a long 1700000000000 stays
        // "1700000000000", and a double 980 becomes "980.0".
        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/v1/api/air/order/check")
                .params(new ParamsMap.Builder()
                        .add("departure_time", "" + timeStamp)
                        .add("lower_price", "" + lowprice)
                        .add("select_price", "" + selectprice)
                        .build())
                .build()
                .execute(new ApiCallBack(listener, CheckReason.class) {
                });
    }

    /**
     * 价格验舱
     * @param tag
     * @param seatInfo
     * @param listener
     */
    public static void flightCheckPrice(Object tag, SeatInfo seatInfo, ApiRequestListener<CheckPriceModel> listener) {
        // The same SeatInfo is sent twice: once as flat fields and once in full as fastjson text
        // under outbound_param. getPolicy_info() and getSegment_info() must not be null.
        ParamsMap.Builder builder = new ParamsMap.Builder()
                .add("policy_id", seatInfo.getPolicy_info().getPolicy_id())
                .add("start_code", seatInfo.getSegment_info().getStarting_code())
                .add("end_code", seatInfo.getSegment_info().getDestination_code())
                .add("date", seatInfo.getSegment_info().getDeparture_date())
                .add("flight_no", seatInfo.getSegment_info().getFlight_no())
                .add("cabin", seatInfo.getSegment_info().getCabin())
                .add("vendor_ids", seatInfo.getVendor_id() + "")
                .add("outbound_param", JSON.toJSONString(seatInfo));
        Map<String, String> params = builder.build();
        // The flat fields and the serialized object are both posted as form fields, not as a JSON
        // body.
        createPostHttpBuilder()
                .tag(tag)
                .url(HOST + "/air_biz/v1/api/air/flight/checkPrice")
                .params(params)
                .build()
                .execute(new ApiCallBack(listener, CheckPriceModel.class) {
                });
    }

    /**
     * The uuid argument goes out under the key order_type.
     */
    public static void flightPreOrder(Object tag, int roundTrip, FlightBookingOrderParam outbound_param, FlightBookingOrderParam inbound_param,
                                      String uuid, String check_price,
                                      ApiRequestListener<FlightPreOrderResponse> listener) {
        ParamsMap.Builder builder = new ParamsMap.Builder()
                .add("round_trip", roundTrip + "")
                .add("order_type", uuid)
                .add("outbound_param", JSON.toJSONString(outbound_param));
        // A return leg sends only its serialized form. With no return leg, the outbound flight's
        // flat fields and check_price are added as well. check_price is therefore ignored whenever
        // inbound_param is non-null.
        if (inbound_param != null) {
            builder.add("inbound_param", JSON.toJSONString(inbound_param));
        } else {
            // This branch reads getPolicy_info() and getSegment_info() from outbound_param, so on
            // the one-way path both must be non-null.
            builder.add("policy_id", outbound_param.getPolicy_info().getPolicy_id())
                    .add("start_code", outbound_param.getSegment_info().getStarting_code())
                    .add("end_code", outbound_param.getSegment_info().getDestination_code())
                    .add("date", outbound_param.getSegment_info().getDeparture_date())
                    .add("flight_no", outbound_param.getSegment_info().getFlight_no())
                    .add("cabin", outbound_param.getSegment_info().getCabin())
                    .add("check_price", check_price)
                    .add("vendor_ids", outbound_param.getVendor_id() + "")
            ;
        }
        Map<String, String> params = builder.build();
        createPostHttpBuilder()
                .url(HOST + "/v1/api/air/order/pre_create")
                .tag(tag)
                .params(params)
                .build()
                .execute(new ApiCallBack(listener, FlightPreOrderResponse.class) {
                });
    }

    /**
     * 生成预定订单
     *
     * @param roundTrip           往返标识
     * @param outboundBookingParam    往程预订信息参数
     * @param inboundBookingParam 返程预订信息参数，可为空
     * @param listener
     */
    public static void postBookingRequest(Object tag,
                                          int roundTrip,
                                          FlightBookingOrderParam outboundBookingParam,
                                          FlightBookingOrderParam inboundBookingParam,
                                          String uuid,
                                          ApiRequestListener<BookingOrderResponse> listener) {
        // uuid goes out under order_type here as well. Unlike pre_create, this request never sends
        // flat flight fields, only the serialized params.
        ParamsMap.Builder builder = new ParamsMap.Builder()
                .add("round_trip", roundTrip + "")
                .add("outbound_param", JSON.toJSONString(outboundBookingParam))
                .add("order_type", uuid);
        // inbound_param is left out of the request entirely when there is no return leg, rather
        // than being sent as an empty value.
        if (inboundBookingParam != null) {
            builder.add("inbound_param", JSON.toJSONString(inboundBookingParam));
        }
        Map<String, String> params = builder.build();
        createPostHttpBuilder()
                .tag(tag)
                .url(HOST + "/v1/api/air/order/create")
                .params(params)
                .build()
                .execute(new ApiCallBack(listener, BookingOrderResponse.class) {
                });

    }

    /**
     * 国际机票支付提交
     *
     * @param event
     * @param listener
     */
    public static void postInternationalPayRequest(Object tag, String event, ApiRequestListener<PayResponse> listener) {
        // This international endpoint takes a JSON body, while the domestic pay call below posts
        // form fields.
        createPostJsonBuilder()
                .tag(tag)
                .url(HOST + "/airticket/intl/order/pay")
                .content(new ParamsMap.Builder()
                        .add("order_id", event)
                        .buildJson())
                .build()
                .execute(new ApiCallBack(listener, PayResponse.class) {
                });
    }

    /**
     * 机票支付提交
     *
     * @param event
     * @param listener
     */
    public static void postPayRequest(Object tag, List<String> event, ApiRequestListener<List<PayResponse>> listener) {
        // All order ids travel as one JSON array inside a single form field. For example,
        // ["A1","B2"] is sent as the text ["A1","B2"] under order_ids.
        createPostHttpBuilder()
                .tag(tag)
                .url(HOST + "/v1/api/air/order/pay")
                .params(new ParamsMap.Builder()
                        .add("order_ids", JSON.toJSONString(event))
                        .build())
                .build()
                .execute(new ApiCallBack(listener, PayResponse.class) {
                });
    }

    /**
     * 查询国内机票订单列表
     * @param tag
     * @param orderListRequest
     * @param listnener
     */
    public static void getAirlineOrder(Object tag, OrderListRequest orderListRequest, ApiRequestListener<FlightOrder> listnener) {

        // Every field of the OrderListRequest becomes a query parameter for the domestic order
        // list.
        Map<String, String> params = new ParamsMap.Builder()
                .addObject(orderListRequest)
                .build();
        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/v2/orders/air")
                .params(params)
                .build()
                .execute(new ApiCallBack(listnener, FlightOrder.class) {
                });

    }

    /**
     * The call starts before this method returns. Returning the RequestCall lets the caller cancel
     * this specific request without relying on the tag.
     */
    public static RequestCall getAllAirlineOrder(Object tag, OrderListRequest orderListRequest,
                                                 ApiRequestListener<AllFlightOrder> listnener) {
        // The parameters are built the same way as for the domestic list, but they go to the
        // international order list path.
        Map<String, String> params = new ParamsMap.Builder()
                .addObject(orderListRequest)
                .build();
        RequestCall call = createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/airticket/intl/order/list")
                .params(params)
                .build();
        call.execute(new ApiCallBack(listnener, AllFlightOrder.class) {
        });
        return call;
    }


    /**
     * 获取国际机票订单详情
     *
     * @param tag
     * @param orderId
     * @param listener
     */
    public static void getInternationalFlightOrderDetail(Object tag, String orderId, ApiRequestListener<InternationalFlightOrderDetail> listener) {
        // orderId becomes a path segment exactly as given, and no query parameters are added.
        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/airticket/intl/order/detail/" + orderId)
                .params(new ParamsMap.Builder().build())
                .build()
                .execute(new ApiCallBack(listener, InternationalFlightOrderDetail.class) {
                });
    }

    /**
     * 获取国际机票实时机票价格
     *
     * @param tag
     * @param orderId
     * @param listener
     */
    public static void getInternationalFlightOrderPrice(Object tag, String orderId, ApiRequestListener<InternationalAirTicketPrice> listener) {
        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/airticket/intl/order/real/time/price/" + orderId)
                .params(new ParamsMap.Builder().build())
                .build()
                .execute(new ApiCallBack(listener, InternationalAirTicketPrice.class) {
                });
    }

    /**
     * 取消国际机票订单
     *
     * @param tag
     * @param orderId
     * @param listener
     */
    public static void cancelInternationalFlightOrder(Object tag, String orderId, ApiRequestListener<BaseBean> listener) {
        // Cancelling sends order_id in a JSON body, whereas the detail calls put the id in the
        // path.
        createPostJsonBuilder()
                .url(HOST + "/airticket/intl/order/cancel")
                .tag(tag)
                .content(new ParamsMap.Builder()
                        .add("order_id", orderId)
                        .buildJson())
                .build()
                .execute(new ApiCallBack(listener) {
                });
    }

    /**
     * 获取国际机票退票详情
     *
     * @param tag
     * @param orderId
     * @param listener
     */
    public static void getInternationalFlightOrderRefundDetail(Object tag, String orderId, ApiRequestListener<InternationalFlightOrderDetail> listener) {
        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/airticket/intl/order/detail/" + orderId + "/refund_info")
                .params(new ParamsMap.Builder().build())
                .build()
                .execute(new ApiCallBack(listener, InternationalFlightOrderDetail.class) {
                });
    }

    /**
     * orderId is concatenated into the path before /change_info as given, and the params map is
     * empty. An empty or null orderId changes the path itself rather than a parameter.
     */
    public static void getInternationalFlightOrderChangeDetail(Object tag, String orderId, ApiRequestListener<InternationalFlightOrderDetail> listener) {
        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/airticket/intl/order/detail/" + orderId + "/change_info")
                .params(new ParamsMap.Builder()
                        .build())
                .build().
                execute(new ApiCallBack<InternationalFlightOrderDetail>(listener, InternationalFlightOrderDetail.class) {
                });
    }

    public static void getFlightOrderDetail(Object tag, String orderId, ApiRequestListener<FlightOrderDetail> listener) {
        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/v1/api/air/order/detail")
                .params(new ParamsMap.Builder()
                        .add("order_id", orderId)
                        .build())
                .build().
                execute(new ApiCallBack<FlightOrderDetail>(listener, FlightOrderDetail.class) {
                });
    }

    /**
     * The flight price path sits under /air_biz, unlike the order detail path under /v1.
     */
    public static void getFlightOrderLatestPrice(Object tag, String orderId, ApiRequestListener<FlightOrderPrice> listener) {
        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/air_biz/v1/api/air/latest/price")
                .params(new ParamsMap.Builder()
                        .add("order_id", orderId)
                        .build())
                .build().
                execute(new ApiCallBack<FlightOrderPrice>(listener, FlightOrderPrice.class) {
                });
    }

    /**
     * Unlike the flight and hotel price lookups, the train price is a JSON POST body with
     * order_id, not a GET query. It still reuses FlightOrderPrice as the response type.
     */
    public static void getTrainOrderLatestPrice(Object tag, String orderId, ApiRequestListener<FlightOrderPrice> listener) {
        createPostJsonBuilder()
                .url(HOST + "/v1/api/train/order/real_time_price")
                .tag(tag)
                .content(new ParamsMap.Builder()
                        .add("order_id", orderId)
                        .buildJson())
                .build()
                .execute(new ApiCallBack<FlightOrderPrice>(listener, FlightOrderPrice.class) {
                });
    }

    /**
     * The hotel price is fetched by GET with order_id as a query value. It reuses FlightOrderPrice
     * as the response type.
     */
    public static void getHotelOrderLatestPrice(Object tag, String orderId, ApiRequestListener<FlightOrderPrice> listener) {
        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/v1/api/hotel/orders/present_price_info")
                .params(new ParamsMap.Builder()
                        .add("order_id", orderId)
                        .build())
                .build().
                execute(new ApiCallBack<FlightOrderPrice>(listener, FlightOrderPrice.class) {
                });
    }

    /**
     * A form POST carrying both the reason id and its free text. getCancelFlightReason supplies
     * the list of reasons.
     */
    public static void cancelFlight(Object tag, String orderId, String reason_id, String reason, ApiRequestListener<CancelFlightOrder> listener) {
        createPostHttpBuilder()
                .tag(tag)
                .url(HOST + "/v1/api/air/order/cancel")
                .params(new ParamsMap.Builder()
                        .add("order_id", orderId)
                        .add("reason_id", reason_id)
                        .add("reason", reason)
                        .build())
                .build().
                execute(new ApiCallBack<CancelFlightOrder>(listener, CancelFlightOrder.class) {
                });
    }

    /**
     * Sends an empty params map. The reason list does not depend on any order.
     */
    public static void getCancelFlightReason(Object tag, ApiRequestListener<CancelFlightReason> listener) {
        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/v1/api/air/reason_list")
                .params(new ParamsMap.Builder()
                        .build())
                .build()
                .execute(new ApiCallBack<CancelFlightReason>(listener, CancelFlightReason.class) {
                });
    }

    /**
     * order_id forms the last path segment, and no query parameters are sent. A null id yields a
     * path ending in "null".
     */
    public static void getRefundFlightFee(Object tag, String order_id, ApiRequestListener<RefundFilghtFee> listener) {
        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/air_biz/domestic/order/refund/fee/detail/" + order_id)
                .params(new ParamsMap.Builder()
                        .build())
                .build()
                .execute(new ApiCallBack<RefundFilghtFee>(listener, RefundFilghtFee.class) {
                });
    }

    /**
     * ticket_id is sent under the key product_id. reason_id is turned into its decimal text, so 12
     * becomes "12". Appending "" to a null ticket_id sends the four-letter text "null" rather than
     * dropping the field.
     */
    public static void refundFlightOrder(Object tag, String orderId, String ticket_id, int reason_id, String reason, ApiRequestListener<RefundFlightOrder> listener) {
        createPostHttpBuilder()
                .tag(tag)
                .url(HOST + "/v1/api/air/order/refund")
                .params(new ParamsMap.Builder()
                        .add("order_id", orderId)
                        .add("product_id", ticket_id + "")
                        .add("reason_id", reason_id + "")
                        .add("reason", reason)
                        .build())
                .build().
                execute(new ApiCallBack<RefundFlightOrder>(listener, RefundFlightOrder.class) {
                });
    }

    /**
     * The request object is flattened into form fields by addObject. The callback is built with
     * the listener only and no result class, so the listener is raw.
     */
    public static void refundFlightOrderBatch(Object tag, BatchRefundFlightRequest request, ApiRequestListener listener) {
        createPostHttpBuilder()
                .url(HOST + "/air_biz/v1/api/air/batchRefund")
                .tag(tag)
                .params(new ParamsMap.Builder()
                        .addObject(request)
                        .build())
                .build()
                .execute(new ApiCallBack(listener) {
                });
    }

    /**
     * Body built with addObjectForJson plus buildJsonObject. Other calls pair add or addObject
     * with buildJson, so keep each pair together when changing a method. The callback carries no
     * result class, although the listener is typed BaseBean.
     */
    public static void endorseFlight(Object tag, EndorseFlightRequest endorseFlightRequest, ApiRequestListener<BaseBean> listener) {
        createPostJsonBuilder()
                .tag(tag)
                .url(HOST + "/v1/api/air/order/endorse")
                .content(
                        new ParamsMap.Builder()
                                .addObjectForJson(endorseFlightRequest)
                                .buildJsonObject()
                )
                .build()
                .execute(new ApiCallBack(listener) {
                });
    }

    /**
     * The callback is the raw ApiCallBack type but is still given EndorseFlightDetail.class. This
     * differs from the endorse POST, which passes no class.
     */
    public static void getendorseFlightDetail(Object tag, String order_id, ApiRequestListener<EndorseFlightDetail> listener) {
        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/v1/api/air/order/endorse_detail")
                .params(new ParamsMap.Builder()
                        .add("order_id", order_id)
                        .build())
                .build()
                .execute(new ApiCallBack(listener, EndorseFlightDetail.class) {
                });
    }

    /**
     * Searching alternative flights needs the existing order_id and the new departure date.
     */
    public static void getEndorseFlightList(Object tag, String order_id, String dep_date, ApiRequestListener<AirlineResults> listener) {
        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/v1/api/air/endorse/flight/search")
                .params(new ParamsMap.Builder()
                        .add("order_id", order_id)
                        .add("dep_date", dep_date)
                        .build())
                .build()
                .execute(new ApiCallBack(listener, AirlineResults.class) {
                });
    }

    /**
     * Narrows getEndorseFlightList to one flight: the same order_id and dep_date, plus flight_no.
     */
    public static void getEndorseCabinFlightList(Object tag, String order_id, String dep_date, String flight_no, ApiRequestListener<SeatItems> listener) {
        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/v1/api/air/endorse/flight/price")
                .params(new ParamsMap.Builder()
                        .add("order_id", order_id)
                        .add("dep_date", dep_date)
                        .add("flight_no", flight_no
                        )
                        .build())
                .build()
                .execute(new ApiCallBack(listener, SeatItems.class) {
                });
    }

    //以下为车票接口
    public static void searchTrain(Object tag, SearchTrainRequest request, ApiRequestListener<TrainItem> listener) {
        // Same request type as searchGrabTrain. Only the path differs, list versus list_grab.
        createPostJsonBuilder()
                .url(HOST + "/v1/api/train/timetable/list")
                .tag(tag)
                .content(new ParamsMap.Builder()
                        .addObject(request)
                        .buildJson())
                .build()
                .execute(new ApiCallBack<TrainItem>(listener, TrainItem.class) {
                });
    }

    /**
     * Grab search shares SearchTrainRequest and TrainItem with searchTrain, and posts to
     * list_grab.
     */
    public static void searchGrabTrain(Object tag, SearchTrainRequest request, ApiRequestListener<TrainItem> listener) {
        createPostJsonBuilder()
                .url(HOST + "/v1/api/train/timetable/list_grab")
                .tag(tag)
                .content(new ParamsMap.Builder()
                        .addObject(request)
                        .buildJson())
                .build()
                .execute(new ApiCallBack<TrainItem>(listener, TrainItem.class) {
                });
    }

    /**
     * Returns the RequestCall so the caller keeps a handle on the request. execute has already
     * been called before the return, so the request is in flight by the time the caller gets it.
     * The listener expects a List, while TrainSeatItem.class passed to the callback is the element
     * type.
     */
    public static RequestCall getTrainDetail(Object tag, TrainDetailRequest request, ApiRequestListener<List<TrainSeatItem>> listener) {
        RequestCall requestCall = createPostJsonBuilder()
                .url(HOST + "/v1/api/train/seats/query")
                .tag(tag)
                .content(new ParamsMap.Builder()
                        .addObjectForJson(request)
                        .buildJsonObject())
                .build();
        // Execution starts here, before the handle is returned. Any caller-side use of the
        // RequestCall happens after sending has begun.
        requestCall
                .execute(new ApiCallBack<List<TrainSeatItem>>(listener, TrainSeatItem.class) {
                });
        return requestCall;
    }

    /**
     * Same pattern as getTrainDetail: built, executed, then returned. The grab_list path takes its
     * own request type, TrainGrabSeatsRequest.
     */
    public static RequestCall getTrainGrabSeats(Object tag, TrainGrabSeatsRequest request, ApiRequestListener<List<TrainSeatItem>> listener) {
        RequestCall requestCall = createPostJsonBuilder()
                .url(HOST + "/v1/api/train/seats/grab_list")
                .tag(tag)
                .content(new ParamsMap.Builder()
                        .addObjectForJson(request)
                        .buildJsonObject())
                .build();
        requestCall.execute(
                new ApiCallBack<List<TrainSeatItem>>(listener, TrainSeatItem.class) {
                });
        return requestCall;
    }

    /**
     * This is the only call returning a RequestCall that uses GET. The request object's fields go
     * into query parameters rather than a JSON body.
     */
    public static RequestCall getTrainRecommend(Object tag, TrainRecommentRequest request, ApiRequestListener<TrainRecommend> listener) {
        RequestCall requestCall = createGetHttpBuilder()
                .url(HOST + "/v1/api/train/check")
                .tag(tag)
                .params(new ParamsMap.Builder()
                        .addObject(request)
                        .build())
                .build();
        requestCall.execute(new ApiCallBack<TrainRecommend>(listener, TrainRecommend.class) {

        });
        return requestCall;
    }

    /**
     * Station.class is the element type of the List the listener receives. The request object's
     * fields become query parameters.
     */
    public static void getStationList(Object tag, StationListRequest stationListRequest, ApiRequestListener<List<Station>> listener) {
        createGetHttpBuilder()
                .url(HOST + "/v1/api/train/number/list")
                .tag(tag)
                .params(new ParamsMap.Builder()
                        .addObject(stationListRequest)
                        .build())
                .build().
                execute(new ApiCallBack<List<Station>>(listener, Station.class) {
                });
    }

    /**
     * isRecommend is sent as the text "true" or "false".
     */
    public static void trainBookingCheck(Object tag, String beginDate, boolean isRecommend, ApiRequestListener<List<CheckReason>> listener) {
        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/v1/api/train/check_reason")
                .params(new ParamsMap.Builder()
                        .add("begin_date", beginDate)
                        .add("is_recommend", isRecommend + "")
                        .build())
                .build()
                .execute(new ApiCallBack<List<CheckReason>>(listener, CheckReason.class) {
                });
    }

    /**
     * trainPreOrder, trainGrabPreOrder, bookTrainOrder and bookGrabTrainOrder all post a
     * BookTrainRequest as a JSON object. They differ only in path and result type.
     */
    public static void trainPreOrder(Object tag, BookTrainRequest bookTrainRequest, ApiRequestListener<TrainPreOrderResult> listener) {
        createPostJsonBuilder()
                .tag(tag)
                .url(HOST + "/v1/api/train/pre_order")
                .content(new ParamsMap.Builder()
                        .addObjectForJson(bookTrainRequest)
                        .buildJsonObject())
                .build()
                .execute(new ApiCallBack<TrainPreOrderResult>(listener, TrainPreOrderResult.class) {
                });
    }

    public static void trainGrabPreOrder(Object tag, BookTrainRequest bookTrainRequest, ApiRequestListener<TrainPreOrderResult> listener) {
        createPostJsonBuilder()
                .tag(tag)
                .url(HOST + "/v1/api/train/pre_order_grab")
                .content(new ParamsMap.Builder()
                        .addObjectForJson(bookTrainRequest)
                        .buildJsonObject())
                .build()
                .execute(new ApiCallBack<TrainPreOrderResult>(listener, TrainPreOrderResult.class) {
                });
    }

    /**
     * The grab order returns TrainCreateOrderResult, whereas bookTrainOrder returns TrainOrderId.
     */
    public static void bookGrabTrainOrder(Object tag, BookTrainRequest bookTrainRequest, ApiRequestListener<TrainCreateOrderResult> listener) {
        createPostJsonBuilder()
                .tag(tag)
                .url(HOST + "/v1/api/train/order/create_grab")
                .content(new ParamsMap.Builder()
                        .addObjectForJson(bookTrainRequest)
                        .buildJsonObject())
                .build()
                .execute(new ApiCallBack<TrainCreateOrderResult>(listener, TrainCreateOrderResult.class) {
                });
    }


    /**
     * The int argument is sent under the key order_type, not order_id. For example, 3 goes out as
     * order_type=3.
     */
    public static void getTrainGrabFee(Object tag, int orderId, ApiRequestListener<TrainGrabFeeResult> listener) {
        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/train_biz/train/annotate")
                .params(new ParamsMap.Builder()
                        .add("order_type", orderId + "")
                        .build())
                .build()
                .execute(new ApiCallBack<TrainGrabFeeResult>(listener, TrainGrabFeeResult.class) {
                });
    }

    /**
     * Ordinary booking returns only a TrainOrderId, unlike the grab variant above.
     */
    public static void bookTrainOrder(Object tag, BookTrainRequest bookTrainRequest, ApiRequestListener<TrainOrderId> listener) {
        createPostJsonBuilder()
                .tag(tag)
                .url(HOST + "/v1/api/train/order/create")
                .content(new ParamsMap.Builder()
                        .addObjectForJson(bookTrainRequest)
                        .buildJsonObject())
                .build()
                .execute(new ApiCallBack<TrainOrderId>(listener, TrainOrderId.class) {
                });
    }

    public static void payTrainOrder(Object tag, PayTrainOrderRequest payTrainOrderRequest, ApiRequestListener<TrainOrderId> listener) {
        createPostJsonBuilder()
                .tag(tag)
                .url(HOST + "/v1/api/train/order/pay")
                .content(new ParamsMap.Builder()
                        .addObjectForJson(payTrainOrderRequest)
                        .buildJsonObject())
                .build()
                .execute(new ApiCallBack<TrainOrderId>(listener, TrainOrderId.class) {
                });
    }

    /**
     * Served through the cached GET builder under "cache_short", with no parameters at all. Every
     * caller shares one URL.
     */
    public static void getTrainCityList(Object tag, ApiRequestListener<List<TrainCityModel>> listener) {
        createGetCachedHttpBuilder("cache_short")
                .tag(tag)
                .url(HOST + "/v1/api/train/stations/query")
                .build()
                .execute(new ApiCallBack<List<TrainCityModel>>(listener, TrainCityModel.class) {
                });
    }

    /**
     * The company id is read from UserPrefs at call time, so switching users changes the query.
     * The response goes through the cache builder keyed "cache_short", like the train city list.
     */
    public static void getEnterpriseHotelCityList(Object tag, ApiRequestListener<List<HotelCityModel>> listener) {
        createGetCachedHttpBuilder("cache_short")
                .tag(tag)
                .url(HOST + "/business/hotel/enterprise/cities")
                .params(new ParamsMap.Builder()
                        .add("has_price_type", "1")
                        .add("company_id", UserPrefs.getInstance().getUserComId())
                        .build())
                .build()
                .execute(new ApiCallBack<List<HotelCityModel>>(listener, HotelCityModel.class) {
                });
    }

    /**
     * The query map is built before the builder chain. The result is the same as passing it
     * inline, as the other calls do.
     */
    public static void getTrainOrderList(Object tag, OrderListRequest request, ApiRequestListener<TrainOrder> listener) {
        Map<String, String> map = new ParamsMap.Builder().addObject(request)
                .build();
        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/v2/orders/train")
                .params(map)
                .build()
                .execute(new ApiCallBack<TrainOrder>(listener, TrainOrder.class) {
                });
    }

    /**
     * client_version and client_type are fixed values sent on every detail request. They are added
     * before the request object's fields, whatever build is actually installed.
     */
    public static void getTrainOrderDetail(Object tag, TrainOrderDetailRequest request, ApiRequestListener<TrainOrderDetail> listener) {
        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/v1/api/train/order/detail")
                .params(new ParamsMap.Builder()
                        .add("client_version", "2.4.0")
                        .add("client_type", "Android")
                        .addObject(request)
                        .build())
                .build()
                .execute(new ApiCallBack<TrainOrderDetail>(listener, TrainOrderDetail.class) {
                });
    }

    /**
     * The callback has no result class even though the listener is typed BaseBean. The same holds
     * for cancel, endorse and the change-order calls below.
     */
    public static void trainRefund(Object tag, TrainRefundRequest request, ApiRequestListener<BaseBean> listener) {
        createPostJsonBuilder()
                .url(HOST + "/v1/api/train/order/refund")
                .tag(tag)
                .content(new ParamsMap.Builder()
                        .addObjectForJson(request)
                        .buildJsonObject())
                .build()
                .execute(new ApiCallBack(listener) {
                });
    }

    /**
     * A single order_id goes in a JSON body, not a query, even though this is a plain cancel.
     */
    public static void cancelTrainOrder(Object tag, String order_id, ApiRequestListener<BaseBean> listener) {
        createPostJsonBuilder()
                .url(HOST + "/v1/api/train/order/cancel")
                .tag(tag)
                .content(new ParamsMap.Builder()
                        .add("order_id", order_id)
                        .buildJson())
                .build()
                .execute(new ApiCallBack(listener) {
                });
    }

    /**
     * The id is appended straight into the query string, because the DELETE builder is given no
     * params map. Whatever text id holds becomes part of the URL as is.
     */
    public static void delTrainPassenger(Object tag, String id, ApiRequestListener<BaseBean> listener) {
        createDeleteHttpBuilder()
                .tag(tag)
                .url(HOST + "/v1/api/train/contact?id=" + id)
                .build()
                .execute(new ApiCallBack(listener) {
                });
    }

    /**
     * Uses the "cache_long" key, the only call here that does. Every other cached call uses
     * "cache_short".
     */
    public static void getIdType(Object tag, ApiRequestListener<List<KeyValueResponse>> listener) {
        createGetCachedHttpBuilder("cache_long")
                .tag(tag)
                .url(HOST + "/uc/employees/types")
                .params(new ParamsMap.Builder()
                        .build())
                .build()
                .execute(new ApiCallBack<List<KeyValueResponse>>(listener, KeyValueResponse.class) {
                });
    }

    /**
     * Train ticket change posts TrainChangeTicketRequest as a JSON object to the endorse path.
     */
    public static void changeTrainTicket(Object tag, TrainChangeTicketRequest request, ApiRequestListener<BaseBean> listener) {
        createPostJsonBuilder()
                .url(HOST + "/v1/api/train/order/endorse")
                .tag(tag)
                .content(new ParamsMap.Builder()
                        .addObjectForJson(request)
                        .buildJsonObject())
                .build()
                .execute(new ApiCallBack(listener) {
                });
    }

    /**
     * A GET with order_id as a query value. The cancel and confirm calls below post JSON instead.
     */
    public static void getTrainChangeOrderDetail(Object tag, String orderId, ApiRequestListener<TrainChangeOrderDetail> listener) {
        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/v1/api/train/order/endorse_status")
                .params(new ParamsMap.Builder()
                        .add("order_id", orderId)
                        .build())
                .build()
                .execute(new ApiCallBack<TrainChangeOrderDetail>(listener, TrainChangeOrderDetail.class) {
                });
    }

    /**
     * Cancelling sends the chunk under the key chunk_id, while confirmTrainChangeOrder uses
     * endorse_chunk_id. Keep each key with its own endpoint when editing either method.
     */
    public static void cancelTrainChangeOrder(Object tag, String orderId, String chunk_id, ApiRequestListener<BaseBean> listener) {
        createPostJsonBuilder()
                .tag(tag)
                .url(HOST + "/v1/api/train/order/cancel_endorse")
                .content(new ParamsMap.Builder()
                        .add("order_id", orderId)
                        .add("chunk_id", chunk_id)
                        .buildJson())
                .build()
                .execute(new ApiCallBack(listener) {
                });
    }

    /**
     * Confirming uses the key endorse_chunk_id, unlike the chunk_id key sent when cancelling. The
     * two change-order calls are not interchangeable.
     */
    public static void confirmTrainChangeOrder(Object tag, String orderId, String endorseChunkId, ApiRequestListener<BaseBean> listener) {
        createPostJsonBuilder()
                .tag(tag)
                .url(HOST + "/v1/api/train/order/confirm_endorse")
                .content(new ParamsMap.Builder()
                        .add("endorse_chunk_id", endorseChunkId)
                        .add("order_id", orderId)
                        .buildJson())
                .build()
                .execute(new ApiCallBack(listener) {
                });
    }

    /**
     * The account and password are wrapped in MORinfo and posted as a JSON object body. They never
     * appear in the URL.
     */
    public static void loginMOR(Object tag, String account, String password, ApiRequestListener<MORResult> listener) {
        MORinfo info = new MORinfo(account, password);
        createPostJsonBuilder()
                .tag(tag)
                .url(HOST + "/v1/api/train/account_validate")
                .content(new ParamsMap.Builder()
                        .addObjectForJson(info)
                        .buildJsonObject())
                .build()
                .execute(new ApiCallBack<MORResult>(listener, MORResult.class) {

                });
    }

    /**
     * Takes the same MORinfo used for loginMOR. The list's element class is AccountContactResult.
     */
    public static void getAccountContacts(Object tag, MORinfo morInfo, ApiRequestListener<List<AccountContactResult>> listener) {
        createPostJsonBuilder()
                .tag(tag)
                .url(HOST + "/v1/api/train/account/contacts")
                .content(new ParamsMap.Builder()
                        .addObjectForJson(morInfo)
                        .buildJsonObject())
                .build()
                .execute(new ApiCallBack<List<AccountContactResult>>(listener, AccountContactResult.class) {
                });
    }

    /**
     * Shares AccountContactStatusRequest with CheckAccountContactCount. Only the path and the
     * result type differ.
     */
    public static void getAccountContactsStatus(Object tag, AccountContactStatusRequest request, ApiRequestListener<AccountContactStatusResult> listener) {
        createPostJsonBuilder()
                .tag(tag)
                .url(HOST + "/v1/api/train/account/contacts/check")
                .content(new ParamsMap.Builder()
                        .addObjectForJson(request)
                        .buildJsonObject())
                .build()
                .execute(new ApiCallBack<AccountContactStatusResult>(listener, AccountContactStatusResult.class) {
                });
    }

    /**
     * Posts the same request type as getAccountContactsStatus to the check_count path.
     */
    public static void CheckAccountContactCount(Object tag, AccountContactStatusRequest request, ApiRequestListener<CheckAccountContactCountResult> listener) {
        createPostJsonBuilder()
                .tag(tag)
                .url(HOST + "/v1/api/train/account/contacts/check_count")
                .content(new ParamsMap.Builder()
                        .addObjectForJson(request)
                        .buildJsonObject())
                .build()
                .execute(new ApiCallBack<CheckAccountContactCountResult>(listener, CheckAccountContactCountResult.class) {
                });
    }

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


    /************************** 滴答Start *******************************/
    /**
     * 获取滴答列表
     */
    public static void getTipsListRule(Object tag, final ApiRequestListener<TipsListModel> listener) {

        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/taxi/setting/dida/tipping")
                .params(new ParamsMap.Builder()
                        .build())
                .build()
                .execute(new ApiCallBack<TipsListModel>(listener, TipsListModel.class) {
                });
    }
    /************************** 滴答End *******************************/

    /**
     * 查询是否需要支持滴答
     */
    public static void checkDida(Object tag, String passengerId, String passengerPhone, String supplierId, boolean hasPerson, final ApiRequestListener<BaseBean> listener) {

        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/car_biz/taxi/check/dida")
                .params(new ParamsMap.Builder()
                        .add("passenger_id", passengerId)
                        .add("passenger_phone", passengerPhone)
                        .add("supplier_id", supplierId)
                        .add("has_person", String.valueOf(hasPerson))
                        .build())
                .build()
                .execute(new ApiCallBack(listener) {
                });
    }

    /**
     * 获取申请抢火车票费用列表
     */
    public static void getGrabFeeList(Object tag, final ApiRequestListener<TrainTicketBookingBean> listener) {
        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/train_biz/train/grab_fee_list")
                .params(new ParamsMap.Builder().build())
                .build()
                .execute(new ApiCallBack<TrainTicketBookingBean>(listener, TrainTicketBookingBean.class) {
                });
    }

    /**
     * 获取机票规则列表
     */
    public static void getFlightRuleList(Object tag, final ApiRequestListener<List<FlightRule>> listener) {
        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/saas/air/rules/list")
                .params(new ParamsMap.Builder()
                        .build())
                .build()
                .execute(new ApiCallBack<FlightRule>(listener, FlightRule.class) {
                });
    }

    /************************** 机票规则创建与修改Start *******************************/
    public static void createFlightRule(Object tag, FlightRuleParam param, final ApiRequestListener listener) {
        // Creates a domestic flight rule, with the whole FlightRuleParam as the JSON body. The
        // listener is a raw type and ApiCallBack gets no result class. Nothing checks at compile
        // time what type the listener expects for the response.
        createPostJsonBuilder()
                .url(HOST + "/saas/air/rules/create")
                .tag(tag)
                .content(new ParamsMap.Builder()
                        .addObjectForJson(param)
                        .buildJsonObject())
                .build()
                .execute(new ApiCallBack(listener) {
                });
    }

    /**
     * Sends the same FlightRuleParam shape as createFlightRule; only the path differs. Nothing
     * here adds a rule id, so whatever identifies the rule to change has to travel inside the
     * param.
     */
    public static void modifyFlightRule(Object tag, FlightRuleParam param, final ApiRequestListener listener) {
        createPostJsonBuilder()
                .url(HOST + "/saas/air/rules/update")
                .tag(tag)
                .content(new ParamsMap.Builder()
                        .addObjectForJson(param)
                        .buildJsonObject())
                .build()
                .execute(new ApiCallBack(listener) {
                });
    }
    /************************** 机票规则创建与修改End *******************************/

    /************************** 国际机票规则列表Start *******************************/
    public static void getInternationalFlightRuleList(Object tag, final ApiRequestListener<List<InternationalFlightRule>> listener) {
        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/saas/inter/air/rules/list")
                .params(new ParamsMap.Builder()
                        .build())
                .build()
                .execute(new ApiCallBack<InternationalFlightRule>(listener, InternationalFlightRule.class) {
                });
    }
    /************************** 国际机票规则列表End *******************************/

    /************************** 国际机票规则创建与修改Start *******************************/
    public static void createInternationalFlightRule(Object tag, InternationalFlightRuleParam param,
                                                     final ApiRequestListener listener) {
        // Creates an international flight rule, with the whole InternationalFlightRuleParam as the
        // body. It follows the domestic createFlightRule, with only the /saas/inter prefix
        // differing.
        createPostJsonBuilder()
                .url(HOST + "/saas/inter/air/rules/create")
                .tag(tag)
                .content(new ParamsMap.Builder()
                        .addObjectForJson(param)
                        .buildJsonObject())
                .build()
                .execute(new ApiCallBack(listener) {
                });
    }

    /**
     * International counterpart of modifyFlightRule under the /saas/inter prefix. As there, any
     * rule id must be carried inside the param.
     */
    public static void modifyInternationalFlightRule(Object tag, InternationalFlightRuleParam param,
                                                     final ApiRequestListener listener) {
        createPostJsonBuilder()
                .url(HOST + "/saas/inter/air/rules/update")
                .tag(tag)
                .content(new ParamsMap.Builder()
                        .addObjectForJson(param)
                        .buildJsonObject())
                .build()
                .execute(new ApiCallBack(listener) {
                });
    }
    /************************** 国际机票规则创建与修改End *******************************/

    /************************** 机票规则适用员工列表Start *******************************/
    public static void getFlightRuleAppliedEmployeeList(Object tag, String ruleId, String pageIndex,
                                                        final ApiRequestListener<RuleEmployeeListResponse> listener) {
        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/saas/air/rules/employee")
                .params(new ParamsMap.Builder()
                        .add("rule_id", ruleId)
                        .add("pageIndex", pageIndex)
                        .add("pageSize", "10")
                        .build())
                .build()
                .execute(new ApiCallBack<RuleEmployeeListResponse>(listener, RuleEmployeeListResponse.class) {
                });
    }

    /**
     * Mirror of the domestic employee list under /saas/inter. Page size is fixed at 10. pageIndex
     * is passed through as a string with no check, so the page numbering the server expects is the
     * caller's concern.
     */
    public static void getInternationalFlightRuleAppliedEmployeeList(Object tag, String ruleId, String pageIndex,
                                                                     final ApiRequestListener<RuleEmployeeListResponse> listener) {
        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/saas/inter/air/rules/employee")
                .params(new ParamsMap.Builder()
                        .add("rule_id", ruleId)
                        .add("pageIndex", pageIndex)
                        .add("pageSize", "10")
                        .build())
                .build()
                .execute(new ApiCallBack<RuleEmployeeListResponse>(listener, RuleEmployeeListResponse.class) {
                });
    }
    /************************** 机票规则适用员工列表End *******************************/

    /************************** 机票规则更新员工Start *******************************/
    public static void updateFlightRuleAppliedEmployee(Object tag, TravelRuleEmployeeParam param,
                                                       final ApiRequestListener listener) {
        // Posts the complete TravelRuleEmployeeParam to the full_update_employee path for domestic
        // flight rules. The same param type is reused for the international, hotel, takeaway and
        // train versions, which differ only in path.
        createPostJsonBuilder()
                .url(HOST + "/saas/air/rules/full_update_employee")
                .tag(tag)
                .content(new ParamsMap.Builder()
                        .addObjectForJson(param)
                        .buildJsonObject())
                .build()
                .execute(new ApiCallBack(listener) {
                });
    }

    /**
     * International counterpart of updateFlightRuleAppliedEmployee; only the /saas/inter prefix
     * differs.
     */
    public static void updateInternationalFlightRuleAppliedEmployee(Object tag, TravelRuleEmployeeParam param,
                                                                    final ApiRequestListener listener) {
        createPostJsonBuilder()
                .url(HOST + "/saas/inter/air/rules/full_update_employee")
                .tag(tag)
                .content(new ParamsMap.Builder()
                        .addObjectForJson(param)
                        .buildJsonObject())
                .build()
                .execute(new ApiCallBack(listener) {
                });
    }
    /************************** 机票规则更新员工End *******************************/

    /************************** 酒店规则列表Start *******************************/
    public static void getHotelRuleList(Object tag, final ApiRequestListener<List<HotelRule>> listener) {
        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/saas/hotel/rules/list")
                .params(new ParamsMap.Builder()
                        .build())
                .build()
                .execute(new ApiCallBack<HotelRule>(listener, HotelRule.class) {
                });
    }

    /**
     * 查找指定城市酒店地点
     */
    public static void getHotelSearchSiteList(Object tag, String hotelId, String siteId, final ApiRequestListener<List<SearchSiteBean>> listener) {
        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/search/api/v1/hotel/" + hotelId + "/site/" + siteId)
                .params(new ParamsMap.Builder()
                        .build())
                .build()
                .execute(new ApiCallBack<SearchSiteBean>(listener, SearchSiteBean.class) {
                });
    }

    /**
     * 获取改签列表
     */
    public static void getNonVoluntaryList(Object tag, final ApiRequestListener<List<NonVoluntaryBean>> listener) {
        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/air_biz/v1/api/air/nonVoluntary/list")
                .params(new ParamsMap.Builder()
                        .build())
                .build()
                .execute(new ApiCallBack<NonVoluntaryBean>(listener, NonVoluntaryBean.class) {
                });
    }

    /**
     * 获取酒店规则内容
     */
    public static void getHotelPriceList(Object tag, String ruleId, String type, int pageIndex, final ApiRequestListener<HotelPriceRule> listener) {
        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/saas/hotel/rules/price/app/list")
                .params(new ParamsMap.Builder()
                        .add("pageIndex", pageIndex + "")
                        .add("pageSize", "50")
                        .add("ruleId", ruleId)
                        .add("type", type)
                        .build())
                .build()
                .execute(new ApiCallBack<HotelPriceRule>(listener, HotelPriceRule.class) {
                });
    }

    /**
     * Overload of getHotelPriceList that calls the same endpoint but leaves ruleId out entirely,
     * so the server receives only type and paging. Page size is fixed at 50, as in the other
     * overload. pageIndex is turned into a string with no range check, so zero or negative values
     * are passed on as they are.
     */
    public static void getHotelPriceList(Object tag, String type, int pageIndex, final ApiRequestListener<HotelPriceRule> listener) {
        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/saas/hotel/rules/price/app/list")
                .params(new ParamsMap.Builder()
                        .add("pageIndex", pageIndex + "")
                        .add("pageSize", "50")
                        .add("type", type)
                        .build())
                .build()
                .execute(new ApiCallBack<HotelPriceRule>(listener, HotelPriceRule.class) {
                });
    }

    /**
     * 最新消息
     */
    public static void queryNewestMessage(Object tag, final ApiRequestListener<List<MessageInfo>> listener) {
        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/saas/message/query_newest_message")
                .params(new ParamsMap.Builder()
                        .add("number", "2")
                        .build())
                .build()
                .execute(new ApiCallBack<MessageInfo>(listener, MessageInfo.class) {
                });
    }

    /**
     * 获取酒店差标类型列表
     */
    public static void getHotelPriceType(Object tag, final ApiRequestListener<PriceLimitType> listener) {
        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/saas/hotel/rules/price/get")
                .params(new ParamsMap.Builder()
                        .build())
                .build()
                .execute(new ApiCallBack<PriceLimitType>(listener, PriceLimitType.class) {
                });
    }

    /**
     * 获取酒店差标详情
     */
    public static void getHotelRuleInfoList(Object tag, String priceLimitId, final ApiRequestListener<HotelPriceRuleInfo> listener) {
        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/saas/hotel/rules/price/info")
                .params(new ParamsMap.Builder()
                        .add("priceLimitId", priceLimitId)
                        .build())
                .build()
                .execute(new ApiCallBack<HotelPriceRuleInfo>(listener, HotelPriceRuleInfo.class) {
                });
    }
    /************************** 酒店规则列表End *******************************/

    /************************** 酒店规则创建与修改Start *******************************/
    public static void createHotelRule(Object tag, HotelRuleParam param, final ApiRequestListener listener) {
        // Creates a hotel rule, with the whole HotelRuleParam as the body.
        createPostJsonBuilder()
                .url(HOST + "/saas/hotel/rules/create")
                .tag(tag)
                .content(new ParamsMap.Builder()
                        .addObjectForJson(param)
                        .buildJsonObject())
                .build()
                .execute(new ApiCallBack(listener) {
                });
    }

    /**
     * Sends the same body as createHotelRule to the update path. Any rule id must be inside the
     * param.
     */
    public static void modifyHotelRule(Object tag, HotelRuleParam param, final ApiRequestListener listener) {
        createPostJsonBuilder()
                .url(HOST + "/saas/hotel/rules/update")
                .tag(tag)
                .content(new ParamsMap.Builder()
                        .addObjectForJson(param)
                        .buildJsonObject())
                .build()
                .execute(new ApiCallBack(listener) {
                });
    }
    /************************** 酒店规则创建与修改End *******************************/

    /************************** 酒店规则适用员工列表Start *******************************/
    public static void getHotelRuleAppliedEmployeeList(Object tag, String ruleId, String pageIndex,
                                                       final ApiRequestListener<RuleEmployeeListResponse> listener) {
        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/saas/hotel/rules/employee")
                .params(new ParamsMap.Builder()
                        .add("rule_id", ruleId)
                        .add("pageIndex", pageIndex)
                        .add("pageSize", "10")
                        .build())
                .build()
                .execute(new ApiCallBack<RuleEmployeeListResponse>(listener, RuleEmployeeListResponse.class) {
                });
    }
    /************************** 酒店规则适用员工列表End *******************************/

    /************************** 酒店规则更新员工Start *******************************/
    public static void updateHotelRuleAppliedEmployee(Object tag, TravelRuleEmployeeParam param,
                                                      final ApiRequestListener listener) {
        // Hotel counterpart of the full_update_employee calls, sending the same
        // TravelRuleEmployeeParam body.
        createPostJsonBuilder()
                .url(HOST + "/saas/hotel/rules/full_update_employee")
                .tag(tag)
                .content(new ParamsMap.Builder()
                        .addObjectForJson(param)
                        .buildJsonObject())
                .build()
                .execute(new ApiCallBack(listener) {
                });
    }
    /************************** 酒店规则更新员工End *******************************/

    /************************** 外卖规则列表Start *******************************/
    public static void getTakeawayRuleList(Object tag, final ApiRequestListener<List<TakeawayRule>> listener) {
        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/saas_plus/takeaway/rules/list")
                .params(new ParamsMap.Builder()
                        .build())
                .build()
                .execute(new ApiCallBack<TakeawayRule>(listener, TakeawayRule.class) {
                });
    }
    /************************** 外卖规则列表End *******************************/

    /************************** 删除外卖规则Start *******************************/
    public static void deleteTakeawayRule(Object tag, DeleteTakeawayRuleParam param,
                                          final ApiRequestListener listener) {
        // Like the other deletes here, this is a JSON POST in which the param alone names the rule
        // to remove.
        createPostJsonBuilder()
                .url(HOST + "/saas_plus/takeaway/rules/delete")
                .tag(tag)
                .content(new ParamsMap.Builder()
                        .addObjectForJson(param)
                        .buildJsonObject())
                .build()
                .execute(new ApiCallBack(listener) {
                });
    }
    /************************** 删除外卖规则End *******************************/

    /************************** 外卖规则适用员工列表Start *******************************/
    public static void getTakeawayRuleAppliedEmployeeList(Object tag, String ruleId, String pageIndex,
                                                          final ApiRequestListener<RuleEmployeeListResponse> listener) {
        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/saas_plus/takeaway/rules/employee")
                .params(new ParamsMap.Builder()
                        .add("rule_id", ruleId)
                        .add("pageIndex", pageIndex)
                        .add("pageSize", "10")
                        .build())
                .build()
                .execute(new ApiCallBack<RuleEmployeeListResponse>(listener, RuleEmployeeListResponse.class) {
                });
    }
    /************************** 外卖规则适用员工列表End *******************************/

    /************************** 外卖规则更新员工Start *******************************/
    public static void updateTakeawayRuleAppliedEmployee(Object tag, TravelRuleEmployeeParam param,
                                                         final ApiRequestListener listener) {
        // Takeaway version of full_update_employee, under the saas_plus prefix rather than saas.
        createPostJsonBuilder()
                .url(HOST + "/saas_plus/takeaway/rules/full_update_employee")
                .tag(tag)
                .content(new ParamsMap.Builder()
                        .addObjectForJson(param)
                        .buildJsonObject())
                .build()
                .execute(new ApiCallBack(listener) {
                });
    }
    /************************** 外卖规则更新员工End *******************************/

    /************************** 火车票规则列表Start *******************************/
    public static void getTrainRuleList(Object tag, final ApiRequestListener<List<TrainRule>> listener) {
        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/saas/train/rules/list")
                .params(new ParamsMap.Builder()
                        .build())
                .build()
                .execute(new ApiCallBack<TrainRule>(listener, TrainRule.class) {
                });
    }
    /************************** 火车票规则列表End *******************************/

    /************************** 火车票规则创建与修改Start *******************************/
    public static void createTrainRule(Object tag, TrainRuleParam param, final ApiRequestListener listener) {
        // Creates a train rule, with the whole TrainRuleParam as the body.
        createPostJsonBuilder()
                .url(HOST + "/saas/train/rules/create")
                .tag(tag)
                .content(new ParamsMap.Builder()
                        .addObjectForJson(param)
                        .buildJsonObject())
                .build()
                .execute(new ApiCallBack(listener) {
                });
    }

    /**
     * Sends the same body as createTrainRule to the update path. Any rule id must be inside the
     * param.
     */
    public static void modifyTrainRule(Object tag, TrainRuleParam param, final ApiRequestListener listener) {
        createPostJsonBuilder()
                .url(HOST + "/saas/train/rules/update")
                .tag(tag)
                .content(new ParamsMap.Builder()
                        .addObjectForJson(param)
                        .buildJsonObject())
                .build()
                .execute(new ApiCallBack(listener) {
                });
    }
    /************************** 火车票规则创建与修改End *******************************/

    /************************** 火车票规则适用人员列表Start *******************************/
    public static void getTrainRuleAppliedEmployeeList(Object tag, String ruleId, String pageIndex,
                                                       final ApiRequestListener<RuleEmployeeListResponse> listener) {
        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/saas/train/rules/employee")
                .params(new ParamsMap.Builder()
                        .add("rule_id", ruleId)
                        .add("pageIndex", pageIndex)
                        .add("pageSize", "10")
                        .build())
                .build()
                .execute(new ApiCallBack<RuleEmployeeListResponse>(listener, RuleEmployeeListResponse.class) {
                });
    }
    /************************** 火车票规则适用人员列表End *******************************/

    /************************** 火车票规则更新员工Start *******************************/
    public static void updateTrainRuleAppliedEmployee(Object tag, TravelRuleEmployeeParam param,
                                                      final ApiRequestListener listener) {
        // Train version of full_update_employee, sending the same TravelRuleEmployeeParam body as
        // the flight, hotel and takeaway versions.
        createPostJsonBuilder()
                .url(HOST + "/saas/train/rules/full_update_employee")
                .tag(tag)
                .content(new ParamsMap.Builder()
                        .addObjectForJson(param)
                        .buildJsonObject())
                .build()
                .execute(new ApiCallBack(listener) {
                });
    }
    /************************** 火车票规则更新员工End *******************************/

    /************************** 获取有分档城市列表Start *******************************/
    public static void getGradedCities(Object tag, final ApiRequestListener<List<SingleLevelCity>> listener) {
        createPostHttpBuilder()
                .tag(tag)
                .url(HOST + "/area/getcompany_area_and_levels")
                .params(new ParamsMap.Builder().build())
                .build()
                .execute(new ApiCallBack<SingleLevelCity>(listener, SingleLevelCity.class) {
                });
    }
    /************************** 获取有分档城市列表End *******************************/

    /************************** 设置城市分档与不设置Start *******************************/
    public static void modifyGradedCities(Object tag, SingleLevelCityParam param, final ApiRequestListener listener) {
        // Sets city grading with a JSON body, while getGradedCities reads grades through a form
        // POST. The two calls therefore use different builders and different request content
        // types.
        createPostJsonBuilder()
                .tag(tag)
                .url(HOST + "/area/setcompany_level")
                .content(new ParamsMap.Builder()
                        .addObjectForJson(param)
                        .buildJsonObject())
                .build()
                .execute(new ApiCallBack(listener) {
                });
    }
    /************************** 设置城市分档与不设置End *******************************/

    /************************** 用车规则列表Start *******************************/
    public static void getCarRuleList(Object tag, final ApiRequestListener<List<CarRule>> listener) {
        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/saas/car/rules/v3/list")
                .params(new ParamsMap.Builder()
                        .build())
                .build()
                .execute(new ApiCallBack<CarRule>(listener, CarRule.class) {
                });
    }
    /************************** 用车规则列表End *******************************/

    /************************** 用车规则创建与修改Start *******************************/
    public static void createCarRule(Object tag, CarRuleParam param, final ApiRequestListener listener) {
        // Car rule create and update use the v3 paths. The car employee list and location calls in
        // this class use v2, so a version change has to be made per method.
        createPostJsonBuilder()
                .url(HOST + "/saas/car/rules/v3/create")
                .tag(tag)
                .content(new ParamsMap.Builder()
                        .addObjectForJson(param)
                        .buildJsonObject())
                .build()
                .execute(new ApiCallBack(listener) {
                });
    }

    /**
     * Sends the same CarRuleParam body as createCarRule to the update path. Nothing here adds a
     * rule id, so the param must carry it.
     */
    public static void modifyCarRule(Object tag, CarRuleParam param, final ApiRequestListener listener) {
        createPostJsonBuilder()
                .url(HOST + "/saas/car/rules/v3/update")
                .tag(tag)
                .content(new ParamsMap.Builder()
                        .addObjectForJson(param)
                        .buildJsonObject())
                .build()
                .execute(new ApiCallBack(listener) {
                });
    }
    /************************** 用车规则创建与修改End *******************************/

    /************************** 获取车型列表Start *******************************/
    public static void getCarTypes(Object tag, final ApiRequestListener<CarTypeResponse> listener) {
        createGetCachedHttpBuilder("cache_long")
                .tag(tag)
                .url(HOST + "/saas/rules/tips/car/list")
                .params(new ParamsMap.Builder()
                        .build())
                .build()
                .execute(new ApiCallBack<CarTypeResponse>(listener, CarTypeResponse.class) {
                });
    }
    /************************** 获取车型列表End *******************************/

    /************************** 用车规则适用员工列表Start *******************************/
    public static void getCarRuleAppliedEmployeeList(Object tag, int id, String pageIndex,
                                                     final ApiRequestListener<RuleEmployeeListResponse> listener) {
        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/saas/car/rules/v2/employee")
                .params(new ParamsMap.Builder()
                        .add("id", "" + id)
                        .add("pageIndex", pageIndex)
                        .add("pageSize", "10")
                        .build())
                .build()
                .execute(new ApiCallBack<RuleEmployeeListResponse>(listener, RuleEmployeeListResponse.class) {
                });
    }

    /**
     * 添加
     */
    public static void modifyCarRuleAppliedEmployee(Object tag, CarRuleEmployeeParam param, final ApiRequestListener listener) {
        // Posts to the apply path, while updateCarRuleAppliedEmployee posts to the replace path.
        // Both send the same CarRuleEmployeeParam, so the path alone selects add versus replace.
        // This path has no /saas prefix, unlike the replace path.
        createPostJsonBuilder()
                .url(HOST + "/companies/self/rules/taxies/apply/employees")
                .tag(tag)
                .content(new ParamsMap.Builder()
                        .addObjectForJson(param)
                        .buildJsonObject())
                .build()
                .execute(new ApiCallBack(listener) {
                });
    }

    /**
     * 替换
     */
    public static void updateCarRuleAppliedEmployee(Object tag, CarRuleEmployeeParam param, final ApiRequestListener listener) {
        // Replace variant with a body identical to modifyCarRuleAppliedEmployee. Swapping the two
        // calls still compiles and sends the same data to the other endpoint.
        createPostJsonBuilder()
                .url(HOST + "/saas/companies/self/rules/taxies/replace/employees")
                .tag(tag)
                .content(new ParamsMap.Builder()
                        .addObjectForJson(param)
                        .buildJsonObject())
                .build()
                .execute(new ApiCallBack(listener) {
                });
    }

    /**************************
     * 用车规则适用员工列表End
     *******************************/
    public static void createTakeawayLocation(Object tag, AddTakeawayAddressParam param, final ApiRequestListener listener) {
        // Adds a takeaway location under the saas_plus prefix. ApiCallBack is given no class, so
        // the listener gets no typed result.
        createPostJsonBuilder()
                .tag(tag)
                .url(HOST + "/saas_plus/takeaway/rules/locations/create")
                .content(new ParamsMap.Builder()
                        .addObjectForJson(param)
                        .buildJsonObject())
                .build()
                .execute(new ApiCallBack(listener) {
                });
    }

    /**
     * Unlike the other JSON POSTs here, this one gives ApiCallBack a result class, so the listener
     * receives a CheckTimeRangeResult. If the response type changes, update the listener's type
     * argument and the class passed to ApiCallBack together.
     */
    public static void checkTakeawayTimeRange(Object tag, CheckTimeRangeParam param, final ApiRequestListener<CheckTimeRangeResult> listener) {
        createPostJsonBuilder()
                .tag(tag)
                .url(HOST + "/saas_plus/takeaway/rules/valid_time_range")
                .content(new ParamsMap.Builder()
                        .addObjectForJson(param)
                        .buildJsonObject())
                .build()
                .execute(new ApiCallBack<CheckTimeRangeResult>(listener, CheckTimeRangeResult.class) {
                });
    }

    /**
     * Sends the CarUsableLocation model itself as the body instead of a dedicated Param type.
     * Every field the JSON serializer writes from that model goes into the request, so adding a
     * field to the model changes what this endpoint receives.
     */
    public static void createCarLocation(Object tag, CarUsableLocation location, final ApiRequestListener listener) {
        createPostJsonBuilder()
                .tag(tag)
                .url(HOST + "/saas/car/rules/v2/locations/create")
                .content(new ParamsMap.Builder()
                        .addObjectForJson(location)
                        .buildJsonObject())
                .build()
                .execute(new ApiCallBack(listener) {
                });
    }

    /**
     * Deletion is sent as a JSON POST, not an HTTP DELETE. The location to remove is identified
     * only by what DeleteLocationParam carries.
     */
    public static void deleteCarLocation(Object tag, DeleteLocationParam param, final ApiRequestListener listener) {
        createPostJsonBuilder()
                .url(HOST + "/saas/car/rules/v2/locations/delete")
                .tag(tag)
                .content(new ParamsMap.Builder()
                        .addObjectForJson(param)
                        .buildJsonObject())
                .build()
                .execute(new ApiCallBack(listener) {
                });
    }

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

    /**
     * user_id is read from UserPrefs each time the method is called, not stored here. A user
     * change between calls is therefore picked up.
     */
    public static void queryHistoryravelTime(Object tag, ApiRequestListener<List<ApprovalHistoryTimeResult>> listener) {
        String url = HOST + "/saas/apply/v2/history_travel_time_list";
        Map<String, String> params = new ParamsMap.Builder()
                .add("user_id",UserPrefs.getInstance().getUserId())
                .build();
        createGetHttpBuilder().tag(tag)
                .url(url)
                .params(params)
                .build()
                .execute(new ApiCallBack<List<ApprovalHistoryTimeResult>>(listener,ApprovalHistoryTimeResult.class) {
                });
    }

    /**
     * This posts the serialized IdBean as the JSON body. revokeOrderMyApplication sends the same
     * shape to the /center/revoke path instead.
     */
    public static void revokeMyApplication(Object tag, IdBean applyId, ApiRequestListener<BaseBean> listener) {
        String url = HOST + "/saas/apply/revoke";
        String params = new ParamsMap.Builder()
                .addObjectForJson(applyId)
                .buildJsonObject();
        createPostJsonBuilder().tag(tag)
                .url(url)
                .content(params)
                .build()
                .execute(new ApiCallBack<BaseBean>(listener) {
                });
    }

    public static void revokeOrderMyApplication(Object tag, IdBean applyId, ApiRequestListener<BaseBean> listener) {
        String url = HOST + "/saas/apply/center/revoke";
        String params = new ParamsMap.Builder()
                .addObjectForJson(applyId)
                .buildJsonObject();
        createPostJsonBuilder().tag(tag)
                .url(url)
                .content(params)
                .build()
                .execute(new ApiCallBack<BaseBean>(listener) {
                });
    }

    public static void operatingApplication(Object tag, OperatingRuquest operatingRuquest, ApiRequestListener<BaseBean> listener) {
        String url = HOST + "/saas/apply/approve";
        String params = new ParamsMap.Builder()   .addObjectForJson(operatingRuquest)
                .buildJsonObject();
        createPostJsonBuilder().tag(tag)
                .url(url)
                .content(params)
                .build()
                .execute(new ApiCallBack<BaseBean>(listener) {
                });
    }

    /**
     * The response is parsed as SubmitApprovalResponse instead of BaseBean, so the caller receives
     * the created application's data.
     */
    public static void submitApprovalForm(Object tag, ApprovalForm form, ApiRequestListener<SubmitApprovalResponse> listener) {
        String url = HOST + "/saas/apply/v2/create";
        String params = new ParamsMap.Builder()
                .addObjectForJson(form)
                .buildJsonObject();
        createPostJsonBuilder().tag(tag)
                .url(url)
                .content(params)
                .build()
                .execute(new ApiCallBack<SubmitApprovalResponse>(listener, SubmitApprovalResponse.class) {
                });
    }

    public static void deleteApprovalForm(Object tag, String applyId, ApiRequestListener listener) {
        // applyId is appended straight into the query string, because this delete request is given
        // no params map. A null id becomes the literal text "null".
        String url = HOST + "/saas/apply/delete?apply_id=" + applyId;
        createDeleteHttpBuilder().tag(tag)
                .url(url)
                .build()
                .execute(new ApiCallBack<BaseBean>(listener) {
                });
    }

    /**
     * apply_id is sent as a query parameter through the params map, unlike the delete call above,
     * which builds it into the URL.
     */
    public static void getApprovalFormDetail(Object tag, String applyId, ApiRequestListener<ApprovalForm> listener) {
        String url = HOST + "/saas/apply/v2/detail";
        Map<String, String> params = new ParamsMap.Builder()
                .add("apply_id", applyId)
                .build();
        createGetHttpBuilder().tag(tag)
                .url(url)
                .params(params)
                .build()
                .execute(new ApiCallBack<ApprovalForm>(listener, ApprovalForm.class) {
                });
    }

    public static void getApprovalRelatedOrders(Object tag, String applyId, int page, ApiRequestListener<ApprvalRelatedOrders> listener) {
        String url = HOST + "/saas/apply/v2/order_list";
        ParamsMap.Builder builder = new ParamsMap.Builder()
                .add("page_size", "10");
        // A page of 0 sends no page parameter at all. Any other value, including a negative one,
        // is sent as it is. page_size is fixed at 10.
        if(page != 0){
            builder.add("page", page+"");
        }
        builder.add("apply_id", applyId);
        Map<String, String> params = builder
                .build();
        createGetHttpBuilder().tag(tag)
                .url(url)
                .params(params)
                .build()
                .execute(new ApiCallBack<ApprvalRelatedOrders>(listener, ApprvalRelatedOrders.class) {
                });
    }

    /**
     * type is sent as its decimal text, for example 2 becomes "2".
     */
    public static void getApprovalRemarkList(Object tag, int type, ApiRequestListener<List<ApprovalReason>> listener) {
        String url = HOST + "/saas/apply/reasons";
        Map<String, String> params = new ParamsMap.Builder().add("type", type+"").build();
        createGetHttpBuilder().tag(tag)
                .url(url)
                .params(params)
                .build()
                .execute(new ApiCallBack<List<ApprovalReason>>(listener, ApprovalReason.class) {
                });
    }

    public static void getFenbeiCityList(Object tag, ApiRequestListener<FenbeiCityResult> listener) {
        String url = HOST + "/area/category";
        Map<String, String> params = new ParamsMap.Builder()
                .build();
        // This goes through the cached GET builder with the key "cache_long", while most calls
        // here use createGetHttpBuilder. The overProof reason and insurance calls use the key
        // "cache_short" instead.
        createGetCachedHttpBuilder("cache_long").tag(tag)
                .url(url)
                .params(params)
                .build()
                .execute(new ApiCallBack<FenbeiCityResult>(listener, FenbeiCityResult.class) {
                });
    }
    /**
     * cityId is part of the path. When StringUtil.isEmpty reports the input as empty, no input
     * parameter is sent, so a blank search and no search send the same request.
     */
    public static void getFenbeiApprovalCityList(Object tag, int cityId, String input,ApiRequestListener<FenbeiCityResult> listener) {
        String url = HOST + "/area/list/"+cityId;

        ParamsMap.Builder builder = new ParamsMap.Builder();
        if(!StringUtil.isEmpty(input))
            builder.add("input", input);

        Map<String, String> params = builder .build();
        createGetCachedHttpBuilder("cache_long").tag(tag)
                .url(url)
                .params(params)
                .build()
                .execute(new ApiCallBack<FenbeiCityResult>(listener, FenbeiCityResult.class) {
                });
    }

    /**
     * This is the same request as the overload above, but it also hands messageListener to
     * ApiCallBack. Keep the two URLs and parameter rules identical.
     */
    public static void getFenbeiApprovalCityList(Object tag, int cityId, String input, ApiRequestListener<FenbeiCityResult> listener, ApiRequestMessageListener messageListener) {
        String url = HOST + "/area/list/"+cityId;

        ParamsMap.Builder builder = new ParamsMap.Builder();
        if(!StringUtil.isEmpty(input))
            builder.add("input", input);

        Map<String, String> params = builder .build();
        createGetCachedHttpBuilder("cache_long").tag(tag)
                .url(url)
                .params(params)
                .build()
                .execute(new ApiCallBack<FenbeiCityResult>(listener, messageListener, FenbeiCityResult.class) {
                });
    }
    /**
     * productType is sent as the type parameter, and the result comes through the "cache_short"
     * cached builder.
     */
    public static void getOverProofReasonList(Object tag,int productType, ApiRequestListener<OverProofReasonResult> listener) {
        String url = HOST + "/order/get_order_exceed_reason_items";
        Map<String, String> params = new ParamsMap.Builder()
                .add("type",""+productType)
                .build();
        createGetCachedHttpBuilder("cache_short").tag(tag)
                .url(url)
                .params(params)
                .build()
                .execute(new ApiCallBack<OverProofReasonResult>(listener, OverProofReasonResult.class) {
                });
    }

    /**
     * A categoryType of 0 is sent as category 1, and any other value is sent unchanged. The budget
     * is formatted by Double.toString, so 1500 goes out as "1500.0" and 10000000 as "1.0E7".
     */
    public static void getApprovalFlow(Object tag, int settingType, int type, double preBudget,int categoryType,String costAttributionId, ApiRequestListener<ApprovalFlow> listener) {
        String url = HOST + "/saas/apply_flow/v2/get_byuser";
        ParamsMap.Builder builder = new ParamsMap.Builder()
                .add("setting_type", settingType+"")
                .add("apply_type", type+"")
                .add("budget", preBudget+"")
                .add("category", (categoryType == 0 ? 1 : categoryType)+"");

        // TextUtils.isEmpty is true for both null and "", so neither one sends
        // cost_attribution_id.
        if (!TextUtils.isEmpty(costAttributionId)) builder.add("cost_attribution_id", costAttributionId);
        Map<String, String> params = builder.build();
        createGetHttpBuilder().tag(tag)
                .url(url)
                .params(params)
                .build()
                .execute(new ApiCallBack<ApprovalFlow>(listener, ApprovalFlow.class) {
                });
    }

    /**
     * This overload calls the same endpoint and adds exceed_buy_type and business_type, which are
     * always sent. The category mapping from 0 to 1 and the optional cost_attribution_id must stay
     * in step with the shorter overload.
     */
    public static void getApprovalFlow(Object tag, int settingType, int type, double preBudget,int categoryType,String costAttributionId, int exceedBuyStatus, int businessType, ApiRequestListener<ApprovalFlow> listener) {
        String url = HOST + "/saas/apply_flow/v2/get_byuser";
        ParamsMap.Builder builder = new ParamsMap.Builder()
                .add("setting_type", settingType+"")
                .add("apply_type", type+"")
                .add("budget", preBudget+"")
                .add("exceed_buy_type", exceedBuyStatus+"")
                .add("business_type", businessType+"")
                .add("category", (categoryType == 0 ? 1 : categoryType)+"");

        if (!TextUtils.isEmpty(costAttributionId)) builder.add("cost_attribution_id", costAttributionId);

        Map<String, String> params = builder.build();
        createGetHttpBuilder().tag(tag)
                .url(url)
                .params(params)
                .build()
                .execute(new ApiCallBack<ApprovalFlow>(listener, ApprovalFlow.class) {
                });
    }

    /**
     * The request sends an empty parameter map. The settings are resolved on the server without
     * any client-side filter.
     */
    public static void getNeedApprovalCost(Object tag, ApiRequestListener<ApprovalConfig> listener) {
        String url = HOST+"/saas/message/setup/apply_config/query";
        Map<String, String> params = new ParamsMap.Builder().build();
        createGetHttpBuilder().tag(tag)
                .url(url)
                .params(params)
                .build().execute(new ApiCallBack<ApprovalConfig>(listener, ApprovalConfig.class) {
        });
    }

    public static void getNeedTravleApproval(Object tag, ApiRequestListener<TravelApplication> listener) {
        String url = HOST+"/saas/message/setup/travel_statistics/query";
        Map<String, String> params = new ParamsMap.Builder().build();
        createGetHttpBuilder().tag(tag)
                .url(url)
                .params(params)
                .build().execute(new ApiCallBack<TravelApplication>(listener, TravelApplication.class) {
        });
    }

    public static void getIsUnnormalApprovalFlow(Object tag, ApiRequestListener<AbnormalApprovalResult> listener) {
        String url = HOST+"/saas/apply_flow/v2/query_abnormal_approval";
        Map<String, String> params = new ParamsMap.Builder().build();
        createGetHttpBuilder().tag(tag)
                .url(url)
                .params(params)
                .build().execute(new ApiCallBack<AbnormalApprovalResult>(listener, AbnormalApprovalResult.class) {
        });
    }

    /**
     * stage and expenseType are dereferenced through getCode(), so passing null throws a
     * NullPointerException before any request is made. pageIndex is a String and is sent without
     * conversion.
     */
    public static void getApprovalFlowList(Object tag, Constants.ApprovalStage stage, Constants.ExpenseType expenseType, String pageIndex, int pageSize, ApiRequestListener<ApprovalFlowListResponse> listener) {
        String url = HOST+"/saas/apply_flow/v2/query_list";
        Map<String, String> params = new ParamsMap.Builder()
                .add("company_setting_type", stage.getCode()+"")
                .add("apply_type", expenseType.getCode()+"")
                .add("page_index", pageIndex)
                .add("page_size", pageSize+"")
                .build();
        createGetHttpBuilder().tag(tag)
                .url(url)
                .params(params)
                .build().execute(new ApiCallBack<ApprovalFlowListResponse>(listener, ApprovalFlowListResponse.class) {
        });
    }

    /**
     * companyApplySettingId is sent as given, and settingType is sent as its decimal text.
     */
    public static void getApprovalFlowAppliedList(Object tag, String companyApplySettingId, int settingType, ApiRequestListener<AppliedDepartmentListResponse> listener) {
        String url = HOST+"/saas/apply_flow/v2/use/query_list";
        Map<String, String> params = new ParamsMap.Builder()
                .add("company_apply_setting_id", companyApplySettingId)
                .add("setting_type", settingType+"")
                .build();
        createGetHttpBuilder().tag(tag)
                .url(url)
                .params(params)
                .build().execute(new ApiCallBack<AppliedDepartmentListResponse>(listener, AppliedDepartmentListResponse.class) {
        });
    }

    public static void editApprovalFlowAppliedList(Object tag, AppliedDepartmentParam param, ApiRequestListener listener) {
        String url = HOST+"/saas/apply_flow/v2/use/save";
        String params = new ParamsMap.Builder()
            .addObjectForJson(param)
            .buildJsonObject();
        createPostJsonBuilder().tag(tag)
                .url(url)
                .content(params)
                .build()
                .execute(new ApiCallBack<BaseBean>(listener) {
                });
    }

    public static void updateApprovalFlow(Object tag, ApprovalFlowParam data, ApiRequestListener listener) {
        String url = HOST+"/saas/apply_flow/v2/set_flow";
        String params = new ParamsMap.Builder()
                .addObjectForJson(data)
                .buildJsonObject();
        createPostJsonBuilder().tag(tag)
                .url(url)
                .content(params)
                .build()
                .execute(new ApiCallBack<BaseBean>(listener) {
                });
    }

    /**
     * This delete goes out as a POST with the id in a JSON body. deleteApprovalForm, by contrast,
     * uses the DELETE builder with the id in the URL.
     */
    public static void deleteApprovalFlow(Object tag, String id, ApiRequestListener listener) {
        String url = HOST+"/saas/apply_flow/v2/delete";
        String params = new ParamsMap.Builder()
                .addForJson("id", id)
                .buildJsonObject();
        createPostJsonBuilder().tag(tag)
                .url(url)
                .content(params)
                .build()
                .execute(new ApiCallBack<BaseBean>(listener) {
                });
    }

    public static void switchApprovalFlow(Object tag, ApprovalUpdateStatusResquest data, ApiRequestListener listener) {
        String url = HOST+"/saas/apply_flow/v2/update_status";
        String params = new ParamsMap.Builder()
                .addObjectForJson(data)
                .buildJsonObject();
        createPostJsonBuilder().tag(tag)
                .url(url)
                .content(params)
                .build()
                .execute(new ApiCallBack<BaseBean>(listener) {
                });
    }

    public static void getApprovalRoleList(Object tag, ApiRequestListener<List<ApprovalRole>> listener) {
        String url = HOST+"/saas/roles";
        Map<String, String> params = new ParamsMap.Builder().build();
        createGetHttpBuilder().tag(tag)
                .url(url)
                .params(params)
                .build().execute(new ApiCallBack<List<ApprovalRole>>(listener, ApprovalRole.class) {
        });
    }

    /**
     * The field-by-field overload and the object overload below both post to
     * /saas/apply/center/approve. price travels as a String and is not parsed here.
     */
    public static void agreeMidApproval(Object tag, String applyId, String comment, String price, ApiRequestListener listener) {
        String url = HOST+"/saas/apply/center/approve";
        String params = new ParamsMap.Builder()
                .addForJson("apply_id", applyId)
                .addForJson("comment", comment)
                .addForJson("price", price)
                .buildJsonObject();
        createPostJsonBuilder().tag(tag)
                .url(url)
                .content(params)
                .build()
                .execute(new ApiCallBack<BaseBean>(listener) {
                });
    }

    /**
     * The JSON body is taken entirely from the serialized data object, so its field names decide
     * the keys the server receives.
     */
    public static void agreeMidApproval(Object tag, AgreeMidApprovalResponse data, ApiRequestListener listener) {
        String url = HOST+"/saas/apply/center/approve";
        String params = new ParamsMap.Builder()
                .addObjectForJson(data)
                .buildJsonObject();
        createPostJsonBuilder().tag(tag)
                .url(url)
                .content(params)
                .build()
                .execute(new ApiCallBack<BaseBean>(listener) {
                });
    }

    /**
     * Transfer sends approver_id in place of price and does not include a price.
     */
    public static void transferMidApproval(Object tag, String applyId, String approverId, String comment, ApiRequestListener listener) {
        String url = HOST+"/saas/apply/center/pass";
        String params = new ParamsMap.Builder()
                .addForJson("apply_id", applyId)
                .addForJson("approver_id", approverId)
                .addForJson("comment", comment)
                .buildJsonObject();
        createPostJsonBuilder().tag(tag)
                .url(url)
                .content(params)
                .build()
                .execute(new ApiCallBack<BaseBean>(listener) {
                });
    }

    /**
     * Refusing sends the same three keys as agreeMidApproval, including price, but posts them to
     * the repulse endpoint.
     */
    public static void refuseMidApproval(Object tag, String applyId, String comment, String price, ApiRequestListener listener) {
        String url = HOST+"/saas/apply/center/repulse";
        String params = new ParamsMap.Builder()
                .addForJson("apply_id", applyId)
                .addForJson("comment", comment)
                .addForJson("price", price)
                .buildJsonObject();
        createPostJsonBuilder().tag(tag)
                .url(url)
                .content(params)
                .build()
                .execute(new ApiCallBack<BaseBean>(listener) {
                });
    }

    public static void getMidApprovalDetail(Object tag, String applyId, ApiRequestListener<MidApprovalDetail> listener) {
        String url = HOST+"/saas/apply/center/detail";
        Map<String, String> params = new ParamsMap.Builder()
                .add("apply_id", applyId)
                .build();
        createGetHttpBuilder().tag(tag)
                .url(url)
                .params(params)
                .build().execute(new ApiCallBack<MidApprovalDetail>(listener, MidApprovalDetail.class) {
        });
    }

    /**
     * order_price is never left out. A price whose absolute value is under 0.001 is sent as an
     * empty string. For example, 0.0 and 0.0005 both give "", while 120.5 gives "120.5".
     * expire_time carries flightStartTime as a plain decimal long, and productType becomes a path
     * segment.
     */
    public static void getInsuranceTypeList(Object tag, String productType, long flightStartTime, double price, ApiRequestListener<List<Insurance>> listener) {
        String url = HOST + "/v1/api/insurance/" + productType + "/categories";
        Map<String, String> params = new ParamsMap.Builder()
                .add("expire_time", "" + flightStartTime)
                .add("order_price", Math.abs(price) < 0.001 ? "" : price + "")
                .build();
        createGetCachedHttpBuilder("cache_short").tag(tag)
                .url(url)
                .params(params)
                .build()
                .execute(new ApiCallBack<List<Insurance>>(listener, Insurance.class) {
                });
    }

    public static void getBemoreCategoryList(Object tag, ApiRequestListener<List<BemoreCategory>> listener) {
        String url = HOST + "/bemore/v1/mall/product_classfications/do_list/";
        Map<String, String> params = new ParamsMap.Builder().build();
        createGetHttpBuilder().tag(tag)
                .url(url)
                .params(params)
                .build()
                .execute(new ApiCallBack<List<BemoreCategory>>(listener, BemoreCategory.class) {
                });
    }

    /**
     * categoryId is inserted into the path as given, so a null gives a "null" segment. The URLs in
     * the bemore calls end with a slash, and every one of them keeps it.
     */
    public static void getBemoreProductList(Object tag, String categoryId, ApiRequestListener<BemoreProductResult> listener) {
        String url = HOST + "/bemore/v1/mall/product_classfications/" + categoryId + "/do_retrieve/";
        Map<String, String> params = new ParamsMap.Builder().build();
        createGetHttpBuilder().tag(tag)
                .url(url)
                .params(params)
                .build()
                .execute(new ApiCallBack<BemoreProductResult>(listener, BemoreProductResult.class) {
                });
    }

    public static void getBemoreProductDetail(Object tag, String productId, ApiRequestListener<BemoreItem> listener) {
        String url = HOST + "/bemore/v1/mall/products/" + productId + "/do_retrieve/";
        Map<String, String> params = new ParamsMap.Builder().build();
        createGetHttpBuilder().tag(tag)
                .url(url)
                .params(params)
                .build()
                .execute(new ApiCallBack<BemoreItem>(listener, BemoreItem.class) {
                });
    }

    /**
     * The order request object is serialized whole into the body. Only a BaseBean is parsed back.
     */
    public static void bemoreCreateOrder(Object tag, BemoreCreateOrderRequest data, ApiRequestListener<BaseBean> listener) {
        String url = HOST + "/bemore/v1/mall/orders/do_create/";
        String params = new ParamsMap.Builder()
                .addObjectForJson(data)
                .buildJsonObject();
        createPostJsonBuilder().tag(tag)
                .url(url)
                .content(params)
                .build()
                .execute(new ApiCallBack<BaseBean>(listener) {
                });
    }

    public static void bemoreOrderList(Object tag, ApiRequestListener<List<BemoreOrder>> listener) {
        String url = HOST + "/bemore/v1/mall/orders/do_list/";

        Map<String, String> params = new ParamsMap.Builder().build();
        createGetHttpBuilder().tag(tag)
                .url(url)
                .params(params)
                .build()
                .execute(new ApiCallBack<List<BemoreOrder>>(listener, BemoreOrder.class) {
                });
    }

    public static void bemoreOrderDetail(Object tag, String orderId, ApiRequestListener<BemoreOrder> listener) {
        String url = HOST + "/bemore/v1/mall/orders/" + orderId + "/do_retrieve/";

        Map<String, String> params = new ParamsMap.Builder().build();
        createGetHttpBuilder().tag(tag)
                .url(url)
                .params(params)
                .build()
                .execute(new ApiCallBack<BemoreOrder>(listener, BemoreOrder.class) {
                });
    }

    public static void getMessageSummary(Object tag, ApiRequestListener<MessageSummaryResponse> listener) {
        String url = HOST + "/saas/message/general";
        Map<String, String> params = new ParamsMap.Builder().build();
        createGetHttpBuilder().tag(tag)
                .url(url)
                .params(params)
                .build()
                .execute(new ApiCallBack<MessageSummaryResponse>(listener, MessageSummaryResponse.class) {
                });
    }

    /**
     * Unlike the other methods here, this one returns the RequestCall after starting it, so the
     * caller keeps a handle to the request. page_size is fixed at 20, and page is sent as
     * page_num.
     */
    public static RequestCall getNotifyMessage(Object tag, int type, int page, ApiRequestListener<MsgResponse> listener) {
        String url = HOST + "/saas/message/message_list";
        Map<String, String> params = new ParamsMap.Builder()
                .add("order_type", "102")
                .add("consume_type", "100")
                .add("page_size", "20")
                .add("message_type", type + "")
                .add("page_num", String.valueOf(page))
                .build();
        RequestCall requestCall = createGetHttpBuilder().tag(tag)
                .url(url)
                .params(params)
                .build();
        requestCall.execute(new ApiCallBack<MsgResponse>(listener, MsgResponse.class) {
        });
        // The same RequestCall that was executed is returned, not a new one.
        return requestCall;
    }

    /**
     * Both branches ask for page_index 1 with page_size 1000 and never request a second page, so
     * the list holds only what one page returns. A type of 0 sends no module parameter, and any
     * other type is sent as module.
     */
    public static void getCostCenterList(Object tag, int type, int state, ApiRequestListener<List<CostCenterItem>> listener) {
        if (type == 0) {
            String url = HOST + "/uc/project/center/appList";
            Map<String, String> params = new ParamsMap.Builder()
                    .add("page_index", "1")
                    .add("page_size", "1000")
                    .add("state", state + "")
                    .add("see_range", "1")
                    .build();
            // This branch is identical to the one below except that it has no module parameter, so
            // edits to the shared parameters belong in both branches.
            createGetHttpBuilder().tag(tag)
                    .url(url)
                    .params(params)
                    .build()
                    .execute(new ApiCallBack<List<CostCenterItem>>(listener, CostCenterItem.class) {
                    });
        } else {
            String url = HOST + "/uc/project/center/appList";
            Map<String, String> params = new ParamsMap.Builder()
                    .add("page_index", "1")
                    .add("page_size", "1000")
                    .add("state", state + "")
                    .add("see_range", "1")
                    .add("module", type + "")
                    .build();
            createGetHttpBuilder().tag(tag)
                    .url(url)
                    .params(params)
                    .build()
                    .execute(new ApiCallBack<List<CostCenterItem>>(listener, CostCenterItem.class) {
                    });
        }
    }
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

    /**
     * Uses PUT with an explicitly created RequestBody instead of the POST JSON builder, so the
     * body's content type is whatever jsonMedia holds.
     */
    public static void setBatchAuthority(Object tag, BatchSetAuthorityRequest request, final ApiRequestListener<BaseBean> httpRequestListener) {
        createPutHttpBuilder()
                .tag(tag)
                .url(HOST + "/uc/organization/v2/modify_rules")
                .requestBody(RequestBody.create(jsonMedia, new ParamsMap.Builder()
                        .addObjectForJson(request)
                        .buildJsonObject()))
                .build()
                .execute(new ApiCallBack(httpRequestListener) {
                });
    }

    /**
     * createBudget and updateBudget both send the whole BudgetParam as JSON and differ only in
     * path. Any field added to BudgetParam is sent by both.
     */
    public static void createBudget(Object tag, BudgetParam request, final ApiRequestListener<BaseBean> httpRequestListener) {
        createPostJsonBuilder()
                .tag(tag)
                .url(HOST + "/saas/budget/create")
                .content(new ParamsMap.Builder()
                        .addObjectForJson(request)
                        .buildJsonObject())
                .build()
                .execute(new ApiCallBack(httpRequestListener) {
                });
    }

    /**
     * budgetId is turned into text before it is added, so 42 goes into the JSON as "42" rather
     * than as the number 42.
     */
    public static void deleteBudget(Object tag, int budgetId, final ApiRequestListener<BaseBean> httpRequestListener) {
        createPostJsonBuilder()
                .tag(tag)
                .url(HOST + "/saas/budget/delete")
                .content(new ParamsMap.Builder()
                        .addForJson("id", budgetId + "")
                        .buildJsonObject())
                .build()
                .execute(new ApiCallBack(httpRequestListener) {
                });
    }


    public static void updateBudget(Object tag, BudgetParam request, final ApiRequestListener<BaseBean> httpRequestListener) {
        createPostJsonBuilder()
                .tag(tag)
                .url(HOST + "/saas/budget/update")
                .content(new ParamsMap.Builder()
                        .addObjectForJson(request)
                        .buildJsonObject())
                .build()
                .execute(new ApiCallBack(httpRequestListener) {
                });
    }

    /**
     * page_size is fixed at 6 and only page_index comes from the caller, so each page holds at
     * most six budgets. Changing the 6 changes the page boundaries for every caller.
     * getBudgetListV2 has its own copy of the same value.
     */
    public static void getBudgetList(Object tag, int budgetType, int pageIndex, final ApiRequestListener<BudgetListResponse> httpRequestListener) {
        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/saas/budget/query_list")
                .params(new ParamsMap.Builder()
                        .add("budget_type", budgetType + "")
                        .add("page_index", pageIndex + "")
                        .add("page_size", "6")
                        .build())
                .build()
                .execute(new ApiCallBack(httpRequestListener, BudgetListResponse.class) {
                });
    }


    /**
     * Same query parameters as getBudgetList, including the fixed page_size of 6, but sent to the
     * saas_plus v2 path.
     */
    public static void getBudgetListV2(Object tag, int budgetType, int pageIndex, final ApiRequestListener<BudgetListResponse> httpRequestListener) {
        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/saas_plus/budget/v2/query_list")
                .params(new ParamsMap.Builder()
                        .add("budget_type", budgetType + "")
                        .add("page_index", pageIndex + "")
                        .add("page_size", "6")
                        .build())
                .build()
                .execute(new ApiCallBack(httpRequestListener, BudgetListResponse.class) {
                });
    }

    /**
     * The listener expects a list, but ApiCallBack is given the element class AppliedBean.
     * listFrequent and uploadInvoice use the same pairing of a list listener with an element
     * class.
     */
    public static void getAppliedList(Object tag, int budgetId, final ApiRequestListener<List<AppliedBean>> httpRequestListener) {
        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/saas_plus/budget/v2/use/query_list")
                .params(new ParamsMap.Builder()
                        .add("budget_id", budgetId + "")
                        .build())
                .build()
                .execute(new ApiCallBack(httpRequestListener, AppliedBean.class) {
                });
    }

    /**
     * The listener is raw and ApiCallBack gets no response class here, unlike queryUseBudget
     * below, which parses a BudgetUseResponse.
     */
    public static void editAppliedList(Object tag, AppliedParam request, final ApiRequestListener httpRequestListener) {
        createPostJsonBuilder()
                .tag(tag)
                .url(HOST + "/saas_plus/budget/v2/use/save")
                .content(new ParamsMap.Builder()
                        .addObjectForJson(request)
                        .buildJsonObject())
                .build()
                .execute(new ApiCallBack(httpRequestListener) {
                });
    }

    public static void queryUseBudget(Object tag, BudgetUseParam request, final ApiRequestListener<BudgetUseResponse> httpRequestListener) {
        createPostJsonBuilder()
                .tag(tag)
                .url(HOST + "/saas_plus/budget/v2/query_use_detail")
                .content(new ParamsMap.Builder()
                        .addObjectForJson(request)
                        .buildJsonObject())
                .build()
                .execute(new ApiCallBack(httpRequestListener, BudgetUseResponse.class) {
                });
    }

    /**
     * No query parameters are added, so nothing in the query itself names the employee whose
     * budget is returned.
     */
    public static void queryMyBudget(Object tag, final ApiRequestListener<BudgetUseResponse> httpRequestListener) {
        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/saas_plus/budget/v2/query_employee_detail")
                .params(new ParamsMap.Builder()
                        .build())
                .build()
                .execute(new ApiCallBack(httpRequestListener, BudgetUseResponse.class) {
                });

    }

    /**
     * applyId is added as given. It is the only parameter that selects which approval budget is
     * returned.
     */
    public static void queryApplybudget(Object tag, String applyId, final ApiRequestListener<ApprovalBudget> httpRequestListener) {
        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/saas_plus/budget/v2/query_apply_budget")
                .params(new ParamsMap.Builder()
                        .add("apply_id", applyId)
                        .build())
                .build()
                .execute(new ApiCallBack(httpRequestListener, ApprovalBudget.class) {
                });
    }

    /**
     * 查询用户是必填成本归属还是可选成本归属
     * @param type     成本归属填写来源1.部门2.成本归属
     */
    public static void queryCostCenterType(Object tag, int type, final ApiRequestListener<CostCenterType> httpRequestListener) {
        // type is converted to text before sending, so 2 goes out as "2".
        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/uc/organization/query_cost_attribution")
                .params(new ParamsMap.Builder()
                        .add("type", type + "")
                        .build())
                .build()
                .execute(new ApiCallBack(httpRequestListener, CostCenterType.class) {
                });
    }

    /**
     * All three listFrequent overloads call the same path and differ only in the query parameters
     * they send. This one sends user_id alone.
     */
    public static void listFrequent(Object tag, String userId, final ApiRequestListener<List<PassengerResponse>> httpRequestListener) {
        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/uc/frequent/query_orgnazation_list")
                .params(new ParamsMap.Builder()
                        .add("user_id", userId)
                        .build())
                .build()
                .execute(new ApiCallBack(httpRequestListener, PassengerResponse.class) {
                });
    }

    /**
     * Sends user_id together with frequent_type. frequentType is converted to text, so 3 is sent
     * as "3".
     */
    public static void listFrequent(Object tag, String userId, int frequentType, final ApiRequestListener<List<PassengerResponse>> httpRequestListener) {
        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/uc/frequent/query_orgnazation_list")
                .params(new ParamsMap.Builder()
                        .add("user_id", userId)
                        .add("frequent_type", frequentType + "")
                        .build())
                .build()
                .execute(new ApiCallBack(httpRequestListener, PassengerResponse.class) {
                });
    }

    /**
     * Unlike the other two overloads, this one sends no user_id and always sends use_type "2".
     */
    public static void listFrequent(Object tag, int frequentType, final ApiRequestListener<List<PassengerResponse>> httpRequestListener) {
        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/uc/frequent/query_orgnazation_list")
                .params(new ParamsMap.Builder()
                        .add("frequent_type", frequentType + "")
                        .add("use_type", "2")
                        .build())
                .build()
                .execute(new ApiCallBack(httpRequestListener, PassengerResponse.class) {
                });
    }

    public static void getAliPaySign(Object tag, final ApiRequestListener<AliPaySign> httpRequestListener) {
        // A freshly constructed AliPayAuthInfo is serialized as it is. The body therefore carries
        // only the values that class sets by itself.
        AliPayAuthInfo aliPayAuthInfo = new AliPayAuthInfo();
        createPostJsonBuilder()
                .tag(tag)
                .url(HOST + "/dinner/user/alipay/sign")
                .content(new ParamsMap.Builder()
                        .addObjectForJson(aliPayAuthInfo)
                        .buildJsonObject())
                .build()
                .execute(new ApiCallBack(httpRequestListener, AliPaySign.class) {
                });
    }

    /**
     * String.valueOf turns the two flags into "true" or "false". The auth code goes under the key
     * authCode, written in camelCase, while the two flags use snake_case keys; every key is sent
     * exactly as written.
     */
    public static void bindAliPay(Object tag, String authCode, boolean needAlipayBind, boolean needCrowdsUp, final ApiRequestListener<AliPayUserInfo> httpRequestListener) {
        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/dinner/user/alipay/bind")
                .params(new ParamsMap.Builder()
                        .add("authCode", authCode)
                        .add("need_alipay_bind", String.valueOf(needAlipayBind))
                        .add("need_crowds_up", String.valueOf(needCrowdsUp))
                        .build())
                .build()
                .execute(new ApiCallBack(httpRequestListener, AliPayUserInfo.class) {
                });
    }

    /**
     * As with queryMyBudget, the query is empty, so nothing in it names whose binding is read.
     */
    public static void getBindAliPayUserInfo(Object tag, final ApiRequestListener<AliPayUserInfo> httpRequestListener) {
        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/uc/alipay/employee/relation/get")
                .params(new ParamsMap.Builder()
                        .build())
                .build()
                .execute(new ApiCallBack(httpRequestListener, AliPayUserInfo.class) {
                });
    }


    /**
     * addObject expands the OrderListRequest into query parameters instead of a JSON body, because
     * this is a GET.
     */
    public static void getDiningOrderList(Object tag, OrderListRequest request, final ApiRequestListener<DiningOrder> httpRequestListener) {
        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/dinner/orders")
                .params(new ParamsMap.Builder()
                        .addObject(request)
                        .build())
                .build()
                .execute(new ApiCallBack(httpRequestListener, DiningOrder.class) {
                });
    }


    /**
     * orderId becomes the last path segment. An empty orderId leaves the URL ending in
     * "/dinner/order/detail/".
     */
    public static void getDiningOrder(Object tag, String orderId, final ApiRequestListener<DiningOrderDetail> httpRequestListener) {
        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/dinner/order/detail/" + orderId)
                .params(new ParamsMap.Builder()
                        .build())
                .build()
                .execute(new ApiCallBack(httpRequestListener, DiningOrderDetail.class) {
                });
    }

    /**
     * order_id goes in the JSON body, not in the path as in getDiningOrder and
     * deleteDiningOrderImg. The body is built with buildJson(), not buildJsonObject() as in the
     * other JSON posts here.
     */
    public static void CancelDiningOrder(Object tag, String orderId, final ApiRequestListener<BaseBean> httpRequestListener) {
        createPostJsonBuilder()
                .url(HOST + "/dinner/order/cancel")
                .tag(tag)
                .content(new ParamsMap.Builder()
                        .add("order_id", orderId)
                        .buildJson())
                .build()
                .execute(new ApiCallBack(httpRequestListener) {
                });
    }


    public static void getDiningInvoiceTitle(Object tag, final ApiRequestListener<InvoiceTitle> httpRequestListener) {
        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/dinner/user/invoice/title")
                .params(new ParamsMap.Builder()
                        .build())
                .build()
                .execute(new ApiCallBack(httpRequestListener, InvoiceTitle.class) {
                });
    }


    /**
     * The order is identified only by the path. The JSON body comes from an empty builder.
     */
    public static void deleteDiningOrderImg(Object tag, String orderId, final ApiRequestListener<BaseBean> httpRequestListener) {
        createPostJsonBuilder()
                .tag(tag)
                .url(HOST + "/dinner/order/imgdel/" + orderId)
                .content(new ParamsMap.Builder()
                        .buildJsonObject())
                .build()
                .execute(new ApiCallBack(httpRequestListener) {
                });
    }

    /**
     * Unlike getDinnerPreCheck, this check registers no failure entity listener, and it posts to a
     * path outside /dinner.
     */
    public static void getCheckDinner(Object tag, CheckDinnerRequest checkOrderRequest, final ApiRequestListener<CheckDinnerEntity> httpRequestListener) {
        createPostJsonBuilder()
                .tag(tag)
                .url(HOST + "/order/check/dinner")
                .content(new ParamsMap.Builder().addObjectForJson(checkOrderRequest).buildJsonObject())
                .build()
                .execute(new ApiCallBack(httpRequestListener, CheckDinnerEntity.class) {
                });
    }

    /**
     * This is the only method here that gives ApiCallBack a second listener, the
     * ApiRequestFailEntityListener. All the other methods pass only the success listener, plus a
     * response class where there is one.
     */
    public static void getDinnerPreCheck(Object tag, PrecheckDinnerRequest request,
                                         final ApiRequestListener<CheckDinnerEntity> httpRequestListener,
                                         final ApiRequestFailEntityListener<CheckDinnerEntity> apiRequestFailEntityListener) {
        createPostJsonBuilder()
                .tag(tag)
                .url(HOST + "/dinner/order/pre_check")
                .content(new ParamsMap.Builder().addObjectForJson(request).buildJsonObject())
                .build()
                .execute(new ApiCallBack<CheckDinnerEntity>(httpRequestListener, apiRequestFailEntityListener, CheckDinnerEntity.class) {
                });
    }

    /**
     * Order creation passes only the success listener and the PlaceOrderEntity class; there is no
     * separate failure entity listener here.
     */
    public static void getPlaceOrder(Object tag, PlaceOrderRequest placeOrderRequest, final ApiRequestListener<PlaceOrderEntity> httpRequestListener) {
        createPostJsonBuilder()
                .tag(tag)
                .url(HOST + "/dinner/order/create")
                .content(new ParamsMap.Builder()
                        .addObjectForJson(placeOrderRequest)
                        .buildJsonObject())
                .build()
                .execute(new ApiCallBack<PlaceOrderEntity>(httpRequestListener, PlaceOrderEntity.class) {
                });
    }

    public static void getAlipayCheck(Object tag, final ApiRequestListener<AliPayUserInfo> httpRequestListener) {
        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/dinner/user/alipay/check")
                .params(new ParamsMap.Builder()
                        .build())
                .build()
                .execute(new ApiCallBack(httpRequestListener, AliPayUserInfo.class) {
                });
    }

    /**
     * 查询企业场景的设置
     */

    public static RequestCall getServiceFillInOrderReasonSetting(Object tag, final ApiRequestListener<ReasonSettingResponse> httpRequestListener) {
        RequestCall requestCall = createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/saas/reason/setup/query")
                .params(new ParamsMap.Builder()
                        .build())
                .build();
        // execute is called before the RequestCall is returned. The caller therefore gets a handle
        // to a request that is already running, not one it still has to start. The other methods
        // that return a RequestCall work the same way.
        requestCall.execute(new ApiCallBack(httpRequestListener, ReasonSettingResponse.class) {
        });
        return requestCall;
    }

    /**
     * 查询酒店规则信息
     */
    public static RequestCall getHotelRuleInfo(Object tag, String areaId, final ApiRequestListener<HotelRulesInfo> httpRequestListener) {
        // The area goes in as a single JSON field named "areaId", in camelCase. This method also
        // starts the call before returning it.
        RequestCall requestCall = createPostJsonBuilder()
                .tag(tag)
                .url(HOST + "/saas/rules/hotel/info")
                .content(new ParamsMap.Builder()
                        .addForJson("areaId", areaId)
                        .buildJsonObject())
                .build();
        requestCall.execute(new ApiCallBack(httpRequestListener, HotelRulesInfo.class) {
        });
        return requestCall;
    }

    /**
     * The car variant posts to the uc fuqianla path. getFuQianLeOrder sends the same
     * FuQianLaRequest to the fbp payment path, so a caller selects the backend by choosing the
     * method.
     */
    public static void getCarFuQianLeOrder(Object tag, FuQianLaRequest request, final ApiRequestListener<FuQianLaOrder> httpRequestListener) {
        createPostJsonBuilder()
                .tag(tag)
                .url(HOST + "/uc/fuqianla/order/create")
                .content(new ParamsMap.Builder()
                        .addObjectForJson(request)
                        .buildJsonObject())
                .build()
                .execute(new ApiCallBack<FuQianLaOrder>(httpRequestListener, FuQianLaOrder.class) {
                });
    }

    public static void getFuQianLeOrder(Object tag, FuQianLaRequest request, final ApiRequestListener<FuQianLaOrder> httpRequestListener) {
        createPostJsonBuilder()
                .tag(tag)
                .url(HOST + "/fbp/payment/order/create/v1")
                .content(new ParamsMap.Builder()
                        .addObjectForJson(request)
                        .buildJsonObject())
                .build()
                .execute(new ApiCallBack<FuQianLaOrder>(httpRequestListener, FuQianLaOrder.class) {
                });
    }

    /**
     * The three cashier methods from here on all post their request object as JSON to a
     * /cashier/pay/.../v2 path. They differ only in path, request type and the response class that
     * is parsed.
     */
    public static void payability(Object tag, PayOrderRequest request, final ApiRequestListener<PayOrderBean> httpRequestListener) {
        createPostJsonBuilder()
                .tag(tag)
                .url(HOST + "/cashier/pay/payability/v2")
                .content(new ParamsMap.Builder()
                        .addObjectForJson(request)
                        .buildJsonObject())
                .build()
                .execute(new ApiCallBack<FuQianLaOrder>(httpRequestListener, PayOrderBean.class) {
                });
    }

    public static void payordertrade(Object tag, PayOrderPreRequest request, final ApiRequestListener<PayOrderPreBean> httpRequestListener) {
        createPostJsonBuilder()
                .tag(tag)
                .url(HOST + "/cashier/pay/payordertrade/v2")
                .content(new ParamsMap.Builder()
                        .addObjectForJson(request)
                        .buildJsonObject())
                .build()
                .execute(new ApiCallBack<FuQianLaOrder>(httpRequestListener, PayOrderPreBean.class) {
                });
    }

    public static void paythirdtrade(Object tag, PayOrderPreThirdRequest request, final ApiRequestListener<PayOrderPreBean> httpRequestListener) {
        createPostJsonBuilder()
                .tag(tag)
                .url(HOST + "/cashier/pay/paythirdtrade/v2")
                .content(new ParamsMap.Builder()
                        .addObjectForJson(request)
                        .buildJsonObject())
                .build()
                .execute(new ApiCallBack<FuQianLaOrder>(httpRequestListener, PayOrderPreBean.class) {
                });
    }

    /**
     * Same split as the order methods: the car variant signs through the uc fuqianla path, and
     * getFuQianLeSign signs through the fbp payment path. Both take the same request type and
     * parse the same response class.
     */
    public static void getCarFuQianLeSign(Object tag, FuQianLaSignRequest request, final ApiRequestListener<CashierBean> httpRequestListener) {
        createPostJsonBuilder()
                .tag(tag)
                .url(HOST + "/uc/fuqianla/auth/sign")
                .content(new ParamsMap.Builder()
                        .addObjectForJson(request)
                        .buildJsonObject())
                .build()
                .execute(new ApiCallBack<CashierBean>(httpRequestListener, CashierBean.class) {
                });
    }

    public static void getFuQianLeSign(Object tag, FuQianLaSignRequest request, final ApiRequestListener<CashierBean> httpRequestListener) {
        createPostJsonBuilder()
                .tag(tag)
                .url(HOST + "/fbp/payment/auth/sign/v1")
                .content(new ParamsMap.Builder()
                        .addObjectForJson(request)
                        .buildJsonObject())
                .build()
                .execute(new ApiCallBack<CashierBean>(httpRequestListener, CashierBean.class) {
                });
    }


    /**
     * No parameters are sent; the rule detail is requested for whoever the request is made as.
     */
    public static void getCarRuleDetails(Object tag, final ApiRequestListener<CarRuleDetails> httpRequestListener) {
        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/saas/car/rules/employee/rule/detail")
                .params(new ParamsMap.Builder()
                        .build())
                .build()
                .execute(new ApiCallBack<CarRuleDetails>(httpRequestListener, CarRuleDetails.class) {
                });
    }

    /**
     * 查询酒店预订状态
     */
    public static RequestCall getHotelPri(Object tag, TripPriRequest request, final ApiRequestListener<TripPriResult> httpRequestListener) {
        // The trip permission checks below (hotel, grab train, train, air and international air)
        // all take a TripPriRequest, parse a TripPriResult, and differ only in path. Each one
        // starts its call before returning it.
        RequestCall requestCall = createPostJsonBuilder()
                .tag(tag)
                .url(HOST + "/saas/order/check/hotelPri")
                .content(new ParamsMap.Builder()
                        .addObjectForJson(request)
                        .buildJsonObject())
                .build();
        requestCall.execute(new ApiCallBack<TripPriResult>(httpRequestListener, TripPriResult.class) {
        });

        return requestCall;
    }

    /**
     * 查询抢火车权限
     */
    public static RequestCall getGrabTrainPri(Object tag, TripPriRequest request, final ApiRequestListener<TripPriResult> httpRequestListener) {
        RequestCall requestCall = createPostJsonBuilder()
                .tag(tag)
                .url(HOST + "/saas/order/check/grapTrain")
                .content(new ParamsMap.Builder()
                        .addObjectForJson(request)
                        .buildJsonObject())
                .build();

        requestCall.execute(new ApiCallBack<TripPriResult>(httpRequestListener, TripPriResult.class) {
        });
        return requestCall;
    }

    /**
     * 查询火车票预定状态
     */
    public static RequestCall getTrainPri(Object tag, TripPriRequest request, final ApiRequestListener<TripPriResult> httpRequestListener) {
        RequestCall requestCall = createPostJsonBuilder()
                .tag(tag)
                .url(HOST + "/saas/order/check/trainPri")
                .content(new ParamsMap.Builder()
                        .addObjectForJson(request)
                        .buildJsonObject())
                .build();
        requestCall.execute(new ApiCallBack<TripPriResult>(httpRequestListener, TripPriResult.class) {
        });
        return requestCall;
    }

    /**
     * 查询机票预定状态
     */
    public static RequestCall getArilPri(Object tag, TripPriRequest request, final ApiRequestListener<TripPriResult> httpRequestListener) {
        RequestCall requestCall = createPostJsonBuilder()
                .tag(tag)
                .url(HOST + "/saas/order/check/airPri")
                .content(new ParamsMap.Builder()
                        .addObjectForJson(request)
                        .buildJsonObject())
                .build();
        requestCall.execute(new ApiCallBack<TripPriResult>(httpRequestListener, TripPriResult.class) {
        });
        return requestCall;
    }

    /**
     * 查询国际机票预定状态
     */
    public static RequestCall getInterArilPri(Object tag, TripPriRequest request, final ApiRequestListener<TripPriResult> httpRequestListener) {
        RequestCall requestCall = createPostJsonBuilder()
                .tag(tag)
                .url(HOST + "/saas/order/check/intlAirPri")
                .content(new ParamsMap.Builder()
                        .addObjectForJson(request)
                        .buildJsonObject())
                .build();
        requestCall.execute(new ApiCallBack<TripPriResult>(httpRequestListener, TripPriResult.class) {
        });
        return requestCall;
    }

    /**
     * 查询是否显示填写备注
     */
    public static void isFillRemark(Object tag, final ApiRequestListener<IsFillRemarkResponse> httpRequestListener) {
        // The query is empty; the response class IsFillRemarkResponse carries the answer.
        createGetHttpBuilder()
                .tag(tag)
                .url(HOST + "/companies/orders/isDisplayRemark")
                .params(new ParamsMap.Builder()
                        .build())
                .build()
                .execute(new ApiCallBack(httpRequestListener, IsFillRemarkResponse.class) {
                });
    }


    /**
     * 上传发票
     */
    public static void uploadInvoice(Object tag, String orderId, UploadInvoiceBean request, final ApiRequestListener<List<PicUploadEntity>> httpRequestListener) {
        // orderId picks the order through the path, and the invoice data goes in the body. The
        // result is handed to the listener as a list typed by PicUploadEntity.
        createPostJsonBuilder()
                .tag(tag)
                .url(HOST + "/dinner/order/img/bind/" + orderId)
                .content(new ParamsMap.Builder()
                        .addObjectForJson(request)
                        .buildJsonObject())
                .build()
                .execute(new ApiCallBack(httpRequestListener, PicUploadEntity.class) {
                });
    }

    /**
     * 上传用户头像
     * */
    public static void uploadUserIcon(Object requestTag,UploadIcon upload_icon, ApiRequestListener<BaseBean> listener){
        String url = HOST + "/uc/user/update/avatar";
        // Every request carries the caller's tag so that all calls started for it can be found
        // together, for example to cancel them by tag. The trailing {} creates an anonymous
        // subclass, whose generic superclass keeps the BaseBean type argument readable at runtime.
        createPostJsonBuilder()
                .tag(requestTag)
                .url(url)
                .content(new ParamsMap.Builder().addObjectForJson(upload_icon).buildJsonObject())
                .build()
                .execute(new ApiCallBack<BaseBean>(listener) {});
    }

    /**
     * 上传企业 logo
     * */
    public static void uploadCompanyIcon(Object requestTag,UpCompanyIcon upload_icon, ApiRequestListener<BaseBean> listener){
        String url = HOST + "/uc/company/logo/save";
        // The logo bean is serialized whole into the JSON body, the same way as the avatar upload.
        createPostJsonBuilder()
                .tag(requestTag)
                .url(url)
                .content(new ParamsMap.Builder().addObjectForJson(upload_icon).buildJsonObject())
                .build()
                .execute(new ApiCallBack<BaseBean>(listener) {});
    }

    /**
     * 重新申请企业
     * */
    public static void companylogout(Object requestTag,LogoutCompanyBean logoutCompanyBean, ApiRequestListener<BaseBean> listener){
        String url = HOST + "/uc/user/company/logout";
        // This posts the bean as JSON to the company logout path.
        createPostJsonBuilder()
                .tag(requestTag)
                .url(url)
                .content(new ParamsMap.Builder().addObjectForJson(logoutCompanyBean).buildJsonObject())
                .build()
                .execute(new ApiCallBack<BaseBean>(listener) {});
    }



    /**
     *  获取本人信息
     **/
    public static RequestCall getOwneInfo(Object requestTag, ApiRequestListener<PassengerResponse> successListener, ApiRequestDataNullListener dataNullListener) {
        // No query parameters are added. The empty ParamsMap keeps the builder chain the same as
        // in the other GET calls.
        String url = HOST + "/uc/frequent/owner_info";
        RequestCall call = createGetHttpBuilder()
                .tag(requestTag)
                .url(url)
                .params(new ParamsMap.Builder().build())
                .build();

        // This is the only call here that passes a separate listener for a response that arrives
        // without data, plus the target class for parsing. The call is started before it is
        // returned, so the caller gets a handle to a call that is already running.
        call.execute(new ApiCallBack(successListener, dataNullListener, PassengerResponse.class) {});

        return call;
    }

    /**提交用户选择的物流信息
     * @param returnId 退货单id
     * @param logisticsCompany 物流公司简称
     * @param logisticsNum 物流单号*/
    public static void submitReturnExpressInfo(Object requestTag, String returnId, String logisticsCompany, String logisticsNum, ApiRequestListener requestListener){
        String url = HOST + "/v1/api/mall/after_sale/fbself/return/delivery";
        // This submission is sent as a GET. The return id and the logistics data travel as the
        // query parameters id, company and number.
        GetBuilder getBuilder = createGetHttpBuilder()
                .tag(requestTag)
                .url(url);
        Map<String, String> paramsMap = new ParamsMap.Builder()
                .add("id", returnId)
                .add("company", logisticsCompany)
                .add("number", logisticsNum)
                .build();
        // The parameters are attached after the builder is tagged and given its URL. The call is
        // then executed at once, and nothing is returned.
        RequestCall call = getBuilder.params(paramsMap).build();
        call.execute(new ApiCallBack(requestListener) {
        });
    }

    /**
     * 久候检查中文名字
     * */
    public static void checkJingHangContactName(Object requestTag, String name, ApiRequestListener listener){
        String url = HOST + "/v1/api/air/order/checkname";
        ContactCheckRequest request = new ContactCheckRequest();
        // Every check sends this same fixed vendor id. Only the name varies between calls.
        request.setVendor_id(110);
        // The server takes a list of passenger names, so the single name is wrapped in a
        // one-element list.
        ArrayList list = new ArrayList();
        list.add(name);
        request.setPassengernames(list);
        createPostJsonBuilder()
                .tag(requestTag)
                .url(url)
                .content(new ParamsMap.Builder().addObjectForJson(request).buildJsonObject())
                .build()
                .execute(new ApiCallBack(listener) {});
    }

    /**
     * 获取到内部订单号
     */

    public static void crestate(Object requestTag, String orderId, ApiRequestListener listener) {
        // This shares its URL with the overload below. This one posts only the order id under the
        // single key "content", built with buildJson instead of a serialized object.
        String url = HOST + "/v1/api/train/crestate";
        createPostJsonBuilder()
                .tag(requestTag)
                .url(url)
                .content(new ParamsMap.Builder().add("content", orderId).buildJson())
                .build()
                .execute(new ApiCallBack(listener) {});
    }


    /**
     * 创建 退款类 合同预订单
     */

    public static void crestate(Object requestTag, CrestateRequest request, ApiRequestListener listener) {
        // This posts the whole CrestateRequest as the JSON body to the same endpoint as the
        // overload above. Which overload runs depends only on the argument type.
        String url = HOST + "/v1/api/train/crestate";

        createPostJsonBuilder()
                .tag(requestTag)
                .url(url)
                .content(new ParamsMap.Builder().addObjectForJson(request).buildJsonObject())
                .build()
                .execute(new ApiCallBack(listener) {});
    }
    /**
     * 获取我的关注的行程列表
     */
    public static void getAttentionTravelList(Object requestTag, String offset, ApiRequestListener<AttentionTravalList> listener) {
        // The value passed as offset is sent under the key "id". Callers must pass whatever the
        // server expects in "id".
        String url = HOST + "/uc/attention/trip/wait_trip_list";
        createGetHttpBuilder()
                .tag(requestTag)
                .url(url)
                .params(new ParamsMap.Builder().add("id", offset).build())//添加参数
                .build()
                .execute(new ApiCallBack(listener,AttentionTravalList.class) {});

    }
    /**
     * 同步任务状态
     */
    public static void syncAttentionTrip(Object requestTag, SyncTripRequest request, ApiRequestListener listener) {
        // The request object is posted whole as the JSON body.
        String url = HOST + "/uc/attention/trip/sync_status";
        //同步行程状态
        createPostJsonBuilder()
                .tag(requestTag)
                .url(url)
                .content(new ParamsMap.Builder().addObjectForJson(request).buildJsonObject())
                .build()
                .execute(new ApiCallBack(listener) {});
    }

    /**
     * 查看行程详情
     */
    public static void getAttentionTravelDetail(Object requestTag, String offset, ApiRequestListener<TripChildListBean> listener) {
        // As in the list call, offset is sent under the key "id".
        String url = HOST + "/uc/attention/trip/detail";
        createGetHttpBuilder()
                .tag(requestTag)
                .url(url)
                .params(new ParamsMap.Builder().add("id", offset).build())//添加参数
                .build()
                .execute(new ApiCallBack(listener,TripChildListBean.class) {});
    }
    /**
     * 查看历史行程
     */
    public static void getAttentionHistorialTravel(Object requestTag, int page, ApiRequestListener<HistorialTravel> listener) {
        // The page size is fixed at 20. page_no is the int page turned into text, e.g. 2 becomes
        // "2".
        String url = HOST + "/uc/attention/trip/history_trip_list";
        createGetHttpBuilder()
                .tag(requestTag)
                .url(url)
                .params(new ParamsMap.Builder()
                        .add("page_no",page+"")
                        .add("page_size","20")
                        .build())//添加参数
                .build()
                .execute(new ApiCallBack(listener,HistorialTravel.class) {});
    }
    /**
     * 删除历史行程
     */
    public static void deleteHistorialTravel(Object requestTag, String id, ApiRequestListener<BaseBean> listener) {
        String url = HOST + "/uc/attention/trip/delete";
        createGetHttpBuilder()
                .tag(requestTag)
                .url(url)
                .params(new ParamsMap.Builder()
                        .add("id",id)
                        .build())//添加参数
                .build()
                .execute(new ApiCallBack<BaseBean>(listener) {});
    }

    /**
     * 关注人申请接口
     */
    public static void getAttentionApproval(Object requestTag, ApiRequestListener<AttentionApprovalResult> listener) {
        // This GET has no parameters, and the reply is parsed into AttentionApprovalResult.
        String url = HOST + "/saas/apply/v2/query_initialize_apply";
        createGetHttpBuilder()
                .tag(requestTag)
                .url(url)
                .params(new ParamsMap.Builder().build())//添加参数
                .build()
                .execute(new ApiCallBack(listener,AttentionApprovalResult.class) {});
    }

    /**
     * 获取管理后台信息
     */
    public static void getWorkbench(Object requestTag, ApiRequestListener<WorkInfo> listener) {
        // This GET has no parameters, and the reply is parsed into WorkInfo.
        String url = HOST + "/api/appgate/my/workbench";
        createGetHttpBuilder()
                .tag(requestTag)
                .url(url)
                .params(new ParamsMap.Builder().build())
                .build()
                .execute(new ApiCallBack(listener, WorkInfo.class) {});
    }


    /**
     * 获取购物车商品列表
     */
    public static void getShoppingCartProductList(Object requestTag, int orderType, ApiRequestListener<EditProductResult> listener) {
        // The order type is sent as decimal text under "order_type".
        String url = HOST + "/mall_biz/mall/cart/getCartItems";
        createGetHttpBuilder()
                .tag(requestTag)
                .url(url)
                .params(new ParamsMap.Builder()
                        .add("order_type", orderType + "")
                        .build())//添加参

                .build()
                .execute(new ApiCallBack(listener, EditProductResult.class) {});
    }

    /**
     * 编辑商品
     */
    public static RequestCall EditShoppingCartProduct(Object requestTag, Product product, ApiRequestListener<EditProductResult> listener) {
        // Editing posts the whole Product as JSON to the cart's addItem path.
        String url = HOST + "/mall_biz/mall/cart/addItem";
        RequestCall call = createPostJsonBuilder()
                .tag(requestTag)
                .url(url)
                .content(new ParamsMap.Builder()
                        .addObjectForJson(product)
                        .buildJsonObject())// 添加参数
                .build();

        // The call is executed first and then returned. The caller keeps a handle to a request
        // that is already running and must not execute it again.
        call.execute(new ApiCallBack(listener, EditProductResult.class) {});

        return call;
    }

    /**
     * 全选
     */
    public static void selectedAllShoppingCartProductList(Object requestTag, int orderType, int checked, ApiRequestListener<EditProductResult> listener) {
        // checked is sent under the key "checked_type", and orderType under "order_type", both as
        // decimal text.
        String url = HOST + "/mall_biz/mall/cart/setChecked";
        createGetHttpBuilder()
                .tag(requestTag)
                .url(url)
                .params(new ParamsMap.Builder()
                        .add("order_type", orderType + "")
                        .add("checked_type", checked + "")
                        .build())//添加参

                .build()
                .execute(new ApiCallBack(listener, EditProductResult.class) {});
    }

    /**
     * 删除
     */
    public static void deleteShoppingCartProduct(Object requestTag, String product_id, int orderType, ApiRequestListener<DeleteShoppingCartProduct> listener) {
        // The product id goes under "id", with the order type as decimal text.
        String url = HOST + "/mall_biz/mall/cart/deleteItem";
        createGetHttpBuilder()
                .tag(requestTag)
                .url(url)
                .params(new ParamsMap.Builder()
                        .add("id", product_id)
                        .add("order_type", orderType + "")
                        .build())//添加参
                .build()
                .execute(new ApiCallBack(listener, DeleteShoppingCartProduct.class) {});
    }

    /**
     * 再次购买商品
     */
    public static RequestCall ReBuyProduct(Object requestTag, ReBuyRequest request, ApiRequestListener<BaseBean> listener) {
        String url = HOST + "/mall_biz/mall/cart/buyAgain";
        RequestCall call = createPostJsonBuilder()
                .tag(requestTag)
                .url(url)
                .content(new ParamsMap.Builder().addObjectForJson(request).buildJsonObject())//添加参数
                .build();

        // This is executed before returning, as in EditShoppingCartProduct. The returned call is
        // already in flight.
        call.execute(new ApiCallBack(listener) {});

        return call;
    }
    /**
     * 消费分析
     */

    public static void consumenalyze(Object requestTag, String city, ApiRequestListener<ConsumeAnalyzeBean> listener) {
        // The city argument is sent under the key "resource_type".
        String url = HOST + "/uc/privilege/consume_analyze";
        createGetHttpBuilder()
                .tag(requestTag)
                .url(url)
                .params(new ParamsMap.Builder()
                        .add("resource_type", city)

                        .build())//添加参
                .build()
                .execute(new ApiCallBack(listener, ConsumeAnalyzeBean.class) {});
    }

    /**
     * 获取页面提示语
     */

    public static void paytips(Object requestTag,ApiRequestListener<CarPayTips> listener) {
        // This GET has no parameters, and the reply is parsed into CarPayTips.
        String url = HOST + "/saas/car/rules/pricelimit/paytips";
        createGetHttpBuilder()
                .tag(requestTag)
                .url(url)
                .params(new ParamsMap.Builder()
                        .build())//添加参
                .build()
                .execute(new ApiCallBack(listener, CarPayTips.class) {});
    }

    /**
     * This loads the new mall configuration with no parameters. The reply is parsed into
     * NewMallConfig.
     */
    public static void getNewMallConfig(Object requestTagX,ApiRequestListener<NewMallConfig> listener) {
        String url = HOST + "/stereo/open/config/private/mall/index";
        createGetHttpBuilder()
                .tag(requestTagX)
                .url(url)
                .params(new ParamsMap.Builder()
                        .build())
                .build()
                .execute(new ApiCallBack(listener,NewMallConfig.class) {});
    }

    /**
     * 获取商城推荐产品
     * */
    public static void getRecommendPurchase(Object requestTagX,String offset,ApiRequestListener<NewMallRecommendResult> listener) {
        // This endpoint uses camelCase keys (pageSize, pageIndex), unlike the snake_case keys used
        // elsewhere. The page size is fixed at "20".
        String url = HOST + "/stereo/open/config/private/mall/recommend/goods";
        createGetHttpBuilder()
                .tag(requestTagX)
                .url(url)
                .params(new ParamsMap.Builder()
                        .add("pageSize","20")
                        .add("pageIndex",offset)
                        .build())
                .build()
                .execute(new ApiCallBack(listener,NewMallRecommendResult.class) {});
    }

    /**
     * 获取新商城频道详情
     * */
    public static void getNewMallChannel(Object requestTagX,String config_id,String target_id,String offset,ApiRequestListener<ChannelDetail> listener) {
        // The page size is again fixed at 20. config_id and target_id are passed through
        // unchanged, and a null value goes to ParamsMap as is.
        String url = HOST + "/stereo/open/config/private/mall/channel/goods";
        createGetHttpBuilder()
                .tag(requestTagX)
                .url(url)
                .params(new ParamsMap.Builder()
                        .add("config_id",config_id)
                        .add("target_id",target_id)
                        .add("pageIndex",offset)
                        .add("pageSize","20")
                        .build())
                .build()
                .execute(new ApiCallBack(listener,ChannelDetail.class) {});
    }

    /**
     * 获取商城推荐卡类商品
     * */
    public static void getCardList(Object requestTagX,ApiRequestListener<List<CardResult>> listener) {
        // This GET has no parameters.
        String url = HOST + "/v1/welfare_biz/category/searchSpu";
        createGetHttpBuilder()
                .tag(requestTagX)
                .url(url)
                .params(new ParamsMap.Builder()
                        .build())
                .build()
                .execute(new ApiCallBack(listener,CardResult.class) {});
    }

    /**
     *获取卡详情
     * */
    public static void getCardDetail(Object requestTagX,String spu_id,ApiRequestListener<CardDetail> listener) {
        // The card is looked up by spu_id alone.
        String url = HOST + "/v1/welfare_biz/category/getCardComboInfo";
        createGetHttpBuilder()
                .tag(requestTagX)
                .url(url)
                .params(new ParamsMap.Builder()
                        .add("spu_id",spu_id)
                        .build())
                .build()
                .execute(new ApiCallBack(listener,CardDetail.class) {});
    }

    /**
     * 创建卡订单
     **/
    public static void  createCardOrder(Object requestTagX,CreateCardOrderRequest request,ApiRequestListener<OrderIdBean> listener) {
        // Even though this creates an order, the request object is added with addObject to a GET
        // builder. Its fields therefore travel as query parameters, not as a JSON body.
        String url = HOST + "/v1/welfare_biz/category/createOrderInfo";
        createGetHttpBuilder()
                .tag(requestTagX)
                .url(url)
                .params(new ParamsMap.Builder()
                        .addObject(request)
                        .build())
                .build()
                .execute(new ApiCallBack(listener,OrderIdBean.class) {});
    }

    /**
     * This cancels a card order by order_id. Only the shared result bean is expected back, so no
     * class is passed for parsing.
     */
    public static void cancelCardOrder(Object requestTagX,String order_id,ApiRequestListener<BaseBean> baseBeanApiRequestListener) {
        String url = HOST + "/v1/welfare_biz/category/cancelOrder";
        createGetHttpBuilder()
                .tag(requestTagX)
                .url(url)
                .params(new ParamsMap.Builder()
                        .add("order_id",order_id)
                        .build())
                .build()
                .execute(new ApiCallBack(baseBeanApiRequestListener) {});
    }

    /**
     * 获取卡单详情
     * */
    public static void getCardorderDetail(Object requestTagX,String order_id,ApiRequestListener<CardOrderDetail> cardOrderDetailApiRequestListener) {
        // This has the same order_id parameter as the cancel call, but the reply is parsed into
        // CardOrderDetail.
        String url = HOST + "/v1/welfare_biz/category/getOrderDetail";
        createGetHttpBuilder()
                .tag(requestTagX)
                .url(url)
                .params(new ParamsMap.Builder()
                        .add("order_id",order_id)
                        .build())
                .build()
                .execute(new ApiCallBack(cardOrderDetailApiRequestListener,CardOrderDetail.class) {});
    }

    /**
     * 获取卡单详情价格
     * */
    public static void getCardorderPriceDetail(Object requestTagX,String order_id,ApiRequestListener<CardOrderPriceDetail> cardOrderDetailApiRequestListener) {
        // This uses the same order_id key, with a separate path for the price breakdown.
        String url = HOST + "/v1/welfare_biz/category/detailsOfCharge";
        createGetHttpBuilder()
                .tag(requestTagX)
                .url(url)
                .params(new ParamsMap.Builder()
                        .add("order_id",order_id)
                        .build())
                .build()
                .execute(new ApiCallBack(cardOrderDetailApiRequestListener,CardOrderPriceDetail.class) {});
    }

    /**
     * 获取卡单列表
     * */
    public static void getCardorderList(Object requestTagX, String page_size, String page_index, ApiRequestListener<CardOrder> cardOrderApiRequestListener) {
        // Both paging values are taken as strings and sent verbatim, so the caller formats them.
        String url = HOST + "/v1/welfare_biz/category/getOrderList";
        createGetHttpBuilder()
                .tag(requestTagX)
                .url(url)
                .params(new ParamsMap.Builder()
                        .add("page_size",page_size)
                        .add("page_index",page_index)
                        .build())
                .build()
                .execute(new ApiCallBack(cardOrderApiRequestListener,CardOrder.class) {});
    }


    /**
     * 获取电影地址链接
     */
    public static void getMovieUrl(Object requestTagX,int orderType,ApiRequestListener<FilmResult> cardOrderApiRequestListener) {
        // The channel value is the same fixed string on every call. Only order_type varies.
        String url = HOST + "/mall_biz/film/piaoyou/getFilmUrl";
        createGetHttpBuilder()
                .tag(requestTagX)
                .url(url)
                .params(new ParamsMap.Builder()
                        .add("order_type", orderType + "")
                        .add("channel", "11")
                        .build())//添加参
                .build()
                .execute(new ApiCallBack(cardOrderApiRequestListener, FilmResult.class) {});
    }

    /**
     * 查看电影订单列表
     * */
    public static void getMovieorderList(Object requestTagX, String page_size, String page_index,int orderStatus, ApiRequestListener<MovieOrder> movieOrderApiRequestListener) {
        // orderStatus is sent as decimal text. The paging strings pass through unchanged.
        String url = HOST + "/noc/search/ticket/order/list";
        createGetHttpBuilder()
                .tag(requestTagX)
                .url(url)
                .params(new ParamsMap.Builder()
                        .add("page_size",page_size)
                        .add("page_index",page_index)
                        .add("order_status",orderStatus+"")
                        .build())
                .build()
                .execute(new ApiCallBack(movieOrderApiRequestListener,MovieOrder.class) {});
    }

    /**
     * 获取电影订单详情
     * */
    public static void getMovieOrderDetail(Object requestTagX, String orderId,ApiRequestListener<MovieOrderDetail> movieOrderApiRequestListener) {
        // This endpoint takes the key "orderId", while the cancel call below uses "order_id". Keep
        // each key as it is.
        String url = HOST + "/noc/search/ticket/order/detail";
        createGetHttpBuilder()
                .tag(requestTagX)
                .url(url)
                .params(new ParamsMap.Builder()
                        .add("orderId",orderId)

                        .build())
                .build()
                .execute(new ApiCallBack(movieOrderApiRequestListener,MovieOrderDetail.class) {});
    }

    /**
     * 取消电影订单
     * */
    public static void cancelMovieOrder(Object requestTagX, String orderId,String supplier_order_id,ApiRequestListener<BaseBean> baseApiRequestListener) {
        // Cancelling needs both the internal order id and the supplier's order id.
        String url = HOST + "/mall_biz/film/piaoyou/order/cancel";
        createGetHttpBuilder()
                .tag(requestTagX)
                .url(url)
                .params(new ParamsMap.Builder()
                        .add("order_id",orderId)
                        .add("supplier_order_id",supplier_order_id)
                        .build())
                .build()
                .execute(new ApiCallBack(baseApiRequestListener) {});
    }

    /**
     * 获取外卖售后订单信息
     * */
    public static void getTakeawayAfterOrder(Object requestTagX, String afterSaleOrderId,ApiRequestListener<TakeawayAfterOrder> takeawayAfterOrderApiRequestListener) {
        // The id is pasted into the path as given, with no encoding. It must be a plain path
        // segment: a "/" or "?" in it would change the route, and null becomes the literal text
        // "null".
        String url = HOST + "/noc/search/takeaway/app/refund/order/"+afterSaleOrderId+"/detail/v2";
        createGetHttpBuilder()
                .tag(requestTagX)
                .url(url)
                .params(new ParamsMap.Builder()
                        .build())
                .build()
                .execute(new ApiCallBack(takeawayAfterOrderApiRequestListener,TakeawayAfterOrder.class) {});
    }


    /**
     * 获取外卖订单列表
     * */
    public static void getTakeawayOrderList(Object requestTagX, OrderListRequest request,ApiRequestListener<TakeawayOrder> takeawayOrderApiRequestListener) {
        // This is the personal list. The request bean is posted as JSON.
        String url = HOST + "/noc/search/takeaway/app/order/list/personal/v2";
        createPostJsonBuilder()
                .tag(requestTagX)
                .url(url)
                .content(new ParamsMap.Builder().addObjectForJson(request).buildJsonObject())//添加参数
                .build()
                .execute(new ApiCallBack(takeawayOrderApiRequestListener,TakeawayOrder.class) {});
    }

    /**
     * 获取工作台外卖订单列表 公司
     * */
    public static void getCompanyTakeawayOrderList(Object requestTagX, OrderListRequest request,ApiRequestListener<TakeawayOrder> takeawayOrderApiRequestListener) {
        // This is the company list. It uses the same request bean and result type as the personal
        // list, with only the path differing.
        String url = HOST + "/noc/search/takeaway/app/order/list/company/v2";
        createPostJsonBuilder()
                .tag(requestTagX)
                .url(url)
                .content(new ParamsMap.Builder().addObjectForJson(request).buildJsonObject())//添加参数
                .build()
                .execute(new ApiCallBack(takeawayOrderApiRequestListener,TakeawayOrder.class) {});
    }

    /**
     * 获取外卖订单详情
     * */
    public static void getTakeawayOrderDetail(Object requestTagX, String id,ApiRequestListener<TakeawayOrderDetail> takerawayOrderDetailApiRequestListener) {
        // The order id is part of the path, not a query parameter. The same plain-segment rule
        // applies: no "/" or "?", and null turns into "null".
        String url = HOST + "/noc/search/takeaway/app/order/"+id+"/detail/v2";
        createGetHttpBuilder()
                .tag(requestTagX)
                .url(url)
                .params(new ParamsMap.Builder().build())
                .build()
                .execute(new ApiCallBack(takerawayOrderDetailApiRequestListener,TakeawayOrderDetail.class) {});
    }


    /**
     * 获取饿了么订单详情
     * */
    public static void getEleOrder(Object requestTagX, EleOrderRequest request,ApiRequestListener<EleOrderResult> listener) {
        // The request bean is posted as JSON, and the reply is parsed into EleOrderResult.
        String url = HOST + "/dinner/eleme/entrance/order/detail";
        createPostJsonBuilder()
                .tag(requestTagX)
                .url(url)
                .content(new ParamsMap.Builder().addObjectForJson(request).buildJsonObject())//添加参数
                .build()
                .execute(new ApiCallBack(listener,EleOrderResult.class) {});
    }

    /**
     * 取消外卖订单
     * */
    public static void cancelTakeawayOrder(Object requestTagX, String orderId,ApiRequestListener listener) {
        // The order id goes into the path. The body is still sent, but as an empty JSON object,
        // because this builder always posts content.
        String url = HOST + "/noc/biz/takeaway/order/"+orderId+"/cancel/v2";
        createPostJsonBuilder()
                .tag(requestTagX)
                .url(url)
                .content(new ParamsMap.Builder().buildJsonObject())
                .build()
                .execute(new ApiCallBack(listener) {});
    }

    /**
     * 优惠券转赠手机号验证
     * */
    public static void getTransferPhoneInfo(Object requestTagX,String phone_number,ApiRequestListener<TransferPhoneInfo> listener) {
        // The phone number is sent as a path segment, not a query parameter. It has to be passed
        // without spaces or separators that would split the path.
        String url = HOST + "/vouchers/transfer/person/"+phone_number+"/v2";
        createGetHttpBuilder()
                .tag(requestTagX)
                .url(url)
                .params(new ParamsMap.Builder().build())
                .build()
                .execute(new ApiCallBack(listener,TransferPhoneInfo.class){});
    }

    /**
     * 获取抽奖结果
     * */
    public static void getFbbLottery(Object orderType, int lotteryType, String orderId,int accountType, ApiRequestListener<FbbLotteryResult> listener) {
        // The first parameter is only the request tag despite its name. The value sent under the
        // JSON key "orderType" is lotteryType. Both ints go out as strings, e.g. lotteryType 3
        // becomes "3".
        String url = HOST + "/activity/fbb/lottery/v4";
        createPostJsonBuilder()
                .tag(orderType)
                .url(url)
                .content(new ParamsMap.Builder()
                        .addForJson("orderType",lotteryType+"")
                        .addForJson("accountType",accountType+"")
                        .addForJson("fbOrderId",orderId)
                        .buildJsonObject())
                .build()
                .execute(new ApiCallBack(listener,FbbLotteryResult.class){});
    }

}
