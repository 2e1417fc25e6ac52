/*
 * A Function2 that draws one of three composables from values captured in its fields, chosen by
 * variant. first and second are untyped and are cast on each call to what the variant expects.
 * Variant 0 expects a modifier and a content function, variant 1 a Status and an ImageVector, and
 * any other value a PagedViewModel and a title String. Each path passes changed | 1 through
 * R.d_2.X and forwards defaults unchanged.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DialogSetup implements Function2 {
    // Selects which composable this lambda invokes.
    public final int variant;
    public final Object first;
    public final String text;
    public final Object second;
    public final int changed;
    public final int defaults;

    /**
     * Always sets variant 2, which takes the default branch and draws PagerScreens.PageHeader; the
     * title is stored in second.
     */
    public DialogSetup(PagedViewModel pagedViewModel, String text, String title, int changed, int defaults) {
        this.variant = 2;
        this.first = pagedViewModel;
        this.text = text;
        this.second = title;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                d0.q_2 modifier = (d0.q_2) this.first;
                Function2 content = (Function2) this.second;
                R.p_2 composer = (R.p_2) obj;
                ((Number) obj2).intValue();
                int flags = R.d_2.X(this.changed | 1);
                ComponentsKt.TitledSection(this.text, modifier, content, composer, flags, this.defaults);
                break;
            }
            case 1: {
                Status status = (Status) this.first;
                androidx.compose.ui.graphics.vector.ImageVector icon = (androidx.compose.ui.graphics.vector.ImageVector) this.second;
                R.p_2 composer = (R.p_2) obj;
                ((Number) obj2).intValue();
                int flags = R.d_2.X(this.changed | 1);
                ComponentsKt.StatusLabel(this.text, status, icon, composer, flags, this.defaults);
                break;
            }
            // Any variant other than 0 or 1 lands here, so first must hold a PagedViewModel and
            // second a String, or the casts throw.
            default: {
                PagedViewModel pagedViewModel = (PagedViewModel) this.first;
                String title = (String) this.second;
                R.p_2 composer = (R.p_2) obj;
                ((Number) obj2).intValue();
                int flags = R.d_2.X(this.changed | 1);
                PagerScreens.PageHeader(pagedViewModel, this.text, title, composer, flags, this.defaults);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * The caller must match first and second to the types that variant's branch expects; nothing
     * checks this until the casts in invoke.
     */
    public DialogSetup(String text, Object first, Object second, int changed, int defaults, int variant) {
        this.variant = variant;
        this.text = text;
        this.first = first;
        this.second = second;
        this.changed = changed;
        this.defaults = defaults;
    }
}
