package app.ui;

public final class SizeLambda implements W5.e_2 {
    public final float size;
    public final boolean enabled;

    public SizeLambda(float size, boolean enabled, int changed) {
        this.size = size;
        this.enabled = enabled;
    }

    @Override // W5.e_2
    public final Object invoke(Object composerObj, Object flagsObj) {
        // The changed argument is not stored. The fixed value 7 is passed on every call.
        int flags = R.d_2.X(7);
        UiComponents.SizedIndicator(this.size, this.enabled, (R.p_2) composerObj, flags);
        return J5.C_2.a;
    }
}
