package com.talnelia.fenbeitong.network;

import android.text.TextUtils;
import com.talnelia.fenbeitong.ui.car.model.FbbBalanceForCar;
import com.talnelia.fenbeitong.ui.car.model.FenBeiBiBanlanceBean;
import com.talnelia.fenbeitong.ui.car.model.FenbeibiBalanceRequest;
import com.talnelia.fenbeitong.ui.citylist.model.AirlineCityResult;
import com.talnelia.fenbeitong.ui.citylist.model.CityResult;
import com.talnelia.fenbeitong.ui.citylist.model.FoodCityResult;
import com.talnelia.fenbeitong.ui.citylist.model.HotelCityResult;
import com.talnelia.fenbeitong.ui.citylist.model.InterCityListModel;
import com.talnelia.fenbeitong.ui.citylist.model.SearchAirlineModel;
import com.talnelia.fenbeitong.ui.dialog.model.BreakRuleNewResponse;
import com.talnelia.fenbeitong.ui.food.model.CheckAddressModel;
import com.talnelia.fenbeitong.ui.food.model.CheckAddressResult;
import com.talnelia.fenbeitong.ui.food.model.EmployeeFoodAddressBean;
import com.talnelia.fenbeitong.ui.food.model.FoodOrderParam;
import com.talnelia.fenbeitong.ui.food.model.FoodUrlResult;
import com.talnelia.fenbeitong.ui.food.model.SaveResullt;
import com.talnelia.fenbeitong.ui.internationalairline.model.NationalityModel;
import com.talnelia.fenbeitong.ui.login.model.CheckPwdBean;
import com.talnelia.fenbeitong.ui.login.model.KeyBean;
import com.talnelia.fenbeitong.ui.login.model.UserLoginInfo;
import com.talnelia.fenbeitong.ui.wallet.model.ConfirmTransferFBJBean;
import com.talnelia.fenbeitong.ui.wallet.model.FenBeiEffectiveTicketBean;
import com.talnelia.fenbeitong.ui.wallet.model.PersonFbbFlowInfo;
import com.talnelia.fenbeitong.ui.wallet.model.RequestConsumeBillBean;
import com.talnelia.fenbeitong.ui.wallet.model.TicketBillListBean;
import com.talnelia.fenbeitong.ui.wallet.model.TicketBillRequest;
import com.talnelia.fenbeitong.ui.wallet.model.TransferFBJBean;
import com.talnelia.fenbeitong.ui.wallet.model.TransferFenBeiEffectiveTicketBean;
import com.talnelia.fenbeitong.ui.wallet.model.TransferRecordBean;
import com.talnelia.fenbeitong.ui.wallet.model.WalleatBaseBean;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.builder.PostStringBuilder;
import com.zhy.http.okhttp.request.RequestCall;
import java.util.List;
import java.util.Map;

/**
 * Static entry point for the app's HTTP calls. Each method builds one request, starts it with
 * execute(callback) and returns at once; results arrive only through the listener.
 */
public class ApiRequestFactory {
	/**
	 * Prefixed to every path below, so it must be set before the first call. If it is null, Java
	 * string concatenation yields URLs starting with "null/".
	 */
	protected static String HOST;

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
	 * params1 is sent as the new password and params2 as password_key.
	 */
	public static void settinngPwd(Object tag, String params1, String params2, ApiRequestListener<BaseBean> request) {
		PostFormBuilder builder = createPostHttpBuilder().tag(tag).url(HOST + "/uc/auth/password/setup");

		Map<String, String> paramsMap = new ParamsMap.Builder()
			.add("password", params1)
			.add("password_key", params2)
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

}
