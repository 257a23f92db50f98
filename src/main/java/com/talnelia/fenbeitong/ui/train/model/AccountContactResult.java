/*
 * Holds one contact of a travel account: a name, an identity document number as a String, and the
 * document type and check status, each held as a KeyValueResponse.
 */
package com.talnelia.fenbeitong.ui.train.model;

import com.talnelia.fenbeitong.ui.airline.model.KeyValueResponse;

public class AccountContactResult {
    private String name;
    /**
     * Both this field and check_status are objects rather than ints, and both stay null until set.
     */
    private KeyValueResponse identy_type;//证件类型
    private String identy_no;//证件号
    private KeyValueResponse check_status;//核验状态，1 为已通过

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public KeyValueResponse getIdenty_type() {
        return identy_type;
    }

    public void setIdenty_type(KeyValueResponse identy_type) {
        this.identy_type = identy_type;
    }

    public String getIdenty_no() {
        return identy_no;
    }

    public void setIdenty_no(String identy_no) {
        this.identy_no = identy_no;
    }

    public KeyValueResponse getCheck_status() {
        return check_status;
    }

    public void setCheck_status(KeyValueResponse check_status) {
        this.check_status = check_status;
    }
}
