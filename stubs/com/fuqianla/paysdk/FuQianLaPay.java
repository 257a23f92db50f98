// Stand-in for the FuQianLa pay SDK's FuQianLaPay: builds the unsigned order, and paying opens the
// SDK's pay screen (FuQianLaPayActivity) for result REQUEST_CODE; it answers RESULT_CODE with an
// unpaid "pay_result" (cancelled, 6001) unless a test has set another code.
package com.fuqianla.paysdk;

import android.app.Activity;
import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;

public class FuQianLaPay {
    public static final int REQUEST_CODE = 4017;
    public static final int RESULT_CODE = 1987;
    public static final String EXTRA_PAY_RESULT = "pay_result";

    private final Activity activity;
    private final int model;
    private final String orderId;
    private final double amount;
    private final String subject;
    private final String notifyUrl;

    private FuQianLaPay(Builder builder) {
        this.activity = builder.activity;
        this.model = builder.model;
        this.orderId = builder.orderId;
        this.amount = builder.amount;
        this.subject = builder.subject;
        this.notifyUrl = builder.notifyUrl;
    }

    /** The order as a flat JSON object, for the merchant's server to sign. */
    public String getUnSignedOrder(String channel) {
        try {
            JSONObject json = new JSONObject();
            json.put("charset", "UTF-8");
            json.put("order_no", orderId == null ? "" : orderId);
            json.put("amount", String.format(Locale.US, "%.2f", amount));
            json.put("subject", subject == null ? "" : subject);
            json.put("notify_url", notifyUrl == null ? "" : notifyUrl);
            json.put("pay_channel", channel == null ? "" : channel);
            json.put("model", String.valueOf(model));
            return json.toString();
        } catch (JSONException e) {
            return "{}";
        }
    }

    public void startPayBySigned(String signedOrder) {
        Intent intent = new Intent(activity, FuQianLaPayActivity.class);
        intent.putExtra("signed_order", signedOrder);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    public static class Builder {
        private final Activity activity;
        private int model;
        private String orderId;
        private double amount;
        private String subject;
        private String notifyUrl;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder model(int model) { this.model = model; return this; }
        public Builder orderID(String orderId) { this.orderId = orderId; return this; }
        public Builder amount(double amount) { this.amount = amount; return this; }
        public Builder subject(String subject) { this.subject = subject; return this; }
        public Builder notifyUrl(String notifyUrl) { this.notifyUrl = notifyUrl; return this; }

        public FuQianLaPay build() {
            return new FuQianLaPay(this);
        }
    }
}
