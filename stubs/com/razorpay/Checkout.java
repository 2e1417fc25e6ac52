/*
 * Razorpay checkout stand-in (billing; the real SDK is not used here). It takes no payment: every
 * checkout ends as the real one does when the user closes it, with PAYMENT_CANCELED, so nothing is
 * ever paid. Only test code can make it pay (see PaidMode), and then it signs the result the way
 * Razorpay does, so the server's verify step has something real to check.
 */
package com.razorpay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import java.security.SecureRandom;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The members the app calls: {@code new Checkout()}, {@link #setKeyID} and {@link #open}. The result reaches the activity, which must implement
 * {@link PaymentResultWithDataListener}, on the main thread after open returns, as the real
 * checkout's result arrives once its own screen closes.
 */
public class Checkout {
    // The SDK's error codes for onPaymentError, those the stand-in can give.
    public static final int INVALID_OPTIONS = 3;
    public static final int PAYMENT_CANCELED = 0;

    /**
     * Set only by test code (same package, under src/test): with it, open() pays instead of
     * cancelling. Package-private so that app code can't reach it.
     */
    static volatile PaidMode paidMode;

    /** A merchant's key pair: open() pays only for the key id it was given, signing with the secret. */
    static final class PaidMode {
        final String keyId;
        final String keySecret;

        PaidMode(String keyId, String keySecret) {
            this.keyId = keyId;
            this.keySecret = keySecret;
        }
    }

    private static final SecureRandom RANDOM = new SecureRandom();
    private String keyId;

    public Checkout() {
    }

    public void setKeyID(String keyId) {
        this.keyId = keyId;
    }

    /**
     * Opens the checkout for options {order_id, amount, currency, name, description, prefill…}.
     * Options the real checkout would refuse (no key, no order id) give INVALID_OPTIONS.
     */
    public void open(final Activity activity, final JSONObject options) {
        final PaymentResultWithDataListener listener = (PaymentResultWithDataListener) activity;
        final String orderId = options.optString("order_id", "");
        final PaidMode paid = paidMode;
        Runnable result;
        if (keyId == null || keyId.isEmpty() || orderId.isEmpty()) {
            result = () -> listener.onPaymentError(INVALID_OPTIONS,
                    error("BAD_REQUEST_ERROR", "key and order_id are required", "input_validation_failed", orderId),
                    new PaymentData(null, orderId, null, new JSONObject()));
        } else if (paid != null && paid.keyId.equals(keyId)) {
            final String paymentId = "pay_" + randomId();
            final String signature = sign(orderId + "|" + paymentId, paid.keySecret);
            final JSONObject data = new JSONObject();
            try {
                data.put("razorpay_payment_id", paymentId)
                        .put("razorpay_order_id", orderId)
                        .put("razorpay_signature", signature);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            result = () -> listener.onPaymentSuccess(paymentId, new PaymentData(paymentId, orderId, signature, data));
        } else {
            // What the real checkout reports when the user backs out of it.
            result = () -> listener.onPaymentError(PAYMENT_CANCELED,
                    error("BAD_REQUEST_ERROR", "Payment processing cancelled by user", "payment_cancelled", orderId),
                    new PaymentData(null, orderId, null, new JSONObject()));
        }
        new Handler(Looper.getMainLooper()).post(result);
    }

    /** The gateway's error body: {"error":{code, description, source, step, reason, metadata}}. */
    private static String error(String code, String description, String reason, String orderId) {
        try {
            return new JSONObject().put("error", new JSONObject()
                    .put("code", code)
                    .put("description", description)
                    .put("source", "customer")
                    .put("step", "payment_authentication")
                    .put("reason", reason)
                    .put("metadata", new JSONObject().put("order_id", orderId))).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String randomId() {
        String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder id = new StringBuilder();
        for (int i = 0; i < 14; i++) {
            id.append(alphabet.charAt(RANDOM.nextInt(alphabet.length())));
        }
        return id.toString();
    }

    /** Hex HMAC-SHA256, Razorpay's payment signature. */
    static String sign(String payload, String secret) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret.getBytes("UTF-8"), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(payload.getBytes("UTF-8"))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
