// Library-name bridge: functions.SuspendFunction2 (an invented name, not a suspend type) hands on to kotlin.jvm.functions.Function2.
package functions;

/** Function2 under an invented name; content classes of (composer, changed) implement it. */
public interface SuspendFunction2 extends kotlin.jvm.functions.Function2 {
}
