// Library-name bridge: app.function.Action (an invented name) hands on to kotlin.jvm.functions.Function0.
package app.function;

/** Function0 under the name the navigation's decompiled actions implement. */
public interface Action extends kotlin.jvm.functions.Function0 {
}
