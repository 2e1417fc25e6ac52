/*
 * Replays one UiComponents.SizedIndicator call with the stored size and enabled flag, passing a
 * fixed R.d_2.X(7) as its flags.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SizeLambda implements Function2 {
    public final float size;
    public final boolean enabled;

    public SizeLambda(float size, boolean enabled, int changed) {
        this.size = size;
        this.enabled = enabled;
    }

    @Override // Function2
    public final Object invoke(Object composerObj, Object flagsObj) {
        int flags = R.d_2.X(7);
        UiComponents.SizedIndicator(this.size, this.enabled, (R.p_2) composerObj, flags);
        return Unit.INSTANCE;
    }
}
