/*
 * Models an approval flow setting with its nested nodes, condition bands and candidates, so that
 * it can move both as fastjson JSON and across Android parcels. ApprovalFlow holds lists of Node
 * and ConditionalFlowItem, each ConditionalFlowItem holds Nodes, and each Node holds Candidates.
 * Each class writes its fields to a Parcel in one fixed order, and its Parcel constructor reads
 * them back in that same order, so adding a field means editing both in step. JSONField flags make
 * some fields one-way: read from JSON but left out when written, or written but ignored when
 * parsed.
 */
package com.talnelia.fenbeitong.ui.approval.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.talnelia.fenbeitong.ui.airline.model.KeyValueResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The fields form two groups of the same shape. The plain group is cc_notice_type_enums,
 * company_apply_type, fixation_flow_list, conditional_flow_list and cc_list, and a normal_
 * prefixed group repeats them. use_beyond_rule_flow sits between the two groups. Each list is
 * parceled on its own, so each keeps its own null or contents.
 */
public class ApprovalFlow implements Parcelable {
    private int company_setting_type;
    private int can_delete;
    private String id;
    private String flow_name;
    private boolean apply_for_company;
    private boolean apply_for_all_project;
    private int cost_attribution_category;
    private int cost_center_status;
    private int apply_type;
    /**
     * With serialize = false, fastjson fills this field when parsing but leaves it out when this
     * object is turned into JSON. It still travels through a Parcel.
     */
    @JSONField(serialize = false)
    private KeyValueResponse cc_notice_type_enums;
    private int company_apply_type;
    private int company_apply_setting_use_count;
    private int company_apply_setting_use_project_count;
    /**
     * The lists are held by reference with no copying, and any of them may be null. writeTypedList
     * and createTypedArrayList carry a null list through a Parcel as null.
     */
    private List<Node> fixation_flow_list;
    private List<ConditionalFlowItem> conditional_flow_list;
    private List<Node> cc_list;
    private int use_beyond_rule_flow;
    @JSONField(serialize = false)
    private KeyValueResponse normal_cc_notice_type_enums;
    private int normal_company_apply_type;
    private List<Node> normal_fixation_flow_list;
    private List<ConditionalFlowItem> normal_conditional_flow_list;
    private List<Node> normal_cc_list;
    /**
     * The paging values are stored and parceled as given, with no range checks on page_index,
     * page_size or total.
     */
    private int page_index;
    private int page_size;
    private int total;
    private int role_approve_type;
    /**
     * Defaults to false and is the last value written to the parcel, after role_approve_type.
     */
    private boolean abnormalApproval;

    public boolean isAbnormalApproval() {
        return abnormalApproval;
    }

    public void setAbnormalApproval(boolean abnormalApproval) {
        this.abnormalApproval = abnormalApproval;
    }

    public int getRole_approve_type() {
        return role_approve_type;
    }

    public void setRole_approve_type(int role_approve_type) {
        this.role_approve_type = role_approve_type;
    }

    public int getCost_center_status() {
        return cost_center_status;
    }

    public void setCost_center_status(int cost_center_status) {
        this.cost_center_status = cost_center_status;
    }

    public int getCost_attribution_category() {
        return cost_attribution_category;
    }

    public void setCost_attribution_category(int cost_attribution_category) {
        this.cost_attribution_category = cost_attribution_category;
    }

    public int getCompany_apply_setting_use_project_count() {
        return company_apply_setting_use_project_count;
    }

    public void setCompany_apply_setting_use_project_count(int company_apply_setting_use_project_count) {
        this.company_apply_setting_use_project_count = company_apply_setting_use_project_count;
    }

    public boolean isApply_for_all_project() {
        return apply_for_all_project;
    }

    public void setApply_for_all_project(boolean apply_for_all_project) {
        this.apply_for_all_project = apply_for_all_project;
    }

    public int getCompany_setting_type() {
        return company_setting_type;
    }

    public void setCompany_setting_type(int company_setting_type) {
        this.company_setting_type = company_setting_type;
    }

    public int getCan_delete() {
        return can_delete;
    }

    public void setCan_delete(int can_delete) {
        this.can_delete = can_delete;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFlow_name() {
        return flow_name;
    }

    public void setFlow_name(String flow_name) {
        this.flow_name = flow_name;
    }

    public boolean isApply_for_company() {
        return apply_for_company;
    }

    public void setApply_for_company(boolean apply_for_company) {
        this.apply_for_company = apply_for_company;
    }

    public int getApply_type() {
        return apply_type;
    }

    public void setApply_type(int apply_type) {
        this.apply_type = apply_type;
    }

    public KeyValueResponse getCc_notice_type_enums() {
        return cc_notice_type_enums;
    }

    public void setCc_notice_type_enums(KeyValueResponse cc_notice_type_enums) {
        this.cc_notice_type_enums = cc_notice_type_enums;
    }

    public int getCompany_apply_type() {
        return company_apply_type;
    }

    public void setCompany_apply_type(int company_apply_type) {
        this.company_apply_type = company_apply_type;
    }

    public int getCompany_apply_setting_use_count() {
        return company_apply_setting_use_count;
    }

    public void setCompany_apply_setting_use_count(int company_apply_setting_use_count) {
        this.company_apply_setting_use_count = company_apply_setting_use_count;
    }

    public List<Node> getFixation_flow_list() {
        return fixation_flow_list;
    }

    public void setFixation_flow_list(List<Node> fixation_flow_list) {
        this.fixation_flow_list = fixation_flow_list;
    }

    public List<ConditionalFlowItem> getConditional_flow_list() {
        return conditional_flow_list;
    }

    public void setConditional_flow_list(List<ConditionalFlowItem> conditional_flow_list) {
        this.conditional_flow_list = conditional_flow_list;
    }

    public List<Node> getCc_list() {
        return cc_list;
    }

    public void setCc_list(List<Node> cc_list) {
        this.cc_list = cc_list;
    }

    public int getUse_beyond_rule_flow() {
        return use_beyond_rule_flow;
    }

    public void setUse_beyond_rule_flow(int use_beyond_rule_flow) {
        this.use_beyond_rule_flow = use_beyond_rule_flow;
    }

    public KeyValueResponse getNormal_cc_notice_type_enums() {
        return normal_cc_notice_type_enums;
    }

    public void setNormal_cc_notice_type_enums(KeyValueResponse normal_cc_notice_type_enums) {
        this.normal_cc_notice_type_enums = normal_cc_notice_type_enums;
    }

    public int getNormal_company_apply_type() {
        return normal_company_apply_type;
    }

    public void setNormal_company_apply_type(int normal_company_apply_type) {
        this.normal_company_apply_type = normal_company_apply_type;
    }

    public List<Node> getNormal_fixation_flow_list() {
        return normal_fixation_flow_list;
    }

    public void setNormal_fixation_flow_list(List<Node> normal_fixation_flow_list) {
        this.normal_fixation_flow_list = normal_fixation_flow_list;
    }

    public List<ConditionalFlowItem> getNormal_conditional_flow_list() {
        return normal_conditional_flow_list;
    }

    public void setNormal_conditional_flow_list(List<ConditionalFlowItem> normal_conditional_flow_list) {
        this.normal_conditional_flow_list = normal_conditional_flow_list;
    }

    public List<Node> getNormal_cc_list() {
        return normal_cc_list;
    }

    public void setNormal_cc_list(List<Node> normal_cc_list) {
        this.normal_cc_list = normal_cc_list;
    }

    public int getPage_index() {
        return page_index;
    }

    public void setPage_index(int page_index) {
        this.page_index = page_index;
    }

    public int getPage_size() {
        return page_size;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Leaves every int at 0, every boolean false and every reference null until setters or a JSON
     * parser fill them.
     */
    public ApprovalFlow() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 27 values in a fixed order. The Parcel constructor must read exactly the same
     * sequence and types, because one misplaced read shifts every later value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.company_setting_type);
        dest.writeInt(this.can_delete);
        dest.writeString(this.id);
        dest.writeString(this.flow_name);
        // Booleans go out as one byte, 1 or 0, and come back true for any nonzero byte.
        dest.writeByte(this.apply_for_company ? (byte) 1 : (byte) 0);
        dest.writeByte(this.apply_for_all_project ? (byte) 1 : (byte) 0);
        dest.writeInt(this.cost_attribution_category);
        dest.writeInt(this.cost_center_status);
        dest.writeInt(this.apply_type);
        // Writes the nested object with its class name so readParcelable can rebuild it. A null
        // value is written as a null marker and read back as null.
        dest.writeParcelable(this.cc_notice_type_enums, 0);
        dest.writeInt(this.company_apply_type);
        dest.writeInt(this.company_apply_setting_use_count);
        dest.writeInt(this.company_apply_setting_use_project_count);
        // writeTypedList writes a count and then each element through its own writeToParcel, with
        // no class name per element. The reader must therefore supply the matching CREATOR.
        dest.writeTypedList(this.fixation_flow_list);
        dest.writeTypedList(this.conditional_flow_list);
        dest.writeTypedList(this.cc_list);
        dest.writeInt(this.use_beyond_rule_flow);
        dest.writeParcelable(this.normal_cc_notice_type_enums, 0);
        dest.writeInt(this.normal_company_apply_type);
        dest.writeTypedList(this.normal_fixation_flow_list);
        dest.writeTypedList(this.normal_conditional_flow_list);
        dest.writeTypedList(this.normal_cc_list);
        dest.writeInt(this.page_index);
        dest.writeInt(this.page_size);
        dest.writeInt(this.total);
        dest.writeInt(this.role_approve_type);
        dest.writeByte(this.abnormalApproval ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them.
     */
    protected ApprovalFlow(Parcel in) {
        this.company_setting_type = in.readInt();
        this.can_delete = in.readInt();
        this.id = in.readString();
        this.flow_name = in.readString();
        this.apply_for_company = in.readByte() != 0;
        this.apply_for_all_project = in.readByte()!=0;
        this.cost_attribution_category = in.readInt();
        this.cost_center_status = in.readInt();
        this.apply_type = in.readInt();
        // Passes the class loader of KeyValueResponse so that the nested object's class can be
        // found when it is rebuilt.
        this.cc_notice_type_enums = in.readParcelable(KeyValueResponse.class.getClassLoader());
        this.company_apply_type = in.readInt();
        this.company_apply_setting_use_count = in.readInt();
        this.company_apply_setting_use_project_count = in.readInt();
        // Each list is read with the CREATOR of its element type. Passing Node.CREATOR where
        // ConditionalFlowItem.CREATOR belongs would misread the stream from that point on.
        this.fixation_flow_list = in.createTypedArrayList(Node.CREATOR);
        this.conditional_flow_list = in.createTypedArrayList(ConditionalFlowItem.CREATOR);
        this.cc_list = in.createTypedArrayList(Node.CREATOR);
        this.use_beyond_rule_flow = in.readInt();
        this.normal_cc_notice_type_enums = in.readParcelable(KeyValueResponse.class.getClassLoader());
        this.normal_company_apply_type = in.readInt();
        this.normal_fixation_flow_list = in.createTypedArrayList(Node.CREATOR);
        this.normal_conditional_flow_list = in.createTypedArrayList(ConditionalFlowItem.CREATOR);
        this.normal_cc_list = in.createTypedArrayList(Node.CREATOR);
        this.page_index = in.readInt();
        this.page_size = in.readInt();
        this.total = in.readInt();
        this.role_approve_type = in.readInt();
        this.abnormalApproval = in.readByte() != 0;
    }

    /**
     * Android calls this to rebuild an ApprovalFlow and to allocate arrays of it.
     */
    public static final Creator<ApprovalFlow> CREATOR = new Creator<ApprovalFlow>() {
        @Override
        public ApprovalFlow createFromParcel(Parcel source) {
            return new ApprovalFlow(source);
        }

        @Override
        public ApprovalFlow[] newArray(int size) {
            return new ApprovalFlow[size];
        }
    };

    /**
     * Represents one conditional band: two int bounds and the list of Nodes attached to it. Unlike
     * the outer class, it parcels its list with writeList and readList instead of typed lists.
     */
    public static class ConditionalFlowItem implements Parcelable {
        /**
         * The bounds are stored as given, with no check that condition_min is below condition_max.
         */
        private int condition_min;
        private int condition_max;
        private List<Node> flow;

        public int getCondition_min() {
            return condition_min;
        }

        public void setCondition_min(int condition_min) {
            this.condition_min = condition_min;
        }

        public int getCondition_max() {
            return condition_max;
        }

        public void setCondition_max(int condition_max) {
            this.condition_max = condition_max;
        }

        public List<Node> getFlow() {
            return flow;
        }

        public void setFlow(List<Node> flow) {
            this.flow = flow;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * writeList sends each Node through writeValue, which tags it with its class name.
         * readList therefore needs a class loader that can find Node.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.condition_min);
            dest.writeInt(this.condition_max);
            dest.writeList(this.flow);
        }

        public ConditionalFlowItem() {
        }

        /**
         * Creates a fresh list before readList fills it, so after a round trip flow is never null.
         * A null list written on the other side comes back as an empty list.
         */
        protected ConditionalFlowItem(Parcel in) {
            this.condition_min = in.readInt();
            this.condition_max = in.readInt();
            this.flow = new ArrayList<Node>();
            in.readList(this.flow, Node.class.getClassLoader());
        }

        /**
         * The outer class's createTypedArrayList calls this to rebuild each conditional item.
         */
        public static final Creator<ConditionalFlowItem> CREATOR = new Creator<ConditionalFlowItem>() {
            @Override
            public ConditionalFlowItem createFromParcel(Parcel source) {
                return new ConditionalFlowItem(source);
            }

            @Override
            public ConditionalFlowItem[] newArray(int size) {
                return new ConditionalFlowItem[size];
            }
        };
    }

    /**
     * Represents one entry in a flow: an item name, type and id, a list of candidate users read
     * from JSON, and a single user that goes out in JSON.
     */
    public static class Node implements Parcelable {
        /**
         * With serialize = false, this field is parsed from JSON but dropped when this Node is
         * written out as JSON.
         */
        @JSONField(serialize = false)
        private String item_name;
        private int item_type;
        private String item_id;
        /**
         * Filled from JSON only. When the Node is serialized, the single user below goes out
         * instead of this list.
         */
        @JSONField(serialize = false)
        private List<Candidate> users;
        /**
         * With deserialize = false, this field is ignored when parsing JSON but included when this
         * Node is turned into JSON. Code must therefore set it before sending.
         */
        @JSONField(deserialize = false)
        private Candidate user;
        @JSONField(deserialize = false)
        private int is_delete;
        /**
         * isChoose is not written to the Parcel, so a Node rebuilt from one has it false.
         * is_delete, by contrast, is parceled.
         */
        @JSONField(deserialize = false)
        private boolean isChoose;


        public String getItem_name() {
            return item_name;
        }

        public void setItem_name(String item_name) {
            this.item_name = item_name;
        }

        public int getItem_type() {
            return item_type;
        }

        public void setItem_type(int item_type) {
            this.item_type = item_type;
        }

        public String getItem_id() {
            return item_id;
        }

        public void setItem_id(String item_id) {
            this.item_id = item_id;
        }

        public List<Candidate> getUsers() {
            return users;
        }

        public void setUsers(List<Candidate> users) {
            this.users = users;
        }

        public Candidate getUser() {
            return user;
        }

        public void setUser(Candidate user) {
            this.user = user;
        }

        public boolean isChoose() {
            return isChoose;
        }

        public void setChoose(boolean choose) {
            isChoose = choose;
        }

        public int getIs_delete() {
            return is_delete;
        }

        public void setIs_delete(int is_delete) {
            this.is_delete = is_delete;
        }

        public Node() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes item_name, item_type, item_id, users, user and is_delete in that order, which the
         * Parcel constructor reads back identically.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.item_name);
            dest.writeInt(this.item_type);
            dest.writeString(this.item_id);
            dest.writeTypedList(this.users);
            // user may be null. writeParcelable then records a null that readParcelable turns back
            // into null.
            dest.writeParcelable(this.user, flags);
            dest.writeInt(this.is_delete);
        }

        protected Node(Parcel in) {
            this.item_name = in.readString();
            this.item_type = in.readInt();
            this.item_id = in.readString();
            // users is read as a typed list with Candidate.CREATOR, and user is read through
            // readParcelable with a class loader, matching how each was written.
            this.users = in.createTypedArrayList(Candidate.CREATOR);
            this.user = in.readParcelable(Candidate.class.getClassLoader());
            this.is_delete = in.readInt();
        }

        /**
         * createTypedArrayList in the outer class uses this directly. readList in
         * ConditionalFlowItem reaches it through the class loader instead.
         */
        public static final Creator<Node> CREATOR = new Creator<Node>() {
            @Override
            public Node createFromParcel(Parcel source) {
                return new Node(source);
            }

            @Override
            public Node[] newArray(int size) {
                return new Node[size];
            }
        };
    }

    /**
     * Represents a person attached to a node. Only user_id goes into outgoing JSON, while name,
     * depts and avatar are read from JSON but skipped when serializing. All four strings are
     * parceled.
     */
    public static class Candidate implements Parcelable {
        private String user_id;
        @JSONField(serialize = false)
        private String name;
        @JSONField(serialize = false)
        private String depts;
        @JSONField(serialize = false)
        private String avatar;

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

        public String getDepts() {
            return depts;
        }

        public void setDepts(String depts) {
            this.depts = depts;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public Candidate() {
        }

        /**
         * Builds a candidate with only its id set, which is the one field that goes into outgoing
         * JSON. The other strings stay null.
         */
        public Candidate(String uid) {
            this.user_id = uid;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes four strings in a fixed order. Any of them may be null, and writeString and
         * readString keep that null.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.user_id);
            dest.writeString(this.name);
            dest.writeString(this.depts);
            dest.writeString(this.avatar);
        }

        /**
         * Reads the four strings in the order writeToParcel wrote them.
         */
        protected Candidate(Parcel in) {
            this.user_id = in.readString();
            this.name = in.readString();
            this.depts = in.readString();
            this.avatar = in.readString();
        }

        /**
         * Rebuilds a Candidate from a Parcel and allocates Candidate arrays. The Node constructor
         * relies on it for its users list.
         */
        public static final Creator<Candidate> CREATOR = new Creator<Candidate>() {
            @Override
            public Candidate createFromParcel(Parcel source) {
                return new Candidate(source);
            }

            @Override
            public Candidate[] newArray(int size) {
                return new Candidate[size];
            }
        };
    }
}
