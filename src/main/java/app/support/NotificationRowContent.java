/*
 * Provides composable content for a notification row, chosen by label. Label 0 draws the
 * notifications icon tinted by read state. Any other label draws an accent-coloured dot only while
 * the notification is unread.
 */
package app.support;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.NotificationsKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import app.ui.AppTheme;
import app.ui.ComponentsKt;
import app.ui.Palette;
import app.ui.Status;
import kotlin.Unit;
import com.valvofen.core.api.Notification;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import runtime.UiComposer;
import screen.Spacers;
import shapes.RoundShapes;

public final class NotificationRowContent implements Function2 {
    public final int label;
    public final Notification notification;

    public NotificationRowContent(int label, Notification notification) {
        this.label = label;
        this.notification = notification;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.label) {
            case 0: {
                UiComposer row = (UiComposer) composer;
                // When the low two bits of changed equal 2 and the composer can skip, the previous
                // output is kept and nothing is read from the notification.
                if ((((Number) changed).intValue() & 3) == 2 && row.isSkipping()) {
                    row.skipToGroupEnd();
                } else {
                    // Read notifications use Status.Mut and unread ones Status.Acc, so the tint
                    // changes when read flips.
                    ComponentsKt.TintedIcon(NotificationsKt.getNotifications(Icons.Filled.INSTANCE), notification.read ? Status.Mut : Status.Acc, 0.0F, row, 0, 4);
                }
                return Unit.INSTANCE;
            }
            default: {
                UiComposer row = (UiComposer) composer;
                if ((((Number) changed).intValue() & 3) == 2 && row.isSkipping()) {
                    row.skipToGroupEnd();
                } else if (!notification.read) {
                    // Unread indicator dot
                    androidx.compose.ui.Modifier dotModifier = com.google.crypto.tink.shaded.protobuf.p0_2.h(
                            androidx.compose.foundation.layout.c_2.i(Modifier.Companion, 8), RoundShapes.rounded(4));
                    // The palette lookup sits in its own replace group, which is closed with
                    // endGroup before the spacer is emitted; the start and end calls must stay
                    // paired.
                    row.startReplaceGroup(1214948864);
                    Palette colors = (Palette) row.consume(AppTheme.LocalPalette);
                    long accent = colors.acc;
                    row.endGroup(false);
                    Spacers.spacer(androidx.compose.foundation.a_2.b(dotModifier, accent, RectangleShapeKt.getRectangleShape()), row, 0);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
