/*
 * Draws either a chip or a settings status card from shared text and enabled state plus two
 * objects whose type depends on the branch. Branch 0 casts them to an icon and an action for Chip.
 * Any other branch casts them to a title and a Status for statusCard. Both paths pass flagsA with
 * its low bit set through updateChangedFlags and forward flagsB unchanged as the last argument.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import runtime.Composer;
import runtime.ComposerUtils;
import screens.SettingsSheets;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class DualComposable implements Function2 {
    public final int branch;
    public final String text;
    public final boolean enabled;
    /**
     * first and second hold an ImageVector and a Function0 for branch 0, and a String and a Status
     * for any other branch.
     */
    public final Object first;
    public final Object second;
    public final int flagsA;
    public final int flagsB;

    public DualComposable(String text, boolean enabled, Object first, Object second, int flagsA, int flagsB, int branch) {
        this.text = text;
        this.enabled = enabled;
        this.first = first;
        this.second = second;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
        this.branch = branch;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Only 0 selects the chip; every other branch value selects the status card.
        switch (branch) {
            case 0: {
                ImageVector icon = (ImageVector) first;
                Function0 action = (Function0) second;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // The incoming change value is ignored after its cast. For example, flagsA of 6
                // becomes 6 | 1 = 7 here.
                int changed = ComposerUtils.updateChangedFlags(this.flagsA | 1);
                ComponentsKt.Chip(text, enabled, icon, action, composer, changed, this.flagsB);
                break;
            }
            default: {
                String title = (String) first;
                Status status = (Status) second;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changed = ComposerUtils.updateChangedFlags(this.flagsA | 1);
                SettingsSheets.statusCard(text, enabled, title, status, composer, changed, this.flagsB);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
