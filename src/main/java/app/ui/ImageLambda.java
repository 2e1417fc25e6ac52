/*
 * Stores the arguments of one of two composable calls in shared Object fields and replays that
 * call when invoked with a composer. classId, set by the chosen constructor, decides both how the
 * fields are cast back and which call runs: 0 is UiComponents.ImageHeader and 1 is k3.u_2.a.
 * Because the fields are untyped, each cast in invoke must match what the matching constructor
 * stored.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.PaddingValues;

public final class ImageLambda implements Function2 {
    public final int classId;
    public final Object image;
    public final String title;
    public final Object layout;
    public final Object detail;
    public final Object leading;
    public final Object trailing;
    public final int changed;
    public final int extra;

    public ImageLambda(androidx.compose.ui.graphics.vector.ImageVector icon, PaddingValues padding, String title, String detail, W5.f_2 leading, W5.f_2 trailing, int changed, int extra) {
        // classId 0: image is an icon, layout a PaddingValues, detail a String, and leading and
        // trailing are W5.f_2 slots.
        this.classId = 0;
        this.image = icon;
        this.title = title;
        this.layout = padding;
        this.detail = detail;
        this.leading = leading;
        this.trailing = trailing;
        this.changed = changed;
        this.extra = extra;
    }

    @Override // Function2
    public final Object invoke(Object composerObj, Object flagsObj) {
        switch (this.classId) {
            case 0:
                R.p_2 composer = (R.p_2) composerObj;
                // Bit 0 of changed is forced on before R.d_2.X, while extra is passed raw as the
                // default mask.
                int flags = R.d_2.X(this.changed | 1);
                int defaultFlags = this.extra;
                UiComponents.ImageHeader((androidx.compose.ui.graphics.vector.ImageVector) this.image, (PaddingValues) this.layout, this.title, (String) this.detail, (W5.f_2) this.leading, (W5.f_2) this.trailing, composer, flags, defaultFlags);
                return Unit.INSTANCE;
            default:
                R.p_2 composer2 = (R.p_2) composerObj;
                // Here extra also passes through R.d_2.X before reaching k3.u_2.a, whereas case 0
                // hands it over unchanged.
                int flags2 = R.d_2.X(this.changed | 1);
                int flags3 = R.d_2.X(this.extra);
                k3.u_2.a((k3.o_2) this.image, this.title, (d0.q_2) this.layout, (Function1) this.detail, (d0.d_2) this.leading, (z0.k_2) this.trailing, composer2, flags2, flags3);
                return Unit.INSTANCE;
        }
    }

    /**
     * Sets classId 1, which invoke handles in its default branch. image holds the k3.o_2, layout
     * the modifier, detail the Function1, leading the alignment and trailing the scale.
     */
    public ImageLambda(k3.o_2 painter, String title, d0.q_2 modifier, Function1 onChange, d0.d_2 alignment, z0.k_2 scale, int changed, int extra) {
        this.classId = 1;
        this.image = painter;
        this.title = title;
        this.layout = modifier;
        this.detail = onChange;
        this.leading = alignment;
        this.trailing = scale;
        this.changed = changed;
        this.extra = extra;
    }
}
