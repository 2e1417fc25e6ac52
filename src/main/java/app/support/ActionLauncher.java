/*
 * Packages a set of captured UI states and callbacks into a background task and hands it to an
 * ActionRunner when invoked. The constructor used fixes variant. The first stores a
 * SnapshotStateList, a Function1 and a Context and builds a SubmitTask. The second stores a
 * ColumnScope, a Function0 and a String and builds a ReportTask. invoke casts the untyped fields
 * back according to variant, so each field's runtime type is set by whichever constructor ran.
 */
package app.support;

import android.content.Context;
import app.ui.ActionRunner;
import androidx.compose.foundation.layout.ColumnScope;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionLauncher implements Function0 {
    public final int variant;
    public final ActionRunner reportKind;
    /**
     * Holds a PickerState for variant 0 and a ColumnScope for variant 1.
     */
    public final Object picker;
    /**
     * Holds a Function1 for variant 0 and a Function0 for variant 1; invoke casts it to the
     * matching interface.
     */
    public final kotlin.Function hostAdapter;
    /**
     * Holds a Context for variant 0 and a String for variant 1.
     */
    public final Object optInCauseStore;
    public final String title;
    public final String domain;
    public final MutableState confirm;
    public final MutableState subject;
    public final MutableState description;

    public ActionLauncher(ActionRunner reportKind, MutableState confirm, MutableState subject, MutableState description,
            Function1 hostAdapter, Context optInCauseStore, SnapshotStateList picker, String title, String domain) {
        // Variant 0 selects the SubmitTask branch in invoke, so the argument types taken here must
        // match the casts made there.
        variant = 0;
        this.reportKind = reportKind;
        this.picker = picker;
        this.hostAdapter = hostAdapter;
        this.optInCauseStore = optInCauseStore;
        this.title = title;
        this.domain = domain;
        this.confirm = confirm;
        this.subject = subject;
        this.description = description;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0: {
                SnapshotStateList picker = (SnapshotStateList) this.picker;
                Function1 hostAdapter = (Function1) this.hostAdapter;
                Context optInCauseStore = (Context) this.optInCauseStore;
                String title = this.title;
                String domain = this.domain;
                MutableState confirm = this.confirm;
                MutableState subject = this.subject;
                MutableState description = this.description;
                SubmitTask task = new SubmitTask(picker, hostAdapter, optInCauseStore, title, domain, confirm, subject, description, null);
                // The runner gets null first and the task second; the SubmitTask receives all
                // eight captured values followed by null.
                this.reportKind.run(null, task);
                break;
            }
            default: {
                ColumnScope picker = (ColumnScope) this.picker;
                Function0 hostAdapter = (Function0) this.hostAdapter;
                String optInCauseStore = (String) this.optInCauseStore;
                String title = this.title;
                ActionRunner reportKind = this.reportKind;
                String domain = this.domain;
                MutableState confirm = this.confirm;
                MutableState subject = this.subject;
                MutableState description = this.description;
                // Unlike variant 0, the ReportTask is also given the runner itself, along with the
                // title, the scope and the remaining captured values.
                reportKind.run(null, new ReportTask(title, picker, reportKind, hostAdapter, domain, optInCauseStore, confirm, subject, description, null));
                break;
            }
        }
        return Unit.INSTANCE;
    }

    public ActionLauncher(ActionRunner reportKind, String title, ColumnScope picker, Function0 hostAdapter, String domain,
            String optInCauseStore, MutableState confirm, MutableState subject, MutableState description) {
        // Variant 1 routes invoke to the default branch, which casts picker to ColumnScope and
        // optInCauseStore to String.
        variant = 1;
        this.reportKind = reportKind;
        this.title = title;
        this.picker = picker;
        this.hostAdapter = hostAdapter;
        this.domain = domain;
        this.optInCauseStore = optInCauseStore;
        this.confirm = confirm;
        this.subject = subject;
        this.description = description;
    }
}
