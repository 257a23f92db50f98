/*
 * Holds shared constants for the app: two gender entries as KeyValueResponse objects, option and
 * tab-name string arrays, and enums that each pair a numeric code with a Chinese display label.
 * Fields in an interface are implicitly public, static and final, and nested enums are implicitly
 * static, so any class reads them directly as Constants.X without implementing the interface. Each
 * code is set per constant rather than taken from declaration order, so the same number can mean
 * different things in different enums.
 */
package com.talnelia.fenbeitong.app;

import com.talnelia.fenbeitong.ui.airline.model.KeyValueResponse;

public interface Constants {

    /**
     * Male carries code 1 and female code 2; each is one shared instance created when Constants is
     * first initialized.
     */
    KeyValueResponse GENDER_MALE = new KeyValueResponse(1, "男");
    KeyValueResponse GENDER_FEMALE = new KeyValueResponse(2, "女");

    /**
     * Callers that read these arrays by position depend on their order: index 0 is the cancel
     * entry in both option arrays.
     */
    String[] CANCEL_REASON_OPTIONS = {"取消", "填写理由"};
    String[] CANCEL_CREATE_OPTIONS = {"取消", "创建申请单"};

    /**
     * The approval tab set has three names and the message tab set has two; both begin with the
     * trip tab.
     */
    String[] APPROVAL_TAB_NAMES = {"行程", "审批", "消息"};
    String[] MESSAGE_TAB_NAMES = {"行程", "消息"};

    enum TripPurpose {
        PUBLIC(1, "因公"),
        PERSONAL(2, "因私");

        private int code;
        private String label;

        TripPurpose(int code, String label) {
            this.code = code;
            this.label = label;
        }

        public int getCode() {
            return code;
        }
    }

    enum EditMode {
        CREATE("创建"),
        EDIT("编辑");

        private String label;

        EditMode(String label) {
            this.label = label;
        }
    }

    enum TravelerRole {
        APPROVAL("出行人"),
        PLANE("乘机人"),
        TRAIN("乘车人"),
        HOTEL("入住人"),
        CAR("乘客"),
        CONTACT("联系人");

        private String label;

        TravelerRole(String label) {
            this.label = label;
        }

        public String getLabel() {
            return label;
        }
    }

    /**
     * Codes skip 3 (1, 2, 4, 5), so a lookup by code cannot index by ordinal; ApplicationType
     * reuses these four codes and adds 6.
     */
    enum ExpenseType {
        TRAVEL(1, "差旅"),
        CAR(2, "用车"),
        PURCHASE(4, "采购"),
        MEAL(5, "用餐");

        private int code;
        private String label;

        ExpenseType(int code, String label) {
            this.code = code;
            this.label = label;
        }

        public int getCode() {
            return code;
        }

        public String getLabel() {
            return label;
        }
    }

    enum ApplicationType {
        TRAVEL(1, "差旅行程申请"),
        CAR(2, "临时用车申请"),
        PURCHASE(4, "采购申请"),

        MEAL(5, "超规用餐申请"),
        TRAVELORDER(6, "差旅订单申请");

        private int code;
        private String label;

        ApplicationType(int code, String label) {
            this.code = code;
            this.label = label;
        }

        public String getLabel() {
            return label;
        }
    }

    /**
     * Codes are not unique here: ORDER and APPROVAL both carry 3, so a code alone cannot tell
     * those two apart.
     */
    enum ApprovalStage {
        BEFORE(1, "事前审批"),
        MID(2, "事中审批"),
        ORDER(3, "订单审批"),
        APPROVAL(3, "申请单");

        private int code;
        private String label;

        ApprovalStage(int code, String label) {
            this.code = code;
            this.label = label;
        }

        public int getCode() {
            return code;
        }
    }

    /**
     * Codes follow no declaration order: CAR is 3 although it is declared fourth, and TAKEAWAY is
     * 50 although it is declared last, after 124.
     */
    enum ProductType {
        PLANE(7, "机票"),
        HOTEL(11, "酒店"),
        TRAIN(15, "火车"),
        CAR(3, "用车"),

        PURCHASE(20, "采购"),
        DINNER(30, "用餐"),
        INTERNATIONAL_PLANE(40, "国际机票"),
        CARD(123, "电子卡券"),
        MOVIE(124, "电影票"),
        TAKEAWAY(50, "外卖");

        private int code;
        private String label;

        ProductType(int code, String label) {
            this.code = code;
            this.label = label;
        }

        public int getCode() {
            return code;
        }

        public String getLabel() {
            return label;
        }
    }

    /**
     * The same product has a different code here than in ProductType: plane is 1 here and 7 there,
     * and hotel is 7 here and 11 there. So 7 names a hotel order but a plane product, and a code
     * must be converted through the matching enum.
     */
    enum OrderType {
        PLANE(1, "机票"),
        HOTEL(7, "酒店"),
        TRAIN(3, "火车"),
        CAR_RESERVATION(4, "用车-预约"),
        CAR_PICK_UP(5, "用车-接机"),
        CAR_DROP_OFF(6, "用车-送机"),
        INTERNATIONAL_PLANE(2, "国际机票");

        private int code;
        private String label;

        OrderType(int code, String label) {
            this.code = code;
            this.label = label;
        }

        public int getCode() {
            return code;
        }
    }

    /**
     * Codes run 1 to 5 in declaration order, which is the ordinal plus one.
     */
    enum ApplyListTab {
        MYAPPLICATION(1, "我发起的"),
        PENDINGAPPROVAL(2, "待我审批"),
        COPYTOME(3, "抄送我的"),
        DRAFT(4, "草稿"),
        HISTORY(5, "申请记录");

        private int code;
        private String label;

        ApplyListTab(int code, String label) {
            this.code = code;
            this.label = label;
        }

        public int getCode() {
            return code;
        }

        public String getLabel() {
            return label;
        }
    }

    enum ApprovalFlowType {
        FLEXIBLE(1, "弹性审批流"),
        FIXED(2, "固定审批流"),
        CONDITIONAL(3, "分条件审批流(金额)");

        private int code;
        private String label;

        ApprovalFlowType(int code, String label) {
            this.code = code;
            this.label = label;
        }

        public int getCode() {
            return code;
        }

        public String getLabel() {
            return label;
        }
    }

    enum ApprovalRequirement {
        NONEEDAPPROVAL(1, "无需审批"),
        TRAVELAPPROVAL(2, "行程需审批"),
        ORDERAPPROVAL(3, "订单需审批"),
        TRAVELANDORDERAPPROVAL(4, "行程与订单均需审批"),
        PURCHASEAPPROVAL(5, "采购单需审批");

        private int code;
        private String label;

        ApprovalRequirement(int code, String label) {
            this.code = code;
            this.label = label;
        }

        public int getCode() {
            return code;
        }

        public String getLabel() {
            return label;
        }
    }

    enum SearchType {
        SEARCH_EMPLOYEE(1, "搜索员工"),
        SEARCH_DEPARTMENT(2, "搜索部门");

        private int code;
        private String label;

        SearchType(int code, String label) {
            this.code = code;
            this.label = label;
        }

        public int getCode() {
            return code;
        }
    }
}
