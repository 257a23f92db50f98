/*
 * Holds two lists of code and name pairs, service_type entries and pick_type entries, each in its
 * own nested type with plain accessors and no checks.
 */
package com.talnelia.fenbeitong.ui.order.model;

import java.util.List;

/**
 * The after-sale service types and return ways a purchase may use.
 */
public class PickType {
    /**
     * Both lists start null; nothing here replaces null with an empty list.
     */
    private List<ServiceTypeBean> service_type;
    private List<PickTypeBean> pick_type;

    public List<ServiceTypeBean> getService_type() {
        return service_type;
    }

    public void setService_type(List<ServiceTypeBean> service_type) {
        this.service_type = service_type;
    }

    public List<PickTypeBean> getPick_type() {
        return pick_type;
    }

    public void setPick_type(List<PickTypeBean> pick_type) {
        this.pick_type = pick_type;
    }

    /**
     * ServiceTypeBean and PickTypeBean have the same code and name fields but are distinct types,
     * so an entry cannot move from one list to the other without copying both fields.
     */
    public static class ServiceTypeBean {
        /**
         * code is a string, so match it with equals rather than ==.
         */
        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public static class PickTypeBean {
        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
