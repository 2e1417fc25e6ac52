/*
 * Switch handler for one of four notification settings. It receives the new Boolean, builds a copy
 * of the captured NotificationPrefs with the value placed in one position, and passes the old
 * prefs, the repository, the runner and the copy to SettingsScreenContent.savePrefs. Kinds 0, 1
 * and 2 choose fixed positions, and any other kind takes the fourth.
 */
package app.call.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.ui.ActionRunner;
import app.ui.LoadViewModel;
import app.support.SettingsScreenContent;
import com.valvofen.core.api.NotificationPrefs;

public final class NotificationToggleAction implements Function1 {
    public final int $kind;
    public final NotificationPrefs $prefs;
    public final LoadViewModel $repository;
    public final ActionRunner $scope;

    public NotificationToggleAction(NotificationPrefs notificationPrefs, LoadViewModel loadViewModel, ActionRunner actionRunner, int i) {
        this.$kind = i;
        this.$prefs = notificationPrefs;
        this.$repository = loadViewModel;
        this.$scope = actionRunner;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean bool = (Boolean) obj;
        Object unit = Unit.INSTANCE;
        boolean booleanValue = bool.booleanValue();
        // Kinds 0, 1 and 2 put the value in the second, third and first position respectively, and
        // default puts it in the fourth.
        switch (this.$kind) {
            case 0:
                NotificationPrefs notificationPrefs = this.$prefs;
                // The trailing int in each copy call has exactly one of its four low bits clear,
                // and that bit matches the position that receives booleanValue. For example, 13 is
                // 1101, which clears bit 1 for the second position; 11, 14 and 7 clear bits 2, 0
                // and 3.
                NotificationPrefs copy = NotificationPrefs.copy(notificationPrefs, false, booleanValue, false, false, 13);
                // savePrefs gets the unchanged prefs first and the copy last, so both the old and
                // new values reach it.
                SettingsScreenContent.savePrefs(notificationPrefs, this.$repository, this.$scope, copy);
                break;
            case 1:
                NotificationPrefs notificationPrefs2 = this.$prefs;
                NotificationPrefs copy2 = NotificationPrefs.copy(notificationPrefs2, false, false, booleanValue, false, 11);
                SettingsScreenContent.savePrefs(notificationPrefs2, this.$repository, this.$scope, copy2);
                break;
            case 2:
                NotificationPrefs notificationPrefs3 = this.$prefs;
                NotificationPrefs copy3 = NotificationPrefs.copy(notificationPrefs3, booleanValue, false, false, false, 14);
                SettingsScreenContent.savePrefs(notificationPrefs3, this.$repository, this.$scope, copy3);
                break;
            default:
                NotificationPrefs notificationPrefs4 = this.$prefs;
                NotificationPrefs copy4 = NotificationPrefs.copy(notificationPrefs4, false, false, false, booleanValue, 7);
                SettingsScreenContent.savePrefs(notificationPrefs4, this.$repository, this.$scope, copy4);
                break;
        }
        return unit;
    }
}
