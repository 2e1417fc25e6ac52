// Library-name bridge: fn.Callback (an invented name) hands on to kotlin.jvm.functions.Function1.
package fn;

/** Function1 under an invented name, for decompiled Java that implements or declares it. */
public interface Callback extends kotlin.jvm.functions.Function1 {
}
