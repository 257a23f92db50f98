/*
 * Runs an auth callback on a new thread and delivers its map to a PayResultListener through a
 * Handler. Callers set the listener and callback before start(), since the worker and
 * handleMessage use both without null checks. start() always posts what 2, read as an AuthResult
 * that succeeds only for status 9000 with result code 200; what 1 reads a PayResult and succeeds
 * on status 9000 alone.
 */
package com.talnelia.fenbeitong.alipay.auth;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.talnelia.fenbeitong.alipay.callback.PayResultListener;
import com.talnelia.fenbeitong.alipay.model.AuthResult;
import com.talnelia.fenbeitong.alipay.model.PayResult;

import java.util.Map;

public class AuthTaskRunner {
	private PayResultListener listener;
	private AuthCallback authCallback;
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		@SuppressWarnings("unchecked")
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1: {
				PayResult payResult = new PayResult((Map<String, String>) msg.obj);
				payResult.getResult();
				String resultStatus = payResult.getResultStatus();
				// resultStatus 为 9000 代表支付成功
				if (TextUtils.equals(resultStatus, "9000")) {
					listener.onSuccess(resultStatus);
				} else {
					listener.onFailure(resultStatus);
				}
				break;
			}
			case 2: {
				AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
				String resultStatus = authResult.getResultStatus();

				// resultStatus 为“9000”且 result_code 为“200”代表授权成功
				if (TextUtils.equals(resultStatus, "9000")
						&& TextUtils.equals(authResult.getResultCode(), "200")) {
					// On success the listener receives the result string, while on failure it
					// receives only the status code.
					listener.onSuccess(authResult.getResult());
				} else {
					// 授权失败
					listener.onFailure(resultStatus);
				}
				break;
			}
			default:
				break;
			}
		}
	};
	
	public void setListener(PayResultListener listener) {
		this.listener = listener;
	}
	
	public void setAuthCallback(AuthCallback authCallback) {
		this.authCallback = authCallback;
	}
	
	public void start() {
		Runnable runnable = new Runnable() {
			@Override
			public void run() {
				Map<String, String> result = authCallback.fetchResult();
				Message msg = new Message();
				msg.what = 2;
				msg.obj = result;
				handler.sendMessage(msg);
			}
		};
		// Each start() call opens a new plain thread; nothing here stops, joins or limits it.
		new Thread(runnable).start();
	}
	
	/**
	 * The implementation does the blocking work, and its returned map becomes the message object
	 * handled as case 2.
	 */
	public static interface AuthCallback {
		public Map<String, String> fetchResult();
	}
}
