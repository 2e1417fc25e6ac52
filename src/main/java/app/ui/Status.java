/*
 * Five status values taken by the label and action components, for example Ok for the current
 * session and Bad for a log-out row.
 */
package app.ui;

public enum Status {
    Acc,
    Ok,
    Bad,
    Gold,
    Mut;

    Status() {
    }
}
