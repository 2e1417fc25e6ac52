/*
 * Runs one of two actions when invoked. Branch 0 flips a boolean through a callback. Any other
 * branch asks a permission requester for camera and audio access, adding notification permission
 * when the stored flag is set.
 */
package app.ui;

import activity.PermissionRequester;
import java.util.ArrayList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.walletui.ComposeHelpers;
import kotlin.Unit;

public final class ToggleOrPermissionAction implements Function0 {
    public final int branch;
    /**
     * A Function1 for branch 0 and a PermissionRequester for any other branch; a mismatch fails at
     * the cast.
     */
    public final Object target;
    public final boolean enabled;

    public ToggleOrPermissionAction(Object target, boolean enabled, int branch) {
        this.branch = branch;
        this.target = target;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke() {
        switch (branch) {
            // Calls the target with the negated flag, so a stored true sends false and a stored
            // false sends true.
            case 0:
                ((Function1) target).invoke(!enabled);
                break;
            default:
                PermissionRequester requester = (PermissionRequester) target;
                ArrayList<String> permissions = new ArrayList<>(10);
                permissions.add("android.permission.CAMERA");
                permissions.add("android.permission.RECORD_AUDIO");
                // With enabled true three permissions are requested, otherwise only camera and
                // audio.
                if (enabled) {
                    permissions.add("android.permission.POST_NOTIFICATIONS");
                }
                // The list passes through ComposeHelpers.freezeList and is then copied into a
                // String array for the request call.
                requester.request(ComposeHelpers.freezeList(permissions).toArray(new String[0]));
                break;
        }
        return Unit.INSTANCE;
    }
}
