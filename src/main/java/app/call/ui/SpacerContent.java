/*
 * Content lambda that passes a stored icon and Status to ComponentsKt.TintedIcon, with kind
 * choosing the arguments. Kind 0 passes 36 and 384 with a trailing 0. Any other kind passes 0.0f
 * and 0 with a trailing 4.
 */
package app.call.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.ui.ComponentsKt;
import app.ui.Status;

public final class SpacerContent implements Function2 {
    public final int kind;
    public final androidx.compose.ui.graphics.vector.ImageVector icon;
    public final Status status;

    public SpacerContent(androidx.compose.ui.graphics.vector.ImageVector icon, Status status, int i) {
        this.kind = i;
        this.icon = icon;
        this.status = status;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        R.p_2 composer = (R.p_2) obj;
        int intValue = ((Number) obj2).intValue();
        switch (kind) {
            case 0:
                // When the low two bits of the flags are 2 and composer.B() is true, composer.O()
                // runs in place of TintedIcon. A flags value of 2 can skip the call, while 0 or 1
                // never do.
                if ((intValue & 3) == 2 && composer.B()) {
                    composer.O();
                } else {
                    ComponentsKt.TintedIcon(this.icon, this.status, 36, composer, 384, 0);
                }
                return Unit.INSTANCE;
            default:
                if ((intValue & 3) == 2 && composer.B()) {
                    composer.O();
                } else {
                    ComponentsKt.TintedIcon(this.icon, this.status, 0.0f, composer, 0, 4);
                }
                return Unit.INSTANCE;
        }
    }
}
