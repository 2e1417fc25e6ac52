// Library-name bridge: functions.Action (an invented name) hands on to kotlin.jvm.functions.Function0.
package functions;

/** Function0 under an invented name. */
public interface Action extends kotlin.jvm.functions.Function0 {
}
