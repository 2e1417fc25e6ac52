// Library-name bridge: fn.Action (an invented name) hands on to kotlin.jvm.functions.Function0.
package fn;

/** Function0 under an invented name, for decompiled Java that implements or declares it. */
public interface Action extends kotlin.jvm.functions.Function0 {
}
