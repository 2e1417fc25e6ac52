/*
 * Supplies one profile field as a value for the screen. Kind 0 passes the UserProfile's display
 * name to R.d_2.L with R.S_2.q, and any other kind passes its languages instead.
 */
package app.call.ui;

import kotlin.jvm.functions.Function0;
import com.valvofen.core.api.UserProfile;

public final class ProfileFieldSupplier implements Function0 {
    public final int kind;
    public final UserProfile profile;

    public ProfileFieldSupplier(UserProfile userProfile, int i) {
        this.kind = i;
        this.profile = userProfile;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return R.d_2.L(this.profile.getDisplayName(), R.S_2.q);
            default:
                return R.d_2.L(this.profile.getLanguages(), R.S_2.q);
        }
    }
}
