/*
 * Writes a captured account id into a MutableState when invoked and returns Unit. Variant 2
 * instead copies the HostFilters currently held in the state, replacing one field with the id, and
 * writes the copy back. Every other variant stores the id string directly.
 */
package app.support;

import app.call.ui.HostFilters;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import java.util.List;
import androidx.compose.runtime.MutableState;

public final class StateSetter implements Function0 {
    public final int variant;
    public final String accountId;
    public final MutableState focusMover;

    public StateSetter(String accountId, MutableState focusMover, int variant) {
        this.variant = variant;
        this.accountId = accountId;
        this.focusMover = focusMover;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        String accountId = this.accountId;
        kotlin.Unit unit = Unit.INSTANCE;
        MutableState focusMover = this.focusMover;
        switch (variant) {
            case 0:
                focusMover.setValue(accountId);
                return unit;
            case 1: {
                List entries = SupportScreens.ENTRIES;
                focusMover.setValue(accountId);
                return unit;
            }
            case 2:
                // The state must already hold a HostFilters here, or the cast throws. The id is
                // the only field argument passed that is not null or false.
                focusMover.setValue(HostFilters.copy((HostFilters) focusMover.getValue(), null, null, null, null, false, null, this.accountId, 63));
                return unit;
            case 3:
                focusMover.setValue(accountId);
                return unit;
            case 4:
                focusMover.setValue(accountId);
                return unit;
            default:
                focusMover.setValue(accountId);
                return unit;
        }
    }
}
