// Library-name bridge: functions.Function1 (an invented name) hands on to kotlin.jvm.functions.Function1.
package functions;

/** Function1 under an invented name. */
public interface Function1 extends kotlin.jvm.functions.Function1 {
}
