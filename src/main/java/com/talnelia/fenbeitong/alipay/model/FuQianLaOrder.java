/*
 * Holds an Alipay order description: app id, signature type, a nested charge with order details
 * and amounts, and a needPay status code. The is* helpers each compare needPay with one value from
 * the field's own legend. Because needPay starts at -1, an order that never sets it counts as
 * needing payment, and all four helpers return false for it. Both classes implement Serializable,
 * so every field, including the nested charge, is written along with the order.
 */
package com.talnelia.fenbeitong.alipay.model;

import java.io.Serializable;

/**
 * 支付宝支付实体类
 *
 */
public class FuQianLaOrder implements Serializable{

	private String app_id;
	private ChargeBean charge;
	private String sign_type;
	/**:0:无需支付  -1：默认值(需要支付)  1：支付成功  2：支付中  3：支付异常*/
	private int needPay = -1;


	public String getApp_id() {
		return app_id;
	}

	public void setApp_id(String app_id) {
		this.app_id = app_id;
	}

	public ChargeBean getCharge() {
		return charge;
	}

	public void setCharge(ChargeBean charge) {
		this.charge = charge;
	}

	public String getSign_type() {
		return sign_type;
	}

	public void setSign_type(String sign_type) {
		this.sign_type = sign_type;
	}
	
	/**
	 * needPay is a plain int, and the setter accepts any value without checking it against the
	 * legend.
	 */
	public int getNeedPay() {
		return needPay;
	}

	public void setNeedPay(int needPay) {
		this.needPay = needPay;
	}

	/**
	 * Each helper tests one exact value, so a value outside 0 to 3, such as -1 or 5, makes all
	 * four return false.
	 */
	public boolean isNoPay(){
		return needPay == 0;
	}

	public boolean isPaySuccess(){
		return needPay == 1;
	}

	public boolean isPaying(){
		return needPay == 2;
	}

	public boolean isException(){
		return needPay == 3;
	}

	/**
	 * ChargeBean only stores and returns its fields; the is* checks on the order never read it,
	 * and it holds no logic of its own.
	 */
	public static class ChargeBean implements Serializable {
		private String body;
		private String notifyUrl;
		private String order_no;
		private String currency;
		private String subject;
		private String optional;
		/**
		 * The amount fields are independent doubles; nothing here derives one from another or
		 * keeps them consistent, so a total need not equal the sum of its parts.
		 */
		private double amount;
		private double orderAmount;
		private double companyAmount;
		private double companyCardAmount;
		private double companyActualAmount;
		private double limitPrice;

		public double getLimitPrice() {
			return limitPrice;
		}

		public void setLimitPrice(double limitPrice) {
			this.limitPrice = limitPrice;
		}

		public String getOptional(){
			return optional;
		}

		public void setOptional(String optional){
			this.optional = optional;
		}

		public String getOrder_no() {
			return order_no;
		}

		public void setOrder_no(String order_no) {
			this.order_no = order_no;
		}

		public String getCurrency() {
			return currency;
		}

		public void setCurrency(String currency) {
			this.currency = currency;
		}

		public double getOrderAmount() {
			return orderAmount;
		}

		public void setOrderAmount(double orderAmount) {
			this.orderAmount = orderAmount;
		}

		public double getCompanyAmount() {
			return companyAmount;
		}

		public void setCompanyAmount(double companyAmount) {
			this.companyAmount = companyAmount;
		}

		public double getCompanyCardAmount() {
			return companyCardAmount;
		}

		public void setCompanyCardAmount(double companyCardAmount) {
			this.companyCardAmount = companyCardAmount;
		}

		public double getCompanyActualAmount() {
			return companyActualAmount;
		}

		public void setCompanyActualAmount(double companyActualAmount) {
			this.companyActualAmount = companyActualAmount;
		}

		public double getAmount() {
			return amount;
		}

		public void setAmount(double amount) {
			this.amount = amount;
		}

		public String getSubject() {
			return subject;
		}

		public void setSubject(String subject) {
			this.subject = subject;
		}

		public String getBody() {
			return body;
		}

		public void setBody(String body) {
			this.body = body;
		}

		public String getNotifyUrl() {
			return notifyUrl;
		}

		public void setNotifyUrl(String notifyUrl) {
			this.notifyUrl = notifyUrl;
		}

	}
}
