/*
 * Draws a host card's avatar through ComponentsKt.Avatar, using the card's photo, display name and
 * a status that a per-id override map may replace. The index only picks the avatar size: 50 for
 * index 0 and 48 for any other value.
 */
package app.call.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.ui.ComponentsKt;
import com.valvofen.core.api.HostCard;

import java.util.Map;

public final class HostAvatarContent implements Function2 {
    public final int index;
    public final HostCard card;
    public final Map statusOverrides;

    public HostAvatarContent(final HostCard card, final Map statusOverrides, final int index) {
        this.index = index;
        this.card = card;
        this.statusOverrides = statusOverrides;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.index) {
            case 0: {
                final R.p_2 composer = (R.p_2) o;
                // When the low two bits of the Integer flags equal 2 and composer.B() returns
                // true, only composer.O() runs and no avatar is drawn. For example, flags 6 give 6
                // & 3 = 2 and reach the B check, while flags 7 give 3 and always draw.
                if ((((Number) o2).intValue() & 0x3) == 0x2 && composer.B()) {
                    composer.O();
                } else {
                    final String photoUrl = this.card.getPhotoUrl();
                    final String displayName = this.card.getDisplayName();
                    // A statusOverrides entry for the card id replaces card.status in the status
                    // slot, and a missing key or null value falls back to card.status. displayName
                    // itself is never replaced.
                    final String override = (String) this.statusOverrides.get(this.card.getId());
                    ComponentsKt.Avatar(photoUrl, displayName, 50, override == null ? this.card.getStatus() : override, composer, 384, 0);
                }
                return Unit.INSTANCE;
            }
            default: {
                final R.p_2 composer3 = (R.p_2) o;
                if ((((Number) o2).intValue() & 0x3) == 0x2 && composer3.B()) {
                    composer3.O();
                } else {
                    final String photoUrl2 = this.card.getPhotoUrl();
                    final String displayName2 = this.card.getDisplayName();
                    // Same override rule as the first branch: the map is looked up by card id, and
                    // a null result keeps card.status.
                    final String override2 = (String) this.statusOverrides.get(this.card.getId());
                    ComponentsKt.Avatar(photoUrl2, displayName2, 48, override2 == null ? this.card.getStatus() : override2, composer3, 384, 0);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
