/*
 * Carries the settings of one approval flow as plain fields with getters and setters and no logic
 * of its own. Two parallel groups of flow data sit side by side: an unprefixed group (cc_list,
 * conditional_flow_list, cc_notice_type, fixation_flow_list, company_apply_type) and a group under
 * the normal_ prefix with matching types. Setting a field in one group never changes the other, so
 * a caller that reads both groups has to fill both.
 */
package com.talnelia.fenbeitong.ui.approval.model;

import java.util.List;

public class ApprovalFlowParam {

    /**
     * Every int field starts at 0 and every String and List field at null until a setter runs. No
     * setter checks its argument, so a null list or any int code is stored exactly as given.
     */
    private int can_delete;
    private int company_setting_type;
    private String id;
    /**
     * flow_name, apply_type and cc_notice_type have no access modifier, so other classes in this
     * package can read and write them directly without the accessors below.
     */
    String flow_name;
    int apply_type;
    private int company_apply_type;

    /**
     * Node-typed lists (cc_list, fixation_flow_list) hold ApprovalFlow.Node entries and the
     * conditional list holds ApprovalFlow.ConditionalFlowItem entries; the normal_ group repeats
     * the same pairing.
     */
    private List<ApprovalFlow.Node> cc_list;
    private List<ApprovalFlow.ConditionalFlowItem> conditional_flow_list;
    int cc_notice_type;
    private List<ApprovalFlow.Node> fixation_flow_list;
    private int use_beyond_rule_flow;

    /**
     * This group mirrors the unprefixed fields one to one by type, for example normal_cc_list with
     * cc_list and normal_cc_notice_type with cc_notice_type.
     */
    private List<ApprovalFlow.Node> normal_cc_list;
    private int normal_cc_notice_type;
    private int normal_company_apply_type;
    private List<ApprovalFlow.Node> normal_fixation_flow_list;
    private List<ApprovalFlow.ConditionalFlowItem> normal_conditional_flow_list;

    private int role_approve_type;

    public int getCan_delete() {
        return can_delete;
    }

    public void setCan_delete(int can_delete) {
        this.can_delete = can_delete;
    }

    public int getCompany_setting_type() {
        return company_setting_type;
    }

    public void setCompany_setting_type(int company_setting_type) {
        this.company_setting_type = company_setting_type;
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

    public int getApply_type() {
        return apply_type;
    }

    public void setApply_type(int apply_type) {
        this.apply_type = apply_type;
    }

    public int getCompany_apply_type() {
        return company_apply_type;
    }

    public void setCompany_apply_type(int company_apply_type) {
        this.company_apply_type = company_apply_type;
    }

    /**
     * Every list getter returns the stored list itself, not a copy, so adding to or clearing the
     * returned list changes this object. Each list setter likewise keeps a reference to the
     * caller's list.
     */
    public List<ApprovalFlow.Node> getFixation_flow_list() {
        return fixation_flow_list;
    }

    public void setFixation_flow_list(List<ApprovalFlow.Node> fixation_flow_list) {
        this.fixation_flow_list = fixation_flow_list;
    }

    public int getCc_notice_type() {
        return cc_notice_type;
    }

    public void setCc_notice_type(int cc_notice_type) {
        this.cc_notice_type = cc_notice_type;
    }

    public List<ApprovalFlow.ConditionalFlowItem> getConditional_flow_list() {
        return conditional_flow_list;
    }

    public void setConditional_flow_list(List<ApprovalFlow.ConditionalFlowItem> conditional_flow_list) {
        this.conditional_flow_list = conditional_flow_list;
    }

    public List<ApprovalFlow.Node> getCc_list() {
        return cc_list;
    }

    public void setCc_list(List<ApprovalFlow.Node> cc_list) {
        this.cc_list = cc_list;
    }

    public int getUse_beyond_rule_flow() {
        return use_beyond_rule_flow;
    }

    public void setUse_beyond_rule_flow(int use_beyond_rule_flow) {
        this.use_beyond_rule_flow = use_beyond_rule_flow;
    }

    public int getNormal_cc_notice_type() {
        return normal_cc_notice_type;
    }

    public void setNormal_cc_notice_type(int normal_cc_notice_type) {
        this.normal_cc_notice_type = normal_cc_notice_type;
    }

    public int getNormal_company_apply_type() {
        return normal_company_apply_type;
    }

    public void setNormal_company_apply_type(int normal_company_apply_type) {
        this.normal_company_apply_type = normal_company_apply_type;
    }

    public List<ApprovalFlow.Node> getNormal_fixation_flow_list() {
        return normal_fixation_flow_list;
    }

    public void setNormal_fixation_flow_list(List<ApprovalFlow.Node> normal_fixation_flow_list) {
        this.normal_fixation_flow_list = normal_fixation_flow_list;
    }

    public List<ApprovalFlow.ConditionalFlowItem> getNormal_conditional_flow_list() {
        return normal_conditional_flow_list;
    }

    public void setNormal_conditional_flow_list(List<ApprovalFlow.ConditionalFlowItem> normal_conditional_flow_list) {
        this.normal_conditional_flow_list = normal_conditional_flow_list;
    }

    public List<ApprovalFlow.Node> getNormal_cc_list() {
        return normal_cc_list;
    }

    public void setNormal_cc_list(List<ApprovalFlow.Node> normal_cc_list) {
        this.normal_cc_list = normal_cc_list;
    }

    public int getRole_approve_type() {
        return role_approve_type;
    }

    public void setRole_approve_type(int role_approve_type) {
        this.role_approve_type = role_approve_type;
    }
}
