package app.ui;

/**
 * Forwards checked, text and enabled to ComponentsKt.ToggleSetting.
 */
public final class ButtonRow implements W5.e_2 {
    public final boolean enabled;
    public final int changed;
    public final boolean checked;
    public final W5.c_2 text;

    public ButtonRow(boolean checked, W5.c_2 text, boolean enabled, int changed) {
        this.checked = checked;
        this.text = text;
        this.enabled = enabled;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        R.p_2 composer = (R.p_2) obj;
        ((Number) obj2).intValue();
        // The lowest bit of changed is set before conversion with R.d_2.X.
        int flags = R.d_2.X(this.changed | 1);
        ComponentsKt.ToggleSetting(this.checked, this.text, this.enabled, composer, flags);
        return J5.C_2.a;
    }
}
