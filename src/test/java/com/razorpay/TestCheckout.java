package com.razorpay;

/**
 * Test code's switch for the Razorpay checkout stand-in: it lives among the tests, in the
 * stand-in's package, because only here may a checkout be made to pay.
 */
public final class TestCheckout {
    private TestCheckout() {
    }

    /** From now on Checkout.open pays for checkouts opened with keyId, signing with keySecret. */
    public static void payWith(String keyId, String keySecret) {
        Checkout.paidMode = new Checkout.PaidMode(keyId, keySecret);
    }

    /** Back to the default: every checkout ends cancelled, unpaid. */
    public static void cancelAll() {
        Checkout.paidMode = null;
    }
}
