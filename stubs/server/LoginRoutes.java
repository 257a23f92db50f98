package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * Log in and out: verification codes, password and code login (network/ApiRequestFactory
 * pwdLogin, sendMessage, loginBycode, loginPreviewNew, requestRefreshLogininfo, newLogout, and the
 * older login / sendCaptcha2 of ui/account/LoginActivity). Error codes are the ones
 * ui/account/LoginActivity.handleLoginError tells apart: 100001 phone, 100002 code, 100003
 * password, 100028 too many wrong passwords (offers "忘记密码"), 100029 no password yet.
 */
public class LoginRoutes {
    public static final long PHONE_ERROR = 100001;
    public static final long CODE_ERROR = 100002;
    public static final long PASSWORD_ERROR = 100003;
    public static final long TOO_MANY_TRIES = 100028;
    public static final long NO_PASSWORD = 100029;
    /** Wrong passwords in a row before login by password is refused with 100028. */
    static final int MAX_TRIES = 5;
    static final long CODE_LIFE_MS = 5 * 60 * 1000;

    /** phone -> {code, business type, time sent}. */
    private static final Map<String, Object[]> codes = new HashMap<>();
    private static final Random random = new Random();

    public static void install() {
        Routes.open("/uc/auth/captcha", LoginRoutes::sendCode);
        Routes.open("/captcha", LoginRoutes::sendCode);
        Routes.open("/uc/auth/login/password", LoginRoutes::loginByPassword);
        Routes.open("/uc/auth/login/captcha", LoginRoutes::loginByCode);
        Routes.open("/uc/auth/login/trial", LoginRoutes::loginTrial);
        Routes.open("/auth/credentials", LoginRoutes::loginCredentials);
        Routes.open("/uc/auth/login/weixin", req -> {
            throw new ApiError(PHONE_ERROR, "微信登录不可用，请使用手机号登录");
        });
        Routes.register("/uc/auth/login/refresh", req -> loginInfo(req.user, req.token, loginType(req)));
        Routes.register("/uc/auth/user_base_info", req -> loginInfo(req.user, req.token, loginType(req)));
        Routes.register("/uc/auth/user_full_info", req -> loginInfo(req.user, req.token, loginType(req)));
        Routes.register("/uc/auth/password/setup", LoginRoutes::setupPassword);
        Routes.register("/uc/auth/password/change_check", LoginRoutes::changePasswordCheck);
        Routes.register("/uc/auth/change_phone/password_check", LoginRoutes::phonePasswordCheck);
        Routes.register("/uc/auth/change_phone/old_phone_captcha_check", LoginRoutes::oldPhoneCheck);
        Routes.register("/uc/auth/change_phone/new_phone_check", LoginRoutes::newPhoneCheck);
        Routes.register("/uc/auth/change_phone/new_phone_captcha_check", LoginRoutes::newPhoneCodeCheck);
        Routes.register("/uc/auth/change_phone", LoginRoutes::changePhone);
        Routes.open("/v1/api/auth/password/validate", LoginRoutes::resetPasswordToken);
        Routes.open("/v1/api/auth/password/replace", LoginRoutes::resetPassword);
        Routes.register("/v1/api/auth/password/update", LoginRoutes::changePassword);
        Routes.open("/uc/auth/logout", LoginRoutes::logout);
        Routes.open("/sign_out", LoginRoutes::logout);
    }

    /** The last code sent to the phone (what the SMS would carry), or null. For tests. */
    public static synchronized String lastCode(String phone) {
        Object[] c = codes.get(phone);
        return c == null ? null : (String) c[0];
    }

    /**
     * Checks and uses up the code sent to the phone and returns the business_type it was sent
     * for; ApiError 100002 when it is wrong or old.
     */
    public static synchronized String useCode(String phone, String code) {
        Object[] c = codes.get(phone);
        if (code == null || code.trim().isEmpty()) throw new ApiError(CODE_ERROR, "请输入验证码");
        if (c == null || !c[0].equals(code.trim())) throw new ApiError(CODE_ERROR, "验证码错误");
        if (System.currentTimeMillis() - (Long) c[2] > CODE_LIFE_MS) {
            codes.remove(phone);
            throw new ApiError(CODE_ERROR, "验证码已过期，请重新获取");
        }
        codes.remove(phone);
        return (String) c[1];
    }

    static String checkPhone(String phone) {
        if (phone == null || !phone.trim().matches("1\\d{10}")) throw new ApiError(PHONE_ERROR, "手机号格式不正确");
        return phone.trim();
    }

    static JSONObject registeredUser(String phone) {
        JSONObject user = Store.findUser("phone", checkPhone(phone));
        if (user == null || user.getBooleanValue("trial")) throw new ApiError(PHONE_ERROR, "该手机号未注册");
        return user;
    }

    /**
     * GET /uc/auth/captcha (mobile, captcha_type 1 SMS / 2 voice, business_type 1 login, 2 forgot
     * password, 3 WeChat bind, 4 change password, 5 change phone, 6 trial) and GET /captcha (phone).
     */
    static Object sendCode(Req req) {
        String phone = checkPhone(req.param("mobile", req.param("phone")));
        String business = req.param("business_type", "1");
        if (("1".equals(business) || "2".equals(business)) && Store.findUser("phone", phone) == null) {
            throw new ApiError(PHONE_ERROR, "该手机号未注册");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        synchronized (LoginRoutes.class) {
            codes.put(phone, new Object[]{code, business, System.currentTimeMillis()});
        }
        // The code only goes to the server console and captcha_type is never read, so this stub
        // neither texts nor calls the phone, unlike a live login service, which delivers the code
        // to the phone by SMS or voice as asked; tests read it back through lastCode instead.
        System.out.println("[server] verification code for " + phone + ": " + code);
        return Reply.ok(null, "验证码已发送");
    }

    /** POST /uc/auth/login/password (phone, password). */
    static Object loginByPassword(Req req) {
        JSONObject user = registeredUser(req.param("phone"));
        checkPassword(user, req.param("password"));
        return loginInfo(user, Store.login(user.getString("id")), 1);
    }

    static void checkPassword(JSONObject user, String password) {
        String saved = user.getString("password");
        if (saved == null || saved.isEmpty()) throw new ApiError(NO_PASSWORD, "尚未设置登录密码，请重置密码或使用验证码登录");
        int tries = user.getIntValue("failed_logins");
        if (tries >= MAX_TRIES) throw new ApiError(TOO_MANY_TRIES, "密码错误次数过多，请找回密码");
        if (password == null || !saved.equals(password)) {
            user.put("failed_logins", tries + 1);
            if (tries + 1 >= MAX_TRIES) throw new ApiError(TOO_MANY_TRIES, "密码错误次数过多，请找回密码");
            throw new ApiError(PASSWORD_ERROR, "密码错误");
        }
        user.put("failed_logins", 0);
    }

    /**
     * POST /uc/auth/login/captcha (phone, captcha). With a code sent for a forgotten password
     * (business_type 2) the answer asks for a new password (is_password_setup false and a
     * password_setup_key), as for a user who never set one.
     */
    static Object loginByCode(Req req) {
        JSONObject user = registeredUser(req.param("phone"));
        String business = useCode(user.getString("phone"), req.param("captcha"));
        user.put("failed_logins", 0);
        if ("2".equals(business)) user.put("password_reset", true);
        return loginInfo(user, Store.login(user.getString("id")), 1);
    }

    /** POST /uc/auth/password/change_check (captcha sent to the user's phone): CheckPwdBean {password_setup_key}. */
    static Object changePasswordCheck(Req req) {
        useCode(req.user.getString("phone"), req.param("captcha"));
        String key = Store.newId("pk");
        req.user.put("password_setup_key", key);
        JSONObject data = new JSONObject();
        data.put("password_setup_key", key);
        return data;
    }

    /** POST /uc/auth/change_phone/password_check (password): CheckPwdBean {password_key}. */
    static Object phonePasswordCheck(Req req) {
        checkPassword(req.user, req.param("password"));
        return key(req.user, "password_key");
    }

    /** POST /uc/auth/change_phone/old_phone_captcha_check (captcha): CheckPwdBean {old_phone_key}. */
    static Object oldPhoneCheck(Req req) {
        useCode(req.user.getString("phone"), req.param("captcha"));
        return key(req.user, "old_phone_key");
    }

    /** POST /uc/auth/change_phone/new_phone_check (new_phone): the new phone must be free. */
    static Object newPhoneCheck(Req req) {
        String phone = checkPhone(req.param("new_phone"));
        if (Store.findUser("phone", phone) != null) throw new ApiError(PHONE_ERROR, "该手机号已被注册");
        return null;
    }

    /** POST /uc/auth/change_phone/new_phone_captcha_check (new_phone, captcha): CheckPwdBean {new_phone_key}. */
    static Object newPhoneCodeCheck(Req req) {
        String phone = checkPhone(req.param("new_phone"));
        if (Store.findUser("phone", phone) != null) throw new ApiError(PHONE_ERROR, "该手机号已被注册");
        useCode(phone, req.param("captcha"));
        JSONObject data = key(req.user, "new_phone_key");
        req.user.put("new_phone", phone);
        return data;
    }

    /** POST /uc/auth/change_phone (password_key, old_phone_key, new_phone_key): the phone changes. */
    static Object changePhone(Req req) {
        for (String k : new String[]{"password_key", "old_phone_key", "new_phone_key"}) {
            String saved = req.user.getString(k);
            if (saved == null || !saved.equals(req.param(k))) throw new ApiError(CODE_ERROR, "验证已失效，请重新验证");
        }
        req.user.put("phone", req.user.getString("new_phone"));
        for (String k : new String[]{"password_key", "old_phone_key", "new_phone_key", "new_phone"}) req.user.remove(k);
        return Reply.ok(null, "手机号已更换");
    }

    private static JSONObject key(JSONObject user, String name) {
        String key = Store.newId("k");
        user.put(name, key);
        JSONObject data = new JSONObject();
        data.put(name, key);
        return data;
    }

    /** POST /uc/auth/login/trial (phone, captcha): a trial account in the sample company. */
    static Object loginTrial(Req req) {
        JSONObject user = trialUser(req);
        return loginInfo(user, Store.login(user.getString("id")), 4);
    }

    private static JSONObject trialUser(Req req) {
        String phone = checkPhone(req.param("phone"));
        useCode(phone, req.param("captcha"));
        JSONObject user = Store.findUser("phone", phone);
        if (user == null) {
            user = Data.object("users.json").getJSONObject("trial");
            user.put("phone", phone);
            user.put("name", "体验用户" + phone.substring(7));
            user.put("password", "");
            user.put("trial", true);
            Store.put("users", user, "tu");
        }
        return user;
    }

    /**
     * POST /auth/credentials (phone + password, login_type 1; phone + captcha, login_type 2; a
     * trial with phone + captcha, login_type 6): answers UserInfo.
     */
    static Object loginCredentials(Req req) {
        String type = req.param("login_type", "1");
        JSONObject user;
        if ("6".equals(type)) {
            user = trialUser(req);
        } else {
            user = registeredUser(req.param("phone"));
            if ("2".equals(type)) {
                useCode(user.getString("phone"), req.param("captcha"));
            } else {
                checkPassword(user, req.param("password"));
            }
        }
        String token = Store.login(user.getString("id"));
        JSONObject company = company(user);
        JSONObject info = new JSONObject(true);
        info.put("token", token);
        info.put("login_type", "6".equals(type) ? 4 : 1);
        info.put("is_wechat_bind", false);
        info.put("limit_info", "");
        JSONObject u = new JSONObject(true);
        u.put("user_id", user.getString("id"));
        u.put("name", user.getString("name"));
        u.put("phone", user.getString("phone"));
        u.put("role", user.getJSONObject("role") == null ? role(3, "普通员工") : user.getJSONObject("role"));
        info.put("user", u);
        JSONObject c = new JSONObject(true);
        c.put("id", company == null ? "" : company.getString("id"));
        c.put("name", company == null ? "" : company.getString("name"));
        c.put("cooperating_model", company == null ? role(1, "") : company.getJSONObject("cooperating_model"));
        info.put("company", c);
        info.put("org_unit", user.getJSONObject("org_unit") == null ? new JSONObject() : user.getJSONObject("org_unit"));
        info.put("auth_info", authInfo(user));
        return info;
    }

    /** POST /uc/auth/password/setup (password, password_key from the code login). */
    static Object setupPassword(Req req) {
        String key = req.user.getString("password_setup_key");
        if (key == null || !key.equals(req.param("password_key"))) throw new ApiError(CODE_ERROR, "设置密码已失效，请重新验证手机号");
        String password = req.need("password");
        req.user.put("password", password);
        req.user.put("failed_logins", 0);
        req.user.remove("password_setup_key");
        req.user.remove("password_reset");
        return Reply.ok(null, "密码设置成功");
    }

    /** POST /v1/api/auth/password/validate (phone, captcha): PwdTokenResult {unique_token} for the reset. */
    static Object resetPasswordToken(Req req) {
        JSONObject user = registeredUser(req.param("phone"));
        useCode(user.getString("phone"), req.param("captcha"));
        String token = Store.newId("rt");
        user.put("reset_token", token);
        JSONObject data = new JSONObject();
        data.put("unique_token", token);
        return data;
    }

    /** POST /v1/api/auth/password/replace (unique_token, new_password, phone). */
    static Object resetPassword(Req req) {
        JSONObject user = registeredUser(req.param("phone"));
        String token = user.getString("reset_token");
        if (token == null || !token.equals(req.param("unique_token"))) throw new ApiError(CODE_ERROR, "验证已失效，请重新获取验证码");
        user.put("password", req.need("new_password"));
        user.put("failed_logins", 0);
        user.remove("reset_token");
        return Reply.ok(null, "密码已重置");
    }

    /** POST /v1/api/auth/password/update (origin_password, new_password) of the logged-in user. */
    static Object changePassword(Req req) {
        checkPassword(req.user, req.param("origin_password"));
        req.user.put("password", req.need("new_password"));
        return Reply.ok(null, "密码修改成功");
    }

    /** GET /uc/auth/logout, /sign_out: ends the session of the token, if any. */
    static Object logout(Req req) {
        Store.logout(req.token);
        return Reply.ok(null, "已退出登录");
    }

    static int loginType(Req req) {
        return req.user.getBooleanValue("trial") ? 4 : 1;
    }

    static JSONObject company(JSONObject user) {
        String id = user.getString("company_id");
        return id == null || id.isEmpty() ? null : Store.company(id);
    }

    private static JSONObject role(int key, String value) {
        JSONObject r = new JSONObject(true);
        r.put("key", key);
        r.put("value", value);
        return r;
    }

    /** AuthInfoBean: each permission flag 1 when the user's "auth" list names it, else 0. */
    static JSONObject authInfo(JSONObject user) {
        JSONObject auth = new JSONObject(true);
        JSONArray granted = user.getJSONArray("auth");
        if (granted != null) {
            for (Object name : granted) auth.put((String) name, 1);
        }
        return auth;
    }

    /**
     * UserLoginInfo: login_info (LoginInfoBean), user_info, company_info (null without a
     * company), auth_info (AuthInfoBean), auth_list (workbench keys of WorkbenchAdapter).
     */
    public static JSONObject loginInfo(JSONObject user, String token, int loginType) {
        JSONObject login = new JSONObject(true);
        login.put("token", token);
        login.put("expires", String.valueOf(System.currentTimeMillis() / 1000 + 30 * 24 * 3600));
        login.put("login_type", loginType);
        login.put("is_weixin_bind", false);
        login.put("is_new_user", false);
        String password = user.getString("password");
        boolean passwordSet = password != null && !password.isEmpty();
        // A user without a password, or one who asked for a new one, is sent to set it.
        boolean setup = (passwordSet && !user.getBooleanValue("password_reset")) || user.getBooleanValue("trial");
        login.put("is_password_setup", setup);
        if (!setup) {
            String key = user.getString("password_setup_key");
            if (key == null) {
                key = Store.newId("pk");
                user.put("password_setup_key", key);
            }
            login.put("password_setup_key", key);
        }
        JSONObject u = new JSONObject(true);
        u.put("id", user.getString("id"));
        u.put("name", user.getString("name"));
        u.put("phone", user.getString("phone"));
        u.put("head_url", user.getString("head_url"));
        JSONObject info = new JSONObject(true);
        info.put("login_info", login);
        info.put("user_info", u);
        JSONObject company = company(user);
        if (company != null) {
            JSONObject c = new JSONObject(true);
            c.put("id", company.getString("id"));
            c.put("name", company.getString("name"));
            c.put("user_name", user.getString("name"));
            c.put("logo_url", company.getString("logo_url"));
            c.put("org_unit", user.getJSONObject("org_unit"));
            c.put("role", user.getJSONObject("role"));
            c.put("cooperating_model", company.getJSONObject("cooperating_model"));
            info.put("company_info", c);
        } else {
            info.put("company_info", null);
        }
        info.put("auth_info", authInfo(user));
        JSONArray workbench = user.getJSONArray("workbench");
        info.put("auth_list", workbench == null ? new JSONArray() : workbench);
        return info;
    }
}
