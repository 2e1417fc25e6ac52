/*
 * Razorpay checkout stand-in (billing; the real SDK is not used here): the result listener that the
 * activity handed to Checkout.open implements, with the SDK's two callbacks.
 */
package com.razorpay;

/** What Checkout.open reports back to its activity: a payment id and data, or an error. */
public interface PaymentResultWithDataListener {
    void onPaymentSuccess(String razorpayPaymentId, PaymentData paymentData);

    /** code is one of Checkout's error codes; response is the gateway's error JSON as text. */
    void onPaymentError(int code, String response, PaymentData paymentData);
}
