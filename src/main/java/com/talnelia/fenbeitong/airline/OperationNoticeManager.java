/*
 * Supplies the notice texts, support phone number and related settings that other screens show,
 * all from one shared OperationInfo. The singleton constructor loads that object from the ACache
 * entry "operation_info". If loading fails or nothing is cached, it builds one whose airline,
 * hotel, phone and approval fields come from string resources. The train, purchase and dinner
 * getters fill their field from an embedded JSON default the first time it is null and store it on
 * the shared object, so later calls return that same instance.
 */
package com.talnelia.fenbeitong.airline;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ACache;
import com.talnelia.fenbeitong.app.DeviceInfo;
import com.talnelia.fenbeitong.ui.Index.model.OperationInfo;

public class OperationNoticeManager {

    /**
     * The field is static but assigned in the private constructor, so it holds the application
     * context only after getInstance has run once.
     */
    private static Context appContext;
    /**
     * Only the constructor replaces this object. Getters may fill its missing notice fields, but
     * none of them writes the object back to the cache.
     */
    private OperationInfo operationInfo;

    public static OperationNoticeManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static class InstanceHolder {
        private static OperationNoticeManager INSTANCE = new OperationNoticeManager();
    }

    /**
     * Any exception from reading or casting the cached value is printed and leaves operationInfo
     * null, which sends control into the default branch below.
     */
    private OperationNoticeManager() {
        appContext = DeviceInfo.getContext();
        try {
            operationInfo = (OperationInfo) ACache.get(appContext).getAsObject("operation_info");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A cached object skips this whole block, so its fields are used as stored even where some
        // are null; only the train, purchase and dinner getters add fallbacks later.
        if (operationInfo == null) {
            operationInfo = new OperationInfo();

            OperationInfo.AirlineNoticeBean airlineNoticeBean = new OperationInfo.AirlineNoticeBean();
            airlineNoticeBean.setPlace_order_top(appContext.getString(R.string.airline_order_top));
            operationInfo.setAirline_notice(airlineNoticeBean);

            OperationInfo.HotelNoticeBean hotelNoticeBean = new OperationInfo.HotelNoticeBean();
            hotelNoticeBean.setPlace_order_top(appContext.getString(R.string.hotel_order_top));
            hotelNoticeBean.setCancel_rule(appContext.getString(R.string.hotel_cancel_rule));
            hotelNoticeBean.setOrder_detail_top(appContext.getString(R.string.hotel_order_detail_top));
            operationInfo.setHotel_notice(hotelNoticeBean);

            operationInfo.setCustomer_service_phone(appContext.getString(R.string.service_telephone));

            OperationInfo.ApproveNotice approveNotice = new OperationInfo.ApproveNotice();
            approveNotice.setSet_amount_tip(appContext.getString(R.string.approval_edit_flow_conditional_hint));
            operationInfo.setApprove_notice(approveNotice);
        }
    }

    /**
     * These pass-through getters return the stored field unchanged, with no fallback of their own.
     */
    public OperationInfo.AirlineNoticeBean getAirlineNotice() {
        return operationInfo.getAirline_notice();
    }

    public OperationInfo.HotelNoticeBean getHotelNotice() {
        return operationInfo.getHotel_notice();
    }

    public String getCustomerServicePhone() {
        return operationInfo.getCustomer_service_phone();
    }

    /**
     * The default is parsed only when the stored train notice is null. There is no try/catch here,
     * so a parse exception reaches the caller and nothing is stored.
     */
    public OperationInfo.TrainNoticeBean getTrainNotice() {
        OperationInfo.TrainNoticeBean trainNotice = operationInfo.getTrain_notice();
        if (trainNotice == null) {
            trainNotice = JSON.parseObject(" {\n" +
                    "    \"refund_change_ticket_url\": \"https://static.example/train-booking-notice.html?timestamp=20160913105400\",\n" +
                    "    \"booking_attention_url\": \"https://static.example/train-booking-notice.html?timestamp=20160913105400\",\n" +
                    "    \"trains_details_info\": \"上中下铺随机出票，暂收取下铺价格。出票后按实际铺位票价退还差额至贵司授信账户。\",\n" +
                    "    \"order_top_info\": \"当日23:00-次日06:00的订单，系统将在次日早上06:00后开始出票。\",\n" +
                    "    \"order_bottom_info\": \"受全国各铁路局的不同规定与要求，无法保证100%预订成功，无法保证100%出票。若预订失败，票款将退回企业授信账户。\",\n" +
                    "    \"endorse_info\": \"改签是指旅客变更乘车日期、车次、席（铺）位时需办理的手续。\\n 一张车票可以办理一次改签。车票改签后，如需退票，可按规定进行退票，但已开车且改签的车票无法退票。 \",\n" +
                    "    \"passenger_name\": \"请优先使用中文姓名如姓名中有“·”（中点）或“.”（下点）时，请仔细辨析身份证原件上的“·”或“.”，准确输入。如姓名中有繁体字无法输入时，可使用简体代替。\",\n" +
                    "    \"search_navbar_info\": {\n" +
                    "      \"headline\": \"互联网通道购买车票且票面日期在12月30日之后其预售期调整为30天\",\n" +
                    "      \"banner_url\": \"https://static.example/train-notification.html?timestamp=20160913105400\"\n" +
                    "    },\n" +
                    "    \"warm_tips\": {\n" +
                    "      \"booking_warm_tips\": \"火车票余票变化快，请您于15分钟内完成支付，逾期系统将自动关闭订单\",\n" +
                    "      \"refund_warm_tips\": \"已换取纸质票的乘客，需在火车站退票窗口退票完成后，再提交退票申请。若列车已发车不可办理退票，您需在开车后2小时内前往票面出发站办理改签。\",\n" +
                    "      \"endorse_warm_tips\": \"如您已取纸质车票，需携带有效证件至车站办理改签。卧铺不可批量改签，需逐一申请。\",\n" +
                    "      \"endorse_top_warm_tips\": \"改签花费时间较长，请及时确认改签。连续三次申请后未确认改签的，该票不得再改签。\"\n" +
                    "    },\n" +
                    "    \"grab_tips\": {\n" +
                    "    \"grab_train_select\": \"选择多个车次，抢票成功率更高！\",\n" +
                    "    \"grab_order_create\": \"将为您持续抢票至指定车次发车前3小时。\",\n" +
                    "    \"grab_order_confirm\": \"需预先支付票款，抢票成功后将自动出票，未抢到票或取消抢票将退还票款和抢票款。提交订单后您可以随时取消抢票。\",\n" +
                    "    }\n" +
                    "  }", OperationInfo.TrainNoticeBean.class);
            operationInfo.setTrain_notice(trainNotice);
        }
        // Reads back through the getter rather than returning the local variable, so the result is
        // whatever setTrain_notice stored on the shared object.
        return operationInfo.getTrain_notice();
    }

    public OperationInfo.PurchaseNoticeBean getPurchaseNotice() {
        // Follows the same lazy pattern as getTrainNotice, with a one-field JSON default. A parse
        // exception here also propagates to the caller.
        OperationInfo.PurchaseNoticeBean purchaseNoticeBean = operationInfo.getPurchase_notice();
        if (purchaseNoticeBean == null) {
            //如果服务器没有
            purchaseNoticeBean = JSON.parseObject("{\"order\":\"请勿频繁拒收，否则将影响后续在示例商旅及京东的正常下单\"}", OperationInfo.PurchaseNoticeBean.class);
            operationInfo.setPurchase_notice(purchaseNoticeBean);
        }
        return operationInfo.getPurchase_notice();
    }

    /**
     * Nothing in this class sets the approval URL or company notice. These getters return what the
     * cached object held, or what a new OperationInfo starts with.
     */
    public String getApproveUrl() {
        return operationInfo.getApprove_url();
    }

    public OperationInfo.CompanyNotice getCompanyNotice() {
        return operationInfo.getCompany_notice();
    }

    public OperationInfo.ApproveNotice getApproveNotice() {
        return operationInfo.getApprove_notice();
    }

    public OperationInfo.DinnerNotice getDinnerNotice() {
        OperationInfo.DinnerNotice noticeBean = operationInfo.getDinner_notice();
        // Unlike the train and purchase getters, a parse failure here falls back to an empty
        // DinnerNotice, so the field is set either way after the first call.
        if (noticeBean == null) {
            //如果服务器没有
            try {
                noticeBean = JSON.parseObject("{\n" +
                        "            \"binding_alipay1\": \"示例商旅用餐支付需要绑定您的个人支付宝，申请发放的企业支付券将会发到您的个人支付宝卡包中，用于用餐买单。\",\n" +
                        "            \"binding_alipay2\": \"绑定支付宝后系统会在次日6:00确认账户有效，请您提前安排时间绑定\",\n" +
                        "            \"binding_alipay3\": \"系统正在确认您的支付宝账户\\n预计在次日6:00前完成确认\",\n" +
                        "            \"comfirm_submit_apply\": \"1、最终企业支付金额以实际消费为准\\n2、未实际使用的用餐额度不会从企业账户中扣除\\n3、超出企业支付额度部分将由个人支付\\n4、将优先扣减餐厅优惠\",\n" +
                        "            \"order_create_success\": \"大约5分钟完成用餐额度发放，您可以在订单中心->用餐订单中查看并完成支付\",\n" +
                        "            \"goto_alipay\": \"将会跳转至支付宝APP支付，在餐厅页面点击去买单，付款时会自动扣减示例商旅企业支付券，请放心买单\",\n" +
                        "            \"finish_pay\": \"1、示例商旅企业支付需通过 支付宝 完成支付\\n2、您申请的用餐额度已发放至支付宝->卡包->券中，支付过程中会优先扣除餐厅优惠，并用企业支付券支付，超出部分将由个人支付\\n3、如已付款成功，请点击已完成支付，同步付款状态可能需要几分钟，请勿重复支付\",\n" +
                        "            \"order_detail\": \"正在发放企业支付券，发券过程可能持续5分钟，发券后可联系服务员买单\"\n" +
                        "        }", OperationInfo.DinnerNotice.class);
            } catch (Exception e) {
                noticeBean = new OperationInfo.DinnerNotice();
            }
            operationInfo.setDinner_notice(noticeBean);
        }
        return operationInfo.getDinner_notice();
    }
}
