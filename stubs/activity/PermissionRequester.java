// Library-name bridge: activity.PermissionRequester (an invented name of the runtime-permission launcher) hands the request on to androidx.activity's RequestMultiplePermissions launcher.
package activity;

/**
 * What the call permission step asks for permissions through: {@link #of} wraps the launcher that
 * rememberLauncherForActivityResult(RequestMultiplePermissions) returns, so that request() launches
 * it with the permission names.
 */
public interface PermissionRequester {
    /** Asks the user for [permissions]; the launcher's callback gets the grant per permission. */
    void request(String[] permissions);

    /** A requester that launches [launcher] (its input is the array of permission names). */
    @SuppressWarnings({"rawtypes", "unchecked"})
    static PermissionRequester of(androidx.activity.result.ActivityResultLauncher launcher) {
        return permissions -> launcher.launch(permissions);
    }
}
