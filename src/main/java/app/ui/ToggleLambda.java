/*
 * Captures every argument of one UiComponents.ToggleItem call and replays it with the composer
 * given to invoke, returning Unit. The second invoke argument is not read.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToggleLambda implements Function2 {
    public final String label;
    public final Function0 onClick;
    public final W5.f_2 leading;
    public final boolean checked;
    public final y.U_2 padding;
    public final float weight;
    public final W5.f_2 trailing;
    public final Z.a_2 content;
    public final int changed;
    public final int defaults;

    public ToggleLambda(String label, Function0 onClick, W5.f_2 leading, boolean checked, y.U_2 padding, float weight, W5.f_2 trailing, Z.a_2 content, int changed, int defaults) {
        this.label = label;
        this.onClick = onClick;
        this.leading = leading;
        this.checked = checked;
        this.padding = padding;
        this.weight = weight;
        this.trailing = trailing;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // Function2
    public final Object invoke(Object composerObj, Object flagsObj) {
        // Only changed is adjusted, with bit 0 forced on, so changed 0 gives R.d_2.X(1). defaults
        // reaches ToggleItem unchanged.
        int flags = R.d_2.X(this.changed | 1);
        // The fields follow the constructor's order. A new parameter must be added to both the
        // constructor and this call in the same position.
        UiComponents.ToggleItem(this.label, this.onClick, this.leading, this.checked, this.padding, this.weight, this.trailing, this.content, (R.p_2) composerObj, flags, this.defaults);
        return Unit.INSTANCE;
    }
}
