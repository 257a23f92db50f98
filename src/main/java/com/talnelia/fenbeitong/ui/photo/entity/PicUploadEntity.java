package com.talnelia.fenbeitong.ui.photo.entity;

import java.io.Serializable;

/**
 * One picture of an upload list: a local path or, once uploaded, its http url; img_id is the
 * server's id of a stored picture; status tells where its upload stands.
 */
public class PicUploadEntity implements Serializable {
    private String url;
    private String img_id;
    private UPLOAD_STATUS status = UPLOAD_STATUS.UPLOADING;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImg_id() {
        return img_id;
    }

    public void setImg_id(String img_id) {
        this.img_id = img_id;
    }

    public UPLOAD_STATUS getStatus() {
        return status;
    }

    public void setStatus(UPLOAD_STATUS status) {
        this.status = status;
    }

    public boolean isFail() {
        return status == UPLOAD_STATUS.FAIL;
    }

    public enum UPLOAD_STATUS {
        UPLOADING, SUCCESS, FAIL
    }
}
