// Library-name bridge: fn.Callback2 (an invented name) hands on to kotlin.jvm.functions.Function2.
package fn;

/** Function2 under an invented name, for decompiled Java that implements or declares it. */
public interface Callback2 extends kotlin.jvm.functions.Function2 {
}
