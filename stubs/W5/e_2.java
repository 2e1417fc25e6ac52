// Library-name bridge: W5.e_2 hands on to kotlin.jvm.functions.Function2.
package W5;

/**
 * kotlin's Function2 under its minified name. A Java interface so that decompiled Java classes can
 * implement it; whatever implements it is a real Function2. Unlike the other W5 names it is
 * parameterised (Object, Object, Object): decompiled suspend lambdas implement it beside
 * SuspendLambda, whose Function&lt;Object&gt; a raw Function2 would clash with.
 */
public interface e_2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
