/*
 * Replays one of two colour-taking calls with a composer. Id 0 casts subject to String and content
 * to Color for UiComponents.ColoredText. Any other id casts subject to d0.q_2 and content to Z.a_2
 * for UiComponents.ColoredBox.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TimerLambda implements Function2 {
    public final int classId;
    public final Object subject;
    /**
     * Passed to both calls as a long, unchanged.
     */
    public final long color;
    public final Object content;
    public final int changed;
    public final int defaults;

    public TimerLambda(Object subject, long color, Object content, int changed, int defaults, int classId) {
        this.classId = classId;
        this.subject = subject;
        this.color = color;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // Function2
    public final Object invoke(Object composerObj, Object flagsObj) {
        switch (this.classId) {
            case 0:
                R.p_2 composer = (R.p_2) composerObj;
                // Bit 0 of changed is forced on before R.d_2.X, so 2 becomes 3, and defaults is
                // passed as stored.
                int flags = R.d_2.X(this.changed | 1);
                int defaultFlags = this.defaults;
                UiComponents.ColoredText((String) this.subject, this.color, (androidx.compose.ui.graphics.Color) this.content, composer, flags, defaultFlags);
                return Unit.INSTANCE;
            default:
                R.p_2 composer2 = (R.p_2) composerObj;
                int flags2 = R.d_2.X(this.changed | 1);
                int defaultFlags2 = this.defaults;
                UiComponents.ColoredBox((d0.q_2) this.subject, this.color, (Z.a_2) this.content, composer2, flags2, defaultFlags2);
                return Unit.INSTANCE;
        }
    }
}
