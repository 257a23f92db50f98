/*
 * Carries five string fields, three order numbers, a channel and signing info, with plain getters
 * and setters and no checks, so any of them may be null.
 */
package com.talnelia.fenbeitong.alipay.model;

import java.io.Serializable;

public class FuQianLaSignRequest implements Serializable{
	
	/**
	 * The three order-number fields are independent; nothing here requires that any one of them be
	 * set.
	 */
	private String personOrderNo;
	private String signInfo;
	private String orderNo;
	private String taxiOrderNo;
	private String channel;
	
	public String getPersonOrderNo() {
		return personOrderNo;
	}
	public void setPersonOrderNo(String personOrderNo) {
		this.personOrderNo = personOrderNo;
	}
	public String getSignInfo() {
		return signInfo;
	}
	public void setSignInfo(String signInfo) {
		this.signInfo = signInfo;
	}
	public String getOrderNo() {
		return orderNo;
	}
	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}
	public String getTaxiOrderNo() {
		return taxiOrderNo;
	}
	public void setTaxiOrderNo(String taxiOrderNo) {
		this.taxiOrderNo = taxiOrderNo;
	}
	public String getChannel() {
		return channel;
	}
	public void setChannel(String channel) {
		this.channel = channel;
	}
}
