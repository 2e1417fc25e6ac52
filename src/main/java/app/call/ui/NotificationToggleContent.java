/*
 * Renders one notification preference as a ComponentsKt.ToggleSetting, with the index picking the
 * preference: 0 favouriteOnline, 1 favouriteReels, 2 marketing, and any other value
 * chatPreviewOnLockScreen. Each branch reads the current boolean from prefs, obtains a
 * NotificationToggleChange handler and passes both to ToggleSetting. The four branches differ only
 * in the field read, the constant handed to composer.T and the number given to
 * NotificationToggleChange.
 */
package app.call.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.ui.ActionRunner;
import app.ui.ComponentsKt;
import app.ui.LoadViewModel;
import com.valvofen.core.api.NotificationPrefs;

public final class NotificationToggleContent implements Function2 {
    public final int index;
    public final NotificationPrefs prefs;
    public final LoadViewModel actions;
    public final ActionRunner callbacks;

    public NotificationToggleContent(final NotificationPrefs prefs, final LoadViewModel actions, final ActionRunner callbacks, int index) {
        this.index = index;
        this.prefs = prefs;
        this.actions = actions;
        this.callbacks = callbacks;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (index) {
            case 0:
            {
                final R.p_2 composer = (R.p_2) o;
                // When the low two bits of the flags are 2 and composer.B() returns true, only
                // composer.O() runs and no toggle is emitted; every branch repeats this same check
                // at its start.
                if ((((Number) o2).intValue() & 0x3) == 0x2 && composer.B()) {
                    composer.O();
                } else {
                    final boolean favouriteOnline = this.prefs.favouriteOnline;
                    composer.T(1522620264);
                    final boolean changed = composer.h(this.prefs);
                    // The non-short-circuit | makes composer.h run on prefs, actions and callbacks
                    // on every pass, even after an earlier call has returned true; switching to ||
                    // would skip the later calls.
                    final boolean changed2 = changed | composer.h(this.actions);
                    final boolean changed3 = changed2 | composer.h(this.callbacks);
                    Object nextSlot = composer.K();
                    // A new NotificationToggleChange is built and stored through d0 when any of
                    // the three h calls returned true or K returned R.l_2.a; otherwise the object
                    // from K is cast to Function1 and used.
                    if (changed3 || nextSlot == R.l_2.a) {
                        // The branch indexes and the numbers given to NotificationToggleChange
                        // line up as 0, 1 and 2, and the default branch uses 3.
                        nextSlot = new NotificationToggleChange(this.prefs, this.actions, this.callbacks, 0);
                        composer.d0(nextSlot);
                    }
                    final Function1 function1 = (Function1) nextSlot;
                    composer.p(false);
                    // ToggleSetting gets the boolean read at the start of this pass, so the switch
                    // shows prefs as they stood when the branch ran.
                    ComponentsKt.ToggleSetting(favouriteOnline, function1, false, composer, 0);
                }
                return Unit.INSTANCE;
            }
            case 1:
            {
                final R.p_2 composer2 = (R.p_2) o;
                if ((((Number) o2).intValue() & 0x3) == 0x2 && composer2.B()) {
                    composer2.O();
                } else {
                    final boolean favouriteReels = this.prefs.favouriteReels;
                    composer2.T(1522625127);
                    final boolean changed4 = composer2.h(this.prefs);
                    final boolean changed5 = changed4 | composer2.h(this.actions);
                    final boolean changed6 = changed5 | composer2.h(this.callbacks);
                    Object nextSlot2 = composer2.K();
                    if (changed6 || nextSlot2 == R.l_2.a) {
                        nextSlot2 = new NotificationToggleChange(this.prefs, this.actions, this.callbacks, 1);
                        composer2.d0(nextSlot2);
                    }
                    final Function1 function3 = (Function1) nextSlot2;
                    composer2.p(false);
                    ComponentsKt.ToggleSetting(favouriteReels, function3, false, composer2, 0);
                }
                return Unit.INSTANCE;
            }
            case 2:
            {
                final R.p_2 composer3 = (R.p_2) o;
                if ((((Number) o2).intValue() & 0x3) == 0x2 && composer3.B()) {
                    composer3.O();
                } else {
                    final boolean marketing = this.prefs.marketing;
                    composer3.T(1522629570);
                    final boolean changed7 = composer3.h(this.prefs);
                    final boolean changed8 = changed7 | composer3.h(this.actions);
                    final boolean changed9 = changed8 | composer3.h(this.callbacks);
                    Object nextSlot3 = composer3.K();
                    if (changed9 || nextSlot3 == R.l_2.a) {
                        nextSlot3 = new NotificationToggleChange(this.prefs, this.actions, this.callbacks, 2);
                        composer3.d0(nextSlot3);
                    }
                    final Function1 function5 = (Function1) nextSlot3;
                    composer3.p(false);
                    ComponentsKt.ToggleSetting(marketing, function5, false, composer3, 0);
                }
                return Unit.INSTANCE;
            }
            default:
            {
                final R.p_2 composer4 = (R.p_2) o;
                if ((((Number) o2).intValue() & 0x3) == 0x2 && composer4.B()) {
                    composer4.O();
                } else {
                    final boolean chatPreviewOnLockScreen = this.prefs.chatPreviewOnLockScreen;
                    composer4.T(1522635120);
                    final boolean changed10 = composer4.h(this.prefs);
                    final boolean changed11 = changed10 | composer4.h(this.actions);
                    final boolean changed12 = changed11 | composer4.h(this.callbacks);
                    Object nextSlot4 = composer4.K();
                    if (changed12 || nextSlot4 == R.l_2.a) {
                        // The default branch always passes 3, so an index of 3, 7 or -1 builds the
                        // same NotificationToggleChange with 3 and shows chatPreviewOnLockScreen.
                        nextSlot4 = new NotificationToggleChange(this.prefs, this.actions, this.callbacks, 3);
                        composer4.d0(nextSlot4);
                    }
                    final Function1 function7 = (Function1) nextSlot4;
                    composer4.p(false);
                    ComponentsKt.ToggleSetting(chatPreviewOnLockScreen, function7, false, composer4, 0);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
