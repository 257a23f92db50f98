package com.talnelia.fenbeitong.ui.rule.model;

/**
 * A vendor's rule; its detail lines are shown when a rule is chosen.
 */
public class RuleItem {

    /**
     * One line of a rule: its name and what it allows.
     */
    public static class DetailRulesBean {

        private String name;
        private String desc;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }
}
