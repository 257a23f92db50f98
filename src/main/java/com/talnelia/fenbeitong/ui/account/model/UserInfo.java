/*
 * Carries a login answer between Android components as a Parcelable. Each nested part (user,
 * company, org unit and WeChat profile) is itself Parcelable and is written inside the outer
 * parcel with writeParcelable. Every Parcel constructor must read its fields in exactly the order
 * its writeToParcel writes them, and Android rebuilds each type through its CREATOR field. Role
 * and cooperating model are KeyValueResponse objects from the airline model package and are nested
 * the same way.
 */
package com.talnelia.fenbeitong.ui.account.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.talnelia.fenbeitong.ui.airline.model.KeyValueResponse;

/**
 * Answer of the older login calls and of /employees/self: token, user, company, org unit and,
 * for a WeChat login not yet bound, the WeChat profile.
 */
public class UserInfo implements Parcelable {
    private String token;
    private UserBean user;
    private CompanyBean company;
    private OrgUnitBean orgUnit;
    /**
     * Goes into the parcel as a single byte: 1 for true, 0 for false.
     */
    private boolean is_wechat_bind;
    private String limit_info;
    private int login_type;
    /**
     * Null unless set. writeParcelable writes a null marker and readParcelable returns null for
     * it, so a missing profile survives the round trip as null.
     */
    private WechatInfo wechat_info;

    /**
     * Leaves every field at its default (null, false, 0) so it can be filled through the setters.
     */
    public UserInfo() {
    }

    /**
     * Reads fields in the same order as writeToParcel: token, user, company, orgUnit, the bind
     * byte, limit_info, login_type, wechat_info. A new field must go at the same position in both
     * methods, or every later read takes the wrong bytes.
     */
    protected UserInfo(Parcel in) {
        token = in.readString();
        // Each nested type is read with its own class loader so readParcelable can find that
        // type's CREATOR.
        user = in.readParcelable(UserBean.class.getClassLoader());
        company = in.readParcelable(CompanyBean.class.getClassLoader());
        orgUnit = in.readParcelable(OrgUnitBean.class.getClassLoader());
        // Any nonzero byte reads as true, and writeToParcel only ever writes 1 or 0.
        is_wechat_bind = in.readByte() != 0;
        limit_info = in.readString();
        login_type = in.readInt();
        wechat_info = in.readParcelable(WechatInfo.class.getClassLoader());
    }

    /**
     * Passes flags on unchanged to each nested writeParcelable.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(token);
        dest.writeParcelable(user, flags);
        dest.writeParcelable(company, flags);
        dest.writeParcelable(orgUnit, flags);
        dest.writeByte((byte) (is_wechat_bind ? 1 : 0));
        dest.writeString(limit_info);
        dest.writeInt(login_type);
        dest.writeParcelable(wechat_info, flags);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this field by name when it unparcels a UserInfo. createFromParcel hands the
     * work to the Parcel constructor.
     */
    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel in) {
            return new UserInfo(in);
        }

        @Override
        public UserInfo[] newArray(int size) {
            // Returns an array of the given size with every slot null.
            return new UserInfo[size];
        }
    };

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public CompanyBean getCompany() {
        return company;
    }

    public void setCompany(CompanyBean company) {
        this.company = company;
    }

    public OrgUnitBean getOrgUnit() {
        return orgUnit;
    }

    public void setOrgUnit(OrgUnitBean orgUnit) {
        this.orgUnit = orgUnit;
    }

    public boolean is_wechat_bind() {
        return is_wechat_bind;
    }

    public void setIs_wechat_bind(boolean is_wechat_bind) {
        this.is_wechat_bind = is_wechat_bind;
    }

    public String getLimit_info() {
        return limit_info;
    }

    public void setLimit_info(String limit_info) {
        this.limit_info = limit_info;
    }

    public int getLogin_type() {
        return login_type;
    }

    public void setLogin_type(int login_type) {
        this.login_type = login_type;
    }

    public WechatInfo getWechat_info() {
        return wechat_info;
    }

    public void setWechat_info(WechatInfo wechat_info) {
        this.wechat_info = wechat_info;
    }

    /**
     * The user part: id, name, phone and role, parcelled in that order.
     */
    public static class UserBean implements Parcelable {
        private String user_id;
        private String name;
        private String phone;
        private KeyValueResponse role;

        public UserBean() {
        }

        /**
         * Mirrors writeToParcel below: user_id, name, phone, then the nested role.
         */
        protected UserBean(Parcel in) {
            user_id = in.readString();
            name = in.readString();
            phone = in.readString();
            // A null role was written as a null marker and comes back as null here.
            role = in.readParcelable(KeyValueResponse.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(user_id);
            dest.writeString(name);
            dest.writeString(phone);
            dest.writeParcelable(role, flags);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Lets Android rebuild a UserBean on its own or nested inside UserInfo.
         */
        public static final Creator<UserBean> CREATOR = new Creator<UserBean>() {
            @Override
            public UserBean createFromParcel(Parcel in) {
                return new UserBean(in);
            }

            @Override
            public UserBean[] newArray(int size) {
                return new UserBean[size];
            }
        };

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public KeyValueResponse getRole() {
            return role;
        }

        public void setRole(KeyValueResponse role) {
            this.role = role;
        }
    }

    /**
     * The company part: id, name and the cooperating model as a KeyValueResponse, parcelled in
     * that field order.
     */
    public static class CompanyBean implements Parcelable {
        private String id;
        private String name;
        private KeyValueResponse cooperating_model;

        public CompanyBean() {
        }

        protected CompanyBean(Parcel in) {
            id = in.readString();
            name = in.readString();
            // The nested read uses KeyValueResponse's loader; a null model was written as a null
            // marker and reads back as null.
            cooperating_model = in.readParcelable(KeyValueResponse.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(name);
            dest.writeParcelable(cooperating_model, flags);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<CompanyBean> CREATOR = new Creator<CompanyBean>() {
            @Override
            public CompanyBean createFromParcel(Parcel in) {
                return new CompanyBean(in);
            }

            @Override
            public CompanyBean[] newArray(int size) {
                return new CompanyBean[size];
            }
        };

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public KeyValueResponse getCooperating_model() {
            return cooperating_model;
        }

        public void setCooperating_model(KeyValueResponse cooperating_model) {
            this.cooperating_model = cooperating_model;
        }
    }

    /**
     * The org unit part: two strings parcelled id, then name.
     */
    public static class OrgUnitBean implements Parcelable {
        private String id;
        private String name;

        public OrgUnitBean() {
        }

        /**
         * Must stay in step with writeToParcel: id first, name second.
         */
        protected OrgUnitBean(Parcel in) {
            id = in.readString();
            name = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(name);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<OrgUnitBean> CREATOR = new Creator<OrgUnitBean>() {
            @Override
            public OrgUnitBean createFromParcel(Parcel in) {
                return new OrgUnitBean(in);
            }

            @Override
            public OrgUnitBean[] newArray(int size) {
                return new OrgUnitBean[size];
            }
        };

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * The WeChat profile: union id, nickname and avatar URL, three strings parcelled in that
     * order.
     */
    public static class WechatInfo implements Parcelable {
        private String unionid;
        private String nick_name;
        private String head_img_url;

        public WechatInfo() {
        }

        /**
         * Reads the three strings in the order writeToParcel writes them; swapping two lines would
         * swap their values without any error.
         */
        protected WechatInfo(Parcel in) {
            unionid = in.readString();
            nick_name = in.readString();
            head_img_url = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(unionid);
            dest.writeString(nick_name);
            dest.writeString(head_img_url);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<WechatInfo> CREATOR = new Creator<WechatInfo>() {
            @Override
            public WechatInfo createFromParcel(Parcel in) {
                return new WechatInfo(in);
            }

            @Override
            public WechatInfo[] newArray(int size) {
                return new WechatInfo[size];
            }
        };

        public String getUnionid() {
            return unionid;
        }

        public void setUnionid(String unionid) {
            this.unionid = unionid;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public String getHead_img_url() {
            return head_img_url;
        }

        public void setHead_img_url(String head_img_url) {
            this.head_img_url = head_img_url;
        }
    }
}
