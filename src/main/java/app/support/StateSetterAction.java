/*
 * A no-argument action that writes a value fixed by index into one MutableState: TRUE, FALSE,
 * null, an empty string, or a flipped flag. The state is raw, so nothing checks that the written
 * value suits the state's type, and the caller must pair each index with a matching state.
 */
package app.support;

import java.util.List;
import app.navigation.OrdersNavKt;
import app.ui3.AppComposables;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class StateSetterAction implements Function0 {
    public final MutableState state;

    public final int index;

    public StateSetterAction(MutableState mutableState, int i) {
        this.index = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        Unit unit = Unit.INSTANCE;
        MutableState state = this.state;
        // TRUE for 0, 2, 6, 7, 11 and 13; FALSE for 1, 3, 8, 9, 10, 12 and 14; null for 4, 5 and
        // any index outside 0 to 16, negatives included.
        switch (i) {
            case 0:
                state.setValue(Boolean.TRUE);
                break;
            case 1:
                state.setValue(Boolean.FALSE);
                break;
            case 2:
                state.setValue(Boolean.TRUE);
                break;
            case 3:
                state.setValue(Boolean.FALSE);
                break;
            case 4:
                state.setValue(null);
                break;
            case 5:
                state.setValue(null);
                break;
            case 6: {
                List navItems = OrdersNavKt.navItems;
                state.setValue(Boolean.TRUE);
                break;
            }
            case 7: {
                List navItems = OrdersNavKt.navItems;
                state.setValue(Boolean.TRUE);
                break;
            }
            case 8: {
                List navItems = OrdersNavKt.navItems;
                state.setValue(Boolean.FALSE);
                break;
            }
            case 9: {
                List navItems = OrdersNavKt.navItems;
                state.setValue(Boolean.FALSE);
                break;
            }
            case 10:
                state.setValue(Boolean.FALSE);
                break;
            case 11:
                state.setValue(Boolean.TRUE);
                break;
            case 12:
                state.setValue(Boolean.FALSE);
                break;
            case 13:
                state.setValue(Boolean.TRUE);
                break;
            case 14:
                state.setValue(Boolean.FALSE);
                break;
            case 15:
                // Only index 15 writes a String.
                state.setValue("");
                break;
            case 16:
                // Index 16 toggles: it writes the negation of what AppComposables.readFlag returns
                // for this state, so true becomes false, and the boolean is boxed on write.
                state.setValue(!AppComposables.readFlag(state));
                break;
            default:
                state.setValue(null);
                break;
        }
        return unit;
    }
}
