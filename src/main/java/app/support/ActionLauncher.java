package app.support;

import android.content.Context;
import app.ui.ActionRunner;
import base.Invokable;
import base.UnitValue;
import fn.Action;
import fn.Callback;
import picker.PickerState;
import runtime.MutableValue;
import screen.ScreenScope;

/**
 * Launches a report or submit task through reportKind. The variant, fixed by the constructor used,
 * decides the real types behind the Object fields.
 */
public final class ActionLauncher implements Action {
    public final int variant;
    public final ActionRunner reportKind;
    /**
     * Holds a PickerState for variant 0 and a ScreenScope for variant 1.
     */
    public final Object picker;
    public final Invokable hostAdapter;
    /**
     * Holds a Context for variant 0 and a String for variant 1.
     */
    public final Object optInCauseStore;
    public final String title;
    public final String domain;
    public final MutableValue confirm;
    public final MutableValue subject;
    public final MutableValue description;

    public ActionLauncher(ActionRunner reportKind, MutableValue confirm, MutableValue subject, MutableValue description,
            Callback hostAdapter, Context optInCauseStore, PickerState picker, String title, String domain) {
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
        // The casts below match the types stored by each constructor, so changing the variant
        // without changing the constructor would throw ClassCastException.
        switch (variant) {
            case 0: {
                PickerState picker = (PickerState) this.picker;
                Callback hostAdapter = (Callback) this.hostAdapter;
                Context optInCauseStore = (Context) this.optInCauseStore;
                String title = this.title;
                String domain = this.domain;
                MutableValue confirm = this.confirm;
                MutableValue subject = this.subject;
                MutableValue description = this.description;
                SubmitTask task = new SubmitTask(picker, hostAdapter, optInCauseStore, title, domain, confirm, subject, description, null);
                this.reportKind.launch(null, task);
                break;
            }
            default: {
                ScreenScope picker = (ScreenScope) this.picker;
                Action hostAdapter = (Action) this.hostAdapter;
                String optInCauseStore = (String) this.optInCauseStore;
                String title = this.title;
                ActionRunner reportKind = this.reportKind;
                String domain = this.domain;
                MutableValue confirm = this.confirm;
                MutableValue subject = this.subject;
                MutableValue description = this.description;
                // reportKind is both the runner and an argument handed to ReportTask.
                reportKind.launch(null, new ReportTask(title, picker, reportKind, hostAdapter, domain, optInCauseStore, confirm, subject, description, null));
                break;
            }
        }
        return UnitValue.INSTANCE;
    }

    public ActionLauncher(ActionRunner reportKind, String title, ScreenScope picker, Action hostAdapter, String domain,
            String optInCauseStore, MutableValue confirm, MutableValue subject, MutableValue description) {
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
