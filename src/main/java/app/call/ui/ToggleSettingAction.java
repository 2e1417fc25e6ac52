/*
 * Click handler that flips a reel's setting. It stores the opposite of the captured enabled value
 * in the snapshot map under the reel id, then has the ActionRunner run ActionLauncher with the new
 * value, passing ToggleLikeAction over the same map.
 */
package app.call.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.ui.ActionRunner;
import com.valvofen.core.api.Reel;

public final class ToggleSettingAction implements Function0 {
    public final boolean enabled;
    public final androidx.compose.runtime.snapshots.SnapshotStateMap settings;
    public final Reel reel;
    public final ActionRunner scope;

    public ToggleSettingAction(boolean z, androidx.compose.runtime.snapshots.SnapshotStateMap settings, Reel reel, ActionRunner actionRunner) {
        this.enabled = z;
        this.settings = settings;
        this.reel = reel;
        this.scope = actionRunner;
    }

    @Override
    public final Object invoke() {
        // The flip uses the value captured when the handler was created, not the current map
        // entry: enabled true stores false, even if the map has changed since.
        boolean z = !this.enabled;
        Boolean valueOf = Boolean.valueOf(z);
        Reel reel = this.reel;
        String str = reel.getId();
        androidx.compose.runtime.snapshots.SnapshotStateMap settings = this.settings;
        settings.put(str, valueOf);
        this.scope.run(new ToggleLikeAction(settings, reel, z), new ActionLauncher(z, reel, null, 2));
        return Unit.INSTANCE;
    }
}
