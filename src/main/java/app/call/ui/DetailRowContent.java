/*
 * Captures the arguments for one AppComposables.sectionHeader call (an icon, a title, a long
 * amount, a subtitle and a click action) and replays them when invoked with a composer. The second
 * argument is cast to Integer as a check and is not otherwise used. The stored flags are passed
 * through R.d_2.X with their lowest bit set.
 */
package app.call.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.vector.ImageVector;
import app.ui3.AppComposables;

public final class DetailRowContent implements Function2 {
    public final ImageVector icon;
    public final String title;
    public final long amount;
    public final String subtitle;
    public final Function0 onClick;
    public final int flags;

    public DetailRowContent(ImageVector icon, String str, long j, String str2, Function0 action, int i) {
        this.icon = icon;
        this.title = str;
        this.amount = j;
        this.subtitle = str2;
        this.onClick = action;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        R.p_2 composer = (R.p_2) obj;
        ((Integer) changed).getClass();
        // A stored flags value of 0 passes R.d_2.X(1), and a value of 4 passes R.d_2.X(5).
        int i = R.d_2.X(this.flags | 1);
        AppComposables.sectionHeader(this.icon, this.title, this.amount, this.subtitle, this.onClick, composer, i);
        return Unit.INSTANCE;
    }
}
