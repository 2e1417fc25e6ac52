package app.ui;

public final class LabeledSwitch implements W5.e_2 {
    public final boolean checked;
    public final String label;
    public final W5.a_2 onClick;

    /**
     * changed is discarded here.
     */
    public LabeledSwitch(String label, boolean checked, W5.a_2 onClick, int changed) {
        this.label = label;
        this.checked = checked;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        R.p_2 composer = (R.p_2) obj;
        ((Number) obj2).intValue();
        // The flags are always R.d_2.X(1), whatever changed the constructor received.
        int flags = R.d_2.X(1);
        ComponentsKt.ChoiceRow(this.label, this.checked, this.onClick, composer, flags);
        return J5.C_2.a;
    }
}
