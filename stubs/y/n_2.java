// Library-name bridge: y.n_2 (BoxKt) hands on to androidx.compose.foundation.layout.BoxKt.
package y;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/**
 * The Box measure policy an inlined Box asks for. The library function is internal to Kotlin
 * (published for inlining), so Java calls it.
 */
public final class n_2 {
    private n_2() {
    }

    /** maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints) */
    public static MeasurePolicy e(Alignment alignment, boolean propagateMinConstraints) {
        return androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }
}
