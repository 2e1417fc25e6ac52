/*
 * Builds the support-ticket route string and opens the Razorpay checkout for an order.
 * openCheckout turns the order's checkout data into the options JSON, sets the key id and opens
 * the checkout on the given activity. Any failure is rethrown unchecked through sneakyThrow.
 */
package app.navigation;

import android.app.Activity;

import java.lang.StringBuilder;
import app.upload.ApiException;

import com.valvofen.core.api.Checkout;
import com.valvofen.core.api.CoinPackage;
import com.valvofen.core.api.Order;
import com.valvofen.user.R;

import java.util.Map;
import java.util.Set;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonPrimitive;

import org.json.JSONObject;

public final class PaymentRoutes {

    public static final PaymentRoutes INSTANCE = new PaymentRoutes();

    // Bits 1, 2 and 4 of defaults replace category, callId and orderId with their defaults.
    public static String buildTicketRoute(int defaults, String category, String callId, String orderId) {
        // With defaults 6 and category "account", the category is kept and the rest are blanked,
        // giving new-ticket?category=account&call=&order=. Defaults 7 give category=call with
        // empty call and order.
        String categoryValue = (defaults & 1) != 0 ? "call" : category;
        String callValue = (defaults & 2) != 0 ? null : callId;
        String orderValue = (defaults & 4) != 0 ? null : orderId;
        String orderParam = "";
        // Null call and order ids become empty strings, so all three query keys are always
        // present.
        if (callValue == null) {
            callValue = "";
        }
        if (orderValue != null) {
            orderParam = orderValue;
        }
        StringBuilder route = new StringBuilder("new-ticket?category=").append(categoryValue).append("&call=").append(callValue).append("&order=");
        route.append(orderParam);
        return route.toString();
    }

    public void openCheckout(Activity activity, Order order) {
        try {
            Checkout checkout = order.getCheckout();
            if (checkout == null) {
                // An order without checkout data fails with code NO_CHECKOUT before any JSON is
                // built.
                throw new ApiException(0, "NO_CHECKOUT", "Payment couldn't start. Please try again.", null);
            }
            JSONObject title = new JSONObject().put("name", activity.getString(R.string.app_name));
            CoinPackage coinPackage = order.getCoinPackage();
            // The description adds base and bonus coins: a package with 100 base and 20 bonus
            // reads as its name, then "· 120 coins". The amount is passed in paise, exactly as the
            // checkout holds it.
            JSONObject options = title.put("description", coinPackage.getName() + " · " + (coinPackage.getBaseCoins() + coinPackage.getBonusCoins()) + " coins")
                    .put("order_id", checkout.getGatewayOrderId()).put("amount", checkout.getAmountPaise()).put("currency", checkout.getCurrency())
                    .put("theme", new JSONObject().put("color", "#7B5CFA"));
            JSONObject prefill = new JSONObject();
            // Only primitive prefill values are passed on.
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) checkout.getPrefill()).entrySet()) {
                String key = (String) entry.getKey();
                JsonElement value = (JsonElement) entry.getValue();
                JsonPrimitive primitive;
                if (value instanceof JsonPrimitive) {
                    primitive = (JsonPrimitive) value;
                } else {
                    primitive = null;
                }
                if (primitive != null) {
                    // JsonNull is a JsonPrimitive in kotlinx.serialization, so a null prefill
                    // value is sent as the string "null".
                    prefill.put(key, primitive.getContent());
                }
            }
            options.put("prefill", prefill);
            com.razorpay.Checkout razorpayCheckout = new com.razorpay.Checkout();
            // The key id is set before open, which starts the checkout with the built options.
            razorpayCheckout.setKeyID(checkout.getKeyId());
            razorpayCheckout.open(activity, options);
        } catch (Throwable thrown) {
            // Every throwable, including JSONException from put, is rethrown as is without
            // wrapping.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked, so the original throwable is thrown unchanged. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
