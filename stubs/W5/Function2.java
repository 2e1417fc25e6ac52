// Library-name bridge: W5.Function2 hands on to kotlin.jvm.functions.Function2.
package W5;

/**
 * kotlin's Function2 under its minified package, parameterised as {@link e_2} is, so that a
 * decompiled suspend lambda may implement it beside SuspendLambda; whatever implements it is a
 * real Function2.
 */
public interface Function2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
