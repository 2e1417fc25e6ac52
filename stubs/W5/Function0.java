// Library-name bridge: W5.Function0 hands on to kotlin.jvm.functions.Function0.
package W5;

/**
 * kotlin's Function0 under its minified package. A Java interface so that decompiled Java classes
 * can implement it; whatever implements it is a real Function0.
 */
public interface Function0 extends kotlin.jvm.functions.Function0<Object> {
}
