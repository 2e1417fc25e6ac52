/*
 * Captures all arguments of one UiComponents.InputField call and replays them when invoked with a
 * composer, returning Unit. It keeps two change words, changed and changed1, which are transformed
 * separately, plus a defaults mask.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ItemLambda implements Function2 {
    public final String value;
    public final Function1 onValueChange;
    public final String label;
    public final d0.q_2 modifier;
    public final String placeholder;
    public final String supportingText;
    public final String errorText;
    public final int mode;
    public final Function2 trailing;
    public final boolean singleLine;
    public final int maxLines;
    /**
     * maxLength is a boxed Integer, so null is allowed and is passed on as is.
     */
    public final Integer maxLength;
    public final boolean enabled;
    public final androidx.compose.foundation.text.KeyboardOptions options;
    public final int changed;
    public final int changed1;
    public final int defaults;

    public ItemLambda(String value, Function1 onValueChange, String label, d0.q_2 modifier, String placeholder, String supportingText, String errorText, int mode, Function2 trailing, boolean singleLine, int maxLines, Integer maxLength, boolean enabled, androidx.compose.foundation.text.KeyboardOptions options, int changed, int changed1, int defaults) {
        this.value = value;
        this.onValueChange = onValueChange;
        this.label = label;
        this.modifier = modifier;
        this.placeholder = placeholder;
        this.supportingText = supportingText;
        this.errorText = errorText;
        this.mode = mode;
        this.trailing = trailing;
        this.singleLine = singleLine;
        this.maxLines = maxLines;
        this.maxLength = maxLength;
        this.enabled = enabled;
        this.options = options;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override // Function2
    public final Object invoke(Object composerObj, Object flagsObj) {
        // Only the first word gets bit 0 forced on, so changed 0x10 gives R.d_2.X(0x11). changed1
        // goes to R.d_2.X unchanged, and defaults is not transformed at all.
        int flags = R.d_2.X(this.changed | 1);
        int flags1 = R.d_2.X(this.changed1);
        // The argument order must match InputField's parameters exactly. Several neighbours share
        // a type (five Strings, two ints, two booleans), so a swap would still compile but pass
        // wrong values.
        UiComponents.InputField(this.value, this.onValueChange, this.label, this.modifier, this.placeholder, this.supportingText, this.errorText, this.mode, this.trailing, this.singleLine, this.maxLines, this.maxLength, this.enabled, this.options, (R.p_2) composerObj, flags, flags1, this.defaults);
        return Unit.INSTANCE;
    }
}
