/*
 * Emits one of two pieces of a mute control bound to a shared Boolean MutableState, chosen by
 * index. Index 0 builds a click action over that state and passes it with
 * ButtonContentHolder.content to O.f0_2.h. Any other index draws an icon whose vector and
 * description follow the current muted value. Both branches return Unit, and neither emits
 * anything when the flag check together with composer.B() sends them to composer.O().
 */
package app.call.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.vector.ImageVector;
import app.support.StateSetterAction;
import app.walletui.ComposeHelpers;
import kotlin.jvm.functions.Function0;

public final class MuteButtonContent implements Function2 {
    public final int index;
    public final MutableState muted;

    public MuteButtonContent(final MutableState muted, final int index) {
        this.index = index;
        this.muted = muted;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int index = this.index;
        final Object unit = Unit.INSTANCE;
        final MutableState muted = this.muted;
        switch (index) {
            case 0: {
                final R.p_2 composer = (R.p_2) o;
                // When the low two flag bits equal 2 and composer.B() returns true, only
                // composer.O() runs. Flags of 2 or 6 can take this path; flags of 1 or 3 cannot.
                if ((((Number) o2).intValue() & 0x3) == 0x2 && composer.B()) {
                    composer.O();
                } else {
                    composer.T(-1214796443);
                    Object nextSlot = composer.K();
                    // A StateSetterAction over muted is created and stored with d0 only when K
                    // returns R.l_2.a; otherwise the object K returned is used as the click action
                    // as-is.
                    if (nextSlot == R.l_2.a) {
                        nextSlot = new StateSetterAction(muted, 12);
                        composer.d0(nextSlot);
                    }
                    final Function0 onClick = (Function0) nextSlot;
                    composer.p(false);
                    O.f0_2.h(onClick, null, false, null, null, null, ButtonContentHolder.content, composer, 805306374, 510);
                }
                return unit;
            }
            default: {
                final R.p_2 composer = (R.p_2) o;
                if ((((Number) o2).intValue() & 0x3) == 0x2 && composer.B()) {
                    composer.O();
                } else {
                    ImageVector icon;
                    // The state must hold a non-null Boolean, because the cast and unboxing throw
                    // otherwise. A true value selects the cached vector named
                    // AutoMirrored.Filled.VolumeOff, and false selects whatever
                    // android.support.v4.media.session.b_2.P() returns.
                    if ((Boolean) muted.getValue()) {
                        icon = ComposeHelpers.cachedIconA;
                        // Build the muted icon once and cache it.
                        if (icon == null) {
                            final q0.d_2 builder = new q0.d_2("AutoMirrored.Filled.VolumeOff", true);
                            final int defaultFillType = q0.A_2.a;
                            final Brush solidColor = new graphics.SolidColor(k0.p_2.d(4278190080L)).brush;
                            final R.j0_2 path = A.b_2.d(16.5F, 12.0F);
                            path.h(0.0F, -1.77F, -1.02F, -3.29F, -2.5F, -4.03F);
                            path.s(2.21F);
                            path.l(2.45F, 2.45F);
                            path.h(0.03F, -0.2F, 0.05F, -0.41F, 0.05F, -0.63F);
                            path.f();
                            path.m(19.0F, 12.0F);
                            path.h(0.0F, 0.94F, -0.2F, 1.82F, -0.54F, 2.64F);
                            path.l(1.51F, 1.51F);
                            path.g(20.63F, 14.91F, 21.0F, 13.5F, 21.0F, 12.0F);
                            path.h(0.0F, -4.28F, -2.99F, -7.86F, -7.0F, -8.77F);
                            path.s(2.06F);
                            path.h(2.89F, 0.86F, 5.0F, 3.54F, 5.0F, 6.71F);
                            path.f();
                            path.m(4.27F, 3.0F);
                            path.k(3.0F, 4.27F);
                            path.k(7.73F, 9.0F);
                            path.k(3.0F, 9.0F);
                            path.s(6.0F);
                            path.j(4.0F);
                            path.l(5.0F, 5.0F);
                            path.s(-6.73F);
                            path.l(4.25F, 4.25F);
                            path.h(-0.67F, 0.52F, -1.42F, 0.93F, -2.25F, 1.18F);
                            path.s(2.06F);
                            path.h(1.38F, -0.31F, 2.63F, -0.95F, 3.69F, -1.81F);
                            path.k(19.73F, 21.0F);
                            path.k(21.0F, 19.73F);
                            path.l(-9.0F, -9.0F);
                            path.k(4.27F, 3.0F);
                            path.f();
                            path.m(12.0F, 4.0F);
                            path.k(9.91F, 6.09F);
                            path.k(12.0F, 8.18F);
                            path.k(12.0F, 4.0F);
                            path.f();
                            // The finished path is added to the builder with the solid brush, and
                            // the result of builder.b() is stored in ComposeHelpers.cachedIconA,
                            // so later muted passes skip the whole path construction.
                            q0.d_2.a(builder, path.l, solidColor);
                            icon = builder.b();
                            ComposeHelpers.cachedIconA = icon;
                        }
                    } else {
                        icon = android.support.v4.media.session.b_2.P();
                    }
                    String contentDescription;
                    // The description names the action a tap would take: a muted state reads
                    // Unmute and an unmuted one reads Mute. muted is read again here rather than
                    // reusing the earlier read.
                    if (((Boolean) muted.getValue()).booleanValue()) {
                        contentDescription = "Unmute";
                    } else {
                        contentDescription = "Mute";
                    }
                    final long tint = k0.p_2.d(4294967295L);
                    O.W_2.b(icon, contentDescription, null, tint, composer, 3072, 4);
                }
                return unit;
            }
        }
    }
}
