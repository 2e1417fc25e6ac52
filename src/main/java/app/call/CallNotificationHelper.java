/*
 * Static one-line wrappers around Android framework calls: they build the general, incoming-call
 * and ongoing-call notification channels, look channels up, and set their description and
 * lockscreen visibility. A few view, paint, layout and method-handle helpers sit alongside them.
 */
package app.call;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.Paint;
import android.text.StaticLayout;
import android.view.View;

import com.valvofen.core.api.Api;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.reflect.Method;

public abstract class CallNotificationHelper {
    public static NotificationChannel createGeneralChannel() {
        // Importance 3 is NotificationManager.IMPORTANCE_DEFAULT; the incoming-call channel below
        // uses IMPORTANCE_HIGH (4) and the ongoing-call channel IMPORTANCE_LOW (2).
        return new NotificationChannel("general", "Updates", 3);
    }

    public static NotificationChannel getAvailabilityChannel(NotificationManager notificationManager) {
        // getNotificationChannel returns null when no channel with this id exists, so callers must
        // check the result.
        return notificationManager.getNotificationChannel("com.google.android.gms.availability");
    }

    public static void setLockscreenVisible(NotificationChannel notificationChannel) {
        // 1 is Notification.VISIBILITY_PUBLIC, which shows the full content on the lock screen.
        notificationChannel.setLockscreenVisibility(1);
    }

    public static NotificationChannel createIncomingCallsChannel() {
        return new NotificationChannel("incoming_calls", "Incoming calls", 4);
    }

    public static NotificationChannel createOngoingCallChannel() {
        return new NotificationChannel("ongoing_call", "Ongoing call", 2);
    }

    public static NotificationChannel getOngoingCallChannel(NotificationManager notificationManager) {
        return notificationManager.getNotificationChannel("ongoing_call");
    }

    public static MethodHandle unreflectApi(MethodHandles.Lookup lookup, Method method) throws IllegalAccessException {
        // unreflectSpecial binds the call with Api as the special caller and throws
        // IllegalAccessException unless lookup has private access to Api.
        return lookup.unreflectSpecial(method, Api.class);
    }

    public static void noOp() {
    }

    public static void setViewFocusable(int i, View view) {
        view.setFocusable(i);
    }

    public static void setRingDescription(NotificationChannel notificationChannel) {
        notificationChannel.setDescription("Rings when someone calls you");
    }

    public static void setFontVariation(Paint paint, String str) {
        paint.setFontVariationSettings(str);
    }

    public static void setJustification(StaticLayout.Builder builder, int i) {
        builder.setJustificationMode(i);
    }
}
