package com.talnelia.fenbeitong.ui.wallet.model;

public class TicketBean {

    public static class PassagerListTicketBean {
    }
}
