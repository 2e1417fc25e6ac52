// Library-name bridge: J5.C_2 (holder of kotlin.Unit) hands on to kotlin.Unit.
package J5;

/** `J5.C_2.a` is the Unit instance that decompiled functions return. */
public final class C_2 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private C_2() {
    }
}
