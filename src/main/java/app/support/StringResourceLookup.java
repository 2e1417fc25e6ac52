/*
 * A factory that returns a new mutable state seeded with label each time it runs. Both branches
 * behave alike and use structural equality, so writing a value equal to the current one is not
 * counted as a change.
 */
package app.support;

import androidx.compose.runtime.SnapshotStateKt;
import runtime.ComposerUtils;
import kotlin.jvm.functions.Function0;

public final class StringResourceLookup implements Function0 {
    public final String label;

    public final int index;

    public StringResourceLookup(String str, int i) {
        this.index = i;
        this.label = str;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return ComposerUtils.mutableStateOf(this.label, SnapshotStateKt.structuralEqualityPolicy());
            default:
                return ComposerUtils.mutableStateOf(this.label, SnapshotStateKt.structuralEqualityPolicy());
        }
    }
}
