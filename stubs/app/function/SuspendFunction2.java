// Library-name bridge: app.function.SuspendFunction2 (an invented name, not a suspend type) hands on to kotlin.jvm.functions.Function2.
package app.function;

/** Function2 under the name the navigation's decompiled content classes implement. */
public interface SuspendFunction2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
