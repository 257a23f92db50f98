/*
 * Keeps the logged-in user's identity, company, role, access token and permission flags in the
 * SharedPreferences file "user_info", and reads some cached config objects from ACache.
 * saveLoginInfo and saveUserInfo spread server models over separate keys, clear blanks them on
 * logout, and isLoggedIn checks that a token is stored. saveAuthInfo writes the permission flags
 * as ints, and the public checks read them back through private getters, counting a flag as
 * granted only when its value is 1. The instance is built once on first use, and every setter
 * commits through one shared editor.
 */
package com.talnelia.fenbeitong.airline;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.talnelia.fenbeitong.Utils.ACache;
import com.talnelia.fenbeitong.app.DeviceInfo;
import com.talnelia.fenbeitong.ui.account.model.UserInfo;
import com.talnelia.fenbeitong.ui.car.model.CarTypeResult;
import com.talnelia.fenbeitong.ui.login.model.AuthInfoBean;
import com.talnelia.fenbeitong.ui.login.model.UserLoginInfo;
import com.talnelia.fenbeitong.ui.train.model.MORinfo;
import com.talnelia.fenbeitong.ui.train.model.TrainGrabFeeResult;
import com.talnelia.fenbeitong.view.StringUtil;

public class UserPrefs {
    private Context context;
    private SharedPreferences prefs;

    /**
     * The class loader creates the single instance the first time getInstance is called.
     */
    private static class Holder {
        private static final UserPrefs instance = new UserPrefs();
    }

    public static UserPrefs getInstance() {
        return Holder.instance;
    }

    private SharedPreferences.Editor editor;

    private UserPrefs() {
        // DeviceInfo.getContext() must not be null here, or getSharedPreferences is called on a
        // null context.
        init(DeviceInfo.getContext());
    }

    public void init(Context context) {

        if (context != null) {
            // Keeping the application context means the singleton does not hold an Activity alive.
            this.context = context.getApplicationContext();
        }

        int mode = Context.MODE_PRIVATE;
        // Below Honeycomb the mode stays MODE_PRIVATE, a single-process file.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
            mode = Context.MODE_MULTI_PROCESS;
        }

        prefs = this.context.getSharedPreferences("user_info", mode);
        // One editor serves every setter, and each setter calls commit(), which writes to disk on
        // the calling thread.
        editor = prefs.edit();
    }

    public void setUserId(String userId) {
        editor.putString("user_id_str", userId).commit();
    }

    public String getUserId() {
        return prefs.getString("user_id_str", "");
    }

    public void setUserPhone(String phone) {
        editor.putString("user_phone", phone).commit();
    }

    public String getUserPhone() {
        return prefs.getString("user_phone", "");
    }

    public void setUserName(String userName) {
        editor.putString("user_name", userName).commit();
    }

    /* 设置用户登录角色 */
    public void setUserRoleId(int roleId) {
        editor.putInt("user_role_id", roleId).commit();
    }

    public int getUserRoleId() {
        //默认职员类型对用户权限最小化有帮助
        return prefs.getInt("user_role_id", 3);
    }

    /* 设置部门名称 */
    public void setUserOrgUnitName(String userOrgUnitName) {
        editor.putString("user_orgunit_name", userOrgUnitName).commit();
    }

    /* 获取部门名称 */
    public String getUserOrgUnitName() {
        return prefs.getString("user_orgunit_name", "");
    }

    /* 设置部门ID */
    public void setUserOrgUnitId(String userOrgUnitId) {
        editor.putString("user_orgunit_id", userOrgUnitId).commit();
    }

    /* 获取部门ID */
    public String getUserOrgUnitId() {
        return prefs.getString("user_orgunit_id", "");
    }

    /* 设置公司名称 */
    public void setUserComName(String comName) {
        editor.putString("user_com_name", comName).commit();
    }

    public void setUserRealComName(String comName) {
        editor.putString("user_real_com_name", comName).commit();
    }

    public void setWeixinType(String type) {
        editor.putString("weixin_type", type).commit();
    }

    public String getWeixinType() {
        return prefs.getString("weixin_type", "");
    }

    public String getUserComName() {
        return prefs.getString("user_com_name", "");
    }

    /* 设置公司icon图片地址 */
    public void setUserComIcon(String userComIcon) {
        editor.putString("user_com_icon", userComIcon).commit();
    }

    public String getUserComIcon() {
        return prefs.getString("user_com_icon", "");
    }

    /* 设置公司ID */
    public void setUserComId(String comId) {
        editor.putString("user_com_id", comId).commit();
    }

    public String getUserComId() {
        return prefs.getString("user_com_id", "");
    }

    public void setCooperationMode(int mode) {
        editor.putInt("cooperation_mode", mode).commit();
    }

    public int getCooperationMode() {
        // The default of 1 applies only while the key is missing; clear stores 0, so after logout
        // this returns 0.
        return prefs.getInt("cooperation_mode", 1);
    }


    public void setLoginType(int type) {
        editor.putInt("login_type", type).commit();
    }

    public int getLoginType() {
        // The default of 2 applies only while the key is missing; after clear this returns 0.
        return prefs.getInt("login_type", 2);
    }

    /* 获取公司名称*/
    public String getUserRealComName() {
        return prefs.getString("user_real_com_name", "");
    }

    /**
     * The company_bind permission picks the name: when it equals 1 the real company name is
     * returned, otherwise the user name, and either is "" when not set.
     */
    public String getDisplayName(int roleId) {
        if (isCompanyBind()) {
            return prefs.getString("user_real_com_name", "");
        } else {
            return prefs.getString("user_name", "");
        }
    }

    /* 用户头像URL */
    public void setUserHeadUrl(String userHeadUrl) {
        editor.putString("user_head_url", userHeadUrl).commit();
    }

    public String getUserHeadUrl() {
        return prefs.getString("user_head_url", "");
    }

    /* accessToken */
    public void setUserAuth(String auth) {
        editor.putString("user_auth", auth).commit();
    }

    public String getUserAuth() {
        return prefs.getString("user_auth", "");
    }

    public void setWechatBind(boolean isBind) {
        editor.putBoolean("is_wechat_bind", isBind).commit();
    }

    public boolean isWechatBind() {
        return prefs.getBoolean("is_wechat_bind", false);
    }

    public void setBindCompany(boolean isBind) {
        editor.putBoolean("is_bind_company", isBind).commit();
    }

    public boolean isBindCompany() {
        return prefs.getBoolean("is_bind_company", false);
    }

    public void setLimitInfo(String limitInfo) {
        editor.putString("limit_info", limitInfo).commit();
    }

    public void setPasswordSetupKey(String passwordSetupKey) {
        editor.putString("password_setup_key", passwordSetupKey).commit();
    }

    public String getPasswordSetupKey() {
        return prefs.getString("password_setup_key", "");
    }

    public boolean isLoggedIn() {
        // After clear sets the token to "", this returns false.
        return !StringUtil.isEmpty(getUserAuth());
    }

    /**
     * Reads the cached "MOR_INFO" object; any exception, including a failed cast, is printed and
     * treated as no object. Returns true only when the object exists and its user_name is not
     * empty.
     */
    public boolean hasMorInfo() {

        MORinfo morinfo = null;
        try {
            ACache mCache = ACache.get(DeviceInfo.getContext());

            morinfo = (MORinfo) mCache.getAsObject("MOR_INFO");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return morinfo != null && !StringUtil.isEmpty(morinfo.getUser_name());
    }

    /**
     * Returns null when the cache has no "MOR_INFO" entry or reading it throws.
     */
    public MORinfo getMorInfo() {
        MORinfo morinfo = null;
        try {

            ACache mCache = ACache.get(DeviceInfo.getContext());

            morinfo = (MORinfo) mCache.getAsObject("MOR_INFO");

        } catch (Exception e) {
            e.printStackTrace();
        }

        return morinfo;
    }

    /**
     * 获取火车票配置类，获取服务费
     */
    public TrainGrabFeeResult getTrainConfig() {

        // Returns null when "train_config" is not cached or the read or cast throws.
        TrainGrabFeeResult trainServiceFee = null;
        try {
            ACache mCache = ACache.get(DeviceInfo.getContext());

            trainServiceFee = (TrainGrabFeeResult) mCache.getAsObject("train_config");

        } catch (Exception e) {
            e.printStackTrace();
        }

        return trainServiceFee;
    }

    /**
     * 获取用车的配置信息
     */
    public CarTypeResult getCarTypeResult() {

        // Returns null when "car_constant" is not cached or the read or cast throws.
        CarTypeResult carInfo = null;
        try {
            ACache mCache = ACache.get(DeviceInfo.getContext());

            carInfo = (CarTypeResult) mCache.getAsObject("car_constant");

        } catch (Exception e) {
            e.printStackTrace();
        }

        return carInfo;
    }

    /**
     * Sets the twelve string fields to "", writes a new AuthInfoBean so all 25 permission keys
     * take its values, and sets cooperation mode and login type to 0. Role id, weixin type, wechat
     * bind, bind company and password setup key keep their stored values.
     */
    public void clear() {
        setUserId("");
        setUserPhone("");
        setUserName("");
        setUserRealComName("");
        setUserHeadUrl("");
        setUserAuth("");
        setUserComName("");
        setUserComId("");
        setUserOrgUnitId("");
        setUserComIcon("");
        setUserOrgUnitName("");
        setLimitInfo("");
        saveAuthInfo(new AuthInfoBean());
        setCooperationMode(0);
        setLoginType(0);
    }

    /**
     * The token is replaced only when the new one is non-empty, so a response without a token
     * keeps the current session. getUser(), getCompany(), getOrgUnit(), getRole() and
     * getCooperating_model() are used without null checks, so all of them must be present.
     */
    public void saveUserInfo(UserInfo userInfo) {
        if (!StringUtil.isEmpty(userInfo.getToken())) {
            setUserAuth(userInfo.getToken());
        }
        setUserPhone(userInfo.getUser().getPhone());
        setUserName(userInfo.getUser().getName());
        setUserId(userInfo.getUser().getUser_id());

        setUserComName(userInfo.getCompany().getName());
        setUserComId(userInfo.getCompany().getId());
        setUserOrgUnitId(userInfo.getOrgUnit().getId());
        setUserRoleId(userInfo.getUser().getRole().getKey());
        setUserOrgUnitName(userInfo.getOrgUnit().getName());
        setWechatBind(userInfo.is_wechat_bind());
        setLimitInfo(userInfo.getLimit_info());
        setCooperationMode(userInfo.getCompany().getCooperating_model().getKey());
        setLoginType(userInfo.getLogin_type());
    }

    /**
     * getLogin_info() and getUser_info() must be non-null; the company block is optional. When it
     * is missing, the stored company name, id, org unit, role, icon and cooperation mode keep
     * their old values.
     */
    public void saveLoginInfo(UserLoginInfo userInfo) {
        if (!StringUtil.isEmpty(userInfo.getLogin_info().getToken())) {
            setUserAuth(userInfo.getLogin_info().getToken());
        }
        // For example, company info whose id is "" stores false, just like no company info at all.
        setBindCompany(userInfo.getCompany_info() != null
                && !StringUtil.isEmpty(userInfo.getCompany_info().getId()));
        setUserPhone(userInfo.getUser_info().getPhone());
        setUserName(userInfo.getUser_info().getName());
        setUserId(userInfo.getUser_info().getId());
        // A null head URL keeps the stored one; an empty string would overwrite it.
        if (userInfo.getUser_info().getHead_url() != null) {
            setUserHeadUrl(userInfo.getUser_info().getHead_url());
        }
        // Only a non-empty key is stored, so an earlier key stays when the response has none.
        if (!StringUtil.isEmpty(userInfo.getLogin_info().getPassword_setup_key())) {
            setPasswordSetupKey(userInfo.getLogin_info().getPassword_setup_key());
        }
        if (userInfo.getCompany_info() != null) {
            setUserComName(userInfo.getCompany_info().getName());
            setUserComId(userInfo.getCompany_info().getId());
            setUserRealComName(userInfo.getCompany_info().getUser_name());
            if (userInfo.getCompany_info().getOrg_unit() != null) {
                setUserOrgUnitId(userInfo.getCompany_info().getOrg_unit().getId());
            }
            if (userInfo.getCompany_info().getRole() != null) {
                setUserRoleId(userInfo.getCompany_info().getRole().getKey());
            }
            if (userInfo.getCompany_info().getLogo_url() != null) {
                setUserComIcon(userInfo.getCompany_info().getLogo_url());
            }
            if (userInfo.getCompany_info().getOrg_unit() != null) {
                setUserOrgUnitName(userInfo.getCompany_info().getOrg_unit().getName());
            }
            if (userInfo.getCompany_info().getCooperating_model() != null) {
                setCooperationMode(userInfo.getCompany_info().getCooperating_model().getKey());
            }
        }
        setWechatBind(userInfo.getLogin_info().is_weixin_bind());
        // When the response has no auth info, the earlier permission flags are kept.
        if (userInfo.getAuth_info() != null) {
            saveAuthInfo(userInfo.getAuth_info());
        }
        setLoginType(userInfo.getLogin_info().getLogin_type());
    }


    /**
     * A null bean changes nothing. Otherwise the 25 permission ints are each committed separately,
     * so this runs 25 synchronous disk writes.
     */
    public void saveAuthInfo(AuthInfoBean authInfoBean) {
        if (authInfoBean != null) {
            editor.putInt("company_costcenter_manage", authInfoBean.getCompany_costcenter_manage()).commit();
            editor.putInt("company_rule_manage", authInfoBean.getCompany_rule_manage()).commit();
            editor.putInt("company_dashboard_config", authInfoBean.getCompany_dashboard_config()).commit();
            editor.putInt("company_recommend_config", authInfoBean.getCompany_recommend_config()).commit();
            editor.putInt("public_air", authInfoBean.getPublic_air()).commit();
            editor.putInt("public_intl_air", authInfoBean.getPublic_intl_air()).commit();
            editor.putInt("public_hotel", authInfoBean.getPublic_hotel()).commit();
            editor.putInt("public_train", authInfoBean.getPublic_train()).commit();
            editor.putInt("public_taxi", authInfoBean.getPublic_taxi()).commit();
            editor.putInt("public_mall", authInfoBean.getPublic_mall()).commit();
            editor.putInt("public_dinner", authInfoBean.getPublic_dinner()).commit();
            editor.putInt("public_takeaway", authInfoBean.getPublic_takeaway()).commit();
            editor.putInt("company_org_manage", authInfoBean.getCompany_org_manage()).commit();
            editor.putInt("company_role_manage", authInfoBean.getCompany_role_manage()).commit();
            editor.putInt("company_auth_manage", authInfoBean.getCompany_auth_manage()).commit();
            editor.putInt("company_apply_config", authInfoBean.getCompany_apply_config()).commit();
            editor.putInt("company_apply_order", authInfoBean.getCompany_apply_order()).commit();
            editor.putInt("company_budget_manage", authInfoBean.getCompany_budget_manage()).commit();
            editor.putInt("company_message_receive", authInfoBean.getCompany_message_receive()).commit();
            editor.putInt("company_message_consume_view", authInfoBean.getCompany_message_consume_view()).commit();
            editor.putInt("company_dashboard_view", authInfoBean.getCompany_dashboard_view()).commit();
            editor.putInt("company_info_manage", authInfoBean.getCompany_info_manage()).commit();
            editor.putInt("company_order_view", authInfoBean.getCompany_order_view()).commit();
            editor.putInt("company_bind", authInfoBean.getCompany_bind()).commit();
            editor.putInt("company_message_apply_view", authInfoBean.getCompany_message_apply_view()).commit();
        }
    }

    /**
     * Each private permission getter defaults to 0, so a flag that was never saved counts as not
     * granted.
     */
    private int getCompanyBind() {
        return prefs.getInt("company_bind", 0);
    }

    private int getCompanyOrderView() {
        return prefs.getInt("company_order_view", 0);
    }

    private int getPublicAir() {
        return prefs.getInt("public_air", 0);
    }

    private int getPublicIntlAir() {
        return prefs.getInt("public_intl_air", 0);
    }

    private int getPublicHotel() {
        return prefs.getInt("public_hotel", 0);
    }

    private int getPublicTrain() {
        return prefs.getInt("public_train", 0);
    }

    private int getPublicTaxi() {
        return prefs.getInt("public_taxi", 0);
    }

    private int getPublicMall() {
        return prefs.getInt("public_mall", 0);
    }

    private int getPublicTakeaway() {
        return prefs.getInt("public_takeaway", 0);
    }

    private int getPublicDinner() {
        return prefs.getInt("public_dinner", 0);
    }

    private int getCompanyAuthManage() {
        return prefs.getInt("company_auth_manage", 0);
    }

    private int getCompanyApplyConfig() {
        return prefs.getInt("company_apply_config", 0);
    }

    private int getCompanyBudgetManage() {
        return prefs.getInt("company_budget_manage", 0);
    }

    private int getCompanyMessageReceive() {
        return prefs.getInt("company_message_receive", 0);
    }
    private int getCompanyMessageConsumeView() {
        return prefs.getInt("company_message_consume_view", 0);
    }

    private int getCompanyDashboardView() {
        return prefs.getInt("company_dashboard_view", 0);
    }

    private int getCompanyInfoManage() {
        return prefs.getInt("company_info_manage", 0);
    }

    private int getCompanyCostcenterManage() {
        return prefs.getInt("company_costcenter_manage", 0);
    }
    private int getCompanyRuleManage() {
        return prefs.getInt("company_rule_manage", 0);
    }
    private int getCompanyRecommendConfig() {
        return prefs.getInt("company_recommend_config", 0);
    }

    public boolean isCompanyBind() {
        // Only the exact value 1 counts as bound; 0, 2 or any other value gives false.
        return getCompanyBind() == 1;
    }
    public boolean isCostcenterManage() {
        return getCompanyCostcenterManage() == 1;
    }
    public boolean isRuleManage() {
        return getCompanyRuleManage() == 1;
    }

    public boolean isRecommendConfig() {
        return getCompanyRecommendConfig() == 1;
    }

    public boolean isApplyConfig() {
        return getCompanyApplyConfig() == 1;
    }
    public boolean isMessageConsumeView() {
        return getCompanyMessageConsumeView() == 1;
    }
    public boolean isOrderView() {
        try{
            // SharedPreferences.getInt throws ClassCastException when the key holds a non-int
            // value; this catch turns that into false.
            return getCompanyOrderView() == 1;
        }catch (Exception e){
          return false;
        }
    }
    public boolean isMessageReceive() {
        try{
            return getCompanyMessageReceive() == 1;
        }catch (Exception e){
          return false;
        }

    }

    public boolean isBudgetManage() {
        try{
            return getCompanyBudgetManage() == 1;
        }catch (Exception e){
            return false;
        }

    }

    public boolean isAuthManage() {
        try {
            return getCompanyAuthManage() == 1;
        }catch (Exception e){
            return false;
        }
    }

    public boolean isInfoManage() {
        try {
            return getCompanyInfoManage() == 1;
        }catch (Exception e){
            return false;
        }
    }

    public boolean isDashboardView() {
        try {
            return getCompanyDashboardView() == 1;
        }catch (Exception e){
            return false;
        }
    }

    /**
     * 始终返回true
     */
    public boolean isEnabledByDefault() {
        return true;
    }

    /**
     * 判断是否授权了机票权限
     */
    public boolean isPublicAir() {
        try {
            return getPublicAir() == 1;
        }catch (Exception e){
            return false;
        }
    }

    /**
     * 判断是否授权了酒店权限
     */
    public boolean isPublicHotel() {
        try{
            return getPublicHotel() == 1;
        }catch (Exception e){
            return false;
        }
    }

    /**
     * 判断是否授权了火车权限
     */
    public boolean isPublicTrain() {
        try{
            return getPublicTrain() == 1;
        }catch (Exception e){
            return false;
        }
    }

    /**
     * 判断是否授权了用车权限
     */
    public boolean isPublicTaxi() {
        try{
            return getPublicTaxi() == 1;
        }catch (Exception e){
            return false;
        }
    }

    /**
     * 判断是否授权了商城权限
     */
    public boolean isPublicMall() {
        try{
            return getPublicMall() == 1;
        }catch (Exception e){
            return false;
        }
    }

    /**
     * 判断是否授权了外卖权限
     */
    public boolean isPublicTakeaway() {
        try{
            return getPublicTakeaway() == 1;
        }catch (Exception e){
            return false;
        }
    }

    /**
     * 判断是否授权了吃饭权限
     */
    public boolean isPublicDinner() {
        try{
            return getPublicDinner() == 1;
        }catch (Exception e){
            return false;
        }
    }

    /**
     * 判断是否授权了国际机票权限
     */
    public boolean isPublicIntlAir() {
        try{
            return getPublicIntlAir() == 1;
        } catch (Exception e){
            return false;
        }

    }

    /**
     * 审批是否需要差旅费用，缓存中未设置时默认为true
     */
    public boolean isApprovalNeedCost() {
        // A missing cache entry gives true. Otherwise the object is cast to Boolean and unboxed,
        // and a non-Boolean value throws ClassCastException, which nothing here catches.
        return ACache.get(DeviceInfo.getContext()).getAsObject("key_is_approval_need_cost") == null
                ? true : (boolean) ACache.get(DeviceInfo.getContext()).getAsObject("key_is_approval_need_cost");
    }

}
