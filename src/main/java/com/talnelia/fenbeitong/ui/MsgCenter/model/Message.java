/*
 * A data holder for one message-centre entry, written through setters and read through getters,
 * with no checks or conversions. getItemType is the one method a library calls: MultiItemEntity
 * lets a multi-layout adapter ask each item for its view type. Field names are snake_case and the
 * accessors mirror them, for example getApply_id for apply_id. Until they are set, ints read 0,
 * booleans false and strings null.
 */
package com.talnelia.fenbeitong.ui.MsgCenter.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One message of the message centre. itemType picks the row layout: approval, consumption, order or system.
 */
public class Message implements MultiItemEntity {
    /**
     * itemType is set only through setItemType; a message that never gets it reports type 0 to the
     * adapter.
     */
    private int itemType;
    private String title;
    private String comment;
    /**
     * These four int codes default to 0, so a code of 0 looks the same as a value that was never
     * set.
     */
    private int setting_type;
    private int apply_type;
    private int view_type;
    private int apply_status;
    /**
     * The apply fields carry the approval's id and time as strings exactly as received.
     */
    private String apply_id;
    private String apply_time;
    /**
     * order_type and order_id identify the order a message refers to.
     */
    private int order_type;
    private String order_id;
    /**
     * All times here are kept as unparsed strings; this class does no date handling or ordering.
     */
    private String consume_time;
    private String create_time;
    private String generate_time;
    private String creator_msg;
    private String passenger_msg;
    private String price_msg;
    /**
     * image_url and redirect_url are stored apart from has_image and has_link; this class does not
     * derive either flag from its url.
     */
    private String image_url;
    private String redirect_url;
    /**
     * biz_type and biz_order default to 0 and null like the other fields.
     */
    private int biz_type;
    private String biz_order;
    private boolean has_image;
    private boolean has_link;

    /**
     * This is the MultiItemEntity hook: the adapter reads it to choose which row layout the
     * message gets.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public int getSetting_type() {
        return setting_type;
    }

    public void setSetting_type(int setting_type) {
        this.setting_type = setting_type;
    }

    public int getApply_type() {
        return apply_type;
    }

    public void setApply_type(int apply_type) {
        this.apply_type = apply_type;
    }

    public int getView_type() {
        return view_type;
    }

    public void setView_type(int view_type) {
        this.view_type = view_type;
    }

    public int getApply_status() {
        return apply_status;
    }

    public void setApply_status(int apply_status) {
        this.apply_status = apply_status;
    }

    public String getApply_id() {
        return apply_id;
    }

    public void setApply_id(String apply_id) {
        this.apply_id = apply_id;
    }

    public String getApply_time() {
        return apply_time;
    }

    public void setApply_time(String apply_time) {
        this.apply_time = apply_time;
    }

    public int getOrder_type() {
        return order_type;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getConsume_time() {
        return consume_time;
    }

    public void setConsume_time(String consume_time) {
        this.consume_time = consume_time;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getGenerate_time() {
        return generate_time;
    }

    public void setGenerate_time(String generate_time) {
        this.generate_time = generate_time;
    }

    public String getCreator_msg() {
        return creator_msg;
    }

    public void setCreator_msg(String creator_msg) {
        this.creator_msg = creator_msg;
    }

    public String getPassenger_msg() {
        return passenger_msg;
    }

    public void setPassenger_msg(String passenger_msg) {
        this.passenger_msg = passenger_msg;
    }

    public String getPrice_msg() {
        return price_msg;
    }

    public void setPrice_msg(String price_msg) {
        this.price_msg = price_msg;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getRedirect_url() {
        return redirect_url;
    }

    public void setRedirect_url(String redirect_url) {
        this.redirect_url = redirect_url;
    }

    public boolean isHas_image() {
        return has_image;
    }

    public void setHas_image(boolean has_image) {
        this.has_image = has_image;
    }

    public boolean isHas_link() {
        return has_link;
    }

    public void setHas_link(boolean has_link) {
        this.has_link = has_link;
    }

    public int getBiz_type() {
        return biz_type;
    }

    public void setBiz_type(int biz_type) {
        this.biz_type = biz_type;
    }

    public String getBiz_order() {
        return biz_order;
    }

    public void setBiz_order(String biz_order) {
        this.biz_order = biz_order;
    }
}
