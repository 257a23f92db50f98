/*
 * Holds a tree of plain configuration values: a top-level object with strings, ints, a string map
 * and references to nested static holder classes, each with its own fields and matching getters
 * and setters. Every class declared here implements Serializable, so an instance and the nested
 * objects it points to can go through Java serialization together. No method computes or checks
 * anything. Each setter stores the given value or reference as is, and each getter returns what
 * was stored. Unset references therefore read as null, ints as 0 and the boolean as false, and
 * reaching through a null holder throws NullPointerException.
 */
package com.talnelia.fenbeitong.ui.Index.model;

import java.io.Serializable;
import java.util.Map;

/**
 * No serialVersionUID is declared here or in any nested class, so the JVM derives one from each
 * class's structure. Adding, removing or retyping a field changes that value, and instances
 * serialized before the change then fail to deserialize with InvalidClassException.
 */
public class OperationInfo implements Serializable {
    /**
     * Declared as Map, which is not itself Serializable. Serializing this object while the field
     * is non-null throws NotSerializableException unless the stored map's runtime class is
     * serializable. Keys and values are whatever strings the caller put in, with no check for null
     * or duplicates beyond what that map class does.
     */
    private Map<String, String> campaign_type_pic_url;
    /**
     * This nested holder reference, like every other one below, starts null and stays null until
     * its setter runs. Nothing in this class creates a default instance, so code that reads
     * wallet_notice must handle null before calling its getters.
     */
    private WalletNoticeBean wallet_notice;

    /**
     * These strings, including the ones ending in _url, are stored exactly as given. No format,
     * emptiness or null check is made, so an empty string and null stay distinct for whoever reads
     * them.
     */
    private String air_ticket_check_in_url;
    private String air_ticket_url;
    private String flight_info_url;
    private CompanyNotice company_notice;
    private CarNoticeBean car_notice;
    /**
     * Kept as a String rather than a number, so whatever characters are set come back unchanged. A
     * numeric type would drop a leading zero and reject separators.
     */
    private String customer_service_phone;
    private AirlineNoticeBean airline_notice;
    private HotelNoticeBean hotel_notice;
    private TrainNoticeBean train_notice;
    /**
     * Plain int, so it reads 0 until set. This class enforces no range and gives no meaning to
     * particular values.
     */
    private int air_ticket_check_in_show;

    private CommonConfig common_config;
    private FoodNoticeBean food_notice;

    private PurchaseNoticeBean purchase_notice;
    /**
     * approve_url lives on the top-level object, while the URL held by ApproveNotice lives one
     * level down. The two are independent fields, and setting one never changes the other.
     */
    private String approve_url;
    private ApproveNotice approve_notice;
    private DinnerNotice dinner_notice;

    /**
     * Returns the stored map itself, not a copy. Entries put into or removed from the result
     * change this object's state, and the result is null when no map was set.
     */
    public Map<String, String> getCampaign_type_pic_url() {
        return campaign_type_pic_url;
    }

    /**
     * Keeps the caller's map reference, so later changes the caller makes to that map are visible
     * through the getter. Passing null clears the field.
     */
    public void setCampaign_type_pic_url(Map<String, String> campaign_type_pic_url) {
        this.campaign_type_pic_url = campaign_type_pic_url;
    }

    public WalletNoticeBean getWallet_notice() {
        return wallet_notice;
    }

    public void setWallet_notice(WalletNoticeBean wallet_notice) {
        this.wallet_notice = wallet_notice;
    }

    public int getAir_ticket_check_in_show() {
        return air_ticket_check_in_show;
    }

    /**
     * Any int is accepted, including negatives and values no reader expects. Callers must compare
     * the value themselves.
     */
    public void setAir_ticket_check_in_show(int air_ticket_check_in_show) {
        this.air_ticket_check_in_show = air_ticket_check_in_show;
    }

    /**
     * Returns null until setCommon_config runs. In that state, a chained call such as
     * getCommon_config().getService_center_url() throws NullPointerException.
     */
    public CommonConfig getCommon_config() {
        return common_config;
    }

    public void setCommon_config(CommonConfig common_config) {
        this.common_config = common_config;
    }

    /**
     * Accessor names copy the snake_case field name after get or set, so JavaBeans introspection
     * reports the property as air_ticket_check_in_url. Renaming only the field or only the
     * accessor breaks that one-to-one match.
     */
    public String getAir_ticket_check_in_url() {
        return air_ticket_check_in_url;
    }

    public void setAir_ticket_check_in_url(String air_ticket_check_in_url) {
        this.air_ticket_check_in_url = air_ticket_check_in_url;
    }

    public String getAir_ticket_url() {
        return air_ticket_url;
    }

    public void setAir_ticket_url(String air_ticket_url) {
        this.air_ticket_url = air_ticket_url;
    }

    public String getFlight_info_url() {
        return flight_info_url;
    }

    public void setFlight_info_url(String flight_info_url) {
        this.flight_info_url = flight_info_url;
    }

    public CompanyNotice getCompany_notice() {
        return company_notice;
    }

    public void setCompany_notice(CompanyNotice company_notice) {
        this.company_notice = company_notice;
    }

    public CarNoticeBean getCar_notice() {
        return car_notice;
    }

    public void setCar_notice(CarNoticeBean car_notice) {
        this.car_notice = car_notice;
    }

    public String getCustomer_service_phone() {
        return customer_service_phone;
    }

    public void setCustomer_service_phone(String customer_service_phone) {
        this.customer_service_phone = customer_service_phone;
    }

    /**
     * Returns the same AirlineNoticeBean instance that was set, not a copy. Calling its setters on
     * the result therefore changes what this OperationInfo holds as well.
     */
    public AirlineNoticeBean getAirline_notice() {
        return airline_notice;
    }

    public void setAirline_notice(AirlineNoticeBean airline_notice) {
        this.airline_notice = airline_notice;
    }

    public HotelNoticeBean getHotel_notice() {
        return hotel_notice;
    }

    public void setHotel_notice(HotelNoticeBean hotel_notice) {
        this.hotel_notice = hotel_notice;
    }

    public TrainNoticeBean getTrain_notice() {
        return train_notice;
    }

    public void setTrain_notice(TrainNoticeBean train_notice) {
        this.train_notice = train_notice;
    }

    public FoodNoticeBean getFood_notice() {
        return food_notice;
    }

    public void setFood_notice(FoodNoticeBean food_notice) {
        this.food_notice = food_notice;
    }

    public PurchaseNoticeBean getPurchase_notice() {
        return purchase_notice;
    }

    public void setPurchase_notice(PurchaseNoticeBean purchase_notice) {
        this.purchase_notice = purchase_notice;
    }

    public String getApprove_url() {
        return approve_url;
    }

    public void setApprove_url(String approve_url) {
        this.approve_url = approve_url;
    }

    public ApproveNotice getApprove_notice() {
        return approve_notice;
    }

    public void setApprove_notice(ApproveNotice approve_notice) {
        this.approve_notice = approve_notice;
    }

    public DinnerNotice getDinner_notice() {
        return dinner_notice;
    }

    /**
     * Passing null detaches the current DinnerNotice. The detached object keeps its values for
     * anyone still holding a reference to it.
     */
    public void setDinner_notice(DinnerNotice dinner_notice) {
        this.dinner_notice = dinner_notice;
    }

    /**
     * Nested holder reached through wallet_notice: three strings and one int. Because it is a
     * static nested class, instances carry no hidden reference to an OperationInfo and can be
     * created and serialized on their own.
     */
    public static class WalletNoticeBean implements Serializable {
        private String fenbeiquan_desc_url;
        /**
         * Defaults to 0 and is independent of save_report_url. Either can be set without the
         * other, and no rule here ties a nonzero value to a non-null URL.
         */
        private int save_report_show;
        private String save_report_url;
        private String fenbeibi_desc_url;

        public String getFenbeiquan_desc_url() {
            return fenbeiquan_desc_url;
        }

        public void setFenbeiquan_desc_url(String fenbeiquan_desc_url) {
            this.fenbeiquan_desc_url = fenbeiquan_desc_url;
        }

        public int getSave_report_show() {
            return save_report_show;
        }

        public void setSave_report_show(int save_report_show) {
            this.save_report_show = save_report_show;
        }

        public String getSave_report_url() {
            return save_report_url;
        }

        public void setSave_report_url(String save_report_url) {
            this.save_report_url = save_report_url;
        }

        public String getFenbeibi_desc_url() {
            return fenbeibi_desc_url;
        }

        public void setFenbeibi_desc_url(String fenbeibi_desc_url) {
            this.fenbeibi_desc_url = fenbeibi_desc_url;
        }
    }

    /**
     * Three independent strings reached through common_config. Each is null until its setter runs,
     * and none is validated.
     */
    public static class CommonConfig implements Serializable {
        private String budget_config_desc_url;
        private String fbt_qr_code_url;
        private String service_center_url;

        public String getBudget_config_desc_url() {
            return budget_config_desc_url;
        }

        public void setBudget_config_desc_url(String budget_config_desc_url) {
            this.budget_config_desc_url = budget_config_desc_url;
        }

        public String getFbt_qr_code_url() {
            return fbt_qr_code_url;
        }

        public void setFbt_qr_code_url(String fbt_qr_code_url) {
            this.fbt_qr_code_url = fbt_qr_code_url;
        }

        public String getService_center_url() {
            return service_center_url;
        }

        public void setService_center_url(String service_center_url) {
            this.service_center_url = service_center_url;
        }
    }

    /**
     * Three of the text fields here have a sibling ending in _url: intl_ticket_index_top,
     * air_ticket_index_top and air_ticket_personal_index_top. Each pair is stored as two unrelated
     * fields, so one can be set while its partner stays null. place_order_top, passenger_name and
     * voluntary_refund_top have no URL partner.
     */
    public static class AirlineNoticeBean implements Serializable {
        /**
         * Primitive boolean, so it reads false until set and can never be null.
         */
        private boolean intl_ticket_show_h5;
        /**
         * Int defaulting to 0. No set of allowed values is defined or checked in this class.
         */
        private int intl_ticket_show_type;
        private String intl_ticket_index_top;
        private String intl_ticket_index_top_url;
        private String air_ticket_index_top;
        private String air_ticket_index_top_url;
        private String air_ticket_personal_index_top;
        private String air_ticket_personal_index_top_url;
        private String place_order_top;
        private String passenger_name;
        private String voluntary_refund_top;

        public String getVoluntary_refund_top() {
            return voluntary_refund_top;
        }

        public void setVoluntary_refund_top(String voluntary_refund_top) {
            this.voluntary_refund_top = voluntary_refund_top;
        }

        public String getAir_ticket_index_top_url() {
            return air_ticket_index_top_url;
        }

        public void setAir_ticket_index_top_url(String air_ticket_index_top_url) {
            this.air_ticket_index_top_url = air_ticket_index_top_url;
        }

        public String getAir_ticket_personal_index_top() {
            return air_ticket_personal_index_top;
        }

        public void setAir_ticket_personal_index_top(String air_ticket_personal_index_top) {
            this.air_ticket_personal_index_top = air_ticket_personal_index_top;
        }

        public String getAir_ticket_personal_index_top_url() {
            return air_ticket_personal_index_top_url;
        }

        public void setAir_ticket_personal_index_top_url(String air_ticket_personal_index_top_url) {
            this.air_ticket_personal_index_top_url = air_ticket_personal_index_top_url;
        }

        public String getIntl_ticket_index_top_url() {
            return intl_ticket_index_top_url;
        }

        public void setIntl_ticket_index_top_url(String intl_ticket_index_top_url) {
            this.intl_ticket_index_top_url = intl_ticket_index_top_url;
        }

        public String getAir_ticket_index_top() {
            return air_ticket_index_top;
        }

        public void setAir_ticket_index_top(String air_ticket_index_top) {
            this.air_ticket_index_top = air_ticket_index_top;
        }

        /**
         * Uses the is prefix, which JavaBeans accepts only for a primitive boolean. If the field
         * became a Boolean wrapper, introspection would need a get-prefixed accessor to find the
         * property.
         */
        public boolean isIntl_ticket_show_h5() {
            return intl_ticket_show_h5;
        }

        public void setIntl_ticket_show_h5(boolean intl_ticket_show_h5) {
            this.intl_ticket_show_h5 = intl_ticket_show_h5;
        }

        public int getIntl_ticket_show_type() {
            return intl_ticket_show_type;
        }

        public void setIntl_ticket_show_type(int intl_ticket_show_type) {
            this.intl_ticket_show_type = intl_ticket_show_type;
        }

        public String getIntl_ticket_index_top() {
            return intl_ticket_index_top;
        }

        public void setIntl_ticket_index_top(String intl_ticket_index_top) {
            this.intl_ticket_index_top = intl_ticket_index_top;
        }

        public String getPlace_order_top() {
            return place_order_top;
        }

        public void setPlace_order_top(String place_order_top) {
            this.place_order_top = place_order_top;
        }

        public String getPassenger_name() {
            return passenger_name;
        }

        public void setPassenger_name(String passenger_name) {
            this.passenger_name = passenger_name;
        }
    }

    /**
     * Hotel holder that follows the same text-and-URL pairing as the airline one for
     * hotel_index_top and hotel_personal_index_top. The remaining five strings stand alone. All
     * nine fields are independent and default to null.
     */
    public static class HotelNoticeBean implements Serializable {
        private String hotel_index_top;
        private String hotel_index_top_url;
        private String hotel_personal_index_top;
        private String hotel_personal_index_top_url;
        private String place_order_top;
        private String order_detail_top;
        private String customer_name;
        private String cancel_rule;
        private String refund_comment;

        public String getHotel_index_top() {
            return hotel_index_top;
        }

        public void setHotel_index_top(String hotel_index_top) {
            this.hotel_index_top = hotel_index_top;
        }

        public String getHotel_index_top_url() {
            return hotel_index_top_url;
        }

        public void setHotel_index_top_url(String hotel_index_top_url) {
            this.hotel_index_top_url = hotel_index_top_url;
        }

        public String getHotel_personal_index_top() {
            return hotel_personal_index_top;
        }

        public void setHotel_personal_index_top(String hotel_personal_index_top) {
            this.hotel_personal_index_top = hotel_personal_index_top;
        }

        public String getHotel_personal_index_top_url() {
            return hotel_personal_index_top_url;
        }

        public void setHotel_personal_index_top_url(String hotel_personal_index_top_url) {
            this.hotel_personal_index_top_url = hotel_personal_index_top_url;
        }

        public String getPlace_order_top() {
            return place_order_top;
        }

        public void setPlace_order_top(String place_order_top) {
            this.place_order_top = place_order_top;
        }

        public String getOrder_detail_top() {
            return order_detail_top;
        }

        public void setOrder_detail_top(String order_detail_top) {
            this.order_detail_top = order_detail_top;
        }

        public String getCustomer_name() {
            return customer_name;
        }

        public void setCustomer_name(String customer_name) {
            this.customer_name = customer_name;
        }

        public String getCancel_rule() {
            return cancel_rule;
        }

        public void setCancel_rule(String cancel_rule) {
            this.cancel_rule = cancel_rule;
        }

        public String getRefund_comment() {
            return refund_comment;
        }

        public void setRefund_comment(String refund_comment) {
            this.refund_comment = refund_comment;
        }
    }

    /**
     * Four strings reached through company_notice. Only company_invoice has a matching _url field,
     * and nothing links the pair, so either can be null while the other is set.
     */
    public static class CompanyNotice implements Serializable {
        private String company_base;
        private String company_contract;
        private String company_invoice;
        private String company_invoice_url;

        public String getCompany_base() {
            return company_base;
        }

        public void setCompany_base(String company_base) {
            this.company_base = company_base;
        }

        public String getCompany_contract() {
            return company_contract;
        }

        public void setCompany_contract(String company_contract) {
            this.company_contract = company_contract;
        }

        public String getCompany_invoice() {
            return company_invoice;
        }

        public void setCompany_invoice(String company_invoice) {
            this.company_invoice = company_invoice;
        }

        public String getCompany_invoice_url() {
            return company_invoice_url;
        }

        public void setCompany_invoice_url(String company_invoice_url) {
            this.company_invoice_url = company_invoice_url;
        }
    }

    /**
     * Two strings and one int reached through car_notice. The getters appear in a different order
     * from the fields, which has no effect on behaviour or serialization.
     */
    public static class CarNoticeBean implements Serializable {
        private String insurance_tips;
        /**
         * Defaults to 0. No range is enforced, so any int set here is returned unchanged.
         */
        private int show_plan_path;
        private String bottom_tip_url;

        public String getBottom_tip_url() {
            return bottom_tip_url;
        }

        public void setBottom_tip_url(String bottom_tip_url) {
            this.bottom_tip_url = bottom_tip_url;
        }

        public String getInsurance_tips() {
            return insurance_tips;
        }

        public void setInsurance_tips(String insurance_tips) {
            this.insurance_tips = insurance_tips;
        }

        public int getShow_plan_path() {
            return show_plan_path;
        }

        public void setShow_plan_path(int show_plan_path) {
            this.show_plan_path = show_plan_path;
        }
    }

    /**
     * The only holder that contains holders of its own: search_navbar_info, warm_tips and
     * grab_tips. Each of these is null until set. Reaching one of their strings therefore needs
     * two null checks, one for this object on the OperationInfo and one for the inner holder.
     */
    public static class TrainNoticeBean implements Serializable {
        private String endorse_info;
        private String order_top_info;
        private String order_bottom_info;
        private String booking_attention_url;
        private String trains_details_info;
        private SearchNavbarInfoBean search_navbar_info;
        private WarmTipsBean warm_tips;
        private String passenger_name;
        /**
         * Int defaulting to 0. No lower or upper bound is enforced, so a negative count is stored
         * and read back unchanged.
         */
        private int pre_sale_days;
        private String refund_change_ticket_url;
        private GrabTips grab_tips;
        private String trains_details_person_info;

        public String getTrains_details_person_info() {
            return trains_details_person_info;
        }

        public void setTrains_details_person_info(String trains_details_person_info) {
            this.trains_details_person_info = trains_details_person_info;
        }

        /**
         * Returns null when no GrabTips was set. The getter does not create one on demand.
         */
        public GrabTips getGrab_tips() {
            return grab_tips;
        }

        public void setGrab_tips(GrabTips grab_tips) {
            this.grab_tips = grab_tips;
        }

        public int getPre_sale_days() {
            return pre_sale_days;
        }

        public void setPre_sale_days(int pre_sale_days) {
            this.pre_sale_days = pre_sale_days;
        }

        public String getRefund_change_ticket_url() {
            return refund_change_ticket_url;
        }

        public void setRefund_change_ticket_url(String refund_change_ticket_url) {
            this.refund_change_ticket_url = refund_change_ticket_url;
        }

        public String getBooking_attention_url() {
            return booking_attention_url;
        }

        public void setBooking_attention_url(String booking_attention_url) {
            this.booking_attention_url = booking_attention_url;
        }

        public String getTrains_details_info() {
            return trains_details_info;
        }

        public void setTrains_details_info(String trains_details_info) {
            this.trains_details_info = trains_details_info;
        }

        public String getOrder_top_info() {
            return order_top_info;
        }

        public void setOrder_top_info(String order_top_info) {
            this.order_top_info = order_top_info;
        }

        public String getOrder_bottom_info() {
            return order_bottom_info;
        }

        public void setOrder_bottom_info(String order_bottom_info) {
            this.order_bottom_info = order_bottom_info;
        }

        public String getEndorse_info() {
            return endorse_info;
        }

        public void setEndorse_info(String endorse_info) {
            this.endorse_info = endorse_info;
        }

        public String getPassenger_name() {
            return passenger_name;
        }

        public void setPassenger_name(String passenger_name) {
            this.passenger_name = passenger_name;
        }
        public SearchNavbarInfoBean getSearch_navbar_info() {
            return search_navbar_info;
        }

        public void setSearch_navbar_info(SearchNavbarInfoBean search_navbar_info) {
            this.search_navbar_info = search_navbar_info;
        }
        public WarmTipsBean getWarm_tips() {
            return warm_tips;
        }

        public void setWarm_tips(WarmTipsBean warm_tips) {
            this.warm_tips = warm_tips;
        }

        /**
         * Declared static inside TrainNoticeBean, so it is referred to as
         * OperationInfo.TrainNoticeBean.WarmTipsBean. Its instances hold no reference to an
         * enclosing object, so serializing one pulls in only its own four strings.
         */
        public static class WarmTipsBean implements Serializable {
            private String booking_warm_tips;
            private String refund_warm_tips;
            private String endorse_warm_tips;
            private String endorse_top_warm_tips;

            public String getBooking_warm_tips() {
                return booking_warm_tips;
            }

            public void setBooking_warm_tips(String booking_warm_tips) {
                this.booking_warm_tips = booking_warm_tips;
            }

            public String getRefund_warm_tips() {
                return refund_warm_tips;
            }

            public void setRefund_warm_tips(String refund_warm_tips) {
                this.refund_warm_tips = refund_warm_tips;
            }

            public String getEndorse_warm_tips() {
                return endorse_warm_tips;
            }

            public void setEndorse_warm_tips(String endorse_warm_tips) {
                this.endorse_warm_tips = endorse_warm_tips;
            }

            public String getEndorse_top_warm_tips() {
                return endorse_top_warm_tips;
            }

            public void setEndorse_top_warm_tips(String endorse_top_warm_tips) {
                this.endorse_top_warm_tips = endorse_top_warm_tips;
            }
        }

        /**
         * Four independent strings: headline and banner_url, plus personal variants of each.
         * Setting the plain pair does not fill the personal pair, so readers that want a fallback
         * must supply it themselves.
         */
        public static class SearchNavbarInfoBean implements Serializable {
            private String banner_url;
            private String headline;
            private String banner_personal_url;
            private String headline_personal;

            public String getHeadline_personal() {
                return headline_personal;
            }

            public void setHeadline_personal(String headline_personal) {
                this.headline_personal = headline_personal;
            }

            public String getBanner_personal_url() {
                return banner_personal_url;
            }

            public void setBanner_personal_url(String banner_personal_url) {
                this.banner_personal_url = banner_personal_url;
            }

            public String getHeadline() {
                return headline;
            }

            public void setHeadline(String headline) {
                this.headline = headline;
            }

            public String getBanner_url() {
                return banner_url;
            }

            public void setBanner_url(String banner_url) {
                this.banner_url = banner_url;
            }
        }

        /**
         * Three strings reached only through TrainNoticeBean.getGrab_tips(). All start null, and
         * nothing checks that they are set together.
         */
        public static class GrabTips implements Serializable {
            private String grab_train_select;
            private String grab_order_create;
            private String grab_order_confirm;

            public String getGrab_train_select() {
                return grab_train_select;
            }

            public void setGrab_train_select(String grab_train_select) {
                this.grab_train_select = grab_train_select;
            }

            public String getGrab_order_create() {
                return grab_order_create;
            }

            public void setGrab_order_create(String grab_order_create) {
                this.grab_order_create = grab_order_create;
            }

            public String getGrab_order_confirm() {
                return grab_order_confirm;
            }

            public void setGrab_order_confirm(String grab_order_confirm) {
                this.grab_order_confirm = grab_order_confirm;
            }
        }

    }

    /**
     * Five independent strings. The field named order is plain text with no relation to ordering
     * or to order_url beyond its name.
     */
    public static class FoodNoticeBean implements Serializable {
        private String merchant;
        private String order;
        private String order_url;

        private String top;
        private String bottom;

        public String getMerchant() {
            return merchant;
        }

        public void setMerchant(String merchant) {
            this.merchant = merchant;
        }

        public String getOrder() {
            return order;
        }

        public void setOrder(String order) {
            this.order = order;
        }

        public String getOrder_url() {
            return order_url;
        }

        public void setOrder_url(String order_url) {
            this.order_url = order_url;
        }

        public String getTop() {
            return top;
        }

        public void setTop(String top) {
            this.top = top;
        }

        public String getBottom() {
            return bottom;
        }

        public void setBottom(String bottom) {
            this.bottom = bottom;
        }
    }

    /**
     * The field is public, so it can be read or written directly as well as through getOrder and
     * setOrder. Both paths reach the same value, and a direct write bypasses the setter.
     */
    public static class PurchaseNoticeBean implements Serializable {
        public String order;

        public String getOrder() {
            return order;
        }

        public void setOrder(String order) {
            this.order = order;
        }
    }

    /**
     * Holds a tip string and a URL string side by side. They are stored separately, so one can be
     * present while the other is null.
     */
    public static class ApproveNotice implements Serializable {
        private String set_amount_tip;
        private String set_amount_url;

        public String getSet_amount_tip() {
            return set_amount_tip;
        }

        public void setSet_amount_tip(String set_amount_tip) {
            this.set_amount_tip = set_amount_tip;
        }

        public String getSet_amount_url() {
            return set_amount_url;
        }

        public void setSet_amount_url(String set_amount_url) {
            this.set_amount_url = set_amount_url;
        }
    }

    /**
     * Nine independent strings reached through dinner_notice. The getters are listed in a
     * different order from the fields, which changes nothing at runtime.
     */
    public static class DinnerNotice implements Serializable {
        private String binding_alipay;
        /**
         * binding_alipay, binding_alipay1, binding_alipay2 and binding_alipay3 are four separate
         * fields with separate accessors. Setting one never fills another.
         */
        private String binding_alipay1;
        private String binding_alipay2;
        private String binding_alipay3;
        private String comfirm_submit_apply;
        private String order_create_success;
        private String goto_alipay;
        private String finish_pay;
        private String order_detail;

        public String getBinding_alipay() {
            return binding_alipay;
        }

        public void setBinding_alipay(String binding_alipay) {
            this.binding_alipay = binding_alipay;
        }

        public String getComfirm_submit_apply() {
            return comfirm_submit_apply;
        }

        public void setComfirm_submit_apply(String comfirm_submit_apply) {
            this.comfirm_submit_apply = comfirm_submit_apply;
        }

        public String getOrder_create_success() {
            return order_create_success;
        }

        public void setOrder_create_success(String order_create_success) {
            this.order_create_success = order_create_success;
        }

        public String getGoto_alipay() {
            return goto_alipay;
        }

        public void setGoto_alipay(String goto_alipay) {
            this.goto_alipay = goto_alipay;
        }

        public String getFinish_pay() {
            return finish_pay;
        }

        public void setFinish_pay(String finish_pay) {
            this.finish_pay = finish_pay;
        }

        public String getOrder_detail() {
            return order_detail;
        }

        public void setOrder_detail(String order_detail) {
            this.order_detail = order_detail;
        }

        public String getBinding_alipay1() {
            return binding_alipay1;
        }

        public void setBinding_alipay1(String binding_alipay1) {
            this.binding_alipay1 = binding_alipay1;
        }

        public String getBinding_alipay2() {
            return binding_alipay2;
        }

        public void setBinding_alipay2(String binding_alipay2) {
            this.binding_alipay2 = binding_alipay2;
        }

        public String getBinding_alipay3() {
            return binding_alipay3;
        }

        public void setBinding_alipay3(String binding_alipay3) {
            this.binding_alipay3 = binding_alipay3;
        }
    }
}
