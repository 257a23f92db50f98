/*
 * Holds a spend detail as a tree of mutable beans: a summary with its own title, content, tag and
 * title/content pairs, a distribution chart list, separate train, hotel and plane sections, and
 * top-level form rows and top rows. It uses its own SummaryBean rather than DashboardSummaryItem.
 * Nothing computes or validates; each section is null until its setter runs, so readers must
 * null-check each level before walking into it.
 */
package com.talnelia.fenbeitong.ui.dashboard.model;

import java.util.List;

public class SpendAnalyzeTravelDetail {

    /**
     * summary is this class's own SummaryBean, so code written against DashboardSummaryItem cannot
     * read it without conversion.
     */
    private SummaryBean summary;
    private DistributeBean distribute;
    private TrainInfoBean train_info;
    private HotelInfoBean hotel_info;
    private PlaneInfoBean plane_info;
    /**
     * These top-level lists share element types with the lists inside the train and plane
     * sections, so the same row types appear at two levels of the tree.
     */
    private List<DashboardFormItem> items;

    private List<DashboardFormLongItem> top_items;

    public List<DashboardFormLongItem> getTop_items() {
        return top_items;
    }

    public void setTop_items(List<DashboardFormLongItem> top_items) {
        this.top_items = top_items;
    }

    public SummaryBean getSummary() {
        return summary;
    }

    public void setSummary(SummaryBean summary) {
        this.summary = summary;
    }

    public DistributeBean getDistribute() {
        return distribute;
    }

    public void setDistribute(DistributeBean distribute) {
        this.distribute = distribute;
    }

    public TrainInfoBean getTrain_info() {
        return train_info;
    }

    public void setTrain_info(TrainInfoBean train_info) {
        this.train_info = train_info;
    }

    public HotelInfoBean getHotel_info() {
        return hotel_info;
    }

    public void setHotel_info(HotelInfoBean hotel_info) {
        this.hotel_info = hotel_info;
    }

    public PlaneInfoBean getPlane_info() {
        return plane_info;
    }

    public void setPlane_info(PlaneInfoBean plane_info) {
        this.plane_info = plane_info;
    }

    public List<DashboardFormItem> getItems() {
        return items;
    }

    public void setItems(List<DashboardFormItem> items) {
        this.items = items;
    }

    /**
     * Heading for the detail: title, content and tag strings plus a list of ItemsBean
     * title/content pairs, all unvalidated and null until set.
     */
    public static class SummaryBean {

        private String title;
        private String content;
        private String tag;
        private List<ItemsBean> items;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        /**
         * A single title/content pair with no reference back to its SummaryBean.
         */
        public static class ItemsBean {

            private String title;
            private String content;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
    }

    /**
     * Wraps the distribution chart list in its own object, so a null distribute and a distribute
     * holding a null list are two separate cases to handle.
     */
    public static class DistributeBean {

        private List<DashboardChartItem> items;

        public List<DashboardChartItem> getItems() {
            return items;
        }

        public void setItems(List<DashboardChartItem> items) {
            this.items = items;
        }


    }

    /**
     * Train section with two chart wrappers, type_scale and seat_scale, each holding
     * DashboardChartItem entries, plus form rows and top rows. The wrappers share a shape but are
     * separate classes, so one cannot be assigned to the other.
     */
    public static class TrainInfoBean {

        private TypeScaleBean type_scale;
        private SeatScaleBean seat_scale;
        private List<DashboardFormItem> items;

        private List<DashboardFormLongItem> top_items;

        public List<DashboardFormLongItem> getTop_items() {
            return top_items;
        }

        public void setTop_items(List<DashboardFormLongItem> top_items) {
            this.top_items = top_items;
        }

        public TypeScaleBean getType_scale() {
            return type_scale;
        }

        public void setType_scale(TypeScaleBean type_scale) {
            this.type_scale = type_scale;
        }

        public SeatScaleBean getSeat_scale() {
            return seat_scale;
        }

        public void setSeat_scale(SeatScaleBean seat_scale) {
            this.seat_scale = seat_scale;
        }

        public List<DashboardFormItem> getItems() {
            return items;
        }

        public void setItems(List<DashboardFormItem> items) {
            this.items = items;
        }

        public static class TypeScaleBean {

            private List<DashboardChartItem> items;

            public List<DashboardChartItem> getItems() {
                return items;
            }

            public void setItems(List<DashboardChartItem> items) {
                this.items = items;
            }
        }

        public static class SeatScaleBean {

            private List<DashboardChartItem> items;

            public List<DashboardChartItem> getItems() {
                return items;
            }

            public void setItems(List<DashboardChartItem> items) {
                this.items = items;
            }
        }

    }

    /**
     * Hotel section holds only form rows, with no top rows or chart wrappers.
     */
    public static class HotelInfoBean {


        private List<DashboardFormItem> items;


        public List<DashboardFormItem> getItems() {
            return items;
        }

        public void setItems(List<DashboardFormItem> items) {
            this.items = items;
        }


    }

    /**
     * Plane section pairs top rows with form rows, like the train section without its two chart
     * wrappers.
     */
    public static class PlaneInfoBean {

        private List<DashboardFormLongItem> top_items;
        private List<DashboardFormItem> items;

        public List<DashboardFormLongItem> getTop_items() {
            return top_items;
        }

        public void setTop_items(List<DashboardFormLongItem> top_items) {
            this.top_items = top_items;
        }

        public List<DashboardFormItem> getItems() {
            return items;
        }

        public void setItems(List<DashboardFormItem> items) {
            this.items = items;
        }
    }
}
