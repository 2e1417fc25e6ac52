/*
 * Razorpay checkout stand-in (billing; the real SDK is not used here): the data a checkout result
 * carries, read through the SDK's getters.
 */
package com.razorpay;

import org.json.JSONObject;

/** The ids and signature of a finished checkout; on an error only the order id is known. */
public class PaymentData {
    private final String paymentId;
    private final String orderId;
    private final String signature;
    private final JSONObject data;

    PaymentData(String paymentId, String orderId, String signature, JSONObject data) {
        this.paymentId = paymentId;
        this.orderId = orderId;
        this.signature = signature;
        this.data = data;
    }

    public String getPaymentId() {
        return paymentId;
    }

    /** The gateway order id the checkout was opened for (options "order_id"). */
    public String getOrderId() {
        return orderId;
    }

    /** HMAC-SHA256 of "order_id|payment_id" under the merchant's key secret, in hex. */
    public String getSignature() {
        return signature;
    }

    public JSONObject getData() {
        return data;
    }
}
