// Library-name bridge: W5.f_2 hands on to kotlin.jvm.functions.Function3.
package W5;

/**
 * kotlin's Function3 under its minified name. A Java interface so that decompiled Java classes can
 * implement it; whatever implements it is a real Function3.
 */
public interface f_2 extends kotlin.jvm.functions.Function3 {
    /** invoke under its minified name, as decompiled callers call it. */
    default Object a(Object p1, Object p2, Object p3) {
        return invoke(p1, p2, p3);
    }
}
