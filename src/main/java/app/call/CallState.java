/*
 * Six call phases, declared in order from IDLE to ENDED.
 */
package app.call;

public enum CallState {
    IDLE,
    OUTGOING,
    INCOMING,
    CONNECTING,
    ACTIVE,
    ENDED
}
