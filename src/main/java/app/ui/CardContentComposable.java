/*
 * Renders one small piece of card content chosen by branch from a single stored object. Branch 0
 * is a "Try again" action row, 1 plain text, 2 an avatar built from a block's display name, 3 a
 * ticket's status badge, and any other value a coin balance showing a host card's per-minute video
 * price. Each of the five cases first checks the change flags and skips to the group end when
 * nothing needs redrawing.
 */
package app.ui;

import android.support.v4.media.session.TextUnits;

import com.valvofen.core.api.Block;
import com.valvofen.core.api.HostCard;
import com.valvofen.core.api.Ticket;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import material.AppText;
import runtime.Composer;
import screens.SettingsSheets;

public final class CardContentComposable implements Function2 {
    public final int branch;
    /**
     * Must match branch: a Function0 for 0, a String for 1, a Block for 2, a Ticket for 3 and a
     * HostCard for any other value. A mismatch fails at the cast inside invoke.
     */
    public final Object content;

    public CardContentComposable(int branch, Object content) {
        this.branch = branch;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (branch) {
            case 0: {
                Composer composer = (Composer) composerArg;
                // Skips when the low two bits equal 2 and the composer can skip. For example, a
                // change value of 6 gives 6 & 3 = 2 and may skip, while 7 gives 3 and redraws.
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.canSkip()) {
                    composer.skipToGroupEnd();
                } else {
                    // The stored Function0 becomes the row's action under the fixed "Try again"
                    // label.
                    ComponentsKt.IconActionRow("Try again", (Function0) content, null, false, false, composer, 6, 60);
                }
                break;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.canSkip()) {
                    composer.skipToGroupEnd();
                } else {
                    // Only the string itself is supplied; every other Text parameter is passed as
                    // null, zero or false.
                    AppText.Text((String) content, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                break;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.canSkip()) {
                    composer.skipToGroupEnd();
                } else {
                    ComponentsKt.Avatar(null, ((Block) content).getDisplayName(), 44, null, composer, 390, 8);
                }
                break;
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.canSkip()) {
                    composer.skipToGroupEnd();
                } else {
                    // Only the ticket's status reaches the badge, not the ticket itself.
                    SettingsSheets.ticketStatusBadge(((Ticket) content).getStatus(), composer, 0);
                }
                break;
            }
            default: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.canSkip()) {
                    composer.skipToGroupEnd();
                } else {
                    // The label is built by string concatenation, so a price value of 30 shows as
                    // "30/min", drawn with TextUnits.sp(12).
                    ComponentsKt.CoinBalance(((HostCard) content).getPrices().getVideoPerMin() + "/min", TextUnits.sp(12), null, composer, 48, 4);
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
