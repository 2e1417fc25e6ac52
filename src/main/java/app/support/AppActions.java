/*
 * Runs one of three fixed actions chosen by the action code. It can open the app's store listing
 * for its own package name, start a session task and then reset SessionManager, or read the saved
 * language into a Compose state. Codes 0 and 1 return Unit; any other code returns the created
 * state object instead.
 */
package app.support;

import androidx.compose.runtime.SnapshotStateKt;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import app.core.SessionManager;
import async.Launcher;
import base.Failures;
import base.Outcome;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import runtime.ComposerUtils;
import androidx.compose.foundation.layout.ColumnScope;

public final class AppActions implements Function0 {
    /**
     * 0 opens the store listing, 1 runs the session reset, and any other value reads the language
     * preference.
     */
    public final int action;
    public final Context context;

    public AppActions(Context context, int action) {
        this.action = action;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (action) {
            case 0: {
                // Open the store listing, falling back to the web page if that fails
                kotlin.Unit unit = Unit.INSTANCE;
                Context context = this.context;
                String packageName = context.getPackageName();
                Object result;
                try {
                    context.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("market://details?id=" + packageName)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    result = unit;
                } catch (Throwable e) {
                    // Any Throwable from the first startActivity is captured as a failure value
                    // instead of propagating, which triggers the web fallback below.
                    result = Failures.create(e);
                }
                // errorOf is non-null only on the failure path, so the https listing opens only
                // when the market URI could not be started.
                if (Outcome.errorOf(result) != null) {
                    context.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("https://play.google.com/store/apps/details?id=" + packageName))
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
                return unit;
            }
            case 1: {
                Launcher.launch(SessionManager.scope, null, new SessionTask(this.context, null), 3);
                // reset runs as soon as launch returns, after the SessionTask has been handed to
                // the SessionManager scope with this context.
                SessionManager.reset();
                return Unit.INSTANCE;
            }
            default: {
                // Both a missing key and a stored null give "en".
                String string = this.context.getSharedPreferences("user_prefs", Context.MODE_PRIVATE).getString("lang", "en");
                return ComposerUtils.stateOf(string != null ? string : "en", SnapshotStateKt.structuralEqualityPolicy());
            }
        }
    }

    public AppActions(Context context, ColumnScope scope) {
        // Selects the store-listing action whatever scope is passed.
        action = 0;
        this.context = context;
    }
}
