/*
 * Wraps a list of FenBeiEffectiveTicketBean items; the list stays null until setDataList stores
 * the given reference.
 */
package com.talnelia.fenbeitong.ui.wallet.model;

import java.util.List;

public class TransferFenBeiEffectiveTicketBean {

    private List<FenBeiEffectiveTicketBean> dataList;

    public List<FenBeiEffectiveTicketBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<FenBeiEffectiveTicketBean> dataList) {
        this.dataList = dataList;
    }
}
