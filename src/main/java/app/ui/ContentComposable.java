/*
 * Draws a checkbox row from a stored label, a checked state and a one-argument callback,
 * forwarding stored recomposition flags.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import runtime.Composer;
import runtime.ComposerUtils;

public final class ContentComposable implements Function2 {
    public final String label;
    public final boolean flag;
    public final Function1 content;
    /**
     * Forwarded to CheckboxRow only after its lowest bit is set.
     */
    public final int flags;

    public ContentComposable(String label, boolean flag, Function1 content, int flags) {
        this.label = label;
        this.flag = flag;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The incoming change value is only cast, so it throws on null, and is otherwise ignored.
        // Stored flags of 4 give 4 | 1 = 5 before updateChangedFlags.
        int changed = ComposerUtils.updateChangedFlags(this.flags | 1);
        ComponentsKt.CheckboxRow(label, flag, content, composer, changed);
        return Unit.INSTANCE;
    }
}
