// Library-name bridge: W5.a_2 hands on to kotlin.jvm.functions.Function0.
package W5;

/**
 * kotlin's Function0 under its minified name. A Java interface so that decompiled Java classes can
 * implement it; whatever implements it is a real Function0.
 */
public interface a_2 extends kotlin.jvm.functions.Function0 {
}
