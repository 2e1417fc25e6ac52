/*
 * Records one of four label-based composable calls and replays it with a composer, returning Unit.
 * classId chooses the call and also how the untyped leading, detail and trailing fields are cast
 * back: 0 is IconLabel, 1 is ActionLabel, 2 is LabeledText, and any other id is
 * ButtonHelpers.IconActionButton. Two constructors fix the id (3 and 1). The third takes the id as
 * an argument, so its caller must supply objects of the types that branch casts to.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.PaddingValues;
import app.host.ui.ButtonHelpers;

public final class TextFieldLambda implements Function2 {
    public final int classId;
    public final String label;
    /**
     * leading, detail and trailing change meaning per id. For example, leading is an icon for ids
     * 0 and 3, a Function0 for id 1 and a d0.q_2 for id 2.
     */
    public final Object leading;
    public final Object detail;
    public final Object trailing;
    public final int changed;
    public final int defaults;

    public TextFieldLambda(androidx.compose.ui.graphics.vector.ImageVector icon, String label, PaddingValues padding, Function0 onClick, int changed, int defaults) {
        // classId 3 reaches the default branch: leading is the icon, detail the PaddingValues,
        // trailing the click handler.
        this.classId = 3;
        this.leading = icon;
        this.label = label;
        this.detail = padding;
        this.trailing = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // Function2
    public final Object invoke(Object composerObj, Object flagsObj) {
        switch (this.classId) {
            case 0:
                R.p_2 composer = (R.p_2) composerObj;
                // Every branch forces bit 0 of changed on before R.d_2.X, so changed 8 becomes 9,
                // and passes defaults as stored.
                int flags = R.d_2.X(this.changed | 1);
                int defaultFlags = this.defaults;
                // Case 0 needs detail as a String, leading as an icon and trailing as a Function2.
                UiComponents.IconLabel(this.label, (String) this.detail, (androidx.compose.ui.graphics.vector.ImageVector) this.leading, (Function2) this.trailing, composer, flags, defaultFlags);
                return Unit.INSTANCE;
            case 1:
                R.p_2 composer2 = (R.p_2) composerObj;
                int flags2 = R.d_2.X(this.changed | 1);
                int defaultFlags2 = this.defaults;
                // Case 1 needs leading as a Function0 handler and trailing as W5.f_2 content.
                UiComponents.ActionLabel(this.label, (Function0) this.leading, (String) this.detail, (W5.f_2) this.trailing, composer2, flags2, defaultFlags2);
                return Unit.INSTANCE;
            case 2:
                R.p_2 composer3 = (R.p_2) composerObj;
                int flags3 = R.d_2.X(this.changed | 1);
                int defaultFlags3 = this.defaults;
                // Case 2 casts detail and trailing to String and leading to d0.q_2. A
                // ClassCastException results if the general constructor was given other types.
                UiComponents.LabeledText(this.label, (String) this.detail, (d0.q_2) this.leading, (String) this.trailing, composer3, flags3, defaultFlags3);
                return Unit.INSTANCE;
            default:
                R.p_2 composer4 = (R.p_2) composerObj;
                int flags4 = R.d_2.X(this.changed | 1);
                int defaultFlags4 = this.defaults;
                // Reached for id 3 and for any other id not listed above.
                ButtonHelpers.IconActionButton((androidx.compose.ui.graphics.vector.ImageVector) this.leading, this.label, (PaddingValues) this.detail, (Function0) this.trailing, composer4, flags4, defaultFlags4);
                return Unit.INSTANCE;
        }
    }

    /**
     * Fixes classId 1. leading holds the click handler and trailing holds the W5.f_2 content that
     * ActionLabel expects.
     */
    public TextFieldLambda(String label, Function0 onClick, String detail, W5.f_2 content, int changed, int defaults) {
        this.classId = 1;
        this.label = label;
        this.leading = onClick;
        this.detail = detail;
        this.trailing = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Used for ids 0 and 2 and for any other id. detail is typed String here, which both of those
     * branches cast it to, while leading and trailing are Object and must match the chosen branch.
     */
    public TextFieldLambda(String label, String detail, Object leading, Object trailing, int changed, int defaults, int classId) {
        this.classId = classId;
        this.label = label;
        this.detail = detail;
        this.leading = leading;
        this.trailing = trailing;
        this.changed = changed;
        this.defaults = defaults;
    }
}
