/*
 * Receives a payment or auth outcome as one success or failure string.
 */
package com.talnelia.fenbeitong.alipay.callback;

/**
 * 支付结果回调
 * 
 */
public interface PayResultListener {
	void onSuccess(String msg);

	void onFailure(String msg);
}
