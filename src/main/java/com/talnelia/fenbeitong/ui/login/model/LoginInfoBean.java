package com.talnelia.fenbeitong.ui.login.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Login result, passed between screens as a Parcelable. The parcel layout is token, expires,
 * login_type, three flag bytes, then four strings ending with password_setup_key.
 */
public class LoginInfoBean implements Parcelable {
    public static final Parcelable.Creator<LoginInfoBean> CREATOR = new Parcelable.Creator<LoginInfoBean>() {
        @Override
        public LoginInfoBean createFromParcel(Parcel source) {
            return new LoginInfoBean(source);
        }

        @Override
        public LoginInfoBean[] newArray(int size) {
            return new LoginInfoBean[size];
        }
    };
    private String token;
    /**
     * Kept as a string; nothing here parses or checks it.
     */
    private String expires;
    private int login_type;
    /**
     * Pins the fastjson key to the field name for each boolean, whose getters are named
     * is_weixin_bind() and so on rather than the usual isXxx form.
     */
    @JSONField(name = "is_weixin_bind")
    private boolean is_weixin_bind;
    @JSONField(name = "is_new_user")
    private boolean is_new_user;
    @JSONField(name = "is_password_setup")
    private boolean is_password_setup;
    private String winxin_unionid;
    private String weixin_nickname;
    private String weixin_head_url;
    private String password_setup_key; // 设置密码 key

    public LoginInfoBean() {
    }

    public String getPassword_setup_key() {
        return password_setup_key;
    }

    public void setPassword_setup_key(String password_setup_key) {
        this.password_setup_key = password_setup_key;
    }

    /**
     * Gets the token
     *
     * @return the token value
     */
    public String getToken() {
        return token;
    }

    /**
     * Sets the token
     *
     * @param token the token value to set
     */
    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Gets the expires
     *
     * @return the expires value
     */
    public String getExpires() {
        return expires;
    }

    /**
     * Sets the expires
     *
     * @param expires the expires value to set
     */
    public void setExpires(String expires) {
        this.expires = expires;
    }

    /**
     * Gets the login_type
     *
     * @return the login_type value
     */
    public int getLogin_type() {
        return login_type;
    }

    /**
     * Sets the login_type
     *
     * @param login_type the login_type value to set
     */
    public void setLogin_type(int login_type) {
        this.login_type = login_type;
    }

    /**
     * Gets the is_weixin_bind
     *
     * @return the is_weixin_bind value
     */
    public boolean is_weixin_bind() {
        return is_weixin_bind;
    }

    /**
     * Sets the is_weixin_bind
     *
     * @param is_weixin_bind the is_weixin_bind value to set
     */
    public void setIs_weixin_bind(boolean is_weixin_bind) {
        this.is_weixin_bind = is_weixin_bind;
    }

    /**
     * Gets the is_new_user
     *
     * @return the is_new_user value
     */
    public boolean is_new_user() {
        return is_new_user;
    }

    /**
     * Sets the is_new_user
     *
     * @param is_new_user the is_new_user value to set
     */
    public void setIs_new_user(boolean is_new_user) {
        this.is_new_user = is_new_user;
    }

    /**
     * Gets the is_password_setup
     *
     * @return the is_password_setup value
     */
    public boolean is_password_setup() {
        return is_password_setup;
    }

    /**
     * Sets the is_password_setup
     *
     * @param is_password_setup the is_password_setup value to set
     */
    public void setIs_password_setup(boolean is_password_setup) {
        this.is_password_setup = is_password_setup;
    }

    /**
     * Gets the winxin_unionid
     *
     * @return the winxin_unionid value
     */
    public String getWinxin_unionid() {
        return winxin_unionid;
    }

    /**
     * Sets the winxin_unionid
     *
     * @param winxin_unionid the winxin_unionid value to set
     */
    public void setWinxin_unionid(String winxin_unionid) {
        this.winxin_unionid = winxin_unionid;
    }

    /**
     * Gets the weixin_nickname
     *
     * @return the weixin_nickname value
     */
    public String getWeixin_nickname() {
        return weixin_nickname;
    }

    /**
     * Sets the weixin_nickname
     *
     * @param weixin_nickname the weixin_nickname value to set
     */
    public void setWeixin_nickname(String weixin_nickname) {
        this.weixin_nickname = weixin_nickname;
    }

    /**
     * Gets the weixin_head_url
     *
     * @return the weixin_head_url value
     */
    public String getWeixin_head_url() {
        return weixin_head_url;
    }

    /**
     * Sets the weixin_head_url
     *
     * @param weixin_head_url the weixin_head_url value to set
     */
    public void setWeixin_head_url(String weixin_head_url) {
        this.weixin_head_url = weixin_head_url;
    }

    /**
     * Reads in exactly the order writeToParcel writes. A Parcel has no field names, so any
     * mismatch shifts later values into the wrong fields.
     */
    protected LoginInfoBean(Parcel in) {
        this.token = in.readString();
        this.expires = in.readString();
        this.login_type = in.readInt();
        // Each boolean travels as one byte. Any nonzero byte reads back as true, and writeToParcel
        // only writes 1 or 0.
        this.is_weixin_bind = in.readByte() != 0;
        this.is_new_user = in.readByte() != 0;
        this.is_password_setup = in.readByte() != 0;
        // readString returns null where writeString was given null, so unset strings stay null
        // after the round trip.
        this.winxin_unionid = in.readString();
        this.weixin_nickname = in.readString();
        this.weixin_head_url = in.readString();
        this.password_setup_key = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.token);
        dest.writeString(this.expires);
        dest.writeInt(this.login_type);
        dest.writeByte(this.is_weixin_bind ? (byte) 1 : (byte) 0);
        dest.writeByte(this.is_new_user ? (byte) 1 : (byte) 0);
        dest.writeByte(this.is_password_setup ? (byte) 1 : (byte) 0);
        dest.writeString(this.winxin_unionid);
        dest.writeString(this.weixin_nickname);
        dest.writeString(this.weixin_head_url);
        dest.writeString(this.password_setup_key);
    }

    @Override
    public String toString() {
        return "LoginInfoBean{" +
                "token='" + token + '\'' +
                ", expires='" + expires + '\'' +
                ", login_type=" + login_type +
                ", is_weixin_bind=" + is_weixin_bind +
                ", is_new_user=" + is_new_user +
                ", is_password_setup=" + is_password_setup +
                ", winxin_unionid='" + winxin_unionid + '\'' +
                ", weixin_nickname='" + weixin_nickname + '\'' +
                ", weixin_head_url='" + weixin_head_url + '\'' +
                '}';
    }
}
