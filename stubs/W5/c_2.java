// Library-name bridge: W5.c_2 hands on to kotlin.jvm.functions.Function1.
package W5;

/**
 * kotlin's Function1 under its minified name. A Java interface so that decompiled Java classes can
 * implement it; whatever implements it is a real Function1.
 */
public interface c_2 extends kotlin.jvm.functions.Function1 {
}
